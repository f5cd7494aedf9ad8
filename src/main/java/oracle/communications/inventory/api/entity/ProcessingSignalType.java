/*
 * Enumerates eight signal kinds, each carrying a string equal to its constant name, which
 * toString, getValue, getLocalizedValue and getValueAsString all return unchanged.
 */
package oracle.communications.inventory.api.entity;

public enum ProcessingSignalType {
    ADMINISTRATIVE_UNIT_GROUP("ADMINISTRATIVE_UNIT_GROUP"),
    ADMINISTRATIVE_UNIT("ADMINISTRATIVE_UNIT"),
    TRIBUTARY_UNIT_GROUP("TRIBUTARY_UNIT_GROUP"),
    TRIBUTARY_UNIT("TRIBUTARY_UNIT"),
    VIRTUAL_CONTAINER("VIRTUAL_CONTAINER"),
    VIRTUAL_TRIBUTARY_GROUP("VIRTUAL_TRIBUTARY_GROUP"),
    VIRTUAL_TRIBUTARY("VIRTUAL_TRIBUTARY"),
    SYNCHRONOUS_TRANSPORT_SIGNAL("SYNCHRONOUS_TRANSPORT_SIGNAL");
    private final String value;

    private ProcessingSignalType(String val) {
        value = val;
    }

    public String getLocalizedValue() {
        return value;
    }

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
     * Scans values() in declaration order and compares with equals, so matching is case-sensitive
     * and an unknown or null argument yields null rather than an exception; for example,
     * getEnum("TRIBUTARY_UNIT") returns TRIBUTARY_UNIT, but getEnum("tributary_unit") returns
     * null.
     */
    public static ProcessingSignalType getEnum(String val) {
        for (ProcessingSignalType e : values()) {
            if (String.valueOf(e.getValue()).equals(val)) {
                return e;
            }
        }
        return null;
    }
}
