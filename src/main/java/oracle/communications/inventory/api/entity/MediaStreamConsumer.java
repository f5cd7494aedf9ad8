package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Specifies the interface of the entity's consumer
 */
public interface MediaStreamConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

    // Accessor for Attribute: adminState
    static final EntityField _adminState = new EntityField(MediaStreamConsumer.class, "adminState");
    // Accessor for Attribute: objectState
    static final EntityField _objectState = new EntityField(MediaStreamConsumer.class, "objectState");
    // Accessor for Attribute: activity
    static final EntityField _activity = new EntityField(MediaStreamConsumer.class, "activity");
    // Accessor for Attribute: master
    static final EntityField _master = new EntityField(MediaStreamConsumer.class, "master");
    // Accessor for Attribute: partition
    static final EntityField _partition = new EntityField(MediaStreamConsumer.class, "partition");
    // Accessor for Attribute: owner
    static final EntityField _owner = new EntityField(MediaStreamConsumer.class, "owner");
    // Accessor for Attribute: permissions
    static final EntityField _permissions = new EntityField(MediaStreamConsumer.class, "permissions");
    // Accessor for Association: mediaStream
    static final EntityField _mediaStream = new EntityField(MediaStreamConsumer.class, "mediaStream");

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
     * Accesses the att: adminState
     *
     * @return the getAdminState return value
     */
    public AssignmentState getAdminState();

    /**
     * Accesses the att: adminState.
     *
     * @param adminState the new adminState value
     */
    public void setAdminState(AssignmentState adminState);

    /**
     * Accesses the att: objectState
     *
     * @return the getObjectState return value
     */
    public ObjectState getObjectState();

    /**
     * Accesses the att: objectState.
     *
     * @param objectState the new objectState value
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Accesses the att: activity
     *
     * @return the getActivity return value
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Accesses the att: activity.
     *
     * @param activity the new activity value
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Accesses the att: master
     *
     * @return the getMaster return value
     */
    public boolean getMaster();

    /**
     * Accesses the att: master.
     *
     * @param master the new master value
     */
    public void setMaster(boolean master);

    /**
     * Accesses the att: partition
     *
     * @return the getPartition return value
     */
    public String getPartition();

    /**
     * Accesses the att: partition.
     *
     * @param partition the new partition value
     */
    public void setPartition(String partition);

    /**
     * Accesses the att: owner
     *
     * @return the getOwner return value
     */
    public String getOwner();

    /**
     * Accesses the att: owner.
     *
     * @param owner the new owner value
     */
    public void setOwner(String owner);

    /**
     * Accesses the att: permissions
     *
     * @return the getPermissions return value
     */
    public String getPermissions();

    /**
     * Accesses the att: permissions.
     *
     * @param permissions the new permissions value
     */
    public void setPermissions(String permissions);

    /**
     * Accesses the assoc: mediaStream
     *
     * @return the getMediaStream return value
     */
    public MediaResource getMediaStream();

    /**
     * Accesses the assoc: mediaStream.
     *
     * @param mediaStream the new mediaStream value
     */
    public void setMediaStream(MediaResource mediaStream);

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

    /**
     * Gets the enum type of the adminState attribute.
     *
     * @return the enum type of the adminState attribute.
     */
    public Class getAdminStateEnumType();

    /**
     * Gets the flag indicating whether the enum type is restricted.
     *
     * @return the flag indicating whether the enum type is restricted.
     */
    public boolean getAdminStateRestricted();
}
