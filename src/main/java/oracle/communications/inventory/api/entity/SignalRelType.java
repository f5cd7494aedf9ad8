/*
 * Enumerates kinds of signal relationship, each storing its own name as its value, with the same
 * value, key and lookup helpers as ServiceStatus but without implementing AdminStateEnum.
 */
package oracle.communications.inventory.api.entity;

public enum SignalRelType {

  MAPS("MAPS"),
  ALIGNS("ALIGNS"),
  MULTIPLEXES("MULTIPLEXES"),
  SUPPORTS("SUPPORTS"),
  CHILDREQUIRES("CHILDREQUIRES");
  private final String value;

  private SignalRelType(final String value) {
    this.value = value;
  }

  public String getLocalizedValue() {
    return value;
  }

  @Override
  public String toString() {
    return getLocalizedValue();
  }

  public String getValueAsString() {
    return String.valueOf(value);
  }

  /**
   * For MAPS this yields the full class name followed by ".MAPS".
   */
  public String getValueKey() {
    return this.getClass().getName() + "." + getValueAsString();
  }

  public String getValue() {
    return value;
  }

  /**
   * Exact, case-sensitive match over all constants; "maps", an unknown string or null returns
   * null.
   */
  public static SignalRelType getEnum(String value) {
    for (SignalRelType e : SignalRelType.values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }

}
