/*
 * Maps one row of a joined-inheritance entity table that holds two key strings, a reference key
 * and its class name, and created/modified audit stamps, and implements the Guids interface over
 * those fields. Two sets of lifecycle hooks act on it: the annotated JPA callbacks and the
 * DescriptorEvent methods. Both set or clear the transient and useWrapper flags and stamp audit
 * users and dates. getOid builds an identity string from the runtime class name and the generated
 * id, and equals, hashCode and toString all rely on it. The copy methods move field values into
 * another instance, either all of them or only the attributes the inherited dirty tracking
 * reports.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.Guids;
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
 * Persists Guids data to the realized database tables.
 */

@InstantiationCopyPolicy
@Entity(name = "Guids")
@Table(name = "Guids")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("GuidsDAO")
public class GuidsDAO extends PersistentImpl implements Guids
{
    private static final long serialVersionUID = 1L;
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;

    protected String entityClass;
    @Version
    protected int entityVersion;

    private String eClass;
    private String eid;
    private String referenceKey;
    private String referenceKeyClassName;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;

    @Transient
    protected boolean isTransient = true;
    @Transient
    protected boolean useWrapper = true; // flipped by Persistence Events

    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName)
    {
        // A detached instance is never reported dirty, so the inherited two-argument check only
        // runs while the instance is attached or transient.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     * Default Constructor
     */
    public GuidsDAO()
    {
        // Both date fields are null on a new instance, so this call fills createdDate and
        // lastModifiedDate with the current time.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj)
    {
        // When both sides have identity strings, equality compares them, so two separate objects
        // loaded with id 42 are equal. The class name is part of that string, so a subclass
        // instance with the same id is not equal. Without both strings, the inherited equals
        // decides.
        if (obj instanceof GuidsDAO)
        {
            final Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null)
            {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Every instance without an id hashes to 0, and the hash changes once an id is assigned. A
        // hash-based collection that holds the instance before insert therefore sees a different
        // hash afterwards.
        if (getOid() == null)
        {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone()
    {
        // The constructor first stamps current dates. copyTo then overwrites them with this
        // instance's values, nulls included.
        GuidsDAO obj = new GuidsDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(GuidsDAO obj)
    {
        copyTo(obj, false);
    }

    public void copyTo(GuidsDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        // When only dirty fields are requested and nothing is dirty, nothing is copied, not even
        // the extended attributes.
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }
        Set<String> dirtySet = null;
        // The map serves only as a lookup of dirty attribute names. Each guarded block below runs
        // either when everything is copied or when its attribute name is in the map.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // attributes
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("eClass") != null))
        {
            obj.setEClass(getEClass() != null ? getEClass() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("eid") != null))
        {
            obj.setEid(getEid() != null ? getEid() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("referenceKey") != null))
        {
            obj.setReferenceKey(getReferenceKey() != null ? getReferenceKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("referenceKeyClassName") != null))
        {
            obj.setReferenceKeyClassName(getReferenceKeyClassName() != null ? getReferenceKeyClassName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
            // Dates are cloned so the source and target don't share one mutable Date. Strings are
            // passed across unchanged.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // extended
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the Guids primitive types into the designated target.
     *
     * @param target the instance whose value is to be acquired.
     */
    public void copyPrimitiveTypesTo(final Guids target)
    {
        if (target == null)
        {
            return;
        }
        // The cast throws ClassCastException for any Guids implementation that is not this class
        // or a subclass. All eight fields are copied without any dirty check, and dates are cloned
        // as in copyTo.
        final GuidsDAO obj = (GuidsDAO) target;
        obj.setEClass(getEClass() != null ? getEClass() : null);
        obj.setEid(getEid() != null ? getEid() : null);
        obj.setReferenceKey(getReferenceKey() != null ? getReferenceKey() : null);
        obj.setReferenceKeyClassName(getReferenceKeyClassName() != null ? getReferenceKeyClassName() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Performs no copy.
     *
     * @param target the instance whose value should be acquired.
     */
    public void copyFKRelationsTo(final Guids target)
    {
    }

    @Override
    public Class getEntityType()
    {
        return Guids.class;
    }

    protected String getFieldName(String fieldName)
    {
        // Builds a key by adding a prefix, so "status" gives "FIELD_NAME_status".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
    }

    public Map getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }

        return extendedAttributes.put(name, value);
    }

    @Override
    public String getEClass()
    {
        return eClass;
    }

    @Override
    public void setEClass(String eClass)
    {
        this.eClass = eClass;
    }

    @Override
    public String getEid()
    {
        return eid;
    }

    @Override
    public void setEid(String eid)
    {
        this.eid = eid;
    }

    @Override
    public String getReferenceKey()
    {
        return referenceKey;
    }

    @Override
    public void setReferenceKey(String referenceKey)
    {
        this.referenceKey = referenceKey;
    }

    @Override
    public String getReferenceKeyClassName()
    {
        return referenceKeyClassName;
    }

    @Override
    public void setReferenceKeyClassName(String referenceKeyClassName)
    {
        this.referenceKeyClassName = referenceKeyClassName;
    }

    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        // A date outside the range from Utils is only logged, together with the field name and the
        // bound it crossed. The value is still stored once the log call returns.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate()
    {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        // Runs the same bound checks as setLastModifiedDate, logged under the name createdDate,
        // and also stores the value regardless.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser()
    {
        return createdUser;
    }

    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    @Override
    public String getOid()
    {
        // With entityId 42 on this class the result is
        // "oracle.communications.platform.entity.impl.GuidsDAO-42", and a subclass puts its own
        // class name first.
        if (this.oid != null)
        {
            return this.oid;
        }

        // With no id the method returns null and caches nothing, so a later call after the id is
        // assigned builds the string then.
        if (this.entityId == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName());
        sb.append("-");
        sb.append(this.entityId);
        // After caching, later calls to setEntityId don't change the returned value.
        this.oid = sb.toString();
        return this.oid;
    }

    @Override
    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    public Object getPrimaryKey()
    {
        return this.entityId;
    }

    public void setPrimaryKey(Object pk)
    {
        // A null key or any key that is not a Long, such as an Integer 5, is ignored and leaves
        // the id unchanged.
        if (pk != null)
        {
            if (pk instanceof Long)
            {
                this.entityId = ((Long) pk).longValue();
            }
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        return entityId > 0;
    }

    @PostLoad
    public void postLoad()
    {
        // A row loaded without a discriminator value gets this class's value, and loading marks
        // the instance as stored and wrapped.
        if (this.getEntityClass() == null)
        {
            this.setEntityClass("GuidsDAO");
        }

        this.useWrapper = true;
        this.isTransient = false;

    }

    @PreRemove
    public void preRemove()
    {
        this.isTransient = false;
    }

    @PrePersist
    public void prePersist()
    {
        this.isTransient = false;
        // Re-stamps the audit dates immediately before JPA writes a new row. preUpdate does the
        // same for changed rows.
        this.populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {
        this.isTransient = false;
        this.populateAttributes();
    }

    protected void populateAttributes()
    {
        populateTrackable();
    }

    @Override
    public boolean isTransient()
    {
        // The instance is transient if the flag is set, or if it is detached with version 0,
        // meaning it never received a stored version.
        if (isTransient)
        {
            return true;
        }
        if (isDetached())
        {
            if (entityVersion == 0)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isPersistent()
    {
        if (!isTransient() && !isDetached())
        {
            return true;
        }
        return false;
    }

    public boolean isDetached()
    {
        // While the flag is set, the entity manager is not consulted and the answer is false, so a
        // new instance counts as transient but not detached.
        if (isTransient)
        {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event)
    {
        this.useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event)
    {
        // Every insert through this event stores "GuidsDAO" as the discriminator, whatever value
        // was set before.
        if (this.getEntityClass() == null)
        {
            this.setEntityClass("GuidsDAO");
        }
        this.entityClass = "GuidsDAO";

        // With a user environment, createdUser and createdDate are filled only when createdUser is
        // still null, while lastModifiedUser is overwritten on every insert. Without an
        // environment, the user fields stay as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes the current time unless it is already set and the instance is
        // new or not dirty. For example, a new instance keeps the date its constructor stamped.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Each non-null audit value is also written into the event's row, so the insert carries
        // the stamped values and not only the object's fields.
        if (lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }

        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }

        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }

        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event)
    {
        this.useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event)
    {
        // Applies the same user and date stamping as aboutToInsert, but writes no values into the
        // event row.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event)
    {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event)
    {
        this.useWrapper = false;
    }

    public void postDelete(DescriptorEvent event)
    {
        this.useWrapper = true;
        // After a delete, the instance counts as transient again, so isDetached stops consulting
        // the entity manager.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event)
    {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event)
    {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        this.useWrapper = true;
        this.isTransient = false;
    }

    /**
     * Guards toString against re-entry, such as a nested call that ends up printing this same
     * instance.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        // On re-entry, only the class name and oid are returned, and the flag is cleared.
        if (inToString)
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
        inToString = true;
        // The five letters after "!PTDND!" are T or F for persistent, transactional, detached, new
        // and deleted, in that order.
        char p = isPersistent() ? 'T' : 'F';
        char t = isTransactional() ? 'T' : 'F';
        char d = isDetached() ? 'T' : 'F';
        char n = isNew() ? 'T' : 'F';
        char dd = isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        // A deleted instance stops here with DELETED, leaving out the version and field values,
        // and clears the guard before returning.
        if (isDeleted())
        {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }

        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());

        // The return value is ignored here, because the subclass hook appends straight into the
        // shared builder.
        getToString(builder);

        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    /**
     * Appends the key fields and the created pair to the caller's builder, and returns the whole
     * buffer as a string.
     */
    protected String getToString(StringBuilder builder)
    {
        builder.append(" eClass=");
        builder.append(this.getEClass());
        builder.append(" eid=");
        builder.append(this.getEid());
        builder.append(" referenceKey=");
        builder.append(this.getReferenceKey());
        builder.append(" referenceKeyClassName=");
        builder.append(this.getReferenceKeyClassName());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        return builder.toString();
    }

    /**
     * Clears all four audit fields. populateTrackable then sets both dates again, and the insert
     * or update events fill in the users when a user environment exists.
     */
    public void resetTrackable()
    {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable()
    {
        // createdDate is set only when it is missing, so an existing creation time is kept across
        // updates.
        if (this.getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // A stored, dirty instance with an older date gets the current time, while an unchanged
        // instance or one that is still new keeps its date. A null date is always replaced.
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }

}
