/*
 * Declares the persistent contract for a link between two topology nodes, reached through
 * getFromNode and getToNode. An edge also carries a distance, an edge type and direction, a
 * spatial geometry, and string data for each end. It holds a List of TopEdgeAvailableCapacity
 * records and one TopEdgeAssociation as its business object, and each of these points back to the
 * edge. The edge is also a TopologyObject, so it can be passed wherever that type is expected.
 * Each EntityField constant names one property against this interface for typed references.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;
import oracle.spatial.geometry.JGeometry;

public abstract interface TopologyEdge
  extends Serializable, Persistent, Trackable, AccessControlled, TopologyObject, Cloneable
{
  /**
   * Eighteen constants, one per property declared below; each string is the property name of the
   * getter and setter pair with the same suffix, such as "fromNode" for getFromNode.
   */
  public static final EntityField _id = new EntityField(TopologyEdge.class, "id");
  public static final EntityField _name = new EntityField(TopologyEdge.class, "name");
  public static final EntityField _description = new EntityField(TopologyEdge.class, "description");
  public static final EntityField _distance = new EntityField(TopologyEdge.class, "distance");
  public static final EntityField _edgeType = new EntityField(TopologyEdge.class, "edgeType");
  public static final EntityField _edgeDirection = new EntityField(TopologyEdge.class, "edgeDirection");
  public static final EntityField _businessObjectTypeId = new EntityField(TopologyEdge.class, "businessObjectTypeId");
  public static final EntityField _fromNodeData = new EntityField(TopologyEdge.class, "fromNodeData");
  public static final EntityField _toNodeData = new EntityField(TopologyEdge.class, "toNodeData");
  public static final EntityField _isPipeInterfaceTerminated = new EntityField(TopologyEdge.class, "isPipeInterfaceTerminated");
  public static final EntityField _geometry = new EntityField(TopologyEdge.class, "geometry");
  public static final EntityField _partition = new EntityField(TopologyEdge.class, "partition");
  public static final EntityField _owner = new EntityField(TopologyEdge.class, "owner");
  public static final EntityField _permissions = new EntityField(TopologyEdge.class, "permissions");
  public static final EntityField _availableCapacity = new EntityField(TopologyEdge.class, "availableCapacity");
  public static final EntityField _businessObject = new EntityField(TopologyEdge.class, "businessObject");
  public static final EntityField _fromNode = new EntityField(TopologyEdge.class, "fromNode");
  public static final EntityField _toNode = new EntityField(TopologyEdge.class, "toNode");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * The id is a String property, held apart from the Identifier built by makeIdentifier.
   */
  public abstract String getId();
  
  public abstract void setId(String id);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getDescription();
  
  public abstract void setDescription(String description);
  
  /**
   * A primitive double, so distance is never null.
   */
  public abstract double getDistance();
  
  public abstract void setDistance(double distance);
  
  public abstract EdgeType getEdgeType();
  
  public abstract void setEdgeType(EdgeType edgeType);
  
  public abstract EdgeDirection getEdgeDirection();
  
  public abstract void setEdgeDirection(EdgeDirection edgeDirection);
  
  public abstract long getBusinessObjectTypeId();
  
  public abstract void setBusinessObjectTypeId(long businessObjectTypeId);
  
  public abstract String getFromNodeData();
  
  public abstract void setFromNodeData(String fromNodeData);
  
  public abstract String getToNodeData();
  
  public abstract void setToNodeData(String toNodeData);
  
  public abstract boolean getIsPipeInterfaceTerminated();
  
  public abstract void setIsPipeInterfaceTerminated(boolean isPipeInterfaceTerminated);
  
  /**
   * The edge's shape is held as a JGeometry from the spatial library, declared apart from the
   * latitude and longitude on its end nodes.
   */
  public abstract JGeometry getGeometry();
  
  public abstract void setGeometry(JGeometry geometry);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  /**
   * As a list, this lets an edge hold zero, one or several capacity records; each
   * TopEdgeAvailableCapacity also names this edge through its own topologyEdge property.
   */
  public abstract List<TopEdgeAvailableCapacity> getAvailableCapacity();
  
  public abstract void setAvailableCapacity(List<TopEdgeAvailableCapacity> availableCapacity);
  
  /**
   * Unlike capacity, only one association is declared here, so an edge refers to a single business
   * object at a time.
   */
  public abstract TopEdgeAssociation getBusinessObject();
  
  public abstract void setBusinessObject(TopEdgeAssociation businessObject);
  
  /**
   * Both ends are TopologyNode values, and the node interface declares no list of edges, so
   * finding the edges at a node means searching edges by these two properties.
   */
  public abstract TopologyNode getFromNode();
  
  public abstract void setFromNode(TopologyNode fromNode);
  
  public abstract TopologyNode getToNode();
  
  public abstract void setToNode(TopologyNode toNode);
  
  /**
   * T is fixed by the caller's assignment, so a wrong type fails only where the value is used.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
