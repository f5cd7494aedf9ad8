/*
 * Declares one characteristic value attached to a network edge: name, value and label strings,
 * admin and object state, an activity, the CharacteristicSpecification it conforms to, and
 * getCharOwner pointing to a NetworkEdge. Its BusinessInteractionEnabled type parameter is
 * NetworkEdgeCharacteristicVersion rather than NetworkEdgeVersion, so its versions are typed apart
 * from the edge's.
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

public interface NetworkEdgeCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, BusinessInteractionEnabled<NetworkEdgeCharacteristicVersion>, LifeCycleManaged, Cloneable
{
	// Attribute meta-data fragments.
	EntityField _name = new EntityField(NetworkEdgeCharacteristic.class, "name");
	EntityField _value = new EntityField(NetworkEdgeCharacteristic.class, "value");
	EntityField _label = new EntityField(NetworkEdgeCharacteristic.class, "label");
	EntityField _adminState = new EntityField(NetworkEdgeCharacteristic.class, "adminState");
	EntityField _objectState = new EntityField(NetworkEdgeCharacteristic.class, "objectState");
	EntityField _activity = new EntityField(NetworkEdgeCharacteristic.class, "activity");
	EntityField _charOwner = new EntityField(NetworkEdgeCharacteristic.class, "charOwner");
	EntityField _characteristicSpecification = new EntityField(NetworkEdgeCharacteristic.class, "characteristicSpecification");
	EntityField _versions = new EntityField(NetworkEdgeCharacteristic.class, "versions");

	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getName();

	void setName(String name);

	/**
	 * The value is declared as a String whatever the characteristic specification describes, so
	 * every value is carried in text form through this accessor.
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
	 * The owner is typed as NetworkEdge, and NetworkEdge.getCharacteristics holds this type as its
	 * element. The link is therefore expressed both here and by membership in the edge's set. None
	 * of the shown interfaces declares a method that updates one side from the other.
	 */
	NetworkEdge getCharOwner();

	void setCharOwner(NetworkEdge charOwner);

	CharacteristicSpecification getCharacteristicSpecification();

	void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

	<T> T getExtendedAttribute(String name);

	Object setExtendedAttribute(String name, Object value);

	Class getAdminStateEnumType();

	boolean getAdminStateRestricted();
}
