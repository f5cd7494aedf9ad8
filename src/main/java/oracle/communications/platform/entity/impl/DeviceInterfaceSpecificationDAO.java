/*
 * Maps a device interface specification row through JPA with EclipseLink. On top of the inherited
 * resource specification state it adds a boolean consumableMayBeShared flag and a lazy one-to-one
 * link to a rate code. clone, copyTo and copyPrimitiveTypesTo each run the superclass copy first
 * and then copy this class's flag; copyTo also replaces the target's extended attributes. Most
 * lifecycle callbacks only delegate to the superclass, but postLoad and aboutToInsert make sure
 * the entityClass string equals this class's discriminator value, and preRemove drops the rate
 * code link. toString uses a transient guard flag so that a cycle back to this object prints only
 * its class name and oid.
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

import oracle.communications.inventory.api.entity.DeviceInterfaceSpecification;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="DeviceInterfaceSpecification")
 @Table(name="DeviceInterfaceSpecification")
 @Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="DeviceInterfaceSpecificationDAO")
public class DeviceInterfaceSpecificationDAO extends ResourceSpecificationDAO implements DeviceInterfaceSpecification
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept for the interface; it answers exactly what isDirty(fieldName) answers.
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * A detached object reports false for every field whatever has changed on it; otherwise the
     * answer comes from the inherited two-argument isDirty helper.
     */
    @Override
    public boolean isDirty(String fieldName)
    {
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Deliberately empty: no field state is cleared here.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     * The business identifier is keyed on the single field "name".
     */
    private static final String[] keyFieldNames = {
            "name"};

    @Override
    public Identifier makeIdentifier()
    {
        // Builds an identifier from this object's current "name" value each time it is called.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Returns a new instance filled by a full, non-dirty copy; the rate code link is not among the
     * fields copyTo sets.
     */
    @Override
    public Object clone()
    {
        DeviceInterfaceSpecificationDAO obj = new DeviceInterfaceSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(DeviceInterfaceSpecificationDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Does nothing for a null target, and in dirty-only mode it also does nothing when this object
     * has no changes. Example: with dirtyFieldOnly true and dirty names {"consumableMayBeShared"},
     * the flag is copied; with only {"name"} dirty, this class leaves the flag alone and the
     * superclass decides about name.
     */
    public void copyTo(DeviceInterfaceSpecificationDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }

        Set<String> dirtySet = null;
        // The map serves only as a lookup of dirty names; in full-copy mode it stays empty, and
        // the !dirtyFieldOnly test lets every field through.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited fields are copied before this class's own so that the target's base state is
        // in place first.
        super.copyTo(obj, dirtyFieldOnly);

        if (!dirtyFieldOnly
                || (dirtyFieldOnly && (dirtyMap.get("consumableMayBeShared") != null)))
        {
            obj.setConsumableMayBeShared(getConsumableMayBeShared());
        }
        // Extended attributes are replaced as a whole in both modes, not filtered by dirtiness,
        // and any entries the target had before are discarded.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * The target must be a DeviceInterfaceSpecificationDAO or the cast throws ClassCastException;
     * the flag is copied with no dirty check.
     */
    public void copyPrimitiveTypesTo(DeviceInterfaceSpecification target)
    {
        if (target == null)
        {
            return;
        }
        DeviceInterfaceSpecificationDAO obj = (DeviceInterfaceSpecificationDAO)target;
        super.copyPrimitiveTypesTo(obj);

        obj.setConsumableMayBeShared(getConsumableMayBeShared());
    }

    /**
     * Intentionally empty: no foreign-key relations are copied by this class.
     */
    public void copyFKRelationsTo(DeviceInterfaceSpecification target)
    {
    }

    /**
     * Reports the API interface type, not the DAO class.
     */
    @Override
    public Class getEntityType()
    {
        return DeviceInterfaceSpecification.class;
    }

    @Override
    public void makeTransient()
    {
    }


 private boolean consumableMayBeShared;

    @Override
    public boolean getConsumableMayBeShared()
    {
        return consumableMayBeShared;
    }

    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared)
    {
        this.consumableMayBeShared = consumableMayBeShared;
    }

/**
 * Lazy, cascades merge and persist, and uses the nullable RATECODE column. That column is not
 * unique, so several specifications may point at the same rate code.
 */
@OneToOne(fetch=FetchType.LAZY,cascade={CascadeType.MERGE,CascadeType.PERSIST})
 @JoinColumn(name="RATECODE",unique=false,nullable=true)
 private RateCodeDAO rateCode;

    @Override
    public RateCode getRateCode()
    {
        return rateCode;
    }

    /**
     * The reference is always stored, but a transient rate code is persisted first only inside an
     * active transaction, when the value is non-null and not deleted, and when this object is
     * persistent. Outside a transaction the assignment alone happens.
     */
    @Override
    public void setRateCode(RateCode rateCodeValue)
    {
        RateCodeDAO rateCode = (RateCodeDAO)rateCodeValue;
        if (this.isTransactionActive() && rateCode != null)
        {
            if (!rateCode.isDeleted() && this.isPersistent())
            {
                if (rateCode.isTransient())
                {
                    this.getPersistenceManager().persist(rateCode);
                }
            }
        }
        this.rateCode = rateCode;
    }

    /**
     * Fills in the discriminator string before the superclass runs, but only when it is missing.
     */
    @Override
    public void postLoad()
    {
        if (getEntityClass() == null)
        {
            setEntityClass("DeviceInterfaceSpecificationDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
        // Clearing the link after super.preRemove; with a null argument setRateCode skips its
        // persist branch and only nulls the field.
        this.setRateCode(null);
    }

    @Override
    public void prePersist()
    {
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        // The null check runs before the superclass call so that super sees a value.
        if (getEntityClass() == null)
        {
            setEntityClass("DeviceInterfaceSpecificationDAO");
        }
        super.aboutToInsert(event);
        // Reassigned after super returns, so the stored string is this class's discriminator
        // whatever it held at that point.
        this.entityClass = "DeviceInterfaceSpecificationDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }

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

    @Transient
    private boolean inToString = false;
    /**************************************************************************
     ** This method is called when this is logged.  Don't call anything here that would
     ** touch the database. DO NOT INITIALIZE ALL RELATIONSHIP ATTRIBUTES.
     **************************************************************************/

    @Override
    public String toString()
    {
        // To avoid the scenario where a relationship that references
        // this back to it again and keep looping.
        if (!inToString)
        {
            // Set before any getter runs, so a related object that prints this one back gets the
            // short form.
            this.inToString = true;

            // The five flags print in the order persistent, transactional, detached, new, deleted;
            // a persistent object with no other state shows "TFFFF".
            char p = (this.isPersistent()) ? 'T' : 'F';
            char t = (this.isTransactional()) ? 'T' : 'F';
            char d = (this.isDetached()) ? 'T' : 'F';
            char n = (this.isNew()) ? 'T' : 'F';
            char dd = (this.isDeleted()) ? 'T' : 'F';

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
            // Deleted objects stop after the flags, and the guard is reset before this early
            // return.
            if (this.isDeleted())
            {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            // Adds the superclass fields and this class's flag to the same builder.
            getToString(builder);

            builder.append(" ]");

            this.inToString = false;

            return builder.toString();
        }
        // Reached only on re-entry; the short form avoids calling getToString and loading
        // relationships again.
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    /**
     * Appends to the caller's builder and returns the whole builder text, not only this class's
     * part.
     */
    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        builder.append(" consumableMayBeShared=");
        builder.append(getConsumableMayBeShared());
        return builder.toString();
    }
}
