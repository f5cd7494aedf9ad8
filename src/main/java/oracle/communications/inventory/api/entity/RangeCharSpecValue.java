package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents valueType in range syntax
 */
public interface RangeCharSpecValue extends CharacteristicSpecValue, Cloneable {


    /**
     * valueFrom and valueTo are plain strings stored beside a TextValueType. Nothing here parses
     * or orders them. Compared as text, "10" sorts before "9".
     */
    EntityField _valueType = new EntityField(RangeCharSpecValue.class, "valueType");
    EntityField _valueFrom = new EntityField(RangeCharSpecValue.class, "valueFrom");
    EntityField _valueTo = new EntityField(RangeCharSpecValue.class, "valueTo");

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
