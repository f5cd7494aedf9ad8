package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Row lock information for CustomNetworkAddress.
 * 
 */
public interface CustomNetworkAddressRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

    /**
     * EntityField for the LockedEntityId property
     */
    public static final EntityField _lockedEntityId = new EntityField(CustomNetworkAddressRowLock.class, "lockedEntityId");

    /**
     * Clone instance.
     *
     * Clones all attributes and server generated identifier. The resulting object is not persistent.
     * Child relationships are not cloned.
     *
     * @return the cloned entity
     */
    Object clone();

    /**
     * Returns a raw Class, so a caller that needs a typed Class has to cast. The lockedEntityId
     * property below is a primitive long: it can never be null, and it ties the lock to a
     * customNetworkAddress by number only. This interface has no typed reference to the locked
     * entity.
     */
    Class getEntityType();

    /**
     * Get the identifier portion of this entity.
     *
     * The method may return null if identifier is not assigned yet.     
     *
     * @return the Id object or null
     * @see oracle.communications.platform.persistence.Identifier
     */
    Identifier makeIdentifier();

    /**
     * Get the entity lockedEntityId value.
     *
     * lockId reference to a customNetworkAddress.
     *
     * @return the entity lockedEntityId
     */
    public long getLockedEntityId();

    /**
     * Set the entity lockedEntityId value.
     * 
     * lockId reference to a customNetworkAddress.
     *
     * @param  lockedEntityId
     */
    public void setLockedEntityId(long lockedEntityId);

    /**
     * Retrieve the custom attribute data identified by the specified key in the underlying records.
     * 
     * @param key - custom attribute name
     * 
     * @return custom attribute value
     */
    public <T> T getExtendedAttribute(String key);

    /**
     * Adds new custom attribute value to the existing ones identified with the specified key in the underlying records.
     * 
     * @param key - custom attribute name
     * @param value - attribute value
     * 
     * @return previous entry if the key already exists
     */
    public Object setExtendedAttribute(String key, Object value);

}
