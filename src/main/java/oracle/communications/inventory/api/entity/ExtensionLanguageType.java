/*
 * Enumerates the extension languages DROOLS and GROOVY, each storing a string equal to its
 * constant name that toString, getValue and getLocalizedValue return unchanged.
 */
package oracle.communications.inventory.api.entity;

public enum ExtensionLanguageType
{
	
	DROOLS(
	
	"DROOLS"
	),
	
	GROOVY(
	
	"GROOVY"
	);
	
	private final String value;
	
	private ExtensionLanguageType(String value) 
	{
        this.value = value;
    }
	
	public String getLocalizedValue()
	{
		return this.value;
	}
	
	@Override
    public String toString() 
	{
        return getLocalizedValue();
    }
    public String getValueAsString() 
	{
        return String.valueOf(value);
    }
	public String getValueKey() 
	{
         return getClass().getName() + "." + getValueAsString();
    }
	public String getValue()
	{
		return this.value;
	}
	/**
	 * Scans the constants in declaration order for an exact, case-sensitive match on the stored
	 * value; an unknown or null argument returns null, so "groovy" gives null while "GROOVY" gives
	 * GROOVY.
	 */
	public static ExtensionLanguageType getEnum(String value) 
	{
        for (ExtensionLanguageType e : values()) 
		{
            if (String.valueOf(e.getValue()).equals(value)) 
			{
                return e;
            }
        }
        return null;
    }
}
