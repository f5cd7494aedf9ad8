/*
 * Base JPA entity for a network assignment whose consumer is a pipe termination point, stored in
 * the shared NetworkAssignment table through single-table inheritance. Each instance holds a lazy
 * one-to-one link to its consumer and a privately owned set of version rows that point back
 * through masterVersion; getVersions creates that set on demand and may hand out a PomsHashSet
 * wrapper around it. Lifecycle callbacks mostly defer to the superclass, while postLoad and
 * aboutToInsert fill in the entityClass discriminator string. History and visibility settings are
 * static, so every instance shares them.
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
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPointVersion;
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
 * Every subclass shares the NetworkAssignment table, and rows are told apart by this discriminator
 * value, the same string that postLoad and aboutToInsert write into entityClass.
 */
@Entity(name="NetworkAssignmentToPipeTerminationPointBase")
@Table(name="NetworkAssignment")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("NetworkAssignmentToPipeTerminationPointDAO")
abstract public class NetworkAssignmentToPipeTerminationPointBaseDAO extends NetworkAssignmentDAO implements NetworkAssignmentToPipeTerminationPoint
{
    /**
     * Static, so a single flag serves the whole class; it is read and written only through
     * isKeepHistory and setKeepHistory.
     */
    private static boolean keepHistory = true;
    
    /**
     * Defaults to HIDE; being static and protected, setVisibility or a subclass changes it for
     * every instance at once.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
     * The foreign key lives on each version's masterVersion field, so setVersions links elements
     * by setting masterVersion rather than by assigning this field; PrivateOwned plus REMOVE means
     * versions dropped from the set, or removed along with this entity, are deleted.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },
               fetch = FetchType.LAZY,
               targetEntity=NetworkAssignmentToPipeTerminationPointVersionDAO.class,
               mappedBy="masterVersion"
    )
    @PrivateOwned
    protected Set<NetworkAssignmentToPipeTerminationPointVersion> versions;
    
    /**
     * Not persisted; getVersions builds it once and keeps it, re-pointing it when the underlying
     * versions set is replaced.
     */
    @Transient
    private PomsHashSet<NetworkAssignmentToPipeTerminationPointVersion> versionsWrapper = null;

    
    /**
     * Merge and persist cascade but remove does not, so deleting this assignment leaves the
     * consumer row in place; preRemove clears the reference instead.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST },
              fetch = FetchType.LAZY
    )
    @JoinColumn(name="PIPETERMINATIONPOINTCONSUMER")
    private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;
    

    @Deprecated
    public boolean isPopulated(String attributeName)
    {
    	return isDirty(attributeName);
    }
    
    /**
     * A detached object always reports not dirty, without consulting the inherited per-attribute
     * check.
     */
    public boolean isDirty(String name)
    {
        if (isDetached())
            return false;
            
    	return isDirty(this, name);
    }

    @Deprecated
    public void unpopulate(String attributeName)
    {
    }

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

   public void copyTo(NetworkAssignmentToPipeTerminationPointBaseDAO obj)
    {
          copyTo(obj, false);
    }

    /**
     * A null target is ignored, and in dirty-only mode a clean source copies nothing.
     */
    public void copyTo(NetworkAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly)
    {
        if(obj == null)
            return;

        if(dirtyFieldOnly && !isDirty())
            return;

        Set<String> names = null;
        HashMap<String, String> ignoreNames = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            names = getDirtyAttributeNames(this);
            for (String name : names)
                ignoreNames.put(name, name);
        }
        
        super.copyTo(obj, dirtyFieldOnly);
        
        // Clearing before putAll leaves the target with exactly this object's extended attributes
        // rather than a merge, even in dirty-only mode.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    /**
     * Precondition: a non-null target must be a NetworkAssignmentToPipeTerminationPointBaseDAO, or
     * the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(NetworkAssignmentToPipeTerminationPoint target)
    {
    	if (target == null)
    		return;
    	
       	NetworkAssignmentToPipeTerminationPointBaseDAO obj = (NetworkAssignmentToPipeTerminationPointBaseDAO) target;

        super.copyPrimitiveTypesTo(obj);
    }
    
    /**
     * Copies nothing, so the consumer link is not carried to the target.
     */
    public void copyFKRelationsTo(NetworkAssignmentToPipeTerminationPoint target)
    {
   }
    
    public Class getEntityType()
    {
        return NetworkAssignmentToPipeTerminationPoint.class;
    }

    
    @Override
    public void makeTransient()
    {
    }

    
    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer()
    {
    	return pipeTerminationPointConsumer;
    }

    
    /**
     * Precondition: consumer must be null or a PipeTerminationPointBaseDAO. A transient consumer
     * is persisted first only when a transaction is active, the consumer is not deleted and this
     * object is persistent; for example, a persistent assignment given a new consumer inside a
     * transaction persists that consumer and then links it. Passing null just clears the link.
     */
    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint consumer)
    {

        PipeTerminationPointBaseDAO pipeTerminationPointConsumer= (PipeTerminationPointBaseDAO) consumer;

        if (isTransactionActive() && pipeTerminationPointConsumer != null && !pipeTerminationPointConsumer.isDeleted() && isPersistent())
        {
            if (pipeTerminationPointConsumer.isTransient())
            {
                    getPersistenceManager().persist(pipeTerminationPointConsumer);
            }

        }

    	this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
    }
    

    /**
     * entityClass is filled only when it is still null, so a loaded value is kept; the superclass
     * then runs its own load handling.
     */
    public void postLoad()
    {
    	
        if (getEntityClass() == null)
            setEntityClass("NetworkAssignmentToPipeTerminationPointDAO");

        super.postLoad();

        
    }

    
    @Override
    public void preRemove()
    {
    	super.preRemove();
        
        // Runs after the superclass hook; the null argument skips the persist branch and only
        // unlinks the consumer.
        setPipeTerminationPointConsumer(null);
        
   }

    public void prePersist()
    {
        super.prePersist();

    }

    
    
    public void preUpdate()
    {
        super.preUpdate();
        
   }

    
    protected void populateAttributes()
    {
        super.populateAttributes();
        
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
        
        
    }

    /**
     * Setting entityClass before super lets the superclass see it, and the assignment afterwards
     * leaves the field holding this string whatever super did.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        if (getEntityClass() == null)
            setEntityClass("NetworkAssignmentToPipeTerminationPointDAO");

        super.aboutToInsert(event);
        entityClass = "NetworkAssignmentToPipeTerminationPointDAO";
        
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
     * Guards against re-entry: a nested toString call during getToString returns the short
     * oid-only form and resets the flag.
     */
    @Transient
    private boolean inToString = false;
    
    @Override
    public String toString()
    {
        if (inToString) {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        inToString = true;
        
        char persistent = isPersistent() ? 'T' : 'F';
        char transactional = isTransactional() ? 'T' : 'F';
        char detached = isDetached() ? 'T' : 'F';
        char _new = isNew() ? 'T' : 'F';
        char deleted = isDeleted() ? 'T' : 'F';
        
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // Five T/F letters in the order persistent, transactional, detached, new, deleted; a
        // persistent object in a transaction that is neither detached, new nor deleted prints
        // "TTFFF".
        builder.append(" !PTDND!=").append(persistent).append(transactional).append(detached).append(_new).append(deleted);
        
        // A deleted object stops after the flags, with no entityVersion or attribute detail, and
        // the guard is reset before returning.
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
    
    /**
     * Adds nothing of its own; it appends the superclass detail and returns the whole builder
     * contents.
     */
    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        
        return builder.toString();
    }
    
    /**
     * The argument must be a PipeTerminationPoint, and the setter then requires a
     * PipeTerminationPointBaseDAO.
     */
    public void setConsumer(Persistent obj)
    {
    	setPipeTerminationPointConsumer((PipeTerminationPoint)obj);
    }
    
    public PipeTerminationPoint getConsumer()
    {
    	return getPipeTerminationPointConsumer();
    }
    

    public static boolean isKeepHistory()
    {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }
    

    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }
    
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        visibility = displayLevel;
    }
    
    /**
     * When versions is null it becomes a PomsHashSet with no backing set, so the wrapper branch is
     * skipped and that set is returned. Only when useWrapper is on and versions is some other set,
     * such as one installed by the persistence provider, is the shared wrapper returned in its
     * place.
     */
    @SuppressWarnings("unchecked")
    public Set<NetworkAssignmentToPipeTerminationPointVersion> getVersions()
    {    	

	if (versions == null)
		versions = new PomsHashSet(null, this, "versions", NetworkAssignmentToPipeTerminationPoint.class, NetworkAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
        
        
        if (useWrapper)
        {
            if (!(versions instanceof PomsHashSet)) // The first time, versions is not a wrapper object
	        {
                if (versionsWrapper == null)
	                versionsWrapper = new PomsHashSet<NetworkAssignmentToPipeTerminationPointVersion>(versions, this, "versions", NetworkAssignmentToPipeTerminationPoint.class, NetworkAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
	            else
	            {
	                if (versions != versionsWrapper.getProxy())
	                    versionsWrapper.setProxy(versions);
	        }

	            return versionsWrapper;
        }
        }
        

        return versions;
       
    }
    
    @SuppressWarnings("unchecked")
    public void setVersions(HashSet<NetworkAssignmentToPipeTerminationPointVersion> versions)
    {
        // getVersions is called so that a missing set is created and any wrapper is used for the
        // clear.
        Set<NetworkAssignmentToPipeTerminationPointVersion> current = getVersions();
        
        if (current != versions)
        {
            // Clearing removes the old versions from this owner; with PrivateOwned, persisted
            // versions removed this way are deleted.
            if (current != null)
                current.clear();
            
            if (versions != null) {
                // Iterates over a copy of the argument, so the loop does not walk the passed set
                // itself while setMasterVersion runs; passing null leaves the set empty.
                for (NetworkAssignmentToPipeTerminationPointVersion element : new ArrayList<NetworkAssignmentToPipeTerminationPointVersion>(versions))
                    ((NetworkAssignmentToPipeTerminationPointVersionDAO) element).setMasterVersion(this);
            }
        }
    }
    
    /**
     * Returns a fresh version object that is neither linked to this master nor added to versions.
     */
    public NetworkAssignmentToPipeTerminationPointVersionDAO makeVersionObject()
    {
        return new NetworkAssignmentToPipeTerminationPointVersionDAO();
    }
    
    public void clearRelationships()
    {
        clearRelationships(true);
            }
            
    /**
     * Clears only the consumer link, through the setter's null path, which persists nothing.
     */
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        setPipeTerminationPointConsumer(null);
        
     }
 
}
