/*
 * Declares the persistent contract for an entity that ties a TelephoneNumber to a consumer. It
 * carries an admin state, a lifecycle object state, an activity, a master flag and partition,
 * owner and permissions fields. Each EntityField constant pairs TNConsumer.class with the property
 * name behind one getter/setter pair, so code can refer to a property through a constant instead
 * of a bare string. TNReservation extends this interface and adds reservation properties.
 */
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

public interface TNConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {


    /**
     * These constants are implicitly public static final and are created once, when the interface
     * is initialised. Each name string must match its accessor pair, for example "adminState" for
     * getAdminState and setAdminState, so renaming only one side separates them.
     */
    EntityField _adminState = new EntityField(TNConsumer.class, "adminState");
    EntityField _objectState = new EntityField(TNConsumer.class, "objectState");
    EntityField _activity = new EntityField(TNConsumer.class, "activity");
    EntityField _master = new EntityField(TNConsumer.class, "master");
    EntityField _partition = new EntityField(TNConsumer.class, "partition");
    EntityField _owner = new EntityField(TNConsumer.class, "owner");
    EntityField _permissions = new EntityField(TNConsumer.class, "permissions");
    EntityField _telephoneNumber = new EntityField(TNConsumer.class, "telephoneNumber");

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * Admin state is typed AssignmentState here, whereas TelephoneNumber uses InventoryState;
     * getAdminStateEnumType below returns a plain Class.
     */
    AssignmentState getAdminState();

    void setAdminState(AssignmentState paramAdminState);

    ObjectState getObjectState();

    void setObjectState(ObjectState paramObjectState);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity paramActivity);

    boolean getMaster();

    void setMaster(boolean paramMaster);

    String getPartition();

    void setPartition(String paramPartition);

    String getOwner();

    void setOwner(String paramOwner);

    String getPermissions();

    void setPermissions(String paramPermissions);

    TelephoneNumber getTelephoneNumber();

    void setTelephoneNumber(TelephoneNumber paramTelephoneNumber);

    <T> T getExtendedAttribute(String key);

    /**
     * The getter above is generic in T, and the caller's target type picks T with no check. A
     * value stored under a key and read back as an unrelated type therefore fails with
     * ClassCastException at the caller's assignment.
     */
    Object setExtendedAttribute(String key, Object value);

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();
}
