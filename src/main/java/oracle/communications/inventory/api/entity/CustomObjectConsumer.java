/*
 * Defines the shared persisted contract for anything that consumes a custom object. It carries an
 * admin state of type AssignmentState, object state, activity, a master flag, access-control
 * strings and a link back to the consumed CustomObject. CustomObjectCondition and
 * CustomObjectReservation both extend it, so they inherit these attributes and EntityField
 * constants in addition to their own.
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

public interface CustomObjectConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged
 {

    /**
     * These constants are inherited by subinterfaces, so they are also reachable through names
     * such as CustomObjectReservation, which add their own constants alongside them.
     */
    EntityField _adminState = new EntityField(CustomObjectConsumer.class, "adminState");
    EntityField _objectState = new EntityField(CustomObjectConsumer.class, "objectState");
    EntityField _activity = new EntityField(CustomObjectConsumer.class, "activity");
    /**
     * master is read and written as a primitive boolean, so it has no null case.
     */
    EntityField _master = new EntityField(CustomObjectConsumer.class, "master");
    EntityField _partition = new EntityField(CustomObjectConsumer.class, "partition");
    EntityField _owner = new EntityField(CustomObjectConsumer.class, "owner");
    EntityField _permissions = new EntityField(CustomObjectConsumer.class, "permissions");
    EntityField _customObject = new EntityField(CustomObjectConsumer.class, "customObject");

    public Class getEntityType();

    public Identifier makeIdentifier();

    public AssignmentState getAdminState();

    public void setAdminState(AssignmentState value);

    @Override
    public ObjectState getObjectState();

    public void setObjectState(ObjectState value);

    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity value);

    @Override
    public boolean getMaster();

    @Override
    public void setMaster(boolean value);

    public String getPartition();

    public void setPartition(String value);

    public String getOwner();

    public void setOwner(String value);

    public String getPermissions();

    public void setPermissions(String value);

    public CustomObject getCustomObject();

    public void setCustomObject(CustomObject value);

    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
