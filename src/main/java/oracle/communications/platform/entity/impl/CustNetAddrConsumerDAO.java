/*
 * A JPA entity for the CustNetAddrConsumer table that links one consumer record to a custom
 * network address through a lazy one-to-one join. It also holds a validity period, assignment and
 * object state, audit users and dates, and protection fields. Before each write, the JPA lifecycle
 * callbacks and the DescriptorEvent methods fill in the end date, the audit fields and the initial
 * state. Those methods also toggle the shared isTransient and useWrapper flags that the state
 * queries read. The TimePeriod from getValidFor is kept in step with startDate and endDate, and
 * copyTo copies all fields or only the dirty ones into another instance.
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
import oracle.communications.inventory.api.entity.CustNetAddrConsumer;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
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
 * Subclasses are stored in joined tables and told apart by the ENTITYCLASS string column. The
 * second unique index spans admin state, linked address and entityId.
 */
@InstantiationCopyPolicy
@Entity(name = "CustNetAddrConsumer")
@Table(name = "CustNetAddrConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "CustNetAddrConsumerDAO")
@CompositeIndexList(
    compositeIndex =
{@CompositeIndex (
        name = "IDX_CNAC_CLS_EID"
        , unique = "true"
        , columnNames = {"entityClass", "entityId"})
,@CompositeIndex (
        name = "IDX_CNAC_AS_CNA_EID"
        , unique = "true"
        , columnNames = {"adminState", "customNetworkAddress", "entityId"})
}
)
public class CustNetAddrConsumerDAO
    extends PersistentImpl
    implements CustNetAddrConsumer
{
    
    private static final long serialVersionUID = 1L;

    // Cache for the value built by getOid from the runtime class name and entityId. It is not
    // stored in the table.
    @Transient
    protected String oid = null;
    // Free-form attributes kept only in memory and created lazily by each accessor. copyTo
    // replaces the target's map contents with these.
    @Transient
    protected Map<String,Object> extendedAttributes;
    
    // Zero means no id has been assigned yet: getOid then returns null, hashCode returns 0 and
    // isEntityIdValid returns false.
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen")
    protected long entityId;
    
    // Discriminator value: aboutToInsert always sets it, and postLoad fills it in when a loaded
    // row has none.
    protected String entityClass;
    
    // Optimistic-lock counter. isTransient also uses it: a detached instance whose version is
    // still 0 counts as never written.
    @Version
    protected int entityVersion;
     
    // TimePeriod
 	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 	private Date startDate = new Date();
 	// A null end date is replaced by the max date in populateTimeBound, aboutToInsert and
 	// preUpdate(event). synchronizeDates treats the max date as "no end".
 	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 	private Date endDate;
 		
 	// StateBehavior
 	@Enumerated(EnumType.STRING) @Column(length=50)
 	private AssignmentState adminState;

 	// Null at insert time makes aboutToInsert run the CREATE transition, which fills this field
 	// and adminState.
 	@Enumerated(EnumType.STRING) @Column(length=50)
	private ObjectState objectState;
	// Starts as CREATE for every new instance, before the constructor body runs.
	@Enumerated(EnumType.STRING) @Column(length=50)
	private Activity activity = Activity.CREATE;
 	private boolean master;

 	// Trackable
 	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 	private Date lastModifiedDate;
 	// Overwritten with the current user's name on each insert or update whenever a user
 	// environment is present.
 	private String lastModifiedUser;
 	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 	private Date createdDate;
 	// Filled from the user environment only while it is still null, together with createdDate.
 	private String createdUser;


 	// protection
 	private String partition;
 	private String owner;
 	private String permissions;

    // relations
 	@Transient
 	private TimePeriod validFor;
 	// Lazy link to the address. Persist and merge cascade to it, and setCustomNetworkAddress may
 	// persist a transient address straight away.
 	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
 	@JoinColumn(name="CUSTOMNETWORKADDRESS")
 	private CustomNetworkAddressBaseDAO customNetworkAddress;
 	

    // True from construction until a load, persist, update, remove, merge, build or refresh event
    // clears it. postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    
    // Set false by prePersist(event), aboutToUpdate and preDelete, and back to true after load,
    // insert, update, delete, merge, build and refresh.
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated For internal use only
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        // Delegates to the dirty check, so "populated" here means changed since tracking began.
        return this.isDirty(fieldName);
    }


    public boolean isDirty(String fieldName)
    {
        // A detached instance always reports clean, without asking the change tracking.
        if(this.isDetached())
            return false;
        return this.isDirty(this, fieldName);
    }


    /**
     * No longer supported.
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }


    
    // Field initializers have already set startDate to now and activity to CREATE.
    // populateAttributes then sets endDate to the max date and, since both audit dates are null,
    // sets createdDate and lastModifiedDate to now.
    public CustNetAddrConsumerDAO() {
        this.populateAttributes();
    }
    
    
    @Override
    public boolean equals(Object obj)
    {
        // Any CustNetAddrConsumerDAO, subclasses included, compares by oid string when both sides
        // have one. Two instances of the same class with entityId 5 both give "<class name>-5" and
        // are equal. Otherwise the superclass decides.
        if(obj instanceof CustNetAddrConsumerDAO)
        {
        	Persistent persistent = (Persistent)obj;
        	if(this.getOid() != null && persistent.getOid() != null)
        		return this.getOid().toString().equals(persistent.getOid().toString());           
            return super.equals(obj);
        }
        return false;
    }


    @Override
    public int hashCode()
    {
        // Returns 0 until an entityId exists. After that it matches equals by hashing the oid.
        if(this.getOid() == null)
            return 0;
        return this.getOid().hashCode();
    }


    @Override
    public Identifier makeIdentifier()
    {
        // Builds the business identifier from this instance, passing null as its second argument.
        return new BusinessIdentifierImpl(this, null);
    }


    public void copyTo(CustNetAddrConsumerDAO obj)
    {
       // Full copy of every field handled by the two-argument form.
       copyTo(obj, false);
    }

    
    public void copyTo(CustNetAddrConsumerDAO obj, boolean dirtyFieldOnly)
    {
        // A null target is ignored, and in dirty-only mode a clean source copies nothing.
        if(obj == null)
            return;
        if(dirtyFieldOnly && !isDirty())
            return;
        Set<String> dirtySet = null;
        // The map is used as a set: a field is copied in dirty-only mode only when its name is a
        // key here.
        HashMap<String, String> dirtyMap =  new HashMap<String, String>(); // used to lookup each attribute value
        if (dirtyFieldOnly)
        {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
        }
        // Runs in both modes. getValidFor never returns null here, and the target's setValidFor
        // runs synchronizeDates on the target, aligning its start and end dates with that period
        // before the per-field steps below.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

		// Each block copies when doing a full copy or when the field is in the dirty set. Dates
		// are cloned so the two objects never share a mutable Date. customNetworkAddress,
		// entityId, entityVersion and entityClass are not copied by any block.
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null)))
		{
			obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null)))
		{
			obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("adminState") != null)))
		{
			// Enums and the boolean are immutable, so they are assigned directly.
			obj.setAdminState(getAdminState());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("objectState") != null)))
		{
			obj.setObjectState(getObjectState());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("activity") != null)))
		{
			obj.setActivity(getActivity());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("master") != null)))
		{
			obj.setMaster(getMaster());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))
		{
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)))
		{
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))
		{
			obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)))
		{
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("partition") != null)))
		{
			obj.setPartition(getPartition() != null ? getPartition() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("owner") != null)))
		{
			obj.setOwner(getOwner() != null ? getOwner() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("permissions") != null)))
		{
			obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		}
        // Runs in both modes: the target's extended attributes become exactly this object's
        // entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

			
    /**
     * Copies primitive values from this object to target.
     *
     * @param  target
     *    the object to copy to
     */
    public void copyPrimitiveTypesTo(CustNetAddrConsumer target)
    {
        // Null targets are ignored. Any other target must be a CustNetAddrConsumerDAO or subclass,
        // or the cast throws ClassCastException.
        if(target == null)
            return;
        
        CustNetAddrConsumerDAO obj = (CustNetAddrConsumerDAO)target;

        // Copies the same fields as a full copyTo, but leaves validFor and the extended attributes
        // alone.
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
     * Copies FK references from this object to target as a shallow copy.
     *
     * @param  target
     *    the object to copy to
     */
    public void copyFKRelationsTo(CustNetAddrConsumer target)
    {
        return;
    }

    @Override
    public Class getEntityType()
    {
       // Reports the API interface rather than this implementation class.
       return CustNetAddrConsumer.class;    
    }

    // Prefixes the given name, so "startDate" becomes "FIELD_NAME_startDate".
    protected String getFieldName(String fieldName)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
    }


    // Returns the live map, so changes made by callers alter this entity's attributes directly.
    // copyTo relies on that.
    public Map getExtendedAttributes(){
        if ( extendedAttributes == null ){
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes;
    }
    
    @Override
    public <T> T getExtendedAttribute(String name){
    	if ( extendedAttributes == null ){
            extendedAttributes = new HashMap<String,Object>();
        }
    	// Unchecked cast: a caller asking for the wrong T gets a ClassCastException at its own
    	// assignment, not here.
    	return (T)extendedAttributes.get(name);
    }
    
    @Override
    public Object setExtendedAttribute(String name, Object value){
    	if ( extendedAttributes == null ){
            extendedAttributes = new HashMap<String,Object>();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name,value);
    }
   

    public Date getStartDate(){
        return startDate;
    }
    
    // Dates after Utils.getMaxDate or before Utils.getMinDate are only logged at fatal level. The
    // value is stored anyway, and null is accepted without a check.
    public void setStartDate(Date startDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate(){
        return endDate;
    }
    
    // Same range logging as setStartDate: out-of-range values are reported but still stored.
    public void setEndDate(Date endDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    @Override
    public AssignmentState getAdminState(){
        return adminState;
    }
    
    @Override
    public void setAdminState(AssignmentState adminState){
    this.adminState = adminState;
    }

    @Override
    public ObjectState getObjectState()
    {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
    }

    @Override
    public Activity getActivity()
    {
        return activity;
    }

    @Override
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean getMaster(){
        return master;
    }
    
    @Override
    public void setMaster(boolean master){
    this.master = master;
    }

    public Date getLastModifiedDate(){
        return lastModifiedDate;
    }
    
    // Same range logging as setStartDate: out-of-range values are reported but still stored.
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser(){
        return lastModifiedUser;
    }
    
    public void setLastModifiedUser(String lastModifiedUser){
    this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate(){
        return createdDate;
    }
    
    // Same range logging as setStartDate: out-of-range values are reported but still stored.
    public void setCreatedDate(Date createdDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser(){
        return createdUser;
    }
    
    public void setCreatedUser(String createdUser){
    this.createdUser = createdUser;
    }

    @Override
    public String getPartition(){
        return partition;
    }
    
    @Override
    public void setPartition(String partition){
    this.partition = partition;
    }

    @Override
    public String getOwner(){
        return owner;
    }
    
    @Override
    public void setOwner(String owner){
    this.owner = owner;
    }

    @Override
    public String getPermissions(){
        return permissions;
    }
    
    @Override
    public void setPermissions(String permissions){
    this.permissions = permissions;
    }

    @Override
    public CustomNetworkAddress  getCustomNetworkAddress() {
        return customNetworkAddress;
    }

    @Override
    public void setCustomNetworkAddress(CustomNetworkAddress  customNetworkAddressx) {
    	// The argument must be a CustomNetworkAddressBaseDAO or null, or the cast throws
    	// ClassCastException.
    	CustomNetworkAddressBaseDAO customNetworkAddress = (CustomNetworkAddressBaseDAO)customNetworkAddressx;
        // A new address is saved at once only when this consumer is already managed, a transaction
        // is active and the address is neither deleted nor yet stored. Otherwise the PERSIST and
        // MERGE cascades handle it when this entity is written.
        if(isTransactionActive() && 
        		customNetworkAddress != null  && !customNetworkAddress.isDeleted() && 
        	this.isPersistent() && customNetworkAddress.isTransient())
        {
        	this.getPersistenceManager().persist(customNetworkAddress);
        }
   
        
        this.customNetworkAddress = customNetworkAddress;
        
    }

    @Override
    public String getOid()
    {
        // Once built, the oid stays fixed even if entityId changes later.
        if (oid != null) return oid;
    	
    	if (entityId == 0){
			return null;
		}
		
		// With entityId 42 this gives the runtime class name followed by "-42", so a subclass gets
		// its own prefix.
		oid = this.getClass().getName() + "-" + entityId; 

	return oid;
    }

    @Override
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
        return entityId;
    }


    // Only Long keys are taken. Null or any other type, Integer included, leaves entityId
    // unchanged.
    public void setPrimaryKey(Object pk)
    {
        if(pk != null && pk instanceof Long)
            entityId = ((Long)pk).longValue();  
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
        return entityId > 0;
    }

    @PostLoad
    public void postLoad()
    {
        // Rows loaded without a discriminator get this class's value, and the instance is marked
        // as no longer transient.
        if(this.getEntityClass() == null)
            setEntityClass("CustNetAddrConsumerDAO");
        useWrapper = true;
        this.isTransient = false;
    }

    
    @PreRemove
    public void preRemove()
    {
        this.isTransient = false;
        // The flag is cleared first, and the address link is dropped before delete. Since the
        // argument is null, the persist branch in the setter is skipped.
        this.setCustomNetworkAddress(null);
    }

    @PrePersist
    public void prePersist()
    {
        this.isTransient = false; 
        // Refreshes the end date and audit fields just before a persist. preUpdate does the same
        // before an update.
        this.populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate()
    {
        this.isTransient = false;
        this.populateAttributes();
    }

    // The end date is filled before the audit dates. Each step only fills values that are missing
    // or stale.
    protected void populateAttributes()
    {
        this.populateTimeBound();
        this.populateTrackable();
    }

    @Override
    public boolean isTransient()
    {
        // Transient means either the explicit flag is set, or the instance is detached and was
        // never versioned by a write.
        if (isTransient)
        {
            return true;
        }
        if (this.isDetached() && this.entityVersion == 0)
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean isPersistent()
    {
        // Persistent is whatever is neither transient nor detached, so the two checks above must
        // stay consistent.
        if(this.isTransient() || this.isDetached())
            return false;
        return true;
    }

    public boolean isDetached()
    {
        // A transient instance is never reported as detached, and the entity manager is not
        // consulted for it.
        if (isTransient)
        {
            return false;
        }
        // Otherwise the helper decides, using this instance's entity manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }
    
    // Marks the start of a write.
    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }
    
    // Runs just before the row is inserted. Values changed on the object here must also be pushed
    // into the event so the written row carries them, not only the object.
    public void aboutToInsert(DescriptorEvent event)
    {
        if(this.getEntityClass() == null)
            setEntityClass("CustNetAddrConsumerDAO");
        // Whatever was set before, the inserted row's entityClass becomes
        // "CustNetAddrConsumerDAO".
        entityClass = "CustNetAddrConsumerDAO";
		
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// Without a user environment, no user names are set here and only the dates are handled.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null){
        	if (createdUser == null) {
        		createdUser = env.getUserName();
        		setCreatedDate(new Date());
        	}
			setLastModifiedUser(env.getUserName());
        }
        // Starts from now. If a date already exists, it is kept for a new object, and kept again
        // for an existing object with no changes. Only a missing date, or an existing and changed
        // object, gets the current time.
        Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if(createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if(createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if(lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        } 
        // An unset state goes through the CREATE transition, and both states it sets are written
        // into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    
    public void postInsert(DescriptorEvent event)
    {
        // Marks the end of an insert.
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event)
    {
		// Applies the same end-date, user and modified-date rules as aboutToInsert, but changes
		// only the object, not the event row.
		if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if (env != null){
        	if (createdUser == null) {
        		createdUser = env.getUserName();
        		setCreatedDate(new Date());
        	}
			setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        // Marks the start of an update write.
        useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event)
    {
        // Marks the end of an update write.
        useWrapper = true;
    }
    
    public void preDelete(DescriptorEvent event)
    {
        // Marks the start of a delete.
        useWrapper = false;
    }
    
    public void postDelete(DescriptorEvent event)
    {
        // After a delete, the instance counts as transient again.
        useWrapper = true;
        this.isTransient = true;

    }

    public void postMerge(DescriptorEvent event)
    {
        // After a merge, the instance is treated as managed.
        useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event)
    {
        // After the object is built from a row, it is treated as managed.
        useWrapper = true;
        this.isTransient = false;

    }
    
    public void postRefresh(DescriptorEvent event)
    {
        // After a refresh, the instance is treated as managed.
        useWrapper = true;
        this.isTransient = false;

    }

    // Guards against re-entry: a nested toString call on the same instance gets the short form
    // instead of recursing.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        if(!inToString)
        {
            inToString = true;
            // The flags follow the PTDND label: persistent, transactional, detached, new, deleted,
            // each T or F.
            char persistentFlag = this.isPersistent() ? 'T' : 'F';
            char transactionalFlag = this.isTransactional() ? 'T' : 'F';
            char detachedFlag = this.isDetached() ? 'T' : 'F';
            char newFlag = this.isNew() ? 'T' : 'F';
            char deletedFlag = this.isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(' ');
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
        
            // A deleted instance stops after the flags, so no fields are read from it.
            if(this.isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
                
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
        
            // Appends the scalar fields. The address link is not read here, so printing does not
            // load it.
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


    protected String getToString(StringBuilder builder)
    {
        // lastModifiedDate and lastModifiedUser are not included in the output.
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

    /*
     * Implementation of assignable.
     */


    @Override
	public Class getAdminStateEnumType() {
		// Admin state values for this assignable are AssignmentState constants.
		return AssignmentState.class;		
	}

	@Override
	public boolean getAdminStateRestricted() {return true; };

	@Override
	public ConsumableResource getResource() {
		// The linked address must be a CustomNetworkAddressDAO, or this cast throws
		// ClassCastException. A null link returns null.
		return (CustomNetworkAddressDAO) this.customNetworkAddress;
	}

	@Override
	public void setResource(ConsumableResource resource) throws IllegalArgumentException  {
        // Null is allowed and clears the link. Any other type is rejected before the setter's
        // cast.
        if (resource != null && !(resource instanceof CustomNetworkAddressDAO )) {
        	throw new IllegalArgumentException("The resource type is incorrect.");
        }
        this.setCustomNetworkAddress((CustomNetworkAddressDAO)resource);
		
	}

	@Override
	public void setAdminState(AdminStateEnum adminState) {
		 // The enum given must be an AssignmentState, or the cast throws.
		 this.setAdminState((AssignmentState)adminState);
		
	}

	@Override
	public TimePeriod getValidFor() {
		
		
		// Builds a new period when none exists or its dates no longer match the fields. Otherwise
		// it reattaches this instance as the listener of the cached one.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())){
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		// The period is stored first so synchronizeDates reads the new one.
		this.validFor= validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	// A null period clears startDate and sets endDate to the max date. A period with start S and a
	// null end gives startDate S and endDate max. Each setter is called only when the value
	// actually differs.
	private void synchronizeDates(){
		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) setStartDate(null);
			if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) setEndDate(maxDate);
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (getStartDate() != null) setStartDate(null);
			} else if (!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}
			if (validForEndDate == null) {
				if ((getEndDate() != null) && (!getEndDate().equals(maxDate)))setEndDate(maxDate);
			} else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}

	// Called from populateAttributes: a missing end date means open-ended, stored as the max date.
	protected void populateTimeBound(){
		if (getEndDate() == null) setEndDate(Utils.getMaxDate());
	}
	// Clears all four audit fields, so the next populateTrackable or write fills them again.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	// createdDate is set only once. lastModifiedDate follows the same rule as in aboutToInsert:
	// kept for new or unchanged objects, set to now otherwise or when missing.
	protected void populateTrackable(){
		if (getCreatedDate() == null) setCreatedDate(new Date());
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}


	
}
