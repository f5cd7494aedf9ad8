package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistable class that represents the Pipe consumer entity.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "PipeConsumer")
@Table(name = "PipeConsumer")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("PipeConsumerDAO")
@CompositeIndexList(compositeIndex = {
        @CompositeIndex(name = "IDX_PIPEC_CLS_EID", unique = "true", columnNames = {"entityClass", "entityId"}),
        @CompositeIndex(name = "IDX_PIPEC_AS_PIPE_EID", unique = "true", columnNames = {"adminState", "pipe", "entityId"})
})
public class PipeConsumerDAO extends PersistentImpl implements PipeConsumer {

    private static final long serialVersionUID = 1L;

    // Cache for getOid. Not persisted.
    @Transient
    protected String oid = null;

    // Not persisted. Created lazily by the accessors.
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Primary key of the entity
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConsumerSeqGen")
    protected long entityId;

    // Stored in the ENTITYCLASS discriminator column, and part of a unique index with entityId.
    protected String entityClass;

    /**
     * Persitable version number for optimistic locking.
     */
    @Version
    protected int entityVersion;

    // Defaults to the construction time.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private AssignmentState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // New instances start with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    private boolean master;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;

    @Transient
    private TimePeriod validFor;

    // Merge and persist cascade to the pipe, but removal does not. The PIPE column is part of a
    // unique index with adminState and entityId.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "PIPE")
    private PipeBaseDAO pipe;

    /**
     * Is this a new instance as opposed to a persistent instance?
     */
    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    /**
     * Indicates whether the attribute was populated with a value.
     * 
     * @param fieldName
     *            The attribute name as a String. For example, persistentAttribute.isPopulated("attributeName");
     * @return the result of {@link #isDirty(String)} for the attribute.
     * 
     * @deprecated replaced by {@link #isDirty(String)}
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
    /**
     * Indicates whether the attribute has been modified in memory.
     * 
     * @param fieldName
     *            The attribute name as a String. For example, persistentAttribute.isDirty("attributeName");
     * @return true if the attribute value has been modified in memory, false otherwise including if the instance is detached.
     */
    public boolean isDirty(String fieldName) {
        // A detached instance always reports clean, without asking the change tracker.
        if (isDetached()) {
            return false;
        }
        return this.isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     * 
     * @param fieldName
     *            The attribute name as a String. For example, persistentAttribute.unpopulate("attributeName");
     * 
     * @deprecated Not Required.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        // Not Required.
    }

    /**
     * Creates a new instance of PipeConsumerDAO.
     */
    public PipeConsumerDAO() {
        // Field initializers run first, so startDate is already now and activity is CREATE. This
        // call adds endDate at the maximum and createdDate and lastModifiedDate at now. Since
        // lastModifiedDate is null here, isNew and isDirty are not consulted.
        populateAttributes();
    }

    /**
     * Checks whether this PipeConsumerDAO is equal to a specified object.
     * 
     * @param obj
     *            The object with which to compare this PipeConsumerDAO.
     * @return A boolean value specifying whether this PipeConsumerDAO is equal to a specified object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PipeConsumerDAO) {
            Persistent p = (Persistent) obj;
            // The oid includes the runtime class name, so instances of different subclasses with
            // the same entityId are not equal. If either side has no oid yet, the comparison is
            // left to the superclass.
            if (getOid() != null && p.getOid() != null) {
                return getOid().toString().equals(p.getOid().toString());
            }
            return super.equals(obj);

        }
        return false;
    }

    /**
     * Returns an integer hash code for this PipeConsumerDAO.
     * 
     * @return An integer hash code for this PipeConsumerDAO.
     */
    @Override
    public int hashCode() {
        // The hash is 0 until an entityId is assigned and then the hash of the oid, so it changes
        // once the instance is inserted. When both oids are null, equals falls back to
        // super.equals and every such instance hashes to 0.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * Creates a new identifier for this persistent object.
     * 
     * @return A new identifier for this object.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Stores state of this PipeConsumerDAO instance into a PipeConsumerDAO object referenced by a specified argument.
     * 
     * @param obj
     *            A PipeConsumerDAO object to which to copy the state of this instance.
     */
    public void copyTo(PipeConsumerDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Stores state of this PipeConsumerDAO instance into a PipeConsumerDAO object referenced by a specified argument.
     * 
     * @param obj
     *            An PipeConsumerDAO object to which to copy the state of this instance.
     * @param dirtyFieldOnly
     *            for POMS's internal use only. It indicates whether to copy just the dirty field with this object's state to the destination POJO.
     */
     public void copyTo(PipeConsumerDAO obj, boolean dirtyFieldOnly) {
        // The pipe, entityId, entityVersion and entityClass are never copied. The target's
        // extended attributes end up with the same entries as this instance's, with values shared
        // rather than copied.
        if (obj == null) {
            return;
        }
        // With dirtyFieldOnly and nothing dirty, the target is left untouched, extended attributes
        // included.
        if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        // The map holds each dirty attribute name as its own value, so a non-null lookup below
        // means that field is dirty. For example, a dirty set of {"endDate"} copies only endDate,
        // plus validFor and the extended attributes.
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied even when only dirty fields are requested. setValidFor resynchronizes
        // the target's startDate and endDate from the cloned period, and a null period resets the
        // target's startDate to null and endDate to the maximum date, before the date branches
        // below run.
        obj.setValidFor((getValidFor() != null) ? (TimePeriod) getValidFor().clone() : null);
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        // Dates are cloned because java.util.Date is mutable. Strings and enum values are shared
        // as they are.
        obj.setStartDate((getStartDate() != null) ? (java.util.Date) getStartDate().clone() : null);
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        obj.setEndDate((getEndDate() != null) ? (java.util.Date) getEndDate().clone() : null);
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
        obj.setAdminState(getAdminState());
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
        obj.setObjectState(getObjectState());
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
        obj.setActivity(getActivity());
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null)) {
        obj.setMaster(getMaster());
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date) getLastModifiedDate().clone() : null);
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser(((getLastModifiedUser() != null) ? getLastModifiedUser() : null));
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date) getCreatedDate().clone() : null);
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser(((getCreatedUser() != null) ? getCreatedUser() : null));
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
        obj.setPartition(((getPartition() != null) ? getPartition() : null));
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
        obj.setOwner(((getOwner() != null) ? getOwner() : null));
}        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
        obj.setPermissions(((getPermissions() != null) ? getPermissions() : null));
}
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies the primitive type (not relationship) attributes in this PipeConsumerDAO instance into a PipeConsumerDAO object referenced by a specified argument.
     * 
     * @param target
     *            A PipeConsumerDAO object to which to copy the primitive type attributes of this instance. If the PipeConsumerDAO argument is null,
     *            then this method returns without doing anything.
     */
    public void copyPrimitiveTypesTo(PipeConsumer target) {
        if (target == null) {
            return;
        }
        // Any PipeConsumer that is not a PipeConsumerDAO fails with ClassCastException. Unlike
        // copyTo, validFor and extended attributes are not copied, and every listed field is
        // copied regardless of dirty state.
        PipeConsumerDAO obj = (PipeConsumerDAO) target;

        obj.setStartDate((getStartDate() != null) ? (java.util.Date) getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null) ? (java.util.Date) getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setMaster(getMaster());
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(((getLastModifiedUser() != null) ? getLastModifiedUser() : null));
        obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(((getCreatedUser() != null) ? getCreatedUser() : null));
        obj.setPartition(((getPartition() != null) ? getPartition() : null));
        obj.setOwner(((getOwner() != null) ? getOwner() : null));
        obj.setPermissions(((getPermissions() != null) ? getPermissions() : null));
    }

    /**
     * Copies the Foreign Key relationship attributes in this PipeConsumerDAO instance into a PipeConsumerDAO object referenced by a specified argument.
     * This entity has none to copy, so the method does nothing.
     * 
     * @param target
     *            A PipeConsumerDAO object to which to copy the composite attributes of this instance.
     */
    public void copyFKRelationsTo(PipeConsumer target) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public Class getEntityType() {
        // Reports the PipeConsumer interface, not this class.
        return PipeConsumer.class;
    }

    /**
     * Builds the field name key for the given attribute.
     * @param fieldName The attribute name.
     * @return The attribute name prefixed with "FIELD_NAME_".
     */
    protected String getFieldName(String fieldName) {
        // For example, "startDate" becomes "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Returns the entity version for this PipeConsumerDAO. The version is incremented as the PipeConsumerDAO is
     * persisted to the database.
     *
     * @return The version for this PipeConsumerDAO.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the version for this PipeConsumerDAO.
     *
     * @param entityVersion
     *            The new version of this PipeConsumerDAO.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing for this entity.
     **/
    public void makeTransient() {
        // The isTransient flag is not touched.
        return;
    }

    /**
     * Returns the extended attributes.
     * 
     * @return The extended attributes for this entity. The keys are the name of the attributes, the value the contents of the attributes.
     */
    public Map getExtendedAttributes() {
        // Created on first access and returned live, so callers' changes go straight into this
        // entity.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Returns the value of the extended attribute.
     * 
     * @param name
     *            The key used to retrieve the extended attribute.
     * 
     * @return The extended attribute for this entity.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Sets the extended attribute.
     * 
     * @param name
     *            The key used to store the extended attribute.
     * 
     * @param value
     *            The value that is to be associated with the extended attribute.
     * 
     * @return The previous value in the extended attribute if exist otherwise null.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * Gets the value of the startDate attribute.
     * The lower time bound that restricts the set of values for whenever this entity arises.
     * @return A java.util.Date object containing the value of this entity's startDate attribute.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate attribute to the specified value.
     * The lower time bound that restricts the set of values for whenever this entity arises.
     * @param startDate The java.util.Date instance to set.
     */
    public void setStartDate(Date startDate) {
        // Dates outside the Utils minimum and maximum are logged as fatal but still stored. Null
        // skips both checks.
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    /**
     * Gets the value of the endDate attribute.
     * The upper time bound that restricts the set of values for whenever this entity arises.
     * @return A java.util.Date object containing the value of this entity's endDate attribute.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate attribute to the specified value.
     * The upper time bound that restricts the set of values for whenever this entity arises.
     * @param endDate The java.util.Date instance to set.
     */
    public void setEndDate(Date endDate) {
        // Same range check as setStartDate: out-of-range values are logged and kept.
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    /**
     * Gets the value of the adminState attribute.
     * A classification based on whether or not the entity is available for use, or whether or not it can be seen as well.
     * @return An AssignmentState object containing the value of this entity's adminState attribute.
     */
    @Override
    public AssignmentState getAdminState() {
        return adminState;
    }

    /**
     * Sets the value of the adminState attribute to the specified value.
     * A classification based on whether or not the entity is available for use, or whether or not it can be seen as well.
     * @param adminState The AssignmentState instance to set.
     */
    @Override
    public void setAdminState(AssignmentState adminState) {
        this.adminState = adminState;
    }

    /**
     * Gets the value of the objectState attribute.
     * The state of this instance.
     * @return An ObjectState object containing the value of this entity's objectState attribute.
     */
    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets the value of the objectState attribute to the specified value.
     * The state of this instance.
     * @param objectState The ObjectState instance to set.
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * Gets the value of the activity attribute.
     * The last activity that was performed on this Entity instance.
     * Initially, it will be set to 'Create' signifying that a request to the create Entity Instance was performed successfully for this object.
     * Subsequently, it will set to 'Update' signifying that the update operation was performed successfully on this instance.
     * @return An Activity object containing the value of this entity's activity attribute.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets the value of the activity attribute to the specified value.
     * The last activity that was performed on this Entity instance.
     * Initially, it will be set to 'Create' signifying that a request to the create Entity Instance was performed successfully for this object.
     * Subsequently, it will set to 'Update' signifying that the update operation was performed successfully on this instance.
     * @param activity The Activity instance to set.
     */
    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gets the value of the master
     */
    @Override
    public boolean getMaster() {
        return master;
    }

    /**
     * Sets the value of the master to the specified value.
     *
     * @param master
     *            The boolean value to set.
     */
    @Override
    public void setMaster(boolean master) {
        this.master = master;
    }

    /**
     * Gets the value of the lastModifiedDate attribute.
     * Time stamp for the last major operation on this instance.
     * @return A java.util.Date object containing the value of this entity's lastModifiedDate attribute.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the value of the lastModifiedDate attribute to the specified value.
     * Time stamp for the last major operation on this instance.
     * @param lastModifiedDate The java.util.Date instance to set.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Same range check as setStartDate: out-of-range values are logged and kept.
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets the value of the lastModifiedUser.
     * User who last modified this entity instance.
     * @return A java.lang.String object containing the value of this entity's lastModifiedUser attribute.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the value of the lastModifiedUser to the specified value.
     * User who last modified this entity instance.
     * @param lastModifiedUser The java.lang.String instance to set.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Gets the value of the createdDate attribute.
     * Time stamp for the creation/modification of this instance.
     * @return A java.util.Date object containing the value of this entity's createdDate attribute.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the value of the createdDate attribute to the specified value.
     * Time stamp for the creation/modification of this instance.
     * @param createdDate The java.util.Date instance to set.
     */
    public void setCreatedDate(Date createdDate) {
        // Same range check as setStartDate: out-of-range values are logged and kept.
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Gets the value of the createdUser.
     * User who created this entity instance.
     * @return A java.lang.String object containing the value of this entity's createdUser attribute.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the value of the createdUser to the specified value.
     * User who created this entity instance.
     * @param createdUser The java.lang.String instance to set.
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Gets the value of the partition attribute.
     * The identifier of the Partition to which the current instance belongs to.
     * @return A java.lang.String object containing the value of this entity's partition attribute.
     */
    @Override
    public String getPartition() {
        return partition;
    }

    /**
     * Sets the value of the partition attribute to the specified value.
     * The identifier of the Partition to which the current instance belongs to.
     * @param partition The java.lang.String instance to set.
     */
    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Gets the value of the owner attribute.
     * Identifier of the Partition Owner of the current instance.
     * @return A java.lang.String object containing the value of this entity's owner attribute.
     */
    @Override
    public String getOwner() {
        return owner;
    }

    /**
     * Sets the value of the owner attribute to the specified value.
     * Identifier of the Partition Owner of the current instance.
     * @param owner The java.lang.String instance to set.
     */
    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Gets the value of the permissions attribute.
     * String representation of the security permissions for the current instance.
     * @return A java.lang.String object containing the value of this entity's permissions attribute.
     */
    @Override
    public String getPermissions() {
        return permissions;
    }

    /**
     * Sets the value of the permissions attribute to the specified value.
     * String representation of the security permissions for the current instance.
     * @param permissions The java.lang.String instance to set.
     */
    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * Gets the value of the pipe attribute.
     * 
     */
    @Override
    public Pipe getPipe() {
        return this.pipe;
    }

    /**
     * Sets the value of the pipe attribute to the specified value.
     * 
     */
    @Override
    public void setPipe(Pipe pipe) {
        // Any Pipe that is not a PipeBaseDAO fails here with ClassCastException. Null is accepted
        // and clears the relationship.
        PipeBaseDAO _PipeBase = (PipeBaseDAO) pipe;
        // If (!deleted AND active AND persistent)
        //    Then it is a real insert and we have to persist in DB the new instance
        // Else
        //    Do nothing
        if (isTransactionActive() && _PipeBase != null && !_PipeBase.isDeleted() && isPersistent() && _PipeBase.isTransient()) {
            // An unsaved pipe is persisted at once only when this consumer is already persistent
            // inside an active transaction. Otherwise it is just assigned, and the PERSIST cascade
            // on the field applies when this consumer is persisted.
            getPersistenceManager().persist(_PipeBase);
        }

        this.pipe = _PipeBase;
    }

    /**
     * Gets the oid (object id), which a relatively unique identifier for an object across all types.
     * 
     * @return a String containing the oid
     */
    @Override
    public String getOid() {
        // The oid is cached on the first successful call. For example, entityId 42 gives
        // "oracle.communications.platform.entity.impl.PipeConsumerDAO-42" for this class. Later
        // setEntityId calls do not change it.
        if (oid != null) {
            return oid;
        } 
        // An entityId of 0 means no identity value yet. Null is returned and nothing is cached, so
        // the oid appears once the value is assigned.
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    // Primary Key Methods
    /**
     * Gets the value of an unique identifier of this instance in the Business model.
     * 
     * @return A long object containing the value of this entity's entityId
     *         attribute.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the value of the entityId attribute to the specified value. An unique
     * identifier of this instance in the Business model.
     * 
     * @param entityId
     *            The long instance to set.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Gets the value of the primary key attribute.
     * 
     * @return A java.lang.Object object containing the value of this entity's
     *         entityId attribute.
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the value of the primary key attribute to the specified value.
     * 
     * @param pk
     *            The java.lang.Object instance to set.
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Null or any other type, such as an Integer, is ignored without
        // error.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Gets the value of the class attribute. The entity class to which this
     * instance belongs to.
     * 
     * @return A java.lang.String object containing the value of this entity's
     *         entityClass attribute.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the value of the entityClass attribute to the specified value. The
     * entity class to which this instance belongs to.
     * 
     * @param entityClass
     *            The java.lang.String instance to set.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isEntityIdValid() {
        // A value of 0 means no identity value has been generated yet.
        return this.entityId > 0;
    }

    /**
     * JPA PostLoad callback for this class.
     */
    @PostLoad
    public void postLoad() {
        // Rows loaded with a null discriminator are labelled PipeConsumerDAO. The flags below mark
        // the instance as loaded from the database.
        if (getEntityClass() == null) {
            setEntityClass("PipeConsumerDAO");
        }

        useWrapper = true;

        isTransient = false;
    }

    /**
     * JPA PreRemove callback for this class.
     */
    @PreRemove
    public void preRemove() {
        // The pipe is cleared through setPipe so a removed consumer no longer references it. With
        // null the setter never persists anything.
        isTransient = false;

        // Clear the pipe relationship through the setter.
        this.setPipe(null);
    }

    /**
     * JPA PrePersist callback for this class.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;

        populateAttributes();
    }

    /**
     * JPA PreUpdate callback for this class.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
    	
    	populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Indicates whether this is a transient instance.
     *
     * @return true if transient.
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }

        // If the isTransient flag is now false and this is a freshly detached instance before
        // EclipseLink persistence callback was invoked, then we CANNOT
        // determine if this is still a new instance or not.  In this
        // case, we can simply check the value of the entityVersion.
        // Detached instances have a non-zero entityVersion, if it's zero
        // then it's transient.
        if (isDetached() && entityVersion == 0) {
            return true;
        }

        return false;
    }

    /**
     * Indicates whether this is a persistent instance.
     *
     * @return true if persistent.
     */
    @Override
    public boolean isPersistent() {
        // isTransient may itself call isDetached, so the detached check can run twice here.
        if (this.isTransient() || this.isDetached()) {
            return false;
        }
        return true;
    }

    /**
     * Inspects the state of the current object, and returns true if the
     * instance is detached.<p>
     *
     * @return true if this is a detached instance.
     */
    public boolean isDetached() {
        // While the transient flag is set, no persistence-manager lookup is made, so a new
        // instance is never reported as detached.
        if (isTransient) {
            return false;
        }

        // Determine if the instance is detached from the db.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Sets the useWrapper flag.
     * @param useWrapper indicates whether wrapper should be used.
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /*
     * EclipseLink descriptor event callbacks.
     */
    public void prePersist(DescriptorEvent event) 
    {
         // useWrapper stays false from prePersist, aboutToUpdate or preDelete until the matching
         // postInsert, postUpdate or postDelete.
         useWrapper = false; 
    }

    public void aboutToInsert(DescriptorEvent event) 
    {
        if (getEntityClass() == null) {
            setEntityClass("PipeConsumerDAO");
        }
        // After this line the stored discriminator is always "PipeConsumerDAO", whatever
        // entityClass held before.
        entityClass = "PipeConsumerDAO";

        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        {
            //Set Last modification and created date, based on principle name.
            UserEnvironment environment = UserEnvironmentFactory.getUserEnvironment();
            // Without a user environment the user fields are left as they are, and the dates are
            // still handled below. When createdUser is null it is filled and createdDate is reset
            // to now, even if createdDate already held a value (the constructor sets one).
            // lastModifiedUser is overwritten on every insert.
            if (environment != null) {
                if (createdUser == null) {
                    createdUser = environment.getUserName();
                    this.setCreatedDate(new Date());
                }
                this.setLastModifiedUser(environment.getUserName());
            }
            // Rule for lastModifiedDate: a null value becomes now. An existing value is replaced
            // with now only when the instance is not new and is dirty; new or clean instances keep
            // the old value. The empty middle branch is what keeps "now" for the dirty case.
            Date lastModifiedDateToUse = new Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    lastModifiedDateToUse = null;
                } else if (this.isDirty()) {
                } else {
                    lastModifiedDateToUse = null;
                }
            }
            if (lastModifiedDateToUse != null) {
                this.setLastModifiedDate(lastModifiedDateToUse);
            }
        }
        // In aboutToInsert the row is already built, so values changed above reach the INSERT only
        // when written into the row through updateAttributeWithObject. Each audit field is pushed
        // only when it is non-null.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }

        // A null objectState means no lifecycle transition has run yet. The CREATE transition
        // fills objectState, and adminState is written into the pending row too, so the row
        // matches whatever the transition left.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) 
    {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) 
    {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        {
            //Set Last modification and created date, based on principle name.
            UserEnvironment environment = UserEnvironmentFactory.getUserEnvironment();
            // As on insert, a null createdUser is filled and createdDate reset to now, and
            // lastModifiedUser is overwritten whenever a user environment exists.
            if (environment != null) {
                if (createdUser == null) {
                    createdUser = environment.getUserName();
                    this.setCreatedDate(new Date());
                }
                this.setLastModifiedUser(environment.getUserName());
            }
            // Same lastModifiedDate rule as in aboutToInsert: null becomes now, and an existing
            // value moves to now only for a dirty instance that is not new.
            Date lastModifiedDateToUse = new Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    lastModifiedDateToUse = null;
                } else if (this.isDirty()) {
                } else {
                    lastModifiedDateToUse = null;
                }
            }
            if (lastModifiedDateToUse != null) {
                this.setLastModifiedDate(lastModifiedDateToUse);
            }
        }
    }

    public void aboutToUpdate(DescriptorEvent event) 
    {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) 
    {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) 
    {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) 
    {

        useWrapper = true;
        // After a delete the instance counts as new again.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) 
    {
    
        useWrapper = true;
        // Instances coming out of a merge, build or refresh are backed by a row, so they are not
        // transient.
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) 
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) 
    {
    
        useWrapper = true;
        isTransient = false;
    }
    
@Transient
private boolean inToString = false;
    /**
     * Returns a string representation of the object.  It contains the
     * main attribute values.
     * Protected against loop in recursive call (bidirectional relationship call toString again and again..)
     * @return A String object representation of the object.
     */
    @Override
    public String toString() 
    {
        // A toString reached again while one is running, for example through a bidirectional
        // relationship, gets only the class name and oid.
        if (inToString)  
        { 
            inToString = false;
            return "[ " + this.getClass().getSimpleName()+ " " + "oid=" + this.getOid() + " ]"; 
        } 
        inToString=true; 
        // The letters follow the "!PTDND!" label: persistent, transactional, detached, new,
        // deleted. For example, "TFFFF" means persistent and none of the others.
        char isPersistent = isPersistent() ? 'T' : 'F';
        char isTransactional = isTransactional() ? 'T' : 'F';
        char isDetached = isDetached() ? 'T' : 'F';
        char isNew = isNew() ? 'T' : 'F';
        char isDeleted = isDeleted() ? 'T' : 'F';
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(" "); 
        sb.append(this.getClass().getSimpleName());
        sb.append(" oid=");
        sb.append(getOid());

        sb.append(" !PTDND!=");
        sb.append(isPersistent);
        sb.append(isTransactional);
        sb.append(isDetached);
        sb.append(isNew);
        sb.append(isDeleted);

        // Deleted instances stop after the flags, without the version or attributes.
        if (isDeleted()) {
            sb.append(" DELETED ]");
            inToString = false;
            return sb.toString();
        }
        sb.append(" entityVersion=");
        sb.append(getEntityVersion());
        getToString(sb);
        sb.append(" ]");
        inToString = false; 
        return sb.toString();
    }
    
    // toString for children to use without recursivity
    protected String getToString(StringBuilder sb) {
        // The pipe relationship is not printed.
        sb.append(" startDate=");
        sb.append(getStartDate());
        sb.append(" endDate=");
        sb.append(getEndDate());
        sb.append(" adminState=");
        sb.append(getAdminState());
        sb.append(" objectState=");
        sb.append(getObjectState());
        sb.append(" activity=");
        sb.append(getActivity());
        sb.append(" master=");
        sb.append(getMaster());
        sb.append(" createdDate=");
        sb.append(getCreatedDate());
        sb.append(" createdUser=");
        sb.append(getCreatedUser());
        sb.append(" partition=");
        sb.append(getPartition());
        sb.append(" owner=");
        sb.append(getOwner());
        sb.append(" permissions=");
        sb.append(getPermissions());
        return sb.toString();
    }
    

@Override
public Class getAdminStateEnumType() {
	return AssignmentState.class;
}

@Override
public boolean getAdminStateRestricted() {
	return true;
}

@Override
public ConsumableResource getResource(){
	return (PipeDAO) pipe;
}

@Override
public void setResource(ConsumableResource resource) throws IllegalArgumentException {
	// Null is accepted and clears the pipe. Anything other than a PipeDAO is rejected before
	// setPipe runs.
	if(resource != null && !(resource instanceof PipeDAO)){
		throw new IllegalArgumentException("The resource type is incorrect.");
	}
	this.setPipe((PipeDAO)resource);
	
}
@Override
public void setAdminState(AdminStateEnum state) {
	// An AdminStateEnum that is not an AssignmentState fails with ClassCastException.
	this.setAdminState((AssignmentState) state);
	
} 
@Override
public TimePeriod getValidFor() {
	// The period is built from the current dates and reused until they change. Each call
	// re-registers this entity as the period's listener.
	if(this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
    	this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
    } else {
    	this.validFor.setListener(this);
    }
	return this.validFor;
}

@Override
public void setValidFor( TimePeriod t) {
	// The period is stored before synchronizeDates runs, because that method reads this.validFor.
	this.validFor = t;
	
	if(this.validFor != null) {
		validFor.setListener(this);
	}
	this.synchronizeDates();

}

private void synchronizeDates() {
	// Dates are written only when they differ. No period, or a period without a start, clears
	// startDate. No period, or a period without an end, makes endDate the maximum date. For
	// example, a period with start S and no end leaves startDate S and endDate at the maximum.
	Date maxDate = Utils.getMaxDate();
	if(this.validFor == null) {
		if (this.getStartDate() != null)
			this.setStartDate( null );
		if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate))
			this.setEndDate( maxDate );
	} else {
		Date validForStartDate = this.validFor.getStartDate();
		Date validForEndDate = this.validFor.getEndDate();
		if (validForStartDate == null) {
			if (this.getStartDate() != null)
				this.setStartDate(null);
		} else {
			if(validForStartDate.equals(this.getStartDate())== false) {
				this.setStartDate( validForStartDate );
			}
		}
		if (validForEndDate == null) {
			if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate))
				this.setEndDate( maxDate );
		} else {
			if(validForEndDate.equals(this.getEndDate()) == false) {
				this.setEndDate( validForEndDate );
			}
		}
	}
}

/**
 * Populates the time bound attributes, endDate.
 */
protected void populateTimeBound() {
    // A null end date means open-ended and is stored as the maximum date.
    if (getEndDate() == null) {
        this.setEndDate(Utils.getMaxDate());
    }
    
}

// Clears the audit fields so the next populateTrackable or aboutToInsert fills them again.
public void resetTrackable()
{
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
}

/**
	 * Populates the trackable attributes, createdDate and lastModifiedDate
	 * attributes.
	 */
protected void populateTrackable() {
    // createdDate is set only once and kept on later calls.
    if (getCreatedDate() == null) {
        this.setCreatedDate(new Date());
    }
    /**
     * LastModifiedDate Updates only if changed, except first time or is null.
     */
    Date lastModifiedDateToUse = new Date();
    // lastModifiedDate moves to now only when it is null, or when the instance is not new and is
    // dirty.
    if (getLastModifiedDate() != null) {
        if (isNew()) {
            lastModifiedDateToUse = null;
        } else if (this.isDirty()) {
        } else {
            lastModifiedDateToUse = null;
        }
    }
    if (lastModifiedDateToUse != null) {
        this.setLastModifiedDate(lastModifiedDateToUse);
    }
}
}
