/*
 * Kinds of rule set, as constants each carrying a string identical to its name; RuleSetEntity
 * exposes its type through this enum, and getEnum turns a stored string back into a constant.
 */
package oracle.communications.inventory.api.entity;

public enum RuleSetType {

    ASSIGNMENT_SELECTION("ASSIGNMENT_SELECTION"),
    CLASSIFICATION("CLASSIFICATION"),
    CONFIGURATION_BUILDER("CONFIGURATION_BUILDER"),
    CONFIGURATION_SELECTION("CONFIGURATION_SELECTION"),
    CONFIGURATION_VALIDATION("CONFIGURATION_VALIDATION"),
    FORMATTING("FORMATTING"),
    READINESS_CHARACTERISTICS("READINESS_CHARACTERISTICS"),
    READINESS_VALIDATION("READINESS_VALIDATION"),
    RESERVATION_EXPIRATION("RESERVATION_EXPIRATION");

    private final String value;

    private RuleSetType(String v) {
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
     * Case-sensitive linear scan over the nine constants; "FORMATTING" returns FORMATTING, but a
     * misspelled or null input returns null, as does the string of any constant removed from this
     * list.
     */
    public static RuleSetType getEnum(String s) {
        RuleSetType[] values = values();
        for (RuleSetType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
