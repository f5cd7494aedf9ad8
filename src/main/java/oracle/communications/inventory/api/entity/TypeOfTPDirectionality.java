package oracle.communications.inventory.api.entity;

/**
* Sink is used to indicate the direction when the trailTerminationPoint is the 
* <CODE>to</CODE> of the trail. Source is used to indicate the direction when 
* the trailTerminationPoint is the <CODE>from</CODE> for the trail. 
* Unknown is used when the directionality is unknown. 
*/
public enum TypeOfTPDirectionality {
	/**
	 * SINK marks the "to" end of the trail and SOURCE the "from" end. Each string equals its
	 * constant name.
	 */
	SINK("SINK"),                   
	SOURCE("SOURCE"),               
	
	/**
	 * getEnum returns null rather than UNKNOWN for a string that matches nothing.
	 */
	UNKNOWN("UNKNOWN");

	private final String value;

	TypeOfTPDirectionality(String value) {
		this.value = value;
	}

	/**
	 * Returns the display string for this instance of TypeOfTPDirectionality. 
	 * 
	 * @return Returns the string value of this instance of TypeOfTPDirectionality
	 */
	public String getLocalizedValue() {
		return value;
	}
	
	/**
	 * Returns the display string for this instance of TypeOfTPDirectionality. 
	 * 
	 * @return Returns the string value of this instance of TypeOfTPDirectionality
	 */
	public String toString() {
		return getLocalizedValue();
	}

	/**
	 * Returns the string for this instance of TypeOfTPDirectionality
	 * 
	 * @return String repesentation of the enum
	 */
	public String getValueAsString() {
		return String.valueOf(value);
	}
	
	/**
	 * The key for this instance is used locate the localization for the value
	 * 
	 * @return Returns the key of this instance of TypeOfTPDirectionality
	 */
	public String getValueKey() {
		// For example, SINK gives
		// "oracle.communications.inventory.api.entity.TypeOfTPDirectionality.SINK".
		return getClass().getName() + "." + getValueAsString();
	}

	/**
	 * Returns the string for this instance of TypeOfTPDirectionality
	 * 
	 * @return String repesentation of the enum
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the TypeOfTPDirectionality whose value equals the given string
	 * 
	 * @return Enum of the string, or null if none matches
	 */
	public static TypeOfTPDirectionality getEnum(String value) {
		TypeOfTPDirectionality[] enums = values();
		for (TypeOfTPDirectionality e:enums) {
			// The match is exact and case sensitive, so "sink" or null returns null instead of
			// throwing.
			if (String.valueOf(e.getValue()).equals(value))			
				return e;
		}
		return null;
	}
}
