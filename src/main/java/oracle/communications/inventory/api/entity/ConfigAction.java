/*
 * Enumerates four configuration actions whose string value matches each constant's name, with a
 * lookup from that string back to the constant.
 */
package oracle.communications.inventory.api.entity;

@SuppressWarnings({"unchecked", "unused"} )
public enum ConfigAction {
    APPROVE("APPROVE"),
    CANCEL("CANCEL"),
    COMPLETE("COMPLETE"),
    ISSUE("ISSUE");
    private final String value;
    ConfigAction(String v) {value = v;}
        public String getLocalizedValue() {return value;}

        public String toString()
        { return getLocalizedValue(); }

        public String getValueAsString()
        { return String.valueOf(value); }

        public String getValueKey()
        {
          // Builds a qualified key from the class name plus "." plus the value, e.g. ending in
          // "ConfigAction.ISSUE".
          return getClass().getName() + "." + getValueAsString();
        }

        public String getValue()
        { return value; }

        // Returns null instead of throwing when nothing matches; the comparison is exact, so
        // "Cancel" does not find CANCEL.
        public static ConfigAction getEnum(String value)
        {
                for (ConfigAction e : ConfigAction.values()) {
                if (String.valueOf(e.getValue()).equals(value)) {
                        return e;
                }
                }
                return null;
        }}
