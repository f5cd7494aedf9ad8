/*
 * Abstract single-table JPA base entity for assigning a device interface to a service. It holds
 * the consumer service reference and the set of version objects linked back through their
 * masterVersion field. Static keepHistory and visibility settings apply to the whole class rather
 * than to one instance. setServiceConsumer persists a new service on the spot when a transaction
 * is active, and preRemove clears that reference. getVersions creates its set lazily and may
 * return a cached PomsHashSet wrapper around it. Most callbacks only delegate to the superclass;
 * postLoad and aboutToInsert make sure entityClass holds "DeviceInterfaceAssignmentToServiceDAO".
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToService;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToServiceVersion;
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
 * <p>
 * Base DAO impl for class {@link DeviceInterfaceAssignmentToService}.
 * </p>
*/
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToServiceBase")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("DeviceInterfaceAssignmentToServiceDAO")
public abstract class DeviceInterfaceAssignmentToServiceBaseDAO
    extends DeviceInterfaceAssignmentDAO implements DeviceInterfaceAssignmentToService {

    /**
     * Static and defaulting to true, so one call to setKeepHistory changes the setting for every
     * instance in the class loader.
     */
    private static boolean keepHistory = true;

    /**
     * Class-wide display level, HIDE by default, shared by all instances.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = DeviceInterfaceAssignmentToServiceVersionDAO.class,
                   mappedBy = "masterVersion")
    @PrivateOwned
    protected java.util.Set<DeviceInterfaceAssignmentToServiceVersion> versions;

    /**
     * Cached wrapper that getVersions returns when the wrapper mode is on and the mapped set is
     * not already a PomsHashSet. It is not persisted.
     */
    @Transient
    private PomsHashSet<DeviceInterfaceAssignmentToServiceVersion> versionsWrapper = null;

    /**
     * Joined through the SERVICECONSUMER column; merge and persist cascade to the service, removal
     * does not.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICECONSUMER")
    private ServiceDAO serviceConsumer;
 
    /**
     * Default Constructor
     */
    public DeviceInterfaceAssignmentToServiceBaseDAO() { 
        super();
    }
    
    @Deprecated
    @Override
    public boolean isPopulated(String fieldName) {
        // Kept only for older callers; it gives the same answer as isDirty.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached object reports every field as clean without checking any of them.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
    @Deprecated
    @Override
    public void unpopulate(String fieldName) {
        // no-op
    }
    
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(DeviceInterfaceAssignmentToServiceBaseDAO obj) {
        copyTo(obj, false);
    }
    
    /**
     * In dirty-only mode, nothing is copied when this object has no changes. Otherwise the
     * superclass copies the fields, and then the target's extended attributes are replaced as a
     * whole: cleared first, then filled with this object's entries. Keys the target held that this
     * object lacks are therefore dropped, even in dirty-only mode.
     */
    public void copyTo(DeviceInterfaceAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        
        if (dirtyFieldOnly) {
            if (!isDirty()) {
                // not dirty
                return;
            }
        }

        java.util.Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        super.copyTo(obj, dirtyFieldOnly);

        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(DeviceInterfaceAssignmentToService target) {
        if (target == null) {
            return;
        }
        // A null target is ignored, but any implementation other than this DAO type fails the cast
        // with ClassCastException.
        DeviceInterfaceAssignmentToServiceBaseDAO obj = (DeviceInterfaceAssignmentToServiceBaseDAO) target;

        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(DeviceInterfaceAssignmentToService target) {
    }

    @Override
    public Class getEntityType() {
        return DeviceInterfaceAssignmentToService.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public Service getServiceConsumer() {
        return serviceConsumer;
    }

    @Override
    public void setServiceConsumer(Service service) {
        // The service is persisted immediately only if a transaction is active, it is non-null,
        // not deleted and still transient, and this assignment is already persistent. Example: a
        // new ServiceDAO set on a stored assignment inside a transaction is persisted here;
        // outside a transaction only the reference is stored. A non-ServiceDAO argument throws
        // ClassCastException.
        ServiceDAO serviceConsumer = (ServiceDAO) service;

        if (isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() && isPersistent() && serviceConsumer.isTransient()) {
            this.getPersistenceManager().persist(serviceConsumer);
        }

        this.serviceConsumer = serviceConsumer;
        }

    @Override
    public void postLoad() {
        // Fills in a missing entity class name before the superclass post-load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("DeviceInterfaceAssignmentToServiceDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // This runs after the superclass handler, and passing null skips the persist branch, so
        // only the reference is cleared.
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
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The name is set before the superclass call so that code sees a non-null value. It is set
        // again afterwards so the stored value cannot be changed by the superclass.
        if (getEntityClass() == null) {
            setEntityClass("DeviceInterfaceAssignmentToServiceDAO");
        }
        super.aboutToInsert(event);
        this.entityClass = "DeviceInterfaceAssignmentToServiceDAO";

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
     * Reentry guard for toString, which keeps a nested call from repeating the full description.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // Each flag becomes 'T' or 'F', in the order persistent, transactional, detached, new,
            // deleted. Example: a stored object inside a transaction that is neither detached, new
            // nor deleted gives "!PTDND!=TTFFF".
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

            // A deleted object ends its description here, without entityVersion or subclass
            // details.
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // A nested call returns only the class name and oid.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

    }

    /**
     *
     * @param builder StringBuilder
     * @return String
     * 
     */   
    @Override
    protected String getToString(StringBuilder builder) {
        // Subclass fields are appended through the superclass chain, and the whole builder content
        // is returned.
        super.getToString(builder);
        return builder.toString();
    }

    /**
     * Sets consumer object.
    * 
    * @param persistent Persistent
    */   
    @Override
    public void setConsumer(Persistent persistent) {
        // The argument must be a Service, and setServiceConsumer's persist rule applies.
        this.setServiceConsumer((Service) persistent);
    }
    
    /**
     * Returns consumer object.
     *
     * @return Persistent
    */    
    @Override
    public Service getConsumer() {
        // Gives the same result as getServiceConsumer.
        return this.getServiceConsumer();
    }

    /**
      *
      * @return true if keep history is on
      */
    public static boolean isKeepHistory() {
        // Reads the class-wide flag shared by all instances.
        return keepHistory;
    }

    /**
     *
     * @param flag keep history
     */    
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    /**
     * Return the current display level setting for all instances of DeviceInterfaceAssignmentToService.
     * @return The level to be displayed
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Sets the display level for all instances of DeviceInterfaceAssignmentToService.
     *
     * @param displayLevel The display level to be set
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Applies to every instance at once, including those already loaded.
        visibility = displayLevel;
    }
            
    /**
     * Retrieve value for versions field in association.
     * 
     * @return Set<DeviceInterfaceAssignmentToServiceVersion>
     */   
    @Override
    public Set<DeviceInterfaceAssignmentToServiceVersion> getVersions() {
        // An absent set is replaced by an empty PomsHashSet with no backing collection, so callers
        // never get null.
        if (versions == null) {
            // create empty set
            versions = new PomsHashSet(null, this, "versions", DeviceInterfaceAssignmentToService.class, DeviceInterfaceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
        }

        // In wrapper mode, a plain set is wrapped by one cached PomsHashSet. If the versions field
        // has since been replaced, the wrapper is repointed at the new set rather than rebuilt.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", DeviceInterfaceAssignmentToService.class, DeviceInterfaceAssignmentToServiceVersionDAO.class, "masterVersion", false,
                                                      true);
            } else {
                if(versions != versionsWrapper.getProxy())
				versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }

        return versions;
    }

    /**
     * Sets value for versions field in association.
     * 
     * @param newVersions Set<DeviceInterfaceAssignmentToServiceVersion>
     */    
    public void setVersions(HashSet<DeviceInterfaceAssignmentToServiceVersion> newVersions) {
        Set<DeviceInterfaceAssignmentToServiceVersion> versions = newVersions;
        Set<DeviceInterfaceAssignmentToServiceVersion> current = getVersions();

        // Passing the set already returned by getVersions does nothing.
        if (current == versions) {
            return;
        }

        if (current != null) {
                // Clears the current set, which may be the wrapper, before the new elements are
                // attached. A null argument leaves the set empty.
                current.clear();
            }

        if (versions != null) {
            // Elements are not added to the set directly here. Each one is attached by calling the
            // version's setMasterVersion with this as master. The loop iterates a copy, so it does
            // not depend on newVersions staying unchanged during those calls.
            for (DeviceInterfaceAssignmentToServiceVersion element : new ArrayList<DeviceInterfaceAssignmentToServiceVersion>(versions)) {
                    ((DeviceInterfaceAssignmentToServiceVersionDAO) element).setMasterVersion(this);
                }
            }
        }

    /*
     * Create a new Versions object
     * @return Versioned
     */
    @Override
    public DeviceInterfaceAssignmentToServiceVersionDAO makeVersionObject() {
        // The new version is not linked to this master; the caller must attach it.
        return new DeviceInterfaceAssignmentToServiceVersionDAO();
    }
    
    /**
     * Clear all relationships.
    */
    public void clearRelationships() {
        // Only the service consumer is cleared, whatever the flag says, and through
        // setServiceConsumer.
        clearRelationships(true);
    }
    
    /**
     * Clear all relationships.
    * 
    * @param clearRelsForSuperClass boolean
    */    
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setServiceConsumer(null);
        
    }
}
