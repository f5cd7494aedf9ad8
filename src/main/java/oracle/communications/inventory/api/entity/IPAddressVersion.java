package oracle.communications.inventory.api.entity;

/**
 * The IP address version identifies the type of an IP address that has an IPv4 and IPv6 type.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public enum IPAddressVersion {
	/**
	 * IPAddressVersion IPV4.
	 */
	IPV4("IPV4"),

	/**
	 * Description for IPAddressVersion IPV6.
	 */
	IPV6("IPV6");


    private final String value;

	IPAddressVersion(String aValue) {
		value = aValue;
	}

	/**
	 * Gets the value.
	 *
	 * @return The value as a string.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the value as a string.
	 *
	 * @return The value as a string.
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}

	/**
	 * Gets the value key.
	 *
	 * @return The global translation resource key for this enum constant.
	 */
	public String getValueKey() {
		// For IPV6 this yields "oracle.communications.inventory.api.entity.IPAddressVersion.IPV6",
		// so renaming the package or enum changes every translation key.
		return this.getClass().getName() + "." + getValueAsString();
	}

	/**
	 * Gets the enumeration value that matches the argument value
	 */
	public static IPAddressVersion getEnum(String aValue) {
		IPAddressVersion[] aIPAddressVersions = IPAddressVersion.values();
		for (int cx = 0; cx < aIPAddressVersions.length; cx++) {
			// Exact, case-sensitive match, so "ipv4" or a null argument falls through to a null
			// result.
			if (String.valueOf(aIPAddressVersions[cx].getValue()).equals(aValue))
				return aIPAddressVersions[cx];
		}
		return null; // the argument does not match a declared enum
	}


	/**
	 * Gets the localized value.
	 *
	 * @return The localized value.
	 */
	public String getLocalizedValue() {
		return value;
	}

	/**
	 * Gets the localized IP address value.
	 *
	 * @return The localized IP address constant.
	 */
	public String toString() {
		// Same text as getValue, so getEnum(toString()) returns this constant.
		return getLocalizedValue();
	}


}
