package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Specification of a logical device.
 */
public interface LogicalDeviceSpecification extends ResourceSpecification, ConsumableEntitySpecification, EntityConsumerSpecification, Cloneable {

    /**
     * These are two separate sharing flags, consumableMayBeShared and
     * consumerAllowSharedConsumption. Both are primitive booleans in their accessors, so neither
     * has an unset state distinct from false.
     */
    public static final EntityField _consumableMayBeShared = new EntityField(LogicalDeviceSpecification.class, "consumableMayBeShared"); //$NON-NLS-1$
    public static final EntityField _consumerAllowSharedConsumption = new EntityField(LogicalDeviceSpecification.class, "consumerAllowSharedConsumption"); //$NON-NLS-1$
    public static final EntityField _modelNumber = new EntityField(LogicalDeviceSpecification.class, "modelNumber"); //$NON-NLS-1$
    public static final EntityField _partNumber = new EntityField(LogicalDeviceSpecification.class, "partNumber"); //$NON-NLS-1$
    public static final EntityField _vendorName = new EntityField(LogicalDeviceSpecification.class, "vendorName"); //$NON-NLS-1$
    
    /**
     * The boolean getters use the get prefix rather than is, and all four accessors override
     * supertype declarations.
     */
    @Override
    public boolean getConsumableMayBeShared();

    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared);

    @Override
    public boolean getConsumerAllowSharedConsumption();

    @Override
    public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption);
    
    /**
     * Get the model number
     * @return the model number
     */
    public String getModelNumber();
    
    /**
     * Set the model number
     * @param modelNumber the model number to set
     */
    public void setModelNumber(String modelNumber);
    
    /**
     * Get the part number
     * @return the part number
     */
    public String getPartNumber();
    
    /**
     * Set the part number
     * @param partNumber the part number to set
     */
    public void setPartNumber(String partNumber);
    
    /**
     * Get the vendor name
     * @return the vendor name
     */
    public String getVendorName();
    
    /**
     * Set the vendor name
     * @param vendorName the vendor name
     */
    public void setVendorName(String vendorName);

}
