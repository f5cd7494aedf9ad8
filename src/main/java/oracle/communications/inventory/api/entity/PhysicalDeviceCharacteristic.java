/*
 * Declares the persistent record for one characteristic value attached to a PhysicalDevice. It
 * carries a string name, value and label, an InventoryState admin state, an object state and an
 * activity, plus a link to the CharacteristicSpecification it follows. Each EntityField constant
 * pairs this interface's class with the name of one property exposed by a getter/setter pair
 * below, so renaming a property means changing both to keep them matching. Versioning comes
 * through BusinessInteractionEnabled, with PhysicalDeviceCharacteristicVersion as its type
 * argument.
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

public interface PhysicalDeviceCharacteristic extends Serializable, Persistent, TimeBound, Trackable, BusinessInteractionEnabled<PhysicalDeviceCharacteristicVersion>, CharValue, LifeCycleManaged, Cloneable
{
	/**
	 * Interface fields are implicitly public static final, so these constants are created once
	 * when the interface is initialised and are shared by every implementation.
	 */
	public final static EntityField _name = new EntityField(PhysicalDeviceCharacteristic.class, "name");
	public final static EntityField _value = new EntityField(PhysicalDeviceCharacteristic.class, "value");
	public final static EntityField _label = new EntityField(PhysicalDeviceCharacteristic.class, "label");
	public final static EntityField _adminState = new EntityField(PhysicalDeviceCharacteristic.class, "adminState");
	public final static EntityField _objectState = new EntityField(PhysicalDeviceCharacteristic.class, "objectState");
	public final static EntityField _activity = new EntityField(PhysicalDeviceCharacteristic.class, "activity");
	public final static EntityField _charOwner = new EntityField(PhysicalDeviceCharacteristic.class, "charOwner");
	public final static EntityField _characteristicSpecification = new EntityField(PhysicalDeviceCharacteristic.class, "characteristicSpecification");
	/**
	 * Unlike the other constants, versions has no getter or setter declared in this interface.
	 */
	public final static EntityField _versions = new EntityField(PhysicalDeviceCharacteristic.class, "versions");

	/**
	 * Object.clone is protected, so redeclaring clone as public lets callers copy through this
	 * interface type; Cloneable itself declares no methods, and callers get Object back and must
	 * cast the copy.
	 */
	public Object clone();
	
	public Class getEntityType(); 
	
	public Identifier makeIdentifier();
	
	public String getName();
	public void setName( String name );

	public String getValue();
	public void setValue( String value );

	public String getLabel();
	public void setLabel( String label );

	public InventoryState getAdminState();
	public void setAdminState( InventoryState adminState );

	public ObjectState getObjectState();
	public void setObjectState( ObjectState objectState );

	public oracle.communications.inventory.api.Activity getActivity();
	public void setActivity( oracle.communications.inventory.api.Activity activity );

	public PhysicalDevice getCharOwner();
	/**
	 * The owner is typed PhysicalDevice, so this setter accepts only a physical device as the
	 * holder of the value.
	 */
	public void setCharOwner( PhysicalDevice charOwner );

	public CharacteristicSpecification getCharacteristicSpecification();
	public void setCharacteristicSpecification( CharacteristicSpecification characteristicSpecification );

	/**
	 * The caller's target type fixes T; because of erasure, when the result is assigned to a
	 * specific type the language inserts a cast at the call site, so a stored value of another
	 * type fails there with ClassCastException.
	 */
	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();
}
