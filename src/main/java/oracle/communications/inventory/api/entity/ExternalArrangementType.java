/*
 * Enumerates the external arrangement kinds FEDERATED, LEASED_IN, LEASED_OUT and SHARED, each
 * storing a string equal to its constant name.
 */
package oracle.communications.inventory.api.entity;

public enum ExternalArrangementType
{
	
	FEDERATED(
	
	"FEDERATED"
	),
	
	LEASED_IN(
	
	"LEASED_IN"
	),
	
	LEASED_OUT(
	
	"LEASED_OUT"
	),
	
	SHARED(
	
	"SHARED"
	);
	
	private final String value;
	
	private ExternalArrangementType(String value) 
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
	 * Scans the constants in declaration order and returns the first exact, case-sensitive match;
	 * an unmatched or null argument returns null, so "LEASED-IN" or "shared" gives null.
	 */
	public static ExternalArrangementType getEnum(String value) 
	{
        for (ExternalArrangementType e : values()) 
		{
            if (String.valueOf(e.getValue()).equals(value)) 
			{
                return e;
            }
        }
        return null;
    }
}
