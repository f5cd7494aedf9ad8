/*
 * Relates one Specification to one Tag as a persistent, trackable record. Unlike Tag it is not
 * AccessControlled, so it carries no partition, owner or permissions properties, and its two
 * constants name only the specification and tag properties.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TagSpecificationRel extends Serializable, Persistent, Trackable, Cloneable {


    EntityField _specification = new EntityField(TagSpecificationRel.class, "specification");
    EntityField _tag = new EntityField(TagSpecificationRel.class, "tag");

    Object clone();

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    Specification getSpecification();

    void setSpecification(Specification paramSpecification);

    /**
     * Each record holds a single tag, so a specification linked to several tags needs one record
     * per tag.
     */
    Tag getTag();

    void setTag(Tag paramTag);

    <T> T getExtendedAttribute(String key);

    Object setExtendedAttribute(String key, Object value);
}
