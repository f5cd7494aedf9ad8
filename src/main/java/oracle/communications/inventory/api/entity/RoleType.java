/*
 * Role kinds FUNCTION, TECHNOLOGY, TOPOLOGY and TARGET, each constant storing its name as the
 * string returned by getValue and toString.
 */
package oracle.communications.inventory.api.entity;

public enum RoleType {

    FUNCTION("FUNCTION"),
    TECHNOLOGY("TECHNOLOGY"),
    TOPOLOGY("TOPOLOGY"),
    TARGET("TARGET");

    private final String value;

    private RoleType(String v) {
        value = v;
    }

    public String getLocalizedValue() {
        return value;
    }

    @Override
    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Walks all four constants comparing stored strings; with no match, for example "ROLE" or
     * null, the method returns null instead of throwing.
     */
    public static RoleType getEnum(String s) {
        RoleType[] values = values();
        for (RoleType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
