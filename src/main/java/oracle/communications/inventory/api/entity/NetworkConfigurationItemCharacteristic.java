package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of the common {@link CharValue} interface, representing characteristics related to configuration item.
 */
public interface NetworkConfigurationItemCharacteristic
      extends Serializable,
              Persistent,
              TimeBound,
              Trackable,
              CharValue,
              Cloneable
{

   /**
    * Unlike NetworkCharacteristic, this entity has no admin state, object state, activity or
    * versions fields. It extends neither BusinessInteractionEnabled nor LifeCycleManaged. Each
    * string matches the property of the accessor pair below.
    */
   public static final EntityField _name = new EntityField(NetworkConfigurationItemCharacteristic.class, "name");
   public static final EntityField _value = new EntityField(NetworkConfigurationItemCharacteristic.class, "value");
   public static final EntityField _label = new EntityField(NetworkConfigurationItemCharacteristic.class, "label");

   /**
    * Binds to the {@link NetworkConfigurationItem} instance.
    */
   public static final EntityField _charOwner = new EntityField(NetworkConfigurationItemCharacteristic.class, "charOwner");
   /**
    * The specification is optional, so a characteristic may carry none.
    */
   public static final EntityField _characteristicSpecification =
      new EntityField(NetworkConfigurationItemCharacteristic.class, "characteristicSpecification");


   /**
    * Redeclared public because Object.clone is protected. The result is an Object and must be
    * cast.
    */
   public Object clone();

   public Class getEntityType();

   public Identifier makeIdentifier();

   /**
    * Returns the name of the characteristic.
    *
    * @return the name of the characteristic.
    */
   public String getName();


   /**
    * Sets the name of the characteristic.
    *
    * @param name the name of the characteristic.
    */
   public void setName(String name);


   /**
    * Returns the value of the characteristic.
    *
    * @return the value of the characteristic.
    */
   public String getValue();


   /**
    * Sets the value of the characteristic.
    *
    * @param value the value of the characteristic.
    */
   public void setValue(String value);


   /**
    * Returns the label of the {@link NetworkConfigurationItemCharacteristic}.
    *
    * @return the label of the {@link NetworkConfigurationItemCharacteristic}.
    */
   public String getLabel();


   /**
    * Sets the label of the {@link NetworkConfigurationItemCharacteristic}.
    *
    * @param label of the {@link NetworkConfigurationItemCharacteristic}.
    */
   public void setLabel(String label);


   /**
    * Returns the {@link NetworkConfigurationItem} associated with the {@link NetworkConfigurationItemCharacteristic}.
    *
    * @return the associated configuration item.
    */
   public NetworkConfigurationItem getCharOwner();


   /**
    * Sets the the {@link NetworkConfigurationItem} associated with the {@link NetworkConfigurationItemCharacteristic}.
    *
    * @param charOwner ConfigurationItemCharacteristic owner
    */
   public void setCharOwner(NetworkConfigurationItem charOwner);


   /**
    * Returns an optional {@link CharacteristicSpecification} instance defining the {@link NetworkConfigurationItemCharacteristic} name, format etc.
    *
    * @return an optional {@link CharacteristicSpecification} instance defining the {@link NetworkConfigurationItemCharacteristic} name, format etc.
    */
   public CharacteristicSpecification getCharacteristicSpecification();


   /**
    * Sets an instance of {@link CharacteristicSpecification} defining the {@link NetworkConfigurationItemCharacteristic} name, format etc.
    *
    * @param characteristicSpecification defining the {@link NetworkConfigurationItemCharacteristic} name, format etc.
    */
   public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

   /**
    * T is inferred from the caller's assignment and cannot be checked at run time. A mismatched
    * type fails with ClassCastException where the result is used.
    */
   public <T> T getExtendedAttribute(String attr);


   /**
    * Any Object is accepted, and nothing here ties the type of val to attr. Keeping it consistent
    * with later reads is the caller's task.
    */
   public Object setExtendedAttribute(String attr,
         Object val);


}
