package oracle.communications.inventory.api.entity.common;

/**
 * The consumption of a consumable resource (an assignment, a reservation or a condition).
 */
public interface Consumer {

	public ConsumableResource getResource();

	public void setResource(ConsumableResource resource) throws IllegalArgumentException;

	public boolean getMaster();

	public void setMaster(boolean master);
}
