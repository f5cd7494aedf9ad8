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
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSiteVersion;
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
 * The persistable base of the GeographicSiteAssignmentToGeographicSite entity.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicSiteAssignmentToGeographicSiteBase")
@Table(name = "GeographicSiteAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("GeographicSiteAssignmentToGeographicSiteDAO")
public abstract class GeographicSiteAssignmentToGeographicSiteBaseDAO extends
        GeographicSiteAssignmentDAO implements GeographicSiteAssignmentToGeographicSite {

    /**
     * Static, so this and visibility are shared by every instance in the class loader. The
     * defaults are history kept and visibility HIDE.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Used to lazy load the Versions
     */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=GeographicSiteAssignmentToGeographicSiteVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<GeographicSiteAssignmentToGeographicSiteVersion> versions;

    /**
     * The wrapper is built on demand in getVersions and is never stored.
     */
    @Transient
    private PomsHashSet<GeographicSiteAssignmentToGeographicSiteVersion> versionsWrapper = null;

    /**
     * Cascades merge and persist but not remove, so deleting the assignment leaves the site in
     * place.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="GEOGRAPHICSITECONSUMER")
    private GeographicSiteDAO geographicSiteConsumer;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept as an alias of isDirty.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // Detached instances always report clean.
        if (isDetached())
            return false;

        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        // No implementation necessary
    }

    /**
     * Creates an Identifier for use with this object.
     *
     * @return An Identifier for the newly created object.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // ==================================== Public Concrete Methods
    // =========================================
    /**
     * This method attempts to make the fields the same for two identical instances of a
     * GeographicSiteAssignmentToGeographicSiteBase entity. This does not take into account normal assignment
     * restrictions and should only be used in cases where a full copy is needed.
     *
     * @param obj
     *            the target entity. Nothing is copied if it is null.
     */
    public void copyTo(GeographicSiteAssignmentToGeographicSiteBaseDAO obj) {
        // Copies everything regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * This method attempts to make the fields the same for two identical instances of a
     * GeographicSiteAssignmentToGeographicSiteBase entity. This does not take into account normal assignment
     * restrictions and should only be used in cases where a full copy is needed.
     *
     * @param obj
     *            the target entity. Nothing is copied if it is null.
     * @param dirtyFieldOnly
     *            if true then nothing is copied unless this entity is dirty
     */
    @SuppressWarnings("hiding")
    public void copyTo(GeographicSiteAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // With dirtyFieldOnly set, a clean entity copies nothing, not even the superclass fields
        // or extended attributes.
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

        // Copy the superclass fields
        super.copyTo(obj, dirtyFieldOnly);

        // Handle the attributes
        obj.getExtendedAttributes().clear();
        // Clearing first makes the target's extended attributes an exact replacement of this
        // entity's, with no leftover keys.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * This copies all the primitive types such as String, char, Long etc. This does not copy collections or foreign
     * relations.
     *
     * @param target
     *            the target entity. Nothing is copied if it is null.
     */
    public void copyPrimitiveTypesTo(GeographicSiteAssignmentToGeographicSite target) {
        if (target == null) {
            return;
        }

        // A target that is not this DAO type throws ClassCastException.
        GeographicSiteAssignmentToGeographicSiteBaseDAO obj = (GeographicSiteAssignmentToGeographicSiteBaseDAO) target;
        super.copyPrimitiveTypesTo(obj);

    }

    /**
     * Copies the foreign key relations. This entity has none of its own to copy.
     *
     * @param target
     *            the target entity.
     */
    public void copyFKRelationsTo(GeographicSiteAssignmentToGeographicSite target) {
    }

    /**
     * Specifies the type of Object this returns. Subclasses may need to override this in all levels.
     *
     * @return GeographicSiteAssignmentToGeographicSite.class
     */
    @Override
    public java.lang.Class getEntityType() {
        // Reports the interface type, not the DAO class.
        return GeographicSiteAssignmentToGeographicSite.class;
    }

    // ================================= Public Instance Methods
    // ==========================================

    @Override
    public void makeTransient() {
    }

    // =============================== Business Methods for Relationships
    // =========================================

    @Override
    public GeographicSite getGeographicSiteConsumer() {
        return geographicSiteConsumer;
    }

    @Override
    public void setGeographicSiteConsumer(GeographicSite geographicSite) {
        // Any GeographicSite that is not a GeographicSiteDAO throws ClassCastException here.
        GeographicSiteDAO _geographicSiteConsumer = (GeographicSiteDAO) geographicSite;
        // The consumer is persisted only when this assignment is already persistent inside an
        // active transaction and the site is transient and not deleted. That keeps a stored
        // assignment from pointing at an unmanaged site. Passing null skips this and just clears
        // the reference.
        if (isTransactionActive() && _geographicSiteConsumer != null && !_geographicSiteConsumer.isDeleted() && isPersistent() && _geographicSiteConsumer.isTransient()) {
            getPersistenceManager().persist(_geographicSiteConsumer);
        }

        this.geographicSiteConsumer = _geographicSiteConsumer;
    }

    /**
     * The following methods are DAO defined methods available to the secondary DAO's to define and implement event
     * specific functionality.
     */
    @Override
    public void postLoad() {
        // Rows loaded without an entity class get this class's name before the superclass
        // post-load work runs.
        if (getEntityClass() == null) {
            setEntityClass("GeographicSiteAssignmentToGeographicSiteDAO");
        }

        super.postLoad();

    }
    // ---------------------------- Pre-CRUD Methods

    /**
     * Clean up outside object references and perform any last actions on this object prior to being removed.
     */
    @Override
    public void preRemove() {
        super.preRemove();

        // The superclass cleanup runs first. Then the consumer link is dropped, which never
        // cascades a persist because the argument is null.
        setGeographicSiteConsumer(null);
    }

    /**
     * Called at the beginning of the insert or update process.
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }

    /**
     * Prior to update event.
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    /**
     * Populates the attributes of this entity.
     */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    // ============================= EclipseLink's Entity Lifecycle Methods
    // ===================================
    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("GeographicSiteAssignmentToGeographicSiteDAO");
        }

        super.aboutToInsert(event);
        // Reassigned after the superclass insert hook, so whatever that hook did, the stored value
        // is always this class's name.
        entityClass = "GeographicSiteAssignmentToGeographicSiteDAO";
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Called automatically by the persistence layer. Used for doing work. Never call these methods.
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    @Transient
    private boolean inToString = false;

    /**
     * Returns a String version of the object.
     *
     * @return A String representation of this object.
     */
    @SuppressWarnings("hiding")
    @Override
    public String toString() {
        // An inToString flag is used here to prevent infinite recursion loops.
        if (!inToString) {
            // Guards against re-entry. A nested call, such as one from getToString, gets the short
            // form instead of recursing.
            inToString = true;

            // Note that we cannot access any of the in memory object refs as
            // they do not yet exist
            // nor may they be completely valid. So be careful of how you access
            // methods on
            // those refs.
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[").append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());

            // Flags in order persistent, transactional, detached, new, deleted. For example, a
            // stored, transactional, attached row prints "!PTDND!=TTFFF".
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);

            // A deleted entity prints only its header. The guard is reset before this early return
            // so later calls print fully again.
            if (this.isDeleted()) {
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

        // Reached only on a re-entrant call. This also resets the flag, so the outer call finishes
        // with the guard already cleared.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    /**
     * This method allows subclasses to enhance particular portions of the toString method.
     *
     * @param builder
     *            StringBuilder being used to build the toString. Do not close builder with a "]", that will be done
     *            automatically
     *
     * @return the builder being used
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);

        // Returns the builder's contents so far. toString ignores this value and uses the builder
        // directly.
        return builder.toString();
    }

    @Override
    public void setConsumer(Persistent obj) {
        // A Persistent that is not a GeographicSite throws ClassCastException.
        this.setGeographicSiteConsumer((GeographicSite)obj);
    }

    @Override
    public GeographicSite getConsumer() {
        return getGeographicSiteConsumer();
    }

    // ============================== Static Methods =================================
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        // Changes history keeping for all instances at once.
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Changes visibility for all instances at once.
        visibility = displayLevel;
    }

    // ============================= Accessor and Mutator Methods
    // =========================================
    /**
     * returns the version of this entity on the encapsulated entity.
     */
    @Override
    public Set<GeographicSiteAssignmentToGeographicSiteVersion> getVersions() {
        // A null field gets a fresh PomsHashSet with no backing set. This getter therefore never
        // returns null, and the null check in setVersions never fires.
        if (this.versions == null) {
            this.versions = new PomsHashSet<>(null, this, "versions", GeographicSiteAssignmentToGeographicSite.class, GeographicSiteAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
        }

        // To manage the PomsHashSet add/removes
        if (useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<>(this.versions, this, "versions", GeographicSiteAssignmentToGeographicSite.class, GeographicSiteAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
            } else {
                // One wrapper is reused and repointed whenever the underlying collection has been
                // swapped, so callers never keep a wrapper over a stale set.
                if (this.versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(this.versions);
                }
            }

            return versionsWrapper;
        }

        return this.versions;
    }

    /**
     * Sets the version on the encapsulated entity.
     */
    public void setVersions(HashSet<GeographicSiteAssignmentToGeographicSiteVersion> versions) {
        Set<GeographicSiteAssignmentToGeographicSiteVersion> currentValue = this.getVersions();

        // Passing the current set itself changes nothing. Otherwise the current children are
        // cleared before the new ones are pointed at this master.
        if (currentValue != versions) {
            if (currentValue != null) {
                // Remove current children
                currentValue.clear();
            }

            // Point the new children at this master
            if (versions != null) {
                // Each element must be a GeographicSiteAssignmentToGeographicSiteVersionDAO, or
                // the cast throws.
                for (GeographicSiteAssignmentToGeographicSiteVersion element : new ArrayList<GeographicSiteAssignmentToGeographicSiteVersion>(versions)) {
                    ((GeographicSiteAssignmentToGeographicSiteVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Creates an Object of the type set on the encapsulated entity.
     */
    @Override
    public GeographicSiteAssignmentToGeographicSiteVersionDAO makeVersionObject() {
        // The new version is not linked to this master here.
        return new GeographicSiteAssignmentToGeographicSiteVersionDAO();
    }

    /**
     * This clears out the relationships between this object and others.
     */
    public void clearRelationships() {
        this.clearRelationships(true);
    }

    /**
     * This method clears out the relationships between this object and others.
     *
     * @param clearRelsForSuperClass
     *            not used at this level.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The flag is ignored. Only the consumer link is cleared.
        this.setGeographicSiteConsumer(null);
    }
}
