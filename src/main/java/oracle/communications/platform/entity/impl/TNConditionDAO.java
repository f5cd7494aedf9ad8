/*
 * Maps a TN condition, holding a condition type, a reason and a description, to the TNCondition
 * table on top of TNConsumerDAO. Its copy routines copy either every field or only the dirty ones,
 * always together with the superclass fields. Lifecycle hooks mostly delegate to the superclass,
 * and the load and insert hooks also set the entityClass discriminator. toString uses a flag to
 * stop recursive dumps from nesting.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.TNCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Data object used to represent a TN Condition
 */
@InstantiationCopyPolicy
@Entity(name = "TNCondition")
@Table(name = "TNCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("TNConditionDAO")
public class TNConditionDAO extends TNConsumerDAO implements TNCondition  {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the enum constant's name in a column of up to 50 characters.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;

    private String reason;

    private String description;

    @Deprecated
    public boolean isPopulated(String attr) {
        // Delegates to isDirty.
        return isDirty(attr);
    }

    public boolean isDirty(String attr) {
        // A detached object always reports every attribute as clean.
        if (isDetached() == true) {
            return false;
        }

        return isDirty(this, attr);
    }

    @Deprecated
    public void unpopulate(String attr) {
    }

    public Identifier makeIdentifier() {

        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(TNConditionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, nothing is copied when no attribute is dirty. Otherwise only the dirty
     * ones among type, reason and description are copied. The superclass fields follow the same
     * flag, and extended attributes are copied in full either way.
     */
    public void copyTo(TNConditionDAO obj, boolean dirtyFieldOnly) {

        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // The dirty names are put in a map so each field below is checked by key; for example, if
        // only "reason" is dirty, only reason is copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            Iterator<String> iter = dirtySet.iterator();
            while (iter.hasNext()) {
                String name = iter.next();
                dirtyMap.put(name, name);
            }
        }

        // Superclass fields are copied first, using the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);

        // type
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType(getType());
        }
        // reason
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason((getReason() != null) ? getReason() : null);
        }
        // description
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription((getDescription() != null) ? getDescription() : null);
        }
        // The target's extended attributes are cleared before the copy, so keys this object lacks
        // are removed from the target.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the superclass primitives, then type, reason and description without any dirty check;
     * extended attributes are not copied. The target must be a TNConditionDAO, or the cast fails.
     */
    public void copyPrimitiveTypesTo(TNCondition target) {
        if (target == null) {
            return;
        }

        TNConditionDAO obj = (TNConditionDAO) target;
        super.copyPrimitiveTypesTo(obj);
        // type
        obj.setType(getType());

        // reason
        obj.setReason((getReason() != null) ? getReason() : null);

        // description
        obj.setDescription((getDescription() != null) ? getDescription() : null);

    }

    /**
     * Does nothing; no relations are copied.
     */
    public void copyFKRelationsTo(TNCondition target) {
    }

    public Class getEntityType() {
        // Returns the API interface, not this implementation class.
        return TNCondition.class;
    }

    @Override
    public void makeTransient() {
    }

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

    public void postLoad() {
        // Fills in the discriminator when the loaded row had none.
        if (getEntityClass() == null) {
            setEntityClass("TNConditionDAO");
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

    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        // The discriminator is set before the superclass insert hook runs and then forced again
        // after it.
        if (getEntityClass() == null) {
            setEntityClass("TNConditionDAO");
        }
        super.aboutToInsert(event);
        /* entity class discriminator for polymorphic classes */
        entityClass = "TNConditionDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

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
     * Guards against recursion: a call made while a dump is in progress returns only the short
     * form.
     */
    @Transient
    private boolean inToString = false;

    public String toString() {
        if (!inToString) {
            inToString = true;
            // dump this app specific object only. The superclass will dump its fields as well.

            char P = isPersistent() ? 'T' : 'F';
            // Flag letters follow the !PTDND! label: persistent, transactional, detached, new and
            // deleted. For example, a persistent, transactional object shows !PTDND!=TTFFF.
            char T = isTransactional() ? 'T' : 'F';
            char D = isDetached() ? 'T' : 'F';
            char N = isNew() ? 'T' : 'F';
            char DD = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(P);
            builder.append(T);
            builder.append(D);
            builder.append(N);
            builder.append(DD);

            // A deleted object prints only its oid and flags, not its field values.
            if (isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();

        } else {
            // The nested call also clears the flag before returning the short form.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        // Superclass fields are appended first, then this class's fields; the result is the whole
        // builder's text so far.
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
