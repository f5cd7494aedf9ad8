package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version of a pipe assignment to a service.
 */
public interface PipeAssignmentToServiceVersion extends Version
{
}
