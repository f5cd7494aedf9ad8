/*
 * Maps a JPA/EclipseLink entity row in table Party_ProductRel that links one PartyDAO to one
 * ProductDAO through two lazy many-to-one references. Each row carries role keys, start and end
 * dates, and audit fields for creator, modifier, partition, owner and permissions. Before writes,
 * JPA callbacks and EclipseLink descriptor-event methods fill default end dates, timestamps and
 * user names, and toggle the shared isTransient and useWrapper flags. setParty and setProduct keep
 * the collections on the other side of each link in step. getValidFor and setValidFor keep a
 * TimePeriod view aligned with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;

import javax.persistence.FetchType;
import javax.persistence.GenerationType;
import javax.persistence.TemporalType;

import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyProductRel;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;

/**
 * Joined inheritance lets subclasses add their own tables. Subclass rows are told apart by the
 * ENTITYCLASS discriminator column, which holds "PartyProductRelDAO" for this class.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy()
@javax.persistence.Entity(name = "PartyProductRel")
@javax.persistence.Table(name = "Party_ProductRel")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@javax.persistence.EntityListeners(oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
@javax.persistence.DiscriminatorValue("PartyProductRelDAO")
public class PartyProductRelDAO extends PersistentImpl implements PartyProductRel {
    private static final long serialVersionUID = 1L;

    /**
     * Caches the string built by getOid. Once set, it is returned even if entityId changes later.
     */
    @javax.persistence.Transient
    protected String oid = null;

    /**
     * Holds ad hoc attributes that are never persisted. It is created lazily by each accessor, so
     * it can be null until first use.
     */
    @javax.persistence.Transient
    protected java.util.Map<String, Object> extendedAttributes;

    /**
     * A value of 0 means no id has been assigned yet. getOid and isEntityIdValid both depend on
     * that.
     */
    @javax.persistence.Id
    @javax.persistence.GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PartySeqGen")
    protected long entityId;

    protected String entityClass;

    @Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * A detached instance always reports clean. Otherwise the inherited isDirty(Persistent,
	 * String) decides.
	 */
	public boolean isDirty(String fieldName) {
		if(isDetached()){
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName)
	{
	}

    /**
     * Runs the same defaulting as the pre-persist callback, so a new instance already has a max
     * end date, a created date and a last-modified date.
     */
    public PartyProductRelDAO() {
    	populateAttributes();
    }

    /**
     * Two instances that both have an oid are equal when their oid strings match. If either oid is
     * null, the inherited equals decides. Any object that is not a PartyProductRelDAO is never
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
    	if(obj instanceof PartyProductRelDAO){
			Persistent persistent = (Persistent)obj;
			if(this.getOid() != null && persistent.getOid() != null){
				return this.getOid().toString().equals(persistent.getOid().toString());
			}
    		return super.equals(obj);
    	}
      return false;
    }

    /**
     * Returns 0 while there is no oid. After an id is assigned, it returns the oid's hash, so the
     * value changes once entityId becomes non-zero.
     */
    @Override
    public int hashCode() {
    	if(this.getOid() == null){
    		return 0;
    	}
    	return this.getOid().hashCode();
    }

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

    /**
     * Builds a fresh instance, which goes through the constructor's defaulting, and then
     * overwrites it with a full copy of this one.
     */
    @Override
    public Object clone() {
        PartyProductRelDAO obj = new PartyProductRelDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(PartyProductRelDAO obj) {
    	copyTo(obj, false);
    }

    /**
     * Copies attribute values onto obj but not the party or product links. With dirtyFieldOnly
     * set, only attributes named in this instance's dirty set are copied.
     */
    public void copyTo(PartyProductRelDAO obj,
                       boolean dirtyFieldOnly)  {
        if(obj==null) return;
		// When a dirty-only copy is asked for and nothing is dirty, the target is left completely
		// untouched, including its extended attributes.
		if(dirtyFieldOnly && !this.isDirty())
		{
			return;
		}
		java.util.Set<String> dirtySet = null;
		java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
		// The dirty names are put into a map keyed by themselves, so each check below is a lookup
		// where a non-null result means the field is dirty.
		if(dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// validFor is copied whatever the dirty flag says. The target's setValidFor then aligns
		// the target's own start and end dates with the copied period.
		obj.setValidFor((this.getValidFor()!=null)?this.getValidFor().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null))
		{
			obj.setToEntityRoleKey((this.getToEntityRoleKey()!=null)?this.getToEntityRoleKey():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null))
		{
			obj.setFromEntityRoleKey((this.getFromEntityRoleKey()!=null)?this.getFromEntityRoleKey():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
		{
			// Dates are cloned because java.util.Date is mutable. Strings are shared as they are.
			obj.setStartDate((this.getStartDate()!=null)?(Date)this.getStartDate().clone():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
		{
			obj.setEndDate((this.getEndDate()!=null)?(Date)this.getEndDate().clone():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
		{
			obj.setLastModifiedDate((this.getLastModifiedDate()!=null)?(Date)this.getLastModifiedDate().clone():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
		{
			obj.setLastModifiedUser((this.getLastModifiedUser()!=null)?this.getLastModifiedUser():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
		{
			obj.setCreatedDate((this.getCreatedDate()!=null)?(Date)this.getCreatedDate().clone():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
		{
			obj.setCreatedUser((this.getCreatedUser()!=null)?this.getCreatedUser():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
		{
			obj.setPartition((this.getPartition()!=null)?this.getPartition():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
		{
			obj.setOwner((this.getOwner()!=null)?this.getOwner():null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
		{
			obj.setPermissions((this.getPermissions()!=null)?this.getPermissions():null);
		}

        // The target's extended map is replaced by a shallow copy. The value objects are shared
        // between the two instances.
        obj.getExtendedAttributes().clear();
	    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

  	/**
  	 * Throws ClassCastException if target is not a PartyProductRelDAO. Unlike copyTo, it skips
  	 * validFor and extended attributes and always copies every listed field.
  	 */
  	public void copyPrimitiveTypesTo(PartyProductRel target) {
		if(target == null) return;
		PartyProductRelDAO obj = (PartyProductRelDAO)target;

		obj.setToEntityRoleKey((this.getToEntityRoleKey()!=null)?this.getToEntityRoleKey():null);
		obj.setFromEntityRoleKey((this.getFromEntityRoleKey()!=null)?this.getFromEntityRoleKey():null);
		obj.setStartDate((this.getStartDate()!=null)?(Date)this.getStartDate().clone():null);
		obj.setEndDate((this.getEndDate()!=null)?(Date)this.getEndDate().clone():null);
		obj.setLastModifiedDate((this.getLastModifiedDate()!=null)?(Date)this.getLastModifiedDate().clone():null);
		obj.setLastModifiedUser((this.getLastModifiedUser()!=null)?this.getLastModifiedUser():null);
		obj.setCreatedDate((this.getCreatedDate()!=null)?(Date)this.getCreatedDate().clone():null);
		obj.setCreatedUser((this.getCreatedUser()!=null)?this.getCreatedUser():null);
		obj.setPartition((this.getPartition()!=null)?this.getPartition():null);
		obj.setOwner((this.getOwner()!=null)?this.getOwner():null);
		obj.setPermissions((this.getPermissions()!=null)?this.getPermissions():null);
  	}
  	public void copyFKRelationsTo(PartyProductRel target) {
	}
	public Class getEntityType() {
		return PartyProductRel.class;
	}
    /**
     * Builds a constant-style name, for example "owner" becomes "FIELD_NAME_owner".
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
    public void makeTransient()
    {
    }
    /**
     * Returns the live map rather than a copy. Changes made through it change this entity's
     * extended attributes.
     */
    public java.util.Map getExtendedAttributes() {
        if(extendedAttributes == null) {
	        extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return extendedAttributes;
    }

	@Override
	public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes == null) {
	        extendedAttributes = new java.util.HashMap<String, Object>();
        }
      return (T)extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
        if(extendedAttributes == null) {
	        extendedAttributes = new java.util.HashMap<String, Object>();
        }
      return extendedAttributes.put(name, value);
	}

    /**
     * Optimistic-lock version managed by JPA. isTransient treats version 0 on a detached instance
     * as never persisted.
     */
    @javax.persistence.Version
    protected int entityVersion;

    private String toEntityRoleKey;
    private String fromEntityRoleKey;
    @javax.persistence.Temporal(TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")	private Date startDate = new java.util.Date();
    @javax.persistence.Temporal(TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")	private Date endDate;
    @javax.persistence.Temporal(TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")	private Date lastModifiedDate;
    private String lastModifiedUser;
    @javax.persistence.Temporal(TemporalType.TIMESTAMP)
	@javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")	private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
	/**
	 * Not persisted. It is derived from startDate and endDate and rebuilt by getValidFor whenever
	 * they differ.
	 */
	@javax.persistence.Transient
	private oracle.communications.inventory.api.TimePeriod validFor;

	@javax.persistence.ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PARTY")	private PartyDAO party;

	@javax.persistence.ManyToOne(targetEntity = ProductDAO.class, fetch = FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "PRODUCT")	private ProductDAO product;

	/**
	 * Starts true and is cleared by the load, persist, update, merge, build, refresh and remove
	 * callbacks. It is set back to true after delete.
	 */
	@javax.persistence.Transient
	protected boolean isTransient = true;

	@Override
	public String getToEntityRoleKey()
	{
		return this.toEntityRoleKey;
	}
	@Override
	public void setToEntityRoleKey(String toEntityRoleKey)
	{
		this.toEntityRoleKey = toEntityRoleKey;
	}
	@Override
	public String getFromEntityRoleKey()
	{
		return this.fromEntityRoleKey;
	}
	@Override
	public void setFromEntityRoleKey(String fromEntityRoleKey)
	{
		this.fromEntityRoleKey = fromEntityRoleKey;
	}
	public Date getStartDate()
	{
		return this.startDate;
	}
	/**
	 * A date outside the range given by Utils.getMinDate and getMaxDate is only logged as fatal.
	 * It is still stored, so the check never rejects a value.
	 */
	public void setStartDate(Date startDate)
	{
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if(startDate!=null && startDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "startDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if(startDate!=null && startDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "startDate", minDate});
		}
		this.startDate = startDate;
	}
	public Date getEndDate()
	{
		return this.endDate;
	}
	public void setEndDate(Date endDate)
	{
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if(endDate!=null && endDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "endDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if(endDate!=null && endDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "endDate", minDate});
		}
		this.endDate = endDate;
	}
	public Date getLastModifiedDate()
	{
		return this.lastModifiedDate;
	}
	public void setLastModifiedDate(Date lastModifiedDate)
	{
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if(lastModifiedDate!=null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "lastModifiedDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if(lastModifiedDate!=null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}
	public String getLastModifiedUser()
	{
		return this.lastModifiedUser;
	}
	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}
	public Date getCreatedDate()
	{
		return this.createdDate;
	}
	public void setCreatedDate(Date createdDate)
	{
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if(createdDate!=null && createdDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "createdDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if(createdDate!=null && createdDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "createdDate", minDate});
		}
		this.createdDate = createdDate;
	}
	public String getCreatedUser()
	{
		return this.createdUser;
	}
	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}
	public String getPartition()
	{
		return this.partition;
	}
	public void setPartition(String partition)
	{
		this.partition = partition;
	}
	public String getOwner()
	{
		return this.owner;
	}
	public void setOwner(String owner)
	{
		this.owner = owner;
	}
	public String getPermissions()
	{
		return this.permissions;
	}
	public void setPermissions(String permissions)
	{
		this.permissions = permissions;
	}

	public Party getParty() {
		return this.party;
	}

	public void setParty(Party party) {
	  setParty(party, true);
	}

	/**
	 * Keeps both sides of the link consistent. When updateCollection is false, only this reference
	 * changes, which avoids re-entering the collection logic.
	 */
	public void setParty(Party party, boolean updateCollection) {
	 	 	  PartyDAO partyDAO = (PartyDAO)party;
		// Identity comparison, so setting the same PartyDAO instance again takes the else branch.
		if(partyDAO != this.party){ //changing

		  // The old party's collection is skipped when that party is deleted or has no collection,
		  // so removing a link never touches a deleted owner.
		  if(updateCollection && this.party != null && !this.party.isDeleted() && this.party.getProduct() != null){
		    this.party.getProduct().remove(this);
		  }
		  this.party = partyDAO;
		  if(updateCollection && partyDAO != null && !partyDAO.isDeleted() && partyDAO.getProduct() != null){
		    partyDAO.getProduct().add(this);
		  }
	  } else {
		  // Re-setting the current party repairs its collection if this relation is missing from
		  // it. Duplicate adds are prevented by the contains check.
		  if(partyDAO != null && updateCollection && this.party.getProduct() != null && !this.party.getProduct().contains(this)){
		      this.party.getProduct().add(this);
		  }
	  }
	}

	public Product getProduct() {
		return this.product;
	}

	public void setProduct(Product product) {
	  setProduct(product, true);
	}

	/**
	 * Mirrors setParty for the product side. Here the product's getParty() collection holds the
	 * relations. A Product that is not a ProductDAO causes a ClassCastException.
	 */
	public void setProduct(Product product, boolean updateCollection) {
	 	 	  ProductDAO productDAO = (ProductDAO)product;
		if(productDAO != this.product){ //changing

		  if(updateCollection && this.product != null && !this.product.isDeleted() && this.product.getParty() != null){
		    this.product.getParty().remove(this);
		  }
		  this.product = productDAO;
		  if(updateCollection && productDAO != null && !productDAO.isDeleted() && productDAO.getParty() != null){
		    productDAO.getParty().add(this);
		  }
	  } else {
		  if(productDAO != null && updateCollection && this.product.getParty() != null && !this.product.getParty().contains(this)){
		      this.product.getParty().add(this);
		  }
	  }
	}

    @Override
    public String getOid() {
        if(oid != null)
        {
        	return oid;
        }
        // With no id yet, null is returned and nothing is cached, so a later call after the id is
        // assigned still builds the oid.
        if(entityId == 0L)
        {
        	return null;
        }

        // For example, entityId 42 on this class gives
        // "oracle.communications.platform.entity.impl.PartyProductRelDAO-42". A subclass gives its
        // own class name instead.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Only a Long is accepted. Any other key type, or null, is silently ignored.
     */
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
      /**
       * Negative values count as invalid as well as 0.
       */
      public boolean isEntityIdValid() {
        return (entityId > 0);
    }
	/**
	 * Rows loaded without a discriminator value get this class's name. Clearing isTransient marks
	 * the instance as coming from the database.
	 */
	@javax.persistence.PostLoad
    public void postLoad()
    {
	    if(getEntityClass() == null) {
        	setEntityClass("PartyProductRelDAO");
        }
		 useWrapper = true;
		 isTransient = false;
    }
	/**
	 * Clearing both links before removal takes this relation out of the party's and product's
	 * collections, so they do not keep pointing at a deleted row.
	 */
	@javax.persistence.PreRemove
	public void preRemove()
	{
		isTransient = false;
	 	 	 setParty(null);
	 	 	 setProduct(null);
	}
	@javax.persistence.PrePersist
	public void prePersist()
	{
		isTransient=false;
		populateAttributes();
	}
	@javax.persistence.PreUpdate
	public void preUpdate()
	{
		isTransient=false;
		populateAttributes();
	}
   	/**
   	 * Called from the constructor and from both the pre-persist and pre-update callbacks. The end
   	 * date default runs before the audit timestamps.
   	 */
   	protected void populateAttributes()
	{
		populateTimeBound();
		populateTrackable();
	}
   /**
	* {@inheritDoc}
	*/
    public boolean isTransient()
    {
    	// The flag alone is enough. Otherwise, a detached instance that was never versioned is
    	// treated as not yet stored.
    	if(isTransient)
    	{
    		return true;
    	}
        if(isDetached() && (this.entityVersion == 0))
        {
        	return true;
        }
		return false;
    }
    /**
	* {@inheritDoc}
	*/
	public boolean isPersistent()
    {
    	if(!isTransient() && !isDetached())
    	{
    		return true;
    	}
    	return false;
    }
    public boolean isDetached() {
        // A transient instance is never detached, so the entity manager lookup happens only for
        // instances that have been through a lifecycle callback.
        if(isTransient == true) return false;
        javax.persistence.EntityManager em = getPersistenceManager();
        return oracle.communications.platform.persistence.impl.JpaEntityHelper.isDetached(em, this);
    }

	/**
	 * Set to false by the EclipseLink prePersist, aboutToUpdate and preDelete events. It is set
	 * back to true after insert, update, delete, merge, build, refresh and load.
	 */
	protected boolean useWrapper = true;

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}
   /**
   * Invoked before the entity is persisted.
   */
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = false;
	}
	/**
	 * The EclipseLink insert event. It sets defaults and audit values, then pushes them through
	 * event.updateAttributeWithObject so that they reach the row being written.
	 */
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
        if(getEntityClass() == null)
        {
        	setEntityClass("PartyProductRelDAO");
        }
		// The null check above is redundant, because the discriminator is then forced to this
		// class name regardless of any subclass or earlier value.
		this.entityClass = "PartyProductRelDAO";
		if(this.getEndDate() == null)
		{
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", this.endDate);
		}
		// Without a user environment, the created and modified user names stay as they are. The
		// created date is set only together with a first-time created user.
		oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
		if(env != null){
			if(this.createdUser == null){
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
        }
        // Starts as "now" and is dropped only when a last-modified date already exists and the
        // instance is new or not dirty. For example, a fresh insert whose constructor already set
        // the date keeps that date.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!isDirty())
            {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
		// Only non-null values are written back into the event, so a null audit field leaves the
		// row's value as the mapping built it.
		if(this.lastModifiedDate != null)		{	event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);		}
		if(this.createdUser != null)		{	event.updateAttributeWithObject("createdUser", this.createdUser);		}
		if(this.createdDate != null)		{	event.updateAttributeWithObject("createdDate", this.createdDate);		}
		if(this.lastModifiedUser != null)		{	event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);		}
	}

   /**
   * This method will be invoked immediately after insertion.
   */
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
	}

  	/**
	* This method will be invoked immediately before an update.
     */
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Same defaulting as aboutToInsert, but nothing is written back through the event here.
		// The new values reach the database only through the normal change tracking.
		if(this.getEndDate() == null)
		{
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
		if(env != null){
			if(this.createdUser == null){
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!isDirty())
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
   * This method will be invoked when an update is about to be written.
   */
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Cleared while the update is being written and restored by postUpdate.
		useWrapper = false;
	}

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
	}

   /**
	* This method will be invoked immediatly before deletion.
	*/
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = false;
	}
   /**
	* This method will be invoked immediately after deletion.
	*/
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// After delete, the instance counts as transient again, so isDetached and isPersistent
		// both report false.
		useWrapper = true;
		isTransient = true;
	}
	/**
	 * Merge, build and refresh all produce a managed instance from database state, so each of them
	 * marks it as not transient.
	 */
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}
	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}
	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}
	@javax.persistence.Transient
	private boolean inToString=false;

  	 @Override
	 public String toString() {
    	  // On re-entry, the else branch returns only the class name and oid and also resets the
    	  // flag.
    	  if(inToString == false) {
    	    inToString = true;
    	    // The five letters after "!PTDND!=" are, in order, persistent, transactional,
    	    // detached, new and deleted. For example, "TTFFF" is a persistent, transactional
    	    // instance that is not detached, new or deleted.
    	    char p = this.isPersistent() ? 'T' : 'F';  // persistent
    	    char t = this.isTransactional() ? 'T' : 'F'; // transactional
    	    char d = this.isDetached() ? 'T' : 'F'; // detached
    	    char n = this.isNew() ? 'T' : 'F'; // new
    	    char dd = this.isDeleted() ? 'T' : 'F'; // deleted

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
    	    // A deleted instance prints no attribute values.
    	    if(this.isDeleted()){
    	      inToString = false;
    	      return builder.append(" DELETED ]").toString();
    	    }

          builder.append(" entityVersion=");
          builder.append(getEntityVersion());
          getToString(builder);
          builder.append(" ]");
    	    inToString = false;
          return builder.toString();
    	  }
    	  else
    	  {
    	    inToString = false;
          return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    	  }
	 }
	/**
	 * Appends to the caller's builder and also returns its full text. toString uses only the side
	 * effect.
	 */
	protected String getToString(StringBuilder builder) {
		builder.append(" toEntityRoleKey=");
		builder.append(getToEntityRoleKey());
		builder.append(" fromEntityRoleKey=");
		builder.append(getFromEntityRoleKey());
		builder.append(" startDate=");
		builder.append(getStartDate());
		builder.append(" endDate=");
		builder.append(getEndDate());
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

	/**
	 * This relation has no relation type or specification. The getters return null and the setters
	 * discard their argument.
	 */
	public oracle.communications.inventory.api.entity.RelType getRelType() {  return null; }
	public void setRelType(oracle.communications.inventory.api.entity.RelType relType) {  }
	public oracle.communications.inventory.api.entity.Specification getSpecification() {  return null; }
	public void setSpecification(oracle.communications.inventory.api.entity.Specification specification) {  }
	/**
	 * The generic from/to view maps "from" to the party and "to" to the product. The setters cast,
	 * so passing another entity type throws ClassCastException.
	 */
	public oracle.communications.platform.persistence.Persistent getFromEntity() {  return getParty(); }
	public void setFromEntity(oracle.communications.platform.persistence.Persistent fromEntity) {  setParty((PartyDAO)fromEntity); }
	public oracle.communications.platform.persistence.Persistent getToEntity() {  return getProduct(); }
	public void setToEntity(oracle.communications.platform.persistence.Persistent toEntity) {  setProduct((ProductDAO)toEntity); }
	/**	Returns the value of the field called 'ValidFor'.	*	@return (TimePeriod) the value of the field called 'validFor'.
	  */
	public oracle.communications.inventory.api.TimePeriod getValidFor()
	{
        // The cached period is reused only while it still holds the current start and end dates.
        // Otherwise a new one is built with this entity as its listener.
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
        	validFor = new oracle.communications.inventory.api.TimePeriod(getStartDate(), getEndDate(), this);
        }
        else {
        	validFor.setListener(this);
        }
		return validFor;
	}
	/**	* Sets the value of the field called 'ValidFor'.	* @param validFor (TimePeriod) - 	the value to use to set the field 'validFor'.	*/
	public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor)
	{
		// Storing the period and then synchronizing copies its dates into startDate and endDate.
		// Null clears startDate and resets endDate to the max date.
		this.validFor = validFor;
		if(validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	private void synchronizeDates() {
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		// Each field is written only when its value actually changes, so the setters' range
		// logging runs only for real changes. For example, a null period with endDate already at
		// the max date leaves endDate alone.
		if (validFor == null) {
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}
			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
				this.setEndDate(maxDate);
			}
		} else {
			java.util.Date validForStartDate = validFor.getStartDate();
			java.util.Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}
			// A period with no end date means an open end, stored as the max date rather than
			// null.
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
	 * A null end date is stored as Utils.getMaxDate(), so an open-ended relation always has a
	 * comparable end date.
	 */
	protected void populateTimeBound() {
		if(getEndDate() == null) {
			setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
		}
	}
	/**
	 * Resets only Trackable attributes: createdDate, createdUser, lastModifiedDate, lastModifiedUser.
	 */
	public void resetTrackable() {
		// Assigns the fields directly, skipping the setters' range logging. The next
		// populateTrackable or insert event then refills them.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	/**
	 * The created date is set once, when it is missing. The last-modified date follows the same
	 * keep-or-refresh rule used in aboutToInsert and preUpdate.
	 */
	protected void populateTrackable() {
		if(getCreatedDate() == null) {
			setCreatedDate(new java.util.Date());
		}
        java.util.Date newLastModifiedDate = new java.util.Date();
        // An existing last-modified date is kept for a new or clean instance. A dirty, non-new
        // instance always gets the current time.
        if (getLastModifiedDate() != null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!isDirty())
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
