/*
 * Abstract single-table JPA entity base that links a customer network address assignment to a
 * logical device consumer and owns a set of version objects whose masterVersion field points back
 * here. Most lifecycle and descriptor callbacks just delegate to the superclass. postLoad and
 * aboutToInsert fill in the entityClass discriminator string, and preRemove clears the consumer.
 * getVersions lazily builds a change-tracking set, and setVersions relinks each version through
 * that version's own setMasterVersion. The static history and visibility settings are shared by
 * every instance in the JVM.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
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
 * A concrete implementation for the CustNetAddrAssignmentToLogicalDevice interface, that is in oracle.communications.inventory.api.entity
 * 
 */

@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToLogicalDeviceBase")
@Table(name = "CustNetAddrAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value="CustNetAddrAssignmentToLogicalDeviceDAO")
public abstract class CustNetAddrAssignmentToLogicalDeviceBaseDAO extends oracle.communications.platform.entity.impl.CustNetAddrAssignmentDAO  implements oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDevice

{
    //Use history flag value
    private static boolean keepHistory = true;
    //Business interaction visibility level between business interaction items referencing the same objects  
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
         

	/**
	 * The version side holds the foreign key (mappedBy masterVersion). With REMOVE cascade and
	 * EclipseLink's PrivateOwned, versions are deleted along with this master, and a version
	 * dropped from the set is deleted as an orphan.
	 */
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=CustNetAddrAssignmentToLogicalDeviceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
	protected Set<CustNetAddrAssignmentToLogicalDeviceVersion> versions;
    /**
     * Not persisted. It is reused across getVersions calls while useWrapper is set and versions is
     * a plain set, so repeated calls return the same tracking wrapper.
     */
    @Transient
    private PomsHashSet<CustNetAddrAssignmentToLogicalDeviceVersion> versionsWrapper = null; 
    
        
	/**
	 * The consumer is stored in the LOGICALDEVICECONSUMER column. Its setter casts to
	 * LogicalDeviceBaseDAO, so another LogicalDevice implementation would throw
	 * ClassCastException.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name="LOGICALDEVICECONSUMER")
	private LogicalDeviceBaseDAO logicalDeviceConsumer;
	

	@Deprecated
	@Override
	public boolean isPopulated(String name) {
		// Populated now simply means dirty, so a detached entity always reports false.
		return isDirty(name);
	}

	@Override
	public boolean isDirty(String name) {
		// If the entity is Detached it cannot be dirty
		if(isDetached()) return false; 
		// A detached entity has already returned false, so this per-attribute check runs only for
		// attached entities.
		return isDirty( this, name );
	}

	@Deprecated
	@Override
	public void unpopulate(String name) {
	}


    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }


    /**
     * Copy to a server API object
     */

	public void copyTo(CustNetAddrAssignmentToLogicalDeviceBaseDAO obj)
	{
        // This is a full copy: every field is copied, not only the modified ones.
        copyTo(obj, false);
	}

	/**
	 * Copy to a server API object allowing just modified field to be copied
	 * @param dirtyFieldOnly copy just modified field
	 */

	public void copyTo(CustNetAddrAssignmentToLogicalDeviceBaseDAO obj, boolean dirtyFieldOnly)
	{
	    if(obj == null)
        {
	        return;
        }
	    
        // In dirty-only mode an unmodified entity copies nothing, not even its extended
        // attributes.
        if(dirtyFieldOnly && !this.isDirty())
        {
            return;
        }
        
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
	    
        // The superclass copies the inherited fields and receives the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);
        
        // Extended Attributes
        obj.getExtendedAttributes().clear();
        // The target map was cleared first, so keys missing here are dropped. This replacement
        // happens even in dirty-only mode.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	public void copyPrimitiveTypesTo(CustNetAddrAssignmentToLogicalDevice target)	
	{
	    if(target == null)
            return;
		// The target must be a CustNetAddrAssignmentToLogicalDeviceBaseDAO or the cast throws.
		// Only inherited primitive fields are copied, because this class adds none of its own.
		CustNetAddrAssignmentToLogicalDeviceBaseDAO obj = (CustNetAddrAssignmentToLogicalDeviceBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	} // copyPrimitiveTypesTo
	
	
	/**
	 * Copies nothing, so the consumer relationship is not carried over by this method.
	 */
	public void copyFKRelationsTo(CustNetAddrAssignmentToLogicalDevice target)	
	{
	} // copyFKRelationsTo
	




		/**
	 * Get the Entity Type
     * @return the Entity type
     */ 
     @Override
     public Class getEntityType()
     {
            // Reports the API interface rather than this class or a subclass.
            return CustNetAddrAssignmentToLogicalDevice.class;
     }   
     
    @Override
    public void makeTransient() {
    }

	@Override
	public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDeviceConsumer() {
		return this.logicalDeviceConsumer;
	}


	@Override
	public void setLogicalDeviceConsumer(oracle.communications.inventory.api.entity.LogicalDevice logicalDeviceConsumer) {
	    
		LogicalDeviceBaseDAO consumer = (LogicalDeviceBaseDAO) logicalDeviceConsumer;
	    // Inside an active transaction, a transient, non-deleted consumer is persisted before it
	    // is linked to a persistent assignment, so the association never points at an unmanaged
	    // object. Passing null skips this step and clears the link.
	    if(isTransactionActive() && consumer!=null && !consumer.isDeleted() && this.isPersistent() && consumer.isTransient())
        {
            getPersistenceManager().persist(consumer);
        }           
	    this.logicalDeviceConsumer = consumer;
	}

    @Override
    public void postLoad()
	{
		// Rows loaded without a discriminator string get this class's default value.
		if (this.getEntityClass() == null)
		{
			this.setEntityClass("CustNetAddrAssignmentToLogicalDeviceDAO");
		}
		
		super.postLoad();

		
	} // postLoad

	@Override
	public void preRemove()
	{
		
		super.preRemove();

		// The superclass preRemove runs first, and the consumer link is cleared afterwards.
		this.setLogicalDeviceConsumer(null);
		
		
	} // preRemove
	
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
	    // The discriminator is defaulted before super.aboutToInsert and then forced to the same
	    // value afterwards, overriding anything the superclass set.
	    if (this.getEntityClass() == null)
        {
            this.setEntityClass("CustNetAddrAssignmentToLogicalDeviceDAO");
        }
		super.aboutToInsert(event);
		this.entityClass = "CustNetAddrAssignmentToLogicalDeviceDAO";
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
	 * Recursion guard for toString. A nested call, for example through a related object printing
	 * this one, gets the short form instead of recursing again.
	 */
	@Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        if(!inToString)
        {
            inToString = true;
            // The five flags are persistent, transactional, detached, new and deleted, in that
            // order. For example, an attached persistent entity inside a transaction prints TTFFF.
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append("[");
         
    		builder.append(" ");
    		builder.append(this.getClass().getSimpleName());	
            
            builder.append(" oid=");
            builder.append( getOid() );
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            
            // For deleted entities, output stops after the flags and the guard is reset before
            // returning.
            if(this.isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            
            builder.append(" entityVersion=");
            builder.append( getEntityVersion() );

    		getToString(builder);
                        
            builder.append(" ]");

            
            inToString = false;
            return builder.toString();
        }
        else
        {
            // Reached only during a nested call. It returns "[ ClassName oid=... ]" and clears the
            // guard.
            inToString = false;
            
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }   
    	
    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        return builder.toString();
    }    
	
	@Override
	public void setConsumer(Persistent consumer)
	{
		// Any consumer that is not a LogicalDevice throws ClassCastException here.
		this.setLogicalDeviceConsumer((LogicalDevice)consumer);
	}


	@Override
	public LogicalDevice getConsumer()
	{
		return this.getLogicalDeviceConsumer();
	}

	/**
	 * tells whether history is kept
	 * @return true indicates keeping history
	 */
	public static boolean isKeepHistory() {
		// The value is static, so it applies to every assignment of this type, not per instance.
		return keepHistory;
	}

	/**
	 * sets up the keeping of history 
	 * @param flag true indicates keeping history
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}
	
	/**
	 * @return the displayLevel
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * @param displayLevel the displayLevel to set
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		// The value is static, starts as HIDE, and a change affects all instances.
		CustNetAddrAssignmentToLogicalDeviceBaseDAO.visibility = displayLevel;
	}
	
	@Override
    public Set<CustNetAddrAssignmentToLogicalDeviceVersion> getVersions()
	    {
	    	if(this.versions==null)
       		{
          		// Created on first access with masterVersion as the inverse attribute, so adding
          		// or removing a version through the set can update that version's back-link.
          		this.versions = new PomsHashSet(null,this,"versions", CustNetAddrAssignmentToLogicalDevice.class, CustNetAddrAssignmentToLogicalDeviceVersionDAO.class,"masterVersion", false, true);  
       		}

        // When the stored set is already a PomsHashSet it is returned directly. Otherwise the
        // inherited useWrapper flag decides whether a plain set gets a tracking wrapper.
        if (useWrapper && !(versions instanceof PomsHashSet))
        {
            // Wrap a plain set so changes are tracked
            if (versionsWrapper == null)
            {
                versionsWrapper = new PomsHashSet(versions, this, "versions", CustNetAddrAssignmentToLogicalDevice.class, CustNetAddrAssignmentToLogicalDeviceVersionDAO.class, "masterVersion", false, true);
            }
            else if (versions != versionsWrapper.getProxy())
            {
                // Repoints the cached wrapper when the versions field has been replaced by a
                // different set instance.
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
	    } // getVersions

    
    public void setVersions( HashSet<CustNetAddrAssignmentToLogicalDeviceVersion> versions )
    {
    	
        Set<CustNetAddrAssignmentToLogicalDeviceVersion> current = getVersions();
        // Passing the current set itself does nothing. Passing null only clears the current set.
        if ( current != versions )
        {
        	if ( current != null )
                current.clear();
    		if ( versions != null )
    		{
    			// Iterates over a copy because each setMasterVersion call may change collections
    			// while the loop is running.
    			for (CustNetAddrAssignmentToLogicalDeviceVersion element : new ArrayList<CustNetAddrAssignmentToLogicalDeviceVersion>(versions))
    		    {
    			    ((CustNetAddrAssignmentToLogicalDeviceVersionDAO) element).setMasterVersion( this );
    		    }
    		}
        }
    }    
    
    

    @Override
    public CustNetAddrAssignmentToLogicalDeviceVersionDAO makeVersionObject()
    {
        // Returns a fresh, unlinked version object. The caller must set its master and fields.
        return new CustNetAddrAssignmentToLogicalDeviceVersionDAO();
    }
    
    
    public void clearRelationships()
    {
        // Delegates with true. The overload below ignores the flag and clears only the consumer
        // link.
        clearRelationships( true );
    }
    
    public void clearRelationships( boolean clearRelsForSuperClass )
    {
		this.setLogicalDeviceConsumer( (LogicalDevice) null );
    }
    

}
