/*
 * Lists the three edge directions, each storing a string equal to its constant name, which getEnum
 * maps back to the constant.
 */
package oracle.communications.inventory.api.entity;

public enum EdgeDirection {
    BIDIRECTIONAL("BIDIRECTIONAL"),
    FROMNODETONODE("FROMNODETONODE"),
    TONODEFROMNODE("TONODEFROMNODE");

    private final String value;

    EdgeDirection(String value) {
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

    /**
     * Prefixes the value with the fully qualified enum class name, e.g.
     * "oracle.communications.inventory.api.entity.EdgeDirection.BIDIRECTIONAL", so keys from
     * different enums with equal values stay distinct.
     */
    public String getValueKey() {
        return this.getClass().getName() + "." + this.getValueAsString();
    }

    public String getValue() {
        return this.value;
    }

    public static EdgeDirection getEnum(String value) {
        for (EdgeDirection e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }

}
