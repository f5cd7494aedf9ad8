/*
 * Enumerates the ExtensionPointRuleSetType values AFTER, BEFORE and INSTEAD, each storing a string
 * equal to its constant name that toString, getValue and getLocalizedValue return as is.
 */
package oracle.communications.inventory.api.entity;

public enum ExtensionPointRuleSetType
{
	
	AFTER(
	
	"AFTER"
	),
	
	BEFORE(
	
	"BEFORE"
	),
	
	INSTEAD(
	
	"INSTEAD"
	);
	
	private final String value;
	
	private ExtensionPointRuleSetType(String value) 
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
         // For example, INSTEAD yields
         // oracle.communications.inventory.api.entity.ExtensionPointRuleSetType.INSTEAD, because
         // the constants have no bodies and getClass returns the enum class itself.
         return getClass().getName() + "." + getValueAsString();
    }
	public String getValue()
	{
		return this.value;
	}
	public static ExtensionPointRuleSetType getEnum(String value) 
	{
        for (ExtensionPointRuleSetType e : values()) 
		{
            if (String.valueOf(e.getValue()).equals(value)) 
			{
                return e;
            }
        }
        return null;
    }
}
