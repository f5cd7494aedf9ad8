/*
 * Abstract JPA base entity for device assignments whose consumer is a pipe termination point,
 * single-table mapped to PhysicalDeviceAssignment. It owns a private-owned set of version rows
 * mapped by masterVersion; getVersions creates that set lazily and may return a cached PomsHashSet
 * wrapper, and setVersions clears it and hands each given version to this master. The consumer
 * reference goes through setPipeTerminationPointConsumer, which persists a transient consumer
 * inside an active transaction when this object is persistent. History keeping and business
 * interaction visibility are static, so one setting covers all instances. Most lifecycle callbacks
 * only delegate, while preRemove and clearRelationships drop the consumer.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPointVersion;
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

@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceAssignmentToPipeTerminationPointBase")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PhysicalDeviceAssignmentToPipeTerminationPointDAO")
public abstract class PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO extends PhysicalDeviceAssignmentDAO implements PhysicalDeviceAssignmentToPipeTerminationPoint {
    /**
     * Static and shared by every instance; defaults to true.
     */
    private static boolean keepHistory = true;
    /**
     * Static and shared by every instance; defaults to HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    /**
     * Merge, persist and remove cascade to the versions, and PrivateOwned makes the persistence
     * layer delete any version taken out of this set.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = javax.persistence.FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PhysicalDeviceAssignmentToPipeTerminationPointVersion> versions;
    /**
     * Not mapped; created once in getVersions and re-pointed at versions whenever that field is
     * replaced.
     */
    @Transient
    private PomsHashSet<PhysicalDeviceAssignmentToPipeTerminationPointVersion> versionsWrapper = null;
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="PIPETERMINATIONPOINTCONSUMER")
    private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias of isDirty.
        return this.isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached object always reports false here, whatever was changed on it.
        if(isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    /**
     * No-op; populated state is not tracked apart from dirtiness.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO() {
        super();
    }

    
    public void copyTo(PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO obj) {
      copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly true and nothing dirty, nothing is copied. Otherwise the base class
     * copies according to the flag.
     */
    public void copyTo(PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
        if(obj == null) {
            return;
        }
        if(dirtyFieldOnly == true && !isDirty()) {
          return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly) {
          dirtySet = super.getDirtyAttributeNames(this);
          for(String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
        }

        super.copyTo(obj, dirtyFieldOnly);
        // Extended attributes are replaced as a whole, even for dirty-only copies: a target
        // holding {a, b} copied from a source holding {a} ends with {a}.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }


    /**
     * The target is cast to this base DAO, so it must be one.
     */
    public void copyPrimitiveTypesTo(PhysicalDeviceAssignmentToPipeTerminationPoint target) {
        if(target == null) {
            return;
        }
        oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO obj = (oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

 	/**
 	 * No foreign-key relations are copied at this level.
 	 */
 	public void copyFKRelationsTo(PhysicalDeviceAssignmentToPipeTerminationPoint target) {
    }

	@Override
	public Class getEntityType() {
		// Reports the interface rather than the concrete class.
		return PhysicalDeviceAssignmentToPipeTerminationPoint.class;
	}

	@Override
	public void makeTransient() {
	}

	public PipeTerminationPoint getPipeTerminationPointConsumer() {
       return this.pipeTerminationPointConsumer;

    }
    
     /**
      * A cast requires PipeTerminationPointBaseDAO. The consumer is persisted first only when all
      * hold: a transaction is active, it is non-null and not deleted, this object is persistent
      * and it is transient. Otherwise the reference is simply assigned.
      */
     public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumerx) {
        oracle.communications.platform.entity.impl.PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (oracle.communications.platform.entity.impl.PipeTerminationPointBaseDAO) pipeTerminationPointConsumerx;
        if(isTransactionActive() && pipeTerminationPointConsumer!=null && !pipeTerminationPointConsumer.isDeleted() && this.isPersistent() && pipeTerminationPointConsumer.isTransient()) { 
            getPersistenceManager().persist(pipeTerminationPointConsumer);
        }
        this.pipeTerminationPointConsumer=pipeTerminationPointConsumer;
    }
    
    
	@Override
	public void postLoad(){
        // Rows loaded without an entity class get this class's name before the base class runs.
        if (this.getEntityClass() == null) {
            setEntityClass("PhysicalDeviceAssignmentToPipeTerminationPointDAO");
        }
		super.postLoad();
	}


	@Override
	public void preRemove(){
        super.preRemove();
        // Runs after the base preRemove, so the consumer is still set while the base class handles
        // removal.
        this.setPipeTerminationPointConsumer(null);
	}

	@Override
	public void prePersist(){
        super.prePersist();
	}

	@Override
	public void preUpdate(){
        super.preUpdate();
	}

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

	@Override
	public void prePersist(DescriptorEvent event){
        super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event){
      // Filled before super.aboutToInsert so the base class sees a value, then forced to this name
      // afterwards.
      if (this.getEntityClass() == null) {
        setEntityClass("PhysicalDeviceAssignmentToPipeTerminationPointDAO");
      }
        super.aboutToInsert(event);
		entityClass = "PhysicalDeviceAssignmentToPipeTerminationPointDAO";
	}

	@Override
	public void postInsert(DescriptorEvent event){
        super.postInsert(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event){
        super.preUpdate(event);
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
	}

	@Override
	public void postUpdate(DescriptorEvent event){
        super.postUpdate(event);
	}

	@Override
	public void preDelete(DescriptorEvent event){
        super.preDelete(event);
	}

	@Override
	public void postDelete(DescriptorEvent event){
        super.postDelete(event);
	}

	@Override
	public void postMerge(DescriptorEvent event){
        super.postMerge(event);
	}

	@Override
	public void postBuild(DescriptorEvent event){
        super.postBuild(event);
	}

	@Override
	public void postRefresh(DescriptorEvent event){
        super.postRefresh(event);
	}

    /**
     * Guards against recursion: a re-entrant toString call gets the short form instead of
     * rebuilding the full text.
     */
    @Transient
    private boolean inToString = false; 

    @Override
    public String toString() {
        if(inToString == false) {
            inToString = true;
            // The five letters after "!PTDND!=" are T or F for persistent, transactional,
            // detached, new and deleted, in that order; a persistent, non-transactional, attached,
            // old, live object gives TFFFF.
            char p = (this.isPersistent() ? 'T' : 'F');
            char t = (this.isTransactional() ? 'T' : 'F');
            char d = (this.isDetached() ? 'T' : 'F');
            char n = (this.isNew() ? 'T' : 'F');
            char dd = (this.isDeleted() ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            builder.append(' ');
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted object stops after the flags and omits entity version and fields.
            if(this.isDeleted()) {
              builder.append(" DELETED ]");
              inToString = false;
              return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
         } else {
           // The flag is also reset here, so the next top-level call builds the full text again.
           inToString = false;
           return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
         }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        

        return builder.toString();
    }

    /**
     * The argument must be a PipeTerminationPoint, and the same persist-on-set rule applies.
     */
    public void setConsumer(Persistent obj) {
      this.setPipeTerminationPointConsumer((PipeTerminationPoint) obj);
    }

    public PipeTerminationPoint getConsumer() {
      return this.getPipeTerminationPointConsumer();
    }

    public static boolean isKeepHistory() {
      return PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
      PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
      return PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
      PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.visibility = displayLevel;
    }


	/**
	 * A null set is replaced by a new, empty PomsHashSet. When useWrapper is on and the set is
	 * some other Set implementation, the cached wrapper is returned with its proxy pointed at the
	 * current set. Otherwise the set itself is returned.
	 */
	public Set<PhysicalDeviceAssignmentToPipeTerminationPointVersion> getVersions() {
		if (versions == null) {
	       		versions = new PomsHashSet(null, this, "versions", PhysicalDeviceAssignmentToPipeTerminationPoint.class, PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
		}  
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions", PhysicalDeviceAssignmentToPipeTerminationPoint.class, PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
			} else if( versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}
	/**
	 * Passing the current set does nothing. Otherwise the current set, possibly the wrapper, is
	 * cleared. Each given version then gets this object as master through its own
	 * setMasterVersion. The loop runs over a copy, so changes to the argument during re-parenting
	 * don't disturb it.
	 */
	public void setVersions(HashSet<PhysicalDeviceAssignmentToPipeTerminationPointVersion> versions) {
		Set<PhysicalDeviceAssignmentToPipeTerminationPointVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (PhysicalDeviceAssignmentToPipeTerminationPointVersion element : new ArrayList<PhysicalDeviceAssignmentToPipeTerminationPointVersion>(versions)) {
					((PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}
	/**
	 * Returns a new, unattached version object; no fields are copied into it here.
	 */
	public PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO makeVersionObject() {
		return new PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO();
	}
    public void clearRelationships() {
        clearRelationships(true);
    }
    /**
     * The flag is ignored; only the consumer reference is cleared.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setPipeTerminationPointConsumer(null);
    }
}
