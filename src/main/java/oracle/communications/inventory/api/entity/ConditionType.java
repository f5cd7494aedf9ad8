/*
 * Lists three condition levels, each holding a string equal to its constant name, and converts
 * between that string and the constant.
 */
package oracle.communications.inventory.api.entity;

@SuppressWarnings({"unchecked", "unused"} )
public enum ConditionType {
    BLOCKED("BLOCKED"),
    INFORMATIONAL("INFORMATIONAL"),
    WARNING("WARNING");
    private final String value;
    ConditionType(String v) {value = v;}
        public String getLocalizedValue() {return value;}

        public String toString()
        { return getLocalizedValue(); }

        public String getValueAsString()
        { return String.valueOf(value); }

        public String getValueKey()
        {
          // Joins the enum's class name and the value with a dot, e.g. ending in
          // "ConditionType.BLOCKED" for BLOCKED.
          return getClass().getName() + "." + getValueAsString();
        }

        public String getValue()
        { return value; }

        // Searches every constant with a case-sensitive match: "WARNING" yields WARNING, while
        // "warning", null or unknown text yield null.
        public static ConditionType getEnum(String value)
        {
                for (ConditionType e : ConditionType.values()) {
                if (String.valueOf(e.getValue()).equals(value)) {
                        return e;
                }
                }
                return null;
        }}
