/*
 * A named, string-valued characteristic attached to one Equipment through charOwner and described
 * by a CharacteristicSpecification. It carries its own admin state, object state and activity,
 * separate from those of its owning equipment, and is versioned through
 * EquipmentCharacteristicVersion. Equipment hands out instances of this type through
 * makeCharacteristicInstance and holds them in its characteristics set.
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

public interface EquipmentCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, LifeCycleManaged, Cloneable, 
BusinessInteractionEnabled<EquipmentCharacteristicVersion> {
	/**
	 * Each constant pairs this interface with one property name; all except versions match an
	 * accessor pair declared below.
	 */
	public static EntityField _name = new EntityField(EquipmentCharacteristic.class, "name");
	public static EntityField _value = new EntityField(EquipmentCharacteristic.class, "value");
	public static EntityField _label = new EntityField(EquipmentCharacteristic.class, "label");
	public static EntityField _adminState = new EntityField(EquipmentCharacteristic.class, "adminState");
	public static EntityField _objectState = new EntityField(EquipmentCharacteristic.class, "objectState");
	public static EntityField _activity = new EntityField(EquipmentCharacteristic.class, "activity");
	public static EntityField _charOwner = new EntityField(EquipmentCharacteristic.class, "charOwner");
	public static EntityField _characteristicSpecification = new EntityField(EquipmentCharacteristic.class, "characteristicSpecification");
	public static EntityField _versions = new EntityField(EquipmentCharacteristic.class, "versions");
	

	/**
	 * The public re-declaration is needed because Cloneable leaves Object.clone protected; callers
	 * cast the Object result back to EquipmentCharacteristic.
	 */
	@Override
    public Object clone();

	@Override
	public Class getEntityType();

    public Identifier makeIdentifier();

	@Override
	public String getName();
	
	public void setName(String name);

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	@Override
	public String getValue();

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setValue(String value);

	@Override
	public String getLabel();
	
	@Override
	public void setLabel(String value);
	
	public InventoryState getAdminState();
	
	public void setAdminState(InventoryState value);

	
	@Override
	public ObjectState getObjectState();
	
	public void setObjectState(ObjectState value);

	@Override
	public oracle.communications.inventory.api.Activity getActivity();

	public void setActivity(oracle.communications.inventory.api.Activity value);

	/**
	 * Typed as Equipment, which links the characteristic back to the equipment whose
	 * Set<EquipmentCharacteristic> holds it.
	 */
	public Equipment getCharOwner();
	
	public void setCharOwner(Equipment value);
	
	@Override
	public CharacteristicSpecification getCharacteristicSpecification();
	
	@Override
	public void setCharacteristicSpecification(CharacteristicSpecification value);
	

    public <T extends Object> T getExtendedAttribute(String name);
	
    public Object setExtendedAttribute(String name, Object value);
	
    public Class getAdminStateEnumType();
	
    public boolean getAdminStateRestricted();
}
