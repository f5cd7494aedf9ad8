/*
 * Lists three letter-case settings, each holding a string equal to its constant name; toString,
 * getValue and getLocalizedValue return that string unchanged.
 */
package oracle.communications.inventory.api.entity;

public enum TextCase {
    LOWER("LOWER"),
    MIXED("MIXED"),
    UPPER("UPPER");
    
    private final String value;
    
    TextCase(String enumValue) {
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
     * For UPPER this yields oracle.communications.inventory.api.entity.TextCase.UPPER.
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }
    
    
    public String getValue() {
        return this.value;
    }
    
    
    /**
     * A case-sensitive linear search that returns null for "Mixed", for null or for any other
     * string not listed.
     */
    public static TextCase getEnum(String value) {
        for (TextCase e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }
}
