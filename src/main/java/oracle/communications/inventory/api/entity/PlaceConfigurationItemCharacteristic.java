/*
 * Declares one characteristic of a PlaceConfigurationItem: a name, a string value and a label,
 * linked to the owning item and to a CharacteristicSpecification. It is persistent, time-bound and
 * trackable, can be cloned through this interface, and carries extra attributes looked up by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface PlaceConfigurationItemCharacteristic
  extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable
{
  /**
   * The property strings match the accessor pairs below, for example "charOwner" with getCharOwner
   * and setCharOwner.
   */
  public static final EntityField _name = new EntityField(PlaceConfigurationItemCharacteristic.class, "name");
  public static final EntityField _value = new EntityField(PlaceConfigurationItemCharacteristic.class, "value");
  public static final EntityField _label = new EntityField(PlaceConfigurationItemCharacteristic.class, "label");
  public static final EntityField _charOwner = new EntityField(PlaceConfigurationItemCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField(PlaceConfigurationItemCharacteristic.class, "characteristicSpecification");
  
  /**
   * This is redeclared public because Object.clone is protected; without it, callers holding this
   * interface type could not copy the object.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getValue();
  
  public abstract void setValue(String value);
  
  public abstract String getLabel();
  
  public abstract void setLabel(String label);
  
  /**
   * This is typed as the same interface that PlaceConfigurationItem uses as its characteristic
   * owner, so item and characteristic can refer to each other.
   */
  public abstract PlaceConfigurationItem getCharOwner();
  
  public abstract void setCharOwner(PlaceConfigurationItem charOwner);
  
  public abstract CharacteristicSpecification getCharacteristicSpecification();
  
  public abstract void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);
  
  /**
   * T is inferred from the call site. If the stored value has a different type, a
   * ClassCastException appears where the result is assigned, not inside this call.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
