/*
 * Declares a persisted network address block described by a prefix string, an integer prefix
 * length and an address Range. It also has a name, a description, access-control fields and a
 * reference to a parent block. It is row-lock enabled and cloneable, but unlike the relationship
 * entities here it does not extend TimeBound or carry life-cycle state.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface NetworkAddressBlock extends Serializable, Persistent, Trackable, AccessControlled, RowLockEnabled, NetworkAddress, Cloneable
{
  /**
   * The prefix is kept as a String and its length as a primitive int, so the length can never be
   * null; this interface places no bound on its range.
   */
  public static final EntityField _prefix = new EntityField(NetworkAddressBlock.class, "prefix");
  public static final EntityField _prefixLength = new EntityField(NetworkAddressBlock.class, "prefixLength");
  public static final EntityField _name = new EntityField(NetworkAddressBlock.class, "name");
  public static final EntityField _description = new EntityField(NetworkAddressBlock.class, "description");
  public static final EntityField _addressRange = new EntityField(NetworkAddressBlock.class, "addressRange");
  public static final EntityField _partition = new EntityField(NetworkAddressBlock.class, "partition");
  public static final EntityField _owner = new EntityField(NetworkAddressBlock.class, "owner");
  public static final EntityField _permissions = new EntityField(NetworkAddressBlock.class, "permissions");
  public static final EntityField _parentBlock = new EntityField(NetworkAddressBlock.class, "parentBlock");
  
  /**
   * Public so it can be called through the interface, since Object.clone is protected.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  public abstract String getPrefix();
  
  public abstract void setPrefix(String prefix);
  
  public abstract int getPrefixLength();
  
  public abstract void setPrefixLength(int prefixLength);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getDescription();
  
  public abstract void setDescription(String description);
  
  /**
   * The address range is a separate Range object with its own setter, independent of prefix and
   * prefixLength.
   */
  public abstract Range getAddressRange();
  
  public abstract void setAddressRange(Range addressRange);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  /**
   * Self-typed parent reference, so blocks can be chained upward one parent at a time.
   */
  public abstract NetworkAddressBlock getParentBlock();
  
  public abstract void setParentBlock(NetworkAddressBlock parentBlock);
  
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
