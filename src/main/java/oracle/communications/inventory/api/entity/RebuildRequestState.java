/*
 * States of a rebuild request, each constant holding its own name as a string value, so converting
 * to text through toString or getValue and back through getEnum returns the same constant for
 * every state.
 */
package oracle.communications.inventory.api.entity;

/**
 * Shows the states of Rebuild Request
 */
public enum RebuildRequestState {

    COMPLETED("COMPLETED"),
    ERRORED_OUT("ERRORED_OUT"),
    RUNNING("RUNNING"),
    ;

    private final String value;

    private RebuildRequestState(String v) {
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
     * Returns null rather than throwing when the string matches no constant, unlike Enum.valueOf,
     * so callers must check for null, e.g. for "FAILED".
     */
    public static RebuildRequestState getEnum(String s) {
        RebuildRequestState[] values = values();
        for (RebuildRequestState value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
