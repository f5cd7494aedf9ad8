package oracle.communications.inventory.api;

/**
 * The activity that brought an entity to its current life-cycle state, persisted by name.
 */
public enum Activity {
	CREATE,
	UPDATE,
	DELETE,
	ACTIVATE,
	DEACTIVATE,
	DISCONNECT
}
