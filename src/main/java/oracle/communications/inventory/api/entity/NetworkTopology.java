package oracle.communications.inventory.api.entity;

/*  enum of all network topology
 */

public enum NetworkTopology {
	/**
	 * Each constant's value equals its own name, so toString, getValue and name() give the same
	 * string. Keep it so, or getEnum and valueOf stop agreeing.
	 */
	BUS("BUS"),
	CHAIN("CHAIN"),
	HYBRID("HYBRID"),
	LINEAR_ADD_DROP("LINEAR_ADD_DROP"),
	MESH("MESH"),
	MULTIPOINT_TO_MULTIPOINT("MULTIPOINT_TO_MULTIPOINT"),
	POINT_TO_POINT("POINT_TO_POINT"),
	RING("RING"),
	ROOTED_MULTIPOINT("ROOTED_MULTIPOINT"),
	SINGLETON("SINGLETON"),
	STAR("STAR"),
	TREE("TREE"),
	UNKNOWN("UNKNOWN");
	
	private final String value;

	NetworkTopology(String value) {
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
        return String.valueOf(value);
    }
    
    /** 
     * Method to get the enum value's key.
     * 
     * @return the key
     */
     public String getValueKey( ) { return getClass().getName() + "." + getValueAsString(); }
     
    /** Returns the value String.
    */
    public String getValue( ) { return value; }	
	
    /** 
     * returns the mapped Enum to the given String
     * 
     * @param value String to get mapped Enum
     * @return mapped enum
     */
     public static NetworkTopology getEnum(String value){
    	 for(NetworkTopology t : NetworkTopology.values()){
    		 // Exact, case-sensitive match on the value. An unknown string or null returns null
    		 // rather than UNKNOWN.
    		 if(String.valueOf(t.getValue()).equals(value)) return t;
    	 }
    	 return null;
     }

}
