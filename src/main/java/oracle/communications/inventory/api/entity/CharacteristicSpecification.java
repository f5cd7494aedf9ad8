package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
* Entity  of type CharacteristicSpecification represents the finely grained characteristic definition which is leveraged to define everything from configuration data attributes to other values.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CharacteristicSpecification
       extends Serializable, Persistent, TimeBound, Trackable, Cloneable {

	  // Every constant's string must equal the property name of its accessor pair, including the
	  // "is" prefix kept in "isEntityReference".
	  final static  EntityField 	_id = new EntityField(CharacteristicSpecification.class, "id");

	  final static  EntityField 	_name = new EntityField(CharacteristicSpecification.class, "name");

	  final static  EntityField 	_displayLabel = new EntityField(CharacteristicSpecification.class, "displayLabel");

	  final static  EntityField 	_description = new EntityField(CharacteristicSpecification.class, "description");

	  // minQty and maxQty count values per context. Both are primitive ints, so a missing bound
	  // cannot be null, and nothing in this interface checks that the minimum does not exceed the
	  // maximum.
	  final static  EntityField 	_minQty = new EntityField(CharacteristicSpecification.class, "minQty");

	  final static  EntityField 	_maxQty = new EntityField(CharacteristicSpecification.class, "maxQty");

	  final static  EntityField 	_derivationFormula = new EntityField(CharacteristicSpecification.class, "derivationFormula");

	  final static  EntityField 	_restrictedAssociationToSpec = new EntityField(CharacteristicSpecification.class, "restrictedAssociationToSpec");

	  // multiValued is read together with valueType: valueType says what kind of value is held,
	  // and this flag says whether more than one may be.
	  final static  EntityField 	_multiValued = new EntityField(CharacteristicSpecification.class, "multiValued");

	  final static  EntityField 	_passwordType = new EntityField(CharacteristicSpecification.class, "passwordType");

	  final static  EntityField 	_editMask = new EntityField(CharacteristicSpecification.class, "editMask");

	  final static  EntityField 	_displayMask = new EntityField(CharacteristicSpecification.class, "displayMask");

	  // valueType, textCase and controlType take enum values, while entityLinkClass and
	  // entityLinkSpec are plain Strings.
	  final static  EntityField 	_valueType = new EntityField(CharacteristicSpecification.class, "valueType");

	  final static  EntityField 	_minLength = new EntityField(CharacteristicSpecification.class, "minLength");

	  final static  EntityField 	_maxLength = new EntityField(CharacteristicSpecification.class, "maxLength");

	  final static  EntityField 	_persisted = new EntityField(CharacteristicSpecification.class, "persisted");

	  final static  EntityField 	_textCase = new EntityField(CharacteristicSpecification.class, "textCase");

	  final static  EntityField 	_controlType = new EntityField(CharacteristicSpecification.class, "controlType");

	  // entityLinkClass holds a class name as text, so renaming the referenced class does not
	  // update stored values.
	  final static  EntityField 	_entityLinkClass = new EntityField(CharacteristicSpecification.class, "entityLinkClass");

	  // Despite the "Spec" suffix, the accessor comments describe entityLinkSpec as the id of the
	  // referenced entity.
	  final static  EntityField 	_entityLinkSpec = new EntityField(CharacteristicSpecification.class, "entityLinkSpec");

	  final static  EntityField 	_isEntityReference = new EntityField(CharacteristicSpecification.class, "isEntityReference");

	  final static  EntityField 	_characteristicSpecUsages = new EntityField(CharacteristicSpecification.class, "characteristicSpecUsages");

	  final static  EntityField 	_values = new EntityField(CharacteristicSpecification.class, "values");

	  // Relations are held as CharacteristicSpecRel entities rather than direct spec references,
	  // so each link carries its own type and orderInGroup.
	  final static  EntityField 	_childCharSpecRels = new EntityField(CharacteristicSpecification.class, "childCharSpecRels");

	  final static  EntityField 	_parentCharSpecRels = new EntityField(CharacteristicSpecification.class, "parentCharSpecRels");

      // The public redeclaration lets callers clone through this interface, because Object.clone
      // is protected.
      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      // id and name are plain Strings, and this interface places no uniqueness rule on either.
      public abstract String getId();
      public abstract void setId( String id );

      public abstract String getName();
      public abstract void setName( String name );

      /** 
      * a user friendly name used for displaying the field 
      */
      public abstract String getDisplayLabel();
      /** 
      * a user friendly name used for displaying the field 
      */
      public abstract void setDisplayLabel( String displayLabel );

      /** 
      * Optional textual description that may indicate what the characteristic is used for.
      */
      public abstract String getDescription();
      /** 
      * Optional textual description that may indicate what the characteristic is used for.
      */
      public abstract void setDescription( String description );

      /** 
      * indicates the minimum number of values expected for this characteristic in a given context.
      */
      public abstract int getMinQty();
      /** 
      * indicates the minimum number of values expected for this characteristic in a given context.
      */
      public abstract void setMinQty( int minQty );

      /** 
      * indicates the maximum number of values expected for this characteristic in a given context.
      */
      public abstract int getMaxQty();
      /** 
      * indicates the maximum number of values expected for this characteristic in a given context.
      */
      public abstract void setMaxQty( int maxQty );

      /** 
      * specifies a formula to be used to calculate the value of this CharSpec
      */
      public abstract String getDerivationFormula();
      /** 
      * specifies a formula to be used to calculate the value of this CharSpec
      */
      public abstract void setDerivationFormula( String derivationFormula );

      /** 
      * Indicates that if true then a given characteristic spec can only belong to a single specification subtype.
      */
      public abstract boolean getRestrictedAssociationToSpec();
      /** 
      * Indicates that if true then a given characteristic spec can only belong to a single specification subtype.
      */
      public abstract void setRestrictedAssociationToSpec( boolean restrictedAssociationToSpec );

      /** 
      * Used with ValueType attribute to define whether a characteristic can contain more than a single value.
      */
      public abstract boolean getMultiValued();
      /** 
      * Used with ValueType attribute to define whether a characteristic can contain more than a single value.
      */
      public abstract void setMultiValued( boolean multiValued );

      // passwordType is a primitive boolean, so it is always either set or clear, never unknown.
      public abstract boolean getPasswordType();
      public abstract void setPasswordType( boolean passwordType );

      /** 
      * provides an edit mask for this characteristic
      */
      public abstract String getEditMask();
      /** 
      * provides an edit mask for this characteristic
      */
      public abstract void setEditMask( String editMask );

      // This is the display counterpart of editMask. CharacteristicSpecUsage carries masks of the
      // same names for each context.
      public abstract String getDisplayMask();
      public abstract void setDisplayMask( String displayMask );

      /** 
      * indicates the underlying datatype for values which are used by the Characteristic.
      */
      public abstract ValueType getValueType();
      /** 
      * indicates the underlying datatype for values which are used by the Characteristic.
      */
      public abstract void setValueType( ValueType valueType );

      // minLength and maxLength are primitive ints, so an absent limit cannot be expressed as
      // null.
      public abstract int getMinLength();
      public abstract void setMinLength( int minLength );

      public abstract int getMaxLength();
      public abstract void setMaxLength( int maxLength );

      /** 
      * Used to indicate whether or not the characteristic value needs to be permanently stored,  Setting this to false would allow the application to have logic to distinguish between persisted and transient calculated characteristic
      */
      public abstract boolean getPersisted();
      /** 
      * Used to indicate whether or not the characteristic value needs to be permanently stored, Setting this to false would allow the application to have logic to distinguish between persisted and transient calculated characteristic
      */
      public abstract void setPersisted( boolean persisted );

      // textCase is an enum reference, so unlike the primitive flags above it can be null.
      public abstract TextCase getTextCase();
      public abstract void setTextCase( TextCase textCase );

      /** 
      * indicates the type of control typically used to manipulate this charspec's value in a UI.
      */
      public abstract ControlType getControlType();
      /** 
      * indicates the type of control typically used to manipulate this charspec's value in a UI.
      */
      public abstract void setControlType( ControlType controlType );

      /** 
      * if set indicates the actual classname of the entity link type to use when instantiating   
      */
      public abstract String getEntityLinkClass();
      /** 
      * if set indicates the actual classname of the entity link type to use when instantiating   
      */
      public abstract void setEntityLinkClass( String entityLinkClass );

      /** 
      * if set indicates the id of the entity which is to be referenced by the value.
      */
      public abstract String getEntityLinkSpec();
      /** 
      * if set indicates the id of the entity which is to be referenced by the value.
      */
      public abstract void setEntityLinkSpec( String entityLinkSpec );

      // The isEntityReference flag sits beside entityLinkClass and entityLinkSpec, but this
      // interface does not tie the flag to either of them being set.
      public abstract boolean getIsEntityReference();
      public abstract void setIsEntityReference( boolean isEntityReference );

      /** 
      * lists the contextual uses of this charspec.
      */
      public abstract Set<CharacteristicSpecUsage> getCharacteristicSpecUsages();
      /** 
      * lists the contextual uses of this charspec.
      */
      public abstract void setCharacteristicSpecUsages( Set<CharacteristicSpecUsage> characteristicSpecUsages );

      /** 
      * contains all values that are valid for  this characteristic
      */
      public abstract Set<CharacteristicSpecValue> getValues();
      /** 
      * contains all values that are valid for  this characteristic
      */
      public abstract void setValues( Set<CharacteristicSpecValue> values );

      /** 
      * contains the CharacteristicSpecRel records to child characteristic specifications
      */
      public abstract Set<CharacteristicSpecRel> getChildCharSpecRels();
      /** 
      * contains the CharacteristicSpecRel records to child characteristic specifications
      */
      public abstract void setChildCharSpecRels( Set<CharacteristicSpecRel> childCharSpecRels );

      /** 
      * contains the CharacteristicSpecRel records to parent characteristic specifications
      */
      public abstract Set<CharacteristicSpecRel> getParentCharSpecRels();
      /** 
      * contains the CharacteristicSpecRel records to parent characteristic specifications
      */
      public abstract void setParentCharSpecRels( Set<CharacteristicSpecRel> parentCharSpecRels );

      
      // T is inferred from the caller's target type. A mismatch throws ClassCastException at the
      // call site.
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
