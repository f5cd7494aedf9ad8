/*
 * Persists a change item as a row of the shared ACTIVITYITEM table, told apart from other activity
 * items by the discriminator "ChangeItemDAO". It owns an ordered list of impact items that are
 * linked back through their changeItem reference. getImpactedItems builds that list lazily and may
 * return a cached InvArrayList wrapper around it. setImpactedItems replaces the members by
 * pointing each new element's back-reference at this item. The lifecycle callbacks pass through to
 * ActivityItemDAO, except postLoad and aboutToInsert, which also make sure entityClass is filled
 * in.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ChangeItem;
import oracle.communications.inventory.api.entity.ImpactItem;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@SuppressWarnings("all")
@InstantiationCopyPolicy
@Entity(name="ChangeItem")
@Table(name="ACTIVITYITEM")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ChangeItemDAO")
public class ChangeItemDAO extends ActivityItemDAO implements ChangeItem
{
    private static final long serialVersionUID = 1L;

    @OneToMany(
        cascade=
        {
            CascadeType.MERGE,
            CascadeType.PERSIST,
            CascadeType.REMOVE
        },
        fetch=FetchType.LAZY,
        targetEntity=ImpactItemDAO.class,
        mappedBy="changeItem")
    @PrivateOwned
    @OrderColumn(name="CI_IMPACTEDITEMS_ORDER")
    private List<ImpactItem> impactedItems;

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
        // A detached instance reports every field as clean, whatever changes it holds.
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
     * Lets the superclass copy the fields, then makes the target's extended attributes an exact
     * copy of this item's.
     */
    public void copyTo(ChangeItemDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // If only dirty fields are wanted and nothing is dirty, the target is left entirely
        // untouched, including its extended attributes.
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
        // Clearing before putAll drops keys that only the target had. For example, target {a,b}
        // and source {a} leave the target with {a}.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyTo(ChangeItemDAO obj) {
        copyTo(obj, false);
    }

    public void copyPrimitiveTypesTo(ChangeItem target) {
        if (target == null) {
            return;
        }
        // A non-null target that is not a ChangeItemDAO fails here with ClassCastException.
        ChangeItemDAO obj = (ChangeItemDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(ChangeItem target) {
    }

    /* #################### Internal ########################### */
    @Override
    public Class getEntityType()
    {
        // Reports the API interface rather than the DAO class as the entity type.
        return ChangeItem.class;
    }

    @Override
    public void makeTransient()
    {
        ;
    }

    /**
     * On first access a null field is replaced by an InvArrayList bound to this owner, the order
     * column and the "changeItem" back-reference. When useWrapper is set and the field holds some
     * other List implementation, callers get the cached impactedItemsWrapper around it instead of
     * the raw list.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<ImpactItem> getImpactedItems()
    {
        if (impactedItems == null)
        {
            impactedItems = new InvArrayList(null, this, "CI_IMPACTEDITEMS_ORDER", "impactedItems", ChangeItem.class, ImpactItemDAO.class, "changeItem", false, true);
        }
        if (useWrapper && !( impactedItems instanceof InvArrayList) )
        {
            if (impactedItemsWrapper == null)
            {
                impactedItemsWrapper = new InvArrayList(impactedItems, this, "CI_IMPACTEDITEMS_ORDER", "impactedItems", ChangeItem.class, ImpactItemDAO.class, "changeItem", false, true);
            }
            else if ((Object)impactedItems != impactedItemsWrapper.getProxy())
            {
                impactedItemsWrapper.setProxy(impactedItems);
            }
            return impactedItemsWrapper;
        }
        return impactedItems;
    }
    /**
     * Reads the current list through the getter, so any wrapper is honoured. Passing the same list
     * is a no-op. Otherwise the current members are cleared, and each new element joins by having
     * its changeItem set to this, not by assigning the field. Elements that are not ImpactItemDAO
     * instances throw ClassCastException.
     */
    @Override
    public void setImpactedItems(List<ImpactItem> impactedItems)
    {

        List<ImpactItem> current = getImpactedItems();
        if (current != impactedItems) {
            if (current != null) {
                current.clear();
            }
            if (impactedItems != null)
            {
                // The loop walks a snapshot, so it is unaffected if setChangeItem alters the list
                // that was passed in.
                for (ImpactItem element : new ArrayList<ImpactItem>(impactedItems)) {
                    ((ImpactItemDAO)element).setChangeItem(this);
                }
            }
        }
    }
    /**
     * Not persisted; the getter rebuilds it on demand.
     */
    @Transient
    @SuppressWarnings("unchecked")
    private InvArrayList<ImpactItem> impactedItemsWrapper = null;

    /**
     * EclipseLink callback method.
     */
    @Override
    public void postLoad()
    {
        // Rows loaded without an entity class get this class's discriminator name.
        if (getEntityClass() == null)
        {
            setEntityClass("ChangeItemDAO"); //$NON-NLS-1$
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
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
            setEntityClass("ChangeItemDAO"); //$NON-NLS-1$
        }
        super.aboutToInsert(event);
        // Set again after the superclass call, so the value inserted is "ChangeItemDAO" whatever
        // the superclass left in the field.
        entityClass="ChangeItemDAO";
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
     * Marks a toString call in progress. If formatting re-enters toString for this object, for
     * example through a related entity, the nested call prints only the class and oid.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        if (!inToString) {
            inToString = true;
            // The five flags print in the order of the "PTDND" label: persistent, transactional,
            // detached, new, deleted. A stored, transactional, non-new, non-deleted item shows
            // "TTFFF".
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
            // Deleted entities omit the version and the superclass fields.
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
     * Appends the superclass's fields to the shared builder and returns its whole contents.
     * toString uses only the builder side effect.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }
}
