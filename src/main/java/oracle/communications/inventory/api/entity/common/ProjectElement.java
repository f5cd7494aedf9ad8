package oracle.communications.inventory.api.entity.common;

/**
 * Marks an element of a project.
 */
public interface ProjectElement {
}
