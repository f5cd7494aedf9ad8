package oracle.communications.inventory.api.entity;

import java.io.Serializable;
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
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A CustomNetworkAddress is a definition of an addressable point.
 *
 */
public interface CustomNetworkAddress extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, RootEntity,
        BusinessInteractionEnabled<CustomNetworkAddressVersion>, RowLockEnabled, NetworkTargetEnabled, ExternalEnabled, LifeCycleManaged,
        NetworkNodeEnabled, NetworkAddress, CharacteristicExtensible<CustomNetworkAddressCharacteristic>, GroupEnabled, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {

  /**
   * The id is a String returned by getId; makeIdentifier below returns a persistence Identifier,
   * which is a different type.
   */
  public static final EntityField _id = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "id");
  public static final EntityField _name = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "name");
  public static final EntityField _description = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "description");
  /**
   * Declared Boolean, but getNoSpec and setNoSpec use primitive boolean, so the flag is never null
   * through them.
   */
  public static final EntityField _noSpec = new EntityField<CustomNetworkAddress, Boolean>(CustomNetworkAddress.class, "noSpec");
  public static final EntityField _nativeEMSName = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "nativeEMSName");
  /**
   * Both native EMS states share the EMSServiceState type, so swapping the two compiles silently;
   * keep each field paired with its own accessors.
   */
  public static final EntityField _nativeEMSServiceState = new EntityField<CustomNetworkAddress, EMSServiceState>(CustomNetworkAddress.class, "nativeEMSServiceState");
  public static final EntityField _nativeEMSAdminServiceState = new EntityField<CustomNetworkAddress, EMSServiceState>(CustomNetworkAddress.class, "nativeEMSAdminServiceState");
  public static final EntityField _physicalLocation = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "physicalLocation");
  public static final EntityField _partition = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "partition");
  public static final EntityField _owner = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "owner");
  public static final EntityField _permissions = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "permissions");
  /**
   * The address uses InventoryState for admin state, while its consumers use AssignmentState under
   * the same field name.
   */
  public static final EntityField _adminState = new EntityField<CustomNetworkAddress, InventoryState>(CustomNetworkAddress.class, "adminState");
  public static final EntityField _objectState = new EntityField<CustomNetworkAddress, ObjectState>(CustomNetworkAddress.class, "objectState");
  public static final EntityField _activity = new EntityField<CustomNetworkAddress, oracle.communications.inventory.api.Activity>(CustomNetworkAddress.class, "activity");
  public static final EntityField _externalObjectId = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "externalObjectId");
  public static final EntityField _externalName = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "externalName");
  public static final EntityField _externalManagementDomain = new EntityField<CustomNetworkAddress, String>(CustomNetworkAddress.class, "externalManagementDomain");
  public static final EntityField _externalArrangement = new EntityField<CustomNetworkAddress, ExternalArrangementType>(CustomNetworkAddress.class, "externalArrangement");
  /**
   * The specification field is typed CustNetAddrSpecification, narrower than the
   * ResourceSpecification it extends.
   */
  public static final EntityField _specification = new EntityField<CustomNetworkAddress, CustNetAddrSpecification>(CustomNetworkAddress.class, "specification");
  /**
   * The to side is a List, which keeps order and allows duplicates; the from side is a Set, which
   * rejects equal elements and promises no order.
   */
  public static final EntityField _toCustomNetworkAddresses = new EntityField<CustomNetworkAddress, List<CustomNetworkAddressCustomNetworkAddressRel>>(CustomNetworkAddress.class, "toCustomNetworkAddresses");
  public static final EntityField _fromCustomNetworkAddresses = new EntityField<CustomNetworkAddress, Set<CustomNetworkAddressCustomNetworkAddressRel>>(CustomNetworkAddress.class, "fromCustomNetworkAddresses");
  /**
   * Place, network node and party are held as sets of relation objects, not as the related
   * entities themselves.
   */
  public static final EntityField _place = new EntityField<CustomNetworkAddress, Set<PlaceCustomNetworkAddressRel>>(CustomNetworkAddress.class, "place");
  public static final EntityField _networkNodes = new EntityField<CustomNetworkAddress, Set<NetNodeCustomNetworkAddressRel>>(CustomNetworkAddress.class, "networkNodes");
  public static final EntityField _party = new EntityField<CustomNetworkAddress, Set<PartyCustomNetworkAddressRel>>(CustomNetworkAddress.class, "party");
  /**
   * Holds a single assignment rather than a set, so only one CustNetAddrAssignment is current
   * through this field.
   */
  public static final EntityField _currentAssignment = new EntityField<CustomNetworkAddress, CustNetAddrAssignment>(CustomNetworkAddress.class, "currentAssignment");
  /**
   * The characteristics Set is the stored form; getCharacteristicMap below gives a String-keyed
   * Map of the same element type, and resetCharacteristicMap resets it.
   */
  public static final EntityField _characteristics = new EntityField<CustomNetworkAddress, Set<CustomNetworkAddressCharacteristic>>(CustomNetworkAddress.class, "characteristics");
  public static final EntityField _groups = new EntityField<CustomNetworkAddress, Set<InvGroupRef>>(CustomNetworkAddress.class, "groups");
  /**
   * The element type matches the BusinessInteractionEnabled type argument in the declaration, so
   * both must change together.
   */
  public static final EntityField _versions = new EntityField<CustomNetworkAddress, Set<CustomNetworkAddressVersion>>(CustomNetworkAddress.class, "versions");

  /**
   * Redeclared public so it can be called through this interface; the copy comes back as Object
   * and needs a cast.
   */
  public Object clone();

  /**
   * Raw Class return, so there is no compile-time check of the entity type it names.
   */
  Class getEntityType();

  public Identifier makeIdentifier();

  /**
   * Gets the string identifier of the CustomNetworkAddress.
   *
   * @return the String identifier.
   */
  public String getId();

  /**
   * Sets the string identifier of the CustomNetworkAddress.
   *
   * @param id the identifier of this CustomNetworkAddress address.
   */
  public void setId(final String id);

  /**
   * Gets a name that can be used to further describe a CustomNetworkAddress.
   *
   * @return the  name.
   */
  public String getName();

  /**
   * Sets a name that can be used to further describe a CustomNetworkAddress.
   *
   * @param name a name that can be used to describe this CustomNetworkAddress.
   */
  public void setName(final String name);

  /**
   * Gets a descriptive name of the CustomNetworkAddress.
   *
   * @return the Description of the CustomNetworkAddress.
   */
  public String getDescription();

  /**
   * Sets a descriptive name of the CustomNetworkAddress
   *
   * @param description the Description of the CustomNetworkAddress.
   */
  public void setDescription(final String description);

  /**
   * noSpec is a flag separate from the specification field; nothing in this interface ties the two
   * together.
   */
  public boolean getNoSpec();
  public void setNoSpec(final boolean noSpec);

  public String getNativeEMSName();
  public void setNativeEMSName(final String nativeEMSName);

  public EMSServiceState getNativeEMSServiceState();
  public void setNativeEMSServiceState(final EMSServiceState nativeEMSServiceState);

  public EMSServiceState getNativeEMSAdminServiceState();
  public void setNativeEMSAdminServiceState(final EMSServiceState nativeEMSAdminServiceState);

  public String getPhysicalLocation();
  public void setPhysicalLocation(final String physicalLocation);

  /**
   * Partition, owner and permissions are free-form strings at this level; the interface imposes no
   * format.
   */
  public String getPartition();
  public void setPartition(final String partition);

  public String getOwner();
  public void setOwner(final String owner);

  public String getPermissions();
  public void setPermissions(final String permissions);

  /**
   * Gets the administrative state of the CustomNetworkAddress.
   *
   * @return the InventoryState of the CustomNetworkAddress.
   */
  public InventoryState getAdminState();

  /**
   * Sets the administrative state of the CustomNetworkAddress.
   *
   * @param adminState the InventoryState of the CustomNetworkAddress.
   */
  public void setAdminState(final InventoryState adminState);

  /**
   * Gets the object state of the CustomNetworkAddress.
   *
   * @return the ObjectState of the CustomNetworkAddress.
   */
  @Override
  public ObjectState getObjectState();

  /**
   * Sets the object state of the CustomNetworkAddress.
   *
   * @param objectState the ObjectState of the CustomNetworkAddress.
   */
  public void setObjectState(final ObjectState objectState);

  /**
   * Gets an indicator of the network address operation running against the network address.
   *
   * @return the Activity.
   */
  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Sets the {@link oracle.communications.inventory.api.Activity Activity} of the network address.
   *
   * @param activity the Activity of the network address.
   */
  @Override
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * Gets the external object id of the CustomNetworkAddress.
   *
   * @return the external object id.
   *
   * @see #setExternalObjectId(String externalObjectId)
   * @see #getExternalName()
   * @see #getExternalManagementDomain()
   */
  @Override
  public String getExternalObjectId();

  /**
   * Sets the external object id of the CustomNetworkAddress.
   *
   * @param externalObjectId the external object id of this CustomNetworkAddress address.
   *
   * @see #setExternalName(String externalName)
   * @see #setExternalManagementDomain(String externalManagementDomain)
   * @see #getExternalObjectId()
   * @see #getExternalName()
   * @see #getExternalManagementDomain()
   */
  @Override
  public void setExternalObjectId(final String externalObjectId);

  /**
   * Gets the external name of the CustomNetworkAddress.
   *
   * @return the external name.
   *
   * @see #getExternalObjectId()
   * @see #getExternalName()
   * @see #getExternalManagementDomain()
   */
  @Override
  public String getExternalName();

  /**
   * Sets the external name of the CustomNetworkAddress.
   *
   * @param externalName the external name of this CustomNetworkAddress address.
   *
   * @see #setExternalName(String externalName)
   * @see #setExternalManagementDomain(String externalManagementDomain)
   * @see #getExternalObjectId()
   * @see #getExternalName()
   * @see #getExternalManagementDomain()
   */
  @Override
  public void setExternalName(final String externalName);

  /**
   * Gets the external management domain of the CustomNetworkAddress.
   *
   * @return the external management domain.
   *
   * @see #getExternalObjectId()
   * @see #getExternalName()
   * @see #getExternalManagementDomain()
   */
  @Override
  public String getExternalManagementDomain();

  /**
   * Sets the external management domain of the CustomNetworkAddress.
   *
   * @param externalManagementDomain the external management domain of this CustomNetworkAddress
   *
   * @see #setExternalName(String externalName)
   * @see #setExternalManagementDomain(String externalManagementDomain)
   * @see #getExternalObjectId()
   * @see #getExternalName()
   * @see #getExternalManagementDomain()
   */
  @Override
  public void setExternalManagementDomain(final String externalManagementDomain);

  /**
   * Gets the configured {@link ExternalArrangementType ExternalArrangementType} for this CustomNetworkAddress.
   *
   * @return the {@link ExternalArrangementType ExternalArrangementType}.
   */
  @Override
  public ExternalArrangementType getExternalArrangement();

  /**
   * Sets the configured {@link ExternalArrangementType ExternalArrangementType} for a CustomNetworkAddress.
   *
   * @param externalArrangement the {@link ExternalArrangementType ExternalArrangementType}.
   */
  @Override
  public void setExternalArrangement(final ExternalArrangementType externalArrangement);

  /**
   * Gets a Specification for the CustomNetworkAddress. The specification provides the details about the current CustomNetworkAddress.
   *
   * @return the Specification for the current CustomNetworkAddress.
   */
  public CustNetAddrSpecification getSpecification();

  /**
   * Sets a Specification for the CustomNetworkAddress. The specification provides the details about the current CustomNetworkAddress.
   *
   * @param spec the Specification for the current CustomNetworkAddress.
   */
  public void setSpecification(final CustNetAddrSpecification spec);

  /**
   * a relationship description between two custom network addresses
   */
  public List<CustomNetworkAddressCustomNetworkAddressRel> getToCustomNetworkAddresses();
  /**
   * Takes a List, unlike setFromCustomNetworkAddresses which takes a Set; passing a Set here needs
   * a conversion.
   */
  public void setToCustomNetworkAddresses(final List<CustomNetworkAddressCustomNetworkAddressRel> toCustomNetworkAddresses);

  /**
   * a relationship description between two custom network addresses
   */
  public Set<CustomNetworkAddressCustomNetworkAddressRel> getFromCustomNetworkAddresses();
  /**
   * A Set cannot hold equal relations twice, unlike the List on the to side.
   */
  public void setFromCustomNetworkAddresses(final Set<CustomNetworkAddressCustomNetworkAddressRel> fromCustomNetworkAddresses);

  /**
   * gets the place entities which a custom network address relates to
   *
   * @return an entity
   */
  public Set<PlaceCustomNetworkAddressRel> getPlace();

  /**
   * sets the place entity which a custom network address relates to
   *
   * @param place the place that the custom network address relates to
   */
  public void setPlace(final Set<PlaceCustomNetworkAddressRel> place);

  /**
   * gets the network node entities which a custom network address relates to
   *
   * @return an entity
   */
  @Override
  public Set<NetNodeCustomNetworkAddressRel> getNetworkNodes();

  /**
   * sets the network node entity which a custom network address relates to
   *
   * @param networkNodes the network node that the custom network address relates to
   */
  public void setNetworkNodes(final Set<NetNodeCustomNetworkAddressRel> networkNodes);

  /**
   * gets the party entities which a custom network address relates to
   *
   * @return an entity
   */
  public Set<PartyCustomNetworkAddressRel> getParty();

  /**
   * sets the party entity which a custom network address relates to
   *
   * @param party the party that the custom network address relates to
   */
  public void setParty(final Set<PartyCustomNetworkAddressRel> party);

  /**
   * gets the current CustomNetworkAddressAssignment
   *
   * @return the current assignment that applies to the custom network address
   */
  public CustNetAddrAssignment getCurrentAssignment();

  /**
   * Sets the current CustomNetworkAddressAssignment.
   *
   * @param currentAssignment the current assignment that applies to the custom network address.
   */
  public void setCurrentAssignment(final CustNetAddrAssignment currentAssignment);

  /**
   * A CustomNetworkAddress is characterised by CustomNetworkAddressCharacteristic.
   *
   * @return the CustomNetworkAddressCharacteristic of the custom network address.
   *
   * @see oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic
   */
  @Override
  public Set<CustomNetworkAddressCharacteristic> getCharacteristics();

  /**
   * Setter that accepts the set of characteristics to be set into the entity.
   *
   * @param characteristics the CustomNetworkAddressCharacteristic that were supplied as a complete set.
   */
  @Override
  public void setCharacteristics(final Set<CustomNetworkAddressCharacteristic> characteristics);

  /**
   * Gets the groups that the CustomNetworkAddress is part of.
   *
   * @return the groups this entity is part of.
   */
  @Override
  public Set<InvGroupRef> getGroups();

  /**
   * Sets the groups that the CustomNetworkAddress is part of.
   *
   * @param groups  the groups this entity is to be part of.
   */
  @Override
  public void setGroups(final Set<InvGroupRef> groups);

  /**
   * T is inferred at the call site and erased at runtime, so a wrong target type fails with
   * ClassCastException in the caller.
   */
  public <T> T getExtendedAttribute(final String polymorphicRole);

  /**
   * Returns Object rather than T, so callers must cast the result.
   */
  public Object setExtendedAttribute(final String polymorphicRole, Object extension);

  public String getDisplayInfo();

  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();

  /**
   * isFederated is declared without any setter in this interface.
   */
  public boolean isFederated();

  /**
   * Assigns a temporary id for the NetworkTarget.
   */
  public void setTemporaryEntityId();

  /**
   * Removes the temporary id assignment for this NetworkTarget.
   */
  public void unsetTemporaryEntityId();

  /**
   * Returns an indication of whether this NetworkTarget is managed externally.
   *
   * @return true if this NetworkTarget is external otherwise false
   */
  @Override
  public boolean getIsExternal();

  /**
   * getIsExternal, isExternal and getExternal all report external management as a boolean, while
   * setExternal is the only setter shown; keep them consistent when changing any one.
   */
  @Override
  public boolean isExternal();

  public boolean getExternal();

  @Override
  public void setExternal(final boolean external);

  /**
   * Typed as a plain Collection, so callers get no guarantee of order or uniqueness from the type.
   */
  public Collection<NetworkTarget> getNetworkTargets();

  /**
   * Returns the map of characteristics.
   *
   * @return the characteristic map
   */
  public Map<String, CustomNetworkAddressCharacteristic> getCharacteristicMap();

  /**
   * Resets the characteristics map.
   */
  public void resetCharacteristicMap();

  /**
   * Creates a Characteristic instance.
   *
   * @return characteristic instance
   */
  public CustomNetworkAddressCharacteristic makeCharacteristicInstance();

}
