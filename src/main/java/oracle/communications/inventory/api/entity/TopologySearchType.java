/*
 * Lists the kinds of entity a topology search can target. The set matches TopologyDisplayType
 * except that PIPE appears only here and NETWORK_ENTITY_LOCATION does not appear here.
 */
package oracle.communications.inventory.api.entity;

public enum TopologySearchType
{
  EQUIPMENT("EQUIPMENT"),  LOGICAL_DEVICE("LOGICAL_DEVICE"),  NETWORK("NETWORK"),  NETWORK_NODE("NETWORK_NODE"),  PHYSICAL_DEVICE("PHYSICAL_DEVICE"),  PIPE("PIPE"),  PLACE("PLACE");
  
  private final String value;
  
  private TopologySearchType(String value)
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
  
  /**
   * Prefixes the value with the enum's fully qualified class name and a dot, e.g.
   * oracle.communications.inventory.api.entity.TopologySearchType.PIPE.
   */
  public String getValueKey()
  {
    return getClass().getName() + "." + getValueAsString();
  }
  
  public String getValue()
  {
    return this.value;
  }
  
  /**
   * A linear scan over the seven constants with an exact, case-sensitive comparison, so "pipe"
   * returns null rather than PIPE.
   */
  public static TopologySearchType getEnum(String value)
  {
    for (TopologySearchType type : values()) {
      if (String.valueOf(type.getValue()).equals(value)) {
        return type;
      }
    }
    return null;
  }
}
