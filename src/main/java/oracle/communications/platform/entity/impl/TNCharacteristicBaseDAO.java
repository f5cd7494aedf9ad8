/*
 * Persists a characteristic (name, value, label, validity dates, states and audit fields) that
 * belongs to a telephone-number owner and is tied to a characteristic specification, mapped to one
 * table shared by subclasses. JPA lifecycle callbacks and the DescriptorEvent callbacks share two
 * flags: isTransient, which drives isTransient, isDetached and isPersistent, and useWrapper, which
 * decides whether getVersions hands out the raw versions set or a PomsHashSet around it. Audit and
 * date defaults are filled in at three points: the constructor, prePersist and preUpdate through
 * populateAttributes, and aboutToInsert and preUpdate(DescriptorEvent), where aboutToInsert also
 * pushes the values into the row being written. startDate and endDate are kept in step with a
 * transient TimePeriod through getValidFor and setValidFor.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TNCharacteristic;
import oracle.communications.inventory.api.entity.TNCharacteristicVersion;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract, so clone comes from concrete subclasses; the ENTITYCLASS discriminator is set to a
 * fixed string in aboutToInsert, whatever the runtime subclass is.
 */
@InstantiationCopyPolicy
@Entity(name = "TNCharacteristicBase")
@Table(name = "TN_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class TNCharacteristicBaseDAO extends PersistentImpl implements TNCharacteristic
{
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Delegates to isDirty, so a field counts as populated only while it has unsaved changes.
        return isDirty(fieldName);
    }

    public boolean isDirty(String  fieldName) {
        // A detached entity always reports false, so this cannot find edits made while the entity
        // is detached.
        if (isDetached()) return false;
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing; population is not tracked apart from dirtiness.
     */
    @Deprecated
    public void unpopulate(String fieldName) {}

    /**
     * Cached string id built by getOid; stays null until entityId is non-zero.
     */
    @Transient
    protected String oid = null;

    /**
     * Created lazily by each of the three extended-attribute methods, so none of them ever works
     * on a null map.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Zero until the database assigns an identity; getOid, hashCode and isEntityIdValid all depend
     * on this value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;

    protected String entityClass;

    /**
     * Optimistic-lock counter maintained by JPA; isTransient also treats a detached entity whose
     * version is still 0 as never saved.
     */
    @Version
    protected int entityVersion;

    public TNCharacteristicBaseDAO()
    {
        // At construction this sets endDate to the max date and createdDate and lastModifiedDate
        // to now; lastModifiedDate is still null at this point, so the short-circuit in
        // populateTrackable never reaches isNew or isDirty.
        populateAttributes();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof TNCharacteristicBaseDAO) {
            Persistent persistent = (Persistent)obj;

            // Two entities with ids are equal when their oid strings match, e.g. both
            // "pkg.TNCharacteristicDAO-42"; if either side has no oid yet, the superclass decides.
            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            }

            return super.equals(obj);
        }

        return false;
    }

    public int hashCode()
    {
        // Every entity without an id hashes to 0; once entityId is set the oid's hash is used, so
        // the value changes across the first save.
        if (getOid() == null) {
            return 0;
        }

        return getOid().hashCode();
    }

    /**
     * The business identifier is built from the name alone.
     */
    private static final String[] keyFieldNames = { "name"} ;
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public abstract Object clone();


    /**
     * @param obj target of the copy
     */
    public void copyTo(TNCharacteristicBaseDAO obj) {
        // Full copy: every field is copied whether or not it is dirty.
        copyTo( obj, false);
    }

    /**
     * @param obj target of the copy
     * @param dirtyFieldOnly copy only the attributes that are dirty
     */
    public void copyTo(TNCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;

        // In dirty-only mode a clean source copies nothing, not even its extended attributes.
        if (dirtyFieldOnly && !isDirty() )
            return;

        Set<String>                 dirtySet = null;
        // Holds each dirty name as both key and value, so each field test below is a simple null
        // check on the map.
        HashMap<String, String>     dirtyMap = new HashMap<String, String>();

        if ( dirtyFieldOnly ) {
           dirtySet = getDirtyAttributeNames(this);
           for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied in both modes, and setValidFor moves the target's startDate and
        // endDate to match it before the per-field copies below run.
        obj.setValidFor( (getValidFor() != null) ? getValidFor().clone() : null);
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
             // Dates are cloned so the target can change its copy without touching this entity;
             // strings and enum values are shared as they are.
             obj.setStartDate( (getStartDate() != null) ? (Date) getStartDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
             obj.setEndDate( (getEndDate() != null) ? (Date) getEndDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
             obj.setName( (getName() != null) ? getName() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
             obj.setValue( (getValue() != null) ? getValue() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
             obj.setLabel( (getLabel() != null) ? getLabel() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
             obj.setAdminState(getAdminState());
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
             obj.setObjectState(getObjectState());
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
             obj.setActivity(getActivity());
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
             obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
             obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
             obj.setCreatedDate( (getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
             obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null);
         }

        // copy the extended attributes
        obj.getExtendedAttributes().clear();
        // The target's map is emptied first, so keys it had that the source lacks are dropped; the
        // values themselves are shared, not cloned.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * @param target target of the copy
     */
    public void copyPrimitiveTypesTo(TNCharacteristic target) {
        if (target == null )
            return;

        // Casts without a check, so a TNCharacteristic that is not a TNCharacteristicBaseDAO
        // throws ClassCastException; unlike copyTo, neither validFor nor the extended attributes
        // are copied.
        TNCharacteristicBaseDAO obj = (TNCharacteristicBaseDAO) target;

        obj.setStartDate( (getStartDate() != null) ? (Date) getStartDate().clone() : null);

        obj.setEndDate( (getEndDate() != null) ? (Date) getEndDate().clone() : null);

        obj.setName( (getName() != null) ? getName() : null);

        obj.setValue( (getValue() != null) ? getValue() : null);

        obj.setLabel( (getLabel() != null) ? getLabel() : null);

        obj.setAdminState(getAdminState());

        obj.setObjectState(getObjectState());

        obj.setActivity(getActivity());

        obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);

        obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null);

        obj.setCreatedDate( (getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);

        obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null);
    }



    /**
     * @param target target of the copy
     */
    public void copyFKRelationsTo(TNCharacteristic target) {

    }

    /**
     * Reports the interface type, not the runtime subclass.
     */
    public Class getEntityType() {
        return TNCharacteristic.class;
    }

    protected String getFieldName(String fieldName) {
        // Prefixes the given name, e.g. "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }


    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
    }

    /**
     * Returns the live map, so changes the caller makes to it are changes to this entity's
     * extended attributes.
     */
    public Map getExtendedAttributes()
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        // Unchecked cast: the type the caller expects is not verified here, so a mismatch fails
        // with ClassCastException where the result is used.
        return (T)extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    private String name;
    private String value;
    private String label;
    @Transient
    private boolean isReturnOID;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;


    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    /**
     * Static, so setKeepHistory changes the setting for every instance loaded by the same class
     * loader.
     */
    private static boolean keepHistory = true;
    /**
     * Also static and shared by all instances; setVisibility changes it for all of them at once.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = { CascadeType.MERGE , CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.TNCharacteristicVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<TNCharacteristicVersion> versions;

    @Transient

    private PomsHashSet<TNCharacteristicVersion> versionsWrapper = null;

    @Transient
    private TimePeriod validFor;

    @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.TelephoneNumberDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
        private TelephoneNumberBaseDAO charOwner;

    @OneToOne(cascade = { CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    public Set<TNCharacteristicVersion> getVersions() {
        // On a fresh entity the first call creates an empty PomsHashSet with no backing set.
        if (versions == null) {
            this.versions = new PomsHashSet<TNCharacteristicVersion>( null, this, "versions", TNCharacteristic.class, TNCharacteristicVersionDAO.class,
                    "masterVersion", false, true);
        }
        // While useWrapper is on and the set is a plain collection, such as one filled in on load,
        // callers get the wrapper; if versions has been replaced by another instance, the wrapper
        // is repointed at it. The DescriptorEvent callbacks switch useWrapper off during insert,
        // update and delete, so the raw set is returned then.
        if ( useWrapper && !(versions instanceof PomsHashSet) ) {
             if (versionsWrapper == null )
                versionsWrapper =  new PomsHashSet<TNCharacteristicVersion>( versions, this, "versions", TNCharacteristic.class,
                TNCharacteristicVersionDAO.class, "masterVersion", false, true);
            else if (versions != versionsWrapper.getProxy() )
                versionsWrapper.setProxy(  versions );
           return versionsWrapper;
        }
        return versions;
    }


    public void setVersions(HashSet<TNCharacteristicVersion> versions) {
       Set<TNCharacteristicVersion> current = getVersions();

       // Passing the live set back in does nothing; otherwise the current contents are cleared
       // before the new elements are linked.
       if ( current == versions ) return;
       if (current != null ) current.clear();

       if ( versions != null ) {
          // Iterates a copy, so changes that setMasterVersion makes to the sets do not disturb the
          // loop; each element must be a TNCharacteristicVersionDAO or the cast throws, and
          // elements are not added to current directly here.
          Iterator<TNCharacteristicVersion> iter = new ArrayList<TNCharacteristicVersion>(versions).iterator();
          while ( iter.hasNext() ) {
             TNCharacteristicVersionDAO element = (TNCharacteristicVersionDAO) iter.next();
             element.setMasterVersion(this);
           }
        }

    }


    /**
     * Returns a new version object that is not yet linked to this entity or added to versions.
     */
    public TNCharacteristicVersionDAO makeVersionObject() {
        TNCharacteristicVersionDAO obj = new TNCharacteristicVersionDAO();

        return obj;
    }



    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * The flag is not used; only the owner and specification are cleared, and clearing the owner
     * also removes this entity from the owner's characteristics.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);
    }

    @Transient
    private boolean inToString = false;

    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five letters after the !PTDND! label are, in order, persistent, transactional,
            // detached, new and deleted, each T or F.
            char p = (isPersistent() ? 'T' : 'F');
            char t = (isTransactional() ? 'T' : 'F');
            char d = (isDetached() ? 'T' : 'F');
            char n = (isNew() ? 'T' : 'F');
            char dd = (isDeleted() ? 'T' : 'F');

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // Deleted entities stop after the flags, without the version or fields.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }

        // A nested call returns the short form and also clears the guard, so a further level of
        // nesting would build the full form again.
        inToString = false;

        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    /**
     * Appends every field except lastModifiedDate and lastModifiedUser; because getValue may
     * resolve an entity reference, printing can query the persistence manager.
     */
    protected String getToString(StringBuilder builder) {

        builder.append(" startDate=");
        builder.append(getStartDate());

        builder.append(" endDate=");
        builder.append(getEndDate());

        builder.append(" name=");
        builder.append(getName());

        builder.append(" value=");
        builder.append(getValue());

        builder.append(" label=");
        builder.append(getLabel());

        builder.append(" adminState=");
        builder.append(getAdminState());

        builder.append(" objectState=");
        builder.append(getObjectState());

        builder.append(" activity=");
        builder.append(getActivity());

        builder.append(" createdDate=");
        builder.append(getCreatedDate());

        builder.append(" createdUser=");
        builder.append(getCreatedUser());


        return builder.toString();
    }

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    public String getOid()
    {
        if (oid != null) {
            return oid;
        }

        // No oid before an id exists; after the first call the string is cached even if entityId
        // later changes. Example: id 42 on class pkg.TNCharacteristicDAO gives
        // "pkg.TNCharacteristicDAO-42".
        if (entityId == 0) {
            return null;
        }

        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    public Object getPrimaryKey()
    {
        return this.entityId;
    }

    public void setPrimaryKey(Object pk)
    {
        // Anything other than a Long, such as an Integer, is ignored and the id stays as it was.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = ((Long)pk).longValue();
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // Only positive ids count; 0 means the database has not assigned one yet.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad()
    {
        // Rows without a discriminator value are treated as TNCharacteristicDAO.
        if (this.getEntityClass() == null) {
            this.setEntityClass("TNCharacteristicDAO");
        }

        useWrapper      = true;
        isTransient     = false;
    }

    @PreRemove
    public void preRemove()
    {
        isTransient = false;

        // Unlinks owner and specification before removal; setCharOwner also takes this entity out
        // of the owner's characteristics collection.
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    @PrePersist
    public void prePersist()
    {
        isTransient = false;
        // Fills endDate and the audit dates again before the write, in case they were cleared,
        // e.g. by resetTrackable.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    public boolean isTransient()
    {
        // The flag wins; otherwise a detached entity that never received a version is still
        // treated as unsaved.
        if (isTransient) {
            return true;
        }

        if (isDetached() && (entityVersion == 0)) {
            return true;
        }

        return false;
    }

    public boolean isPersistent()
    {
        // Persistent means neither transient nor detached; both checks may consult the entity
        // manager.
        if (isTransient() || isDetached()) {
            return false;
        }

        return true;
    }

    public boolean isDetached()
    {
        // While the flag is set the entity manager is not consulted, so an entity that has never
        // been saved is never reported detached.
        if (isTransient) {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }


    /**
     * Unlike the no-argument JPA prePersist, this DescriptorEvent overload only turns the wrapper
     * off.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null)
            this.setEntityClass("TNCharacteristicDAO");

        // The discriminator ends up as this value whatever the check above set or whatever the
        // runtime subclass is.
        this.entityClass         = "TNCharacteristicDAO";

        // Changes made at this stage must also go into the row being inserted, which is why each
        // assignment here is followed by updateAttributeWithObject.
        if (getEndDate() == null) {
        	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        	event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        // Without a user environment, createdUser and lastModifiedUser are left as they are.
        if (env != null) {
        	
           // createdUser and createdDate are set only for the first writer; lastModifiedUser is
           // overwritten on every insert.
           if (this.createdUser == null) {

                this.createdUser = env.getUserName();

                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());

        }

        Date newLastModifiedDate = new java.util.Date();
        // The timestamp is refreshed unless one exists and the entity is new or clean. Trace:
        // saved and dirty gives now; saved and clean keeps the old date; no date yet gives now;
        // new with a date from construction keeps that date.
        if ((getLastModifiedDate() != null)
        		&& (isNew()? true : !isDirty()) ) {
        	newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
        	setLastModifiedDate(newLastModifiedDate);
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
         if (createdUser != null)
        	event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
        	event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
        	event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

        // An entity with no objectState runs the CREATE transition, then pushes objectState and
        // adminState, as they stand after the transition, into the row.
        if (objectState == null) {
        	BusinessInteractionUtils.transition(this, null,
        			Activity.CREATE);
        	event.updateAttributeWithObject("objectState", objectState);
        	event.updateAttributeWithObject("adminState", adminState);
        }
        
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }


    /**
     * Applies the same defaults as aboutToInsert, but pushes nothing through the event, unlike
     * aboutToInsert.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
        	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null) {
            if (this.createdUser == null) {

                this.createdUser = env.getUserName();

                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());

        }

        Date newLastModifiedDate = new java.util.Date();
        if ((getLastModifiedDate() != null)
        		&& (isNew()? true : !isDirty()) ) {
        	newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
        	setLastModifiedDate(newLastModifiedDate);

    }

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }


    public void preDelete(DescriptorEvent event)    {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
    	 useWrapper = true;
         isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

        public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        {
            // A date outside the range from Utils.getMinDate to Utils.getMaxDate is logged as
            // fatal but still stored; no exception is thrown. The other date setters follow the
            // same rule.
            Date maxDate = Utils.getMaxDate();
            if ((startDate != null) && (startDate.after(maxDate))) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
            }

            Date minDate = Utils.getMinDate();
            if ((startDate != null) && (startDate.before(minDate))) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
            }
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        {
            Date maxDate = Utils.getMaxDate();
            if ((endDate != null) && (endDate.after(maxDate))) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
            }

            Date minDate = Utils.getMinDate();
            if ((endDate != null) && (endDate.before(minDate))) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
            }
        }
        this.endDate = endDate;
    }

    /**
     * @return the Name
     */
    public String getName() {
        return this.name;
    }


    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }


    public String getValue() {
        // With isReturnOID set, or with a null, empty or whitespace-only value, no resolution
        // happens and the stored value is returned.
        if (!isReturnOID && value != null && value.trim().length() != 0) {
            CharacteristicSpecification charSpec = this.getCharacteristicSpecification();
            // entity references are stored as an oid and shown by the referenced entity's name
            if ( charSpec != null && charSpec.getIsEntityReference()) {
                // Only values that split into exactly two parts on "-" are looked up, e.g.
                // "pkg.SomeDAO-42"; a value with no hyphen or with more than one returns null, not
                // the raw string.
                String[] separatedValues = value.split("-");
                if ( separatedValues.length != 2)
                    return null;
                
                // A new PersistenceManagerBean is created on every call; if no entity is found for
                // the id, null is returned.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent            persistent = (Persistent)manager.getObjectById( value);
                if ( persistent == null) {
                    return null;
                }
                
                if (persistent instanceof RootEntity ) {
                    RootEntity rootEntity = (RootEntity)persistent;
                    // A blank name falls back to getDisplayInfo; a found entity that is not a
                    // RootEntity falls through, and the raw value is returned.
                    if ( rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                        return rootEntity.getName();
                    } else {
                        return rootEntity.getDisplayInfo();
                    }
                }
            } 
         }
       return value;
     }
        

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }


    public String getLabel() {
        return this.label;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.TNCharacteristic#getIsReturnOID()
     */
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.TNCharacteristic#setIsReturnOID(boolean)
     */
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }


    public InventoryState getAdminState() {
        return this.adminState;
    }

    /**
     * @param adminState Admin State
     */
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * @return the objectState
     */
    public ObjectState getObjectState() {
        return this.objectState;
    }

    /**
     * @param objectState the objectState to set
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * @return the activity
     */
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * @param activity the activity to set
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        {
            Date maxDate = Utils.getMaxDate();
            if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
            }

            Date minDate = Utils.getMinDate();
            if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
            }
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        {
            Date maxDate = Utils.getMaxDate();
            if ((createdDate != null) && (createdDate.after(maxDate))) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
            }

            Date minDate = Utils.getMinDate();
            if ((createdDate != null) && (createdDate.before(minDate))) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
            }
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }


    /**
     * @return charOwner
     */
    public TelephoneNumber getCharOwner() {
        return charOwner;
    }

    /**
     * @param owner
     */
    public void setCharOwner(TelephoneNumber owner) {
        // Keeps both sides of the relationship in step by default.
        setCharOwner(owner, true);
    }

    /**
     * @param owner
     * @param updateCollection
     */
    public void setCharOwner(TelephoneNumber owner, boolean updateCollection) {
        TelephoneNumberBaseDAO charOwner = (TelephoneNumberBaseDAO) owner;
        if (
            charOwner != this.charOwner ) {
            // Removes this entity from the previous owner's collection unless that owner is
            // deleted, then adds it to the new owner; a null owner just detaches it.
            if (updateCollection ) {
                if ( this.charOwner != null && !this.charOwner.isDeleted()) {
                    if ( this.charOwner.getCharacteristics() != null )
                          this.charOwner.getCharacteristics().remove(this);
                }
            }
            this.charOwner = charOwner;
            if (updateCollection ) {
                if (charOwner != null && !charOwner.isDeleted()
                        && charOwner.getCharacteristics() != null) {
                    charOwner.getCharacteristics().add(this);
                }
            }

        } else {
            // Same owner again: this entity is re-added if the owner's collection no longer
            // contains it.
            if (charOwner != null && updateCollection
                    && this.charOwner.getCharacteristics() != null
                    && !this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }


    /**
     * @return characteristicSpecification
     */
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
     * @param spec
     */
    public void setCharacteristicSpecification(CharacteristicSpecification spec) {
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) spec;
        // Inside an active transaction, a specification that is not deleted and has not yet been
        // saved is persisted through this entity's persistence manager first, but only when this
        // entity is already persistent.
        if (isTransactionActive()) {
            if ((characteristicSpecification != null)
                    && (characteristicSpecification.isDeleted() == false)
                    && (isPersistent())
                    && (characteristicSpecification.isTransient())) {

                getPersistenceManager().persist(characteristicSpecification);
            }
        }

        this.characteristicSpecification = characteristicSpecification;

    }


  public static boolean isKeepHistory() {
    return keepHistory;
  }
  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }


  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

    public Persistent getReferencedEntity() {
        String oid = getReferencedEntityOID();
        if (oid != null) {
            // Same two-part check as getValue; the object is returned without the RootEntity name
            // step and may be null.
            String[] separatedValues = oid.split("-");
            if ( separatedValues.length != 2)
                return null;

            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent)manager.getObjectById( oid);
        }
        return null;
    }

    public String getReferencedEntityOID() {
        // Temporarily sets isReturnOID so that getValue returns the stored string, then restores
        // the caller's setting.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        // Always true: the admin state is limited to InventoryState values.
        return true;
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Casts; an AdminStateEnum that is not an InventoryState throws ClassCastException.
        setAdminState((InventoryState) adminState);
    }

    /**
     *
     * @return TimePeriod
     */
    public TimePeriod getValidFor() {

        // Rebuilt when missing or when its dates no longer match startDate and endDate, so direct
        // setStartDate or setEndDate calls show up here; otherwise only the listener is set to
        // this entity again.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }

        return validFor;
    }

    /**
     * @param validFor
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }

        // startDate and endDate follow the new period immediately.
        synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        // No period clears startDate and moves a non-null endDate to the max date; a null endDate
        // stays null.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // now endDate must be either null or a far future date
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            // A null start clears startDate; any other start is copied, e.g. a period with start S
            // and no end gives startDate S and endDate the max date.
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // Once this runs an open-ended entity is stored with the max date, not null.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears all four audit fields; populateTrackable and aboutToInsert fill them again on the
     * next write.
     */
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
    	this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only once; lastModifiedDate follows the same refresh rule as
        // aboutToInsert.
        if (getCreatedDate() == null) {
            setCreatedDate( new Date());
        }
        Date newLastModifiedDate = new java.util.Date();
        if ((getLastModifiedDate() != null)
        		&& (isNew()? true : !isDirty()) ) {
        	newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
        	setLastModifiedDate(newLastModifiedDate);
    }

}
