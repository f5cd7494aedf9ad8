/*
 * Describes one parent–child link between two inventory groups as a persistent, trackable,
 * access-controlled entity. Each static EntityField constant pairs this interface with a property
 * name and the type returned by the matching getter. An InventoryGroup holds these links in its
 * parent and child sets, and each link names both groups through getParentInvGroup and
 * getChildInvGroup.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface InvGroupRel extends Serializable, Persistent, Trackable,
      AccessControlled, Cloneable {

   /**
    * Attribute mapping to the database property.
    */
   public static final EntityField<InvGroupRel, Boolean> _inheritFromParent = new EntityField<InvGroupRel, Boolean>(
         InvGroupRel.class, "inheritFromParent");

   /**
    * Attribute mapping to the database property.
    */
   public static final EntityField<InvGroupRel, String> _partition = new EntityField<InvGroupRel, String>(
         InvGroupRel.class, "partition");

   /**
    * Attribute mapping to the database property.
    */
   public static final EntityField<InvGroupRel, String> _owner = new EntityField<InvGroupRel, String>(
         InvGroupRel.class, "owner");

   /**
    * Attribute mapping to the database property.
    */
   public static final EntityField<InvGroupRel, String> _permissions = new EntityField<InvGroupRel, String>(
         InvGroupRel.class, "permissions");

   /**
    * Attribute mapping to the database property.
    */
   public static final EntityField<InvGroupRel, InventoryGroup> _parentInvGroup = new EntityField<InvGroupRel, InventoryGroup>(
         InvGroupRel.class, "parentInvGroup");

   /**
    * Attribute mapping to the database property.
    */
   public static final EntityField<InvGroupRel, InventoryGroup> _childInvGroup = new EntityField<InvGroupRel, InventoryGroup>(
         InvGroupRel.class, "childInvGroup");

   /**
    * Declared public here because Object.clone is protected, so code holding only an InvGroupRel
    * reference can still call clone.
    */
   public Object clone();

   public Class getEntityType();

   public Identifier makeIdentifier();

   /**
    * The getter and setter use primitive boolean although _inheritFromParent is typed Boolean, so
    * a null value cannot be passed in through setInheritFromParent.
    */
   public boolean getInheritFromParent();

   public void setInheritFromParent(boolean inheritFromParent);

   public String getPartition();

   public void setPartition(String partition);

   public String getOwner();

   public void setOwner(String owner);

   public String getPermissions();

   public void setPermissions(String permissions);

   public InventoryGroup getParentInvGroup();

   public void setParentInvGroup(InventoryGroup parentInvGroup);

   public InventoryGroup getChildInvGroup();

   public void setChildInvGroup(InventoryGroup childInvGroup);

   /**
    * T is fixed by the caller's assignment and is erased at run time, so it cannot be checked
    * inside the method; a mismatch with the stored value shows up as a ClassCastException at the
    * call site.
    */
   public <T> T getExtendedAttribute(String entityFieldName);

   public Object setExtendedAttribute(String extendedAttributeName, Object extendedAttributeValue);
}
