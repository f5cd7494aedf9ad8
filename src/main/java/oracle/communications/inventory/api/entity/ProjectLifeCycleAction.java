/*
 * Names three project lifecycle actions, each carrying a string equal to its constant name, which
 * toString and the value getters return unchanged; getValueKey prefixes that string with the fully
 * qualified enum class name and a dot.
 */
package oracle.communications.inventory.api.entity;

public enum ProjectLifeCycleAction {
    CREATE("CREATE"),
    START("START"),
    COMPLETE("COMPLETE");
    
    private final String value;

    private ProjectLifeCycleAction(String val) {
        this.value = val;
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

    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Case-sensitive scan that returns null for null or unknown input, so getEnum("Start") gives
     * null.
     */
    public static ProjectLifeCycleAction getEnum(String val) {
        for (ProjectLifeCycleAction e : values()) {
            if (String.valueOf(e.getValue()).equals(val)) {
                return e;
            }
        }
        return null;
    }
}
