/*
 * Describes a media resource entity that combines naming, native EMS states, an admin and object
 * life-cycle state, characteristics, links to logical devices and a current media stream
 * assignment. Its EntityField constants name its persisted properties for use in queries, and the
 * accessors below read and write them. Characteristics are reachable both as a set and through a
 * String-keyed map, with a factory for new characteristic instances typed to this resource.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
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
import oracle.communications.inventory.api.entity.common.LogicalResource;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The type arguments tie characteristics to MediaResourceCharacteristic and business interaction
 * versions to MediaResourceVersion; any subinterface that repeats BusinessInteractionEnabled must
 * use the same argument, since Java rejects one generic interface inherited with two different
 * arguments.
 */
public interface MediaResource extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, CharacteristicExtensible<MediaResourceCharacteristic>, LogicalResource, LifeCycleManaged, BusinessInteractionEnabled<MediaResourceVersion>, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {

	public Object clone();

	// entity field constants

	public static final EntityField _id = new EntityField(MediaResource.class, "id");
	/**
	 * Each string must match a bean property of this interface, e.g. "nativeEMSName" matches
	 * getNativeEMSName and setNativeEMSName.
	 */
	public static final EntityField _name = new EntityField(MediaResource.class, "name");
	public static final EntityField _description = new EntityField(MediaResource.class, "description");
	public static final EntityField _nativeEMSName = new EntityField(MediaResource.class, "nativeEMSName");
	public static final EntityField _nativeEMSServiceState = new EntityField(MediaResource.class, "nativeEMSServiceState");
	public static final EntityField _nativeEMSAdminServiceState = new EntityField(MediaResource.class, "nativeEMSAdminServiceState");
	public static final EntityField _physicalLocation = new EntityField(MediaResource.class, "physicalLocation");
	public static final EntityField _partition = new EntityField(MediaResource.class, "partition");
	public static final EntityField _owner = new EntityField(MediaResource.class, "owner");
	public static final EntityField _permissions = new EntityField(MediaResource.class, "permissions");
	/**
	 * Two separate state fields are kept: adminState holds an InventoryState value and objectState
	 * an ObjectState value, each with its own accessors.
	 */
	public static final EntityField _adminState = new EntityField(MediaResource.class, "adminState");
	public static final EntityField _objectState = new EntityField(MediaResource.class, "objectState");
	public static final EntityField _activity = new EntityField(MediaResource.class, "activity");
	public static final EntityField _logicalDevices = new EntityField(MediaResource.class, "logicalDevices");
	public static final EntityField _characteristics = new EntityField(MediaResource.class, "characteristics");
	public static final EntityField _currentAssignment = new EntityField(MediaResource.class, "currentAssignment");
	/**
	 * "versions" is named as a field here even though no getter or setter for it appears among the
	 * accessors below.
	 */
	public static final EntityField _versions = new EntityField(MediaResource.class, "versions");

	Class getEntityType();

	// instance methods
	Identifier makeIdentifier();
	
	String getId();
	void setId(String id);

	String getName();
	void setName(String name);

	String getDescription();
	void setDescription(String description);

	String getNativeEMSName();
	void setNativeEMSName(String nativeEMSName);

	/**
	 * Both the service state and the admin service state from the native EMS use the same
	 * EMSServiceState type.
	 */
	EMSServiceState getNativeEMSServiceState();
	void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState);

	EMSServiceState getNativeEMSAdminServiceState();
	void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState);

	String getPhysicalLocation();
	void setPhysicalLocation(String physicalLocation);

	String getPartition();
	void setPartition(String partition);

	String getOwner();
	void setOwner(String owner);

	String getPermissions();
	void setPermissions(String permissions);

	InventoryState getAdminState();
	void setAdminState(InventoryState adminState);

	ObjectState getObjectState();
	void setObjectState(ObjectState objectState);

	oracle.communications.inventory.api.Activity getActivity();
	void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * Logical devices are reached through MediaResourceLogicalDeviceRel link objects, not
	 * directly, so each link can carry its own type, handle and states.
	 */
	Set<MediaResourceLogicalDeviceRel> getLogicalDevices();
	void setLogicalDevices(Set<MediaResourceLogicalDeviceRel> logicalDevices);

	/**
	 * The set and the map from getCharacteristicMap hold the same MediaResourceCharacteristic
	 * type.
	 */
	Set<MediaResourceCharacteristic> getCharacteristics();
	void setCharacteristics(Set<MediaResourceCharacteristic> characteristics);

	/**
	 * Typed as MediaStreamAssignment, the assignment type declared alongside this interface.
	 */
	MediaStreamAssignment getCurrentAssignment();
	void setCurrentAssignment(MediaStreamAssignment currentAssignment);

	// non-normalized attribute access
	<T> T getExtendedAttribute (String key);
	Object setExtendedAttribute (String key, Object value);

	// non field normalized accessors

	Specification getSpecification();

	String getDisplayInfo();

	/**
	 * Returns a raw Class naming the enum type used for the admin state.
	 */
	Class getAdminStateEnumType();

	boolean getAdminStateRestricted();


	// internal for faster access
	Map<String, MediaResourceCharacteristic> getCharacteristicMap();
	/**
	 * Sits beside getCharacteristicMap to clear that keyed view, and makeCharacteristicInstance
	 * yields the element type the set and map hold, so callers can create a characteristic without
	 * naming an implementation class.
	 */
	void resetCharacteristicMap();
	MediaResourceCharacteristic makeCharacteristicInstance();
}
