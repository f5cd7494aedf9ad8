/*
 * Maps an IP address onto the IPAddress table as the abstract root of a joined-inheritance entity
 * family, with plain scalar columns, four lazy to-one relations and two owned child collections.
 * Setters for to-one relations persist a still-transient target right away when a transaction is
 * active and this bean is already persistent. The two collection getters hand out InvHashSet
 * wrappers while useWrapper is true, and the JPA and EclipseLink descriptor callbacks switch
 * useWrapper and isTransient around each insert, update, delete, load, merge and refresh. The
 * callbacks and the constructor also fill in the end date, the audit users and dates, and the
 * object state. Identity comes from entityId, turned into a cached oid string that equals and
 * hashCode rely on.
 */
package oracle.communications.platform.entity.impl;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressAssignment;
import oracle.communications.inventory.api.entity.IPAddressCharacteristic;
import oracle.communications.inventory.api.entity.IPAddressSpecification;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.MacAddressType;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA entity representing the implementation of oracle.communications.inventory.api.entity.IPAddress interface.
*/
@InstantiationCopyPolicy
@Entity(name = "IPAddress")
@Table(name = "IPAddress")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class IPAddressDAO extends PersistentImpl implements IPAddress { 

	/**
	 * Cached string identity built by getOid from the class name and entityId. It stays null until
	 * getOid runs with a nonzero entityId, and only unsetTemporaryEntityId clears it again.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Free-form attributes kept only in memory. Each of the three extended-attribute accessors
	 * creates the map on first use, so the field may be null until then, and copyTo replaces the
	 * target's entries with this bean's.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Database-generated key, where 0 means no id yet. getOid returns null while it is 0, and
	 * federated external beans can be given a temporary nonzero value by setTemporaryEntityId
	 * before the database assigns one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "IPAddressSeqGen")
	protected long entityId;

	/**
	 * Discriminator value for the ENTITYCLASS column. postLoad fills it with "IPAddressDAO" when
	 * it is null, and aboutToInsert sets it to that value on every insert.
	 */
	protected String entityClass;

	/** Version is used during optimistic locking */
	@Version
	protected int entityVersion;
	
	/** Address  */
	
    	 @ColumnIndex(unique=false)
    	 
    	 @Column (length=45) 
 	private String address;
    
	/** MacAddress  */
	
    	 @ColumnIndex(unique=false)
    	 
    	 @Column (length=17) 
 	private String macAddress;
    
	/** IpAddressDomainName  */
	
    	
    	 @Transient
    	
 	private String ipAddressDomainName;
    
	/** MacAddressType  */
	
    	 @ColumnIndex(unique=false)
    	 
    	 @Enumerated(EnumType.STRING)
    	 
    	 @Column (length=50) 
 	private MacAddressType macAddressType;
    
	/** NumericAddress  */
	
    	 @ColumnIndex(unique=false)
    	 
    	 @Column (columnDefinition="NUMBER")
    	
 	private BigInteger numericAddress;
    
	/** Name  */
	
    	 @Column (length=50) 
 	private String name;
    
	/** Description  */
	
    	
    	
 	private String description;
    
	/** LastModifiedDate  */
	
    	 @Temporal(TemporalType.TIMESTAMP)
    	 @Column (columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    	
 	private Date lastModifiedDate;
    
	/** LastModifiedUser  */
	
    	
    	
 	private String lastModifiedUser;
    
	/** CreatedDate  */
	
    	 @Temporal(TemporalType.TIMESTAMP)
    	 @Column (columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    	
 	private Date createdDate;
    
	/** CreatedUser  */
	
    	
    	
 	private String createdUser;
    
	/** Partition  */
	
    	
    	
 	private String partition;
    
	/** Owner  */
	
    	
    	
 	private String owner;
    
	/** Permissions  */
	
    	
    	
 	private String permissions;
    
	/** AdminState  */
	
    	 @Enumerated(EnumType.STRING)
    	 
    	 @Column (length=50) 
 	private InventoryState adminState;
    
	/** StartDate  */
	
    	 @Temporal(TemporalType.TIMESTAMP)
    	 @Column (columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    	
 	private Date startDate=new Date();
    
	/** EndDate  */
	
    	 @Temporal(TemporalType.TIMESTAMP)
    	 @Column (columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    	
 	private Date endDate;
    
	/** ObjectState  */
	
    	 @Enumerated(EnumType.STRING)
    	 
    	 @Column (length=50) 
 	private ObjectState objectState;
    
	/** Activity  */
	
    	 @Enumerated(EnumType.STRING)
    	 
    	 @Column (length=50) 
 	private Activity activity=Activity.CREATE;
    
	/** ExternalObjectId  */
	
    	
    	
 	private String externalObjectId;
    
	/** ExternalName  */
	
    	
    	
 	private String externalName;
    
	/** ExternalManagementDomain  */
	
    	
    	
 	private String externalManagementDomain;
    
	/** ExternalArrangement  */
	
    	 @Enumerated(EnumType.STRING)
    	 
    	 @Column (length=50) 
 	private ExternalArrangementType externalArrangement;
    
	/** External  */
	
    	 @Transient
    	
 	private boolean external=false;
    
	/** ValidFor  */
	
    	 @Transient
    	
 	private TimePeriod validFor;
    
	/** CharacteristicMap  */
	
    	 @Transient
    	
 	private transient Map< String, IPAddressCharacteristic > characteristicMap = null;
    
	/** Specification  */
	
    	 @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    	 @JoinColumn(name = "SPECIFICATION" )
    	 
    	
 	private IPAddressSpecificationDAO specification;
    
	/** IpAddressManagedBy  */
	
    	 @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    	 @JoinColumn(name = "IPADDRESSMANAGEDBY" )
    	 
    	
 	private PartyDAO ipAddressManagedBy;
    
	/** ParentBlock  */
	
    	 @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    	 @JoinColumn(name = "PARENTBLOCK" )
    	 
    	
 	private IPSubnetDAO parentBlock;
    
	/** CurrentAssignment  */
	
    	 @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    	 @JoinColumn(name = "CURRENTASSIGNMENT" )
    	 
    	
 	private IPAddressAssignmentDAO currentAssignment;
    
	/** Characteristics  */
	
    	 @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=IPAddressCharacteristicDAO.class, mappedBy = "charOwner")
    	  @PrivateOwned 
    	 private Set<IPAddressCharacteristic> characteristics;

	/**
	 * Cached wrapper that getCharacteristics returns when the backing set is not itself an
	 * InvHashSet. It is re-pointed at the backing set whenever the provider swaps that set.
	 */
	@Transient
	private InvHashSet<IPAddressCharacteristic> characteristicsWrapper = null;
    
	/** Groups  */
	
    	 @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=InvGroupRefDAO.class, mappedBy = "iPAddress")
    	  @PrivateOwned 
    	 private Set<InvGroupRef> groups;

	/**
	 * Cached wrapper for the groups set, kept in step with the backing set in the same way as
	 * characteristicsWrapper.
	 */
	@Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;
    
    
	
    /**
     * Determines if field is populated.
     * @deprecated replaced by {@link PersistentImpl#isDirty(String)}
     */
    @Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only as a delegate, so it answers exactly as isDirty(fieldName) does, including
		// false for every field while the bean is detached.
		return isDirty(fieldName);
	}
    
    /**
     * Determines if field is dirty.
     */
	public boolean isDirty(String fieldName) {
        // A detached bean reports no field as dirty, so the per-field check in the superclass is
        // asked only about attached or transient beans.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
	}
	
    /**
     * Placeholder, no-op method previously used with persistence framework to cause dirty check behavior.
     * @deprecated no longer used.
     */
    @Deprecated
	public void unpopulate(String fieldName) {
	}

    /**
     * Transient field indicating whether the bean has not yet been persisted or loaded
     */
    @Transient
	protected boolean isTransient = true;

    /**
     * Transient field indicating to wrappers whether the setters and getters warp
     * the value or straight return the value
     */
    @Transient
	protected boolean useWrapper = true;
	
	/**
	 * Constructor
	 */
	public IPAddressDAO()
	{
		// Runs populateTimeBound and then populateTrackable. On a new bean, endDate is null, so it
		// becomes Utils.getMaxDate(), and createdDate and lastModifiedDate are both null, so each
		// is set to the current time. Together with the startDate field initializer, a freshly
		// built bean therefore already has all four dates.
		populateAttributes();
	}
	
	@Override
    public boolean equals(Object obj)
    {
		// Only other IPAddressDAO instances can be equal. A bean of any other IPAddress
		// implementation is never equal, even with the same address.
		if (obj instanceof IPAddressDAO) {
			
			Persistent persistent = (Persistent)obj;
			
			// When either side has no oid (entityId 0 and nothing cached), identity falls back to
			// the superclass equals, so two unsaved beans are compared the way PersistentImpl
			// compares them.
			if (this.getOid() == null || persistent.getOid() == null) {
				
				return super.equals(obj);
				
			} else {

				// Both oids include the concrete class name, so two distinct instances of the same
				// subclass loaded with entityId 42 compare equal, while instances of different
				// subclasses with the same id do not.
				return getOid().toString().equals(persistent.getOid().toString());
			}
			
		} else {
		
			return false;
		}
    }
	
	@Override
    public int hashCode()
    {
        // Beans without an oid all hash to 0. Once getOid yields a value, the hash becomes that
        // string's hash, in step with the oid branch of equals.
        if(this.getOid() == null)
        {
            return 0;
        }
        return this.getOid().hashCode();
    }
    /**
     * The business key handed to BusinessIdentifierImpl contains only the name attribute.
     */
    private static final String[] keyFieldNames = { "name" };
	@Override
	public Identifier makeIdentifier()
	{
		// Builds a business identifier over this bean and the single key field "name", so two
		// beans with the same name produce identifiers over the same key value.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Each concrete subclass supplies its own clone, since this base class cannot be instantiated.
	 */
	@Override
    abstract public Object clone();
	
    public void copyTo(IPAddressDAO obj)
    {
        // Full copy: every scalar attribute, the validity period and the extended attributes, with
        // dirty tracking ignored.
        copyTo(obj, false);
    }
	
    public void copyTo(IPAddressDAO obj, boolean dirtyFieldOnly)
    {
        // A null target is ignored. In dirty-only mode a bean with no dirty fields returns before
        // anything is written, including the validity period and the extended attributes.
        if(obj == null) return;

        if(dirtyFieldOnly && !isDirty())
        {
            return;
        }
		
        Set<String> dirtySet = null;
        // The dirty attribute names are copied into a map keyed by name, and each attribute below
        // is checked with a lookup. For example, if only "name" and "endDate" are dirty, only
        // those two setters run besides the unconditional steps.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
		
        if(dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
			
            Iterator<String> attributes = dirtySet.iterator();
            while(attributes.hasNext())
            {
                String dirtyAttributeName = attributes.next();
				
                dirtyMap.put(dirtyAttributeName, dirtyAttributeName);
            }
        }
			// The validity period is copied in every mode and cloned first. The target's
			// setValidFor then synchronizes its startDate and endDate to that period, so in
			// dirty-only mode the target's dates still follow this bean even when they are not
			// dirty.
			obj.setValidFor((getValidFor() != null) ? (TimePeriod)getValidFor().clone() : null);
				
			// Each attribute is copied when doing a full copy or when its name is in the dirty
			// map. Strings are immutable, so the null test and cast simply pass the same reference
			// along.
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("address") != null))
            {
				obj.setAddress((getAddress() != null) ? (String)getAddress() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("macAddress") != null))
            {
				obj.setMacAddress((getMacAddress() != null) ? (String)getMacAddress() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("ipAddressDomainName") != null))
            {
				obj.setIpAddressDomainName((getIpAddressDomainName() != null) ? (String)getIpAddressDomainName() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("macAddressType") != null))
            {
				obj.setMacAddressType(getMacAddressType());
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("numericAddress") != null))
            {
				obj.setNumericAddress(getNumericAddress());
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
            {
				obj.setName((getName() != null) ? (String)getName() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null))
            {
				obj.setDescription((getDescription() != null) ? (String)getDescription() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            {
				// Dates are cloned before they are set, so source and target never share a mutable
				// Date instance.
				obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            {
				obj.setLastModifiedUser((getLastModifiedUser() != null) ? (String)getLastModifiedUser() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            {
				obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            {
				obj.setCreatedUser((getCreatedUser() != null) ? (String)getCreatedUser() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
            {
				obj.setPartition((getPartition() != null) ? (String)getPartition() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
            {
				obj.setOwner((getOwner() != null) ? (String)getOwner() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
            {
				obj.setPermissions((getPermissions() != null) ? (String)getPermissions() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            {
				// The value comes from getAdminState, which asks the reflective helper rather than
				// reading the field. The target therefore receives whatever that helper reports,
				// or null when the helper cannot be called.
				obj.setAdminState(getAdminState());
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            {
				obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            {
				obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            {
				obj.setObjectState(getObjectState());
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            {
				obj.setActivity(getActivity());
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalObjectId") != null))
            {
				obj.setExternalObjectId((getExternalObjectId() != null) ? (String)getExternalObjectId() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalName") != null))
            {
				obj.setExternalName((getExternalName() != null) ? (String)getExternalName() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalManagementDomain") != null))
            {
				obj.setExternalManagementDomain((getExternalManagementDomain() != null) ? (String)getExternalManagementDomain() : null);
			}
				
			if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalArrangement") != null))
            {
				obj.setExternalArrangement(getExternalArrangement());
			}
        
		// The extended attributes are cleared and refilled in every mode, including dirty-only
		// mode. putAll copies references, so the map values themselves are shared between source
		// and target.
		obj.getExtendedAttributes().clear();
		
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	/**
	 * Same scalar copy as a full copyTo, but the validity period and extended attributes are left
	 * alone, and no dirty filter is applied. The target must be an IPAddressDAO, or the cast
	 * throws ClassCastException.
	 */
	public void copyPrimitiveTypesTo(IPAddress target)
	{
		if(target == null) return;
		IPAddressDAO obj = (IPAddressDAO)target;
	
			obj.setAddress((getAddress() != null) ? (String)getAddress() : null);
			obj.setMacAddress((getMacAddress() != null) ? (String)getMacAddress() : null);
			obj.setIpAddressDomainName((getIpAddressDomainName() != null) ? (String)getIpAddressDomainName() : null);
			obj.setMacAddressType(getMacAddressType());
			obj.setNumericAddress(getNumericAddress());
			obj.setName((getName() != null) ? (String)getName() : null);
	        obj.setDescription((getDescription() != null) ? (String)getDescription() : null);
	        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
	        obj.setLastModifiedUser((getLastModifiedUser() != null) ? (String)getLastModifiedUser() : null);
	        obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
	        obj.setCreatedUser((getCreatedUser() != null) ? (String)getCreatedUser() : null);
	        obj.setPartition((getPartition() != null) ? (String)getPartition() : null);
	        obj.setOwner((getOwner() != null) ? (String)getOwner() : null);
	        obj.setPermissions((getPermissions() != null) ? (String)getPermissions() : null);
	        obj.setAdminState(getAdminState());
	        // Start and end dates are set directly here, so the target's cached validFor is
	        // rebuilt from them the next time getValidFor is called.
	        obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
	        obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
	        obj.setObjectState(getObjectState());
	        obj.setActivity(getActivity());
	        obj.setExternalObjectId((getExternalObjectId() != null) ? (String)getExternalObjectId() : null);
	        obj.setExternalName((getExternalName() != null) ? (String)getExternalName() : null);
	        obj.setExternalManagementDomain((getExternalManagementDomain() != null) ? (String)getExternalManagementDomain() : null);
	        obj.setExternalArrangement(getExternalArrangement());
	}

	public void copyFKRelationsTo(IPAddress target)
	{
	}
	
	@Override
	public Class getEntityType() 
	{
		// Reports the API interface rather than the concrete class, so every subclass answers
		// IPAddress.class.
		return IPAddress.class;
	}

	protected String getFieldName(String fieldName) 
	{
        // Adds a fixed prefix to the name, so "address" becomes "FIELD_NAME_address".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

	public int getEntityVersion() 
	{
		return this.entityVersion;
	}

	public void setEntityVersion(int value) 
	{
		this.entityVersion = value;
	}

	public void makeTransient() 
	{

	}

	public Map getExtendedAttributes() 
	{
		// Created lazily as a raw HashMap, so the map is never null when returned, and callers
		// modify the bean's own map directly.
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap();
		}
		
		return extendedAttributes;
	}
	
    @Override
	public <T> T getExtendedAttribute(String name) 
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap();
		}
		
		// The unchecked cast only takes effect at the caller's assignment, so a type mismatch
		// shows up there as a ClassCastException. A missing key returns null.
		return (T)extendedAttributes.get(name);		
	}
	
    @Override
	public Object setExtendedAttribute(String name, Object value) 
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap();
		}		
		
		// Returns the value previously stored under the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}

	
		/**
		    * Get the entity Address
		    */
		@Override
		
		public String getAddress()
		{
			return this.address;
		}

	/**
	    * Set the entity address
	    */
	@Override
	public void setAddress(String value)
	{
				// Stores the text form only; numericAddress is set separately and is never derived
				// from it here.
				this.address = value;
	}
	
		/**
		    * Get the entity MacAddress
		    */
		@Override
		
		public String getMacAddress()
		{
			return this.macAddress;
		}

	/**
	    * Set the entity macAddress
	    */
	@Override
	public void setMacAddress(String value)
	{
				this.macAddress = value;
	}
	
		/**
		    * Get the entity IpAddressDomainName
		    */
		
		
		@Override
		public String getIpAddressDomainName()
		{
			return this.ipAddressDomainName;
		}

	/**
	    * Set the entity ipAddressDomainName
	    */
	@Override
	public void setIpAddressDomainName(String value)
	{
				this.ipAddressDomainName = value;
	}
	
		/**
		    * Get the entity MacAddressType
		    */
		@Override
		
		public MacAddressType getMacAddressType()
		{
			return this.macAddressType;
		}

	/**
	    * Set the entity macAddressType
	    */
	@Override
	public void setMacAddressType(MacAddressType value)
	{
				this.macAddressType = value;
	}
	
		/**
		    * Get the entity NumericAddress
		    */
		@Override
		
		public BigInteger getNumericAddress()
		{
			return this.numericAddress;
		}

	/**
	    * Set the entity numericAddress
	    */
	@Override
	public void setNumericAddress(BigInteger value)
	{
				this.numericAddress = value;
	}
	
		/**
		    * Get the entity Name
		    */
		@Override
		
		public String getName()
		{
			return this.name;
		}

	/**
	    * Set the entity name
	    */
	@Override
	public void setName(String value)
	{
				this.name = value;
	}
	
		/**
		    * Get the entity Description
		    */
		@Override
		
		public String getDescription()
		{
			return this.description;
		}

	/**
	    * Set the entity description
	    */
	@Override
	public void setDescription(String value)
	{
				this.description = value;
	}
	
		/**
		    * Get the entity LastModifiedDate
		    */
		
		
		public Date getLastModifiedDate()
		{
			return this.lastModifiedDate;
		}

	/**
	    * Set the entity lastModifiedDate
	    */
	public void setLastModifiedDate(Date value)
	{
	    // Values outside the range from Utils.getMinDate() to Utils.getMaxDate() are logged as
	    // fatal, with the field name and the limit, but are still stored. A null value skips both
	    // checks.
	    Date maxDate = Utils.getMaxDate();
	    if(value != null && value.after(maxDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
	    }
	    
	    Date minDate = Utils.getMinDate();
	    if(value != null && value.before(minDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
	    }
	
			this.lastModifiedDate = value;
	}
	
		/**
		    * Get the entity LastModifiedUser
		    */
		
		
		public String getLastModifiedUser()
		{
			return this.lastModifiedUser;
		}

	/**
	    * Set the entity lastModifiedUser
	    */
	public void setLastModifiedUser(String value)
	{
				this.lastModifiedUser = value;
	}
	
		/**
		    * Get the entity CreatedDate
		    */
		
		
		public Date getCreatedDate()
		{
			return this.createdDate;
		}

	/**
	    * Set the entity createdDate
	    */
	public void setCreatedDate(Date value)
	{
	    // Same range check as setLastModifiedDate. populateTrackable and the insert and update
	    // callbacks call this with the current time only when createdDate is still null.
	    Date maxDate = Utils.getMaxDate();
	    if(value != null && value.after(maxDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
	    }
	    
	    Date minDate = Utils.getMinDate();
	    if(value != null && value.before(minDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
	    }
	
			this.createdDate = value;
	}
	
		/**
		    * Get the entity CreatedUser
		    */
		
		
		public String getCreatedUser()
		{
			return this.createdUser;
		}

	/**
	    * Set the entity createdUser
	    */
	public void setCreatedUser(String value)
	{
				this.createdUser = value;
	}
	
		/**
		    * Get the entity Partition
		    */
		@Override
		
		public String getPartition()
		{
			return this.partition;
		}

	/**
	    * Set the entity partition
	    */
	@Override
	public void setPartition(String value)
	{
				this.partition = value;
	}
	
		/**
		    * Get the entity Owner
		    */
		@Override
		
		public String getOwner()
		{
			return this.owner;
		}

	/**
	    * Set the entity owner
	    */
	@Override
	public void setOwner(String value)
	{
				this.owner = value;
	}
	
		/**
		    * Get the entity Permissions
		    */
		@Override
		
		public String getPermissions()
		{
			return this.permissions;
		}

	/**
	    * Set the entity permissions
	    */
	@Override
	public void setPermissions(String value)
	{
				this.permissions = value;
	}
	
		/**
		    * Get the entity AdminState
		    */
		@Override
		
		public InventoryState getAdminState()
		{
                    // The adminState field is not read here. Each call loads the named helper
                    // class, creates an instance with its no-argument constructor and invokes
                    // getIPAddressAdminState with this bean. Any Exception while loading, creating
                    // or invoking it gives null, so toString and copyTo report null when the
                    // helper is not on the classpath.
                    try{
                        Class clazz = Class.forName("oracle.communications.inventory.api.ip.impl.IPv4AddressUtils");
                        Object classObj = clazz.newInstance();
                        Method method =clazz.getDeclaredMethod("getIPAddressAdminState", IPAddress.class);
                         
                        Object obj=method.invoke(classObj, this);
                        return (InventoryState) obj;
                    }catch(Exception ex){
                        return null;
                    }
		}

	/**
	    * Set the entity adminState
	    */
	@Override
	public void setAdminState(InventoryState value)
	{
            // The stored value goes to the ADMINSTATE column and is sent in the insert row by
            // aboutToInsert, but reads go through the reflective helper in getAdminState.
            this.adminState = value;
	}
	
		/**
		    * Get the entity StartDate
		    */
		public Date getStartDate()
		{
			return this.startDate;
		}

	/**
	    * Set the entity startDate
	    */
	public void setStartDate(Date value)
	{
	    // The field starts at the construction time. synchronizeDates passes null here when the
	    // validity period has no start, and null skips the range checks.
	    Date maxDate = Utils.getMaxDate();
	    if(value != null && value.after(maxDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
	    }
	    
	    Date minDate = Utils.getMinDate();
	    if(value != null && value.before(minDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
	    }
	
				this.startDate = value;
	}
	
		/**
		    * Get the entity EndDate
		    */
		public Date getEndDate()
		{
			return this.endDate;
		}

	/**
	    * Set the entity endDate
	    */
	public void setEndDate(Date value)
	{
	    // populateTimeBound, aboutToInsert, preUpdate and synchronizeDates set this to the maximum
	    // date exactly. Only a value strictly after the maximum is logged, so those calls never
	    // log.
	    Date maxDate = Utils.getMaxDate();
	    if(value != null && value.after(maxDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
	    }
	    
	    Date minDate = Utils.getMinDate();
	    if(value != null && value.before(minDate))
	    {
	        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
	    }
	
				this.endDate = value;
	}
	
		/**
		    * Get the entity ObjectState
		    */
		@Override
		
		public ObjectState getObjectState()
		{
			return this.objectState;
		}

	/**
	    * Set the entity objectState
	    */
	@Override
	public void setObjectState(ObjectState value)
	{
				this.objectState = value;
	}
	
		/**
		    * Get the entity Activity
		    */
		@Override
		
		public Activity getActivity()
		{
			return this.activity;
		}

	/**
	    * Set the entity activity
	    */
	@Override
	public void setActivity(Activity value)
	{
				this.activity = value;
	}
	
		/**
		    * Get the entity ExternalObjectId
		    */
		@Override
		
		public String getExternalObjectId()
		{
			return this.externalObjectId;
		}

	/**
	    * Set the entity externalObjectId
	    */
	@Override
	public void setExternalObjectId(String value)
	{
				this.externalObjectId = value;
	}
	
		/**
		    * Get the entity ExternalName
		    */
		@Override
		
		public String getExternalName()
		{
			return this.externalName;
		}

	/**
	    * Set the entity externalName
	    */
	@Override
	public void setExternalName(String value)
	{
				this.externalName = value;
	}
	
		/**
		    * Get the entity ExternalManagementDomain
		    */
		@Override
		
		public String getExternalManagementDomain()
		{
			return this.externalManagementDomain;
		}

	/**
	    * Set the entity externalManagementDomain
	    */
	@Override
	public void setExternalManagementDomain(String value)
	{
				this.externalManagementDomain = value;
	}
	
		/**
		    * Get the entity ExternalArrangement
		    */
		@Override
		
		public ExternalArrangementType getExternalArrangement()
		{
			return this.externalArrangement;
		}

	/**
	    * Set the entity externalArrangement
	    */
	@Override
	public void setExternalArrangement(ExternalArrangementType value)
	{
				this.externalArrangement = value;
	}
	
	
		/**
		    * Get the entity Specification
		    */
		@Override
		
		public IPAddressSpecification getSpecification()
		{
			return this.specification;
		}

	/**
	    * Set the entity specification
	    */
	@Override
	public void setSpecification(IPAddressSpecification specificationx)
	{
	    // The argument must be an IPAddressSpecificationDAO or null; any other implementation
	    // throws ClassCastException before anything is stored.
	    IPAddressSpecificationDAO specification = (IPAddressSpecificationDAO)specificationx;
	
				
			// The target is persisted immediately only when a transaction is active, the target is
			// non-null and not deleted, this bean is persistent, and the target is still
			// transient. Otherwise only the reference is stored, and the MERGE and PERSIST
			// cascades on the mapping apply when this bean is itself persisted or merged.
			if(isTransactionActive() && specification != null && ! specification.isDeleted() && this.isPersistent() && specification.isTransient())
			{
				this.getPersistenceManager().persist(specification);
			}

				this.specification = specification;
	}
	
		/**
		    * Get the entity IpAddressManagedBy
		    */
		@Override
		
		public Party getIpAddressManagedBy()
		{
			return this.ipAddressManagedBy;
		}

	/**
	    * Set the entity ipAddressManagedBy
	    */
	@Override
	public void setIpAddressManagedBy(Party ipAddressManagedByx)
	{
	    // Same rule as setSpecification: the value must be a PartyDAO or null, and a transient
	    // party is persisted at once only inside an active transaction on a persistent bean.
	    PartyDAO ipAddressManagedBy = (PartyDAO)ipAddressManagedByx;
	
				
			if(isTransactionActive() && ipAddressManagedBy != null && ! ipAddressManagedBy.isDeleted() && this.isPersistent() && ipAddressManagedBy.isTransient())
			{
				this.getPersistenceManager().persist(ipAddressManagedBy);
			}

				this.ipAddressManagedBy = ipAddressManagedBy;
	}
	
		/**
		    * Get the entity ParentBlock
		    */
		@Override
		
		public IPSubnet getParentBlock()
		{
			return this.parentBlock;
		}

	/**
	    * Set the entity parentBlock
	    */
	@Override
	public void setParentBlock(IPSubnet parentBlockx)
	{
	    // Same cast and immediate-persist rule as setSpecification, applied to the parent subnet.
	    IPSubnetDAO parentBlock = (IPSubnetDAO)parentBlockx;
	
				
			if(isTransactionActive() && parentBlock != null && ! parentBlock.isDeleted() && this.isPersistent() && parentBlock.isTransient())
			{
				this.getPersistenceManager().persist(parentBlock);
			}

				this.parentBlock = parentBlock;
	}
	
		/**
		    * Get the entity CurrentAssignment
		    */
		@Override
		
		public IPAddressAssignment getCurrentAssignment()
		{
			return this.currentAssignment;
		}

	/**
	    * Set the entity currentAssignment
	    */
	@Override
	public void setCurrentAssignment(IPAddressAssignment currentAssignmentx)
	{
	    // Same cast and immediate-persist rule as setSpecification, applied to the current
	    // assignment.
	    IPAddressAssignmentDAO currentAssignment = (IPAddressAssignmentDAO)currentAssignmentx;
	
				
			if(isTransactionActive() && currentAssignment != null && ! currentAssignment.isDeleted() && this.isPersistent() && currentAssignment.isTransient())
			{
				this.getPersistenceManager().persist(currentAssignment);
			}

				this.currentAssignment = currentAssignment;
	}
	
	
	
	@Override
	public Set<IPAddressCharacteristic> getCharacteristics() 
	{
	    if(characteristics == null) {
	        // A bean whose set was never loaded or assigned gets an empty InvHashSet with no
	        // backing set, tied to this bean and the "charOwner" back-reference.
	        characteristics = new InvHashSet<IPAddressCharacteristic>(null, this, "characteristics", IPAddress.class, IPAddressCharacteristicDAO.class, "charOwner", false, true);
	    }
	    
	   // While useWrapper is true, a plain set loaded by the provider is wrapped in the cached
	   // characteristicsWrapper. If the provider has since replaced the set, the wrapper is
	   // re-pointed at the new one instead of being rebuilt. While useWrapper is false, during the
	   // descriptor callbacks, the raw set is returned unchanged.
	   if (useWrapper && !(characteristics instanceof InvHashSet)) {
	
		   if (characteristicsWrapper == null) {
			   characteristicsWrapper = new InvHashSet<IPAddressCharacteristic>(characteristics, this, "characteristics", IPAddress.class, IPAddressCharacteristicDAO.class, "charOwner", false, true);
		   } else if (characteristics != characteristicsWrapper.getProxy()) {
			   characteristicsWrapper.setProxy(characteristics);	
		   }
		   
		   return characteristicsWrapper;
	   } else {
	
	    return characteristics;
	   }
	}
	
	@Override
	public void setCharacteristics(Set<IPAddressCharacteristic> characteristics) 
	{
	
		// Reads the current set through getCharacteristics, so it may be the wrapper. Passing the
		// very set returned by getCharacteristics changes nothing.
		Set<IPAddressCharacteristic> current = this.getCharacteristics();
		
		if(current != characteristics){
			// The current contents are cleared first. A null argument therefore just empties the
			// characteristics.
			if(current != null)
				current.clear();
			if(characteristics != null)
			{
				// Elements are attached only by setting their owner to this bean; the given set
				// object itself is never stored. The loop runs over a snapshot copy, so changes
				// made to the given set while owners are set do not disturb it. Every element must
				// be an IPAddressCharacteristicDAO, or the cast throws.
				Iterator<IPAddressCharacteristic> iterator = new ArrayList<IPAddressCharacteristic>(characteristics).iterator();
				while(iterator.hasNext())
				{
				    IPAddressCharacteristicDAO element = (IPAddressCharacteristicDAO)iterator.next();
				    element.setCharOwner(this);
				}
			}
		}
	}
	
	
	
	@Override
	public Set<InvGroupRef> getGroups() 
	{
	    if(groups == null) {
	        // Same lazy empty InvHashSet as for characteristics, tied to the "iPAddress"
	        // back-reference of InvGroupRefDAO.
	        groups = new InvHashSet<InvGroupRef>(null, this, "groups", IPAddress.class, InvGroupRefDAO.class, "iPAddress", false, true);
	    }
	    
	   // Wraps a provider-loaded set in the cached groupsWrapper while useWrapper is true,
	   // re-pointing the wrapper if the set changed, and returns the raw set otherwise.
	   if (useWrapper && !(groups instanceof InvHashSet)) {
	
		   if (groupsWrapper == null) {
			   groupsWrapper = new InvHashSet<InvGroupRef>(groups, this, "groups", IPAddress.class, InvGroupRefDAO.class, "iPAddress", false, true);
		   } else if (groups != groupsWrapper.getProxy()) {
			   groupsWrapper.setProxy(groups);	
		   }
		   
		   return groupsWrapper;
	   } else {
	
	    return groups;
	   }
	}
	
	@Override
	public void setGroups(Set<InvGroupRef> groups) 
	{
	
		// Same rules as setCharacteristics: the same set is a no-op, null just clears, and each
		// element must be an InvGroupRefDAO, which is attached through setIPAddress(this).
		Set<InvGroupRef> current = this.getGroups();
		
		if(current != groups){
			if(current != null)
				current.clear();
			if(groups != null)
			{
				Iterator<InvGroupRef> iterator = new ArrayList<InvGroupRef>(groups).iterator();
				while(iterator.hasNext())
				{
				    InvGroupRefDAO element = (InvGroupRefDAO)iterator.next();
				    element.setIPAddress(this);
				}
			}
		}
	}
	
	
	
	
	@Override
	public String getOid() 
	{
		if (this.oid != null) {
		    return this.oid;
		}
		
		// With no cached oid and no entityId, the bean has no identity yet. equals then falls back
		// to the superclass and hashCode returns 0.
		if (entityId == 0) {
			return null;
		}
		
		// The oid is cached on first use. For example, entityId 42 gives the class name followed
		// by "-42". After that it no longer follows entityId, so setEntityId does not change an
		// oid that has already been computed. unsetTemporaryEntityId clears it.
		oid = getClass().getName() + "-" + entityId;
		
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
		// Returned as a boxed Long, with 0 when no id has been assigned.
		return entityId;
	}

	public void setPrimaryKey(Object pk)
	{
		// Only a Long is accepted. Null or any other type, such as Integer 5, is silently ignored.
		// This also does not clear a cached oid.
		if (pk != null && pk instanceof Long )
		{
			entityId = (Long)pk;
		}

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
		// Only positive ids count as valid, so 0 and negative values both return false.
		return entityId > 0;
	}

	/**
	 * PostLoad is called when bean is fully loaded.
	 * Use this call to set isTransient to false
	 * so wrappers in entity know that the setters
	 * and getters underlying class is ready and warping the value
	 */
    @PostLoad
	public void postLoad() 
	{
		// Rows loaded without a discriminator value get "IPAddressDAO", matching what
		// aboutToInsert writes.
		if (getEntityClass() == null) {
			setEntityClass("IPAddressDAO");
		}
		
		// A loaded bean hands out wrapped collections and is no longer flagged transient, so
		// isTransient and isDetached fall through to the version and entity-manager checks.
		useWrapper = true;
		
		isTransient = false;
	}
 
	/**
	 * Stub out any rels and mark the bean removed from a wrapper
	 * perspective.
	 */
	@PreRemove
	public void preRemove() 
	{ 
		// The transient flag is cleared before the relation setters run, so the bean is treated as
		// managed while its to-one references are set to null. Null values never trigger the
		// immediate-persist branch.
		isTransient = false;
		
		// Clear all relationships and when the bean is deleted from the database,
		// the state will be set to transient.
		setSpecification(null);
		setIpAddressManagedBy(null);
		setParentBlock(null);
		setCurrentAssignment(null);
		
		// Passes this bean and the code "3" to the shared event handler once all four relations
		// have been cleared.
		InventoryJPAEventHandler.handleEvent(this, "3");
	}
 
	/**
	 * JPA pre-persist callback; populates the time bound and trackable attributes.
	 */
	@PrePersist
	public void prePersist() 
	{ 	
		// Marks the bean managed, then refills the default end date and the created and
		// last-modified dates.
		isTransient = false;
		
		populateAttributes();
	}
 
	/**
	 * JPA pre-update callback; populates the time bound and trackable attributes.
	 */
	@PreUpdate
	public void preUpdate() 
	{ 		
		// Same steps as prePersist. lastModifiedDate moves to the current time only when the bean
		// is neither new nor clean.
		isTransient = false;
		
		populateAttributes();
	}
	
	protected void populateAttributes()
	{
		// The end date is defaulted first, then the audit dates are filled; neither step depends
		// on the other's result.
		populateTimeBound();
		
		populateTrackable();
	}
	
	/**
	 * Determines if bean is transient
	 */
	@Override
	public boolean isTransient()
	{		
		// A bean still flagged transient is transient. Otherwise a detached bean with version 0,
		// one that was never written, also counts as transient.
		if (isTransient) {
			return true;
		}
		
		if (this.isDetached() && entityVersion == 0) {
			return true;
		}
		
		return false;
	}	
	
	/**
	 * Determines if bean is persistent
	 */
	@Override
	public boolean isPersistent()
	{	
		// Persistent means flagged as managed, not detached and not transient by the version rule.
		// A detached bean that was saved earlier is therefore neither transient nor persistent.
		if (this.isTransient() || this.isDetached()) {
			return false;
		}
		
		return true;
	}	
	
	/** Unmanaged entity instance */
	public boolean isDetached()
	{
		// A bean flagged transient is never detached. This also means isDetached never calls back
		// into isTransient, so the two cannot recurse.
		if (isTransient) {
			return false;
		}
		
		// The bean is cast to PersistentBaseImpl to get its own entity manager, and
		// JpaEntityHelper decides whether the bean is detached from it.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		
		return JpaEntityHelper.isDetached(em, this);
	}
	
    /* 
     *  We need to set whether or not we should warp the value being returned
     *  or not.
     */
	public void setUseWrapper(boolean useWrapper) {
	    this.useWrapper = useWrapper;
	}

    /**
     * EclipseLink pre-persist event: collections are returned raw while the provider works on the
     * object, and the handler is called with the code "1".
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }
    
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("IPAddressDAO");
        }
        // Whatever was set before, the inserted row always carries "IPAddressDAO" as its
        // discriminator here.
        entityClass = "IPAddressDAO";

        if (getEndDate() == null) {
            // This default uses the max date from the inventory api Utils, not the platform Utils
            // imported at the top. updateAttributeWithObject writes the value into both the object
            // and the row being inserted, since a plain field change made at this stage would not
            // reach that row.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
		// With a user environment, createdUser and createdDate are set only if createdUser is
		// still empty, while lastModifiedUser is set to the current user on every insert. With no
		// environment, the user fields are left as they are.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		// A null lastModifiedDate always becomes now. An existing one is kept when isNew() is true
		// or isDirty() is false. For example, a bean built at 10:00 gets lastModifiedDate 10:00
		// from its constructor, and if isNew() is still true at insert it keeps 10:00.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// Each non-null audit value is written into the insert row as well as the object; null
		// values are left out of the row.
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

		// For newly created entity object state to be set.
		if (objectState == null) {
			// A bean with no object state yet is moved through the CREATE transition. The
			// resulting objectState and the raw adminState field are then written into the row.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
    }
    
    public void postInsert(DescriptorEvent event) {
        // Insert finished, so wrapped collections are handed out again.
        useWrapper = true;
    }
    
    public void preUpdate(DescriptorEvent event) {
        // Calls the handler with the code "2", then fills the end date and audit fields with the
        // same rules as aboutToInsert. Unlike aboutToInsert, nothing here is passed through
        // event.updateAttributeWithObject.
        InventoryJPAEventHandler.handleEvent(this, "2");

        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			if (env != null) {
			if (createdUser == null) {					
				   createdUser = env.getUserName();
				   this.setCreatedDate(new java.util.Date());					
				}
				this.setLastModifiedUser(env.getUserName());
			}

			Date newLastModifiedDate = new Date();
			if (getLastModifiedDate() != null) {
				if (isNew()) {
					newLastModifiedDate = null;
				} else {
					if (!isDirty()) {
						newLastModifiedDate = null;
					}

				}
			}

			if (newLastModifiedDate != null) {
				this.setLastModifiedDate(newLastModifiedDate);
			}      
        
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // Wrapping is switched off from the start of the update until postUpdate switches it back
        // on.
        useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }
    
    public void preDelete(DescriptorEvent event) {
        // Wrapping is switched off from the start of the delete until postDelete.
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the bean is flagged transient again, so isTransient is true and
        // isPersistent is false.
        isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merged, built and refreshed beans are all treated as loaded: wrapping on, transient flag
        // cleared.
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
    
    /**
     * Guards against re-entry. A nested toString on this bean while the full text is being built
     * returns the short "[ SimpleName oid=... ]" form.
     */
    @Transient
    private boolean inToString = false;	
    @Override
    public String toString()
    {
    	if (!inToString) {
    		inToString = true;
	        // The five letters follow the "PTDND" label: persistent, transactional, detached, new,
	        // deleted. A managed, unchanged bean might show "TTFFF".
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
	        builder.append(p).append(t).append(d).append(n).append(dd);
	        // A deleted bean stops after the flags with " DELETED ]" and resets the guard, so no
	        // field getters run on it.
	        if(isDeleted()) {
	            inToString = false;
	            return builder.append(" DELETED ]").toString();
	        }
	        builder.append(" entityVersion=");
	        builder.append(getEntityVersion());
            this.getToString(builder);
	        builder.append(" ]");
	        
	        inToString = false;
	        
	        return builder.toString();
        } else {
        	inToString = false;
        	return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }
    
    /**
     * Appends the scalar fields in declaration order, except lastModifiedDate and
     * lastModifiedUser, and returns the builder's whole text. adminState is read through the
     * reflective helper.
     */
    protected String getToString(StringBuilder builder) {
                builder.append(" address=");
                builder.append(getAddress());    
                builder.append(" macAddress=");
                builder.append(getMacAddress());    
                builder.append(" ipAddressDomainName=");
                builder.append(getIpAddressDomainName());    
                builder.append(" macAddressType=");
                builder.append(getMacAddressType());    
                builder.append(" numericAddress=");
                builder.append(getNumericAddress());    
                builder.append(" name=");
                builder.append(getName());    
                builder.append(" description=");
                builder.append(getDescription());    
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
                builder.append(" adminState=");
                builder.append(getAdminState());    
                builder.append(" startDate=");
                builder.append(getStartDate());    
                builder.append(" endDate=");
                builder.append(getEndDate());    
                builder.append(" objectState=");
                builder.append(getObjectState());    
                builder.append(" activity=");
                builder.append(getActivity());    
                builder.append(" externalObjectId=");
                builder.append(getExternalObjectId());    
                builder.append(" externalName=");
                builder.append(getExternalName());    
                builder.append(" externalManagementDomain=");
                builder.append(getExternalManagementDomain());    
                builder.append(" externalArrangement=");
                builder.append(getExternalArrangement());    
        return builder.toString();
    }
   
    /**
    * return the text format of  specify the object uniquely. 
    * this will be the address
    */
     @Override
     public String getDisplayInfo()
     {
      // Concatenating onto an empty string turns a null address into the text "null".
      String label="";
      label=label+getAddress();
      return label;
     }


	/**
	    * return the text format of  specify the object uniquely.
	    * This will be the name, or the address if there is no name,
	    * followed by the IP domain name of the parent block if any.
	    */
	    @Override
	    public String getId()
	    {
	    	String label="";
	    	if(this.getName() != null) {
	    		label=label+getName();
	    	} else {
	    		label =label+getAddress();
	    	}
	    	// The domain suffix is added only when both the parent block and its domain are
	    	// present. Each getParentBlock call goes through the lazy relation.
	    	if(this.getParentBlock()!=null && this.getParentBlock().getIpAddressDomain()!=null){
	    		label=label+" - ";
	    		label=label+this.getParentBlock().getIpAddressDomain().getName();
	    		
	    	}
	    	
	    	return label;
	    }
	    /**
	     * The id is always derived by getId, so any value passed here is ignored.
	     */
	    @Override 
	    public void setId(String id) {}
	    
    	@Override
    	
    	public boolean isConsumableEntitySharable()
    	{
    		// Only a specification that is a ConsumableEntitySpecification can make the address
    		// sharable. No specification, or any other kind, gives false.
    		Specification mySpec = this.getSpecification();
    		if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
    			return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
    		}   		
    		
    		return false;
    	}
    	
        @Override	
        public java.lang.Class getAdminStateEnumType() {
            // Admin states for this entity are values of InventoryState, which
            // setAdminState(AdminStateEnum) relies on in its cast.
            return oracle.communications.inventory.api.entity.InventoryState.class;
        }
        
        @Override	
        public boolean getAdminStateRestricted() {
            return true;
        }

		@Override
		public boolean isFederated() {
			// The constant is on the left, so a null externalArrangement simply gives false.
			return ExternalArrangementType.FEDERATED.equals(getExternalArrangement());
		}

		@Override
		public void setTemporaryEntityId() {
			
			// Only federated beans get a temporary id; for all others this does nothing.
			if(! isFederated()) return;
			
			String extid = getExternalObjectId();
			if(extid == null) {
				// Without an external object id, the current time in milliseconds, as a string, is
				// hashed instead.
				extid = ""+(new Date()).getTime();
			}
			
			// The string hash plus a rounded random value between 0 and 999999 is summed as a long
			// and then made positive. For example, a hash of -500 plus 200 gives abs(-300) = 300.
			// A previously cached oid is not cleared here.
			entityId = Math.abs(extid.hashCode()+Math.round(Math.random()*999999)); 
		}

		@Override
		public void unsetTemporaryEntityId() {
			// Zero is the "no id" value. An oid cached earlier is cleared.
			if(! isFederated()) return;
			
			// The id goes back to 0 and the cached oid is dropped, so getOid returns null until a
			// real id is set.
			entityId = 0l;
			oid = null;
		}

		@Override
		public boolean getIsExternal() {
			// Alias of isExternal, so it recomputes and overwrites the external flag as well.
			return this.isExternal();
		}
		
		@Override
		public boolean isExternal() {
			/*externalObjectId, externalArrangement, externalManagementDomain, and External */
			
			if(this.getExternalArrangement() != null) {
				
				// A bean counts as external as soon as any of three values is present: an external
				// arrangement, a non-blank management domain or a non-blank external object id.
				// Strings of only whitespace do not count. The result overwrites the external
				// field on every call, so a setExternal(true) with none of those values set reads
				// back as false.
				this.external = true;
				return this.external;
			}

			if(this.getExternalManagementDomain() != null && this.getExternalManagementDomain().trim().length() > 0) {
				
				this.external = true;
				return this.external;
			}
			
			if(this.getExternalObjectId() != null && this.getExternalObjectId().trim().length() > 0) {
				
				this.external = true;
				return this.external;
			}
			
			this.external = false;
			
			return this.external;
		}

		@Override
		public boolean getExternal() {
			return this.isExternal();
		}
		
		@Override
		public void setExternal(boolean external) {
			
			// The flag is stored as given. It is checked again on the next isExternal call.
			this.external = external;
			
			if(this.external) {
				
				// A temporary id is assigned only when marking the bean external, while it has no
				// id and its arrangement is FEDERATED.
				if(this.entityId == 0 && isFederated()) {
					setTemporaryEntityId();
				}
			}
		}

		@Override
		public Collection<NetworkTarget> getNetworkTargets() {
			
			// Delegates to the shared resolver instance, which computes the targets for this bean
			// on each call.
			NetworkTargetResolver netTvr = NetworkTargetResolver.getNetworkTargetResolverInstance();
			return netTvr.getNetworkTargets(this);
		}

		@Override
		public void setAdminState(AdminStateEnum adp) {
			// The value must be an InventoryState, or the cast throws ClassCastException.
			setAdminState((InventoryState) adp);
		}
		
    @Override
    public TimePeriod getValidFor()
    {
        // The period is built from the current dates, and built again when they have changed since.
        // The listener is set again on every call so the period keeps reporting changes to this
        // bean.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
            // A new period is created when none is cached or when its dates no longer match this
            // bean's startDate and endDate.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
        	validFor.setListener(this);
        }
        return validFor;
    }
    
    @Override
    public void setValidFor(TimePeriod validFor)
    {
        // The given period is kept as is (not copied). A null period is allowed and resets the
        // dates in synchronizeDates.
        this.validFor = validFor;
        //We need to set the listener or this TimePeriod will not be synchronized with this object.
        if (this.validFor != null)this.validFor.setListener(this);
        synchronizeDates();
    }

    private void synchronizeDates()
    {
        // Copies the period's dates back onto the bean. With no period at all, startDate becomes
        // null and endDate becomes the maximum date.
        Date maxDate = Utils.getMaxDate();
        
        if (this.validFor == null)
        {
            if (this.getStartDate() != null)
            {
               this.setStartDate(null);
            }
            
            // A bean already at the maximum end date is left alone, so the setter does not run
            // again.
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
            {
               this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();

            // A period without a start clears startDate; otherwise startDate takes the period's
            // start whenever the two differ.
            if (validForStartDate == null)
            {
                if (this.getStartDate() != null)
                {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate()))
            {
                this.setStartDate(validForStartDate);
            }

            // A period without an end maps to the maximum date rather than null. For example, a
            // period from S to no end leaves the bean with startDate S and endDate equal to
            // Utils.getMaxDate().
            if (validForEndDate == null)
            {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                {
                   this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate()))
            {
                this.setEndDate(validForEndDate);
            }
        }
    }
    protected void populateTimeBound()
    {
        // Only the end date gets a default, the maximum date. A null startDate is left as it is.
        if (getEndDate() == null)
        {
            this.setEndDate(Utils.getMaxDate());
        }
    }
        
    public void resetTrackable()
    {
        // Fields are cleared directly, bypassing the setters and their range logging. The next
        // pre-persist, pre-update or insert callback fills them again.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    
    protected void populateTrackable()
    {
        // CreatedDate is set only once when the object is created
        if (getCreatedDate() == null)
        {
            // Unlike aboutToInsert and preUpdate(DescriptorEvent), this fills only the dates and
            // never the user names.
            this.setCreatedDate(new Date());
        }
        
        Date newLastModifiedDate = new Date();
                
        // Same rule as in aboutToInsert: a null date becomes now, and an existing one is kept when
        // the bean is new or clean. For example, an unchanged loaded bean keeps its stored date
        // through preUpdate.
        if (getLastModifiedDate() != null)
        {
            if (this.isNew()) 
            {
            	newLastModifiedDate = null;
            } else if (!this.isDirty()) 
            {
            	newLastModifiedDate = null;
            }
        }
        
        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
    
		@Override
		public void setCurrentAssignment(Assignment assignment)
		{
			// The generic assignment must be an IPAddressAssignment and, through the overload it
			// calls, an IPAddressAssignmentDAO, or a cast throws ClassCastException.
			this.setCurrentAssignment((IPAddressAssignment)assignment);	
		}
		
    @Override
    public IPAddressCharacteristic makeCharacteristicInstance()
	{
		// The concrete class registered for IPAddressCharacteristic is created with its
		// no-argument constructor. The new instance is not added to this bean's characteristics.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(IPAddressCharacteristic.class);
		try{
                return (IPAddressCharacteristic)concrete.newInstance();
		} catch (IllegalAccessException iae){
                // Both reflective failures are rethrown as IllegalArgumentException with the same
                // message, followed by the original exception's message.
                throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.IPAddressCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
		} catch (InstantiationException ie){
                throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.IPAddressCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
		}
	}
    
    @Override
    public Map<String, IPAddressCharacteristic > getCharacteristicMap()
	{
		// Built once from the current characteristics set and then cached until
		// resetCharacteristicMap. getCharacteristics supplies the wrapped set while useWrapper is
		// true.
		if (this.characteristicMap != null) {
			return this.characteristicMap;
		}
		
		Set<IPAddressCharacteristic> set = this.getCharacteristics();
		this.characteristicMap = new PomsCharacteristicMap(IPAddressCharacteristic.class, set);
		
		return this.characteristicMap;
	}
    
    @Override
    public void resetCharacteristicMap()
    {
    	// Dropping the cache makes the next getCharacteristicMap call build a new map from the
    	// characteristics set as it is then.
    	this.characteristicMap = null;
    }
   
}
