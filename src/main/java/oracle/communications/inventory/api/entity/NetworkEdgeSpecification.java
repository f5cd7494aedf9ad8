package oracle.communications.inventory.api.entity;

/**
 * 
 * This interface describes attributes of the NetworkEdgeSpecification entity.
 * 
 */
public interface NetworkEdgeSpecification extends ResourceSpecification, Cloneable
{

	// requires no attributes
}
