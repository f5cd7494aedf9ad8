/*
 * Reservation terms, LONGTERM and SHORTTERM, each paired with a string equal to its name;
 * getValue, getLocalizedValue and toString return that string without any translation.
 */
package oracle.communications.inventory.api.entity;

public enum ReservationType {

    LONGTERM("LONGTERM"),
    SHORTTERM("SHORTTERM")
    ;

    private final String value;

    private ReservationType(String v) {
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
     * Compares via String.valueOf(value.getValue()).equals(s), so a null argument never matches
     * and the method returns null instead of throwing.
     */
    public static ReservationType getEnum(String s) {
        ReservationType[] values = values();
        for (ReservationType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
