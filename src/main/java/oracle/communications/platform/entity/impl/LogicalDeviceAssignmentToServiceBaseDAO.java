/*
 * An abstract JPA base entity, in single-table inheritance on LogicalDeviceAssignment, models
 * logical device assignments whose consumer is a Service. It holds the serviceConsumer link and
 * the versions collection, which each version object owns through its masterVersion field. Static
 * keepHistory and visibility settings apply across the JVM. Most lifecycle callbacks only
 * delegate. postLoad and aboutToInsert make sure entityClass is set, and preRemove clears the
 * consumer. getVersions creates its set lazily and may wrap a plain set in a PomsHashSet.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAssignmentToServiceBase")
@Table(name = "LogicalDeviceAssignment")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("LogicalDeviceAssignmentToServiceDAO")

public abstract class LogicalDeviceAssignmentToServiceBaseDAO extends LogicalDeviceAssignmentDAO implements LogicalDeviceAssignmentToService {


    /**
     * Static, so setKeepHistory changes the value for every instance in the JVM.
     */
    private static boolean keepHistory = true;
    
    /**
     * Also static and shared by all instances. The default is HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    
    
        /**
	 * @deprecated
	 */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // The deprecated check just reports whether the field is dirty.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName)
    {
        // If entity is detached there should be nothing dirty
        if (isDetached()) return false;

        // A detached entity reports every field as clean.
        return isDirty(this,fieldName);
    }

        /**
	 * @deprecated
	 */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        // Do nothing
    }
    
    @Override
    public oracle.communications.platform.persistence.Identifier makeIdentifier() {
      
    // The identifier is built from this entity and a null second argument.
    return new BusinessIdentifierImpl(this, null);
    }

    // Copy routines
    public void copyTo(LogicalDeviceAssignmentToServiceBaseDAO obj) {
        copyTo(obj,false);
    }

    /**
     * With dirtyFieldOnly true and nothing dirty, nothing is copied. Otherwise the base class copy
     * receives the same flag.
     */
    public  void copyTo(LogicalDeviceAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) return;
        
    if (dirtyFieldOnly && !isDirty()) return;

    Set<String> dirtySet = null;
        
        // Dirty map
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        
        // When copying only dirty fields, the dirty attribute names are gathered into dirtySet and
        // dirtyMap.
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
    
        
        // Copy base class
        super.copyTo(obj, dirtyFieldOnly);
    
        // Copy extended attributes
        obj.getExtendedAttributes().clear();
        // Extended attributes are replaced wholesale, even in dirty-only mode. Clearing first
        // leaves the target with exactly this entity's entries.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(LogicalDeviceAssignmentToService target) {
        if (target == null) return;

        // A target that is not a base DAO throws ClassCastException.
        LogicalDeviceAssignmentToServiceBaseDAO obj = (LogicalDeviceAssignmentToServiceBaseDAO)target;

        // Copy base class
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(LogicalDeviceAssignmentToService target) {

    }

    @Override
    public Class getEntityType() {
        return LogicalDeviceAssignmentToService.class;
    }

    @Override
    public void makeTransient() {
        //do nothing.

    }


    /**
     * The SERVICECONSUMER column holds the consumer's key. Merge and persist cascade to the
     * service, and it is loaded lazily.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICECONSUMER")
    private ServiceDAO serviceConsumer;
    @Override
    public Service getServiceConsumer() {
        return serviceConsumer;
    }

    @Override
    public void setServiceConsumer(Service service) {
        ServiceDAO serviceConsumer = (ServiceDAO) service;
        
        // The service is persisted first only inside an active transaction, when it is non-null,
        // not deleted and still transient, and this assignment is already persistent. Outside a
        // transaction, only the reference is set.
        if ( isTransactionActive() && (serviceConsumer != null) && (!serviceConsumer.isDeleted()) && isPersistent() && serviceConsumer.isTransient()) {
            getPersistenceManager().persist(serviceConsumer);
        }
        this.serviceConsumer = serviceConsumer;
    }



    @Override
    public void postLoad() {
        
        // entityClass gets a default when the loaded row carries none.
        if ( getEntityClass() == null) {
            setEntityClass("LogicalDeviceAssignmentToServiceDAO");
        }

        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        // The consumer is cleared after the base callback runs. Passing null skips the persist
        // branch of setServiceConsumer.
        super.preRemove();  

        // Remove relationships for removal.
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
     
    // DB functions
    @Override 
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.prePersist(event);
        
    }



    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        // entityClass gets a default before the base callback in case it reads the value.
        // Afterwards it is overwritten with this class name whatever the base set.
        if ( getEntityClass() == null) {
            setEntityClass("LogicalDeviceAssignmentToServiceDAO");
        }

        super.aboutToInsert(event);
        entityClass = "LogicalDeviceAssignmentToServiceDAO";
    }

    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postInsert(event);
        
    }

    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preUpdate(event);
        
    }

    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
        
    }

    @Override
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postUpdate(event);
        
    }

    
    @Override
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preDelete(event);
        
    }

    @Override
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postDelete(event);
        
    }
    
    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postMerge(event);
        
    }
    
    @Override
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postBuild(event);
    }
    
    @Override
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postRefresh(event);
    }
    

    /* For toString */

    @javax.persistence.Transient
    private boolean inToString = false;

    
    @Override
    public String toString() {
        
        // Example: a persistent, transactional, attached, not-new, not-deleted entity prints flags
        // TTFFF, in the order persistent, transactional, detached, new, deleted.
        if (!inToString) {
                inToString = true;
            char persistentFlag = isPersistent()?'T':'F';
            char transactionalFlag = isTransactional()?'T':'F';
            char detachedFlag = isDetached()?'T':'F';
            char newFlag = isNew()?'T':'F';
            char deletedFlag = isDeleted()?'T':'F';

            StringBuilder builder = new StringBuilder();
            builder.append("["); builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid="); builder.append(getOid());  
            builder.append(" !PTDND!="); builder.append(persistentFlag); 
                builder.append(transactionalFlag); 
                builder.append(detachedFlag);            
                builder.append(newFlag);
                builder.append(deletedFlag);          
                
            // For a deleted entity the guard is reset before returning, and the version and
            // subclass fields are left out.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            

              

            builder.append(" entityVersion="); builder.append(getEntityVersion());
            
            getToString(builder); builder.append(" ]");
                inToString = false;
            return builder.toString();
        } else {
                // A reentrant call returns only the class name and oid.
                inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        
        super.getToString(builder);

        return builder.toString();

    } 

    @Override
    public void setConsumer(Persistent obj) {
        // An object that is not a Service throws ClassCastException.
        setServiceConsumer((Service)obj);
    }

    @Override
    public Service getConsumer()  {
        return getServiceConsumer();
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
     * The version side owns the foreign key through masterVersion. PrivateOwned and the REMOVE
     * cascade make the versions go with their master, and a version dropped from the set is
     * deleted.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST , CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = LogicalDeviceAssignmentToServiceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected java.util.Set<LogicalDeviceAssignmentToServiceVersion> versions;
    @Transient
    private PomsHashSet<LogicalDeviceAssignmentToServiceVersion> versionsWrapper = null; 

    @Override
    public java.util.Set<LogicalDeviceAssignmentToServiceVersion> getVersions() {
        //Initialize versions
        if (versions == null) {
            // The set is created on first access with no backing collection, so callers never get
            // null.
            versions = new PomsHashSet<LogicalDeviceAssignmentToServiceVersion>(null,this, "versions", LogicalDeviceAssignmentToService.class, LogicalDeviceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
        }

        // useWrapper is set in a superclass. When it is set and the loaded collection is a plain
        // set, a cached PomsHashSet wraps it, and the wrapper is re-pointed if the field was
        // replaced.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if ( versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<LogicalDeviceAssignmentToServiceVersion>(versions,this, "versions", LogicalDeviceAssignmentToService.class, LogicalDeviceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
            } else {
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            
            return versionsWrapper;
        }
            
        return versions;
    }
    
    /**
     * Unless the same set is passed in, the current versions are cleared and each element is
     * re-linked through its own setMasterVersion(this). Iterating a copy means the loop is not
     * disturbed if that call changes the passed set.
     */
    public void setVersions(java.util.HashSet<LogicalDeviceAssignmentToServiceVersion> versions) {
        
        java.util.Set<LogicalDeviceAssignmentToServiceVersion> current = getVersions();
        
        if (current != versions) {
            if (current != null)  current.clear();
            
            if (versions != null) {
                for (LogicalDeviceAssignmentToServiceVersion element : new ArrayList<LogicalDeviceAssignmentToServiceVersion>(versions)) {
                    ((LogicalDeviceAssignmentToServiceVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }
    
    
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO makeVersionObject() {
        // The new version is returned without a master. The caller must link it, for example
        // through setMasterVersion.
        LogicalDeviceAssignmentToServiceVersionDAO obj = new LogicalDeviceAssignmentToServiceVersionDAO();
        
        return obj;
    }

    public void clearRelationships() {
        clearRelationships(true);
    }
    
    /**
     * Only the service consumer link is cleared, through setServiceConsumer(null).
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {

        
        setServiceConsumer(null);
    }
}
