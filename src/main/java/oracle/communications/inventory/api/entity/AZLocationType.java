/*
 * Models the two ends of an A/Z pair as enum constants whose stored string equals the constant
 * name, and maps such a string back to its constant.
 */
package oracle.communications.inventory.api.entity;

public enum AZLocationType {

    A_LOCATION("A_LOCATION"),
    Z_LOCATION("Z_LOCATION");

    private final String value;

    private AZLocationType(String value) {
        this.value = value;
    }

    public String getLocalizedValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(this.value);
    }

    public String getValueKey() {
        // Joins the fully qualified class name and the value, so A_LOCATION gives
        // "oracle.communications.inventory.api.entity.AZLocationType.A_LOCATION".
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return this.value;
    }

    public static AZLocationType getEnum(final String value) {
        for (AZLocationType e : AZLocationType.values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        // Matching uses String.equals, so it is exact and case-sensitive; a null or unknown string
        // returns null rather than throwing.
        return null;
    }
}
