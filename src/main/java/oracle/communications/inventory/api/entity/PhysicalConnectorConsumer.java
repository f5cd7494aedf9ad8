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
 * <p>Interface of the entity object that matches the Physical Connector Consumer data model entity.</p>
 *
 */
public interface PhysicalConnectorConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {
  
  /**
   * The _adminState field on the entity
   */
  public static final EntityField _adminState=
          new EntityField(PhysicalConnectorConsumer.class, "adminState");

  /**
   * The _objectState field on the entity
   */
  public static final EntityField _objectState=
          new EntityField(PhysicalConnectorConsumer.class, "objectState");

  /**
   * The _activity field on the entity
   */
  public static final EntityField _activity=
          new EntityField(PhysicalConnectorConsumer.class, "activity");

  /**
   * The _master field on the entity
   */
  public static final EntityField _master=
          new EntityField(PhysicalConnectorConsumer.class, "master");

  /**
   * The _partition field on the entity
   */
  public static final EntityField _partition=
          new EntityField(PhysicalConnectorConsumer.class, "partition");

  /**
   * The _owner field on the entity
   */
  public static final EntityField _owner=
          new EntityField(PhysicalConnectorConsumer.class, "owner");

  /**
   * The _permissions field on the entity
   */
  public static final EntityField _permissions=
          new EntityField(PhysicalConnectorConsumer.class, "permissions");

  /**
   * The _physicalConnector field on the entity
   */
  public static final EntityField _physicalConnector=
          new EntityField(PhysicalConnectorConsumer.class, "physicalConnector");


  /**
   * Return the data model entity classes
   * @return
   */
  Class getEntityType();

  /**
   * Returns the platform persistence Identifier for this entity.
   */
  Identifier makeIdentifier();

  /**
   * <p>Gets the current assignment state of the entity.</p>
   *
   */
  public AssignmentState getAdminState();
  /**
   * The admin state here is an AssignmentState, not the ConfigurationReferenceState used by
   * PhysicalConnectorConfigurationReference. Each entity's admin state setter takes that entity's
   * own type.
   */
  public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState);

  /**
   * <p>Gets the current object state of the entity.</p>
   */
  public ObjectState getObjectState();
  public void setObjectState(oracle.communications.inventory.api.ObjectState objectState);

  /**
   * <p>Gets the activity in which the entity was last updated.</p>
   */
  public oracle.communications.inventory.api.Activity getActivity();
  public void setActivity(oracle.communications.inventory.api.Activity activity);

  /**
   * Master is a primitive boolean, so it is never null and reads false until set.
   */
  public boolean getMaster();
  public void setMaster(boolean master);

  public String getPartition();
  public void setPartition(String partition);

  public String getOwner();
  public void setOwner(String owner);

  public String getPermissions();
  public void setPermissions(String permissions);

  /**
   * The connector this consumer holds. PhysicalConnectorReservation inherits this property and
   * adds its reservation fields.
   */
  public PhysicalConnector getPhysicalConnector();
  public void setPhysicalConnector(oracle.communications.inventory.api.entity.PhysicalConnector physicalConnector);

  <T> T getExtendedAttribute(String fieldName);
  /**
   * The generic getter lets the caller choose T, so a mismatched T fails with ClassCastException
   * at the caller's assignment.
   */
  Object setExtendedAttribute(String fieldName, Object attrgetExtendedAttrivalue);

  /**
   * Returns a raw Class, while getAdminState here is typed as AssignmentState.
   */
  public Class getAdminStateEnumType();
  
  public boolean getAdminStateRestricted();
  
}
