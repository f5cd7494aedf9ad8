/*
 * Memberless Version subtype, the version type bound by IPSubnetConfigurationReference.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface IPSubnetConfigurationReferenceVersion extends Version {
}
