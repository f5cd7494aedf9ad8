/*
 * An abstract JPA entity that EclipseLink maps onto the shared Pipe table; it is the version-side
 * counterpart of a packet connectivity entity. It adds a lazily created extended-attribute map and
 * lifecycle hooks that set lifeCycleStatus and stamp this class's name into entityClass. Its copy
 * methods run a fixed chain: the version-specific copyTo handles business interaction and master
 * version, then hands off to the PacketConnectivity overloads, which delegate to the superclass.
 * toString uses an instance flag to stop recursion when related objects print each other.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.PacketConnectivityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows of this type share the Pipe table with the other connectivity types and are told apart by
 * the discriminator value; the class is abstract, so only subclasses are instantiated.
 */
@InstantiationCopyPolicy
@Entity(name = "PacketConnectivityVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PacketConnectivityVersionDAO")
public abstract class PacketConnectivityVersionDAO extends NetworkConnectivityVersionDAO implements PacketConnectivityVersion, PacketConnectivity {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the API interface rather than the DAO class, so callers work with the public entity
     * type.
     */
    public Class getEntityType() {
        return PacketConnectivity.class;
    }

    // ==================== PUBLIC FIELD_NAME_ METHODS ===========================
    protected String getFieldName(String fieldName) {
        // Builds the constant-style key by prefixing, e.g. "status" becomes "FIELD_NAME_status".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    // ==================== LIFECYCLE METHODS ===========================
    public void makeTransient() {
    }

    /**
     * The inherited map is created on first access, so callers never get null; the live map is
     * returned, so changes made through it change this entity.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes;
    }

    /**
     * The cast is unchecked: T is inferred at the call site, and a mismatch only shows up as a
     * ClassCastException where the caller assigns the result. An unknown name yields null.
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Returns the value previously stored under the name, or null if there was none, as
     * HashMap.put does.
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put(name, value);
    }

    // ==================== PRIVATE/PROTECTED HELPER METHODS ===========================
    protected void copyTo(PacketConnectivityVersionDAO obj) {
        // A null target makes the copy a no-op.
        if (obj == null) {
            return;
        }
        // Business interaction is only copied when this object holds one. Otherwise the target
        // keeps its own.
        if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        // Same rule for the master version: it is copied only if set on this object.
        if (this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }
        // The cast selects the PacketConnectivity overload, so a full, not dirty-only, copy runs
        // after the two version fields.
        copyTo((PacketConnectivity) obj);
    }

    // ==================== LIFECYCLE CALLBACKS =========================
    public void postLoad() {
        // The status is reset before delegating, so anything super.postLoad sets on
        // lifeCycleStatus takes precedence.
        lifeCycleStatus = 0;
        // Loaded rows with no stored entity class get this class's discriminator name as a
        // default.
        if (getEntityClass() == null) {
            setEntityClass("PacketConnectivityVersionDAO");
        }
        super.postLoad();
    }

    public void preRemove() {
        super.preRemove();
    }

    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass hook, so this name overrides whatever the superclass chain
        // wrote.
        entityClass = "PacketConnectivityVersionDAO";
    }

    public void postMerge(DescriptorEvent event) {
        // Set before delegating, so the superclass may still change the status.
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    // ==================== LIFECYCLE HOOK METHODS =========================
    public void copyToMasterObject(Versioned masterVersion) {
        // The master must be a PacketConnectivityDAO or a ClassCastException is thrown; only
        // primitive attributes are copied, not relationships.
        PacketConnectivityDAO versoned = (PacketConnectivityDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    public void copyTo(PacketConnectivity obj) {
        copyTo(obj, false);
    }

    public void copyTo(PacketConnectivity obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean object copies nothing.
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
        // The superclass does the actual field copy with the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);
    }

    public void copyPrimitiveTypesTo(PacketConnectivity target) {
        if (target == null) {
            return;
        }
        super.copyPrimitiveTypesTo(target);
    }

    public void copyFKRelationsTo(PacketConnectivity target) {
    }

    // ==================== toString ===========================
    @Transient
    private boolean inToString = false;

    /**
     * Output looks like "[ SubName oid=42 !PTDND!=TFFFF entityVersion=3 ... ]", where the five
     * letters are the persistent, transactional, detached, new and deleted flags in that order.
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
            // Deleted objects skip the version and field details, e.g. "[ SubName oid=42
            // !PTDND!=TFFFT DELETED ]"; the flag is cleared first so later calls print in full.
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
            // A nested call made while this object is already being printed gets only the class
            // name and oid, which ends cycles between related objects.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Appends the superclass fields into the caller's builder; the returned string is the
     * builder's contents up to that point.
     */
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }
}
