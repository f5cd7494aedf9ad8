package oracle.communications.inventory.api.entity;

/**
 * The PartySpecification entity.
 * 
 */
public interface PartySpecification extends Specification, Cloneable {
}
