package oracle.communications.inventory.api.entity;

/**
 * MappingMode type, defines the mapping mode of the resource
 * <br/>
 * <p>
 * Allowed values:<br/>
 * <table>
 * <ul>
 * <li>AVAILABLE</li>
 * <li>MAPPED</li>
 * <li>UNAVAILABLE</li>
 * <li>NOT_CONFIGURED_FOR_USE</li>
 * </ul>
 * </table>
 */
public enum MappingMode {

    /**
     * The enum constant AVAILABLE
     */
    AVAILABLE("AVAILABLE"),
	/**
	 * The enum constant MAPPED
	 */
	MAPPED("MAPPED"),
	/**
	 * The enum constant UNAVAILABLE
	 */
	UNAVAILABLE("UNAVAILABLE"),
	/**
	 * The enum constant NOT_CONFIGURED_FOR_USE
	 */
	NOT_CONFIGURED_FOR_USE("NOT_CONFIGURED_FOR_USE");

    /**
     * The value is never null because every constant passes a literal, so getValueAsString never
     * returns the text "null".
     */
    private final String value;

    MappingMode(String locCode) {
        value = locCode;
    }


    public String getLocalizedValue() {
        return(this.value);
    }

    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    /**
     * For example, MAPPED gives "oracle.communications.inventory.api.entity.MappingMode.MAPPED".
     */
    public String getValueKey () {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() { return this.value; }


    /**
     * Case-sensitive lookup that returns null for null or unknown text instead of throwing.
     */
    public static MappingMode getEnum(String value) {
        for (MappingMode type : MappingMode.values()) {
            if (String.valueOf(type.getValue()).equals(value))
                return type;
        }
        return null;
    }
}
