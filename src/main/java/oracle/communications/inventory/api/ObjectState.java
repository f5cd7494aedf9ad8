package oracle.communications.inventory.api;

/**
 * The life-cycle state of an entity, persisted by name.
 * <ul>
 * <li>ACTIVE: live; for a business interaction, open.</li>
 * <li>QUEUED: created or changed inside a business interaction.</li>
 * <li>PLANNED: created or changed inside a project business interaction.</li>
 * <li>INACTIVE: deactivated or disconnected; for a business interaction, completed.</li>
 * <li>DELETED: deleted, or a history version.</li>
 * <li>CANCELLED: its business interaction was cancelled.</li>
 * </ul>
 */
public enum ObjectState {
	ACTIVE,
	INACTIVE,
	QUEUED,
	DELETED,
	PLANNED,
	CANCELLED
}
