package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * Defines the Activity <code>adminState</code> values.
 */
public enum ActivityState implements AdminStateEnum {
    
    /**
    * Indicates the Activity is waiting for its predecessor activities to complete 
    * but has not yet entered the <code>READY</code>.
    */
   PENDING("PENDING"),
    /**
    * Indicates the Activity predecessor requirements are satisfied and all 
    * its charactics are defined. It is ready for processing.
    */
   READY("READY"),
    /**
    * Indicates the Activity is currently being processed by an external service. 
    * The Activity entity is locked for write and can only be updated with the 
    * internal applet
    */
   IN_PROGRESS("IN_PROGRESS"),
    /**
    * Indicates the Activity processing has been aborted with a cancel request.
    */
   ABORTED("ABORTED"),
    /**
    * Used by an external service handler to indicate an ERROR. Activity that 
    * transitions to an <code>ERROR</code> state must supply a failure 
    * reason. Policies that transition an Activity to ERROR state must issue a 
    * lifecycle ERROR action
    */
   ERROR("ERROR"),
    /**
    * Indicates the Activity failed during processing. Activity that 
    * transitions to a FAILED state must supply a failure 
    * reason. Activities that transition to FAILED state are done so by an external 
    * service handler with a fail lifecycle action.
    */
   FAILED("FAILED"),
    /**
    * Indicates the Activity processing is complete
    */
   PENDING_COMPLETE("PENDING_COMPLETE"),
    /**
    * Indicates the has completed. Activties that transition into 
    * a <code>COMPLETED</code> state trigger the lifecycle COMPLETE action.
    */
   COMPLETED("COMPLETED"),
    /**
    * Indicates processing is pending
    */
   PENDING_PROCESS("PENDING_PROCESS"),
    /**
    * Indicates the Activity processing is being halted.
    */
   PENDING_ABORT("PENDING_ABORT");
    
    /**
     * Value strings equal the constant names. getEnum resolves by this string, so changing one
     * changes which input text maps to that state.
     */
    private final String value;

    private ActivityState(String value) {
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
        // For example, PENDING_COMPLETE gives
        // "oracle.communications.inventory.api.entity.ActivityState.PENDING_COMPLETE".
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup. Null or unmatched text returns null, so a caller that skips
     * the check fails later with a NullPointerException.
     */
    public static ActivityState getEnum(final String value) {
        for (ActivityState e : ActivityState.values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
