package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.IPSubnetSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * IPSubnetSpecificationDAO is the data object for IPSubnetSpecification class.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetSpecification")
@Table(name = "IPSubnetSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "IPSubnetSpecificationDAO")
public class IPSubnetSpecificationDAO  extends ResourceSpecificationDAO implements IPSubnetSpecification
{
    /**
     * Only the boolean flag adds to the parent's state; clone, copyTo, copyPrimitiveTypesTo and
     * getToString each carry it explicitly.
     */
    private static final long serialVersionUID = 1L;

    private boolean consumableMayBeShared;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        // Kept for callers of the deprecated API; it answers whether the field is dirty, not
        // whether it holds a value.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName)
    {
        // A detached instance always reports every field as clean, whatever was set on it.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
    // No-op
    }
    
    /**
     * The business identifier for this type is built from the name field alone.
     */
    private static final String[] keyFieldNames =
        {
           "name"
        };

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone()
    {
        // Copies every field, since the one-argument copyTo passes dirtyFieldOnly as false.
        IPSubnetSpecificationDAO obj = new IPSubnetSpecificationDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(IPSubnetSpecificationDAO obj)
    {
        this.copyTo(obj, false);
    }

    public void copyTo(IPSubnetSpecificationDAO obj, boolean dirtyFieldOnly)
    {
        // A null target is ignored silently rather than raising an error.
        if (obj == null)
        {
            return;
        }
        // check if this object is dirty or not if dirtyFieldOnly set
        if (dirtyFieldOnly && !this.isDirty())
        {
            // In dirty-only mode a clean source leaves the target completely untouched, extended
            // attributes included.
            return;
        }

        // collect the dirty field names if dirtyFieldOnly is set
        Set<String> dirtySet = null;
        // The map is only a membership lookup of dirty attribute names; it stays empty when all
        // fields are copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // call super copyTo for parent
        super.copyTo(obj, dirtyFieldOnly);

        // The flag is copied on a full copy, or in dirty-only mode only when it is reported dirty.
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null))
        {
            obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
        }

        // copy extended atributes
        obj.getExtendedAttributes().clear();
        // The target's extended attributes are cleared and replaced by the source's, in dirty-only
        // mode as well, so entries only the target held are lost.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(IPSubnetSpecification target)
    {
        if (target == null)
        {
            return;
        }

        // The cast throws ClassCastException if the target is some other implementation of the
        // interface.
        IPSubnetSpecificationDAO obj = (IPSubnetSpecificationDAO)target;

        // call super copyPrimitiveTypesTo for parent
        super.copyPrimitiveTypesTo(obj);
        // Copied unconditionally here, unlike copyTo, which can limit itself to dirty fields.
        obj.setConsumableMayBeShared(this.getConsumableMayBeShared());

    }

    public void copyFKRelationsTo(IPSubnetSpecification target)
    {
    // No-op
    }

    //
    // implemented entity classifier methods
    //

    @Override
    public Class getEntityType()
    {
        return IPSubnetSpecification.class;
    }

    //
    // public void makeTransient()
    //
    @Override
    public void makeTransient()
    {
    // no op
    }

    //
    // getter/setter subclass attribute defs.
    //
    
    @Override
    public boolean getConsumableMayBeShared()
    {
        return this.consumableMayBeShared;
    }

    @Override
    public void setConsumableMayBeShared(boolean value)
    {
        this.consumableMayBeShared = value;
    }

    @Override
    public void postLoad()
    {

        // update entityClass on READ if it is not set
        if (this.getEntityClass() == null)
        {
            // Set before the parent's postLoad runs, so the parent already sees a non-null
            // entityClass.
            this.setEntityClass("IPSubnetSpecificationDAO");
        }

        //call super postLoad() for parent
        super.postLoad();

    }

    @Override
    public void preRemove()
    {
        // call super preRemove() for parent
        super.preRemove();
    }

    @Override
    public void prePersist()
    {
        //call super prePersist() for parent
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
        //call super preUpdate() for parent
        super.preUpdate();
    }

    @Override
    protected void populateAttributes()
    {
        //call super populateAttributes() for parent
        super.populateAttributes();
    }

    @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super prePersist() for parent
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        // Set entityClass on insert to alphanumeric String.
        if (this.getEntityClass() == null)
        {
            // Filled in before the parent's aboutToInsert so the parent never sees a null
            // entityClass.
            this.setEntityClass("IPSubnetSpecificationDAO");
        }

        //call super aboutToInsert() for parent
        super.aboutToInsert(event);

        // Initialize entityClass to alphanumeric String
        this.entityClass = "IPSubnetSpecificationDAO";
    }

    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super postInsert() for parent
        super.postInsert(event);
    }

    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super preUpdate() for parent
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super aboutToUpdate() for parent
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super postUpdate() for parent
        super.postUpdate(event);
    }

    @Override
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super preDelete() for parent
        super.preDelete(event);
    }

    @Override
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super postDelete() for parent
        super.postDelete(event);
    }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super postMerge() for parent
        super.postMerge(event);
    }

    @Override
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        //call super postBuild() for parent
        super.postBuild(event);
    }

    @Override
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
            //call super postRefresh() for parent
            super.postRefresh(event);
        }

    //
    // public String toString()
    //
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {

        if (inToString == true)
        {
            inToString = false;
            // A nested call reached through related objects gets only the class name and oid,
            // which stops endless recursion between entities that print each other.
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
                   + " ]";
        }

        inToString = true;

        // boolean flags
        char p = isPersistent() ? 'T' : 'F';
        // The five letters follow the order in the " !PTDND!=" label: persistent, transactional,
        // detached, new, deleted. A persistent entity that is new and in a transaction prints
        // "TTFTF".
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
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);

        // A deleted entity prints only its oid and flags, with no version or attribute values.
        if (isDeleted())
        {
            builder.append(" DELETED ");
            builder.append("]");
            // The guard flag is reset on every exit path so the next top-level call prints in
            // full.
            inToString = false;
            return (builder.toString());
        }

        builder.append(" entityVersion=");
        builder.append(getEntityVersion());

        getToString(builder);

        builder.append(" ]");
        inToString = false;
        return (builder.toString());
    }

    //
    // public String getToString(StringBuilder builder)
    //
    @Override
    protected String getToString(StringBuilder builder)
    {
        // call super getToString for parent
        super.getToString(builder);

        builder.append(" consumableMayBeShared=");
        builder.append(this.getConsumableMayBeShared());

        // Returns the whole builder content, including whatever the parent and the caller appended
        // earlier.
        return (builder.toString());
    }

}
