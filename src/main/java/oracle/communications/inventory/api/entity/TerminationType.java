/*
 * Lists four termination types, each storing a string equal to its constant name, which every
 * accessor and toString return unchanged. getEnum searches the constants in order.
 */
package oracle.communications.inventory.api.entity;

public enum TerminationType
{
  ACCESS("ACCESS"),

  INTERNETWORK("INTERNETWORK"),

  TRUNK("TRUNK"),

  UNKNOWN("UNKNOWN");

  private final String value;

  TerminationType(String enumValue)
  {
    this.value = enumValue;
  }


  public String getLocalizedValue()
  {
    return this.value;
  }


  public String toString() {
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
   * Matching is exact and case-sensitive: "TRUNK" returns TRUNK, while "trunk", null or an
   * unlisted string returns null.
   */
  public static TerminationType getEnum(String value) {
    for (TerminationType e : values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }
}
