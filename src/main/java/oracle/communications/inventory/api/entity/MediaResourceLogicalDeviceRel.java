/*
 * Describes the link entity between one MediaResource and one LogicalDevice, carrying a
 * MediaDeviceRelType, a media handle string, its own admin and object states, an activity and
 * versions. MediaResource reaches its devices only through a set of these links, so each link has
 * its own life-cycle state apart from either end.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Versions are typed as MediaResourceLogicalDeviceRelVersion, separate from the versions of the
 * resource or the device it links.
 */
public interface MediaResourceLogicalDeviceRel extends Serializable, Persistent, TimeBound, Trackable, LifeCycleManaged, Cloneable, BusinessInteractionEnabled<MediaResourceLogicalDeviceRelVersion> {

	public Object clone();

	// entity field constants

	public static final EntityField _type = new EntityField(MediaResourceLogicalDeviceRel.class, "type");
	/**
	 * Each constant names a persisted property by the string its accessors use, e.g. "mediaHandle"
	 * for getMediaHandle and setMediaHandle.
	 */
	public static final EntityField _mediaHandle = new EntityField(MediaResourceLogicalDeviceRel.class, "mediaHandle");
	public static final EntityField _adminState = new EntityField(MediaResourceLogicalDeviceRel.class, "adminState");
	public static final EntityField _objectState = new EntityField(MediaResourceLogicalDeviceRel.class, "objectState");
	public static final EntityField _activity = new EntityField(MediaResourceLogicalDeviceRel.class, "activity");
	public static final EntityField _mediaResource = new EntityField(MediaResourceLogicalDeviceRel.class, "mediaResource");
	public static final EntityField _logicalDevice = new EntityField(MediaResourceLogicalDeviceRel.class, "logicalDevice");
	public static final EntityField _versions = new EntityField(MediaResourceLogicalDeviceRel.class, "versions");

	Class getEntityType();

	// instance methods
	Identifier makeIdentifier();
	
	/**
	 * MediaDeviceRelType currently has the single constant MEDIA_CONTROLLED_BY, so that is the
	 * only relation kind this field can hold.
	 */
	MediaDeviceRelType getType();
	void setType(MediaDeviceRelType type);

	/**
	 * The handle is a free String kept on the link, not on either end.
	 */
	String getMediaHandle();
	void setMediaHandle(String mediaHandle);

	InventoryState getAdminState();
	void setAdminState(InventoryState adminState);

	ObjectState getObjectState();
	void setObjectState(ObjectState objectState);

	oracle.communications.inventory.api.Activity getActivity();
	void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * The media resource end of the link, matching an element of that resource's logicalDevices
	 * set.
	 */
	MediaResource getMediaResource();
	void setMediaResource(MediaResource mediaResource);

	/**
	 * The logical device end of the link.
	 */
	LogicalDevice getLogicalDevice();
	void setLogicalDevice(LogicalDevice logicalDevice);

	// non-normalized attribute access
	<T> T getExtendedAttribute (String key);
	Object setExtendedAttribute (String key, Object value);

	// non field normalized accessors

	Class getAdminStateEnumType();

	boolean getAdminStateRestricted();
}
