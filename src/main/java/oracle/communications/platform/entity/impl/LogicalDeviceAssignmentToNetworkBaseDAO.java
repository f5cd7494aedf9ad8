/*
 * An abstract single-table base entity for assignments of a logical device to a network, holding
 * the network consumer link, the set of version rows and helpers for copying and dirty checks.
 * setNetworkConsumer persists a transient network before linking it when this entity is persistent
 * inside an active transaction, and getConsumer and setConsumer route through it. getVersions
 * creates the version set lazily and may wrap it in a PomsHashSet, and setVersions relinks each
 * incoming version through its own setMasterVersion. The static keepHistory and visibility
 * settings are shared by every instance of the class and its subclasses.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetwork;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetworkVersion;
import oracle.communications.inventory.api.entity.Network;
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
 * The Entity Class for LogicalDeviceAssignmentToNetworkBase
*
 */
@InstantiationCopyPolicy
@Entity (name = "LogicalDeviceAssignmentToNetworkBase")
@Table (name = "LogicalDeviceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("LogicalDeviceAssignmentToNetworkDAO")
abstract public class LogicalDeviceAssignmentToNetworkBaseDAO extends LogicalDeviceAssignmentDAO implements LogicalDeviceAssignmentToNetwork
{
    // Static, so setKeepHistory changes it for every assignment-to-network instance at once; it
    // starts as true.
    private static boolean keepHistory = true;
    
    /**
     * Visibility of children entities
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    // Kept for older callers and answers exactly as isDirty does.
    @Override
    @Deprecated
	public boolean isPopulated(String fieldName) {
    	return isDirty(fieldName);
    }
    
    @Override
	public boolean isDirty(String fieldName) {
		// Detached entities report every field as clean before any per-field check is made.
		if (isDetached())
			return false;
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
		// Support for deprecated method
	}

	//Identifier
    @Override
	public Identifier  makeIdentifier() { return new BusinessIdentifierImpl(this, null); };
               
    // A full copy, the same as copyTo(obj, false).
    public void copyTo(LogicalDeviceAssignmentToNetworkBaseDAO obj) {
		copyTo(obj, false);
	}  
	
	public void copyTo(LogicalDeviceAssignmentToNetworkBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		// In dirty-only mode a clean entity returns early and leaves the target untouched,
		// extended attributes included.
		if (dirtyFieldOnly && !isDirty())
			return;
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
			
		//EntityAPI
		super.copyTo(obj, dirtyFieldOnly);
		// Extended attributes are replaced as a whole: the target's map is cleared and then filled
		// from this one, so afterwards it holds exactly this object's keys, even in dirty-only
		// mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());		
	}  

	public void copyPrimitiveTypesTo(LogicalDeviceAssignmentToNetwork target) {
		if (target == null)
			return;

		// A target that is not a base DAO fails this cast with a ClassCastException; a null target
		// returns earlier without effect.
		LogicalDeviceAssignmentToNetworkBaseDAO obj = (LogicalDeviceAssignmentToNetworkBaseDAO) target;
		
		//EntityAPI
		super.copyPrimitiveTypesTo(obj);
	}  

	public void copyFKRelationsTo(LogicalDeviceAssignmentToNetwork target) {
	}  

	// Returns the interface type, not the DAO class, so callers see the API type of the entity.
	@Override
	public Class getEntityType() { return LogicalDeviceAssignmentToNetwork.class; }
            
    @Override
    public void makeTransient() {
	}
	
	@Override
	//begin-extension
    public Network getNetworkConsumer() {
    	return networkConsumer;
    	//end-extension
    }

    @Override
	//begin-extension	
    public void setNetworkConsumer(Network networkConsumerx) {
    	NetworkBaseDAO networkConsumer = (NetworkBaseDAO)networkConsumerx;
        // The network is persisted first only when a transaction is active, this entity is
        // persistent, and the network is non-null, not deleted and still transient. For example, a
        // new network given to a saved assignment inside a transaction is persisted and then
        // linked, while a deleted network is linked without any persist call.
        if(isTransactionActive() && networkConsumer != null && !networkConsumer.isDeleted() && isPersistent() && networkConsumer.isTransient())
            getPersistenceManager().persist(networkConsumer);
    	this.networkConsumer = networkConsumer;
    	//end-extension
    }

	//begin-extension
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="NETWORKCONSUMER")
	//end-extension
    private NetworkBaseDAO networkConsumer;

	//begin-extension
    @Override
    public void postLoad() {
        // Rows loaded without a discriminator get the network assignment name as a default.
        if (getEntityClass() == null) {setEntityClass("LogicalDeviceAssignmentToNetworkDAO");}
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Runs after the base preRemove; passing null skips the persist branch and simply drops
        // the link.
        setNetworkConsumer(null);
    }
    
    @Override
    public void prePersist() {
        super.prePersist();
    }
   
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    //end-extension    
    
    @Override
    public void prePersist(DescriptorEvent event) {
        //begin-extension
        super.prePersist(event);
        //end-extension
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
      //begin-extension
    	if (getEntityClass() == null) { setEntityClass("LogicalDeviceAssignmentToNetworkDAO");}
        super.aboutToInsert(event);
        entityClass = "LogicalDeviceAssignmentToNetworkDAO";
        //end-extension
    }
    
    @Override
    public void postInsert(DescriptorEvent event) {
        //begin-extension
        super.postInsert(event);
        //end-extension
    }
    
    @Override
    public void preUpdate(DescriptorEvent event) {
        //begin-extension
        super.preUpdate(event);
        //end-extension
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        //begin-extension
        super.aboutToUpdate(event);
        //end-extension
    }

    @Override
    public void postUpdate(DescriptorEvent event) {
        //begin-extension
        super.postUpdate(event);
        //end-extension
    }

    @Override
    public void preDelete(DescriptorEvent event) {
        //begin-extension
        super.preDelete(event);
        //end-extension
    }

    @Override
    public void postDelete(DescriptorEvent event) {
        //begin-extension
        super.postDelete(event);
        //end-extension
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        //begin-extension
        super.postMerge(event);
        //end-extension
    }
    
    @Override
    public void postBuild(DescriptorEvent event) {
        //begin-extension
        super.postBuild(event);
        //end-extension
    }

    @Override
    public void postRefresh(DescriptorEvent event) {
        //begin-extension
        super.postRefresh(event);
        //end-extension
    }

	
	//begin-extension
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The inToString flag guards against recursion: if building the text leads back into this
        // object's toString, the nested call returns the short form "[ Name oid=... ]" instead of
        // looping.
        if(!inToString) {
            inToString = true;
            // The five letters follow the !PTDND! label in order: persistent, transactional,
            // detached, new, deleted; for example a new, non-detached, transactional row prints
            // TTFTF.
            final char p = (isPersistent()    ? 'T' : 'F');
            final char t = (isTransactional() ? 'T' : 'F');
            final char d = (isDetached()      ? 'T' : 'F');
            final char n = (isNew()           ? 'T' : 'F');
            final char dd = (isDeleted()      ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" " + getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted entities stop after the flags and clear the guard before returning, so a
            // later call prints the full text again.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            
            }
            
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        
        // Reached only from a nested call; it resets the guard, so after the nested call returns,
        // the outer call proceeds with the flag already false.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    
    @Override
    protected String getToString(StringBuilder builder) {
        // Appends the base class fields and returns the whole builder text, including the parts
        // the caller has already added.
        super.getToString(builder);
        return builder.toString();
    }
    
    @Override
    public void setConsumer(Persistent obj) {
    	// Any consumer that is not a Network fails the cast; it then goes through the same
    	// persist-before-link rule as setNetworkConsumer.
    	setNetworkConsumer((Network)obj);
    }
    
    @Override
    public Network getConsumer() {
    	return getNetworkConsumer();
    }
    
    public static boolean isKeepHistory() {
        return keepHistory;
    }
    
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }
    
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }
    
    // Static, so the new level applies to every instance of the class and its subclasses.
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }
    //end-extension
    
    // Represents the collection of versions
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=LogicalDeviceAssignmentToNetworkVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<LogicalDeviceAssignmentToNetworkVersion> versions;
	
	// A single wrapper is reused across calls and repointed when the underlying set changes,
	// rather than being created anew each time.
	@Transient
	private PomsHashSet<LogicalDeviceAssignmentToNetworkVersion> versionsWrapper = null;
	
	@Override
	public Set<LogicalDeviceAssignmentToNetworkVersion> getVersions()  {
		if (versions == null) {
			// On first use the set is a PomsHashSet with no backing set, bound to this owner, the
			// versions property and the masterVersion inverse field.
			versions = new PomsHashSet(null, this, "versions", LogicalDeviceAssignmentToNetwork.class, LogicalDeviceAssignmentToNetworkVersionDAO.class, "masterVersion", false, true);
		}
		
		// A set that is not a PomsHashSet, for example one supplied by the persistence layer on
		// load, is returned through the wrapper when the inherited useWrapper flag is set.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions", LogicalDeviceAssignmentToNetwork.class, LogicalDeviceAssignmentToNetworkVersionDAO.class, "masterVersion", false, true);
			}
			else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			
			return versionsWrapper;
		}
		
		return versions;
	}
	
	public void setVersions(HashSet<LogicalDeviceAssignmentToNetworkVersion> versions) {
		Set<LogicalDeviceAssignmentToNetworkVersion> current = getVersions();
		// Passing the set that is already current does nothing; any other set first empties the
		// current one.
		if (current != versions) { 			
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				// The loop runs over a copy, so it stays valid even if setMasterVersion changes
				// the passed set; each element is linked through its own setter rather than added
				// directly.
				for (LogicalDeviceAssignmentToNetworkVersion element : new ArrayList<LogicalDeviceAssignmentToNetworkVersion>(versions)) {
					((LogicalDeviceAssignmentToNetworkVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}
	
	@Override
	public LogicalDeviceAssignmentToNetworkVersionDAO makeVersionObject() {
    	// Returns a new, unsaved version with no master assigned; the caller must link it.
    	return new LogicalDeviceAssignmentToNetworkVersionDAO();
    }
    
	public void clearRelationships() {
		this.clearRelationships(true);
	}
	
	// Whatever the flag, only the network consumer link is cleared, through the same setter used
	// elsewhere.
	public void clearRelationships(boolean clearRelsForSuperClass) {
        setNetworkConsumer(null);
    }

}
