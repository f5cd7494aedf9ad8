package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The IPAddressConfigurationReferenceVersion interface is used for IP address configuration reference version tracking
 * that occurs when the IP address configuration reference object is placed in a Project.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressConfigurationReferenceVersion extends Version {
}
