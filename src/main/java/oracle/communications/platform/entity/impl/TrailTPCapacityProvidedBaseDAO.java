package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import oracle.communications.inventory.api.entity.CapacityProvidedSpecification;
import oracle.communications.inventory.api.entity.CapacityType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvided;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvidedVersion;
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityConsumption;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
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
 * The persistence class for the trail TP capacity provided base entity.
  *
 **/
@InstantiationCopyPolicy
@Entity(name = "TrailTPCapacityProvidedBase")
@Table(name = "TrailTPCapacityProvided")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)

@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class TrailTPCapacityProvidedBaseDAO
            extends PersistentImpl
            implements TrailTPCapacityProvided
{
    /**
     * Unique identifier.
     */
    @Transient
    protected String oid = null;

    /**
     * Not mapped, so extended attributes are never written to the database; the map is created
     * lazily.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Primary key identifier.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;

    /**
     * The class name of the entity.
     */
    protected String entityClass;

    /**
     * Used by optimistic locking.
     */
    @Version
    protected int entityVersion;

    /**
     * TimeBound attributes startDate and endDate.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * Holds up to 30 digits, 8 of them after the decimal point, which leaves 22 before it. For
     * example, 1234.5 is stored as 1234.50000000.
     */
    @Column(columnDefinition = "NUMBER(30,8)")
    private BigDecimal totalAmountProvided;

    private int totalConsumablePercent;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState ;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState ;

    /**
     * A new instance starts with the CREATE activity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity  = Activity.CREATE ;

    /**
     * Timestamp of last modification.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * Name of the user who last modifed this entity.
     */
    private String lastModifiedUser;

    /**
     * Timestamp of entity creation.
     */
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * Name of the user who created this entity.
     */
    private String createdUser;

    /**
     * String identifying the partition.
     */
    private String partition;

    /**
     * String identifying the owner.
     */
    private String owner;

    /**
     * String identifying the permissions.
     */
    private String permissions;


    /**
     * Static, so the value is shared by every instance of this class and its subclasses.
     */
    private static boolean keepHistory = true;

    /**
     * Static and shared across all instances, with HIDE as the default.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     *  Versions
     */
    @OneToMany(
        cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY,
        targetEntity = TrailTPCapacityProvidedVersionDAO.class,
        mappedBy = "masterVersion")
        @PrivateOwned
    protected Set<TrailTPCapacityProvidedVersion> versions;

    /**
     * This is the reused wrapper that getVersions hands out. It is never persisted.
     */
    @Transient
    private PomsHashSet<TrailTPCapacityProvidedVersion> versionsWrapper = null;



    /**
     * TimePeriod
     */
    @Transient
    private TimePeriod validFor;

    /**
     * UnitOfMeasure
     */
    @OneToOne(
        fetch = FetchType.LAZY,
        cascade =
        {
            CascadeType.MERGE,
            CascadeType.PERSIST
        })
    @JoinColumn(name = "UNITOFMEASURE")
    private UnitOfMeasureDAO unitOfMeasure;

    /**
     * CapacityType
     */
    @OneToOne(
        fetch = FetchType.LAZY,
        cascade =
        {
            CascadeType.MERGE,
            CascadeType.PERSIST
        })
    @JoinColumn(name = "CAPACITYTYPE")
    private CapacityTypeDAO capacityType;

    /**
     * The trail TP that provides this capacity.
     */
    @ManyToOne(
        targetEntity = TrailTerminationPointDAO.class,
        fetch = FetchType.LAZY)
    @JoinColumn(name = "CAPACITYPROVIDER")
    private TrailTerminationPointBaseDAO capacityProvider;

    /**
     * CapacityProvidedSpecification
     */
    @OneToOne(
        fetch = FetchType.LAZY,
        cascade =
        {
            CascadeType.MERGE,
            CascadeType.PERSIST
        })
    @JoinColumn(name = "SPECIFICATION")
    private CapacityProvidedSpecificationDAO specification;

    /**
     * True until the entity has been persisted, loaded or merged.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * True if the relationships of the current object use the wrapper.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated use isDirty(String).
     * @param fieldName
     * @return true if the field is dirty
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * Return true if the given field is dirty. A detached entity is never dirty.
     *
     * @param fieldName
     * @return true if the field is dirty
     */
    public boolean isDirty(String fieldName)
    {
        // A detached entity always reports clean, whatever changed on it.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated no-op.
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     * Constructor.
     */
    public TrailTPCapacityProvidedBaseDAO()
    {
        // Runs the overridable populateAttributes from the constructor. An override in a subclass
        // runs before that subclass's own field initializers. A new instance therefore starts with
        // endDate at the maximum date and createdDate and lastModifiedDate at construction time.
        populateAttributes();
    }

    /**
     * Two entities are equal if their oids are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TrailTPCapacityProvidedBaseDAO))
        {
            return false;
        }
        Persistent pobj = (Persistent) obj;
        // When both oids exist, equality is by oid text alone, so two instances loaded separately
        // for the same row are equal. If either side has no oid yet, the check falls back to the
        // superclass.
        if (this.getOid() != null
                && pobj.getOid() != null)
        {
            return this.getOid().toString().equals(pobj.getOid().toString());
        }
        return super.equals(obj);
    }

    /**
     *
     * @return the hashCode.
     */
    @Override
    public int hashCode()
    {
        // Every instance without an entityId hashes to 0. Once an id is assigned the hash follows
        // the oid, so the value returned before and after the first persist differs.
        if (this.getOid() == null)
        {
            return 0;
        }
        else
        {
            return this.getOid().hashCode();
        }
    }

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copy the object to the given target object.
     *
     * @param obj
     */
    public void copyTo(TrailTPCapacityProvidedBaseDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Copy the object to the given target object.
     *
     * @param obj
     * @param dirtyFieldOnly
     */
    public void copyTo(TrailTPCapacityProvidedBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        // In dirty-only mode an unchanged source copies nothing at all, not even validFor or the
        // extended attributes.
        if (dirtyFieldOnly && !this.isDirty())
        {
            return;
        }
        Set<String> dirtySet = null;
        // Used only as a lookup of dirty attribute names; each key maps to itself.
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
    
      // validFor is copied even in dirty-only mode. setValidFor also rewrites the target's
      // startDate and endDate from the copied period. The explicit date copies below then run only
      // for dirty dates, so in dirty-only mode the target's dates come from this entity's
      // validFor.
      obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
      {
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
      {
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("totalAmountProvided") != null))
      {
        obj.setTotalAmountProvided(getTotalAmountProvided());
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("totalConsumablePercent") != null))
      {
        obj.setTotalConsumablePercent(getTotalConsumablePercent());
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
      {
        obj.setAdminState(getAdminState());
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
      {
        obj.setObjectState(getObjectState());
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
      {
        obj.setActivity(getActivity());
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
      {
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
      {
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
      {
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
      {
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
      {
        obj.setPartition(getPartition() != null ? getPartition() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
      {
        obj.setOwner(getOwner() != null ? getOwner() : null);
      }
      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
      {
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
      }
      // Extended attributes are replaced wholesale, not merged, and in dirty-only mode too. Keys
      // and values are shared between the two maps, not copied.
      obj.getExtendedAttributes().clear();
      obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     *
     * @param target
     */
    public void copyPrimitiveTypesTo(TrailTPCapacityProvided target)
    {
      if (target == null)
      {
        return;
      }
      // The target must be a TrailTPCapacityProvidedBaseDAO, or this cast throws
      // ClassCastException. validFor, the extended attributes and the references are not copied.
      // Dates are cloned, so the two entities do not share them.
      TrailTPCapacityProvidedBaseDAO obj = (TrailTPCapacityProvidedBaseDAO) target;

      obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
      obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
      obj.setTotalAmountProvided(getTotalAmountProvided());
      obj.setTotalConsumablePercent(getTotalConsumablePercent());
      obj.setAdminState(getAdminState());
      obj.setObjectState(getObjectState());
      obj.setActivity(getActivity());
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      obj.setPartition(getPartition() != null ? getPartition() : null);
      obj.setOwner(getOwner() != null ? getOwner() : null);
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }


    /**
     * Copy the foreign-key relations to the given target object.
     *
     * @param target
     */
    public void copyFKRelationsTo(TrailTPCapacityProvided target)
    {

        // nothing to do
    }

    /**
     *
     * @return entityType
     */
    @Override
    public Class getEntityType()
    {
        return TrailTPCapacityProvided.class;
    }

    /**
     *
     * @param fieldName
     *
     * @return the field name prefixed with FIELD_NAME_
     */
    protected String getFieldName(String fieldName)
    {
        // For example, "startDate" becomes "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");

        sb.append(fieldName);

        return sb.toString();
    }

    /**
     * Returns the entityVersion.
     * @return int
     */
    public int getEntityVersion()
    {
        return entityVersion;
    }

    /**
     * Sets the entityVersion.
     * @param entityVersion
     */
    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    /**
     * No-op in this class.
     */
    public void makeTransient()
    {

    }

    /**
     *
     * @return the extended attributes.
     */
    public Map getExtendedAttributes()
    {
        if (this.extendedAttributes == null)
        {
            this.extendedAttributes = new HashMap<>();
        }
        return this.extendedAttributes;
    }

    /**
     *
     * @param name
     *
     * @return the extended attribute.
     */
    @Override
    public <T> T getExtendedAttribute(String name)
    {
        // The unchecked cast means a caller asking for the wrong type gets a ClassCastException
        // where the result is used, not here.
        if (this.extendedAttributes == null)
        {
            this.extendedAttributes = new HashMap<>();
        }
        return (T) this.extendedAttributes.get(name);
    }

    /**
     *
     * @param name
     * @param value
     *
     * @return old value
     */
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (this.extendedAttributes == null)
        {
            this.extendedAttributes = new HashMap<>();
        }
        return this.extendedAttributes.put(name, value);
    }

    //----PRIMITIVE TYPES-------------------------------------

    /**
     * Returns the startDate attribute.
     * The start date when this object is first available.
     * @return Date
     */
    public Date getStartDate()
    {
        return startDate;
    }

    /**
     * Sets the startDate attribute.
     * The start date when this object is first available.
     * @param startDate
     */
    public void setStartDate(Date startDate)
    {

        Date maxDate = Utils.getMaxDate();

        // An out-of-range date is logged as fatal but still stored; no exception is thrown. The
        // other date setters behave the same way.
        if ((startDate != null) && startDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                {
                    "startDate", maxDate
                });
        }
        Date minDate = Utils.getMinDate();

        if ((startDate != null) && startDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                {
                    "startDate", minDate
                });
        }

        this.startDate = startDate;
    }

    /**
     * Returns the endDate attribute.
     * The end date when this object is no longer available.
     * @return Date
     */
    public Date getEndDate()
    {
        return endDate;
    }

    /**
     * Sets the endDate attribute.
     * The end date when this object is no longer available.
     * @param endDate
     */
    public void setEndDate(Date endDate)
    {

        Date maxDate = Utils.getMaxDate();

        if ((endDate != null) && endDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                {
                    "endDate", maxDate
                });
        }
        Date minDate = Utils.getMinDate();

        if ((endDate != null) && endDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                {
                    "endDate", minDate
                });
        }

        this.endDate = endDate;
    }

    /**
     * Returns the totalAmountProvided attribute.
     * @return BigDecimal
     */
    @Override
    public BigDecimal getTotalAmountProvided()
    {
        return totalAmountProvided;
    }

    /**
     * Sets the totalAmountProvided attribute.
     * @param totalAmountProvided
     */
    @Override
    public void setTotalAmountProvided(BigDecimal totalAmountProvided)
    {

        this.totalAmountProvided = totalAmountProvided;
    }

  /**
   * Returns the totalConsumablePercent attribute.
   * @return int
   */
    @Override
    public int getTotalConsumablePercent()
    {
      return totalConsumablePercent;
    }

    /**
     * Sets the totalConsumablePercent attribute.
     * @param totalConsumablePercent
     */
    @Override
    public void setTotalConsumablePercent(int totalConsumablePercent)
    {

        this.totalConsumablePercent = totalConsumablePercent;
    }

  //----ENUM TYPES------------------------------------------

    /**
     * Returns the adminState attribute.
     * The admin state of the trail termination point capacity provided. This is an enumerated type: {inventoryState}.
     * @return InventoryState
     */
    @Override
    public InventoryState getAdminState()
    {
        return adminState;
    }

   /**
     * Sets the adminState attribute.
     * The admin state of the trail termination point capacity provided. This is an enumerated type: {inventoryState}.
     * @param adminState
     */
    @Override
    public void setAdminState(InventoryState adminState)
    {

        this.adminState = adminState;
    }

    /**
     * Returns the objectState attribute.
     * The state of this TrailTPCapacityProvided in its BusinessInteraction life-cycle. This is an enumerated type:  {objectState}.
     * @return ObjectState
     */
    @Override
    public ObjectState getObjectState()
    {
        return objectState;
    }

    /**
     * Sets the objectState attribute.
     * The state of this TrailTPCapacityProvided in its BusinessInteraction life-cycle. This is an enumerated type:  {objectState}.
     * @param objectState
     */
    @Override
    public void setObjectState(ObjectState objectState)
    {

        this.objectState = objectState;
    }

    /**
     * Returns the activity attribute.
     * The action to perform on this TrailTPCapacityProvided. This is an enumerated type:  {activity}.
     * @return Activity
     */
    @Override
    public Activity getActivity()
    {
        return activity;
    }

    /**
     * Sets the activity attribute.
     * The action to perform on this TrailTPCapacityProvided. This is an enumerated type:  {activity}.
     * @param activity
     */
    @Override
    public void setActivity(Activity activity)
    {

        this.activity = activity;
    }

    /**
     * Returns the lastModifiedDate attribute.
     * Last modified timestamp of this object.
     * @return Date
     */
    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Sets the lastModifiedDate attribute.
     * Last modified timestamp of this object.
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {

        Date maxDate = Utils.getMaxDate();

        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                {
                    "lastModifiedDate", maxDate
                });
        }
        Date minDate = Utils.getMinDate();

        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                {
                    "lastModifiedDate", minDate
                });
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the lastModifiedUser attribute.
     * Last user who modified this object.
     * @return String
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    /**
     * Sets the lastModifiedUser attribute.
     * Last user who modified this object.
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {

        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the createdDate attribute.
     * Creation timestamp of this object.
     * @return Date
     *        
     */
    public Date getCreatedDate()
    {
        return createdDate;
    }

    /**
     * Sets the createdDate attribute.
     * Creation timestamp of this object.
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate)
    {

        Date maxDate = Utils.getMaxDate();

        if ((createdDate != null) && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]
                {
                    "createdDate", maxDate
                });
        }
        Date minDate = Utils.getMinDate();

        if ((createdDate != null) && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]
                {
                    "createdDate", minDate
                });
        }

        this.createdDate = createdDate;
    }

    /**
     * Returns the createdUser attribute.
     * Original creator of this object.
     * @return String
     */
    public String getCreatedUser()
    {
        return createdUser;
    }

    /**
     * Sets the createdUser attribute.
     * Original creator of this object.
     * @param createdUser
     */
    public void setCreatedUser(String createdUser)
    {

        this.createdUser = createdUser;
    }

    /**
     * Returns the partition attribute.
     * Partition object.
     * @return String
     */
    @Override
    public String getPartition()
    {
        return partition;
    }

    /**
     * Sets the partition attribute.
     * Partition object.
     * @param partition
     */
    @Override
    public void setPartition(String partition)
    {

        this.partition = partition;
    }

    /**
     * Returns the owner attribute.
     * The owner of the object.
     * @return String
     */
    @Override
    public String getOwner()
    {
        return owner;
    }

    /**
     * Sets the owner attribute.
     * The owner of the object.
     * @param owner
     */
    @Override
    public void setOwner(String owner)
    {

        this.owner = owner;
    }

    /**
     * Returns the permissions attribute.
     * The permissions on the object.
     * @return String
     */
    @Override
    public String getPermissions()
    {
        return permissions;
    }

    /**
     * Sets the permissions attribute.
     * The permissions on the object.
     * @param permissions
     */
    @Override
    public void setPermissions(String permissions)
    {

        this.permissions = permissions;
    }

    //-----REFERENCED TYPES-----------------------------------

    /**
     *  The Unit of Measure appropriate for the amount.
     *  @return unitOfMeasure
     */
    @Override
    public UnitOfMeasure getUnitOfMeasure()
    {
        return unitOfMeasure;
    }

    /**
     *  The Unit of Measure appropriate for the amount.
     *  @param unitOfMeasureIn
     */
    @Override
    public void setUnitOfMeasure(UnitOfMeasure unitOfMeasureIn)
    {
        // The argument must be a UnitOfMeasureDAO or null; any other implementation throws
        // ClassCastException here. The other reference setters follow the same rule.
        final UnitOfMeasureDAO unitOfMeasure = (UnitOfMeasureDAO) unitOfMeasureIn;

        // A transient referenced entity is persisted right away only while this entity is managed
        // inside an active transaction. Otherwise the reference is just assigned and left to the
        // PERSIST cascade on the mapping.
        if (this.isTransactionActive() &&
            (unitOfMeasure != null) &&
            !unitOfMeasure.isDeleted() &&
            this.isPersistent() &&
            unitOfMeasure.isTransient())
        {
            this.getPersistenceManager().persist(unitOfMeasure);
        }

        this.unitOfMeasure = unitOfMeasure;


    }

    /**
     *  The Capacity type.
     *  @return capacityType
     */
    @Override
    public CapacityType getCapacityType()
    {
        return capacityType;
    }

    /**
     *  The Capacity type.
     *  @param capacityTypeIn
     */
    @Override
    public void setCapacityType(CapacityType capacityTypeIn)
    {
        final CapacityTypeDAO capacityType = (CapacityTypeDAO) capacityTypeIn;

        if (this.isTransactionActive() &&
            (capacityType != null) &&
            !capacityType.isDeleted() &&
            this.isPersistent() &&
            capacityType.isTransient())
        {
            this.getPersistenceManager().persist(capacityType);
        }

        this.capacityType = capacityType;


    }

    /**
     *  The trail TP that provides this capacity.
     *  @return capacityProvider
     */
    @Override
    public TrailTerminationPoint getCapacityProvider()
    {
        return capacityProvider;
    }

    /**
     *  The trail TP that provides this capacity.
     *  @param capacityProviderIn
     */
    @Override
    public void setCapacityProvider(TrailTerminationPoint capacityProviderIn)
    {
        setCapacityProvider(capacityProviderIn, true);
    }

    /**
     *  The trail TP that provides this capacity.
     *  @param capacityProviderIn
     *  @param updateCollection
     */
    public void setCapacityProvider(TrailTerminationPoint capacityProviderIn, boolean updateCollection)
    {
        final TrailTerminationPointBaseDAO capacityProvider = (TrailTerminationPointBaseDAO) capacityProviderIn;

        if (capacityProvider != this.capacityProvider)
        {
            // This keeps the provider's collection in step with this reference: the entity leaves
            // the old provider's collection and joins the new one. Providers that are deleted, or
            // whose collection is null, are left untouched. Passing false for updateCollection
            // changes only this side.
            if (updateCollection && (this.capacityProvider != null) && !this.capacityProvider.isDeleted() && (this.capacityProvider.getCapacityProvided_2() != null))
            {
                this.capacityProvider.getCapacityProvided_2().remove(this);
            }

            this.capacityProvider = capacityProvider;

            if (updateCollection && (capacityProvider != null) && !capacityProvider.isDeleted() && (capacityProvider.getCapacityProvided_2() != null))
            {
                capacityProvider.getCapacityProvided_2().add(this);
            }

        }
        else if ((capacityProvider != null) && updateCollection &&
            this.capacityProvider.getCapacityProvided_2() != null)
        {
            // When the provider is unchanged, this only makes sure the entity is still in its
            // collection, without adding a duplicate.
            if (!this.capacityProvider.getCapacityProvided_2().contains(this))
            {
                this.capacityProvider.getCapacityProvided_2().add(this);
            }
        }

    }

    /**
     *  The specification for this Capacity Provided.
     *  @return specification
     */
    @Override
    public CapacityProvidedSpecification getSpecification()
    {
        return specification;
    }

    /**
     *  The specification for this Capacity Provided.
     *  @param specificationIn
     */
    @Override
    public void setSpecification(CapacityProvidedSpecification specificationIn)
    {
        final CapacityProvidedSpecificationDAO specification = (CapacityProvidedSpecificationDAO) specificationIn;

        if (this.isTransactionActive() &&
            (specification != null) &&
            !specification.isDeleted() &&
            this.isPersistent() &&
            specification.isTransient())
        {
            this.getPersistenceManager().persist(specification);
        }

        this.specification = specification;


    }


    /**
     * Retrieve the object oid.
     *
     * @return the object oid.
     */
    @Override
    public String getOid()
    {
        if (oid != null)
        {
            return oid;
        }
        // An entityId of 0 means no id has been assigned yet. The null result is not cached, so a
        // later call after persist builds the oid.
        if (entityId == 0)
        {
            return null;
        }

        // Built from the runtime class name, so a subclass instance with entityId 42 gets
        // "<subclass name>-42". Once built, the oid is returned as is on later calls.
        this.oid = this.getClass().getName() + "-" + entityId;
        return this.oid;
    }

    /**
     * Retrieve the entityId.
     *
     * @return the entityId.
     */
    @Override
    public long getEntityId()
    {
        return entityId;
    }

    /**
     *
     * @param entityId
     */
    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    /**
     *
     * @return primary key
     */
    public Object getPrimaryKey()
    {
        return this.entityId;
    }

    /**
     *
     * @param pk
     */
    public void setPrimaryKey(Object pk)
    {
        // Only a Long is accepted. An Integer or any other type is ignored silently, leaving the
        // id as it was.
        if (pk != null
                && pk instanceof Long)
        {
            this.entityId = (Long) pk;
        }
    }

    /**
     * @return the entityClass
     */
    public String getEntityClass()
    {
        return entityClass;
    }

    /**
     * @param entityClass the entityClass to set
     */
    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    /**
     * Return true if this entity's identity is valid, that is, its entityId is positive.
     */
    public boolean isEntityIdValid()
    {
        // Zero means no id has been assigned; generated ids are positive.
        return this.entityId > 0;
    }

    /**
     * JPA callback method invoked after executing a query or a refresh.
     */
    @PostLoad
    public void postLoad()
    {
        // A row loaded with no stored class name gets the default name.
        if (getEntityClass() == null)
        {
            this.setEntityClass("TrailTPCapacityProvidedDAO");
        }
        this.useWrapper = true;

        this.isTransient = false;



    }

    /**
     * JPA callback method invoked before remove()
     */
    @PreRemove
    public void preRemove()
    {
        // The entity is marked as non-transient before the references are cleared.
        this.isTransient = false;

      // Clearing the provider also removes this entity from that provider's collection. The other
      // three referenced entities are not deleted, since their mappings do not cascade REMOVE.
      setUnitOfMeasure(null);
      setCapacityType(null);
      setCapacityProvider(null);
      setSpecification(null);

    }

    /**
     * JPA callback method invoked before persist()
     */
    @PrePersist
    public void prePersist()
    {
        this.isTransient = false;

        // This fills in the default end date and the trackable dates before the row is written.
        populateAttributes();

    }

    /**
     * JPA callback method invoked before update()
     */
    @PreUpdate
    public void preUpdate()
    {
        this.isTransient = false;

        populateAttributes();

    }

    /**
     * Populate attributes.
     */
    protected void populateAttributes()
    {

        // The end date is filled first, then the created and last-modified dates.
        populateTimeBound();
        populateTrackable();

    }

    /**
     * Return true if this entity is transient: either it was never persisted,
     * or it is detached and has no entity version.
     */
    @Override
    public boolean isTransient()
    {
        if (this.isTransient)
        {
            return true;
        }
        // A detached instance that never received an entity version counts as transient, because
        // it has never been written.
        if (isDetached()
                && this.entityVersion == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true if this persistent instance is persistent.
     *
     * @return true if this persistent instance is persistent.
     */
    @Override
    public boolean isPersistent()
    {
        if (isTransient()
                || isDetached())
        {
            return false;
        }
        return true;
    }

    /**
     * Return true if this entity is detached.
     *
     * @return true, if the entity is detached.
     */
    public boolean isDetached()
    {
        // A transient instance is never reported as detached. Anything else is checked against the
        // current persistence manager.
        if (isTransient)
        {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);

    }

    /**
     * Set to true if the relationships of the current object will use the wrapper.
     */
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void prePersist(DescriptorEvent event)
    {

        // Wrapping stays off from here until postInsert, so getVersions hands out the raw
        // collection while the row is written. The update and delete callbacks below pair up the
        // same way.
        this.useWrapper = false;    // turn-off wrapper interceptors

    }

    /**
     * DescriptorEvent callback method invoked after mapping attributes are populated and just before data is inserted into the database.
     *
     * @param event
     */
    public void aboutToInsert(DescriptorEvent event)
    {

        // Set default value for entityClass.
        if (getEntityClass() == null)
        {
            setEntityClass("TrailTPCapacityProvidedDAO");
        }
        // The stored class name is always overwritten with this value on insert, whatever was set
        // before, including a value set by a subclass.
        this.entityClass = "TrailTPCapacityProvidedDAO";

        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null)
        {
            // The creator is recorded only once: an entity that already has a createdUser keeps it
            // and its createdDate. The last-modified user is replaced on every insert. With no
            // user environment, none of the three user or date fields are touched here.
            if (this.createdUser == null)
            {
              createdUser = env.getUserName();
              setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        // The last-modified time moves to now only when it is still unset, or when the entity is
        // not new and has pending changes. For example, an instance built by the constructor
        // already carries its construction time, so the first insert keeps that time rather than
        // the flush time.
        if (getLastModifiedDate() != null)
        {

            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (isDirty() == false)
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }

            // At this point the row for the insert has already been built from the mapped
            // attributes. Only values pushed through the event reach the database, so setting the
            // fields above is not enough on its own. Only non-null values are pushed; a null here
            // leaves whatever the row already holds.
            if (this.lastModifiedDate != null)
            {
                event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
            }
            if (this.createdUser != null)
            {
                event.updateAttributeWithObject("createdUser", this.createdUser);
            }
            if (this.createdDate != null)
            {
                event.updateAttributeWithObject("createdDate", this.createdDate);
            }
            if (this.lastModifiedUser != null)
            {
                event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
            }
            if (this.objectState == null)
            {
              // An entity reaching insert with no object state is moved into its CREATE state
              // here. The transition sets both objectState and adminState, and both are pushed
              // into the row because the fields alone would not be written.
              BusinessInteractionUtils.transition(this, null, Activity.CREATE);
              event.updateAttributeWithObject("objectState", this.objectState);
              event.updateAttributeWithObject("adminState", this.adminState);
            }
    }

    /**
     * DescriptorEvent callback method invoked after data is inserted into the database.
     *
     * @param event
     */
    public void postInsert(DescriptorEvent event)
    {

        this.useWrapper = true;     // turn-on wrapper interceptors

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void preUpdate(DescriptorEvent event)
    {

        // This applies the same end-date and trackable defaults as on insert. Unlike on insert,
        // the values are only set on the fields, not pushed through the event.
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null)
        {
            if (this.createdUser == null)
            {
              createdUser = env.getUserName();
              setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null)
        {

            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (isDirty() == false)
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void aboutToUpdate(DescriptorEvent event)
    {

        this.useWrapper = false;    // turn-off wrapper interceptors

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void postUpdate(DescriptorEvent event)
    {

        this.useWrapper = true;     // turn-on wrapper interceptors

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void preDelete(DescriptorEvent event)
    {

        this.useWrapper = false;    // turn-off wrapper interceptors

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void postDelete(DescriptorEvent event)
    {

        this.useWrapper = true;
        // After a delete the instance reads as transient again, so isPersistent returns false. The
        // cached oid stays as it was.
        this.isTransient = true;

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void postMerge(DescriptorEvent event)
    {

        this.useWrapper = true;
        this.isTransient = false;

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void postBuild(DescriptorEvent event)
    {

        this.useWrapper = true;
        this.isTransient = false;

    }

    /**
     * EclipseLink callback method.
     *
     * @param event
     */
    public void postRefresh(DescriptorEvent event)
    {

        this.useWrapper = true;
        this.isTransient = false;

    }

    // to avoid a StackOverflow exception, guards against recursive calls
    @Transient
    private boolean inToString = false;

    /**
     * Returns the string representation of this persistent object.
     *
     * @return the string representation of this persistent object.
     */
    @Override
    public String toString()
    {
        // Guards against a recursive call, for example through an attribute whose toString leads
        // back here. A nested call gets the short form instead of recursing.
        if (!inToString)
        {
            inToString = true;

            // The flags appear in the order persistent, transactional, detached, new, deleted. For
            // example, a managed, clean, non-deleted entity inside a transaction shows
            // "!PTDND!=TTFFF".
            char persistentChar = isPersistent() ? 'T' : 'F';
            char transactionalChar = isTransactional() ? 'T' : 'F';
            char detachedChar = isDetached() ? 'T' : 'F';
            char newChar = isNew() ? 'T' : 'F';
            char deletedChar = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());

            // Add the persistent, transactional, detached, new and deleted flags
            builder.append(" !PTDND!=");
            builder.append(persistentChar);
            builder.append(transactionalChar);
            builder.append(detachedChar);
            builder.append(newChar);
            builder.append(deletedChar);

            // A deleted entity stops after the flags, with no version or attributes.
            if (this.isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }

            // Add entityVersion
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

          getToString(builder);

            builder.append(" ]");

            inToString = false;
            return builder.toString();
        }

        else
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    /**
     * Append attributes to the string meant for toString().
     *
     * @param builder
     *
     * @return string of attributes
     */
    protected String getToString(StringBuilder builder)
    {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" totalAmountProvided=");
        builder.append(getTotalAmountProvided());
        builder.append(" totalConsumablePercent=");
        builder.append(getTotalConsumablePercent());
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
        builder.append(" partition=");
        builder.append(getPartition());
        builder.append(" owner=");
        builder.append(getOwner());
        builder.append(" permissions=");
        builder.append(getPermissions());
        return builder.toString();
    }

    @Override
    public CapacityAmount getCapacityAmountProvided()
    {
        // A new object on every call, so changing it does not change this entity.
        return new CapacityAmount(this.getTotalAmountProvided(), this.getUnitOfMeasure());
    }

    @Override
    public void setCapacityAmountProvided(CapacityAmount amount) 
    {
        // A null amount leaves both the amount and the unit unchanged.
        if (amount == null)
        {
            return;
        }
        // The unit goes through setUnitOfMeasure, so it must be a UnitOfMeasureDAO or null.
        setTotalAmountProvided(amount.getValue());
        setUnitOfMeasure(amount.getUom());
    }

    @Override
    public HashSet<CapacityConsumption> getCapacityConsumptions() 
    {
        return null;
    }

    @Override
    public Class getAdminStateEnumType()
    {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted()
    {
        return true;
    }

  @Override
  public void setAdminState(AdminStateEnum adminState)
  {
    // Only an InventoryState is accepted; any other AdminStateEnum throws ClassCastException.
    setAdminState((InventoryState) adminState);
  }

    /**
     * @return the keepHistory
     */
    public static boolean isKeepHistory()
    {
        return keepHistory;
    }

    /**
     * @param flag the keepHistory to set
     */
    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }

    /**
     * @return the visibility
     */
    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }

    /**
     * @param displayLevel the visibility to set
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        visibility = displayLevel;
    }


    /**
     * Multi-valued attribute.
     *
     * @return the versions
     */
    @Override
    public Set<TrailTPCapacityProvidedVersion> getVersions()
    {
        // Lazy loading
        if (this.versions == null)
        {
            // This set is created with no backing collection, tied to this entity through the
            // "masterVersion" back-reference.
            this.versions = new PomsHashSet<TrailTPCapacityProvidedVersion>(null,
              this, "versions",
              TrailTPCapacityProvided.class,
              TrailTPCapacityProvidedVersionDAO.class,
              "masterVersion",
              false, true);
        }

        // Interceptor
        if (this.useWrapper
                    && !(this.versions instanceof PomsHashSet))
        {
            // While wrapping is on, a plain collection, such as one the persistence layer put in
            // the field, is returned inside a single reused wrapper. If the field has been
            // replaced since, the wrapper is re-pointed at the current collection. While wrapping
            // is off, the raw field is returned.
            if (this.versionsWrapper == null)
            {
                this.versionsWrapper = new PomsHashSet<TrailTPCapacityProvidedVersion>(this.versions,
                    this, "versions",
                    TrailTPCapacityProvided.class,
                    TrailTPCapacityProvidedVersionDAO.class,
                    "masterVersion",
                    false, true);
            }
            else if (this.versions != this.versionsWrapper.getProxy())
            {
                this.versionsWrapper.setProxy(this.versions);
            }

            return this.versionsWrapper;
        }

        return this.versions;
    }


   /**
     *  Setter for the field versions.
     *  @param versions The versions.
     */
    @SuppressWarnings("unchecked")
    public void setVersions(HashSet<TrailTPCapacityProvidedVersion> versions)
    {

        Set<TrailTPCapacityProvidedVersion> current = this.getVersions();
        
        // Passing the current set back does nothing. Passing null or another set empties the
        // current one first. The incoming set is never stored as the field; each element is
        // instead pointed at this entity through setMasterVersion.
        if (current != versions)
        {
            if (current != null)
            {
                current.clear();
            }

            if (versions != null)
            {
                for (TrailTPCapacityProvidedVersion element : new ArrayList<TrailTPCapacityProvidedVersion>(versions))
                {
                    ((TrailTPCapacityProvidedVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
    
    @Override
    public TrailTPCapacityProvidedVersionDAO makeVersionObject()
    {
        // A new version object with no master set; the caller has to attach it.
        return new TrailTPCapacityProvidedVersionDAO();
    }

    /**
     * Clear relationship for this object.
     */
    public void clearRelationships()
    {
        clearRelationships(true);
    }

    /**
     * Clear relationship for this object.
     *
     * @param clearRelsForSuperClass if relationships for super class need to be cleared.
     */
    public void clearRelationships(boolean clearRelsForSuperClass)
    {

        this.setUnitOfMeasure(null);
        this.setCapacityType(null);
        this.setCapacityProvider(null);
        this.setSpecification(null);
    }


// TimePeriod


    /**
     * Get a TimePeriod object.
     *
     * @return validFor
     */
    @Override
    public TimePeriod getValidFor()
    {
      // The period is built from the current dates, and built again when they have changed since.
      // Otherwise later calls return the same object and re-register this entity as its listener.
      if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
      {
        validFor = new TimePeriod(getStartDate(), getEndDate(), this);
      }
      else
      {
        validFor.setListener(this);
      }
      return validFor;
    }

    /**
     * Set a TimePeriod object.
     *
     * @param validFor its TimePeriod value
     */
    @Override
    public void setValidFor(TimePeriod validFor)
    {
      this.validFor = validFor;
      if (validFor != null)
      {
        validFor.setListener(this);
      }
      // Writing the period pushes its dates into startDate and endDate. A null period clears
      // startDate and sets endDate to the maximum date.
      synchronizeDates();
    }


    /**
     * Sync up startDate, endDate with validFor if it's not null. 
     */
    private void synchronizeDates()
    {
      Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

      // Each setter runs only when the value would actually change, so equal dates are not
      // rewritten.
      if (validFor == null)
      {
        if (this.getStartDate() != null)
        {
          this.setStartDate(null);
        }
        if ((this.getEndDate() != null) && this.getEndDate().equals(maxDate) == false) 
        {
          this.setEndDate(maxDate);
        }
      }
      else  // validFor != null
      {
        Date validForStartDate = validFor.getStartDate();
        Date validForEndDate = validFor.getEndDate();
                
        if (validForStartDate == null)
        {
          if ((this.getStartDate() != null))
          {
            this.setStartDate(null);
          }
        }
        else if (validForStartDate.equals(this.getStartDate()) == false)
        {
          this.setStartDate(validForStartDate);
        }
        // An open-ended period is stored as the maximum date, not as null. For example, a period
        // from S with no end gives startDate S and endDate equal to Utils.getMaxDate().
        if (validForEndDate == null)
        {
          if ((this.getEndDate() != null) && this.getEndDate().equals(maxDate) == false) 
          {
            this.setEndDate(maxDate);  
          }
        }
        else if (validForEndDate.equals(this.getEndDate()) == false)
        {
          this.setEndDate(validForEndDate);
        }
      }
    }



      /**
     * Defaults endDate to the maximum date when it is not set.
     */
    protected void populateTimeBound()
    {

      // An unset end date means open-ended and is stored as the maximum date.
      if (this.getEndDate() == null)
      {
        this.setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
      }
    }

    /**
     *  Reset the trackable attributes.
     */
    public void resetTrackable()
    {
        // The fields are cleared directly, so the date range checks in the setters do not run. The
        // next populate or write callback fills them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
        
    }

      /**
     * Set the trackable attributes.
     */
    protected void populateTrackable()
    {

        // The creation date is set once and never moved by later calls.
        if (getCreatedDate() == null)
        {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();

        // This uses the same rule as on insert: the time moves to now only when unset, or when the
        // entity is not new and has pending changes.
        if (getLastModifiedDate() != null)
        {

            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (isDirty() == false)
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
