package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A specialized Role entity for a Logical Device.
 */
public interface LogicalDeviceRole extends InventoryRole, Cloneable {

    /**
     * roleEnabled holds the LogicalDevice the role is enabled on. Its setter names the parameter
     * logicalDevice, not roleEnabled.
     */
    public static final EntityField _roleEnabled = new EntityField(LogicalDeviceRole.class, "roleEnabled"); //$NON-NLS-1$

    /**
     * Create a clone of this LogicalDeviceRole .
     * @return a clone of this LogicalDeviceRole
     */
    @Override
    public Object clone();

    /**
     * Get the logical device that the role is enabled on.
     * @return the logical device that the role is enabled on
     */
    public LogicalDevice getRoleEnabled();

    /**
     * Set the logical device that the role is enabled on.
     * @param logicalDevice the logical device that the role is enabled on.
     */
    public void setRoleEnabled(LogicalDevice logicalDevice);
}
