/*
 * Declares the persistent contract for a link between a Party and a Product. It has typed
 * accessors for each end, generic Persistent from/to accessors, a role key per side, and the
 * partition, owner and permissions fields. Unlike the pipe-termination-point relation, it extends
 * neither LifeCycleManaged nor BusinessInteractionEnabled, so it declares no admin state, object
 * state, activity or versions.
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
 * The PartyProductRel entity represents the relationship that exists between
 * the Party and the Product.
 *
 */
public interface PartyProductRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
        Involvement, Cloneable {
    /**
     * Only seven properties get EntityField constants; relType and specification have accessors
     * below but no constant here.
     */
    public static final EntityField _toEntityRoleKey =
            new EntityField(PartyProductRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey =
            new EntityField(PartyProductRel.class, "fromEntityRoleKey");
    public static final EntityField _partition =
            new EntityField(PartyProductRel.class, "partition");
    public static final EntityField _owner =
            new EntityField(PartyProductRel.class, "owner");
    public static final EntityField _permissions =
            new EntityField(PartyProductRel.class, "permissions");
    public static final EntityField _party =
            new EntityField(PartyProductRel.class, "party");
    public static final EntityField _product =
            new EntityField(PartyProductRel.class, "product");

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

    Product getProduct();

    void setProduct(Product product);

    /**
     * Get the value of an extended attribute.
     *
     * @param name extended attribute name
     */
    <T> T getExtendedAttribute(String name);

    /**
     * Returns Object, unlike the void setters. getExtendedAttribute infers its result type from
     * the call site, so a stored value of the wrong type shows up as a ClassCastException in the
     * caller.
     */
    Object setExtendedAttribute(String name, Object value);

    RelType getRelType();

    void setRelType(RelType relType);

    Specification getSpecification();

    void setSpecification(Specification specification);

    /**
     * These Persistent ends are declared apart from getParty and getProduct, and nothing in this
     * interface ties setFromEntity to setParty or setToEntity to setProduct.
     */
    Persistent getFromEntity();

    void setFromEntity(Persistent fromEntity);

    Persistent getToEntity();

    void setToEntity(Persistent toEntity);
}
