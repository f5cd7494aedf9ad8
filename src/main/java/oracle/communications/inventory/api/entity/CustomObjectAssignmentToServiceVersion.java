package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version entity for the {@link CustomObjectAssignmentToService} entity.
 */
public interface CustomObjectAssignmentToServiceVersion extends Version {}
