/*
 * Declares the SpecManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.specification;

public interface SpecManager {
}
