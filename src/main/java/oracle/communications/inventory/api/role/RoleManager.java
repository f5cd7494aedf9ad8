/*
 * Declares the RoleManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.role;

public interface RoleManager {
}
