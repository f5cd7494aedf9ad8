/*
 * Enumerates four specification relationship kinds, each holding a string equal to its constant
 * name, which getValue, getLocalizedValue and toString return; getEnum maps such a string back to
 * its constant.
 */
package oracle.communications.inventory.api.entity;

/**
 * The specification relationship type enumeration.
 */
public enum SpecRelationshipType
{
	COMPOSITE("COMPOSITE"),
	INCOMPATIBLE("INCOMPATIBLE"),
	MANDATORY("MANDATORY"),
    SIGNALSUPPORTSSIGNAL("SIGNALSUPPORTSSIGNAL");

	private final String value;

    private SpecRelationshipType(String value)
    {
       this.value = value;
    }

    public String getLocalizedValue()
    {
    	return value;
    }

    public String toString()
    {
    	return getLocalizedValue();
    }

	public String getValueAsString() {
		return String.valueOf(value);
	}

	/**
	 * For COMPOSITE this yields the enum's fully qualified class name followed by ".COMPOSITE".
	 */
	public String getValueKey() {
		return getClass().getName() + "." + getValueAsString();
	}

	public String getValue() {
		return value;
	}

    public static SpecRelationshipType getEnum(String value)
    {
    	for (SpecRelationshipType e : SpecRelationshipType.values() )
        {
            // The match is exact and case-sensitive, so null, unknown or differently cased input
            // falls through to return null.
            if ( String.valueOf( e.getValue() ).equals( value ) )
            {
            	return e;
            }
        }
        return null;
    }
}
