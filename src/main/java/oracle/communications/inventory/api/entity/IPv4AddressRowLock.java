package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Restricted fine-grained lock for pool IPv4Addresses.
 */
public interface IPv4AddressRowLock
    extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

    // Business interaction fields.

    static final EntityField _lockedEntityId = new EntityField(IPv4AddressRowLock.class, "lockedEntityId");
    
    /**
     * Declared so clone can be called through this interface; Cloneable itself declares no method.
     * The result is typed Object and needs a cast.
     */
    Object clone();
    
    /**
     * Get the Class of this object.
     *
     * @return the class
     */
    @Override
    Class getEntityType();

    /**
     * Identifier of this lock row itself, which is a separate value from lockedEntityId.
     */
    Identifier makeIdentifier();
    
    /**
     * The locked address is held as a primitive long id, not as an object reference, so the lock
     * has no navigable link to it and never holds null.
     */
    public long getLockedEntityId();
    
    /**
     * The id is stored as given; nothing in this signature checks that a matching address exists.
     */
    public void setLockedEntityId(long lockedEntityId);

    /**
     * Gets the value of an extended attribute.
     * <p>An extended attribute is an entity attribute that does not have a getter/setter method in the
     * definition of the entity.  Extended attributes are used to provide an easy way for customers to add
     * fields to entities.</p>
     * <p>Note that when providing extended attributes, a well-written application will test all of the
     * get* methods from the definition of the entity as well as any extended attributes.
     *
     * @param fieldName the name of the field.
     * @return the value of the extended field
     */
    <T> T getExtendedAttribute(final String fieldName);

    /**
     * Sets the value of an extended attribute.
     * <p>An extended attribute is an entity attribute that does not have a getter/setter method in the
     * definition of the entity.  Extended attributes are used to provide an easy way for customers to add
     * fields to entities.</p>
     * <p>Note that when providing extended attributes, a well-written application will test all of the
     * get* methods from the definition of the entity as well as any extended attributes.
     *
     * @param fieldName the name of the field.
     * @param value the value of the extended attribute.
     * @return the value of the extended attribute that was set
     */
    Object setExtendedAttribute(final String fieldName, final Object value);
}
