/*
 * Abstract JPA base entity for assignments of equipment to a service, mapped with single-table
 * inheritance onto the EquipmentAssignment table. It holds the consuming service and the set of
 * version rows, which it owns; getVersions wraps that set in a PomsHashSet on demand.
 * setServiceConsumer persists a transient service when this entity is already persistent inside an
 * active transaction. The keepHistory and visibility settings are static, so every instance of
 * every subclass shares them. Most lifecycle callbacks only delegate; aboutToInsert fixes the
 * entity class name, and preRemove and clearRelationships clear the service consumer.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity( name="EquipmentAssignmentToServiceBase" )
@Table( name="EquipmentAssignment" )
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE )
@DiscriminatorValue( value= "EquipmentAssignmentToServiceDAO")
public abstract class EquipmentAssignmentToServiceBaseDAO extends EquipmentAssignmentDAO implements EquipmentAssignmentToService
{

	/**
	 * Static and defaulting to true; a change through setKeepHistory affects all instances at
	 * once.
	 */
	private static boolean keepHistory = true;
	
	/**
	 * Sets a default for whether to hide, display, or delete item visibility under
	 * business interactions. 
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
    
    /**
     * @clientRole versions
     * @clientCardinality 1
     * @supplierCardinality 0..*
     */
    @OneToMany( cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=EquipmentAssignmentToServiceVersionDAO.class, mappedBy="masterVersion" )
    @PrivateOwned
    protected Set<EquipmentAssignmentToServiceVersion> versions;
    
    /**
     * Built the first time getVersions needs to wrap a plain set, and reused after that; it is
     * repointed whenever the versions field refers to a different set.
     */
    @Transient 
    private PomsHashSet<EquipmentAssignmentToServiceVersion> versionsWrapper = null;
    
	/**
	 * Merge and persist cascade from the assignment to its service through the SERVICECONSUMER
	 * column.
	 */
	@OneToOne( cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY )
    @JoinColumn( name="SERVICECONSUMER" )
    private ServiceDAO serviceConsumer;
    

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isPopulated( String fieldName )
    {
        // Kept only for older callers; it reports dirtiness, not whether a value is present.
        return isDirty( fieldName );
    }
    
    /**
     * Returns if the field is dirty. If the object is detached false is returned.
     * 
     * @return dirty True or False.
     */
    @Override
    public boolean isDirty( String fieldName )
    {
        // A detached object answers false for every field, even one that was changed.
        if ( isDetached() )
            return false;
        return isDirty( this, fieldName );
    }
    
    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public void unpopulate( String fieldName )
    {
    }

    /**
     * Method makeIdentifier.
     * @return     The identifier object.
     */
    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl( this, null );
    }
    
    public void copyTo( EquipmentAssignmentToServiceBaseDAO obj )
    {
        // Copies every field, not just the dirty ones.
        copyTo( obj, false );
    }

    public void copyTo( EquipmentAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly )
    {
        if ( obj == null )
            return;
        // In dirty-only mode a clean source leaves the target untouched, extended attributes
        // included.
        if(dirtyFieldOnly == true && isDirty() == false)
        	return;

        java.util.Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		
		if(dirtyFieldOnly == true)
		{
			// get the dirty field names
			dirtySet = getDirtyAttributeNames(this);
			
			for(String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
        // The superclass copies the inherited fields under the same dirty-only rule.
        super.copyTo( obj, dirtyFieldOnly );
        // Extended attributes are replaced wholesale, even in dirty-only mode: keys the target had
        // and the source lacks are lost.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );

    }

    public void copyPrimitiveTypesTo( EquipmentAssignmentToService target )
    {
        if ( target == null )
            return;
        // The target must be an EquipmentAssignmentToServiceBaseDAO, otherwise the cast throws.
        EquipmentAssignmentToServiceBaseDAO obj = (EquipmentAssignmentToServiceBaseDAO)target;
        super.copyPrimitiveTypesTo( obj );
    }

    public void copyFKRelationsTo( oracle.communications.inventory.api.entity.EquipmentAssignmentToService target )
    {
    }

    @Override
    public Class getEntityType()
    {
        return EquipmentAssignmentToService.class;
    }

	@Override
	public void makeTransient()
    {
    }

    /**
	 * Gets the serviceConsumer attribute.
	 * 
	 * @return The serviceConsumer of the EquipmentAssignment.
	 */
	@Override
	public Service getServiceConsumer()
	{
		return serviceConsumer;
	}

	/**
	 * Sets the serviceConsumer attribute.
	 * 
	 * @param The serviceConsumer to set.
	 */
	@Override
	public void setServiceConsumer(Service service)
	{
		ServiceDAO serviceConsumer = (ServiceDAO)service;
		// Example: a persistent assignment in an active transaction given an unsaved service
		// persists that service before linking it. If this assignment is itself still new, nothing
		// is persisted here, and the PERSIST cascade on the mapping covers the service when the
		// assignment is saved.
		if (isTransactionActive()
				&& serviceConsumer != null
				&& !serviceConsumer.isDeleted()
				&& this.isPersistent()
				&& serviceConsumer.isTransient())
		{
			this.getPersistenceManager().persist(serviceConsumer);
		}
		
		this.serviceConsumer = serviceConsumer;
	}


	
	// LifeCycle persist related methods
    
    @Override
    public void postLoad()
    {
        // Rows loaded with no entity class default to this class name.
        if ( getEntityClass() == null )
        {
        	setEntityClass(  "EquipmentAssignmentToServiceDAO" );
        }
        
        super.postLoad(); 
    }
    
	@Override
	public void preRemove()
    {
        // The base removal runs first, then the consumer link is cleared; passing null skips the
        // persist branch of setServiceConsumer.
        super.preRemove();
        
        setServiceConsumer( (Service)null );
        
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
    public void prePersist( DescriptorEvent event )
    {
        super.prePersist( event );
    }

    @Override 
    public void aboutToInsert( DescriptorEvent event )
    {
    	// Ensures the superclass sees a non-null entity class during insert; the assignment after
    	// the call then forces this name whatever the superclass stored.
    	if ( this.getEntityClass() == null )
    	{
    		this.setEntityClass( "EquipmentAssignmentToServiceDAO" );
    	}
    	super.aboutToInsert(event);
    	
        entityClass =  "EquipmentAssignmentToServiceDAO";
    }
    
    @Override
    public void postInsert( DescriptorEvent event )
    {
        super.postInsert( event );
    }
    
    @Override
    public void preUpdate( DescriptorEvent event )
    {
        super.preUpdate( event );
    }
    
    @Override
    public void aboutToUpdate( DescriptorEvent event )
    {
		super.aboutToUpdate( event );
	}
    @Override
    public void postUpdate( DescriptorEvent event )
    {
        super.postUpdate( event );
    }

    @Override
    public void preDelete( DescriptorEvent event )
    {
        super.preDelete( event );
	}
    
    @Override
    public void postDelete( DescriptorEvent event )
    {
        super.postDelete( event );
    }
    
    @Override
	public void postMerge( DescriptorEvent event )
	{ 
		super.postMerge(event);
	}
    
    @Override
    public void postBuild( DescriptorEvent event )
    {
        super.postBuild( event );
    }
    
    @Override
    public void postRefresh( DescriptorEvent event )
    {
        super.postRefresh( event );
    }
    
    /**
     * Set while a description is being built, so that a nested toString call on the same object
     * returns a short form instead of recursing.
     */
    @Transient private boolean inToString = false;
    
    @Override
    public String toString()
    {
        char p;
        char t;
        char d;
        char n;
        char dd;
        
        // The five flags read persistent, transactional, detached, new, deleted; for example
        // "TFFTF" means persistent, not transactional, not detached, new, not deleted.
        if ( ! inToString )
        {
            inToString = true;
            p = this.isPersistent() ? 'T' : 'F';
            t = this.isTransactional() ? 'T' : 'F';
            d = this.isDetached() ? 'T' : 'F';
            n = this.isNew() ? 'T' : 'F';
            dd = this.isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append( "[" );
            builder.append( " " );
            builder.append( this.getClass().getSimpleName() );
            builder.append( " oid=" );
            builder.append( getOid() );
            builder.append( " !PTDND!=" );
            builder.append( p );
            builder.append( t );
            builder.append( d );
            builder.append( n );
            builder.append( dd );
            // A deleted object ends its description here, without entityVersion or subclass
            // fields.
            if ( isDeleted() )
            {
                inToString = false;
                return builder.append( " DELETED ]" ).toString();
            }
            builder.append( " entityVersion=" );
            builder.append( getEntityVersion() );
            getToString( builder );
            builder.append( " ]" );
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        // Reached only by a nested call while the full description is being built; it gives just
        // the class name and oid.
        return "[ "+this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    @Override
    protected String getToString( StringBuilder builder )
    {
        // Appends the superclass fields to the shared builder; toString ignores the returned
        // string and reads the builder itself.
        super.getToString( builder );
        return builder.toString();
    }
    
    /**
     * Populates the service consumer.
     */
	 @Override
	 public void setConsumer(Persistent obj) {
			// Goes through setServiceConsumer, so the same persist rule applies; a non-Service
			// argument fails the cast.
			setServiceConsumer((Service)obj);
		}
	
	 /**
     * Use this method to retrieve the associated consumer. 
     *
     * @return     The service consumer. 
	 */
	 @Override
	 public Service getConsumer() {
		 return getServiceConsumer();
	 }


	public static boolean isKeepHistory() 
	{
		return keepHistory;
	}

	public static void setKeepHistory(boolean keepHistory) 
	{
		// Static, so every instance sees the change at once.
		EquipmentAssignmentToServiceBaseDAO.keepHistory = keepHistory;
	}

	/**
	 * Provides static access to the default business interaction visibility.
	 * @return the visibility
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * Provides static access to set the default business interaction visibility.
	 * @param displayLevel the visibility to set
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		// Changes the default visibility for every instance at once.
		EquipmentAssignmentToServiceBaseDAO.visibility = displayLevel;
	}
	
    @Override
    public Set<EquipmentAssignmentToServiceVersion> getVersions()
    {
        // Created lazily, so callers never get null; the set is bound to this owner, the versions
        // attribute and the masterVersion back-reference.
        if ( this.versions == null )
            this.versions = new PomsHashSet<EquipmentAssignmentToServiceVersion>( null, this, "versions", EquipmentAssignmentToService.class, EquipmentAssignmentToServiceVersionDAO.class, "masterVersion", false, true );
        // A plain set, such as one filled in by the persistence layer, is returned through the
        // wrapper while useWrapper is on; a set that is already a PomsHashSet is returned
        // directly.
        if ( useWrapper && !(this.versions instanceof PomsHashSet ))
        {
            if ( this.versionsWrapper == null )
            {    
                this.versionsWrapper = new PomsHashSet<EquipmentAssignmentToServiceVersion>( this.versions, this, "versions", EquipmentAssignmentToService.class, EquipmentAssignmentToServiceVersionDAO.class, "masterVersion", false, true );
            }
            else
            {
                if ( this.versions != this.versionsWrapper.getProxy() )
                    this.versionsWrapper.setProxy( this.versions );
            }
            return this.versionsWrapper;
        }
        else
            return this.versions;
    }
    
    public void setVersions( 
        HashSet<EquipmentAssignmentToServiceVersion> versions )
    {
        // The current set may be the wrapper, and clearing it empties the real set. Each new
        // element is then linked through setMasterVersion(this) rather than added directly.
        // Passing the current set changes nothing; passing null just clears.
        Set<EquipmentAssignmentToServiceVersion> current = getVersions();
        if ( current != versions )
        {
            if ( current != null )
                current.clear();
            if ( versions != null )
            {
                // Loops over a copy, so changes made to the argument during the setMasterVersion
                // calls cannot break the iteration; every element must be an
                // EquipmentAssignmentToServiceVersionDAO.
                for ( EquipmentAssignmentToServiceVersion element : new ArrayList<EquipmentAssignmentToServiceVersion>(versions) )
                {
                    ( (EquipmentAssignmentToServiceVersionDAO)element ).setMasterVersion( this );
                }
            }
        }
    }
    
    @Override
    public EquipmentAssignmentToServiceVersionDAO makeVersionObject()
    {
        // Returns a new, empty version with no master; the caller must link it.
        return new EquipmentAssignmentToServiceVersionDAO();
    }
    
    public void clearRelationships()
    {
		clearRelationships( true );
    }

    public void clearRelationships( boolean clearRelsForSuperClass )
    {
        // Only the service consumer is cleared; the versions set is left as it is.
        setServiceConsumer( (Service)null );
    }

}
