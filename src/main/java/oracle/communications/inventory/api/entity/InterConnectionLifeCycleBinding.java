package oracle.communications.inventory.api.entity;

/**
 * Inter Connection LifeCycleBinding Enumeration
 */
public enum InterConnectionLifeCycleBinding {
	/**
	 * The logical conveyance path is bound to the locally managed device interfaces.
	 */
	INTERFACE_BOUND("INTERFACE_BOUND"),
	/**
	 * The logical conveyance path is bound to another conveyance path managed outside the inventory.
	 */
	TRAIL_BOUND("TRAIL_BOUND"),
	/**
	 * The logical conveyance path is connected physically.
	 */
	HARDWIRED("HARDWIRED");

	/**
	 * Each constant declared here stores the same text as its own constant name.
	 */
	private final String value;

	InterConnectionLifeCycleBinding(String value) {
		this.value = value;
	}

	/**
	 * Get value of enum constant
	 * 
	 * @return value of enum constant
	 */
	public String getLocalizedValue() {
		   return value;
	}

	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Get the enum value as string
	 * 
	 * @return Enum value as string
	 */
	public String getValueAsString() {
		return String.valueOf(this.value);
	}

	/**
	 * Get the bundle key for the value
	 * 
	 * @return The bundle key
	 */
	public String getValueKey() {
		// Example: HARDWIRED gives
		// oracle.communications.inventory.api.entity.InterConnectionLifeCycleBinding.HARDWIRED.
		// The constants have no bodies, so getClass() is the enum class itself.
		return this.getClass().getName() + "." + getValueAsString();
	}

	/**
	 * Get the value of this enum type
	 * 
	 * @return the value of this enum constant
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Get the enum by its value
	 * 
	 * @param value
	 * @return enum constant, or null if no constant has the value
	 */
	public static InterConnectionLifeCycleBinding getEnum(String value) {
		for (InterConnectionLifeCycleBinding en : values()) {
			// Matching is exact and case-sensitive. A null argument matches nothing, so
			// getEnum(null) returns null.
			if (String.valueOf(en.getValue()).equals(value)) {
				return en;
			}
		}
		return null;
	}
	   
}
