package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * Identifies the various statuses of a Configuration object.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * <br>
 */
public enum ConfigurationStatus implements AdminStateEnum {

	/**
	 * The Configuration object status is CANCELLED
	 */
	CANCELLED("CANCELLED"),

	/**
	 * The Configuration object status is COMPLETED
	 */
	COMPLETED("COMPLETED"),

	/**
	 * The Configuration object status is DESIGNED
	 */
	DESIGNED("DESIGNED"),

	/**
	 * The Configuration object status is IN_PROGRESS
	 */
	IN_PROGRESS("IN_PROGRESS"),

	/**
	 * The Configuration object status is ISSUED
	 */
	ISSUED("ISSUED"),

	/**
	 * The Configuration object status is PENDING_CANCEL
	 */
	PENDING_CANCEL("PENDING_CANCEL");

	/**
	 * Set once per constant and equal to that constant's name, so getEnum and the text from
	 * toString stay in step with the names.
	 */
	private final String value;

	ConfigurationStatus(String v) {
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
		// Qualifies the value with the enum's class name, e.g.
		// "oracle.communications.inventory.api.entity.ConfigurationStatus.ISSUED". No constant has
		// a body, so getClass() is the enum itself.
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
	 * @return Returns an enumerated instance.
	 */
	public static ConfigurationStatus getEnum(String val) {
		// Exact, case-sensitive match. Unlike valueOf, an unknown or null string gives null rather
		// than an exception.
		for (ConfigurationStatus e : values()) {
			if (String.valueOf(e.getValue()).equals(val)) {
				return e;
			}
		}
		return null;
	}
}
