/*
 * Declares SecurityManager as an interface with no methods of its own.
 */
package oracle.communications.inventory.api.admin;

public interface SecurityManager {
}
