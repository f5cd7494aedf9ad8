/*
 * Declares the ProductManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.product;

public interface ProductManager {
}
