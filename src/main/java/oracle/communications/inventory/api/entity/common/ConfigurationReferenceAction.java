package oracle.communications.inventory.api.entity.common;

/**
* The ConfigurationReferenceAction enum lists the actions that can be taken on a configuration reference.
*
*/

@SuppressWarnings("javadoc")
// don't need to see this in javadocs
public enum ConfigurationReferenceAction {
  /**
	* The cancel action.
	*/
	CANCEL("CANCEL"),
  /**
	* The complete action.
	*/
	COMPLETE("COMPLETE"),
  /**
	* The design action.
	*/
	DESIGN("DESIGN"),
  /**
	* The rereference action.
	*/
	REREFERENCE("REREFERENCE");

	/**
	 * getEnum matches on this code, not on name(), so changing a constant's string changes which
	 * inputs resolve to it.
	 */
	private final String value;
	ConfigurationReferenceAction(String value) {
		this.value = value;
	}

	/**
  * Gets the localized string of the object.
  *
  * @return the localized string.
    */
	public String getLocalizedValue() {
		// Returns the raw code; nothing is localized here, so toString, getValue and this method
		// agree.
		return value;
	}

	/**
	* Returns the localized string.
	* @return the object as a String.
	*/
	public String toString() {
		return getLocalizedValue();
	}

	/**
	* Gets the value as a String.
	* @return the value of this constant as a String.
	*/
	public String getValueAsString() {
		return String.valueOf(value);
	}

	/**
	* Gets the valueKey for using with the resource bundle.
	* @return A key that can be used to look up the localized value of this class.
	*/
	public String getValueKey() {

		// Example: REREFERENCE gives
		// "oracle.communications.inventory.api.entity.common.ConfigurationReferenceAction.REREFERENCE".
		return (this.getClass().getName() + '.' + getValueAsString());
	}

	public String getValue() {
		return value;
	}


	/**
	* Returns the ConfigurationReferenceAction associated with the specified value. Returns null if the specified value is not valid.
	*
	* @param value The value of the ConfigurationReferenceAction we want to get.
	* @return the ConfigurationReferenceAction instance.
	*/
	static public ConfigurationReferenceAction getEnum(String value) {
		// Exact, case-sensitive match over the four constants; null or an unknown code returns
		// null instead of throwing.
		for (final ConfigurationReferenceAction item : ConfigurationReferenceAction.values()) {
			if (String.valueOf(item.getValue()).equals(value)) {
				return item;
			}
		}

		return null;
	}

}
