/*
 * Declares the persistent contract for an edge as drawn in one TopologyProfile. It points to the
 * underlying TopologyEdge, to its profile, and to the profile nodes at each end, and adds a line
 * type and a line colour as strings. A business object type id and reference id are declared here
 * too, as longs, as on the association interfaces. Each EntityField constant names one property
 * against this interface.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface TopologyProfileEdge
  extends Serializable, Persistent, Trackable, AccessControlled, TopologyObject, Cloneable
{
  public static final EntityField _id = new EntityField(TopologyProfileEdge.class, "id");
  public static final EntityField _name = new EntityField(TopologyProfileEdge.class, "name");
  public static final EntityField _description = new EntityField(TopologyProfileEdge.class, "description");
  public static final EntityField _lineType = new EntityField(TopologyProfileEdge.class, "lineType");
  public static final EntityField _lineColor = new EntityField(TopologyProfileEdge.class, "lineColor");
  public static final EntityField _businessObjectTypeId = new EntityField(TopologyProfileEdge.class, "businessObjectTypeId");
  public static final EntityField _referenceId = new EntityField(TopologyProfileEdge.class, "referenceId");
  public static final EntityField _partition = new EntityField(TopologyProfileEdge.class, "partition");
  public static final EntityField _owner = new EntityField(TopologyProfileEdge.class, "owner");
  public static final EntityField _permissions = new EntityField(TopologyProfileEdge.class, "permissions");
  public static final EntityField _topologyEdge = new EntityField(TopologyProfileEdge.class, "topologyEdge");
  public static final EntityField _topologyProfile = new EntityField(TopologyProfileEdge.class, "topologyProfile");
  public static final EntityField _fromProfileNode = new EntityField(TopologyProfileEdge.class, "fromProfileNode");
  public static final EntityField _toProfileNode = new EntityField(TopologyProfileEdge.class, "toProfileNode");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  public abstract String getId();
  
  public abstract void setId(String id);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getDescription();
  
  public abstract void setDescription(String description);
  
  /**
   * Line type and colour are plain strings, and this interface sets no format for either.
   */
  public abstract String getLineType();
  
  public abstract void setLineType(String lineType);
  
  public abstract String getLineColor();
  
  public abstract void setLineColor(String lineColor);
  
  /**
   * Type id and reference id are primitive longs, so neither can be null.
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
  
  /**
   * The underlying TopologyEdge has TopologyNode ends, while the ends here are TopologyProfileNode
   * values; the two pairs are declared separately, so nothing in these declarations makes the
   * profile ends match the edge's nodes.
   */
  public abstract TopologyEdge getTopologyEdge();
  
  public abstract void setTopologyEdge(TopologyEdge topologyEdge);
  
  public abstract TopologyProfile getTopologyProfile();
  
  public abstract void setTopologyProfile(TopologyProfile topologyProfile);
  
  /**
   * Both ends are TopologyProfileNode values, which themselves name a profile; that link is set on
   * each node, apart from this edge's own topologyProfile.
   */
  public abstract TopologyProfileNode getFromProfileNode();
  
  public abstract void setFromProfileNode(TopologyProfileNode fromProfileNode);
  
  public abstract TopologyProfileNode getToProfileNode();
  
  public abstract void setToProfileNode(TopologyProfileNode toProfileNode);
  
  /**
   * T is fixed by the caller's assignment, so a wrong type fails only where the value is used.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
