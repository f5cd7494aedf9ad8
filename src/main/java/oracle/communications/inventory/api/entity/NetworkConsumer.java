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
 * An extension of the common Consumer interface, representing a consumer of a Network.
 */
public interface NetworkConsumer
      extends Serializable,
              Persistent,
              TimeBound,
              Trackable,
              AccessControlled,
              Consumer,
              LifeCycleManaged
{
   /**
    * Admin state here is an AssignmentState, unlike the InventoryState and
    * ConfigurationReferenceState used elsewhere in this package.
    */
   public static final EntityField _adminState = new EntityField(NetworkConsumer.class, "adminState");
   public static final EntityField _objectState = new EntityField(NetworkConsumer.class, "objectState");
   public static final EntityField _activity = new EntityField(NetworkConsumer.class, "activity");
   /**
    * Backed by primitive boolean accessors, so master can never be null through this interface.
    */
   public static final EntityField _master = new EntityField(NetworkConsumer.class, "master");
   public static final EntityField _partition = new EntityField(NetworkConsumer.class, "partition");
   public static final EntityField _owner = new EntityField(NetworkConsumer.class, "owner");
   public static final EntityField _permissions = new EntityField(NetworkConsumer.class, "permissions");
   /**
    * NetworkCondition extends this interface and inherits these fields, including this link to the
    * owning Network.
    */
   public static final EntityField _network = new EntityField(NetworkConsumer.class, "network");


   public Class getEntityType();

   public Identifier makeIdentifier();


   /**
    * Returns the administrative state of this consumer.
    */
   public AssignmentState getAdminState();


   /**
    * Sets the administrative state of this consumer.
    */
   public void setAdminState(AssignmentState state);


   /**
    * @see LifeCycleManaged#getObjectState()
    */
   public ObjectState getObjectState();


   /**
    * @see LifeCycleManaged#setObjectState(ObjectState)
    */
   public void setObjectState(ObjectState state);


   /**
    * @see Trackable#getActivity()
    */
   public oracle.communications.inventory.api.Activity getActivity();


   /**
    * @see Trackable#setActivity(oracle.communications.inventory.api.Activity)
    */
   public void setActivity(oracle.communications.inventory.api.Activity activity);


   /**
    * @see AccessControlled#getPartition()
    */
   public String getPartition();


   /**
    * @see AccessControlled#setPartition(java.lang.String)
    */
   public void setPartition(String partition);


   /**
    * @see AccessControlled#getOwner()
    */
   public String getOwner();


   /**
    * @see AccessControlled#setOwner(java.lang.String)
    */
   public void setOwner(String owner);


   /**
    * @see AccessControlled#getPermissions()
    */
   public String getPermissions();


   /**
    * @see AccessControlled#setPermissions(java.lang.String)
    */
   public void setPermissions(String permissions);

   /**
    * @see Consumer#getMaster()
    */
   public boolean getMaster();

   /**
    * @see Consumer#setMaster(boolean)
    */
   public void setMaster(boolean master);

   /**
    * Returns the Network that owns this object.
    *
    * @return the Network that owns this object.
    */
   public Network getNetwork();


   /**
    * Sets the Network for this instance.
    *
    * @param network the Network for this instance.
    */
   public void setNetwork(Network network);


   /**
    * T is inferred from the caller's assignment and cannot be checked at run time. A wrong type
    * fails with ClassCastException where the result is used.
    */
   public <T> T getExtendedAttribute(String attr);


   public Object setExtendedAttribute(String attr,
         Object val);


   /**
    * Raw Class, so callers get no compile-time link to AssignmentState, the type returned by
    * getAdminState.
    */
   public Class getAdminStateEnumType();


   public boolean getAdminStateRestricted();


}
