package oracle.communications.inventory.api.entity.common;

/**
 * The specification of a consumable resource.
 */
public interface ConsumableEntitySpecification {

	public boolean getConsumableMayBeShared();

	public void setConsumableMayBeShared(boolean consumableMayBeShared);
}
