/*
 * Maps the Product entity onto the Product table with JPA and EclipseLink annotations, as a
 * joined-inheritance root whose ENTITYCLASS discriminator holds "ProductDAO" for this class.
 * Alongside the persisted scalar fields, audit fields, optional specification and three lazily
 * fetched child sets, it keeps transient state: the isTransient and useWrapper flags, a cached
 * oid, a cached characteristic map and an in-memory extended-attribute map. The JPA callbacks and
 * the DescriptorEvent methods move isTransient and useWrapper through the entity's life. Between a
 * pre-write event and its matching post-write event, the set getters hand back the raw mapped
 * fields; at other times they hand back InvHashSet wrappers. Audit fields are stamped by
 * populateTrackable from the constructor, prePersist and preUpdate, and again with the current
 * user's name in aboutToInsert and preUpdate(DescriptorEvent).
 */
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

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.PartyProductRel;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.ProductCharacteristic;
import oracle.communications.inventory.api.entity.ProductSpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The DiscriminatorValue written for rows of this class is "ProductDAO", the same literal that
 * postLoad and aboutToInsert place in entityClass.
 */
@InstantiationCopyPolicy()
@Entity(name = "Product")
@Table(name = "Product")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "ProductDAO")
public class ProductDAO extends PersistentImpl implements Product 
{
    private static final long serialVersionUID = 1L;

	// Kept for older callers; it now answers the same question as isDirty and no longer reports
	// population.
	@Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance always reports false, whatever was changed on it; otherwise the
    // inherited two-argument check decides.
    public boolean isDirty(String fieldName) {
        if(isDetached()) return false;
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // DO NOTHING, OBSOLETE
    }

	// Running populateAttributes here stamps a new product with the current time as both
	// createdDate and lastModifiedDate, because lastModifiedDate is still null.
	public ProductDAO()
	{
	    populateAttributes();
	}
	
	// Only ProductDAO instances and their subclasses can be equal; any other Persistent returns
	// false even with a matching oid.
	@Override
	public boolean equals(Object obj)
	{
	    if(obj instanceof ProductDAO) {
	        Persistent persistent = (Persistent)obj;
	        if(getOid() != null && persistent.getOid() != null) {
	            // Oids are compared as strings, so two instances loaded separately for the same
	            // row are equal.
	            return getOid().toString().equals(persistent.getOid().toString());
	        }
	        else {
                // Without an oid on both sides, equality falls back to the inherited check.
                return super.equals(obj);
	        }
	    }
	    return false;
	}
	
	// An instance with no oid (entityId still 0) hashes to 0, so all unsaved products share one
	// bucket until an id is assigned.
	@Override
	public int hashCode() {
        if(getOid() == null) return 0;
        return getOid().hashCode();
    }

    // The business key is the single "id" field, which makeIdentifier hands to
    // BusinessIdentifierImpl.
    private static final String[] keyFieldNames =  {"id"};

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

	// The new instance's constructor stamps fresh audit dates, but the following copyTo overwrites
	// them with this object's values, including nulls.
	@Override
    public Object clone() {
        ProductDAO obj = new ProductDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies all primitive fields and the extended attributes to the specified object.
     * Date fields are copied as clones.
     * 
     * @param obj the target object
     */
    public void copyTo(ProductDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies the primitive fields and the extended attributes to the specified object.
     * Date fields are copied as clones.
     *
     *  @param obj            target object
     *  @param dirtyFieldOnly if true, only dirty fields are copied, otherwise all fields
     */
    public void copyTo(ProductDAO obj, boolean dirtyFieldOnly)
	{
        if(obj == null ) return;
        // With dirtyFieldOnly and a clean source, nothing is copied, not even the extended
        // attributes that the full copy always replaces.
        if(dirtyFieldOnly && !isDirty()) return;

        Set<String> dirtySet = null;
        // Dirty attribute names are loaded into a map so each field below can be checked by name;
        // in a full copy the map stays empty and is never read.
        HashMap<String,String> dirtyMap = new HashMap();

        if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute: dirtySet) {
                 dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }


        // Each block copies one field when all fields are wanted, or when that field's name is in
        // the dirty set; for example, a dirty set of {"name"} copies only name. Strings are
        // shared, dates are cloned, and entityId, entityVersion and the relations are never
        // copied.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
            obj.setId(getId() != null ? getId() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null)) {
            obj.setNoSpec(getNoSpec());
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // The date is cloned so later changes to the source's Date object do not show through
            // in the target.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }

        // Extended attributes are replaced wholesale in both modes: the target loses any keys of
        // its own and takes a shallow copy of the source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
        
    }

	/**
     * Copies all primitive fields to the specified object. Date fields are copied as clones.
     * 
     * @param target the target object, expected to be a ProductDAO
     */
    public void copyPrimitiveTypesTo(Product target)
    {
        if(target == null) {
            return;
        }
        // The cast means any Product that is not a ProductDAO throws ClassCastException; extended
        // attributes are not copied here.
        ProductDAO obj = (ProductDAO)target;
        obj.setId(getId() != null ? getId() : null);
        obj.setName(getName() != null ? getName() : null);
        obj.setDescription(getDescription() != null ? getDescription() : null);
        obj.setNoSpec(getNoSpec());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        
    }
    public void copyFKRelationsTo(Product target)
    {
    }
    /**
     * This method returns domain interface type
     * 
     * @return Class
     */
    @Override
    public Class getEntityType() {
        return Product.class;
    }


    // Prefixes the given name, so "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

	// CONCURRENCY FIELDS
	@Version
    protected int entityVersion;

	/**
	 * Represent concurrency version value
	 * 
	 * @return the entityVersion
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
	 * Set optimistic concurrency version value.
	 * 
	 * @param entityVersion
	 *            the entityVersion object.
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}
	
    public void makeTransient() {
        // DO NOTHING - This behavior is deprecated.
    }
	
	/** a map with extra fields
    */
    @Transient
    protected Map<String, Object> extendedAttributes;
	// Marked Transient, so the map lives only in memory and is never stored; each of the three
	// accessors creates it on first use, so none returns or reads a null map.
	public Map getExtendedAttributes() {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The unchecked cast means a caller asking for the wrong type gets ClassCastException
        // where the value is used, not here.
        return (T) extendedAttributes.get(name);
    }
    
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }
	

    /**
     * FIELD
     */
    private String id;

	@Override
    public String getId() {
    return id;
    }

	@Override
    public void setId(String id) {
        // trim strips leading and trailing characters up to and including the space character, so
        // " P1" or "P1\t" is rejected; null and the empty string are accepted.
        if(id != null && !id.equals(id.trim())) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }     
    this.id = id;
    }

    /**
     * FIELD
     */
    private String name;

	@Override
    public String getName() {
    return name;
    }

	@Override
    public void setName(String name) {
    this.name = name;
    }

    /**
     * FIELD
     */
    private String description;

	@Override
    public String getDescription() {
    return description;
    }

	@Override
    public void setDescription(String description) {
    this.description = description;
    }

    /**
     * FIELD
     */
    @Deprecated
    private boolean noSpec;

	@Override
    public boolean getNoSpec() {
    return noSpec;
    }

	@Override
    public void setNoSpec(boolean noSpec) {
    this.noSpec = noSpec;
    }

	/** The date when the trackable data was created or last modified*/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
        // Values outside the Utils minimum and maximum dates are only logged at fatal level; the
        // date is still stored.
        Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
		this.lastModifiedDate = lastModifiedDate;
	}

	/** The user who last modified the trackable data */
	private String lastModifiedUser;

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/** The date when the trackable data was created*/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if(createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
		this.createdDate = createdDate;
	}

	/** The user who created the trackable data */
	private String createdUser;

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

    /**
     * FIELD
     */
    private String partition;

	@Override
    public String getPartition() {
    return partition;
    }

	@Override
    public void setPartition(String partition) {
    this.partition = partition;
    }

    /**
     * FIELD
     */
    private String owner;

	@Override
    public String getOwner() {
    return owner;
    }

	@Override
    public void setOwner(String owner) {
    this.owner = owner;
    }

    /**
     * FIELD
     */
    private String permissions;

	@Override
    public String getPermissions() {
    return permissions;
    }

	@Override
    public void setPermissions(String permissions) {
    this.permissions = permissions;
    }

    /**
     * ZERO_ONE_RELATION
     */
    @OneToOne(cascade= { CascadeType.MERGE, CascadeType.PERSIST },fetch=FetchType.LAZY)
    @JoinColumn(name="SPECIFICATION")
    private ProductSpecificationDAO specification;

	@Override
    public ProductSpecification getSpecification() {
    return specification;
    }

	@Override
    public void setSpecification(ProductSpecification specificationx) {
		// Any ProductSpecification that is not a ProductSpecificationDAO throws ClassCastException
		// here.
		ProductSpecificationDAO specification = (ProductSpecificationDAO)specificationx;
        // A still-transient specification is persisted at once only when a transaction is active,
        // it is not deleted, and this product is already persistent; otherwise it is just
        // referenced, and the MERGE and PERSIST cascades on the mapping apply later.
        if((isTransactionActive() && specification != null && !specification.isDeleted()) && isPersistent() && specification.isTransient()) getPersistenceManager().persist(specification);
    this.specification = specification;
    }
    /**
     * ONE_MANY_RELATIONSHIP
     */
    @OneToMany(cascade= { CascadeType.MERGE, CascadeType.PERSIST },fetch=FetchType.LAZY, targetEntity = PartyProductRelDAO.class, mappedBy="product")
    private Set<PartyProductRel> party;
	@Transient
    private InvHashSet<PartyProductRel> partyWrapper = null;

	@Override
    public Set<PartyProductRel> getParty() {
    // A missing set is replaced by an InvHashSet with no backing collection, so the getter never
    // returns null.
    if(party == null){party = new InvHashSet<PartyProductRel>(null, this, "party", Product.class , PartyProductRelDAO.class, "product", false, false);}

    // When wrapping is on and the field holds some other Set, such as a collection the persistence
    // provider loaded, the cached wrapper is created on first use or re-pointed at the current
    // field. It then returns that wrapper in place of the raw field.
    if(useWrapper && !(party instanceof InvHashSet)) {

        if(partyWrapper == null) 
            partyWrapper = new InvHashSet<PartyProductRel>(party, this, "party", Product.class, PartyProductRelDAO.class, "product", false, false);
        else if(party != partyWrapper.getProxy())
            partyWrapper.setProxy(party);

        return partyWrapper;
    }

    return party;
    }

	@Override
    public void setParty(Set<PartyProductRel> party) {
        // Only the children are told their new owner; the party field itself is never reassigned
        // here, and passing the current set again changes nothing.
        Set<PartyProductRel> current = getParty();

        if(current != party) {
            if(current != null) {
                current.clear();
            }
            if(party != null) {
                // The loop runs over a copy, so a change to the given set made during setProduct
                // cannot break the iteration.
                for(PartyProductRel childEntity : new ArrayList<PartyProductRel>(party)) {
                    ((PartyProductRelDAO)childEntity).setProduct(this);
                }
            }
        }
    }
    /**
     * ONE_MANY_RELATIONSHIP
     */
    @OneToMany(cascade= { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },fetch=FetchType.LAZY, targetEntity = ProductCharacteristicDAO.class, mappedBy="charOwner")
    @PrivateOwned
    private Set<ProductCharacteristic> characteristics;
	@Transient
    private InvHashSet<ProductCharacteristic> characteristicsWrapper = null;

	@Override
    public Set<ProductCharacteristic> getCharacteristics() {
    // Same lazy creation as party, except that the final argument is true, as it is for groups;
    // both sets are PrivateOwned and cascade REMOVE, unlike party.
    if(characteristics == null){characteristics = new InvHashSet<ProductCharacteristic>(null, this, "characteristics", Product.class , ProductCharacteristicDAO.class, "charOwner", false, true);}

    if(useWrapper && !(characteristics instanceof InvHashSet)) {

        if(characteristicsWrapper == null) 
            characteristicsWrapper = new InvHashSet<ProductCharacteristic>(characteristics, this, "characteristics", Product.class, ProductCharacteristicDAO.class, "charOwner", false, true);
        else if(characteristics != characteristicsWrapper.getProxy())
            characteristicsWrapper.setProxy(characteristics);

        return characteristicsWrapper;
    }

    return characteristics;
    }

	@Override
    public void setCharacteristics(Set<ProductCharacteristic> characteristics) {
        // Clearing the current set and then calling setCharOwner on each new child is what moves
        // characteristics to this product. The cached characteristicMap is not dropped here, so
        // callers call resetCharacteristicMap to rebuild it.
        Set<ProductCharacteristic> current = getCharacteristics();

        if(current != characteristics) {
            if(current != null) {
                current.clear();
            }
            if(characteristics != null) {
                for(ProductCharacteristic childEntity : new ArrayList<ProductCharacteristic>(characteristics)) {
                    ((ProductCharacteristicDAO)childEntity).setCharOwner(this);
                }
            }
        }
    }
    /**
     * ONE_MANY_RELATIONSHIP
     */
    @OneToMany(cascade= { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },fetch=FetchType.LAZY, targetEntity = InvGroupRefDAO.class, mappedBy="product")
    @PrivateOwned
    private Set<InvGroupRef> groups;
	@Transient
    private InvHashSet<InvGroupRef> groupsWrapper = null;

	@Override
    public Set<InvGroupRef> getGroups() {
    // Group references follow the same wrapper rules as party and characteristics, keyed on the
    // "product" back-reference.
    if(groups == null){groups = new InvHashSet<InvGroupRef>(null, this, "groups", Product.class , InvGroupRefDAO.class, "product", false, true);}

    if(useWrapper && !(groups instanceof InvHashSet)) {

        if(groupsWrapper == null) 
            groupsWrapper = new InvHashSet<InvGroupRef>(groups, this, "groups", Product.class, InvGroupRefDAO.class, "product", false, true);
        else if(groups != groupsWrapper.getProxy())
            groupsWrapper.setProxy(groups);

        return groupsWrapper;
    }

    return groups;
    }

	@Override
    public void setGroups(Set<InvGroupRef> groups) {
        // As with the other setters, ownership is moved through setProduct on each child rather
        // than by assigning the field.
        Set<InvGroupRef> current = getGroups();

        if(current != groups) {
            if(current != null) {
                current.clear();
            }
            if(groups != null) {
                for(InvGroupRef childEntity : new ArrayList<InvGroupRef>(groups)) {
                    ((InvGroupRefDAO)childEntity).setProduct(this);
                }
            }
        }
    }
	@Transient
    protected String oid = null;

    @Override
    public String getOid() {
        // The first non-null result is cached in oid and returned on later calls.
        if(oid != null) return oid;
        // An entityId of 0 means no database identity has been assigned yet, so no oid exists.
        if(entityId == 0) return null;
        // The oid is the runtime class's fully qualified name, a hyphen and the id; entityId 42
        // yields "<class name>-42", so subclasses with the same id get different oids.
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

	// The key is generated by the database on insert, so it stays 0 until the row is written.
	@Id
    @GeneratedValue(strategy= GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;

    @Override
    public long getEntityId()  {
        return  entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Null and non-Long keys are ignored silently, leaving entityId unchanged.
        if(pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        } 
    }

    protected String entityClass;

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }


    // True only once a positive generated id has been assigned.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

	// Loaded entities get the default entity class name when none was read, and are marked as
	// neither transient nor unwrapped.
	@PostLoad
	public void postLoad() {
        if (this.getEntityClass() == null) this.setEntityClass("ProductDAO");
        useWrapper = true;
        isTransient = false;
	}
	@PreRemove
	public void preRemove() {
        isTransient = false;
        // Dropping the specification reference before the row is removed leaves no link to it from
        // this product.
        setSpecification((ProductSpecificationDAO)null);
        // The handler is told of the removal with event code "3"; the DescriptorEvent callbacks
        // pass "1" on persist and "2" on update.
        InventoryJPAEventHandler.handleEvent(this,"3");
	}
	@PrePersist
	public void prePersist() {
        isTransient = false;
		// Audit dates are refreshed before both insert and update through the same path that the
		// constructor uses.
		populateAttributes();
	}
	@PreUpdate
	public void preUpdate() {
        isTransient = false;
		populateAttributes();

	}

    // The single hook that the constructor, prePersist and preUpdate share for filling derived
    // attributes.
    protected void populateAttributes() {
        populateTrackable();
    }

	/**
	 * Indicates that this entity has been created but has not yet been saved to the
	 * Database. The flag is cleared once the entity is persisted, loaded or merged.
	 * A detached entity with an entity version of 0 is also reported as transient.
	 */
	@Transient
	protected boolean isTransient = true;

	// Transient means the flag is still set, or the entity is detached with entityVersion 0, which
	// covers a detached copy of a product that was never saved.
	@Override
	public boolean isTransient() {
		if ( isTransient ) return true;
		if ( isDetached() ) {
			if ( entityVersion == 0 ) return true;
		}
		return false;
	}
	@Override
	public boolean isPersistent() {
		return !(isTransient() || isDetached());
	}
	// A flagged transient entity is never reported as detached; otherwise JpaEntityHelper decides
	// using this entity's persistence manager.
	public boolean isDetached() {
		if ( isTransient ) return false;
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	// Starts true, is cleared by prePersist(DescriptorEvent), aboutToUpdate and preDelete, and is
	// restored by the matching post events and by postLoad, postMerge, postBuild and postRefresh.
	@Transient
	protected boolean useWrapper = true;
	// Turns wrapping off so the set getters return the raw fields while the insert runs, then
	// hands event code "1" to the handler.
	public void prePersist(DescriptorEvent event){
		useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this,"1");
	}
	// The entity class is forced to "ProductDAO" whatever value it held. A missing createdUser is
	// filled, with createdDate, from the current user environment, and lastModifiedUser is always
	// set when an environment exists.
	public void aboutToInsert(DescriptorEvent event){
        if (this.getEntityClass() == null) this.setEntityClass("ProductDAO");
		entityClass = "ProductDAO";
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null ) {
			if(this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		// The stamp is kept unless a date already exists and the entity is new or clean; so a null
		// date is always stamped, and an existing date on a clean entity is left alone.
		Date newLastModifiedDate = new Date();	
		if(this.getLastModifiedDate() != null) {
	        if(isNew()) {
	            newLastModifiedDate = null;
	        }
	        else if(!isDirty()) {
	            newLastModifiedDate = null;
	        }
		}
		if(newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
	    }
		// Each non-null audit value is pushed into the descriptor event as well, so values set
		// during this callback also reach the row being inserted.
		if(this.lastModifiedDate != null){
		 	   event.updateAttributeWithObject("lastModifiedDate",this.lastModifiedDate);
		}
		if(this.createdUser != null){
		 	   event.updateAttributeWithObject("createdUser",this.createdUser);
		}
		
		if(this.createdDate != null){
		 	   event.updateAttributeWithObject("createdDate",this.createdDate);
		}
		if(this.lastModifiedUser != null){
		 	   event.updateAttributeWithObject("lastModifiedUser",this.lastModifiedUser);
		}
	}
	// Wrapping is restored once the insert is done.
	public void postInsert(DescriptorEvent event){
        useWrapper = true;
	}
	
	// Applies the same user and date stamping as aboutToInsert but writes nothing into the event,
	// leaving propagation to the update that follows.
	public void preUpdate(DescriptorEvent event){
		InventoryJPAEventHandler.handleEvent(this,"2");
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null ) {
			if(this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		Date newLastModifiedDate = new Date();	
		if(this.getLastModifiedDate() != null) {
	        if(isNew()) {
	            newLastModifiedDate = null;
	        }
	        else if(!isDirty()) {
	            newLastModifiedDate = null;
	        }
		}
		if(newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
	    }
	}
	// Wrapping stays off from here until postUpdate.
	public void aboutToUpdate(DescriptorEvent event){
		useWrapper = false;
	}
	public void postUpdate(DescriptorEvent event){
		useWrapper = true;
	}
	public void preDelete(DescriptorEvent event){
		useWrapper = false;
	}
	// After a delete the instance is treated as transient again, so isPersistent and isDetached
	// both report false.
	public void postDelete(DescriptorEvent event){
		useWrapper = true;
		isTransient = true;
	}
	// Merged, built and refreshed instances are marked as managed and wrapped, in the same way as
	// postLoad.
	public void postMerge(DescriptorEvent event){
		useWrapper = true;
		isTransient = false;
	}
	public void postBuild(DescriptorEvent event){
		useWrapper = true;
		isTransient = false;
	}
	public void postRefresh(DescriptorEvent event){
		useWrapper = true;
		isTransient = false;
	}
	// Guards toString against re-entry: a nested call while a string is being built gets the short
	// form.
	@Transient
	private boolean inToString = false;
	
	@Override
	public String toString() {
		if(!inToString) {
			inToString = true;
			// The five letters after "!PTDND!=" are T or F for persistent, transactional,
			// detached, new and deleted, in that order.
			char p = isPersistent()?'T':'F';
			char t = isTransactional()?'T':'F';
			char d = isDetached()?'T':'F';
			char n = isNew()?'T':'F';
			char dd = isDeleted()?'T':'F';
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
			// Deleted entities stop after the flags, so their version and fields are not shown.
			if(isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			
			inToString = false;
			return builder.toString();
		} else {
			// This is the short form produced by a re-entrant call, holding only the simple class
			// name and the oid.
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	// Appends the scalar fields to the caller's builder and also returns its full contents; the
	// last-modified date and user are not included.
	protected String getToString(StringBuilder builder) 
	{	
	  builder.append(" id=");
	  builder.append(getId());
	  builder.append(" name=");
	  builder.append(getName());
	  builder.append(" description=");
	  builder.append(getDescription());
	  builder.append(" noSpec=");
	  builder.append(getNoSpec());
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
     * DISPLAY_INFORMATION_METHOD
     */
    @Override
	public String getDisplayInfo() {
		// With id "P1" and name "Fiber" the label is "P1 - Fiber"; id alone gives "P1 - ", name
		// alone gives "Fiber", and neither gives "".
		String label = "";
        if(getId() != null)
            label += getId();

		if(label.length() > 0 )
			label += " - ";
		
        if(getName() != null)
        	label += getName();
		return label;
	}

    // Assigns the fields directly, so the date-range logging in the setters is skipped.
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    // AUDITBASE_CODE_BEGINS
    protected void populateTrackable() {
        // createdDate is set only once, when still null.
        if(getCreatedDate() == null) setCreatedDate(new Date());

        // The rule matches aboutToInsert: stamp now unless an existing date sits on a new or clean
        // entity.
        Date newLastModifiedDate = new Date();	
        if(getLastModifiedDate() != null) {
            if(isNew()) {
                newLastModifiedDate = null;
            }
            else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    } 
    // AUDITBASE_CODE_ENDS

	@Override
	public ProductCharacteristic makeCharacteristicInstance() 
	{
	      // The concrete class is looked up in the type registry for the ProductCharacteristic
	      // interface, so the registry decides which implementation is built.
	      Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(ProductCharacteristic.class);
	      ProductCharacteristic instance = null;
	        try
	        {
	            // The instance is built through its no-argument constructor and returned without
	            // being added to this product's characteristics.
	            instance =  (ProductCharacteristic) concrete.newInstance();
	        }
	        catch (IllegalAccessException iae)
	        {
	            // Reflection access and instantiation failures are both rethrown as
	            // IllegalArgumentException carrying the original message.
	            throw new IllegalArgumentException
	                ("Error making an entity from class oracle.communications.inventory.api.entity.ProductCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
	        }
	        catch (InstantiationException ie)
	        {
	            throw new IllegalArgumentException
	            ("Error making an entity from class oracle.communications.inventory.api.entity.ProductCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
	        }
	        
	        return instance;
	}
	// Cached view built by getCharacteristicMap; it is both JPA Transient and Java transient, so
	// it is neither stored nor serialized.
	@Transient
	private transient Map<String,ProductCharacteristic> characteristicMap = null;
	@Override
	public Map<String,ProductCharacteristic> getCharacteristicMap() 
	{
		// Once built, the same map is returned until resetCharacteristicMap clears it.
		if(characteristicMap != null)
			return characteristicMap;

		// The map is built over the set that getCharacteristics returns at this moment, which is
		// the wrapper when wrapping is on.
		Set<ProductCharacteristic> set = this.getCharacteristics();
		characteristicMap = new PomsCharacteristicMap<ProductCharacteristic>(ProductCharacteristic.class, set);

		return characteristicMap;
	}
	@Override
	public void resetCharacteristicMap() 
	{
		// This is the only place the cache is cleared, so the next getCharacteristicMap call
		// builds a fresh map.
		characteristicMap = null;
	}

}
