/*
 * Lists three attachment kinds as constants whose stored string equals the constant name, with a
 * reverse lookup from that string.
 */
package oracle.communications.inventory.api.entity;

public enum AttachmentType {

	PRECONFIGURED("PRECONFIGURED"),
	PRODUCT("PRODUCT"),
	PRODUCTSERVICE("PRODUCTSERVICE");

    private final String value;

    private AttachmentType(String value) {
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
        // For PRODUCT this gives
        // "oracle.communications.inventory.api.entity.AttachmentType.PRODUCT": the class name, a
        // dot, then the value.
        return (getClass().getName() + "." + getValueAsString());
    }

    public String getValue() {
        return this.value;
    }

    public static AttachmentType getEnum(final String value) {
        for (AttachmentType e : AttachmentType.values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        // Matching is exact and case-sensitive, so "product" or null returns null here.
        return null;
    }
}
