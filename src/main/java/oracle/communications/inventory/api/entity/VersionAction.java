package oracle.communications.inventory.api.entity;

/**
* The VersionAction enum lists the actions that can be taken on a version.
*
*/

@SuppressWarnings("javadoc")
// don't need to see this in javadocs
public enum VersionAction {
  /**
	* The complete action.
	*/
	COMPLETE("COMPLETE");

	/**
	 * getEnum matches on this stored code, not on name(), so changing a constant's string changes
	 * which inputs resolve to it.
	 */
	private final String value;
	VersionAction(String value) {
		this.value = value;
	}

	/**
  * Gets the localized string of the object.
  *
  * @return the localized string.
    */
	public String getLocalizedValue() {
		// No localization happens here; the raw code is returned, so toString and
		// getLocalizedValue always agree.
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

		// Example: COMPLETE gives
		// "oracle.communications.inventory.api.entity.VersionAction.COMPLETE". A constant given
		// its own body would change getClass() and so the key.
		return (this.getClass().getName() + '.' + getValueAsString());
	}

	public String getValue() {
		return value;
	}


	/**
	* Returns the VersionAction associated with the specified value. Returns null if the specified value is not valid.
	*
	* @param value The value of the VersionAction we want to get.
	* @return the VersionAction instance.
	*/
	static public VersionAction getEnum(String value) {
		// Exact, case-sensitive scan; null or an unknown code returns null rather than throwing as
		// valueOf does.
		for (final VersionAction item : VersionAction.values()) {
			if (String.valueOf(item.getValue()).equals(value)) {
				return item;
			}
		}

		return null;
	}

}
