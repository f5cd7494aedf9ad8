/*
 * Declares the persistent activity entity: a name, description and percent complete, a failure
 * reason, two pairs of start and end dates, assignment details, partition, owner and permissions,
 * an admin state and an object state, and links to a project, type, checklist and specification.
 * Characteristics are kept as a set of ActivityCharacteristic and can also be read as a
 * String-keyed map. The static EntityField constants mirror the get/set pairs one for one.
 * Extended attributes stay outside that fixed list and are read and written by field name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ProjectElement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Activity extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, CharacteristicExtensible<ActivityCharacteristic>, ProjectElement {

    /**
     * Each constant pairs this interface with the bean property name of a get/set pair below; for
     * example, _percentComplete names getPercentComplete and setPercentComplete. A renamed
     * accessor needs its string changed to match.
     */
    public static final EntityField _name = new EntityField(Activity.class, "name");
    public static final EntityField _description = new EntityField(Activity.class, "description");
    public static final EntityField _percentComplete = new EntityField(Activity.class, "percentComplete");
    public static final EntityField _failedReason = new EntityField(Activity.class, "failedReason");
    public static final EntityField _activityStartDate = new EntityField(Activity.class, "activityStartDate");
    public static final EntityField _activityEndDate = new EntityField(Activity.class, "activityEndDate");
    public static final EntityField _actualStartDate = new EntityField(Activity.class, "actualStartDate");
    public static final EntityField _actualEndDate = new EntityField(Activity.class, "actualEndDate");
    public static final EntityField _assignedTo = new EntityField(Activity.class, "assignedTo");
    public static final EntityField _assignedDate = new EntityField(Activity.class, "assignedDate");
    public static final EntityField _partition = new EntityField(Activity.class, "partition");
    public static final EntityField _owner = new EntityField(Activity.class, "owner");
    public static final EntityField _permissions = new EntityField(Activity.class, "permissions");
    public static final EntityField _adminState = new EntityField(Activity.class, "adminState");
    public static final EntityField _objectState = new EntityField(Activity.class, "objectState");
    public static final EntityField _activity = new EntityField(Activity.class, "activity");
    public static final EntityField _project = new EntityField(Activity.class, "project");
    public static final EntityField _activityType = new EntityField(Activity.class, "activityType");
    public static final EntityField _checkList = new EntityField(Activity.class, "checkList");
    public static final EntityField _specification = new EntityField(Activity.class, "specification");
    public static final EntityField _characteristics = new EntityField(Activity.class, "characteristics");
    

    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getName();

    public void setName(String name);

    public String getDescription();

    public void setDescription(String description);

    /**
     * Percent complete is a plain int; this interface itself puts no range on it.
     */
    public int getPercentComplete();

    public void setPercentComplete(int percentComplete);

    public String getFailedReason();

    public void setFailedReason(String failedReason);

    /**
     * Two independent date pairs are kept: activityStartDate/activityEndDate and
     * actualStartDate/actualEndDate, each with its own setter.
     */
    public Date getActivityStartDate();

    public void setActivityStartDate(Date activityStartDate);

    public Date getActivityEndDate();

    public void setActivityEndDate(Date activityEndDate);

    public Date getActualStartDate();

    public void setActualStartDate(Date actualStartDate);

    public Date getActualEndDate();

    public void setActualEndDate(Date actualEndDate);

    public String getAssignedTo();

    public void setAssignedTo(String assignedTo);

    public Date getAssignedDate();

    public void setAssignedDate(Date assignedDate);

    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);

    /**
     * The admin state is typed as the ActivityState enum, while the object state below uses the
     * separate ObjectState type; the two are set independently.
     */
    public ActivityState getAdminState();

    public void setAdminState(ActivityState adminState);

    @Override
    public ObjectState getObjectState();

    public void setObjectState(ObjectState objectState);

    /**
     * The simple name Activity here means this entity interface, so the other Activity type from
     * the api package must be written fully qualified.
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    public Project getProject();

    public void setProject(Project project);

    public ActivityType getActivityType();

    public void setActivityType(ActivityType activityType);

    public CheckList getCheckList();

    public void setCheckList(CheckList checkList);

    public ActivitySpecification getSpecification();

    public void setSpecification(ActivitySpecification specification);

    /**
     * The characteristics are held as a Set, so a characteristic that equals one already present
     * is not added twice.
     */
    @Override
    public Set<ActivityCharacteristic> getCharacteristics();

    @Override
    public void setCharacteristics(Set<ActivityCharacteristic> characteristics);

    /**
     * The caller chooses T, and because of erasure a wrong type surfaces as a ClassCastException
     * where the result is assigned, not inside this call.
     */
    public <T> T  getExtendedAttribute(String field);
    public Object setExtendedAttribute(String field, Object value);
    /**
     * The duration here is a long, whereas ActivitySpecification.getDuration returns an int.
     */
    public long getDuration();

	/**
	 * Reports the enum class behind the admin state as a raw Class; for this entity the admin
	 * state is typed ActivityState.
	 */
	public Class getAdminStateEnumType();
	public boolean getAdminStateRestricted();

	/**
	 * Gives a String-keyed map of the same ActivityCharacteristic type; resetCharacteristicMap is
	 * its companion.
	 */
	public Map<String, ActivityCharacteristic> getCharacteristicMap();
	public void resetCharacteristicMap();

	/**
	 * Creates a characteristic of the type this activity uses.
	 */
	public ActivityCharacteristic makeCharacteristicInstance();
}
