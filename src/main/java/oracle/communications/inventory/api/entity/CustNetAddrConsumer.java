package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A CustNetAddrConsumer may consume some or all of a CNA.<p/>
 * The root of the two sub-types {@link oracle.communications.inventory.api.entity.CustNetAddrAssignment Assignment} and {@link oracle.communications.inventory.api.entity.CustNetAddrReservation Reservation}.
 *
 */
public interface CustNetAddrConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

  /**
   * The admin state here is an AssignmentState, whereas CustomNetworkAddress keeps an
   * InventoryState under the same field name; the values are not interchangeable.
   */
  public static final EntityField _adminState = new EntityField<CustNetAddrConsumer, AssignmentState>(CustNetAddrConsumer.class, "adminState");
  public static final EntityField _objectState = new EntityField<CustNetAddrConsumer, ObjectState>(CustNetAddrConsumer.class, "objectState");
  public static final EntityField _activity = new EntityField<CustNetAddrConsumer, oracle.communications.inventory.api.Activity>(CustNetAddrConsumer.class, "activity");
  /**
   * Declared with Boolean, but getMaster and setMaster use primitive boolean, so the flag can
   * never be null through these accessors.
   */
  public static final EntityField _master = new EntityField<CustNetAddrConsumer, Boolean>(CustNetAddrConsumer.class, "master");
  /**
   * Partition, owner and permissions are plain strings; this interface enforces no format on them.
   */
  public static final EntityField _partition = new EntityField<CustNetAddrConsumer, String>(CustNetAddrConsumer.class, "partition");
  public static final EntityField _owner = new EntityField<CustNetAddrConsumer, String>(CustNetAddrConsumer.class, "owner");
  public static final EntityField _permissions = new EntityField<CustNetAddrConsumer, String>(CustNetAddrConsumer.class, "permissions");
  /**
   * Links this consumer to the address it consumes part or all of; both the reservation and
   * assignment subtypes inherit it.
   */
  public static final EntityField _customNetworkAddress = new EntityField<CustNetAddrConsumer, CustomNetworkAddress>(CustNetAddrConsumer.class, "customNetworkAddress");

  /**
   * Returns a raw Class, so callers get no compile-time check of the type it names.
   */
  Class getEntityType();

  public Identifier makeIdentifier();

  /**
   * Gets the state of the assignment.
   *
   * @return the AssignmentState.
   */
  public AssignmentState getAdminState();

  /**
   * Sets the state of the assignment.
   *
   * @param adminState the AssignmentState.
   */
  public void setAdminState(final AssignmentState adminState);

  /**
   * Gets the {@link oracle.communications.inventory.api.ObjectState ObjectState} of the consumer.
   *
   * @return the ObjectState
   */
  public ObjectState getObjectState();

  /**
   * Sets the {@link oracle.communications.inventory.api.ObjectState ObjectState} of the consumer.
   *
   * @param objectState  the ObjectState.
   */
  public void setObjectState(final ObjectState objectState);

  /**
   * Gets the {@link oracle.communications.inventory.api.Activity Activity} of the consumer.
   *
   * @return the Activity
   */
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Sets the {@link oracle.communications.inventory.api.Activity Activity} of the consumer.
   *
   * @param activity  the Activity.
   */
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * A flag indicating that this consumer acts as the 'master' for the affected consumables.
   *
   * @return the master flag
   */
  public boolean getMaster();
  public void setMaster(final boolean master);

  public String getPartition();

  public void setPartition(final String partition);

  public String getOwner();

  public void setOwner(final String owner);

  public String getPermissions();

  public void setPermissions(final String permissions);

  /**
   * Gets the {@link oracle.communications.inventory.api.entity.CustomNetworkAddress CustomNetworkAddress} that the CustNetAddrConsumer applies to.
   *
   * @return the CustomNetworkAddress.
   */
  public CustomNetworkAddress getCustomNetworkAddress();

  /**
   * Sets the {@link oracle.communications.inventory.api.entity.CustomNetworkAddress CustomNetworkAddress} that the CustNetAddrConsumer applies to.
   *
   * @param customNetworkAddress  the CustomNetworkAddress.
   */
  public void setCustomNetworkAddress(final CustomNetworkAddress customNetworkAddress);

  <T> T getExtendedAttribute(final String polymorphicRole);

  /**
   * Returns Object, unlike the generic getter above, so callers must cast the result themselves.
   */
  Object setExtendedAttribute(final String polymorphicRole, Object extension);

  Class getAdminStateEnumType();

  boolean getAdminStateRestricted();
}
