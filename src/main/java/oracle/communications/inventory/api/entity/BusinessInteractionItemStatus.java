/*
 * Enumerates the four statuses a BusinessInteractionItem can hold, CANCELLED, COMPLETED, ERROR and
 * IN_PROGRESS, each with a string value equal to its name.
 */
package oracle.communications.inventory.api.entity;

public enum BusinessInteractionItemStatus
{
  CANCELLED("CANCELLED"), 
  COMPLETED("COMPLETED"), 
  ERROR("ERROR"), 
  IN_PROGRESS("IN_PROGRESS");

  private final String value;

  private BusinessInteractionItemStatus(String value) {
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
   * Matching is exact and case-sensitive. An unknown string or null yields null instead of the
   * exception valueOf would throw.
   */
  public static BusinessInteractionItemStatus getEnum(String value) {
    for (BusinessInteractionItemStatus e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
