/*
 * Declares a persistent, time-bound, trackable, cloneable sequence definition: a name and
 * description, long minimum, maximum and increment values, and extended attributes looked up by
 * string name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface SequenceSpecification extends Serializable, Persistent, TimeBound, Trackable, Cloneable 
{
  /**
   * Each EntityField pairs this interface's class with a property name string. The five strings
   * match the getter and setter names below, for example "minValue" for getMinValue and
   * setMinValue.
   */
  public static final EntityField _name = new EntityField(SequenceSpecification.class, "name");
  public static final EntityField _description = new EntityField(SequenceSpecification.class, "description");
  public static final EntityField _minValue = new EntityField(SequenceSpecification.class, "minValue");
  public static final EntityField _maxValue = new EntityField(SequenceSpecification.class, "maxValue");
  public static final EntityField _incrementValue = new EntityField(SequenceSpecification.class, "incrementValue");

  public Object clone();
  
  public Class getEntityType();

  public Identifier makeIdentifier();

  public String getName();

  public void setName(String name);

  public String getDescription();

  public void setDescription(String description);

  public long getMinValue();

  public void setMinValue(long minValue);

  public long getMaxValue();

  public void setMaxValue(long maxValue);

  public long getIncrementValue();

  public void setIncrementValue(long incrementValue);

  /**
   * The caller picks T through the assignment target, and nothing in the signature checks it
   * against the stored value.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name, Object value);
}
