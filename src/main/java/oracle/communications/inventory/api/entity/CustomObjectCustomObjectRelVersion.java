package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version entity for the {@link CustomObjectCustomObjectRel} entity.
 */
public interface CustomObjectCustomObjectRelVersion extends Version {}
