package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * The active or inactive state of an object.
 */
public enum Status implements AdminStateEnum
{
    /**
     * The ACTIVE state of status of an entity.
     */
    ACTIVE("ACTIVE"),
    /**
     * The INACTIVE state of status of an entity.
     */
	INACTIVE("INACTIVE");

    /**
     * getEnum compares this exact string, so changing it breaks lookups of stored values.
     * getValueKey yields, for example, "oracle.communications.inventory.api.entity.Status.ACTIVE".
     */
    private final String value;

    private Status(String value)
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

	public String getValueKey() {
		return getClass().getName() + "." + getValueAsString();
	}

	public String getValue() {
		return value;
	}

    /**
     * Returns null for a null or unmatched value instead of throwing an exception.
     */
    public static Status getEnum(String value)
    {
    	for (Status e : values() )
        {
            if ( String.valueOf( e.getValue() ).equals( value ) )
            {
            	return e;
            }
        }
        return null;
    }

}
