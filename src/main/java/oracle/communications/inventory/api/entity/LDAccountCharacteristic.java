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
 * This interface represents a logical device account Characteristic.
 *
 * <p/>
 * <b>Note</b>: The following keys will be used to restrict administrative states of the Characteristic object.
 * <ul>
 * <li><code>EnvironmentVariable.isAdminStateReadOnlyRestricted</code> (boolean)</li>
 * <li><code>EnvironmentVariable.readOnlyRestrictedStateList</code> (String)</li>
 * <li><code>EnvironmentVariable.maintenanceRestrictedStateList</code> (String)</li>
 * </ul>
 */
public interface LDAccountCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, BusinessInteractionEnabled<LDAccountCharacteristicVersion>, LifeCycleManaged, Cloneable {

    /**
     * The EntityField that represents the name attribute.
     */
    public static final EntityField _name = new EntityField(LDAccountCharacteristic.class, "name");

    /**
     * The EntityField that represents the 'value' attribute.
     */
    public static final EntityField _value = new EntityField(LDAccountCharacteristic.class, "value");

    /**
     * The EntityField that represents the label attribute.
     */
    public static final EntityField _label = new EntityField(LDAccountCharacteristic.class, "label");

    /**
     * The EntityField that represents the adminState attribute.
     */
    public static final EntityField _adminState = new EntityField(LDAccountCharacteristic.class, "adminState");

    /**
     * The EntityField that represents the objectState attribute.
     */
    public static final EntityField _objectState = new EntityField(LDAccountCharacteristic.class, "objectState");

    /**
     * The EntityField that represents the activity attribute.
     */
    public static final EntityField _activity = new EntityField(LDAccountCharacteristic.class, "activity");

    /**
     * The EntityField that represents the charOwner attribute.
     */
    public static final EntityField _charOwner = new EntityField(LDAccountCharacteristic.class, "charOwner");

    /**
     * The EntityField that represents the characteristicSpecification attribute.
     */
    public static final EntityField _characteristicSpecification = new EntityField(LDAccountCharacteristic.class, "characteristicSpecification");

    /**
     * The EntityField that represents the versions attribute.
     */
    public static final EntityField _versions = new EntityField(LDAccountCharacteristic.class, "versions");

    /**
     * Clones the object and returns the cloned object.
     * @return a clone of this object
     */
    public Object clone();

    /**
     * Gets the concrete entity type represented by this entity. This method is intended for internal use only.
     * @return The entity type represented by this entity.
     */
    public Class getEntityType();

    /**
     * Makes a 'binary identifier' for this entity. This is optionally used by a few methods in the Persistence API, namely
     * PersistenceManager.find(Persistent). This method is only used internally, and may be removed in a future release.
     * @return The identifier of this persistent.
     */
    public Identifier makeIdentifier();

    /**
     * Gets the name of this LDAccountCharacteristic
     * @return  The name of this LDAccountCharacteristic.
     */
    public String getName();

    /**
     * Sets the name of this LDAccountCharacteristic
     * @param name The name of this LDAccountCharacteristic.
     */
    public void setName(String name);

    /**
     * Gets the value of this LDAccountCharacteristic.  The value is the actual value of the LDAccountCharacteristic.
     * @return  The value of this LDAccountCharacteristic.
     */
    public String getValue();

    /**
     * Sets the value of this LDAccountCharacteristic.  The value is the actual value of the LDAccountCharacteristic.
     * @param value The value of this LDAccountCharacteristic.
     */
    public void setValue(String value);

    /**
     * Gets the label that has been associated to this value of the LDAccountCharacteristic.  The label is a value that may be associated to 0,1, or multiple values of an LDAccountCharacteristic.
     * @return  The label of this LDAccountCharacteristic.
     */
    public String getLabel();

    /**
     * Sets the label that has been associated to this value of the LDAccountCharacteristic.  The label is a value that may be associated to 0,1, or multiple values of an LDAccountCharacteristic.
     * @param label The value of this LDAccountCharacteristic.
     */
    public void setLabel(String label);

    /**
     * Gets the administrative state of this LDAccountCharacteristic.
     * @return The administrative state of this LDAccountCharacteristic.
     */
    public InventoryState getAdminState();

    /**
     * Sets the administrative state of this LDAccountCharacteristic.
     * @param adminState The administrative state of this LDAccountCharacteristic.
     */
    public void setAdminState(InventoryState adminState);

    /**
     * Gets the object state of this maintained object.
     * @return The object state of this maintained object.
     * @see LifeCycleManaged
     */
    public ObjectState getObjectState();

    /**
     * Sets the object state of this maintained object.
     * @param objectState The object state of this maintained object.
     * @see LifeCycleManaged
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Gets the activity of this entity.
     * @return The activity of this entity.
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Sets the activity of this entity.
     * @param activity The activity of this entity.
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Gets the owner of this LDAccountCharacteristic.
     * @return The owner of this LDAccountCharacteristic.
     */
    public LogicalDeviceAccount getCharOwner();

    /**
     * Sets the owner of this LDAccountCharacteristic.
     * @param charOwner The owner of this LDAccountCharacteristic.
     */
    public void setCharOwner(LogicalDeviceAccount charOwner);

    /**
     * Retrieves the characteristicSpecification.
     * @return The characteristicSpecification
     */
    public CharacteristicSpecification getCharacteristicSpecification();

    /**
     * Sets the characteristicSpecification.
     * @param characteristicSpecification The characteristicSpecification
     */
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

    /**
     * Retrieves the value of the named extended attribute from this entity.
     * @param <T> The type of casting you want.
     * @param name The name of the extended attribute.
     * @see oracle.communications.platform.persistence.Persistent
     * @return The extended attribute.
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets the value of the named extension attribute. Any previous value of the attribute is returned.
     * @param name The name of the attribute to set.
     * @param attribute The new value of the attribute.
     * @see oracle.communications.platform.persistence.Persistent
     * @return Object The old value of the attribute.
     */
    public Object setExtendedAttribute(String name, Object attribute);


    /**
     * Gets the Java type of the enum class for this LDAccountCharacteristic's administrative state.
     * @return The Java type of the enum class for this LDAccountCharacteristic's administrative state.
     * @see InventoryState
     */
    public Class getAdminStateEnumType();

    /**
     * Determines if the isAdminStateReadOnlyRestricted flag is set in  the environment variables
     * This method checkes the flag set in the environment variable
     * depending upon the implementation we can get the current state and check whether the 
     * admin state is read only.
     * for this LDAccountCharacteristic's administrative state.
     * @return True if the isAdminStateReadOnlyRestricted flag is set in the environment variables, otherwise false.
     * @see InventoryState
     */
    public boolean getAdminStateRestricted();

}
