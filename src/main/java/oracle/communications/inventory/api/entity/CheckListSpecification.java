package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/** 
* Checklist specification or template would represent a checklist that are repeatable/similar across different checklist.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface CheckListSpecification
       extends Specification, Cloneable {

	  // template is a plain String. The rest of this specification comes from Specification.
	  final static  EntityField 	_template = new EntityField(CheckListSpecification.class, "template");

      public abstract String getTemplate();
      public abstract void setTemplate( String template );

}
