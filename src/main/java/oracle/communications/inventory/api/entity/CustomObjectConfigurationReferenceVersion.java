package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version entity for the {@link CustomObjectConfigurationReference} entity.
 */
public interface CustomObjectConfigurationReferenceVersion extends Version {}
