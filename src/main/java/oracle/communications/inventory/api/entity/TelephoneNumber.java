/*
 * Declares the persistent telephone number resource: identity and display fields, a native EMS
 * name and two EMS states, a physical location, an int availability field, admin and lifecycle
 * state, its TelephoneNumberSpecification, the current TNAssignment, characteristics, groups and
 * versions. It joins many capability interfaces, among them row locking, network addressing,
 * grouping, configuration references and consumable resource. Its type arguments fix
 * characteristics to TNCharacteristic and versions to TelephoneNumberVersion. Characteristics are
 * reachable both as a Set and as a String-keyed map, and makeCharacteristicInstance supplies new
 * entries. Consumers and configuration references point to a number through their telephoneNumber
 * and referencedTelephoneNumber properties.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Collection;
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
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TelephoneNumber extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<TelephoneNumberVersion>, RowLockEnabled, NetworkTargetEnabled, CharacteristicExtensible<TNCharacteristic>, LifeCycleManaged, NetworkAddress, GroupEnabled, ConfigurationReferenceEnabled, ConsumableResource {


    /**
     * Each of the twenty constants pairs TelephoneNumber.class with one property name. Here "id"
     * is a String property of its own, separate from the Identifier returned by makeIdentifier.
     */
    EntityField _id = new EntityField(TelephoneNumber.class, "id");
    EntityField _name = new EntityField(TelephoneNumber.class, "name");
    EntityField _description = new EntityField(TelephoneNumber.class, "description");
    EntityField _noSpec = new EntityField(TelephoneNumber.class, "noSpec");
    EntityField _nativeEMSName = new EntityField(TelephoneNumber.class, "nativeEMSName");
    EntityField _nativeEMSServiceState = new EntityField(TelephoneNumber.class, "nativeEMSServiceState");
    EntityField _nativeEMSAdminServiceState = new EntityField(TelephoneNumber.class, "nativeEMSAdminServiceState");
    EntityField _physicalLocation = new EntityField(TelephoneNumber.class, "physicalLocation");
    EntityField _isAvailable = new EntityField(TelephoneNumber.class, "isAvailable");
    EntityField _partition = new EntityField(TelephoneNumber.class, "partition");
    EntityField _owner = new EntityField(TelephoneNumber.class, "owner");
    EntityField _permissions = new EntityField(TelephoneNumber.class, "permissions");
    EntityField _adminState = new EntityField(TelephoneNumber.class, "adminState");
    EntityField _objectState = new EntityField(TelephoneNumber.class, "objectState");
    EntityField _activity = new EntityField(TelephoneNumber.class, "activity");
    EntityField _specification = new EntityField(TelephoneNumber.class, "specification");
    EntityField _currentAssignment = new EntityField(TelephoneNumber.class, "currentAssignment");
    EntityField _characteristics = new EntityField(TelephoneNumber.class, "characteristics");
    EntityField _groups = new EntityField(TelephoneNumber.class, "groups");
    EntityField _versions = new EntityField(TelephoneNumber.class, "versions");

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    String getId();

    void setId(String paramId);

    String getName();

    void setName(String paramName);

    String getDescription();

    void setDescription(String paramDescription);

    boolean getNoSpec();

    void setNoSpec(boolean paramNoSpec);

    String getNativeEMSName();

    void setNativeEMSName(String paramNativeEMSName);

    /**
     * Both native EMS states share the EMSServiceState type, so only the property name tells the
     * service state apart from the admin service state.
     */
    EMSServiceState getNativeEMSServiceState();

    void setNativeEMSServiceState(EMSServiceState paramNativeEMSServiceState);

    EMSServiceState getNativeEMSAdminServiceState();

    void setNativeEMSAdminServiceState(EMSServiceState paramNativeEMSAdminServiceState);

    String getPhysicalLocation();

    void setPhysicalLocation(String paramPhysicalLocation);

    /**
     * Availability is an int rather than a boolean, and this interface does not fix its range.
     */
    int getIsAvailable();

    void setIsAvailable(int paramIsAvailable);

    String getPartition();

    void setPartition(String paramPartition);

    String getOwner();

    void setOwner(String paramOwner);

    String getPermissions();

    void setPermissions(String paramPermissions);

    /**
     * Admin state is InventoryState here, unlike AssignmentState on TNConsumer and
     * ConfigurationReferenceState on configuration references; getAdminStateEnumType and
     * getAdminStateRestricted are declared alongside it.
     */
    InventoryState getAdminState();

    void setAdminState(InventoryState paramAdminState);

    ObjectState getObjectState();

    void setObjectState(ObjectState paramObjectState);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity paramActivity);

    TelephoneNumberSpecification getSpecification();

    void setSpecification(TelephoneNumberSpecification paramSpecification);

    /**
     * Holds one current TNAssignment rather than a collection.
     */
    TNAssignment getCurrentAssignment();

    void setCurrentAssignment(TNAssignment paramCurrentAssignment);

    @Override
    Set<TNCharacteristic> getCharacteristics();

    @Override
    void setCharacteristics(Set<TNCharacteristic> paramCharacteristics);

    @Override
    Set<InvGroupRef> getGroups();

    @Override
    void setGroups(Set<InvGroupRef> paramGroups);

    <T> T getExtendedAttribute(String key);

    /**
     * Because the getter above is generic and unchecked, reading a key back as a type other than
     * the one stored fails with ClassCastException at the caller.
     */
    Object setExtendedAttribute(String key, Object value);

    String getDisplayInfo();

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();

    @Override
    Collection<NetworkTarget> getNetworkTargets();

    /**
     * Exposes the characteristics keyed by String, alongside the Set from getCharacteristics;
     * resetCharacteristicMap is declared with it and takes no argument.
     */
    Map<String, TNCharacteristic> getCharacteristicMap();

    void resetCharacteristicMap();

    /**
     * Returns a TNCharacteristic, the same element type as getCharacteristics, so the result fits
     * that Set.
     */
    TNCharacteristic makeCharacteristicInstance();
}
