package oracle.communications.inventory.api.location;

import oracle.communications.inventory.api.entity.NetworkEntityCode;

public interface LocationManager {

	/**
	 * The network entity code whose network location entity code is the given one, or null.
	 */
	public NetworkEntityCode findNetworkEntityLocation(String networkLocationEntityCode);
}
