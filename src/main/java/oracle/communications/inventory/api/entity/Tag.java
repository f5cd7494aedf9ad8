/*
 * Defines a persistent, access-controlled tag with a name, a description, free-text other
 * information and partition, owner and permissions fields, each named by an EntityField constant
 * built from Tag.class. TagSpecificationRel links a tag to a Specification.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Tag extends Serializable, Persistent, Trackable, AccessControlled, Cloneable {


    EntityField _name = new EntityField(Tag.class, "name");
    EntityField _description = new EntityField(Tag.class, "description");
    EntityField _otherInformation = new EntityField(Tag.class, "otherInformation");
    EntityField _partition = new EntityField(Tag.class, "partition");
    EntityField _owner = new EntityField(Tag.class, "owner");
    EntityField _permissions = new EntityField(Tag.class, "permissions");

    /**
     * Object.clone is protected, and redeclaring it in the interface makes it public, so callers
     * can clone through a Tag reference; implementing Cloneable alone would not allow that.
     */
    Object clone();

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    String getName();

    void setName(String paramName);

    String getDescription();

    void setDescription(String paramDescription);

    String getOtherInformation();

    void setOtherInformation(String paramOtherInformation);

    String getPartition();

    void setPartition(String paramPartition);

    String getOwner();

    void setOwner(String paramOwner);

    String getPermissions();

    void setPermissions(String paramPermissions);

    <T> T getExtendedAttribute(String key);

    /**
     * Reads through the generic getter above are unchecked, so the type a caller expects must
     * match what was stored under the key.
     */
    Object setExtendedAttribute(String key, Object value);
}
