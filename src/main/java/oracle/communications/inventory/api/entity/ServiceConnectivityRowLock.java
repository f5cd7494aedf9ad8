/*
 * Describes a persistent, time-bound, tracked row-lock record that refers to the locked
 * ServiceConnectivity by numeric id rather than by object reference.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An instance of this type represents the row-lock for a {@link ServiceConnectivity}.
 *
  */

public interface ServiceConnectivityRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable  {

    /**
     * Names the persisted lockedEntityId property.
     */
    static final EntityField _lockedEntityId = new EntityField(ServiceConnectivityRowLock.class, "lockedEntityId");

    Object clone();

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * The id is a primitive long, so a lock with no id set reads as 0, never null.
     */
    public long getLockedEntityId();

    public void setLockedEntityId(long lockedEntityId);

    /**
     * T is fixed by the caller's assignment target, so a stored value of another type fails with
     * ClassCastException at that assignment.
     */
    public <T> T getExtendedAttribute(String name);
    public Object setExtendedAttribute(String name, Object value);
}
