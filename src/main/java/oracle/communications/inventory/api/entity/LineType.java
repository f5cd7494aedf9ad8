package oracle.communications.inventory.api.entity;

/**
 * 
 * defines the available line types
 * 
 *
 */

public enum LineType {
	/**
	 * Line type. 
	 */
    DASH("DASH"),
    /**
	 * Line type. 
	 */
    DASHDOUBLEDOT("DASHDOUBLEDOT"),
    /**
	 * Line type. 
	 */
    DOT("DOT"),
    /**
	 * Line type. 
	 */
    DOTDASH("DOTDASH"),
    /**
	 * Line type. 
	 */
    SOLID("SOLID");

    private final String value;

    LineType(final String value){
        this.value = value;
    }

    public String getLocalizedValue() {
        return value;
    }

    /**
     * toString returns the stored value, which equals the constant name for every constant. For
     * example, DOTDASH prints as "DOTDASH".
     */
    @Override
    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    /**
     * For example, DASHDOUBLEDOT gives
     * "oracle.communications.inventory.api.entity.LineType.DASHDOUBLEDOT".
     */
    public String getValueKey() {
        return getClass().getName() + '.' + getValueAsString();
    }
    public String getValue() {
        return value;
    }
    
    /**
     * Gets the instance of this enumeration class that has a value or code matching this value.
     * @param value the search value.
     * @return the instance with the matching value or code, or null if there is no matching instance.
     */
    public static LineType getEnum(String value){
    	// The comparison is exact and case-sensitive. "dot" or null returns null instead of
    	// throwing.
    	for(LineType e: LineType.values()){
    		if(String.valueOf(e.getValue()).equals(value)){
    			return e;
    		}
    	}
    	return null;
    }
}
