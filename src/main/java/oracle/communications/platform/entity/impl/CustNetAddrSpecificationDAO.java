/*
 * JPA and EclipseLink entity for a customer network address specification: a resource
 * specification that adds one boolean, consumableMayBeShared, stored in table
 * CustNetAddrSpecification. Its business identifier is built from the "name" field. clone makes a
 * new instance and fills it through the full copyTo, which copies inherited attributes through the
 * superclass, then the boolean, then replaces the extended attributes map. postLoad and
 * aboutToInsert set entityClass to this class's name, other lifecycle callbacks pass to the
 * superclass, and toString guards against recursion with the inToString flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.CustNetAddrSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="CustNetAddrSpecification")
@Table(name="CustNetAddrSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CustNetAddrSpecificationDAO")
public class CustNetAddrSpecificationDAO
    extends ResourceSpecificationDAO
    implements CustNetAddrSpecification
{
    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so it reads false until set and has no null state.
     */
    private boolean consumableMayBeShared;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName)
    {
        // A detached instance reports every field as clean, whatever was set on it.
        if (isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // Deprecated method
    }

    /**
     * Shared across instances; "name" is the only field in the business identifier.
     */
    private static final String[] keyFieldNames = {"name" };

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone()
    {
        // The copy carries only what the copyTo chain sets; anything else on the new instance
        // keeps its constructor defaults.
        CustNetAddrSpecificationDAO obj =
            new CustNetAddrSpecificationDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Deep copy all attributes of this object to the given CustNetAddrSpecificationDAO obj.
     *
     * @param obj the object to which it will copy attributes to.
     */
    public void copyTo(CustNetAddrSpecificationDAO obj)
    {
        copyTo(obj, false);
    }

    /* For copying dirty fields only */
    public void copyTo(CustNetAddrSpecificationDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null) {
           return;
        }
        // In dirty-only mode with nothing changed the method returns early, so the target also
        // keeps its own extended attributes.
        if ((dirtyFieldOnly == true) && (!this.isDirty())) {
           return;
        }

        Set<String> dirtySet = null;
        // Used only as a name lookup; in full-copy mode it stays empty and the check below
        // short-circuits on !dirtyFieldOnly.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly == true) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited specification attributes are copied first, with the same mode.
        super.copyTo(obj, dirtyFieldOnly);

        // Example: in dirty-only mode, if just "name" changed, this block is skipped and the
        // target keeps its own flag.
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
            obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
        }


        // Runs in both modes, so the target's extended attributes always end up equal to the
        // source's full map.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /* @see CustNetAddrSpecificationDAO#copyTo(CustNetAddrSpecificationDAO) */
    public void copyPrimitiveTypesTo(CustNetAddrSpecification target) {
        if (target == null) {
            return;
        }

        // Throws ClassCastException if target is some other implementation of
        // CustNetAddrSpecification.
        CustNetAddrSpecificationDAO obj = (CustNetAddrSpecificationDAO) target;

        // Unlike copyTo there is no dirty filtering, and extended attributes are left as they are.
        super.copyPrimitiveTypesTo(obj);

        // boolean
        obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
    }

    /* @see CustNetAddrSpecificationDAO#copyTo(CustNetAddrSpecificationDAO) */
    public void copyFKRelationsTo(CustNetAddrSpecification target) {
        // CustNetAddrSpecificationDAO does not have FK relation objects.
    }

    @Override
    public Class getEntityType()
    {
        // Returns the API interface rather than this DAO class.
        return CustNetAddrSpecification.class;
    }

    @Override
    public void makeTransient()
    {
    }

    @Override
    public boolean getConsumableMayBeShared() {
        return this.consumableMayBeShared;
    }

    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared) {
        this.consumableMayBeShared = consumableMayBeShared;
    }

    /*
     *  ******************* JPA Callback Methods *******************
     */

    @Override
    public void postLoad()
    {
        // Rows loaded without an entity class name get this class's name before the superclass
        // post-load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("CustNetAddrSpecificationDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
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

    /*
     *  ******************* EclipseLink Callback Methods *******************
     */

    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("CustNetAddrSpecificationDAO");
        }
        super.aboutToInsert(event);
        // Set again after the superclass handler, so the inserted row always carries this class's
        // name.
        entityClass = "CustNetAddrSpecificationDAO";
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

    @Override
    public String toString()
    {
        // A call that re-enters on the same instance while the string is being built takes the
        // else branch and returns only the class name and oid.
        if (!inToString) {
            inToString = true;
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // Flags print as persistent, transactional, detached, new, deleted, each as T or F.
            builder.append(" !PTDND!=")
                .append(persistentFlag)
                .append(transactionalFlag)
                .append(detachedFlag)
                .append(newFlag)
                .append(deletedFlag);
            // The flag is cleared before this early return so later calls print in full.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + 
                   " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        // The boolean prints as "true" or "false" after the superclass attributes.
        builder.append(" consumableMayBeShared=").append(getConsumableMayBeShared());

        return builder.toString();
    }

    /**
     * A plain per-instance field with no synchronization, and excluded from persistence.
     */
    @Transient
    private boolean inToString = false;
}
