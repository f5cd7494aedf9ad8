package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.entity.TaskType;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo;
import oracle.communications.platform.persistence.entity.TaskFlowObject;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Root of the task flow objects; FavoriteItemDAO extends it (JOINED inheritance).
 */
@InstantiationCopyPolicy
@Entity(name = "TaskFlowObject")
@Table(name = "TaskFlowObject")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("TaskFlowObjectDAO")
public class TaskFlowObjectDAO
        extends PersistentImpl
        implements TaskFlowObject {
    
    
    private static final long serialVersionUID = 1L;

    
    /**
     * Cached object identifier, built from the class name and entityId. Not persisted.
     */
    @Transient
    protected String oid = null;

    
    /**
     * Extended attributes of this instance. Not persisted.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    protected String entityClass;
    
    /**
     * Version field used by JPA for optimistic locking.
     */
    @Version
    protected int entityVersion;
    
    private String taskFlowId;
    private String webAppName;
    private boolean reuseInstance;
    private String keyList;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private TaskType taskType;
    private String taskFlowLabel;
    private String parametersList;
    private boolean forceRefresh;
    private String viewId;
    /**
     * Private-owned, so an entry removed from this set is deleted with its link to this object.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
            fetch = FetchType.LAZY, targetEntity = TaskFlowAdditionalInfoDAO.class)
    @JoinColumn(name = "TASKFLOWOBJECT", referencedColumnName = "ENTITYID")
    @PrivateOwned
    private Set<TaskFlowAdditionalInfo> additionalInfo;
    @Transient
    private InvHashSet<TaskFlowAdditionalInfo> additionalInfoWrapper = null;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    
    /**
     * The instance is transient if true. The instance is persistent if false.
     */
    @Transient
    protected boolean isTransient = true;
    
    /**
     * Whether the wrapper is used; toggled by the descriptor event callbacks.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated Use {@link #isDirty(String)} instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Checks whether the attribute is dirty. Always false for detached instances.
     *
     * @param fieldName
     * @return true if the attribute is dirty.
     */
    public boolean isDirty(String fieldName) {

        // A detached instance has no change tracking here, so every attribute reports clean.
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     * 
     * @param fieldName
     * @deprecated use none.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        // does nothing
    }

    /**
     * Constructor. Populates the trackable attributes.
     *
     */
    public TaskFlowObjectDAO() {
        // A freshly constructed instance already has createdDate and lastModifiedDate set to the
        // construction time.
        populateAttributes();
    }

    /**
     * Two instances are equal if their oids match; otherwise falls back to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is by oid string only when both sides have one. Two unsaved instances (entityId
        // 0) are compared by super.equals.
        if (obj instanceof TaskFlowObjectDAO) {
            Persistent p = (Persistent) obj;
            if (getOid() != null && p.getOid() != null) {
                return getOid().toString().equals(p.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    /**
     * Hash code of the oid, or 0 if there is none.
     */
    @Override
    public int hashCode() {
        // Returns 0 while the id is unassigned and the oid hash afterwards. An instance placed in
        // a hash-based collection before insert therefore changes its hash once the id is set.
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    /**
     * Returns a business identifier object with a "null" string argument passed to the BusinessIdentifierImpl constructor.
     *
     * @return business identifier
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Returns a clone of this data object. Implementation note: instantiates a new data object of this class name and calls copyTo with the new
     * data object as argument.
     *
     * @return cloned object
     */
    @Override
    public Object clone() {
        // The constructor stamps createdDate and lastModifiedDate, and copyTo then overwrites
        // them. The clone keeps entityId 0, so its getOid is null and it is not equal to this
        // instance.
        TaskFlowObjectDAO obj = new TaskFlowObjectDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the values of this data object to another data object using the argument.
     *
     * @param obj
     */
    public void copyTo(TaskFlowObjectDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies the values of this data object to another data object using the argument.
     *
     * @param obj
     * @param dirtyFieldOnly indicate to only copy dirty attributes if it is true.
     */
    public void copyTo(TaskFlowObjectDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        
        // With dirtyFieldOnly and no dirty attributes, nothing at all is copied, including
        // extended attributes.
        if (dirtyFieldOnly) {
            if (!isDirty()) {
                return;
            }
        }

        Set<String> dirtySet = null;
        // Used only as a set of dirty attribute names. Keys must match the field names exactly,
        // e.g. "lastModifiedDate".
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        if (!dirtyFieldOnly || dirtyMap.get("taskFlowId") != null) {
            obj.setTaskFlowId(getTaskFlowId() != null ? getTaskFlowId() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("webAppName") != null) {
            obj.setWebAppName(getWebAppName() != null ? getWebAppName() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("reuseInstance") != null) {
            obj.setReuseInstance(getReuseInstance());
        }
        if (!dirtyFieldOnly || dirtyMap.get("keyList") != null) {
            obj.setKeyList(getKeyList() != null ? getKeyList() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("taskType") != null) {
            obj.setTaskType(getTaskType());
        }
        if (!dirtyFieldOnly || dirtyMap.get("taskFlowLabel") != null) {
            obj.setTaskFlowLabel(getTaskFlowLabel() != null ? getTaskFlowLabel() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("parametersList") != null) {
            obj.setParametersList(getParametersList() != null ? getParametersList() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("forceRefresh") != null) {
            obj.setForceRefresh(getForceRefresh());
        }
        if (!dirtyFieldOnly || dirtyMap.get("viewId") != null) {
            obj.setViewId(getViewId() != null ? getViewId() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // Extended attributes are always replaced in full, even when only dirty fields are copied.
        // entityId, entityVersion and entityClass are never copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies primitive type attributes of this data object to the target data object.
     *
     * @param target
     */
    public void copyPrimitiveTypesTo(TaskFlowObject target) {
        if (target == null) {
            return;
        }
        // Throws ClassCastException if target is some other TaskFlowObject implementation. Unlike
        // copyTo, this copies every attribute regardless of dirty state and leaves extended
        // attributes untouched.
        TaskFlowObjectDAO obj = (TaskFlowObjectDAO) target;
        obj.setTaskFlowId(getTaskFlowId() != null ? getTaskFlowId() : null);
        obj.setWebAppName(getWebAppName() != null ? getWebAppName() : null);
        obj.setReuseInstance(getReuseInstance());
        obj.setKeyList(getKeyList() != null ? getKeyList() : null);
        obj.setTaskType(getTaskType());
        obj.setTaskFlowLabel(getTaskFlowLabel() != null ? getTaskFlowLabel() : null);
        obj.setParametersList(getParametersList() != null ? getParametersList() : null);
        obj.setForceRefresh(getForceRefresh());
        obj.setViewId(getViewId() != null ? getViewId() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copies all foreign key relations of this data object to the target data object. This entity has none.
     *
     * @param target
     */
    public void copyFKRelationsTo(TaskFlowObject target) {
    }

    /**
     * Gets the entity type interface class.
     *
     * @return entity interface class which extends Persistent
     */
    @Override
    public Class getEntityType() {
        return TaskFlowObject.class;
    }

    /**
     * Gets the corresponding field name based on the field name.
     *
     * @param fieldName
     * @return a string represents the entity field;
     */
    protected String getFieldName(String fieldName) {
        // For example "taskFlowId" gives "FIELD_NAME_taskFlowId".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Gets the current version of a record.
     *
     * Return int set in field.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the version of a record.
     *
     * @param entityVersion The version field to set.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing.
     *
     */
    public void makeTransient() {
    }

    /**
     * Returns the Map object for extended attributes.
     *
     * @return the extended attributes
     */
    public Map getExtendedAttributes() {
        // Created lazily. The returned map is the live one, so changes made through it affect this
        // instance directly. It is @Transient and is lost on reload.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Gets the extended attribute based on a key.
     *
     * @param key
     * @return the value stored under the key, cast to the caller's type.
     */
    @Override
    public <T> T getExtendedAttribute(String key) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(key);
    }

    /**
     * Sets the extended attribute.
     *
     * @param name
     * @param value
     * @return the previous value at the key location in extendedAttributes.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }
    
    

    /**
     * @return the task flow id
     */
    @Override
    public String getTaskFlowId() {
        return taskFlowId;
    }

    /**
     * @param taskFlowId the task flow id
     */
    @Override
    public void setTaskFlowId(String taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    /**
     * @return the web application name
     */
    @Override
    public String getWebAppName() {
        return webAppName;
    }

    /**
     * @param webAppName the web application name
     */
    @Override
    public void setWebAppName(String webAppName) {
        this.webAppName = webAppName;
    }

    /**
     * @return the reuse instance flag
     */
    @Override
    public boolean getReuseInstance() {
        return reuseInstance;
    }

    /**
     * @param reuseInstance the reuse instance flag
     */
    @Override
    public void setReuseInstance(boolean reuseInstance) {
        this.reuseInstance = reuseInstance;
    }

    /**
     * @return the key list
     */
    @Override
    public String getKeyList() {
        return keyList;
    }

    /**
     * @param keyList the key list
     */
    @Override
    public void setKeyList(String keyList) {
        this.keyList = keyList;
    }

    /**
     * @return the task type
     */
    @Override
    public TaskType getTaskType() {
        return taskType;
    }

    /**
     * @param taskType the task type
     */
    @Override
    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    /**
     * @return the task flow label
     */
    @Override
    public String getTaskFlowLabel() {
        return taskFlowLabel;
    }

    /**
     * @param taskFlowLabel the task flow label
     */
    @Override
    public void setTaskFlowLabel(String taskFlowLabel) {
        this.taskFlowLabel = taskFlowLabel;
    }

    /**
     * @return the parameters list
     */
    @Override
    public String getParametersList() {
        return parametersList;
    }

    /**
     * @param parametersList the parameters list
     */
    @Override
    public void setParametersList(String parametersList) {
        this.parametersList = parametersList;
    }

    /**
     * @return the force refresh flag
     */
    @Override
    public boolean getForceRefresh() {
        return forceRefresh;
    }

    /**
     * @param forceRefresh the force refresh flag
     */
    @Override
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * @return the view id
     */
    @Override
    public String getViewId() {
        return viewId;
    }

    /**
     * @param viewId the view id
     */
    @Override
    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Never returns null: a missing set is created on first access.
     *
     * @return the additional info entries
     */
    @Override
    public Set<TaskFlowAdditionalInfo> getAdditionalInfo() {
        if (additionalInfo == null) {
            additionalInfo = new InvHashSet<TaskFlowAdditionalInfo>(null, this, "additionalInfo",
                    TaskFlowObject.class, TaskFlowAdditionalInfoDAO.class, null, false, true);
        }
        // A plain set filled in by the persistence layer is served through one cached wrapper,
        // repointed whenever the underlying set has been replaced.
        if (useWrapper && !(additionalInfo instanceof InvHashSet)) {
            if (additionalInfoWrapper == null) {
                additionalInfoWrapper = new InvHashSet<TaskFlowAdditionalInfo>(additionalInfo, this, "additionalInfo",
                        TaskFlowObject.class, TaskFlowAdditionalInfoDAO.class, null, false, true);
            } else if (additionalInfo != additionalInfoWrapper.getProxy()) {
                additionalInfoWrapper.setProxy(additionalInfo);
            }
            return additionalInfoWrapper;
        }
        return additionalInfo;
    }

    /**
     * Empties the existing set and refills it rather than replacing it, so the private-owned
     * collection keeps its identity. A null argument just empties it.
     *
     * @param newAdditionalInfo the additional info entries
     */
    @Override
    public void setAdditionalInfo(Set<TaskFlowAdditionalInfo> newAdditionalInfo) {
        Set<TaskFlowAdditionalInfo> additionalInfo = newAdditionalInfo == null ? null : new HashSet<TaskFlowAdditionalInfo>(newAdditionalInfo);
        if (this.additionalInfo == null) {
            getAdditionalInfo();
        }
        this.additionalInfo.clear();
        if (additionalInfo != null) {
            this.additionalInfo.addAll(additionalInfo);
        }
    }

    /**
     * Gets last modified date.
     *
     * @return last modified date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets last modified date.
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are logged as fatal but still stored; the value is not rejected or
        // clamped.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets last modified user.
     *
     * @return last modified user
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets last modified user.
     *
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Gets created date.
     *
     * @return created date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets created date.
     *
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        // Same range check as setLastModifiedDate: logged, then stored unchanged.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Gets created user.
     *
     * @return created user
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets created user.
     *
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    

    /**
     * Returns the OID attribute.
     *
     * @return String
     */
    @Override
    public String getOid() {
        // The oid is computed once and cached. A later setEntityId does not rebuild it, so the id
        // should be final before the first call that returns non-null.
        if (oid != null) {
            return oid;
        }
        // Zero means no id has been assigned yet. Until then there is no oid, and equals and
        // hashCode fall back accordingly.
        if (entityId == 0) {
            return null;
        }
        // For example, entityId 42 gives
        // "oracle.communications.platform.entity.impl.TaskFlowObjectDAO-42". The runtime class name
        // is used, so a subclass instance with the same id gets a different oid and is not equal.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Returns the primary key attribute.
     *
     * @return the primary key
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the primary key attribute.
     *
     * @param entityId The id to set.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the primary key attribute.
     *
     * @return the primary key
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the primary key attribute.
     *
     * @param pk The primary key to set.
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other type, or null, leaves entityId unchanged without an
        // error.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Returns the entity subclass type name.
     *
     * @return the name of the class which has @Entity annotation defined.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the entity subclass type name.
     *
     * @param entityClass The name of the class which has @Entity annotation defined.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns true if the primary key is a positive integer.
     *
     * @return true if the primary key is greater than 0
     */
    public boolean isEntityIdValid() {
        // Zero is the unassigned value, so a new instance is invalid until the generated id is
        // set.
        return entityId > 0;
    }
    
    
    /**
     * Populates the entity class if it is missing and marks the loaded instance as not transient.
     */
    @PostLoad
    public void postLoad() {
        // populate entity class if it does not exist
        if (this.getEntityClass() == null) {
            // Rows loaded without a discriminator value get this class's discriminator value.
            this.setEntityClass("TaskFlowObjectDAO");
        }
        
        useWrapper = true;
        // A loaded instance is persistent, so isDetached falls through to the entity manager
        // check.
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    /**
     * Prior to persisting this entity, set isTransient false and populate the trackable attributes.
     *
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Same as prePersist.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populate the trackable attributes.
     */
    protected void populateAttributes() {
        
        this.populateTrackable();
        
    }

    /**
     * Gets whether this Entity is transient. An instance is transient if it is flagged as transient, or if it is detached and
     * has never been versioned.
     *
     * @return an indication whether the entity is transient or not
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        // A non-transient instance that is detached with version 0 was never written with a
        // version, so it is still reported as transient.
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /**
     * Gets whether this Entity is persistent. An instance is persistent if it is neither transient nor detached.
     *
     * @return an indication whether the entity is persistent or not
     */
    @Override
    public boolean isPersistent() {
        // Both checks are needed: a detached instance is neither transient nor persistent.
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Gets whether this Entity is detached or attached. An instance is detached if the Entity exists in the database but is disconnected from the
     * session and is only in memory. A transient instance is never detached.
     *
     * @return an indication whether the entity is detached or attached
     */
    public boolean isDetached() {
        // Checking the flag first avoids the entity manager lookup. It also keeps isTransient and
        // isDetached from calling each other in a loop.
        if (isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * set whether to call the wrapper first before going on with the original join point.
     *
     * @param useWrapper
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * useWrapper stays false from this point until postInsert sets it back.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        
        // Followed by an unconditional assignment, so the stored discriminator is always
        // "TaskFlowObjectDAO" whatever was set before.
        if (getEntityClass() == null) {
            this.setEntityClass("TaskFlowObjectDAO");
        }
        
        // populate entity class
        this.entityClass = "TaskFlowObjectDAO";
        
    // Without a user environment, createdUser, createdDate and lastModifiedUser are left as they
    // are. lastModifiedDate is still handled below.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // The creator and creation date are filled together, only for a record with no
            // creator. An existing creator is kept.
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
            
        }
        
        // Values changed in aboutToInsert are pushed through the event so the row being inserted
        // carries them. Null values are skipped and keep whatever the row already holds.
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }

        
        
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        
        
    // Same stamping rules as aboutToInsert. Here the values are only set on the instance and are
    // not pushed through the event.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
            
        }

        
        
    }

    /**
     * useWrapper is false between aboutToUpdate and postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * useWrapper is false between preDelete and postDelete.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isDetached returns false
        // without consulting the entity manager.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merged, built and refreshed instances are all backed by a row, so each of these
        // callbacks marks the instance non-transient.
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Re-entry guard for toString. A nested call made while the full form is being built (for
     * example from getToString in a subclass) gets the short "[ Name oid=... ]" form instead of
     * recursing, and clears the flag. Not persisted.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        // The flag is cleared here and on both exits below, so the next top-level call always
        // prints the full form.
        if (inToString) {
            inToString = false;
            StringBuilder sb = new StringBuilder();
            sb.append("[ ").append(getClass().getSimpleName()).append(" oid=").append(getOid()).append(" ]");
            return sb.toString();
        }
        inToString = true;
        char persistentFlag = isPersistent() ? 'T' : 'F';
        char transactionalFlag = isTransactional() ? 'T' : 'F';
        char detachedFlag = isDetached() ? 'T' : 'F';
        char newFlag = isNew() ? 'T' : 'F';
        char deletedFlag = isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // The five flags print in the order persistent, transactional, detached, new, deleted. For
        // example "TFFFF" is a persistent instance that is not in a transaction, detached, new or
        // deleted.
        builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);
        // A deleted instance prints only its class, oid and flags. The flag is cleared before this
        // early return so later calls are not stuck on the short form.
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=").append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        // The last-modified fields are not included in the output.
        builder.append(" taskFlowId=").append(getTaskFlowId());
        builder.append(" webAppName=").append(getWebAppName());
        builder.append(" reuseInstance=").append(getReuseInstance());
        builder.append(" keyList=").append(getKeyList());
        builder.append(" taskType=").append(getTaskType());
        builder.append(" taskFlowLabel=").append(getTaskFlowLabel());
        builder.append(" parametersList=").append(getParametersList());
        builder.append(" forceRefresh=").append(getForceRefresh());
        builder.append(" viewId=").append(getViewId());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Clears all four audit fields. The next populateTrackable or insert stamps them again, and
     * createdUser is taken from the user environment.
     */
    public void resetTrackable() {
        
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is only filled when empty, so an existing creation time is never
        // overwritten.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());

        }
        Date newLastModifiedDate = new Date();
        // lastModifiedDate is replaced with now unless it already has a value and the instance is
        // either new or has no dirty attributes. With no value yet, it is always set.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
