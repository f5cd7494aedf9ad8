/*
 * Base persistent entity for a flow identifier assignment whose consumer is a flow interface. It
 * is stored in the shared FlowIdentifierAssignment table, and its rows are told apart by a
 * discriminator value. It keeps a lazy link to one consumer FlowInterfaceDAO, and the generic
 * consumer accessors delegate to that link. Most lifecycle callbacks pass straight to the
 * superclass, but load and insert first make sure the entityClass field holds the discriminator
 * string. Version history lives in an owned one-to-many set exposed through a PomsHashSet, and
 * static history and visibility settings are shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterfaceVersion;
import oracle.communications.inventory.api.entity.FlowInterface;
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
@Entity(name = "FlowIdentifierAssignmentToFlowInterfaceBase")
@Table(name = "FlowIdentifierAssignment")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "FlowIdentifierAssignmentToFlowInterfaceDAO")
public abstract class FlowIdentifierAssignmentToFlowInterfaceBaseDAO extends FlowIdentifierAssignmentDAO implements FlowIdentifierAssignmentToFlowInterface {

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias: it answers whether the field has changed, using the dirty tracking
        // below.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached object reports no dirty fields, whatever was changed on it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Intentionally a no-op, so callers of this deprecated method see no effect.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        // Identity is built from this object, with the second argument passed as null.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(FlowIdentifierAssignmentToFlowInterfaceBaseDAO obj) {
        // Copies every field, not just the changed ones.
        copyTo(obj, false);
    }

    public void copyTo(FlowIdentifierAssignmentToFlowInterfaceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode with nothing dirty, the target is left untouched, extended attributes
        // included.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly == true) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The superclass copies the mapped fields first. The extended attributes are then replaced
        // wholesale, so entries that exist only on the target are dropped, even in dirty-only
        // mode.
        super.copyTo(obj, dirtyFieldOnly);
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(FlowIdentifierAssignmentToFlowInterface target) {
        if (target == null) {
            return;
        }
        // The target must be this DAO type; any other implementation of the interface fails here
        // with a ClassCastException.
        FlowIdentifierAssignmentToFlowInterfaceBaseDAO obj =
            (FlowIdentifierAssignmentToFlowInterfaceBaseDAO)target;
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Copies nothing, so the consumer link is not carried over by the copy methods.
     */
    public void copyFKRelationsTo(FlowIdentifierAssignmentToFlowInterface target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than the concrete DAO class.
        return FlowIdentifierAssignmentToFlowInterface.class;
    }

    /**
     * No-op: nothing extra is cleared when this object becomes transient.
     */
    @Override
    public void makeTransient() {
    }

    /**
     * Merge and persist cascade to the consumer, but remove does not, so deleting the assignment
     * leaves the flow interface in place.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "FLOWINTERFACECONSUMER")
    private FlowInterfaceDAO flowInterfaceConsumer;

    public FlowInterface getFlowInterfaceConsumer() {
        return flowInterfaceConsumer;
    }

    public void setFlowInterfaceConsumer(FlowInterface flowInterfaceConsumerx) {
        // A null argument passes the cast; any non-null value that is not a FlowInterfaceDAO
        // throws.
        FlowInterfaceDAO flowInterfaceConsumer = (FlowInterfaceDAO)flowInterfaceConsumerx;
        // Persist a new consumer when attaching it to an already persistent assignment
        if (isTransactionActive() && flowInterfaceConsumer != null && !flowInterfaceConsumer.isDeleted() && isPersistent() && flowInterfaceConsumer.isTransient()) {
            // Example: a persistent assignment in an active transaction given a new, non-deleted
            // interface persists it here. A transient assignment skips this step, and the
            // interface is persisted later through the PERSIST cascade.
            getPersistenceManager().persist(flowInterfaceConsumer);
        }
        this.flowInterfaceConsumer = flowInterfaceConsumer;
    }

    @Override
    public void postLoad() {
        // Rows loaded without an entity class get the discriminator string before the superclass
        // post-load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierAssignmentToFlowInterfaceDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Runs after the superclass hook. Null skips the persist branch of the setter and only
        // drops the reference.
        setFlowInterfaceConsumer(null);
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
        // Filled in before the superclass sees the object, so its insert logic has a value to work
        // with.
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierAssignmentToFlowInterfaceDAO");
        }
        super.aboutToInsert(event);
        // Reassigned after the superclass call, so the inserted row carries this value whatever
        // the superclass set.
        entityClass = "FlowIdentifierAssignmentToFlowInterfaceDAO";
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

    @Transient
    private boolean inToString = false;

    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five flags are, in order, persistent, transactional, detached, new and deleted.
            // A saved object in a transaction that is neither detached, new nor deleted prints
            // !PTDND!=TTFFF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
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
            builder.append(dd);
            // A deleted object stops after the flags and skips the version and field values.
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
        }
        else {
            // The nested call clears the flag and returns only the class name and oid.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /*
     * return the string representation of an object.
     */
    protected String getToString(StringBuilder builder) {
        // The superclass appends its fields into the shared builder, and the whole accumulated
        // text is returned.
        super.getToString(builder);

        return builder.toString();
    }

    public void setConsumer(Persistent obj) {
        // The argument must be a FlowInterface, and in the end a FlowInterfaceDAO, or the casts in
        // the setter chain throw.
        setFlowInterfaceConsumer((FlowInterface)obj);
    }

    public FlowInterface getConsumer() {
        return getFlowInterfaceConsumer();
    }

    /**
     * Static, so one setting applies to every instance in the JVM; it defaults to true.
     */
    private static boolean keepHistory = true;

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    /**
     * Class-wide default of HIDE. It is protected, so subclasses can assign it directly as well as
     * through the setter.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    /**
     * Each version row points back through its masterVersion field. Private ownership means a
     * version removed from this set is deleted too.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY,
targetEntity = FlowIdentifierAssignmentToFlowInterfaceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<FlowIdentifierAssignmentToFlowInterfaceVersion> versions;
    /**
     * Not persisted; kept so repeated calls reuse one wrapper around the mapped set.
     */
    @Transient
    private PomsHashSet<FlowIdentifierAssignmentToFlowInterfaceVersion> versionsWrapper = null;

    public Set<FlowIdentifierAssignmentToFlowInterfaceVersion> getVersions() {
        // The first access creates an empty PomsHashSet with no backing set.
        if (versions == null) {
            versions =
                    new PomsHashSet<FlowIdentifierAssignmentToFlowInterfaceVersion>(null, this, "versions",
                                                                                    FlowIdentifierAssignmentToFlowInterface.class,
                                                                                    FlowIdentifierAssignmentToFlowInterfaceVersionDAO.class,
                                                                                    "masterVersion", false, true);
        }
        // Wrap a set that is not a PomsHashSet (e.g. one supplied by the persistence layer)
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            // The wrapper is built once. If the mapped set is later replaced, the existing wrapper
            // is pointed at the new one instead of being rebuilt.
            if (versionsWrapper == null) {
                versionsWrapper =
                        new PomsHashSet<FlowIdentifierAssignmentToFlowInterfaceVersion>(versions, this, "versions",
                                                                                        FlowIdentifierAssignmentToFlowInterface.class,
                                                                                        FlowIdentifierAssignmentToFlowInterfaceVersionDAO.class,
                                                                                        "masterVersion", false,
                                                                                        true);
            }
            else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        else {
            return versions;
        }
    }

    public void setVersions(HashSet<FlowIdentifierAssignmentToFlowInterfaceVersion> versions) {
        // Comparing against the returned set means passing that same set changes nothing.
        Set<FlowIdentifierAssignmentToFlowInterfaceVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                // The current contents are cleared before the new elements are linked, so versions
                // missing from the argument end up removed.
                current.clear();
            }
            if (versions != null) {
                // The argument itself is never stored; each element is attached by calling
                // setMasterVersion(this). The loop runs over a copy, so changes made to the passed
                // set during those calls cannot disturb it.
                for (FlowIdentifierAssignmentToFlowInterfaceVersion element : new ArrayList<FlowIdentifierAssignmentToFlowInterfaceVersion>(versions)) {
                    ((FlowIdentifierAssignmentToFlowInterfaceVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * instantiate a version object.
     */
    public FlowIdentifierAssignmentToFlowInterfaceVersionDAO makeVersionObject() {
        // Returns a new, unlinked version; the caller must set its master and add it.
        FlowIdentifierAssignmentToFlowInterfaceVersionDAO obj =
            new FlowIdentifierAssignmentToFlowInterfaceVersionDAO();
        return obj;
    }

    /**
     * Clears the relationships held by this object.
     */
    public void clearRelationships() {
        // Defaults to also clearing the superclass relationships.
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The flag is not read; only the consumer link is cleared, through the setter.
        setFlowInterfaceConsumer(null);
    }
}
