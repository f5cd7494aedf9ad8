/*
 * Declares a persisted, cloneable lock row whose only property of its own is the locked entity's
 * id, held as a primitive long. Time bounds, tracking and lock behavior come from its
 * super-interfaces.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAccountRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

    public final static EntityField _lockedEntityId = new EntityField(LogicalDeviceAccountRowLock.class, "lockedEntityId");

    /**
     * Cloneable itself declares no method, so redeclaring clone makes it callable through this
     * interface type. The result is Object and needs a cast.
     */
    Object clone();

    Class getEntityType();

    Identifier makeIdentifier();
    
    /**
     * A primitive long cannot be null, so an unset id cannot be signaled with null.
     */
    long getLockedEntityId();

    void setLockedEntityId(long value);
    
    <T extends Object> T getExtendedAttribute(String key);

    Object setExtendedAttribute(String key, Object value);
}
