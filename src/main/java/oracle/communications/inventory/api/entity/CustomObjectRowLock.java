/*
 * Defines a persisted row lock for custom objects, recording the locked entity as a raw long id
 * rather than an entity reference, together with the EntityRowLock, time-bound and tracking
 * contracts.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CustomObjectRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable
 {

    EntityField _lockedEntityId = new EntityField(CustomObjectRowLock.class, "lockedEntityId");

    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Being a primitive long, the id has no null case, and this interface does not check it
     * against an existing custom object.
     */
    public long getLockedEntityId();

    public void setLockedEntityId(long value);

    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object attributeValue);
}
