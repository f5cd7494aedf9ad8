package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Trackable;

/**
 * A resource specification is a detailed description of a resource.
 */
public interface ResourceSpecification extends Specification, Trackable, Cloneable {
}
