package oracle.communications.inventory.api.entity;

/** 
 * These codes define the actions that can be performed on the ActivityItem
 * lifecycle.
 */
public enum ActivityItemLifeCycleAction {

    /**
     *  Issued to create a new instance.
     */
    CREATE("CREATE"),
    /**
     * Transitions the instance from the MANAGED state to the
     * IN ADMIN state.
     */
    SUBMIT("SUBMIT"),
    /** 
     * Transitions the instance from the IN_ADMIN state back to the MANAGED state.
     */
    CANCEL("CANCEL"),
    /** 
     * Transitions the instance from the IN_ADMIN state to the IN_SERVICE state.
     */
    PROCESS("PROCESS"),
    /** 
     * Transitions the instance from the IN_ADMIN state to the ERROR state.
     */
    FAIL("FAIL"),
    /**
     * Takes the instance from the ERROR state to the IN_ADMIN state.
     */
    ERROR("ERROR"),
    /** 
     * Transitions the instance from the ERROR state back to the MANAGED state.
     */
    COMPENSATE("COMPENSATE"),
    /** 
     * Transitions the instance from the IN_SERVICE state back to the MANAGED state.
     */
    COMPLETE("COMPLETE");
    /**
     * Each value equals its constant's name, so toString and getValue both return the same text as
     * name().
     */
    private final String value;

    ActivityItemLifeCycleAction(String value) {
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
     * For example, SUBMIT gives
     * "oracle.communications.inventory.api.entity.ActivityItemLifeCycleAction.SUBMIT".
     */
    public String getValueKey() {
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return value;
    }

    /**
     * Case-sensitive. "submit", null or any unknown text returns null rather than throwing.
     */
    public static ActivityItemLifeCycleAction getEnum(final String value) {
        for (ActivityItemLifeCycleAction e : ActivityItemLifeCycleAction.values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
