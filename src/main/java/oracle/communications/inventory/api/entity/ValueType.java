package oracle.communications.inventory.api.entity;

/**
* Specifies the type of a value. 
* The allowed values for ValueType are ALPHANUMERIC for a pure 
* alphanumeric value.
* NUMERIC for a pure numeric value.
* URL in case of URL information.
* 
*/
public enum ValueType {
    /**
     * There is no UNKNOWN constant here. Any string other than these three gives null from
     * getEnum.
     */
    ALPHANUMERIC("ALPHANUMERIC"),
    NUMERIC("NUMERIC"),         
    URL("URL");

	private final String value;

    ValueType(String value) {
        this.value = value;
    }

	/**
	 * Returns the display string for this instance of ValueType. 
	 * 
	 * @return Returns the string value of this instance of ValueType
	 */
	public String getLocalizedValue() {
		return value;
	}
	
	/**
	 * Returns the display string for this instance of ValueType. 
	 * 
	 * @return Returns the string value of this instance of ValueType
	 */
	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Returns the string for this instance of ValueType
	 * 
	 * @return String repesentation of the enum
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}
	
	/**
	 * The key for this instance is used locate the localization for the value
	 * 
	 * @return Returns the key of this instance of ValueType
	 */
	public String getValueKey() {
		// For example, URL gives "oracle.communications.inventory.api.entity.ValueType.URL".
		return getClass().getName() + "." + getValueAsString();
	}

	/**
	 * Returns the string for this instance of ValueType
	 * 
	 * @return String repesentation of the enum
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the ValueType whose value equals the given string
	 * 
	 * @return Enum of the string, or null if none matches
	 */
	public static ValueType getEnum(String value) {
		ValueType[] enums = values();
		for (ValueType e:enums) {
			// The match is exact and case sensitive, so "url" or null returns null instead of
			// throwing.
			if (String.valueOf(e.getValue()).equals(value))			
				return e;
		}
		return null;
	}
}
