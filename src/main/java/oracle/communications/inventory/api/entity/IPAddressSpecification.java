package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IP Resource Specification is the IP Address aspect of the abstract Resource Specification interface. It defines
 * a specification for an IP address. See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {
    /**
     * Extended field constant for field <code>consumableMayBeShared</code>.
     */
    EntityField _consumableMayBeShared = new EntityField(IPAddressSpecification.class, "consumableMayBeShared");

    /**
     * Determines if the IPAddress complies to the superclass specification. For example, if a given IP address may be
     * shared by many consumers. Inventory does not check sharing configuration to determine if sharing is a valid operation.
     *
     * @see ConsumableEntitySpecification#getConsumableMayBeShared
     *
     * @return Specifies if an IPAddress can be assign to more than one consumer, such as a network address, a device interface, and so on.
     * Set to <tt>true</tt> to enable sharing of the IP address. Set to <tt>false</tt> to enable exclusive assignment.
     */
     boolean getConsumableMayBeShared();


    /**
     * Set to <tt>true</tt> to enables sharing of the IP address.
     *
     * @see ConsumableEntitySpecification#setConsumableMayBeShared
     * @param consumableMayBeShared Set to <tt>true</tt> to specify that an IPAddress can be shared among several consumers, such as network address, device interface, and so on.
     * Set to <tt>false</tt> enable exclusive assignment to device interfaces, and so on.
     */
    void setConsumableMayBeShared(boolean consumableMayBeShared);

}
