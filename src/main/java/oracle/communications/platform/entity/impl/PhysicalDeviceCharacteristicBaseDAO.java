/*
 * Maps one characteristic (name, value, label) of a physical device to a row of the
 * PHYSICALDEVICE_CHAR table, together with its validity dates, admin and object states, activity
 * and audit fields. Two sets of lifecycle hooks fill in defaults before rows are written: the JPA
 * callbacks and the EclipseLink DescriptorEvent methods. They default the end date to the max
 * date, stamp the created and modified user and date, and set the initial state. The transient
 * isTransient and useWrapper flags are shared by these hooks, getVersions and the state queries.
 * getValue can resolve a stored OID into the referenced entity's name when the characteristic
 * specification marks the value as an entity reference. setCharOwner and setVersions keep both
 * sides of their relationships in step.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristicVersion;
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
 * Abstract root of a single-table hierarchy; the ENTITYCLASS discriminator column tells subclasses
 * apart, and PomsCustomizer and JpaEntityLifeCycleEventListener hook into the provider.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceCharacteristicBase")
@Table(name = "PHYSICALDEVICE_CHAR")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PhysicalDeviceCharacteristicBaseDAO extends PersistentImpl implements PhysicalDeviceCharacteristic
{
    /**
     * Cache for getOid; once built it is not recomputed, even if entityId changes later.
     */
    @Transient
    protected String oid = null;
    /**
     * Not persisted; created lazily by the three extended-attribute accessors and replaced
     * wholesale on the target by copyTo.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * Identity-generated key; 0 means not yet assigned, so getOid returns null and isEntityIdValid
     * returns false.
     */
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen") protected long entityId;
    /**
     * Discriminator value; postLoad and aboutToInsert set it to "PhysicalDeviceCharacteristicDAO"
     * when it is missing.
     */
    protected String entityClass;
    /**
     * Optimistic-lock counter; isTransient treats a detached object whose version is still 0 as
     * never written.
     */
    @Version protected int entityVersion;
    
    
    /**
     * Defaults to the construction time.
     */
    @Temporal (TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * Stays null only until populateAttributes runs in the constructor, which sets it to
     * Utils.getMaxDate().
     */
    @Temporal (TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    
    
    private String name;
    private String value;
    private String label;
    
    /**
     * When true, getValue skips entity-reference resolution and returns the stored string as is.
     */
    @Transient
    private boolean isReturnOID;
    
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    
    /**
     * New characteristics start with activity CREATE.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50) private Activity activity = Activity.CREATE;
    
    @Temporal (TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    private String lastModifiedUser;
    @Temporal (TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    private String createdUser;
    
     /**
      * Static, so the flag is shared by every instance in the JVM.
      */
     private static boolean keepHistory = true;
    
    /**
     * Static, shared by every instance; read and written only through getVisibility and
     * setVisibility.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalDeviceCharacteristicVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<PhysicalDeviceCharacteristicVersion> versions;   
    /**
     * Cached PomsHashSet that getVersions wraps around a raw versions collection that is not
     * itself a PomsHashSet.
     */
    @Transient
    private PomsHashSet<PhysicalDeviceCharacteristicVersion> versionsWrapper = null;
    
    
    /**
     * Derived view of startDate and endDate; getValidFor rebuilds it whenever the two dates
     * change.
     */
    @Transient
    private TimePeriod validFor;
    
    /**
     * Owning device, fetched lazily through the CHAROWNER column; setCharOwner keeps the owner's
     * characteristics collection in step.
     */
    @ManyToOne(targetEntity = PhysicalDeviceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER") 
    private PhysicalDeviceBaseDAO charOwner;
            
    /**
     * Specification describing this characteristic; getValue reads its entity-reference flag.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION") 
    private CharacteristicSpecificationDAO characteristicSpecification;
    
    /**
     * True for objects built with new; postLoad, postBuild, postMerge, postRefresh and the
     * pre-persist, pre-update and pre-remove callbacks clear it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * Cleared by the prePersist, aboutToUpdate and preDelete descriptor events and set again
     * afterwards, so getVersions hands out the raw collection while the provider writes.
     */
    @Transient
    protected boolean useWrapper = true;
  
    /**
     * Delegates to isDirty.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
  
    /**
     * Detached objects always report false; otherwise the dirty check is delegated to
     * PersistentBaseImpl.
     */
    public boolean isDirty(String fieldName) {
        if(isDetached())
            return false;
            
        return PersistentBaseImpl.isDirty(this, fieldName);
    }
  
    /**
     * Does nothing.
     */
    @Deprecated
    public void unpopulate(String fieldName) {}
    
    
    /**
     * Fills the defaults at construction: endDate becomes the max date, and createdDate and
     * lastModifiedDate both become now because lastModifiedDate is still null.
     */
    public PhysicalDeviceCharacteristicBaseDAO() {
        populateAttributes();
    }
    
    /**
     * Two instances are equal when both have an OID and the OID strings match, for example both
     * "pkg.Foo-42"; if either OID is null the comparison falls back to super.equals, and objects
     * of other types are never equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof PhysicalDeviceCharacteristicBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ( getOid() != null && persistent.getOid() != null )
                return getOid().toString().equals(persistent.getOid().toString());
            else
                return super.equals(obj);
        }
        return false;
    }
    
    /**
     * Returns 0 while getOid is null, so objects without an id all share one bucket; once an OID
     * exists its string hash is used.
     */
    public int hashCode() {
        if ( getOid() == null )
            return 0;
        else
            return getOid().hashCode();
        
    }
     
    /**
     * The business key is the characteristic name alone.
     */
    private static final String[] keyFieldNames = new String[]{"name"};
    
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    
    public abstract Object clone();
    
    
    /**
     * Copies every field, not just the dirty ones.
     */
    public void copyTo(PhysicalDeviceCharacteristicBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Returns without copying when obj is null, or when dirtyFieldOnly is set and nothing is
     * dirty. In dirty-only mode each column is copied only when its name is in the dirty set.
     * Dates are cloned, while strings and enums are assigned by reference.
     */
    public void copyTo(PhysicalDeviceCharacteristicBaseDAO obj, boolean dirtyFieldOnly) 
    {
        if (obj == null)
            return;
            
       if(dirtyFieldOnly && !this.isDirty())
            return;
        
        Set<String> dirtySet = null;
        
        // Used only as a lookup of dirty attribute names.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly)
        {
            dirtySet = PersistentBaseImpl.getDirtyAttributeNames(this);
            for(String dirtyAttribute: dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Runs in both modes; setValidFor on the target calls synchronizeDates, so the target's
        // start and end dates follow this object's dates even when they are not dirty.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone(): null);
        
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
            obj.setName(getName() != null ? getName() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
            obj.setValue(getValue() != null ? getValue() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
            obj.setLabel(getLabel() != null ? getLabel() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            obj.setAdminState(getAdminState());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            obj.setObjectState(getObjectState());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            obj.setActivity(getActivity());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
       
        // Always replaces the target's extended attributes; the values are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }
    
    /**
     * Copies all column values unconditionally, without validFor, extended attributes or
     * relationships; target must be a PhysicalDeviceCharacteristicBaseDAO or the cast throws
     * ClassCastException.
     */
    public void copyPrimitiveTypesTo(PhysicalDeviceCharacteristic target) {
        if (target == null)
            return;
        PhysicalDeviceCharacteristicBaseDAO obj = (PhysicalDeviceCharacteristicBaseDAO)target;
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone():null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone():null);
        obj.setName(getName() != null ? getName(): null);
        obj.setValue(getValue() != null ? getValue(): null);
        obj.setLabel(getLabel() != null ? getLabel(): null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone():null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser(): null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone():null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser(): null);
        
      
    }
    
    /**
     * Does nothing; copyTo and copyPrimitiveTypesTo also leave relationships untouched.
     */
    public void copyFKRelationsTo(PhysicalDeviceCharacteristic target) {  
        
    }
    
    /**
     * Reports the public interface type, not the concrete DAO class.
     */
    public Class getEntityType() { return PhysicalDeviceCharacteristic.class; }
    
    /**
     * Example: "name" becomes "FIELD_NAME_name".
     */
    protected String getFieldName(String fieldName) {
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
     * Returns the live map, creating an empty one on first use, so changes made by callers are
     * kept.
     */
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }
    
    /**
     * Unchecked cast to the caller's expected type; a key that is absent yields null.
     */
    public <T>T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T)this.extendedAttributes.get(name);
    }

    /**
     * Returns the previous value for the key, or null.
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes.put(name, value);
    }

    /**
     * Get the Start Date.
     *
     * @return Start Date.
     */
    public Date getStartDate()
    {   
        return startDate;
    }

    /**
     * Set the Start Date.
     *
     * @param startDate The Date to set.
     */
    public void setStartDate(Date startDate)
    {
        // Out-of-range dates are only logged as fatal; the value is stored regardless.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

        
        this.startDate = startDate;
    }


    /**
     * Get the End Date.
     *
     * @return End Date.
     */
    public Date getEndDate()
    {   
        return endDate;
    }

    /**
     * Set the End Date.
     *
     * @param endDate The Date to set.
     */
    public void setEndDate(Date endDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }

        
        this.endDate = endDate;
    }



    /**
     * Getter mathod for the name attribute
     * @return String - name
     **/
    public String getName() {
        return name;
    }
    
    /**
     * Setter mathod for the name attribute
     * @param newVal - String 
     **/
    public void setName(String newVal) {
        name = newVal;
    }

    /**
     * Getter mathod for the value attribute
     * @return String - value
     **/
    public String getValue() {
        
        // Resolution happens only when the OID flag is off, the stored value is non-blank, and the
        // specification marks the value as an entity reference.
        if(isReturnOID == false && value != null && value.trim().length() != 0)
        {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
        
            if(charSpec != null && charSpec.getIsEntityReference())
            {
                // OIDs have the form className-entityId, so a value such as "a-b-c" that splits
                // into other than two parts yields null.
                String[] separatedValues = value.split("-");
                if (separatedValues.length != 2)
                    return null;
                
                // Each call builds a new PersistenceManagerBean and looks the entity up, so
                // reading the value can hit the database.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null)
                    return null;
                
                // A RootEntity yields its trimmed-non-blank name, else its display info; any other
                // Persistent type falls through to the raw value.
                if( persistent instanceof RootEntity)
                {
                    RootEntity rootEntity = (RootEntity)persistent;
                    if(rootEntity.getName()!= null && !rootEntity.getName().trim().equals(""))
                        return rootEntity.getName();
                    else
                        return rootEntity.getDisplayInfo();
                }      
            }
        }
        return value;
    }


    /**
     * Setter mathod for the value attribute
     * @param newVal - String 
     **/
    public void setValue(String newVal) {
        value = newVal;
    }

    /**
     * Getter mathod for the label attribute
     * @return String - label
     **/
    public String getLabel() {
        return label;
    }
    
    /**
     * Setter mathod for the label attribute
     * @param newVal - String 
     **/
    public void setLabel(String newVal) {
        label = newVal;
    }

    /**
     * getReferencedEntityOID sets this flag temporarily so that getValue returns the raw OID.
     */
    public boolean getIsReturnOID()
    {
       return isReturnOID;
    }
    
    public void setIsReturnOID(boolean isReturnOID)
    {
        this.isReturnOID = isReturnOID;
    }


    /**
     * Getter mathod for the adminState attribute
     * @return InventoryState - adminState
     **/
    public InventoryState getAdminState() {
        return adminState;
    }
    
    /**
     * Setter mathod for the adminState attribute
     * @param newVal - InventoryState 
     **/
    public void setAdminState(InventoryState newVal) {
        adminState = newVal;
    }

    /**
     * Getter mathod for the objectState attribute
     * @return ObjectState - objectState
     **/
    public ObjectState getObjectState() {
        return objectState;
    }
    
    /**
     * Setter mathod for the objectState attribute
     * @param newVal - ObjectState 
     **/
    public void setObjectState(ObjectState newVal) {
        objectState = newVal;
    }

    /**
     * Getter mathod for the activity attribute
     * @return Activity - activity
     **/
    public Activity getActivity() {
        return activity;
    }
    
    /**
     * Setter mathod for the activity attribute
     * @param newVal - Activity 
     **/
    public void setActivity(Activity newVal) {
        activity = newVal;
    }

    /**
     * Getter mathod for the lastModifiedDate attribute
     * @return Date - lastModifiedDate
     **/
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    
    /**
     * Setter mathod for the lastModifiedDate attribute
     * @param newVal - Date 
     **/
    public void setLastModifiedDate(Date newVal) {
        Date maxDate = Utils.getMaxDate();
        if (newVal != null && newVal.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
        if (newVal != null && newVal.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

        
        lastModifiedDate = newVal;
    }

    /**
     * Getter mathod for the lastModifiedUser attribute
     * @return String - lastModifiedUser
     **/
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }
    
    /**
     * Setter mathod for the lastModifiedUser attribute
     * @param newVal - String 
     **/
    public void setLastModifiedUser(String newVal) {
        lastModifiedUser = newVal;
    }

    /**
     * Getter mathod for the createdDate attribute
     * @return Date - createdDate
     **/
    public Date getCreatedDate() {
        return createdDate;
    }
    
    /**
     * Setter mathod for the createdDate attribute
     * @param newVal - Date 
     **/
    public void setCreatedDate(Date newVal) {
        Date maxDate = Utils.getMaxDate();
        if (newVal != null && newVal.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
        if (newVal != null && newVal.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }

        
        createdDate = newVal;
    }

    /**
     * Getter mathod for the createdUser attribute
     * @return String - createdUser
     **/
    public String getCreatedUser() {
        return createdUser;
    }
    
    /**
     * Setter mathod for the createdUser attribute
     * @param newVal - String 
     **/
    public void setCreatedUser(String newVal) {
        createdUser = newVal;
    }







    /**
     * Getter mathod for the charOwner attribute
     * @return PhysicalDevice - charOwner
     **/
    public PhysicalDevice getCharOwner() {
        return charOwner;
    }
    
    /**
     * Setter mathod for the charOwner attribute
     * @param newVal - PhysicalDevice 
     **/
    public void setCharOwner(PhysicalDevice newVal) {
        setCharOwner(newVal, true);
    }
    /**
     * With updateCollection true this also removes the characteristic from the old owner's
     * collection and adds it to the new owner's, skipping owners that are deleted or have a null
     * collection. With false only the field changes. When the owner is unchanged, the method
     * re-adds this object if the owner's collection lacks it.
     */
    public void setCharOwner(PhysicalDevice charOwnerx, boolean updateCollection) {
        
        PhysicalDeviceBaseDAO charOwner = (PhysicalDeviceBaseDAO) charOwnerx;
        if( charOwner != this.charOwner ) {
            if(updateCollection && this.charOwner != null && (!this.charOwner.isDeleted()) && this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }
            this.charOwner = charOwner;
            if((updateCollection) && charOwner != null && (!charOwner.isDeleted()) &&charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        }
        else {
            if( charOwner != null && (updateCollection) && this.charOwner.getCharacteristics() != null && (!this.charOwner.getCharacteristics().contains(this))) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }
    
    /**
     * Getter mathod for the characteristicSpecification attribute
     * @return CharacteristicSpecification - characteristicSpecification
     **/
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }
    
    /**
     * Setter mathod for the characteristicSpecification attribute
     * @param newVal - CharacteristicSpecification 
     **/
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
        // Casts to CharacteristicSpecificationDAO. Inside an active transaction, when this
        // characteristic is persistent and the specification is transient and not deleted, the
        // specification is persisted before it is linked.
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;
        if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted()
                && isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }



    /**
     * Built once and cached; for example class pkg.Foo with entityId 42 gives "pkg.Foo-42". While
     * the id is 0 and nothing is cached, the result is null.
     */
    public String getOid() { 
        if (oid != null) return oid;
        if (entityId == 0 ) return null;
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }
    public long getEntityId() { 
        return entityId;
    }
    public void setEntityId(long entityId) { 
        this.entityId = entityId;
    }
    /**
     * Boxes entityId as a Long.
     */
    public Object getPrimaryKey() { 
        return entityId;
    }
    /**
     * Ignores null and any non-Long key.
     */
    public void setPrimaryKey(Object pk) { 
        if (pk != null && pk instanceof Long) {
            entityId = ((Long)pk).longValue();
        }
    }
    
    public String getEntityClass() {
        return entityClass;
    }
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    /**
     * True only once the provider has assigned a positive id.
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }
    
    /**
     * Marks loaded rows as managed and restores wrapping for getVersions.
     */
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("PhysicalDeviceCharacteristicDAO");
        }
        
        this.useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Clears isTransient first, because both setters check isDetached and isPersistent. Nulling
     * the owner removes this object from the owner's characteristics collection.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setCharOwner((PhysicalDevice)null);
        setCharacteristicSpecification((CharacteristicSpecification)null);
    }
    
    /**
     * Clears the transient flag and reapplies the end-date and audit defaults before the insert.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }
    
    /**
     * Clears the transient flag and reapplies the same defaults before an update.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }  
    
    /**
     * The end date goes first, then the audit fields.
     */
    protected void populateAttributes() {
         this.populateTimeBound();
         this.populateTrackable();
    }
    
    /**
     * An object counts as transient if the flag is still set, or if it is detached and its version
     * is still 0.
     */
    public boolean isTransient() {
        if ( this.isTransient ) {
            return true;
        }
        else {
            if ( isDetached() && entityVersion == 0 ) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Persistent means neither transient nor detached.
     */
    public boolean isPersistent() {
        if ( ! isTransient() && ! isDetached()) {
            return true;
        }
        return false;
    }
    
    /**
     * Objects still flagged transient return false without consulting the EntityManager; otherwise
     * JpaEntityHelper decides.
     */
    public boolean isDetached() {
        if ( isTransient ) return false;
        final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    /**
     * EclipseLink descriptor event; this turns off version-set wrapping while the insert is
     * prepared.
     */
    public void prePersist(final DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    /**
     * Runs after the row has been built, so each value changed here is pushed into the row with
     * updateAttributeWithObject. Uses the inventory api Utils class for the max date, not the
     * platform Utils used elsewhere.
     */
    public void aboutToInsert(final DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PhysicalDeviceCharacteristicDAO");
        }
        this.entityClass = "PhysicalDeviceCharacteristicDAO";
        
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
    
        // Without a user environment, the created and last-modified users are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
    
        // An existing lastModifiedDate is kept when the object is new or not dirty; a null one is
        // always set to now.
        if (getLastModifiedDate() != null) {
            if ( this.isNew()) {
                newLastModifiedDate = null;
            }
            else if ( ! this.isDirty() ) {
                newLastModifiedDate = null;
            }
        }
        
        if ( newLastModifiedDate != null ) {
            setLastModifiedDate(newLastModifiedDate);
    
        }
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null ) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null ) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null ) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        
        // Objects with no object state are moved through the CREATE transition, and the resulting
        // objectState and adminState are written into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
        
    }
    
    /**
     * Turns version-set wrapping back on once the insert is done.
     */
    public void postInsert(final DescriptorEvent event) {
        this.useWrapper = true;
    }
    
    /**
     * Applies the same end-date and audit defaults as aboutToInsert but does not touch the event
     * row.
     */
    public void preUpdate(final DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
    
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
    
        if (getLastModifiedDate() != null) {
            if ( this.isNew()) {
                newLastModifiedDate = null;
            }
            else if ( ! this.isDirty() ) {
                newLastModifiedDate = null;
            }
        }
        
        if ( newLastModifiedDate != null ) {
            setLastModifiedDate(newLastModifiedDate);
    
        }
    }
    
    /**
     * Turns off version-set wrapping while the update row is built.
     */
    public void aboutToUpdate(final DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    /**
     * Turns version-set wrapping back on once the update is done.
     */
    public void postUpdate(final DescriptorEvent event) {
        this.useWrapper = true;
    }
    
    /**
     * Turns off version-set wrapping while the delete runs.
     */
    public void preDelete(final DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    /**
     * A deleted object is treated as transient again.
     */
    public void postDelete(final DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = true;
    }
    
    /**
     * Merged, built and refreshed objects all become managed and wrap their versions again.
     */
    public void postMerge(final DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }
    
    public void postBuild(final DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }
    
    public void postRefresh(final DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Re-entrancy guard for toString; a nested call returns only the class name and OID.
     */
    @Transient
    private boolean inToString = false;
    
    /**
     * The five flag letters are persistent, transactional, detached, new and deleted; for example
     * "TFFFF" is persistent only. A deleted object prints only its header and DELETED.
     */
    public String toString() {
        if (!inToString) {
            inToString = true;
            char p = isPersistent() ? 'T':'F';
            char t = isTransactional() ? 'T':'F';
            char d = isDetached() ? 'T':'F';
            char n = isNew() ? 'T':'F';
            char dd = isDeleted() ? 'T':'F';
            StringBuilder builder = new StringBuilder();
            builder.append("["); builder.append(" "); builder.append(getClass().getSimpleName());
            builder.append(" oid="); builder.append(getOid());
            builder.append(" !PTDND!="); builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
            if (isDeleted()) {
                builder.append(" DELETED "); builder.append("]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

                        
            getToString(builder);
            
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    
    /**
     * value is printed through getValue, so printing an entity-reference characteristic may look
     * up the referenced entity.
     */
    protected String getToString(StringBuilder builder) {
        
        builder.append(" startDate=");builder.append(getStartDate());
        builder.append(" endDate=");builder.append(getEndDate());
        builder.append(" name=");builder.append(getName());
        builder.append(" value=");builder.append(getValue());
        builder.append(" label=");builder.append(getLabel());
                        
        builder.append(" adminState=");builder.append(getAdminState());
        builder.append(" objectState=");builder.append(getObjectState());
        builder.append(" activity=");builder.append(getActivity());
        
            builder.append(" createdDate=");builder.append(getCreatedDate());
                                builder.append(" createdUser=");builder.append(getCreatedUser());

            
       
        return builder.toString();
    } 

   

 /**
  * Uses the raw stored OID, not the resolved name; returns null when there is no value, when the
  * value does not split into exactly two parts on "-", or when the lookup finds nothing.
  */
 public Persistent getReferencedEntity() 
    {
        String oid = this.getReferencedEntityOID();
        if(oid != null)
        {
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2)
                return null;
            
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        }
        return null;
    }
    /**
     * Switches on the raw-value mode only for one getValue call, then restores the caller's
     * previous setting.
     */
    public String getReferencedEntityOID()
    {
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = this.getValue();
        setIsReturnOID(oldValue);
        return oid;
    } 

 /**
  * Admin states are restricted to InventoryState.
  */
 public Class getAdminStateEnumType(){ return InventoryState.class; }
public boolean getAdminStateRestricted(){ return true; }

/**
 * Any AdminStateEnum that is not an InventoryState throws ClassCastException.
 */
public void setAdminState(AdminStateEnum adminStateEnum){ setAdminState((InventoryState) adminStateEnum); }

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

/**
 * Creates an empty PomsHashSet on first access. When wrapping is on and the stored collection is
 * not a PomsHashSet, a cached wrapper is returned instead; the wrapper is repointed at the current
 * collection whenever that collection has changed.
 */
public Set<PhysicalDeviceCharacteristicVersion> getVersions() {
    if (versions == null) {
        versions = new PomsHashSet<PhysicalDeviceCharacteristicVersion>(
                    null
                    ,this
                     ,"versions"
                    
                     ,PhysicalDeviceCharacteristic.class
                    ,PhysicalDeviceCharacteristicVersionDAO.class
                     ,"masterVersion",false,true
                );
    }
  
    if (this.useWrapper && !(versions instanceof PomsHashSet)) {
        if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet<PhysicalDeviceCharacteristicVersion>(
                    versions
                    ,this
                     ,"versions"
                    
                     ,PhysicalDeviceCharacteristic.class
                    ,PhysicalDeviceCharacteristicVersionDAO.class
                     ,"masterVersion",false,true
                );
        }
        else {
            // The field may have been replaced since the wrapper was built, for example on reload,
            // so the wrapper is kept pointing at the current collection.
            if (this.versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(this.versions);
            }
        }
        return versionsWrapper;
    }
    return this.versions;
}
/**
 * Passing the current set changes nothing. Otherwise the existing versions are cleared, and each
 * new element is attached only by calling setMasterVersion(this); nothing here adds elements to
 * the set directly.
 */
public void setVersions(HashSet<PhysicalDeviceCharacteristicVersion> versions) {
    Set<PhysicalDeviceCharacteristicVersion> current = getVersions();
    if (current != versions) {
        if (current != null)
        {
            current.clear();
        }

        if (versions != null)
        {
                // Iterates over a copy, so changes made to the argument during setMasterVersion do
                // not disturb the loop.
                for (PhysicalDeviceCharacteristicVersion element : new ArrayList<PhysicalDeviceCharacteristicVersion>(versions))
                {
                    ((PhysicalDeviceCharacteristicVersionDAO) element).setMasterVersion(this);
                }
        }
    }
}

public PhysicalDeviceCharacteristicVersionDAO makeVersionObject(){
    return new PhysicalDeviceCharacteristicVersionDAO();
}

    
    /**
     * Clears both relationships.
     */
    public void clearRelationships(){
        clearRelationships(true);
    }
    
    /**
     * Goes through the setters, so the old owner's characteristics collection drops this object as
     * well.
     */
    public void clearRelationships(boolean clearRelsForSuperClass){
                        
                setCharOwner((PhysicalDevice)null);
                setCharacteristicSpecification((CharacteristicSpecification)null);
                
    }
    
     /**
      * Returns the cached period when it already holds the current dates, resetting its listener
      * to this object; otherwise builds a new one from startDate and endDate.
      */
     public TimePeriod getValidFor()
    {
        if ( validFor == null || !validFor.hasDates(getStartDate(),getEndDate()) )
        {
            validFor = new TimePeriod(getStartDate(),getEndDate(), this);
        }
        else
        {
            validFor.setListener(this);
        }

        return validFor;
    }
     /**
      * Replacing the period immediately rewrites startDate and endDate to match it.
      */
     public void setValidFor(TimePeriod validFor)
    {
        this.validFor = validFor;
        if ( validFor != null) validFor.setListener(this);
        synchronizeDates();
    }
   /**
    * A null period or null start clears startDate, and a null period or null end sets endDate to
    * the max date; otherwise the period's dates are copied. Each setter is called only when the
    * value actually differs.
    */
   private void synchronizeDates()
    {
        Date maxDate = Utils.getMaxDate();

        if (validFor == null)
        {
            if (getStartDate() != null)
            {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate))
            {
                setEndDate(maxDate);
            }
        } 
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null)
            {
                if (getStartDate() != null)
                {
                    setStartDate(null);
                }
            } 
            else if (!validForStartDate.equals(getStartDate()))
            {
                setStartDate(validForStartDate);
            }

            if (validForEndDate == null)
            {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                {
                    setEndDate(maxDate);
                }
            } 
            else if (!validForEndDate.equals(getEndDate()))
            {
                setEndDate(validForEndDate);
            }
        }

    }
    /**
     * Objects with no end date are treated as open-ended by storing the max date.
     */
    protected void populateTimeBound()
    {
        
        if (getEndDate() == null)
        {
            this.setEndDate(Utils.getMaxDate());
        }
        
    }
    
    
    /**
     * Clears all four audit fields so the next populateTrackable or write hook fills them in
     * again.
     */
    public void resetTrackable()
    {       
        this.createdUser = null; 
        this.createdDate = null; 
        this.lastModifiedUser = null; 
        this.lastModifiedDate = null;    
        
    }
    /**
     * createdDate is set to now only when missing. lastModifiedDate is set to now when missing, or
     * when it exists, the object is not new and it is dirty; otherwise the existing value is kept.
     */
    protected void populateTrackable()
    {
        if (getCreatedDate() == null)
        {
            setCreatedDate(new Date());
        }        
        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            } 
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            
            setLastModifiedDate(newLastModifiedDate);
        }

    }

  
}
