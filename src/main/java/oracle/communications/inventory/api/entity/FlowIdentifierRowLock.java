/*
 * Interface for a persistent lock record tied to a flow identifier by a numeric id,
 * lockedEntityId, rather than by an object reference. It adds that field to the EntityRowLock
 * contract, along with clone, identifier and extended-attribute methods.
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
 * The FlowIdentifierRowLock instance defines a lock on a row associated with a flow identifier.
 */
public interface FlowIdentifierRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

    public static final EntityField _lockedEntityId = new EntityField(FlowIdentifierRowLock.class, "lockedEntityId");

    public Object clone();

    @Override
    public Class getEntityType();
    public Identifier makeIdentifier();

    /**
     * A primitive long, so it cannot be null. FlowIdentifier.getId returns a String, so the two
     * ids differ in type.
     */
    public long getLockedEntityId();
    public void setLockedEntityId(long lockedEntityId);

    public <T> T getExtendedAttribute(String attributeName);
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

}
