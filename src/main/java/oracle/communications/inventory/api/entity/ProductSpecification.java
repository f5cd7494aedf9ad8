/*
 * Combines Specification with Cloneable and adds nothing; Product's specification property has
 * this type.
 */
package oracle.communications.inventory.api.entity;

public interface ProductSpecification extends Specification, Cloneable {
}
