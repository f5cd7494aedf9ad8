/*
 * Maps a geographic address range onto the shared GeographicPlace table through single-table
 * inheritance, tagged by its own discriminator value. The only state it adds is a lazily loaded
 * reference to its current assignment; everything else, including the parent and child place
 * relations, comes from GeographicPlaceDAO. The relationship getters filter those inherited
 * relations by an exact relation-type string. The copy methods defer to the superclass and then
 * replace the extended attributes. The lifecycle callbacks mostly pass through, but the entity
 * class name is defaulted on load and forced on insert.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.GeoAddressRangeAssignment;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The entity is named after the API interface but stored in the GeographicPlace table, so its rows
 * sit beside the other place subtypes and are told apart by the discriminator value
 * "GeographicAddressRangeDAO".
 */
@Entity(name = "GeographicAddressRange")
@Table(name = "GeographicPlace")
@DiscriminatorValue(value = "GeographicAddressRangeDAO")
@Customizer(PomsCustomizer.class)

@InstantiationCopyPolicy
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class GeographicAddressRangeDAO extends GeographicPlaceDAO implements GeographicAddressRange
{
    private static final long serialVersionUID = 1L;

    //--------------------------------------------------------------------------- Aggregated Relationships
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "GAR_CURRENTASSIGNMENT")
    private GeoAddressRangeAssignmentDAO currentAssignment;

    //--------------------------------------------------------------------------- populate / polymorphism
    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName)
    {
        // The deprecated check just forwards to isDirty, so it inherits that method's rule that a
        // detached entity reports nothing as populated.
        return isDirty(fieldName);
    }

    /**
     * Determine if the field is dirty. Always <code>false</code> for a detached object.
     * 
     * @parameter fieldName The field we want to check if dirty
     * @return <code>True</code> if the field is dirty, <code>false</code> otherwise
     */
    @Override
    public boolean isDirty(final String fieldName)
    {
        if(isDetached())
	    {
	        return false;
	    }
        else
        {
            // Passes this entity to the inherited two-argument check, which looks up the named
            // attribute's change state.
            return isDirty(this, fieldName);
        }
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // NOOP
    }

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone()
    {
        // The clone is a new instance filled through the full copy path, not a field-by-field
        // shallow copy.
        final GeographicAddressRangeDAO obj = new GeographicAddressRangeDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(final GeographicAddressRangeDAO obj)
    {
        // Passing false copies every inherited field and the extended attributes, whatever their
        // dirty state.
        copyTo(obj, false);
    }

    public void copyTo(final GeographicAddressRangeDAO obj, final boolean dirtyFieldOnly)
    {
        // ---------------------------------------------------------------------- Copy persistent fields
        if(obj == null)
        {
               // A null target is ignored without error.
               return;
        }

        // If the caller wants a dirty copy and this entity is not dirty, we can immediately return
        if(dirtyFieldOnly && !isDirty())
        {
               // An unchanged entity in a dirty-only copy leaves the target fully untouched,
               // extended attributes included.
               return;
        }

        Set<String>                 dirtySet = null;
        HashMap<String, String>        dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited fields get the same flag, so only dirty ones are copied in a dirty-only copy.
        super.copyTo(obj, dirtyFieldOnly);

        // The extended attributes are cleared and then refilled in both modes. Any entries the
        // target held that this entity lacks are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(final GeographicAddressRange target)
    {
        if(target == null)
        {
               return;
        }

        // The target must really be a GeographicAddressRangeDAO, or this cast throws
        // ClassCastException.
        final GeographicAddressRangeDAO obj = (GeographicAddressRangeDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Neither this method nor copyTo carries currentAssignment over to the target.
     */
    public void copyFKRelationsTo(final GeographicAddressRange target)
    {
        // NOOP
    }

    @Override
    public Class getEntityType()
    {
        // Reports the API interface rather than the DAO class as the entity type.
        return GeographicAddressRange.class;
    }

    @Override
    public void makeTransient()
    {
        // NOOP by default
    }

    //--------------------------------------------------------------------------- Relationships / Pojo
    @Override
	public GeoAddressRangeAssignment getCurrentAssignment()
    {
		return currentAssignment;
	}

    @Override
	public void setCurrentAssignment(final GeoAddressRangeAssignment assignment)
	{
		// The cast requires the DAO implementation. A null passes through and simply clears the
		// reference.
		final GeoAddressRangeAssignmentDAO currentAssignment = (GeoAddressRangeAssignmentDAO) assignment;
        // A still transient assignment attached to a persistent parent is persisted explicitly
        if(isTransactionActive()
                && currentAssignment != null
                && !currentAssignment.isDeleted()
                && isPersistent()
                && currentAssignment.isTransient())
        {
            getPersistenceManager().persist(currentAssignment);
        }
        // The field is assigned whether or not the persist branch ran.
        this.currentAssignment = currentAssignment;
	}

    //--------------------------------------------------------------------------- Jpa Callbacks
    @Override
    public void postLoad()
    {
        // Gives a loaded row with no entity class the default name before the superclass post-load
        // logic runs.
        if(getEntityClass() == null)
        {
            setEntityClass("GeographicAddressRangeDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
        // Runs after the superclass removal logic. Because null fails the persist condition, only
        // the reference is dropped.
        setCurrentAssignment(null);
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

    //--------------------------------------------------------------------------- DynamicEntity
    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    //--------------------------------------------------------------------------- DescriptorEventListener
    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        if(getEntityClass() == null)
        {
            setEntityClass("GeographicAddressRangeDAO");
        }
        super.aboutToInsert(event);
        // The field is written directly after the superclass insert handling, so the inserted row
        // always carries this class name, whatever the superclass did with it.
        this.entityClass = "GeographicAddressRangeDAO";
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

    //--------------------------------------------------------------------------- Object
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        // The flag guards against recursion. If getToString leads back to this object's toString,
        // for example through a related entity, the nested call returns the short form.
        if(!inToString)
        {
            inToString = true;
            final char p = isPersistent() ? 'T' : 'F';
            final char t = isTransactional() ? 'T' : 'F';
            final char d = isDetached() ? 'T' : 'F';
            final char n = isNew() ? 'T' : 'F';
            final char dd = isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The five flags come in the order persistent, transactional, detached, new, deleted.
            // For example, "TTFFF" means a persistent, transactional entity that is not detached,
            // new or deleted.
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            // A deleted entity prints only its class, oid and flags, with no version and no
            // attributes.
            if(isDeleted())
            {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=").append(getEntityVersion());

            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else
        {
            // The short form also resets the flag before returning.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(final StringBuilder builder)
    {
        super.getToString(builder);
        // The returned string holds everything in the builder, including text appended before this
        // call.
        return builder.toString();
    }

    @Override
    public ArrayList<PlaceRel> getAddresses()
    {
        // Each call builds a new list. Changing it does not change the entity's relations.
        ArrayList<PlaceRel> relList = new ArrayList<PlaceRel>();
        if ( getChildPlaces() == null )
        {
            return relList;
        }

        for (PlaceRel rel : getChildPlaces())
        {
            // Only child relations whose type exactly matches the range-to-address string are
            // kept. Any other child relation type is skipped.
            if ( rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicAddressRangeDAO-oracle.communications.platform.entity.impl.GeographicAddressDAO") )
            {
                relList.add(rel);
            }
        }
        return relList;
    }


    @Override
    public ArrayList<PlaceRel> getLocations()
    {
        ArrayList<PlaceRel> relList = new ArrayList<PlaceRel>();
        // Locations come from the parent side, so they are relations where a geographic location
        // is the parent of this range.
        if ( getParentPlaces() == null )
        {
            return relList;
        }

        for (PlaceRel rel : getParentPlaces())
        {
            if ( rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicLocationDAO-oracle.communications.platform.entity.impl.GeographicAddressRangeDAO") )
            {
                relList.add(rel);
            }
        }
        return relList;
    }

    @Override
    public ArrayList<PlaceRel> getSites()
    {
        ArrayList<PlaceRel> relList = new ArrayList<PlaceRel>();
        if ( getParentPlaces() == null )
        {
            return relList;
        }

        for (PlaceRel rel : getParentPlaces())
        {
            // Site relations are likewise taken from the parents, matched on the site-to-range
            // type string.
            if ( rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicSiteDAO-oracle.communications.platform.entity.impl.GeographicAddressRangeDAO") )
            {
                relList.add(rel);
            }
        }
        return relList;
    }

    @Override
    public String getDisplayInfo()
    {
        // The label is the id, then " - " and the name. An id "AR1" with name "Main" gives "AR1 -
        // Main". With only a name the label is " - Main", and with neither it is empty.
        String label = "";
        // AddressRange Id
        if ( getId() != null )
        {
            label += getId();
        }

        // AddressRange Name
        if ( getName() != null )
        {
            label += " - ";
            label += getName();
        }

        return label;
    }

    @Override
    public boolean isConsumableEntitySharable()
    {
        Specification mySpec = getSpecification();
        // The instanceof test already rules out null. Any specification that is not consumable
        // makes the range non-sharable.
        if ( mySpec != null && mySpec instanceof ConsumableEntitySpecification )
        {
            return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        }
        else
        {
            return false;
        }
    }

   	@Override
    public void setCurrentAssignment(Assignment currentAssignment)
    {
        // This generic overload casts and reuses the typed setter, so any assignment that is not a
        // GeoAddressRangeAssignment throws ClassCastException.
        setCurrentAssignment((GeoAddressRangeAssignment)currentAssignment);
    }
}
