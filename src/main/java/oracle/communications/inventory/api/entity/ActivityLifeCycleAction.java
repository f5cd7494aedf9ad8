package oracle.communications.inventory.api.entity;

/**
 * These codes define the actions that can be performed on the Activity
 * lifecycle.
 */
public enum ActivityLifeCycleAction {

    /**
     * Issued to create a new instance.
     */
    CREATE("CREATE"),
    /**
     * Transitions the instance from the PENDING state to the
     * READY state.
     */
    START("START"),
    /**
     * Transitions the instance from the READY state to the
     * IN_PROGRESS state.
     */
    SUBMIT("SUBMIT"),
    /**
     * Transitions the instance from the IN_ERROR state back to the PENDING_ABORT state.
     */
    CANCEL("CANCEL"),
    /**
     * Transitions the instance from the READY state to the
     * PENDING_ABORT state.
     */
    INITIATE_CANCEL("INITIATE_CANCEL"),
    /**
     * Transitions the instance from the IN_PROGRESS state to the IN_ERROR state.
     */
    FAIL("FAIL"),
    /**
     * Takes the instance from the IN_PROGRESS or PENDING_COMPLETE state to the
     * IN_ERROR state.
     */
    ERROR("ERROR"),
    /**
     * Transitions the instance from the IN_ERROR state back to the PENDING state.
     */
    COMPENSATE("COMPENSATE"),
    /**
     * Transitions the instance from the IN_PROGRESS state back to the COMPLETE state.
     */
    COMPLETE("COMPLETE");
    /**
     * Every value string matches its constant name. getEnum therefore resolves the same text as
     * valueOf, but returns null where valueOf would throw.
     */
    private final String value;

    ActivityLifeCycleAction(String value) {
        this.value = value;
    }

    public String getLocalizedValue() {
        return value;
    }

    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(this.value);
    }

    /**
     * For example, INITIATE_CANCEL gives
     * "oracle.communications.inventory.api.entity.ActivityLifeCycleAction.INITIATE_CANCEL".
     */
    public String getValueKey() {
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return value;
    }

    /**
     * Only exact matches resolve; callers must handle a null result.
     */
    public static ActivityLifeCycleAction getEnum(final String value) {
        for (ActivityLifeCycleAction e : ActivityLifeCycleAction.values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
