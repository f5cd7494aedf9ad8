package oracle.communications.inventory.api.entity.common;

import java.util.Set;

/**
 * An entity that can be related to network nodes. Each implementation returns its own set of
 * relationship entities.
 */
public interface NetworkNodeEnabled {

	public Set getNetworkNodes();
}
