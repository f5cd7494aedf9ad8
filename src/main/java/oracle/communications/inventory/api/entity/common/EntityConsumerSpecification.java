package oracle.communications.inventory.api.entity.common;

/**
 * The specification of an entity that consumes resources.
 */
public interface EntityConsumerSpecification {

	public boolean getConsumerAllowSharedConsumption();

	public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption);
}
