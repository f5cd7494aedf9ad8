/*
 * The Specification subtype that BusinessInteraction.setSpecification accepts; it declares no
 * members.
 */
package oracle.communications.inventory.api.entity;

public abstract interface BusinessInteractionSpec extends Specification, Cloneable
{
}
