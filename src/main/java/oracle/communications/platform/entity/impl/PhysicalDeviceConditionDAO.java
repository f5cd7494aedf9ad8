/*
 * Maps a physical device condition, made of an enum type, a reason and a description, to its own
 * table under a discriminator. copyTo copies either every field or only the dirty ones into
 * another instance, and it always replaces the target's extended attributes. copyPrimitiveTypesTo
 * copies just the scalar fields. Most lifecycle callbacks simply delegate, but postLoad and
 * aboutToInsert make sure entityClass is set. toString reports persistence-state flags and the
 * field values, with a flag that cuts off re-entrant calls.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceCondition")
@Table(name = "PhysicalDeviceCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalDeviceConditionDAO")
public class PhysicalDeviceConditionDAO extends PhysicalDeviceConsumerDAO implements PhysicalDeviceCondition {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the constant's name in a column of up to 50 characters, so reordering the enum
     * leaves stored rows valid but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;

    private String reason;

    private String description;

    /**
     * Delegates to isDirty, so it answers whether the field changed, not whether it holds a value.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }

    /**
     * A detached instance always reports clean; otherwise the superclass check for this object and
     * field name decides.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
           return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing; dirty state is not cleared by this call.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * The identifier wraps this object with a null second argument.
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Full copy, equivalent to dirtyFieldOnly false.
     */
    public void copyTo(PhysicalDeviceConditionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, this returns early when nothing is dirty, and otherwise copies type,
     * reason and description only if each is among the dirty attribute names. The superclass copy
     * gets the same flag, and the extended-attribute copy runs in full either way.
     */
    public void copyTo(PhysicalDeviceConditionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // For example, if only "reason" is dirty, obj gets the new reason but keeps its own type
        // and description.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited fields are copied before this class's own fields.
        super.copyTo(obj, dirtyFieldOnly);

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null))
        obj.setType(getType());

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason(getReason() != null ? getReason() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }
        // Clearing first makes the target's extended attributes an exact copy, dropping keys that
        // only the target had. This also happens in dirty-only mode.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * The target must be a PhysicalDeviceConditionDAO or the cast throws. Inherited scalars come
     * first, then type, reason and description unconditionally. Extended attributes are not
     * copied.
     */
    public void copyPrimitiveTypesTo(PhysicalDeviceCondition target) {
        if (target == null) {
            return;
        }

        PhysicalDeviceConditionDAO obj = (PhysicalDeviceConditionDAO) target;

        super.copyPrimitiveTypesTo(obj);
        obj.setType(getType());

        obj.setReason(getReason() != null ? getReason() : null);
        obj.setDescription(getDescription() != null ? getDescription() : null);
    }

    /**
     * Does nothing, and makeTransient below is also empty.
     */
    public void copyFKRelationsTo(PhysicalDeviceCondition target) {
    }

    /**
     * Reports the interface type, not the DAO class.
     */
    public Class getEntityType() {
        return PhysicalDeviceCondition.class;
    }

    public void makeTransient() {
    }

    /******************** Getters and Setters *************************/

    public ConditionType getType() {
        return type;
    }

    public void setType(ConditionType type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void postLoad() {

        // Rows loaded with no entityClass get this class's name before the superclass load logic
        // runs.
        if (getEntityClass() == null) {
            setEntityClass("PhysicalDeviceConditionDAO");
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
        // Set before the superclass call so that code sees a value, and reassigned afterwards so
        // the inserted row always has this name.
        if (getEntityClass() == null) {
            setEntityClass("PhysicalDeviceConditionDAO");
        }
        super.aboutToInsert(event);
        entityClass = "PhysicalDeviceConditionDAO";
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
     * Transient, so not persisted; it marks a toString call in progress.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {

        // A nested call made while a description is being built gets only the class name and oid,
        // and resets the flag.
        if (!inToString) {
            inToString = true;
            // The five letters follow the order persistent, transactional, detached, new, deleted.
            // For example, an object that is only persistent and new prints TFFTF.
            char p = isPersistent() ? 'T'
                    : 'F';
            char t = isTransactional() ? 'T'
                    : 'F';
            char d = isDetached() ? 'T'
                    : 'F';
            char n = isNew() ? 'T'
                    : 'F';
            char dd = isDeleted() ? 'T'
                    : 'F';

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

            // Deleted objects stop after the flags, with no entity version or fields. The flag is
            // reset before each return so later calls build a full description.
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            } else {
                builder.append(" entityVersion=");
                builder.append(this.getEntityVersion());
            }

            getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            inToString = false;

            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    /**
     * Appends the inherited fields, then type, reason and description, and returns everything in
     * the builder so far.
     */
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);

        builder.append(" type=");
        builder.append(this.getType());
        builder.append(" reason=");
        builder.append(this.getReason());
        builder.append(" description=");
        builder.append(this.getDescription());

        return builder.toString();
    }

}
