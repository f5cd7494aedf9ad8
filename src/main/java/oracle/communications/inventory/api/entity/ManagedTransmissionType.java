/*
 * Defines the two managed transmission kinds, CONNECTION and TRAIL, each holding a string
 * identical to its constant name, so toString, getValue and getLocalizedValue return that same
 * string.
 */
package oracle.communications.inventory.api.entity;

public enum ManagedTransmissionType {

    CONNECTION("CONNECTION"),
    TRAIL("TRAIL"),;

    private final String value;

    ManagedTransmissionType(String locCode) {
        value = locCode;
    }


    public String getLocalizedValue() {
        return(this.value);
    }

    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    /**
     * Prefixes the value with the fully qualified enum class name, e.g. TRAIL gives
     * oracle.communications.inventory.api.entity.ManagedTransmissionType.TRAIL.
     */
    public String getValueKey () {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() { return this.value; }


    /**
     * Matching is exact and case-sensitive over values(), so "trail" or null returns null rather
     * than throwing.
     */
    public static ManagedTransmissionType getEnum(String value) {
        for (ManagedTransmissionType type : ManagedTransmissionType.values()) {
            if (String.valueOf(type.getValue()).equals(value))
                return type;
        }
        return null;
    }
}
