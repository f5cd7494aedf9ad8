package oracle.communications.inventory.api.entity;

/*  Allows a customer service to be service- or network-based.
 */
public enum NetworkOrientedServiceType {
   NETWORK ("NETWORK"),
   MEMBER ("MEMBER");

   private final String value;

   NetworkOrientedServiceType(String value) {
      this.value = value;
	   }

   /**
    *  Method to get the enum value's localized String.
    *
    *  @return the localized String
    */
   public String getLocalizedValue() {
      // Returns the same string as getValue; nothing is translated here.
      return value;
      }

   /**
    *  Method to get the string representation for this Enum constant.
    */
   public String toString() {
      return getLocalizedValue();
      }

   /**
    *  Method to get the enum value's String.
    *
    *  @return the String
    */
   public String getValueAsString( ) {
      return String.valueOf(value);
      }

   /**
    *  Method to get the enum value's key.
    *
    *  @return the key
    */
   public String getValueKey( ) {
   	// Builds a key such as
   	// "oracle.communications.inventory.api.entity.NetworkOrientedServiceType.MEMBER".
   	return getClass().getName() + "." + getValueAsString();
	   }

   /**
    *  Returns the value String.
    */
   public String getValue( ) {
      return value;
	   }

   /**
    *  returns the mapped Enum to the given String
    *
    *  @param value String to get mapped Enum
    *  @return mapped enum
    */
   public static NetworkOrientedServiceType getEnum(String value){
      for(NetworkOrientedServiceType e : values()){
         // Matching is exact and case-sensitive on the value string. "member" or null finds
         // nothing and yields null, where valueOf would throw.
         if(String.valueOf(e.getValue()).equals(value)) return e;
         }
      return null;
      }
}
