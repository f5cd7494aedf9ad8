package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version class for {@link NetworkAssignmentToPipeTerminationPoint}.
 */
public interface NetworkAssignmentToPipeTerminationPointVersion
      extends Version
{
}
