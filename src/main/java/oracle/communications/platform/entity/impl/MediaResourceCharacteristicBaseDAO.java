package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.MediaResourceCharacteristic;
import oracle.communications.inventory.api.entity.MediaResourceCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Base entity for media resource characteristics, mapped to the <b>MEDIARESOURCE_CHAR</b> table.
 * 
 */
@InstantiationCopyPolicy
@Entity (name="MediaResourceCharacteristicBase")
@Table (name="MEDIARESOURCE_CHAR")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING,length=255)
@EntityListeners(value={oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
public abstract class MediaResourceCharacteristicBaseDAO extends oracle.communications.platform.persistence.impl.PersistentImpl
implements oracle.communications.inventory.api.entity.MediaResourceCharacteristic {

    /**
     * This field is the oid of the entity a combination of the fully-qualified class name and the primary key
     * of the entity corresponding to the current data stored in this entity.
     */
    @Transient
    protected String oid = null;

    /**
     * Additional, non-persistent attributes attached to this entity.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;


    /** Primary key.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
    protected long entityId;

    /**
     * This column stores the class name of the entity (or of the calculated instance), corresponding to the 
     * current data stored in this entity and is used primarily as the discriminator column
     * when there are entities that inherit from this entity. It coincides with the ENTITYCLASS
     * discriminator column.
     */
    protected java.lang.String entityClass;


    /**
     * This field maintains the current version of optimistic locks contained in this entity.
     */
    @Version
    protected int entityVersion;

    /* Persistent attributes */

    /** 
     * StartDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    /** 
     * EndDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    /** 
     * Name attribute.
     */
    private java.lang.String name;

    /** 
     * Value attribute.
     */
    private java.lang.String value;

    /** 
     * Label attribute.
     */
    private java.lang.String label;

    /**
     *  Determines if the original value or the entity reference will be returned.
     */
    @Transient
    private boolean isReturnOID;

 
    /** 
     * AdminState attribute.
     */
    @Enumerated(value=javax.persistence.EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;

    /** 
     * ObjectState attribute.
     */
    @Enumerated(value=javax.persistence.EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;


    /** 
     * Activity attribute.
     */
    @Enumerated(value=javax.persistence.EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    /**
     *  The date when the server last updated this entity when synchronized
     *  with the database.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    /**
     *  The login name of the user who last modified this entity when
     *  synchronized with the database.
     */
    private java.lang.String lastModifiedUser;

    /**
     *  The date when the server created this entity when synchronized with the
     *  database for the first time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    /**
     *  The login name of the user who created this entity when synchronized
     *  with the database for the first time.
     */
    private java.lang.String createdUser;

    /**
     * Determines whether or not a history instance of the entity is recorded
     */
    private static boolean keepHistory = true;

    /** 
     * Visibility level for CRUD operations on this entity.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
 

   /* Versioned roles */

    /**
     * Inverse master side to child collection
     */
    @OneToMany ( cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=MediaResourceCharacteristicVersionDAO.class, mappedBy="masterVersion" )
    @PrivateOwned
    protected java.util.Set<MediaResourceCharacteristicVersion> versions;

    /**
     * Versions
     * Wrapped Set of versions which when changed notifies this object.
     * The original versions collection just holds all versions.
     */
    @Transient
    private oracle.communications.platform.persistence.impl.PomsHashSet<oracle.communications.inventory.api.entity.MediaResourceCharacteristicVersion> versionsWrapper = null;

    /**
     * Temporal information about the validity period of the entity.
     */
    @Transient
    private oracle.communications.inventory.api.TimePeriod validFor;

    /* Non-versioned roles */

    /**
     * CharOwner
     */
    @ManyToOne(targetEntity=MediaResourceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="CHAROWNER")
    private oracle.communications.platform.entity.impl.MediaResourceBaseDAO charOwner;

    /**
     * CharacteristicSpecification
     */

    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private oracle.communications.platform.entity.impl.CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * Determines whether or not this instance has been persisted to the database yet.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Determines whether this instance delegates to the OneToX collection wrappers.
     */
    @Transient
    protected boolean useWrapper = true;


  /**
   * Indicates whether the given field has been modified.
   *
   * @deprecated Use the {@link #isDirty(String)} instead.
   * 
   * @param fieldName of the field to be checked for population
   * @return Whether the field was populated or not.
   */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
      return isDirty(fieldName);
  }

  /**
   * Indicates whether this entity has been modified, either setters calls,
   * during the lifetime of this entity.
   *
   * @param fieldName name of the field
   * @return Whether the field has been dirtied
   */
  public boolean isDirty(String fieldName)
  {
    // A detached entity always reports its fields as not dirty.
    if (isDetached())
    {
      return false;
    }
    return isDirty(this, fieldName);
  }


  /**
   * Does nothing.
   *
   * @param fieldName of the field
   * @deprecated Does nothing.
   */
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }

    /** constructors for MediaResourceCharacteristicDAO */
    public MediaResourceCharacteristicBaseDAO() {
        super();
        // Every new instance starts with an end date of the max date and created and last modified
        // dates of now. The field initializer also gives it a start date of now.
        populateAttributes();
    }

    /**
     * OIDs are equal if they are equal for all keys.
     * 
     * @param obj The object compared with this oid for equality
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances of this hierarchy that both have oids are equal when the oid strings
        // match. The oid carries the runtime class name, so instances of different subclasses with
        // the same id are not equal.
        if (obj instanceof MediaResourceCharacteristicBaseDAO) {
            oracle.communications.platform.persistence.Persistent persistent = (oracle.communications.platform.persistence.Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            } else {
                // When either side has no oid yet, equality falls back to the superclass equals.
                return super.equals(obj); // use identity
            }
        } else {
            return false;
        }
    }

    /**
     * The hashcode of the OID.
     * 
     * @return hash code of the object identifier, or {@code 0} if the identity is not set.
     */
    @Override
    public int hashCode() {
        // The hash is 0 until an entity id is assigned, and the oid hash afterwards. So the hash
        // of a new entity changes when it first gets an id.
        if (null == this.getOid())
        {
            return 0;
        }
        return this.getOid().hashCode();
    }

    /**
     * Key fields used to build the business identifier of a MediaResourceCharacteristic.
     */
    private static final String[] keyFieldNames = new String[]{"name"};

    @Override
    public Identifier makeIdentifier() {
        // The business identifier is keyed on the name field alone.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * 
     * @return the cloned MediaResourceCharacteristicDAO object
     */
    @Override
    public abstract Object clone();

    /**
     * Copy the field values from this object to the obj object.
     * 
     * @param obj The target MediaResourceCharacteristicDAO object where the values will be copied to.
     */
    @SuppressWarnings("all")
    public void copyTo (MediaResourceCharacteristicBaseDAO obj) {
        this.copyTo(obj, false);
    }

    @SuppressWarnings("all")
    public void copyTo (MediaResourceCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        if(obj == null)
            return;
        // In dirty-only mode, an unchanged source copies nothing at all, not even validFor or the
        // extended attributes.
        if(dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // dirtyMap is only a lookup of dirty attribute names. It stays empty when every field is
        // copied.
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied in both modes. setValidFor aligns the target's start and end dates
        // with the period, so those dates follow the copied period even when they are not dirty.
        obj.setValidFor(this.getValidFor()!=null ? (oracle.communications.inventory.api.TimePeriod) this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate()!=null ? (java.util.Date) this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate()!=null ? (java.util.Date) this.getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(this.getName()!=null ? this.getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
            obj.setValue(this.getValue()!=null ? this.getValue() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
            obj.setLabel(this.getLabel()!=null ? this.getLabel() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(this.getLastModifiedDate()!=null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser()!=null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        // Extended attributes are replaced wholesale in both modes, so the target keeps none of
        // its own entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

        return;
    }

    /**
     * Copy primitive type values and transient type values from this
     * object to another MediaResourceCharacteristic object. This 
     * method silently succeeds if the argument is null. 
     * This is a convenience method to be called from polymorphic clone method.
     * @param target The target object that is being sent by derived class.
     */
    @SuppressWarnings("all")
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.MediaResourceCharacteristic target) {
        if (target == null) {
            return;
        }
        // The target must be a MediaResourceCharacteristicBaseDAO, or the cast throws
        // ClassCastException. Unlike copyTo, this copies neither validFor nor the extended
        // attributes.
        MediaResourceCharacteristicBaseDAO obj = (MediaResourceCharacteristicBaseDAO) target;

        obj.setStartDate(this.getStartDate()!=null ? (java.util.Date) this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate()!=null ? (java.util.Date) this.getEndDate().clone() : null);
        obj.setName(this.getName()!=null ? this.getName() : null);
        obj.setValue(this.getValue()!=null ? this.getValue() : null);
        obj.setLabel(this.getLabel()!=null ? this.getLabel() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
        obj.setLastModifiedDate(this.getLastModifiedDate()!=null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser()!=null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }    

    /**
     * Foreign key relations to copy to another MediaResourceCharacteristic
     * object. There are none at this level, so this method does nothing.
     * @param target The target object that is being sent by derived 
     * class.
     */
    @SuppressWarnings("all")
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.MediaResourceCharacteristic target) {

    }

    /**
     * Get the entity type, this method can be used by reflection to get entity type of this interface
     * 
     * @return the entity type resolved by this interface
     */
    @Override
    public java.lang.Class getEntityType() {
        return oracle.communications.inventory.api.entity.MediaResourceCharacteristic.class;
    }

    /**
     * This method is for query API.
     */
    protected String getFieldName(String fieldName) {
        // For example, "name" gives "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Get the current version of optimistic locks contained in this entity.
     * @return The optimistic lock version.
     */
    public int getEntityVersion() {
        return this.entityVersion;
    }

    /**
     * Set the version of optimistic locks contained in this entity.
     * 
     * @param entityVersion The entity version.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    /**
     * gets additional extended attributes stored as a Map. 
     * If not previously initialized, returns a new instance.
     * @return extended attributes.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * 
     * @param <T> type of the returned value
     * @param name name of the field
     * @return the value
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes =
            new HashMap<String, Object>();
        }
        // The cast is unchecked, so a type mismatch shows up as ClassCastException where the
        // caller uses the result. An unknown name gives null.
        return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null) {
            extendedAttributes =
            new HashMap<String, Object>();
        }
        // This returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    /**
     * 
     * @return the date when the entity is effective
     */
    public java.util.Date getStartDate() {
        return this.startDate;
    }

    /**
     * Set the startDate field. Logs a fatal message if the date is outside the supported range.
     * 
     * @param startDate The date you want the entity to be effective.
     */
    public void setStartDate(java.util.Date startDate) {
        // An out-of-range date is only logged as fatal and is still stored.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
        return;
    }

    /**
     * Get the endDate field.
     * @return the date when the entity expires
     */
    public java.util.Date getEndDate() {
        return this.endDate;
    }

    /**
     * Set the endDate field. Logs a fatal message if the date is outside the supported range.
     * 
     * @param endDate The endDate to set.
     */
    public void setEndDate(java.util.Date endDate) {
        // An out-of-range end date is only logged as fatal and is still stored.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
        return;
    }

    /**
     * Get the name field.
     * @return name
     */
    @Override
    public java.lang.String getName() {
        return this.name;
    }

    /**
     * Set the name field.
     */
    @Override
    public void setName(java.lang.String name) {
        this.name = name;
        return;
    }

    /**
     * Get the value field.
     * @return value
     */
    @Override
    public java.lang.String getValue() {
        // With isReturnOID false, a value whose specification marks it as an entity reference is
        // resolved to a readable name. With isReturnOID true, or for any other specification, the
        // stored string is returned unchanged.
        if (!isReturnOID) {
            // A null or blank value is returned as stored, without looking at the specification.
            if (value == null || value.trim().length() == 0) {
                return value;
            }
            oracle.communications.inventory.api.entity.CharacteristicSpecification charSpec = this.getCharacteristicSpecification();
            if (charSpec != null && charSpec.getIsEntityReference()) {
                //value should be an oid of the form <class>-<id>
                String[] separatedValues = value.split("-");
                // The stored reference is expected in the form getOid produces: class name, a dash
                // and the id. For example, "a.b.Foo-42" splits into exactly two parts. Any other
                // part count yields null, and no lookup is made.
                if (separatedValues.length != 2) {
                    return null; //invalid reference
                }
                // Each resolution goes through a new PersistenceManagerBean, so reading the value
                // can load an entity.
                PersistenceManager manager =new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null) {
                    return null;
                }

                // A RootEntity is shown by its name, or by its display info when the name is null
                // or blank. Any other referenced entity, or one not found, falls through to null
                // or the raw reference string as coded below.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity) persistent;
                    if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                        return rootEntity.getName();
                    }
                    return rootEntity.getDisplayInfo();
                }

            }

        }
        return this.value;
    }

    /**
     * Set the value field.
     */
    @Override
    public void setValue(java.lang.String value) {
        this.value = value;
        return;
    }

    /**
     * Get the label field.
     * @return label
     */
    @Override
    public java.lang.String getLabel() {
        return this.label;
    }

    /**
     * Set the label field.
     */
    @Override
    public void setLabel(java.lang.String label) {
        this.label = label;
        return;
    }

    /**
     * @return the isReturnOID
     */
    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * @param isReturnOID the isReturnOID to set
     */
    @Override
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    /**
     * Get the adminState field.
     * 
     * @return the InventoryState of this entity
     */
    @Override
    public oracle.communications.inventory.api.entity.InventoryState getAdminState() {
        return this.adminState;  
    }

    /**
     * Set the adminState field.
     */
    @Override
    public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState) {
        this.adminState = adminState;
        return;
    }

    /**
     * Get the objectState field.
     * 
     * @return the ObjectState of this entity
     */
    @Override
    public oracle.communications.inventory.api.ObjectState getObjectState() {
        return this.objectState;
    }

    /**
     * Set the objectState field.
     * 
     * @param objectState the ObjectState enum.
     */

    @Override
    public void setObjectState(final oracle.communications.inventory.api.ObjectState objectState) {
        this.objectState = objectState;
        return;
    }

    /**
     * The activity attribute which references a task.
     * 
     * @return The activity.
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity() {
        return this.activity;
    }

    /**
     * Set the activity attribute which references a task.
     * 
     * @param activity The activity.
     */
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity) {
        this.activity = activity;
        return;
    }

    /**
     * Get the lastModifiedDate field.
     * @return lastModifiedDate
     */
    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    /**
     * Set the lastModifiedDate field. Setter should not typically be called
     * manually. Used by POMS to stamp last modified date prior to DB
     * synchronization.
     * 
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // An out-of-range date is only logged as fatal and is still stored.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
        return;
    }

    /**
     * Get the lastModifiedUser field.
     * @return lastModifiedUser
     */
    public java.lang.String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    /**
     * Set the lastModifiedUser field. Setter should not typically be called
     * manually. Used by POMS to stamp last modified user prior to DB
     * synchronization.
     * 
     */
    public void setLastModifiedUser(java.lang.String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
        return;
    }

    /**
     * Get the createdDate field.
     * @return createdDate
     */
    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Set the createdDate field. Setter should not typically be called manually.
     * Used by POMS to stamp created date prior to DB synchronization.
     * 
     */
    public void setCreatedDate(java.util.Date createdDate) {
        // An out-of-range date is only logged as fatal and is still stored.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
        return;
    }

    /**
     * Get the createdUser field.
     * @return createdUser
     */
    public java.lang.String getCreatedUser() {
        return this.createdUser;
    }

    /**
     * Set the createdUser field. Setter should not typically be called manually.
     * Used by POMS to stamp created user prior to DB synchronization.
     * 
     */
    public void setCreatedUser(java.lang.String createdUser) {
        this.createdUser = createdUser;
        return;
    }

    /**
     * 
     * @return the MediaResource owning this mediaResourceCharacteristic.
     */
    @Override
    public oracle.communications.inventory.api.entity.MediaResource getCharOwner() {
        return this.charOwner;
    }

    /**
     * @param owner the MediaResourceDAO to set.
     */
    @Override
    public void setCharOwner(oracle.communications.inventory.api.entity.MediaResource owner) {
        this.setCharOwner(owner, true);
    }

    /**
     * 
     * @param owner the MediaResourceDAO to set.
     * @param updateCollection whether the owners' characteristics collections are updated as well
     */
    public void setCharOwner(oracle.communications.inventory.api.entity.MediaResource owner, boolean updateCollection) {
        // The owner must be a MediaResourceBaseDAO, or the cast throws ClassCastException.
        oracle.communications.platform.entity.impl.MediaResourceBaseDAO charOwner = (oracle.communications.platform.entity.impl.MediaResourceBaseDAO) owner;
        // Both sides of the relationship are kept in step. This entity is removed from the old
        // owner's characteristics and added to the new owner's, skipping owners that are deleted
        // or have no collection. With updateCollection false, only this side changes.
        if (charOwner != this.charOwner) {
            //The parent is changed
            //Remove this from the old parent Characteristics if existed. 
            if (updateCollection && (this.charOwner != null) && (this.charOwner.isDeleted() == false) && (this.charOwner.getCharacteristics() != null)) {
                this.charOwner.getCharacteristics().remove(this);
            }
            //Set new parent
            this.charOwner = charOwner;
            //Add this to the new parent list
            if (updateCollection && (charOwner != null) && (charOwner.isDeleted() == false) && (charOwner.getCharacteristics() != null)) {
                charOwner.getCharacteristics().add(this);
            }
        } else {
            //The parent is not changed
            if ((charOwner != null) && updateCollection && (this.charOwner.getCharacteristics() != null) && this.charOwner.getCharacteristics().contains(this) == false) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }

    /**
     * @return the CharacteristicSpecificationDAO the mediaResourceCharacteristic refers to.
     */
    @Override
    public oracle.communications.inventory.api.entity.CharacteristicSpecification getCharacteristicSpecification() {
        return this.characteristicSpecification;
    }

    /**
     * @param specification CharacteristicSpecification to set.
     */
    @Override
    public void setCharacteristicSpecification(oracle.communications.inventory.api.entity.CharacteristicSpecification specification) {
        oracle.communications.platform.entity.impl.CharacteristicSpecificationDAO characteristicSpecification = (oracle.communications.platform.entity.impl.CharacteristicSpecificationDAO) specification;
        // A transient specification assigned to an already persistent entity inside an active
        // transaction is persisted here. In every other case it is only referenced.
        if (isTransactionActive() && characteristicSpecification != null && characteristicSpecification.isDeleted() == false && isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    /**
     * Return the object identifier of this instance. This method will return a null value if the object has not
     * yet been persisted. An OID should not be assumed to have the same structure in different releases of POMS.
     * 
     * @return object identifier for this instance.
     */
    @Override
    public String getOid() {
        // The oid is computed once and then cached. An entityId of 0 means no id has been
        // assigned, so null is returned and nothing is cached.
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        // For example, a runtime class a.b.Foo with id 42 gives "a.b.Foo-42".
        this.oid = this.getClass().getName() + "-" + entityId;
        return this.oid;
    }

    /* Helpers. */
    /**
     * Get entityId for MediaResourceCharacteristicDAO .
     * @return entityId entityId field value
     */
    @Override
    public long getEntityId() {
        return this.entityId;
    }

    /**
     * Set entityId for MediaResourceCharacteristicDAO .
     * @param entityId new value for entityId
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Get primary key (entityId)
     * @return primary key of MediaResourceCharacteristicBaseDAO.
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // A null key or any key that is not a Long, such as an Integer, is ignored, and entityId
        // keeps its value.
        if (pk != null && (pk instanceof Long)) {
            this.entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /** Implemented to fulfill the contract defined in the Persistent Interface.
     *  This method is used to know if the entity id has been calculated for this Object.
     *  @return true if an entity id was calculated for this entity.
     */
    public boolean isEntityIdValid() {
        // 0, the unassigned default, counts as not calculated, and so do negative ids.
        return entityId > 0;
    }

    //post callbacks
    @PostLoad
    public void postLoad() {
        // A row loaded without an entity class gets the default discriminator name.
        if (this.getEntityClass() == null) {
            this.setEntityClass("MediaResourceCharacteristicDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Before removal, the entity leaves its owner's characteristics collection and drops its
        // specification.
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    //pre callbacks
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Initializes the default values if they were not previously set. This includes the time-bound (start and end dates) and the
     * trackable attributes (last modified and created)
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // The entity counts as transient while the flag is set, or when it is detached with
        // entityVersion 0, meaning its row was never written.
        if (isTransient) {
            return true;
        } else if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // A detached entity with a version above 0 is neither transient nor persistent.
        if (!isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // While the transient flag is set, the persistence manager is not consulted.
        if (isTransient) {
            return false;
        }
        javax.persistence.EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // While EclipseLink inserts, updates or deletes the row, getVersions hands out the raw
        // collection instead of the PomsHashSet wrapper. The matching post callbacks switch the
        // wrapper back on.
        this.useWrapper = false;
    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("MediaResourceCharacteristicDAO");
        }
        // The discriminator is always written as "MediaResourceCharacteristicDAO" on insert,
        // whatever entityClass held before.
        entityClass = "MediaResourceCharacteristicDAO"; //Set the discriminator column
        // Check if the end date was set.
        if(getEndDate() == null) {
            // A null end date is stored as the max date, so an inserted row never carries a null
            // end date.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
            // The creating user and created date are stamped only once, and later writes keep
            // them. The modifying user is stamped on every write while a user environment exists.
            if(createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());

        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        // lastModifiedDate is set to now unless it is already set and the entity is either new or
        // not dirty. So a value set before the first insert is kept.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                //Do nothing
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                //do nothing
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // If we have last modified date populated, add
        // it to the INSERT statement.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        // If we have created user populated, add
        // it to the INSERT statement.
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        // If we have created date populated, add
        // it to the INSERT statement.
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        // If we have last modified user populated, add
        // it to the INSERT statement.
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
        // Initialize the states of a newly created entity and add them to the INSERT statement.
        if (objectState == null) {
            // A new entity without an object state goes through the CREATE transition. Both
            // objectState and adminState are then written into the insert.
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);   
        }
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // EndDate is not allowed to be set to null.
        // If it is null then set it to the max date.
        if(getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
            if(createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());

        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        // This applies the same lastModifiedDate rule as on insert.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                //do nothing
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                //do nothing
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // After deletion the instance counts as transient again. So isPersistent turns false, and
        // isDetached no longer consults the manager.
        this.useWrapper = true;
        //The deleted object is transient again
        this.isTransient = true;
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }


    /**
     * Prevents recursive calls.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Prints the oid, the state flags (persistent, transactional, detached, new, deleted),
     * the entity version and the attributes appended by getToString. A recursive call
     * only prints the oid.
     *
     * @return the string representation of the is MediaResourceCharacteristicDAO instance.
     */
    @Override
    public java.lang.String toString() {

        // Prevent recurrsion:
        if (inToString) {
            // A nested call made while the string is being built prints only the oid and clears
            // the flag.
            inToString = false;
            return "[ " + getClass().getSimpleName()
            + " oid="+this.getOid()
            + " ]";
        }
        inToString = true;
        char persistent = isPersistent() ? 'T' : 'F';
        char transactional = isTransactional() ? 'T' : 'F';
        char detached  = isDetached() ? 'T' : 'F';
        char neww = isNew() ? 'T' : 'F';
        char deleted = isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[ "); builder.append(this.getClass().getSimpleName());
        builder.append(" oid="); builder.append(getOid());
        // The five letters follow the PTDND order: persistent, transactional, detached, new,
        // deleted. For example, "TTFFF".
        builder.append(" !PTDND!="); builder.append(persistent);
        builder.append(transactional); builder.append(detached);
        builder.append(neww); builder.append(deleted);
        // A deleted entity prints only its oid and flags, never its attributes.
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }

        builder.append(" entityVersion="); builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    /**
     * Appends the attribute values of this instance to the given builder.
     *
     * @return the string representation of the is MediaResourceCharacteristicDAO instance.
     */
    protected java.lang.String getToString(StringBuilder sb) {
        sb.append(" startDate="); sb.append(getStartDate());
        sb.append(" endDate="); sb.append(getEndDate());
        sb.append(" name="); sb.append(getName());
        // getValue may resolve an entity reference, so printing can load the referenced entity.
        sb.append(" value="); sb.append(getValue());
        sb.append(" label="); sb.append(getLabel());
        sb.append(" adminState="); sb.append(getAdminState());
        sb.append(" objectState="); sb.append(getObjectState());
        sb.append(" activity="); sb.append(getActivity());
        sb.append(" createdDate="); sb.append(getCreatedDate());
        sb.append(" createdUser="); sb.append(getCreatedUser());
        return sb.toString();
    }

    /**
     * Get the Object for the referenced value.
     * @return the entity the mediaResourceCharacteristic refers to.
     */
    @Override
    public Persistent getReferencedEntity() {
        String oid = getReferencedEntityOID();
        if (oid != null) {
            // This is the same two-part check as in getValue. A malformed reference yields null
            // without a lookup.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                return null; //invalid reference
            }
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        }
        return null;
    }

    /**
     * Get the OID for the referenced value.
     * @return the entity OID the mediaResourceCharacteristic refers to.
     */
    @Override
    public String getReferencedEntityOID() {
        // This temporarily forces getValue to return the stored string instead of a resolved name.
        // It then restores the caller's setting, so the flag is left as found.
        boolean oldValue = this.getIsReturnOID();
        this.setIsReturnOID(true);
        String oid = this.getValue();
        this.setIsReturnOID(oldValue);
        return oid;

    }  

    /**
     * Get the AdminState enum type.
     * @return oracle.communications.inventory.api.entity.InventoryState.class
     */
    @Override
    public java.lang.Class getAdminStateEnumType(){
        return oracle.communications.inventory.api.entity.InventoryState.class;
    }

    /**
     * Return whether AdminState is restricted or not.
     * @return true
     */
    @Override
    public boolean getAdminStateRestricted(){
        return true;
    }

    /**
     * Set the adminState field.
     */
    @Override
    public void setAdminState(oracle.communications.platform.persistence.AdminStateEnum adminState) {
        this.setAdminState((oracle.communications.inventory.api.entity.InventoryState) adminState);
    }

    /**
     * Gets a flag indicating whether history records are kept for this entity.
     * @return the keep history flag
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * Sets the flag indicating whether history records are kept for this entity.
     *
     * @param flag Set to true to keep history for this entity
     */
    public static void setKeepHistory(boolean flag) {
        // keepHistory is static, so this changes the setting for every instance of the hierarchy
        // at once.
        keepHistory = flag;
    }

    /**
     * Gets the visibility level for the entity.
     * @return The visibility level for the entity.
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Sets the visibility level for the entity.
     * @param displayLevel The visibility level for the entity.
     * 
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // visibility is static, so this changes the level for every instance of the hierarchy at
        // once.
        visibility = displayLevel;
    }
    /**
     * Versions.
     * @return all MediaResourceCharacteristicVersionDAO instances.
     */

    @Override
    public Set<MediaResourceCharacteristicVersion> getVersions() {
        // A fresh entity gets an empty PomsHashSet directly, so no separate wrapper is needed.
        if (versions == null) {
            versions = new oracle.communications.platform.persistence.impl.PomsHashSet<MediaResourceCharacteristicVersion>((java.util.Collection) null, this, "versions", MediaResourceCharacteristic.class, MediaResourceCharacteristicVersionDAO.class, "masterVersion", false, true);
        }

        // Detect if PomsHashSet has been replaced,in that case,
        // then use that one but refresh it with the
        // new HashSet.

        // OTOH if we haven't been replaced then use this one.
        if (this.useWrapper && !(versions instanceof oracle.communications.platform.persistence.impl.PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet<MediaResourceCharacteristicVersion>(versions, this, "versions", MediaResourceCharacteristic.class, MediaResourceCharacteristicVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        } else {
            // The raw collection is returned when the wrapper is switched off or the collection is
            // already a PomsHashSet.
            return versions;
        }

    }

    /**
     * Set Versions.
     * @param versions new versions collection.
     */

    public void setVersions(java.util.HashSet<oracle.communications.inventory.api.entity.MediaResourceCharacteristicVersion> versions) {
        
        Set<MediaResourceCharacteristicVersion> current = getVersions();
        // Passing the current instance does nothing. Otherwise the current set is cleared, and
        // each new element is only given this entity as master version; the elements are not added
        // to the set here.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (MediaResourceCharacteristicVersion element : new ArrayList<MediaResourceCharacteristicVersion>(versions)) {
                    ((oracle.communications.platform.entity.impl.MediaResourceCharacteristicVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * have to provide the detail implementation for concrete class
     * 
     * @return the new version object
     */

    @Override
    public MediaResourceCharacteristicVersionDAO makeVersionObject() {
        MediaResourceCharacteristicVersionDAO obj =
            new MediaResourceCharacteristicVersionDAO();
        return obj;
    }

    /**
     * Clears the relationships of this entity.
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Clears the charOwner and characteristicSpecification relationships.
     * 
     * @param noClearingForSuperclass not used at this level.
     */
    public void clearRelationships(boolean noClearingForSuperclass) {
        // Clearing the owner also removes this entity from the owner's characteristics collection.
        this.setCharOwner((oracle.communications.inventory.api.entity.MediaResource) null);
        this.setCharacteristicSpecification((oracle.communications.inventory.api.entity.CharacteristicSpecification) null);
    }

    /**
     * Returns the TimePeriod for this entity, creating it from the start and end dates if needed.
     * 
     * @return the {@link oracle.communications.inventory.api.TimePeriod} for this entity
     */
    @Override
    public oracle.communications.inventory.api.TimePeriod getValidFor() {
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            // validFor is built lazily from the start and end dates, and built again when they have
            // changed since.
            this.validFor = new oracle.communications.inventory.api.TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else { // make sure this entity listens to the existing period.
            // The listener is re-attached on every read, so a period shared with another entity
            // reports back to this one after it is read here.
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Sets the TimePeriod for this entity and synchronizes the start and end dates with it.
     * 
     * @param validFor sets the {@link oracle.communications.inventory.api.TimePeriod} for this
     * entity, typically to the same value for a corresponding entity
     */
    @Override
    public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this); // this entity listens to changes of the period.
        }
        // setValidFor(null) clears the start date and turns any end date other than the max date
        // into the max date.
        synchronizeDates();
    }

    /**
     * Transfers the dates of the {@link oracle.communications.inventory.api.TimePeriod} to the
     * {@code startDate} and {@code endDate} field values of the entity.
     */
    private void synchronizeDates() {
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (validFor == null) {
            // Setters are only called when a date actually differs. A null period end turns an
            // existing end date into the max date, but a null end date stays null until
            // populateTimeBound fills it.
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Sets a default end date if one has not been already set.
     */
    protected void populateTimeBound() {
        // EndDate is not allowed to be set to null.
        // If it is null then set it to the max date.
        if(getEndDate() == null) {
            setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
        }
    }

  /**
   * Resets the <code>createdUser</code>, <code>createdDate</code>, <code>lastModifiedUser</code>, and <code>lastModifiedDate</code>
   * attributes to <code>null</code>.
   */
  public void resetTrackable() {
    // Reset data that is logged
    createdUser = null;
    // After a reset, the next insert or update stamps the created user and created date again,
    // because both are null.
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

    /**
     * Sets a the createdDate and lastModifiedDate attributes to current date if they are not already set.
     */
    protected void populateTrackable() {
        // createdDate is only ever filled once. lastModifiedDate follows the same rule as in the
        // write callbacks.
        if(getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                //do nothing
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                //do nothing
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
