/*
 * Declares the service entity contract. It covers identity and naming; partition, owner and
 * permissions for access control; administrative and object state; and external-system
 * identifiers. It also links a service to places, parties, a specification, a current assignment,
 * versioned configurations and characteristics. The EntityField constants name each stored
 * property by the same string its getter and setter use. Besides plain accessors it declares extra
 * reads such as the status date, suspension and display information, and maintenance calls for
 * sorting configurations, a temporary entity id and a characteristic map.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.Inventory;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Service extends ConsumableResource and ConfigurationReferenceEnabled, so a Service can be a key
 * in ServiceConfigurationItem's assignments map and references map. Binding
 * CharacteristicExtensible to ServiceCharacteristic fixes the element type that
 * getCharacteristicMap and makeCharacteristicInstance return.
 */
public abstract interface Service extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Inventory, CharacteristicExtensible<ServiceCharacteristic>, Configurable, RowLockEnabled, NetworkTargetEnabled, ExternalEnabled, LifeCycleManaged, EntityConsumer, ConfigurationReferenceEnabled, Cloneable, ConsumableResource
{
  public static final EntityField _id = new EntityField(Service.class, "id");
  public static final EntityField _name = new EntityField(Service.class, "name");
  public static final EntityField _description = new EntityField(Service.class, "description");
  public static final EntityField _noSpec = new EntityField(Service.class, "noSpec");
  public static final EntityField _partition = new EntityField(Service.class, "partition");
  public static final EntityField _owner = new EntityField(Service.class, "owner");
  public static final EntityField _permissions = new EntityField(Service.class, "permissions");
  public static final EntityField _adminState = new EntityField(Service.class, "adminState");
  public static final EntityField _objectState = new EntityField(Service.class, "objectState");
  public static final EntityField _activity = new EntityField(Service.class, "activity");
  public static final EntityField _externalObjectId = new EntityField(Service.class, "externalObjectId");
  public static final EntityField _externalName = new EntityField(Service.class, "externalName");
  public static final EntityField _externalManagementDomain = new EntityField(Service.class, "externalManagementDomain");
  public static final EntityField _externalArrangement = new EntityField(Service.class, "externalArrangement");
  public static final EntityField _place = new EntityField(Service.class, "place");
  public static final EntityField _party = new EntityField(Service.class, "party");
  public static final EntityField _specification = new EntityField(Service.class, "specification");
  public static final EntityField _currentAssignment = new EntityField(Service.class, "currentAssignment");
  public static final EntityField _configurations = new EntityField(Service.class, "configurations");
  public static final EntityField _characteristics = new EntityField(Service.class, "characteristics");

  /**
   * Object.clone is protected. Redeclaring it public here, with Cloneable above, lets callers that
   * hold only a Service reference call clone, though the result must be cast back.
   */
  public abstract Object clone();

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract String getId();

  public abstract void setId(String id);

  public abstract String getName();

  public abstract void setName(String name);

  public abstract String getDescription();

  public abstract void setDescription(String description);

  public abstract boolean getNoSpec();

  public abstract void setNoSpec(boolean noSpec);

  public abstract String getPartition();

  public abstract void setPartition(String partition);

  public abstract String getOwner();

  public abstract void setOwner(String owner);

  public abstract String getPermissions();

  public abstract void setPermissions(String permissions);

  public abstract ServiceStatus getAdminState();

  public abstract void setAdminState(ServiceStatus adminState);

  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState objectState);

  public abstract oracle.communications.inventory.api.Activity getActivity();

  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);

  public abstract String getExternalObjectId();

  public abstract void setExternalObjectId(String externalObjectId);

  public abstract String getExternalName();

  public abstract void setExternalName(String externalName);

  public abstract String getExternalManagementDomain();

  public abstract void setExternalManagementDomain(String externalManagementDomain);

  public abstract ExternalArrangementType getExternalArrangement();

  public abstract void setExternalArrangement(ExternalArrangementType externalArrangement);

  /**
   * place, party and characteristics are Sets, so an element equal to one already present is held
   * once. configurations, by contrast, is a List that keeps order and repeats.
   */
  public abstract Set<PlaceServiceRel> getPlace();

  public abstract void setPlace(Set<PlaceServiceRel> place);

  public abstract Set<PartyServiceRel> getParty();

  public abstract void setParty(Set<PartyServiceRel> party);

  public abstract ServiceSpecification getSpecification();

  public abstract void setSpecification(ServiceSpecification specification);

  public abstract ServiceAssignment getCurrentAssignment();

  public abstract void setCurrentAssignment(ServiceAssignment currentAssignment);

  public abstract List<ServiceConfigurationVersion> getConfigurations();

  public abstract void setConfigurations(List<ServiceConfigurationVersion> configurations);

  public abstract Set<ServiceCharacteristic> getCharacteristics();

  public abstract void setCharacteristics(Set<ServiceCharacteristic> characteristics);

  /**
   * T is chosen by the caller's assignment target, not checked against what is stored under the
   * name.
   */
  public abstract <T> T getExtendedAttribute(String name);

  public abstract Object setExtendedAttribute(String name, Object value);

  public abstract String getDisplayInfo();

  public abstract boolean getSuspended();

  public abstract void sortConfigurations();

  public abstract Date getStatusDate();

  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  public abstract boolean isFederated();

  /**
   * setTemporaryEntityId and unsetTemporaryEntityId are declared as a pair with no arguments or
   * return value, so whatever they change lives inside the implementing object.
   */
  public abstract void setTemporaryEntityId();

  public abstract void unsetTemporaryEntityId();

  /**
   * getIsExternal, isExternal and getExternal are three separate boolean readers against one
   * writer, setExternal. This interface does not bind them to the same value, so pick one and use
   * it consistently.
   */
  public abstract boolean getIsExternal();

  public abstract boolean isExternal();

  public abstract boolean getExternal();

  public abstract void setExternal(boolean external);

  /**
   * Returns a Collection rather than a Set or List, so callers can rely on neither uniqueness nor
   * order.
   */
  public abstract Collection<NetworkTarget> getNetworkTargets();

  /**
   * The characteristic map is keyed by String and holds the same ServiceCharacteristic type as the
   * characteristics Set. Because resetCharacteristicMap and setCharacteristics are declared
   * separately, code that replaces the Set has a distinct call available for the map.
   */
  public abstract Map<String, ServiceCharacteristic> getCharacteristicMap();

  public abstract void resetCharacteristicMap();

  /**
   * Returns a ServiceCharacteristic, the type CharacteristicExtensible is bound to above, so a new
   * characteristic fits the characteristics Set without a cast.
   */
  public abstract ServiceCharacteristic makeCharacteristicInstance();
}
