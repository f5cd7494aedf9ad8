/*
 * Defines a persisted, versioned, directed relationship between two custom objects, from
 * fromCustomObject to toCustomObject. It also carries access-control strings, an InventoryState
 * admin state, object state, activity and extended attributes. The EntityField constants name each
 * attribute for the persistence layer, and clone lets callers copy a relationship through this
 * interface.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CustomObjectCustomObjectRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged,Cloneable, BusinessInteractionEnabled<CustomObjectCustomObjectRelVersion>
 {

    EntityField _partition = new EntityField(CustomObjectCustomObjectRel.class, "partition");
    EntityField _owner = new EntityField(CustomObjectCustomObjectRel.class, "owner");
    EntityField _permissions = new EntityField(CustomObjectCustomObjectRel.class, "permissions");
    EntityField _adminState = new EntityField(CustomObjectCustomObjectRel.class, "adminState");
    EntityField _objectState = new EntityField(CustomObjectCustomObjectRel.class, "objectState");
    EntityField _activity = new EntityField(CustomObjectCustomObjectRel.class, "activity");
    /**
     * Each end is a separate CustomObject attribute with its own setter, so the two ends are read
     * and written independently.
     */
    EntityField _fromCustomObject = new EntityField(CustomObjectCustomObjectRel.class, "fromCustomObject");
    EntityField _toCustomObject = new EntityField(CustomObjectCustomObjectRel.class, "toCustomObject");
    EntityField _versions = new EntityField(CustomObjectCustomObjectRel.class, "versions");

    /**
     * Declared public so the Cloneable contract is usable through this interface type; whether the
     * copy shares the referenced custom objects depends on the implementation.
     */
    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getPartition();

    public void setPartition(String value);

    public String getOwner();

    public void setOwner(String value);

    public String getPermissions();

    public void setPermissions(String value);

    /**
     * Admin state uses InventoryState, the same type that CustomObjectCharacteristic uses.
     */
    public InventoryState getAdminState();

    public void setAdminState(InventoryState value);

    @Override
    public ObjectState getObjectState();

    public void setObjectState(ObjectState value);

    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity value);

    public CustomObject getFromCustomObject();

    public void setFromCustomObject(CustomObject value);

    public CustomObject getToCustomObject();

    public void setToCustomObject(CustomObject value);

    /**
     * The generic getter infers T from the call site, so the caller's assignment performs the only
     * type check.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
