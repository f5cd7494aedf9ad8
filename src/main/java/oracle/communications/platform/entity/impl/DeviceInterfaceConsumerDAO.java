/*
 * Stores the link between one device interface and the entity that consumes it as a JPA entity in
 * the DeviceInterfaceConsumer table, using joined inheritance with a string discriminator.
 * Identity comes from a generated entityId, from which a cached oid of class name plus id drives
 * equals and hashCode. The JPA callbacks prePersist and preUpdate fill the end date and the audit
 * dates through populateAttributes, and the EclipseLink descriptor-event methods fill them again,
 * with aboutToInsert also writing them into the inserted row. The isTransient and useWrapper flags
 * are shared state changed by these callbacks, and isTransient feeds isTransient, isPersistent and
 * isDetached. startDate and endDate are kept in step with a cached TimePeriod through getValidFor,
 * setValidFor and synchronizeDates.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This class associates a device interface to a consumer.
 *
 */
@InstantiationCopyPolicy
@Entity (
name = "DeviceInterfaceConsumer"
)
@Table(
name = "DeviceInterfaceConsumer"
)
@Customizer (PomsCustomizer.class)
@Inheritance(
strategy = InheritanceType.JOINED
)
@DiscriminatorColumn(
discriminatorType = DiscriminatorType.STRING,
name = "ENTITYCLASS",
length = 255
)
@EntityListeners ({
JpaEntityLifeCycleEventListener.class
})
@DiscriminatorValue ("DeviceInterfaceConsumerDAO") 
@CompositeIndexList({
// Declares two unique composite indexes: one on (entityClass, entityId) and one on (adminState,
// deviceInterface, entityId).
@CompositeIndex(name="IDX_DIC_CLS_EID",unique="true", columnNames={"entityClass","entityId"}),
@CompositeIndex(name="IDX_DIC_AS_DI_EID",unique="true", columnNames={"adminState", "deviceInterface","entityId"})
                })
public class DeviceInterfaceConsumerDAO extends PersistentImpl implements DeviceInterfaceConsumer {
	
	private static final long serialVersionUID = 1L;
	
	// Not stored; built lazily by getOid as the runtime class name, a dash and entityId, and it
	// stays null while entityId is 0.
	@Transient
	protected String oid = null;
	// Not stored and created lazily by the accessors below; copyTo replaces the target's contents
	// with this map's entries.
	@Transient
	protected Map<String, Object> extendedAttributes;
	
    // Database identity; 0 means no id has been assigned yet, which getOid and isEntityIdValid
    // both rely on.
    @Id
    @GeneratedValue (
        generator = "ConsumerSeqGen",
        strategy = GenerationType.IDENTITY
    )
    protected long entityId;

    // Holds the discriminator value; postLoad fills it when it is missing, and aboutToInsert
    // always sets it to the class's discriminator value.
    protected String entityClass;

    // Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
    // never written.
    @Version
    protected int entityVersion;

    
	// Defaults to the construction time, so a new consumer starts out valid from the moment it is
	// created unless this is reset.
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // Stays null only until populateAttributes, aboutToInsert or preUpdate(DescriptorEvent)
    // replace a null value with the max date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

	// Stored as the enum constant name in a column of at most 50 characters; aboutToInsert writes
	// it into the row after a CREATE transition.
	@Enumerated(EnumType.STRING)
    @Column(length = 50)
	private AssignmentState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // A new instance starts with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    private boolean master;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;
	/**
     * This variable is not persisted in the DB but used only for the runtime purposes. It is set by getValidFor.
     */
    @Transient
    private TimePeriod validFor;

	// Lazily fetched one-to-one link through the DEVICEINTERFACE foreign-key column; persist and
	// merge of this entity cascade to the interface.
	@OneToOne (
   	        cascade = 
		            {
		                CascadeType.MERGE,
		                CascadeType.PERSIST
		            },
		        fetch = FetchType.LAZY
		    )
	@JoinColumn (name = "DEVICEINTERFACE")
	private DeviceInterfaceBaseDAO deviceInterface;

	// True for a new instance; load, persist, update, remove, merge, build and refresh callbacks
	// set it to false, and postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;

	// Cleared by the insert, update and delete descriptor events and set again after each of them
	// completes, after a load, and after merge, build or refresh.
	@Transient
	protected boolean useWrapper = true;
	
	// Kept for old callers; it only asks whether the field has changed.
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	// A detached instance reports no changed fields; otherwise the inherited two-argument check
	// decides.
	public boolean isDirty(String fieldName) {
	    if (isDetached()) {
		return false;
	    }
	    return isDirty(this, fieldName);
	}
	
	@Deprecated
	public void unpopulate(String fieldName){}

	// Running populateAttributes here means a new instance already has endDate set to the max date
	// and createdDate and lastModifiedDate set to now.
	public DeviceInterfaceConsumerDAO() {
		populateAttributes();
	}
	
	// Only instances of this class or a subclass can be equal; when both sides have an oid the oid
	// strings decide, so two copies of the same row compare equal, otherwise the inherited equals
	// decides.
	public boolean equals(Object obj) {
    if (obj instanceof DeviceInterfaceConsumerDAO) {
      Persistent persistent = (Persistent) obj;
      if ( ( this.getOid() != null ) && ( persistent.getOid() != null ) ) {
        return this.getOid().toString().equals(persistent.getOid().toString());
      }
      else {
        return super.equals(obj);
      }
    }
    else {
      return false;
    }
  }
 
  // Returns 0 until an entityId exists and the oid's hash afterwards, so the hash code changes
  // once the entity gets its id.
  public int hashCode() {
    if (this.getOid() == null) {
      return 0;
    }
    else {
      return this.getOid().hashCode();
    }
  }
  
  public Identifier makeIdentifier() {
	  return new BusinessIdentifierImpl(this, null);
  }

  /**
    * Copies all relevant properties from this entity
    * class into the target entity class.
    */
  public void copyTo( DeviceInterfaceConsumerDAO obj ) {
    copyTo(obj, false);
  }

  /**
    * Copies all relevant properties from this entity
    * class into the target entity class.
    */
  public void copyTo( DeviceInterfaceConsumerDAO obj, boolean dirtyFieldOnly ) {

      if ( obj == null )
          return;

      if ( dirtyFieldOnly &&  ! isDirty() ) {
		  return;
	  }

	  Set<String> dirtySet = null;
	  // Used as a set of dirty attribute names; a lookup is non-null only for a name in the dirty
	  // set, and the map stays empty for a full copy.
	  HashMap<String,String> dirtyMap = new HashMap<String,String>();
	  if ( dirtyFieldOnly ) {
		  dirtySet = getDirtyAttributeNames(this);
		  for( String dirtyAttribute : dirtySet) {
			  dirtyMap.put( dirtyAttribute, dirtyAttribute );
		  }
	  }
  
      // Always copied, even in dirty-only mode; getValidFor never returns null, and the target's
      // setValidFor resyncs the target's start and end dates from the cloned period before the
      // per-field copies below.
      obj.setValidFor   ( getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);

      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null )) {
      	// Dates are cloned so the two entities never share a mutable Date, while strings and enum
      	// values are shared.
      	obj.setStartDate    ( getStartDate() != null ? (Date) getStartDate().clone() : null );
      }

      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null )) {
      	obj.setEndDate      ( getEndDate() != null ? (Date) getEndDate().clone() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null )) {
      	obj.setAdminState   ( getAdminState());
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null )) {
      	obj.setObjectState  ( getObjectState());
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null )) {
      	obj.setActivity     ( getActivity());
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null )) {
      	obj.setMaster       ( getMaster());
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null )) {
      	obj.setLastModifiedDate ( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null )) {
      	obj.setLastModifiedUser ( getLastModifiedUser() != null ? getLastModifiedUser() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null )) {
      	obj.setCreatedDate ( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null )) {
      	obj.setCreatedUser ( getCreatedUser() != null ? getCreatedUser() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null )) {
      	obj.setPartition    ( getPartition() != null ? getPartition() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null )) {
      	obj.setOwner        ( getOwner() != null ? getOwner() : null );
      }
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null )) {
      	obj.setPermissions  ( getPermissions() != null ? getPermissions() : null );
      }
	
		// The target's map is emptied and refilled, so keys only the target had are dropped; the
		// values themselves are not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
  
  /**
   * Copy primitive and types for those consumers that have
   * complex relationships which cannot be "cloned" generically.
   *
   * @param target
   */
  public void copyPrimitiveTypesTo(DeviceInterfaceConsumer target) {
	  if (target == null)
		  return;

	  DeviceInterfaceConsumerDAO obj = (DeviceInterfaceConsumerDAO) target;
	  obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
	  obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
	  obj.setAdminState(getAdminState());
	  obj.setObjectState(getObjectState());
	  obj.setActivity(getActivity());
	  obj.setMaster(getMaster());
	  obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
	  obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
	  obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
	  obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
	  obj.setPartition((getPartition() != null ? getPartition() : null));
	  obj.setOwner((getOwner() != null ? getOwner() : null));
	  obj.setPermissions((getPermissions() != null ? getPermissions() : null));
	  
  }
  
  /**
   * Copy foreign key types for those consumers that have
   * complex relationships which cannot be "cloned" generically.
   *
   * @param target
   */
  public void copyFKRelationsTo(DeviceInterfaceConsumer target) {

  }

  // Returns the interface type rather than this implementation class.
  public Class getEntityType() {
      return DeviceInterfaceConsumer.class;
  }

  // Prefixes the given name, for example "owner" gives "FIELD_NAME_owner".
  protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }


    /**
     * Returns the entity version.
     *
     * @return int - the entity version.
     */
    public int getEntityVersion() {
	    return entityVersion;
    }


    /**
     * Sets the entity version.
     *
     * @param entityVersion - the entity version.
     */
    public void setEntityVersion( int entityVersion ) {
    	this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    /**
     * Miscellaneous attributes
     */
    public Map getExtendedAttributes() {
		if ( extendedAttributes == null ) {
			extendedAttributes = new HashMap<String, Object>();
		}

		return extendedAttributes;
	}

	// The cast is unchecked, so a value of the wrong type fails only where the caller assigns it;
	// a missing name gives null.
	public <T> T getExtendedAttribute(String name) {
		if ( extendedAttributes == null ) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	// Returns the value previously stored under the name, or null if there was none.
	public Object setExtendedAttribute(String name, Object value) {
		if ( extendedAttributes == null ) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	
    /**
     * Returns the Persistent start date
     *
     * @return java.util.Date - representing the entity's start date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the Persistent start date
     *
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ( startDate != null && startDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.pastMaxDate", new Object[] {"startDate", maxDate} );
        }
        Date minDate = Utils.getMinDate();
        if ( startDate != null && startDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.beforeMinDate", new Object[] {"startDate", minDate} );
        }
        this.startDate = startDate;
    }

    /**
     * Returns the Persistent end date
     *
     * @return java.util.Date - representing the entity's end date
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the Persistent end date
     *
     * @param endDate
     */
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ( endDate != null && endDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.pastMaxDate", new Object[] {"endDate", maxDate} );
        }
        Date minDate = Utils.getMinDate();
        if ( endDate != null && endDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.beforeMinDate", new Object[] {"endDate", minDate} );
        }
        this.endDate = endDate;
    }

    /**
     * Returns the Persistent administrative state
     *
     * @return
     */
    public AssignmentState getAdminState() {
        return adminState;
    }

    /**
     * Sets the Persistent administrative state
     *
     * @param adminState
     */
    public void setAdminState(AssignmentState adminState) {
        this.adminState = adminState;
    }
    /**
     * Returns the Persistent object state
     *
     * @return
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets the Persistent object state
     *
     * @param objectState
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * Returns the Persistent activity
     *
     * @return
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets the Persistent activity
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns value for the special trackable attribute "master"
     *
     * @return master
     */
    public boolean getMaster() {
        return master;
    }

    /**
     * Sets the special trackable attribute "master"
     *
     * @param master
     */
    public void setMaster(boolean master) {
        this.master = master;
    }

    /**
     * Returns the persistent object's last modified date.
     *
     * @return java.util.Date - the persistent object's last modified date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the last modified date.
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ( lastModifiedDate != null && lastModifiedDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate} );
        }
        Date minDate = Utils.getMinDate();
        if ( lastModifiedDate != null && lastModifiedDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate} );
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the user who is last doing the update.
     *
     * @return String - user who is last doing update
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the last user who modified the persistent object.
     *
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the date when the persistent object was created.
     *
     * @return java.util.Date - representing date when this persistent obj was created
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the date when the persistent object was created.
     *
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ( createdDate != null && createdDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.pastMaxDate", new Object[] {"createdDate", maxDate} );
        }
        Date minDate = Utils.getMinDate();
        if ( createdDate != null && createdDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal(
			        "poms.beforeMinDate", new Object[] {"createdDate", minDate} );
        }
        this.createdDate = createdDate;
    }

    /**
     * Returns the user who created this persistent object.
     *
     * @return String - user who created this persistent object
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the user who created this persistent object.
     *
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Returns the Persistent partition
     *
     * @return This field identifies the partition the persistent obj belongs to
     */
    public String getPartition() {
        return partition;
    }

    /**
     * Sets the Persistent partition
     *
     * @param partition - this field identifies the partition the persistent obj belongs to
     */
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Returns the Persistent owner information
     *
     * @return owner information Persistent object
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Sets the Persistent owner information.
     *
     * @param owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Returns the permissions information of this Persistent object
     *
     * @return String
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * Sets the permissions information of this Persistent object
     *
     * @param permissions
     */
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public DeviceInterface getDeviceInterface() {
        return deviceInterface;
    }

    // The argument must be a DeviceInterfaceBaseDAO or null, otherwise the cast fails. The
    // interface is persisted at once only when a transaction is active, this entity is persistent,
    // and the interface is non-null, not deleted and still transient; null simply clears the link.
    public void setDeviceInterface(DeviceInterface deviceInterface) {
		DeviceInterfaceBaseDAO baseDeviceInterface = (DeviceInterfaceBaseDAO)deviceInterface;
		if( isTransactionActive() && baseDeviceInterface != null && !baseDeviceInterface.isDeleted() &&
				isPersistent() && baseDeviceInterface.isTransient() ) {
			// A transient device interface is persisted explicitly while this entity is persistent
			getPersistenceManager().persist(baseDeviceInterface);
		}
        this.deviceInterface = baseDeviceInterface;
    }

	// For entityId 42 the oid is the runtime class name followed by "-42", so a subclass yields a
	// different oid. Once cached it is not rebuilt, even if setEntityId or setPrimaryKey later
	// change the id.
	public String getOid() {
		if(oid != null) {
			return oid;
		}
		if (this.entityId == 0) {
			// Can't create an oid until the object has been persisted
			// and the entity id is non-zero;
			return null;
		}
		this.oid = this.getClass().getName() + "-" + this.entityId;
		return oid;
	}
	
    public long getEntityId() {
		return entityId;
	}

	public void setEntityId( long entityId ) {
		this.entityId = entityId;
	}

	// The long id is returned boxed as a Long.
	public Object getPrimaryKey() {
		return this.entityId;
	}

	// Only a Long is accepted; null and other types are ignored without error, and a cached oid is
	// left unchanged.
	public void setPrimaryKey(Object pk) {
	    if(pk != null && pk instanceof Long) {
	    	this.entityId = ((Long)pk).longValue();
	    }
	}

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Zero and negative ids both count as not yet assigned.
    public boolean isEntityIdValid() {
        return this.entityId > 0 ? true : false;
    }


	// After a load or refresh the entity counts as stored, and a row with no discriminator value
	// gets the default one.
	@PostLoad
	public void postLoad() {
		if (this.getEntityClass() == null) {
	        //sets entityClass with DiscriminatorValue if it is empty.
		    setEntityClass("DeviceInterfaceConsumerDAO");
		}
		// Ensure use wrapper is always true after a load/refresh.
		useWrapper = true;
		isTransient = false;
	}

    // Clears the device interface link before the row is removed; passing null never triggers the
    // persist branch of setDeviceInterface.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setDeviceInterface((DeviceInterfaceBaseDAO) null);
    }

	// The flag is cleared before populateAttributes runs, so the state checks made during
	// population treat the entity as not transient.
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

	// Fills the end date first and the audit dates second.
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

	// Also true for a detached instance whose version is 0; isDetached returns false while the
	// flag is set, so the two methods don't call each other endlessly.
	public boolean isTransient() {
		if(isTransient) return true;
		if(isDetached() && entityVersion==0) return true;
		return false;
	}

	// True only for an instance that is neither transient nor detached.
	public boolean isPersistent() {
		if ( isTransient() || isDetached()) {
			return false;
		} else {
			return true;
		}
	}

	// A transient instance is never reported as detached; otherwise the entity manager decides
	// through JpaEntityHelper.
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	public void setUseWrapper (boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	
	// Descriptor-event counterpart of the JPA prePersist above; useWrapper stays false until
	// postInsert.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	
	// Fills any values still missing just before the insert and writes each one into the event's
	// row with updateAttributeWithObject. The audit users change only when a user environment
	// exists: createdUser and createdDate are set only the first time, and lastModifiedUser on
	// every insert.
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass()==null){
			setEntityClass("DeviceInterfaceConsumerDAO");
		}
		entityClass="DeviceInterfaceConsumerDAO";
		if (getEndDate()==null){
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}		
		UserEnvironment env=null;
		if ((env=UserEnvironmentFactory.getUserEnvironment())!=null){
    	
			if(createdUser == null){
				createdUser=env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// Traced: no lastModifiedDate gives now; an existing date is kept for a new entity or an
		// unchanged one; only an existing entity that is changed and not new gets now.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			}else if(!isDirty()) {
				newLastModifiedDate = null;
			} 
		}
		// An existing lastModifiedDate is only replaced for a changed, not new entity.
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
		// Write the tracked values into the row of this insert.
		if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
		if (createdUser!=null) { event.updateAttributeWithObject("createdUser",this.createdUser);}
		if (createdDate!=null) { event.updateAttributeWithObject("createdDate",this.createdDate);}
		if (lastModifiedUser !=null) { event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);}
		// A missing object state is filled by a CREATE transition, and both state columns are then
		// written into the row.
		if (this.objectState==null) {
			BusinessInteractionUtils.transition(this,null,Activity.CREATE);
			// objectState field is mutated by BusinessInteractionUtils.transition(obj,objectState,activity);
			event.updateAttributeWithObject("objectState",this.objectState);
			event.updateAttributeWithObject("adminState",this.adminState);
		}
	}

	// Ends the write phase begun by prePersist(DescriptorEvent).
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// Repeats the end-date, audit-user and lastModifiedDate rules of aboutToInsert, but writes
	// nothing into the event row and leaves entityClass and objectState alone.
	public void preUpdate(DescriptorEvent event) {
		if (getEndDate()==null){
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		UserEnvironment env=null;
		if ((env=UserEnvironmentFactory.getUserEnvironment())!=null){
			if(createdUser==null){
				createdUser=env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			}else if(!isDirty()) {
				newLastModifiedDate = null;
			} 
		}
		// An existing lastModifiedDate is only replaced for a changed, not new entity.
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	// useWrapper stays false until postUpdate.
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	// useWrapper stays false until postDelete.
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}
	
	// A deleted entity counts as transient again, so isPersistent returns false afterwards.
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}
	
	// Merge, build and refresh all leave the entity marked as stored with useWrapper set.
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

	// Guards toString against re-entry: a nested call returns the short form and clears the flag.
	@Transient
	private boolean inToString = false;

	public String toString() {
		if( ! inToString ) {
			inToString = true;
  
			// One T or F letter each for persistent, transactional, detached, new and deleted, in
			// the order of the "!PTDND!" label, for example "!PTDND!=TFFFF".
			final char P = isPersistent() ? 'T' : 'F';
			final char T = isTransactional() ? 'T' : 'F';
			final char D = isDetached() ? 'T' : 'F';
			final char N = isNew() ? 'T' : 'F';
			final char R = isDeleted() ? 'T' : 'F';
			final StringBuilder builder = new StringBuilder();

			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(P);
			builder.append(T);
			builder.append(D);
			builder.append(N);
			builder.append(R);
			
			// A deleted entity shows only the header and the DELETED mark, without version or
			// field values.
			if ( isDeleted() ) {
				builder.append(" DELETED ]");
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
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// Appends the field values to the shared builder and leaves out lastModifiedDate and
	// lastModifiedUser; toString ignores the returned string.
	protected String getToString(StringBuilder builder) {
	  	builder.append(" startDate=");
	   	builder.append(getStartDate());
	   	builder.append(" endDate=");
	   	builder.append(getEndDate());
	   	builder.append(" adminState=");
	   	builder.append(getAdminState());
	   	builder.append(" objectState=");
	   	builder.append(getObjectState());
	   	builder.append(" activity=");
	   	builder.append(getActivity());
	   	builder.append(" master=");
	   	builder.append(getMaster());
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

	public Class getAdminStateEnumType() {
		return AssignmentState.class;
	}

	public boolean getAdminStateRestricted() {
		return true;
	}

	// The stored interface is cast to DeviceInterfaceDAO, so another DeviceInterfaceBaseDAO
	// subclass fails here; no link gives null.
	@Override
	public ConsumableResource getResource() {
		return (DeviceInterfaceDAO)deviceInterface;
	}

	// Accepts only null, which clears the link, or a DeviceInterfaceDAO; anything else is rejected
	// with IllegalArgumentException.
	@Override
	public void setResource(ConsumableResource resource)
		throws IllegalArgumentException {
		if ( resource == null || resource instanceof DeviceInterfaceDAO ) {
			setDeviceInterface((DeviceInterfaceDAO)resource);
		}
		else {
			throw new IllegalArgumentException( "The resource type is incorrect." );
		}
	}

	// The value must be an AssignmentState, otherwise the cast fails.
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		setAdminState( (AssignmentState) adminState );
	}
	
    // Never returns null: with no cached period, or one whose dates differ from startDate and
    // endDate, a new one is built, so callers such as copyTo can clone the result.
    public TimePeriod getValidFor() {
        // validFor is built from the current dates and then cached, and built again when they
        // have changed; the listener is re-attached on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        
        return validFor;
    }

    // Passing null clears the start date and moves a non-null end date to the max date; a non-null
    // period gets this entity as its listener before the dates are resynced.
    public void setValidFor(TimePeriod timePeriod) {
        this.validFor = timePeriod;
        if (timePeriod != null) {
            timePeriod.setListener(this);
        }

        synchronizeDates();
    }

    /**
     * Synchronizes startDate and endDate with validFor. Without a validFor time period
     * the start date is cleared and the end date set to the max date; otherwise both
     * dates are taken from validFor, a missing end date meaning the max date.
     */
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();
        final Date validForStartDate;
        final Date validForEndDate;
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // A null end date is left null here; only a non-null end date that is not already the
            // max date is replaced.
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            validForStartDate = validFor.getStartDate();
            validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                // Each setter runs only when the value actually differs, so unchanged dates are
                // not set again.
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            } 
        }
    }
    
	// Only a missing end date is filled, with the max date; the start date is never touched here.
	protected void populateTimeBound() {
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	// Clears the four audit fields directly, bypassing the range-checking setters;
	// populateTrackable refills the dates, and aboutToInsert or preUpdate(DescriptorEvent) refill
	// the users when a user environment exists.
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	// createdDate is set only when missing and no users are set here; lastModifiedDate follows the
	// same keep-or-replace rule as aboutToInsert.
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();

		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			}else if(!isDirty()) {
				newLastModifiedDate = null;
			} 
		}

		// An existing lastModifiedDate is only replaced for a changed, not new entity.
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
