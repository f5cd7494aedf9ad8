package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Date;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
* A generic entity or attributes to hold checklist item's validation. Checklist item name would be ‘do I have adequate floor space?’. Attribute such as status and comment can be part of the checklist item.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CheckListItem
       extends Serializable, Persistent, Trackable, Cloneable {

	  // Each string must equal the property name of its accessor pair.
	  final static  EntityField 	_name = new EntityField(CheckListItem.class, "name");

	  // status is a primitive boolean, so an item is either done or not, with no pending or
	  // unknown value.
	  final static  EntityField 	_status = new EntityField(CheckListItem.class, "status");

	  final static  EntityField 	_comments = new EntityField(CheckListItem.class, "comments");

	  // completionDate is a separate property, and this interface does not tie it to status.
	  final static  EntityField 	_completionDate = new EntityField(CheckListItem.class, "completionDate");

	  final static  EntityField 	_checkList = new EntityField(CheckListItem.class, "checkList");

      // The public redeclaration lets callers clone through this interface, because Object.clone
      // is protected.
      public abstract Object clone();
      public abstract Class getEntityType();
      public abstract Identifier makeIdentifier();


      /** 
      * Used to uniquely refer to this Entity instance by external entities
      */
      public abstract String getName();
      /** 
      * Used to uniquely refer to this Entity instance by external entities
      */
      public abstract void setName( String name );

      /** 
      * Returns the status of this checklist item
      */
      public abstract boolean getStatus();
      /** 
      * Sets the status of this checklist item
      */
      public abstract void setStatus( boolean status );

      public abstract String getComments();
      public abstract void setComments( String comments );

      /** 
      * this represents the date the item was completed
      */
      public abstract Date getCompletionDate();
      /** 
      * this represents the date the item was completed
      */
      public abstract void setCompletionDate( Date completionDate );

      // This is the back-reference to the owning CheckList, whose getCheckListItems list holds the
      // items.
      public abstract CheckList getCheckList();
      public abstract void setCheckList( CheckList checkList );

      
      public abstract <T> T getExtendedAttribute( String name);
      public abstract Object setExtendedAttribute( String  name, Object value );
}
