/*
 * Declares the persistent contract for a link between a Party and a PipeTerminationPoint. It
 * offers typed accessors for both ends, generic Persistent from/to accessors, and a role key for
 * each side. Beside the partition, owner and permissions fields it shares with the other party
 * relations, it adds lifecycle data: adminState, objectState, activity and, through
 * BusinessInteractionEnabled, its own version type. Each public EntityField constant pairs this
 * interface's class with a property name string that matches accessors declared below, so the
 * string and the accessor name have to change together.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PartyPipeTerminationPointRel entity represents the relationship that
 * exists between the Party and the PipeTerminationPoint.
 *
 */
public interface PartyPipeTerminationPointRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
        BusinessInteractionEnabled<PartyPipeTerminationPointRelVersion>, LifeCycleManaged, Involvement, Cloneable {
    /**
     * The string equals the bean property behind getToEntityRoleKey and setToEntityRoleKey, and
     * every constant below follows the same class-plus-name pattern.
     */
    public static final EntityField _toEntityRoleKey =
            new EntityField(PartyPipeTerminationPointRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey =
            new EntityField(PartyPipeTerminationPointRel.class, "fromEntityRoleKey");
    public static final EntityField _partition =
            new EntityField(PartyPipeTerminationPointRel.class, "partition");
    public static final EntityField _owner =
            new EntityField(PartyPipeTerminationPointRel.class, "owner");
    public static final EntityField _permissions =
            new EntityField(PartyPipeTerminationPointRel.class, "permissions");
    public static final EntityField _adminState =
            new EntityField(PartyPipeTerminationPointRel.class, "adminState");
    public static final EntityField _objectState =
            new EntityField(PartyPipeTerminationPointRel.class, "objectState");
    public static final EntityField _activity =
            new EntityField(PartyPipeTerminationPointRel.class, "activity");
    public static final EntityField _party =
            new EntityField(PartyPipeTerminationPointRel.class, "party");
    public static final EntityField _pipeTerminationPoint =
            new EntityField(PartyPipeTerminationPointRel.class, "pipeTerminationPoint");
    /**
     * Unlike the other constants, this one has no getter or setter declared in this interface,
     * though the interface names PartyPipeTerminationPointRelVersion as its
     * BusinessInteractionEnabled type argument.
     */
    public static final EntityField _versions =
            new EntityField(PartyPipeTerminationPointRel.class, "versions");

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

    /**
     * Unlike PartyProductRel and PartyServiceRel, this relation carries an InventoryState admin
     * state, which goes with the two admin-state methods at the end of the interface.
     */
    InventoryState getAdminState();

    void setAdminState(InventoryState adminState);

    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity activity);

    Party getParty();

    void setParty(Party party);

    PipeTerminationPoint getPipeTerminationPoint();

    void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint);

    /**
     * Get the value of an extended attribute.
     *
     * @param name extended attribute name
     */
    <T> T getExtendedAttribute(String name);

    /**
     * Returns Object rather than void like the other setters. Its counterpart getExtendedAttribute
     * infers T at the call site: String s = rel.getExtendedAttribute("x") binds T to String, so a
     * stored non-String value fails with ClassCastException in the caller.
     */
    Object setExtendedAttribute(String name, Object value);

    RelType getRelType();

    void setRelType(RelType relType);

    Specification getSpecification();

    void setSpecification(Specification specification);

    /**
     * The Persistent-typed ends sit alongside the typed getParty and getPipeTerminationPoint, and
     * this interface does not state which typed end is the from side.
     */
    Persistent getFromEntity();

    void setFromEntity(Persistent fromEntity);

    Persistent getToEntity();

    void setToEntity(Persistent toEntity);

    /**
     * Returns a raw Class, so callers get no compile-time check on the enum type it names.
     */
    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();
}
