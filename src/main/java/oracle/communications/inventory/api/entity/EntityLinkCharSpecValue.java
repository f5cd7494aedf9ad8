/*
 * A characteristic specification value that also carries a query source string and a
 * QuerySourceType describing that source, each with get and set accessors and a matching
 * EntityField constant.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface EntityLinkCharSpecValue extends CharacteristicSpecValue,Cloneable { 

    public static EntityField _querySource = new EntityField(EntityLinkCharSpecValue.class,"querySource");
    public static EntityField _querySourceType = new EntityField(EntityLinkCharSpecValue.class,"querySourceType");

    public String getQuerySource();
    public void setQuerySource(String value);

    public QuerySourceType getQuerySourceType();
    public void setQuerySourceType(QuerySourceType value);
}
