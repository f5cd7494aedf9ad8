package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.LogicalMappingObject;
import oracle.communications.inventory.api.entity.common.LogicalResource;
import oracle.communications.inventory.api.entity.common.Mappable;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A CME device interface represents a logical interface on the device, e.g. a
 * logical channel, a timeslot or a termination point. <br/>
 * <br/>
 * A DeviceInterface object can be assigned to <i>exactly one</i> consumer
 * through an object of type DeviceInterfaceAssignment. <br/>
 * <br/>
 * A DeviceInterface object may contain several DeviceInterface objects. <br/>
 * <br/>
 * A DeviceInterface object may be mapped to physical ports.<br/>
 * <br/>
 */
public interface DeviceInterface extends
		Serializable,
		Persistent,
		TimeBound,
		Trackable,
		AccessControlled,
		LogicalResource,
		BusinessInteractionEnabled<DeviceInterfaceVersion>,
		CharacteristicExtensible<DeviceInterfaceCharacteristic>,
		RoleEnabled<DeviceInterfaceRole>,
		Configurable, RowLockEnabled, NetworkTargetEnabled, LifeCycleManaged, NetworkNodeEnabled, LogicalMappingObject,
		EntityConsumer, ConfigurationReferenceEnabled, Mappable, ConsumableResource {

	/**
	 * Unique reference
	 */
	public static final EntityField _id = new EntityField(DeviceInterface.class, "id");

	/**
	 * The name of the interface
	 */
	public static final EntityField _name = new EntityField(DeviceInterface.class, "name");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * A textual description of the interface
	 */
	public static final EntityField _description = new EntityField(DeviceInterface.class, "description");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Indicates whether or not this device interface is mandated by the device
	 * specification
	 */
	public static final EntityField _noSpec = new EntityField(DeviceInterface.class, "noSpec");

	/**
	 * The interface number of the interface, unique on the device
	 */
	public static final EntityField _interfaceNumber = new EntityField(DeviceInterface.class, "interfaceNumber");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The vendor specific interface number of the interface
	 */
	public static final EntityField _vendorInterfaceNumber = new EntityField(DeviceInterface.class,
			"vendorInterfaceNumber");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The customer+chassis+slot+port naming of the interface, unique on the
	 * device
	 */
	public static final EntityField _customerInterfaceNumber = new EntityField(DeviceInterface.class,
			"customerInterfaceNumber");

	/**
	 * The interface type from IANA ifType. See
	 * {@link FalloutDeviceInterfaceConstants#IF_CATEGORY} constants.
	 */
	public static final EntityField _ifType = new EntityField(DeviceInterface.class, "ifType");

	/**
	 * The maximum speed of the interface
	 */
	public static final EntityField _maxSpeed = new EntityField(DeviceInterface.class, "maxSpeed");

	/**
	 * The minimum speed of the interface
	 */
	public static final EntityField _minSpeed = new EntityField(DeviceInterface.class, "minSpeed");

	/**
	 * The configured nominal speed of the interface
	 */
	public static final EntityField _nominalSpeed = new EntityField(DeviceInterface.class, "nominalSpeed");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The name of the managing EMS
	 */
	public static final EntityField _nativeEMSName = new EntityField(DeviceInterface.class, "nativeEMSName");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The service state of the interface:
	 * {@link EMSServiceState#IN_SERVICE} or {@link EMSServiceState#OUT_OF_SERVICE} or
	 * {@link EMSServiceState#UNKNOWN_SERVICE_STATE}
	 */
	public static final EntityField _nativeEMSServiceState = new EntityField(DeviceInterface.class,
			"nativeEMSServiceState");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The service state of the interface:
	 * {@link EMSServiceState#IN_SERVICE} or {@link EMSServiceState#OUT_OF_SERVICE}
	 */
	public static final EntityField _nativeEMSAdminServiceState = new EntityField(DeviceInterface.class,
			"nativeEMSAdminServiceState");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The physical location of the interface
	 */
	public static final EntityField _physicalLocation = new EntityField(DeviceInterface.class, "physicalLocation");

	/**
	 * The configured nominal bit rate
	 */
	public static final EntityField _rateCodeNominalBitRate = new EntityField(DeviceInterface.class,
			"rateCodeNominalBitRate");

	/**
	 * The linux partition where the interface is managed
	 */
	public static final EntityField _partition = new EntityField(DeviceInterface.class, "partition");

	/**
	 * The linux owner of the interface
	 */
	public static final EntityField _owner = new EntityField(DeviceInterface.class, "owner");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The linux permissions on this interface
	 */
	public static final EntityField _permissions = new EntityField(DeviceInterface.class, "permissions");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The administrative state of the interface
	 */
	public static final EntityField _adminState = new EntityField(DeviceInterface.class, "adminState");

	/**
	 * The state of the object within the entity's lifecycle
	 */
	public static final EntityField _objectState = new EntityField(DeviceInterface.class, "objectState");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The activity of the object when it is not in a stable lifecycle state
	 */
	public static final EntityField _activity = new EntityField(DeviceInterface.class, "activity");

	/**
	 * The specification which defines the interface
	 */
	public static final EntityField _specification =
			new EntityField(DeviceInterface.class, "specification");

	/**
	 * The Signal Termination Point that this interface represents
	 */
	public static final EntityField _signalTerminationPoint =
			new EntityField(DeviceInterface.class, "signalTerminationPoint");

	/**
	 * TBC logicaldevice of which this interface is a part of (parent device
	 * interface), if is such an entity.
	 */
	public static final EntityField _logicalDevice = new EntityField(DeviceInterface.class, "logicalDevice");

	/**
	 * The device of which this interface is a part of (parent device)
	 */
	public static final EntityField _parentLogicalDevice = new EntityField(DeviceInterface.class, "parentLogicalDevice");

	/**
	 * The interfaces that this interface comprises, e.g. a timeslot interface
	 * contains two 64k interfaces. Note that bi-directional channels are modeled
	 * as a single interface, but sub-interfaces may have different uni-directional
	 * specifications.
	 */
	public static final EntityField _subInterfaces = new EntityField(DeviceInterface.class, "subInterfaces");

	/**
	 * The device interface of which this interface is a part of (parent device
	 * interface)
	 */
	public static final EntityField _parentInterface = new EntityField(DeviceInterface.class, "parentInterface");

	/**
	 * The device interface may be associated with several network nodes
	 */
	public static final EntityField _networkNodes = new EntityField(DeviceInterface.class, "networkNodes");

	/**
	 * The place that contains the device interface.
	 */
	public static final EntityField _place = new EntityField(DeviceInterface.class, "place");

	/**
	 * Only equipped or planned ports may be mapped to a Device Interface.
	 */
	public static final EntityField _mappedPhysicalPorts = new EntityField(DeviceInterface.class,
			"mappedPhysicalPorts");

	/**
	 * Only equipped or planned connectors may be mapped to a Device Interface.
	 */
	public static final EntityField _mappedPhysicalConnectors = new EntityField(DeviceInterface.class,
			"mappedPhysicalConnectors");

	/**
	 * Only equipped or planned devices may be mapped to a Device Interface.
	 */
	public static final EntityField _mappedPhysicalDevice = new EntityField(DeviceInterface.class,
			"mappedPhysicalDevice");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Sets of equipment based upon order and building supporting the interface.
	 */
	public static final EntityField _supportingEquipment = new EntityField(DeviceInterface.class, "supportingEquipment");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Optionaly links the cme device interface to a rate code from Siebel.
	 */
	public static final EntityField _rateCode = new EntityField(DeviceInterface.class, "rateCode");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Defines the nominal bit rate unit of measure
	 */
	public static final EntityField _rateCodeNominalBitRateUoM = new EntityField(DeviceInterface.class,
			"rateCodeNominalBitRateUoM");

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * A device may be associated with a set of connections
	 */
	public static final EntityField _interConnections = new EntityField(DeviceInterface.class, "interConnections");

	/**
	 * The current assignment of the interface
	 */
	public static final EntityField _currentAssignment = new EntityField(DeviceInterface.class, "currentAssignment");

	/**
	 * The type definition of the instance allowing for arbitrary attribute values
	 * to be assigned to an instance based upon its specification.
	 */
	public static final EntityField _characteristics = new EntityField(DeviceInterface.class, "characteristics");

	/**
	 * The configurations bound to this interface
	 */
	public static final EntityField _configurations = new EntityField(DeviceInterface.class, "configurations");

	/**
	 * The roles played by this instance within the context of some business
	 * interaction.
	 */
	public static final EntityField _invRoles = new EntityField(DeviceInterface.class, "invRoles");

	/**
	 * The configurations of the entity
	 */
	public static final EntityField _versions = new EntityField(DeviceInterface.class, "versions");

	/**
	 * @see SystemEntity#getEntityType()
	 */
	public Class getEntityType();

	/**
	 * Create an <code>Identifier</code> that specifies this entity
	 * 
	 * @return <code>UniqueIdentifier</code>
	 * @see SystemEntity#makeIdentifier()
	 * @see Identifier
	 * @see UniqueIdentifier
	 */
	public Identifier makeIdentifier();

	/**
	 * Unique reference
	 * 
	 * @return String
	 */
	public String getId();

	/**
	 *
	 * @param id
	 *          unique reference
	 */
	public void setId(String id);

	/**
	 * The name of the interface
	 * @return String
	 */
	public String getName();

	/**
	 * The name of the interface
	 * @param name String
	 */
	public void setName(String name);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * A textual description of the interface
	 * @return String
	 */
	public String getDescription();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * A textual description of the interface
	 * @param description String
	 */
	public void setDescription(String description);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Indicates whether or not this device interface is mandated by the device
	 * specification
	 * @return boolean
	 */
	public boolean getNoSpec();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Indicates whether or not this device interface is mandated by the device
	 * specification
	 * @param noSpec boolean
	 */
	public void setNoSpec(boolean noSpec);

	/**
	 * The interface number of the interface, unique on the device
	 * @return String
	 */
	public String getInterfaceNumber();

	/**
	 * The interface number of the interface, unique on the device
	 * @param interfaceNumber String
	 */
	public void setInterfaceNumber(String interfaceNumber);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The vendor specific interface number of the interface
	 * @return String
	 */
	public String getVendorInterfaceNumber();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The vendor specific interface number of the interface
	 * @param vendorInterfaceNumber String
	 */
	public void setVendorInterfaceNumber(String vendorInterfaceNumber);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The customer+chassis+slot+port naming of the interface, unique on the
	 * device
	 * @return String
	 */
	public String getCustomerInterfaceNumber();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The customer+chassis+slot+port naming of the interface, unique on the
	 * device
	 * @param customerInterfaceNumber String
	 */
	public void setCustomerInterfaceNumber(String customerInterfaceNumber);

	/**
	 * The interface type from IANA ifType. See
	 * {@link FalloutDeviceInterfaceConstants#IF_CATEGORY} constants.
	 * @return String
	 */
	public String getIfType();

	/**
	 * The interface type from IANA ifType. See
	 * {@link FalloutDeviceInterfaceConstants#IF_CATEGORY} constants.
	 * 
	 * @param ifType String
	 */
	public void setIfType(String ifType);

	/**
	 * The maximum speed of the interface
	 * @return BigDecimal
	 */
	public BigDecimal getMaxSpeed();

	/**
	 * The maximum speed of the interface
	 * @param maxSpeed BigDecimal
	 */
	public void setMaxSpeed(BigDecimal maxSpeed);

	/**
	 * The minimum speed of the interface
	 * @return BigDecimal
	 */
	public BigDecimal getMinSpeed();

	/**
	 * The minimum speed of the interface
	 * @param minSpeed BigDecimal
	 */
	public void setMinSpeed(BigDecimal minSpeed);

	/**
	 * The configured nominal speed of the interface
	 * @return BigDecimal
	 */
	public BigDecimal getNominalSpeed();

	/**
	 * The configured nominal speed of the interface
	 * @param nominalSpeed BigDecimal
	 */
	public void setNominalSpeed(BigDecimal nominalSpeed);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The name of the managing EMS
	 * @return String
	 */
	public String getNativeEMSName();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The name of the managing EMS
	 * @param nativeEMSName String
	 */
	public void setNativeEMSName(String nativeEMSName);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The service state of the interface:
	 * {@link EMSServiceState#IN_SERVICE} or {@link EMSServiceState#OUT_OF_SERVICE} or
	 * {@link EMSServiceState#UNKNOWN_SERVICE_STATE}
	 * @return EMSServiceState
	 * @see EMSServiceState
	 */
	public EMSServiceState getNativeEMSServiceState();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The service state of the interface:
	 * {@link EMSServiceState#IN_SERVICE} or {@link EMSServiceState#OUT_OF_SERVICE} or
	 * {@link EMSServiceState#UNKNOWN_SERVICE_STATE}
	 * @param nativeEMSServiceState EMSServiceState
	 * @see EMSServiceState
	 */
	public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The service state of the interface:
	 * {@link EMSServiceState#IN_SERVICE} or {@link EMSServiceState#OUT_OF_SERVICE}
	 * @return EMSServiceState
	 * @see EMSServiceState
	 */
	public EMSServiceState getNativeEMSAdminServiceState();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The service state of the interface:
	 * {@link EMSServiceState#IN_SERVICE} or {@link EMSServiceState#OUT_OF_SERVICE}
	 * @param nativeEMSAdminServiceState EMSServiceState
	 * @see EMSServiceState
	 */
	public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The physical location of the interface
	 * @return String
	 */
	public String getPhysicalLocation();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The physical location of the interface
	 * @param physicalLocation String
	 */
	public void setPhysicalLocation(String physicalLocation);

	/**
	 * The configured nominal bit rate
	 * @return BigDecimal
	 */
	public BigDecimal getRateCodeNominalBitRate();

	/**
	 * The configured nominal bit rate
	 * @param rateCodeNominalBitRate BigDecimal
	 */
	public void setRateCodeNominalBitRate(BigDecimal rateCodeNominalBitRate);

	/**
	 * The linux partition where the interface is managed
	 * @return String
	 */
	public String getPartition();

	/**
	 * The linux partition where the interface is managed
	 * @param partition String
	 */
	public void setPartition(String partition);

	/**
	 * The linux owner of the interface
	 * @return String
	 */
	public String getOwner();

	/**
	 * The linux owner of the interface
	 * @param owner String
	 */
	public void setOwner(String owner);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The linux permissions on this interface
	 * @return String
	 */
	public String getPermissions();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The linux permissions on this interface
	 * @param permissions String
	 */
	public void setPermissions(String permissions);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The administrative state of the interface
	 * @return InventoryState
	 * @see InventoryState
	 */
	public InventoryState getAdminState();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The administrative state of the interface
	 * @param administrativeState InventoryState
	 * @see InventoryState
	 */
	public void setAdminState(InventoryState administrativeState);

	/**
	 * The state of the object within the entity's lifecycle
	 * @return ObjectState
	 * @see ObjectState
	 * @see InventoryState
	 */
	public ObjectState getObjectState();

	/**
	 * The state of the object within the entity's lifecycle
	 * @param objectState ObjectState
	 * @see ObjectState
	 * @see InventoryState
	 */
	public void setObjectState(ObjectState objectState);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The activity of the object when it is not in a stable lifecycle state
	 * @return Activity
	 * @see oracle.communications.inventory.api.Activity
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * The activity of the object when it is not in a stable lifecycle state
	 * @param bActivity Activity
	 * @see oracle.communications.inventory.api.Activity
	 */
	public void setActivity(oracle.communications.inventory.api.Activity bActivity);

	/**
	 * The specification which defines the interface
	 * @return DeviceInterfaceSpecification
	 */
	public DeviceInterfaceSpecification getSpecification();

	/**
	 * The specification which defines the interface
	 * @param specification DeviceInterfaceSpecification
	 */
	public void setSpecification(DeviceInterfaceSpecification specification);

	/**
	 * The Signal Termination Point that this interface represents
	 * @return SignalTerminationPoint
	 */
	public SignalTerminationPoint getSignalTerminationPoint();

	/**
	 * The Signal Termination Point that this interface represents
	 * @param signalTerminationPoint SignalTerminationPoint
	 */
	public void setSignalTerminationPoint(SignalTerminationPoint signalTerminationPoint);

	/**
	 * TBC logicaldevice of which this interface is a part of (parent device
	 * interface), if is such an entity.
	 * @return LogicalDevice {@link LogicalDevice}
	 */
	public LogicalDevice getLogicalDevice();

	/**
	 * TBC logicaldevice of which this interface is a part of (parent device
	 * interface)
	 * @param logicalDevice LogicalDevice
	 */
	public void setLogicalDevice(LogicalDevice logicalDevice);

	/**
	 * The device of which this interface is a part of (parent device)
	 * @return LogicalDevice
	 */
	public LogicalDevice getParentLogicalDevice();

	/**
	 * The device of which this interface is a part of (parent device)
	 * @param parentLogicalDevice LogicalDevice
	 */
	public void setParentLogicalDevice(LogicalDevice parentLogicalDevice);

	/**
	 * The interfaces that this interface comprises, e.g. a timeslot interface
	 * contains two 64k interfaces. Note that bi-directional channels are modeled
	 * as a single interface, but sub-interfaces may have different uni-directional
	 * specifications.
	 * @return &lt;List&gt;DeviceInterface
	 */
	public List<DeviceInterface> getSubInterfaces();

	/**
	 * The interfaces that this interface comprises, e.g. a timeslot interface
	 * contains two 64k interfaces. Note that bi-directional channels are modeled
	 * as a single interface, but sub-interfaces may have different uni-directional
	 * specifications.
	 * @param subInterfaces &lt;List&gt;DeviceInterface
	 */
	public void setSubInterfaces(List<DeviceInterface> subInterfaces);

	/**
	 * The device interface of which this interface is a part of (parent device
	 * interface)
	 * @return DeviceInterface
	 */
	public DeviceInterface getParentInterface();

	/**
	 * The device interface of which this interface is a part of (parent device
	 * interface)
	 * @param parentInterface DeviceInterface
	 */
	public void setParentInterface(DeviceInterface parentInterface);

	/**
	 * The device interface may be associated with several network nodes
	 * @return &lt;Set&gt;NetNodeDeviceInterfaceRel
	 * @see NetNodeDeviceInterfaceRel
	 */
	public Set<NetNodeDeviceInterfaceRel> getNetworkNodes();

	/**
	 * The device interface may be associated with several network nodes
	 * @param networkNodes &lt;Set&gt;NetNodeDeviceInterfaceRel
	 * @see NetNodeDeviceInterfaceRel
	 */
	public void setNetworkNodes(Set<NetNodeDeviceInterfaceRel> networkNodes);

	/**
	 * The place that contains the device interface.
	 * @return &lt;Set&gt;PlaceDeviceInterfaceRel
	 * @see PlaceDeviceInterfaceRel
	 */
	public Set<PlaceDeviceInterfaceRel> getPlace();

	/**
	 * The place that contains the device interface.
	 * @param place &lt;Set&gt;PlaceDeviceInterfaceRel
	 * @see PlaceDeviceInterfaceRel
	 */
	public void setPlace(Set<PlaceDeviceInterfaceRel> place);

	/**
	 * The mapped physical ports of the Device Interface. Only 'equipped' or
	 * 'planned' ports may be mapped to a device interface.
	 * @return &lt;List&gt;PhysicalPort
	 * {@link oracle.communications.inventory.api.entity.PhysicalPort}
	 */
	public List<PhysicalPort> getMappedPhysicalPorts();

	/**
	 * The mapped physical ports of the Device Interface. Only 'equipped' or
	 * 'planned' ports may be mapped to a device interface.
	 * @param ports &lt;List&gt;PhysicalPort
	 * {@link oracle.communications.inventory.api.entity.PhysicalPort}
	 */
	public void setMappedPhysicalPorts(List<PhysicalPort> ports);

	/**
	 * @see DeviceInterface#getMappedPhysicalPorts()
	 * @return PhysicalPort
	 * @deprecated
	 */
	@Deprecated
	public PhysicalPort getMappedPhysicalPort();

	/**
	 * @see DeviceInterface#setMappedPhysicalPorts(List < PhysicalPort >)
	 * @param port PhysicalPort
	 * @deprecated
	 */
	@Deprecated
	public void setMappedPhysicalPort(PhysicalPort port);

	/**
	 * The mapped physical connectors of the Device Interface. Only 'equipped' or
	 * 'planned' connectors may be mapped to a device interface.
	 * @return &lt;List&gt;PhysicalConnector
	 * {@link oracle.communications.inventory.api.entity.PhysicalConnector}
	 */
	public List<PhysicalConnector> getMappedPhysicalConnectors();

	/**
	 * The mapped physical connectors of the Device Interface. Only 'equipped' or
	 * 'planned' connectors may be mapped to a device interface.
	 * @param connectors &lt;List&gt;PhysicalConnector
	 * {@link oracle.communications.inventory.api.entity.PhysicalConnector}
	 */
	public void setMappedPhysicalConnectors(List<PhysicalConnector> connectors);

	/**
	 * @see DeviceInterface#getMappedPhysicalConnectors()
	 * @return PhysicalConnector
	 * @deprecated
	 */
	@Deprecated
	public PhysicalConnector getMappedPhysicalConnector();

	/**
	 * @see DeviceInterface#setMappedPhysicalConnectors(List < PhysicalConnector >)
	 * @param connector PhysicalConnector
	 * @deprecated
	 */
	@Deprecated
	public void setMappedPhysicalConnector(PhysicalConnector connector);

	/**
	 * The mapped physical device of the Device Interface. Only 'equipped' or
	 * 'planned' devices may be mapped to a device interface.
	 * @return PhysicalDevice
	 * {@link oracle.communications.inventory.api.entity.PhysicalDevice}
	 */
	public PhysicalDevice getMappedPhysicalDevice();

	/**
	 * The physical device to which the Device Interface is mapped. Only 'equipped'
	 * or 'planned' devices may be mapped to a device interface.
	 * @param device PhysicalDevice
	 * {@link oracle.communications.inventory.api.entity.PhysicalDevice}
	 */
	public void setMappedPhysicalDevice(PhysicalDevice device);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Sets of equipment based upon order and building supporting the interface.
	 * 
	 * @return &lt;Set&gt;Equipment
	 */
	public Set<Equipment> getSupportingEquipment();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Sets of equipment based upon order and building supporting the interface.
	 * @param supportingEquipment &lt;Set&gt;Equipment
	 */
	public void setSupportingEquipment(Set<Equipment> supportingEquipment);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Optionaly links the cme device interface to a rate code from Siebel.
	 * @return RateCode
	 * @see RateCode
	 */
	public RateCode getRateCode();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Optionaly links the cme device interface to a rate code from Siebel.
	 * @param code RateCode
	 * @see RateCode
	 */
	public void setRateCode(RateCode code);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Defines the nominal bit rate unit of measure
	 * @return UnitOfMeasure
	 */
	public UnitOfMeasure getRateCodeNominalBitRateUoM();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * Defines the nominal bit rate unit of measure
	 * @param unit UnitOfMeasure
	 */
	public void setRateCodeNominalBitRateUoM(UnitOfMeasure unit);

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * A device may be associated with a set of connections
	 * @return &lt;Set&gt;InterConnection
	 * {@link oracle.communications.inventory.api.entity.InterConnection}
	 */
	public Set<InterConnection> getInterConnections();

	/**
	 * WARNING: The use of this field is deprecated.<br/>
	 * A device may be associated with a set of connections
	 * @param interConnections &lt;Set&gt;InterConnection
	 * {@link oracle.communications.inventory.api.entity.InterConnection}
	 */
	public void setInterConnections(Set<InterConnection> interConnections);

	/**
	 * The current assignment of the interface
	 * @return DeviceInterfaceAssignment
	 */
	public DeviceInterfaceAssignment getCurrentAssignment();

	/**
	 * The current assignment of the interface
	 * @param current DeviceInterfaceAssignment
	 */
	public void setCurrentAssignment(DeviceInterfaceAssignment current);

	/**
	 * The characteristics of the current instance.
	 * @return &lt;Set&gt;DeviceInterfaceCharacteristic
	 * @see DeviceInterfaceCharacteristic
	 */
	public Set<DeviceInterfaceCharacteristic> getCharacteristics();

	/**
	 * The characteristics of the current instance.
	 * @param characteristics &lt;Set&gt;DeviceInterfaceCharacteristic
	 * @see DeviceInterfaceCharacteristic
	 */
	public void setCharacteristics(Set<DeviceInterfaceCharacteristic> characteristics);

	/**
	 * The configurations bound to this interface
	 * @return &lt;List&gt;DeviceInterfaceConfigurationVersion
	 */
	public List<DeviceInterfaceConfigurationVersion> getConfigurations();

	/**
	 * The configurations bound to this interface
	 * @param configs &lt;List&gt;DeviceInterfaceConfigurationVersion
	 */
	public void setConfigurations(List<DeviceInterfaceConfigurationVersion> configs);

	/**
	 * The roles played by this instance within the context of some business
	 * interaction.
	 * @return &lt;Set&gt;DeviceInterfaceRole
	 */
	public Set<DeviceInterfaceRole> getInvRoles();

	/**
	 * The roles played by this instance within the context of some business
	 * interaction.
	 * @param invRoles &lt;Set&gt;DeviceInterfaceRole
	 */
	public void setInvRoles(Set<DeviceInterfaceRole> invRoles);

	/**
	 * Query extended attributes by name
	 * 
	 * @param name <code>String</code>
	 * @return <code>null</code> if not supported.
	 */
	public <T> T getExtendedAttribute(String name);

	/**
	 * Set extended attributes by name
	 * 
	 * @param name  <code>String</code>
	 * @param value <code>Object</code>
	 * @return previous value associated with <code>name</code>, or
	 *         <code>null</code> if there was no mapping for
	 *         <code>name</code>.
	 */
	public Object setExtendedAttribute(String name, Object value);

	/**
	 * @see Configurable#sortConfigurations()
	 * @see Configurable
	 * @see DeviceInterfaceRole
	 */
	public void sortConfigurations();

	/**
	 * @see DeviceInterface#getDisplayInfo()
	 * @return String
	 */
	public String getDisplayInfo();

	/**
	 * Get the mapped entity
	 * @return &lt;List&gt;ConsumableResource
	 * @see LogicalMappingObject#getMappedResources()
	 */
	@Override
	public List<ConsumableResource> getMappedResources();

	/**
	 * @return Class
	 * @see DeviceInterface#getAdminStateRestricted()
	 */
	public Class getAdminStateEnumType();

	/**
	 * Is the current Administration State Enum restricted to a an experimental set.
	 * @return boolean
	 */
	public boolean getAdminStateRestricted();

	/**
	 * Network Targets associate a networked entity
	 * {@link oracle.communications.inventory.api.entity.common.ElementRef} with the
	 * CME entity.
	 * @see NetworkTargetEnabled#getNetworkTargets()
	 */
	public Collection<NetworkTarget> getNetworkTargets();

	/**
	 * Get the characteristics keyed by name.
	 * @return Map
	 */
	public Map<String, DeviceInterfaceCharacteristic> getCharacteristicMap();

	/**
	 * Pairs with getCharacteristicMap, which returns the characteristics keyed by name. A Map
	 * holds one entry per key, so two characteristics with the same name cannot both appear in
	 * that map, although the Set from getCharacteristics can hold both.
	 */
	public void resetCharacteristicMap();

	/**
	 * @see CharacteristicExtensible#makeCharacteristicInstance()
	 * @return DeviceInterfaceCharacteristic
	 * @see DeviceInterfaceCharacteristic
	 */
	public DeviceInterfaceCharacteristic makeCharacteristicInstance();
}
