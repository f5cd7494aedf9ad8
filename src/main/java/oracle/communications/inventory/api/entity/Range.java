package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents Range related attributes like Lower Value, Upper Value.
 */
public interface Range extends Serializable, Cloneable {
    /**
     * Both bounds are strings, and this interface declares no check that the lower value does not
     * exceed the upper.
     */
    EntityField _lowerValue = new EntityField(Range.class, "lowerValue");
    EntityField _upperValue = new EntityField(Range.class, "upperValue");
    /**
     * Redeclared as public so callers can clone through the Range type, since Object.clone is
     * protected.
     */
    Object clone();

    /**
     * Gets the lowerValue.
     *
     * @return the lower value of the range
     */
    String getLowerValue();

    /**
     * Sets the lowerValue.
     *
     * @param lowerValue the new lower value of the range
     */
    void setLowerValue(String lowerValue);

    /**
     * Gets the upperValue.
     *
     * @return the upper value of the range
     */
    String getUpperValue();

    /**
     * Sets the upperValue.
     *
     * @param upperValue the new upper value of the range
     */
    void setUpperValue(String upperValue);

}
