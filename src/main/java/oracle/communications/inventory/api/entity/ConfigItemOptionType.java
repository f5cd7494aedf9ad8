/*
 * Names two option kinds, assignment and reference, storing each as a string identical to its
 * constant name.
 */
package oracle.communications.inventory.api.entity;

@SuppressWarnings({"unchecked", "unused"} )
public enum ConfigItemOptionType {
    ASSIGNMENT("ASSIGNMENT"),
    REFERENCE("REFERENCE");
    private final String value;
    ConfigItemOptionType(String v) {value = v;}
        // Returns the stored value as is, so toString also yields "ASSIGNMENT" or "REFERENCE".
        public String getLocalizedValue() {return value;}

        public String toString()
        { return getLocalizedValue(); }

        public String getValueAsString()
        { return String.valueOf(value); }

        public String getValueKey()
        {
          return getClass().getName() + "." + getValueAsString();
        }

        public String getValue()
        { return value; }

        // Scans both constants in declaration order and returns the first exact match, or null
        // when none matches, including for null input.
        public static ConfigItemOptionType getEnum(String value)
        {
                for (ConfigItemOptionType e : ConfigItemOptionType.values()) {
                if (String.valueOf(e.getValue()).equals(value)) {
                        return e;
                }
                }
                return null;
        }}
