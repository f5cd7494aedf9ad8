package oracle.communications.inventory.api.entity;

/**
 * Identifies the various formats of a Connectivity identifier.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * <br>
 * @see Connectivity
 */
public enum ConnectivityIdentifierFormat {

	/**
	 * The connectivity object has a location-based identifier.
	 */
	LOCATION_BASED("LOCATION_BASED"),

	/**
	 * The connectivity object has a service-based identifier.
	 */
	SERVICE_BASED("SERVICE_BASED"),

	/**
	 * The connectivity object has a custom identification identifier.
	 */
	CUSTOM_IDENTIFICATION("CUSTOM_IDENTIFICATION");

	/**
	 * Fixed at construction and equal to the constant name, so toString gives "LOCATION_BASED" as
	 * is rather than a translated label, despite the name getLocalizedValue.
	 */
	private final String value;

	ConnectivityIdentifierFormat(String v) {
		value = v;
	}

	/**
	 * Returns the String version of this instance.
	 * 
	 * @return Returns the String version of this instance.
	 */
	public String getLocalizedValue() { 
		return value;
	}

	/**
	 * Returns the String version of this instance.
	 *
	 * @return Returns the String version of this instance. 
	 */
	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Returns this instance as a String.
	 * 
	 * @return Returns this instance as a String.
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}

	/**
	 * This method is for internal use only.
	 * @return Returns this instance as a String key.
	 */
	public String getValueKey() { 
		// Gives e.g.
		// "oracle.communications.inventory.api.entity.ConnectivityIdentifierFormat.CUSTOM_IDENTIFICATION".
		return getClass().getName() + "." + getValueAsString(); 
	}

	/**
	 * Returns the String version of this instance.
	 * 
	 * @return Returns the String version of this instance.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Converts a String to an enumerated instance.
	 * 
	 * @param val The String to be converted to an enumerated instance.
	 * 
	 * @return Returns an enumerated instance that is converted from a String.
	 */
	public static ConnectivityIdentifierFormat getEnum(String val) {
		// Case-sensitive lookup by value. A miss or a null argument returns null, never an
		// exception.
		for (ConnectivityIdentifierFormat e : values()) {
			if (String.valueOf(e.getValue()).equals(val)) {
				return e;
			}
		}
		return null;
	}

}
