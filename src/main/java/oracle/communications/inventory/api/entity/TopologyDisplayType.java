/*
 * Lists the kinds of entity a topology view can display; each constant stores a string equal to
 * its name, and getEnum looks constants up by that string.
 */
package oracle.communications.inventory.api.entity;

public enum TopologyDisplayType
{
  EQUIPMENT("EQUIPMENT"),  LOGICAL_DEVICE("LOGICAL_DEVICE"),  NETWORK("NETWORK"),  NETWORK_NODE("NETWORK_NODE"),  PHYSICAL_DEVICE("PHYSICAL_DEVICE"),  PLACE("PLACE"),  NETWORK_ENTITY_LOCATION("NETWORK_ENTITY_LOCATION");
  
  private final String value;
  
  private TopologyDisplayType(String value)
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
   * Joins the enum's fully qualified class name and the value, e.g.
   * oracle.communications.inventory.api.entity.TopologyDisplayType.PLACE for PLACE.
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
   * Returns null rather than throwing for a null or unmatched string.
   */
  public static TopologyDisplayType getEnum(String value)
  {
    for (TopologyDisplayType type : values()) {
      if (String.valueOf(type.getValue()).equals(value)) {
        return type;
      }
    }
    return null;
  }
}
