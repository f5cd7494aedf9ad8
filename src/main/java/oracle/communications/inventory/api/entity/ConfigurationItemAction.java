/*
 * Lists five actions on a configuration item, assign, change, reference, unassign and unreference,
 * each backed by its own name as a string.
 */
package oracle.communications.inventory.api.entity;

@SuppressWarnings({"unchecked", "unused"} )
public enum ConfigurationItemAction {
    ASSIGN("ASSIGN"),
    CHANGE("CHANGE"),
    REFERENCE("REFERENCE"),
    UNASSIGN("UNASSIGN"),
    UNREFERENCE("UNREFERENCE");
    private final String value;
    ConfigurationItemAction(String v) {value = v;}
        public String getLocalizedValue() {return value;}

        public String toString()
        { return getLocalizedValue(); }

        public String getValueAsString()
        { return String.valueOf(value); }

        public String getValueKey()
        {
          // Produces the class name, a dot and the value, e.g. ending in
          // "ConfigurationItemAction.UNASSIGN".
          return getClass().getName() + "." + getValueAsString();
        }

        public String getValue()
        { return value; }

        // Linear, case-sensitive search: "REFERENCE" returns REFERENCE, while "Reference", null or
        // unknown text return null.
        public static ConfigurationItemAction getEnum(String value)
        {
                for (ConfigurationItemAction e : ConfigurationItemAction.values()) {
                if (String.valueOf(e.getValue()).equals(value)) {
                        return e;
                }
                }
                return null;
        }}
