package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Attachment;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A characteristic of a custom involvement.<p>
 * A characteristic has a {@link CharacteristicSpecification} and a value.
 * A Characteristic may have a {@link oracle.communications.inventory.api.entity.common.Attachment Attachment} as its owner.
 *
 */
public interface CustomInvolvementCharacteristic extends Serializable, Persistent, TimeBound, Trackable, BusinessInteractionEnabled<CustomInvolvementCharacteristicVersion>, CharValue, LifeCycleManaged, Cloneable {

  public static final EntityField _name = new EntityField<CustomInvolvementCharacteristic, String>(CustomInvolvementCharacteristic.class, "name");
  /**
   * The value field is typed String, so any typed value must be converted to and from text by
   * callers.
   */
  public static final EntityField _value = new EntityField<CustomInvolvementCharacteristic, String>(CustomInvolvementCharacteristic.class, "value");
  public static final EntityField _label = new EntityField<CustomInvolvementCharacteristic, String>(CustomInvolvementCharacteristic.class, "label");
  /**
   * Admin state uses InventoryState, the same type CustomNetworkAddress uses, not the
   * AssignmentState of consumers.
   */
  public static final EntityField _adminState = new EntityField<CustomInvolvementCharacteristic, InventoryState>(CustomInvolvementCharacteristic.class, "adminState");
  public static final EntityField _objectState = new EntityField<CustomInvolvementCharacteristic, ObjectState>(CustomInvolvementCharacteristic.class, "objectState");
  public static final EntityField _activity = new EntityField<CustomInvolvementCharacteristic, oracle.communications.inventory.api.Activity>(CustomInvolvementCharacteristic.class, "activity");
  /**
   * The owner is typed Attachment here, whereas CustomNetworkAddressCharacteristic types its owner
   * as CustomNetworkAddress.
   */
  public static final EntityField _charOwner = new EntityField<CustomInvolvementCharacteristic, Attachment>(CustomInvolvementCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField<CustomInvolvementCharacteristic, CharacteristicSpecification>(CustomInvolvementCharacteristic.class, "characteristicSpecification");
  /**
   * The element type matches the BusinessInteractionEnabled type argument in the declaration
   * above, so both must change together.
   */
  public static final EntityField _versions = new EntityField<CustomInvolvementCharacteristic, Set<CustomInvolvementCharacteristicVersion>>(CustomInvolvementCharacteristic.class, "versions");

  /**
   * Returns a raw Class, giving no compile-time check of which entity it names.
   */
  Class getEntityType();

  /**
   * Cloneable declares no clone method; redeclaring it public here lets callers clone through this
   * interface, but the result must be cast back.
   */
  public Object clone();

  public Identifier makeIdentifier();

  public CharacteristicSpecification getCharacteristicSpecification();
  public void setCharacteristicSpecification(final CharacteristicSpecification characteristicSpecification);

  /**
   * Gets the name of the characteristic.
   *
   * @return the Characteristic name.
   */
  public String getName();

  /**
   * Sets the name of the characteristic.
   *
   * @param name  the Characteristic name.
   */
  public void setName(final String name);

  /**
   * Gets the char value of the characteristic.
   *
   * @return the Characteristic value.
   */
  public String getValue();

  /**
   * Sets the char value of the characteristic.
   *
   * @param value  the Characteristic value.
   */
  public void setValue(final String value);

  /**
   * Gets the label of the characteristic.
   *
   * @return the Characteristic label.
   */
  public String getLabel();

  /**
   * Sets the label of the characteristic.
   *
   * @param label  the Characteristic label.
   */
  @Override
  public void setLabel(final String label);

  /**
   * Gets the administrative lifecycle state of a characteristic.
   *
   * @return the AdminState.
   */
  public InventoryState getAdminState();

  /**
   * Sets the administrative lifecycle state of a characteristic.
   *
   * @param state Characteristic admin state.
   */
  public void setAdminState(final InventoryState state);

  /**
   * Gets the run-time lifecycle state of a characteristic.
   *
   * @return the ObjectState.
   *
   */
  public ObjectState getObjectState();

  /**
   * Sets the run-time lifecycle state of a characteristic.
   *
   * @param state Characteristic object state.
   *
   */
  public void setObjectState(final ObjectState state);

  /**
   * Gets an indicator of the characteristic operation running against a characteristic.
   *
   * @return the Activity.
   */
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Sets an indicator of the characteristic operation running against a characteristic.
   *
   * @param activity the Activity.
   */
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * Gets the {@link oracle.communications.inventory.api.entity.common.Attachment Attachment} that owns the characteristic.
   *
   * @return the owning Attachment.
   */
  public Attachment getCharOwner();

  public void setCharOwner(final Attachment charOwner);

  /**
   * T is inferred from the call site and erased at runtime, so a wrong target type surfaces as a
   * ClassCastException in the caller.
   */
  public <T> T getExtendedAttribute(final String polymorphicRole);

  /**
   * Returns plain Object, not T, so the result needs a cast.
   */
  public Object setExtendedAttribute(final String polymorphicRole, Object extension);

  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();
}
