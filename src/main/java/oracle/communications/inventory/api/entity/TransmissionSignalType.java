package oracle.communications.inventory.api.entity;

/**
* The kind of signal used for transmission.
*/
public enum TransmissionSignalType {
    /**
     * Each string equals its constant name. getEnum, toString and getValueKey all use this string,
     * so changing it changes every lookup.
     */
    ELECTRICAL("ELECTRICAL"),         
    ELECTROMAGNETIC("ELECTROMAGNETIC"),         
	OPTICAL("OPTICAL"),                   
	
    /**
     * getEnum returns null rather than UNKNOWN for a string that matches nothing.
     */
    UNKNOWN("UNKNOWN");

	private final String value;

    TransmissionSignalType(String value) {
        this.value = value;
    }

	/**
	 * Returns the display string for this instance of TransmissionSignalType. 
	 * 
	 * @return Returns the string value of this instance of TransmissionSignalType
	 */
	public String getLocalizedValue() {
		return value;
	}
	
	/**
	 * Returns the display string for this instance of TransmissionSignalType. 
	 * 
	 * @return Returns the string value of this instance of TransmissionSignalType
	 */
	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Returns the string for this instance of TransmissionSignalType
	 * 
	 * @return String repesentation of the enum
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}
	
	/**
	 * The key for this instance is used locate the localization for the value
	 * 
	 * @return Returns the key of this instance of TransmissionSignalType
	 */
	public String getValueKey() {
		// For example, OPTICAL gives
		// "oracle.communications.inventory.api.entity.TransmissionSignalType.OPTICAL". A constant
		// given a body would report its own class name instead.
		return getClass().getName() + "." + getValueAsString();
	}

	/**
	 * Returns the string for this instance of TransmissionSignalType
	 * 
	 * @return String repesentation of the enum
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the TransmissionSignalType whose value equals the given string
	 * 
	 * @return Enum of the string, or null if none matches
	 */
	public static TransmissionSignalType getEnum(String value) {
		TransmissionSignalType[] enums = values();
		for (TransmissionSignalType e:enums) {
			// The match is exact and case sensitive, so "optical" or null returns null instead of
			// throwing as valueOf would.
			if (String.valueOf(e.getValue()).equals(value))			
				return e;
		}
		return null;
	}
}
