package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version of an entity custom object.
 */
public interface CustomObjectVersion extends Version {}
