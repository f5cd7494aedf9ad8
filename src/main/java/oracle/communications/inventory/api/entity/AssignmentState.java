package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * Defines the PhysicalInventory
 * <code>adminState</code>.
 */
public enum AssignmentState implements AdminStateEnum {

    /**
     * Indicates the phsical resource is assinged to a provisionable resoure such
     * as a product or service to which the physcial resource is assigned.
     */
    ASSIGNED("ASSIGNED"), 
    /**
     * Indicates the phsyical compnent has been disconnected.
     */
    DISCONNECTED("DISCONNECTED"), 
    /**
     * Indicates the  physical component has been marked for the assignment
     * process, but that process has yet completed.
     */
    PENDING_ASSIGN("PENDING_ASSIGN"), 
    /**
     * Indicates the physical compnent has been marked for unassignment but that
     * process is not yet complete. The physical component is still assigned but
     * disconnect is pending.
     */
    PENDING_UNASSIGN("PENDING_UNASSIGN"), 
    /**
     * Indicates the physical component is assigned and ported to some other
     * provider.
     */
    PORTED("PORTED"), 
    /**
     * Indicates the physical component is in the process of transition and is
     * not ready for assignment.
     */
    TRANSITIONAL("TRANSITIONAL"), 
    /**
     * Indicates the physical component is available for assignment.
     */
    UNASSIGNED("UNASSIGNED");

    /**
     * Each value string equals its constant name. getEnum matches on this string, so renaming one
     * changes which text resolves.
     */
    private final String value;

    private AssignmentState(String value) {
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

    /**
     * For example, PENDING_UNASSIGN gives
     * "oracle.communications.inventory.api.entity.AssignmentState.PENDING_UNASSIGN".
     */
    public String getValueKey() {
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Only exact, case-sensitive text matches. Null or anything else returns null instead of
     * throwing, unlike valueOf.
     */
    public static AssignmentState getEnum(final String value) {
        for (AssignmentState e : AssignmentState.values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
