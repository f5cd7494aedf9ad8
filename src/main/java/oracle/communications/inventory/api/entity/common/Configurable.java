package oracle.communications.inventory.api.entity.common;

/**
 * An entity with configuration versions.
 */
public interface Configurable {

	public void sortConfigurations();
}
