package oracle.communications.inventory.api.entity;

/**
 * 
 * defines the available identifying line colors.
 *
 */
public enum LineColor {
    /**
     * Identifying line color
     */
    BLACK("BLACK"),
    /**
     * Identifying line color
     */
    GREEN("GREEN"),
	/**
	 * Identifying line color
	 */
    RED("RED");

    private final String value;

    LineColor(final String value){
        this.value = value;
    }

    public String getLocalizedValue() {
        return value;
    }

    /**
     * toString returns the stored value, which equals the constant name for BLACK, GREEN and RED.
     * Printing a constant therefore gives the same text as name().
     */
    @Override
    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    /**
     * For example, GREEN gives "oracle.communications.inventory.api.entity.LineColor.GREEN".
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
    public static LineColor getEnum(String value){
    	// The match is exact and case-sensitive. "green" or null returns null rather than
    	// throwing, unlike LineColor.valueOf.
    	for(LineColor e: LineColor.values()){
    		if(String.valueOf(e.getValue()).equals(value)){
    			return e;
    		}
    	}
    	return null;
    	
    }

}
