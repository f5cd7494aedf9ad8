package oracle.communications.inventory.api.entity;

/*  public interface NetworkNodeSpecification extends ResourceSpecification, Cloneable
 *
 *  The NetworkNodeSpecification interface represents and describes the types of network nodes (properties, characteristics, etc.) that can be designed/modelled.
 */
public interface NetworkNodeSpecification extends ResourceSpecification, Cloneable {

    //no fields

}
