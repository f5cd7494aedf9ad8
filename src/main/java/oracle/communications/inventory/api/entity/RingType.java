/*
 * Ring types as constants, each holding a string equal to its name, with conversions to text and a
 * null-returning lookup from text.
 */
package oracle.communications.inventory.api.entity;

public enum RingType {

    DUAL_HOME_SUBETENDED("DUAL_HOME_SUBETENDED"),
    SIMPLE_RING("SIMPLE_RING"),
    SINGLE_HOME_SUBTENDED("SINGLE_HOME_SUBTENDED"),
    UNKNOWN("UNKNOWN"),
    VIRTUAL("VIRTUAL");

    private final String value;

    private RingType(String v) {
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
     * Exact match only: "VIRTUAL" returns VIRTUAL, while surrounding spaces, other letter case or
     * null return null, which callers must handle.
     */
    public static RingType getEnum(String s) {
        RingType[] values = values();
        for (RingType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
