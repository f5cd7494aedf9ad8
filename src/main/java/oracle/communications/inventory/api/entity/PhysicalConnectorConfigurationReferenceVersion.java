package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * <p>Interface of the entity object that matches the Physical Connector Configuration Reference Version data model entity.</p>
 *
 */
public interface PhysicalConnectorConfigurationReferenceVersion extends Version {

}
