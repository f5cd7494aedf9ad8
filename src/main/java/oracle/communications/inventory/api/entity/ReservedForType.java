/*
 * Targets a resource reservation can be made for, each constant storing a string equal to its
 * name, so getEnum(x.getValue()) returns x for every constant.
 */
package oracle.communications.inventory.api.entity;

/**
 * Enum types related to resource reservations.
 */
public enum ReservedForType {

    AREA("AREA"),
    CSR("CSR"),
    CUSTOMER("CUSTOMER"),
    ORDER("ORDER"),
    PROJECT("PROJECT"),
    SERVICE("SERVICE"),
    SERVICE_SPEC("SERVICE_SPEC"),
    SUBSCRIBER("SUBSCRIBER"),
    ;

    private final String value;

    private ReservedForType(String v) {
        value = v;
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
     * Keys are class-qualified, e.g. SERVICE_SPEC becomes
     * "oracle.communications.inventory.api.entity.ReservedForType.SERVICE_SPEC"; renaming the enum
     * or its package changes every key it produces.
     */
    public String getValueKey() {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() {
        return value;
    }

    public static ReservedForType getEnum(String s) {
        ReservedForType[] values = values();
        for (ReservedForType value : values) {
            if (String.valueOf(value.getValue()).equals(s)) {
                return value;
            }
        }
        return null;
    }

}
