/*
 * Defines a fixed set of medium kinds, each holding a string identical to its constant name.
 * getValue, getLocalizedValue and toString all return that string, and getEnum maps a string back
 * to its constant.
 */
package oracle.communications.inventory.api.entity;

/**
 * The following Medium is defined:
 */
public enum Medium {

    WIRELESS("WIRELESS"),

    METALLIC("METALLIC"),

    FIBER("FIBER"),

    SOFTWARE("SOFTWARE"),

    UNKNOWN("UNKNOWN");

    private final String value;

    /**
     * Constructor
     */
    private Medium(String value) {
        this.value = value;
    }


    public String getLocalizedValue() {
        return this.value;
    }

    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    public String getValueKey() {
        // Prefixes the value with the enum's class name, e.g. FIBER gives
        // oracle.communications.inventory.api.entity.Medium.FIBER.
        return this.getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return this.value;
    }

    public static Medium getEnum(String value) {
        Medium[] all = Medium.values();
        for (Medium e : all) {
            String v = e.getValue();
            if (String.valueOf(v).equals(value))
                return e;
        }

        // Reached for null or any non-matching string; matching is exact and case-sensitive.
        return null;
    }
}
