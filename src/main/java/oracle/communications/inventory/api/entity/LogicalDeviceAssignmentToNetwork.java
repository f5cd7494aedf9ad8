/*
 * Narrows the logical device assignment to a Network consumer, adding versioning and
 * configuration-item behavior.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAssignmentToNetwork extends LogicalDeviceAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<LogicalDeviceAssignmentToNetworkVersion> {

    public final static EntityField _networkConsumer = new EntityField(LogicalDeviceAssignmentToNetwork.class, "networkConsumer");
    public final static EntityField _versions = new EntityField(LogicalDeviceAssignmentToNetwork.class, "versions");

    /**
     * The typed pair works with Network. The setConsumer below accepts any Persistent, so that
     * setter has no compile-time type check.
     */
    Network getNetworkConsumer();

    void setNetworkConsumer(Network network);

    void setConsumer(Persistent consumer);

    /**
     * A covariant override of the base getConsumer, returning Network so callers need no cast.
     */
    Network getConsumer();
}
