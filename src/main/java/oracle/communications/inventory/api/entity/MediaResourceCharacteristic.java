/*
 * Describes one named characteristic value attached to a MediaResource, with a label, an optional
 * CharacteristicSpecification, its own admin and object states, an activity and business
 * interaction versions. It holds the back reference to its owning resource, the reverse side of
 * MediaResource's characteristics set. EntityField constants name each persisted property for
 * queries.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * BusinessInteractionEnabled is parameterized with MediaResourceCharacteristicVersion, so this
 * entity's versions are typed apart from those of its owning resource.
 */
public interface MediaResourceCharacteristic extends Serializable, Persistent, TimeBound, Trackable, BusinessInteractionEnabled<MediaResourceCharacteristicVersion>, CharValue, LifeCycleManaged, Cloneable {

	public Object clone();

	// entity field constants

	public static final EntityField _name = new EntityField(MediaResourceCharacteristic.class, "name");
	public static final EntityField _value = new EntityField(MediaResourceCharacteristic.class, "value");
	public static final EntityField _label = new EntityField(MediaResourceCharacteristic.class, "label");
	public static final EntityField _adminState = new EntityField(MediaResourceCharacteristic.class, "adminState");
	public static final EntityField _objectState = new EntityField(MediaResourceCharacteristic.class, "objectState");
	public static final EntityField _activity = new EntityField(MediaResourceCharacteristic.class, "activity");
	/**
	 * "charOwner" is the property that points back to the owning MediaResource.
	 */
	public static final EntityField _charOwner = new EntityField(MediaResourceCharacteristic.class, "charOwner");
	/**
	 * Names the property linking this value to the CharacteristicSpecification that describes it.
	 */
	public static final EntityField _characteristicSpecification = new EntityField(MediaResourceCharacteristic.class, "characteristicSpecification");
	public static final EntityField _versions = new EntityField(MediaResourceCharacteristic.class, "versions");

	Class getEntityType();

	// instance methods
	Identifier makeIdentifier();
	
	String getName();
	void setName(String name);

	/**
	 * The value is held as a String whatever the characteristic describes, so conversion to other
	 * types falls to the caller.
	 */
	String getValue();
	void setValue(String value);

	String getLabel();
	void setLabel(String label);

	InventoryState getAdminState();
	void setAdminState(InventoryState adminState);

	ObjectState getObjectState();
	void setObjectState(ObjectState objectState);

	oracle.communications.inventory.api.Activity getActivity();
	void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * The owner is typed as MediaResource, so a characteristic can only be attached to a media
	 * resource or one of its subtypes such as MediaStream.
	 */
	MediaResource getCharOwner();
	void setCharOwner(MediaResource charOwner);

	CharacteristicSpecification getCharacteristicSpecification();
	void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

	// non-normalized attribute access
	<T> T getExtendedAttribute (String key);
	Object setExtendedAttribute (String key, Object value);

	// non field normalized accessors

	Class getAdminStateEnumType();

	/**
	 * Reports whether the admin state is restricted for this characteristic, separately from the
	 * owning resource's own flag.
	 */
	boolean getAdminStateRestricted();
}
