package oracle.communications.inventory.api.entity;

/**  Participation type for path elements.
 * 
 */
public enum ParticipationType {
	
	/**
	 * Only EXCLUDE and INCLUDE exist, each with a value equal to its name.
	 */
	EXCLUDE ("EXCLUDE"),
    INCLUDE ("INCLUDE");
    
    private final String value;

    ParticipationType(String value) {
        this.value = value;
    }

    /**
     * Method to get the enum value's localized String.
     * 
     * @return the localized String
     */
    public String getLocalizedValue() {
        return value;
    }

    /**
     * Method to get the string representation for this Enum constant.
     */
    public String toString() {
        return getLocalizedValue();
    }

    /**
     * Method to get the enum value's String.
     * 
     * @return the String
     */
    public String getValueAsString( ) {
        // String.valueOf returns the value itself here, since the value is already a non-null
        // String.
        return String.valueOf(value);
        }

    /**
     * Method to get the enum value's key.
     * 
     * @return the key
     */
    public String getValueKey( )
    { return getClass().getName() + "." + getValueAsString(); }

    /**
     * Returns the value String.
     */
    public String getValue( )
    { return value; }


    /**
     * returns the mapped Enum to the given String
     * 
     * @param value String to get mapped Enum
     * @return mapped enum
     */
    public static ParticipationType getEnum(String value){
        for(ParticipationType e : ParticipationType.values()){
            // Exact, case-sensitive match, so "include" or null returns null instead of throwing
            // as valueOf would.
            if(String.valueOf(e.getValue()).equals(value)) return e;
            }
        return null;
    }

}
