/*
 * Persistent entity for an equipment holder specification that adds one boolean,
 * consumableMayBeShared, to the fields inherited from ResourceSpecificationDAO. Copying runs
 * through copyTo. It passes the dirty-only flag to the superclass copy, then handles its own
 * field, then replaces the target's extended attributes. The descriptor callbacks mostly pass
 * straight to the superclass. The exceptions are postLoad and aboutToInsert, which make sure
 * entityClass holds this class's name. toString uses a transient guard flag, so a nested call on
 * the same object prints only the class name and oid.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.EquipmentHolderSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderSpecification")
@Table(name = "EquipmentHolderSpecification")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue("EquipmentHolderSpecificationDAO")
public class EquipmentHolderSpecificationDAO extends ResourceSpecificationDAO implements EquipmentHolderSpecification {
    private static final long serialVersionUID = 1L;
    private boolean consumableMayBeShared;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // isPopulated is kept as an alias, so it gives the same answer as isDirty for every field
        // name.
        return isDirty(fieldName);
    }
	
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean, whatever was changed on it while
        // detached.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
	
    /**
     * Does nothing, so a field cannot be reset through this method.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }
	
	
    /**
     * makeIdentifier builds its business key from this list, so the name alone makes up the
     * identifier.
     */
    private static final String[] keyFieldNames = {"name"};

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    @Override
    public Object clone() {
        // clone builds a fresh instance and runs a full copy into it, not a dirty-only one.
        EquipmentHolderSpecificationDAO obj = new EquipmentHolderSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Helper method to copy this object to the given passed in object.
     *
     * @param obj - the object to copy this resource to.
     */
    public void copyTo(EquipmentHolderSpecificationDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Helper method to copy this object to the given passed in object which allow copy of dirty fiels.
     *
     * @param obj - the object to copy this resource to.
     * @param dirtyFieldOnly - a flag which determines if dirty field only will be copied
     */
    public void copyTo(EquipmentHolderSpecificationDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored without any error.
        if (obj == null) {
            return;
        }

        // In dirty-only mode a clean source copies nothing at all, not even superclass fields or
        // extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // dirtyMap mirrors dirtySet so membership can be tested with get(...) != null; when
        // dirtyFieldOnly is false it stays empty and is never consulted.
        HashMap<String, String> dirtyMap = new HashMap<>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }


        // Superclass fields get the same flag, so they are filtered like consumableMayBeShared.
        super.copyTo(obj, dirtyFieldOnly);

        // Example: with dirtyFieldOnly true and only "name" dirty, the lookup for
        // "consumableMayBeShared" returns null and the target keeps its own flag. With
        // dirtyFieldOnly false the flag is copied unconditionally.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
            obj.setConsumableMayBeShared(getConsumableMayBeShared());
        }
        // Extended attributes are replaced as a whole in both modes, so the target's own entries
        // are discarded even during a dirty-only copy.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
		
    }

    /**
     * Helper method to copy all primitive types of this object to the given passed in base object.
     *
     * @param obj - the object to copy the primitive data to.
     */
    public void copyPrimitiveTypesTo(EquipmentHolderSpecification obj) {
        if (obj == null) {
            return;
        }

        // The cast requires the argument to be an EquipmentHolderSpecificationDAO; any other
        // implementation raises ClassCastException.
        EquipmentHolderSpecificationDAO rsobj = (EquipmentHolderSpecificationDAO)obj;

        super.copyPrimitiveTypesTo(rsobj);
        rsobj.setConsumableMayBeShared(getConsumableMayBeShared());
    }

    /**
     * No foreign-key relations are copied for this type.
     */
    public void copyFKRelationsTo(EquipmentHolderSpecification obj) {
    }
	
    @Override
    public Class getEntityType() {
        // Reports the API interface rather than this implementation class.
        return EquipmentHolderSpecification.class;
    }
	
	
    @Override
    public void makeTransient() {
    }
	
	
    /**
     * @return the consumableMayBeShared
     */
    @Override
    public boolean getConsumableMayBeShared() {
        return consumableMayBeShared;
    }
	
    /**
     * @param val the consumableMayBeShared to set
     */
    @Override
    public void setConsumableMayBeShared(boolean val) {
        this.consumableMayBeShared = val;
    }

    @Override
    public void postLoad() {
        // Rows loaded without an entity class are tagged with this class's name before the
        // superclass post-load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("EquipmentHolderSpecificationDAO");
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
        if (getEntityClass() == null) {
            setEntityClass("EquipmentHolderSpecificationDAO");
        }

        super.aboutToInsert(event);
        // Assigned again after the superclass call, so the stored value is this class's name
        // whatever the superclass left in the field.
        entityClass = "EquipmentHolderSpecificationDAO";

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
        // If the fields appended by getToString lead back to toString on this object, the nested
        // call finds the flag set and returns the short form.
        if (!inToString) {
            inToString = true;
            // Five flags are printed as T or F after "!PTDND!=", in the order persistent,
            // transactional, detached, new, deleted. For example, "TFFFF" means the object is
            // persistent only.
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
            // For a deleted object the output stops after the flags, and neither the version nor
            // the field values are read.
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
        }
        inToString = false;
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
	
    @Override
    protected String getToString(StringBuilder builder) {
        // Superclass fields are appended first and this class's flag last, so the output follows
        // the inheritance chain.
        super.getToString(builder);
        builder.append(" consumableMayBeShared=");
        builder.append(getConsumableMayBeShared());
        return builder.toString();
    }
	
}
