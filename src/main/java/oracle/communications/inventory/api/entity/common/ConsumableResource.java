package oracle.communications.inventory.api.entity.common;

/**
 * A resource that consumers can be assigned, reserved or conditioned against.
 */
public interface ConsumableResource {

	public void setCurrentAssignment(Assignment assignment);

	public boolean isConsumableEntitySharable();
}
