/*
 * Abstract single-table JPA base entity for IP subnet assignments to logical devices, stored in
 * the IPSubnetAssignment table. It holds the logical device consumer link and the privately owned
 * set of version rows, which point back through their masterVersion column. getVersions creates
 * that set lazily and can wrap a loaded set in a PomsHashSet. setVersions rebuilds membership by
 * setting each element's master. Inside an active transaction, setLogicalDeviceConsumer persists a
 * transient consumer at once. keepHistory and visibility are static, so every instance shares
 * them. Most lifecycle callbacks only delegate; postLoad and aboutToInsert fill in the entity
 * class name.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * DAO Class for IPSubnetAssignmentToLogicalDevice
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToLogicalDeviceBase")
@Table(name = "IPSubnetAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPSubnetAssignmentToLogicalDeviceDAO")
public abstract class IPSubnetAssignmentToLogicalDeviceBaseDAO extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToLogicalDevice {

    /**
     * Static, so one value is shared by every instance in the JVM; it defaults to true and is
     * changed only through setKeepHistory here.
     */
    private static boolean keepHistory = true;
    /**
     * Static shared default of HIDE, changed through setVisibility.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    /**
     * Inverse side of the versions' masterVersion column. Merge, persist and remove cascade to the
     * versions, and as an EclipseLink private-owned collection, a version dropped from the set is
     * deleted.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = IPSubnetAssignmentToLogicalDeviceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<IPSubnetAssignmentToLogicalDeviceVersion> versions;
    /**
     * Reused by getVersions to wrap a loaded set that is not a PomsHashSet; it is never persisted.
     */
    @Transient
    private PomsHashSet<IPSubnetAssignmentToLogicalDeviceVersion> versionsWrapper = null;
    /**
     * Merge and persist cascade to the consumer; it is normally set through
     * setLogicalDeviceConsumer so that a transient consumer is handled.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICECONSUMER")
    private LogicalDeviceBaseDAO logicalDeviceConsumer;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias that answers exactly as isDirty does.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached object always reports the field as not dirty.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(IPSubnetAssignmentToLogicalDeviceBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, an object with no dirty fields copies nothing. Otherwise the base copy
     * gets the same flag and copies only dirty fields.
     */
    public void copyTo(IPSubnetAssignmentToLogicalDeviceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode an unchanged object copies nothing at all, not even its extended
        // attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        super.copyTo(obj, dirtyFieldOnly);

        // Extended attributes are replaced wholesale, even in dirty-only mode: with {a, b} on the
        // target and {c} on this object, the target ends with only {c}.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(IPSubnetAssignmentToLogicalDevice target) {
        if (target == null) {
            return;
        }
        // The target must be an IPSubnetAssignmentToLogicalDeviceBaseDAO or the cast throws; only
        // the base-class primitive fields are copied.
        IPSubnetAssignmentToLogicalDeviceBaseDAO obj = (IPSubnetAssignmentToLogicalDeviceBaseDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Copies no relations, so the consumer link is not carried over by this method.
     */
    public void copyFKRelationsTo(IPSubnetAssignmentToLogicalDevice target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the interface, not the concrete DAO class, as the entity type.
        return IPSubnetAssignmentToLogicalDevice.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public LogicalDevice getLogicalDeviceConsumer() {
        return logicalDeviceConsumer;
    }

    @Override
    public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumerx) {
        LogicalDeviceBaseDAO logicalDeviceConsumer = (LogicalDeviceBaseDAO) logicalDeviceConsumerx;
        // The immediate persist happens only when a transaction is active, the consumer is
        // non-null and not deleted, this object is already persistent and the consumer is still
        // transient. In every other case the field is just assigned.
        if (isTransactionActive()) {
            // Inside a transaction, persist a transient logicalDeviceConsumer immediately
            if (logicalDeviceConsumer != null && !logicalDeviceConsumer.isDeleted() && isPersistent() && logicalDeviceConsumer.isTransient()) {
                getPersistenceManager().persist(logicalDeviceConsumer);
            }
        }
        this.logicalDeviceConsumer = logicalDeviceConsumer;
    }

    @Override
    public void postLoad() {
        // A loaded row without an entity class name gets this class's discriminator name.
        if (getEntityClass() == null) {
            this.setEntityClass("IPSubnetAssignmentToLogicalDeviceDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        // The base removal runs first, then the consumer is cleared; a null consumer never
        // triggers a persist.
        super.preRemove();
        setLogicalDeviceConsumer(null);
    }

    @Override
    public void prePersist() {
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The name is filled before the base call when it is missing, then forced again afterwards
        // so the inserted row carries this discriminator name.
        if (getEntityClass() == null) {
            this.setEntityClass("IPSubnetAssignmentToLogicalDeviceDAO");
        }
        super.aboutToInsert(event);

        entityClass = "IPSubnetAssignmentToLogicalDeviceDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }
    /**
     * Recursion guard so that a toString reached again while building the text does not loop.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The first entry builds the full text; a nested entry falls to the short oid-only form
        // below.
        if (!inToString) {
            inToString = true;

            // Flags print in the order persistent, transactional, detached, new, deleted, each as
            // T or F: for example, TTFFF means persistent and transactional only.
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';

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

            // A deleted object stops here with a DELETED marker and no entity version or field
            // text.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            this.getToString(builder);

            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            // The nested call also resets the guard before returning the short form.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        // Appends only the base-class fields; this class adds none of its own.
        super.getToString(builder);



        return builder.toString();
    }

    @Override
    public void setConsumer(Persistent obj) {
        // Routes through setLogicalDeviceConsumer, so the transient-persist rule applies; a
        // non-LogicalDevice argument throws ClassCastException.
        this.setLogicalDeviceConsumer((LogicalDevice) obj);
    }

    @Override
    public LogicalDevice getConsumer() {
        return getLogicalDeviceConsumer();
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    @Override
    public Set<IPSubnetAssignmentToLogicalDeviceVersion> getVersions() {
        // The first call creates an empty PomsHashSet owned by this object, with masterVersion
        // named as the back-reference attribute.
        if (versions == null) {
            versions = new PomsHashSet<IPSubnetAssignmentToLogicalDeviceVersion>(
                    null,
                    this,
                    "versions",
                    IPSubnetAssignmentToLogicalDevice.class,
                    IPSubnetAssignmentToLogicalDeviceVersionDAO.class,
                    "masterVersion",
                    false,
                    true);
        }

        // useWrapper is inherited. When the stored set is some other implementation, such as one
        // supplied on load, it is wrapped, and the single wrapper is re-pointed if the underlying
        // set has since been replaced.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<IPSubnetAssignmentToLogicalDeviceVersion>(
                        versions,
                        this,
                        "versions",
                        IPSubnetAssignmentToLogicalDevice.class,
                        IPSubnetAssignmentToLogicalDeviceVersionDAO.class,
                        "masterVersion",
                        false,
                        true);
            } else if (versions != versionsWrapper.getProxy()) {
                //keep the wrapper pointing at the current set
                versionsWrapper.setProxy(versions);
            }

            return versionsWrapper;
        }
        return versions;
    }

    public void setVersions(HashSet<IPSubnetAssignmentToLogicalDeviceVersion> versions) {

        // Calling getVersions may create the set, so current is normally non-null here.
        Set<IPSubnetAssignmentToLogicalDeviceVersion> current = getVersions();

        // Passing the set already in use changes nothing.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Walks a snapshot, so the loop is unaffected if setting an element's master
                // changes the sets involved.
                for (IPSubnetAssignmentToLogicalDeviceVersion element : new ArrayList<IPSubnetAssignmentToLogicalDeviceVersion>(versions)) {
                    ((IPSubnetAssignmentToLogicalDeviceVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public IPSubnetAssignmentToLogicalDeviceVersionDAO makeVersionObject() {
        // Returns a fresh, unsaved version object with no master set.
        return new IPSubnetAssignmentToLogicalDeviceVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Only the consumer link is cleared, whatever value the flag has.
        this.setLogicalDeviceConsumer(null);

    }
}
