package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A MediaStreamRowLock entity, used to lock the row of a media stream entity.
 */
public interface MediaStreamRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock,
        Cloneable {

    // Accessor for Attribute: lockedEntityId
    static final EntityField _lockedEntityId = new EntityField(
            MediaStreamRowLock.class, "lockedEntityId");

    /**
     * Redeclared so that clone is public on this interface. Object.clone is protected, and
     * implementing Cloneable alone does not expose it. Without this line, callers holding only a
     * MediaStreamRowLock reference could not call clone. Whether the copy is deep or shallow is
     * left to the implementing class.
     */
    Object clone();

    /**
     * Returns the entity type of this entity as a Java class instance.
     *
     * @return the entity type of this entity as a Java class instance
     */
    public Class getEntityType();

    /**
     * Creates and returns an Identifier instance using the object's current attribute values.
     *
     * @return an Identifier instance based on the object's current attribute values
     */
    public Identifier makeIdentifier();

    /**
     * Get the locked entity id.
     *
     * @return the locked entity id.
     */
    public long getLockedEntityId();

    /**
     * Set the locked entity id.
     *
     * @param lockedEntityId the locked entity id.
     */
    public void setLockedEntityId(long lockedEntityId);

    /**
     * Retrieves the extended attribute with the specified name.
     *
     * @param attributeName the name of the extended attribute to be retrieved
     * @return the extended value for the specified name. A null value is returned if the specified name does not exist.
     */
    public <T> T getExtendedAttribute(String attributeName);

    /**
     * Sets the value of an extended attribute with the specified name.
     *
     * @param attributeName  the name of the attribute to set
     * @param attributeValue the value of the attribute to be set
     * @return the previous attribute value
     */
    public Object setExtendedAttribute(String attributeName, Object attributeValue);
}
