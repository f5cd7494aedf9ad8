package oracle.communications.inventory.api.entity;

/*  Definitions of Node types.
 */
public enum NodeType {
   /**
    * Value strings repeat the constant names, so getEnum("EQUIPMENT") and valueOf("EQUIPMENT")
    * find the same constant. A value that differs from its name would split the two lookups.
    */
   CUSTOM_NETWORK_ADDRESS ("CUSTOM_NETWORK_ADDRESS"),
   CUSTOM_OBJECT ("CUSTOM_OBJECT"),
   DEVICE_INTERFACE ("DEVICE_INTERFACE"),
   EQUIPMENT ("EQUIPMENT"),
   FLOW_INTERFACE ("FLOW_INTERFACE"),
   FLOW_INTERFACE_TRUNK ("FLOW_INTERFACE_TRUNK"),
   FLOW_INTERFACE_ACCESS ("FLOW_INTERFACE_ACCESS"),
   FLOW_INTERFACE_INTERNETWORK ("FLOW_INTERFACE_INTERNETWORK"),
   LOGICAL_DEVICE ("LOGICAL_DEVICE"),
   NETWORK ("NETWORK"),
   NODE ("NODE"),
   PARTY ("PARTY"),
   PHYSICAL_DEVICE ("PHYSICAL_DEVICE"),
   PHYSICAL_PORT ("PHYSICAL_PORT"),
   PLACE ("PLACE"),
   PROPERTY_LOCATION ("PROPERTY_LOCATION");

   private final String value;

   NodeType(String value) {
      this.value = value;
	   }

   /**
    *  Method to get the enum value's localized String.
    *
    *  @return the localized String
    */
   public String getLocalizedValue() {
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
   	// Builds a key such as "oracle.communications.inventory.api.entity.NodeType.PHYSICAL_PORT".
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
   public static NodeType getEnum(String value){
      for(NodeType e : values()){
         // Linear scan over all sixteen constants. A miss, a different case or null gives null,
         // never an exception.
         if(String.valueOf(e.getValue()).equals(value)) return e;
         }
      return null;
      }
}
