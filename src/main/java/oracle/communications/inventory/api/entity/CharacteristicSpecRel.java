package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
* Relates a parent characteristic specification to a child characteristic specification. Attribute 'type' can be one of dependency, constraint, etc.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CharacteristicSpecRel
       extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Cloneable {

	  // type is a free String, not one of this package's enums, so the declared type puts no fixed
	  // set of values on it.
	  final static  EntityField 	_type = new EntityField(CharacteristicSpecRel.class, "type");

	  // orderInGroup is a primitive int, so an unset order cannot be told apart from 0.
	  final static  EntityField 	_orderInGroup = new EntityField(CharacteristicSpecRel.class, "orderInGroup");

	  final static  EntityField 	_partition = new EntityField(CharacteristicSpecRel.class, "partition");

	  final static  EntityField 	_owner = new EntityField(CharacteristicSpecRel.class, "owner");

	  // The permissions string has nine characters, three per context. For example, rw-r-----
	  // gives the owner read and write, the group read, and everyone else nothing.
	  final static  EntityField 	_permissions = new EntityField(CharacteristicSpecRel.class, "permissions");

	  // child and parent each point to a CharacteristicSpecification, which lists relations of
	  // this type in its childCharSpecRels and parentCharSpecRels sets.
	  final static  EntityField 	_child = new EntityField(CharacteristicSpecRel.class, "child");

	  final static  EntityField 	_parent = new EntityField(CharacteristicSpecRel.class, "parent");

      // The public redeclaration lets callers clone through this interface, because Object.clone
      // itself is protected.
      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      /** 
      * Defines the type of this relationship.
      */
      public abstract String getType();
      /** 
      * Defines the type of this relationship.
      */
      public abstract void setType( String type );

      /** 
      * Indicates the order of this relationship relative to other relationships in the same group.
      */
      public abstract int getOrderInGroup();
      /** 
      * Indicates the order of this relationship relative to other relationships in the same group.
      */
      public abstract void setOrderInGroup( int orderInGroup );

      /** 
      * Name of Partition which owns this entity
      */
      public abstract String getPartition();
      /** 
      * Name of Partition which owns this entity
      */
      public abstract void setPartition( String partition );

      /** 
      * Owner (user) id for this entity
      */
      public abstract String getOwner();
      /** 
      * Owner (user) id for this entity
      */
      public abstract void setOwner( String owner );

      /** 
      * represents the permissions for this entity.  The format of this is UNIX-like, with can by any combination of 'r','w',and 'x' for the three evaluation contexts of: user, group, and world.   User is for the owner (owner attribute) of the entity and world is (atleast) everyone else. examples include rw-rw-rw, rwx------.
      */
      public abstract String getPermissions();
      /** 
      * represents the permissions for this entity.  The format of this is UNIX-like, with can by any combination of 'r','w',and 'x' for the three evaluation contexts of: user, group, and world.   User is for the owner (owner attribute) of the entity and world is (atleast) everyone else. examples include rw-rw-rw, rwx------.
      */
      public abstract void setPermissions( String permissions );

      /* The child characteristic specification of the relationship entry */
      public abstract CharacteristicSpecification getChild();
      /* The child characteristic specification of the relationship entry */
      public abstract void setChild( CharacteristicSpecification child );

      /* The parent characteristic specification of the relationship entry */
      public abstract CharacteristicSpecification getParent();
      /* The parent characteristic specification of the relationship entry */
      public abstract void setParent( CharacteristicSpecification parent ); 

      // T is inferred from the caller's target type. A wrong type fails with ClassCastException at
      // the call site.
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
