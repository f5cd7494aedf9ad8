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
 * The IP address consumer is an IP address that is assigned to or reserved by one or more of the following:
 * <ul>
 * <li> A facility or a facility object.</li>
 * <li> A flow interface.</li>
 * <li> A device interface.</li>
 * <li> A location.</li>
 * <li> A network address.</li>
 * <li> A TNA characteristic.</li>
 * <li> A service</li>
 * </ul>
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressConsumer extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {

    /**
     * Extended field constant for field <code>adminState</code>.
     */
    EntityField _adminState = new EntityField(IPAddressConsumer.class, "adminState");
    /**
     * Extended field constant for field <code>objectState</code>.
     */
    EntityField _objectState = new EntityField(IPAddressConsumer.class, "objectState");
    /**
     * Extended field constant for field <code>activity</code>.
     */
    EntityField _activity = new EntityField(IPAddressConsumer.class, "activity");
	/**
	 * Extended field constant for field <code>master</code>.
	 */
	EntityField _master = new EntityField(IPAddressConsumer.class, "master");
    /**
     * Extended field constant for field <code>partition</code>.
     */
    EntityField _partition = new EntityField(IPAddressConsumer.class, "partition");
    /**
     * Extended field constant for field <code>owner</code>.
     */
    EntityField _owner = new EntityField(IPAddressConsumer.class, "owner");
    /**
     * Extended field constant for field <code>permissions</code>.
     */
    EntityField _permissions = new EntityField(IPAddressConsumer.class, "permissions");
    /**
     * Extended field constant for field <code>ipAddress</code>.
     */
    EntityField _ipAddress = new EntityField(IPAddressConsumer.class, "ipAddress");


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
     * Gets the IP address consumer assignment state.
     *
     * @return The <code>IPAddressConAdminState</code>entity field.
     */
    AssignmentState getAdminState();

    /**
     * Sets the IP address consumer assignment state.
     *
     * @param adminState The <code>IPAddressConAdminState</code>entity field.
     */
    void setAdminState(AssignmentState adminState);

    /**
     * Gets the IP address consumer object state.
     *
     * @return The <code>IPAddressConObjectState</code>entity field.
     */
    ObjectState getObjectState();

    /**
     * Sets the IP address consumer object state.
     *
     * @param objectState The <code>IPAddressConObjectState</code>entity field.
     */
    void setObjectState(ObjectState objectState);

    /**
     * Gets the activity associated with this consumer.
     *
     * @return A single activity.
     */
    oracle.communications.inventory.api.Activity getActivity();

    /**
     * Sets the activity associated with this entity.
     *
     * @param activity A single activity.
     */
    void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * Gets the value of the master field.
	 *
	 * @return The <code>IPAddressConsumerMaster</code>entity field.
	 */
	boolean getMaster();

	/**
	 * Sets the value of the master field.
	 *
	 * @param master The <code>IPAddressConsumerMaster</code>entity field.
	 */
	void setMaster (boolean master);

    /**
     * Gets the partition owner.
     *
     * @return The <code>IPAddressConAePartition</code>entity field.
     */
    String getPartition();

    /**
     * Sets the partition owner.
     *
     * @param partition The <code>IPAddressConAePartition</code>entity field.
     */
    void setPartition(String partition);

    /**
     * Gets the user ID of the entity owner.
     *
     * @return The <code>IPAddressConOwner</code>entity field.
     */
    String getOwner();

    /**
     * Sets the user ID of the entity owner.
     *
     * @param owner The <code>IPAddressConOwner</code>entity field.
     */
    void setOwner(String owner);

    /**
     * Gets the entity permission of the owner.
     *
     * @return The <code>IPAddressConPermissions</code>entity field.
     */
    String getPermissions();

    /**
     * Sets the entity permission of the owner.
     *
     * @param permissions The <code>IPAddressConPermissions</code>entity field.
     */
    void setPermissions(String permissions);

    /**
     * Gets the IP address record associated with this consumer.
     *
     * @return When set, a single IP address.
     */
    IPAddress getIpAddress();

    /**
     * Sets the IP address record associated with this consumer.
     *
     * @param ipAddress An IPAddress, such as 192.168.25.3
     */
    void setIpAddress(IPAddress ipAddress);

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

    /**
     * Gets the <code>Class</code> reference of the <code>adminState</code> field.
     *
     * @return The <code>Class</code> reference of the <code>adminState</code> field
    */
    Class getAdminStateEnumType();

    /**
     * Gets the readonly maker. Readonly entity fields are flagged as being read only if the entity specification
     * specifying this entity has is marked as restricted or if the enumerated state has been marked as restricted in the
     * extensible enumeration definition states.
     *
     * @return Returns <tt>false</tt> if the entity states have been marked as restricted using the extensible enumeration support.
     */
    boolean getAdminStateRestricted();


}
