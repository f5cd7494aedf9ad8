package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a selected value in an valueType based on a query.
 */
public interface QueryCharSpecValue extends CharacteristicSpecValue, Cloneable {
    /**
     * querySourceType says which of JPQL, SQL or JAVA the querySource string is written in. The
     * two are separate properties and are set independently.
     */
    EntityField _querySource = new EntityField(QueryCharSpecValue.class, "querySource");
    EntityField _querySourceType = new EntityField(QueryCharSpecValue.class, "querySourceType");

/**
     * Gets the querySource for this valueType.
     *
     * @return the querySource
     */
    String getQuerySource();
    /**
     * Sets the querySource for this valueType.
     *
     * @param querySource the new querySource
     */
    void setQuerySource(String querySource);
    /**
     * Gets the querySourceType for this valueType.
     *
     * @return the querySourceType
     */
    QuerySourceType getQuerySourceType();
    /**
     * Sets the querySourceType for this valueType.
     *
     * @param querySourceType the new querySourceType
     */
    void setQuerySourceType(QuerySourceType querySourceType);
}
