/*
 * Defines the persistent entity for a telephone number specification, adding one boolean,
 * consumableMayBeShared, to the fields inherited from ResourceSpecificationDAO. The copy methods
 * let the superclass copy its own fields first, then copy this flag and, in copyTo, replace the
 * target's extended attributes. Dirtiness checks go to an inherited two-argument isDirty unless
 * the instance is detached. Most lifecycle callbacks only forward to the superclass, but postLoad
 * and aboutToInsert first set the entity class string when it is null. toString uses a transient
 * flag so that a nested call prints a short form instead of recursing.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.TelephoneNumberSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * TelephoneNumberSpecification is an extension of the ResourceSpecification.
 */
@InstantiationCopyPolicy()
@Entity(name = "TelephoneNumberSpecification")
@Table(name = "TelephoneNumberSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("TelephoneNumberSpecificationDAO")
public class TelephoneNumberSpecificationDAO extends ResourceSpecificationDAO implements TelephoneNumberSpecification {
    private static final long serialVersionUID = 1L;

    /**
     * The only field this class adds: copyTo, copyPrimitiveTypesTo and getToString all carry or
     * print it.
     */
    private boolean consumableMayBeShared;

    public TelephoneNumberSpecificationDAO() {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Deprecated
    @Override
    public boolean isPopulated(String fieldName) {
        // A field counts as populated exactly when it is dirty, so a loaded but unchanged field
        // reports false here.
        return isDirty(fieldName);
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean, whatever has been set on it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * See JavaDoc on the interface.
     */
    @Deprecated
    @Override
    public void unpopulate(String fieldName) {

    }

    /**
     * Business key for makeIdentifier: two instances share an identifier when their name values
     * match.
     */
    private static final String[] keyFieldNames = { "name" };

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone() {
        // A full copy (dirtyFieldOnly false) into a new instance, so every field and extended
        // attribute is carried over.
        TelephoneNumberSpecificationDAO obj = new TelephoneNumberSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(TelephoneNumberSpecificationDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly false, everything is copied. With true, obj is left untouched when
     * nothing is dirty. Otherwise the superclass fields and consumableMayBeShared are filtered by
     * dirtiness. A null obj is a no-op.
     */
    public void copyTo(TelephoneNumberSpecificationDAO obj, 
                       boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        if (dirtyFieldOnly) {
            // In dirty-only mode, a source with no changes returns before obj is touched, extended
            // attributes included.
            if (!isDirty()) {
                return;
            }
        }
        Set <String> dirtySet = null;
        // Holds each dirty attribute name mapped to itself so the check below is a lookup; it
        // stays empty when dirtyFieldOnly is false.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The superclass fields are copied first, with the same dirty-only flag passed on.
        super.copyTo(obj, dirtyFieldOnly);
        // This reduces to "full copy, or consumableMayBeShared is dirty"; for example, a dirty set
        // of {"name"} with dirtyFieldOnly true leaves obj's flag as it was.
        if (!dirtyFieldOnly || 
            (dirtyFieldOnly && 
             (dirtyMap.get("consumableMayBeShared") != null))) {
            obj.setConsumableMayBeShared(getConsumableMayBeShared());
        }
        // The extended attributes are cleared and refilled even in dirty-only mode, so obj ends
        // with exactly the source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(TelephoneNumberSpecification target) {
        if (target == null) {
            return;
        }
        // The cast means target must be a TelephoneNumberSpecificationDAO, otherwise a
        // ClassCastException is thrown.
        TelephoneNumberSpecificationDAO obj = (TelephoneNumberSpecificationDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setConsumableMayBeShared(getConsumableMayBeShared());
    }

    public void copyFKRelationsTo(TelephoneNumberSpecification target) {
    }

    @Override
    public Class getEntityType() {
        return TelephoneNumberSpecification.class;
    }

    @Override
    public void makeTransient() {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public boolean getConsumableMayBeShared() {
        return consumableMayBeShared;
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared) {
        this.consumableMayBeShared = consumableMayBeShared;
    }

    @Override
    public void postLoad() {
        // Fills in the entity class string for rows loaded without one, before the superclass
        // post-load logic runs.
        if (getEntityClass() == null)
            setEntityClass("TelephoneNumberSpecificationDAO");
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
        // Setting the value before super.aboutToInsert means the superclass never sees a null
        // entity class.
        if (getEntityClass() == null)
            setEntityClass("TelephoneNumberSpecificationDAO");
        super.aboutToInsert(event);
        // The field is assigned after the superclass call, so the inserted value is always this
        // class's string whatever the superclass set.
        entityClass = "TelephoneNumberSpecificationDAO";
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
 * This is toString method for internal use ONLY.  Sub-classes should override getToString(StringBuilder builder) if they need to customize the string
 */
@Transient private boolean inToString = false;
@Override
public String toString() {
        // The first call sets inToString. A nested call made while building the string, for
        // example through getToString, sees it set, clears it and returns only "[
        // TelephoneNumberSpecificationDAO oid=... ]".
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid="+getOid()+" ]";
        }
        // The five characters after "!PTDND!=" are persistent, transactional, detached, new and
        // deleted, in that order; "TTFFF" means persistent and transactional only.
        char persistentChar = isPersistent()?'T':'F';
        char transactionalChar = isTransactional()?'T':'F';
        char detachedChar = isDetached()?'T':'F';
        char newChar = isNew()?'T':'F';
        char deletedChar = isDeleted()?'T':'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(persistentChar);
        builder.append(transactionalChar);
        builder.append(detachedChar);
        builder.append(newChar);
        builder.append(deletedChar);
        // A deleted object stops after the flags, so entityVersion and subclass fields are left
        // out. The flag is reset on this path as well.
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
    }

/**
Sub-classes should override this method to customize the string
*/
@Override
protected String getToString(StringBuilder builder) {
        // Superclass fields are appended before this class's flag, so subclasses that call super
        // keep the output in that order.
        super.getToString(builder);
        builder.append(" consumableMayBeShared=");
        builder.append(getConsumableMayBeShared());
        return builder.toString();
    }
}
