package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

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
 * A characteristic of a CustomNetworkAddress.
 *
 */
public interface CustomNetworkAddressCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, LifeCycleManaged, BusinessInteractionEnabled<CustomNetworkAddressCharacteristicVersion>, Cloneable {
  public static final EntityField _name = new EntityField<CustomNetworkAddressCharacteristic, String>(CustomNetworkAddressCharacteristic.class, "name");
  /**
   * The value is typed String, so typed values must be converted to and from text by callers.
   */
  public static final EntityField _value = new EntityField<CustomNetworkAddressCharacteristic, String>(CustomNetworkAddressCharacteristic.class, "value");
  public static final EntityField _label = new EntityField<CustomNetworkAddressCharacteristic, String>(CustomNetworkAddressCharacteristic.class, "label");
  /**
   * Admin state is an InventoryState, matching the owning address's type rather than the
   * consumers' AssignmentState.
   */
  public static final EntityField _adminState = new EntityField<CustomNetworkAddressCharacteristic, InventoryState>(CustomNetworkAddressCharacteristic.class, "adminState");
  public static final EntityField _objectState = new EntityField<CustomNetworkAddressCharacteristic, ObjectState>(CustomNetworkAddressCharacteristic.class, "objectState");
  public static final EntityField _activity = new EntityField<CustomNetworkAddressCharacteristic, oracle.communications.inventory.api.Activity>(CustomNetworkAddressCharacteristic.class, "activity");
  /**
   * The owner is typed CustomNetworkAddress; the reverse side is the characteristics Set on
   * CustomNetworkAddress.
   */
  public static final EntityField _charOwner = new EntityField<CustomNetworkAddressCharacteristic, CustomNetworkAddress>(CustomNetworkAddressCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField<CustomNetworkAddressCharacteristic, CharacteristicSpecification>(CustomNetworkAddressCharacteristic.class, "characteristicSpecification");
  /**
   * The element type matches the BusinessInteractionEnabled type argument above, so both must
   * change together.
   */
  public static final EntityField _versions = new EntityField<CustomNetworkAddressCharacteristic, Set<CustomNetworkAddressCharacteristicVersion>>(CustomNetworkAddressCharacteristic.class, "versions");

  /**
   * Raw Class return, so there is no compile-time check of the entity type it names.
   */
  Class getEntityType();

  /**
   * Cloneable declares no clone method; this public redeclaration makes cloning callable through
   * the interface, with a cast needed on the result.
   */
  public Object clone();

  public Identifier makeIdentifier();

  /**
   * The name of the characteristic.
   *
   * @return the Characteristic name.
   */
  public String getName();

  /**
   * Sets the name of the characteristic.
   *
   * @param name the Characteristic name.
   */
  public void setName(final String name);

  /**
   * The value of the characteristic.
   *
   * @return the Characteristic value.
   */
  public String getValue();

  /**
   * Sets the value of the characteristic.
   *
   * @param value the Characteristic value.
   */
  public void setValue(final String value);

  /**
   * The label of the characteristic.
   *
   * @return the Characteristic label.
   */
  public String getLabel();

  /**
   * Sets the label of the characteristic.
   *
   * @param label the Characteristic label.
   */
  @Override
  public void setLabel(final String label);

  /**
   * The admin state of a characteristic.
   *
   * @return the AdminState.
   *
   */
  public InventoryState getAdminState();

  /**
   * Sets the admin state of a characteristic.
   *
   * @param state Characteristic admin state.
   *
   */
  public void setAdminState(final InventoryState state);

  /**
   * The object state of a characteristic.
   *
   * @return the ObjectState.
   *
   */
  @Override
  public ObjectState getObjectState();

  /**
   * Sets the object state of a characteristic.
   *
   * @param state Characteristic object state.
   *
   */
  public void setObjectState(final ObjectState state);

  /**
   * Gets the activity of a characteristic.
   *
   * @return the Activity.
   */
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Sets the activity of a characteristic.
   *
   * @param activity the Activity
   */
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * Gets the CustomNetworkAddress that owns this characteristic.
   *
   * @return the owning {@link CustomNetworkAddress}.
   */
  public CustomNetworkAddress getCharOwner();

  public void setCharOwner(final CustomNetworkAddress charOwner);

  public CharacteristicSpecification getCharacteristicSpecification();

  public void setCharacteristicSpecification(final CharacteristicSpecification characteristicSpecification);

  /**
   * T is inferred at the call site and erased at runtime, so a wrong target type fails with
   * ClassCastException in the caller.
   */
  public <T> T getExtendedAttribute(final String polymorphicRole);

  /**
   * Returns Object rather than T, so callers must cast the result.
   */
  public Object setExtendedAttribute(final String polymorphicRole, Object extension);

  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();
}
