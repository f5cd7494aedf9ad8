/*
 * Declares the NetworkAddressDomainManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.networkaddress;

public interface NetworkAddressDomainManager {
}
