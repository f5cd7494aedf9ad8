package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.Place;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is the base interface for many place types such as Geographic Address/Location/Site
 *
 */
public interface GeographicPlace extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, TopologyObject, 
										RoleEnabled<PlaceRole>, Configurable, CharacteristicExtensible<PlaceCharacteristic>, NetworkNodeEnabled, Place, Cloneable {

	/**
	 * Database columns for the entity GeographicPlace
	 */
	static final EntityField _id = new EntityField(GeographicPlace.class, "id");
	/**
	 * GeographicLocation, GeographicSite and GeographicAddressRange inherit these constants. They
	 * therefore stay bound to GeographicPlace.class rather than to the subtype.
	 */
	static final EntityField _name = new EntityField(GeographicPlace.class, "name");
	/**
	 * A String property shared by every place subtype through getDescription and setDescription.
	 */
	static final EntityField _description = new EntityField(GeographicPlace.class, "description");
	/**
	 * Property name for getFormattedIdentifier, kept separate from id and name.
	 */
	static final EntityField _formattedIdentifier = new EntityField(GeographicPlace.class, "formattedIdentifier");
	/**
	 * latitude is stored as a String, not a number. Any numeric range check or comparison is left
	 * to callers.
	 */
	static final EntityField _latitude = new EntityField(GeographicPlace.class, "latitude");
	/**
	 * longitude is also a String, with the same rule as latitude.
	 */
	static final EntityField _longitude = new EntityField(GeographicPlace.class, "longitude");
	/**
	 * vertical is a String property read through getVertical.
	 */
	static final EntityField _vertical = new EntityField(GeographicPlace.class, "vertical");
	/**
	 * horizontal is a String property read through getHorizontal.
	 */
	static final EntityField _horizontal = new EntityField(GeographicPlace.class, "horizontal");
	/**
	 * partition, owner and permissions are the String fields behind the access-control accessors
	 * below.
	 */
	static final EntityField _partition = new EntityField(GeographicPlace.class, "partition");
	static final EntityField _owner = new EntityField(GeographicPlace.class, "owner");
	static final EntityField _permissions = new EntityField(GeographicPlace.class, "permissions");
	/**
	 * All lower case, to match getPlaceservicerels and setPlaceservicerels. Do not camel-case it
	 * unless the accessors change too.
	 */
	static final EntityField _placeservicerels = new EntityField(GeographicPlace.class, "placeservicerels");
	/**
	 * Each *Rels constant below names a Set-valued relationship whose setter takes a whole Set.
	 */
	static final EntityField _deviceInterfaceRels = new EntityField(GeographicPlace.class, "deviceInterfaceRels");
	/**
	 * Matches getPipeRels and setPipeRels, which use Set<PlacePipeRel>.
	 */
	static final EntityField _pipeRels = new EntityField(GeographicPlace.class, "pipeRels");
	static final EntityField _customObjectRels = new EntityField(GeographicPlace.class, "customObjectRels");
	static final EntityField _customNetworkAddressRels = new EntityField(GeographicPlace.class, "customNetworkAddressRels");
	/**
	 * Matches getNetworkRels, which uses Set<PlaceNetworkRel>.
	 */
	static final EntityField _networkRels = new EntityField(GeographicPlace.class, "networkRels");
	static final EntityField _partyRels = new EntityField(GeographicPlace.class, "partyRels");
	static final EntityField _pipeTerminationPointRels = new EntityField(GeographicPlace.class, "pipeTerminationPointRels");
	/**
	 * networkNodeRels holds PlaceNetworkNodeRel, the same element type that getNetworkNodes
	 * returns.
	 */
	static final EntityField _networkNodeRels = new EntityField(GeographicPlace.class, "networkNodeRels");
	static final EntityField _placeLogicalDeviceRels = new EntityField(GeographicPlace.class, "placeLogicalDeviceRels");
	/**
	 * Spelled placeLDAcctRels to match getPlaceLDAcctRels, although the setter parameter is named
	 * placeLdAcctRels.
	 */
	static final EntityField _placeLDAcctRels = new EntityField(GeographicPlace.class, "placeLDAcctRels");
	static final EntityField _placeEquipmentRels = new EntityField(GeographicPlace.class, "placeEquipmentRels");
	static final EntityField _placePhysicalDeviceRels = new EntityField(GeographicPlace.class, "placePhysicalDeviceRels");
	static final EntityField _placeInventoryGroupRels = new EntityField(GeographicPlace.class, "placeInventoryGroupRels");
	/**
	 * specification is a PlaceSpecification. The noSpec flag, set through setNoSpec and read
	 * through getNoSpec, is a separate property.
	 */
	static final EntityField _specification = new EntityField(GeographicPlace.class, "specification");    
	/**
	 * childPlaces and parentPlaces are both Sets of PlaceRel. Subtypes' getAddresses, getLocations
	 * and getSites return lists of the same PlaceRel type.
	 */
	static final EntityField _childPlaces = new EntityField(GeographicPlace.class, "childPlaces");
	/**
	 * Matches getParentPlaces and setParentPlaces, which use Set<PlaceRel>.
	 */
	static final EntityField _parentPlaces = new EntityField(GeographicPlace.class, "parentPlaces");
	/**
	 * configurations is the only List-valued field here, so its order is kept. sortConfigurations
	 * below orders it.
	 */
	static final EntityField _configurations = new EntityField(GeographicPlace.class, "configurations");
	/**
	 * The Set typed by CharacteristicExtensible<PlaceCharacteristic>. getCharacteristicMap below
	 * gives a String-keyed view of PlaceCharacteristic values.
	 */
	static final EntityField _characteristics =new EntityField(GeographicPlace.class, "characteristics");
	/**
	 * The Set typed by RoleEnabled<PlaceRole>.
	 */
	static final EntityField _invRoles = new EntityField(GeographicPlace.class, "invRoles");
	
	/**
	 * Creates a copy of this object.
	 * @return Object
	 */
	public Object clone();
	
	/** 
	* Returns the entity type of this persistent object.
	* @return The entity when this persistent was originally serialized.
	*/
	@Override
	public Class getEntityType();
	
	/**
	* Create an identifier based on this object's entity Identifier and this object's primary
	* key. Any reference to this object can be again found in the system by performing a
	* load using this Identifier.
	*
	* @return The Identifier for this object.
	*/
	public Identifier makeIdentifier();
	
	/** 
	 * Returns the id of this object.
	 * @return String
	 */
	public String getId();
	
	/**
	 * Sets the id of this object.
	 * @param id - String
	 */
	public void setId(String id);
	
	/**
	 * Returns the name of this object.
	 * @return String
	 */
	public String getName();
	
	/**
	 * Sets the name of this object.
	 * @param name - String
	 */
	public void setName(String name);
	
	/**
	 * Returns the description of this object.
	 * @return String
	 */
	public String getDescription();
	
	/**
	 * Sets the description of this object.
	 * @param description - String
	 */
	public void setDescription(String description);
	
	/**
	 * Returns the formattedIdentifier of this object.
	 * @return String
	 */
	@Override
	public String getFormattedIdentifier();
	
	/**
	 * Sets the formattedIdentifier of this object.
	 * @param formattedIdentifier - String
	 */
	@Override
	public void setFormattedIdentifier(String formattedIdentifier);
	
	/**
	 * Returns the latitude of this object.
	 * @return String
	 */
	public String getLatitude();
	
	/**
	 * Sets the latitude of this object.
	 * @param latitude - String
	 */
	public void setLatitude(String latitude);
	
	/**
	 * Returns the longitude of this object.
	 * @return String
	 */
	public String getLongitude();
	
	/**
	 * Sets the longitude of this object.
	 * @param longitude - String
	 */
	public void setLongitude(String longitude);
	
	/**
	 * Returns the vertical of this object.
	 * @return String
	 */
	public String getVertical();
	
	/**
	 * Sets the vertical of this object.
	 * @param vertical - String
	 */
	public void setVertical(String vertical);
	
	/**
	 * Returns the horizontal of this object.
	 * @return String
	 */
	public String getHorizontal();
	
	/**
	 * Sets the horizontal of this object.
	 * @param horizontal - String
	 */
	public void setHorizontal(String horizontal);
	
	/**
	 * Returns the partition of this object.
	 * @return String
	 */
	public String getPartition();
	
	/**
	 * Sets the partition of this object.
	 * @param partition - String
	 */
	public void setPartition(String partition);
	
	/**
	 * Returns the owner of this object.
	 * @return String
	 */
	public String getOwner();
	
	/**
	 * Sets the owner of this object.
	 * @param owner - String
	 */
	public void setOwner(String owner);
	
	/**
	 * Returns the permissions of this object.
	 * @return String
	 */
	public String getPermissions();
	
	/**
	 * Sets the permissions of this object.
	 * @param permissions - String
	 */
	public void setPermissions(String permissions);
	
	/**
	 * Returns the placeservicerels of this object.
	 * @return Set<PlaceServiceRel>
	 */
	public Set<PlaceServiceRel> getPlaceservicerels();
	
	/**
	 * Sets the placeservicerels of this object.
	 * @param placeservicerels - Set<PlaceServiceRel>
	 */
	public void setPlaceservicerels(Set<PlaceServiceRel> placeservicerels);
	
	/**
	 * Returns the deviceInterfaceRels of this object.
	 * @return Set<PlaceDeviceInterfaceRel>
	 */
	public Set<PlaceDeviceInterfaceRel> getDeviceInterfaceRels();
	
	/**
	 * Sets the deviceInterfaceRels of this object.
	 * @param deviceInterfaceRels - Set<PlaceDeviceInterfaceRel>
	 */
	public void setDeviceInterfaceRels(Set<PlaceDeviceInterfaceRel> deviceInterfaceRels);
	
	/**
	 * Returns the pipeRels of this object.
	 * @return Set<PlacePipeRel>
	 */
	public Set<PlacePipeRel> getPipeRels();
	
	/**
	 * Sets the pipeRels of this object.
	 * @param pipeRels - Set<PlacePipeRel>
	 */
	public void setPipeRels(Set<PlacePipeRel> pipeRels);
	
	/**
	 * Returns the customObjectRels of this object.
	 * @return Set<PlaceCustomObjectRel>
	 */
	public Set<PlaceCustomObjectRel> getCustomObjectRels();
	
	/**
	 * Sets the customObjectRels of this object.
	 * @param customObjectRels - Set<PlaceCustomObjectRel>
	 */
	public void setCustomObjectRels(Set<PlaceCustomObjectRel> customObjectRels);
	
	/**
	 * Returns the customNetworkAddressRels of this object.
	 * @return Set<PlaceCustomNetworkAddressRel>
	 */
	public Set<PlaceCustomNetworkAddressRel> getCustomNetworkAddressRels();
	
	/**
	 * Sets the customNetworkAddressRels of this object.
	 * @param customNetworkAddressRels - Set<PlaceCustomNetworkAddressRel>
	 */
	public void setCustomNetworkAddressRels(Set<PlaceCustomNetworkAddressRel> customNetworkAddressRels);
	
	/**
	 * Returns the networkRels of this object.
	 * @return Set<PlaceNetworkRel>
	 */
	public Set<PlaceNetworkRel> getNetworkRels();
	
	/**
	 * Sets the networkRels of this object.
	 * @param networkRels - Set<PlaceNetworkRel>
	 */
	public void setNetworkRels(Set<PlaceNetworkRel> networkRels);
	
	/**
	 * Returns the partyRels of this object.
	 * @return Set<PlacePartyRel>
	 */
	public Set<PlacePartyRel> getPartyRels();
	
	/**
	 * Sets the partyRels of this object.
	 * @param partyRels - Set<PlacePartyRel>
	 */
	public void setPartyRels(Set<PlacePartyRel> partyRels);
	
	/**
	 * Returns the pipeTerminationPointRels of this object.
	 * @return Set<PlacePipeTerminationPointRel>
	 */
	public Set<PlacePipeTerminationPointRel> getPipeTerminationPointRels();
	
	/**
	 * Sets the pipeTerminationPointRels of this object.
	 * @param pipeTerminationPointRels - Set<PlacePipeTerminationPointRel>
	 */
	public void setPipeTerminationPointRels(Set<PlacePipeTerminationPointRel> pipeTerminationPointRels);
	
	/**
	 * Returns the networkNodeRels of this object.
	 * @return Set<PlaceNetworkNodeRel>
	 */
	public Set<PlaceNetworkNodeRel> getNetworkNodeRels();
	
	/**
	 * Sets the networkNodeRels of this object.
	 * @param networkNodeRels - Set<PlaceNetworkNodeRel>
	 */
	public void setNetworkNodeRels(Set<PlaceNetworkNodeRel> networkNodeRels);
	
	/**
	 * Returns the placeLogicalDeviceRels of this object.
	 * @return Set<PlaceLogicalDeviceRel>
	 */
	public Set<PlaceLogicalDeviceRel> getPlaceLogicalDeviceRels();
	
	/**
	 * Sets the placeLogicalDeviceRels of this object.
	 * @param placeLogicalDeviceRels - Set<PlaceLogicalDeviceRel>
	 */
	public void setPlaceLogicalDeviceRels(Set<PlaceLogicalDeviceRel> placeLogicalDeviceRels);

	/**
	 * Returns the placeLdAcctRels of this object.
	 * @return Set<PlaceLogicalDeviceAccountRel>
	 */
	public Set<PlaceLogicalDeviceAccountRel> getPlaceLDAcctRels();
	
	/**
	 * Sets the placeLdAcctRels of this object.
	 * @param placeLdAcctRels - Set<PlaceLogicalDeviceAccountRel>
	 */
	public void setPlaceLDAcctRels(Set<PlaceLogicalDeviceAccountRel> placeLdAcctRels);
	
	/**
	 * Returns the placeEquipmentRels of this object.
	 * @return Set<PlaceEquipmentRel>
	 */
	public Set<PlaceEquipmentRel> getPlaceEquipmentRels();
	
	/**
	 * Sets the placeEquipmentRels of this object.
	 * @param placeEquipmentRels - Set<PlaceEquipmentRel>
	 */
	public void setPlaceEquipmentRels(Set<PlaceEquipmentRel> placeEquipmentRels);
	
	/**
	 * Returns the placePhysicalDeviceRels of this object.
	 * @return Set<PlacePhysicalDeviceRel>
	 */
	public Set<PlacePhysicalDeviceRel> getPlacePhysicalDeviceRels();
	
	/**
	 * Sets the placePhysicalDeviceRels of this object.
	 * @param placePhysicalDeviceRels - Set<PlacePhysicalDeviceRel>
	 */
	public void setPlacePhysicalDeviceRels(Set<PlacePhysicalDeviceRel> placePhysicalDeviceRels);
	
	/**
	 * Returns the placeInventoryGroupRels of this object.
	 * @return Set<PlaceInventoryGroupRel>
	 */
	public Set<PlaceInventoryGroupRel> getPlaceInventoryGroupRels();
	
	/**
	 * Sets the placeInventoryGroupRels of this object.
	 * @param placeInventoryGroupRels - Set<PlaceInventoryGroupRel>
	 */
	public void setPlaceInventoryGroupRels(Set<PlaceInventoryGroupRel> placeInventoryGroupRels);
	
	/**
	 * Returns the specification of this object.
	 * @return PlaceSpecification
	 */
	public PlaceSpecification getSpecification();
	
	/**
	 * Sets the specification of this object.
	 * @param specification - PlaceSpecification
	 */
	public void setSpecification(PlaceSpecification specification);
	
	/**
	 * Gets the childPlaces list.
	 *
	 * @return place.childPlaces
	 */
	@Override
	public Set<PlaceRel> getChildPlaces();
	
	/**
	 * Sets the childPlaces.
	 *
	 * @param value
	 *            The childPlaces to set.
	 */
	@Override
	public void setChildPlaces(Set<PlaceRel> value);	
	
	/**
	 * Gets the parentPlaces.
	 *
	 * @return place.parentPlaces
	 */
	@Override
	public Set<PlaceRel> getParentPlaces();
	
	/**
	 * Sets the parentPlaces.
	 *
	 * @param value
	 *            The parentPlaces to set.
	 */
	@Override
	public void setParentPlaces(Set<PlaceRel> value);	
	
	/**
	 * Returns the configurations of this object.
	 * @return List<PlaceConfigurationVersion>
	 */
	@Override
	public List<PlaceConfigurationVersion> getConfigurations();
	
	/**
	 * Sets the configurations of this object.
	 * @param configurations - List<PlaceConfigurationVersion>
	 */
	public void setConfigurations(List<PlaceConfigurationVersion> configurations);
	
	/**
	 * Returns the characteristics of this object.
	 * @return Set<PlaceCharacteristic>
	 */
	@Override
	public Set<PlaceCharacteristic> getCharacteristics();

	/**
	 * Sets the characteristics of this object.
	 * @param characteristics - Set<PlaceCharacteristic>
	 */
	@Override
	public void setCharacteristics(Set<PlaceCharacteristic> characteristics);
	
	/**
	 * Returns the invRoles of this object.
	 * @return Set<PlaceRole>
	 */
	@Override
	public Set<PlaceRole> getInvRoles();

	/**
	 * Sets the invRoles of this object.
	 * @param invRoles - Set<PlaceRole>
	 */
	@Override
	public void setInvRoles(Set<PlaceRole> invRoles);
	
	/**
	 * Gets extended attribute value for the given key
	 * @param key - String
	 * @return T
	 */
	public <T> T getExtendedAttribute(String key);

	/**
	 * Sets extended attribute value for the given key
	 * @return Object
	 */
	public Object setExtendedAttribute(String key, Object value);
	
	/**
	 * Gets the networkNodes.
	 *
	 * @return Set<PlaceNetworkNodeRel>
	 */
	@Override
	public Set<PlaceNetworkNodeRel> getNetworkNodes();

	
	/**
	 * Gets Display name.
	 * @return String
	 */
	public String getDisplayInfo();
	
	/**
	 * Sorts the configurations.
	 */
	@Override
	public void sortConfigurations();

	/**
	 * Sets the noSpec flag.
	 * @param noSpec - boolean
	 */
	public void setNoSpec(boolean noSpec);
	
	/**
	 * Returns the noSpec flag.
	 * @return boolean
	 */
	public boolean getNoSpec();

	/**
	 * Returns PlaceCharacteristic values keyed by String. resetCharacteristicMap below is its
	 * counterpart.
	 */
	public Map<String, PlaceCharacteristic> getCharacteristicMap();
	
	/**
	 * Counterpart of getCharacteristicMap. Use it when that map should no longer be relied on as
	 * it stands.
	 */
	public void resetCharacteristicMap();
	
	/**
	 * Creates a PlaceCharacteristic, the element type held by getCharacteristics and set by
	 * setCharacteristics.
	 */
	public PlaceCharacteristic makeCharacteristicInstance();
	
}
