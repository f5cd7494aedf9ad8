/*
 * JPA entity for one IP subnet row in the IPSubnet table, extending NetworkAddressBlockDAO with
 * address bounds held as BigInteger, version, state, date and external-arrangement columns. Six
 * lazily fetched single references and two private-owned collections hang off it; the reference
 * setters persist a transient target on the spot when a transaction is active, and the collection
 * getters hand out InvHashSet wrappers. Persistence callbacks fill defaults before insert and
 * update (end date, object state, entity class) and pass this entity to InventoryJPAEventHandler
 * with the strings "1", "2" and "3". Admin state, and the host count of saved rows, are read
 * through reflection on IPv4AddressUtils and come back as null on any failure. The transient
 * validFor period mirrors startDate and endDate in both directions.
 */
package oracle.communications.platform.entity.impl;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.IPAddressVersion;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetAssignment;
import oracle.communications.inventory.api.entity.IPSubnetCharacteristic;
import oracle.communications.inventory.api.entity.IPSubnetSpecification;
import oracle.communications.inventory.api.entity.IPv6AddressType;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkAddressDomain;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.IPv6AddressUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.util.ReflectionUtil;
import oracle.communications.platform.annotations.ColumnIndex;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPSubnet")
@Table(name = "IPSubnet")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("IPSubnetDAO")
@NamedQueries({
	// Reads the stored availableHostCount column straight from the table by entity id, so it
	// returns the persisted value rather than the figure that getAvailableHostCount computes for
	// saved rows.
	@NamedQuery(name = "IPSubnet.getAvailableHostCount", query = "select o.availableHostCount from IPSubnet o where o.entityId = :pEntityId")
	})
	
	@CompositeIndexList(
		compositeIndex = { 
			@CompositeIndex(name="ipsubnet_numeric_range_idx", unique="false", columnNames={"numericLowerAddress","numericUpperAddress","ipAddressDomain"})
		}
	)
public class IPSubnetDAO extends NetworkAddressBlockDAO implements IPSubnet
{
	private  static  final long serialVersionUID = 1L;
	

	@ColumnIndex(unique=false)
	private boolean isIPNetwork;

	@ColumnIndex(unique=false)
	private boolean isSubnetPartitioned;

	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private IPAddressVersion addressVersion;

	// Held as BigInteger in a NUMBER column rather than a long, so values wider than 64 bits, such
	// as 128-bit IPv6 addresses, still fit; the composite index above covers this column together
	// with numericUpperAddress and ipAddressDomain.
	@ColumnIndex(unique=false)
	@Column(columnDefinition="NUMBER")
	private BigInteger numericLowerAddress;

	@ColumnIndex(unique=false)
	@Column(columnDefinition="NUMBER")
	private BigInteger numericUpperAddress;

	@ColumnIndex(unique=false)
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private IPv6AddressType ipv6AddressType;

	// Stored count; the getter returns this field only while the entity is new, and for saved rows
	// it asks IPv4AddressUtils instead.
	@ColumnIndex(unique=false)
	@Column(columnDefinition="NUMBER")
	private BigInteger availableHostCount;

	private boolean allowHostAtSubnetBoundaries;

	// Written by setAdminState and pushed into the insert row by aboutToInsert, but getAdminState
	// never returns this field directly; it computes the state by reflection.
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;


	// Defaults to the moment of construction, so a new subnet starts valid now unless a caller
	// sets another date or a null validFor clears it.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	// Stays null until aboutToInsert, preUpdate or populateTimeBound replaces a null with the
	// maximum date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
   
	
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	// New instances start with the CREATE activity.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;


	private String externalObjectId;

	private String externalName;

	private String externalManagementDomain;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ExternalArrangementType externalArrangement;

	// Cache only; isExternal overwrites it on every call from the three external columns, so a
	// value given to setExternal survives only until the next read.
	@Transient
	private boolean external = false;

	@Transient private TimePeriod validFor;

	// Built on first call to getCharacteristicMap and kept until resetCharacteristicMap clears it;
	// setCharacteristics does not clear it.
	@Transient private transient Map<String,IPSubnetCharacteristic> characteristicMap = null;

	// Each single reference is fetched lazily and cascades MERGE and PERSIST, so a transient
	// target is also saved when this entity is persisted or merged.
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private IPSubnetSpecificationDAO specification;

	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "IPADDRESSDOMAIN")
	private NetworkAddressDomainDAO ipAddressDomain;

	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "IPSUBNETOWNEDBY")
	private PartyDAO ipSubnetOwnedBy;

	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "IPSUBNETMANAGEDBY")
	private PartyDAO ipSubnetManagedBy;

	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "ROOTPARENTBLOCK")
	private IPSubnetDAO rootParentBlock;

	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "CURRENTASSIGNMENT")
	private IPSubnetAssignmentDAO currentAssignment;

	// Private-owned in EclipseLink, so a characteristic removed from this set is deleted rather
	// than left without an owner; the inverse side is the characteristic's charOwner field.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity = IPSubnetCharacteristicDAO.class, mappedBy="charOwner")
	@PrivateOwned
	private Set<IPSubnetCharacteristic> characteristics;
	// Wrapper that getCharacteristics returns when useWrapper is on and the held set is not
	// already an InvHashSet; it is kept across calls and re-pointed at a replaced set.
	@Transient
	private InvHashSet<IPSubnetCharacteristic> characteristicsWrapper = null;

	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity = InvGroupRefDAO.class, mappedBy="iPSubnet")
	@PrivateOwned
	private Set<InvGroupRef> groups;
	@Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;

	/**
	 *	Do not invoke this method; it delegates to isDirty.
	 */
	@Deprecated
	public boolean isPopulated(String field)
	{
	    return isDirty(field);
	}

    @Override
    public boolean isDirty(String field)
    {
        // A detached instance always reports clean without consulting the dirty tracker, because
        // changes on it are no longer tracked.
        if(isDetached()) return false;
        return isDirty(this,field);
    }



	/**
	 *	Do not invoke this method; it does nothing.
	 */
	@Deprecated
	public void unpopulate(String field)
	{
	}

	
	// The business key consists of the name field alone, so two subnets with the same name yield
	// equal identifiers.
	private static final String[] keyFieldNames = new String[]{"name"};
	/**
      * Will create and return a {@link Identifier Identifier} instance based on the key fields
      * for this instance's type.
      * @return Identifier
      */
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Will return a clone of this instance
    */
	public Object clone()
	{
		// Builds a fresh instance and runs a full copyTo; at this class's level only scalar, enum
		// and date fields plus the extended attributes are copied, while the references and
		// collections are left to super.copyTo.
		IPSubnetDAO obj = new IPSubnetDAO();
		copyTo(obj);
		return obj;
    }


	/**
	 * Copy this instance's state to another instance.
	 * @param obj the instance to copy into
	 */
	public void copyTo(IPSubnetDAO obj)
	{
		copyTo(obj,false);
	}


	// With dirtyFieldOnly false every field below is copied; with it true only the fields whose
	// names appear among this entity's dirty attribute names. For example, if only "endDate" is
	// dirty, endDate is the only local field copied, though validFor and the extended attributes
	// are still copied.
	public void copyTo(IPSubnetDAO obj,boolean dirtyFieldOnly)
	{
		// A null target is ignored silently.
		if(obj==null)
		{
			return;
		}
		// When only dirty fields are asked for and nothing is dirty, the method returns before
		// super.copyTo, so superclass fields are not copied either.
		if(dirtyFieldOnly && !isDirty())
		{
			//nothing to do
			return;
		}
		Set<String> dirtySet=null;
		// Used only as a set of names; a non-null lookup means the attribute is dirty.
		HashMap<String,String> dirtyMap=new HashMap<String,String>();
		if(dirtyFieldOnly)
		{
			dirtySet =  getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);
		// Runs in both modes. setValidFor on the target calls synchronizeDates, which realigns the
		// target's start and end dates with this period, so in dirty mode the target's dates
		// follow this entity's dates even when those are not dirty.
		obj.setValidFor(this.getValidFor()!=null? this.getValidFor().clone() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isIPNetwork")!=null))
		{
			obj.setIsIPNetwork(this.getIsIPNetwork());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isSubnetPartitioned")!=null))
		{
			obj.setIsSubnetPartitioned(this.getIsSubnetPartitioned());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("addressVersion")!=null))
		{
			obj.setAddressVersion(this.getAddressVersion());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("numericLowerAddress")!=null))
		{
			obj.setNumericLowerAddress(this.getNumericLowerAddress());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("numericUpperAddress")!=null))
		{
			obj.setNumericUpperAddress(this.getNumericUpperAddress());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("ipv6AddressType")!=null))
		{
			obj.setIpv6AddressType(this.getIpv6AddressType());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("availableHostCount")!=null))
		{
			// Copies the getter's result, which for a saved row is the reflectively computed
			// count, or null if that lookup fails, rather than the stored field.
			obj.setAvailableHostCount(this.getAvailableHostCount());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("allowHostAtSubnetBoundaries")!=null))
		{
			obj.setAllowHostAtSubnetBoundaries(this.getAllowHostAtSubnetBoundaries());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState")!=null))
		{
			// Likewise copies the computed admin state, so a failed reflective lookup writes null
			// into the target.
			obj.setAdminState(this.getAdminState());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate")!=null))
		{
			// The Date is cloned so the two entities never share one mutable Date instance; this
			// also holds for endDate below.
			obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate")!=null))
		{
			obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState")!=null))
		{
			obj.setObjectState(this.getObjectState());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity")!=null))
		{
			obj.setActivity(this.getActivity());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalObjectId")!=null))
		{
			// Both branches of the conditional yield the same value, so the string reference is
			// simply copied.
			obj.setExternalObjectId(this.getExternalObjectId()!=null ? this.getExternalObjectId() : null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalName")!=null))
		{
			obj.setExternalName(this.getExternalName()!=null ? this.getExternalName() : null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalManagementDomain")!=null))
		{
			obj.setExternalManagementDomain(this.getExternalManagementDomain()!=null ? this.getExternalManagementDomain() : null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalArrangement")!=null))
		{
			obj.setExternalArrangement(this.getExternalArrangement());
		}
		// The target's extended attributes are replaced wholesale in both modes, not merged with
		// what it held.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copy primitive & enum type fields to target
	 */
	public void copyPrimitiveTypesTo(IPSubnet target)
	{
		// A null target is ignored; a target of any IPSubnet implementation other than IPSubnetDAO
		// fails the cast below with ClassCastException.
		if(target == null)
		{
			return;
		}
		IPSubnetDAO obj = (IPSubnetDAO)target;
		// Unlike copyTo this copies every field without a dirty check and leaves validFor and the
		// extended attributes untouched.
		super.copyPrimitiveTypesTo(obj);
		obj.setIsIPNetwork(this.getIsIPNetwork());
		obj.setIsSubnetPartitioned(this.getIsSubnetPartitioned());
		obj.setAddressVersion(this.getAddressVersion());
		obj.setNumericLowerAddress(this.getNumericLowerAddress());
		obj.setNumericUpperAddress(this.getNumericUpperAddress());
		obj.setIpv6AddressType(this.getIpv6AddressType());
		obj.setAvailableHostCount(this.getAvailableHostCount());
		obj.setAllowHostAtSubnetBoundaries(this.getAllowHostAtSubnetBoundaries());
		obj.setAdminState(this.getAdminState());
		obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
		obj.setExternalObjectId(this.getExternalObjectId()!=null ? this.getExternalObjectId() : null);
		obj.setExternalName(this.getExternalName()!=null ? this.getExternalName() : null);
		obj.setExternalManagementDomain(this.getExternalManagementDomain()!=null ? this.getExternalManagementDomain() : null);
		obj.setExternalArrangement(this.getExternalArrangement());
	}

	public void copyFKRelationsTo(IPSubnet target)
	{
	}
	/**
	 * Get the entity type associated with this instance.
	 */
	public Class getEntityType()
	{
		return IPSubnet.class;
	}

	public void makeTransient()
	{			
	}

	
	/**
	 * Sets isIPNetwork
	 * @param isIPNetwork
	 */
	public void setIsIPNetwork(boolean isIPNetwork)
	{
		this.isIPNetwork = isIPNetwork;
	}

	
	/**
	 * Returns isIPNetwork
	 * @return boolean
	 */
	public boolean getIsIPNetwork()
	{
		return this.isIPNetwork;
	}
	
	
	/**
	 * Sets isSubnetPartitioned
	 * @param isSubnetPartitioned
	 */
	public void setIsSubnetPartitioned(boolean isSubnetPartitioned)
	{
		this.isSubnetPartitioned = isSubnetPartitioned;
	}

	
	/**
	 * Returns isSubnetPartitioned
	 * @return boolean
	 */
	public boolean getIsSubnetPartitioned()
	{
		return this.isSubnetPartitioned;
	}
	
	
	/**
	 * Sets addressVersion
	 * @param addressVersion
	 */
	public void setAddressVersion(IPAddressVersion addressVersion)
	{
		this.addressVersion = addressVersion;
	}

	
	/**
	 * Returns addressVersion
	 * @return addressVersion
	 */
	public IPAddressVersion getAddressVersion()
	{
		return this.addressVersion;
	}
	
	
	/**
	 * Sets numericLowerAddress
	 * @param numericLowerAddress
	 */
	public void setNumericLowerAddress(BigInteger numericLowerAddress)
	{
		this.numericLowerAddress = numericLowerAddress;
	}

	
	/**
	 * Returns numericLowerAddress
	 * @return numericLowerAddress
	 */
	public BigInteger getNumericLowerAddress()
	{
		return this.numericLowerAddress;
	}
	
	
	/**
	 * Sets numericUpperAddress
	 * @param numericUpperAddress
	 */
	public void setNumericUpperAddress(BigInteger numericUpperAddress)
	{
		this.numericUpperAddress = numericUpperAddress;
	}

	
	/**
	 * Returns numericUpperAddress
	 * @return numericUpperAddress
	 */
	public BigInteger getNumericUpperAddress()
	{
		return this.numericUpperAddress;
	}
	
	
	/**
	 * Sets ipv6AddressType
	 * @param ipv6AddressType
	 */
	public void setIpv6AddressType(IPv6AddressType ipv6AddressType)
	{
		this.ipv6AddressType = ipv6AddressType;
	}

	
	/**
	 * Returns ipv6AddressType
	 * @return ipv6AddressType
	 */
	public IPv6AddressType getIpv6AddressType()
	{
		return this.ipv6AddressType;
	}
	
	
	/**
	 * Sets availableHostCount
	 * @param availableHostCount
	 */
	public void setAvailableHostCount(BigInteger availableHostCount)
	{
		this.availableHostCount = availableHostCount;
	}

	
	/**
	 * Returns availableHostCount
	 * @return availableHostCount
	 */
	public BigInteger getAvailableHostCount()
	{
		// The class is looked up by name on every call, and the isNew test comes only after the
		// lookup, so even a new entity returns null when that class cannot be loaded.
		Class clz;
		try {
			clz = Class.forName("oracle.communications.inventory.api.ip.impl.IPv4AddressUtils");
			if (isNew()) {
				return this.availableHostCount;
			} else {
				// For a saved entity the static getAvailableHostCount(IPSubnet) is invoked with a
				// null target; any failure to find or invoke it, or a result that is not a
				// BigInteger, ends in the catch and yields null.
				Method method = ReflectionUtil.getMethod(clz,"getAvailableHostCount",new Class[]{IPSubnet.class});
				Object obj =  method.invoke(null, this);
				return (BigInteger)obj;
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	
	/**
	 * Sets allowHostAtSubnetBoundaries
	 * @param allowHostAtSubnetBoundaries
	 */
	public void setAllowHostAtSubnetBoundaries(boolean allowHostAtSubnetBoundaries)
	{
		this.allowHostAtSubnetBoundaries = allowHostAtSubnetBoundaries;
	}

	
	/**
	 * Returns allowHostAtSubnetBoundaries
	 * @return boolean
	 */
	public boolean getAllowHostAtSubnetBoundaries()
	{
		return this.allowHostAtSubnetBoundaries;
	}
	
	
	/**
	 * Sets adminState
	 * @param adminState
	 */
	public void setAdminState(InventoryState adminState)
	{
		this.adminState = adminState;
	}
	
	/**
	 * Returns adminState, computed through IPv4AddressUtils
	 */
	public InventoryState getAdminState()
	{
		// A new IPv4AddressUtils instance is made through its no-argument constructor on every
		// call and its getIPSubnetAdminState is invoked on this entity; any exception yields null.
		// Because toString and copyTo call this getter, they trigger the reflective call too.
		Class clz;
		try {
			clz = Class.forName("oracle.communications.inventory.api.ip.impl.IPv4AddressUtils");
			Object classObj = clz.newInstance();
			Method method = clz.getDeclaredMethod("getIPSubnetAdminState", IPSubnet.class);
			Object obj =  method.invoke(classObj, this);
			return  (InventoryState) obj;
		} catch (Exception e) {
			return null;
		}
	}
	
	public Date getStartDate()
	{
		return this.startDate;
	}
	/**
	 * 
	 * @param startDate
	 */
	public void setStartDate(Date startDate)
	{
		//log if after the max date
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are logged at fatal level but still stored; a null date skips both
		// checks and is stored as is.
		if( startDate!=null && startDate.after(maxDate))
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		//log if before the min date
		Date minDate = Utils.getMinDate();
		if( startDate!=null && startDate.before(minDate))
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		this.startDate = startDate;
	}
	
	public Date getEndDate()
	{
		return this.endDate;
	}
	/**
	 * 
	 * @param endDate
	 */
	public void setEndDate(Date endDate)
	{
		//log if after the max date
		Date maxDate = Utils.getMaxDate();
		// Same checks as setStartDate: out-of-range values are logged and kept, null is stored
		// unchecked.
		if( endDate!=null && endDate.after(maxDate))
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		//log if before the min date
		Date minDate = Utils.getMinDate();
		if( endDate!=null && endDate.before(minDate))
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		this.endDate = endDate;
	}

	/**
	 * Sets objectState
	 * @param objectState
	 */
	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}
	
	/**
	 * Returns objectState
	 * @return ObjectState
	 */
	public ObjectState getObjectState()
	{
		return this.objectState;
	}
	/**
	 * Sets activity
	 */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Returns activity
	 */
	public Activity getActivity()
	{
		return this.activity;
	}



	
	/**
	 * Sets externalObjectId
	 * @param externalObjectId
	 */
	public void setExternalObjectId(String externalObjectId)
	{
		this.externalObjectId = externalObjectId;
	}

	
	/**
	 * Returns externalObjectId
	 * @return String
	 */
	public String getExternalObjectId()
	{
		return this.externalObjectId;
	}
	
	
	/**
	 * Sets externalName
	 * @param externalName
	 */
	public void setExternalName(String externalName)
	{
		this.externalName = externalName;
	}

	
	/**
	 * Returns externalName
	 * @return String
	 */
	public String getExternalName()
	{
		return this.externalName;
	}
	
	
	/**
	 * Sets externalManagementDomain
	 * @param externalManagementDomain
	 */
	public void setExternalManagementDomain(String externalManagementDomain)
	{
		this.externalManagementDomain = externalManagementDomain;
	}

	
	/**
	 * Returns externalManagementDomain
	 * @return String
	 */
	public String getExternalManagementDomain()
	{
		return this.externalManagementDomain;
	}
	
	
	/**
	 * Sets externalArrangement
	 * @param externalArrangement
	 */
	public void setExternalArrangement(ExternalArrangementType externalArrangement)
	{
		this.externalArrangement = externalArrangement;
	}

	
	/**
	 * Returns externalArrangement
	 * @return externalArrangement
	 */
	public ExternalArrangementType getExternalArrangement()
	{
		return this.externalArrangement;
	}
	
	
	/**
	 * Returns specification
	 * @return spec
	 */
	public IPSubnetSpecification getSpecification()
	{
		return this.specification;
	}
	
	/**
	 * @param newSpecification
	 */
	public void setSpecification(IPSubnetSpecification newSpecification)
	{
		// A non-IPSubnetSpecificationDAO argument fails this cast. The target is persisted right
		// away only when a transaction is active, it is not deleted and is transient, and this
		// entity is already persistent; in other cases it is only assigned and the PERSIST cascade
		// applies when this entity is saved.
		IPSubnetSpecificationDAO specification = (IPSubnetSpecificationDAO)newSpecification;
		if(isTransactionActive() && (specification != null) && !specification.isDeleted() &&
            isPersistent() && specification.isTransient())
		{
			getPersistenceManager().persist(specification);
		}
		this.specification = specification;
	}
	/**
	 * Sets ipAddressDomain
	 * @param newIpAddressDomain
	 */
	public void setIpAddressDomain(NetworkAddressDomain newIpAddressDomain)
	{
		// Same persist-on-assign rule as setSpecification, for the address domain.
		NetworkAddressDomainDAO ipAddressDomain = (NetworkAddressDomainDAO)newIpAddressDomain;
		if(isTransactionActive() && (ipAddressDomain != null) && !ipAddressDomain.isDeleted() &&
            isPersistent() && ipAddressDomain.isTransient())
		{
			getPersistenceManager().persist(ipAddressDomain);
		}
		this.ipAddressDomain = ipAddressDomain;
	}
	
	
	/**
	 * Returns ipAddressDomain
	 * @return NetworkAddressDomain
	 */
	public NetworkAddressDomain getIpAddressDomain()
	{
		return this.ipAddressDomain;
	}
	/**
	 * Sets ipSubnetOwnedBy
	 * @param newIpSubnetOwnedBy
	 */
	public void setIpSubnetOwnedBy(Party newIpSubnetOwnedBy)
	{
		// Same persist-on-assign rule as setSpecification, for the owning party.
		PartyDAO ipSubnetOwnedBy = (PartyDAO)newIpSubnetOwnedBy;
		if(isTransactionActive() && (ipSubnetOwnedBy != null) && !ipSubnetOwnedBy.isDeleted() &&
            isPersistent() && ipSubnetOwnedBy.isTransient())
		{
			getPersistenceManager().persist(ipSubnetOwnedBy);
		}
		this.ipSubnetOwnedBy = ipSubnetOwnedBy;
	}
	
	
	/**
	 * Returns ipSubnetOwnedBy
	 * @return Party
	 */
	public Party getIpSubnetOwnedBy()
	{
		return this.ipSubnetOwnedBy;
	}
	/**
	 * Sets ipSubnetManagedBy
	 * @param newIpSubnetManagedBy
	 */
	public void setIpSubnetManagedBy(Party newIpSubnetManagedBy)
	{
		// Same persist-on-assign rule as setSpecification, for the managing party.
		PartyDAO ipSubnetManagedBy = (PartyDAO)newIpSubnetManagedBy;
		if(isTransactionActive() && (ipSubnetManagedBy != null) && !ipSubnetManagedBy.isDeleted() &&
            isPersistent() && ipSubnetManagedBy.isTransient())
		{
			getPersistenceManager().persist(ipSubnetManagedBy);
		}
		this.ipSubnetManagedBy = ipSubnetManagedBy;
	}
	
	
	/**
	 * Returns ipSubnetManagedBy
	 * @return Party
	 */
	public Party getIpSubnetManagedBy()
	{
		return this.ipSubnetManagedBy;
	}
	/**
	 * Sets rootParentBlock
	 * @param newRootParentBlock
	 */
	public void setRootParentBlock(IPSubnet newRootParentBlock)
	{
		// Same persist-on-assign rule as setSpecification; the root parent is another IPSubnetDAO.
		IPSubnetDAO rootParentBlock = (IPSubnetDAO)newRootParentBlock;
		if(isTransactionActive() && (rootParentBlock != null) && !rootParentBlock.isDeleted() &&
            isPersistent() && rootParentBlock.isTransient())
		{
			getPersistenceManager().persist(rootParentBlock);
		}
		this.rootParentBlock = rootParentBlock;
	}
	
	
	/**
	 * Returns rootParentBlock
	 * @return IPSubnet
	 */
	public IPSubnet getRootParentBlock()
	{
		return this.rootParentBlock;
	}
	/**
	 * Sets currentAssignment
	 * @param newCurrentAssignment
	 */
	public void setCurrentAssignment(IPSubnetAssignment newCurrentAssignment)
	{
		// Same persist-on-assign rule as setSpecification, for the current assignment.
		IPSubnetAssignmentDAO currentAssignment = (IPSubnetAssignmentDAO)newCurrentAssignment;
		if(isTransactionActive() && (currentAssignment != null) && !currentAssignment.isDeleted() &&
            isPersistent() && currentAssignment.isTransient())
		{
			getPersistenceManager().persist(currentAssignment);
		}
		this.currentAssignment = currentAssignment;
	}
	
	
	/**
	 * Returns currentAssignment
	 * @return IPSubnetAssignment
	 */
	public IPSubnetAssignment getCurrentAssignment()
	{
		return this.currentAssignment;
	}

	
	/**
	 * Returns the characteristics of this <code>IPSubnet</code>
	 * @return
	 */
	public Set<IPSubnetCharacteristic> getCharacteristics()
	{
		// Never returns null: a missing set is replaced by an empty InvHashSet bound to this owner
		// and the charOwner back field.
		if (characteristics == null) {
			characteristics = new InvHashSet<IPSubnetCharacteristic>(null, this, "characteristics", IPSubnet.class, IPSubnetCharacteristicDAO.class, "charOwner", false, true);
		}
		// A set installed by the persistence provider is not an InvHashSet, so when useWrapper is
		// on it is wrapped, and the kept wrapper is re-pointed if the underlying set has been
		// replaced since the last call.
		if(useWrapper && !(characteristics instanceof InvHashSet))
		{
		    if(characteristicsWrapper==null)
		    {
		        characteristicsWrapper = new InvHashSet<IPSubnetCharacteristic>(characteristics, this,"characteristics", IPSubnet.class, IPSubnetCharacteristicDAO.class,"charOwner",false,true);
		    }
		    else if(characteristics!=characteristicsWrapper.getProxy())
		    {
		        characteristicsWrapper.setProxy(characteristics);
		    }
		    return characteristicsWrapper;
		}
		return characteristics;
	}

	/**
	 * Sets the characteristics of this <code>IPSubnet</code>
	 * @param newCharacteristics
	 */
	public void setCharacteristics(Set<IPSubnetCharacteristic> newCharacteristics)
	{
		// Passing the same instance that getCharacteristics returns does nothing. Otherwise the
		// current set is cleared, which deletes the old private-owned rows, and a null argument
		// leaves the set empty.
		Set<IPSubnetCharacteristic> current = getCharacteristics();
		if (!(current==newCharacteristics)) {
			if (current!=null) {
				current.clear();
			}

			if (newCharacteristics!=null) {
				// Elements are not added to the set here; each one only gets charOwner pointed at
				// this entity. The loop runs over a copy, so changes that setCharOwner may make to
				// the passed set do not disturb the iteration.
				for (IPSubnetCharacteristic element : new ArrayList<IPSubnetCharacteristic>(newCharacteristics)) {
					((IPSubnetCharacteristicDAO)element).setCharOwner(this);
				}
			}
		}
	}

	
	/**
	 * Returns the groups that this <code>IPSubnet</code> instance belongs to 
	 * @return
	 */
	public Set<InvGroupRef> getGroups()
	{
		// Same lazy creation and wrapping as getCharacteristics, with iPSubnet as the back field
		// on InvGroupRefDAO.
		if (groups == null) {
			groups = new InvHashSet<InvGroupRef>(null, this, "groups", IPSubnet.class, InvGroupRefDAO.class, "iPSubnet", false, true);
		}
		if(useWrapper && !(groups instanceof InvHashSet))
		{
		    if(groupsWrapper==null)
		    {
		        groupsWrapper = new InvHashSet<InvGroupRef>(groups, this,"groups", IPSubnet.class, InvGroupRefDAO.class,"iPSubnet",false,true);
		    }
		    else if(groups!=groupsWrapper.getProxy())
		    {
		        groupsWrapper.setProxy(groups);
		    }
		    return groupsWrapper;
		}
		return groups;
	}

	/**
	 * Sets the groups that this <code>IPSubnet</code> instance belongs to
	 * @param newGroups
	 */
	public void setGroups(Set<InvGroupRef> newGroups)
	{
		// Same replace rule as setCharacteristics: the same instance is a no-op, otherwise the old
		// groups are cleared and each new element is pointed at this entity via setIPSubnet.
		Set<InvGroupRef> current = getGroups();
		if (!(current==newGroups)) {
			if (current!=null) {
				current.clear();
			}

			if (newGroups!=null) {
				for (InvGroupRef element : new ArrayList<InvGroupRef>(newGroups)) {
					((InvGroupRefDAO)element).setIPSubnet(this);
				}
			}
		}
	}

	
	public void postLoad()
	{
		// Rows loaded without an entity class get this class's discriminator name before the
		// superclass post-load logic runs.
		if(getEntityClass()==null) setEntityClass("IPSubnetDAO");
		super.postLoad();
		
	}

		
	public void preRemove()
	{
		super.preRemove();
		// The superclass hook runs first, then all six single references are nulled; passing null
		// never triggers the persist branch in those setters, and the event handler is called last
		// with "3".
		setSpecification(null);
		setIpAddressDomain(null);
		setIpSubnetOwnedBy(null);
		setIpSubnetManagedBy(null);
		setRootParentBlock(null);
		setCurrentAssignment(null);
			
		InventoryJPAEventHandler.handleEvent(this,"3");

	}
	
		
	public void prePersist()
	{
		super.prePersist();
		
	}
	
		
	public void preUpdate()
	{
		super.preUpdate();
		
	}


	@Override
	protected void populateAttributes()
	{
		// The end date default is applied before the superclass fills its own attributes, so a
		// null end date becomes the maximum date first.
		populateTimeBound();
		super.populateAttributes();
	}

	public void prePersist(DescriptorEvent event)
	{
		super.prePersist(event);
		// The event handler runs after the superclass prePersist, receiving "1".
		InventoryJPAEventHandler.handleEvent(this,"1");
	}

	public void aboutToInsert(DescriptorEvent event)
	{
		// The entity class is defaulted before super.aboutToInsert and then forced to this name
		// afterwards, so whatever the superclass did, the row is inserted with this discriminator.
		if(getEntityClass()==null) setEntityClass("IPSubnetDAO");
		super.aboutToInsert(event);
		entityClass="IPSubnetDAO";
	    	        	        	        			
		// A missing end date is set to the maximum date, and updateAttributeWithObject writes it
		// into the row being inserted as well as the object, since the insert row has already been
		// built by this point.
		if(getEndDate() == null) {
		    setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		    event.updateAttributeWithObject("endDate", endDate);
		}

		if(objectState == null) { 
		    // Only entities with no object state get the CREATE transition; the objectState and
		    // adminState fields, as they stand after the transition, are then written into the
		    // insert row. The stored adminState field is used here, not the computed getter.
		    BusinessInteractionUtils.transition(this,null,Activity.CREATE);
		    event.updateAttributeWithObject("objectState",objectState);
		    event.updateAttributeWithObject("adminState",adminState);
		}
	}

	public void postInsert(DescriptorEvent event)
	{
	    super.postInsert(event);
		
	}

	public void preUpdate(DescriptorEvent event)
	{
		super.preUpdate(event);
		// The handler receives "2" after the superclass hook, and a null end date is then set to
		// the maximum date on the object.
		InventoryJPAEventHandler.handleEvent(this,"2");
	
		
		if(getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	}


	
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	public void postUpdate(DescriptorEvent event)
	{
		super.postUpdate(event);
	}

	public void preDelete(DescriptorEvent event)
	{
		super.preDelete(event);
	}

	public void postDelete(DescriptorEvent event)
	{
		super.postDelete(event);
	}

	public void postMerge(DescriptorEvent event)
	{	
		super.postMerge(event);
	}

	public void postBuild(DescriptorEvent event)
	{
		super.postBuild(event);
	}

	public void postRefresh(DescriptorEvent event)
	{
		super.postRefresh(event);
	}

	// Guards toString against recursion: while a full rendering is in progress, a nested call
	// returns only the class name and oid.
	@Transient
	private boolean inToString=false;
	@Override
	public String toString()
	{
		if(!inToString)
		{
			inToString=true;
			// One T or F per flag, appended in the order persistent, transactional, detached, new,
			// deleted to match the "!PTDND!" label.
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

			// Deleted entities stop after the flags, showing DELETED instead of the version and
			// field values.
			if(isDeleted())
			{		
				inToString=false;
				return builder.append(" DELETED ]").toString();						
			}
			builder.append(" entityVersion=");

			builder.append(getEntityVersion());

		
			// Appends the superclass fields and then this class's fields; this calls
			// getAvailableHostCount and getAdminState, so every full toString performs their
			// reflective lookups.
			getToString(builder);
			builder.append(" ]");
			inToString=false;
			return builder.toString();
		}
		inToString=false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		builder.append(" isIPNetwork=");
		builder.append(getIsIPNetwork());
		builder.append(" isSubnetPartitioned=");
		builder.append(getIsSubnetPartitioned());
		builder.append(" addressVersion=");
		builder.append(getAddressVersion());
		builder.append(" numericLowerAddress=");
		builder.append(getNumericLowerAddress());
		builder.append(" numericUpperAddress=");
		builder.append(getNumericUpperAddress());
		builder.append(" ipv6AddressType=");
		builder.append(getIpv6AddressType());
		builder.append(" availableHostCount=");
		builder.append(getAvailableHostCount());
		builder.append(" allowHostAtSubnetBoundaries=");
		builder.append(getAllowHostAtSubnetBoundaries());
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


	public String getDisplayInfo(){
		String label ="";
		label += getAddressRange().getLowerValue();
		label += "/";
		label += getPrefixLength();
		if(getName()!=null){
			label += " - ";	
			label +=getName();
		}
		return label;
	}

	@Override
	public String getShortNotationStartAddress()
	{
		// IPv6 starts are shortened by IPv6AddressUtils and any other version is returned as
		// stored; a null address version throws NullPointerException here, as in the two methods
		// below.
		if (getAddressVersion().equals(IPAddressVersion.IPV6))
		{
			return IPv6AddressUtils.getShortNotationString(getAddressRange().getLowerValue());
		}
		return getAddressRange().getLowerValue();
	}

	@Override
	public String getShortNotationEndAddress()
	{
		if (getAddressVersion().equals(IPAddressVersion.IPV6))
		{
			return IPv6AddressUtils.getShortNotationString(getAddressRange().getUpperValue());
		}
		return getAddressRange().getUpperValue();
	}

	@Override
	public String getNetworkAddressAsString()
	{
		// Uses the lower value of the range as its input. Only IPV6 is converted.
		if (getAddressVersion().equals(IPAddressVersion.IPV6))
		{
			return IPv6AddressUtils.getNetworkAddressAsString(getAddressRange().getLowerValue());
		}
		return getAddressRange().getLowerValue();
	}

	@Override
	public String getId(){
		String label ="";
		if(getName() != null){
			label += getName();
		}else{
			label += getAddressRange().getLowerValue();
			label += "/";
			label += getPrefixLength();
		}
		if(getIpAddressDomain() != null){
			label += " - ";	
			label +=getIpAddressDomain().getName();
		}
		return label;
	}

	@Override
	public void setId(String id)
	{
		//the id is derived from other fields, so nothing is set here
	}

	@Override
    public boolean isConsumableEntitySharable()
    {
        // Sharable only when the specification is a ConsumableEntitySpecification that allows
        // sharing; a null or other specification gives false.
        Specification mySpec = this.getSpecification();
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification)
        {
            return (((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared());
        }
        return false;
    }

	@Override
	public Class getAdminStateEnumType()
	{
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted()
	{
		// Always true, and getAdminStateEnumType names InventoryState as the allowed admin state
		// type.
		return true;
	}

    public boolean isFederated()
    {
        return ExternalArrangementType.FEDERATED.equals(getExternalArrangement());
    }

    // Only FEDERATED entities get a temporary id; all others keep their entityId untouched.
    public void setTemporaryEntityId()
    {
        // IMPORTANT: do not set entityId for non-FEDERATED objects
        if (!isFederated())
        {
            return;
        }

        String extid = getExternalObjectId();
        if (extid == null)
        {
            // Without an external object id, the current time in milliseconds, written as a
            // string, is hashed instead.
            extid = ""+(new java.util.Date()).getTime();
        }

        // The hash plus a random whole number from 0 to 999999 is made non-negative; for example,
        // extid "abc" hashes to 96354, and a random part of 500000 gives an entityId of 596354.
        entityId = Math.abs(extid.hashCode() + Math.round(Math.random()*999999));
    }

    public void unsetTemporaryEntityId()
    {
        // IMPORTANT: do not reset entityId for non-FEDERATED objects
        if (!isFederated())
        {
            return;
        }

        // Undoes setTemporaryEntityId for federated entities by zeroing the id and clearing the
        // oid.
        entityId = 0;
        oid = null;
    }

    public boolean getIsExternal()
    {
        // simply return calculated value
        return isExternal();
    }

    public boolean isExternal()
    {
        // Checked in this order: any external arrangement, then a non-blank management domain,
        // then a non-blank object id; strings that are empty or only whitespace do not count, and
        // the result is cached in the external field.
        if (getExternalArrangement() != null)
        {
            external = true;
            return external;        // early return
        }
        if (getExternalManagementDomain() != null && getExternalManagementDomain().trim().length() > 0)
        {
            external = true;
            return external;        // early return
        }
        if (getExternalObjectId() != null && getExternalObjectId().trim().length() > 0)
        {
            external = true;
            return external;        // early return
        }

        // all appropriate external values are null or empty
        external = false;
        return external;
    }

    public boolean getExternal()
    {
        return isExternal();
    }

    // Stores the flag, which isExternal will overwrite on its next call, and gives a federated
    // entity that has no id yet a temporary one.
    public void setExternal(boolean external)
    {
        this.external = external;

        // now that we are external we can ensure our entityId is set
        if ( (this.external) && (entityId == 0) && isFederated() )
        {
            setTemporaryEntityId();
        }
    }

    @Override
    public Collection<NetworkTarget> getNetworkTargets()
    {
        // Delegates to the shared resolver instance, which receives this entity.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }

    @Override
    public void setAdminState(AdminStateEnum adminState)
    {
        // Narrows the generic admin state to InventoryState; any other AdminStateEnum fails the
        // cast.
        this.setAdminState((InventoryState)adminState);
    }

    // Built lazily from the current dates, and rebuilt when they have changed since; on reuse, the
    // listener is set again.
    public TimePeriod getValidFor()
    {
        // Built lazily from the current dates, and built again when they have changed since. The
        // listener is set again on each call.
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else
        {
            validFor.setListener(this);
        }

        return validFor;
   }

    // The period is stored, this entity becomes its listener, and the start and end dates are then
    // rewritten from it.
    public void setValidFor(TimePeriod validFor)
    {
        this.validFor = validFor;
        if(validFor != null)
            validFor.setListener(this);
        synchronizeDates();
    }
    
    // Copies the period's dates into the date fields; a null period or a null period date maps to
    // a null start and to the maximum end date.
    private void synchronizeDates()
    {

        Date maxDate = Utils.getMaxDate();
        if(validFor == null)
        {
            if(getStartDate() != null)
            {
                setStartDate(null);
            }
            // An end date that is already null stays null here; only a non-null end date other
            // than the maximum is reset to the maximum.
            if((getEndDate() != null) && (!getEndDate().equals(maxDate)))
            {
                setEndDate(maxDate);
            }
        }
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if(validForStartDate == null)
            {
                if(getStartDate() != null)
                {
                    setStartDate(null);
                }
            }
            else
            if(!validForStartDate.equals(getStartDate()))
            {
                // Dates are written only when they differ, so an unchanged date does not go
                // through the setter and its range checks again; the stored Date is the period's
                // own instance.
                setStartDate(validForStartDate);
            }
            if(validForEndDate == null)
            {
                if((getEndDate() != null) && (!getEndDate().equals(maxDate)))
                {
                    setEndDate(maxDate);
                }
            }
            else
            if(!validForEndDate.equals(getEndDate()))
            {
                setEndDate(validForEndDate);
                
            }
        }
    }
                        
    protected void populateTimeBound()
    {
        // Called from populateAttributes so that a missing end date means open-ended, using the
        // maximum date.
        if(getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

	@Override
	public void setCurrentAssignment(Assignment currentAssignment)
	{
		// Narrows a generic Assignment so the persist-on-assign setter above handles it; other
		// assignment types fail the cast.
		setCurrentAssignment((IPSubnetAssignment)currentAssignment);
	}

	@Override
	public IPSubnetCharacteristic makeCharacteristicInstance()
	{
		// The concrete characteristic class comes from the type registry and is built through its
		// no-argument constructor; access or instantiation failures are rethrown as
		// IllegalArgumentException.
		final Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(IPSubnetCharacteristic.class);
        try {
            return (IPSubnetCharacteristic)concrete.newInstance();
        }
        catch (IllegalAccessException iae)
        {
           throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.IPSubnetCharacteristic, "
                                              + "the class or its nullary constructor is not accessible: "
                                              + iae.getMessage());
        }
        catch (InstantiationException ie)
        {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.IPSubnetCharacteristic, "
                                              + "the class or its nullary constructor is not accessible: "
                                              + ie.getMessage());
        }
	}

	@Override
	public Map<String,IPSubnetCharacteristic> getCharacteristicMap()
	{
		// Returns the cached map when present; otherwise wraps the current characteristics set,
		// which getCharacteristics never leaves null.
		if (characteristicMap != null) return characteristicMap;
		Set<IPSubnetCharacteristic> set = getCharacteristics();
		characteristicMap = new PomsCharacteristicMap(IPSubnetCharacteristic.class, set);
		return characteristicMap;
	}

	@Override
	public void resetCharacteristicMap()
	{
		// Callers that change the characteristics call this so the next getCharacteristicMap
		// builds a new map.
		characteristicMap = null;
	}
}
