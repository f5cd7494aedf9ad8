/*
 * Declares the TagManager type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.api.tag;

public interface TagManager {
}
