/*
 * Declares the persistent contract for a link record between one GeographicPlace and one Pipe. The
 * link is reachable both through typed geographicPlace and pipe properties and through from and to
 * entities typed as Persistent, with a role key for each. Beside the ends it carries
 * access-control strings, an admin InventoryState, an ObjectState, an Activity and versions, with
 * BusinessInteractionEnabled bound to PlacePipeRelVersion.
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
 * A PlacePipeRel entity represents the relationship between a GeographicPlace and a Pipe.
 */
public interface PlacePipeRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, BusinessInteractionEnabled<PlacePipeRelVersion>, Cloneable
{
    /**
     * Each EntityField string must equal the property name of its getter and setter pair. For
     * example, "pipe" matches getPipe and setPipe, so a rename has to touch both the constant and
     * the accessors.
     */
    public static final EntityField _toEntityRoleKey = new EntityField(PlacePipeRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey = new EntityField(PlacePipeRel.class, "fromEntityRoleKey");
    public static final EntityField _partition = new EntityField(PlacePipeRel.class, "partition");
    public static final EntityField _owner = new EntityField(PlacePipeRel.class, "owner");
    public static final EntityField _permissions = new EntityField(PlacePipeRel.class, "permissions");
    public static final EntityField _adminState = new EntityField(PlacePipeRel.class, "adminState");
    public static final EntityField _objectState = new EntityField(PlacePipeRel.class, "objectState");
    public static final EntityField _activity = new EntityField(PlacePipeRel.class, "activity");
    public static final EntityField _geographicPlace = new EntityField(PlacePipeRel.class, "geographicPlace");
    public static final EntityField _pipe = new EntityField(PlacePipeRel.class, "pipe");
    public static final EntityField _versions = new EntityField(PlacePipeRel.class, "versions");

    /**
     * Made public so a copy can be taken through this interface, because Object.clone is
     * protected. Callers cast the returned Object back to PlacePipeRel.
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

    /**
     * The pipe end is the only property that separates this type from the other place relationship
     * types in this package. Changing it means updating both _pipe and this getter and setter
     * pair.
     */
    public Pipe getPipe();

    public void setPipe(Pipe pipe);

    /**
     * The result type is chosen by the caller's assignment and is not checked here. Assigning a
     * returned value of the wrong class fails with ClassCastException at the call site.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);

    public RelType getRelType();

    public void setRelType(RelType relType);

    public Specification getSpecification();

    public void setSpecification(Specification specification);

    /**
     * fromEntity and toEntity are typed only as Persistent, so callers must test or cast the
     * result to Pipe or GeographicPlace. This interface does not state which end goes with which
     * role key.
     */
    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);

    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
