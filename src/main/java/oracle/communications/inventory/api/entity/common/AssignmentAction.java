package oracle.communications.inventory.api.entity.common;

/**
* The AssignmentAction enum lists the actions that can be taken on an assignment.
*
*/

@SuppressWarnings("javadoc")
// don't need to see this in javadocs
public enum AssignmentAction {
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
	* The disconnect telephone number action.
	*/
	DISCONNECT_TN("DISCONNECT_TN"),
   /**
	* The expire action.
	*/
	EXPIRE("EXPIRE"),

 /**
	* The expire ported telephone number action.
	*/
	EXPIRE_PORTED_TN("EXPIRE_PORTED_TN"),

   /**
	* The reassign action.
	*/
	REASSIGN("REASSIGN"),
   /**
	* The snapback action.
	*/
	SNAPBACK("SNAPBACK");

	/**
	 * Each code equals its constant name, but getEnum matches the code, not name(); keep the two
	 * in step if either is renamed.
	 */
	private final String value;
	AssignmentAction(String value) {
		this.value = value;
	}

	/**
  * Gets the localized string of the object.
  *
  * @return the localized string.
    */
	public String getLocalizedValue() {
		// Returns the raw code; no resource bundle is consulted here, so this equals getValue.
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

		// Example: SNAPBACK gives
		// "oracle.communications.inventory.api.entity.common.AssignmentAction.SNAPBACK".
		return (this.getClass().getName() + '.' + getValueAsString());
	}

	public String getValue() {
		return value;
	}


	/**
	* Returns the AssignmentAction associated with the specified value. Returns null if the specified value is not valid.
	*
	* @param value The value of the AssignmentAction we want to get.
	* @return the AssignmentAction instance.
	*/
	static public AssignmentAction getEnum(String value) {
		// Exact, case-sensitive match over all eight constants; "cancel", null or an unknown code
		// all yield null, so callers must check the result.
		for (final AssignmentAction item : AssignmentAction.values()) {
			if (String.valueOf(item.getValue()).equals(value)) {
				return item;
			}
		}

		return null;
	}

}
