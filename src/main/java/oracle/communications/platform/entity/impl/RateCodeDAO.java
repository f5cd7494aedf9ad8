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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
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

import oracle.communications.inventory.api.entity.ConnectivityFunction;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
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

/**
 *
 * The RateCode entity specifies information about
 *             a RateCode
 */

@InstantiationCopyPolicy
@Entity(name = "RateCode")
@Table(name = "RateCode")
@Customizer(PomsCustomizer.class)
@Inheritance (strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("RateCodeDAO")
@FunctionIndexList(
  functionIndex = {
	@FunctionIndex(name="IDX_RATECODE_NAME_UPPER", unique="false", functions={"UPPER(name)"})
  }
)
public class RateCodeDAO extends PersistentImpl implements RateCode
{
    private static final long       serialVersionUID        = 1L;

	@Transient
	protected String oid = null;
    @Transient
    protected Map<String, Object>   extendedAttributes;
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long                  entityId;
    protected String                entityClass;
	@Version
	protected int                   entityVersion;

	/**
	 * The name of rate code
	 */
    @Column(length=10)
    private String                  name;
    /**
     * The description for this rate code
     */
    private String                  description;
    /**
     * The rateCode nomalBitRate
     */
	@Column( columnDefinition="NUMBER(30,8)")
    private BigDecimal              nominalBitRate;
    
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                    lastModifiedDate;
    private String                  lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                    createdDate;
    private String                  createdUser;

	/**
     * The name of the partition to which the entity belongs.
     **/
    private String                  partition;
    /**
     * The name of the UserAccess owning the entity.
     */
    private String                  owner;
    /**
     * The access control permissions.
     **/
    private String                  permissions;

    /**
     * The technologies related to this RateCode
     */
	@ManyToMany(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity=TechnologyDAO.class)
	@JoinTable(name="RATECODE_TECHNOLOGY", joinColumns=@JoinColumn(name="RATECODE"), inverseJoinColumns=@JoinColumn(name="TECHNOLOGY"))
    private Set<Technology>         technologies;
    @Transient
    private InvHashSet<Technology>  technologiesWrapper = null;

    /*
     * The  ConnectivityFunctions related to this RateCode
     * ConnectivityFunction Relationship:
     *      Name : rateCode
     *      targetEntity : ConnectivityFunction
     *      expectedNumberOfRelatedEntities : MANY
     */
	@OneToMany(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity=ConnectivityFunctionDAO.class, mappedBy="rateCode")
    private Set<ConnectivityFunction> connectivityFunctions;
    @Transient
    private InvHashSet<ConnectivityFunction> connectivityFunctionsWrapper = null;

    /*
     * The  UnitOfMeasure used for the value of rateCodeNomalBitRate
     * Relationship:
     *      Name                           : nominalBitRateUoM
     *      targetEntity                   : UnitOfMeasure
     *      expectedNumberOfRelatedEntities: ONE
     */
	@OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="NOMINALBITRATEUOM")
    private UnitOfMeasureDAO         nominalBitRateUoM;

    // New instances start transient until a lifecycle callback clears the flag.
    @Transient
    protected boolean isTransient = true;

    /**
     * Whether the relationship getters return wrapped sets.
     */
    @Transient
    protected boolean useWrapper = true;

	/*
	 * Check whether the given property name is populated or not.
	 *  @deprecated replaced by public boolean isDirty(String fieldName)
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached object always reports its fields as clean.
		if (this.isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/*
	 * Let the unpopulate flag of the given property name to false.
	 * @deprecated
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
// Empty
	}

    public RateCodeDAO()
    {
        // Building an instance sets createdDate and lastModifiedDate to the construction time.
        populateAttributes();
    }

    public boolean equals(Object obj)
    {
		if (obj instanceof RateCodeDAO) {
			Persistent inst = (Persistent)obj;
			
			// Two instances with oids are equal when the oid strings match. If either has no oid,
			// the superclass decides. Non-RateCodeDAO objects are never equal to this.
			if (this.getOid() != null && inst.getOid() != null)
				return this.getOid().toString().equals(inst.getOid().toString());
            return super.equals(obj);
        }
        return false;
    }

    public int hashCode()
    {
	  // The hash is 0 while there is no oid. Once the oid is cached, the hash stays fixed.
	  if (this.getOid() == null)
            return 0;
      return this.getOid().hashCode();
    }

    // The business identifier is built from name alone.
    private static final String[] keyFieldNames = new String[] {"name"};

    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Creates a new RateCodeDAO and copies this object's attributes
     * and extended attributes into it.
     *
     * @return the newly created instance.
     *
     */
    public Object clone()
    {
		RateCodeDAO obj = new RateCodeDAO();

		this.copyTo(obj);
        return obj;
    }

    public void copyTo( RateCodeDAO obj ) {
       copyTo(obj, false);
    }

    // Copies the attributes to obj; with dirtyFieldOnly only the attributes
    // that are dirty on this object are copied.
    public void copyTo( RateCodeDAO obj, boolean dirtyFieldOnly ) {

    	if (obj == null) return;

        // When nothing is dirty, the method returns before anything is copied, including extended
        // attributes.
        if(dirtyFieldOnly && !isDirty()) return;

    	Set<String> dirtySet = null;

        // Attribute names are the keys; the lookups below must use the exact field names.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if(dirtyFieldOnly) {
        	dirtySet = getDirtyAttributeNames(this);
        	for (String dirtyAttribute : dirtySet) {
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}


        }


        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
		    		obj.setName( (getName() != null) ? getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
		    		obj.setDescription( (getDescription() != null) ? getDescription() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nominalBitRate") != null)) {
						obj.setNominalBitRate(getNominalBitRate());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
		    		// Dates are cloned because Date is mutable. Strings and BigDecimal are
		    		// immutable and are shared. Ids, version and relationships are not copied.
		    		obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
		    		obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
		    		obj.setCreatedDate( (getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
		    		obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
		    		obj.setPartition( (getPartition() != null) ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
		    		obj.setOwner( (getOwner() != null) ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
		    		obj.setPermissions( (getPermissions() != null) ? getPermissions() : null);
        }

		// Extended attributes are always replaced as a whole, even when only dirty fields are
		// copied. The map is new but the values are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(RateCode target) {
    	
    	if (target == null) return;

    	// The target must be a RateCodeDAO or the cast fails. Every primitive attribute is copied,
    	// with no dirty check and without extended attributes.
    	RateCodeDAO obj = (RateCodeDAO)target;

		obj.setName( (getName() != null) ? getName() : null);
		obj.setDescription( (getDescription() != null) ? getDescription() : null);
		obj.setNominalBitRate(getNominalBitRate());
		obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		obj.setCreatedDate( (getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
		obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null);
		obj.setPartition( (getPartition() != null) ? getPartition() : null);
		obj.setOwner( (getOwner() != null) ? getOwner() : null);
		obj.setPermissions( (getPermissions() != null) ? getPermissions() : null);

    }

    // RateCode has no foreign-key relationships copied here.
    public void copyFKRelationsTo(RateCode target) {
    }

    /**
     * @return The entity type.
     */
     public Class getEntityType()
     {
         return RateCode.class;
     }

    protected String getFieldName(String fieldName)
    {
        // For example, "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Get the entityVersion(int) used to do the optimistic locking
     * @return entityVersion used to do the optimistic locking
     */
    public int getEntityVersion() {
    	return entityVersion;
    }

    /**
     * Set the entityVersion(int) used to do the optimistic locking
     *
     * @param entityVersion
     */
    public void setEntityVersion(int entityVersion) {
    	this.entityVersion = entityVersion;
    }

    public void makeTransient(){
    }

    public Map getExtendedAttributes() {
        // The map is created on first use and is not persisted.
        if (this.extendedAttributes == null)
            this.extendedAttributes = new HashMap();
        return this.extendedAttributes;
    }
    /**
	* Get the value of an extended attribute.
	* @param name to key the attribute.
	* @return raw attribute value, or null if it has not been set.
	*/
    public <T>T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null)
            this.extendedAttributes = new HashMap();
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller.
        return (T)this.extendedAttributes.get(name);
    }
	public Object setExtendedAttribute(String name, Object value) {
		if (this.extendedAttributes == null)
			this.extendedAttributes = new HashMap();
		return this.extendedAttributes.put(name, value);
}

    /**
     * Gets the name of the RateCode.
     *
     * @see #setName
     */
    public String getName()
    {
        return this.name;
    }
    /**
     * Sets the name of the RateCode.
     *
     *
     * @see #getName
     *
     * @param name the name of the RateCode
     *
     */
    public void setName(String name)
    {
        this.name = name;

    }

    /**
     * Gets the description of the RateCode.
     *
     * @see #setDescription
     */
    public String getDescription()
    {
        return this.description;
    }
    /**
     * Sets the description of the RateCode.
     *
     *
     * @see #getDescription
     *
     * @param description the description of the RateCode
     *
     */
    public void setDescription(String description)
    {
        this.description = description;

    }

    /**
     * Gets the nominalBitRate attribute the RateCode.
     *
     * @see #setNominalBitRate
     *
     * @return the nominal bit rate of the RateCode.
     */
    public BigDecimal getNominalBitRate()
    {
        return this.nominalBitRate;
    }
    /**
     * Sets the nominalBitRate attribute the RateCode.
     *
     *
     * @see #getNominalBitRate
     *
     * @param nominalBitRate the nominalBitRate of the RateCode
     *
     */
    public void setNominalBitRate(BigDecimal nominalBitRate)
    {
        this.nominalBitRate = nominalBitRate;

    }
    /**
     * Return the date on which the entity was last modified.
     */
	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

    /**
     * Sets the date on which the entity was last modified; a date outside
     * the supported range is logged as fatal.
     */
	public void setLastModifiedDate(Date lastModifiedDate) {
		// A date outside the supported range is only logged and is still stored.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}

    /**
     * Return the user who last modified the entity.
     */
	public String getLastModifiedUser()
	{
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}

    /**
     * Return the date on which the entity was created.
     */
	public Date getCreatedDate() {
		return this.createdDate;
	}

    /**
     * Sets the date on which the entity was created; a date outside
     * the supported range is logged as fatal.
     */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

    /**
     * Return the user who created this entity.
     */
	public String getCreatedUser()
	{
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

    /**
     * Return the name of the partition to which the entity belongs.
     */
	@Override
	public String getPartition() {
		return this.partition;
	}

    /**
     * Sets the name of the partition to which the entity belongs.
     */
	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}


    /**
     * Return the name of the UserAccess owning the entity.
     */
	@Override
	public String getOwner() {
		return this.owner;
	}

    /**
     * Changes the name of the UserAccess owning the entity.
     */
	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

    /**
     * Return the access control permissions on the entity.
     */
	@Override
	public String getPermissions() {
		return this.permissions;
	}

    /**
     * Changes the access control permissions.
     */
	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}


    /**
     * Gets the current list of Technologies related to the rate code.
     * @see setTechnologies
     * @return the current list of Technologies related to the RateCode
     */
    public Set<Technology> getTechnologies()
    {
		if (this.technologies == null) {
			this.technologies = new InvHashSet<Technology>(null, this, "technologies", RateCode.class, TechnologyDAO.class, "ratecodes", true, false);
		}
        // A plain set, such as one filled by the persistence layer, is wrapped in an InvHashSet.
        // The wrapper is kept and pointed at the new underlying set if that changes. A lazily
        // created set is already an InvHashSet and is returned as is. With useWrapper false the
        // raw set is returned.
        if (this.useWrapper && !( this.technologies instanceof InvHashSet )) {

			if (this.technologiesWrapper == null)
				this.technologiesWrapper = new InvHashSet<Technology>(this.technologies, this, "technologies", RateCode.class, TechnologyDAO.class, "ratecodes", true, false);
			else if (this.technologies != this.technologiesWrapper.getProxy())
				this.technologiesWrapper.setProxy(this.technologies);

           return this.technologiesWrapper;

        } else
            return this.technologies;
    }

    /**
     * Replaces the set of Technologies related to the RateCode.
     * @see getTechnologies
     * @param technologies the new list of Technologies related to the RateCode
     */
    public void setTechnologies(final Set<Technology> technologies)
    {

		// This makes sure this.technologies is not null before the old members are detached.
		if (this.technologies == null) {
			getTechnologies();
		}

	    // Passing the set that is already held does nothing, so the inverse sides are not touched.
	    if (technologies != this.technologies)
        {
            if (this.technologies != null)
            {
                // The loop runs over a snapshot, so changes to this.technologies during the
                // inverse-side removals cannot disturb it.
                HashSet<Technology> target = new HashSet<Technology>(this.technologies);

                for (Technology p : target) {
                    TechnologyDAO pImpl = (TechnologyDAO) p;

                    if (!pImpl.isDeleted() && pImpl.getRatecodes() != null) {
                        pImpl.getRatecodes().remove(this);
                    }
                }
			}
			// The given set is stored as it is, not copied, and this rate code is added to the
			// ratecodes of every member that is not deleted.
			this.technologies = technologies;
          if (technologies != null) {
                for (Technology p : this.technologies) {
                    TechnologyDAO pImpl = (TechnologyDAO) p;

                    if (!pImpl.isDeleted() && pImpl.getRatecodes() != null) {
                        pImpl.getRatecodes().add(this);
                    }
                }
            }
		}
    }
    /**
     * Gets the value of the 'connectivityFunctions'-relationship.
     * @see setConnectivityFunctions
     */
    public Set<ConnectivityFunction> getConnectivityFunctions()
    {
		if (this.connectivityFunctions == null) {
			this.connectivityFunctions = new InvHashSet<ConnectivityFunction>(null, this, "connectivityFunctions", RateCode.class, ConnectivityFunctionDAO.class, "rateCode", false, false);
		}
        if (this.useWrapper && !( this.connectivityFunctions instanceof InvHashSet )) {

			if (this.connectivityFunctionsWrapper == null)
				this.connectivityFunctionsWrapper = new InvHashSet<ConnectivityFunction>(this.connectivityFunctions, this, "connectivityFunctions", RateCode.class, ConnectivityFunctionDAO.class, "rateCode", false, false);
			else if (this.connectivityFunctions != this.connectivityFunctionsWrapper.getProxy())
				this.connectivityFunctionsWrapper.setProxy(this.connectivityFunctions);

           return this.connectivityFunctionsWrapper;

        } else
            return this.connectivityFunctions;
    }
    /**
     * Replaces the list of connectivityFunctions of
     * the connectivityFunctions associated with this rateCode#.
     * This method sets the RateCode persistent object
     * as the rateCode in the
     * ConnectivityFunctionstoo.
     * @see #getConnectivityFunctions
     * @param connectivityFunctions the new list of ConnectivityFunctions Entities
     */
    public void setConnectivityFunctions(final Set<ConnectivityFunction> connectivityFunctions)
    {
		// The set passed in is never stored. The relationship is mapped by ConnectivityFunction's
		// rateCode, so the current members are cleared and setRateCode(this) is called on each new
		// element. Passing the same instance as the current set does nothing, and passing null
		// only clears it.
		Set<ConnectivityFunction> current = getConnectivityFunctions();

		if (current != connectivityFunctions) {

			if (current != null) {
				current.clear();
			}

		    if (connectivityFunctions != null) {
				for (ConnectivityFunction element : new ArrayList<ConnectivityFunction>(connectivityFunctions)) {
					((ConnectivityFunctionDAO) element).setRateCode(this);
				}
			}
		}
    }
    /**
     * Gets the unit of measurement of rateCodeNominalBitRate
     * @see setNominalBitRateUoM
     * @return the nominal bit rate UoM, or null if not specified
     */
     public UnitOfMeasure getNominalBitRateUoM()
     {
        return this.nominalBitRateUoM;
     }
     /**
     * Sets the unit of measurement of rateCodeNominalBitRate
     * @see getNominalBitRateUoM
     */
     public void setNominalBitRateUoM(UnitOfMeasure value)
     {
        UnitOfMeasureDAO nominalBitRateUoM = (UnitOfMeasureDAO)value;
		// A transient unit of measure is persisted here only inside an active transaction, once
		// this rate code is itself persistent, and only if the unit is not deleted. Otherwise only
		// the reference is set.
		if (isTransactionActive() &&  nominalBitRateUoM != null && !nominalBitRateUoM.isDeleted() && this.isPersistent() && nominalBitRateUoM.isTransient()) 
        {
			getPersistenceManager().persist(nominalBitRateUoM);
        }
       this.nominalBitRateUoM = nominalBitRateUoM;
     }

	 public String getOid() {
		if (this.oid != null) return this.oid;
		if (entityId == 0)
			return null;
		
		// The oid is built once and cached, as the class name, a dash and the id: entityId 42
		// gives "oracle.communications.platform.entity.impl.RateCodeDAO-42". It stays null while
		// entityId is still 0, and a later setEntityId does not change a cached oid.
		this.oid = this.getClass().getName() + "-" + entityId;
		return this.oid;
	 }

	 public long getEntityId()
	 {
		return this.entityId;
	 }
	 
	 /**
	  * Sets the Entity Id.
	  * @param entityId the new entity id
	  */
	 public void setEntityId(long entityId)
	 {
		this.entityId = entityId;
	 }
	 
	 /**Returns the primary key of the entity
	 *
	 */
	 public Object getPrimaryKey()
	 {
		return Long.valueOf(entityId);
	 }
	 
	 public void setPrimaryKey(Object pk)
	 {
		// Only a Long is accepted. Any other type, or null, leaves entityId unchanged.
		if(pk != null && pk instanceof Long)
		{
		 this.entityId = ((Long)pk).longValue();
		}
	 }
    /** @return The entity class.*/
	 public String getEntityClass()
	 {
		return entityClass;
	 }

    /**
     * Sets the entity class
     * @param entityClass the entity class
     */
     public void setEntityClass(String entityClass)
     {
		   this.entityClass = entityClass;
     }
     /** @return true if the entity id is valid. */
	 public boolean isEntityIdValid()
	 {
		// The id stays 0 until identity generation assigns one.
		return this.entityId > 0;
	 }
    @PostLoad public void postLoad()
    {
        // Rows loaded without a discriminator value get this class's name.
        if (this.getEntityClass() == null) {
			this.setEntityClass( "RateCodeDAO" );
        }
		// A loaded object is never transient and hands out wrapped sets.
		this.useWrapper = true;
		this.isTransient = false;
    }
	 @PreRemove public void preRemove()
	 {
        this.isTransient = false;
        // Before removal this rate code is taken out of each technology's ratecodes and the unit
        // of measure is cleared. Connectivity functions are left as they are.
        this.setTechnologies(null);
        this.setNominalBitRateUoM(null);
    }
	 @PrePersist public void prePersist()
	 {
        this.isTransient = false;
        populateAttributes();
    }
	 @PreUpdate public void preUpdate()
	 {
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes()
    {
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        if (isTransient) {
			return true;
        }

        // The flag covers objects never loaded or saved. A detached object whose version is still
        // 0 is also treated as transient.
        if (isDetached() && this.entityVersion == 0) {
			return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) return true;
        else 
        	return false;
    }

    public boolean isDetached() {
        // A transient object never needs the entity manager lookup, so this returns false at once.
        if (isTransient) return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return (JpaEntityHelper.isDetached(em, this));        
    }
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    // The persistence layer sees raw sets between this and the matching post callback.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (getEntityClass() == null) {
			setEntityClass("RateCodeDAO");
        }
        // The discriminator is always forced to "RateCodeDAO" on insert, whatever value was set
        // before.
        this.entityClass = "RateCodeDAO";
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
		  // Creation stamps are filled only when createdUser is still null, so an existing creator
		  // is kept. The modifying user is overwritten whenever a user environment exists.
		  if (this.createdUser == null) {
               this.createdUser = env.getUserName();
				setCreatedDate( new java.util.Date() );
            }
            this.setLastModifiedUser(env.getUserName());
        }
		// The same rule as populateTrackable: an existing lastModifiedDate is kept for new or
		// clean objects and replaced with now only for a dirty one.
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
            }
            else if (!isDirty())
            {
				newLastModifiedDate = null;

            }
        }
        if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
        }

        // These fields were changed after the insert started, so each non-null value is also
        // written into the event, so that the row being inserted carries it.
        if (this.lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }

        if (this.createdUser != null) {
			event.updateAttributeWithObject("createdUser", this.createdUser);
        }

        if (this.createdDate != null) {
			event.updateAttributeWithObject("createdDate", this.createdDate);
        }

        if (this.lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }

    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
		    if (this.createdUser == null) {
                this.createdUser = env.getUserName();
				setCreatedDate( new java.util.Date() );
            }
            this.setLastModifiedUser(env.getUserName());
        }
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
            }
            else if (!isDirty())
            {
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
        this.useWrapper = true;
        // After a delete the object counts as transient again.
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
	* Guards against recursion in toString.
	*/
	@Transient
	private boolean inToString = false;
	public String toString()
	{

		// A nested call while a string is already being built gets the short form instead of
		// recursing.
		if (!inToString) {
			inToString = true;
			boolean pArg = isPersistent();
			char p = (pArg)?'T':'F';

			pArg = isTransactional();
			char t = (pArg)?'T':'F';

			pArg = isDetached();
			char d = (pArg)?'T':'F';

			pArg = isNew();
			char n = (pArg)?'T':'F';

			pArg = isDeleted();
			char dl = (pArg)?'T':'F';

			final StringBuilder builder = new StringBuilder();

			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			// The five letters are persistent, transactional, detached, new and deleted, for
			// example "!PTDND!=TFFTF" for a new object in a transaction.
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dl);

			// A deleted entity shows only its oid and state letters.
			if (isDeleted()) 
			{
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
			this.getToString(builder);
            builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}

	protected String getToString(StringBuilder builder)
	{
		// lastModifiedDate and lastModifiedUser are not included.
		builder.append(" name=");
		builder.append(getName());
		builder.append(" description=");
		builder.append(getDescription());
		builder.append(" nominalBitRate=");
		builder.append(getNominalBitRate());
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
	
	public void resetTrackable() {
			// Clearing these lets the next populateTrackable or insert stamp them again.
			createdUser = null;                                                                                               
			createdDate = null;                                                                                               
			lastModifiedUser = null;                                                                                          
			lastModifiedDate = null;     
	}
	
protected void populateTrackable()
	 		{
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		// lastModifiedDate is set to now when it is still null. An existing value is kept for a
		// new object and for an object with no dirty fields, so only a dirty object that already
		// has a date gets the current time.
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			}
			else if (!isDirty()) 
			{
				newLastModifiedDate = null;	
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	} 

}
