/*
 * Lists two text value kinds, each storing a string equal to its constant name, which every
 * accessor and toString return unchanged; getEnum maps strings back to constants.
 */
package oracle.communications.inventory.api.entity;

public enum TextValueType {
    ALPHANUMERIC("ALPHANUMERIC"),
    NUMERIC("NUMERIC");
    
    private final String value;
    
    TextValueType(String enumValue) {
        this.value = enumValue;
    }
    
    
    public String getLocalizedValue() {
        return this.value;
    }
    
    
    public String toString() {
        return getLocalizedValue();
    }
    
    
    public String getValueAsString() {
        return String.valueOf(this.value);
    }
    
    
    /**
     * For NUMERIC this yields oracle.communications.inventory.api.entity.TextValueType.NUMERIC.
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }
    
    
    public String getValue() {
        return this.value;
    }
    
    
    /**
     * Returns null rather than throwing when no constant's value equals the input; "numeric" in
     * lower case therefore returns null.
     */
    public static TextValueType getEnum(String value) {
        for (TextValueType e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
