package oracle.communications.inventory.api.entity;

/**
 * MacAddressType type, used to identify the MAC address.
 * <br/>
 * <p>
 * Allowed values:<br/>
 * <table>
 * <ul>
 * <li>ETHERNET</li>
 * <li>ATM</li>
 * <li>BLUETOOTH</li>
 * <li>FIBRE_CHANNEL</li>
 * <li>MAC_TYPE_80211</li>
 * </ul>
 * </table>
 */
public enum MacAddressType {
	
	/**
	 * The enum constant ETHERNET
	 */	
	ETHERNET("ETHERNET"), 
	/**
	 * The enum constant ATM
	 */	
	ATM("ATM"), 
	/**
	 * The enum constant BLUETOOTH
	 */	
	BLUETOOTH("BLUETOOTH"), 
	/**
	 * The enum constant FIBRE_CHANNEL
	 */	
	FIBRE_CHANNEL("FIBRE_CHANNEL"), 
	/**
	 * The enum constant MAC_TYPE_80211
	 */	
	MAC_TYPE_80211("MAC_TYPE_80211"),;

	private final String value;

	/**
	 * Each constant passes its own name as the value, so getValue, toString and getValueAsString
	 * all equal name(). A new constant with a different value would make getEnum stop matching its
	 * name.
	 */
	MacAddressType(String locCode) {
		value = locCode;
	}

	
	/**
	 * Gets the localized value for the enum.
	 *
     * @return The localized string.
	 */
	public String getLocalizedValue() {
		return(this.value);
	}

	/**
     * @return The string representation of the enum type.
	 */	
public String toString() {
		return getLocalizedValue();
	}	

	/** Gets the value of the enum as a String.
	 *
	 * @return The constant value or null.
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}

	/**
	 * Returns the enumClass.name and the string value of the enumConstant for the specified enum.
	 *
	 * @return enumClass.name.valueAsString().
	 */
    public String getValueKey () {
        // For example, ETHERNET gives
        // "oracle.communications.inventory.api.entity.MacAddressType.ETHERNET".
        return getClass().getName() + "." + getValueAsString();
    }

	public String getValue() { return this.value; }


	/**
	 * Matches the stored value exactly and case-sensitively by a linear scan. Unknown text,
	 * "ethernet" and null all return null rather than throwing as valueOf does.
	 */
	public static MacAddressType getEnum(String value) {
		for (MacAddressType type : MacAddressType.values()) {
			if (String.valueOf(type.getValue()).equals(value))
				return type;
		}
		return null;
	}
	
}
