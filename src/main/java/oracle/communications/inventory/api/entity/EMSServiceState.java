/*
 * Lists five service states, each storing a string equal to its constant name, which the display,
 * key and lookup methods return or compare.
 */
package oracle.communications.inventory.api.entity;

public enum EMSServiceState {
	IN_MAINTENANCE("IN_MAINTENANCE"),
	IN_SERVICE("IN_SERVICE"),
	OUT_OF_SERVICE("OUT_OF_SERVICE"),
	TESTING("TESTING"),
	UNKNOWN("UNKNOWN");
	private final String value;
	private EMSServiceState(String value){
		this.value=value;
	}

	public String getLocalizedValue() {
		return value;
	}
	public String toString(){
		return getLocalizedValue();
	}
	public String getValueAsString(){
		return String.valueOf(value);
	}

	public String getValueKey(){
		return getClass().getName() + "." + getValueAsString();
	}

	public String getValue() {
		return value;
	}

	/**
	 * Scans values() in order; an input with no exact match, such as lowercase "testing" or null,
	 * yields null.
	 */
	public static EMSServiceState getEnum(String value){
		for( final EMSServiceState e : values() ) {
			if(String.valueOf(e.getValue()).equals(value))
				return e;
		}
		return null;
	}
}
