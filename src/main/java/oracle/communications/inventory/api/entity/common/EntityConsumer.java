package oracle.communications.inventory.api.entity.common;

/**
 * An entity that consumes resources.
 */
public interface EntityConsumer {

	public boolean doesConsumerAllowSharedConsumption();
}
