package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A row lock is placed on the database to ensure that a file is being changed by only one person, thereby
 * preventing conflicts. The row lock holds the entity lock ownership and entity identification information.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

    /**
     * Extended field constant for field <code>lockedEntityId</code>.
     */
    EntityField _lockedEntityId = new EntityField(IPAddressRowLock.class, "lockedEntityId");

    /**
     * Makes a clone.
     *
     * @return A clone.
     */
    Object clone();

    /**
     * Gets the entity type reference. The entity type reference is persisted with the entity to maintain type integrity when persisting inheritance.
     * @return The MdbEntityType for this entity type
     */
    Class getEntityType();

    /**
     * Makes the identifier.
     *
     * @return The entity identifier.
     * @see Identifier
     */
    Identifier makeIdentifier();

    /**
     * Gets the locked entity ID.
     *
     * @return The <code>IPAddressRowLockLockedEntityID</code>entity field.
     */
    long getLockedEntityId();

    /**
     * Sets the locked entity ID.
     *
     * @param lockedEntityId The <code>IPAddressRowLockLockedEntityID</code>entity field.
     */
    void setLockedEntityId(long lockedEntityId);

    /**
     * Gets an extended attribute on this entity.
     *
     * See <i>Entity Field and Extended Attribute Extension in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
     *
     * @param name Specifies the field or extended attribute name.
     * @return The value.
     */
    <T> T getExtendedAttribute(String name);

    /**
     * Sets an extended attribute on this entity.
     *
     * See <i>Entity Field and Extended Attribute Extension in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
     *
     * @param name Specifies the field or extended attribute name.
     * @param value Specifies the value. A null value removes the binding.
     * @return The replaced value.
     */
    Object setExtendedAttribute(String name, Object value);

}
