/*
 * A concrete JPA entity for packet network access connectivity, stored as a row in the single Pipe
 * table and marked by its discriminator value. Most lifecycle callbacks pass straight to the
 * superclass; postLoad and aboutToInsert also make sure entityClass holds this class's name. It
 * copies its state to a version object: a full copy when the version object is new, otherwise only
 * dirty fields. It also copies primitive attributes back to a versioned object, with version
 * handling switched off on both objects during the copy. makeVersionObject, clone and the
 * relationship-clearing methods support that versioning flow.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * SINGLE_TABLE inheritance keeps this type and its subtypes in the Pipe table, distinguished by
 * the discriminator column.
 */
@InstantiationCopyPolicy
@Entity(name = "PacketNetworkAccessConnectivity")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PacketNetworkAccessConnectivityDAO")
public class PacketNetworkAccessConnectivityDAO extends PacketConnectivityDAO implements PacketNetworkAccessConnectivity {
    private static final long serialVersionUID = 1L;

    /**
     * Reports the public interface as the entity type instead of the DAO class.
     */
    public Class getEntityType() {
        return PacketNetworkAccessConnectivity.class;
    }

    // ==================== LIFECYCLE METHODS ===========================
    public void makeTransient() {
    }

    // ==================== LIFECYCLE CALLBACKS =========================
    public void postLoad() {
        // Gives rows loaded without a class name this class's discriminator name before the
        // superclass load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("PacketNetworkAccessConnectivityDAO");
        }
        super.postLoad();
    }

    public void preRemove() {
        super.preRemove();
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
        // Filled in before the superclass hook so insert logic there sees a class name, then
        // overwritten after it so this class's name is what gets stored.
        if (getEntityClass() == null) {
            setEntityClass("PacketNetworkAccessConnectivityDAO");
        }
        super.aboutToInsert(event);
        entityClass = "PacketNetworkAccessConnectivityDAO";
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

    // ==================== LIFECYCLE HOOK METHODS =========================
    public PacketNetworkAccessConnectivityDAO() {
        UserEnvironment env = null;
        // Every new instance, including the ones built by clone, starts with SHOW visibility until
        // a copy overwrites it.
        visibility = BusinessInteractionItemVisibility.SHOW;
    }

    public Object clone() {
        // Builds a fresh instance and runs a full, not dirty-only, copy instead of using
        // Object.clone.
        PacketNetworkAccessConnectivityDAO obj = new PacketNetworkAccessConnectivityDAO();
        copyTo((PacketNetworkAccessConnectivity) obj);
        return obj;
    }

    public void copyToVersionObject(Version versionObject) {
        // Version handling is switched off on both objects for the whole copy, and every exit path
        // below switches it back on.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A version object that is still new receives every field; an existing one receives only
        // fields that changed on this object.
        if (isNew(versionObject)) {
            copyTo((PacketNetworkAccessConnectivity) versionObject);
        } else {
            copyTo((PacketNetworkAccessConnectivity) versionObject, true);
        }
        if (!isNew(versionObject)) {
            // A clean object has nothing further to do, so the flags are reset and the method
            // returns early.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    public void copyToVersionedObject(Versioned versioned) {
        ((PacketNetworkAccessConnectivityDAO) versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        // Only primitive attributes flow back to the versioned object; relationships are not
        // copied here.
        copyPrimitiveTypesTo((PacketNetworkAccessConnectivityDAO) versioned);
        ((PacketNetworkAccessConnectivityDAO) versioned).setUpdateDirtyFields(true);
        // Both ignore-version flags are cleared only after the copy has finished, in the reverse
        // of the order they were set.
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Defaults to a full copy of all fields.
     */
    public void copyTo(PacketNetworkAccessConnectivity obj) {
        copyTo(obj, false);
    }

    public void copyTo(PacketNetworkAccessConnectivity obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // A dirty-only copy from a clean object returns without touching the target.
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
        // The superclass performs the field transfer, honouring the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);
    }

    public void copyPrimitiveTypesTo(PacketNetworkAccessConnectivity target) {
        // A null target is ignored; otherwise the primitive copy is left entirely to the
        // superclass.
        if (target == null) {
            return;
        }
        super.copyPrimitiveTypesTo(target);
    }

    public void copyFKRelationsTo(PacketNetworkAccessConnectivity target) {
    }

    // ==================== toString ===========================
    @Transient
    private boolean inToString = false;

    /**
     * Produces "[ PacketNetworkAccessConnectivityDAO oid=7 !PTDND!=TFFFF entityVersion=2 ... ]",
     * with the letters standing for the persistent, transactional, detached, new and deleted
     * states.
     */
    public String toString() {
        if (!inToString) {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';  // persistent
            char t = isTransactional() ? 'T' : 'F'; // transactional
            char d = isDetached() ? 'T' : 'F'; // detached
            char n = isNew() ? 'T' : 'F'; // new
            char dd = isDeleted() ? 'T' : 'F'; // deleted
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // For a deleted object the version and attribute details are skipped and " DELETED ]"
            // ends the text.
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
            // Re-entry while printing returns only the class name and oid, which breaks cycles
            // between objects that print each other.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Superclass fields are appended to the shared builder, and the builder's current text is
     * returned.
     */
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }

    /**
     * Returns an empty version object; its state is filled in separately, for example by
     * copyToVersionObject.
     */
    public PacketNetworkAccessConnectivityVersionDAO makeVersionObject() {
        return new PacketNetworkAccessConnectivityVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * With false, this level clears nothing; with true, the request passes on to the superclass
     * chain.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        if (clearRelsForSuperClass) {
            super.clearRelationships(clearRelsForSuperClass);
        }
    }
}
