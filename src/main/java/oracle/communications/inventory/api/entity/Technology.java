/*
 * Describes a named, access-controlled technology that holds a set of RateCode entries and a set
 * of PipeSpecification entries, along with a description and partition, owner and permissions
 * fields. Constants such as _ratecodes, with a lower-case c to match getRatecodes, name each
 * property by its exact accessor spelling.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Technology extends Serializable, Persistent, Trackable, AccessControlled, Cloneable {

    EntityField _name = new EntityField(Technology.class, "name");
    EntityField _description = new EntityField(Technology.class, "description");
    EntityField _partition = new EntityField(Technology.class, "partition");
    EntityField _owner = new EntityField(Technology.class, "owner");
    EntityField _permissions = new EntityField(Technology.class, "permissions");
    EntityField _ratecodes = new EntityField(Technology.class, "ratecodes");
    EntityField _pipeSpecifications = new EntityField(Technology.class, "pipeSpecifications");

    /**
     * Redeclared public so a copy can be made through a Technology reference, which Object's
     * protected clone would not allow.
     */
    Object clone();

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    String getName();

    void setName(String paramName);

    String getDescription();

    void setDescription(String paramDescription);

    String getPartition();

    void setPartition(String paramPartition);

    String getOwner();

    void setOwner(String paramOwner);

    String getPermissions();

    void setPermissions(String paramPermissions);

    /**
     * As a java.util.Set, each rate code appears at most once under its equals rule. The setters
     * take a whole Set rather than single elements.
     */
    Set<RateCode> getRatecodes();

    void setRatecodes(Set<RateCode> paramRatecodes);

    Set<PipeSpecification> getPipeSpecifications();

    void setPipeSpecifications(Set<PipeSpecification> paramPipeSpecifications);

    <T> T getExtendedAttribute(String key);

    Object setExtendedAttribute(String key, Object value);
}
