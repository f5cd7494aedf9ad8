package oracle.communications.inventory.api.entity.handler;

/**
 * Receives the entities' persistence events: "1" before insert, "2" before update, "3" before
 * remove. No handler is registered for them, so nothing happens.
 */
public class InventoryJPAEventHandler {

	public static void handleEvent(Object entity, String event) {
	}
}
