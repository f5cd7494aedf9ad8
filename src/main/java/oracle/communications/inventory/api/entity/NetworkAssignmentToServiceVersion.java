package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version class for {@link NetworkAssignmentToService}.
 */
public interface NetworkAssignmentToServiceVersion
      extends Version
{
}
