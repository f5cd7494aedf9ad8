/*
 * Declares the PartyManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.party;

public interface PartyManager {
}
