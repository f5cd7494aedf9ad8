/*
 * Lists the kinds of object an edge association can refer to. Each constant holds a string
 * identical to its own name, and getLocalizedValue, toString, getValueAsString and getValue all
 * return that string.
 */
package oracle.communications.inventory.api.entity;

public enum EdgeAssocType {
    CUSTOM_OBJECT("CUSTOM_OBJECT"),
    EDGE("EDGE"),
    PIPE("PIPE"),
    CONNECTIVITY("CONNECTIVITY"),
    CROSS_CONNECT("CROSS_CONNECT");

    private final String value;

    EdgeAssocType(String value) {
        this.value = value;
    }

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
     * This is a case-sensitive linear search. getEnum("PIPE") returns PIPE, while "pipe", an
     * unknown string or null returns null rather than throwing as valueOf would.
     */
    public static EdgeAssocType getEnum(String value) {
        for (EdgeAssocType e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }

}
