/*
 * Lists four equipment categories, each storing a string equal to its constant name (for example,
 * CARD_CARRIER holds "CARD_CARRIER"). As a result, toString and getEnum round-trip between
 * constant and text.
 */
package oracle.communications.inventory.api.entity;

public enum EquipmentCategory {
    CARD("CARD"),
    CARD_CARRIER("CARD_CARRIER"),
    RACK("RACK"),
    SHELF("SHELF");

    private final String value;

    EquipmentCategory(String value) {
        this.value = value;
    }

    public String getLocalizedValue() {
        return value;
    }

    @Override
	public String toString() {
        return this.getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(this.value);
    }

    public String getValueKey() {
        return this.getClass().getName() + "." + this.getValueAsString();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Any unmatched string, including null, yields null, so callers check the result before
     * dereferencing it.
     */
    public static EquipmentCategory getEnum(String value) {
        for (EquipmentCategory e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }

}
