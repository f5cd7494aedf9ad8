/*
 * Lists twelve signal types, each storing a string equal to its own constant name. That string is
 * returned unchanged by getValue, getValueAsString, getLocalizedValue and toString. getEnum maps a
 * string back to a constant by a linear, case-sensitive search and returns null when nothing
 * matches.
 */
package oracle.communications.inventory.api.entity;

public enum TerminationPointSignalType {
    SYNCHRONOUS_TRANSPORT_MODULE("SYNCHRONOUS_TRANSPORT_MODULE"),
    VIRTUAL_CONTAINER("VIRTUAL_CONTAINER"),
    CONTAINER("CONTAINER"),
    OPTICAL_CARRIER("OPTICAL_CARRIER"),
    OPTICAL_WAVE("OPTICAL_WAVE"),
    SYNCHRONOUS_TRANSPORT_SIGNAL("SYNCHRONOUS_TRANSPORT_SIGNAL"),
    SYNCHRONOUS_PAYLOAD_ENVELOPE("SYNCHRONOUS_PAYLOAD_ENVELOPE"),
    PDH_SIGNAL("PDH_SIGNAL"),
    DSRM_SIGNAL("DSRM_SIGNAL"),
    PACKET("PACKET"),
    OPTICAL_CHANNEL_TRANSPORT_UNIT("OPTICAL_CHANNEL_TRANSPORT_UNIT"),
    OPTICAL_CHANNEL_DATA_UNIT("OPTICAL_CHANNEL_DATA_UNIT");
    private final String value;

    TerminationPointSignalType(String enumValue) {
        this.value = enumValue;
    }


    public String getLocalizedValue() {
        return this.value;
    }


    public String toString() {
        return getLocalizedValue();
    }


    public String getValueAsString() {
        return String.valueOf(this.value);
    }


    /**
     * Joins the class name and the value, so PACKET yields
     * oracle.communications.inventory.api.entity.TerminationPointSignalType.PACKET.
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }


    public String getValue() {
        return this.value;
    }


    /**
     * Null or unknown input, such as "packet" in lower case, returns null instead of throwing as
     * valueOf would; a stored value is never null, so String.valueOf never yields "null".
     */
    public static TerminationPointSignalType getEnum(String value) {
        for (TerminationPointSignalType e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
