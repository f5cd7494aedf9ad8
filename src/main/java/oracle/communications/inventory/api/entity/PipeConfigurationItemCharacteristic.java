/*
 * Declares a named value that belongs to a PipeConfigurationItem and is tied to a
 * CharacteristicSpecification. Unlike PipeCharacteristic, it carries no admin state, object state,
 * activity or versions: only the name, value and label, the owner and the specification, plus
 * clone and extended attributes.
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
 * Characteristic value owned by a {@link PipeConfigurationItem}. Like any other entity interface, it represents the
 * fields selected for persistence (and thus may be used in EntityFields).
 */
public interface PipeConfigurationItemCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {
  /**
   * The strings mirror the accessor names, for example "charOwner" for getCharOwner. There is no
   * _versions constant, matching the absence of BusinessInteractionEnabled here.
   */
  public static final EntityField _name = new EntityField(PipeConfigurationItemCharacteristic.class, "name");
  public static final EntityField _value = new EntityField(PipeConfigurationItemCharacteristic.class, "value");
  public static final EntityField _label = new EntityField(PipeConfigurationItemCharacteristic.class, "label");
  public static final EntityField _charOwner = new EntityField(PipeConfigurationItemCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField(PipeConfigurationItemCharacteristic.class,
      "characteristicSpecification");

  /**
   * The public redeclaration of the protected Object.clone lets callers copy a value through this
   * interface, and Cloneable keeps super.clone() from throwing.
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
   * PipeConfigurationItem exposes its values as a Set, so the owner link here and membership in
   * that Set are separate properties in these interfaces.
   */
  public PipeConfigurationItem getCharOwner();

  public void setCharOwner(PipeConfigurationItem charOwner);

  @Override
  public CharacteristicSpecification getCharacteristicSpecification();

  @Override
  public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

  /**
   * T is chosen by the caller's assignment, so a wrong type fails with a ClassCastException at the
   * call site.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name,
                                     Object value);
}
