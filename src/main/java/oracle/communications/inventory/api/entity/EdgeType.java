/*
 * Lists four edge types, each constant holding a string equal to its name and readable through
 * several accessors that return the same string.
 */
package oracle.communications.inventory.api.entity;

public enum EdgeType {
    COMMUNICATION("COMMUNICATION"),
    CONTAINMENT("CONTAINMENT"),
    CUSTOM("CUSTOM"),
    FLYING("FLYING");

    private final String value;

    EdgeType(String value) {
        this.value = value;
    }

    /**
     * Returns the stored string unchanged with no locale or resource lookup, so toString also
     * yields e.g. "FLYING".
     */
    public String getLocalizedValue() {
        return value;
    }

    @Override
    public String toString() {
        return this.getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(this.value);
    }

    public String getValueKey() {
        return this.getClass().getName() + "." + this.getValueAsString();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns null for a null or unmatched string instead of throwing.
     */
    public static EdgeType getEnum(String value) {
        for (EdgeType e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }

}
