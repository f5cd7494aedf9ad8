package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version of propertyLocationConfigurationReference.
 */
public interface PropertyLocationConfigurationReferenceVersion extends Version {
}
