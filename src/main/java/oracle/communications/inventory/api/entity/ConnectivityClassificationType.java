package oracle.communications.inventory.api.entity;

/**
 * Identifies the type of connectivity classification.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * <br>
 * @see Connectivity
 */
public enum ConnectivityClassificationType {

	/**
	 * Open large quantity of streaming or high quality data such as video.
	 */
	PACKET("PACKET"),

	/**
	 * Carries multiple services. Bandwidth function is in order of tens of gigabytes to hundreds of gigabytes. The higher bit rates are carried by multiplexed connectivity with Dense Wavelength-Division Multiplexing capability.
	 */
	MULTIPLEXED("MULTIPLEXED"),

	/**
	 * Carries data such as Digital Signal 1 (DS1) services.
	 */
	SERVICE("SERVICE");

	/**
	 * Holds the text given to each constant, identical to its name. toString, getValue and
	 * getLocalizedValue all return it unchanged.
	 */
	private final String value;

	ConnectivityClassificationType(String v) {
		value = v;
	}

	/**
	 * Returns the String version of this instance.
	 *  
	 * @return The String version of this instance.
	 */
	public String getLocalizedValue() { 
		return value;
	}

	/**
	 * Returns the String version of this instance.
	 *
	 * @return The String version of this instance. 
	 */
	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Returns this instance as a String.
	 * 
	 * @return This instance as a String.
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}

	/**
	 * Returns this instance as a String key.
	 * @return This instance as a String key.
	 */
	public String getValueKey() { 
		// Produces e.g.
		// "oracle.communications.inventory.api.entity.ConnectivityClassificationType.PACKET".
		return getClass().getName() + "." + getValueAsString(); 
	}

	/**
	 * Returns the String version of this instance.
	 * 
	 * @return The String version of this instance.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Converts a String to an enumerated instance.
	 * 
	 * @param val The String to be converted to an enumerated instance.
	 * 
	 * @return An enumerated instance that is converted from a string.
	 */
	public static ConnectivityClassificationType getEnum(String val) {
		// Only an exact match returns a constant. "packet" or null falls through to null instead
		// of throwing as valueOf would.
		for (ConnectivityClassificationType e : values()) {
			if (String.valueOf(e.getValue()).equals(val)) {
				return e;
			}
		}
		return null;
	}

}
