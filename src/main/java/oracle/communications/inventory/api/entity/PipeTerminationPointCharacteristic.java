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
 * Characteristics present on a Pipe Termination Point.
 * 
 *
 */
public interface PipeTerminationPointCharacteristic extends Serializable, Persistent, TimeBound, 
Trackable, CharValue, BusinessInteractionEnabled<PipeTerminationPointCharacteristicVersion>, LifeCycleManaged, Cloneable {
    /**
     * EntityField for name
     */
    public static final EntityField _name = new EntityField(PipeTerminationPointCharacteristic.class, "name");
    /**
     * EntityField for value
     */
    public static final EntityField _value = new EntityField(PipeTerminationPointCharacteristic.class, "value");
    /**
     * EntityField for label
     */
    public static final EntityField _label = new EntityField(PipeTerminationPointCharacteristic.class, "label");
    /**
     * EntityField for adminState
     */
    public static final EntityField _adminState = new EntityField(PipeTerminationPointCharacteristic.class, "adminState");
    /**
     * EntityField for objectState
     */
    public static final EntityField _objectState = new EntityField(PipeTerminationPointCharacteristic.class, "objectState");
    /**
     * EntityField for activity
     */
    public static final EntityField _activity = new EntityField(PipeTerminationPointCharacteristic.class, "activity");
    /**
     * EntityField for charOwner
     */
    public static final EntityField _charOwner = new EntityField(PipeTerminationPointCharacteristic.class, "charOwner");
    /**
     * EntityField for characteristicSpecification
     */
    public static final EntityField _characteristicSpecification = new EntityField(PipeTerminationPointCharacteristic.class, "characteristicSpecification");
    /**
     * EntityField for versions
     */
    public static final EntityField _versions = new EntityField(PipeTerminationPointCharacteristic.class, "versions");
	
	/**
	 * Overrides the superclass contract for supporting clonable
	 * @return Object
	 */
	public Object clone();	
	
	/** 
	 * Returns the entity type.
	 * @return Class
	 */
	public Class getEntityType();	
	/**
	 * Creates the unique PipeTerminationPointCharacteristic Identifier.
	 * @return Identifier
	 */
	public Identifier makeIdentifier();

	
	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getName()
	 * @return String name of characteristic
	 */
	public String getName();
	
	/**
	 * @see #getName()
	 * @param name String
	 */
	public void setName(final String name);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getValue()
	 * @return String underlying representation of CharValues
	 */
	public String getValue();
		
	/**
	 * @see #getValue()
	 * @param value String values representation of Characteristic values
	 */
	public void setValue(final String value);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getLabel()
	 * @return String label text for characteristic
	 */
	public String getLabel();
		
	/**
	 * @see oracle.communications.inventory.api.entity.common.CharValue#setLabel(java.lang.String)
	 * @param label String
	 */
	public void setLabel(final String label);
	
	/**
	 * Gets the adminstate enumeration. 
	 * @return InventoryState Administrative state enum
	 */
	public InventoryState getAdminState();
	
	/**
	 * Sets the adminstate enumeration of this
	 * Characteristic.
	 * @param adminState InventoryState representing administrative state.
	 * @see #getAdminState
	 */
	public void setAdminState(final InventoryState adminState);
	
    /** 
	 * see {@link oracle.communications.inventory.api.LifeCycleManaged}
	 * Returns the object state as an enum {@link ObjectState} typesafe value. 
	 * @return ObjectState enum
	 */
	public ObjectState getObjectState();
		
	/** 
	* Sets the objectState enumeration using a typesafe object state constant. 
	* @param objectState {@link ObjectState}
	 */
	public void setObjectState(final ObjectState objectState);
	
	/**
	 * Returns a value from the activity enumeration.
	 * @return Activity activity enum
	 */
	public oracle.communications.inventory.api.Activity getActivity();
	/**
	* Set the enumerated activity type.
	* @param activity {@link oracle.communications.inventory.api.Activity}
	 */
	public void setActivity(final oracle.communications.inventory.api.Activity activity);

	
	/** 
	 * @return PipeTerminationPoint owning this CharValue
	 */
	public PipeTerminationPoint getCharOwner();
	   
	    /** 
		 * @param charOwner PipeTerminationPoint owning this CharValue
		 */
	public void setCharOwner(final PipeTerminationPoint charOwner);
			
	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getCharacteristicSpecification()
	 * @return CharacteristicSpecification for this CharVal
	 */
	public CharacteristicSpecification getCharacteristicSpecification();
	
	/**
	 * @see oracle.communications.inventory.api.entity.common.CharValue#setCharacteristicSpecification(CharacteristicSpecification)
	 * @param charSpec CharacteristicSpecification for this CharVal
	 */
	public void setCharacteristicSpecification(final CharacteristicSpecification charSpec);	

	/**
	 * Publicly-available method to return an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * 
	 * @param name string holding the name (key) of the requested extended attribute.
	 * @param <T> Object type of the requested extended attribute. As this type is not known until runtime, it will be cast from Object.
	 * @return T Object which will be the extended attribute. WARNING: Typecasting any value from {@link java.lang.Object} may result 
	 * in {@link java.lang.ClassCastException}s, if the type used to perform the cast doesn't match the extended attribute's runtime type.
	 */	
	public <T> T getExtendedAttribute(final String name);

	/**
	 * Publicly-available method to set an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * 
	 * @param name  string holding the name (key) of the extended attribute which will be created or updated.
	 * @param value Object which will be the extended attribute.
	 * @return Object which was the old value for that attribute, if any. If this attribute is new or if this method fails to write 
	 * to the extended attributes list for any reason, null will be returned.
	 */
	public Object setExtendedAttribute(final String name, final Object value);

	/**
	 * This interface has no setter for this value, so callers can only read it. The return is a
	 * raw Class, so the compiler checks no type on it, and any cast a caller makes with it is
	 * unchecked. It sits next to getAdminState and setAdminState on this characteristic, which use
	 * InventoryState.
	 */
	public Class getAdminStateEnumType();
	/**
	 * This interface has no setter for this flag, so callers can only read it. It returns a
	 * primitive boolean, so callers only ever see true or false and never an unknown state.
	 */
	public boolean getAdminStateRestricted();


}
