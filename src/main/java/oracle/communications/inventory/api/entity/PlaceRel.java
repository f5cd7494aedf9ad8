/*
 * Declares a stored parent-to-child link between two GeographicPlace records. Its relationship
 * type is a plain String rather than the RelType object used by the other place relationship
 * types. Unlike them, it adds no access-control, life-cycle or version members and declares no
 * clone.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a relationship between two GeographicPlaces.
 *
 * @see GeographicPlace
 */
public interface PlaceRel extends Serializable, Persistent, TimeBound, Trackable
{
    public static final EntityField _relType = new EntityField(PlaceRel.class, "relType");
    public static final EntityField _parent = new EntityField(PlaceRel.class, "parent");
    public static final EntityField _child = new EntityField(PlaceRel.class, "child");

    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Held as free text, so the signature accepts any String. Comparing relationship types means
     * comparing strings rather than RelType objects.
     */
    public String getRelType();

    public void setRelType(String relType);

    public GeographicPlace getParent();

    public void setParent(GeographicPlace parent);

    public GeographicPlace getChild();

    public void setChild(GeographicPlace child);

    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);
}
