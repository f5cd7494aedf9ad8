/*
 * Represents one named characteristic value on a physical port as a persistent entity. It keeps
 * the characteristic specification that governs it and a back-reference to the owning port.
 * Because it has its own admin state, object state, activity and version history, a characteristic
 * is tracked through its own life cycle instead of as a plain column of the port.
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
 * A physical port characteristic.
 * <p>
 * A reference to the utilized CharacteristicSpecification is also kept.
 * @see PhysicalPort
 */
public abstract interface PhysicalPortCharacteristic
  extends Serializable, Persistent, TimeBound, Trackable, CharValue, LifeCycleManaged,
    BusinessInteractionEnabled<PhysicalPortCharacteristicVersion>, Cloneable
 {
  public static final EntityField _name = new EntityField(PhysicalPortCharacteristic.class, "name");
  public static final EntityField _value = new EntityField(PhysicalPortCharacteristic.class, "value");
  public static final EntityField _label = new EntityField(PhysicalPortCharacteristic.class, "label");
  public static final EntityField _adminState = new EntityField(PhysicalPortCharacteristic.class, "adminState");
  public static final EntityField _objectState = new EntityField(PhysicalPortCharacteristic.class, "objectState");
  public static final EntityField _activity = new EntityField(PhysicalPortCharacteristic.class, "activity");
  /**
   * charOwner is the back-reference to the port. The port side exposes these entries through
   * CharacteristicExtensible<PhysicalPortCharacteristic>.
   */
  public static final EntityField _charOwner = new EntityField(PhysicalPortCharacteristic.class, "charOwner");
  /**
   * Links the value to the CharacteristicSpecification that defines it, which is reachable through
   * the CharValue overrides below.
   */
  public static final EntityField _characteristicSpecification = new EntityField(PhysicalPortCharacteristic.class, "characteristicSpecification");
  public static final EntityField _versions = new EntityField(PhysicalPortCharacteristic.class, "versions");

  /**
   * Redeclared public so that a characteristic can be cloned through this interface type, since
   * Cloneable itself declares no clone.
   */
  @Override
  public abstract Object clone();

  @Override
  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  @Override
  public abstract String getName();

  public abstract void setName(String paramString);

  /**
   * The value is held and returned as a String, whatever kind of data the specification describes.
   * Any conversion is left to the caller.
   */
  @Override
  public abstract String getValue();

  public abstract void setValue(String paramString);

  @Override
  public abstract String getLabel();

  @Override
  public abstract void setLabel(String paramString);

  /**
   * Uses the same InventoryState admin-state type as PhysicalPort.
   */
  public abstract InventoryState getAdminState();

  public abstract void setAdminState(InventoryState paramInventoryState);

  @Override
  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState paramObjectState);

  @Override
  public abstract oracle.communications.inventory.api.Activity getActivity();

  @Override
  public abstract void setActivity(oracle.communications.inventory.api.Activity paramActivity);

  /**
   * Typed as PhysicalPort rather than a general owner type, which ties this characteristic kind to
   * ports only.
   */
  public abstract PhysicalPort getCharOwner();

  public abstract void setCharOwner(PhysicalPort paramPhysicalPort);

  @Override
  public abstract CharacteristicSpecification getCharacteristicSpecification();

  @Override
  public abstract void setCharacteristicSpecification(CharacteristicSpecification paramCharacteristicSpecification);

  /**
   * As on the port, the returned type is inferred from the caller's assignment with no runtime
   * check here, so a mismatched target type fails with ClassCastException at the caller.
   */
  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  /**
   * Describes the enum type backing getAdminState and is paired with getAdminStateRestricted.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();
}
