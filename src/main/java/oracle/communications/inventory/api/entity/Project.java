/*
 * Declares the persistent project entity, which is time-bound, lifecycle-managed,
 * characteristic-extensible and itself a ProjectElement. Alongside name, description, due date and
 * access-control strings, it keeps a list of this package's Activity entities and a list of
 * BusinessInteraction entries. It also holds a ProjectSpecification and a set of
 * ProjectCharacteristic values, which can also be read as a string-keyed map. Its administrative
 * state is a ProjectState, kept separate from the ObjectState and from the single api-level
 * Activity.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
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

public interface Project extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, CharacteristicExtensible<ProjectCharacteristic>, LifeCycleManaged, ProjectElement {
    public static final EntityField _name = new EntityField(Project.class, "name");
    public static final EntityField _description = new EntityField(Project.class, "description");
    public static final EntityField _dueDate = new EntityField(Project.class, "dueDate");
    public static final EntityField _completedActivityCount = new EntityField(Project.class, "completedActivityCount");
    public static final EntityField _partition = new EntityField(Project.class, "partition");
    public static final EntityField _owner = new EntityField(Project.class, "owner");
    public static final EntityField _permissions = new EntityField(Project.class, "permissions");
    public static final EntityField _adminState = new EntityField(Project.class, "adminState");
    public static final EntityField _objectState = new EntityField(Project.class, "objectState");
    public static final EntityField _activity = new EntityField(Project.class, "activity");
    public static final EntityField _activities = new EntityField(Project.class, "activities");
    public static final EntityField _businessInteractions = new EntityField(Project.class, "businessInteractions");
    public static final EntityField _specification = new EntityField(Project.class, "specification");
    public static final EntityField _characteristics = new EntityField(Project.class, "characteristics");

    Class getEntityType();

    Identifier makeIdentifier();

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    Date getDueDate();

    void setDueDate(Date dueDate);

    /**
     * Held as its own int property; nothing in this interface derives it from getActivities, so
     * setCompletedActivityCount is the only way shown to change it.
     */
    int getCompletedActivityCount();

    void setCompletedActivityCount(int completedActivityCount);

    String getPartition();

    void setPartition(String partition);

    String getOwner();

    void setOwner(String owner);

    String getPermissions();

    void setPermissions(String permissions);

    /**
     * ProjectState allows CREATED, IN_PROGRESS and COMPLETED, while ProjectLifeCycleAction names
     * CREATE, START and COMPLETE; nothing here maps one set to the other.
     */
    ProjectState getAdminState();

    void setAdminState(ProjectState projectState);

    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    /**
     * The qualified name selects the api-level Activity; the unqualified Activity in getActivities
     * below resolves to this package's own type, so they are different classes.
     */
    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * A List, unlike the Set used for characteristics, so order is kept and the same activity may
     * appear more than once.
     */
    List<Activity> getActivities();

    void setActivities(List<Activity> activities);

    List<BusinessInteraction> getBusinessInteractions();

    void setBusinessInteractions(List<BusinessInteraction> businessInteractions);

    ProjectSpecification getSpecification();

    void setSpecification(ProjectSpecification projectSpecification);

    Set<ProjectCharacteristic> getCharacteristics();

    void setCharacteristics(Set<ProjectCharacteristic> characteristics);

    <T> T getExtendedAttribute(String name);

    Object setExtendedAttribute(String name, Object value);

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();

    Map<String, ProjectCharacteristic> getCharacteristicMap();

    void resetCharacteristicMap();

    ProjectCharacteristic makeCharacteristicInstance();
}
