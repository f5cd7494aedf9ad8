package oracle.communications.inventory.api.entity.common;

import java.util.Collection;

/**
 * An entity that resolves to network targets.
 */
public interface NetworkTargetEnabled {

	public Collection<NetworkTarget> getNetworkTargets();
}
