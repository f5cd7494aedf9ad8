/*
 * Maps an inventory group characteristic to the INVENTORYGROUP_CHAR table as a JPA entity with
 * joined inheritance. It holds a name, value and label, a validity window, and audit fields for
 * who created or last changed it and when. The JPA callbacks and the EclipseLink descriptor-event
 * methods both fill the end date and the audit fields before a row is written, and they switch the
 * transient isTransient and useWrapper flags as the entity is loaded, inserted, updated, merged
 * and deleted. The validity window is kept twice: in the startDate/endDate columns, and in a
 * transient TimePeriod that getValidFor builds from those columns and setValidFor copies back
 * through synchronizeDates.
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
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupCharacteristic;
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

/**
 * The discriminator value here is the same literal that postLoad and aboutToInsert write into
 * entityClass, so changing one without the others leaves stored rows and loaded objects
 * disagreeing about the class name.
 */
@InstantiationCopyPolicy
@Entity(name = "InventoryGroupCharacteristic")
@Table(name = "INVENTORYGROUP_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "InventoryGroupCharacteristicDAO")
public class InventoryGroupCharacteristicDAO extends PersistentImpl implements InventoryGroupCharacteristic {
    private static final long serialVersionUID = 1L;

    /**
     * Cache for getOid. It is filled on the first call after entityId becomes non-zero, and is not
     * rebuilt if entityId changes later.
     */
    @Transient
    protected String oid = null;

    /**
     * Not persisted. Each accessor below creates the map lazily, and copyTo replaces the target's
     * whole map with this one's entries.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Zero means no id has been assigned yet. getOid then returns null, hashCode returns 0 and
     * isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;

    protected String entityClass;


    /**
     * Optimistic-locking counter. isTransient treats a detached object whose version is still 0 as
     * one that was never stored.
     */
    @Version
    protected int entityVersion;
    /**
     * Property startDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    
    
    private Date startDate = new Date();

    /**
     * Property endDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    
    
    private Date endDate;

    /**
     * Property name
     */
    
    
    private String name;

    /**
     * Property value
     */
    
    
    private String value;

    /**
     * Property label
     */
    
    
    private String label;

    /**
     * Property isReturnOID.
     */
    @Transient
    private boolean isReturnOID;

    /**
     * Property lastModifiedDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    
    
    private Date lastModifiedDate;

    /**
     * Property lastModifiedUser
     */
    
    
    private String lastModifiedUser;

    /**
     * Property createdDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    
    
    private Date createdDate;

    /**
     * Property createdUser
     */
    
    
    private String createdUser;

    /**
     * Derived view of startDate/endDate. It is not persisted, and getValidFor rebuilds it when the
     * dates no longer match.
     */
    @Transient
    private TimePeriod validFor;

    
    
    /**
     * Owning group. setCharOwner keeps this field and the owner's characteristics collection
     * pointing at each other.
     */
    @ManyToOne(targetEntity = InventoryGroupDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private InventoryGroupDAO charOwner;

    /**
     * Merge and persist cascade from this entity. setCharacteristicSpecification may also persist
     * a transient specification straight away when a transaction is active.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * True for an instance built by the constructor. postLoad, prePersist, preUpdate, preRemove,
     * postMerge, postBuild and postRefresh clear it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Set to false by the EclipseLink write-phase events (descriptor prePersist, aboutToUpdate,
     * preDelete) and back to true by the matching post events and by load/merge/refresh.
     */
    @Transient
    protected boolean useWrapper = true;

    
    
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers; the answer comes entirely from isDirty.
        return isDirty(fieldName);
    }

    
    
    public boolean isDirty(String fieldName) {
        // A detached object has no change tracking available here, so it reports false for every
        // field instead of asking the dirty-tracking helper.
        if (this.isDetached()) return false;
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing; field state is not cleared.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public InventoryGroupCharacteristicDAO() {
        // Field initializers run first, so startDate is already the construction time.
        // populateAttributes then sets endDate to the max date and createdDate to now. Because
        // lastModifiedDate is still null, the timestamp branch also sets it to now.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test accepts subclasses too, so a subclass instance can equal an instance
        // of this class when their oid strings match.
        if (obj instanceof InventoryGroupCharacteristicDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                // Both oids include the runtime class name and the id. For example, two instances
                // of this class with entityId 42 compare equal even if they are different Java
                // objects.
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                // Without an id on both sides, the decision falls back to the inherited equals.
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 0 until an id is assigned and changes to the oid's hash afterward. An
        // instance placed in a hashed collection before it is saved would sit in the wrong bucket
        // once it has an id.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * The business identifier uses only the name, so two characteristics with the same name
     * produce the same key fields.
     */
    private static final String[] keyFieldNames = { "name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    
    public Object clone() {
        // Built through the public constructor, so populateAttributes runs first. copyTo then
        // overwrites every copied field. The owner and specification are not copied.
        InventoryGroupCharacteristicDAO obj = new InventoryGroupCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(InventoryGroupCharacteristicDAO obj) {
       copyTo(obj, false);
    }
    
    /**
     * With dirtyFieldOnly false, every simple field is copied. With true, only fields whose
     * attribute names the dirty-tracking helper reports are copied, and nothing is copied at all
     * when the whole entity is not dirty.
     */
    public void copyTo(InventoryGroupCharacteristicDAO obj, boolean dirtyFieldOnly ) {
        if (obj == null) {
            return;
        }

        // Check if the current is dirty or not. If it is not dirty, do nothing.
        if(dirtyFieldOnly && !isDirty()){
           return;
        }
        
        Set<String> dirtySet = null;
        // The set is moved into a map so each block below can test membership with get() != null.
        // The keys must match the Java field names exactly, such as "startDate".
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        
     // When the current entity was fetched from the data store, we need to query
        // the JPA provider for the names of attributes which were dirty.
        if(dirtyFieldOnly){
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet){
               dirtyMap.put(dirtyAttribute, dirtyAttribute); 
            }
        }
        
        
        // Copied whatever dirtyFieldOnly says. setValidFor on the target runs synchronizeDates,
        // which already rewrites the target's start and end dates from this period. For example,
        // with only name dirty, the target's dates still end up equal to this entity's dates.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("startDate") != null)){
           // Dates are mutable, so each one is cloned to keep the two entities from sharing an
           // instance.
           obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("endDate") != null)){
           obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("name") != null)){
           // Strings are immutable, so the reference is passed as is. The ternary gives the same
           // value either way.
           obj.setName(getName() != null ? getName() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("value") != null)){
           // Reads the field rather than getValue, so the raw stored text (for example an object
           // id) is copied rather than the resolved entity name.
           obj.setValue(value);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("label") != null)){
           obj.setLabel(getLabel() != null ? getLabel() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("lastModifiedDate") != null)){
           obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("lastModifiedUser") != null)){
           obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("createdDate") != null)){
           obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        
        if (!dirtyFieldOnly
           || (dirtyFieldOnly  && dirtyMap.get("createdUser") != null)){
           obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        
        // Runs in both modes and replaces the target's extended attributes entirely. putAll copies
        // only the map entries, so the attribute values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(InventoryGroupCharacteristic target) {
        if (target == null) return;
        // Throws ClassCastException for any InventoryGroupCharacteristic that is not this DAO
        // type. Unlike copyTo, it leaves validFor and extended attributes alone and has no
        // dirty-only mode.
        InventoryGroupCharacteristicDAO obj = (InventoryGroupCharacteristicDAO) target;

        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        obj.setName(getName() != null ? getName() : null);
        obj.setValue(value);
        obj.setLabel(getLabel() != null ? getLabel() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copies nothing; owner and specification links stay unchanged on the target.
     */
    public void copyFKRelationsTo(InventoryGroupCharacteristic target) {
    }

    @Override
    
    public Class getEntityType() {
        // Returns the interface type rather than this implementation class.
        return InventoryGroupCharacteristic.class;
    }

    /**
     * Utility method.
     * 
     * @param fieldName
     * @return String
     */
    protected String getFieldName(String fieldName) {
        // Prefixes the given name. For example, "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Gets entityVersion
     * 
     * @return int An int value representing version attribute for optimistic locking
     */

    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets entityVersion
     * 
     * @param entityVersion
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing; transience is tracked only through the isTransient flag and the lifecycle
     * methods.
     */
    public void makeTransient() {
    }


    // Extended attributes.
    
    public Map getExtendedAttributes() {
        // Returns the live map, so a caller's puts and removes change this entity's attributes
        // directly.
        if (extendedAttributes == null) extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }

    
    
    @Override
    @SuppressWarnings(value = "unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) extendedAttributes = new HashMap<String, Object>();
        // The unchecked cast is not checked here; a wrong type surfaces as ClassCastException
        // where the caller assigns the result.
        return (T) extendedAttributes.get(name);
    }

    
    
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) extendedAttributes = new HashMap<String, Object>();
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    
    
    public Date getStartDate() {
        return startDate;
    }

    
    public void setStartDate(Date startDate) {
        // Out-of-range dates are only logged. The assignment below happens anyway, and null skips
        // both checks.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null) {
            if (startDate.after(maxDate))
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null) {
            if (startDate.before(minDate))
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }

    
    
    public Date getEndDate() {
        return endDate;
    }

    
    
    public void setEndDate(Date endDate) {
        // Same log-and-assign range check as setStartDate; null is stored as is and filled with
        // the max date later by populateTimeBound or the write events.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null) {
            if (endDate.after(maxDate))
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null) {
            if (endDate.before(minDate))
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    
    public String getName() {
        return name;
    }

    
    public void setName(String name) {
        this.name = name;
    }

    
    public String getValue() {
        // Resolution runs only when isReturnOID is off, the text is non-blank, and the
        // specification marks the value as an entity reference. In every other case the stored
        // text is returned unchanged.
        if (!isReturnOID && value != null && value.trim().length() != 0) {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            if (charSpec != null && charSpec.getIsEntityReference()) {
                // An object id has the form produced by getOid, class name plus '-' plus id, which
                // splits into exactly two parts. For example, "a.b.Cls-42" gives two parts, while
                // text with a second hyphen gives three and yields null.
                String[] separatedValues = value.split("-");
                if (separatedValues.length != 2)
                    return null;
                // A new persistence manager is created on every call, so each resolved read does a
                // lookup.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null)
                    return null;
                // A found object that is not a RootEntity falls through and the raw id text is
                // returned.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity) persistent;
                    // A blank or missing name falls back to the display info.
                    if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                        return rootEntity.getName();
                    } else {
                        return rootEntity.getDisplayInfo();
                    }
                }

            }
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

    
    /**
     * When true, getValue skips entity-reference resolution and returns the stored text.
     */
    public boolean getIsReturnOID() {
        return this.isReturnOID;
    }

    
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Same log-and-assign range check as the other date setters.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null) {
            if (lastModifiedDate.after(maxDate))
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null) {
            if (lastModifiedDate.before(minDate))
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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
        // Same log-and-assign range check as the other date setters.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null) {
            if (createdDate.after(maxDate))
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null) {
            if (createdDate.before(minDate))
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    
    public String getCreatedUser() {
        return createdUser;
    }

    
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /*
     * Relationship Access Methods. 1. getCharOwner 2. setCharOwner 3.
     * getCharacteristicSpecification 4. setCharacteristicSpecification
     */

    public InventoryGroup getCharOwner() {
        return charOwner;
    }

    
    public void setCharOwner(InventoryGroup charOwner) {
        // Defaults to keeping the owner's characteristics collection in step.
        setCharOwner(charOwner, true);
    }

    /**
     * setCharOwner Method
     * 
     * @param charOwnerx
     * @param updateCollection
     */
    public void setCharOwner(InventoryGroup charOwnerx, boolean updateCollection) {
        // Any InventoryGroup that is not an InventoryGroupDAO causes ClassCastException.
        InventoryGroupDAO charOwner = (InventoryGroupDAO) charOwnerx;
        // Reference comparison: only a different object, not an equal one, counts as a change of
        // owner.
        if (charOwner != this.charOwner) {
            // remove from old charOwner back-ref collection
            if (updateCollection) {
                // The old owner's collection is left alone when that owner is deleted or its
                // collection is null.
                if (this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null)
                    this.charOwner.getCharacteristics().remove(this);
            }
            // make change.
            this.charOwner = charOwner;
            // add to new charOwner back-ref collection
            if (updateCollection) {
                // Same guards for the new owner, so a deleted new owner still gets the field set
                // but does not get this entity in its collection.
                if (charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null)
                    charOwner.getCharacteristics().add(this);
            }
        } else {
                
        	// When the owner is unchanged, the back-reference is repaired if missing. contains()
        	// relies on the equals above, which compares by oid once ids exist.
        	if(charOwner != null && updateCollection)
                if (this.charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this))
                    this.charOwner.getCharacteristics().add(this);
        }

    }

    
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
        // Persists the specification immediately only when all of these hold: a transaction is
        // active, the specification is non-null, not deleted and still transient, and this entity
        // is already persistent. Otherwise it is just assigned and left to the cascade at flush.
        if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && this.isPersistent()
                && characteristicSpecification.isTransient()) {
            this.getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    public String getOid() {
        if (oid != null)
            return oid;
        // No oid exists before an id is assigned, and nothing is cached in that case, so a later
        // call can still build one.
        if (entityId == 0)
            return null;
        // Uses the runtime class, so a subclass instance with entityId 42 gets that subclass's
        // fully qualified name followed by "-42".
        oid = this.getClass().getName() + '-' + entityId;
        return oid;
    }

    /**
     * Gets entityId
     * 
     * @return long A long value representing primary key of the characteristic
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets entityId
     * 
     * @param entityId
     */

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // Boxed to a Long, matching the only type setPrimaryKey accepts.
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other type, including Integer, is ignored and entityId
        // keeps its value.
        if (pk != null && pk instanceof Long) {
            entityId = ((Long) pk).longValue();
        }

    }

    /**
     * Gets entityClass
     * 
     * @return String A String value representing name used for storing different classes of the characteristic.
     */
    public String getEntityClass() {
        return this.entityClass;
    }

    /**
     * Sets entityClass
     * 
     * @param entityClass
     *            String
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * isEntityIdValid returns is Id valid or not.
     * 
     * @return boolean
     */

    public boolean isEntityIdValid() {
        // Identity values are positive, so 0 (unsaved) and negative values both count as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded with no class name get this class's literal, the same one aboutToInsert
        // writes.
        if (getEntityClass() == null) {
            setEntityClass("InventoryGroupCharacteristicDAO");
        }
        
        this.useWrapper = true;
        // A loaded entity is never transient, which also lets isDetached consult the entity
        // manager from now on.
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        this.isTransient = false;
        // Removes this entity from its owner's collection before the row is deleted. Clearing the
        // specification with null skips the persist branch of its setter.
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        // Re-applies the end-date default and audit timestamps just before JPA writes a new row.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        // Same refresh of defaults and timestamps before an update is written.
        populateAttributes();
    }

    /**
     * populate attributes
     */
    protected void populateAttributes() {
        // The end date is defaulted before the audit fields are stamped.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * @return boolean
     */
    public boolean isTransient() {

        // The flag wins when set. Otherwise a detached object still at version 0 counts as
        // transient, because no stored row has ever incremented its version.
        if (isTransient)
            return true;
        // this while handle objects detached without access to the
        // any setter/getter
        if (isDetached()) {
            // if not never versioned it must be a newly detached
            if (this.entityVersion == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return boolean
     */
    public boolean isPersistent() {
        // Persistent means neither transient nor detached. An object that is detached with version
        // above 0 is therefore neither transient nor persistent.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A transient object is reported as not detached without asking the entity manager.
        if (this.isTransient) {
            return false;
        }

        // Relies on this class ultimately extending PersistentBaseImpl for access to its entity
        // manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();

        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /*
     * DESCRIPTOR EVENTS
     */

    /**
     * @param event
     */
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // EclipseLink descriptor event, separate from the JPA prePersist() callback above; here it
        // only marks the write phase.
        this.useWrapper = false;
    }

    /**
     * @param event
     */
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("InventoryGroupCharacteristicDAO");
        }
        // Overwrites any value, so a row inserted through this class always stores this class's
        // literal.
        this.entityClass = "InventoryGroupCharacteristicDAO";
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // updateAttributeWithObject writes the value into the row being inserted as well as
            // into the object, so the default reaches the database in this same insert.
            event.updateAttributeWithObject("endDate", endDate);
        }
        // created and last modified user and dates.
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        // With no user environment, the user fields stay as they are, but the last-modified date
        // is still worked out below.
        if (userEnvironment != null) {
            // The creating user is recorded only once, and the created date is reset to now at
            // that same moment.
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }
        // Starts from now and keeps the existing lastModifiedDate when one is already set and the
        // entity is new or not dirty. For example, a new entity keeps the time stamped by its
        // constructor, while a loaded and changed one gets the insert time.
        Date newLastModifiedDate = new Date();
        // Test to see if we had the time to set lastModifiedDate. 
        if(getLastModifiedDate()!= null) {
            // If we had some time to set modified date.
            if(this.isNew()){
                // we are a new instance.
                newLastModifiedDate = null;
            } else {
               if(!this.isDirty()) { 
                  // we are not dirty.
                  newLastModifiedDate = null;
               }
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        
        // Each audit value that is set is also pushed into the row being written, the same way
        // endDate is above.
        if (lastModifiedDate != null)
             event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

    /**
     * @param event
     */
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * @param event
     */
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Mirrors aboutToInsert, except that entityClass is not touched and nothing is pushed into
        // the event's row here.
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        // created and last modified user and dates.
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }
        Date newLastModifiedDate = new Date();
        // Test to see if we had the time to set lastModifiedDate. 
        if(getLastModifiedDate()!= null) {
            // If we had some time to set modified date.
            if(this.isNew()){
                // we are a new instance.
                newLastModifiedDate = null;
            } else {
               if(!this.isDirty()) { 
                  // we are not dirty.
                  newLastModifiedDate = null;
               }
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * @param event
     */
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Marks the start of the update write; postUpdate sets the flag back.
        this.useWrapper = false;
    }

    /**
     * @param event
     */
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * @param event
     */
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Marks the start of the delete write; postDelete sets the flag back.
        this.useWrapper = false;
    }

    /**
     * @param event
     */
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        // After deletion the object counts as transient again, so isDetached stops consulting the
        // entity manager.
        this.isTransient = true;
    }

    /**
     * @param event
     */
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        // A merged copy is managed state, not transient.
        this.isTransient = false;
    }

    /**
     * @param event
     */
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        // Objects built by EclipseLink from a row are treated as loaded.
        this.isTransient = false;
    }

    /**
     * @param event
     */
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        // Same as postBuild, for objects reloaded from the database.
        this.isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // A nested call during printing takes the else branch and returns only the class and oid.
        if (!inToString) {
            inToString = true;
            // Five flags in the order persistent, transactional, detached, new, deleted. For
            // example, a freshly constructed unsaved object typically prints with persistent and
            // detached both F.
            char T = isPersistent() ? 'T' : 'F';
            char P = isTransactional() ? 'T' : 'F';
            char D = isDetached() ? 'T' : 'F';
            char N = isNew() ? 'T' : 'F';
            char Q = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(T);
            builder.append(P);
            builder.append(D);
            builder.append(N);
            builder.append(Q);

            // A deleted entity prints only its flags and a DELETED marker, and the guard is reset
            // before returning.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            // getValue is called inside, so printing an entity-reference characteristic can
            // trigger a database lookup.
            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Appends fields to the caller's builder. toString ignores the returned string, and the
     * last-modified fields are not printed.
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
        
        
        
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        
        
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        
        
        
        return builder.toString();
    }

    
    @Override
    public Persistent getReferencedEntity() {

        // Obtains the raw stored text, bypassing name resolution.
        String oid = this.getReferencedEntityOID();
        if (oid != null) {
            // The same two-part check as getValue, so this returns null for a null value or one
            // containing a second hyphen.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2)
                return null;
            PersistenceManager manager = new PersistenceManagerBean();
            // Returns whatever the lookup finds, including null when no object has that id.
            return (Persistent) manager.getObjectById(oid);
        }
        return null;
    }

    
    public String getReferencedEntityOID() {

        // Turns resolution off around getValue so the raw stored id comes back, then restores the
        // caller's setting.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;

    }

    
    public TimePeriod getValidFor() {
        // Built lazily from the current dates, with this entity re-registered as listener on every
        // call. It is built again when the dates have changed since.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);

        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets validFor
     * 
     * @param validFor
     *            TimePeriod
     */
    public void setValidFor(TimePeriod validFor) {
        // This entity is registered as the period's listener before the dates are copied from it.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }

        // Copies the period into the date columns. A null period clears startDate and moves a
        // non-max endDate to the max date.
        synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        // A null endDate is left null on this path; populateTimeBound or the write events fill it
        // with the max date later.
        if (validFor == null) {
            if (getStartDate() != null)
                setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            // Set the start date.
            if (validForStartDate == null) {
                if (getStartDate() != null)
                    setStartDate(null);
            } else {
                // Compared with equals, so a period holding the same instant does not trigger the
                // setter and its range check.
                if (!validForStartDate.equals(getStartDate()))
                    setStartDate(validForStartDate);
            }

            // Set the end date.
            if (validForEndDate == null) {
                // An open-ended period is stored as the max date rather than null. For example, a
                // period with a null end on an entity whose endDate is a real date moves that
                // endDate to the max date.
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            } else {
                if (!validForEndDate.equals(getEndDate()))
                    setEndDate(validForEndDate);
            }
        }
    }

    

    /**
     * populate TimeBound fields for objects inserts/updates
     */
    protected void populateTimeBound() {
        // A null end date means open-ended and is stored as the max date.
        if (getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

    /**
     * This method resets all values of trackable fields, that is it resets CreatedBy, CreatedDate, LastModifiedBy,
     * LastModifiedDate
     */
    public void resetTrackable() {
        // Writes the fields directly, skipping the date range checks. The next populateTrackable
        // or write event stamps new values.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Method to populate trackable fields for object inserts/updates.
     */
    protected void populateTrackable() {
        // The created date is set only while it is still null, so it survives later updates.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // Same rule as in aboutToInsert: now replaces the date only when none is set yet, or when
        // an existing entity is not new and is dirty.
        Date newLastModifiedDate = new Date();
        // Test to see if we had the time to set lastModifiedDate. 
        if(getLastModifiedDate()!= null) {
            // If we had some time to set modified date.
            if(this.isNew()){
                // we are a new instance.
                newLastModifiedDate = null;
            } else {
               if(!this.isDirty()) { 
                  // we are not dirty.
                  newLastModifiedDate = null;
               }
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
