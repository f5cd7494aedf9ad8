/*
 * Declares the persistent contract for a node as placed in one TopologyProfile. It holds integer x
 * and y positions, an image name, and links to the underlying TopologyNode and to the owning
 * profile. TopologyProfileEdge uses these as its from and to ends, and TopologyProfile lists them.
 * Business object type id and reference id are held as longs. Each EntityField constant names one
 * property against this interface.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface TopologyProfileNode
  extends Serializable, Persistent, Trackable, AccessControlled, TopologyObject, Cloneable
{
  public static final EntityField _id = new EntityField(TopologyProfileNode.class, "id");
  public static final EntityField _name = new EntityField(TopologyProfileNode.class, "name");
  public static final EntityField _description = new EntityField(TopologyProfileNode.class, "description");
  public static final EntityField _xPos = new EntityField(TopologyProfileNode.class, "xPos");
  public static final EntityField _yPos = new EntityField(TopologyProfileNode.class, "yPos");
  public static final EntityField _imageName = new EntityField(TopologyProfileNode.class, "imageName");
  public static final EntityField _businessObjectTypeId = new EntityField(TopologyProfileNode.class, "businessObjectTypeId");
  public static final EntityField _referenceId = new EntityField(TopologyProfileNode.class, "referenceId");
  public static final EntityField _partition = new EntityField(TopologyProfileNode.class, "partition");
  public static final EntityField _owner = new EntityField(TopologyProfileNode.class, "owner");
  public static final EntityField _permissions = new EntityField(TopologyProfileNode.class, "permissions");
  public static final EntityField _topologyNode = new EntityField(TopologyProfileNode.class, "topologyNode");
  public static final EntityField _topologyProfile = new EntityField(TopologyProfileNode.class, "topologyProfile");
  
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
   * Positions are ints, so layout coordinates are whole numbers; a position such as 12.5 must be
   * rounded or truncated before it is set.
   */
  public abstract int getXPos();
  
  public abstract void setXPos(int xPos);
  
  public abstract int getYPos();
  
  public abstract void setYPos(int yPos);
  
  /**
   * Only the image's name is held; this interface stores no image data.
   */
  public abstract String getImageName();
  
  public abstract void setImageName(String imageName);
  
  /**
   * Primitive longs, so type id and reference id are never null.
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
   * TopologyNode declares no list of profile nodes, so finding where a node is drawn means
   * searching profile nodes by this property.
   */
  public abstract TopologyNode getTopologyNode();
  
  public abstract void setTopologyNode(TopologyNode topologyNode);
  
  public abstract TopologyProfile getTopologyProfile();
  
  public abstract void setTopologyProfile(TopologyProfile topologyProfile);
  
  /**
   * The caller's assignment fixes T, with no compile-time check against what was stored.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
