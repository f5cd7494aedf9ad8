/*
 * Declares the persistent contract for a link record between one GeographicPlace and one
 * PipeTerminationPoint. Each EntityField constant names a stored attribute by the property name
 * its accessors use. Both ends are exposed as typed properties and again as from and to entities
 * typed as Persistent with role keys. The record also carries access-control strings, an
 * InventoryState admin state, an ObjectState, an Activity and versions, with
 * BusinessInteractionEnabled bound to PlacePipeTerminationPointRelVersion.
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
 * A PlacePipeTerminationPointRel entity represents the relationship between a Pipe Termination Point and a GeographicPlace.
 */
public interface PlacePipeTerminationPointRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, BusinessInteractionEnabled<PlacePipeTerminationPointRelVersion>, Cloneable
{
    /**
     * Each constant's string must equal the property name used by the matching accessors. For
     * example, "pipeTerminationPoint" matches getPipeTerminationPoint, so renaming one side alone
     * breaks the pairing.
     */
    public static final EntityField _toEntityRoleKey = new EntityField(PlacePipeTerminationPointRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey = new EntityField(PlacePipeTerminationPointRel.class, "fromEntityRoleKey");
    public static final EntityField _partition = new EntityField(PlacePipeTerminationPointRel.class, "partition");
    public static final EntityField _owner = new EntityField(PlacePipeTerminationPointRel.class, "owner");
    public static final EntityField _permissions = new EntityField(PlacePipeTerminationPointRel.class, "permissions");
    public static final EntityField _adminState = new EntityField(PlacePipeTerminationPointRel.class, "adminState");
    public static final EntityField _objectState = new EntityField(PlacePipeTerminationPointRel.class, "objectState");
    public static final EntityField _activity = new EntityField(PlacePipeTerminationPointRel.class, "activity");
    public static final EntityField _geographicPlace = new EntityField(PlacePipeTerminationPointRel.class, "geographicPlace");
    /**
     * The type's javadoc names the termination point before the place, while the constants and
     * accessors list the place first. Member order therefore says nothing about which end is the
     * from end or the to end.
     */
    public static final EntityField _pipeTerminationPoint = new EntityField(PlacePipeTerminationPointRel.class, "pipeTerminationPoint");
    public static final EntityField _versions = new EntityField(PlacePipeTerminationPointRel.class, "versions");

    /**
     * Public so the link can be copied through this interface, because Object.clone is protected.
     * The Object result must be cast back to PlacePipeTerminationPointRel.
     */
    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getToEntityRoleKey();

    public void setToEntityRoleKey(String toEntityRoleKey);

    public String getFromEntityRoleKey();

    public void setFromEntityRoleKey(String fromEntityRoleKey);

    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);

    public InventoryState getAdminState();

    public void setAdminState(InventoryState adminState);

    public ObjectState getObjectState();

    public void setObjectState(ObjectState objectState);

    public oracle.communications.inventory.api.Activity getActivity();

    public void setActivity(oracle.communications.inventory.api.Activity activity);

    public GeographicPlace getGeographicPlace();

    public void setGeographicPlace(GeographicPlace geographicPlace);

    public PipeTerminationPoint getPipeTerminationPoint();

    public void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint);

    /**
     * The generic result is inferred from the caller's target type without a check. A stored value
     * of another class surfaces as ClassCastException where the caller assigns it.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);

    /**
     * The relationship type and the specification have accessors but no EntityField constant in
     * this interface.
     */
    public RelType getRelType();

    public void setRelType(RelType relType);

    public Specification getSpecification();

    public void setSpecification(Specification specification);

    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);

    /**
     * Read-only admin-state metadata: the enum class expected for adminState and a restriction
     * flag. Neither has a setter.
     */
    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
