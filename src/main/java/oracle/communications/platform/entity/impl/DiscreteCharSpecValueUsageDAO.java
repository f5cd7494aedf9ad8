/*
 * A persisted entity for a discrete characteristic value usage: it adds a value, a label and a
 * defaultValue flag to the state its superclass keeps. The copy methods move that state onto
 * another instance, either in full or limited to the fields named as dirty, and the superclass
 * copy always runs first. Most lifecycle and descriptor-event hooks pass straight to the
 * superclass. On load and before insert, the hooks fill entityClass with the same name used as the
 * discriminator value. toString uses a flag to give a short form when it is re-entered.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.DiscreteCharSpecValueUsage;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "DiscreteCharSpecValueUsage")
@Table(name = "DiscreteCharSpecValueUsage")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DiscreteCharSpecValueUsageDAO")
public class DiscreteCharSpecValueUsageDAO extends CharacteristicSpecValueUsageDAO
        implements DiscreteCharSpecValueUsage {
    private static final long serialVersionUID = 1L;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Answers from dirty tracking, so a detached object reports false for every field name.
        return isDirty(fieldName);
    }

    @Override
    @SuppressWarnings({"squid:S1133", "java:S1133"})
    public boolean isDirty(String fieldName) {

        // A detached object has no dirty fields; otherwise the superclass decides by checking this
        // instance.
        if (isDetached()) {
            return false;
        }

        return super.isDirty(this, fieldName);
    }

    @Override
    @SuppressWarnings({"squid:S1133", "java:S1133"})
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // Does a full copy with dirtyFieldOnly false, so value, label, defaultValue, the
        // superclass state and the extended attributes all carry over to the new instance.
        DiscreteCharSpecValueUsageDAO obj = new DiscreteCharSpecValueUsageDAO();

        copyTo(obj);

        return obj;
    }

    public void copyTo(DiscreteCharSpecValueUsageDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly true, only the value, label and defaultValue fields named as dirty are
     * copied, and nothing at all is copied when the object is not dirty. The superclass copy, given
     * the same flag, and the extended attributes run once past the early returns.
     */
    public void copyTo(DiscreteCharSpecValueUsageDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // The map holds each dirty attribute name as both key and value, so a non-null get means
        // that field is dirty. For example, a dirty set of {"label"} copies only label, and obj
        // keeps its own value and defaultValue.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The superclass state is copied before the local fields and receives the same flag, so it
        // follows the same dirty-only rule.
        super.copyTo(obj, dirtyFieldOnly);

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
            obj.setValue(this.getValue() != null ? this.getValue() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
            obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("defaultValue") != null)) {
            obj.setDefaultValue(this.getDefaultValue());
        }
        // The extended attributes are replaced rather than merged, in both modes. Any entries obj
        // held before are dropped, even when only one field was dirty.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(DiscreteCharSpecValueUsage target) {
        if (target == null) {
            return;
        }

        // The target must be a DiscreteCharSpecValueUsageDAO, or this cast throws
        // ClassCastException.
        DiscreteCharSpecValueUsageDAO obj = (DiscreteCharSpecValueUsageDAO) target;

        // Copies the plain fields with no dirty check, and the extended attributes are not
        // touched.
        super.copyPrimitiveTypesTo(obj);

        obj.setValue((this.getValue() != null ? this.getValue() : null));
        obj.setLabel((this.getLabel() != null ? this.getLabel() : null));
        obj.setDefaultValue(this.getDefaultValue());
    }

    @SuppressWarnings({"unused", "squid:S1172", "java:S1172"})
    public void copyFKRelationsTo(DiscreteCharSpecValueUsage target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the interface as the entity type, not this implementation class.
        return DiscreteCharSpecValueUsage.class;
    }

    @SuppressWarnings({"unused", "java:S1186", "squid:S1186"})
    @Override
    public void makeTransient() {
    }

    private String value;

    private String label;

    /**
     * As a primitive, it reads false until set and cannot be null, which is why copies pass it
     * through without a null check.
     */
    private boolean defaultValue;

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void postLoad() {

        // A loaded row that has no entityClass gets this class's discriminator string before the
        // superclass load handling runs.
        if (this.getEntityClass() == null) {
            this.setEntityClass("DiscreteCharSpecValueUsageDAO");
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
    @SuppressWarnings({"squid:S1133", "java:S1133"})
    protected void populateAttributes() {
        super.populateAttributes();
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The name is filled in before the superclass insert step, so that step sees it.
        if (this.getEntityClass() == null) {
            this.setEntityClass("DiscreteCharSpecValueUsageDAO");
        }

        super.aboutToInsert(event);

        // The field is written again after the superclass step, so it holds this name whatever
        // that step left in it.
        entityClass = "DiscreteCharSpecValueUsageDAO";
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
     * Marks a toString call in progress. It is transient, so it is never persisted.
     */
    @Transient
    private boolean inToString = false;

    @Override
    @SuppressWarnings({"squid:S1133", "java:S1133"})
    public String toString() {
        // If getToString leads back into toString on this object, the inner call returns only the
        // class name and oid and clears the flag.
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]"; //$NON-NLS-1$ //$NON-NLS-2$
        }

        inToString = true;

        // Five flags, in the order persistent, transactional, detached, new, deleted. For example,
        // a persistent object inside a transaction prints "!PTDND!=TTFFF".
        char p = isPersistent() ? 'T' : 'F';
        char t = isTransactional() ? 'T' : 'F';
        char d = isDetached() ? 'T' : 'F';
        char n = isNew() ? 'T' : 'F';
        char dd = isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("["); //$NON-NLS-1$
        builder.append(" ").append(this.getClass().getSimpleName()); //$NON-NLS-1$
        builder.append(" oid=").append(getOid()); //$NON-NLS-1$
        builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd); //$NON-NLS-1$

        // A deleted object stops after the flags, so no version and no field values are read.
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString(); //$NON-NLS-1$
        }

        builder.append(" entityVersion=").append(getEntityVersion()); //$NON-NLS-1$

        getToString(builder);

        builder.append(" ]"); //$NON-NLS-1$

        // The flag is cleared so that the next call produces the full form again.
        inToString = false;

        return builder.toString();
    }

    @Override
    protected String getToString(StringBuilder builder) {
        // The superclass appends its fields first, then value, label and defaultValue follow. The
        // return value is the whole text built so far, not just this part.
        super.getToString(builder);

        builder.append(" value=").append(getValue());
        builder.append(" label=").append(getLabel());
        builder.append(" defaultValue=").append(getDefaultValue());

        return builder.toString();
    }
}
