/*
 * Abstract base entity for custom object assignments consumed by a logical device, stored in the
 * single CustomObjectAssignment table where subclasses are told apart by discriminator. It holds
 * the link to the consuming logical device, persisting a transient consumer when it is attached
 * inside an active transaction, and a privately owned set of version records joined back through
 * their masterVersion field. getVersions creates that set on first use and may return a wrapper
 * around it; setVersions rebuilds it by pointing each given version at this record. keepHistory
 * and visibility are static settings shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceVersion;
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

@InstantiationCopyPolicy
@Entity(name="CustomObjectAssignmentToLogicalDeviceBase")
@Table(name="CustomObjectAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value="CustomObjectAssignmentToLogicalDeviceDAO")
public abstract class CustomObjectAssignmentToLogicalDeviceBaseDAO extends CustomObjectAssignmentDAO implements CustomObjectAssignmentToLogicalDevice {
	
	/**
	 * Static: one setting for the whole class, changed through setKeepHistory.
	 */
	private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
     * Version records whose masterVersion points here; merge, persist and remove cascade to them,
     * and being private-owned they are deleted when dropped from the set.
     */
    @OneToMany(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomObjectAssignmentToLogicalDeviceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
    protected Set<CustomObjectAssignmentToLogicalDeviceVersion> versions;
    
	/**
	 * Not mapped; built by getVersions when useWrapper is on and versions is not already a
	 * PomsHashSet, then reused across calls.
	 */
	@Transient
	private PomsHashSet<CustomObjectAssignmentToLogicalDeviceVersion> versionsWrapper = null;
    
    @OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST} , fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICECONSUMER")
	private LogicalDeviceBaseDAO logicalDeviceConsumer;

    @Deprecated
    public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
    }

	/**
	 * A detached instance reports no field as dirty; otherwise the check goes to the two-argument
	 * isDirty.
	 */
	public boolean isDirty(String fieldName) {
				
		if (isDetached()) {
			return false;
		}
		
		return isDirty(this, fieldName);
	}
    
    @Deprecated
    public void unpopulate(String fieldName) {
		return;
    }
    
    public Identifier makeIdentifier(){
    	return new BusinessIdentifierImpl(this, null);
    }
    
	public void copyTo(CustomObjectAssignmentToLogicalDeviceBaseDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly true nothing is copied when this record has no changes. Extended
	 * attributes are then replaced wholesale on the target, even in dirty-only mode, so keys
	 * present only on the target are lost.
	 */
	public void copyTo(CustomObjectAssignmentToLogicalDeviceBaseDAO obj, boolean dirtyFieldOnly) {
		if(obj == null) {
			return;
		}
		if(dirtyFieldOnly && !isDirty() ) return;

		java.util.Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		
		super.copyTo(obj, dirtyFieldOnly);

		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(CustomObjectAssignmentToLogicalDevice target) {
	    if (target == null) {
	      return;
	    }
	    CustomObjectAssignmentToLogicalDeviceBaseDAO obj = (CustomObjectAssignmentToLogicalDeviceBaseDAO)target;
	    super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(CustomObjectAssignmentToLogicalDevice target) {
	}

	/**
	 * Reports the API interface, not this implementation class.
	 */
	public Class getEntityType() {
		return CustomObjectAssignmentToLogicalDevice.class;
	}
	
	public void makeTransient() {
		return;
	}

    public LogicalDevice getLogicalDeviceConsumer() {
        return logicalDeviceConsumer;
    }

    /**
     * A transient consumer is persisted before being linked, but only inside an active
     * transaction, when this record is already persistent and the consumer is not deleted.
     * Example: a new device attached to a saved assignment during a transaction is persisted
     * first; outside a transaction it is just assigned. Null clears the link without any
     * persistence call.
     */
    public void setLogicalDeviceConsumer(LogicalDevice consumer) {
        LogicalDeviceBaseDAO logicalDeviceConsumer = (LogicalDeviceBaseDAO)consumer;
        if ((isTransactionActive()) && (logicalDeviceConsumer != null) &&
            (!logicalDeviceConsumer.isDeleted())) {
            if ((isPersistent()) &&
                (logicalDeviceConsumer.isTransient())) {
                getPersistenceManager().persist(logicalDeviceConsumer);
            }
        }
        this.logicalDeviceConsumer = logicalDeviceConsumer;
    }
	
	public void postLoad() {
		if(getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentToLogicalDeviceDAO");
		}
		super.postLoad();
	}

	/**
	 * Superclass removal runs first, then the consumer link is cleared.
	 */
	public void preRemove() {
		super.preRemove();
		setLogicalDeviceConsumer(null);
	}

	public void prePersist() {
		super.prePersist();
	}
	
	public void preUpdate() {
		super.preUpdate();
	}

	protected void populateAttributes() {
		super.populateAttributes();
	}

	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	/**
	 * entityClass is filled before the superclass runs so it sees a value, and forced afterwards
	 * so the inserted row carries this class's name whatever the superclass set.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if(getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentToLogicalDeviceDAO");
		}
		super.aboutToInsert(event);
		entityClass = "CustomObjectAssignmentToLogicalDeviceDAO";
	}
	
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}

	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}
	
	public void aboutToUpdate(DescriptorEvent event) {
	    super.aboutToUpdate(event);
	}
  
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}
	
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}

	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}

	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}

	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}
	
	@Transient
	private boolean inToString = false;
	/**
	 * inToString stops recursion when getToString reaches objects that print this one again; a
	 * re-entrant call returns only the class name and oid.
	 */
	public String toString() { 
		if (!inToString) {
			inToString = true;
			// Letters follow the PTDND label: persistent, transactional, detached, new, deleted; a
			// record that is persistent but none of the others prints TFFFF.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char r = isDeleted() ? 'T' : 'F';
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
			builder.append(r);
			// Deleted records stop here, without the entity version or subclass detail.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				this.inToString = false;
				return builder.toString();
			} else {
				builder.append(" entityVersion=");
				builder.append(getEntityVersion());
			}
	        getToString(builder);
	        builder.append(" ]");
	 		this.inToString = false;
	        return builder.toString();
		}
		this.inToString = false;
		return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
	}	

	protected String getToString(StringBuilder builder) {

		super.getToString(builder);
        
		return builder.toString();
	}

    public void setConsumer(Persistent obj) {
        setLogicalDeviceConsumer((LogicalDevice)obj);
    }

    public LogicalDevice getConsumer() {
        return getLogicalDeviceConsumer();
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

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }
    
    /**
     * Creates the backing set on first access. When useWrapper is set and the field holds some
     * other Set implementation, callers get the cached PomsHashSet wrapper, rebound with setProxy
     * if the field was replaced since the wrapper was built.
     */
    public Set<CustomObjectAssignmentToLogicalDeviceVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet(null, this, "versions",
                                  CustomObjectAssignmentToLogicalDevice.class,
                                  CustomObjectAssignmentToLogicalDeviceVersionDAO.class,
                                  "masterVersion", false, true);
        }
		if (useWrapper &&  !(versions instanceof PomsHashSet)) {
			if ( versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions",
											  CustomObjectAssignmentToLogicalDevice.class,
											  CustomObjectAssignmentToLogicalDeviceVersionDAO.class,
											  "masterVersion", false, true);		
			} else if ( versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;			
		} else {
			return versions;						
		}
    }

    /**
     * The current set is cleared, then each given version is pointed at this record through
     * setMasterVersion. The loop walks a copy so the given set can change during those calls
     * without breaking iteration; passing the very set getVersions returns changes nothing.
     */
    public void setVersions(HashSet<CustomObjectAssignmentToLogicalDeviceVersion> versions) {
        Set<CustomObjectAssignmentToLogicalDeviceVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (CustomObjectAssignmentToLogicalDeviceVersion element : new ArrayList<CustomObjectAssignmentToLogicalDeviceVersion>(versions)) {
                    ((CustomObjectAssignmentToLogicalDeviceVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Returns a new, unsaved version object that is not yet linked to this record.
     */
    public CustomObjectAssignmentToLogicalDeviceVersionDAO makeVersionObject() {
        return new CustomObjectAssignmentToLogicalDeviceVersionDAO();
    }
    
	public void clearRelationships() {
		clearRelationships(true);
	}

    /**
     * The flag is ignored; only the consumer link is cleared.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setLogicalDeviceConsumer(null);
    }	
}
