/*
 * Abstract persistent base for assignments of a logical device to a pipe termination point,
 * sharing the LogicalDeviceAssignment table through single-table inheritance. It owns a set of
 * version records mapped by their masterVersion and a one-to-one link to the consuming pipe
 * termination point, reachable both directly and through the generic consumer accessors.
 * getVersions creates the set on first use and, when useWrapper is on, hands out a reusable
 * PomsHashSet wrapper around it; setVersions rebuilds membership by pointing each version at this
 * object. Static fields hold a keep-history flag and a visibility level shared by every instance.
 * Most callbacks only delegate; postLoad and aboutToInsert settle the entity class name and
 * preRemove clears the consumer.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
 * The DAO class for the LogicalDeviceAssignmentToPipeTerminationPoint POJO entity. 
 */
@InstantiationCopyPolicy
@Entity(name="LogicalDeviceAssignmentToPipeTerminationPointBase")
@Table(name="LogicalDeviceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("LogicalDeviceAssignmentToPipeTerminationPointDAO")
public abstract class LogicalDeviceAssignmentToPipeTerminationPointBaseDAO extends LogicalDeviceAssignmentDAO implements LogicalDeviceAssignmentToPipeTerminationPoint
{
   
	/** flag indicating whether or not POMS should keep a history of the LogicalDeviceAssignmentToPipeTerminationPoint in a business interaction */
    private static boolean keepHistory = true;
    /**
     * Static and mutable, so setVisibility changes the level for every instance at once; it starts
     * as HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
     * REMOVE cascade plus PrivateOwned means deleting the master deletes its versions, and a
     * version dropped from this set is deleted too.
     */
    @OneToMany(
            cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
            fetch=FetchType.LAZY,
            targetEntity=LogicalDeviceAssignmentToPipeTerminationPointVersionDAO.class,
            mappedBy = "masterVersion"
    )
    @PrivateOwned
    protected Set<LogicalDeviceAssignmentToPipeTerminationPointVersion> versions;
	/**
	 * Reused across getVersions calls so callers receive the same wrapper object; not persisted.
	 */
	@Transient
	private PomsHashSet<LogicalDeviceAssignmentToPipeTerminationPointVersion> versionsWrapper = null;


	/**
	 * Kept only as an alias that answers through isDirty.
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
    	// Detached objects always report a field as not dirty.
    	if (isDetached())
    		return false;
        
        return isDirty(this, fieldName);
    }
    
	/**
	 * Does nothing.
	 */
	@Override
	@Deprecated
    public void unpopulate(String fieldName)
    {
    }
    
    /**
     * Creates a business identifier for this object.
     *
     * @return The created identifier.
     */
    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }
    
    public void copyTo(LogicalDeviceAssignmentToPipeTerminationPointBaseDAO obj) {
    	copyTo(obj, false);
    }

    
    public void copyTo(LogicalDeviceAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
    	if(obj == null ) return;

    	// With dirtyFieldOnly and no dirty state, nothing is copied at all, including extended
    	// attributes.
    	if(dirtyFieldOnly == true && this.isDirty() == false) return;
    	
    	Set<String> dirtySet = null;
    	HashMap<String,String> dirtyMap = new HashMap<String,String>();
    	if(dirtyFieldOnly == true) {
        	dirtySet = getDirtyAttributeNames(this);
 
        	Iterator<String> iter = dirtySet.iterator();
        	while(iter.hasNext()) { String dirtyAttribute = iter.next();
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}
    	}

    	
    	// call super class(s)
        super.copyTo(obj, dirtyFieldOnly);
        // Extended attributes are replaced wholesale rather than merged, even in dirty-only mode,
        // so the target ends with exactly this object's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    
    public void copyPrimitiveTypesTo(LogicalDeviceAssignmentToPipeTerminationPoint target) {
    	if(target == null ) return;
        // The target must be this base type or the cast throws.
        LogicalDeviceAssignmentToPipeTerminationPointBaseDAO obj = (LogicalDeviceAssignmentToPipeTerminationPointBaseDAO)target;
        // call super class(s)
        super.copyPrimitiveTypesTo(obj);
    }

    
    /**
     * Copies nothing.
     */
    public void copyFKRelationsTo(LogicalDeviceAssignmentToPipeTerminationPoint target) {
    }

    
    @Override
    public Class getEntityType()
    {
       return LogicalDeviceAssignmentToPipeTerminationPoint.class;
    }


    @Override
    public void makeTransient()
    {
    	// intentionally skips the inherited behavior
    }


	@Override
	public PipeTerminationPoint getPipeTerminationPointConsumer() {
		return pipeTerminationPointConsumer;
	}

	@Override
	public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumerx) {
		PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (PipeTerminationPointBaseDAO)pipeTerminationPointConsumerx;
        // The consumer is persisted right away only when all hold: a transaction is active, it is
        // non-null and not deleted, this object is persistent, and the consumer is still
        // transient. Otherwise the reference is just stored.
        if(isTransactionActive()) if(pipeTerminationPointConsumer != null) if(pipeTerminationPointConsumer.isDeleted() == false) if(isPersistent()) if(pipeTerminationPointConsumer.isTransient()) getPersistenceManager().persist(pipeTerminationPointConsumer);
		this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
	}
    
    
    @Override
    public void postLoad() {
    	// Rows loaded without an entity class name get this class's name as a default.
    	if(this.getEntityClass() == null) this.setEntityClass("LogicalDeviceAssignmentToPipeTerminationPointDAO");
    	super.postLoad();
    }
    
    @Override
    public void preRemove() {	
    	// The base removal logic runs while the consumer link is still set; the link is cleared
    	// afterwards.
    	super.preRemove();
		setPipeTerminationPointConsumer(null);
    }
    
    @Override
    public void prePersist() {
    	super.prePersist();
    }
    
    @Override
    public void preUpdate() {
    	super.preUpdate();
    }
    
    /**
     * This method calls the populateAttributes() method in the superclass(s).
     */
    @Override
    protected void populateAttributes() {
    	super.populateAttributes();
    }
    
    @Override
    public void prePersist(DescriptorEvent event) {	
        super.prePersist(event);
    }
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
    	// A default is set before the superclass runs so it never sees a null name, then
    	// overwritten after it so the row always gets this class's name.
    	if(this.getEntityClass() == null) this.setEntityClass("LogicalDeviceAssignmentToPipeTerminationPointDAO");
        super.aboutToInsert(event);
        this.entityClass = "LogicalDeviceAssignmentToPipeTerminationPointDAO";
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

    /**
     * Guards against re-entry when building the string reaches back into this object.
     */
    @Transient private boolean inToString = false;
    
    @Override
    public String toString()
    {
    	// Full form example: "[ Name oid=7 !PTDND!=TFFFF entityVersion=2 ... ]", where the five
    	// letters are persistent, transactional, detached, new and deleted in that order. Deleted
    	// objects show DELETED instead of version and fields.
    	if(inToString == false ) {
        	inToString = true;
        	char p = this.isPersistent()    ? 'T' : 'F';
        	char t = this.isTransactional() ? 'T' : 'F';
        	char d = this.isDetached()      ? 'T' : 'F';
        	char n = this.isNew()           ? 'T' : 'F';
        	char dd = this.isDeleted()      ? 'T' : 'F';
	        StringBuilder builder = new StringBuilder();
	        builder.append("[");
			builder.append(" "); builder.append(this.getClass().getSimpleName());
	        builder.append(" oid="); builder.append(getOid());
	        builder.append(" !PTDND!="); builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
	        if(this.isDeleted() == false) { 
		        builder.append(" entityVersion="); builder.append(this.getEntityVersion());
	        	getToString(builder);
	        } else {
	        	builder.append(" DELETED");
	        }
	        builder.append(" ]");
        	inToString = false;
	        return builder.toString();
    	} else {
        	inToString = false;
        	return "[ " + this.getClass().getSimpleName()+" oid="+this.getOid() + " ]";
    	}
    }
    

    @Override
    protected String getToString(StringBuilder builder)
    {
    	super.getToString(builder);
        return builder.toString();
    }


	@Override
	public void setConsumer(Persistent obj) {
        // Anything that is not a PipeTerminationPoint fails with ClassCastException; the setter
        // then requires a PipeTerminationPointBaseDAO.
        this.setPipeTerminationPointConsumer((PipeTerminationPoint)obj);		
	}

	@Override
	public PipeTerminationPoint getConsumer() {
		return this.getPipeTerminationPointConsumer();
	}


	public static boolean isKeepHistory() {
		return keepHistory;
	}


	/**
	 * Static, so the flag applies to every instance of this class.
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}
	
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}


	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	// Field Name: masterVersion
	@Override
	public Set<LogicalDeviceAssignmentToPipeTerminationPointVersion> getVersions() {

		// The set is created on first access with no proxy behind it.
		if(versions == null) {
	    	versions = new PomsHashSet<LogicalDeviceAssignmentToPipeTerminationPointVersion>(null, this, "versions", LogicalDeviceAssignmentToPipeTerminationPoint.class, LogicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
		}
		// When useWrapper is on and the stored set is not already a PomsHashSet, it is wrapped;
		// the single wrapper is redirected to the current set whenever that set has been replaced.
		if(useWrapper == true && (versions instanceof PomsHashSet) == false) {
			if(versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<LogicalDeviceAssignmentToPipeTerminationPointVersion>(versions, this, "versions", LogicalDeviceAssignmentToPipeTerminationPoint.class, LogicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
			} else if(versions != versionsWrapper.getProxy()){
				versionsWrapper.setProxy(versions);
			}

			return versionsWrapper;
		} else {
			return versions;
		}

	}

	/**
	 * Passing the set already held does nothing. Otherwise the current set is emptied and each
	 * given version is linked by setting its masterVersion to this object, iterating over a copy
	 * so that changes the setter makes to the argument set cannot disturb the loop.
	 */
	public void setVersions(HashSet<LogicalDeviceAssignmentToPipeTerminationPointVersion> versions) {
		Set<LogicalDeviceAssignmentToPipeTerminationPointVersion> current = getVersions();
		if(current != versions) {
			if(current != null) {
				current.clear();
			}

			if(versions != null )
			{
	            for(LogicalDeviceAssignmentToPipeTerminationPointVersion element: new ArrayList<LogicalDeviceAssignmentToPipeTerminationPointVersion>(versions)) {
	            	((LogicalDeviceAssignmentToPipeTerminationPointVersionDAO)element).setMasterVersion(this);
				}
			}

		}
	}


	@Override
	public LogicalDeviceAssignmentToPipeTerminationPointVersionDAO makeVersionObject() {

    	// Returns a fresh version object with no link to this master; the caller must attach it.
    	return new LogicalDeviceAssignmentToPipeTerminationPointVersionDAO();
	}

	/**
	 * Merge and persist cascade to the consumer; loaded lazily.
	 */
	@OneToOne(
            cascade={CascadeType.MERGE, CascadeType.PERSIST},
            fetch=FetchType.LAZY
    )
	@JoinColumn(name="PIPETERMINATIONPOINTCONSUMER")
	private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;


	public void clearRelationships() {
		clearRelationships(true);
	}


	/**
	 * Clears only the consumer link, through the setter; the versions set is not touched.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		setPipeTerminationPointConsumer((PipeTerminationPointBaseDAO) null);
	}
}
