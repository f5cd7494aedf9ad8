/*
 * Enumerates the three visibility levels a BusinessInteractionItem can hold, HIDE, ON_DEMAND and
 * SHOW, each with a string value equal to its name.
 */
package oracle.communications.inventory.api.entity;

public enum BusinessInteractionItemVisibility
{
  HIDE("HIDE"), 
  ON_DEMAND("ON_DEMAND"), 
  SHOW("SHOW");

  private final String value;

  private BusinessInteractionItemVisibility(String value) {
    this.value = value;
  }

  public String getLocalizedValue() {
    return this.value;
  }

  public String toString()
  {
    return getLocalizedValue();
  }

  /**
   * Every constructor call passes a non-null literal, so String.valueOf returns the same text as
   * getValue.
   */
  public String getValueAsString() {
    return String.valueOf(this.value);
  }

  public String getValueKey() {
    return getClass().getName() + "." + getValueAsString();
  }

  public String getValue() {
    return this.value;
  }

  public static BusinessInteractionItemVisibility getEnum(String value) {
    for (BusinessInteractionItemVisibility e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
