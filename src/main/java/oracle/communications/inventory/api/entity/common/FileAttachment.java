package oracle.communications.inventory.api.entity.common;

/**
 * Marks a file attachment of an entity of type T.
 */
public interface FileAttachment<T> {
}
