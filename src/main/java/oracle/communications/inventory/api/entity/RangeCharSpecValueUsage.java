package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents valueType in range syntax for a characteristic spec value usage.
 */
public interface RangeCharSpecValueUsage extends CharacteristicSpecValueUsage, Cloneable {


    /**
     * Same three properties as RangeCharSpecValue, but these descriptors are keyed to
     * RangeCharSpecValueUsage.class, so they cannot be swapped with that interface's constants.
     */
    EntityField _valueType = new EntityField(RangeCharSpecValueUsage.class, "valueType");
    EntityField _valueFrom = new EntityField(RangeCharSpecValueUsage.class, "valueFrom");
    EntityField _valueTo = new EntityField(RangeCharSpecValueUsage.class, "valueTo");

    /**
     * Gets the valueType.
     *
     * @return the valueType
     */
    TextValueType getValueType();

    /**
     * Sets the valueType.
     *
     * @param valueType the new valueType
     */
    void setValueType(TextValueType valueType);

    /**
     * Gets the valueFrom.
     *
     * @return the valueFrom
     */
    String getValueFrom();

    /**
     * Sets the valueFrom.
     *
     * @param valueFrom the new valueFrom
     */
    void setValueFrom(String valueFrom);

    /**
     * Gets the valueTo.
     *
     * @return the valueTo
     */
    String getValueTo();

    /**
     * Sets the valueTo.
     *
     * @param valueTo the new valueTo
     */
    void setValueTo(String valueTo);

}
