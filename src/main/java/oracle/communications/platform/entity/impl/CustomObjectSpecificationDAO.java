package oracle.communications.platform.entity.impl;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.CustomObjectSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * POMS: CustomObjectSpecificationDAO.
 * <p/>
 * Custom object specification provides the specification and design elements
 * of custom objects. They define the structure and attributes that are
 * commonly and consistently applied across all instances.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectSpecification")
@Table(name = "CustomObjectSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CustomObjectSpecificationDAO")
public class CustomObjectSpecificationDAO
        extends SpecificationDAO
        implements CustomObjectSpecification {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Consumable may be shared.
     */
    private boolean consumableMayBeShared;

    /**
     * Return true if field populated.
     * Backward compatibility method. Use isDirty() instead.
     *
     * @param fieldName
     * @return True if populated.
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Return true if field changed.
     *
     * @param fieldName
     * @return True if dirty.
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance always reports a field as unchanged, without consulting change
        // tracking.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulate field.
     *
     * @param fieldName
     * @deprecated
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        /* do nothing, for backward compatibility */
    }

    /**
     * Key fields.
     */
    private static final String[] keyFieldNames = {
        "name"
    };

    /**
     * Make identifier.
     *
     * @return Identifier.
     */
    @Override
    public Identifier makeIdentifier() {
        // The business identifier is keyed on the single field "name", so two specifications with
        // the same name resolve to the same identifier.
        return new BusinessIdentifierImpl(this, CustomObjectSpecificationDAO.keyFieldNames);
    }

    /**
     * Clone target.
     *
     * @return Copied object.
     */
    @Override
    public Object clone() {
        // Cloning takes the full-copy path, not the dirty-only one, so every copied attribute is
        // written to the new instance.
        CustomObjectSpecificationDAO obj = new CustomObjectSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(CustomObjectSpecificationDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly set, this class's own field and the inherited fields are filtered by
     * dirtiness. Extended attributes are still copied in full, unless nothing is dirty at all, in
     * which case the target is left untouched.
     */
    public void copyTo(CustomObjectSpecificationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // Nothing dirty means the early return skips even the extended-attribute replacement
        // below.
        if (dirtyFieldOnly && ! isDirty()) {
            return;
        }
        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
            // The dirty names are copied into a map so each attribute check below is a simple
            // lookup by name.
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
                    // explicit super type parent copy, as code generated for sub objects
        {
            // The super copy is given dirtyFieldOnly, so inherited attributes follow the same mode.
            super.copyTo(obj, dirtyFieldOnly);
        }
        // now copying specific attributes from sub object
                if (! dirtyFieldOnly
                || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
            obj.setConsumableMayBeShared(getConsumableMayBeShared());
        }
                // now copying attributes handled as part of base objects.
        obj.getExtendedAttributes().clear();
        // Clear then putAll leaves the target with exactly the source's extended attributes; keys
        // present only on the target are dropped.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy primitive type attributes to target.
     *
     * @param target Target object.
     */
    public void copyPrimitiveTypesTo(CustomObjectSpecification target) {
        if (target == null) {
            return;
        }
        // The target must be a CustomObjectSpecificationDAO; any other implementation fails here
        // with a ClassCastException.
        CustomObjectSpecificationDAO obj = (CustomObjectSpecificationDAO)target;
                // explicit super type parent copy, as code generated for sub objects
        {
            super.copyPrimitiveTypesTo(obj);
        }
        // copy primitive types attributes of current instance to target
                obj.setConsumableMayBeShared(getConsumableMayBeShared());
    }

    /**
     * Copy FK relations attributes to target.
     * (No relationships)
     * @param target Target object.
     */
    public void copyFKRelationsTo(CustomObjectSpecification target) {
    }

    /**
     * Return target's entity type. Business objects make updates and call related
     * methods in response to calls for their entity type.
     *
     * @return Class type.
     */
    @Override
    public Class getEntityType() {
        // The interface type is returned, not the DAO class, so callers dispatch on the API type.
        return CustomObjectSpecification.class;
    }

    /**
     * Make transient, remove data from column(s) so entity is not restored.
     */
    @Override
    public void makeTransient() {
        // do NOT add code to copy inheritance column values.
    }

    /**
     * Get consumableMayBeShared.
     *
     * @return boolean
     */
    @Override
    public boolean getConsumableMayBeShared() {
        return consumableMayBeShared;
    }

    /**
     * Set consumableMayBeShared .
     *
     * @param consumableMayBeShared consumableMayBeShared
     */
    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared) {
        this.consumableMayBeShared = consumableMayBeShared;
    }

    /**
     * PostLoad. Load data from column(s).
     */
    @Override
    public void postLoad() {
        // Rows loaded without an entity class get this class's name before the superclass load
        // logic runs.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectSpecificationDAO");
        }
        super.postLoad();
    }

    /**
     * Pre-remove.
     */
    @Override
    public void preRemove() {
        // do NOT override to write data to database column(s)
        super.preRemove();
    }

    /**
     * Pre-persist.
     */
    @Override
    public void prePersist() {
        // do NOT override to write data to database column(s)
        super.prePersist();
    }

    /**
     * Pre-update.
     */
    @Override
    public void preUpdate() {
        // do NOT override to write data to database column(s)
        super.preUpdate();
    }

    /**
     * Pre-persist override. Setters have to be called manually from there.
     */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    /**
     * Handle prePersist event.
     * @param event
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // don't override to write data to database column(s)
        if (getEntityClass() == null) {
            // Sets the entity class before the superclass insert handling, so it sees a value.
            setEntityClass("CustomObjectSpecificationDAO");
        }
        super.aboutToInsert(event);
        // Overwritten again after super, so the inserted row always carries this class name
        // whatever the superclass left there.
        entityClass = "CustomObjectSpecificationDAO";
    }

    /**
     * Handle postInsert event.
     * @param event
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Handle preUpdate event.
     * @param event
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Handle aboutToUpdate event.
     * @param event
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Handle postUpdate event.
     * @param event
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Handle preDelete event.
     * @param event
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Handle postDelete event.
     * @param event
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Handle postMerge event.
     * @param event
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Handle postBuild event.
     * @param event
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Handle postRefresh event.
     * @param event
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    /**
     * Avoid recursive toString issue.
     */
    @Transient
    private boolean inToString = false;
    /**
     * String representation.
     */
    @Override
    public String toString() {
        // inToString guards against a cycle that re-enters toString; the nested call gets the
        // short form instead of recursing.
        if (! inToString) {
            inToString = true;
            // status flags
            char p = isPersistent()    ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached()      ? 'T' : 'F';
            char n = isNew()           ? 'T' : 'F';
            char dd = isDeleted()      ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // The five flags follow the label order P, T, D, N, D. For example, a persistent
            // instance that is not transactional, detached, new or deleted prints "TFFFF".
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            if (this.isDeleted()) {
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
        }
        else {
            // The nested call clears the flag, so the next top-level call prints the full form
            // again.
            inToString = false;
            return
                "[ "
                + this.getClass().getSimpleName()
                + " oid="
                + getOid()
                + " ]";
        }
    }

    /**
     * String representation helper - linked to sub type toString() methods.
     * @param builder
     * @return
     */
    @Override
    protected String getToString(StringBuilder builder) {
        // Inherited fields are appended first and this class's field last. The returned string is
        // the whole builder, including anything appended before this call.
        super.getToString(builder);
                builder.append(" consumableMayBeShared=");
        builder.append(getConsumableMayBeShared());

        return builder.toString();
    }
}
