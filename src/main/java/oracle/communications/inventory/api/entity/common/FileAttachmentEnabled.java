package oracle.communications.inventory.api.entity.common;

/**
 * Marks an entity that can have file attachments.
 */
public interface FileAttachmentEnabled {
}
