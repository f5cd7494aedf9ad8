/*
 * Abstract base entity for custom object assignments whose consumer is a logical device account,
 * sharing the CustomObjectAssignment table through single-table inheritance. It holds the
 * one-to-one consumer link and the set of version rows that point back at it through
 * masterVersion. It also adds dirty checks, copying, a recursion-guarded toString and class-wide
 * history and visibility settings. Setting the consumer may first persist a transient consumer so
 * the link refers to a managed object. The versions set is created lazily and may be wrapped in a
 * PomsHashSet before it is handed out.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToLogicalDeviceAccountBase")
@Table(name = "CustomObjectAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "CustomObjectAssignmentToLogicalDeviceAccountDAO")
public abstract class CustomObjectAssignmentToLogicalDeviceAccountBaseDAO extends CustomObjectAssignmentDAO implements CustomObjectAssignmentToLogicalDeviceAccount {

    /**
     * Static, so one value applies to every instance of this class and its subclasses, and it is
     * changed through the static setter.
     */
    private static boolean keepHistory = true;
    /**
     * Class-wide visibility setting that starts at HIDE; being protected, it can also be changed
     * directly by subclasses and classes in this package.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Removing the master cascades to its versions, and because the mapping is private-owned,
     * EclipseLink also deletes a version that is taken out of this set.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomObjectAssignmentToLogicalDeviceAccountVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<CustomObjectAssignmentToLogicalDeviceAccountVersion> versions;

    /**
     * Not mapped; holds the wrapper that getVersions hands out when versions is some other Set
     * type, and it is reused across calls.
     */
    @javax.persistence.Transient
    private PomsHashSet<CustomObjectAssignmentToLogicalDeviceAccountVersion> versionsWrapper =
        null;

    /**
     * Merge and persist cascade to the consumer but removal does not; preRemove clears the link
     * instead.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICEACCOUNTCONSUMER")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer;

    @Deprecated
    public boolean isPopulated(String attributeName) {
        return isDirty(attributeName);
    }

    /**
     * Returns false for a detached object whatever has changed; otherwise it asks the inherited
     * check about this instance.
     */
    public boolean isDirty(String attributeName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, attributeName);
    }

    @Deprecated
    public void unpopulate(String attributeName) {

    }

    public Identifier makeIdentifier() {
        // The identifier is built from this object, with null as its second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(CustomObjectAssignmentToLogicalDeviceAccountBaseDAO obj) {
        copyTo(obj, false);
    }


    public void copyTo(CustomObjectAssignmentToLogicalDeviceAccountBaseDAO obj, boolean isPartial) {
        if (obj == null) {
            return;
        }
        // a partial copy is skipped when nothing is dirty
        if (isPartial && !isDirty()) {
            return;
        }
        // collect the dirty attribute names for a partial copy
        Set<String> dirtyAttributesSet = null;
        HashMap<String, String> dirtyAttributesMap = new HashMap<String, String>();
        if (isPartial) {
            dirtyAttributesSet = getDirtyAttributeNames(this);
            for (String key : dirtyAttributesSet) {
                dirtyAttributesMap.put(key, key);
            }
        }
       // The isPartial flag is passed on, so the base class decides which inherited fields a
       // partial copy writes.
       super.copyTo(obj, isPartial);

        // extended attributes are always copied in full, partial or not.
        obj.getExtendedAttributes().clear();
        // The target map is cleared first, so keys found only on the target are dropped: a target
        // holding {a, b} copied from a source holding {a} ends up with {a}.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(CustomObjectAssignmentToLogicalDeviceAccount target) {
        if (target == null) {
            return;
        }
        // A target outside this DAO hierarchy fails the cast before anything is copied, while a
        // null target returns early.
        CustomObjectAssignmentToLogicalDeviceAccountBaseDAO obj = (CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(CustomObjectAssignmentToLogicalDeviceAccount target) {

    }

    public Class getEntityType() {
        // Reports the public interface, not the concrete DAO class, as the entity type.
        return CustomObjectAssignmentToLogicalDeviceAccount.class;
    }

    public void makeTransient() {
        // do nothing
    }


    public LogicalDeviceAccount getLogicalDeviceAccountConsumer() {
        return logicalDeviceAccountConsumer;
    }

    public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount consumer) {
        // A consumer that is not a LogicalDeviceAccountBaseDAO fails this cast; a null passes and
        // clears the link.
        LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer = (LogicalDeviceAccountBaseDAO) consumer;
        // The consumer is persisted first only when a transaction is active, this object is
        // persistent, and the consumer is non-null, not deleted and still transient; in every
        // other case the reference is simply assigned.
        if ((isTransactionActive() && logicalDeviceAccountConsumer != null) && 
            (!logicalDeviceAccountConsumer.isDeleted()) && isPersistent() && logicalDeviceAccountConsumer.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccountConsumer);
        }
        this.logicalDeviceAccountConsumer = logicalDeviceAccountConsumer;
    }

    public void postLoad() {
        // Rows read without an entity class value get this class's discriminator name before the
        // base load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectAssignmentToLogicalDeviceAccountDAO");
        }
        super.postLoad();
    }

    public void preRemove() {
        // The base removal logic runs first; the consumer is then cleared through the setter,
        // which never persists anything when given null.
        super.preRemove();
        setLogicalDeviceAccountConsumer(null);
    }


    public void prePersist() {
        super.prePersist();
    }

    public void preUpdate() {
        super.preUpdate();
    }

    protected void populateAttributes() {
        super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Filled in before the base call so the base insert logic sees a value, then assigned
        // again afterwards so the stored name is always this discriminator.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectAssignmentToLogicalDeviceAccountDAO");
        }
        super.aboutToInsert(event);
        entityClass = "CustomObjectAssignmentToLogicalDeviceAccountDAO";

    }

    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    /**
     * Guards toString against endless recursion when printing related objects leads back to this
     * one.
     */
    @javax.persistence.Transient
    private boolean inToString = false;

    public String toString() {

        // Re-entered while the full text is being built: return the short form and clear the flag.
        if (inToString) {
            inToString = false;
            return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
        }
        inToString = true;
        // Five flags in order persistent, transactional, detached, new, deleted; a persistent
        // object that is none of the others prints TFFFF.
        char p = (isPersistent() ? 'T' : 'F');
        char t = (isTransactional() ? 'T' : 'F');
        char d = (isDetached() ? 'T' : 'F');
        char n = (isNew() ? 'T' : 'F');
        char x = (isDeleted() ? 'T' : 'F');

        StringBuilder sb = new StringBuilder();

        sb.append("[");
        sb.append(" ");
        sb.append(getClass().getSimpleName());
        sb.append(" oid=");
        sb.append(getOid());
        sb.append(" !PTDND!=");
        sb.append(p);
        sb.append(t);
        sb.append(d);
        sb.append(n);
        sb.append(x);

        // Deleted objects stop after the flags, with no entity version or field details.
        if (isDeleted()) {
            sb.append(" DELETED ]");
            inToString = false;
            return sb.toString();
        } else {

            sb.append(" entityVersion=");
            sb.append(getEntityVersion());

            getToString(sb);

            sb.append(" ]");
            inToString = false;
            return sb.toString();
        }
    }

    /**
     * Returns the whole buffer, including anything the caller appended before this call.
     */
    protected String getToString(StringBuilder buf) {

        super.getToString(buf);
      

        return buf.toString();

    }

    /**
     * Sets the object associated with the consumer.
     * @param object the consumer assigned to the custom object
     */
    public void setConsumer(Persistent object) {
        // A value that is not a LogicalDeviceAccount fails the cast; otherwise the consumer goes
        // through the same persist-before-link logic as the direct setter.
        setLogicalDeviceAccountConsumer((LogicalDeviceAccount)object);
    }

    /**
     * Gets the object associated with the consumer.
     * @return the consumer assigned to the custom object
     */
    public LogicalDeviceAccount getConsumer() {
        return getLogicalDeviceAccountConsumer();
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * Changes the setting for every instance at once, not just one object.
     */
    public static void setKeepHistory(boolean keepHistory) {
        CustomObjectAssignmentToLogicalDeviceAccountBaseDAO.keepHistory = keepHistory;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Changes the visibility shared by every instance at once.
     */
    public static void setVisibility(BusinessInteractionItemVisibility visibility) {
        CustomObjectAssignmentToLogicalDeviceAccountBaseDAO.visibility = visibility;
    }


    public Set<CustomObjectAssignmentToLogicalDeviceAccountVersion> getVersions() {
        // Created on first access, so callers never receive null from this getter.
        if (versions == null) {
            versions =
                    new PomsHashSet<CustomObjectAssignmentToLogicalDeviceAccountVersion>(null, this, "versions",
                                                                    CustomObjectAssignmentToLogicalDeviceAccount.class, 
                                                                    CustomObjectAssignmentToLogicalDeviceAccountVersionDAO.class, 
                                                                    "masterVersion", false, true);
        }
        // When wrapping is on and the set is not already a PomsHashSet, the same wrapper is
        // returned each time, and if versions has since been replaced by another set, the wrapper
        // is pointed at the new set instead of being rebuilt.
        if (this.useWrapper &&
            !(versions instanceof PomsHashSet<?>)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<CustomObjectAssignmentToLogicalDeviceAccountVersion>(versions, this, 
                                                                    "versions",
                                                                    CustomObjectAssignmentToLogicalDeviceAccount.class, 
                                                                    CustomObjectAssignmentToLogicalDeviceAccountVersionDAO.class, 
                                                                    "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    /**
     * Passing the set already held does nothing; otherwise the old set is cleared and each new
     * element is linked by setting its master to this object, rather than storing value itself.
     */
    public void setVersions(HashSet<CustomObjectAssignmentToLogicalDeviceAccountVersion> value) {

        Set<CustomObjectAssignmentToLogicalDeviceAccountVersion> oldValue = getVersions();
        if (oldValue != value) {
            if (oldValue != null) {
                oldValue.clear();
            }
            if (value != null) {
                // Loops over a copy of value, so collection changes made while linking cannot
                // break the iteration.
                for (CustomObjectAssignmentToLogicalDeviceAccountVersion rel : new ArrayList<CustomObjectAssignmentToLogicalDeviceAccountVersion>(value)) {
                    ((CustomObjectAssignmentToLogicalDeviceAccountVersionDAO)rel).setMasterVersion(this);
                }
            }
        }
    }


    /**
     * Returns a new version object with no master set; it is not yet tied to this object.
     */
    public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO makeVersionObject() {
        return new CustomObjectAssignmentToLogicalDeviceAccountVersionDAO();
    }


    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Only the one-to-one consumer link is cleared; the versions set is left as it is.
     */
    public void clearRelationships(boolean superCall) {

        //ONE_TO_ONE
        setLogicalDeviceAccountConsumer(null);
    }

}
