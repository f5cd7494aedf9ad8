/*
 * Declares one persisted name/value characteristic of a network address domain, with a display
 * label, an owning domain and the CharacteristicSpecification that describes it.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface NetworkAddressDomainCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable
{
  public static final EntityField _name = new EntityField(NetworkAddressDomainCharacteristic.class, "name");
  public static final EntityField _value = new EntityField(NetworkAddressDomainCharacteristic.class, "value");
  public static final EntityField _label = new EntityField(NetworkAddressDomainCharacteristic.class, "label");
  /**
   * Back-reference to the owning domain. The domain's characteristics Set is the other side, and
   * each side has its own setter.
   */
  public static final EntityField _charOwner = new EntityField(NetworkAddressDomainCharacteristic.class, "charOwner");
  public static final EntityField _characteristicSpecification = new EntityField(NetworkAddressDomainCharacteristic.class, "characteristicSpecification");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  /**
   * The value is a String whatever the specification describes, so callers convert typed data
   * themselves.
   */
  public abstract String getValue();
  
  public abstract void setValue(String value);
  
  public abstract String getLabel();
  
  public abstract void setLabel(String label);
  
  public abstract NetworkAddressDomain getCharOwner();
  
  public abstract void setCharOwner(NetworkAddressDomain charOwner);
  
  /**
   * Links to the shared CharacteristicSpecification type rather than a domain-specific one.
   */
  public abstract CharacteristicSpecification getCharacteristicSpecification();
  
  public abstract void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);
  
  /**
   * T is inferred at the caller, where a mismatched target raises ClassCastException.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
