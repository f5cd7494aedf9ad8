/*
 * Combines Specification with Cloneable and adds nothing; Project's specification property has
 * this type.
 */
package oracle.communications.inventory.api.entity;

public interface ProjectSpecification extends Specification, Cloneable {
}
