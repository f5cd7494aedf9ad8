package oracle.communications.inventory.api.entity;

/*  enum of odd/even types
 */
public enum OddEvenType {
	
        /**
         * Only these two values exist; getEnum accepts exactly "EVEN" or "ODD".
         */
        EVEN ("EVEN"),
        ODD ("ODD");
        
        private final String value;

        OddEvenType(String value) {
            this.value = value;
        }   
        /**
         *  Method to get the enum value's localized String.
         * 
         *  @return the localized String
         */
        public String getLocalizedValue() {
            // Same string as getValue; no translation happens here.
            return value;
        }

        /**
         *  Method to get the string representation for this Enum constant.
         */
        public String toString() {
            return getLocalizedValue();
        }

        /**  Method to get the enum value's String.
         * 
         *  @return the String
         */
        public String getValueAsString( ) {
            return String.valueOf(value);
            }

        /**  Method to get the enum value's key.
		 * 
         *  @return the key
         */
        public String getValueKey( )
        { return getClass().getName() + "." + getValueAsString(); }

		/**  Returns the value String.
         */
        public String getValue( )
        { return value; }


        /**  returns the mapped Enum to the given String
         * 
         *  @param value String to get mapped Enum
         *  @return mapped enum
         */
        public static OddEvenType getEnum(String value){
            for(OddEvenType e : values()){
                // Case-sensitive, so "odd" or null matches nothing and the method returns null.
                // Callers must check the result before dereferencing it.
                if(String.valueOf(e.getValue()).equals(value)) return e;
            }
            return null;
        }        

}
