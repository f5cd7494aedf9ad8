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
 * EquipmentHolderCharacteristic represents a name value pair for a characteristic of an {@link EquipmentHolder}.
 *
 *
 */
public interface EquipmentHolderCharacteristic extends Serializable, Persistent, TimeBound, Trackable,
    CharValue, BusinessInteractionEnabled<EquipmentHolderCharacteristicVersion>, LifeCycleManaged,
    Cloneable {
  /**
   * A characteristic is a name and value pair, both held as Strings. Each constant pairs
   * EquipmentHolderCharacteristic.class with the property behind the matching accessors.
   */
  public static final EntityField _name = new EntityField(EquipmentHolderCharacteristic.class, "name");

  /**
   * The value is a plain String. Any typing comes from the characteristic specification, not from
   * this field.
   */
  public static final EntityField _value = new EntityField(EquipmentHolderCharacteristic.class, "value");

  /**
   * Alias for the name, shown to the user in place of the name.
   */
  public static final EntityField _label = new EntityField(EquipmentHolderCharacteristic.class, "label");

  /**
   * Characteristic admin state uses InventoryState, matching its owning EquipmentHolder.
   */
  public static final EntityField _adminState = new EntityField(EquipmentHolderCharacteristic.class, "adminState");

  /**
   * Backs getObjectState for this characteristic.
   */
  public static final EntityField _objectState = new EntityField(EquipmentHolderCharacteristic.class, "objectState");

  /**
   * Backs the current business interaction reference; getActivity returns null when there is none.
   */
  public static final EntityField _activity = new EntityField(EquipmentHolderCharacteristic.class, "activity");

  /**
   * Points back to the owning EquipmentHolder. The holder's getCharacteristics set is the other
   * side of this link.
   */
  public static final EntityField _charOwner = new EntityField(EquipmentHolderCharacteristic.class, "charOwner");

  /**
   * The CharacteristicSpecification that defines this characteristic, reached through the
   * CharValue contract.
   */
  public static final EntityField _characteristicSpecification = new EntityField(EquipmentHolderCharacteristic.class,
      "characteristicSpecification");

  /**
   * Goes with BusinessInteractionEnabled, whose snapshots are EquipmentHolderCharacteristicVersion
   * instances.
   */
  public static final EntityField _versions = new EntityField(EquipmentHolderCharacteristic.class, "versions");

  /**
   * Redeclared public so a characteristic can be cloned through this interface. Cloneable lets
   * super.clone() succeed in an implementation, and the Object result must be cast back.
   */
  public Object clone();

  /**
   * Return the EntityType
   * 
   * @return {@link Class} null if not supported.
   */
  @Override
  public Class getEntityType();

  /**
   * Only the return type, a persistence Identifier, is fixed by this contract.
   */
  public Identifier makeIdentifier();

  /**
   * Get name of the equipment holder characteristic.
   * 
   * @return name attribute of equipment characteristic.
   */
  @Override
  public String getName();

  /**
   * Set the name of the equipment holder characteristic.
   * 
   * @param name
   *            of characteristic.
   */
  public void setName(final String name);

  /**
   * Get value of the equipment holder characteristic.
   * 
   * @return value attribute of equipment characteristic.
   */
  @Override
  public String getValue();

  /**
   * Set the value of the equipment holder characteristic.
   * 
   * @param value
   *            value of characteristic.
   */
  public void setValue(final String value);

  /**
   * An alias for the name to be shown to the user.
   */
  @Override
  public String getLabel();

  /**
   * Set an alias for the name to be shown to the user
   * 
   * @param label
   *            for equipment holder characteristic.
   */
  @Override
  public void setLabel(final String label);

  /**
   * Get the administrative state of the equipment holder characteristic.
   * 
   * @return adminState The {@link InventoryState} of the equipment
   */
  public InventoryState getAdminState();

  /**
   * Set the administrative state for this equipment holder characteristic.
   * 
   * @param adminState
   *            The <code>InventoryState</code>
   */
  public void setAdminState(final InventoryState adminState);

  /**
   * Get the object state for the equipment holder characteristic.
   */
  @Override
  public ObjectState getObjectState();

  /**
   * Set the object state for the equipment holder characteristic.
   * 
   * @param objectState
   *            The <code>objectState</code>
   */
  public void setObjectState(final ObjectState objectState);

  /**
   * Return the current business interaction reference that tracks the progress of business interactions made
   * upon the equipment holder characteristic.
   * 
   * @return The current business interaction reference, or <code>null</code> if there is none.
   */
  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Set the current business interaction reference that tracks the progress of business interactions made
   * upon the equipment holder characteristic.
   * 
   * @param activity
   *            The current activity
   */
  @Override
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * Get the {@link EquipmentHolder} this characteristic is associated with.
   * 
   * @return equipmentHolder to which this equipment characteristic is associated.
   */
  public EquipmentHolder getCharOwner();

  /**
   * Set the {@link EquipmentHolder} this characteristic is associated with.
   * 
   * @param charOwner
   *            , equipment to which this equipment characteristic is associated.
   */
  public void setCharOwner(final EquipmentHolder charOwner);

  /**
   * Get the {@link CharacteristicSpecification} for this equipment holder characteristic.
   */
  @Override
  public CharacteristicSpecification getCharacteristicSpecification();

  /**
   * Set the <code>Characteristic Specification</code> for this equipment holder characteristic.
   */
  @Override
  public void setCharacteristicSpecification(final CharacteristicSpecification characteristicSpecification);

  /**
   * Return the extended attribute whose name matches <code>name</code>, if such an attribute exists.
   *
   * <br>
   * extended attribute is a named attribute of a dynamic object associating metadata with the objects of an
   * entity type and internal in general to a consumer. extended attributes may be used to associate
   * important classification or otherwise useful application-specific metadata with objects.
   *
   * @param name attribute name
   *
   * @return the value of the extended attribute, or <code>null</code> if no attribute by that name exists.
   *
   * @see #setExtendedAttribute(String,Object)
   */

  <T> T getExtendedAttribute(final String name);

  /**
   * Set the extended attribute <code>property</code> to the value <code>value</code>.
   *
   * <br>
   * The object for the <code>attribute</code> must agree in type with similarly named attributes of prior
   * instances of this type.
   *
   * @param name attribute name
   * @param value attribute value
   *
   * @return the old value, or <code>null</code> if no attribute by that name existed. If the prior value of
   *         the named attribute was <code>null</code>, this method returns <code>null</code> as well.
   *
   * @see #getExtendedAttribute(String)
   */

  Object setExtendedAttribute(final String name, final Object value);

  /**
   * Get AdminState Enum type.
   *
   * @return AdminState Enum type.
   */
  public Class getAdminStateEnumType();

  /**
   * Get value of AdminStateRestricted.
   *
   * @return The value of getAdminStateRestricted
   */
  public boolean getAdminStateRestricted();
}
