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
 * The type definition of the instance allowing for arbitrary attribute values
 * to be assigned to an instance based upon its specification.
 * 
 */
public interface DeviceInterfaceCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue,
		BusinessInteractionEnabled<DeviceInterfaceCharacteristicVersion>, LifeCycleManaged, Cloneable {

	/**
	 * The name of the attribute
	 */
	public static final EntityField _name = new EntityField(DeviceInterfaceCharacteristic.class, "name");

	/**
	 * The value of the attribute
	 */
	public static final EntityField _value = new EntityField(DeviceInterfaceCharacteristic.class, "value");

	/**
	 * A description of the attribute
	 */
	public static final EntityField _label = new EntityField(DeviceInterfaceCharacteristic.class, "label");
	
	/**
	 * The administrative state of the characteristic
	 */        
	public static final EntityField _adminState  = new EntityField(DeviceInterfaceCharacteristic.class, "adminState");
        								 
	/**
	 * The state of the object within the entity's lifecycle
	 */           
	public static final EntityField _objectState = new EntityField(DeviceInterfaceCharacteristic.class, "objectState");
	       		 
	/** 
	 * The activity state of the object when it is not in a stable state.
	 */
	public static final EntityField _activity = new EntityField(DeviceInterfaceCharacteristic.class, "activity");

	/**
	 * The instance that owns the characteristic
	 */
	public static final EntityField _charOwner = new EntityField(DeviceInterfaceCharacteristic.class, "charOwner");

	/**
	 * The defined attribute by specification
	 * 
	 * @see CharacteristicSpecification
	 */
	public static final EntityField _characteristicSpecification =
			new EntityField(DeviceInterfaceCharacteristic.class, "characteristicSpecification");

	/**
	 * The configurations of the entity
	 */
	public static final EntityField _versions = new EntityField(DeviceInterfaceCharacteristic.class, "versions");

        /**
         * Clone the CharValue.
         * @return <code>CharValue</code> Cloned copy of the charValue. 
         * Cloned copy will contain all fields except id, owner and characteristic 
         * specification
         */
         public Object clone();

	/**
	 * @see SystemEntity#getEntityType()
	 */
	public Class getEntityType();

	/**
	 * Create an <code>Identifier</code> that specifies this entity. Do not expose
	 * the <code>id</code> externally.
	 * 
	 * @return <code>UniqueIdentifier</code>
	 * @see SystemEntity#makeIdentifier()
	 * @see Identifier
	 * @see UniqueIdentifier
	 */
	public Identifier makeIdentifier();

	/**
	 * The name of the attribute
	 * 
	 * @return String
	 */
	public String getName();

	/**
	 * The name of the attribute
	 * 
	 * @param name
	 *          String
	 */
	public void setName(String name);

	/**
	 * The value of the attribute
	 * 
	 * @return String
	 */
	public String getValue();

	/**
	 * The value of the attribute
	 * 
	 * @param value
	 *          String
	 */
	public void setValue(String value);

	/**
	 * A description of the attribute
	 * 
	 * @return String
	 */
	public String getLabel();
	
	/**
	 * A description of the attribute
	 * 
	 * @param label
	 *         String
	 */
	public void setLabel(String label);

	/**
	 * The administrative state of the characteristic
	 * 
	 * @return InventoryState
	 */
	public InventoryState getAdminState();

	/**
	 * The administrative state of the characteristic
	 * 
	 * @param adminState InventoryState
	 */
	public void setAdminState(InventoryState adminState);

	/**
	 * The state of the object within the entity's lifecycle
	 * 
	 * @return ObjectState
	 * 
	 * @see ObjectState
	 * @see InventoryState
	 */
	public ObjectState getObjectState();

	/**
	 * The state of the object within the entity's lifecycle
	 * 
	 * @param objectState ObjectState
	 * @see ObjectState
	 * @see InventoryState
	 */
	public void setObjectState(ObjectState objectState);

	/**
	 * The activity state of the object when it is not in a stable state.
	 * 
	 * @return Activity
	 * @see oracle.communications.inventory.api.Activity
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * The activity state of the object when it is not in a stable state.
	 * 
	 * @param bActivity Activity
	 */
	public void setActivity(oracle.communications.inventory.api.Activity bActivity);

	/**
	 * The instance that owns the characteristic
	 * 
	 * @return DeviceInterface
	 */
	public DeviceInterface getCharOwner();

	/**
	 * The instance that owns the characteristic
	 * 
	 * @param charOwner DeviceInterface
	 */
	public void setCharOwner(DeviceInterface charOwner);

	/**
	 * The defined attribute by specification
	 * 
	 * @return CharacteristicSpecification
	 * @see CharacteristicSpecification
	 */
	public CharacteristicSpecification getCharacteristicSpecification();

	/**
	 * The defined attribute by specification
	 * 
	 * @param cSpec
	 *            CharacteristicSpecification
	 * @see CharacteristicSpecification
	 */
	public void setCharacteristicSpecification(CharacteristicSpecification cSpec);

	/**
	 * Query extended attributes by name
	 * 
	 * @param name
	 *            String
	 * @return <code>null</code> if not supported.
	 */
	public <T> T getExtendedAttribute(String name);

	/**
	 * Set extended attributes by name
	 * 
	 * @param name
	 *            String
	 * @param value
	 *            Object
	 * @return previous value associated with <code>name</code>, or
	 *         <code>null</code> if there was no mapping for
	 *         <code>name</code>.
	 */
	public Object setExtendedAttribute(String name, Object value);

	/**
	 * @return Class
	 * @see DeviceInterfaceCharacteristic#getAdminStateRestricted()
	 */
	public Class getAdminStateEnumType();

	/**
	 * Is the current Administration State Enum restricted to a an experimental set.
	 * @return boolean
	 */
	public boolean getAdminStateRestricted();
}
