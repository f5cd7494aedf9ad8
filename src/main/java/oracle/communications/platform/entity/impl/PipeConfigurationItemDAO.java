/*
 * Maps one pipe configuration item as a JPA entity with display strings, two enum settings and a
 * business key on name. It also links the item to its configuration version, its spec, a parent
 * with an ordered child list, a paired dependent item, A- and Z-end location, entity code, device
 * and interface objects, a network, a design segment pipe and flow identifiers. Bidirectional
 * links are kept consistent from both ends: setting a parent or version also edits that object's
 * collection, and the dependent child and parent setters call each other until both sides agree.
 * Single-valued setters persist a still-transient target first when a transaction is active and
 * this item is already persistent. Lifecycle callbacks fill in entityClass, unlink every
 * association before removal and pass this item to InventoryJPAEventHandler.handleEvent.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigItemOptionType;
import oracle.communications.inventory.api.entity.ConfigurationItemAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.ConfigurationUtils;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent class for the PIPECONFIGURATIONITEM database table.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "PipeConfigurationItem")
@Table(name = "PIPEConfigurationItem")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PipeConfigurationItemDAO")
public class PipeConfigurationItemDAO extends BusinessInteractionItemDAO implements PipeConfigurationItem
{	
	
	private static final long serialVersionUID = 1L;

	
	/**
	 * The only business-key field: makeIdentifier builds this item's identifier from it alone,
	 * while copyTo and copyPrimitiveTypesTo copy it like any other scalar.
	 */
	private String name;

	
	private String value;

	
	/**
	 * Held as a primitive long, so an item whose id was never set reads and copies as 0 rather
	 * than null.
	 */
	private long configItemId;

	
	private String label;

	
	/**
	 * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
	 * constant leaves rows stored under the old name unreadable as that constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConfigurationType configType;

	
	/**
	 * Same STRING mapping as configType: the constant's name is what the column holds, within the
	 * 50-character limit.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConfigurationItemAction configAction;

	
	/**
	 * Capped at 255 characters by the column definition; the A and Z location displays and
	 * interface addresses share this limit, while the device displays are held to 80.
	 */
	@Column(length=255)
	private String aLocationDisplay;

	
	/**
	 * Capped at 80 characters, much shorter than the location display beside it.
	 */
	@Column(length=80)
	private String aDeviceDisplay;

	
	/**
	 * No length given, so the column takes the provider's default length, as do the segment and
	 * network displays.
	 */
	private String aTerminationDisplay;

	
	private String designSegmentDisplay;

	
	private String networkDisplay;

	
	@Column(length=255)
	private String zLocationDisplay;

	
	@Column(length=80)
	private String zDeviceDisplay;

	
	private String zTerminationDisplay;

	
	@Column(length=255)
	private String aInterfaceIPAddress;

	
	@Column(length=255)
	private String zInterfaceIPAddress;


	
	/**
	 * Cache built on the first getCharacteristicMap call and kept until resetCharacteristicMap
	 * clears it; being transient, it starts null in every new or deserialized instance and is
	 * never stored.
	 */
	@Transient
	private transient Map<String, PipeConfigurationItemCharacteristic> characteristicMap = null;

	
	/**
	 * Characteristic rows point back through their charOwner field; PrivateOwned makes EclipseLink
	 * delete a characteristic removed from this set, and the REMOVE cascade deletes all of them
	 * along with this item.
	 */
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeConfigurationItemCharacteristicDAO.class, mappedBy="charOwner")
	@PrivateOwned
	private Set<PipeConfigurationItemCharacteristic> characteristics;

	
	/**
	 * Wrapper returned by getCharacteristics when useWrapper is set and the set in the field is
	 * not itself an InvHashSet; its proxy is the set held in characteristics.
	 */
	@Transient
	private InvHashSet<PipeConfigurationItemCharacteristic> characteristicsWrapper = null;


	// many-to-one association to PipeConfigurationVersion
	@ManyToOne(targetEntity=PipeConfigurationVersionDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CONFIGURATION")
	private PipeConfigurationVersionDAO configuration;

	// one-to-one association to InventoryConfigurationSpec
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="CONFIGSPEC")
	private InventoryConfigurationSpecDAO configSpec;

	// bi-directional many-to-one association to PipeConfigurationItem
	
	@ManyToOne(targetEntity=PipeConfigurationItemDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="PARENTCONFIGITEM")
	private PipeConfigurationItemDAO parentConfigItem;

	
	// bi-directional one-to-many association to PipeConfigurationItem
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeConfigurationItemDAO.class, mappedBy="parentConfigItem")
	@PrivateOwned
	@OrderColumn(name="CHILDCONFIGITEMS_ORDER")
	private List<PipeConfigurationItem> childConfigItems;

	
	/**
	 * Wrapper returned by getChildConfigItems under the same rule as characteristicsWrapper,
	 * proxying the childConfigItems list.
	 */
	@Transient
	private InvArrayList<PipeConfigurationItem> childConfigItemsWrapper = null;

	// bi-directional one-to-one association to PipeConfigurationItem
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="DEPCHILDCONFIGITEM")
	private PipeConfigurationItemDAO depChildConfigItem;

	
	/**
	 * Inverse side of the dependent pairing: the foreign key lives in the partner's
	 * DEPCHILDCONFIGITEM column, so the stored link changes only when that partner's
	 * depChildConfigItem changes.
	 */
	@OneToOne(mappedBy="depChildConfigItem", cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	private PipeConfigurationItemDAO depParentConfigItem;

	// uni-directional one-to-one association to GeographicLocationBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="AGEOGRAPHICLOCATION")
	private GeographicLocationDAO aGeographicLocation;

	// uni-directional one-to-one association to NetworkEntityCode
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ANETWORKENTITYCODE")
	private NetworkEntityCodeDAO aNetworkEntityCode;

	// uni-directional one-to-one association to LogicalDeviceBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ALOGICALDEVICE")
	private LogicalDeviceBaseDAO aLogicalDevice;

	// uni-directional one-to-one association to DeviceInterfaceBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ADEVICEINTERFACE")
	private DeviceInterfaceBaseDAO aDeviceInterface;

	// uni-directional one-to-one association to PipeBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="DESIGNSEGMENTPIPE")
	private PipeBaseDAO designSegmentPipe;

	// uni-directional one-to-one association to Network
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="NETWORK")
	private NetworkBaseDAO network;

	// uni-directional one-to-one association to GeographicLocationBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ZGEOGRAPHICLOCATION")
	private GeographicLocationDAO zGeographicLocation;

	// uni-directional one-to-one association to NetworkEntityCode
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ZNETWORKENTITYCODE")
	private NetworkEntityCodeDAO zNetworkEntityCode;

	// uni-directional one-to-one association to LogicalDeviceBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ZLOGICALDEVICE")
	private LogicalDeviceBaseDAO zLogicalDevice;

	// uni-directional one-to-one association to DeviceInterfaceBase
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="ZDEVICEINTERFACE")
	private DeviceInterfaceBaseDAO zDeviceInterface;

	// uni-directional many-to-many association to FlowIdentifier
	
	@ManyToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY, targetEntity=FlowIdentifierDAO.class)
	@JoinTable(
		name="PIPECONFIGITEM_FLOWIDENTIFIER"
		, joinColumns=@JoinColumn(name="PIPECONFIGURATIONITEM")
		, inverseJoinColumns=@JoinColumn(name="FLOWIDENTIFIER")
		)
	@OrderColumn(name="flowidentifiers_order")
	private List<FlowIdentifier> flowIdentifiers;

	
	/**
	 * Wrapper returned by getFlowIdentifiers under the same rule as the other wrappers, proxying
	 * the flowIdentifiers list.
	 */
	@Transient
	private InvArrayList<FlowIdentifier> flowIdentifiersWrapper = null;


	/**
	 * No-argument constructor used by clone and needed by JPA; every collection field stays null
	 * until its getter creates it.
	 */
	public PipeConfigurationItemDAO() {
	}

	


	/**
	 * Deprecated alias of isDirty: it reports whether the field has changed, not whether it holds
	 * a value.
	 */
	@Override
	@Deprecated
	public boolean isPopulated( String fieldName )
	{
		return isDirty( fieldName );
	}
	@Override
	public boolean isDirty( String fieldName )
	{
		// A detached item reports no dirty fields at all, whatever was changed on it; otherwise
		// the inherited two-argument check decides.
		if( isDetached() ) return false;
		return isDirty( this, fieldName );
	}
	@Override
	@Deprecated
	public void unpopulate( String fieldName )
	{
	}


	/**
	 * Single key field handed to BusinessIdentifierImpl together with this object when an
	 * identifier is made.
	 */
	private static final String[] keyFieldNames = { "name" };
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		// Copies every scalar and the extended attributes through copyTo with no dirty filter;
		// none of the associations declared in this class are copied, so the clone has no version,
		// spec, parent, children, dependent partner or end-point links of its own.
		PipeConfigurationItemDAO obj = new PipeConfigurationItemDAO();
		copyTo( obj );
		return obj;
	}

	public void copyTo(PipeConfigurationItemDAO obj)
	{
		copyTo(obj, false);
	}

	/**
	 * Copies this item's scalar fields onto obj; with dirtyFieldOnly true, only fields named in
	 * this item's dirty-attribute set are copied. The superclass copy gets the same flag, and a
	 * null obj does nothing.
	 */
	public void copyTo(PipeConfigurationItemDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null)
			return;
		// Returns before the superclass copy as well, so a clean item in dirty mode leaves obj
		// entirely untouched, extended attributes included.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		// The map serves as a set of dirty names; it stays empty when copying everything, because
		// the !dirtyFieldOnly test short-circuits before it is read.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly)
		{
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}

		// The superclass state gets dirtyFieldOnly too, so it is filtered by the dirty set like the
		// fields below.
		super.copyTo(obj, dirtyFieldOnly);
		// Every field below follows the same rule. Example: with dirtyFieldOnly true and the dirty
		// set {label, configAction}, only label and configAction are written here, and obj keeps
		// its own name, value and display strings.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
			obj.setName( getName() != null ? getName() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
			obj.setValue( getValue() != null ? getValue() : null );

		// The dirty check matches on the attribute name string, so each key must equal the field
		// name exactly or that field is skipped in dirty mode.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configItemId") != null))
			obj.setConfigItemId( getConfigItemId() );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
			obj.setLabel( getLabel() != null ? getLabel() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configType") != null))
			obj.setConfigType( getConfigType() );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configAction") != null))
			obj.setConfigAction( getConfigAction() );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("aLocationDisplay") != null))
			obj.setALocationDisplay( getALocationDisplay() != null ? getALocationDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("aDeviceDisplay") != null))
			obj.setADeviceDisplay( getADeviceDisplay() != null ? getADeviceDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("aTerminationDisplay") != null))
			obj.setATerminationDisplay( getATerminationDisplay() != null ? getATerminationDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("designSegmentDisplay") != null))
			obj.setDesignSegmentDisplay( getDesignSegmentDisplay() != null ? getDesignSegmentDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("networkDisplay") != null))
			obj.setNetworkDisplay( getNetworkDisplay() != null ? getNetworkDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("zLocationDisplay") != null))
			obj.setZLocationDisplay( getZLocationDisplay() != null ? getZLocationDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("zDeviceDisplay") != null))
			obj.setZDeviceDisplay( getZDeviceDisplay() != null ? getZDeviceDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("zTerminationDisplay") != null))
			obj.setZTerminationDisplay( getZTerminationDisplay() != null ? getZTerminationDisplay() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("aInterfaceIPAddress") != null))
			obj.setAInterfaceIPAddress( getAInterfaceIPAddress() != null ? getAInterfaceIPAddress() : null );

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("zInterfaceIPAddress") != null))
			obj.setZInterfaceIPAddress( getZInterfaceIPAddress() != null ? getZInterfaceIPAddress() : null );


		// Extended attributes are replaced wholesale even in dirty mode, so obj loses any extended
		// attribute that this item does not have.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Copies the same scalars as copyTo, without the dirty filter and without extended attributes;
	 * a null target does nothing, and a target that is not a PipeConfigurationItemDAO makes the
	 * cast throw ClassCastException.
	 */
	public void copyPrimitiveTypesTo(PipeConfigurationItem target)
	{
		if (target == null)
			return;
		PipeConfigurationItemDAO obj = (PipeConfigurationItemDAO)target;
		super.copyPrimitiveTypesTo(obj);
		obj.setName( getName() != null ? getName() : null );
		obj.setValue( getValue() != null ? getValue() : null );
		obj.setConfigItemId( getConfigItemId() );
		obj.setLabel( getLabel() != null ? getLabel() : null );
		obj.setConfigType( getConfigType() );
		obj.setConfigAction( getConfigAction() );
		obj.setALocationDisplay( getALocationDisplay() != null ? getALocationDisplay() : null );
		obj.setADeviceDisplay( getADeviceDisplay() != null ? getADeviceDisplay() : null );
		obj.setATerminationDisplay( getATerminationDisplay() != null ? getATerminationDisplay() : null );
		obj.setDesignSegmentDisplay( getDesignSegmentDisplay() != null ? getDesignSegmentDisplay() : null );
		obj.setNetworkDisplay( getNetworkDisplay() != null ? getNetworkDisplay() : null );
		obj.setZLocationDisplay( getZLocationDisplay() != null ? getZLocationDisplay() : null );
		obj.setZDeviceDisplay( getZDeviceDisplay() != null ? getZDeviceDisplay() : null );
		obj.setZTerminationDisplay( getZTerminationDisplay() != null ? getZTerminationDisplay() : null );
		obj.setAInterfaceIPAddress( getAInterfaceIPAddress() != null ? getAInterfaceIPAddress() : null );
		obj.setZInterfaceIPAddress( getZInterfaceIPAddress() != null ? getZInterfaceIPAddress() : null );
	}

	public void copyFKRelationsTo(PipeConfigurationItem target)
	{
	}

	
	/**
	 * Reports the API interface, not this implementation class, as the entity type.
	 */
	@Override
	public Class getEntityType()
	{
		return PipeConfigurationItem.class;
	}

	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void makeTransient() {
	}
	
	/**
	 * @return the name
	 */
	@Override
	public String getName() 
	{
		return this.name;
	}

	/**
	 * Sets the name of the connected element.
	 * @param name the name to set
	 */
	@Override
	public void setName(String name) 
	{
		this.name = name;
	}

	/**
	 * @return the value
	 */
	@Override
	public String getValue() 
	{
		return this.value;
	}

	/**
	 * Sets the value of the connected element.
	 * @param value the value to set
	 */
	@Override
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * @return the configItemId
	 */
	@Override
	public long getConfigItemId() 
	{
		return this.configItemId;
	}

	/**
	 * Sets the sequence number of the configured item.
	 * @param configItemId the configItemId to set
	 */
	@Override
	public void setConfigItemId(long configItemId)
	{
		this.configItemId = configItemId;
	}

	/**
	 * @return the label
	 */
	@Override
	public String getLabel()
	{
		return this.label;
	}

	/**
	 * Sets the label of the connected element.
	 * @param label the label to set
	 */
	@Override
	public void setLabel(String label) 
	{
		this.label = label;
	}

	/**
	 * @return the configType
	 */
	@Override
	public ConfigurationType getConfigType()
	{
		return this.configType;
	}

	/**
	 * Sets the configuration type.
	 * @param configType the configType to set
	 */
	@Override
	public void setConfigType(ConfigurationType configType)
	{
		this.configType = configType;
	}

	/**
	 * @return the configAction
	 */
	@Override
	public ConfigurationItemAction getConfigAction() 
	{
		return this.configAction;
	}

	/**
	 * Sets the action for the configured item.
	 * @param configAction the configAction to set
	 */
	@Override
	public void setConfigAction(ConfigurationItemAction configAction) 
	{
		this.configAction = configAction;
	}

	/**
	 * @return the aLocationDisplay
	 */
	@Override
	public String getALocationDisplay() 
	{
		return this.aLocationDisplay;
	}

	/**
	 * Sets the A-location display.
	 * @param aLocationDisplay the aLocationDisplay to set
	 */
	@Override
	public void setALocationDisplay(String aLocationDisplay) 
	{
		this.aLocationDisplay = aLocationDisplay;
	}

	/**
	 * @return the aDeviceDisplay
	 */
	@Override
	public String getADeviceDisplay()
	{
		return this.aDeviceDisplay;
	}

	/**
	 * Sets the A-device display.
	 * @param aDeviceDisplay the aDeviceDisplay to set
	 */
	@Override
	public void setADeviceDisplay(String aDeviceDisplay) 
	{
		this.aDeviceDisplay = aDeviceDisplay;
	}

	/**
	 * @return the aTerminationDisplay
	 */
	@Override
	public String getATerminationDisplay() 
	{
		return this.aTerminationDisplay;
	}

	/**
	 * Sets the A-end termination point display.
	 * @param aTerminationDisplay the aTerminationDisplay to set
	 */
	@Override
	public void setATerminationDisplay(String aTerminationDisplay)
	{
		this.aTerminationDisplay = aTerminationDisplay;
	}

	/**
	 * @return the designSegmentDisplay
	 */
	@Override
	public String getDesignSegmentDisplay() 
	{
		return this.designSegmentDisplay;
	}

	/**
	 * Sets the design segment display.
	 * @param designSegmentDisplay the designSegmentDisplay to set
	 */
	@Override
	public void setDesignSegmentDisplay(String designSegmentDisplay) 
	{
		this.designSegmentDisplay = designSegmentDisplay;
	}

	/**
	 * @return the networkDisplay
	 */
	@Override
	public String getNetworkDisplay()
	{
		return this.networkDisplay;
	}

	/**
	 * Sets the network elements and connections display.
	 * @param networkDisplay the networkDisplay to set
	 */
	@Override
	public void setNetworkDisplay(String networkDisplay)
	{
		this.networkDisplay = networkDisplay;
	}

	/**
	 * @return the zLocationDisplay
	 */
	@Override
	public String getZLocationDisplay()
	{
		return this.zLocationDisplay;
	}


	@Override
	public void setZLocationDisplay(String zLocationDisplay) 
	{
		this.zLocationDisplay = zLocationDisplay;
	}

	/**
	 * @return the zDeviceDisplay
	 */
	@Override
	public String getZDeviceDisplay()
	{
		return this.zDeviceDisplay;
	}


	@Override
	public void setZDeviceDisplay(String zDeviceDisplay)
	{
		this.zDeviceDisplay = zDeviceDisplay;
	}

	/**
	 * @return the zTerminationDisplay
	 */
	@Override
	public String getZTerminationDisplay() 
	{
		return this.zTerminationDisplay;
	}

	/**
	 * Sets the Z-end termination point display.
	 * @param zTerminationDisplay the zTerminationDisplay to set
	 */
	@Override
	public void setZTerminationDisplay(String zTerminationDisplay)
	{
		this.zTerminationDisplay = zTerminationDisplay;
	}

	/**
	 * @return the aInterfaceIPAddress
	 */
	@Override
	public String getAInterfaceIPAddress() 
	{
		return this.aInterfaceIPAddress;
	}

	/**
	 * Sets the A interface IP address.
	 * @param aInterfaceIPAddress the aInterfaceIPAddress to set
	 */
	@Override
	public void setAInterfaceIPAddress(String aInterfaceIPAddress) 
	{
		this.aInterfaceIPAddress = aInterfaceIPAddress;
	}

	/**
	 * @return the zInterfaceIPAddress
	 */
	@Override
	public String getZInterfaceIPAddress() 
	{
		return this.zInterfaceIPAddress;
	}

	/**
	 * Sets the Z interface IP address.
	 * @param zInterfaceIPAddress the zInterfaceIPAddress to set
	 */
	@Override
	public void setZInterfaceIPAddress(String zInterfaceIPAddress)
	{
		this.zInterfaceIPAddress = zInterfaceIPAddress;
	}


	/**
	 * Gets the characteristic values on this object.
	 * @return the characteristics
	 */
	@Override
	public Set<PipeConfigurationItemCharacteristic> getCharacteristics()
	{
		// Created on first access with no backing collection, so a new item never gets null from
		// this getter.
		if( this.characteristics == null )
		{
			this.characteristics = new InvHashSet<PipeConfigurationItemCharacteristic>(null, this, "characteristics", PipeConfigurationItem.class, PipeConfigurationItemCharacteristicDAO.class, "charOwner", false, true);
		}
		// Returned as is when wrapping is off or when the field already holds an InvHashSet, which
		// avoids wrapping one wrapper in another.
		if( !useWrapper || characteristics instanceof InvHashSet )
		{
			return this.characteristics;
		}
		else if( characteristicsWrapper == null )
		{
			// First wrap of the set in the field; later calls reuse this wrapper instead of
			// building a new one.
			characteristicsWrapper = new InvHashSet<PipeConfigurationItemCharacteristic>(this.characteristics, this, "characteristics", PipeConfigurationItem.class, PipeConfigurationItemCharacteristicDAO.class, "charOwner", false, true);
		}
		else if( this.characteristics != characteristicsWrapper.getProxy() )
		{
			// The field now holds a different set object than the wrapper proxies, so the wrapper
			// is re-pointed at the current set rather than rebuilt.
			characteristicsWrapper.setProxy(this.characteristics);
		}
		return characteristicsWrapper;
	}

	/**
	 * Sets the characteristic values on this object.
	 * @param characteristics the characteristics to set
	 */
	@Override
	public void setCharacteristics(Set<PipeConfigurationItemCharacteristic> characteristics)
	{
		// Reads through getCharacteristics so that the set being cleared obeys the same lazy
		// creation and wrapping rules as the getter.
		Set<PipeConfigurationItemCharacteristic> current = getCharacteristics();
		// Passing in the very set returned by getCharacteristics is a no-op; clearing first would
		// otherwise empty the argument before it is read.
		if( current != characteristics )
		{
			if( current != null)
			{
				current.clear();
			}
			if (characteristics != null)
			{
				// Iterates over a copy, so the loop is not affected if setCharOwner changes the
				// argument's contents. The argument set is never stored; joining this item is left
				// to each element's setCharOwner call.
				for( PipeConfigurationItemCharacteristic element : new ArrayList<PipeConfigurationItemCharacteristic>(characteristics) )
				{
					((PipeConfigurationItemCharacteristicDAO)element).setCharOwner( this );
				}
			}
		}
	}

	/**
	 * @return the configuration
	 */
	@Override
	public PipeConfigurationVersion getConfiguration()
	{
		return this.configuration;
	}

	/**
	 * Sets the PipeConfiguration object associated with this object.
	 * @param configurationx the configuration to set
	 */
	@Override
	public void setConfiguration(PipeConfigurationVersion configurationx)
	{
		setConfiguration(configurationx, true);
	} 
	/**
	 * With updateCollection true, the version's configItems collection is kept in step with this
	 * field; with false, only this field changes and neither collection is touched.
	 */
	public void setConfiguration(PipeConfigurationVersion configurationx, boolean updateCollection)
	{
		// A PipeConfigurationVersion that is not a PipeConfigurationVersionDAO makes this cast
		// throw ClassCastException.
		PipeConfigurationVersionDAO configuration = (PipeConfigurationVersionDAO)configurationx;
		// Example: an item that already points at version V but is missing from V's configItems
		// falls to the final branch and is re-added; when both the pointer and the membership
		// already match, nothing happens.
		if( configuration != this.configuration )
		{
			// Leaves a deleted old version, or one with no collection, alone; otherwise this item
			// is removed from the old version before the field moves.
			if (updateCollection && this.configuration != null && !this.configuration.isDeleted() && this.configuration.getConfigItems() != null)
			{
				this.configuration.getConfigItems().remove( this );
			}
			this.configuration = configuration;
			// The new version's collection gains this item only when that version is non-null, not
			// deleted and has a collection.
			if (updateCollection && configuration != null && !configuration.isDeleted() && configuration.getConfigItems() != null)
			{
				configuration.getConfigItems().add( this );
			}
		}
		else if (configuration != null && updateCollection && this.configuration.getConfigItems() != null && !this.configuration.getConfigItems().contains( this ))
			this.configuration.getConfigItems().add( this );
	}


	/**
	 * @return the configSpec
	 */
	@Override
	public InventoryConfigurationSpec getConfigSpec() 
	{
		return this.configSpec;
	}

	/**
	 * Sets the configuration specification.
	 */
	@Override
	public void setConfigSpec(InventoryConfigurationSpec configSpecx)
	{
		final InventoryConfigurationSpecDAO configSpec = (InventoryConfigurationSpecDAO)configSpecx;
		// A spec is persisted before being linked only inside an active transaction, and only when
		// this item is persistent and the spec is transient and not deleted. Outside a transaction
		// the reference is stored as is, and null just clears the link.
		if(isTransactionActive())
		{
			if (configSpec != null && !configSpec.isDeleted())
			{
				if (isPersistent() && configSpec.isTransient() )
				{
					getPersistenceManager().persist(configSpec);
				}
			}
		}
		this.configSpec = configSpec;
	}



	/**
	 * @return the parentConfigItem
	 */
	@Override
	public PipeConfigurationItem getParentConfigItem()
	{
		return this.parentConfigItem;
	}


	/**
	 * Sets the parent configured item for this object.
	 * @param parentConfigItemx the parentConfigItem to set
	 */
	@Override
	public void setParentConfigItem(PipeConfigurationItem parentConfigItemx)
	{
		setParentConfigItem(parentConfigItemx, true);
	}

	/**
	 * Same contract as setConfiguration: true keeps the parent's child list in step, false changes
	 * only this field.
	 */
	public void setParentConfigItem(PipeConfigurationItem parentConfigItemx, boolean updateCollection)
	{
		PipeConfigurationItemDAO parentConfigItem = (PipeConfigurationItemDAO)parentConfigItemx;
		// Example: moving item C from parent P1 to P2 removes C from P1's childConfigItems, sets
		// the field to P2, then appends C to the end of P2's list.
		if( parentConfigItem != this.parentConfigItem )
		{
			// A deleted old parent keeps its list as it is; otherwise this item is taken out of it
			// before the field changes.
			if (updateCollection && this.parentConfigItem != null && !this.parentConfigItem.isDeleted() && this.parentConfigItem.getChildConfigItems() != null)
			{
				this.parentConfigItem.getChildConfigItems().remove( this );
			}
			this.parentConfigItem = parentConfigItem;
			if (updateCollection && parentConfigItem != null && !parentConfigItem.isDeleted() && parentConfigItem.getChildConfigItems() != null)
			{
				parentConfigItem.getChildConfigItems().add( this );
			}
		}
		else if (parentConfigItem != null && updateCollection && this.parentConfigItem.getChildConfigItems() != null && !this.parentConfigItem.getChildConfigItems().contains( this ))
			this.parentConfigItem.getChildConfigItems().add( this );
	}


	/**
	 * @return the childConfigItems
	 */
	@Override
	public List<PipeConfigurationItem> getChildConfigItems()
	{
		if( this.childConfigItems == null )
		{
			// Created with the CHILDCONFIGITEMS_ORDER column name from the OrderColumn mapping and
			// with parentConfigItem as the back-reference field name, then wrapped or returned by
			// the same rules as getCharacteristics.
			this.childConfigItems = new InvArrayList<PipeConfigurationItem>(null, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems", PipeConfigurationItem.class, PipeConfigurationItemDAO.class, "parentConfigItem", false, true);
		}
		if( !useWrapper || childConfigItems instanceof InvArrayList )
		{
			return this.childConfigItems;
		}
		else if (childConfigItemsWrapper == null)
		{
			childConfigItemsWrapper = new InvArrayList<PipeConfigurationItem>(this.childConfigItems, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems", PipeConfigurationItem.class, PipeConfigurationItemDAO.class , "parentConfigItem", false, true);
		}
		else if (this.childConfigItems != childConfigItemsWrapper.getProxy())
		{
			childConfigItemsWrapper.setProxy(this.childConfigItems);
		}
		return childConfigItemsWrapper;
	}

	/**
	 * Sets the child configured items of this object.
	 * @param childConfigItems the childConfigItems to set
	 */
	@Override
	public void setChildConfigItems(List<PipeConfigurationItem> childConfigItems)
	{
		List<PipeConfigurationItem> current = getChildConfigItems();
		// Passing the list returned by getChildConfigItems is a no-op, for the same reason as in
		// setCharacteristics.
		if( current != childConfigItems )
		{
			if( current != null )
			{
				current.clear();
			}
			if (childConfigItems != null)
			{
				// Example: setting [B, A] on P clears P's list, then B and A each call
				// setParentConfigItem(P) and are appended, so the list ends as [B, A]. A child
				// whose parent was already P is re-added by the not-contained branch, because the
				// list was just cleared.
				for( PipeConfigurationItem element : new ArrayList<PipeConfigurationItem>(childConfigItems) )
				{
					((PipeConfigurationItemDAO)element).setParentConfigItem( this );
				}
			}
		}
	}


	
	/**
	 * @return the depChildConfigItem
	 */
	@Override
	public PipeConfigurationItem getDepChildConfigItem()
	{
		return this.depChildConfigItem;
	}
	/**
	 * Assigns the field only, with no call to the other item; the paired setters use it to drop an
	 * old link without starting a chain of calls.
	 */
	public void setDepChildConfigItemOnly(PipeConfigurationItem depChildConfigItem)
	{
		this.depChildConfigItem = (PipeConfigurationItemDAO)depChildConfigItem;
	}

	/**
	 * Sets the dependent child configured item.
	 * @param depChildConfigItemx the depChildConfigItem to set
	 */
	@Override
	public void setDepChildConfigItem(PipeConfigurationItem depChildConfigItemx)
	{
		final PipeConfigurationItemDAO depChildConfigItem = (PipeConfigurationItemDAO)depChildConfigItemx;
		PipeConfigurationItem existingObj = this.getDepChildConfigItem();
		// The comparison is by reference, and when the requested item is already linked nothing
		// happens; that is what ends the mutual calls between this setter and
		// setDepParentConfigItem.
		if (depChildConfigItem != existingObj)
		{
			// The field is cleared before the old partner is touched, so a reentrant call during
			// the steps below sees no current child.
			this.depChildConfigItem = null;
			if (existingObj != null && !existingObj.isDeleted())
				((PipeConfigurationItemDAO)existingObj).setDepParentConfigItemOnly(null);
			// A new partner that is still transient is persisted under the same transaction rule
			// as setConfigSpec.
			if (isTransactionActive())
			{
				if (depChildConfigItem != null && !depChildConfigItem.isDeleted())
				{
					if (isPersistent() && depChildConfigItem.isTransient())
					{
						getPersistenceManager().persist(depChildConfigItem);
					}
				}
			}
			this.depChildConfigItem = depChildConfigItem;
			// Example: A.setDepChildConfigItem(B) sets A's field to B and calls
			// B.setDepParentConfigItem(A). B drops its old parent, points at A and calls
			// A.setDepChildConfigItem(B), which finds B already set and returns. Passing null only
			// clears the old child's back-pointer.
			if (depChildConfigItem != null && !depChildConfigItem.isDeleted())
				depChildConfigItem.setDepParentConfigItem(this);
		}
	}


	/**
	 * @return the depParentConfigItem
	 */
	@Override
	public PipeConfigurationItem getDepParentConfigItem()
	{
		return this.depParentConfigItem;
	}
	public void setDepParentConfigItemOnly(PipeConfigurationItem depParentConfigItem)
	{
		this.depParentConfigItem = (PipeConfigurationItemDAO)depParentConfigItem;
	}

	/**
	 * Sets the dependent parent configured item.
	 * @param depParentConfigItemx the depParentConfigItem to set
	 */
	@Override
	public void setDepParentConfigItem(PipeConfigurationItem depParentConfigItemx) 
	{
		final PipeConfigurationItemDAO depParentConfigItem = (PipeConfigurationItemDAO)depParentConfigItemx;
		PipeConfigurationItem existingObj = this.getDepParentConfigItem();
		// Mirror of setDepChildConfigItem with the roles swapped; a deleted new parent is linked
		// from this side but is not asked to point back.
		if (depParentConfigItem != existingObj)
		{
			this.depParentConfigItem = null;
			if (existingObj != null && !existingObj.isDeleted())
				((PipeConfigurationItemDAO)existingObj).setDepChildConfigItemOnly(null);
			if (isTransactionActive())
			{
				if (depParentConfigItem != null && !depParentConfigItem.isDeleted())
				{
					if (isPersistent() && depParentConfigItem.isTransient())
					{
						getPersistenceManager().persist(depParentConfigItem);
					}
				}
			}
			this.depParentConfigItem = depParentConfigItem;
			if (depParentConfigItem != null && !depParentConfigItem.isDeleted())
				depParentConfigItem.setDepChildConfigItem(this);
		}
	}



	/**
	 * @return the aGeographicLocation
	 */
	@Override
	public GeographicLocation getAGeographicLocation() 
	{
		return this.aGeographicLocation;
	}

	/**
	 * Sets the A geographic location.
	 * @param aGeographicLocationx the aGeographicLocation to set
	 */
	@Override
	public void setAGeographicLocation(GeographicLocation aGeographicLocationx)
	{
		final GeographicLocationDAO aGeographicLocation = (GeographicLocationDAO)aGeographicLocationx;
		// These end-point links are one-directional, so no collection on the target is updated;
		// only a transient target is persisted, under the setConfigSpec rule. The aLocationDisplay
		// string is not changed here.
		if(isTransactionActive())
		{
			if (aGeographicLocation != null && !aGeographicLocation.isDeleted())
			{
				if (isPersistent() && aGeographicLocation.isTransient() )
				{
					getPersistenceManager().persist(aGeographicLocation);
				}
			}
		}
		this.aGeographicLocation = aGeographicLocation;
	}

	
	/**
	 * @return the aNetworkEntityCode
	 */
	@Override
	public NetworkEntityCode getANetworkEntityCode()
	{
		return this.aNetworkEntityCode;
	}

	/**
	 * Sets the A network entity.
	 * @param aNetworkEntityCodex the aNetworkEntityCode to set
	 */
	@Override
	public void setANetworkEntityCode(NetworkEntityCode aNetworkEntityCodex)
	{
		final NetworkEntityCodeDAO aNetworkEntityCode = (NetworkEntityCodeDAO)aNetworkEntityCodex;
		// Same persist-then-link rule; no display string is updated alongside the entity code.
		if(isTransactionActive())
		{
			if (aNetworkEntityCode != null && !aNetworkEntityCode.isDeleted())
			{
				if (isPersistent() && aNetworkEntityCode.isTransient() )
				{
					getPersistenceManager().persist(aNetworkEntityCode);
				}
			}
		}
		this.aNetworkEntityCode = aNetworkEntityCode;
	}


	/**
	 * @return the aLogicalDevice
	 */
	@Override
	public LogicalDevice getALogicalDevice()
	{
		return this.aLogicalDevice;
	}

	/**
	 * Sets the A logical device.
	 * @param aLogicalDevicex the aLogicalDevice to set
	 */
	@Override
	public void setALogicalDevice(LogicalDevice aLogicalDevicex) 
	{
		final LogicalDeviceBaseDAO aLogicalDevice = (LogicalDeviceBaseDAO)aLogicalDevicex;
		// Same persist-then-link rule; aDeviceDisplay is not changed when the device changes.
		if(isTransactionActive())
		{
			if (aLogicalDevice != null && !aLogicalDevice.isDeleted())
			{
				if (isPersistent() && aLogicalDevice.isTransient() )
				{
					getPersistenceManager().persist(aLogicalDevice);
				}
			}
		}
		this.aLogicalDevice = aLogicalDevice;
	}

	/**
	 * @return the aDeviceInterface
	 */
	@Override
	public DeviceInterface getADeviceInterface() 
	{
		return this.aDeviceInterface;
	}

	/**
	 * Sets the A-device interface object.
	 * @param aDeviceInterfacex the aDeviceInterface to set
	 */
	@Override
	public void setADeviceInterface(DeviceInterface aDeviceInterfacex) 
	{
		final DeviceInterfaceBaseDAO aDeviceInterface = (DeviceInterfaceBaseDAO)aDeviceInterfacex;
		// Same persist-then-link rule; the interface link and aInterfaceIPAddress are set
		// independently.
		if(isTransactionActive())
		{
			if (aDeviceInterface != null && !aDeviceInterface.isDeleted())
			{
				if (isPersistent() && aDeviceInterface.isTransient() )
				{
					getPersistenceManager().persist(aDeviceInterface);
				}
			}
		}
		this.aDeviceInterface = aDeviceInterface;
	}


	/**
	 * @return the designSegmentPipe
	 */
	@Override
	public Pipe getDesignSegmentPipe() 
	{
		return this.designSegmentPipe;
	}

	/**
	 * Sets the pipe to which this object is associated.
	 * @param designSegmentPipex the designSegmentPipe to set
	 */
	@Override
	public void setDesignSegmentPipe(Pipe designSegmentPipex) 
	{
		final PipeBaseDAO designSegmentPipe = (PipeBaseDAO)designSegmentPipex;
		// Same persist-then-link rule; designSegmentDisplay must be set separately if it should
		// follow the pipe.
		if(isTransactionActive())
		{
			if (designSegmentPipe != null && !designSegmentPipe.isDeleted())
			{
				if (isPersistent() && designSegmentPipe.isTransient() )
				{
					getPersistenceManager().persist(designSegmentPipe);
				}
			}
		}
		this.designSegmentPipe = designSegmentPipe;
	}

	/**
	 * @return the network
	 */
	@Override
	public Network getNetwork() 
	{
		return this.network;
	}


	/**
	 * Sets the Network object.
	 * @param networkx the network to set
	 */
	@Override
	public void setNetwork(Network networkx) 
	{
		final NetworkBaseDAO network = (NetworkBaseDAO)networkx;
		// Same persist-then-link rule; networkDisplay is not updated here.
		if(isTransactionActive())
		{
			if (network != null && !network.isDeleted())
			{
				if (isPersistent() && network.isTransient() )
				{
					getPersistenceManager().persist(network);
				}
			}
		}
		this.network = network;
	}

	/**
	 * @return the zGeographicLocation
	 */
	@Override
	public GeographicLocation getZGeographicLocation() 
	{
		return this.zGeographicLocation;
	}

	/**
	 * Sets the Z geographic location.
	 * @param zGeographicLocationx the zGeographicLocation to set
	 */
	@Override
	public void setZGeographicLocation(GeographicLocation zGeographicLocationx) 
	{
		final GeographicLocationDAO zGeographicLocation = (GeographicLocationDAO)zGeographicLocationx;
		// Z-end counterpart of setAGeographicLocation, with the same rule and without touching
		// zLocationDisplay.
		if(isTransactionActive())
		{
			if (zGeographicLocation != null && !zGeographicLocation.isDeleted())
			{
				if (isPersistent() && zGeographicLocation.isTransient() )
				{
					getPersistenceManager().persist(zGeographicLocation);
				}
			}
		}
		this.zGeographicLocation = zGeographicLocation;
	}

	/**
	 * @return the zNetworkEntityCode
	 */
	@Override
	public NetworkEntityCode getZNetworkEntityCode()
	{
		return this.zNetworkEntityCode;
	}

	/**
	 * Sets the Z-end network entity.
	 * @param zNetworkEntityCodex the zNetworkEntityCode to set
	 */
	@Override
	public void setZNetworkEntityCode(NetworkEntityCode zNetworkEntityCodex) 
	{
		final NetworkEntityCodeDAO zNetworkEntityCode = (NetworkEntityCodeDAO)zNetworkEntityCodex;
		if(isTransactionActive())
		{
			if (zNetworkEntityCode != null && !zNetworkEntityCode.isDeleted())
			{
				if (isPersistent() && zNetworkEntityCode.isTransient() )
				{
					getPersistenceManager().persist(zNetworkEntityCode);
				}
			}
		}
		this.zNetworkEntityCode = zNetworkEntityCode;
	}

	/**
	 * @return the zLogicalDevice
	 */
	@Override
	public LogicalDevice getZLogicalDevice() 
	{
		return this.zLogicalDevice;
	}

	/**
	 * Sets the Z logical device.
	 * @param zLogicalDevicex the zLogicalDevice to set
	 */
	@Override
	public void setZLogicalDevice(LogicalDevice zLogicalDevicex)
	{
		final LogicalDeviceBaseDAO zLogicalDevice = (LogicalDeviceBaseDAO)zLogicalDevicex;
		// Z-end counterpart of setALogicalDevice; zDeviceDisplay is left as it is.
		if(isTransactionActive())
		{
			if (zLogicalDevice != null && !zLogicalDevice.isDeleted())
			{
				if (isPersistent() && zLogicalDevice.isTransient() )
				{
					getPersistenceManager().persist(zLogicalDevice);
				}
			}
		}
		this.zLogicalDevice = zLogicalDevice;
	}

	/**
	 * @return the zDeviceInterface
	 */
	@Override
	public DeviceInterface getZDeviceInterface() 
	{
		return this.zDeviceInterface;
	}

	/**
	 * Sets the Z-device interface.
	 * @param zDeviceInterfacex the zDeviceInterface to set
	 */
	@Override
	public void setZDeviceInterface(DeviceInterface zDeviceInterfacex) 
	{
		final DeviceInterfaceBaseDAO zDeviceInterface = (DeviceInterfaceBaseDAO)zDeviceInterfacex;
		if(isTransactionActive())
		{
			if (zDeviceInterface != null && !zDeviceInterface.isDeleted())
			{
				if (isPersistent() && zDeviceInterface.isTransient() )
				{
					getPersistenceManager().persist(zDeviceInterface);
				}
			}
		}
		this.zDeviceInterface = zDeviceInterface;
	}


	/**
	 * @return the flowIdentifiers
	 */
	@Override
	public List<FlowIdentifier> getFlowIdentifiers()
	{
		if( this.flowIdentifiers == null )
		{
			// Flow identifiers are one-directional, so no back-reference field name is given when
			// the list is created.
			this.flowIdentifiers = new InvArrayList<FlowIdentifier>(null, this, "flowidentifiers_order", "flowIdentifiers", PipeConfigurationItem.class, FlowIdentifierDAO.class, null, false, false);
		}
		if( !useWrapper || flowIdentifiers instanceof InvArrayList )
		{
			return this.flowIdentifiers;
		}
		else if (flowIdentifiersWrapper == null)
		{
			flowIdentifiersWrapper = new InvArrayList<FlowIdentifier>(this.flowIdentifiers, this, "flowidentifiers_order", "flowIdentifiers", PipeConfigurationItem.class, FlowIdentifierDAO.class , null, false, false);
		}
		else if (this.flowIdentifiers != flowIdentifiersWrapper.getProxy())
		{
			flowIdentifiersWrapper.setProxy(this.flowIdentifiers);
		}
		return flowIdentifiersWrapper;
	}

	/**
	 * Sets the flow identifiers to which this object is associated.
	 * @param flowIdentifiers the flowIdentifiers to set
	 */
	@Override
	public void setFlowIdentifiers(List<FlowIdentifier> flowIdentifiers)
	{
		// Replaces the list field directly: new flow identifiers are not persisted here, and the
		// argument must be null or an ArrayList, otherwise the cast throws ClassCastException.
		// After null, the next getFlowIdentifiers call creates a fresh empty list.
		this.flowIdentifiers = (ArrayList<FlowIdentifier>)flowIdentifiers;
	}





	
	@Override
	public void postLoad() 
	{
		// A row loaded without an entityClass gets this class's name before the superclass
		// post-load logic runs.
		if(getEntityClass() == null)
			setEntityClass("PipeConfigurationItemDAO");
		super.postLoad();
	}

	
	@Override
	public void preRemove()
	{
		super.preRemove();
		// Each setter called with null runs its full unlinking logic, after the superclass
		// pre-remove step. This item leaves its version's and parent's collections, its dependent
		// partners lose their back-pointers, and the one-directional links are dropped.
		setConfiguration((PipeConfigurationVersion)null);
		setConfigSpec((InventoryConfigurationSpec)null);
		setParentConfigItem((PipeConfigurationItem)null);
		setDepChildConfigItem((PipeConfigurationItem)null);
		setDepParentConfigItem((PipeConfigurationItem)null);
		setAGeographicLocation((GeographicLocation)null);
		setANetworkEntityCode((NetworkEntityCode)null);
		setALogicalDevice((LogicalDevice)null);
		setADeviceInterface((DeviceInterface)null);
		setDesignSegmentPipe((Pipe)null);
		setNetwork((Network)null);
		setZGeographicLocation((GeographicLocation)null);
		setZNetworkEntityCode((NetworkEntityCode)null);
		setZLogicalDevice((LogicalDevice)null);
		setZDeviceInterface((DeviceInterface)null);
		// Passing null drops the list reference itself instead of clearing the list's contents.
		setFlowIdentifiers((List<FlowIdentifier>)null);
		// The handler runs last, after every link is cleared; prePersist(event) passes 1 and
		// preUpdate(event) passes 2 for the other events.
		InventoryJPAEventHandler.handleEvent(this, "3");
	}
	

	
	@Override
	public void prePersist()
	{
		super.prePersist();
	}

	
	
	@Override
	public void preUpdate()
	{
		super.preUpdate();
	}

	
	@Override
	protected void populateAttributes()
	{
		super.populateAttributes();
	}

	@Override
	public void prePersist(DescriptorEvent event) 
	{
		super.prePersist(event);
		// The handler runs only after the superclass prePersist(event) has finished.
		InventoryJPAEventHandler.handleEvent(this, "1");
	}


	@Override
	public void aboutToInsert(DescriptorEvent event) 
	{
		if(getEntityClass() == null)
			setEntityClass("PipeConfigurationItemDAO");
		super.aboutToInsert(event);
		// Assigned again after the superclass call, so the inserted row carries this class name
		// whatever the superclass did to the field.
		this.entityClass = "PipeConfigurationItemDAO";
	}


	@Override
	public void postInsert(DescriptorEvent event) 
	{
		super.postInsert(event);
	}


	@Override
	public void preUpdate(DescriptorEvent event) 
	{
		super.preUpdate(event);
		// The handler runs after the superclass preUpdate(event).
		InventoryJPAEventHandler.handleEvent(this, "2");
	}


	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}


	@Override
	public void postUpdate(DescriptorEvent event) 
	{
		super.postUpdate(event);
	}


	@Override
	public void preDelete(DescriptorEvent event) 
	{
		super.preDelete(event);
	}


	@Override
	public void postDelete(DescriptorEvent event) 
	{
		super.postDelete(event);
	}


	@Override
	public void postMerge(DescriptorEvent event)
	{
		super.postMerge(event);
	}


	@Override
	public void postBuild(DescriptorEvent event) 
	{
		super.postBuild(event);
	}

	@Override
	public void postRefresh(DescriptorEvent event) 
	{
		super.postRefresh(event);
	}

	
	/** One-time flag to detect infinite recursion in toString. */
	@Transient
	private boolean inToString = false;
	@Override
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString( )
	{
		// The first entry prints the full form; a reentrant call on the same object while the full
		// form is being built gets the short form instead.
		if( !this.inToString )
		{
			this.inToString = true;
			// Five letters, T or F, in the order of the !PTDND! label: persistent, transactional,
			// detached, new, deleted. Example: a new persistent item outside any transaction that
			// is neither detached nor deleted prints !PTDND!=TFFTF.
			final char p = isPersistent() ? 'T' : 'F';
			final char t = isTransactional() ? 'T' : 'F';
			final char d = isDetached() ? 'T' : 'F';
			final char n = isNew() ? 'T' : 'F';
			final char dd = isDeleted() ? 'T' : 'F';
			StringBuilder buf = new StringBuilder( );
			buf.append( "[" );
			buf.append( " " );
			buf.append(this.getClass().getSimpleName());
			buf.append( " oid=" );
			buf.append( getOid() );
			buf.append( " !PTDND!=" );
			buf.append( p );
			buf.append( t );
			buf.append( d );
			buf.append( n );
			buf.append( dd );
			// A deleted item stops here, with no entityVersion or field values, and the flag is
			// reset before returning.
			if( isDeleted() )
			{
				buf.append( " DELETED ]" );
				this.inToString = false;
				return buf.toString();
			}
			buf.append( " entityVersion=" );
			buf.append( getEntityVersion() );
			
			getToString(buf);
			
			
			
			buf.append( " ]" );
			this.inToString = false;
			return buf.toString();
		}
		else
		{
			// Short form: class name and oid only.
			this.inToString = false;
			final StringBuilder buf = new StringBuilder( );
			buf.append( "[ " );
			buf.append( this.getClass().getSimpleName() );
			buf.append( " oid=" );
			buf.append( getOid() );
			buf.append( " ]" );
			return buf.toString();
		}
	}

	
	@Override
	protected String getToString(StringBuilder buf)
	{
		// Superclass fields come first. toString ignores the returned string and reads the shared
		// builder instead.
		super.getToString(buf);
		buf.append( " name=" );
		buf.append( getName() );
		buf.append( " value=" );
		buf.append( getValue() );
		buf.append( " configItemId=" );
		buf.append( getConfigItemId() );
		buf.append( " label=" );
		buf.append( getLabel() );
		buf.append( " configType=" );
		buf.append( getConfigType() );
		buf.append( " configAction=" );
		buf.append( getConfigAction() );
		buf.append( " aLocationDisplay=" );
		buf.append( getALocationDisplay() );
		buf.append( " aDeviceDisplay=" );
		buf.append( getADeviceDisplay() );
		buf.append( " aTerminationDisplay=" );
		buf.append( getATerminationDisplay() );
		buf.append( " designSegmentDisplay=" );
		buf.append( getDesignSegmentDisplay() );
		buf.append( " networkDisplay=" );
		buf.append( getNetworkDisplay() );
		buf.append( " zLocationDisplay=" );
		buf.append( getZLocationDisplay() );
		buf.append( " zDeviceDisplay=" );
		buf.append( getZDeviceDisplay() );
		buf.append( " zTerminationDisplay=" );
		buf.append( getZTerminationDisplay() );
		buf.append( " aInterfaceIPAddress=" );
		buf.append( getAInterfaceIPAddress() );
		buf.append( " zInterfaceIPAddress=" );
		buf.append( getZInterfaceIPAddress() );
		
		return buf.toString();
	}

	@Override
	public Specification getSpecification() 
	{
		// The configuration spec serves as this item's specification, so the result is null when
		// no spec is linked.
		return this.getConfigSpec();
	}


	@Override
	public void setConfiguration(InventoryConfigurationVersion configuration) 
	{
		// Clears the old version first, which also removes this item from that version's
		// collection. Only a PipeConfigurationVersion is linked afterwards, so any other version
		// type leaves the item with no configuration.
		this.setConfiguration((PipeConfigurationVersion)null);
		if (configuration instanceof PipeConfigurationVersion)
			this.setConfiguration((PipeConfigurationVersion)configuration);
	}


	@Override
	public Persistent getAssignment()
	{
		// Without a spec there is no option type to check, so the to-entity is returned as is;
		// with a spec it is returned only when the spec's option type is ASSIGNMENT.
		if(configSpec != null)
		{
			if(!oracle.communications.inventory.api.entity.ConfigItemOptionType.ASSIGNMENT.equals(this.getConfigItemOptionType()))
				return null;
		}
		return super.getToEntity();
	}

	
	@Override
	public void setAssignment(Persistent obj) throws IllegalAccessException 
	{
		// Same rule as getAssignment, but a spec whose option type is not ASSIGNMENT throws
		// IllegalAccessException instead of returning.
		if(configSpec != null)
		{
			if(!oracle.communications.inventory.api.entity.ConfigItemOptionType.ASSIGNMENT.equals(this.getConfigItemOptionType()))
				throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Assignment");
		}
		super.setToEntity(obj);
	}

	
	@Override
	public Persistent getReference()
	{
		// Unlike getAssignment, a missing spec gets no exemption: getConfigItemOptionType then
		// returns null, REFERENCE.equals(null) is false, and null comes back.
		if(!oracle.communications.inventory.api.entity.ConfigItemOptionType.REFERENCE.equals(this.getConfigItemOptionType()))			
			return null;
		return super.getToEntity();
	}

	
	@Override
	public void setReference(Persistent obj) throws IllegalAccessException
	{
		// This means setReference throws on an item with no spec, while setAssignment accepts one.
		if(!oracle.communications.inventory.api.entity.ConfigItemOptionType.REFERENCE.equals(this.getConfigItemOptionType()))
			throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Reference");
		super.setToEntity(obj);
	}

	/**
	 * Assignment and reference share the same to-entity storage inherited from the superclass;
	 * this check and the class and ref accessors below apply no option-type test.
	 */
	@Override
	public boolean assignmentReferences(Persistent obj) 
	{
		return super.toEntityReferences(obj);
	}

	
	@Override
	public String getAssignmentClass()
	{
		return super.getToEntityClass();
	}

	
	@Override
	public void setAssignmentClass(String assignmentClass)
	{
		super.setToEntityClass(assignmentClass);
	}

	@Override
	public long getAssignmentRef() 
	{
		return super.getToEntityRef();
	}

	@Override
	public void setAssignmentRef(long assignmentRef) 
	{
		super.setToEntityRef(assignmentRef);
	}

	@Override
	public void setParentConfigItem(InventoryConfigurationItem parentConfigItem)
	{
		// A configuration item of another kind makes the cast throw ClassCastException.
		setParentConfigItem((PipeConfigurationItem)parentConfigItem);
	}

	@Override
	public void setEntityCharacteristics(Set<? extends CharValue> characteristics)
	{
		// The argument must not be null, since it is iterated directly, and each element must be a
		// PipeConfigurationItemCharacteristic. The collected set then goes through
		// setCharacteristics, which sets charOwner on each element.
		Set<PipeConfigurationItemCharacteristic> entityci_char = new HashSet<PipeConfigurationItemCharacteristic>();
		for (CharValue cv : characteristics)
		{
			entityci_char.add((PipeConfigurationItemCharacteristic)cv);
		}
		
		setCharacteristics(entityci_char);
	}
	
	@Override
	public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem) 
	{
		setDepChildConfigItem((PipeConfigurationItem)depChildConfigItem);
	}

	@Override
	public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem)
	{
		setDepParentConfigItem((PipeConfigurationItem)depParentConfigItem);
	}

	@Override
	public Map<ConsumableResource, AssignmentState> getAssignmentsMap()
	{
		// Computed by ConfigurationUtils on every call; nothing is cached on this item.
		return ConfigurationUtils.getAssignmentsMap(this);
	}

	@Override
	public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap()
	{
		return ConfigurationUtils.getReferencesMap(this);
	}
	
	@Override
	public ConfigItemOptionType getConfigItemOptionType() 
	{
		// Null when no spec is linked, which is the case the assignment and reference accessors
		// above branch on.
		if(configSpec == null)
			return null;
		return this.configSpec.getItemOptionType();
	}
	
	@Override
	public PipeConfigurationItemCharacteristic makeCharacteristicInstance()
	{
		// The concrete class comes from the type registry, so the returned object is whatever
		// implementation is registered for the interface. Reflective access or instantiation
		// failures become IllegalArgumentException carrying the cause's message.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(PipeConfigurationItemCharacteristic.class);
		try
		{
			return (PipeConfigurationItemCharacteristic)concrete.newInstance();
		}
		catch (IllegalAccessException iae)
		{
			throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PipeConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
		}
		catch (InstantiationException ie)
		{
			throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PipeConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
		}
	}
	
	@Override
	public Map<String, PipeConfigurationItemCharacteristic> getCharacteristicMap()
	{
		// Built once from the set returned by getCharacteristics and reused until
		// resetCharacteristicMap sets the cache back to null.
		if (characteristicMap != null)
			return characteristicMap;
		Set<PipeConfigurationItemCharacteristic> set = getCharacteristics();
		characteristicMap = new PomsCharacteristicMap(PipeConfigurationItemCharacteristic.class, set);
		return characteristicMap;
	}
	
	@Override
	public void resetCharacteristicMap() 
	{
		// The next getCharacteristicMap call rebuilds the map from the current characteristics.
		characteristicMap= null;
	}
}
