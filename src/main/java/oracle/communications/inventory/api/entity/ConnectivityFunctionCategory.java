package oracle.communications.inventory.api.entity;

/**
 * Categories of a connectivity function.<br>
 * <br>
 * This enumeration is part of the Oracle Communications Service Inventory SDK.<br>
 * 
 * @see ConnectivityFunction
 * @see Connectivity
 */
public enum ConnectivityFunctionCategory {

	/**
	 * Pertains to a facility.
	 */
	FACILITY("FACILITY"),

	/**
	 * Pertains to a service.
	 */
	SERVICE("SERVICE");

	/**
	 * Same text as the constant name, so "SERVICE" here and "SERVICE" in
	 * ConnectivityClassificationType have equal values in distinct enums. Only getValueKey tells
	 * them apart.
	 */
	private final String value;

	ConnectivityFunctionCategory(String value) {
		this.value = value;
	}

	/**
	 * Returns the string version of this instance.
	 *  
	 * @return The string version of this instance.
	 */
	public String getLocalizedValue() { 
		return this.value;
	}

	/**
	 * Returns the string version of this instance.
	 *
	 * @return The string version of this instance. 
	 */
	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Returns this instance as a string.
	 * 
	 * @return This instance as a string.
	 */
	public String getValueAsString() {
		return String.valueOf(this.value);
	}

	/**
	 * This method is for internal use only.
	 * @return This instance as a string key.
	 */
	public String getValueKey() { 
		return getClass().getName() + "." + getValueAsString(); 
	}

	/**
	 * Returns the string version of this instance.
	 * 
	 * @return The string version of this instance.
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Converts a string to an enumerated instance.
	 * 
	 * @param val The string to be converted to an enumerated instance.
	 * 
	 * @return An enumerated instance of this instance.
	 */
	public static ConnectivityFunctionCategory getEnum(String val) {
		// Returns null for any string other than "FACILITY" or "SERVICE", including null.
		for (ConnectivityFunctionCategory e : values()) {
			if (String.valueOf(e.getValue()).equals(val)) {
				return e;
			}
		}
		return null;
	}

}
