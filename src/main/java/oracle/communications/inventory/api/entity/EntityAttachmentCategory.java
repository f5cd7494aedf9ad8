/*
 * Names the three attachment categories, each holding a string equal to its constant name; getEnum
 * maps that exact string back to the constant.
 */
package oracle.communications.inventory.api.entity;

public enum EntityAttachmentCategory {

    REQUEST("REQUEST"),
    RESPONSE("RESPONSE"),
    WORKFLOW("WORKFLOW");

    private final String value;

    EntityAttachmentCategory(String value) {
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
     * Matching uses equals on the stored value, so "REQUEST" resolves while "Request" or null
     * yields null.
     */
    public static EntityAttachmentCategory getEnum(String value) {
        for (EntityAttachmentCategory e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }

}
