/*
 * Abstract JPA base entity for TN assignments to a service, mapped to the shared TNAssignment
 * table with single-table inheritance. It holds the service consumer link and a privately owned
 * set of version entities mapped by their masterVersion field. getVersions creates that set lazily
 * and can return a PomsHashSet wrapper over it. Most lifecycle callbacks only delegate upward.
 * postLoad and aboutToInsert fix the entity class name, and preRemove clears the consumer after
 * the base removal logic. keepHistory and visibility are static, so one setting applies to every
 * instance of every subclass.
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
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.TNAssignmentToService;
import oracle.communications.inventory.api.entity.TNAssignmentToServiceVersion;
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
 * This models a relationship from TNAssignment to a Service.
 */
@InstantiationCopyPolicy
@Entity(name = "TNAssignmentToServiceBase")
@Table(name = "TNAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "TNAssignmentToServiceDAO")
public abstract class TNAssignmentToServiceBaseDAO extends TNAssignmentDAO implements TNAssignmentToService {

    /**
     * Static switch shared by all instances. It defaults to true and is read and written only
     * through isKeepHistory and setKeepHistory.
     */
    private static boolean keepHistory = true;
    
    //Business interaction item visibility
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    public TNAssignmentToServiceBaseDAO() {
    }

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) { 
      // The deprecated alias gives the same answer as isDirty.
      return isDirty(fieldName); 
    }

    @Override
    public boolean isDirty(String fieldName) { 
    	// A detached object always reports clean, whatever the field name.
    	if (isDetached()) {
    		return false;
    	}
    	
    	return isDirty(this, fieldName); 
    }
    
    /**
     * Does nothing, so a field reported dirty stays dirty after this call.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) { 
        // no-op
    }
    
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    public void copyTo(TNAssignmentToServiceBaseDAO obj) {
        // A full copy, the same as copyTo(obj, false).
        copyTo(obj, false);
    }

    public void copyTo(TNAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
        if(obj == null) {
            return;
        }
    
        // With dirtyFieldOnly, an unchanged source copies nothing; otherwise the flag is passed on.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
                        
        // The base class receives dirtyFieldOnly. Extended attributes are then replaced wholesale:
        // a target with keys {a,b} and a source with {a} ends with only {a}, even in dirty-only
        // mode.
        super.copyTo(obj, dirtyFieldOnly);
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    
    }
    
    public void copyPrimitiveTypesTo(TNAssignmentToService target) {
    	if (target == null){
    		return;
    	}
        // The target must be a TNAssignmentToServiceBaseDAO, or the cast throws. Only base-class
        // primitive copying happens here.
        TNAssignmentToServiceBaseDAO obj = (TNAssignmentToServiceBaseDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Does nothing, so foreign-key links are never copied by this method.
     */
    public void copyFKRelationsTo(TNAssignmentToService target) {
    }

	@Override
	public Class getEntityType() {
		// Reports the public interface rather than the concrete DAO class.
		return TNAssignmentToService.class;
	}
	
	
	@Override
	public void makeTransient() {
	
	}

    /**
     * Lazily loaded service link through the SERVICECONSUMER column. Merge and persist cascade
     * from this assignment to the service.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICECONSUMER")
	private ServiceDAO serviceConsumer;
	
    @Override
    public Service getServiceConsumer() {
        return serviceConsumer;
    }

    @Override
    public void setServiceConsumer(Service service) {
        ServiceDAO serviceConsumer = (ServiceDAO) service;
        // The service is persisted on assignment only when all five hold: a transaction is active,
        // the service is non-null and not deleted, this object is persistent, and the service is
        // still transient. In every other case the field is just assigned.
        if (isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() && isPersistent() && serviceConsumer.isTransient()){
            getPersistenceManager().persist(serviceConsumer);
        }
        this.serviceConsumer = serviceConsumer;
    }
    
    @Override
    public void postLoad() {
		// Rows loaded without an entity class are given the base discriminator name.
		if (getEntityClass() == null) {
			setEntityClass("TNAssignmentToServiceDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
        // Runs after super.preRemove. A null argument fails the persist check at once, so nothing
        // is persisted here.
        setServiceConsumer(null);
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

	
 	@Override
 	public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }
 	
	@Override
	public void aboutToInsert(final DescriptorEvent event) {
		// The name is filled in before super.aboutToInsert so the base class never sees null, and
		// then forced afterward so the row always stores this name.
		if (getEntityClass() == null) {
			setEntityClass("TNAssignmentToServiceDAO");
		}
		super.aboutToInsert(event);
		entityClass = "TNAssignmentToServiceDAO";
	}

    @Override
    public void postInsert(final DescriptorEvent event) {
        super.postInsert(event);
    }
	
	@Override
	public void preUpdate(final DescriptorEvent event) {
        super.preUpdate(event);
    }
    
	@Override
	public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }
 
    @Override
    public void postUpdate(final DescriptorEvent event) {
        super.postUpdate(event);
    }

  	@Override
  	public void preDelete(final DescriptorEvent event) {
        super.preDelete(event);
    }
 
    @Override
    public void postDelete(final DescriptorEvent event) {
        super.postDelete(event);
    }

    @Override
    public void postMerge(final DescriptorEvent event) {
        super.postMerge(event);
    }

    @Override
    public void postBuild(final DescriptorEvent event) {
        super.postBuild(event);
    }
    
    @Override
    public void postRefresh(final DescriptorEvent event) {
        super.postRefresh(event);
    }

    /**
     * Guards against re-entrant toString calls.
     */
    @Transient
    private boolean inToString = false;
    
    @Override
    public String toString() {
        // The flag string lists five T/F characters in the order persistent, transactional,
        // detached, new, deleted. For example, "TFFFF" means persistent only. A deleted object
        // stops after the flags. A nested call made while building the string returns only the
        // class name and oid.
        if (!inToString) {
            inToString = true;
            char persistent = isPersistent() ? 'T' : 'F';
            char transactional = isTransactional() ? 'T' : 'F';
            char detached = isDetached() ? 'T' : 'F';
            char fresh = isNew() ? 'T' : 'F';
            char deleted = isDeleted() ? 'T' : 'F';
        	
            StringBuilder builder = new StringBuilder();
        	builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
         	builder.append(" oid=");
            builder.append(getOid());
       		builder.append(" " + "!PTDND!=");
       		builder.append(persistent);
            builder.append(transactional);
            builder.append(detached);
            builder.append(fresh);
            builder.append(deleted);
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
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }
	
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		// The return value is the whole builder content, including anything written before this
		// call.
		return builder.toString();
	}
	
    @Override
    public void setConsumer(Persistent obj) {
        // Any consumer that is not a Service throws ClassCastException before setServiceConsumer
        // runs.
        setServiceConsumer((Service) obj);
    }

    @Override
    public Service getConsumer() {
        return getServiceConsumer();
    }
    
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * Changes the setting for every instance, because the field is static.
	 */
	public static void setKeepHistory(boolean flag) {
		TNAssignmentToServiceBaseDAO.keepHistory = flag;
	}
	


	public static BusinessInteractionItemVisibility getVisibility() {
			return visibility;
	}

	/**
	 * The value is static and shared by all instances.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
			TNAssignmentToServiceBaseDAO.visibility = displayLevel;
	}
	
    /**
     * Versions collection; when useWrapper is set it is returned through a PomsHashSet wrapper.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
    		fetch = FetchType.LAZY,
    		targetEntity = oracle.communications.platform.entity.impl.TNAssignmentToServiceVersionDAO.class,
    		mappedBy="masterVersion")
    @PrivateOwned
    protected Set<TNAssignmentToServiceVersion> versions;

    /**
     * Cached wrapper reused across getVersions calls while useWrapper is set.
     */
    @Transient
    private PomsHashSet<TNAssignmentToServiceVersion> versionsWrapper = null;

    @Override
    public Set<TNAssignmentToServiceVersion> getVersions() {
        // First access creates an empty PomsHashSet bound to this owner, the "versions" field and
        // the masterVersion back-reference.
        if (versions == null) {
            versions = new PomsHashSet<TNAssignmentToServiceVersion>(null,this, "versions",TNAssignmentToService.class, oracle.communications.platform.entity.impl.TNAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
        }
        // A wrapper is needed only when useWrapper is set and versions holds a set that is not a
        // PomsHashSet. The cached wrapper is re-pointed whenever versions now holds a different
        // set object.
        if(useWrapper && !(versions instanceof PomsHashSet)) {
            if(versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<TNAssignmentToServiceVersion>(versions,this, "versions",TNAssignmentToService.class, oracle.communications.platform.entity.impl.TNAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
            } else {
                if(versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    public void setVersions(HashSet<TNAssignmentToServiceVersion> versions) {
    	// Passing the current set itself does nothing. Otherwise the current set is cleared, and
    	// each given element is re-parented through setMasterVersion(this). The loop iterates over
    	// an ArrayList copy, so changes to the given set during re-parenting do not disturb it.
    	// Passing null just empties the set.
    	final Set<TNAssignmentToServiceVersion> current = getVersions();
        if(current != versions) {
            if(current != null) {
                current.clear();
            }
            if(versions != null) {
                for(TNAssignmentToServiceVersion element : new ArrayList<TNAssignmentToServiceVersion>(versions)) {
                    ((TNAssignmentToServiceVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public TNAssignmentToServiceVersionDAO makeVersionObject() {
        // Returns a new, unlinked version object. The caller sets its master.
        return new TNAssignmentToServiceVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * The flag is ignored, and only the service consumer is cleared.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {

        setServiceConsumer(null);
    }

}
