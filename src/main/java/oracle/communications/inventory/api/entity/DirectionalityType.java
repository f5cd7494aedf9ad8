/*
 * Enumerates two directionality kinds, each wrapping a string equal to its name that the display,
 * key and lookup methods use.
 */
package oracle.communications.inventory.api.entity;

/**
 * Directional type of the interface such as signal or routing.
 */
public enum DirectionalityType {
	ROUTING("ROUTING"),
	SIGNAL("SIGNAL");
	private final String value;
	private DirectionalityType(String value){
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

	/**
	 * For example, ROUTING yields the enum's fully qualified class name followed by ".ROUTING".
	 */
	public String getValueKey(){
		return getClass().getName() + "." + getValueAsString();
	}

	public String getValue() {
		return value;
	}

	/**
	 * Matches case-sensitively; an unknown or null input returns null rather than throwing.
	 */
	public static DirectionalityType getEnum(String value){
		for( final DirectionalityType e : values() ) {
			if(String.valueOf(e.getValue()).equals(value))
				return e;
		}
		return null;
	}
}
