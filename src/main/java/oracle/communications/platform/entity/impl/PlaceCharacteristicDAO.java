/*
 * Maps one named characteristic of a geographic place (name, string value, label, validity dates
 * and audit fields) as a JPA entity in PLACE_CHAR, the root of a joined hierarchy keyed by the
 * ENTITYCLASS discriminator. The stored value may hold the OID of another entity, which getValue
 * resolves through a PersistenceManagerBean into that entity's name or display info unless
 * isReturnOID is set. Default dates and user stamps are filled by the JPA callbacks and by the
 * EclipseLink descriptor events, with aboutToInsert also pushing them into the pending row. The
 * transient flags isTransient and useWrapper are shared state flipped by those events and read by
 * isTransient, isPersistent and isDetached.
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.PlaceCharacteristic;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * A concrete implementation of PlaceCharacteristic.
 */

@InstantiationCopyPolicy
@Entity(name="PlaceCharacteristic")
@Table(name="PLACE_CHAR")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("PlaceCharacteristicDAO")
public class PlaceCharacteristicDAO extends oracle.communications.platform.persistence.impl.PersistentImpl implements PlaceCharacteristic {

    private static final long serialVersionUID = 1;

    // Cached OID string built lazily by getOid; kept in memory only.
    @Transient
    protected String oid = null;

    // Created on first use by the extended-attribute accessors, so it stays null until then; never
    // written to the database.
    @Transient protected Map<String,Object> extendedAttributes;

    // Stays 0 until the database assigns an identity; getOid and isEntityIdValid both treat 0 as
    // having no id yet.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
    protected long entityId;

    // Discriminator value; postLoad fills it when missing and aboutToInsert always sets it to this
    // class name.
    protected String entityClass = null;

    // Optimistic-lock version managed by JPA; isTransient treats a detached entity whose version
    // is still 0 as transient.
    @Version protected int entityVersion;
    

    public PlaceCharacteristicDAO() {

        // Fills endDate with the max date and createdDate and lastModifiedDate with now;
        // lastModifiedDate is null at this point, so populateTrackable never reaches isNew or
        // isDirty here.
        populateAttributes();
    }

    // Two instances are equal when both have an OID and the strings match, e.g. both
    // "...PlaceCharacteristicDAO-17"; if either lacks an OID the superclass decides, and any
    // object of another type is unequal.
    public boolean equals(Object obj) {

        if (obj instanceof PlaceCharacteristicDAO) {
            Persistent other = (Persistent) obj;
            if(this.getOid() != null && other.getOid() != null) {
                return this.getOid().toString().equals(other.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    // Matches equals while both sides have OIDs; every entity without an id hashes to 0.
    public int hashCode() {

        if (getOid() == null) {
            return 0;
        } else
            return getOid().hashCode();
    }

    // ------------------------------------------------------------
    // Identifier Methods

    // business key field names
    private static final String[] keyFieldNames = {"name"};

    // The business identifier is built from the name field alone, as listed in keyFieldNames.
    public oracle.communications.platform.persistence.Identifier makeIdentifier() {
        return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone() {
        // The new instance already holds constructor defaults, which the full copy below
        // overwrites.
        PlaceCharacteristicDAO obj = new PlaceCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(PlaceCharacteristicDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly true, a clean source copies nothing at all and a dirty one copies only
    // the attributes named by getDirtyAttributeNames; validFor and the extended attributes are
    // copied in both modes. Dates and the TimePeriod are cloned so the target shares no mutable
    // date objects, while strings are shared.
    public void copyTo(PlaceCharacteristicDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly) {
            if (!this.isDirty()) {
                return;
            }
        }

        Set<String> dirtySet = null;
        // Used as a name lookup; stays empty in full-copy mode, where the checks below never
        // consult it.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Runs in both modes and before the field checks. getValidFor never returns null, and
        // setValidFor on the target synchronizes its startDate and endDate to the cloned period,
        // so those two follow the source even when only other fields are dirty.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(this.getName() != null ? this.getName() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
            // Reads the field directly instead of getValue, so an entity-reference OID is copied
            // raw rather than as the resolved name.
            obj.setValue(this.value);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
            obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }

        // Shallow: the target's map is emptied and refilled with the same value objects;
        // getExtendedAttributes creates either map if needed.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Unconditional form of the field copy in copyTo, without validFor or extended attributes. The
    // target must be a PlaceCharacteristicDAO, otherwise the cast throws ClassCastException.
    public void copyPrimitiveTypesTo(PlaceCharacteristic target) {
        if (target == null) {
            return;
        }

        // copy PlaceCharacteristic primitive fields
        PlaceCharacteristicDAO obj = (PlaceCharacteristicDAO)target;

        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);

        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);

        obj.setName(this.getName() != null ? this.getName() : null);

        // Raw stored string, again bypassing reference resolution.
        obj.setValue(this.value);

        obj.setLabel(this.getLabel() != null ? this.getLabel() : null);

        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);

        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);

        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);

        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }

    /**
     * No foreign key relationships are copied.
     * @param target the target PlaceCharacteristic
     */
    public void copyFKRelationsTo(PlaceCharacteristic target) {

        if (target == null) {
            return;
        }
    }

    @Override
    public Class getEntityType() {
        // Reports the interface rather than this implementation class as the entity type.
        return PlaceCharacteristic.class;
    }

    // Example: "name" gives "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME");
        sb.append("_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int version) {
        entityVersion = version;
    }

    public void makeTransient() {
    }

    // Raw Map type; the same instance is returned on every call, so changes made by callers go
    // straight into this entity's attributes.
    public Map getExtendedAttributes() {

        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }

        return extendedAttributes;
    }

    // Unchecked cast: a stored value of another type surfaces as ClassCastException at the
    // caller's assignment, not here; unknown names give null.
    public <T> T getExtendedAttribute(String name) {

        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }

        return (T)extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {

        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }

        // Returns the previous value for the name, or null, as HashMap.put does.
        return extendedAttributes.put(name, value);
    }
    
    // ------------------------------------------------------------
    // properties
    
    

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")

    private Date startDate = new Date();

    // Like startDate, a null endDate is replaced by the max date before insert and update.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")

    private Date endDate;

    private String name;

    // Either plain text or, when the specification is an entity reference, an OID of the form
    // className-entityId as built by getOid.
    private String value;

    private String label;

    // When true, getValue returns the stored string without resolving references;
    // getReferencedEntityOID sets it only for the duration of one call.
    @javax.persistence.Transient
    private boolean isReturnOID;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")

    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")

    private Date createdDate;

    private String createdUser;
    
    // Cached view of startDate and endDate, rebuilt by getValidFor whenever the dates no longer
    // match it.
    @Transient
    private TimePeriod validFor;
    
    public Date getStartDate() {
        return startDate;
    }

    // Dates after Utils.getMaxDate or before Utils.getMinDate are only logged at fatal level and
    // then stored anyway; null skips both checks. The other date setters follow the same rule.
    public void setStartDate(Date startDate) {

        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {

        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }

        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value. For an entity reference characteristic the referenced
     * entity's name (or display info) is returned, unless the raw OID is requested.
     */
    public String getValue() {

        // Resolution is attempted only when isReturnOID is false and the value is non-blank; a
        // value of "   " is returned unchanged.
        if (!isReturnOID && value != null && value.trim().length() != 0) {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            // A missing specification, or one that is not an entity reference, returns the raw
            // value.
            if (charSpec != null && charSpec.getIsEntityReference()) {
                // A value from getOid such as "x.y.SomeDAO-42" splits into exactly two parts; a
                // value with no dash or with several dashes returns null instead of the raw
                // string.
                String[] separatedValues = value.split("-");
                if (separatedValues.length != 2) {
                    return null;
                }
                // A new PersistenceManagerBean is created on every call, so each call performs its
                // own getObjectById lookup; an unknown OID returns null.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent)manager.getObjectById(value);
                if (persistent == null) {
                    return null;
                }
                // A non-blank name wins, otherwise the display info; a referenced object that is
                // not a RootEntity falls through and the OID string itself is returned.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity)persistent;
                    if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                        return rootEntity.getName();
                    }
                    return rootEntity.getDisplayInfo();
                }
            }
            return value;
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {

        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    public GeographicPlace getCharOwner() {
        return charOwner;
    }

    public void setCharOwner(GeographicPlace charOwner) {
        setCharOwner(charOwner, true);
    }

    // Keeps both sides of the owner relation in step: with updateCollection true this entity is
    // removed from the old owner's characteristics and added to the new owner's, skipping deleted
    // owners and null collections. The owner must be a GeographicPlaceDAO or null, otherwise the
    // cast throws; with false only the field changes.
    public void setCharOwner(GeographicPlace owner, boolean updateCollection) {

    	GeographicPlaceDAO charOwner = (GeographicPlaceDAO) owner;
        // check identity, avoid recursion
        if (charOwner != this.charOwner) {

            if (updateCollection) {
                // remove from current owner
                if (this.charOwner != null && !this.charOwner.isDeleted()) {
                    if (this.charOwner.getCharacteristics() != null) {
                        this.charOwner.getCharacteristics().remove(this);
                    }
                }
            }

            // Assigned before the add below, so a re-entrant setCharOwner with the same owner
            // takes the unchanged branch instead of looping.
            this.charOwner = charOwner;

            if (updateCollection) {
                // add to new owner
                if (charOwner != null && !charOwner.isDeleted()) {
                    if (charOwner.getCharacteristics() != null) {
                        charOwner.getCharacteristics().add(this);
                    }
                }
            }
        } else {
            // owner has not changed, ensure that the parent is updated correctly.
            if (charOwner != null && updateCollection) {
                // Unchanged owner: this entity is added only when the collection does not already
                // contain it, so no duplicate is created.
                if (this.charOwner.getCharacteristics() != null) {
                    if (!this.charOwner.getCharacteristics().contains(this)) {
                        this.charOwner.getCharacteristics().add(this);
                    }
                }
            }
        }
    }

    
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    // The specification must be a CharacteristicSpecificationDAO or null. A transient, undeleted
    // specification is persisted at once only inside an active transaction and only when this
    // entity is already persistent; otherwise it is just assigned and the PERSIST cascade on the
    // field applies when this entity is saved.
    public void setCharacteristicSpecification(CharacteristicSpecification specification) {
        
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)specification;
        // persist a transient specification when this entity is persistent
        if (this.isTransactionActive() && characteristicSpecification != null) {
            if (!characteristicSpecification.isDeleted() &&this.isPersistent()) {
                if (characteristicSpecification.isTransient()) {
                    // persist 
                    this.getPersistenceManager().persist(characteristicSpecification);
                }
                
            }
        }

        this.characteristicSpecification = characteristicSpecification;
    }

    // ------------------------------------------------------------
    // associations

    @ManyToOne(targetEntity=GeographicPlaceDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CHAROWNER")

    private GeographicPlaceDAO charOwner;

    // Cascades merge and persist to the specification but not removal; preRemove clears the
    // reference instead.
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")

    private CharacteristicSpecificationDAO characteristicSpecification;

    // ------------------------------------------------------------

    public String getOid() {

        // Once built, the cached string is kept, so a later setEntityId does not change it.
        if (oid != null) {
            return oid;
        }

        // With no id yet, equals falls back to the superclass and hashCode returns 0.
        if (entityId == 0) {
            return null;
        }

        // Change the oid when changing java package
        oid = this.getClass().getName() + "-" + entityId;

        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long id) {

        entityId = id;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    // Only Long keys are accepted; null or any other type, such as an Integer, leaves entityId
    // unchanged.
    public void setPrimaryKey(Object pk) {

        if (pk != null) {
            if (pk instanceof Long) {
                entityId = (Long) pk;
            }
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String clazz) {
        entityClass = clazz;
    }

    public boolean isEntityIdValid() {

        // Negative ids count as invalid, as does 0.
        return (entityId > 0)?true:false;
    }

    // ------------------------------------------------------------
    // Entity Life Cycle Events
    //
    // JAVA Life Cycle Events are defined by JSR-220.
    // - PrePersist, PostPersist, PreRemove, PostRemove, PreUpdate, PostUpdate, PostLoad

    @PostLoad
    public void postLoad() {

        // Rows read without a discriminator value get this class name; every loaded entity is
        // marked non-transient.
        if (getEntityClass() == null) {
            setEntityClass("PlaceCharacteristicDAO");
        }
        useWrapper = true;
        // set it to be persistent
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // The flag is cleared first so that isPersistent, used by setCharacteristicSpecification,
        // is evaluated for a stored entity.
        isTransient = false;
        // Removes this entity from its current owner's collection unless that owner is deleted,
        // then drops the specification reference.
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    @PrePersist
    public void prePersist() {

        isTransient = false;
        // Refills endDate, createdDate and lastModifiedDate if they are null, e.g. after
        // resetTrackable cleared them.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {

        isTransient = false;
        // Through populateTrackable this renews lastModifiedDate when the entity is dirty and not
        // new.
        populateAttributes();
    }

    protected void populateAttributes() {

        populateTimeBound();
        populateTrackable();
    }

    // ------------------------------------------------------------

    @javax.persistence.Transient
    protected boolean isTransient=true;

    // True until a lifecycle event clears the flag, and also true for a detached entity whose
    // entityVersion is still 0.
    public boolean isTransient() {
        if (isTransient) return true;
        if ((isDetached() && entityVersion == 0)) return true;
        return false;
    }

    public boolean isPersistent() {
        // isDetached is evaluated again inside isTransient, so one call can consult the
        // persistence manager twice.
        if (!isTransient() && !isDetached()) return true;
        return false;
    }

    public boolean isDetached() {
        // A transient entity is never reported as detached, so no entity manager lookup happens;
        // otherwise JpaEntityHelper decides using this entity's persistence manager.
        if (this.isTransient) {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    // False only between the before and after descriptor events of an insert, update or delete;
    // postLoad, postMerge, postBuild and postRefresh also set it to true.
    @javax.persistence.Transient
    protected boolean useWrapper=true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // EclipseLink descriptor-event counterpart of the JPA prePersist callback above; it only
    // clears useWrapper.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Runs as EclipseLink is about to write the row. Each field changed here is also pushed into
    // the pending row with updateAttributeWithObject, because a plain field assignment at this
    // stage would not reach the insert.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PlaceCharacteristicDAO");
        }
        // Overrides any earlier value, so the row always carries this class name.
        entityClass = "PlaceCharacteristicDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, createdUser and lastModifiedUser are left as they are.
        if (env != null) {

            // set createdUser, lastModifiedUser
            if (createdUser == null) {
                // createdDate is reset to now only when createdUser was empty, even if createdDate
                // already had a value.
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // set lastModifiedDate
        Date newLastModifiedDate = new java.util.Date();
        // Example: a null lastModifiedDate becomes now; a set one is kept when the entity is new
        // or clean and replaced by now when it is dirty and not new.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Each audit field is pushed into the row only when non-null.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate",  lastModifiedDate);
        }

        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser",  createdUser);
        }

        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate",  createdDate);
        }

        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser",  lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Same endDate, user and lastModifiedDate stamping as aboutToInsert, but nothing is pushed
    // with updateAttributeWithObject and entityClass is not touched.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {

            // set createdUser, lastModifiedUser
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        // set lastModifiedDate
        Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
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
        // After a delete the entity counts as transient again, so isDetached and isPersistent both
        // return false.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        // Merge, build and refresh each leave the entity non-transient with useWrapper restored.
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    
    // ------------------------------------------------------------
    
    @javax.persistence.Transient
    private boolean inToString=false;

    // The letters after !PTDND! are T or F for persistent, transactional, detached, new and
    // deleted, e.g. "TTFFF". A deleted entity prints only this header; otherwise entityVersion and
    // the fields from getToString follow.
    public String toString() {
        // Re-entry guard: a nested call on the same instance while the text is being built returns
        // the short oid-only form and clears the flag.
        if (!inToString) {
            inToString = true;
            char p = this.isPersistent()?'T':'F';
            char t = this.isTransactional()?'T':'F';
            char d = this.isDetached()?'T':'F';
            char n = this.isNew()?'T':'F';
            char dd = this.isDeleted()?'T':'F';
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
            
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            
            getToString(builder);
            
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return ("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
        }
    }

    // Uses getValue, so an entity-reference value is printed resolved and may trigger a lookup;
    // the lastModified fields are not printed. The returned text is ignored by toString, which
    // reads the builder.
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
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());

        return builder.toString();
    }

    @Deprecated
    public boolean isPopulated(String fieldName) {

        // Same result as isDirty(fieldName).
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {

        // A detached entity always reports its fields as clean.
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    @Deprecated
    public void unpopulate(String fieldName) {

    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.PlaceCharacteristic#getReferencedEntity()
     */
    public Persistent getReferencedEntity(){
    	// Raw stored string, bypassing the name resolution in getValue.
    	String oid = getReferencedEntityOID();
    	if( null != oid){
    		// Unlike getValue, no specification check is made: any two-part value is looked up,
    		// and whatever getObjectById returns is passed back unchanged.
    		String[] separatedValues = oid.split("-");
    		
     		if (separatedValues.length != 2) { 
             	return null;
             }
    		PersistenceManager manager = new PersistenceManagerBean();
        	Persistent persistent = (Persistent)manager.getObjectById(oid);
			
    		return persistent;
    		
    	} else {
    		return null;
    	}
    }
    
    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.PlaceCharacteristic#getReferencedEntityOID()
     */
    public String getReferencedEntityOID(){
    	// Flips isReturnOID around the getValue call and restores the previous setting, so callers
    	// see no change in the flag.
    	String oid = null;
    	/* Get the current setting */
    	boolean oldValue = this.getIsReturnOID();
    	/* Force the get to return the OID (i.e. get the rawvalue in string format) */
    	this.setIsReturnOID(true);
    	/* Get the OID */
    	oid = getValue();
    	/* Now set it back to what it was... */
    	this.setIsReturnOID(oldValue);
    	return oid;
    }
    
  //------------------------------------------------------------

    /**
     * Get the validFor TimePeriod
     * @return TimePeriod
     */

    public TimePeriod getValidFor() {
        // Rebuilt whenever startDate or endDate no longer match the cached period, so direct
        // setter calls are reflected; the result is never null, and this entity is registered as
        // the period's listener in both branches.
        if (null == this.validFor || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else
        {
        	this.validFor.setListener(this);
        }

    	return this.validFor;
    }

    /**
     * Set the validFor TimePeriod
     * @param validFor
     */

    public void setValidFor(TimePeriod validFor) {
        // Setting the period also rewrites startDate and endDate through synchronizeDates.
        this.validFor = validFor;

        if (validFor != null) 
        	validFor.setListener(this);

    	synchronizeDates();

    }

    /**
     * Set startDate and endDate values based on validFor values
     */

    private void synchronizeDates() {

    	Date validForStartDate, validForEndDate;

        Date maxDate = Utils.getMaxDate();
        
        // A null period sets startDate to null and endDate to the max date; e.g. a period with
        // start S and no end gives startDate S and endDate the max date.
        if (validFor == null) {
            
        	// Set startDate and endDate to null and maxDate respectively
        	if (getStartDate() != null)
            	setStartDate(null);
           
        	if ((getEndDate() != null) && !getEndDate().equals(maxDate))
            	setEndDate(maxDate);
            
        } else {
            validForStartDate = validFor.getStartDate();
            validForEndDate = validFor.getEndDate();

            // Setters run only when a value actually differs, and an endDate already equal to the
            // max date is not set again.
            if (validForStartDate == null) {
        		if (getStartDate() != null)
        			setStartDate(null);
            } else if (!validForStartDate.equals(getStartDate())) {
           		setStartDate(validForStartDate);
            }
        	
            if (validForEndDate == null) {
           		if ((getEndDate() != null) && !getEndDate().equals(maxDate))
                	setEndDate(maxDate);
            } else if (!validForEndDate.equals(getEndDate())) {
                	setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Sets endDate to the max database date if not already set.
     */
    protected void populateTimeBound() {

        // An open end becomes the max date; an existing endDate is kept.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * The method resetTrackable resets value of trackable properties such as createdUser, createdDate,
     * lastModifiedDate and lastModifiedUser.
     */
    public void resetTrackable() {
    	// Clears the fields directly, skipping the setter range checks; the next persist or update
    	// refills the dates through populateTrackable and the user fields through the descriptor
    	// events when a user environment exists.
    	this.createdUser = null;
    	this.createdDate = null;
    	
    	this.lastModifiedUser = null;
    	this.lastModifiedDate = null;
    }

    
    /**
     * Sets the createdDate to the current date if not set and updates
     * the lastModifiedDate to the current date when needed.
     */
    protected void populateTrackable() {

        // createdDate is set only once; lastModifiedDate follows the same new-or-clean rule as
        // aboutToInsert.
        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }
        // Set the lastModifiedDate.
        Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
