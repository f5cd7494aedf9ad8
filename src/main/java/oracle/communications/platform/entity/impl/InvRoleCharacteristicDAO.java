/*
 * Persists one characteristic row in table INVENTORYROLE_CHAR: a name/value/label triple with
 * validity dates and audit fields, linked to an owning inventory role and a characteristic
 * specification. The constructor and the JPA prePersist/preUpdate callbacks run
 * populateAttributes, which defaults endDate to the max date and stamps the created and
 * last-modified dates. The DescriptorEvent methods fill in the user name from
 * UserEnvironmentFactory, and aboutToInsert also writes the audit values into the event's row. The
 * isTransient and useWrapper flags are toggled by these callbacks, and isTransient, isDetached and
 * isPersistent are all derived from isTransient. getValue resolves an entity-reference value to a
 * name unless isReturnOID is set, and validFor mirrors startDate/endDate through synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InvRoleCharacteristic;
import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JOINED inheritance: subclasses keep their own tables joined to this one and are told apart by
 * the ENTITYCLASS column, whose value for this class is the same string that postLoad and
 * aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "InvRoleCharacteristic")
@Table(name = "INVENTORYROLE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("InvRoleCharacteristicDAO")
public class InvRoleCharacteristicDAO extends  PersistentImpl implements  InvRoleCharacteristic {
    private static final long serialVersionUID = 1L;

   /**
    * Cached result of getOid, built once from the class name and entityId; it is not a mapped
    * column.
    */
   @Transient
    protected String oid = null;

    /**
     * Not persisted; created lazily by each of the three accessors below, and copyTo replaces the
     * target's entries with this map's entries.
     */
    @Transient
    protected  Map<String, Object> extendedAttributes;

    /**
     * Zero until the database assigns an identity, and getOid treats zero as "no oid yet".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;
    
    /**
     * Defaults to column ENTITYCLASS, the discriminator column, and is set to
     * "InvRoleCharacteristicDAO" on load and on insert.
     */
    protected String entityClass;

    /**
     * Optimistic-lock version; isTransient also uses a value of zero on a detached instance to
     * mean the row was never flushed.
     */
    @Version
    protected int entityVersion;
    
    /**
     * Defaults to the moment of construction, so a new characteristic is valid from when it was
     * created unless the start date is set otherwise.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * Null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) fills in the max
     * date.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    private String name;

    private String value;

    private String label;

    /**
     * When true, getValue returns the stored string unchanged instead of resolving an entity
     * reference; getReferencedEntityOID sets it only for the duration of one call.
     */
    @Transient
    private boolean isReturnOID;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    /**
     * Cached period rebuilt by getValidFor whenever its dates no longer match startDate/endDate.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Lazily fetched owner; setCharOwner keeps the owner's characteristics collection in step with
     * this field.
     */
    @ManyToOne (targetEntity = InventoryRoleDAO.class, fetch = FetchType.LAZY)

    @JoinColumn (name = "CHAROWNER")
    private InventoryRoleDAO charOwner;

    /**
     * Cascades merge and persist; setCharacteristicSpecification may also persist a transient
     * specification directly.
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST },fetch = FetchType.LAZY)

    @JoinColumn (name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * True until a lifecycle callback runs (load, persist, update, merge, build, refresh, remove);
     * postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;    
    
    /**
     * Cleared by the pre-insert, pre-update and pre-delete descriptor events and set again by the
     * matching post events.
     */
    @Transient
    protected boolean useWrapper = true;
    
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Same answer as isDirty, so a field counts as populated only when it is dirty.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // a detached entity reports no dirty fields
        if(isDetached()) return false;
        // Delegates to the inherited two-argument check once the detached case is ruled out.
        return isDirty(this,fieldName);
    }

    /**
     * @deprecated the following functionality is currently not supported
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
    * default constructor.
    */
    public InvRoleCharacteristicDAO() {
        // Runs populateAttributes at construction, so a new instance already has endDate at the
        // max date and createdDate/lastModifiedDate stamped.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal by oid string when both have one; if either has no oid yet
        // (entityId zero), the inherited equals decides.
        if(obj instanceof InvRoleCharacteristicDAO) {
            Persistent persistent = (Persistent)obj;
            if( (getOid() == null) || (persistent.getOid() == null))
                return super.equals(obj);
            else {
                return (getOid().toString().equals(persistent.getOid().toString()));
            }
        }
        return false ;
    }

    @Override
    public int hashCode() {
        // All instances without an oid hash to 0, and the value changes once entityId is assigned
        // and getOid starts returning a string.
        if(getOid() == null) return 0;
        return getOid().hashCode();
    }

    /**
     * The business key is the name alone, passed to BusinessIdentifierImpl by makeIdentifier.
     */
    private static final String[] keyFieldNames = {"name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone() {
        // The copy is built through the constructor, so it first gets its own default dates, which
        // copyTo then overwrites; entityId, owner and specification are not copied.
        InvRoleCharacteristicDAO obj = new InvRoleCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(InvRoleCharacteristicDAO obj) {
        copyTo(obj,false);
    }

    /**
     * In dirty-only mode nothing happens unless the entity is dirty, and then only fields whose
     * names are in the dirty set are copied. Example: with dirty set {"name"}, the target gets
     * validFor, name and the extended attributes. Because setValidFor runs synchronizeDates, the
     * target's start and end dates also follow this object's period, whatever the dirty set holds.
     */
    public void copyTo(InvRoleCharacteristicDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;
        if (dirtyFieldOnly && !isDirty()) return;
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Copied in both modes, and setValidFor then aligns the target's startDate/endDate with
        // this period.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned so the two entities never share a mutable Date.
            obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName((getName() != null ? getName() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
        // Reads the field directly, not through getValue, so the raw stored string (an oid for
        // reference values) is copied rather than the resolved name.
        obj.setValue(value);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
        obj.setLabel((getLabel() != null ? getLabel() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        }
        // clone extended attributes
        // clear previous entries
        obj.getExtendedAttributes().clear();
        // Shallow copy: the map is new for the target only if it was created there, but the value
        // objects themselves are shared.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies every simple field unconditionally, skipping validFor, relations and extended
     * attributes; a null target is ignored.
     */
    public void copyPrimitiveTypesTo(InvRoleCharacteristic target) {
        if (target ==  null) return;

        // A target that is not an InvRoleCharacteristicDAO throws ClassCastException here.
        InvRoleCharacteristicDAO obj = (InvRoleCharacteristicDAO)target;

    obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
    obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
    obj.setName((getName() != null ? getName() : null));
    // Raw stored value, as in copyTo.
    obj.setValue(value);
    obj.setLabel((getLabel() != null ? getLabel() : null));
    obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
    obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
    obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
    obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
    }

    public void copyFKRelationsTo(InvRoleCharacteristic target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the interface type rather than this implementation class.
        return InvRoleCharacteristic.class;
    }

    protected String getFieldName(String fieldName) {
        // Example: fieldName "name" yields "FIELD_NAME_name".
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

    public void makeTransient() {
    }

    /**
     * Returns the live map, so changes made by callers go straight into this entity's attributes.
     */
    public Map getExtendedAttributes() {
        if( extendedAttributes == null){
            extendedAttributes = new  HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes =  new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes =  new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }
    
    public Date getStartDate() {
        return startDate;
    }

    /**
     * A date outside the min/max range is logged at fatal level but still stored; no exception is
     * thrown. Null skips both checks.
     */
    public void setStartDate(Date startDate) {
        // Check for invalid start date after maxDate
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
     
        // Check for invalid start date before minDate
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Same range rule as setStartDate: out-of-range values are logged and kept.
     */
    public void setEndDate(Date endDate) {
        // Check for invalid end date after maxDate
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
     
        // Check for invalid end date before minDate
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    
    }

    @Override
    public String getValue() {
        // Resolution happens only when the flag is off, the value is not blank and the
        // specification marks it as an entity reference; in every other case the stored string is
        // returned as is.
        if (!isReturnOID) {
            if ((value != null) && (value.trim().length() != 0)) { // check the length of value to see if it's empty
                CharacteristicSpecification charSpec = getCharacteristicSpecification();
                if (charSpec != null && charSpec.getIsEntityReference()) {
                    // The value is expected to be an oid in getOid's form, class name then "-"
                    // then id; anything that splits into other than two parts yields null instead
                    // of the raw string.
                    String[] separatedValues = value.split("-");
                    if (separatedValues.length != 2) {
                        return null;
                    }
                    // A new persistence manager is created for each lookup, so every call on a
                    // reference value goes to the persistence layer.
                    PersistenceManager manager = new PersistenceManagerBean();
                    // An oid that matches no object yields null.
                    Persistent persistent = (Persistent) manager.getObjectById(value);
                    if (persistent == null) {
                        return null;
                    }
                    if (persistent instanceof RootEntity) {
                        RootEntity rootEntity = (RootEntity) persistent;
                        // A non-blank name wins; otherwise the referenced entity's display info is
                        // returned. A referenced object that is not a RootEntity falls through to
                        // the raw oid.
                        if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                            return rootEntity.getName();
                        }
                        return rootEntity.getDisplayInfo();
                    }
    
                }
            }
        }
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    
    }

    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    @Override
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Same range rule as setStartDate.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Check for invalid lastModifiedDate after maxDate
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
     
        // Check for invalid lastModifiedDate before minDate
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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

    /**
     * Same range rule as setStartDate.
     */
    public void setCreatedDate(Date createdDate) {
        // Check for invalid createdDate after maxDate
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
     
        // Check for invalid createdDate before minDate
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    
    }
    
    @Override
    public InventoryRole getCharOwner() {
        return charOwner;
    }

    @Override
    public void setCharOwner(InventoryRole charOwner) {
        // The single-argument form always keeps the owner's collection in step.
        setCharOwner(charOwner, true);
    }
    
    /**
     * When the owner changes and updateCollection is true, this entity is removed from the old
     * owner's characteristics (unless that owner is deleted or has no collection), the field is
     * reassigned, and it is added to the new owner's collection under the same conditions.
     * Example: moving from A to B takes it out of A's set and puts it into B's. With false, only
     * the field changes.
     */
    public void setCharOwner(InventoryRole charOwnerx, boolean updateCollection) {

    // A non-DAO owner throws ClassCastException here.
    InventoryRoleDAO charOwner = (InventoryRoleDAO)charOwnerx;        

    if (charOwner != this.charOwner) {
        if (updateCollection) {        
            // remove from old inverse collection
            if ((this.charOwner != null) && !this.charOwner.isDeleted()) {
            if (this.charOwner.getCharacteristics() != null) {
            this.charOwner.getCharacteristics().remove(this);
            }
        }
        }
        
        // set new target
        this.charOwner = charOwner;

        if (updateCollection) {        
            // add to new inverse collection
            if ((charOwner != null) && !charOwner.isDeleted()) {
                if (charOwner.getCharacteristics() != null) {
            charOwner.getCharacteristics().add(this);
                
                }
            }
        }
        
    }

    else if ( (charOwner != null) && updateCollection)
    {
        // Same owner as before: the entity is re-added only if the owner's collection no longer
        // contains it, so repeated calls add no duplicates.
        if (this.charOwner.getCharacteristics() != null) {
            if (!this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
        }    }
    }
    
    @Override
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {

    // A non-DAO specification throws ClassCastException here.
    CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;        

    // The specification is persisted only inside an active transaction, when this entity is
    // already persistent and the specification is not deleted and still transient; otherwise it is
    // just assigned, and null clears it.
    if (isTransactionActive()  && characteristicSpecification != null && !characteristicSpecification.isDeleted()) {
    // ensure new target is persisted
        if (isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
    }
    
    // set new target
    this.characteristicSpecification = characteristicSpecification;

    
    }
        
    @Override
    public String getOid() {
        // Once built, the oid is kept even if entityId is changed later. With entityId 0, null is
        // returned and nothing is cached, so the id assigned later is picked up. Example: entityId
        // 17 gives the fully qualified class name followed by "-17".
        if (oid != null)
            return oid;
        if (entityId == 0) {
            return null;
        } else {
            oid = this.getClass().getName() + "-" + entityId;
            return oid;
        }
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Values other than a Long, including null, are ignored and leave entityId unchanged.
        if (pk == null || !(pk instanceof Long)) {
            return;
        }
        entityId = (Long) pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Only ids assigned by the database count as valid; zero and negative values do not.
        return (entityId > 0);
    }

    @PostLoad
    public void postLoad() {
        // initialize the entity class with the default implementation
        if (getEntityClass() == null) {
            // Rows loaded without a class value get the default implementation name.
            this.setEntityClass("InvRoleCharacteristicDAO");
        }
        useWrapper = true;
        // A loaded instance is no longer transient, so isDetached and isPersistent start asking
        // the entity manager.
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Cleared first so that later state checks treat the entity as managed.
        isTransient = false;
        
        // remove parent relations
        setCharOwner(null);
        // With null the persist branch is skipped and only the link is cleared.
        setCharacteristicSpecification(null);
    }
    
     @PrePersist
    public void prePersist() {
        isTransient = false;
        // Fills in endDate and the tracked dates again in case they were cleared after
        // construction.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Refreshes lastModifiedDate under populateTrackable's rules before the update is written.
        populateAttributes();
    }

    protected void populateAttributes() {
    
        populateTimeBound();
        populateTrackable();
    }
 
    @Override
    public boolean isTransient() {
        // no lifecycle event has been applied to this instance yet
        if (isTransient) {
            return true;
        }
        // a detached entity that was never flushed to the database (version zero)
        // is still considered transient
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }
 
    @Override
    public boolean isPersistent() {
        // True only for an instance that has seen a lifecycle event and is still attached to the
        // entity manager.
        return (!isTransient() && !isDetached());
    }
 
    public boolean isDetached() {
        // If the entity is isolated, i.e. a new instance that didn't undergo a lifecycle
        // event such as prePersist, postInsert, postUpdate, postDelete, ...
        // then it cannot be detached which by definition must have undergone at least
        // one lifecycle event, i.e. insert, update, delete...
        if (isTransient) {
            // not detached
            return false;
        }
        // For instances that have seen a lifecycle event, the answer comes from JpaEntityHelper,
        // using this entity's own persistence manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * The DescriptorEvent methods work in pairs: the pre/about-to methods clear useWrapper and the
     * post methods set it again.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            this.setEntityClass("InvRoleCharacteristicDAO");
        }
        // Overwrites any value already present, so an inserted row always carries this class's
        // discriminator string.
        this.entityClass = "InvRoleCharacteristicDAO";
        if (getEndDate() == null ) {
            // This date comes from the inventory API's Utils, not from the platform Utils used
            // elsewhere in this class.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // The insert row is already built at this point, so the value is also written into the
            // event's row.
            event.updateAttributeWithObject("endDate", endDate);
        }
         //Set user and date information
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Created user and date are set once, only while createdUser is null; lastModifiedUser is
        // overwritten on every insert. With no user environment, no user fields change.
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

       // A fresh timestamp is used unless a date already exists and the entity is new or not
       // dirty. Example: a new entity keeps the stamp it got at construction, while an existing
       // dirty one gets now.
       Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null){
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;      
        }
        if(newLastModifiedDate != null)
    this.setLastModifiedDate(newLastModifiedDate);

        // Only non-null audit values are pushed into the row, so null fields keep whatever the row
        // already holds.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }
    
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Same user and date rules as aboutToInsert, but the values are only set on the object and not
     * written into the event's row, and entityClass is left alone.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        //Set  last modified  user and date information
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null){
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;      
        }
        if(newLastModifiedDate != null)
    this.setLastModifiedDate(newLastModifiedDate);
    }

    public void aboutToUpdate(DescriptorEvent event) {
    useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }
    
    public void preDelete(DescriptorEvent event) {
    useWrapper = false;
    }
    
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After deletion the instance counts as transient again, and isDetached stops asking the
        // entity manager.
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

    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        if (inToString == false) {
            inToString = true;  // prevent recursion.
    
            // The five letters after "!PTDND!" are, in order, the persistent, transactional,
            // detached, new and deleted flags as T or F.
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
    
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // A deleted entity prints only its oid and flags, and the guard is reset before
            // returning.
            if (isDeleted() == true) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
                // A nested call prints only the class name and oid, and resets the guard.
                inToString = false;
                return "[ "+this.getClass().getSimpleName() + " oid=" + this.getOid()+" ]";
            }
    }

    protected String getToString(StringBuilder builder) {
            builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" value=");
        // Goes through getValue, so an entity-reference value prints as the resolved name and may
        // trigger a lookup.
        builder.append(this.getValue());
        builder.append(" label=");
        builder.append(this.getLabel());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());

    return builder.toString();
    }

    @Override
    public Persistent getReferencedEntity() {
        // The raw stored value is read as an oid; it is looked up only if it splits into exactly
        // two parts on "-", otherwise null is returned.
        String oid = getReferencedEntityOID();
        if (oid != null) {
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                return null;
            }
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        } else {
            return null;
        }
    }

    @Override
    public String getReferencedEntityOID() {
        // Sets isReturnOID so that getValue returns the raw string, then restores the caller's
        // previous setting.
        boolean oldValue = this.getIsReturnOID();
        this.setIsReturnOID(true);
        String oid = this.getValue();
        this.setIsReturnOID(oldValue);
        return oid;
    }
    

    @Override
    public TimePeriod getValidFor() {
        // The cached period is rebuilt whenever the stored dates have moved; otherwise the same
        // object is returned, with this entity registered again as its listener.
        if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
            this.validFor = new TimePeriod(getStartDate(), getEndDate(),this);
        } else {
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // Registers this entity as the period's listener, then copies the period's dates into
        // startDate/endDate.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // The end of a period with no end date is stored as the max date, never as null.
        Date maxDate = Utils.getMaxDate();

        // No period: startDate becomes null and endDate becomes the max date. A period with start
        // S and no end: startDate S and endDate max. Setters run only when a value differs, so
        // matching dates do not trigger the range checks again.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }
    protected void populateTimeBound() {
    // Only a missing end date is filled in; an existing one, even the max date, is kept.
    if (getEndDate() == null ) {
        this.setEndDate(Utils.getMaxDate());
    }}
    
    public void resetTrackable() {
        // Fields are cleared directly, bypassing the setters; the next populateTrackable or
        // aboutToInsert fills them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
            // createdDate is set only once; createdUser is not handled here but in the
            // DescriptorEvent callbacks.
            if (getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        
        // Same last-modified rule as aboutToInsert: keep an existing date when the entity is new
        // or unchanged, otherwise stamp it with now.
        Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null){
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;      
        }
        if(newLastModifiedDate != null)
    this.setLastModifiedDate(newLastModifiedDate);
    }
    
}
