/*
 * Lists the access levels NO_ACCESS, READ and WRITE as an AdminStateEnum whose stored string
 * equals each constant's name, with a reverse lookup from string to constant.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

public enum AccessRestriction implements AdminStateEnum {

    NO_ACCESS("NO_ACCESS"),
    READ("READ"),
    WRITE("WRITE");

    private final String value;

    private AccessRestriction(String value) {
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
        // Joins the class name and the value, so READ gives
        // "oracle.communications.inventory.api.entity.AccessRestriction.READ", which is distinct
        // from the same word in other enums.
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return this.value;
    }

    public static AccessRestriction getEnum(String value) {
        for (AccessRestriction e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        // Matching is exact and case-sensitive; a null, lower-case or unknown string falls through
        // the loop and yields null, so callers must check for it.
        return null;
    }
}
