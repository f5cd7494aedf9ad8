package oracle.communications.inventory.api.entity;

/**
 * Identifies the various types of a Configuration object.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * <br>
 */
public enum ConfigurationType {
	
	/**
	 * Allows for constructing the Configurations of Service belonging to a particular group or block.
	 */
	BLOCK("BLOCK"),

	/**
	 * Allows for constructing the Configurations of Service belonging to a particular group or block and allows the item of group and block to construct the Configuration of Service.
	 */
	BLOCK_ITEM("BLOCK_ITEM"),

	/**
	 * Allows for constructing the configuration of the Service.
	 */
	CONFIG("CONFIG"),

	/**
	 * Allows for constructing the configuration of Service belonging to a particular item (The item is Full or portion of a service).
	 */
	ITEM("ITEM");

	/**
	 * Each constant passes its own name, so the value and name() agree. Renaming one without the
	 * other breaks lookups by string.
	 */
	private final String value;

	ConfigurationType(String v) {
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
	 * This method is for internal use only.
	 * @return This instance as a String key.
	 */
	public String getValueKey() { 
		// The key is the class name, a dot, then the value, e.g.
		// "oracle.communications.inventory.api.entity.ConfigurationType.BLOCK_ITEM".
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
	 * @return An enumerated instance.
	 */
	public static ConfigurationType getEnum(String val) {
		// Linear scan over the four constants. Returns null when nothing matches, including null
		// or differently cased input, so callers must check the result.
		for (ConfigurationType e : values()) {
			if (String.valueOf(e.getValue()).equals(val)) {
				return e;
			}
		}
		return null;
	}
}
