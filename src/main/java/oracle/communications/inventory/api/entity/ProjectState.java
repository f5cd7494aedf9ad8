/*
 * Lists the three administrative states returned by Project.getAdminState, as an AdminStateEnum.
 * Each constant's string equals its name and is returned unchanged by toString and the value
 * getters.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

public enum ProjectState implements AdminStateEnum {
    CREATED("CREATED"),
    COMPLETED("COMPLETED"),
    IN_PROGRESS("IN_PROGRESS");
    
    private final String value;

    private ProjectState(String val) {
        this.value = val;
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
     * For example, IN_PROGRESS yields
     * "oracle.communications.inventory.api.entity.ProjectState.IN_PROGRESS".
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Linear, case-sensitive scan over values() that returns null instead of throwing when nothing
     * matches.
     */
    public static ProjectState getEnum(String val) {
        for (ProjectState e : values()) {
            if (String.valueOf(e.getValue()).equals(val)) {
                return e;
            }
        }
        return null;
    }
}
