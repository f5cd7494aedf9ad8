/*
 * Tracks four reference states, two pending and two settled, and implements AdminStateEnum so
 * these constants can be passed wherever that type is expected.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

@SuppressWarnings({"unchecked", "unused"} )
public enum ConfigurationReferenceState implements AdminStateEnum{
    PENDING_REFERENCE("PENDING_REFERENCE"),
    PENDING_UNREFERENCE("PENDING_UNREFERENCE"),
    REFERENCED("REFERENCED"),
    UNREFERENCED("UNREFERENCED");
    private final String value;
    ConfigurationReferenceState(String v) {value = v;}
        public String getLocalizedValue() {return value;}

        public String toString()
        { return getLocalizedValue(); }

        public String getValueAsString()
        { return String.valueOf(value); }

        public String getValueKey()
        {
          // Forms a qualified key, e.g. the class name followed by ".PENDING_REFERENCE" for
          // PENDING_REFERENCE.
          return getClass().getName() + "." + getValueAsString();
        }

        public String getValue()
        { return value; }

        // Matches the exact stored string, so "REFERENCED" returns REFERENCED and anything else,
        // null included, returns null.
        public static ConfigurationReferenceState getEnum(String value)
        {
                for (ConfigurationReferenceState e : ConfigurationReferenceState.values()) {
                if (String.valueOf(e.getValue()).equals(value)) {
                        return e;
                }
                }
                return null;
        }}
