/*
 * Declares the persistent contract that links one topology edge to a business object, which is
 * identified by a type id and a reference id held as longs. TopologyEdge exposes this type through
 * getBusinessObject, and the association points back to its edge through getTopologyEdge. The two
 * directions are declared as separate setters. Each EntityField constant pairs this interface with
 * the property name of one getter and setter pair below, giving code a typed handle on that
 * property.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface TopEdgeAssociation
  extends Serializable, Persistent, Trackable, AccessControlled, Cloneable
{
  public static final EntityField _businessObjectTypeId = new EntityField(TopEdgeAssociation.class, "businessObjectTypeId");
  public static final EntityField _referenceId = new EntityField(TopEdgeAssociation.class, "referenceId");
  public static final EntityField _partition = new EntityField(TopEdgeAssociation.class, "partition");
  public static final EntityField _owner = new EntityField(TopEdgeAssociation.class, "owner");
  public static final EntityField _permissions = new EntityField(TopEdgeAssociation.class, "permissions");
  public static final EntityField _topologyEdge = new EntityField(TopEdgeAssociation.class, "topologyEdge");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * Type id and reference id together pick out the business object; both are primitive longs, so
   * neither can be null.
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
  
  public abstract TopologyEdge getTopologyEdge();
  
  public abstract void setTopologyEdge(TopologyEdge topologyEdge);
  
  /**
   * The caller's assignment fixes T, so the compiler checks nothing about the stored value's real
   * type and a mismatch shows up only where the result is used.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
