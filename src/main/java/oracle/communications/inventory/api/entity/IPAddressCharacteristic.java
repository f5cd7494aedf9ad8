package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An IP address extensible characteristic is a name, value, and data type combination that extends
 * the attributes defined for an entity.
 * Each IP address extensible characteristic points to an IPAddressCharSpec entity that declares that characteristic.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable
{
	/**
	  * Extended field constant for field <code>name</code>.
	  */
	EntityField _name = new EntityField(IPAddressCharacteristic.class, "name");
	/**
	  * Extended field constant for field <code>value</code>.
	  */
	EntityField _value = new EntityField(IPAddressCharacteristic.class, "value");
	/**
	  * Extended field constant for field <code>label</code>.
	  */
	EntityField _label = new EntityField(IPAddressCharacteristic.class, "label");
	/**
	  * Extended field constant for field <code>charOwner</code>.
	  */
	EntityField _charOwner = new EntityField(IPAddressCharacteristic.class, "charOwner");
	/**
	  * Extended field constant for field <code>characteristicSpecification</code>.
	  */
	EntityField _characteristicSpecification = new EntityField(IPAddressCharacteristic.class, "characteristicSpecification");

	/**
	  * Makes a clone.
	  *
	  * @return A clone.
	  */
	Object clone();

	/**
      * Gets the entity type reference. The entity type reference is persisted with the entity to maintain type integrity when persisting inheritance.
      * @return The MdbEntityType for this entity type
      */
    Class getEntityType();

     /**
       * Makes the identifier.
	   *
	   * @see Identifier
       * @return The entity identifier.
      */
    Identifier makeIdentifier();


    /**
       * Gets the characteristic name.
       *
       * @return The <code>IPAddressCharName</code> entity field.
       */
      String getName();

      /**
       * Sets the characteristic name.
       *
       * @param name The <code>IPAddressCharName</code> entity field.
       */
      void setName(String name);

      /**
       * Gets the value of the characteristic.
       *
       * @return The <code>IPAddressCharacteristic</code> entity field.
       */
     String getValue();

      /**
       * Sets the value of the characteristic.
       *
       * @param value The <code>IPAddressCharacteristic</code> entity field.
       */
      void setValue(String value);

      /**
       * Gets the descriptive label for the characteristic.
       *
       * @return The <code>IPAddressCharLabel</code> entity field.
       */
      String getLabel();

      /**
       * Sets the descriptive label for the characteristic.
       *
       * @param label The <code>IPAddressCharLabel</code> entity field.
       */
      void setLabel(String label);

      /**
       * Gets an IPAddress entity to which this characteristic is associated.
       *
       * @return When set, the <code>IPAddressCharOwner</code> entity field.
       */
      IPAddress getCharOwner();

      /**
       * Sets the IP address to which this characteristic is associated.
       *
       * @param charOwner The <code>IPAddressCharOwner</code> entity field.
       */
      void setCharOwner(IPAddress charOwner);

      /**
       * Gets the characteristic specification.
       *
       * @return The <code>IPAddressCharacteristicSpecification</code> entity field.
       */
      CharacteristicSpecification getCharacteristicSpecification();

      /**
       * Sets the characteristic specification.
       *
       * @param characteristicSpecification The <code>IPAddressCharacteristicSpecification</code> entity field.
       */
      void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

	/**
	 * Gets an extended attribute on this entity.
	 *
	 * See <i>Entity Field and Extended Attribute Extension in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
	 *
	 * @param name Specifies the field or extended attribute name.
	 * @return The value.
	 */
	<T> T getExtendedAttribute(String name);

	/**
	 * Sets an extended attribute on this entity.
	 *
     * See <i>Entity Field and Extended Attribute Extension in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
     *
     * @param name Specifies the field or extended attribute name.
	 * @param value Specifies the value. A null value removes the binding.
	 * @return The replaced value.
	 */
	Object setExtendedAttribute(String name, Object value);
}
