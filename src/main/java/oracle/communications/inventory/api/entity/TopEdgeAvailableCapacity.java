/*
 * Declares the persistent contract for one capacity record of a topology edge. A record holds a
 * unit bit rate and a maximum bandwidth as BigDecimal, a flag for whether capacity is available,
 * and a maximum count of contiguous channels as an int. TopologyEdge holds a List of these
 * records, and each record points back to its edge through getTopologyEdge. The EntityField
 * constants name each property against this interface for typed access.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface TopEdgeAvailableCapacity
  extends Serializable, Persistent, Trackable, AccessControlled, Cloneable
{
  public static final EntityField _unitBitRate = new EntityField(TopEdgeAvailableCapacity.class, "unitBitRate");
  public static final EntityField _maxBandwidth = new EntityField(TopEdgeAvailableCapacity.class, "maxBandwidth");
  public static final EntityField _isCapacityAvailable = new EntityField(TopEdgeAvailableCapacity.class, "isCapacityAvailable");
  public static final EntityField _maxContiguousChannels = new EntityField(TopEdgeAvailableCapacity.class, "maxContiguousChannels");
  public static final EntityField _partition = new EntityField(TopEdgeAvailableCapacity.class, "partition");
  public static final EntityField _owner = new EntityField(TopEdgeAvailableCapacity.class, "owner");
  public static final EntityField _permissions = new EntityField(TopEdgeAvailableCapacity.class, "permissions");
  public static final EntityField _topologyEdge = new EntityField(TopEdgeAvailableCapacity.class, "topologyEdge");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * BigDecimal equals compares scale as well as value, so 10.0 and 10.00 are not equal, while
   * compareTo returns 0 for them; compareTo is the check to use when matching rates or bandwidths.
   */
  public abstract BigDecimal getUnitBitRate();
  
  public abstract void setUnitBitRate(BigDecimal unitBitRate);
  
  public abstract BigDecimal getMaxBandwidth();
  
  public abstract void setMaxBandwidth(BigDecimal maxBandwidth);
  
  public abstract boolean getIsCapacityAvailable();
  
  public abstract void setIsCapacityAvailable(boolean isCapacityAvailable);
  
  /**
   * A primitive int, so the channel count is never null and cannot exceed Integer.MAX_VALUE.
   */
  public abstract int getMaxContiguousChannels();
  
  public abstract void setMaxContiguousChannels(int maxContiguousChannels);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  public abstract TopologyEdge getTopologyEdge();
  
  public abstract void setTopologyEdge(TopologyEdge topologyEdge);
  
  /**
   * T is fixed by the caller's assignment, so a wrong type fails only where the value is used, not
   * when it is fetched.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
