/*
 * Maps one party-to-service relationship row in table Party_ServiceRel to an EclipseLink JPA
 * entity, with a lazy link to a PartyDAO and a ServiceDAO. It holds the role keys, a validity
 * window (startDate and endDate, also exposed through a transient TimePeriod kept in step with
 * them), audit fields and partition, owner and permission strings. JPA callbacks and EclipseLink
 * DescriptorEvent hooks fill endDate and the audit fields before writes and flip the isTransient
 * and useWrapper flags around each database operation. setParty and setService also update the
 * collection held on the other end. Identity rests on an oid string built from the class name and
 * entityId once an id exists.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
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
 * Joined inheritance means subclasses keep their own tables joined to Party_ServiceRel, and
 * EclipseLink reads the ENTITYCLASS column to choose which class to build; rows of this exact
 * class carry the value PartyServiceRelDAO.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyServiceRel")
@Table(name="Party_ServiceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS",
		discriminatorType=DiscriminatorType.STRING,
		length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("PartyServiceRelDAO")
public class PartyServiceRelDAO extends PersistentImpl 
	implements PartyServiceRel
{
	private static final long serialVersionUID = 1L;
	
	// Cached identity string built by getOid; not stored in the database.
	@Transient
	protected String oid = null;
	
	// Free-form values that are not persisted; created lazily by the accessors below and copied
	// wholesale by copyTo.
	@Transient
	protected Map<String,Object> extendedAttributes;
	
	// Filled by the database identity column on insert; 0 means no id yet, which makes getOid
	// return null and isEntityIdValid false.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY,generator="PartySeqGen")
	protected long entityId;
	
	protected String entityClass;
	
	// Optimistic-lock counter; isTransient also treats a detached instance whose version is still
	// 0 as never saved.
	@Version
    protected int entityVersion;
	
	private String toEntityRoleKey;
	
	private String fromEntityRoleKey;	
	
	// Defaults to the moment of construction, so a new relationship starts out valid from now.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	// A null end date is replaced with Utils.getMaxDate by populateTimeBound, aboutToInsert and
	// preUpdate, so stored rows carry the max date rather than null for an open end.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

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
	
	// Derived view over startDate and endDate; getValidFor rebuilds it whenever its dates no
	// longer match the fields.
	@Transient
	private TimePeriod validFor;
	
    // setParty keeps the party's getService() collection in step with this field.
    @ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARTY")		
    private PartyDAO party;
	
    // setService keeps the service's getParty() collection in step with this field.
    @ManyToOne(targetEntity = ServiceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICE")		
    private ServiceDAO service;
    
    /**
     * @deprecated use {@link #isDirty(String)}
     */
	@Deprecated
    public boolean isPopulated(String fieldName) {
    	return isDirty(fieldName);
    }
    
    public boolean isDirty(String fieldName) {
    	// Delegates to the inherited two-argument check on this instance.
    	if (isDetached()) return false;  //detached entity won't have dirty check work on it
    	return isDirty(this, fieldName);
    }
    /**
     * @deprecated does nothing
     */
	@Deprecated
    public void unpopulate(String fieldName) {
    }
	
	public PartyServiceRelDAO(){
		// Runs the same defaults as persist and update: endDate becomes the max date, and
		// createdDate and lastModifiedDate both become now, because lastModifiedDate is still null
		// here.
		populateAttributes();
	}
	
	@Override
	public boolean equals(Object obj){
		if(obj instanceof PartyServiceRelDAO){
			Persistent persistent = (Persistent)obj;
			// Either side without an id falls back to the inherited equality, so two unsaved
			// instances compare by that rule rather than by field values.
			if(getOid() == null || persistent.getOid() == null){
				//if equals is overridden in a subclass then any change to an object
				//that causes getOid() to return non-null can result in the hashCode 
				//changing after the object has been inserted into a hash table.
				return super.equals(obj);
			}else{
				// Ids are compared as oid strings, which include the runtime class name; a
				// subclass instance with the same entityId is therefore not equal to this one.
				return getOid().toString().equals(persistent.getOid().toString());	
			}
		}else{
			return false;
		}
	}
	
	@Override
	public int hashCode(){
		// Returns 0 for every instance without an id, matching the fallback in equals; the value
		// changes once entityId is assigned and the oid is built.
		if(getOid() == null){
			return 0;
		}else{
			return getOid().hashCode();
		}
	}	
	
	@Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
	
	public Object clone()
	{
		// The new instance's constructor sets default dates, which copyTo then overwrites;
		// entityId, entityVersion, party and service are not copied, so the clone has no id and no
		// relations.
		PartyServiceRelDAO obj = new PartyServiceRelDAO();
		copyTo(obj);
	    return obj;
	}
	
	public void copyTo(PartyServiceRelDAO obj){
		copyTo(obj, false);
	}
	
	// With dirtyFieldOnly true, the method returns at once when nothing is dirty; otherwise each
	// scalar field is copied only if its name is among the dirty attribute names.
	public void copyTo(PartyServiceRelDAO obj, boolean dirtyFieldOnly){
		if(obj == null) return;
		if(dirtyFieldOnly && !isDirty()) return;
		Set<String> dirtySet = null;
		// Used only as a lookup set: a non-null get means the attribute name is dirty.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
		 	  dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		
		// Runs even in dirty-only mode; setValidFor on the target calls synchronizeDates, which
		// rewrites the target's startDate and endDate from the period's dates whether or not those
		// fields are dirty.
		if(getValidFor() != null){
			obj.setValidFor(getValidFor().clone());
		}else{
			obj.setValidFor(null);
		}			
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("toEntityRoleKey") != null)){
			if(getToEntityRoleKey() != null){
				obj.setToEntityRoleKey(getToEntityRoleKey());
			}else{
				obj.setToEntityRoleKey(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("fromEntityRoleKey") != null)){
			if(getFromEntityRoleKey() != null){
				obj.setFromEntityRoleKey(getFromEntityRoleKey());
			}else{
				obj.setFromEntityRoleKey(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("startDate") != null)){
			if(getStartDate() != null){
				// Each Date is cloned so the two entities never share one mutable Date; strings
				// are immutable and are shared as they are.
				obj.setStartDate((Date)getStartDate().clone());
			}else{
				obj.setStartDate(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("endDate") != null)){
			if(getEndDate() != null){
				obj.setEndDate((Date)getEndDate().clone());
			}else{
				obj.setEndDate(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedDate") != null)){
			if(getLastModifiedDate() != null){
				obj.setLastModifiedDate((Date)getLastModifiedDate().clone());
			}else{
				obj.setLastModifiedDate(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedUser") != null)){
			if(getLastModifiedUser() != null){
				obj.setLastModifiedUser(getLastModifiedUser());
			}else{
				obj.setLastModifiedUser(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdDate") != null)){
			if(getCreatedDate() != null){
				obj.setCreatedDate((Date)getCreatedDate().clone());
			}else{
				obj.setCreatedDate(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdUser") != null)){
			if(getCreatedUser() != null){
				obj.setCreatedUser(getCreatedUser());
			}else{
				obj.setCreatedUser(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("partition") != null)){
			if(getPartition() != null){
				obj.setPartition(getPartition());
			}else{
				obj.setPartition(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("owner") != null)){
			if(getOwner() != null){
				obj.setOwner(getOwner());
			}else{
				obj.setOwner(null);
			}
		}
		
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("permissions") != null)){
			if(getPermissions() != null){
				obj.setPermissions(getPermissions());
			}else{
				obj.setPermissions(null);
			}
		}
		
		// The target's map is emptied and refilled from this one even in dirty-only mode; only the
		// map entries are copied, so the value objects are shared between both entities.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	// Copies every scalar field with no dirty filter and leaves validFor, extended attributes and
	// relations alone; the cast throws ClassCastException for any other implementation of
	// PartyServiceRel.
	public void copyPrimitiveTypesTo(PartyServiceRel target){
		if(target == null) return;
		PartyServiceRelDAO obj = (PartyServiceRelDAO)target;
			
		if(getToEntityRoleKey() != null){
			obj.setToEntityRoleKey(getToEntityRoleKey());
		}else{
			obj.setToEntityRoleKey(null);
		}		
		
		if(getFromEntityRoleKey() != null){
			obj.setFromEntityRoleKey(getFromEntityRoleKey());
		}else{
			obj.setFromEntityRoleKey(null);
		}		
		
		if(getStartDate() != null){
			obj.setStartDate((Date)getStartDate().clone());
		}else{
			obj.setStartDate(null);
		}	
		
		if(getEndDate() != null){
			obj.setEndDate((Date)getEndDate().clone());
		}else{
			obj.setEndDate(null);
		}	
		
		if(getLastModifiedDate() != null){
			obj.setLastModifiedDate((Date)getLastModifiedDate().clone());
		}else{
			obj.setLastModifiedDate(null);
		}	
		
		if(getLastModifiedUser() != null){
			obj.setLastModifiedUser(getLastModifiedUser());
		}else{
			obj.setLastModifiedUser(null);
		}	
		
		if(getCreatedDate() != null){
			obj.setCreatedDate((Date)getCreatedDate().clone());
		}else{
			obj.setCreatedDate(null);
		}	
		
		if(getCreatedUser() != null){
			obj.setCreatedUser(getCreatedUser());
		}else{
			obj.setCreatedUser(null);
		}	
		
		if(getPartition() != null){
			obj.setPartition(getPartition());
		}else{
			obj.setPartition(null);
		}	
		
		if(getOwner() != null){
			obj.setOwner(getOwner());
		}else{
			obj.setOwner(null);
		}	
		
		if(getPermissions() != null){
			obj.setPermissions(getPermissions());
		}else{
			obj.setPermissions(null);
		}	
	}

	public void copyFKRelationsTo(PartyServiceRel target) {
	}
		
	public Class getEntityType()
	{
        // Reports the interface type rather than this implementation class.
        return PartyServiceRel.class;
	}
	
	
	/**
	 * Protected helper methods/elements
	 * 
	 */
	protected String getFieldName(String fieldName)
	{
		// For example "owner" yields "FIELD_NAME_owner".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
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
			
		
	public void makeTransient(){
	} 
	

	// Returns the live map, so a caller that changes it changes this entity's extended attributes.
	public Map getExtendedAttributes() 
	{
		if ( extendedAttributes == null ) 
		{
			extendedAttributes = new HashMap<String,Object>();
		}
        return extendedAttributes;				
	}

	public <T> T getExtendedAttribute(String name) 
	{
		if ( extendedAttributes == null ) 
		{
			extendedAttributes = new HashMap<String,Object>();
		}
        // The cast is unchecked, so a wrong T fails with ClassCastException only where the caller
        // assigns the result; an unknown name gives null.
        return (T)extendedAttributes.get(name);		
	}

	public Object setExtendedAttribute(String name, Object value)  
	{
		if ( extendedAttributes == null ) 
		{
			extendedAttributes = new HashMap<String,Object>();
		}
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);		
	}
	

	public String getToEntityRoleKey() {
		return toEntityRoleKey;
	}

	public void setToEntityRoleKey(String toEntityRoleKey) {
		this.toEntityRoleKey = toEntityRoleKey;
	}
	
	public String getFromEntityRoleKey() {
		return fromEntityRoleKey;
	}

	public void setFromEntityRoleKey(String fromEntityRoleKey) {
		this.fromEntityRoleKey = fromEntityRoleKey;
	}	
	
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		// A date after Utils.getMaxDate or before Utils.getMinDate is only logged at fatal level
		// under a message key; the value is still stored, and null skips both checks. The other
		// date setters follow the same rule.
		Date maxDate = Utils.getMaxDate();
		if (startDate != null) {
			if (startDate.after(maxDate))
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null) {
			if (startDate.before(minDate))
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if (endDate != null) {
			if (endDate.after(maxDate))
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (endDate != null) {
			if (endDate.before(minDate))
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
		}

		this.endDate = endDate;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {	
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null) {
			if (lastModifiedDate.after(maxDate))
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null) {
			if (lastModifiedDate.before(minDate))
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
		if (createdDate != null) {
			if (createdDate.after(maxDate))
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null) {
			if (createdDate.before(minDate))
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public String getPartition()
	{
		return partition;
	}
	
	public void setPartition(String partition)
	{
		this.partition = partition; 
	}
	
	public String getOwner()
	{
		return owner;
	}
	
	public void setOwner(String owner)
	{
		this.owner = owner; 
	}
	
	public String getPermissions()
	{
		return permissions;
	}
	
	public void setPermissions(String permissions)
	{
		this.permissions = permissions; 
	}
	
	public Party getParty() {
		return party;
	}	
	
	public void setParty(Party party){
		setParty(party, true);
	}
	
	public void setParty(Party party, boolean updateCollection){
		
		// Throws ClassCastException for any Party that is not a PartyDAO.
		PartyDAO partyDAO = (PartyDAO) party;
		// The comparison is by reference; when the party changes and updateCollection is true,
		// this relation leaves the old party's service collection and joins the new one's. For
		// example, moving from party A to party B removes it from A.getService() and adds it to
		// B.getService(); a deleted party or a null collection is skipped. With false only the
		// field changes.
		if (partyDAO != this.party){
			if(updateCollection){
				if(this.party != null && !this.party.isDeleted() && this.party.getService() != null){
					this.party.getService().remove(this);
				}
			}
		    this.party = partyDAO;	
		    if(updateCollection){
			    if(partyDAO != null && !partyDAO.isDeleted() && partyDAO.getService() != null){
			    	partyDAO.getService().add(this);
			    }
		    }
		} else if (partyDAO != null){
		    if (updateCollection && this.party.getService() != null && !this.party.getService().contains(this))
		    {
		    	this.party.getService().add(this);
		    }
		}
	}
	
	public Service getService() {
		return service;
	}	
	
	public void setService(Service service){
		setService(service, true);
	}
	
	public void setService(Service service, boolean updateCollection){
		
		ServiceDAO serviceDAO = (ServiceDAO) service;
		// Mirrors setParty, using the service's getParty() collection instead.
		if (serviceDAO != this.service){
			if(updateCollection){
				if(this.service != null && !this.service.isDeleted() && this.service.getParty() != null){
					this.service.getParty().remove(this);
				}
			}
		    this.service = serviceDAO;	
		    if(updateCollection){
			    if(serviceDAO != null && !serviceDAO.isDeleted() && serviceDAO.getParty() != null){
			    	serviceDAO.getParty().add(this);
			    }
		    }
		} else if (serviceDAO != null){
		    if (updateCollection && this.service.getParty() != null && !this.service.getParty().contains(this))
		    {
		    	this.service.getParty().add(this);
		    }
		}
	}
	
	public String getOid() 
	{
		// Once built, the oid is returned as cached, even if setEntityId later changes the id.
		if(oid != null) {
			return oid;
		}
		if(entityId == 0) {
			return null;
		}
		// For an entityId of 42 this gives
		// "oracle.communications.platform.entity.impl.PartyServiceRelDAO-42".
		oid = getClass().getName() + "-" + entityId;
		return oid;
	}
	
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
	
	public void setPrimaryKey(Object pk) 
	{
		// Only a Long is accepted; any other key type is ignored without error.
		if(pk != null && pk instanceof Long) {
			entityId = (Long)pk;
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
    public void postLoad()
    {
      // null value defaults to "PartyServiceRelDAO"
      if (this.getEntityClass() == null) {
        // Rows with a null discriminator are read as this base class.
        setEntityClass("PartyServiceRelDAO");
      }
	  useWrapper = true;
      // Both flags are set for any instance built from a database read.
      isTransient = false;  // have it from DB, it's not transient anymore
	}

	@PreRemove
    public void preRemove()
    {
		isTransient = false;
		// Clearing both ends removes this relation from the party's and the service's collections
		// before the row is deleted.
		setParty(null);
		setService(null);
	}
	
	@PrePersist
    public void prePersist()
	{
      isTransient = false;
	  // Fills endDate and the audit dates before the insert.
	  populateAttributes();
	}

	@PreUpdate
    public void preUpdate()
	{
      isTransient = false;
	  populateAttributes();
	}
	
	
	protected void populateAttributes(){
		populateTimeBound();
		populateTrackable();		
	}
	

    // Starts true for a new or deserialized instance; the load, build, merge, refresh, persist,
    // update and remove callbacks clear it, and postDelete sets it again.
    @Transient
    protected boolean isTransient = true;
    
    // Each write-time DescriptorEvent hook sets this false and the matching post hook sets it back
    // to true.
    @Transient
    protected boolean useWrapper = true;
    
	/**
	 * An entity is regarded as transient if it has never  been persisted 
	 * since construction or deserialization.
	 */
    @Override
    public boolean isTransient() {
      if (isTransient) { 
         return true;
      }
      else if( this.isDetached() && this.entityVersion == 0) { //detached, without persistent once 
         return true; 
      }
      else { 
         return false;
      }
    }
    
    @Override 
    public boolean isPersistent() { 
      // Persistent means not transient and still attached to its entity manager.
      if( !this.isTransient() && !this.isDetached()) {
    	 return true; 
      }
      return false;
    }
    
    
    public boolean isDetached() { 
        // A transient instance returns false before any entity manager lookup takes place.
        if(isTransient) { 
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em,this);
    }
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		// The DescriptorEvent form of prePersist, separate from the annotated JPA callback of the
		// same name.
		useWrapper = false;
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		
		if (this.getEntityClass() == null) {
	        setEntityClass("PartyServiceRelDAO");
		}
		// Whatever entityClass held, the value written for this row is PartyServiceRelDAO.
		entityClass = "PartyServiceRelDAO";
		

        if (this.getEndDate() == null) {
        	this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        	// updateAttributeWithObject sets the value in the row being inserted as well as in the
        	// object, because the row has already been built by the time this hook runs.
        	event.updateAttributeWithObject("endDate", endDate);
        }

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		// With no user environment the user fields stay as they are; when there is one,
		// createdUser and createdDate are set only if createdUser is still null, while
		// lastModifiedUser always becomes the current user.
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		
		//lastModifiedDate  
		Date newLastModifiedDate = new Date();;
		// An existing lastModifiedDate is kept when the entity is new or has no dirty fields;
		// otherwise it, or a null one, becomes now.
		if (this.getLastModifiedDate() != null)  { //set for update
			if (this.isNew()) //new
				newLastModifiedDate =  null;
			else if (!this.isDirty()) //no changes
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
		
		// Only non-null audit values are pushed into the insert row.
		if(lastModifiedDate != null){
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate); 
		}
		if(createdUser != null){
   		    event.updateAttributeWithObject("createdUser", createdUser);
		}
		if(createdDate != null){
   		    event.updateAttributeWithObject("createdDate", createdDate);
		}
		if(lastModifiedUser != null){
   		    event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}
	}
	

	
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}
	
	// Applies the same endDate and audit rules as aboutToInsert, but sets only the object's fields
	// and leaves entityClass untouched.
	public void preUpdate(DescriptorEvent event) {

        if (this.getEndDate() == null) {
        	this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		//lastModifiedDate  
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)  { //set for update
			if (this.isNew()) //new
				newLastModifiedDate =  null;
			else if (!this.isDirty()) //no changes
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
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
        // After a delete the instance reports itself transient again.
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
	
    
	// Guards toString against recursion when a related object prints this one while it is still
	// being printed.
	@Transient
	private boolean inToString = false;
	
	public String toString(){
	  if(!inToString){
		inToString = true;
	    // The five flags read in the order persistent, transactional, detached, new, deleted; for
	    // example a loaded, attached, unchanged row might show !PTDND!=TFFFF.
	    char persistentFlag = (isPersistent() ? 'T' : 'F');
	    char transactionalFlag = (isTransactional() ? 'T' : 'F');
	    char detachedFlag = (isDetached() ? 'T' : 'F');
	    char newFlag = (isNew() ? 'T' : 'F');
	    char deletedFlag = (isDeleted() ? 'T' : 'F');
	
	    StringBuilder builder = new StringBuilder();
	    builder.append("[").append(" ");
	    builder.append(getClass().getSimpleName());
	    builder.append(" oid=").append(getOid());
	    builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);
	    // A deleted entity prints only its class, oid and flags.
	    if (isDeleted()) {
	      inToString = false;
	      return builder.append(" DELETED ]").toString();
	    }
	    builder.append(" entityVersion=").append(getEntityVersion());
	
	    getToString(builder);
	    
	    builder.append(" ]");
	    inToString = false;
	    return builder.toString();
	  }else{
		  // A nested call returns the short form and also resets the guard, so the outer call's
		  // flag is cleared early.
		  inToString = false;
		  return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	  }
    }
    
    // Appends to the caller's builder in place; toString ignores the returned string.
    // lastModifiedDate and lastModifiedUser are not printed.
    protected String getToString(StringBuilder builder){
        builder.append(" toEntityRoleKey=").append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=").append(getFromEntityRoleKey());
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        builder.append(" partition=").append(getPartition());
        builder.append(" owner=").append(getOwner());
        builder.append(" permissions=").append(getPermissions());
	    return builder.toString();
    }		
    
    public RelType getRelType() {
		// No relationship type is kept: the getter always returns null and the setter ignores its
		// argument; the specification accessors behave the same way.
		return null;
	}
	
	public void setRelType(RelType relType) {	
	}
	
	public Specification getSpecification(){
		return null;
	}
    
    public void setSpecification(Specification specification){
	}
    
	public Persistent getFromEntity() {
		// The party is the from end and the service the to end.
		return this.getParty();
	}
	
	public void setFromEntity(Persistent fromEntity) {
		// The cast throws ClassCastException for anything that is not a PartyDAO; the change goes
		// through setParty, so the party's collection is updated.
		this.setParty((PartyDAO)fromEntity);
	}
	
	public Persistent getToEntity() {
		return this.getService();
	}
	
	public void setToEntity(Persistent toEntity) {
		this.setService((ServiceDAO)toEntity);
	}
	
	public TimePeriod getValidFor() {
		// The period is rebuilt from the current fields when it is missing or hasDates reports
		// different dates; otherwise the existing object is kept and this entity is registered on
		// it as listener again.
		if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			validFor = new TimePeriod(this.getStartDate(), this.getEndDate(),this);
		}
		else {
			validFor.setListener(this);
		}
		return validFor;
	}
	
	public void  setValidFor(TimePeriod validFor) {
		// Storing the period pushes its dates into startDate and endDate straight away.
		this.validFor = validFor;
		if (validFor != null)
			validFor.setListener(this);
		synchronizeDates();
	}
	
	// A null period, or one without a start, clears startDate; a null period, or one without an
	// end, sets endDate to the max date rather than null. Otherwise the period's dates are copied.
	// Each setter runs only when the value actually differs from the current field.
	private void synchronizeDates() {
		Date validForStartDate;
		Date validForEndDate;
		Date maxDate = Utils.getMaxDate();
		
		if (validFor == null) {
			if (this.getStartDate() != null)
				this.setStartDate(null);
			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
				this.setEndDate(maxDate);
		}
		else {
			validForStartDate = validFor.getStartDate();
			validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (this.getStartDate() != null)
					this.setStartDate(null);
			}
			else {
				if (!validForStartDate.equals(this.getStartDate()))
					this.setStartDate(validForStartDate);
			}
			if (validForEndDate == null) {
				if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
					this.setEndDate(maxDate);
			}
			else {
				if (!validForEndDate.equals(this.getEndDate()))
					this.setEndDate(validForEndDate);
			}
		}
	}

	protected void populateTimeBound(){
		// An open end is stored as Utils.getMaxDate, never as null.
		if(getEndDate() == null){
			setEndDate(Utils.getMaxDate());
		}
	}
	// Clears the four audit fields directly, bypassing the setters; the next populateTrackable
	// sets both dates to now, and aboutToInsert or preUpdate refill createdUser when a user
	// environment exists.
	public void resetTrackable() {
		createdUser = null;	
		createdDate = null;

		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	protected void populateTrackable(){
		
		// createdDate is filled only when missing, so an existing creation time is never moved.
		if(getCreatedDate() == null){
			setCreatedDate(new Date());
		}
		
		//lastModifiedDate  
		Date newLastModifiedDate = new Date();;
		// isNew and isDirty are consulted only when lastModifiedDate is already set; a null one is
		// always filled with now.
		if (this.getLastModifiedDate() != null)  { //set for update
			if (this.isNew()) //new
				newLastModifiedDate =  null;
			else if (!this.isDirty()) //no changes
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
	}	
}
