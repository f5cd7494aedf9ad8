package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
* entity of type characteristicspecusage is contained by a specification and it specifies that a given characteristic is to be used etc.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CharacteristicSpecUsage
       extends Serializable, Persistent, TimeBound, Trackable, Cloneable {

	  // editMask and displayMask repeat properties of the same names on
	  // CharacteristicSpecification. This usage carries its own values per context, and this
	  // interface does not say which one takes precedence.
	  final static  EntityField 	_editMask = new EntityField(CharacteristicSpecUsage.class, "editMask");

	  final static  EntityField 	_displayMask = new EntityField(CharacteristicSpecUsage.class, "displayMask");

	  // valueValidationSource is a String rather than a flag. Null and non-null carry different
	  // meanings, so removing the restriction means setting null.
	  final static  EntityField 	_valueValidationSource = new EntityField(CharacteristicSpecUsage.class, "valueValidationSource");

	  final static  EntityField 	_storeAbbreviation = new EntityField(CharacteristicSpecUsage.class, "storeAbbreviation");

	  // required, isReadOnly and isRangeable are primitive booleans, so none of them can be null
	  // and none has an unknown state.
	  final static  EntityField 	_required = new EntityField(CharacteristicSpecUsage.class, "required");

	  // The stored name keeps the "is" prefix ("isReadOnly", not "readOnly") to match
	  // getIsReadOnly/setIsReadOnly. The same holds for "isRangeable".
	  final static  EntityField 	_isReadOnly = new EntityField(CharacteristicSpecUsage.class, "isReadOnly");

	  // displayOrder is an int ranked against other usages. It cannot be null, so an unset order
	  // cannot be told apart from 0.
	  final static  EntityField 	_displayOrder = new EntityField(CharacteristicSpecUsage.class, "displayOrder");

	  final static  EntityField 	_isRangeable = new EntityField(CharacteristicSpecUsage.class, "isRangeable");

	  // specification is the Specification context, and characteristicSpecification is the
	  // characteristic being used. Together they describe one usage.
	  final static  EntityField 	_specification = new EntityField(CharacteristicSpecUsage.class, "specification");

	  final static  EntityField 	_characteristicSpecification = new EntityField(CharacteristicSpecUsage.class, "characteristicSpecification");

	  // values is a Set, so two CharacteristicSpecValueUsage elements that are equal by their
	  // equals and hashCode collapse into one.
	  final static  EntityField 	_values = new EntityField(CharacteristicSpecUsage.class, "values");

      // The public redeclaration lets callers clone through this interface, because Object.clone
      // is protected.
      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      /** 
      * specifies the format mask to be used when Capturing a value or list of values within a characteristic 
      */
      public abstract String getEditMask();
      /** 
      * specifies the format mask to be used when Capturing a value or list of values within a characteristic 
      */
      public abstract void setEditMask( String editMask );

      /** 
      * specifies the format mask to be used when presenting a value or list of values from a characteristic.
      */
      public abstract String getDisplayMask();
      /** 
      * specifies the format mask to be used when presenting a value or list of values from a characteristic.
      */
      public abstract void setDisplayMask( String displayMask );

      /** 
      * indicates the source of any value restrictions. Set non-null value to indicate system occurs enumerated values must be present as sub elements of a char spec. Set null value to specify that there are no value restrictions.
      */
      public abstract String getValueValidationSource();
      /** 
      * indicates the source of any value restrictions. Set non-null value to indicate system occurs enumerated values must be present as sub elements of a char spec. Set null value to specify that there are no value restrictions.
      */
      public abstract void setValueValidationSource( String valueValidationSource );

      /** 
      * store only abbreviation instead of storing full data.
      */
      public abstract String getStoreAbbreviation();
      /** 
      * store only abbreviation instead of storing full data.
      */
      public abstract void setStoreAbbreviation( String storeAbbreviation );

      /** 
      * Specifies that this characteristic is required if true.
      */
      public abstract boolean getRequired();
      /** 
      * Specifies that this characteristic is required if true.
      */
      public abstract void setRequired( boolean required );

      /** 
      * Indicates that the field is read only , its value can not be modified
      */
      public abstract boolean getIsReadOnly();
      /** 
      * Indicates that the field is read only , its value can not be modified
      */
      public abstract void setIsReadOnly( boolean isReadOnly );

      /** 
      * indicates relative to other attributes which order this characteristic should be displayed / edited in.
      */
      public abstract int getDisplayOrder();
      /** 
      * indicates relative to other attributes which order this characteristic should be displayed / edited in.
      */
      public abstract void setDisplayOrder( int displayOrder );

      /** 
      * Indicates whether this characteristic can take a range of values.
      */
      public abstract boolean getIsRangeable();
      /** 
      * Indicates whether this characteristic can take a range of values.
      */
      public abstract void setIsRangeable( boolean isRangeable );

      /** 
      * if set , the characteristic only appears if the specified specification itself or spec use is determined to be the correct context
      */
      public abstract Specification getSpecification();
      /** 
      * if set , the characteristic only appears if the specified specification itself or spec use is determined to be the correct context
      */
      public abstract void setSpecification( Specification specification );

      /** 
      * specifies which characteristic this spec use is for
      */
      public abstract CharacteristicSpecification getCharacteristicSpecification();
      /** 
      * specifies which characteristic this spec use is for
      */
      public abstract void setCharacteristicSpecification( CharacteristicSpecification characteristicSpecification );

      /** 
      * specifies the collection of usable values for this characteristic within the given context
      */
      public abstract Set<CharacteristicSpecValueUsage> getValues();
      /** 
      * specifies the collection of usable values for this characteristic within the given context
      */
      public abstract void setValues( Set<CharacteristicSpecValueUsage> values );

      
      // Extended attributes are looked up by name. The caller's target type fixes T, so a mismatch
      // throws ClassCastException at the call site.
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
