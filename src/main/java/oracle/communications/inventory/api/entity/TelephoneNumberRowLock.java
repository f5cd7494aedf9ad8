/*
 * Declares a persistent, time-bound lock record implementing EntityRowLock, and TelephoneNumber
 * extends RowLockEnabled. The record's only property of its own is the long id of the locked
 * entity, named by _lockedEntityId. With Cloneable and a public clone(), callers can copy a lock
 * through this type.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TelephoneNumberRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {


    EntityField _lockedEntityId = new EntityField(TelephoneNumberRowLock.class, "lockedEntityId");

    Object clone();

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * The id is a primitive long, so it cannot be null and is held as a number instead of an
     * entity reference.
     */
    long getLockedEntityId();

    void setLockedEntityId(long paramLockedEntityId);

    <T> T getExtendedAttribute(String key);

    Object setExtendedAttribute(String key, Object value);
}
