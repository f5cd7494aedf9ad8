/*
 * Declares the MediaManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.media;

public interface MediaManager {
}
