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
 * Consume an allocatable resource.
 */
public interface IPSubnetConsumer
    extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

    // Business interaction fields.

    static final EntityField _adminState = new EntityField(IPSubnetConsumer.class, "adminState");
    /**
     * Handles for the lifecycle and access-control properties. Every subtype, such as reservations
     * and conditions, inherits them.
     */
    static final EntityField _objectState = new EntityField(IPSubnetConsumer.class, "objectState");
    static final EntityField _activity = new EntityField(IPSubnetConsumer.class, "activity");
    /**
     * getMaster returns a primitive boolean, so it never yields null.
     */
    static final EntityField _master = new EntityField(IPSubnetConsumer.class, "master");
    static final EntityField _partition = new EntityField(IPSubnetConsumer.class, "partition");
    static final EntityField _owner = new EntityField(IPSubnetConsumer.class, "owner");
    static final EntityField _permissions = new EntityField(IPSubnetConsumer.class, "permissions");
    
    /**
     * Link to the consumed subnet. IPSubnetReservation and IPSubnetCondition extend this interface
     * and so carry the same link.
     */
    static final EntityField _ipSubnet = new EntityField(IPSubnetConsumer.class, "ipSubnet");

    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Admin state is an AssignmentState here, while IPSubnetConfigurationReference uses
     * ConfigurationReferenceState instead.
     */
    AssignmentState getAdminState();

    void setAdminState(AssignmentState adminState);

    @Override
    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    /**
     * Activity is written fully qualified, so no import is needed and the inventory api type is
     * the one bound.
     */
    @Override
    oracle.communications.inventory.api.Activity getActivity();

    @Override
    void setActivity(oracle.communications.inventory.api.Activity activity);

    @Override
    boolean getMaster();

    @Override
    void setMaster(boolean master);

    String getPartition();

    void setPartition(String partition);

    String getOwner();

    void setOwner(String owner);

    String getPermissions();

    void setPermissions(String permissions);

    /**
     * The getter is spelled getIpSubnet to match the "ipSubnet" string in its handle, not
     * "IPSubnet".
     */
    IPSubnet getIpSubnet();

    void setIpSubnet(IPSubnet ipSubnet);

    /**
     * Gets the value of an extended attribute.
     * <p>
     * An extended attribute is an entity attribute that does not have a getter/setter method in the definition of the
     * entity. Extended attributes are used to provide an easy way for customers to add fields to entities.
     * </p>
     * Note that when providing extended attributes, a well-written application will test all of the get* methods from
     * the definition of the entity as well as any extended attributes.
     * 
     * @param fieldName the name of the field.
     * @return the value of the extended field
     */
    <T> T getExtendedAttribute(final String fieldName);

    /**
     * Sets the value of an extended attribute.
     * <p>
     * An extended attribute is an entity attribute that does not have a getter/setter method in the definition of the
     * entity. Extended attributes are used to provide an easy way for customers to add fields to entities.
     * </p>
     * Note that when providing extended attributes, a well-written application will test all of the get* methods from
     * the definition of the entity as well as any extended attributes.
     * 
     * @param fieldName the name of the field.
     * @param value the value of the extended attribute.
     * @return the value of the extended attribute that was set
     */
    Object setExtendedAttribute(final String fieldName, final Object value);

    /**
     * Class of the admin state enum, paired with getAdminState, which returns AssignmentState
     * here.
     */
    Class getAdminStateEnumType();

    /**
     * A primitive boolean, so this never returns null.
     */
    boolean getAdminStateRestricted();

}
