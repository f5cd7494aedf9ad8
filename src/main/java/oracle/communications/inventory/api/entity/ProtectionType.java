/*
 * Protection types as a fixed set of constants, each carrying a string value identical to its
 * name; toString and getLocalizedValue return that string unchanged, and getEnum maps a stored
 * string back to its constant.
 */
package oracle.communications.inventory.api.entity;

public enum ProtectionType {

    BLSR_2("BLSR_2"),
    BLSR_4("BLSR_4"),
    MS_SPRING_2("MS_SPRING_2"),
    MS_SPRING_4("MS_SPRING_4"),
    MSP1_1("MSP1_1"),
    SNCP("SNCP"),
    UNKNOWN("UNKNOWN"),
    UPSR("UPSR");

    private final String value;

    private ProtectionType(String v) {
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
     * Scans values() in declaration order for an exact, case-sensitive match, so "SNCP" returns
     * SNCP while "sncp", an unknown string or null returns null.
     */
    public static ProtectionType getEnum(String s) {
        ProtectionType[] values = values();
        for (ProtectionType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
