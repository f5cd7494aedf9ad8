/*
 * Maps an IP subnet assignment whose consumer is a device interface as an EclipseLink entity,
 * stored in the IPSubnetAssignment table under single-table inheritance with its own discriminator
 * value. It holds a lazily loaded consumer reference and a privately owned set of version records
 * that point back through masterVersion. Every consumer change goes through
 * setDeviceInterfaceConsumer, which may persist a transient interface first; preRemove and
 * clearRelationships both clear the consumer through it. Most lifecycle callbacks only delegate to
 * the superclass, but postLoad and aboutToInsert fill in the entity class string when it is
 * absent. History keeping and visibility are static settings shared by every instance.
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
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterfaceVersion;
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
@Entity(name = "IPSubnetAssignmentToDeviceInterfaceBase")
@Table(name = "IPSubnetAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPSubnetAssignmentToDeviceInterfaceDAO")
public abstract class IPSubnetAssignmentToDeviceInterfaceBaseDAO extends IPSubnetAssignmentDAO implements  IPSubnetAssignmentToDeviceInterface {

    /**
     * Static, so changing it through setKeepHistory affects all instances of every subclass at
     * once; defaults to true.
     */
    private static boolean keepHistory = true;
    
            /**
             * Static default of HIDE, shared by all instances and replaced only through
             * setVisibility.
             */
            protected static     BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
     * Versions are owned through their masterVersion field; being private-owned, versions removed
     * from this set are deleted by EclipseLink, and removing this assignment cascades to all its
     * versions.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = IPSubnetAssignmentToDeviceInterfaceVersionDAO.class, mappedBy = "masterVersion")
            @PrivateOwned     protected Set<IPSubnetAssignmentToDeviceInterfaceVersion> versions;
/**
 * Not persisted; it is built lazily by getVersions and reused across calls, re-pointed whenever
 * the versions field is replaced.
 */
@Transient 	@SuppressWarnings("unchecked")	private PomsHashSet<IPSubnetAssignmentToDeviceInterfaceVersion> versionsWrapper = null;
    
        /**
         * Cascades merge and persist but not remove, so deleting the assignment leaves the
         * referenced interface in place.
         */
        @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
            @JoinColumn(name = "DEVICEINTERFACECONSUMER")     private DeviceInterfaceBaseDAO deviceInterfaceConsumer;
    @Override     @Deprecated     public boolean isPopulated(String property) {
        // Reports the dirty state of the property, so a property counts as populated only when it
        // has unsaved changes.
        return isDirty(property);     }

    @Override     public boolean isDirty(String property) {
        // A detached object reports every property as clean, whatever changes were made to it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, property);     }

    @Override     @Deprecated     public void unpopulate(String property) {
 // NO OP
    }

    @Override     public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);     }

    /**
     * Copy the state of this object, including the state copied by the parent class, to the instance passed in.
     *
     * @param obj  The target object to copy the data to.  If null, nothing is copied.
     */    public void copyTo(IPSubnetAssignmentToDeviceInterfaceBaseDAO obj) {
        copyTo(obj, false);     }

    /**
     * Copy the state of this object to the target object.
     *
     * @param obj             The target object.  If null, nothing is copied.
     * @param dirtyFieldsOnly If true, nothing is copied unless this object is dirty.
     */    public void copyTo(IPSubnetAssignmentToDeviceInterfaceBaseDAO obj, boolean dirtyFieldsOnly) {
        if (obj == null) return;
        // When only dirty fields are wanted and nothing is dirty, the method returns before
        // touching the target, extended attributes included.
        if (dirtyFieldsOnly && !isDirty()) return;

        Set<String> dirtyFields = null;
        HashMap<String, String> removeAttr = new HashMap<String, String>();
        if (dirtyFieldsOnly){
            dirtyFields = getDirtyAttributeNames(this);
            for (String attrName: dirtyFields)
                removeAttr.put(attrName, attrName);
        }

        // The superclass copies its state under the same dirty-only rule; the extended attributes
        // are then replaced wholesale, so keys present only on the target are dropped even in
        // dirty-only mode.
        super.copyTo(obj, dirtyFieldsOnly);
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());    }

    /**
     * Copy the primitive attributes from this entity to the supplied object <code>obj</code>.
     * <br/>Unconditionaly copies all attributes from the source object to the target object.
     *
     * @param obj the target object; if <code>null</code>, nothing is copied.
     */
    public void copyPrimitiveTypesTo(IPSubnetAssignmentToDeviceInterface obj) {
        if (obj == null) return;
        // A target that implements the interface through another class raises ClassCastException
        // here.
        IPSubnetAssignmentToDeviceInterfaceBaseDAO daoObj = (IPSubnetAssignmentToDeviceInterfaceBaseDAO) obj;
        super.copyPrimitiveTypesTo(daoObj);    }

    /**
     * Does nothing for this entity.
     *
     * @param obj the target object.
     */
    public void copyFKRelationsTo(IPSubnetAssignmentToDeviceInterface obj) {
    }
    @Override     public Class getEntityType() {
        // Reports the API interface rather than this DAO class.
        return IPSubnetAssignmentToDeviceInterface.class;
    }

    @Override
    public void makeTransient() {

    }
    @Override     public DeviceInterface getDeviceInterfaceConsumer() {
        return this.deviceInterfaceConsumer;     }

    @Override     public void setDeviceInterfaceConsumer(DeviceInterface deviceInterfaceConsumer) {

        // Null passes the cast; any other DeviceInterface implementation raises
        // ClassCastException.
        DeviceInterfaceBaseDAO tempDeviceInterfaceConsumer = (DeviceInterfaceBaseDAO)deviceInterfaceConsumer;
        // The consumer is persisted only when all five conditions hold. For example, a newly
        // created interface set on an already persisted assignment inside an active transaction is
        // persisted here, while the same call outside a transaction only stores the reference.
        if (isTransactionActive() && tempDeviceInterfaceConsumer != null && !tempDeviceInterfaceConsumer.isDeleted() && isPersistent() && tempDeviceInterfaceConsumer.isTransient()) {
            getPersistenceManager().persist(tempDeviceInterfaceConsumer);
        }
        this.deviceInterfaceConsumer = tempDeviceInterfaceConsumer;
    }


    @Override     public void postLoad() {
                // Rows loaded without an entity class get this subtype's value before the
                // superclass post-load logic runs.
                if (null == getEntityClass()) {
            setEntityClass("IPSubnetAssignmentToDeviceInterfaceDAO");
        }
                super.postLoad();
            }

    @Override     public void preRemove() {
                super.preRemove();

        // Runs after the superclass handling; with null the setter skips the persist branch and
        // only drops the reference.
        setDeviceInterfaceConsumer(null);
            }

    @Override     public void prePersist() {
                super.prePersist();

            }

    @Override     public void preUpdate() {
                super.preUpdate();

            }

    @Override     protected void populateAttributes() {
                super.populateAttributes();

            }

    @Override     public void prePersist(DescriptorEvent event) {
                super.prePersist(event);

            }

    @Override     public void aboutToInsert(DescriptorEvent event) {
                // Filled in before the superclass insert logic so that logic sees a value.
                if (null == getEntityClass()) {
            setEntityClass("IPSubnetAssignmentToDeviceInterfaceDAO");
        }
                super.aboutToInsert(event);

                // Assigned again directly after the superclass call, so the inserted row carries
                // this string even if the superclass changed it.
                entityClass = "IPSubnetAssignmentToDeviceInterfaceDAO";
            }

    @Override     public void postInsert(DescriptorEvent event) {
                super.postInsert(event);

            }

    @Override     public void preUpdate(DescriptorEvent event) {
                super.preUpdate(event);

            }

    @Override     public void aboutToUpdate(DescriptorEvent event) {
                super.aboutToUpdate(event);

            }

    @Override     public void postUpdate(DescriptorEvent event) {
                super.postUpdate(event);

            }

    @Override     public void preDelete(DescriptorEvent event) {
                super.preDelete(event);

            }

    @Override     public void postDelete(DescriptorEvent event) {
                super.postDelete(event);

            }

    @Override     public void postMerge(DescriptorEvent event) {
                super.postMerge(event);

            }

    @Override     public void postBuild(DescriptorEvent event) {
                super.postBuild(event);

            }

    @Override     public void postRefresh(DescriptorEvent event) {
                super.postRefresh(event);

            }

            /**
             * Guards toString against re-entry when printing related objects leads back to this
             * one; it is not persisted.
             */
            @Transient    private boolean inToString = false;
    @Override     public String toString() {
                // A re-entrant call skips the detailed form and returns only the class name and
                // oid.
                if (!inToString) {
            inToString = true;
            // The five flags print as T or F in the order persistent, transactional, detached,
            // new, deleted; a stored, unmodified object outside a transaction might show FFTFF,
            // for example.
            char p = isPersistent() ? 'T':'F';
            char t = isTransactional() ? 'T':'F';
            char d = isDetached() ? 'T':'F';
            char n = isNew() ? 'T':'F';
            char dd = isDeleted() ? 'T':'F';

            StringBuilder buf = new StringBuilder();
            buf.append("[");
            buf.append(" ");
            buf.append((getClass()).getSimpleName());
            buf.append(" oid=");
            buf.append(getOid());
            buf.append(" !PTDND!=");
            buf.append(p).append(t).append(d).append(n).append(dd);
            // A deleted object stops after the flags and omits entityVersion and the subclass
            // details.
            if (isDeleted()){
                buf.append(" DELETED ");
                buf.append("]");
                inToString = false;
                return buf.toString();
            }
            buf.append(" entityVersion=");
            buf.append(getEntityVersion());

            getToString(buf);

            buf.append(" ]");
            inToString = false;             return buf.toString();
        }
                 inToString = false;
                return ("[ " +
                (getClass()).getSimpleName() + " " +
                "oid=" + getOid()+
                " ]");
            }

    @Override     protected String getToString(StringBuilder buf) {
                super.getToString(buf);

                return buf.toString();
            }

    @Override     public void setConsumer(Persistent consumer) {
        // The generic consumer must be a DeviceInterface, or this cast raises ClassCastException;
        // the setter's persist rules then apply.
        setDeviceInterfaceConsumer((DeviceInterface)consumer); 
    }
    
    @Override
    public DeviceInterface getConsumer() {
        return getDeviceInterfaceConsumer();
    }
    
    public static boolean isKeepHistory() {
        return keepHistory;
    }
    
        public static void setKeepHistory(boolean keepHistory) {
        IPSubnetAssignmentToDeviceInterfaceBaseDAO.keepHistory = keepHistory;
    }

        public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

        public static void setVisibility(BusinessInteractionItemVisibility visibility) {
        IPSubnetAssignmentToDeviceInterfaceBaseDAO.visibility = visibility;
    }
           @Override     public Set<IPSubnetAssignmentToDeviceInterfaceVersion> getVersions() {
    	// Creates an empty tracking set on first access, so callers never receive null.
    	if (this.versions == null) {
    		this.versions = new PomsHashSet<IPSubnetAssignmentToDeviceInterfaceVersion>(null, this, "versions", IPSubnetAssignmentToDeviceInterface.class, IPSubnetAssignmentToDeviceInterfaceVersionDAO.class, "masterVersion", false, true);
    	}
    	// A plain set, such as one filled by the persistence provider, is returned through the
    	// reusable wrapper, which is re-pointed whenever the field holds a different set.
    	if (useWrapper && !( this.versions instanceof PomsHashSet)) {
    		if (this.versionsWrapper == null) {
    			this.versionsWrapper = new PomsHashSet<IPSubnetAssignmentToDeviceInterfaceVersion>(this.versions, this, "versions", IPSubnetAssignmentToDeviceInterface.class, IPSubnetAssignmentToDeviceInterfaceVersionDAO.class, "masterVersion", false, true);
    		} else if (this.versions != this.versionsWrapper.getProxy()) {
    			this.versionsWrapper.setProxy(this.versions);
    		}
    		return this.versionsWrapper;
    	}
       	return this.versions;
    }
    
    public void setVersions(HashSet <IPSubnetAssignmentToDeviceInterfaceVersion> versions)
	{
		// Compares against the set getVersions hands out, which may be the wrapper. Passing that
		// same object does nothing; otherwise the current versions are cleared, which as
		// private-owned orphans marks them for deletion.
		Set<IPSubnetAssignmentToDeviceInterfaceVersion> orphan = getVersions();
		if (orphan != versions) {
			if (orphan != null) {
			  orphan.clear();
			}
			if (versions != null) {
				// The field is not assigned here; each new version instead has its masterVersion
				// set to this. Iterating over a copy keeps the loop intact if that call changes
				// the passed set. Elements must be IPSubnetAssignmentToDeviceInterfaceVersionDAO
				// instances, or the cast fails.
				for (IPSubnetAssignmentToDeviceInterfaceVersion temp : new ArrayList<IPSubnetAssignmentToDeviceInterfaceVersion>(versions) ) {
				  ((IPSubnetAssignmentToDeviceInterfaceVersionDAO) temp ).setMasterVersion(this);
				}
			}
		}
	}
	
        @Override 	public IPSubnetAssignmentToDeviceInterfaceVersionDAO makeVersionObject() {
        // Returns a fresh version with no masterVersion set and not added to the versions set.
        return new IPSubnetAssignmentToDeviceInterfaceVersionDAO();
    }

        public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Clear this entity's relationships.
     *
     * @param clearRelsForSuperClass Not used by this class.
     */    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The flag is ignored; only the consumer is cleared, through the setter, and the versions
        // set is left as it is.
        setDeviceInterfaceConsumer(null);
    }
    
     }
