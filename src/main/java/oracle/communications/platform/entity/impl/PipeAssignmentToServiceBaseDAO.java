/*
 * Abstract single-table JPA entity base for assigning a pipe to a consumer service. It holds the
 * service consumer link and the set of version rows that point back through their masterVersion
 * field. Most lifecycle callbacks only delegate to the superclass; postLoad and aboutToInsert also
 * make sure the entityClass discriminator string is filled in. getVersions lazily creates the
 * versions set and can wrap it in a PomsHashSet, and setVersions relinks each new element by
 * calling setMasterVersion on it. The history and visibility settings are static, so changing them
 * affects every instance in the JVM.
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
import oracle.communications.inventory.api.entity.PipeAssignmentToService;
import oracle.communications.inventory.api.entity.PipeAssignmentToServiceVersion;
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

/**
 *
 * Model Object -
 * Represents the assignment of pipes to consumer services.
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "PipeAssignmentToServiceBase")
@Table(name = "PipeAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PipeAssignmentToServiceDAO")
public abstract class PipeAssignmentToServiceBaseDAO extends PipeAssignmentDAO implements PipeAssignmentToService
{
	/**
	 * Property name handed to both PomsHashSet constructions in getVersions, telling the set which
	 * property of this owner it backs.
	 */
	private final static String VERSION_PROPERTY_NAME = "versions";
    /**
     * Static and shared by all instances and subclasses; setKeepHistory changes it globally.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The version side owns the join column through mappedBy masterVersion. REMOVE cascades
     * deletion of this assignment to its versions, and private ownership also deletes a version
     * that is dropped from the set.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PipeAssignmentToServiceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PipeAssignmentToServiceVersion> versions;

    // NOTE: this attribute will be initialized only when useWrapper is "true" and versions collection
    // is lazy initialized - will be lazy initialized together with it
	@Transient
	private PomsHashSet<PipeAssignmentToServiceVersion> versionsWrapper = null;
	
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICECONSUMER")
    private ServiceDAO serviceConsumer;

    @Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
        // Gives the same answer as isDirty, so a detached object always reports false here.
        return isDirty(fieldName);
	}
	
	@Override
	public boolean isDirty(String fieldName)
	{
		// a detached object reports no dirty fields
		if(isDetached())
		{
			return false;
		}
		// Delegates to the inherited two-argument overload, passing this object as the entity to
		// inspect.
		return isDirty(this, fieldName);
	}
	

	@Override
	@Deprecated
	public void unpopulate(String fieldName)
	{
		// do nothing - unpopulate functionality is not supported
	}
	
	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}	
	
    public void copyTo(PipeAssignmentToServiceBaseDAO obj)
    {
        // Full copy: every field is copied, not just the dirty ones.
        copyTo(obj, false);
    }
    
    public void copyTo(PipeAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        
        // In dirty-only mode a clean source returns at once and leaves obj untouched, including
        // its extended attributes.
        if(dirtyFieldOnly  && !isDirty())
        {
			// if object is not dirty - only dirty fields are supposed to be updated - do not proceed with the update 
        	return;
        }
        
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        
        if (dirtyFieldOnly)
        {
        	dirtySet = getDirtyAttributeNames(this);
            
        	for(String dirtyAttribute : dirtySet)
        	{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
        }
        
        // Set all the object's properties defined in super classes
        super.copyTo(obj, dirtyFieldOnly);
        
        // Extended attributes are replaced wholesale even in dirty-only mode: with a target {a,b}
        // and a source {a}, the target ends up {a}, because keys found only on the target are
        // dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PipeAssignmentToService target)
    {
        if (target == null)
        {
            return;
        }
        
    	// Throws ClassCastException if target is some other implementation of
    	// PipeAssignmentToService.
    	PipeAssignmentToServiceBaseDAO obj = (PipeAssignmentToServiceBaseDAO) target;
        // Set all the object's properties defined in super classes
        super.copyPrimitiveTypesTo(obj);
     }
    
    public void copyFKRelationsTo(PipeAssignmentToService target)
    {
    }

    @Override
    public Class getEntityType()
    {
        // Returns the API interface, not this DAO class.
        return PipeAssignmentToService.class;
    }
    
    @Override
    public void makeTransient()
    {
    }
    
    @Override
    public Service getServiceConsumer()
    {
        return serviceConsumer;
    }

    @Override
    public void setServiceConsumer(Service serviceConsumerx)
    {
    	ServiceDAO serviceConsumer = (ServiceDAO)serviceConsumerx;
    	
    	// The consumer is persisted only when all five conditions hold, so a transient service
    	// attached to an already persistent assignment inside a transaction is persisted with it.
    	// Otherwise only the reference is stored. The cast above throws for anything that is not a
    	// ServiceDAO.
    	if (isTransactionActive() && (serviceConsumer != null) && !serviceConsumer.isDeleted() && isPersistent() && serviceConsumer.isTransient())
        {
            getPersistenceManager().persist(serviceConsumer);
        }
        this.serviceConsumer = serviceConsumer;
    }

    @Override
    public void postLoad()
    {
        // Supplies the discriminator string when the loaded row left entityClass null.
        if (getEntityClass() == null)
        {
            setEntityClass("PipeAssignmentToServiceDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        // The superclass removal logic runs while the consumer is still set; the link is cleared
        // only afterwards. With null the persist branch in setServiceConsumer is skipped.
        super.preRemove();
        setServiceConsumer(null);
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
        // Set before the superclass callback so that callback never sees a null entityClass, and
        // forced again after it so the inserted row always carries this value.
        if (getEntityClass() == null)
        {
            setEntityClass("PipeAssignmentToServiceDAO");
        }
        super.aboutToInsert(event);
        entityClass = "PipeAssignmentToServiceDAO";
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

    /**
     * Guard flag: while a toString call is running on this object, a nested call returns only the
     * short class-and-oid form.
     */
    @Transient
    private boolean inToString = false;
    
    @Override
    public String toString()
    {
        if(!inToString)
        {
            inToString = true;
            // define access quantifier for "!PTDND!" field
            char p = (isPersistent() ? 'T' : 'F'); // "is persistent"
            char t = (isTransactional() ? 'T' : 'F'); // "is transactional"
            char d = (isDetached() ? 'T' : 'F'); // "is detached"
            char n = (isNew() ? 'T' : 'F'); // "is new"
            char dd = (isDeleted() ? 'T' : 'F'); // "is deleted"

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
            // if object is deleted  (by setting isDeleted() to true), 
            // remaining attributes are not needed for object to be displayed into String
            if(isDeleted())
            {
                // A deleted object prints only the header and the flags, skipping entityVersion
                // and the superclass fields.
                builder.append(" DELETED");
                builder.append(" ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // The return value is ignored because the method appends the superclass fields
            // straight into builder.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else
        {
            inToString = false;
            // Reached only through a nested call; resetting the flag here means the outer call's
            // later reset is not the only one.
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder)
    {
    	super.getToString(builder);
        return builder.toString();
    }

    @Override
	public void setConsumer(Persistent obj)
	{
		// Throws ClassCastException if obj is not a Service.
		setServiceConsumer((Service) obj);
	}

	@Override
	public Service getConsumer() 
	{
		return getServiceConsumer();
	}

    public static boolean isKeepHistory()
    {
        return PipeAssignmentToServiceBaseDAO.keepHistory;
    }

    public static void setKeepHistory(boolean flag)
    {
        PipeAssignmentToServiceBaseDAO.keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility()
    {
        return PipeAssignmentToServiceBaseDAO.visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        PipeAssignmentToServiceBaseDAO.visibility = displayLevel;
    }

    @Override
    public Set<PipeAssignmentToServiceVersion> getVersions()
    {
    	// Lazily creates an empty PomsHashSet with no backing set, owned by this object, with
    	// masterVersion as the name of the inverse property.
    	if (this.versions == null)
    	{
    		this.versions = new PomsHashSet<PipeAssignmentToServiceVersion>(null, this, VERSION_PROPERTY_NAME, 
    				PipeAssignmentToService.class, PipeAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
    	}

    	// When the inherited useWrapper flag is set and the stored set is not a PomsHashSet (for
    	// example a collection the persistence provider injected), callers get a wrapper around
    	// it. The wrapper is created once and repointed if versions has since been replaced.
    	if ((useWrapper) && (!(this.versions instanceof PomsHashSet)))
    	{
    		if (this.versionsWrapper == null)
    		{
    			this.versionsWrapper = new PomsHashSet<PipeAssignmentToServiceVersion>(this.versions, this, VERSION_PROPERTY_NAME, 
    			    	PipeAssignmentToService.class, PipeAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
    		}
    		else if (this.versions != this.versionsWrapper.getProxy())
    		{
    			this.versionsWrapper.setProxy(this.versions);	
    		}

    		return this.versionsWrapper;
    	}
    	else
    	{
    		return this.versions;
    	}
    }

	
	public void setVersions(HashSet<PipeAssignmentToServiceVersion> versions)
	{
    	// Taken through getVersions, so this may be the wrapper, and clearing it goes through the
    	// wrapper's logic.
    	Set<PipeAssignmentToServiceVersion> current = getVersions();

		// Passing the set that is already current does nothing.
		if (current != versions)
		{
			if (current != null)
			{
				current.clear();
			}

			if (versions != null)
			{
				// The passed set is never stored; each element is attached by setting its master
				// to this object. Iterating over a snapshot keeps the loop from being disturbed if
				// setMasterVersion changes collections during it.
				for (PipeAssignmentToServiceVersion element : new ArrayList<PipeAssignmentToServiceVersion>(versions))
				{
					((PipeAssignmentToServiceVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}
	
	@Override
	public PipeAssignmentToServiceVersionDAO makeVersionObject()
	{
		// Returns a new, unattached version object on each call.
		return new PipeAssignmentToServiceVersionDAO();
	}
	


	   public void clearRelationships()
	    {
	        clearRelationships(true);
	    }
	    
	    public void clearRelationships(boolean clearRelsForSuperClass)
	    {
	    	// Only the consumer link is cleared, through setServiceConsumer, so the same cast and
	    	// persist checks apply.
	    	setServiceConsumer(null);
	    }
}
