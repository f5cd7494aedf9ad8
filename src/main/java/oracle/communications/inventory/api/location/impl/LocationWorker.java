package oracle.communications.inventory.api.location.impl;

/**
 * The network entity location code settings, which the logical devices look up by name.
 */
public class LocationWorker {

	/**
	 * Separates the parts of a network entity location code.
	 */
	private static final String NETWORK_ENTITY_LOCATION_DELIMITER = "-";

	/**
	 * Whether only codes holding the delimiter are looked up; when false every code is.
	 */
	private static final boolean NETWORK_CODE_DELIMITER_ENABLED = false;

	public static String getNetworkEntityLocationDelimiter() {
		return NETWORK_ENTITY_LOCATION_DELIMITER;
	}

	public static boolean getNetworkCodeDelimiterEnabled() {
		return NETWORK_CODE_DELIMITER_ENABLED;
	}
}
