/*
 * Declares one characteristic of a BusinessInteraction as a persisted, time-bound name/value pair.
 * It also holds a label, the owning interaction and the CharacteristicSpecification that defines
 * it. Each property has a static EntityField constant whose string matches its accessor pair.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface BusinessInteractionChar extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable
{
  public static final EntityField _name = new EntityField(BusinessInteractionChar.class, "name");

  public static final EntityField _value = new EntityField(BusinessInteractionChar.class, "value");

  public static final EntityField _label = new EntityField(BusinessInteractionChar.class, "label");

  public static final EntityField _charOwner = new EntityField(BusinessInteractionChar.class, "charOwner");

  public static final EntityField _characteristicSpecification = new EntityField(BusinessInteractionChar.class, "characteristicSpecification");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract String getName();

  public abstract void setName(String paramString);

  /**
   * The value is a plain String whatever the characteristic's type, and no typed getter is
   * declared here.
   */
  public abstract String getValue();

  public abstract void setValue(String paramString);

  public abstract String getLabel();

  public abstract void setLabel(String paramString);

  /**
   * Points back to the BusinessInteraction whose getCharacteristics set holds this object. The
   * setters on each side are separate, so both must be kept in step.
   */
  public abstract BusinessInteraction getCharOwner();

  public abstract void setCharOwner(BusinessInteraction paramBusinessInteraction);

  public abstract CharacteristicSpecification getCharacteristicSpecification();

  public abstract void setCharacteristicSpecification(CharacteristicSpecification paramCharacteristicSpecification);

  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  public abstract Object clone();
}
