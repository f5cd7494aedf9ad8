/*
 * Declares the persistent contract for a link between a Party and a Service. It has typed Party
 * and Service ends, generic Persistent from/to ends with a role key per side, the relation type
 * and specification, and partition, owner and permissions. It has the same member set as the
 * Party-to-Product relation, with Service in place of Product, and it likewise carries no
 * lifecycle state or versions.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PartyServiceRel entity represents the relationship that exists between
 * the Party and the Service.
 *
 */
public interface PartyServiceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
        Involvement, Cloneable {
    /**
     * relType and specification have accessors below but no EntityField constant among these
     * seven.
     */
    public static final EntityField _toEntityRoleKey =
            new EntityField(PartyServiceRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey =
            new EntityField(PartyServiceRel.class, "fromEntityRoleKey");
    public static final EntityField _partition =
            new EntityField(PartyServiceRel.class, "partition");
    public static final EntityField _owner =
            new EntityField(PartyServiceRel.class, "owner");
    public static final EntityField _permissions =
            new EntityField(PartyServiceRel.class, "permissions");
    public static final EntityField _party =
            new EntityField(PartyServiceRel.class, "party");
    public static final EntityField _service =
            new EntityField(PartyServiceRel.class, "service");

    /**
     * Create a clone of this object
     */
    Object clone();

    /**
     * Get EntityType
     */
    Class getEntityType();

    /**
     * Make an Identifier instance
     */
    Identifier makeIdentifier();

    String getToEntityRoleKey();

    void setToEntityRoleKey(String toEntityRoleKey);

    String getFromEntityRoleKey();

    void setFromEntityRoleKey(String fromEntityRoleKey);

    String getPartition();

    void setPartition(String partition);

    String getOwner();

    void setOwner(String owner);

    String getPermissions();

    void setPermissions(String permissions);

    Party getParty();

    void setParty(Party party);

    Service getService();

    void setService(Service service);

    /**
     * Get the value of an extended attribute.
     *
     * @param name extended attribute name
     */
    <T> T getExtendedAttribute(String name);

    /**
     * Returns Object instead of void. The type read back through getExtendedAttribute is chosen at
     * the call site: Integer n = rel.getExtendedAttribute("x") sets T to Integer, so a stored
     * value of another type fails with ClassCastException there.
     */
    Object setExtendedAttribute(String name, Object value);

    RelType getRelType();

    void setRelType(RelType relType);

    Specification getSpecification();

    void setSpecification(Specification specification);

    /**
     * These Persistent ends are declared separately from getParty and getService, and this
     * interface does not say which of them is the from side.
     */
    Persistent getFromEntity();

    void setFromEntity(Persistent fromEntity);

    Persistent getToEntity();

    void setToEntity(Persistent toEntity);
}
