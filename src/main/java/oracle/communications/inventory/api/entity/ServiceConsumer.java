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
 * Abstraction of an entity which must be current in order to allow dependent services to exist.
 * <p/>
 */
public interface ServiceConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

  /**
   * The admin state is set directly. The object state is documented as aggregated from the
   * associated consumables, so the two can disagree.
   */
  static final EntityField _adminState = new EntityField(ServiceConsumer.class, "adminState");
  static final EntityField _objectState = new EntityField(ServiceConsumer.class, "objectState");
  static final EntityField _activity = new EntityField(ServiceConsumer.class, "activity");
  /**
   * The master flag is a primitive boolean and reads false until set.
   */
  static final EntityField _master = new EntityField(ServiceConsumer.class, "master");
  static final EntityField _partition = new EntityField(ServiceConsumer.class, "partition");
  static final EntityField _owner = new EntityField(ServiceConsumer.class, "owner");
  static final EntityField _permissions = new EntityField(ServiceConsumer.class, "permissions");
  /**
   * The service is null for a consumer that is not a service.
   */
  static final EntityField _service = new EntityField(ServiceConsumer.class, "service");

  /**
   * This returns a raw Class. Callers get no compile-time check on the entity type.
   */
  @Override
  Class getEntityType();

  /**
   * The persistence identifier is separate from any business id or name.
   */
  Identifier makeIdentifier();

  /**
   * Returns the administrative state of this consumer.
   *
   * @return the current state of this consumer
   */
  AssignmentState getAdminState();

  /**
   * Sets the administrative state of this consumer.
   *
   * @param adminState the current state of this consumer
   */
  void setAdminState(AssignmentState adminState);

  /**
   * Returns this object's {@code ObjectState}, an indication of the aggregated state of the associated consumables.
   *
   * @return the {@code ObjectState} of this object.
   */
  @Override
  ObjectState getObjectState();

  /**
   * Sets this object's {@code ObjectState}, an indication of the aggregated state of the associated consumables.
   *
   * @param objectState the {@code ObjectState} of this object.
   */
  void setObjectState(ObjectState objectState);

  /**
   * The Activity type is written fully qualified. Keep that form when editing, since imports are
   * not used for it here.
   */
  @Override
  oracle.communications.inventory.api.Activity getActivity();

  @Override
  void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * The primitive boolean means there is no "unknown" master value; false is both the default and
   * an explicit answer.
   */
  @Override
  boolean getMaster();

  @Override
  void setMaster(boolean master);

  /**
   * Returns the name of the partition to which this object belongs.
   *
   */
  String getPartition();

  /**
   * Sets the name of the partition to which this object belongs.
   *
   */
  void setPartition(String partition);

  /**
   * Returns the username of the user that owns this object.
   *
   */
  String getOwner();

  /**
   * Sets the username of the user that owns this object.
   *
   */
  void setOwner(String owner);

  /**
   * Returns the permissions assigned to this object.
   *
   */
  String getPermissions();

  /**
   * Sets the permissions assigned to this object.
   *
   */
  void setPermissions(String permissions);

  /**
   * Returns consumer's service. null if nonservice
   *
   * @return Service
   */
  Service getService();

  /**
   * Sets consumer's service
   *
   * @param service
   */
  void setService(Service service);

  /**
   * T is inferred from the call site. A mismatched target type surfaces only at run time.
   */
  public <T> T getExtendedAttribute(String name);
  public Object setExtendedAttribute(String name, Object value);

  /**
   * The admin state's enum class is returned raw. Values from AdminStateEnum types such as
   * ServiceStatus are matched against it at run time only.
   */
  Class getAdminStateEnumType();

  // indicates that the admin state can only be set through conversion activities
  boolean getAdminStateRestricted();

}
