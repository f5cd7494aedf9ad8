/*
 * Sequence process kinds as constants whose string values repeat their names; getValue,
 * getValueAsString and toString all return that string, and getEnum maps it back.
 */
package oracle.communications.inventory.api.entity;

public enum SequenceProcessType {

    LOCATION_BASED_CONNECTIVITY_IDENTIFIER_SERIAL_NBR("LOCATION_BASED_CONNECTIVITY_IDENTIFIER_SERIAL_NBR"),
    SERVICE_BASED_CONNECTIVITY_IDENTIFIER_SERIAL_NBR("SERVICE_BASED_CONNECTIVITY_IDENTIFIER_SERIAL_NBR"),
    SERVICE_BASED_CONNECTIVITY_IDENTIFIER_SEGMENT("SERVICE_BASED_CONNECTIVITY_IDENTIFIER_SEGMENT"),
    CUSTOM_BASED_CONNECTIVITY_IDENTIFIER_SERIAL_NBR("CUSTOM_BASED_CONNECTIVITY_IDENTIFIER_SERIAL_NBR"),
    DEVICE_INTERFACE_SUFFIX_NBR("DEVICE_INTERFACE_SUFFIX_NBR"),
    SERVICE_NETWORK_SERIAL_NUMBER("SERVICE_NETWORK_SERIAL_NUMBER");

    private final String value;

    private SequenceProcessType(String v) {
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
     * Produces the class-qualified key, e.g. DEVICE_INTERFACE_SUFFIX_NBR gives
     * "oracle.communications.inventory.api.entity.SequenceProcessType.DEVICE_INTERFACE_SUFFIX_NBR".
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the first constant whose value equals s exactly, or null when none does, including
     * for null or differently cased input.
     */
    public static SequenceProcessType getEnum(String s) {
        SequenceProcessType[] values = values();
        for (SequenceProcessType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
