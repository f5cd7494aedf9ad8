/*
 * Declares one named characteristic value that belongs to a Pipe: a name, value and label tied to
 * a CharacteristicSpecification. It carries admin and object state and an Activity, and its
 * snapshots are typed as PipeCharacteristicVersion. The interface is Cloneable and republishes
 * clone, so a value can be copied through this type alone.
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

/**
 * Characteristic value owned by a {@link Pipe}.
 */
public interface PipeCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, LifeCycleManaged,
    BusinessInteractionEnabled<PipeCharacteristicVersion>, Cloneable {
  /**
   * The strings mirror the accessor names below, for example "charOwner" for getCharOwner.
   * _versions has no accessor declared here.
   */
  public static final EntityField _name = new EntityField(PipeCharacteristic.class, "name");
  public static final EntityField _value = new EntityField(PipeCharacteristic.class, "value");
  public static final EntityField _label = new EntityField(PipeCharacteristic.class, "label");
  public static final EntityField _adminState = new EntityField(PipeCharacteristic.class, "adminState");
  public static final EntityField _objectState = new EntityField(PipeCharacteristic.class, "objectState");
  public static final EntityField _activity = new EntityField(PipeCharacteristic.class, "activity");
  public static final EntityField _charOwner = new EntityField(PipeCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField(PipeCharacteristic.class,
      "characteristicSpecification");
  public static final EntityField _versions = new EntityField(PipeCharacteristic.class, "versions");

  /**
   * Object.clone is protected. Redeclaring it public lets code that holds only this interface call
   * clone, and implementing Cloneable keeps super.clone() from throwing CloneNotSupportedException
   * in an implementation.
   */
  @Override
  public Object clone();

  @Override
  public Class getEntityType();

  public Identifier makeIdentifier();

  @Override
  public String getName();

  public void setName(String name);

  @Override
  public String getValue();

  public void setValue(String value);

  @Override
  public String getLabel();

  @Override
  public void setLabel(String label);

  /**
   * The admin state is an InventoryState, while the object state below is an ObjectState; the two
   * are separate properties with separate constants.
   */
  public InventoryState getAdminState();

  public void setAdminState(InventoryState adminState);

  @Override
  public ObjectState getObjectState();

  public void setObjectState(ObjectState objectState);

  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  @Override
  public void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * The owner is typed as Pipe and is stored under the _charOwner constant.
   */
  public Pipe getCharOwner();

  public void setCharOwner(Pipe charOwner);


  @Override
  public CharacteristicSpecification getCharacteristicSpecification();

  @Override
  public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

  /**
   * T is picked by the caller's assignment, so a type mismatch surfaces as a ClassCastException at
   * the call site.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name,
                                     Object value);

  /**
   * Neither this method nor getAdminStateRestricted has a setter.
   */
  Class getAdminStateEnumType();

  boolean getAdminStateRestricted();
}
