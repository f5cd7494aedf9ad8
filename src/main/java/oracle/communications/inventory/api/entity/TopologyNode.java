/*
 * Declares the persistent contract for a point in the topology graph. A node holds an id, name and
 * description, latitude and longitude plus a spatial geometry, flags for place nodes, top-level
 * nodes and availability, a child count, an inventory status string and a reservation number. It
 * has one TopNodeAssociation as its business object and no collection of edges; TopologyEdge and
 * TopologyProfileNode refer to nodes instead. Each EntityField constant names one property against
 * this interface for typed references.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;
import oracle.spatial.geometry.JGeometry;

public abstract interface TopologyNode
  extends Serializable, Persistent, Trackable, AccessControlled, TopologyObject, Cloneable
{
  /**
   * Seventeen constants, one per property below, each keyed by the name that follows get and set.
   */
  public static final EntityField _id = new EntityField(TopologyNode.class, "id");
  public static final EntityField _name = new EntityField(TopologyNode.class, "name");
  public static final EntityField _description = new EntityField(TopologyNode.class, "description");
  public static final EntityField _placeNode = new EntityField(TopologyNode.class, "placeNode");
  public static final EntityField _isTopLevelNode = new EntityField(TopologyNode.class, "isTopLevelNode");
  public static final EntityField _latitude = new EntityField(TopologyNode.class, "latitude");
  public static final EntityField _longitude = new EntityField(TopologyNode.class, "longitude");
  public static final EntityField _childCount = new EntityField(TopologyNode.class, "childCount");
  public static final EntityField _inventoryStatus = new EntityField(TopologyNode.class, "inventoryStatus");
  public static final EntityField _nodeAvailable = new EntityField(TopologyNode.class, "nodeAvailable");
  public static final EntityField _reservationNumber = new EntityField(TopologyNode.class, "reservationNumber");
  public static final EntityField _businessObjectTypeId = new EntityField(TopologyNode.class, "businessObjectTypeId");
  public static final EntityField _geometry = new EntityField(TopologyNode.class, "geometry");
  public static final EntityField _partition = new EntityField(TopologyNode.class, "partition");
  public static final EntityField _owner = new EntityField(TopologyNode.class, "owner");
  public static final EntityField _permissions = new EntityField(TopologyNode.class, "permissions");
  public static final EntityField _businessObject = new EntityField(TopologyNode.class, "businessObject");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  public abstract String getId();
  
  public abstract void setId(String id);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getDescription();
  
  public abstract void setDescription(String description);
  
  public abstract boolean getPlaceNode();
  
  public abstract void setPlaceNode(boolean placeNode);
  
  public abstract boolean getIsTopLevelNode();
  
  public abstract void setIsTopLevelNode(boolean isTopLevelNode);
  
  /**
   * Latitude and longitude are primitive doubles, and this interface sets no range on them; the
   * geometry below is a separate property, so these declarations do not tie the two together.
   */
  public abstract double getLatitude();
  
  public abstract void setLatitude(double latitude);
  
  public abstract double getLongitude();
  
  public abstract void setLongitude(double longitude);
  
  /**
   * The child count is a stored int property, not a size taken from a list, since this interface
   * declares no children.
   */
  public abstract int getChildCount();
  
  public abstract void setChildCount(int childCount);
  
  /**
   * Status is a plain String rather than an enum, so its allowed values are not fixed by this
   * interface.
   */
  public abstract String getInventoryStatus();
  
  public abstract void setInventoryStatus(String inventoryStatus);
  
  public abstract boolean getNodeAvailable();
  
  public abstract void setNodeAvailable(boolean nodeAvailable);
  
  /**
   * A primitive long, so a missing reservation cannot be represented as null.
   */
  public abstract long getReservationNumber();
  
  public abstract void setReservationNumber(long reservationNumber);
  
  public abstract long getBusinessObjectTypeId();
  
  public abstract void setBusinessObjectTypeId(long businessObjectTypeId);
  
  public abstract JGeometry getGeometry();
  
  public abstract void setGeometry(JGeometry geometry);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  /**
   * A single association per node, the counterpart of TopNodeAssociation.getTopologyNode.
   */
  public abstract TopNodeAssociation getBusinessObject();
  
  public abstract void setBusinessObject(TopNodeAssociation businessObject);
  
  /**
   * The caller's assignment fixes T, with no compile-time check against the stored value.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
