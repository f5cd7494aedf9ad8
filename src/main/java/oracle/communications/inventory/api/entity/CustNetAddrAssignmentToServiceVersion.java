package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Represents a version of an {@link oracle.communications.inventory.api.entity.CustNetAddrAssignmentToService CNAS to Service} that has been modified by a BusinessInteraction.
 */
public interface CustNetAddrAssignmentToServiceVersion extends Version {

}
