/*
 * Maps one row of the joined IPSubnetConsumer table, which links a consumer record to one
 * IPSubnetDAO through the IPSUBNET column and holds validity dates, assignment and object state,
 * activity, and audit fields. JPA callbacks (PostLoad, PrePersist, PreUpdate, PreRemove) set the
 * isTransient flag and fill defaults through populateAttributes. The EclipseLink DescriptorEvent
 * methods switch useWrapper around insert, update and delete, and aboutToInsert writes defaulted
 * values into the row with updateAttributeWithObject. The transient validFor period mirrors
 * startDate and endDate: setValidFor copies its dates onto the fields, and getValidFor rebuilds it
 * from them. The oid is built lazily from the runtime class name and the generated id, and equals
 * and hashCode compare by it.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows use joined inheritance keyed by the ENTITYCLASS discriminator; rows of this class carry
 * "IPSubnetConsumerDAO", the same string that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="IPSubnetConsumer")
@Table(name="IPSubnetConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(
	    name="ENTITYCLASS",
	    discriminatorType=DiscriminatorType.STRING,
	    length=255
	)
	@EntityListeners(JpaEntityLifeCycleEventListener.class)
	@DiscriminatorValue("IPSubnetConsumerDAO")
	public class IPSubnetConsumerDAO extends PersistentImpl implements IPSubnetConsumer {
	 
		private static final long serialVersionUID = 1L;

	    /**
	     * Cached result of getOid; not stored, stays null while entityId is 0, and is not rebuilt
	     * once set.
	     */
	    @Transient
		protected String oid = null;

		/**
		 * Created on first use by the three accessors below; copyTo replaces the target's contents
		 * with this map's entries.
		 */
		@Transient
		protected Map<String, Object> extendedAttributes;
		
	    /**
	     * Zero until the database assigns an identity value; getOid returns null and
	     * isEntityIdValid returns false while it is zero.
	     */
	    @Id
	    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConsumerSeqGen")
	    protected long entityId;
	    
	    /**
	     * Discriminator value; postLoad fills it when null and aboutToInsert overwrites it before
	     * each insert.
	     */
	    protected String entityClass;
	    
	    /**
	     * Optimistic-lock counter; isTransient treats a detached instance whose version is still 0
	     * as never stored.
	     */
	    @Version
	    protected int entityVersion;
	    
	    /**
	     * Defaults to the moment of construction, so a new consumer starts valid immediately
	     * unless changed.
	     */
	    @Temporal(TemporalType.TIMESTAMP)
	    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
		private Date startDate = new Date();

	    /**
	     * A null end date is replaced with the max date by populateTimeBound, aboutToInsert and
	     * preUpdate(DescriptorEvent) before writes.
	     */
	    @Temporal(TemporalType.TIMESTAMP)
	    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
		private Date endDate;

	    /**
	     * Stored as the enum name in a 50-character column; aboutToInsert writes whatever
	     * BusinessInteractionUtils.transition leaves here when objectState was null.
	     */
	    @Enumerated(EnumType.STRING)
		@Column(length=50)
		private AssignmentState adminState;

	    @Enumerated(EnumType.STRING)
		@Column(length=50)
		private ObjectState objectState;

	    /**
	     * New instances start with Activity.CREATE.
	     */
	    @Enumerated(EnumType.STRING)
		@Column(length=50)
		private Activity activity = Activity.CREATE;

	    private boolean master;

	    @Temporal(TemporalType.TIMESTAMP)
	    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
		private Date lastModifiedDate;

		/**
		 * Overwritten with the current user name by aboutToInsert and preUpdate(DescriptorEvent)
		 * whenever a user environment exists.
		 */
		private String lastModifiedUser;

	    @Temporal(TemporalType.TIMESTAMP)
	    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
		private Date createdDate;

	    private String createdUser;

	    /**
	     * Plain string columns, copied as-is by copyTo and copyPrimitiveTypesTo.
	     */
	    private String partition;

	    private String owner;

	    private String permissions;

		/**
		 * Not stored; a view over startDate and endDate kept in step by getValidFor and
		 * setValidFor.
		 */
		@Transient
		private TimePeriod validFor;

		/**
		 * Lazily fetched; MERGE and PERSIST cascade to the subnet, and getResource returns this
		 * same object.
		 */
		@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
		@JoinColumn(name = "IPSUBNET")
	    private IPSubnetDAO ipSubnet;
		
	 
		  /**
		   * Tracks whether the entity has not yet been persisted.
		   * The field is marked transient, so it will not be persisted into database.
		   */
		  @Transient
		  protected boolean isTransient = true;

		  /**
		   * Cleared by prePersist, aboutToUpdate and preDelete (DescriptorEvent versions) and set
		   * again by postInsert, postUpdate, postDelete, postMerge, postBuild, postRefresh and
		   * postLoad.
		   */
		  @Transient
		  protected boolean useWrapper = true;

		  /**
		   * @deprecated Use the <code>isDirty(String fieldName)</code> method instead.
		   */
		  @Deprecated
		  public boolean isPopulated(String fieldName)
		  {
		    return isDirty(fieldName);
		  }

		  /**
		   * A detached instance reports no dirty fields; otherwise the check goes to the inherited
		   * two-argument isDirty.
		   */
		  public boolean isDirty(String fieldName)
		  {
		    if (isDetached())
		      return false;
		    return isDirty(this, fieldName);
		  }

		  /**
		   * Empty body; calling it changes nothing.
		   */
		  @Deprecated
		  public void unpopulate(String fieldName) {
		  }

		  public IPSubnetConsumerDAO() {
		    // Gives a fresh instance endDate at the max date and createdDate and lastModifiedDate
		    // at now, because lastModifiedDate is still null here and populateTrackable then skips
		    // its isNew and isDirty checks.
		    populateAttributes();
		  }

		/**
		 * Entities are equal when their oids match.
		 */
		@Override
		  public boolean equals(Object obj){
			// Any other type, including null, is unequal. If both oids exist, they are compared as
			// strings, so two loaded instances with entityId 5 are equal. If either oid is null,
			// the result comes from super.equals.
			if(obj instanceof IPSubnetConsumerDAO){
				Persistent persistent = (Persistent) obj;
				if(getOid()!=null && persistent.getOid()!=null){
					return getOid().toString().equals(persistent.getOid().toString());
				}
			}else {
				return false;
			}
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
				// Unsaved instances hash to 0, and the value becomes the oid's hash once entityId
				// is assigned.
				if(getOid() == null) {
			        return 0;
			    }
			    return getOid().hashCode();
		}

		@Override
		public Identifier makeIdentifier(){
			return new BusinessIdentifierImpl(this, null);
		}

		  public void copyTo(IPSubnetConsumerDAO obj){
		    // Copies every field, not just dirty ones.
		    copyTo(obj, false);
		  }

		  /**
		   * A null target is ignored, and a dirty-only copy of a clean entity returns before the
		   * target is touched. Dirty attribute names go into a map so each field below is tested
		   * by key. If only "owner" is dirty, the target receives the validFor clone, owner and
		   * the extended attributes, and its other fields are left as they were.
		   */
		  public void copyTo(IPSubnetConsumerDAO obj, boolean dirtyFieldOnly){
		    if (obj == null)
		      return;
		    if (dirtyFieldOnly && (!isDirty()))
		      return;
		    Set<String> dirtySet = null;
		    HashMap<String, String> dirtyMap = new HashMap<String, String>();
		    if (dirtyFieldOnly) {
		      dirtySet = getDirtyAttributeNames(this);
		      Iterator<String> it = dirtySet.iterator();
		      while (it.hasNext()) {
		        String dirtyAttribute = it.next();
		        dirtyMap.put(dirtyAttribute, dirtyAttribute);
		      }
		    }
		    // Runs whatever the flag says. The target's setValidFor calls synchronizeDates, which
		    // overwrites the target's start and end dates from the cloned period (a null period
		    // clears startDate and sets endDate to max). In a full copy, the lines below then set
		    // both dates again from this entity.
		    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("startDate") != null)))
		      obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("endDate") != null)))
		      obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("adminState") != null)))
		      obj.setAdminState(getAdminState());
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("objectState") != null)))
		      obj.setObjectState(getObjectState());
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("activity") != null)))
		      obj.setActivity(getActivity());
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("master") != null)))
		      obj.setMaster(getMaster());
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null)))
		      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null)))
		      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null)))
		      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null)))
		      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("partition") != null)))
		      obj.setPartition(getPartition() != null ? getPartition() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("owner") != null)))
		      obj.setOwner(getOwner() != null ? getOwner() : null);
		    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null)))
		      obj.setPermissions(getPermissions() != null ? getPermissions() : null);

		    // Clear and then putAll makes the target's map a shallow copy: keys match this map,
		    // and the value objects are shared.
		    obj.getExtendedAttributes().clear();
		    obj.getExtendedAttributes().putAll(getExtendedAttributes());
		  }

		  /**
		   * Copies each scalar field without checking dirtiness; validFor, ipSubnet and extended
		   * attributes are not touched. A target that is not an IPSubnetConsumerDAO raises
		   * ClassCastException.
		   */
		  public void copyPrimitiveTypesTo(IPSubnetConsumer target) {
		    if (target == null)
		      return;
		    IPSubnetConsumerDAO obj = (IPSubnetConsumerDAO)target;
		    obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		    obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		    obj.setAdminState(getAdminState());
		    obj.setObjectState(getObjectState());
		    obj.setActivity(getActivity());
		    obj.setMaster(getMaster());
		    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		    obj.setPartition(getPartition() != null ? getPartition() : null);
		    obj.setOwner(getOwner() != null ? getOwner() : null);
		    obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		  }

	    /**
	     * The body is empty, so the target's ipSubnet is left unchanged.
	     */
	    public void copyFKRelationsTo(IPSubnetConsumer target)
	    {
	        
	    }
		
		@Override
	    public Class getEntityType()
	    {
	        // Returns the interface type, not the DAO class.
	        return IPSubnetConsumer.class;
	    }
		  
		  /**
		   * Prefixes the given name, so "owner" becomes "FIELD_NAME_owner".
		   */
		  protected String getFieldName(String fieldName) {
			    StringBuilder sb = new StringBuilder("FIELD_NAME_");
			    sb.append(fieldName);
			    return sb.toString();
			  }
		  
		  public int getEntityVersion() {
			    return this.entityVersion;
			  }
			 
			  public void setEntityVersion(int entityVersion) {
			    this.entityVersion = entityVersion;
			  }
		  
		/**
		 * Empty body; the isTransient flag is left as it is.
		 */
		public void makeTransient() {}

	    /**
	     * Returns the live map, so changes a caller makes to it change this entity's extended
	     * attributes directly.
	     */
	    public Map getExtendedAttributes()
	    {
	    	if (extendedAttributes == null){
	    		extendedAttributes = new HashMap();
	    	}
	    	return extendedAttributes;
	    }

	    /**
	     * The cast is unchecked; a wrong T shows up as a ClassCastException where the caller
	     * assigns the result.
	     */
	    @Override
	    public <T> T getExtendedAttribute(String name)
	    {
	    	if (extendedAttributes == null){
	    		extendedAttributes = new HashMap();
	    	}
	    	return (T)extendedAttributes.get(name);
	    }

	    /**
	     * Returns the value previously stored under the name, or null.
	     */
	    @Override
	    public Object setExtendedAttribute(String name, Object value)
	    {
	    	if (extendedAttributes == null){
	    		extendedAttributes = new HashMap();
	    	}
	    	return extendedAttributes.put(name, value);
	    }
	    

		public Date getStartDate() {
			return startDate;
		}

		/**
		 * A date after the max or before the min is logged as fatal and still stored; null skips
		 * both checks and clears the field.
		 */
		public void setStartDate(Date startDate) {
			Date maxDate = Utils.getMaxDate();
			if ((startDate != null) && (startDate.after(maxDate))){
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
			}
			
			Date minDate = Utils.getMinDate();
		    if ((startDate != null) && (startDate.before(minDate))) {
		      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
		    		  new Object[] { "startDate", minDate });
		    }
		    
		    
			this.startDate = startDate;
		}

		public Date getEndDate() {
			return endDate;
		}

		/**
		 * Same range logging as setStartDate; out-of-range values are kept.
		 */
		public void setEndDate(Date endDate) {
			Date maxDate = Utils.getMaxDate();
			if ((endDate != null) && (endDate.after(maxDate))){
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
			}
			
			Date minDate = Utils.getMinDate();
		    if ((endDate != null) && (endDate.before(minDate))) {
		      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
		    		  new Object[] { "endDate", minDate });
		    }
			
			this.endDate = endDate;
		}
		

		@Override
		public AssignmentState getAdminState() {
			return adminState;
		}

		@Override
		public void setAdminState(AssignmentState adminState) {
			this.adminState = adminState;
		}

		@Override
		public ObjectState getObjectState() {
			return objectState;
		}

		@Override
		public void setObjectState(ObjectState objectState) {
			this.objectState = objectState;
		}

		@Override
		public Activity getActivity() {
			return activity;
		}

		@Override
		public void setActivity(Activity activity) {
			this.activity = activity;
		}

		@Override
		public boolean getMaster() {
			return master;
		}

		@Override
		public void setMaster(boolean master) {
			this.master = master;
		}

		public Date getLastModifiedDate() {
			return lastModifiedDate;
		}

		/**
		 * Same range checks as the other date setters; the value is stored whatever the outcome.
		 */
		public void setLastModifiedDate(Date lastModifiedDate) {
			Date maxDate = Utils.getMaxDate();
			
			if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))){
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
			}
			
			Date minDate = Utils.getMinDate();
		    if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
		      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
		    		  new Object[] { "lastModifiedDate", minDate });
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
		 * Same range logging; aboutToInsert and populateTrackable call this with the current time.
		 */
		public void setCreatedDate(Date createdDate) {
			Date maxDate = Utils.getMaxDate();
			
			if ((createdDate != null) && (createdDate.after(maxDate))){
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
			}
			
			Date minDate = Utils.getMinDate();
		    if ((createdDate != null) && (createdDate.before(minDate))) {
		      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", 
		    		  new Object[] { "createdDate", minDate });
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
		public String getPartition() {
			return partition;
		}

		@Override
		public void setPartition(String partition) {
			this.partition = partition;
		}

		@Override
		public String getOwner() {
			return owner;
		}

		@Override
		public void setOwner(String owner) {
			this.owner = owner;
		}

		@Override
		public String getPermissions() {
			return permissions;
		}

		@Override
		public void setPermissions(String permissions) {
			this.permissions = permissions;
		}

		@Override
	    public IPSubnet getIpSubnet()
	    {
	        return ipSubnet;
	    }

	    @Override
	    public void setIpSubnet(IPSubnet ipSubnetx)
	    {
	    	// A subnet that is not an IPSubnetDAO raises ClassCastException. Inside an active
	    	// transaction, when this entity is already persistent and the subnet is new and not
	    	// deleted, the subnet is persisted first. The field is assigned in every case,
	    	// including null.
	    	IPSubnetDAO ipSubnet = (IPSubnetDAO) ipSubnetx;
	    	if (this.isTransactionActive()){
		        if (ipSubnet != null && ! ipSubnet.isDeleted()) {
		        	if (this.isPersistent() && ipSubnet.isTransient()) {
		        		this.getPersistenceManager().persist(ipSubnet);
		        	}
		        }
	    	}
            this.ipSubnet = ipSubnet;
	    }
		
		
		@Override
		public String getOid() {
			// Cached after the first non-null result. With entityId 42 the oid is the runtime
			// class name plus "-42", so a subclass yields its own name.
			if (oid != null){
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

		/**
		 * Returns entityId boxed as a Long.
		 */
		public Object getPrimaryKey() {
			return entityId;
		}

		public void setPrimaryKey(Object pk) {
			// Anything other than a Long is ignored; an Integer 5 leaves entityId unchanged.
			if (pk == null || !(pk instanceof Long)) {
				return;
			}
			entityId = ((Long)pk).longValue();
		}

		public String getEntityClass() {
			return entityClass;
		}

		public void setEntityClass(String entityClass) {
			this.entityClass = entityClass;
		}

		/**
		 * True only after an id has been assigned, because the generated id stays 0 until then.
		 */
		public boolean isEntityIdValid() {
			return entityId > 0;
		}

		@PostLoad
		public void postLoad(){
			// Rows loaded without a discriminator value get this class's name; the loaded entity
			// is then marked as not transient.
			if (getEntityClass() == null){
				this.setEntityClass("IPSubnetConsumerDAO");
			}
			useWrapper =true;
			isTransient = false;
		}
		
		@PreRemove
		public void preRemove(){
			// Clears the flag before setIpSubnet, so the transaction check inside sees a stored
			// entity; passing null only empties the relation.
			isTransient = false;
			
			setIpSubnet(null);
		
		}
		
		@PrePersist
		public void prePersist(){
			// The flag is cleared before populateAttributes fills the end date and audit fields.
			isTransient = false;
			populateAttributes();
		}
		@PreUpdate
		public void preUpdate(){
			// Same steps as prePersist, applied before each update.
			isTransient = false;
			populateAttributes();
		}
		
		/**
		 * Fills the end date first, then the created and last-modified dates.
		 */
		protected void populateAttributes(){
			populateTimeBound();
			populateTrackable();
		}

		@Override
		public boolean isTransient() {
			// True while the flag is set, or when the instance is detached and its version is
			// still 0.
			if(isTransient){
				return true;
			}
			if(this.isDetached() && entityVersion ==0){
				return true;
			}
			return false;
		}

		@Override
		public boolean isPersistent() {
			// Persistent means neither transient nor detached.
			if (!isTransient() && !isDetached())
		      return true;
			return false;
		
		}

		public boolean isDetached() {
			// Reads the field, not isTransient(), so a transient instance is never reported as
			// detached and no entity-manager lookup is made; this also keeps isTransient from
			// looping back here.
			if(isTransient){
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
		 * EclipseLink descriptor hook, separate from the no-argument JPA prePersist above.
		 */
		public void prePersist(DescriptorEvent event)
		  {
		    this.useWrapper = false;
		  }

		  /**
		   * The null check is overridden by the assignment below, so each inserted row gets this
		   * class's discriminator. A null end date is replaced with the max date from the
		   * inventory Utils class and written into the row being inserted, since the row is
		   * already built.
		   */
		  public void aboutToInsert(DescriptorEvent event) {
		    if (getEntityClass() == null) {
		      setEntityClass("IPSubnetConsumerDAO");
		    }

		    this.entityClass = "IPSubnetConsumerDAO";

		    if (getEndDate() == null) {
		      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		      event.updateAttributeWithObject("endDate", endDate);
		    }

			// When a user environment exists, createdUser and createdDate are filled only once,
			// and lastModifiedUser is always replaced. createdUser is assigned directly rather
			// than through its setter.
			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		    if (env != null) {
		      if (this.createdUser == null) {
		        this.createdUser = env.getUserName();
		        setCreatedDate(new Date());
		      }
		      //always update last modified user
		      setLastModifiedUser(env.getUserName());
		    }

		    // lastModifiedDate becomes now when it was null, or when it exists and the entity is
		    // neither new nor clean. If it is set and isNew() is true, the old value is kept.
		    Date newLastModifiedDate = new Date();
		    if (getLastModifiedDate() != null) {
			  if (isNew())
		        newLastModifiedDate = null;
		      else {
		        if (!isDirty())
		          newLastModifiedDate = null;
		      }
		    }
		    if (newLastModifiedDate != null) {
		      setLastModifiedDate(newLastModifiedDate);
		    }

		    // Each non-null audit value is written into the insert row, so the changes made above
		    // reach the database.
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
		    
		    // With no object state, a CREATE transition sets the state, and both state fields are
		    // written into the row.
		    if (objectState == null) {
		      BusinessInteractionUtils.transition(this, null,
		      Activity.CREATE);
		      event.updateAttributeWithObject("objectState", this.objectState);
		      event.updateAttributeWithObject("adminState", this.adminState);
		    }
		  }

		  /**
		   * Restores the flag cleared by prePersist(DescriptorEvent).
		   */
		  public void postInsert(DescriptorEvent event)
		  {
		    this.useWrapper = true;
		  }

		  /**
		   * Fills the same defaults as aboutToInsert, but does not write them into the row through
		   * the event and does not touch objectState.
		   */
		  public void preUpdate(DescriptorEvent event) {
		    if (getEndDate() == null) {
		      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		    }

			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		    if (env != null) {
		      if (this.createdUser == null) {
		        this.createdUser = env.getUserName();
		        setCreatedDate(new Date());
		      }
		      //always update last modified user
		      setLastModifiedUser(env.getUserName());
		    }

		    Date newLastModifiedDate = new Date();
		    if (getLastModifiedDate() != null) {
			  if (isNew())
		        newLastModifiedDate = null;
		      else {
		        if (!isDirty())
		          newLastModifiedDate = null;
		      }
		    }
		    if (newLastModifiedDate != null)
		      setLastModifiedDate(newLastModifiedDate);
		  }

		  /**
		   * Cleared here and restored in postUpdate.
		   */
		  public void aboutToUpdate(DescriptorEvent event)
		  {
		    this.useWrapper = false;
		  }

		  public void postUpdate(DescriptorEvent event)
		  {
		    this.useWrapper = true;
		  }

		  /**
		   * Cleared here and restored in postDelete.
		   */
		  public void preDelete(DescriptorEvent event)
		  {
		    this.useWrapper = false;
		  }

		  /**
		   * A deleted instance becomes transient again, so isTransient is true, isDetached is
		   * false and isPersistent is false.
		   */
		  public void postDelete(DescriptorEvent event) {
		    this.useWrapper = true;
		    this.isTransient = true;
		  }
		  /**
		   * After a merge, build or refresh, the instance counts as stored.
		   */
		  public void postMerge(DescriptorEvent event) {
		    this.useWrapper = true;
		    this.isTransient = false;
		  }
		  public void postBuild(DescriptorEvent event){
		    this.useWrapper = true;
		    this.isTransient = false;
		  }
		  public void postRefresh(DescriptorEvent event) {
		    this.useWrapper = true;
		    this.isTransient = false;
		  }
		  
		  /**
		   * Guards against re-entry: a call made while a toString is running gets the short form
		   * "[ ClassName oid=... ]".
		   */
		  @Transient
		  private boolean inToString = false;

		@Override
		public String toString()
		  {
		    if (!this.inToString)
		    {
		      this.inToString = true;
		      // Five flags in order persistent, transactional, detached, new, deleted; a managed,
		      // transactional, unchanged row prints "TTFFF".
		      char p = isPersistent() ? 'T' : 'F';
		      char t = isTransactional() ? 'T' : 'F';
		      char d = isDetached() ? 'T' : 'F';
		      char n = isNew() ? 'T' : 'F';
		      char dd = isDeleted() ? 'T' : 'F';
		      StringBuilder builder = new StringBuilder();
		      builder.append("[");
		      builder.append(" ");
		      builder.append(getClass().getSimpleName());
		      builder.append(" oid=");
		      builder.append(getOid());
		      builder.append(" !PTDND!=");
		      builder.append(p);
		      builder.append(t);
		      builder.append(d);
		      builder.append(n);
		      builder.append(dd);
		      // Deleted entities stop after the flags and show no field values.
		      if (isDeleted())
		      {
		        builder.append(" DELETED ]");
		        this.inToString = false;
		        return builder.toString();
		      }
		      builder.append(" entityVersion=");builder.append(getEntityVersion());
		      getToString(builder);
		      builder.append(" ]");
		      this.inToString = false;
		      return builder.toString();
		    }

		    this.inToString = false;
		    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		  }

		  /**
		   * Appends the field values and returns the whole builder text; toString ignores the
		   * return value. The last-modified fields and ipSubnet are not included.
		   */
		  protected String getToString(StringBuilder builder) {
		    builder.append(" startDate="); builder.append(getStartDate());
		    builder.append(" endDate="); builder.append(getEndDate());
		    builder.append(" adminState="); builder.append(getAdminState());
		    builder.append(" objectState="); builder.append(getObjectState());
		    builder.append(" activity="); builder.append(getActivity());
		    builder.append(" master="); builder.append(getMaster());
		    builder.append(" createdDate="); builder.append(getCreatedDate());
		    builder.append(" createdUser="); builder.append(getCreatedUser());
		    builder.append(" partition="); builder.append(getPartition());
		    builder.append(" owner="); builder.append(getOwner());
		    builder.append(" permissions="); builder.append(getPermissions());
		    return builder.toString();
		  }
		
		  @Override
			public Class getAdminStateEnumType() {
				// setAdminState(AdminStateEnum) casts to this enum, so other enum types raise
				// ClassCastException there.
				return AssignmentState.class;
			}

			@Override
			public boolean getAdminStateRestricted(){
				// Returns true in every case.
				return true;
			}

	    @Override
	    public ConsumableResource getResource()
	    {
	        // Returns the same object as getIpSubnet.
	        return ipSubnet;
	    }

	    @Override
	    public void setResource(ConsumableResource resource) throws IllegalArgumentException
	    {
	        // Null is accepted and clears the subnet; any other type is rejected before any state
	        // changes.
	        if (resource != null && !(resource instanceof IPSubnetDAO)) {
	            throw new IllegalArgumentException("The resource type is incorrect.");
	        }
	        setIpSubnet((IPSubnetDAO) resource);
	    }

	    @Override
	    public void setAdminState(AdminStateEnum adminState)
	    {
	        // Passes to the AssignmentState overload; any other AdminStateEnum implementation
	        // raises ClassCastException.
	        setAdminState((AssignmentState) adminState);
	    }


		@Override
		public TimePeriod getValidFor() {
			// Built from the current dates, and built again when they have changed since. The
			// listener is re-attached on every call.
			if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
				validFor = new TimePeriod(getStartDate(), getEndDate(), this);
			}else{
		      this.validFor.setListener(this);
			}
			return this.validFor;
		}

		@Override
		public void setValidFor(TimePeriod validFor){
		      // Stores the period, attaches this entity as its listener, then copies its dates
		      // onto the fields. A null period leaves startDate null and endDate at max.
		      this.validFor = validFor;
		      if (validFor != null) {
		        validFor.setListener(this);
		      }
		      synchronizeDates();
		}
		
	    /**
	     * Setters are called only when a value actually changes. Given a period with start S and
	     * no end, and fields A and B, the result is startDate S and endDate at the max date. A
	     * null start in the period clears startDate.
	     */
	    private void synchronizeDates() {
		      Date maxDate = Utils.getMaxDate();

		      if (validFor == null) {
		        if (getStartDate() != null)
		          setStartDate(null);
		        if ((getEndDate() != null) && (!(getEndDate().equals(maxDate)))) {
		          setEndDate(maxDate);
		        }
		      }
		      else {
		        Date validForStartDate = validFor.getStartDate();
		        Date validForEndDate = validFor.getEndDate();

		        if (validForStartDate == null) {
		          if (getStartDate() != null)
		            setStartDate(null);
		        }
		        else if (!(validForStartDate.equals(getStartDate())))
		        {
		          setStartDate(validForStartDate);
		        }

		        if (validForEndDate == null) {
		          if ((getEndDate() != null) && (!(getEndDate().equals(maxDate))))
		          {
		            setEndDate(maxDate);
		          }
		        }
		        else if (!(validForEndDate.equals(getEndDate())))
		        {
		          setEndDate(validForEndDate);
		        }
		      }
		    }
		
		
		/**
		 * Only a null end date is changed; an existing value is kept even if it lies outside the
		 * date range.
		 */
		protected void populateTimeBound() {
		    if (getEndDate() == null) {
		      setEndDate(Utils.getMaxDate());
		    }
	}
		  
		  /**
		   * Clears the four audit fields without going through the setters; populateTrackable and
		   * aboutToInsert fill them again later.
		   */
		  public void resetTrackable() {
		    this.createdUser = null;
		    this.createdDate = null;
		    this.lastModifiedUser = null;
		    this.lastModifiedDate = null;
		  }

		  /**
		   * createdDate is set only when null. lastModifiedDate becomes now when it is null, or
		   * when it exists and the entity is neither new nor clean. If the entity is unchanged and
		   * stored, the old value stays.
		   */
		  protected void populateTrackable() {
		    if (getCreatedDate() == null) {
		      setCreatedDate(new Date());
		    }
		    Date newLastModifiedDate = new Date();
		    if (getLastModifiedDate() != null) {
			  if (isNew())
		        newLastModifiedDate = null;
		      else {
		        if (!isDirty())
		          newLastModifiedDate = null;
		      }
		    }
		    if (newLastModifiedDate != null)
		      setLastModifiedDate(newLastModifiedDate);
		  }


		
}
