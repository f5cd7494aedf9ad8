/*
 * Actions on a resource as constants whose string value equals the name; toString returns that
 * value, so printing a constant and parsing it back with getEnum gives the same constant.
 */
package oracle.communications.inventory.api.entity;

/**
 * Actions that can be performed on a resource
 */
public enum ResourceAction {

    ACTIVATE("ACTIVATE"),
    DEACTIVATE("DEACTIVATE"),
    DUMMY_ACTION("DUMMY_ACTION"),
    SNAPBACK("SNAPBACK"),
    DISCONNECT("DISCONNECT"),
    ;

    private final String value;

    private ResourceAction(String v) {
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

    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Checks constants in declaration order and stops at the first equal value; "activate" or an
     * unknown action returns null.
     */
    public static ResourceAction getEnum(String s) {
        ResourceAction[] values = values();
        for (ResourceAction value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
