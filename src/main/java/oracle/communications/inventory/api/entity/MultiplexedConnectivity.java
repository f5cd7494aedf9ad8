package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Adds only the isConfiguredForUse flag to NetworkConnectivity. Its business-interaction versions
 * are typed as PipeVersion.
 */
public interface MultiplexedConnectivity extends NetworkConnectivity, BusinessInteractionEnabled<PipeVersion>, Cloneable {

    // Accessor for Attribute: isConfiguredForUse
    static final EntityField _isConfiguredForUse = new EntityField(MultiplexedConnectivity.class, "isConfiguredForUse");

    /**
     * Accesses the att: isConfiguredForUse
     *
     * @return the getIsConfiguredForUse return value
     */
    public boolean getIsConfiguredForUse();

    /**
     * Accesses the att: isConfiguredForUse.
     *
     * @param isConfiguredForUse the new isConfiguredForUse value
     */
    public void setIsConfiguredForUse(boolean isConfiguredForUse);

}
