/*
 * Declares one entry of an activity's change list: which entity was changed, the action applied to
 * it, a failure reason and admin and object states. Items form a tree, each pointing to a parent
 * item and holding an ordered list of child items. An item refers to two activities: the
 * api-package Activity through getActivity and the entity-package Activity through
 * getParentActivity. Partition, owner and permissions carry its access control, and extended
 * attributes add fields by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ActivityItem extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged {

    /**
     * Property-name constants match the accessor names; the changed entity has four of them
     * (identifier, entity, class and ref).
     */
    public static final EntityField _failedReason = new EntityField(ActivityItem.class, "failedReason");
    public static final EntityField _changedEntityIdentifier = new EntityField(ActivityItem.class, "changedEntityIdentifier");
    public static final EntityField _changedEntity = new EntityField(ActivityItem.class, "changedEntity");
    public static final EntityField _changedEntityClass = new EntityField(ActivityItem.class, "changedEntityClass");
    public static final EntityField _changedEntityRef = new EntityField(ActivityItem.class, "changedEntityRef");
    
    public static final EntityField _partition = new EntityField(ActivityItem.class, "partition");
    public static final EntityField _owner = new EntityField(ActivityItem.class, "owner");
    public static final EntityField _permissions = new EntityField(ActivityItem.class, "permissions");
    public static final EntityField _adminState = new EntityField(ActivityItem.class, "adminState");
    public static final EntityField _objectState = new EntityField(ActivityItem.class, "objectState");
    public static final EntityField _activity = new EntityField(ActivityItem.class, "activity");
    public static final EntityField _parentActivity = new EntityField(ActivityItem.class, "parentActivity");
    public static final EntityField _childItems = new EntityField(ActivityItem.class, "childItems");
    public static final EntityField _parentItem = new EntityField(ActivityItem.class, "parentItem");
    public static final EntityField _action = new EntityField(ActivityItem.class, "action");
    
    
    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getFailedReason();

    public void setFailedReason(String failedReason);

    /**
     * The changed entity's identifier is held as a String, separate from the object reference
     * returned by getChangedEntity.
     */
    public String getChangedEntityIdentifier();

    public void setChangedEntityIdentifier(String changedEntityIdentifier);

    /**
     * Typed as Persistent, so any persistent entity can be recorded, and callers must cast to the
     * concrete type.
     */
    public Persistent getChangedEntity();
    
    public void setChangedEntity(Persistent changedEntity);
    
    /**
     * Returns true if this ActivityItem references the provided entity
     */      
    public boolean changedEntityReferences(Persistent entity);
    
    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);

    /**
     * Uses the same ActivityState enum as Activity for its admin state, so both entities share one
     * set of state strings.
     */
    public ActivityState getAdminState();

    public void setAdminState(ActivityState adminState);

    @Override
    public ObjectState getObjectState();

    public void setObjectState(ObjectState adminState);

    /**
     * This is the api-package Activity, qualified because the simple name Activity here means the
     * entity interface returned by getParentActivity.
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Unlike getActivity above, this returns the entity-package Activity type.
     */
    public Activity getParentActivity();

    public void setParentActivity(Activity parentActivity);

    /**
     * Children are a List, which keeps their order and, unlike a Set, allows the same item to
     * appear twice.
     */
    public List<ActivityItem> getChildItems();

    public void setChildItems(List<ActivityItem> childItems);

    /**
     * This is the upward link of the item tree; setting it does not, by this interface, add the
     * item to the parent's childItems list.
     */
    public ActivityItem getParentItem();

    public void setParentItem(ActivityItem parentItem);

    /**
     * The action is an ActivityItemAction entity, not one of the ActivityItemLifeCycleAction enum
     * constants.
     */
    public ActivityItemAction getAction();

    public void setAction(ActivityItemAction action);
    
    /**
     * The caller picks T, so a mismatched stored type fails with a ClassCastException at the
     * assignment, not in this call.
     */
    public <T> T  getExtendedAttribute(String field);
    public Object setExtendedAttribute(String field, Object value);
    
    /**
     * Returns a raw Class naming the admin state enum; for this entity the admin state is typed
     * ActivityState.
     */
    public Class getAdminStateEnumType();
	
	public boolean getAdminStateRestricted();    
}
