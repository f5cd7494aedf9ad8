/*
 * Declares the PlaceManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.place;

public interface PlaceManager {
}
