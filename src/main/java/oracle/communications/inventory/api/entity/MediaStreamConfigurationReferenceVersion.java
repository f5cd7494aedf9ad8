package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The entity interface representing a version of MediaStreamConfigurationReference entity objects in the object life cycle.
 */
public interface MediaStreamConfigurationReferenceVersion extends Version {

}
