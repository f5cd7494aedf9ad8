/*
 * Maps one named extension point, with its description, signature and audit fields, to a JPA
 * entity stored in its own table under joined inheritance, and exposes it through the
 * ExtensionPoint interface. Two lazily loaded, privately owned child collections, enabled
 * extension points and rule sets, are read through getters that may wrap the loaded set in an
 * InvHashSet, and are replaced through setters that relink each child. JPA callbacks and
 * EclipseLink descriptor events keep shared state in step: isTransient follows load, persist,
 * delete, merge and refresh, and useWrapper is switched off from before each insert, update or
 * delete until it completes. Created and modified users and dates are filled at construction,
 * before persist or update, and pushed into the insert row.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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

import oracle.communications.inventory.api.entity.EnabledExtensionPoint;
import oracle.communications.inventory.api.entity.ExtensionPoint;
import oracle.communications.inventory.api.entity.ExtensionPointRuleSet;
import oracle.communications.inventory.api.entity.common.InvHashSet;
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
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *Data Access Object of the ExtensionPoint entity.
 */

@InstantiationCopyPolicy
@Entity(name = "ExtensionPoint")
@Table(name = "ExtensionPoint")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "ExtensionPointDAO")
public class ExtensionPointDAO extends PersistentImpl implements ExtensionPoint {

    /** Version. */
    private static final long serialVersionUID = 1L;

    /** Object Id. */
    @Transient
    protected String oid = null;

    /** Extended attributes. */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /** The generated unique key. */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;

    /** The entity class to support Entity inheritance. */
    protected String entityClass;

    /** The optimistic locking version counter. */
    @Version
    protected int entityVersion;

    /** name (unique). */
    private String name;

    /** Extension point description. */
    private String description;

    /** Extension point signature. */
    @Column(length = 2000)
    private String signature;

    /** The date this entity was last modified. */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /** The user who last modified this entity. */
    private String lastModifiedUser;

    /** The date this entity was created. */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /** The user who originally entered this entity into the database. */
    private String createdUser;

    /** collection of EnabledExtensionPoint. */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = EnabledExtensionPointDAO.class, mappedBy = "extensionPoint")
    @PrivateOwned
    private Set<EnabledExtensionPoint> enabledExtensionPoints;
    /**
     * Created on demand over the raw enabledExtensionPoints set when that set is not already an
     * InvHashSet, and reused on later calls.
     */
    @Transient
    private InvHashSet<EnabledExtensionPoint> enabledExtensionPointsWrapper = null;

    /** collection of ExtensionPointRuleSet. */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = ExtensionPointRuleSetDAO.class, mappedBy = "extensionPoint")
    @PrivateOwned
    private Set<ExtensionPointRuleSet> extensionPointRuleSets;
    /**
     * Created on demand over the raw extensionPointRuleSets set in the same way as the enabled
     * extension points wrapper.
     */
    @Transient
    private InvHashSet<ExtensionPointRuleSet> extensionPointRuleSetsWrapper = null;

    /** Transient. */
    @Transient
    protected boolean isTransient = true;

    /** Use InvHashSet wrapper.*/
    @Transient
    protected boolean useWrapper = true;

/**
 * @deprecated use isDirty.
 * @param fieldName the field name
 * @return field state
 */
@Deprecated
public boolean isPopulated(final String fieldName) {
    // Keeps the old name working by giving the same answer as isDirty.
    return isDirty(fieldName);
}

/**
 * A detached instance always reports its fields as clean; otherwise the answer comes from the
 * two-argument dirty check applied to this entity.
 */
public boolean isDirty(final String fieldName) {
    if (isDetached()) {
        return false;
    }
    return isDirty(this, fieldName);
}

/**
 * @deprecated method is no longer implemented
 * use isDirty.
 * @param fieldName ignored
 */
@Deprecated
public void unpopulate(final String fieldName) {
}

/**
 * Constructor
 */
public ExtensionPointDAO() {
    // Fills the audit dates at construction: createdDate and lastModifiedDate are both null here,
    // so each is set to the current time.
    populateAttributes();
}

@Override
public boolean equals(final Object obj) {
    // Instances of any other type, and null, are never equal; two ExtensionPointDAO objects
    // compare by oid text when both have one, and by the superclass rule otherwise.
    if (obj instanceof ExtensionPointDAO) {
        final Persistent persistent = (Persistent) obj;
        if (getOid() != null && persistent.getOid() != null) {
            return getOid().toString().equals(persistent.getOid().toString());
        } else {
            return super.equals(obj);
        }
    } else {
        return false;
    }
}

@Override
public int hashCode() {
    // An instance without an entityId has no oid and hashes to 0; the value becomes the oid's hash
    // once an entityId is assigned.
    if (getOid() == null) {
        return 0;
    }
    return getOid().hashCode();
}

/** The key fields. */
private static final String[] keyFieldNames = {"name",};

@Override
public Identifier makeIdentifier() {
    // The business identifier is built from the name field alone, so name serves as the key for
    // identifiers made here.
    return new BusinessIdentifierImpl(this, keyFieldNames);
}

public void copyTo(final ExtensionPointDAO obj) {
    // Copies every simple field without checking dirtiness.
    copyTo(obj, false);
}

/**
 * Copies simple fields onto obj, either all of them or only those this instance reports as dirty;
 * child collections and entityId are not copied. A null obj, or a request for dirty fields on a
 * clean instance, returns before anything changes.
 */
public void copyTo(final ExtensionPointDAO obj, final boolean dirtyFieldOnly) {
    if (obj == null) {
        return;
    }
    if (dirtyFieldOnly && !isDirty()) {
        return;
    }
    // The dirty names are placed into a map so each field's check below becomes a single lookup;
    // when all fields are copied the map stays empty and is not consulted.
    Set<String> dirtySet = null;
    final HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        for (final String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    }
    // With dirtyFieldOnly set and only "name" reported dirty, this branch copies name and each
    // following branch is skipped.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
        obj.setName(getName() != null ? getName() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
        obj.setDescription(getDescription() != null ? getDescription() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("signature") != null)) {
        obj.setSignature(getSignature() != null ? getSignature() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        // Dates are cloned so the target never shares a mutable Date with this instance; strings
        // are immutable and are passed as is.
        obj.setLastModifiedDate(getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()) : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate(getCreatedDate() != null ? ((Date) getCreatedDate().clone()) : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    // Runs even in dirty-only mode: the target's extended attributes are always replaced with this
    // instance's entries.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
}

/**
 * Copies all seven simple fields with no dirty filtering, cloning the two dates.
 */
public void copyPrimitiveTypesTo(final ExtensionPoint target) {
    if (target == null) {
        return;
    }
    // The cast throws ClassCastException when target is an ExtensionPoint that is not an
    // ExtensionPointDAO.
    final ExtensionPointDAO obj = (ExtensionPointDAO) target;
    obj.setName(getName() != null ? getName() : null);
    obj.setDescription(getDescription() != null ? getDescription() : null);
    obj.setSignature(getSignature() != null ? getSignature() : null);
    obj.setLastModifiedDate(getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()) : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? ((Date) getCreatedDate().clone()) : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
}

/**
 * The body is empty, so calling this copies nothing to target.
 */
public void copyFKRelationsTo(final ExtensionPoint target) {
}

/**
 * Returns the object type this object is mapped to.
 * @return the ExtensionPoint interface.
 */
@Override
public Class getEntityType() {
    // Reports the public interface rather than this class, so callers see ExtensionPoint even for
    // subclasses.
    return ExtensionPoint.class;
}

/**
 * Get a static field name reference.  For Self field references.
 * @param fieldName
 *            The field name.
 * @return The full field name.
 */
protected String getFieldName(final String fieldName) {
    // For example, "name" yields "FIELD_NAME_name".
    final StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
}

/**
 * @return entityVersion
 */
public int getEntityVersion() {
    return entityVersion;
}

/**
 * @param ver
 *            entityVersion
 */
public void setEntityVersion(final int ver) {
    // Holds the optimistic locking counter; isTransient treats a detached instance whose counter
    // is still 0 as never saved.
    entityVersion = ver;
}

/**
 * The body is empty; the isTransient flag is changed only by the lifecycle callbacks.
 */
public void makeTransient() {
}

/**
 * Creates the map on first use, so callers always receive a live, modifiable map rather than null.
 */
public Map getExtendedAttributes() {
    if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes;
}

@Override
@SuppressWarnings("unchecked")
public <T> T getExtendedAttribute(final String name) {
    // The map is created even on a read, so a lookup on a fresh instance returns null instead of
    // throwing.
    if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String, Object>();
    }
    return (T) extendedAttributes.get(name);
}

@Override
public Object setExtendedAttribute(final String name, final Object value) {
    if (extendedAttributes == null) {
        extendedAttributes = new HashMap<String, Object>();
    }
    // Returns the value previously stored under name, or null if there was none.
    return extendedAttributes.put(name, value);
}

/**
 * Extension point name (unique).
 * @return name
 */
@Override
public String getName() {
    return name;
}

/**
 * Extension point name (unique).
 * @param name
 *            a name.
 */
@Override
public void setName(final String name) {
    this.name = name;
}

/**
 * Extension point description.
 * @return description
 */
@Override
public String getDescription() {
    return description;
}

/**
 * Extension point description.
 * @param description
 *            a description.
 */
@Override
public void setDescription(final String description) {
    this.description = description;
}

/**
 * Extension point signature.
 * @return signature
 */
@Override
public String getSignature() {
    return signature;
}

/**
 * Extension point signature.
 * @param signature
 *            a signature.
 */
@Override
public void setSignature(final String signature) {
    this.signature = signature;
}

public Date getLastModifiedDate() {
    return lastModifiedDate;
}

public void setLastModifiedDate(final Date lastModifiedDate) {
    // A date outside the range given by Utils is logged as fatal but is still stored; the same
    // check runs on createdDate.
    final Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && (lastModifiedDate.after(maxDate))) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    final Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && (lastModifiedDate.before(minDate))) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

public void setCreatedDate(final Date createdDate) {
    final Date maxDate = Utils.getMaxDate();
    if (createdDate != null && (createdDate.after(maxDate))) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    final Date minDate = Utils.getMinDate();
    if (createdDate != null && (createdDate.before(minDate))) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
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
public Set<EnabledExtensionPoint> getEnabledExtensionPoints() {
    // When nothing has been loaded or set, an empty InvHashSet over no backing set is created and
    // becomes the field itself.
    if (enabledExtensionPoints == null) {
        enabledExtensionPoints = new InvHashSet<EnabledExtensionPoint>(null, this,
          "enabledExtensionPoints", ExtensionPoint.class, EnabledExtensionPointDAO.class,
          "extensionPoint", false, true);
    }
    // The wrapper is used only while useWrapper is on and the field holds some other Set; while a
    // descriptor event has turned useWrapper off, the raw set is returned.
    if (useWrapper && !(enabledExtensionPoints instanceof InvHashSet)) {
        if (enabledExtensionPointsWrapper == null) {
            enabledExtensionPointsWrapper = new InvHashSet<EnabledExtensionPoint>(
              enabledExtensionPoints, this, "enabledExtensionPoints",
              ExtensionPoint.class, EnabledExtensionPointDAO.class, "extensionPoint",
              false, true);
        } else if (enabledExtensionPoints != enabledExtensionPointsWrapper.getProxy()) {
            enabledExtensionPointsWrapper.setProxy(enabledExtensionPoints);
        }
        // Callers get the wrapper, so changes made through it reach the raw set it was built over.
        return enabledExtensionPointsWrapper;
    }
    // Reached when the field is itself an InvHashSet or wrapping is off.
    return enabledExtensionPoints;
}

@Override
public void setEnabledExtensionPoints(final Set<EnabledExtensionPoint> enabledExtensionPoints) {
    // The field is never reassigned here. The current contents are cleared through the getter, and
    // the new elements are linked only through their own setExtensionPoint. Passing the set
    // already returned by the getter does nothing.
    // Deal with reverse relationships
    final Set<EnabledExtensionPoint> current = getEnabledExtensionPoints();
    if (current != enabledExtensionPoints) {
        if (current != null) {
            current.clear();
        }
        if (enabledExtensionPoints != null) {
            // Iterates a snapshot, so changes to the argument set made while each element is
            // relinked do not disturb the loop.
            for (final EnabledExtensionPoint element : new ArrayList<EnabledExtensionPoint>(enabledExtensionPoints)) {
                ((EnabledExtensionPointDAO) element).setExtensionPoint(this);
            }
        }
    }
}

@Override
public Set<ExtensionPointRuleSet> getExtensionPointRuleSets() {
    if (extensionPointRuleSets == null) {
        extensionPointRuleSets = new InvHashSet<ExtensionPointRuleSet>(null, this,
          "extensionPointRuleSets", ExtensionPoint.class, ExtensionPointRuleSetDAO.class,
          "extensionPoint", false, true);
    }
    if (useWrapper && !(extensionPointRuleSets instanceof InvHashSet)) {
        if (extensionPointRuleSetsWrapper == null) {
            extensionPointRuleSetsWrapper = new InvHashSet<ExtensionPointRuleSet>(
              extensionPointRuleSets, this, "extensionPointRuleSets",
              ExtensionPoint.class, ExtensionPointRuleSetDAO.class, "extensionPoint",
              false, true);
        } else if (extensionPointRuleSets != extensionPointRuleSetsWrapper.getProxy()) {
            extensionPointRuleSetsWrapper.setProxy(extensionPointRuleSets);
        }
        return extensionPointRuleSetsWrapper;
    }
    return extensionPointRuleSets;
}

/**
 * Follows the same steps as setEnabledExtensionPoints: the current contents are cleared through
 * the getter, each new rule set is linked through setExtensionPoint, and passing the set already
 * returned does nothing.
 */
@Override
public void setExtensionPointRuleSets(final Set<ExtensionPointRuleSet> extensionPointRuleSets) {
    // Deal with reverse relationships
    final Set<ExtensionPointRuleSet> current = getExtensionPointRuleSets();
    if (current != extensionPointRuleSets) {
        if (current != null) {
            current.clear();
        }
        if (extensionPointRuleSets != null) {
            // Each element must be an ExtensionPointRuleSetDAO, or the cast throws
            // ClassCastException.
            for (final ExtensionPointRuleSet element : new ArrayList<ExtensionPointRuleSet>(extensionPointRuleSets)) {
                ((ExtensionPointRuleSetDAO) element).setExtensionPoint(this);
            }
        }
    }
}

@Override
public String getOid() {
    // The computed oid is cached, so it keeps its first value even if entityId changes later.
    if (oid != null) {
        return oid;
    }
    // Returns null while entityId is 0, meaning no key has been assigned.
    if (entityId == 0) {
        return null;
    }
    // Uses the runtime class name, so with entityId 42 the oid is that class name followed by
    // "-42".
    oid = getClass().getName() + "-" + entityId;
    return oid;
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

public void setPrimaryKey(final Object pk) {
    // Any key that is not a Long, including null, is ignored and entityId keeps its value.
    if (pk != null && pk instanceof Long) {
        this.entityId = (Long) pk;
    }
}

public String getEntityClass() {
    return entityClass;
}

public void setEntityClass(final String entityClass) {
    this.entityClass = entityClass;
}

/**
 * Generated keys are positive, so both 0 and negative values count as not assigned.
 */
public boolean isEntityIdValid() {
    return entityId > 0;
}

/**
 * Call back for an entity instance on a load operation.
 */
@PostLoad
public void postLoad() {
    // Rows loaded with no discriminator value get this class's name, and the instance is marked as
    // loaded and wrapped.
    if (getEntityClass() == null) {
        setEntityClass("ExtensionPointDAO");
    }
    useWrapper = true;
    isTransient = false;
}

/**
 * Call back for an entity instance on an delete operation start.
 */
@PreRemove
public void preRemove() {
    // An entity being removed is treated as one that has been stored.
    isTransient = false;
}

@PrePersist
public void prePersist() {
    // Clears the transient flag before filling the audit fields, so isDetached inside isNew or
    // isDirty consults the persistence manager.
    isTransient = false;
    populateAttributes();
}

@PreUpdate
public void preUpdate() {
    // Refreshes the audit dates before each update through populateAttributes.
    isTransient = false;
    populateAttributes();
}

protected void populateAttributes() {
    populateTrackable();
}

/**
 * Transient when flagged, or when detached and never versioned.
 * @return the transient state
 */
@Override
public boolean isTransient() {
    // The flag wins first; otherwise an instance that is detached and has never been versioned is
    // still counted as transient.
    if (isTransient) {
        return true;
    }
    if (isDetached() && entityVersion == 0) {
        return true;
    }
    return false;
}

@Override
public boolean isPersistent() {
    // Persistent means neither transient nor detached.
    if (!isTransient() && !isDetached()) {
        return true;
    }
    return false;
}

public boolean isDetached() {
    // A transient instance is never reported as detached and does not consult the persistence
    // manager.
    if (isTransient) {
        return false;
    }
    // The check is made against this entity's own EntityManager through JpaEntityHelper.
    final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
}

/**
 * Sets whether the InvHashSet wrapper is used.
 * @param use
 *            set this to use or disable the use of InvHashSet.
 */
public void setUseWrapper(final boolean use) {
    // Turning this off makes both collection getters return their raw sets.
    useWrapper = use;
}

public void prePersist(final DescriptorEvent event) {
    // Turns the wrapper off before an insert; postInsert turns it back on.
    useWrapper = false;
}

public void aboutToInsert(final DescriptorEvent event) {
    // Whatever the earlier value, entityClass ends up as this class name for the insert.
    if (getEntityClass() == null) {
        setEntityClass("ExtensionPointDAO");
    }

    entityClass = "ExtensionPointDAO";
    // Without a user environment neither user field is touched; with one, createdUser and
    // createdDate are filled only if createdUser is still empty, and lastModifiedUser is always
    // set.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
        if (createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
        }
        setLastModifiedUser(env.getUserName());
    }
    // A missing lastModifiedDate is always set to now; an existing one is set to now only when the
    // instance is neither new nor clean, for example a dirty loaded entity.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate = null;
        } else if (!isDirty()) {
            newLastModifiedDate = null;
        }
    }
    if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }

    // push the tracking values into the insert row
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

public void postInsert(final DescriptorEvent event) {
    useWrapper = true;
}

public void preUpdate(final DescriptorEvent event) {
    // Applies the same user and date rules as aboutToInsert but writes nothing into the event's
    // row.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
        if (createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
        }
        setLastModifiedUser(env.getUserName());
    }
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate = null;
        } else if (!isDirty()) {
            newLastModifiedDate = null;
        }
    }
    if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }
}

public void aboutToUpdate(final DescriptorEvent event) {
    // The wrapper stays off from here until postUpdate.
    useWrapper = false;
}

public void postUpdate(final DescriptorEvent event) {
    useWrapper = true;
}

public void preDelete(final DescriptorEvent event) {
    // The wrapper stays off from here until postDelete, which also marks the instance transient
    // again.
    useWrapper = false;
}

public void postDelete(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = true;
}

public void postMerge(final DescriptorEvent event) {
    // Merge, build and refresh all leave the instance wrapped and counted as stored.
    useWrapper = true;
    isTransient = false;
}

public void postBuild(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
}

public void postRefresh(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
}

/** 
 * Are we inside an toString context.
 * Guards toString() against endless recursion through circular
 * relationships by returning a short form on re-entry.
 */
@Transient
private boolean inToString = false;

@Override
public String toString() {
    // A nested call, for example from a related entity printing back to this one, gets a short
    // form with only the class and oid, and clears the flag on its way out.
    if (inToString) {
        inToString = false;
        return "[ "+ getClass().getSimpleName()+ " oid=" + getOid() + " ]";
    } else
        inToString = true;    

    // The five letters after "!PTDND!=" show, in order, persistent, transactional, detached, new
    // and deleted, each as T or F.
    final char p = isPersistent() ? 'T' : 'F';    
    final char t = isTransactional() ? 'T' : 'F';
    final char d = isDetached() ? 'T' : 'F';
    final char n = isNew() ? 'T' : 'F';
    final char _d = isDeleted() ? 'T' : 'F';
    final StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ");
    builder.append(getClass().getSimpleName());
    builder.append(" oid=");
    builder.append(getOid());
    builder.append(" !PTDND!=");
    builder.append(p);
    builder.append(t);
    builder.append(d);
    builder.append(n);
    builder.append(_d); 
    // Deleted instances stop here without version or field values, and the flag is cleared before
    // returning.
    if (isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
    }
    builder.append(" entityVersion=");
    builder.append(getEntityVersion());
    getToString(builder);
    builder.append(" ]");
    inToString = false;
    return builder.toString();
}

/**
 * Appends name, description, signature and the creation fields; last-modified values are not
 * included.
 */
protected String getToString(final StringBuilder builder) {
    builder.append(" name=");
    builder.append(getName());
    builder.append(" description=");
    builder.append(getDescription());
    builder.append(" signature=");
    builder.append(getSignature());
    builder.append(" createdDate=");
    builder.append(getCreatedDate());
    builder.append(" createdUser=");
    builder.append(getCreatedUser());
    return builder.toString();
}

public void resetTrackable() {
    // Clears all four audit fields; the next populateTrackable or event callback sets them again.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
}

protected void populateTrackable() {
    // createdDate is filled only when missing and is never overwritten here.
    if (getCreatedDate() == null) {
        setCreatedDate(new Date());
    }
    // Starts from now and drops that value only when a date exists and the instance is new or
    // clean; a fresh instance with no date therefore always gets one.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate = null;
        } else if (!isDirty()) {
            newLastModifiedDate = null;
        }
    }
    if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }
}

}
