/*
 * Enumerates the six item actions ADD, ASSOC_TO_CONFIG, CHANGE, DELETE, NO_CHANGE and
 * ASSOC_TO_ACTIVITY. Each holds a string equal to its constant name, and getEnum looks a constant
 * up from that string.
 */
package oracle.communications.inventory.api.entity;

public enum BusinessInteractionItemAction
{
  ADD("ADD"), 
  ASSOC_TO_CONFIG("ASSOC_TO_CONFIG"), 
  CHANGE("CHANGE"), 
  DELETE("DELETE"), 
  NO_CHANGE("NO_CHANGE"), 
  ASSOC_TO_ACTIVITY("ASSOC_TO_ACTIVITY");

  private final String value;

  private BusinessInteractionItemAction(String value) {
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

  /**
   * Joins the enum's class name and its value; for ADD this gives
   * oracle.communications.inventory.api.entity.BusinessInteractionItemAction.ADD.
   */
  public String getValueKey() {
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue() {
    return this.value;
  }

  public static BusinessInteractionItemAction getEnum(String value) {
    for (BusinessInteractionItemAction e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
