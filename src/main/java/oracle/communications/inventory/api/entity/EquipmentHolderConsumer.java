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
 * The <code>EquipmentHolderConsumer</code> interface is represents a consumer of equipment holder based on
 * the value of assignment of that equipment.
 *
 */
public interface EquipmentHolderConsumer extends Serializable, Persistent, TimeBound, Trackable,
    AccessControlled, Consumer, LifeCycleManaged {

  /**
   * Each constant pairs EquipmentHolderConsumer.class with a property name matching the accessors
   * below. EquipmentHolderAssignment and EquipmentHolderCondition inherit them unchanged. Consumer
   * admin state is an AssignmentState.
   */
  public static final EntityField _adminState = new EntityField(EquipmentHolderConsumer.class, "adminState");

  /**
   * Backs getObjectState, which may return null when no object state is defined.
   */
  public static final EntityField _objectState = new EntityField(EquipmentHolderConsumer.class, "objectState");

  /**
   * Backs the current business interaction reference; getActivity returns null when there is none.
   */
  public static final EntityField _activity = new EntityField(EquipmentHolderConsumer.class, "activity");

  /**
   * True means the consumers of this context type control the structure. Because the property is a
   * primitive boolean, it can never be null.
   */
  public static final EntityField _master = new EntityField(EquipmentHolderConsumer.class, "master");

  public static final EntityField _partition = new EntityField(EquipmentHolderConsumer.class, "partition");

  public static final EntityField _owner = new EntityField(EquipmentHolderConsumer.class, "owner");

  public static final EntityField _permissions = new EntityField(EquipmentHolderConsumer.class, "permissions");

  /**
   * The EquipmentHolder being consumed. This interface declares no versions field; among its
   * subtypes, only EquipmentHolderAssignmentToService adds one.
   */
  public static final EntityField _equipmentHolder = new EntityField(EquipmentHolderConsumer.class, "equipmentHolder");

  /**
   * Return the EntityType
   *
   * @return {@link Class} null if not supported.
   */
  @Override
  public Class getEntityType();

  /**
   * Only the return type, a persistence Identifier, is fixed by this contract.
   */
  public Identifier makeIdentifier();

  /**
   * Return the administrative state of the equipment holder consumer.
   *
   * @return AssignmentState The {@link AssignmentState} of the equipment
   */
  public AssignmentState getAdminState();

  /**
   * Set the administrative state for the equipment holder consumer
   *
   * @param adminState
   *          The <code>AssignmentState</code>
   */
  public void setAdminState(final AssignmentState adminState);

  /**
   * Get the object state for the equipment holder consumer
   *
   * @return objectState The <code>objectState</code>, or <code>null</code> if not defined.
   */
  @Override
  public ObjectState getObjectState();

  /**
   * Set the object state to the equipment holder cosumer
   *
   * @param objectState
   *          The <code>objectState</code>
   */
  public void setObjectState(final ObjectState objectState);

  /**
   * Return the current business interaction reference that tracks the progress of business interactions made
   * upon the equipment holder consumer.
   *
   * @return {@link Activity} The current business interaction reference, or <code>null</code> if there is
   *         none.
   */
  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Set the current business interaction reference that tracks the progress of business interactions made
   * upon the equipment holder consumer.
   *
   * @param activity
   *          The current business interaction reference
   */
  @Override
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * Get the master state of the equipment holder consumer. <br>
   * If <code>true</code> this attribute indicates that the equipment consumer elements of this context type
   * are in control of the structure; if <code>false</code> this attribute indicates that the structure
   * elements of this context type do not have control.
   *
   * @return Whether <code>this</code> equipment consumer has control of the structure
   */
  @Override
  public boolean getMaster();

  /**
   * Set whether this equipment holder consumer has the control of the structure.
   *
   * @param master if <code>true</code>, the equipment holder consumer in this context type has the control
   *          of the structure; <code>false</code>, the equipment holder consumer in this context type does
   *          not have the control of the structure.
   */
  @Override
  public void setMaster(final boolean master);

  /**
   * Get the partition name for the equipment holder consumer.
   *
   * @return partition The partition name
   */
  public String getPartition();

  /**
   * Set the partition name to the equipment holder consumer.
   *
   * @param partition The partition name
   */
  public void setPartition(final String partition);

  /**
   * Get owner for the equipment holder consumer.
   *
   * @return owner The owner
   */
  public String getOwner();

  /**
   * Set owner to the equipment holder consumer.
   *
   * @param owner The owner
   */
  public void setOwner(final String owner);

  /**
   * Return the permissions set on the equipment holder consumer.
   *
   * @return permissions The permissions
   */
  public String getPermissions();

  /**
   * Set permissions to the equipment holder consumer.
   *
   * @param permissions The permissions
   */
  public void setPermissions(final String permissions);

  /**
   * Get the equipment holder used by the equipment holder consumer.
   *
   * @return equipmentHolder
   */
  public EquipmentHolder getEquipmentHolder();

  /**
   * Set equipment holder to this equipment holder consumer.
   *
   * @param equipmentHolder used by the equipment holder consumer
   */
  public void setEquipmentHolder(final EquipmentHolder equipmentHolder);

  /**
   * Return the extended attribute whose name matches <code>name</code>, if such an attribute exists.
   *
   * <br>
   * extended attribute is a named attribute of a dynamic object associating metadata with the objects of an
   * entity type and internal in general to a consumer. extended attributes may be used to associate
   * important classification or otherwise useful application-specific metadata with objects.
   *
   * @param name attribute name
   *
   * @return the value of the extended attribute, or <code>null</code> if no attribute by that name exists.
   *
   * @see #setExtendedAttribute(String,Object)
   */

  public <T> T getExtendedAttribute(final String name);

  /**
   * Set the extended attribute <code>property</code> to the value <code>value</code>.
   *
   * <br>
   * The object for the <code>attribute</code> must agree in type with similarly named attributes of prior
   * instances of this type.
   *
   * @param name attribute name
   * @param value attribute value
   *
   * @return the old value, or <code>null</code> if no attribute by that name existed. If the prior value of
   *         the named attribute was <code>null</code>, this method returns <code>null</code> as well.
   *
   * @see #getExtendedAttribute(String)
   */

  public Object setExtendedAttribute(final String name, final Object value);

  /**
   * Get AdminState Enum type.
   *
   * @return AdminState Enum type.
   */
  public Class getAdminStateEnumType();

  /**
   * Get value of AdminStateRestricted.
   *
   * @return The value of getAdminStateRestricted
   */
  public boolean getAdminStateRestricted();
}
