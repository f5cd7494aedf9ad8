/*
 * Enumerates the four actions CANCEL, COMPLETE, PROCESS and TRANSFER, each holding a string value
 * equal to its constant name, and looks them up from that string.
 */
package oracle.communications.inventory.api.entity;

public enum BusinessInteractionAction
{
  CANCEL("CANCEL"), 
  COMPLETE("COMPLETE"), 
  PROCESS("PROCESS"), 
  TRANSFER("TRANSFER");

  private final String value;

  private BusinessInteractionAction(String value) {
    this.value = value;
  }

  public String getLocalizedValue() {
    return this.value;
  }

  public String toString()
  {
    return getLocalizedValue();
  }

  public String getValueAsString() {
    return String.valueOf(this.value);
  }

  public String getValueKey() {
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue() {
    return this.value;
  }

  /**
   * Scans values() in declaration order with an exact, case-sensitive match. "cancel" or null
   * returns null instead of throwing as valueOf would.
   */
  public static BusinessInteractionAction getEnum(String value) {
    for (BusinessInteractionAction e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
