/*
 * Lists the administrative states of a service; each constant stores a string equal to its own
 * name, and getEnum maps such a string back to the constant.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * Service status.
 * <p/>
 */
public enum ServiceStatus implements AdminStateEnum {

  CANCEL_PENDING_DISCONNECT("CANCEL_PENDING_DISCONNECT"),
  CANCELLED("CANCELLED"),
  DISCONNECTED("DISCONNECTED"),
  IN_SERVICE("IN_SERVICE"),
  PENDING("PENDING"),
  PENDING_CANCEL("PENDING_CANCEL"),
  PENDING_DISCONNECT("PENDING_DISCONNECT"),
  SUSPENDED("SUSPENDED");
  /**
   * getLocalizedValue, toString, getValueAsString and getValue all return this string unchanged.
   */
  private final String value;

  private ServiceStatus(final String value) {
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

  public String getValueKey() {
    // For IN_SERVICE this builds the class name followed by ".IN_SERVICE".
    return this.getClass().getName() + "." + getValueAsString();
  }

  public String getValue() {
    return value;
  }

  /**
   * Scans every constant and compares strings exactly and case-sensitively, so "in_service", an
   * unknown string or null returns null instead of throwing as valueOf would.
   */
  public static ServiceStatus getEnum(String value) {
    for (ServiceStatus e : ServiceStatus.values()) {
      if (String.valueOf(e.getValue()).equals(value)) {
        return e;
      }
    }
    return null;
  }

}
