package oracle.communications.inventory.api.entity;

/**
 * The entity interface representing a version of MediaStream entity objects in the object life cycle.
 */
public interface MediaStreamVersion extends MediaResourceVersion {

}
