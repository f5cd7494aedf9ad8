/*
 * Persists a condition placed on an IP subnet: a type, a reason and a description, on top of the
 * IP subnet consumer base. There are two copy paths. copyTo copies every field, or only the fields
 * the tracking reports as dirty, while copyPrimitiveTypesTo always copies the plain fields.
 * Lifecycle callbacks delegate to the base class, and postLoad and aboutToInsert make sure
 * entityClass carries this class name. toString builds a debug line of state flags and field
 * values, guarded against re-entry by the transient inToString flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.IPSubnetCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "IPSubnetCondition")
@Table(name = "IPSubnetCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "IPSubnetConditionDAO")
public class IPSubnetConditionDAO extends IPSubnetConsumerDAO implements
        IPSubnetCondition {
    private static final long serialVersionUID = 1L;
    /**
     * Stored by constant name rather than ordinal, so reordering ConditionType constants does not
     * change stored rows. The column holds at most 50 characters.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;
    private String reason;
    private String description;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers; it now answers with the dirty check.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached object always reports clean, whatever was changed on it.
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

    public void copyTo(IPSubnetConditionDAO obj) {
        // Full copy: every field, dirty or not.
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, a clean source copies nothing at all. Otherwise the base fields follow
     * the same flag, and type, reason and description are copied only when dirty. For example, if
     * only "reason" is dirty, type and description on the target keep their values.
     */
    public void copyTo(IPSubnetConditionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Used only as a name lookup for the dirty set. On a full copy it stays empty, and the
        // checks below never read it.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The base copy gets dirtyFieldOnly too, so it is filtered the same way.
        super.copyTo(obj, dirtyFieldOnly);
        if (!dirtyFieldOnly
                || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType(this.getType());
        }
        if (!dirtyFieldOnly
                || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {

            // Copies the reason as it is, null included.
            obj.setReason((this.getReason() != null) ? this.getReason() : null);
        }
        if (!dirtyFieldOnly
                || (dirtyFieldOnly && dirtyMap.get("description") != null)) {

            // Copies the description as it is, null included.
            obj.setDescription((this.getDescription() != null) ? this
                    .getDescription() : null);
        }
        // Copy extended attributes
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copy non-relations
    public void copyPrimitiveTypesTo(IPSubnetCondition target) {
        if (target == null) {
            return;
        }
        // A null target was already turned away. The cast throws ClassCastException for an
        // IPSubnetCondition that is not this DAO.
        IPSubnetConditionDAO obj = (IPSubnetConditionDAO) target;
        super.copyPrimitiveTypesTo(obj);
        // Unlike copyTo, all three fields are written with no dirty check, after the base plain
        // fields.
        obj.setType(this.getType());
        obj.setReason((this.getReason() != null) ? this.getReason() : null);
        obj.setDescription((this.getDescription() != null) ? this
                .getDescription() : null);
    }

	// Copy relations
	public void copyFKRelationsTo(IPSubnetCondition target) {
	}

    @Override
    public Class getEntityType() {
        // Reports the interface, not this DAO class.
        return IPSubnetCondition.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public ConditionType getType() {
        return type;
    }

    @Override
    public void setType(ConditionType type) {
        this.type = type;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void postLoad() {
        // A stored class name is kept; only a missing one is filled in.
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPSubnetConditionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();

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
        // Set before the base callback, so that callback runs with a class name present. It is set
        // again after, so this name is the one inserted.
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPSubnetConditionDAO");
        }
        super.aboutToInsert(event);
        this.entityClass = "IPSubnetConditionDAO";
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

    @Override
    public String toString() {
        // The first entry builds the full line. A nested call made while that line is being built
        // gets only the short form with class name and oid.
        if (!inToString) {
            inToString = true;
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
            // Five flags follow, in the order persistent, transactional, detached, new, deleted.
            // For example, true, false, false, false, false prints !PTDND!=TFFFF.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted object stops after the flags, with no entity version or field values, and
            // resets the guard before returning.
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
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
                    + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        // Base fields come first, then type, reason and description. The return value is the
        // builder's whole content, not just what this method added.
        super.getToString(builder);
        builder.append(" type=");
        builder.append(getType());
        builder.append(" reason=");
        builder.append(getReason());
        builder.append(" description=");
        builder.append(getDescription());
        return builder.toString();
    }
}
