package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
* A checklist contains a list of generic checklistitems which a user completes. Checklist item name would be ‘do I have adequate floor space?’
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CheckList
       extends Serializable, Persistent, Trackable, AccessControlled {

	  // Each string must equal the property name of its accessor pair, so "checkListItems" goes
	  // with getCheckListItems/setCheckListItems.
	  final static  EntityField 	_name = new EntityField(CheckList.class, "name");

	  final static  EntityField 	_description = new EntityField(CheckList.class, "description");

	  final static  EntityField 	_partition = new EntityField(CheckList.class, "partition");

	  final static  EntityField 	_owner = new EntityField(CheckList.class, "owner");

	  // The permissions string has nine characters, three each for owner, group and world. For
	  // example, rw-r----- gives the owner read and write, the group read only, and world nothing.
	  final static  EntityField 	_permissions = new EntityField(CheckList.class, "permissions");

	  final static  EntityField 	_specification = new EntityField(CheckList.class, "specification");

	  final static  EntityField 	_checkListItems = new EntityField(CheckList.class, "checkListItems");

      // CheckList neither extends Cloneable nor declares clone, unlike its items and most entities
      // here, so it cannot be cloned through this interface.
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      public abstract String getName();
      public abstract void setName( String name );

      public abstract String getDescription();
      public abstract void setDescription( String description );

      /** 
      * Name of Partition which owns this checklist
      */
      public abstract String getPartition();
      /** 
      * Name of Partition which owns this checklist
      */
      public abstract void setPartition( String partition );

      public abstract String getOwner();
      public abstract void setOwner( String owner );

      /** 
      * represents the permissions for this entity.  The format of this is UNIX-like, with can by any combination of 'r','w',and 'x' for the three evaluation contexts of: user, group, and world.   User is for the owner (owner attribute) of the entity and world is (atleast) everyone else. examples include rw-rw-rw, rwx------.
      */
      public abstract String getPermissions();
      /** 
      * represents the permissions for this entity.  The format of this is UNIX-like, with can by any combination of 'r','w',and 'x' for the three evaluation contexts of: user, group, and world.   User is for the owner (owner attribute) of the entity and world is (atleast) everyone else. examples include rw-rw-rw, rwx------.
      */
      public abstract void setPermissions( String permissions );

      /** 
      * Checklist specification or template would represent a checklist that are repeatable/similar across different checklist.
      */
      public abstract CheckListSpecification getSpecification();
      /** 
      * Checklist specification or template would represent a checklist that are repeatable/similar across different checklist.
      */
      public abstract void setSpecification( CheckListSpecification specification );

      // This is a List, so items keep their order and may repeat. Each CheckListItem also refers
      // back through its own setCheckList, which is set separately.
      public abstract java.util.List<CheckListItem> getCheckListItems();
      public abstract void setCheckListItems( java.util.List<CheckListItem> checkListItems );

      
      // T is fixed by the caller's target type, so a mismatch fails with ClassCastException at the
      // call site.
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
