/*
 * Abstract entity base for assignments of a service to a consuming service, stored in the
 * single-table ServiceAssignment hierarchy with the consumer held in the SERVICECONSUMER column.
 * It owns a lazily loaded, privately owned set of version rows that point back to it through their
 * masterVersion field; getVersions and setVersions manage that set and can wrap it in a
 * PomsHashSet. setServiceConsumer persists a transient consumer when this object is already
 * persistent inside an active transaction. Dirty checks, copying, the lifecycle callbacks and
 * toString mostly delegate to ServiceAssignmentDAO, adding entity class naming and consumer
 * clearing. keepHistory and visibility are static, so they are shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAssignmentToService;
import oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion;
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
@Entity(name = "ServiceAssignmentToServiceBase")
@Table(name = "ServiceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ServiceAssignmentToServiceDAO")
public abstract class ServiceAssignmentToServiceBaseDAO extends ServiceAssignmentDAO implements ServiceAssignmentToService
{

	/**
	 * Static, so setKeepHistory changes the value for every instance of this class and its
	 * subclasses at once.
	 */
	private static boolean keepHistory = true;
	/**
	 * Starts as HIDE and, being static, is shared by all instances until setVisibility replaces
	 * it.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
	/**
	 *  @deprecated - use isDirty instead; this method simply delegates to it.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName); 
	}
	
	@Override
	public boolean isDirty(String fieldName)
	{
		// A detached object always reports not dirty, whatever field is asked about.
		if (isDetached())
			return false; 
			
		return isDirty(this, fieldName);
	}
	
	/**
	 * @deprecated - unpopulate does nothing.
	 */
	@Override
	@Deprecated		
	public void unpopulate(String fieldName)
	{
	    // No op.
	}
	
	@Override
	public Identifier makeIdentifier()
	{
 	    return new BusinessIdentifierImpl(this, null);
	}
		
    public void copyTo(ServiceAssignmentToServiceBaseDAO obj) 
    { 
    	this.copyTo(obj, false); 
    }  
	
    /**
     * When dirtyFieldOnly is true and nothing on the source is dirty, the method returns before
     * any field of the target is touched.
     */
    public void copyTo(ServiceAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly)
    { 
        if (obj == null)
            return;
        
        // 
        // If the source is not dirty its not worth resetting the destination. 
        // 
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }
        
        Set<String>dirtySet = null;
        HashMap<String, String>dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = this.getDirtyAttributeNames(this); 
            Iterator<String>dirtyIter = dirtySet.iterator();
            
            while (dirtyIter.hasNext()) 
            {
                String dirtyAttribute = dirtyIter.next(); 
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The base class copies its fields under the same dirtyFieldOnly rule; the extended
        // attributes below are then replaced in full either way. Example: target {a=1, b=2} and
        // source {a=3} leave the target with {a=3}.
        super.copyTo(obj, dirtyFieldOnly);
        
        // Replace the extended attributes wholesale.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
    
    /**
     * A null target is ignored; a ServiceAssignmentToService that is not a
     * ServiceAssignmentToServiceBaseDAO fails the cast.
     */
    public void copyPrimitiveTypesTo(ServiceAssignmentToService target)
    {
		if (target == null)
			return;
		
		ServiceAssignmentToServiceBaseDAO obj = (ServiceAssignmentToServiceBaseDAO) target;
		
		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(ServiceAssignmentToService target)
    {
	}
    
    /**
     * Returns the API interface, not the DAO class, so callers see the same type for every
     * concrete subclass.
     */
    @Override
    public Class getEntityType()
    {
		return ServiceAssignmentToService.class;
	}

	@Override
	public void makeTransient()
	{
	}
	
    // Relationships

     
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = ServiceAssignmentToServiceVersionDAO.class,mappedBy="masterVersion")
    @PrivateOwned
	protected Set<ServiceAssignmentToServiceVersion> versions;

    /**
     * Used only when useWrapper is set and the mapped set is not already a PomsHashSet; it is
     * built once and then pointed at whichever set the versions field currently holds.
     */
    @Transient
    private PomsHashSet<ServiceAssignmentToServiceVersion> versions_Wrapper = null;
	
    /**
     * Merge and persist cascade to the consumer, but removal does not, so deleting this assignment
     * leaves the consumer service in place.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICECONSUMER")
    private ServiceDAO serviceConsumer;
    
    @Override
    public Service getServiceConsumer()
    {
    	return serviceConsumer;
    }

    /**
     * The consumer is persisted only when a transaction is active, this object is persistent, and
     * the consumer is non-null, not deleted and still transient; in every other case, including
     * null, the field is just assigned. A ServiceDAO cast failure throws before anything changes.
     */
    @Override
    public void setServiceConsumer(Service consumer)
    {
        ServiceDAO serviceConsumer = (ServiceDAO) consumer;

        // If the consumer to set is transient, try to make it persistent so
        // cascading persist to make it persistent will work right.
        if (this.isTransactionActive() && (serviceConsumer != null) && !serviceConsumer.isDeleted())
        {
            if (this.isPersistent())
            {
                if (serviceConsumer.isTransient())
                {
                    getPersistenceManager().persist(serviceConsumer);
                }
            }
        }

        this.serviceConsumer = serviceConsumer;
    }


    @Override
	public void postLoad()
	{
	    // Rows loaded without an entity class name report this class's name.
	    if (getEntityClass() == null) 
	    	setEntityClass("ServiceAssignmentToServiceDAO");
		
		super.postLoad();
	}
    
    @Override
	public void preRemove()
	{

    	super.preRemove();
    	
	    // Runs after super.preRemove; a null consumer skips the persist branch, so this only drops
	    // the link.
	    this.setServiceConsumer(null);	    
    }
    
    public void prePersist()
    {
	    super.prePersist();
	}

	public void preUpdate()
	{
	    super.preUpdate();
	}    

	  @Override
	    protected void populateAttributes()
	    {
	        super.populateAttributes();
	    }


	
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event)
    {
        // Filled before super so the base class sees a non-null name, then forced again afterwards
        // so the inserted row keeps this name.
        if (getEntityClass() == null) 
        	setEntityClass("ServiceAssignmentToServiceDAO");

        super.aboutToInsert(event);
        
        entityClass = "ServiceAssignmentToServiceDAO";
    }
    
    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }
    
    public void preUpdate(DescriptorEvent event)
    {
        super.preUpdate(event);
    }
    
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    public void postUpdate(DescriptorEvent event)
    {
        super.postUpdate(event);
    }
        
    public void preDelete(DescriptorEvent event)
    {
        super.preDelete(event);
    }

    public void postDelete(DescriptorEvent event)
    {
        super.postDelete(event);
    }
    
    public void postMerge(DescriptorEvent event)
    {
        super.postMerge(event);
    }

    public void postBuild(DescriptorEvent event)
    {
        super.postBuild(event);
    }

    public void postRefresh(DescriptorEvent event)
    {
        super.postRefresh(event);
    }

    /**
     * Transient, so not mapped to a column; it guards toString against re-entry on the same
     * instance.
     */
    @Transient
    private boolean inToString = false;    
    
    @Override
    public String toString()
    {
    	// If toString is re-entered while a call on this instance is still running, the nested
    	// call returns only class name and oid.
    	if (!inToString)
    	{
    	    inToString = true;
    	    // Flags print in the order persistent, transactional, detached, new, deleted, matching
    	    // the PTDND label; a persistent, new object that is neither transactional, detached
    	    // nor deleted prints TFFTF.
    	    char p = isPersistent() ? 'T' : 'F';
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

	        // Deleted objects stop after the flags, without entityVersion or attributes, and the
	        // guard is reset before returning.
	        if (isDeleted()) 
	        {
	            builder.append(" DELETED ]");
	            inToString = false;
	            return builder.toString();
	        };
	        
	    	builder.append(" entityVersion=");
	    	builder.append(getEntityVersion());
	    	getToString(builder);
	    	builder.append(" ]");
	    	inToString = false;    		
	    	return builder.toString();
    	} else
    	{
    		inToString = false;
    		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    	}
    }
    
	@Override
    protected String getToString(StringBuilder builder)
    {
    	super.getToString(builder);
    	// Returns the whole builder content, including anything appended before this call.
    	return builder.toString();
    }

    @Override
    public void setConsumer(Persistent obj)
    {    	
    	// Goes through setServiceConsumer, so the same persist-on-set rule applies; a non-Service
    	// argument fails the cast.
    	setServiceConsumer((Service) obj);
    }

    @Override
    public Service getConsumer()
    {
    	return getServiceConsumer();
    }

    /**
     * keepHistory is set to true by default.  It indicates that the history manager should keep track 
     * of add and changes for this entity.
     * 
     * @return boolean indicating if history should be keep or not for this entity
     */
    public static boolean isKeepHistory()
	{
		return ServiceAssignmentToServiceBaseDAO.keepHistory;
	}

    /**
     * keepHistory is set to true by default.  It indicates that the history manager should keep track 
     * of add and changes for this entity.
     * 
     * @param boolean indicating if history should be keep or not for this entity
     */
	public static void setKeepHistory(boolean keepHistory)
	{
		ServiceAssignmentToServiceBaseDAO.keepHistory = keepHistory;
	}

    /**
     * Gets the visibility of this entity
     * 
     * @return displayLevel - an enum which indicates the visibility of this entity
     */
	public static BusinessInteractionItemVisibility getVisibility()
	{
		return ServiceAssignmentToServiceBaseDAO.visibility;
	}

	/**
	 * Sets the visibility of this entity.
	 * 
	 * @param displayLevel - an enum which indicates the visibility of this entity
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
	{
		ServiceAssignmentToServiceBaseDAO.visibility = displayLevel;
	}
 
     @Override
     public Set<ServiceAssignmentToServiceVersion> getVersions()
     {
         // A null field is replaced with an empty PomsHashSet, so this method does not return
         // null.
         if (versions == null)
         {
             versions = new PomsHashSet(
                 (Collection)null, this, "versions", ServiceAssignmentToService.class, ServiceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
         }

         if (useWrapper && !(versions instanceof PomsHashSet))
         {
             if (versions_Wrapper == null) 
             {
                 versions_Wrapper = new PomsHashSet(
                     versions, this, "versions", ServiceAssignmentToService.class, ServiceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
             }
             else
             {
                 // Compared by reference, so if the versions field was swapped for another set the
                 // existing wrapper is repointed instead of rebuilt.
                 if (versions != versions_Wrapper.getProxy())
                     versions_Wrapper.setProxy(versions);
             }

             return versions_Wrapper;
         }

         return versions;
     }

 	   /**
 	    * When the given set is not the one getVersions returns, the current set is cleared and
 	    * each given element has its master set to this; the given set object itself is never
 	    * stored. Passing null clears the current set and links nothing.
 	    */
 	   public void setVersions(HashSet<ServiceAssignmentToServiceVersion>newVersions)
 	   {
 		   Set<ServiceAssignmentToServiceVersion>versions = newVersions; 
 	       Set<ServiceAssignmentToServiceVersion>current = getVersions();
 	       if (current != versions)
 	       {
 	           if (current != null) 
 	               current.clear();
 	           if (versions != null)
 	           {
 	               for (Iterator<ServiceAssignmentToServiceVersion>i = versions.iterator(); i.hasNext();)
 	                   ((ServiceAssignmentToServiceVersionDAO) i.next()).setMasterVersion(this);
 	           }
 	       }
 	   }

     public ServiceAssignmentToServiceVersionDAO makeVersionObject()
     {
         // Returns a new version object with no master; the caller must link it, for example
         // through setMasterVersion.
         return new ServiceAssignmentToServiceVersionDAO();
     }

     
    public void clearRelationships() {
    	clearRelationships(true);
    }
  
    public void clearRelationships(boolean clearRelsForSuperClass) {
    	
		// Only the consumer link is cleared, whatever clearRelsForSuperClass is; passing null
		// skips the persist branch of setServiceConsumer.
		this.setServiceConsumer(null);
    }
}
