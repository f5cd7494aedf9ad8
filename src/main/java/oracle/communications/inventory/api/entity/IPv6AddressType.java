package oracle.communications.inventory.api.entity;

/**
 * Kind of an IPv6 address, i.e. Global Unicast(2000::/3) or Unique Local
 * Unicast(fc00::/7).
 */
public enum IPv6AddressType {

    /**
     * Each value string equals its constant name. The trailing comma before the semicolon is legal
     * and adds no constant.
     */
    GLOBAL_UNICAST("GLOBAL_UNICAST"), UNIQUE_LOCAL_UNICAST("UNIQUE_LOCAL_UNICAST"),;

    /**
     * The value of the enum.
     */
    private final String value;

    /**
     * Private constructor.
     * 
     * @param value the value of the enum.
     */
    private IPv6AddressType(String value) {
        this.value = value;
    }

    /**
     * Get the string that represents this value.
     *
     * @return the string value of this enum
     */
    public String getLocalizedValue() {
        // Returns the stored value unchanged; no resource bundle lookup happens here.
        return value;
    }

    /**
     * Return a string representation of this enum.
     *
     * @return a string representation of this enum
     */
    @Override
    public String toString() {
        return getLocalizedValue();
    }

    /**
     * Return a string representation of this enum.
     *
     * @return a string representation of this enum
     */
    public String getValueAsString() {
        return String.valueOf(this.value);
    }

    /**
     * Return the key into the resource bundle for this enum.
     *
     * @return the key for the value of this enum
     */
    public String getValueKey() {
        // For example, GLOBAL_UNICAST gives
        // "oracle.communications.inventory.api.entity.IPv6AddressType.GLOBAL_UNICAST".
        return getClass().getName() + "." + getValueAsString();
    }

    /**
     * Return the value of this enum.
     *
     * @return the value of this enum
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Get the enum for the given value.
     *
     * @param value the value of the enum
     * @return the enum, or null if none matches
     */
    public static IPv6AddressType getEnum(String value) {
        for (IPv6AddressType e : values()) {
            // A null argument never matches, because equals(null) is false, so getEnum(null)
            // returns null.
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }

        // Unknown or differently cased input returns null instead of throwing, unlike valueOf.
        return null;
    }

}
