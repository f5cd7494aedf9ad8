/*
 * Enumerates the four admin states of a BusinessInteraction, CANCELLED, COMPLETED, CREATED and
 * IN_PROGRESS, as an AdminStateEnum, each with a string value equal to its name.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

public enum BusinessInteractionState
  implements AdminStateEnum
{
  CANCELLED("CANCELLED"), 
  COMPLETED("COMPLETED"), 
  CREATED("CREATED"), 
  IN_PROGRESS("IN_PROGRESS");

  private final String value;

  private BusinessInteractionState(String value) {
    this.value = value;
  }

  public String getLocalizedValue() {
    return this.value;
  }

  /**
   * toString returns the stored value, which here equals name(). Printing a constant and passing
   * the text to getEnum round-trips, for example CREATED to "CREATED" and back.
   */
  @Override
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

  public static BusinessInteractionState getEnum(String value) {
    for (BusinessInteractionState e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
