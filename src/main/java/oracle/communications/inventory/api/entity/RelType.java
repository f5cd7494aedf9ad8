/*
 * Two relationship kinds, HIERARCHICAL and PEER, each storing a string equal to its name that
 * toString and getValue return.
 */
package oracle.communications.inventory.api.entity;

public enum RelType {

    HIERARCHICAL("HIERARCHICAL"),
    PEER("PEER");

    private final String value;

    private RelType(String v) {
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
     * Linear search over both constants; a null or unmatched string, including a different letter
     * case such as "peer", yields null.
     */
    public static RelType getEnum(String s) {
        RelType[] values = values();
        for (RelType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
