/*
 * Version type for NetworkConfigurationReference, which it parameterizes as
 * BusinessInteractionEnabled; it declares nothing beyond Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetworkConfigurationReferenceVersion
      extends Version
{
}
