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
 * Captures a telephone number characteristic value.
 *
 */
public interface TNCharacteristic
    extends Serializable, Persistent, TimeBound, Trackable, CharValue, LifeCycleManaged,  BusinessInteractionEnabled<TNCharacteristicVersion>, Cloneable
{
    /**
     * Meta information definition of properties "name".
     */
    public static final EntityField _name = new EntityField(TNCharacteristic.class, "name");
    /**
     * Meta information definition of properties "value".
     */
    public static final EntityField _value = new EntityField(TNCharacteristic.class, "value");
    /**
     * Meta information definition of properties "label".
     */
    public static final EntityField _label = new EntityField(TNCharacteristic.class, "label");
    /**
     * Meta information definition of properties "adminState".
     */
    public static final EntityField _adminState = new EntityField(TNCharacteristic.class, "adminState");
    /**
     * Meta information definition of properties "objectState".
     */
    public static final EntityField _objectState = new EntityField(TNCharacteristic.class, "objectState");
    /**
     * Meta information definition of properties "activity".
     */
    public static final EntityField _activity = new EntityField(TNCharacteristic.class, "activity");
    /**
     * Meta information definition of properties "charOwner".
     */
    public static final EntityField _charOwner = new EntityField(TNCharacteristic.class, "charOwner");
    /**
     * Meta information definition of properties "characteristicSpecification".
     */
    public static final EntityField _characteristicSpecification = new EntityField(TNCharacteristic.class, "characteristicSpecification");
    /**
     * Meta information definition of properties "versions".
     */
    public static final EntityField _versions = new EntityField(TNCharacteristic.class, "versions");

    /**
     * Redeclared public so code that holds only the TNCharacteristic type can call clone();
     * Object.clone() is protected. Because the interface extends Cloneable, an implementing class
     * calling super.clone() does not get CloneNotSupportedException. The result is typed Object,
     * so callers must cast it. This declaration does not say whether the copy keeps the same
     * charOwner TelephoneNumber, CharacteristicSpecification, Activity or versions, or duplicates
     * them. Code that modifies a clone should not assume the owning telephone number or its
     * versions are left unchanged.
     */
    public Object clone(); 

    /**
     * Returns the class of the entity instance.
     * @return the class of the entity instance.
     */
    public Class getEntityType();

    /**
     * Creates an identifier for this TNCharacteristic.
     * @return Identifier for the TNCharacteristic.
     */
    public Identifier makeIdentifier();

    /**
     * Returns the name of this TNCharacteristic.
     * @return name of this TNCharacteristic.
     * @serial
     */
    public String getName();

    /**
     * Sets the name of this TNCharacteristic.
     * @param name the name of this TNCharacteristic.
     * @serial
     */
    public void setName(String name);

    /**
     * Returns the value of this TNCharacteristic.
     * @return value of this TNCharacteristic.
     * @serial
     */
    public String getValue();

    /**
     * Sets the value of this TNCharacteristic.
     * @param value the value of this TNCharacteristic.
     * @serial
     */
    public void setValue(String value);

    /**
     * Returns the label of this TNCharacteristic.
     * @return label of this TNCharacteristic.
     * @serial
     */
    public String getLabel();

    /**
     * Sets the label of this TNCharacteristic.
     * @param label the label of this TNCharacteristic.
     * @serial
     */
    public void setLabel(String label);

    /**
     * Returns the administrative state of this TNCharacteristic.
     * @return administrative state of this TNCharacteristic.
     * @serial
     */
    public InventoryState getAdminState();

    /**
     * Sets the administrative state of this TNCharacteristic.
     * @param adminState the administrative state of this TNCharacteristic.
     * @serial
     */
    public void setAdminState(InventoryState adminState);

    /**
     * Returns the object state of this TNCharacteristic.
     * @return object state of this TNCharacteristic.
     * @serial
     */
    public ObjectState getObjectState();

    /**
     * Sets the object state of this TNCharacteristic.
     * @param objectState the object state of this TNCharacteristic.
     * @serial
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Returns the activity of this TNCharacteristic.
     * @return activity of this TNCharacteristic.
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Sets the activity of this TNCharacteristic.
     * @param activity the activity of this TNCharacteristic.
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Returns the telephone number that owns this TNCharacteristic.
     * @return the telephone number that owns this TNCharacteristic.
     * @serial
     */
    public TelephoneNumber getCharOwner();

    /**
     * Sets the telephone number that owns this TNCharacteristic.
     * @param charOwner the telephone number that owns this TNCharacteristic.
     * @serial
     */
    public void setCharOwner(TelephoneNumber charOwner);

    /**
     * Returns the CharacteristicSpecification that defines this TNCharacteristic.
     * @return CharacteristicSpecification that defines this TNCharacteristic.
     * @serial
     */
    public CharacteristicSpecification getCharacteristicSpecification();

    /**
     * Sets the CharacteristicSpecification that defines this TNCharacteristic.
     * @param characteristicSpecification the CharacteristicSpecification that defines this TNCharacteristic.
     * @serial
     */
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * Retrieves an extended attribute of the Entity.
     *
     * @param name of the extended attribute to retrieve.
     * @param <T> the Extended attribute type.
     * @return the extended attribute.
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets an extended attribute of the Entity.
     *
     * @param name of the extended attribute to set.
     * @param value the new attribute value.
     * @return the extended attribute old value.
     */
    public Object setExtendedAttribute(String name, Object value);

	/**
	 * @return the enum type of the administrative state.
	 */
	public Class getAdminStateEnumType();
	
	/**
	 * @return true if the administrative state is restricted, otherwise false.
	 */
	public boolean getAdminStateRestricted();
}
