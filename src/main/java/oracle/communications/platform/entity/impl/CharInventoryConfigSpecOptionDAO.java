/*
 * Persists a deprecated inventory-configuration option that ties one characteristic specification
 * to one of its allowed values through two lazily loaded one-to-one references. Each reference
 * setter first persists a still-transient target when a transaction is active and this option is
 * already persistent, and then stores the reference. preRemove clears both references after the
 * superclass's own handling. getDisplayName takes the option's label from the specification's
 * name. Copying, dirty checks, lifecycle callbacks and toString follow the same pattern as the
 * other entity DAOs and delegate to InventoryConfigSpecOptionDAO.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.CharInventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.CharacteristicSpecValue;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@SuppressWarnings("all")
@InstantiationCopyPolicy
@Deprecated
@Entity(name="CharInventoryConfigSpecOption")
@Table(name="CharInventoryConfigSpecOption")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CharInventoryConfigSpecOptionDAO")
public class CharInventoryConfigSpecOptionDAO extends InventoryConfigSpecOptionDAO implements CharInventoryConfigSpecOption
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored in the CHARACTERISTICSPECIFICATION column. Merge and persist cascade, but remove does
     * not, so deleting the option leaves the specification in place.
     */
    @OneToOne(
        cascade=
        {
            CascadeType.MERGE,
            CascadeType.PERSIST
        },
        fetch=FetchType.LAZY)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * Stored in the VALIDVALUE column, with the same cascades as the specification: merge and
     * persist only, no remove.
     */
    @OneToOne(
        cascade=
        {
            CascadeType.MERGE,
            CascadeType.PERSIST
        },
        fetch=FetchType.LAZY)
    @JoinColumn(name="VALIDVALUE")
    private CharacteristicSpecValueDAO validValue;

    /**
     * Same as isDirty(fieldName).
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * @return false when detached, otherwise whether the field is dirty
     */
    @Override
    public boolean isDirty(String fieldName)
    {
        // A detached option reports every field as clean.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Currently not implemented.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     *
     * @return a new BusinessIdentifier
     */
    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies the superclass fields, then replaces the target's extended attributes with this
     * option's. It does nothing for a null target, or when only dirty fields are asked for and
     * none are dirty.
     */
    public void copyTo(CharInventoryConfigSpecOptionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        @SuppressWarnings({ "rawtypes", "unchecked" })
		HashMap<String, String> dirtyMap = new HashMap();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        super.copyTo(obj, dirtyFieldOnly);
        // Clearing before putAll keeps no stale keys. For example, target {x,y} and source {y} end
        // as {y}.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyTo(CharInventoryConfigSpecOptionDAO obj) {
        copyTo(obj, false);
    }

    public void copyPrimitiveTypesTo(CharInventoryConfigSpecOption target) {
        if (target == null) {
            return;
        }
        // A non-null target of any other implementation throws ClassCastException.
        CharInventoryConfigSpecOptionDAO obj = (CharInventoryConfigSpecOptionDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(CharInventoryConfigSpecOption target) {
    }

    /* #################### Internal ########################### */
    @Override
    public Class getEntityType()
    {
        // Reports the API interface, not the DAO class.
        return CharInventoryConfigSpecOption.class;
    }

    @Override
    public void makeTransient()
    {
        ;
    }

    @Override
    public CharacteristicSpecification getCharacteristicSpecification()
    {
        return characteristicSpecification;
    }
    /**
     * The cast lets null through, but any non-DAO implementation throws ClassCastException. An
     * eager persist happens only when a transaction is active, the argument is non-null and not
     * deleted, this option is persistent, and the argument is transient. For example, attaching a
     * new unsaved specification to a stored option inside a transaction persists the specification
     * first, then assigns it. In every other case the setter just assigns.
     */
    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx)
    {
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;
        if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && this.isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }
    @Override
    public CharacteristicSpecValue getValidValue()
    {
        return validValue;
    }
    @Override
    public void setValidValue(CharacteristicSpecValue validValuex)
    {
        CharacteristicSpecValueDAO validValue = (CharacteristicSpecValueDAO)validValuex;
        // Uses the same five-part condition as setCharacteristicSpecification, applied to the
        // valid value.
        if (isTransactionActive() && validValue != null && !validValue.isDeleted() && this.isPersistent() && validValue.isTransient()) {
            getPersistenceManager().persist(validValue);
        }
        this.validValue = validValue;
    }

    /**
     * EclipseLink callback method.
     */
    @Override
    public void postLoad()
    {
        // Loaded rows without an entity class get this class's discriminator name.
        if (getEntityClass() == null)
        {
            setEntityClass("CharInventoryConfigSpecOptionDAO"); //$NON-NLS-1$
        }
        super.postLoad();
    }

    /**
     * Clears the one-to-one references before removal.
     */
    @Override
    public void preRemove()
    {
        // The superclass runs first, then both references are cleared. A null argument fails the
        // setters' non-null test, so no persist is attempted and only the fields are reset.
        super.preRemove();
        setCharacteristicSpecification(null);
        setValidValue(null);
    }

    /**
     * EclipseLink callback method.
     */
    @Override
    public void prePersist()
    {
        super.prePersist();
    }

    /**
     * EclipseLink callback method.
     */
    @Override
    public void preUpdate()
    {
        super.preUpdate();
    }

    /**
     * EclipseLink callback method
     */
    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    /**
     * EclipseLink callback method.
     */
    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        if (getEntityClass() == null)
        {
            setEntityClass("CharInventoryConfigSpecOptionDAO"); //$NON-NLS-1$
        }
        super.aboutToInsert(event);
        // Set again after the superclass call, so the inserted row always carries
        // "CharInventoryConfigSpecOptionDAO".
        entityClass="CharInventoryConfigSpecOptionDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }

    /**
     * Call the super.preUpdate(DescriptorEvent descriptorEvent).
     */
    @Override
    public void preUpdate(DescriptorEvent event)
    {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event)
    {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event)
    {
        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event)
    {
        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        super.postMerge(event);
    }

    /**
     * EclipseLink callback method.
     */
    @Override
    public void postBuild(DescriptorEvent event)
    {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event)
    {
        super.postRefresh(event);
    }
    /**
     * Guards against recursive toString calls: a re-entrant call prints just the class and oid.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        if (!inToString) {
            inToString = true;
            // The flags print in the order persistent, transactional, detached, new, deleted,
            // matching the "PTDND" label. A newly created, unsaved option would show "FFFTF" if it
            // is neither persistent, transactional nor detached.
            char p = (isPersistent() ? 'T' : 'F');
            char t = (isTransactional() ? 'T' : 'F');
            char d = (isDetached() ? 'T' : 'F');
            char n = (isNew() ? 'T' : 'F');
            char dd = (isDeleted() ? 'T' : 'F');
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
            // Deleted options stop after the flags and print no version or superclass fields.
            if (isDeleted()) {
                builder.append(" DELETED");
                builder.append(" ]");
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
            inToString = false;
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" ]");
            return builder.toString();
        }
    }

    /**
     * Fills the shared builder with the superclass fields and returns its full text. toString
     * relies only on the builder being filled.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }

    /**
     * Returns an empty string when no specification is set. Otherwise it returns the
     * specification's name, which can itself be null.
     */
    @Override
    public String getDisplayName() {
        String name = "";
        if (getCharacteristicSpecification() != null) {
            name = getCharacteristicSpecification().getName();
        }
        return name;
    }

}
