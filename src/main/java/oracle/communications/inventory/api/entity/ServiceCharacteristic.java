/*
 * Declares one named characteristic of a Service: a string value and label, the owning Service,
 * and the CharacteristicSpecification describing it.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Extending CharValue lets a set of these pass to
 * ServiceConfigurationItem.setEntityCharacteristics, whose parameter accepts a Set of any
 * CharValue subtype.
 */
public abstract interface ServiceCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable
{
  public static final EntityField _name = new EntityField(ServiceCharacteristic.class, "name");
  public static final EntityField _value = new EntityField(ServiceCharacteristic.class, "value");
  public static final EntityField _label = new EntityField(ServiceCharacteristic.class, "label");
  public static final EntityField _charOwner = new EntityField(ServiceCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField(ServiceCharacteristic.class, "characteristicSpecification");

  /**
   * A public clone lets callers reach it through this interface; the Object result needs a cast.
   */
  public abstract Object clone();

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract String getName();

  public abstract void setName(String name);

  /**
   * The value is typed String, so any value a characteristic carries is read and written as text.
   */
  public abstract String getValue();

  public abstract void setValue(String value);

  public abstract String getLabel();

  public abstract void setLabel(String label);

  /**
   * The back-link to the owning Service. Service.setCharacteristics holds the other end, and the
   * two sides are set through separate calls.
   */
  public abstract Service getCharOwner();

  public abstract void setCharOwner(Service charOwner);

  public abstract CharacteristicSpecification getCharacteristicSpecification();

  public abstract void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

  public abstract <T> T getExtendedAttribute(String name);

  public abstract Object setExtendedAttribute(String name, Object value);
}
