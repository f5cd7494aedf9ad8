/*
 * Names the kinds of change a topology record can undergo, and each constant carries a string
 * equal to its own name.
 */
package oracle.communications.inventory.api.entity;

public enum TopologyAction
{
  CREATE("CREATE"),  DELETE("DELETE"),  RELADD("RELADD"),  RELDEL("RELDEL"),  UPDATE("UPDATE");
  
  private final String value;
  
  private TopologyAction(String value)
  {
    this.value = value;
  }
  
  public String getLocalizedValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return getLocalizedValue();
  }
  
  public String getValueAsString()
  {
    return String.valueOf(this.value);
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
   * Scans values() in declaration order and returns the constant whose value exactly equals the
   * argument, case included; null or an unknown string such as "create" returns null.
   */
  public static TopologyAction getEnum(String value)
  {
    for (TopologyAction action : values()) {
      if (String.valueOf(action.getValue()).equals(value)) {
        return action;
      }
    }
    return null;
  }
}
