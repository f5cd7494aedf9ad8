/*
 * Enumerates six service actions, each carrying a string equal to its constant name, with toString
 * returning that string and lookup by it.
 */
package oracle.communications.inventory.api.entity;

public enum ServiceAction
{
  CANCEL("CANCEL"), 
  CANCEL_NOT_ISSUED("CANCEL_NOT_ISSUED"), 
  COMPLETE("COMPLETE"), 
  DISCONNECT("DISCONNECT"), 
  RESUME("RESUME"), 
  SUSPEND("SUSPEND");

  private final String value;

  private ServiceAction(String value)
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
   * For example, SUSPEND yields the fully qualified enum class name followed by ".SUSPEND".
   */
  public String getValueKey() {
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue() {
    return this.value;
  }

  /**
   * This is an exact, case-sensitive match on the stored string. "suspend" or null matches no
   * constant, so the loop ends and null is returned.
   */
  public static ServiceAction getEnum(String value) {
    for (ServiceAction e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
