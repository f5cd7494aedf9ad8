/*
 * Declares the persistent contract for a saved topology layout that owns lists of
 * TopologyProfileNode and TopologyProfileEdge entries. Each entry points back to the layout
 * through its own topologyProfile property. The layout also records a zoom level and a target
 * entity class and reference, all as strings. Each EntityField constant names one property against
 * this interface for typed references.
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

public abstract interface TopologyProfile
  extends Serializable, Persistent, Trackable, AccessControlled, TopologyObject, Cloneable
{
  public static final EntityField _id = new EntityField(TopologyProfile.class, "id");
  public static final EntityField _name = new EntityField(TopologyProfile.class, "name");
  public static final EntityField _description = new EntityField(TopologyProfile.class, "description");
  public static final EntityField _zoomLevel = new EntityField(TopologyProfile.class, "zoomLevel");
  public static final EntityField _toEntityClass = new EntityField(TopologyProfile.class, "toEntityClass");
  public static final EntityField _toEntityRef = new EntityField(TopologyProfile.class, "toEntityRef");
  public static final EntityField _partition = new EntityField(TopologyProfile.class, "partition");
  public static final EntityField _owner = new EntityField(TopologyProfile.class, "owner");
  public static final EntityField _permissions = new EntityField(TopologyProfile.class, "permissions");
  public static final EntityField _topologyProfileNodes = new EntityField(TopologyProfile.class, "topologyProfileNodes");
  public static final EntityField _topologyProfileEdges = new EntityField(TopologyProfile.class, "topologyProfileEdges");
  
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
   * The zoom level is held as a String, so numeric checks or ordering need parsing first; as text,
   * "10" sorts before "9".
   */
  public abstract String getZoomLevel();
  
  public abstract void setZoomLevel(String zoomLevel);
  
  /**
   * The target entity is given by a class string and a reference string rather than a typed link,
   * so this interface ties them to no loaded entity.
   */
  public abstract String getToEntityClass();
  
  public abstract void setToEntityClass(String toEntityClass);
  
  public abstract String getToEntityRef();
  
  public abstract void setToEntityRef(String toEntityRef);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  /**
   * The list here and each node's topologyProfile are declared through separate setters, so each
   * direction has to be set on its own side.
   */
  public abstract List<TopologyProfileNode> getTopologyProfileNodes();
  
  public abstract void setTopologyProfileNodes(List<TopologyProfileNode> topologyProfileNodes);
  
  /**
   * Same pairing as the node list: each TopologyProfileEdge names this profile through its own
   * topologyProfile setter.
   */
  public abstract List<TopologyProfileEdge> getTopologyProfileEdges();
  
  public abstract void setTopologyProfileEdges(List<TopologyProfileEdge> topologyProfileEdges);
  
  /**
   * T is inferred from the caller's assignment, so a mismatch fails only at use.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
