/*
 * Enumerates two network address kinds, each carrying a string equal to its constant name that
 * getValue, getLocalizedValue and toString all return unchanged.
 */
package oracle.communications.inventory.api.entity;

public enum NetworkAddressType
{
  IP_SUBNET("IP_SUBNET"),
  FLOW_IDENTIFIER("FLOW_IDENTIFIER");
  
  private final String value;
  
  private NetworkAddressType(String value)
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
   * Linear, case-sensitive match on the stored string; unknown or null input returns null, e.g.
   * getEnum("ip_subnet") is null.
   */
  public static NetworkAddressType getEnum(String value)
  {
    for (NetworkAddressType e : values()){
      if (String.valueOf(e.getValue()).equals(value)){
        return e;
      }
    }
    return null;
  }
}
