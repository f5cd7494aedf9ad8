/*
 * ATOMIC and COMPOSITE relationship types, stored with string values equal to their names and
 * converted back from text by getEnum.
 */
package oracle.communications.inventory.api.entity;

public enum RelationshipType {

    ATOMIC("ATOMIC"),
    COMPOSITE("COMPOSITE");

    private final String value;

    private RelationshipType(String v) {
        value = v;
    }

    public String getLocalizedValue() {
        return value;
    }

    @Override
    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    /**
     * Qualifies the value with the class name, so COMPOSITE yields
     * "oracle.communications.inventory.api.entity.RelationshipType.COMPOSITE", keeping keys
     * distinct from same-named constants in other enums.
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    public static RelationshipType getEnum(String s) {
        RelationshipType[] values = values();
        for (RelationshipType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
