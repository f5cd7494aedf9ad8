package oracle.communications.inventory.api.entity;

/**
 * Identifies the various types of a ConfigurationItemRelationship object that determines the type of triggering mechanism for an action between the visual model (GUI) and a CartridgeController mechanism.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * <br>
 */
public enum ControlType {

	/**
	 * Indicates a datetime field the user can edit (which represents a validation).
	 */
	CALENDAR("CALENDAR"),

	/**
	 * Indicates a button the user can click to automatically provide a yes or no value.
	 */
	CHECKBOX("CHECKBOX"),

	/**
	 * Indicates that on a click gesture, a list of available entries is populated.
	 */
	DROPDOWN_LIST("DROPDOWN_LIST"),

	/**
	 * Indicates a typically associated text field to receive input data from a user.
	 */
	TEXT_FIELD("TEXT_FIELD");

	/**
	 * Each constant's value is its own name. getValue, getValueAsString, getLocalizedValue and
	 * toString all return this string.
	 */
	private final String value;

	ControlType(String v) {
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
		// Class name plus value, e.g.
		// "oracle.communications.inventory.api.entity.ControlType.DROPDOWN_LIST". This keeps the
		// key distinct from equal values in other enums.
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
	 * @return An enumerated instance that is converted from a String.
	 */
	public static ControlType getEnum(String val) {
		// Scans constants in declaration order. The values are unique, so the first match is the
		// only one. No match, or null, yields null.
		for (ControlType e : values()) {
			if (String.valueOf(e.getValue()).equals(val)) {
				return e;
			}
		}
		return null;
	}

}
