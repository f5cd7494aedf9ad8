/*
 * Enumerates three actions on a configuration, change, disconnect and new, with conversion between
 * each constant and its string value.
 */
package oracle.communications.inventory.api.entity;

@SuppressWarnings({"unchecked", "unused"} )
public enum ConfigurationAction {
    CHANGE("CHANGE"),
    DISCONNECT("DISCONNECT"),
    NEW("NEW");
    private final String value;
    ConfigurationAction(String v) {value = v;}
        public String getLocalizedValue() {return value;}

        public String toString()
        { return getLocalizedValue(); }

        // String.valueOf on the non-null stored value returns that same string, so this gives the
        // same result as getValue.
        public String getValueAsString()
        { return String.valueOf(value); }

        public String getValueKey()
        {
          return getClass().getName() + "." + getValueAsString();
        }

        public String getValue()
        { return value; }

        // Null input never matches, because equals on a non-null string is false for null, so the
        // result is null.
        public static ConfigurationAction getEnum(String value)
        {
                for (ConfigurationAction e : ConfigurationAction.values()) {
                if (String.valueOf(e.getValue()).equals(value)) {
                        return e;
                }
                }
                return null;
        }}
