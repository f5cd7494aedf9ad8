package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/** 
* This class represents an option which a user selects a valid value for a CharacteristicSpecification that is associated with the configuration option selected.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CharInventoryConfigSpecOption
       extends InventoryConfigSpecOption {

	  // These strings must stay equal to the property names behind getCharacteristicSpecification
	  // and getValidValue. getDisplayName below has no constant of its own.
	  final static  EntityField 	_characteristicSpecification = new EntityField(CharInventoryConfigSpecOption.class, "characteristicSpecification");

	  // Holds a CharacteristicSpecValue entity rather than raw text. The accessor comments
	  // describe it as a value of the specification above, but nothing in this interface checks
	  // that.
	  final static  EntityField 	_validValue = new EntityField(CharInventoryConfigSpecOption.class, "validValue");

      /**
      * Gets the characteristic specification for the field.
      */
      public abstract oracle.communications.inventory.api.entity.CharacteristicSpecification getCharacteristicSpecification();

      /**
      * Sets the characteristic specification for the field.
      */
      public abstract void setCharacteristicSpecification( oracle.communications.inventory.api.entity.CharacteristicSpecification characteristicSpecification );

      /**
      * Gets the valid value for the characteristic specification on this field.
      */
      public abstract oracle.communications.inventory.api.entity.CharacteristicSpecValue getValidValue();

      /**
      * Sets the valid value for the characteristic specification on this field.
      */
      public abstract void setValidValue( oracle.communications.inventory.api.entity.CharacteristicSpecValue validValue );

      /**
      * Returns the internationalized, pretty printable description of this entity.
      */
      public abstract String getDisplayName();

}
