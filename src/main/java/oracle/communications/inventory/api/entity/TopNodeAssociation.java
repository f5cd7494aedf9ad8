/*
 * Declares the persistent contract that links one topology node to a business object, which is
 * identified by a type id and a reference id held as longs. TopologyNode exposes this type through
 * getBusinessObject, and the association points back to its node through getTopologyNode. The two
 * directions are declared as separate setters. Each EntityField constant pairs this interface with
 * the property name of one getter and setter pair below.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface TopNodeAssociation
  extends Serializable, Persistent, Trackable, AccessControlled, Cloneable
{
  public static final EntityField _businessObjectTypeId = new EntityField(TopNodeAssociation.class, "businessObjectTypeId");
  public static final EntityField _referenceId = new EntityField(TopNodeAssociation.class, "referenceId");
  public static final EntityField _partition = new EntityField(TopNodeAssociation.class, "partition");
  public static final EntityField _owner = new EntityField(TopNodeAssociation.class, "owner");
  public static final EntityField _permissions = new EntityField(TopNodeAssociation.class, "permissions");
  public static final EntityField _topologyNode = new EntityField(TopNodeAssociation.class, "topologyNode");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * Type id and reference id together pick out the business object; as primitive longs, neither
   * can be null.
   */
  public abstract long getBusinessObjectTypeId();
  
  public abstract void setBusinessObjectTypeId(long businessObjectTypeId);
  
  public abstract long getReferenceId();
  
  public abstract void setReferenceId(long referenceId);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  public abstract TopologyNode getTopologyNode();
  
  public abstract void setTopologyNode(TopologyNode topologyNode);
  
  /**
   * T is inferred from the caller's assignment, so no compile-time check ties it to what was
   * stored.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
