/*
 * Maps a configuration input, made of an XML body, created and last-modified audit stamps and a
 * lazy many-to-one link to a ServiceConfigurationVersionDAO, onto the ConfigurationInput table.
 * The JPA callbacks and the EclipseLink DescriptorEvent methods run during loads, inserts, updates
 * and deletes, and they set two shared flags. The isTransient flag feeds isTransient, isDetached
 * and isPersistent, and useWrapper is switched off while a row is being written. The audit fields
 * are filled in populateTrackable, aboutToInsert and preUpdate(DescriptorEvent), and identity
 * rests on an oid built from the class name and entityId. setConfiguration keeps the parent's
 * inputs collection in step with the link.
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.ConfigurationInput;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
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
 * Joined inheritance keeps this row in ConfigurationInput under the ENTITYCLASS discriminator,
 * whose value is the same string that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "ConfigurationInput")
@Table(name = "ConfigurationInput")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "ConfigurationInputDAO")
public class ConfigurationInputDAO
        extends PersistentImpl
        implements ConfigurationInput {

    private static final long serialVersionUID = 1L;

    // Cached by getOid on the first call made after entityId is non-zero; setEntityId does not
    // clear it.
    @Transient
    protected String oid = null;
    // Not persisted; the accessors create it on demand, so getExtendedAttributes never returns
    // null.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Zero means no id has been assigned yet: getOid then returns null and isEntityIdValid returns
    // false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    protected String entityClass;
    // Used for optimistic locking; isTransient treats a detached instance that still has version 0
    // as never stored.
    @Version
    protected int entityVersion;

    @Lob
    private String xml;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    // The setters keep the inverse getConfigurationInputs collection of the parent in step with
    // this field.
    @ManyToOne(targetEntity = ServiceConfigurationVersionDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CONFIGURATION")
    private ServiceConfigurationVersionDAO configuration;

    // True from construction until a load, persist, update, remove, merge, build or refresh
    // callback clears it; postDelete sets it again.
    @Transient
    protected boolean isTransient = true;

    // Cleared by prePersist, aboutToUpdate and preDelete(DescriptorEvent), and set again by the
    // matching post-event methods.
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance always reports false; otherwise the inherited change tracking answers
    // for the named field.
    public boolean isDirty(final String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // Runs populateTrackable, so a new instance already holds createdDate and lastModifiedDate set
    // to the time it was built.
    public ConfigurationInputDAO() {
        populateAttributes();
    }

    @Override
    public boolean equals(final Object obj) {
        // When both sides have an oid, the oid strings decide; when either is null, the inherited
        // equality decides.
        if (obj instanceof ConfigurationInputDAO) {
            final Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 until an id exists, then hashes the oid string, which matches the oid
        // comparison in equals.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // The constructor stamps fresh dates, and copyTo then overwrites them with this instance's
        // values; entityId, version and configuration are not copied, so the clone has no oid.
        final ConfigurationInputDAO obj = new ConfigurationInputDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(final ConfigurationInputDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly, only the attributes in the dirty set are copied; for example, a dirty
    // set of {"xml"} copies only xml and then replaces the extended attributes. If nothing is
    // dirty, the target is left completely untouched.
    public void copyTo(final ConfigurationInputDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Reads as "copy on a full copy, or when this attribute is in the dirty set".
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("xml") != null) {
            obj.setXml(getXml() != null ? getXml() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
            // Dates are cloned so that the target does not share a mutable Date with this
            // instance; Strings are assigned directly because they are immutable.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // Runs whenever the early returns are passed, even on a dirty-only copy, and replaces the
        // target's map with this instance's entries; the values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies the five scalar fields unconditionally; extended attributes and the parent link are
    // left alone.
    public void copyPrimitiveTypesTo(final ConfigurationInput target) {
        if (target == null) {
            return;
        }

        // Any ConfigurationInput that is not a ConfigurationInputDAO causes a ClassCastException
        // here.
        final ConfigurationInputDAO obj = (ConfigurationInputDAO) target;

        obj.setXml(getXml() != null ? getXml() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    public void copyFKRelationsTo(final ConfigurationInput target) {
    }

    @Override
    public Class getEntityType() {
        return ConfigurationInput.class;
    }

    // For example, "xml" yields "FIELD_NAME_xml".
    protected String getFieldName(final String fieldName) {
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(final int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(final String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        // The cast is unchecked, so a wrong T only fails at the caller's assignment, as a
        // ClassCastException.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        // Returns the previous value for the name, or null if the name was absent.
        return extendedAttributes.put(name, value);
    }

    @Override
    public String getXml() {
        return xml;
    }

    @Override
    public void setXml(final String xml) {
        this.xml = xml;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // A date outside the range from Utils.getMinDate to Utils.getMaxDate is logged as fatal, but
    // it is still stored and nothing is thrown.
    public void setLastModifiedDate(final Date lastModifiedDate) {
        // check max date
        final Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        // check min date
        final Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(final String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    // Uses the same range check as setLastModifiedDate: out-of-range values are logged and still
    // stored.
    public void setCreatedDate(final Date createdDate) {
        // check max date
        final Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        // check min date
        final Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(final String createdUser) {
        this.createdUser = createdUser;
    }

    @Override
    public ServiceConfigurationVersion getConfiguration() {
        return configuration;
    }

    @Override
    public void setConfiguration(final ServiceConfigurationVersion configurationx) {
        setConfiguration(configurationx, true);
    }

    // Moving an input from parent A to parent B removes it from A's inputs, unless A is deleted,
    // and adds it to B's; passing null only removes it. With updateCollection false, only the
    // field changes, for callers that manage the collection themselves. A non-DAO argument causes
    // a ClassCastException.
    public void setConfiguration(final ServiceConfigurationVersion configurationx, final boolean updateCollection) {
        final ServiceConfigurationVersionDAO configuration = (ServiceConfigurationVersionDAO) configurationx;
        if (configuration != this.configuration) {
            if (updateCollection && this.configuration != null && !this.configuration.isDeleted()) {
                if (this.configuration.getConfigurationInputs() != null) {
                    this.configuration.getConfigurationInputs().remove(this);
                }
            }
            this.configuration = configuration;
            if (updateCollection && configuration != null && !configuration.isDeleted() && configuration.getConfigurationInputs() != null) {
                configuration.getConfigurationInputs().add(this);
            }
        } else if (configuration != null && updateCollection && this.configuration.getConfigurationInputs() != null && !this.configuration.getConfigurationInputs().contains(this)) {
            this.configuration.getConfigurationInputs().add(this);
        }
    }

    @Override
    public String getOid() {
        // For example, entityId 42 gives the runtime class name followed by "-42", so a subclass
        // yields its own name.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        } else {
            oid = this.getClass().getName() + "-" + entityId;
            return oid;
        }
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(final long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    // A null key or a key that is not a Long, such as an Integer, is ignored and leaves entityId
    // unchanged.
    public void setPrimaryKey(final Object pk) {
        if (pk != null) {
            if (pk instanceof Long) {
                this.entityId = (Long) pk;
            }
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(final String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Gives rows whose discriminator came back null the default class value.
        if (getEntityClass() == null) {
            setEntityClass("ConfigurationInputDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Unlinks the input from its parent's collection before removal, through the
        // collection-updating setter.
        isTransient = false;
        setConfiguration(null);
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Stamps createdDate if it is missing and refreshes lastModifiedDate under the rule in
        // populateTrackable.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        // isDetached returns false while the flag is set, so this second test only matters once a
        // callback has cleared the flag.
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        // The entity manager is consulted only for instances that have passed through a lifecycle
        // callback.
        final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // DescriptorEventListener
    public void prePersist(DescriptorEvent event) {
        // This is an overload of the no-argument JPA prePersist that takes a DescriptorEvent; it
        // only marks that a write is in progress.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("ConfigurationInputDAO");
        }
        // Always ends up with the @DiscriminatorValue string, whatever the field held before.
        entityClass = "ConfigurationInputDAO";
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            // The creator and creation date are set only once; the last-modified user is set on
            // every insert that has a user environment.
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }
        // An existing date is kept on a new entity, or on a stored entity with no dirty fields; in
        // every other case it becomes the current time.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) { // keep the date already set on a new entity
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // keep the existing date when there are no dirty changes
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // Pushes the values set here into the event, so that the row being inserted carries them.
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
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same user and date stamping as aboutToInsert, but it neither touches entityClass
    // nor writes to the event.
    public void preUpdate(DescriptorEvent event) {
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) { // keep the date already set on a new entity
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // keep the existing date when there are no dirty changes
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // With the flag set again, isTransient reports true and isDetached no longer asks the entity
    // manager.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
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
    // Guards against re-entry: a nested toString call returns the short form and resets the flag.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five letters after "!PTDND!=" stand for persistent, transactional, detached, new
            // and deleted, in that order, with T or F for each.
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
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted entity's text stops after the flags, without version or field values.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends xml, createdDate and createdUser, and returns the whole builder content so far.
    protected String getToString(final StringBuilder builder) {
        builder.append(" xml=");
        builder.append(getXml());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        return builder.toString();
    }

    // Assigns the fields directly and so skips the date range checks; the dates are refilled by
    // the next populateTrackable, and the users by the next event stamping that has a user
    // environment.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // createdDate is set only when it is missing, while lastModifiedDate follows the same
    // keep-or-refresh rule as the event methods.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) { // keep the date already set on a new entity
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // keep the existing date when there are no dirty changes
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
