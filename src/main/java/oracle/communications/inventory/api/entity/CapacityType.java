package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
** Entity of type CapacityType is used to define various capacity types and all other related information.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CapacityType
       extends Serializable, Persistent, Trackable, Cloneable {

	  // Each EntityField pairs this interface with the property name its accessors use, so "id"
	  // goes with getId/setId. Renaming an accessor without changing its string leaves the two out
	  // of step.
	  final static  EntityField 	_id = new EntityField(CapacityType.class, "id");

	  final static  EntityField 	_name = new EntityField(CapacityType.class, "name");

	  final static  EntityField 	_description = new EntityField(CapacityType.class, "description");

	  final static  EntityField 	_typeOfMeasurement = new EntityField(CapacityType.class, "typeOfMeasurement");

	  // The two specification properties have singular names but each holds a Set of
	  // specifications.
	  final static  EntityField 	_capacityProvidedSpecification = new EntityField(CapacityType.class, "capacityProvidedSpecification");

	  final static  EntityField 	_capacityRequiredSpecification = new EntityField(CapacityType.class, "capacityRequiredSpecification");

      // Object.clone is protected and Cloneable declares no method, so this public redeclaration
      // is what lets callers clone through the interface type.
      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      /** 
      * Returns the unique identifier of the capacity type. 
      */
      public abstract String getId();
      /**  
      * Sets the unique identifier of the capacity type. 
      */
      public abstract void setId( String id );

      /**  
      * Returns the unique name of this capacity type.
      */
      public abstract String getName();
      /** 
      * Sets the unique name of this  capacity type.
      */
      public abstract void setName( String name );

      /** 
      * Returns the description of the capacity type.
      */
      public abstract String getDescription();
      /** 
      * Sets the description of the capacity type.
      */
      public abstract void setDescription( String description );

      /** 
      * Returns the type of measurement of the capacity type.
      */
      public abstract TypeOfMeasurement getTypeOfMeasurement();
      /** 
      * Sets the type of measurement of the capacity type.
      */
      public abstract void setTypeOfMeasurement( TypeOfMeasurement type );

      /** 
      * contains any provided capacity specifications of the capacity type.
      */
      public abstract Set<CapacityProvidedSpecification> getCapacityProvidedSpecification();
      /** 
      * contains any provided capacity specifications of the capacity type.
      */
      public abstract void setCapacityProvidedSpecification( Set<CapacityProvidedSpecification> capacityProvidedSpecification );

      /** 
      * contains any required Capacity specifications of the capacity type.
      */
      public abstract Set<CapacityRequiredSpecification> getCapacityRequiredSpecification();
      /** 
      * contains any required Capacity specifications of the capacity type.
      */
      public abstract void setCapacityRequiredSpecification( Set<CapacityRequiredSpecification> capacityRequiredSpecification );

      
      // The caller's target type fixes T. A mismatch shows up as a ClassCastException where the
      // result is assigned, not inside this method.
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
