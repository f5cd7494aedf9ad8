package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Serves as the version type argument of BusinessInteractionConfigurationReference.
 */
public interface BusinessInteractionConfigurationReferenceVersion extends Version
{
  // BusinessInteractionConfigurationReferenceVersion adds no new methods.  
}
