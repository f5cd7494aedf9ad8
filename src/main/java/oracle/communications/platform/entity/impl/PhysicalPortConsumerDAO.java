/*
 * JPA entity that records one consumer of a physical port. It carries validity dates, assignment
 * and object states, an activity, and created/last-modified audit fields. JPA callbacks
 * (@PrePersist, @PreUpdate, @PostLoad, @PreRemove) and methods that take an EclipseLink
 * DescriptorEvent fill in defaults before rows are written: a maximum end date, audit users and
 * dates, the discriminator value, and an initial state transition. The isTransient and useWrapper
 * flags are flipped by those callbacks, and isTransient, isDetached and isPersistent derive the
 * entity's lifecycle state from them. The validFor period and the start/end date fields are kept
 * consistent by getValidFor, setValidFor and synchronizeDates.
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
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortConsumer;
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
 * Physical Port Consumer entity represents a consumer of a physical port resource.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortConsumer")
@Table(name = "PhysicalPortConsumer") 
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", length=255, discriminatorType = DiscriminatorType.STRING)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PhysicalPortConsumerDAO")
@CompositeIndexList(compositeIndex = { 
  @CompositeIndex(name = "IDX_PPC_CLS_EID", unique = "true", columnNames = {
    "entityClass", 
    "entityId"
  }), 
  @CompositeIndex(name = "IDX_PPC_AS_PP_EID", unique = "true", columnNames = {
    "adminState", 
    "physicalPort", 
    "entityId"
  })
})
public class PhysicalPortConsumerDAO extends PersistentImpl implements
		PhysicalPortConsumer {

	private static final long serialVersionUID = 1L;

	// Cache for getOid; it stays null until entityId is non-zero and is never written to the
	// database.
	@Transient
	protected String oid = null;
	
	// Per-instance map that is not persisted; it is created on first access by each accessor, and
	// copyTo replaces the target's whole map with this one's entries.
	@Transient
	protected Map<String, Object> extendedAttributes;
		
	// Zero means no database identity yet: getOid then returns null, hashCode returns 0 and
	// isEntityIdValid returns false.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen")
	protected long entityId; 
	
	// Discriminator value; postLoad fills it when it is null, and aboutToInsert always forces it
	// to "PhysicalPortConsumerDAO".
	protected String entityClass;
	
	// Optimistic-lock version; a detached instance whose version is still 0 is reported as
	// transient by isTransient.
	@Version
    protected int entityVersion;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only as an alias of isDirty(String).
		return isDirty(fieldName);
	}
	
	public boolean isDirty(String fieldName) {
		// A detached instance never reports a dirty field; otherwise the two-argument
		// isDirty(this, fieldName) check decides.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	// Intentionally empty; dirty state is not cleared here.
	@Deprecated
	public void unpopulate(String fieldName) {
	}
    
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private AssignmentState adminState;
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;
	private boolean master;		
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	
	// Cached period rebuilt by getValidFor whenever its dates stop matching startDate/endDate; not
	// persisted.
	@Transient
	private TimePeriod validFor;	
	
	// Owning side of the link, stored in the PHYSICALPORT column, which is also part of the unique
	// index IDX_PPC_AS_PP_EID; merge and persist cascade to the port.
	@OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY )
	@JoinColumn(name="PHYSICALPORT")
	private PhysicalPortBaseDAO physicalPort;
	
	public PhysicalPortConsumerDAO() {
		// Runs populateAttributes, so a fresh instance already has endDate set to the maximum
		// date, createdDate set to now and lastModifiedDate set to now, because lastModifiedDate
		// starts out null.
		populateAttributes();
	}

	// Two instances with oids compare by oid text; for example, two objects of the same runtime
	// class with entityId 5 are equal even if they are different Java objects. When either oid is
	// null, the check falls back to super.equals.
	public boolean equals( Object obj ) {
        if( obj instanceof PhysicalPortConsumerDAO ) {
        	Persistent object = (Persistent) obj;
            if( getOid() != null && object.getOid() != null ) {
                return getOid().toString().equals( object.getOid().toString() );
            } else {
                return super.equals( obj );
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Returns 0 until entityId is assigned and the oid hash afterwards, so an instance placed
        // in a hash-based collection before insert hashes differently once it gets an id.
        if( getOid() == null ){
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    public Identifier makeIdentifier() {
		// Builds the identifier from this entity with a null second argument.
		return new BusinessIdentifierImpl(this, null);
	}
	
	public void copyTo( PhysicalPortConsumerDAO obj ) {
		// Full copy: every field is copied, whatever its dirty state.
		copyTo(obj, false);
	}
	
	/**
	 * Only copy the dirty field over. If the use is the dirty field is equal to the source 
	 * field, then the user is responsible to manage the dirty state.
	 */	public void copyTo( PhysicalPortConsumerDAO obj, boolean dirtyFieldOnly ) {
		// A null target is ignored silently.
		if (obj == null) {
            return;
        }
		
		// In dirty-only mode, a clean source leaves the target completely untouched, including
		// validFor and the extended attributes.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtySet = null;
		// Each dirty attribute name maps to itself, so dirtyMap.get(name) != null means that field
		// is dirty; in full-copy mode the map stays empty and is not consulted.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);				
			}
		}

		// Copied in both modes; the target's setValidFor runs synchronizeDates, which may rewrite
		// the target's start and end dates from this period before the per-field checks below run.
		obj.setValidFor( getValidFor() != null ? getValidFor().clone() : null );
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			// Dates are cloned so that source and target never share a mutable Date instance.
			obj.setStartDate( getStartDate() != null ? ( Date ) getStartDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate( getEndDate() != null ? ( Date ) getEndDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
			obj.setAdminState( getAdminState() );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
			obj.setObjectState( getObjectState() );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
			obj.setActivity( getActivity() );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null)) {
			// Primitive flag copied by value.
			obj.setMaster( getMaster() );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate( getLastModifiedDate() != null ? ( Date ) getLastModifiedDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			// Strings are immutable, so the reference is assigned directly.
			obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate( getCreatedDate() != null ? ( Date ) getCreatedDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition( getPartition() != null ? getPartition() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner( getOwner() != null ? getOwner() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions( getPermissions() != null ? getPermissions() : null );
		}				
        // In both modes the target's map is emptied and refilled with this map's entries; the
        // values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());		
	}
	
	// Copies the primitive fields to the target without needing to know the object hierarchy.
	public void copyPrimitiveTypesTo( PhysicalPortConsumer target ) {
		if( target == null ) {
			return;
		}
		
        // The cast throws ClassCastException for any target that is not a PhysicalPortConsumerDAO;
        // unlike copyTo, this skips validFor and the extended attributes and ignores dirty state.
        PhysicalPortConsumerDAO obj = (PhysicalPortConsumerDAO) target;		
		obj.setStartDate( getStartDate() != null ? ( Date ) getStartDate().clone() : null );
		obj.setEndDate( getEndDate() != null ? ( Date ) getEndDate().clone() : null );
		obj.setAdminState( getAdminState() );
		obj.setObjectState( getObjectState() );
		obj.setActivity( getActivity() );
		obj.setMaster( getMaster() );
		obj.setLastModifiedDate( getLastModifiedDate() != null ? ( Date ) getLastModifiedDate().clone() : null );
		obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
		obj.setCreatedDate( getCreatedDate() != null ? ( Date ) getCreatedDate().clone() : null );
		obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
		obj.setPartition( getPartition() != null ? getPartition() : null );
		obj.setOwner( getOwner() != null ? getOwner() : null );
		obj.setPermissions( getPermissions() != null ? getPermissions() : null );		
	}
	
	// Do nothing for the foreign keys.
	public void copyFKRelationsTo( PhysicalPortConsumer target ) {
	}	
	
	public Class getEntityType() {
		// Reports the interface type rather than the runtime class.
		return PhysicalPortConsumer.class;
	}
	
	protected String getFieldName(String fieldName) {
		// Prefixes the name; for example, "startDate" becomes "FIELD_NAME_startDate".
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

	// Intentionally empty.
	public void makeTransient() {
		
	}
	
	public Map getExtendedAttributes() {
		// Never returns null; the map is created on first use.
		if ( extendedAttributes == null ) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}
	
	@SuppressWarnings("unchecked")
	public <T>T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// A missing name yields null; the unchecked cast means a wrong T surfaces as
		// ClassCastException at the caller's assignment.
		return (T) extendedAttributes.get(name);
	}

	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are only logged at fatal level and still assigned; null skips both
		// checks and clears the field.
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", new Object[]{"startDate", maxDate} );
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", new Object[]{"startDate", minDate} );
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		// Same range logging as setStartDate; the value is stored even when it is logged as out of
		// range.
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", new Object[]{"endDate", maxDate} );
		}
		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", new Object[]{"endDate", minDate} );
		}
		this.endDate = endDate;
	}

	public AssignmentState getAdminState() {
		return adminState;
	}

	public void setAdminState(AssignmentState adminState) {
		this.adminState = adminState;
	}

	public ObjectState getObjectState() {
		return objectState;
	}

	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public boolean getMaster() {
		return master;
	}

	public void setMaster(boolean master) {
		this.master = master;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		// Same log-then-assign range handling as the other date setters.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate} );
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate} );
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
		// Same log-then-assign range handling; called by the audit code with the current time.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", new Object[]{"createdDate", maxDate} );
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", new Object[]{"createdDate", minDate} );
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public String getPartition() {
		return partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

    public PhysicalPort getPhysicalPort() {
      	return physicalPort;
    }

    public void setPhysicalPort(PhysicalPort physicalPortx) {
        
        // Throws ClassCastException if the argument is not a PhysicalPortBaseDAO.
        PhysicalPortBaseDAO physicalPort = (PhysicalPortBaseDAO) physicalPortx;    	 
        // Persists a new port right away only inside an active transaction, when this consumer is
        // already persistent and the port is transient and not deleted; in every other case the
        // reference is simply assigned.
        if ( isTransactionActive() && physicalPort != null && !physicalPort.isDeleted() && this.isPersistent() && physicalPort.isTransient()) {
        	this.getPersistenceManager().persist(physicalPort);
        }    
        this.physicalPort = physicalPort; 
    }

	public String getOid() {
		// Built once and then cached, so a later setEntityId does not change it; for example,
		// entityId 42 gives the runtime class name followed by "-42", and a subclass therefore
		// gets its own prefix.
		if ( oid != null ) { 
			return oid; 
		}
		if (entityId == 0) {
			return null;
		}		
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}
	
	@Override	
	public long getEntityId() {
		return entityId;
	}
	
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		// The long is autoboxed to a Long.
		return entityId;
	}
	
	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted; an Integer or any other type is ignored and leaves entityId
		// unchanged.
		if (pk != null && pk instanceof Long) {
			entityId = ((Long) pk).longValue();		
		}
	}
	
	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return entityId > 0;
	}	
	
	@PostLoad
	public void postLoad() {
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalPortConsumerDAO");
		}
		useWrapper = true;
		isTransient = false;
	}
	
	@PreRemove
	public void preRemove() {
		isTransient = false;
		//-- Need to unset owning key
		this.setPhysicalPort(null);	
	}	
	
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

	
	protected void populateAttributes() {
		// Time-bound defaults are applied before the audit fields; neither step depends on the
		// other.
		populateTimeBound();
		populateTrackable();
	}

	// True until the entity has been handed to the persistence layer.
	@Transient
	protected boolean isTransient = true;
	
	// Set to false during the insert, update and delete phases and back to true after them and
	// after merge, build and refresh.
	@Transient
	protected boolean useWrapper = true;

	public boolean isTransient() {
		
		// The explicit flag wins; otherwise a detached instance that was never versioned (version
		// 0) still counts as new.
		if (isTransient) {
			return true;
		}
		if (isDetached() && entityVersion == 0) {
			return true;
		}	
		return false;
	}

	@Override
	public boolean isPersistent() {
		// True only when the instance is neither transient nor detached.
		boolean isPers = false;
		if (!isTransient() && !isDetached()) {
			isPers = true;
		}
		return isPers;
	}
	
	public boolean isDetached() {

		// A transient instance returns false without consulting the entity manager; otherwise
		// JpaEntityHelper decides for the current manager.
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em	, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	
	// DescriptorEvent overload, separate from the JPA @PrePersist method with no arguments.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		// The discriminator is always overwritten, whatever value it held before.
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalPortConsumerDAO");
		}
		entityClass = "PhysicalPortConsumerDAO";
		// The default end date is set on the object and also pushed into the event with
		// updateAttributeWithObject so that the insert carries it.
		if ( this.getEndDate() == null ) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}		
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();				 
		// Without a user environment, no user fields are set; createdUser and createdDate are
		// filled only once, while lastModifiedUser is always set to the current user.
		if (env != null) { 
			if (createdUser == null) {	
			   createdUser = env.getUserName();
			   setCreatedDate(new Date());            
			}
			this.setLastModifiedUser(env.getUserName());
		}      
		
		
		////////////////////// Tracking
		Date newLastModifiedDate = new Date();
		// lastModifiedDate becomes now when it is null; an existing value is kept when the entity
		// is new or not dirty, and it is replaced only for a dirty, non-new entity.
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
		    setLastModifiedDate(newLastModifiedDate);
		}
		
		// Each non-null audit value is written into the event so that the insert uses it.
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
		
		
		///////////////// transition
		if (this.objectState == null) {		
    		// Runs the CREATE transition only when objectState is unset, then pushes both state
    		// fields into the event because the transition is what sets them.
    		BusinessInteractionUtils.transition(this, null, Activity.CREATE);
    		event.updateAttributeWithObject("objectState", objectState);
    		event.updateAttributeWithObject("adminState", adminState);
    	}			
		
	}
	
	public void postInsert(DescriptorEvent event) {
		// Restored once the row has been inserted.
		useWrapper = true;
	}
	
	// Applies the same end-date and audit defaults as aboutToInsert but writes nothing into the
	// event and runs no state transition.
	public void preUpdate(DescriptorEvent event) {
		
		//////////////////////////// time bound
		if ( this.getEndDate() == null ) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		
		//////////////////// Trackable		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();				 
		if (env != null) { 
			if (createdUser == null) {	
			   createdUser = env.getUserName();
			   setCreatedDate(new Date());            
			}
			this.setLastModifiedUser(env.getUserName());
		}      
		
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
		    setLastModifiedDate(newLastModifiedDate);
		}
	}
	
	public void aboutToUpdate(DescriptorEvent event) {
		// Cleared while the update is being written.
		useWrapper = false;
	}	
	
	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}
	
	public void postDelete(DescriptorEvent event) {
		// After deletion the instance is treated as transient again.
		useWrapper = true;
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		// A merged copy is managed, so it is neither wrapped-off nor transient.
		useWrapper = true;
		isTransient = false;
	}
	
	public void postBuild(DescriptorEvent event) {
		// Instances built from database rows are marked as not transient.
		useWrapper = true;
		isTransient = false;
	}	
	
	public void postRefresh(DescriptorEvent event) {
		// A refreshed instance is likewise treated as managed.
		useWrapper = true;
		isTransient = false;
	}
	
	// Guards against recursive toString calls.
	@Transient
	private boolean inToString = false;
	
	public String toString() {
		
		// A nested call made while the outer call is still building returns the short form "[ Name
		// oid=... ]" and clears the flag.
		if (!inToString) {
		    inToString = true;
		
			// Five T/F letters in the order persistent, transactional, detached, new, deleted; for
			// example, "TFFFF" is a persistent instance with all other flags false.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			
			StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(" ");
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(getOid());
	        builder.append(" !PTDND!=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        
	        // Deleted instances print only their flags, not their field values.
	        if (isDeleted()) {
	           builder.append(" DELETED ]");
	           inToString = false;
	           return builder.toString();
	        }	  
	        builder.append(" entityVersion=");
	        builder.append(getEntityVersion());
	        
	        // Appends the field values through an overridable hook; its return value is not used
	        // here.
	        getToString(builder);     
	        
	        
	        builder.append(" ]");
	        inToString = false;
	        return builder.toString();
		    
		
		}  else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName()+ " oid=" + this.getOid() + " ]";
		}
		
	}
	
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

	// The admin state type is fixed to AssignmentState, and getAdminStateRestricted reports true.
	public Class getAdminStateEnumType() { return AssignmentState.class; }
	public boolean getAdminStateRestricted()	{ return true; }
	
	public ConsumableResource getResource() {
		// Returns null when no port is set; throws ClassCastException if the port is not a
		// PhysicalPortDAO.
		return (PhysicalPortDAO) physicalPort;
	}

	public void setResource(ConsumableResource resource)
			throws IllegalArgumentException {
		// Null is allowed and clears the port; any non-PhysicalPortDAO resource is rejected before
		// any state changes.
		if ( resource != null && !(resource instanceof PhysicalPortDAO) ) {
            throw new IllegalArgumentException("The resource type is incorrect.");
        }
		setPhysicalPort((PhysicalPortDAO) resource);
	}

	public void setAdminState(AdminStateEnum adminState) {
		// Throws ClassCastException unless the enum value is an AssignmentState.
		setAdminState( (AssignmentState) adminState );
	}
	  
	// The period is built from the current dates and cached until they change; an existing period
	// gets this object reattached as its listener.
	public TimePeriod getValidFor() {
		// A new period is built when none is cached or its dates differ from the fields; otherwise
		// the cached period is reused and this object is reattached as its listener.
		if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}  
	  
	public void setValidFor(TimePeriod validFor) {
		// Registers this object as the period's listener, then copies the period's dates into the
		// fields.
		this.validFor = validFor;
		if (validFor != null) {
		    validFor.setListener(this);
		}
		synchronizeDates();
	}
	

	private void synchronizeDates() {

		// A null period clears startDate and moves a non-null endDate to the maximum date. For
		// example, a period with null start and null end leaves startDate null and endDate at the
		// maximum date, or leaves endDate null if it was already null. Non-null period dates are
		// copied across only when they differ from the current fields.
		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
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
			} else {
				if (!validForStartDate.equals(this.getStartDate())) {
					this.setStartDate(validForStartDate);
				}
			}

			if (validForEndDate == null) {
				if (this.getEndDate() != null
						&& !this.getEndDate().equals(maxDate)) {
					this.setEndDate(maxDate);
				}
			} else {
				if (!validForEndDate.equals(this.getEndDate())) {
					this.setEndDate(validForEndDate);
				}
			}

		}
	}
	  
	protected void populateTimeBound() {		
		// A null end date means open-ended, stored as Utils.getMaxDate().
		if ( this.getEndDate() == null ) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	// Clears the creation and modification tracking fields.
	public void resetTrackable() {
		// After this reset, the next populateTrackable or insert callback fills createdDate and
		// lastModifiedDate again, and createdUser when a user environment exists.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	protected void populateTrackable() {	
		// createdDate is set only once; lastModifiedDate follows the same keep-or-replace rule as
		// aboutToInsert.
		if ( this.getCreatedDate() == null ) {
		    this.setCreatedDate(new Date());
		}
		
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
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
