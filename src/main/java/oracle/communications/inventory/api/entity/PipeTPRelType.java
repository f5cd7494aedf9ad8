/*
 * Defines the two relationship types between pipe termination points, each holding a string value
 * that toString and the getters return, and that getEnum maps back to its constant.
 */
package oracle.communications.inventory.api.entity;

/**
 * Type of a relationship between Pipe Termination Points.
 * 
 *
 */
public enum PipeTPRelType {
	ENABLED("ENABLED"),
	MAPPED("MAPPED");

    private final String value;

    PipeTPRelType(String v) {
        value = v;
    }

    public String getLocalizedValue(){
    	return value;
    }

    public String toString() {
        return getLocalizedValue();
    }


    public String getValueAsString()
    {
        return String.valueOf(value);
    }    


    public String getValueKey()
    {
        // Prefixes the value with the enum's class name, so MAPPED gives the class name followed
        // by ".MAPPED".
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    /**
     * The match is case-sensitive; null or any unmatched string returns null rather than throwing.
     */
    public static PipeTPRelType getEnum(String v) {
        for (PipeTPRelType e : PipeTPRelType.values()) {
            if (String.valueOf(e.getValue()).equals(v)) {
                return e;
            }
        }
        return null;
    }
}
