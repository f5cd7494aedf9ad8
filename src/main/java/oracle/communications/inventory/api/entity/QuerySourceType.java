/*
 * Query languages as constants whose string value matches the constant name; getValue,
 * getValueAsString, getLocalizedValue and toString all yield that same string.
 */
package oracle.communications.inventory.api.entity;

/**
 * Supported query languages.
 */
public enum QuerySourceType {

    JPQL("JPQL"),
    SQL("SQL"),
    JAVA("JAVA")
    ;

    private final String value;

    private QuerySourceType(String v) {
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

    /**
     * Builds a lookup key from the fully qualified class name and the value, e.g. JPQL gives
     * "oracle.communications.inventory.api.entity.QuerySourceType.JPQL".
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    public static QuerySourceType getEnum(String s) {
        QuerySourceType[] values = values();
        for (QuerySourceType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
