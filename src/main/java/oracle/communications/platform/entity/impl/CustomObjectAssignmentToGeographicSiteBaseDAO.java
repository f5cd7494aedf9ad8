/*
 * Abstract JPA entity base for a custom object assignment whose consumer is a geographic site,
 * stored in the shared CustomObjectAssignment table under its own discriminator value. It holds a
 * lazy, privately owned set of version rows, which point back through masterVersion, and a lazy
 * one-to-one link to the consuming GeographicSiteDAO. Most persistence callbacks just delegate to
 * the superclass; load and insert fill in the entity class name when it is missing, and removal
 * clears the consumer link. The history and visibility settings are static, so every instance
 * shares them.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

@InstantiationCopyPolicy
@javax.persistence.Entity(name = "CustomObjectAssignmentToGeographicSiteBase")
@javax.persistence.Table(name = "CustomObjectAssignment")
@Customizer(PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorValue("CustomObjectAssignmentToGeographicSiteDAO")
public abstract class CustomObjectAssignmentToGeographicSiteBaseDAO 
    extends CustomObjectAssignmentDAO
    implements CustomObjectAssignmentToGeographicSite {

    /**
     * Static, so setKeepHistory changes the setting for every instance of this type at once.
     */
    private static boolean keepHistory = true;

    /**
     * Static default visibility of HIDE, shared by every instance until setVisibility replaces it.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The version rows hold the foreign key through masterVersion, so this side only mirrors them;
     * with PrivateOwned, a version dropped from this set or left when the owner is removed is
     * deleted rather than kept as an orphan.
     */
    @javax.persistence.OneToMany(cascade = { javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE
        }
    , 
    fetch = javax.persistence.FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteVersionDAO.class, mappedBy = "masterVersion") 
    @PrivateOwned
    protected java.util.Set<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion> versions;

    /**
     * Transient wrapper that getVersions reuses when the loaded set is not already a PomsHashSet;
     * it is never persisted.
     */
    @javax.persistence.Transient
    private oracle.communications.platform.persistence.impl.PomsHashSet<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion> versionsWrapper = null;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers and now answers with dirty tracking instead of a separate
        // populated state.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached object reports no dirty fields, even if it was changed after detaching.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) { }


    // oracle.communications.platform.persistence.Persistent implementations
    public oracle.communications.platform.persistence.Identifier makeIdentifier() {
        return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);
    }

    public void copyTo(CustomObjectAssignmentToGeographicSiteBaseDAO obj) {
        copyTo(obj,false);
    }

    public void copyTo(CustomObjectAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if (obj == null) {
            return;
        }
        // In dirty-only mode, an object with no changes copies nothing at all, not even its
        // extended attributes.
        if(dirtyFieldOnly && !isDirty()) {
            return;
        }
        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The superclass copies the inherited fields and applies the same dirty-only flag to them.
        super.copyTo(obj, dirtyFieldOnly);

        // Extended attributes are replaced wholesale whatever the flag is, so the target ends up
        // with exactly this object's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // inventory classes implementations
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite target) {
        if (target == null) {
            return;
        }
        // The target must be a CustomObjectAssignmentToGeographicSiteBaseDAO, otherwise the cast
        // throws ClassCastException; only fields inherited from the superclass are copied.
        CustomObjectAssignmentToGeographicSiteBaseDAO obj = (CustomObjectAssignmentToGeographicSiteBaseDAO)target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite target) {
    }

    public Class getEntityType() {
        // Reports the API interface rather than the DAO class, so callers work with the entity
        // type and not the implementation.
        return oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite.class;
    }

    public void makeTransient() {
    }

    // oracle.communications.inventory.api.entity.GeographicSite
    // Relational methods

    // getGeographicSiteConsumer implementation
    // setGeographicSiteConsumer implementation
    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST }
    , 
    fetch = javax.persistence.FetchType.LAZY )
    @javax.persistence.JoinColumn(name = "GEOGRAPHICSITECONSUMER")
    private oracle.communications.platform.entity.impl.GeographicSiteDAO geographicSiteConsumer;
    public oracle.communications.inventory.api.entity.GeographicSite getGeographicSiteConsumer() {
        return geographicSiteConsumer;
    }

    public void setGeographicSiteConsumer(oracle.communications.inventory.api.entity.GeographicSite geographicSite) {

        // A null site passes the cast, but a GeographicSite that is not a GeographicSiteDAO throws
        // ClassCastException. A new, not yet deleted site is persisted first only when a
        // transaction is active and this object is already persistent, so the stored reference
        // points at a managed row.
        GeographicSiteDAO geographicSiteConsumer = (GeographicSiteDAO)geographicSite;
        // if this is attached and we're trying to persist a newly created object then attach it if not already done so
        if (isTransactionActive() && geographicSiteConsumer != null && !geographicSiteConsumer.isDeleted() && isPersistent()
                && geographicSiteConsumer.isTransient()) {
            // persist the child
            getPersistenceManager().persist(geographicSiteConsumer);
        }
        // The field is assigned in every case, including null, whether or not the site was
        // persisted.
        this.geographicSiteConsumer = geographicSiteConsumer;
    }

    // EclipseLink Callbacks

    @Override
    public void postLoad()  {
        // Rows loaded without an entity class name get this type's name before the superclass
        // finishes loading.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectAssignmentToGeographicSiteDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Runs after the superclass hook. Because the consumer mapping cascades only merge and
        // persist, clearing the link leaves the site itself in place.
        setGeographicSiteConsumer(null);
    }

    public void prePersist()  {
        super.prePersist();
    }

    public void preUpdate()  {
        super.preUpdate();
    }

    protected void populateAttributes() {
        super.populateAttributes();
    }

    @Override
    public void prePersist(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // The name is filled in before the superclass runs and forced again afterwards, so the
        // object keeps this name even if the superclass changed it.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectAssignmentToGeographicSiteDAO");
        }
        super.aboutToInsert(event);
        entityClass = "CustomObjectAssignmentToGeographicSiteDAO";
    }

    @Override
    public void postInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preUpdate(event);

    }

    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preDelete(event);

    }

    @Override
    public void postDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postDelete(event);
    }

    public void postMerge(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postRefresh(event);
    }

    // Persistent Object Manager Methods and Fields

    @javax.persistence.Transient
    private boolean inToString = false;

    /**
     * Recursion guard: the first call sets the flag, and a nested call made while the full text is
     * being built clears it and returns only the class name and oid.
     */
    public String toString() {
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        // Each flag becomes T or F in the order of the PTDND label: persistent, transactional,
        // detached, new and deleted. For example, a persistent, transactional, attached, existing
        // and live object prints !PTDND!=TTFFF.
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
        // Deleted objects stop here, leaving out entityVersion and the field details, and reset
        // the guard before returning.
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        // Clearing the guard lets the next top-level call print the full form again.
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        // Only the superclass appends fields; this type adds none of its own and returns the
        // builder's text so far.
        super.getToString(builder);
        return builder.toString();
    }
    
    // oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite implementation

    /**
     * Sets the consumer for the CustomObjectAssignmentToGeographicSite instance.
     */
    
    public void setConsumer(oracle.communications.platform.persistence.Persistent obj) {
	    // The argument must be a GeographicSite, and in practice a GeographicSiteDAO, or a cast
	    // throws ClassCastException; null clears the consumer.
	    setGeographicSiteConsumer((GeographicSite) obj);
    }
    
    /**
     * Returns consumer for the CustomObjectAssignmentToGeographicSite instance.
     */
    
    public oracle.communications.inventory.api.entity.GeographicSite getConsumer() {
        return getGeographicSiteConsumer();
    }
    
    public static boolean isKeepHistory() {
        return keepHistory;
    }
    
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }
    
    public static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }
    
    public static void setVisibility(oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    // getVersions implementation
    public java.util.Set<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion> getVersions() {
        // Created on first access as an empty PomsHashSet with no backing set, bound to this
        // owner, the versions field and the masterVersion back-reference.
        if (versions == null) {
            versions = new oracle.communications.platform.persistence.impl.PomsHashSet<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion>(null, this, "versions", oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
        }
        // When wrapping is on and the set came from elsewhere, for example from the persistence
        // layer, the cached wrapper is returned over it; if versions was replaced, the wrapper is
        // pointed at the new set.
        if (useWrapper && !(versions instanceof oracle.communications.platform.persistence.impl.PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion>(versions, this, "versions", oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    // setVersions implementation
    
    public void setVersions(java.util.HashSet<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion> versions) {

        // Compared by identity with what getVersions returns, which may be the wrapper, so passing
        // the same set object does nothing.
        java.util.Set<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                // The current versions are cleared before the new elements are linked.
                current.clear();
            }
            if (versions != null) {
                // Iterates over a copy so that changes to the passed set during linking cannot
                // break the loop. Each element must be a
                // CustomObjectAssignmentToGeographicSiteVersionDAO, and it is attached by setting
                // its master rather than by adding it here.
                for (final oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion element : new ArrayList<oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion>(versions)) {
                    ((CustomObjectAssignmentToGeographicSiteVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    // makeVersionObject implementation
    public CustomObjectAssignmentToGeographicSiteVersionDAO makeVersionObject() {
        // Returns a fresh version object that is not linked to this master; the caller must attach
        // it.
        return new CustomObjectAssignmentToGeographicSiteVersionDAO();
    }

    public void clearRelationships() {
        // Clears relationships with the superclass flag set to true.
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The flag is ignored here; only the consumer link is cleared, and the version set is left
        // as it is.
        setGeographicSiteConsumer(null);
    }


}
