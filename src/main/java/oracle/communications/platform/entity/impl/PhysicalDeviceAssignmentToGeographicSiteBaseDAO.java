/*
 * Persists the assignment of a physical device to a geographic site as a JPA/EclipseLink entity in
 * the shared PhysicalDeviceAssignment table, told apart by its discriminator value. It keeps a
 * cascaded one-to-one link to the consumer site and a lazily loaded, privately owned set of
 * version rows that point back through masterVersion; getVersions creates that set on demand or
 * wraps it in a PomsHashSet. Copy methods let the superclass copy inherited state first, then give
 * the target the same extended attributes. Most lifecycle callbacks only forward to the
 * superclass, but postLoad and aboutToInsert make sure the entity class string is set, and
 * preRemove drops the consumer link. keepHistory and visibility are static, so one setting applies
 * to every instance.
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
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSiteVersion;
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
 * With single-table inheritance, rows of this type are picked out by the discriminator
 * "PhysicalDeviceAssignmentToGeographicSiteDAO", the same literal that postLoad and aboutToInsert
 * write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceAssignmentToGeographicSiteBase")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PhysicalDeviceAssignmentToGeographicSiteDAO")
public abstract class PhysicalDeviceAssignmentToGeographicSiteBaseDAO extends PhysicalDeviceAssignmentDAO
implements PhysicalDeviceAssignmentToGeographicSite {
	
    /**
     * Static, so it is shared by all instances and subclasses; it defaults to true until
     * setKeepHistory changes it.
     */
    private static boolean keepHistory = true;
    /**
     * Static default of HIDE, shared by every instance and changed only through setVisibility.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------
    public PhysicalDeviceAssignmentToGeographicSiteBaseDAO() {
        super();
    }

    // ---------------------------------------------------------------------
    //
    // Data Members (Getters & Setters)
    //
    // ---------------------------------------------------------------------
   
    
    // Local Relationships

    @OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},
    fetch = FetchType.LAZY, targetEntity = PhysicalDeviceAssignmentToGeographicSiteVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PhysicalDeviceAssignmentToGeographicSiteVersion> versions;
    
    /**
     * Not persisted; it is kept across getVersions calls so callers see one wrapper object, which
     * is repointed whenever the underlying versions set is replaced.
     */
    @Transient
    private PomsHashSet<PhysicalDeviceAssignmentToGeographicSiteVersion> versionsWrapper = null;
    

    /**
     * Merge and persist cascade to the site, but remove does not, so deleting this assignment
     * leaves the site in place; preRemove clears the reference instead.
     */
    @OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICSITECONSUMER")
    private GeographicSiteDAO geographicSiteConsumer;     


	// ---------------------------------------------------------------------
    //
    // Transient Methods
    //
    // ---------------------------------------------------------------------    
    
    /**
     * @nover
     * @deprecated should use only isDirty instead
     */
    @Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
    
	public boolean isDirty(String fieldName) {
		// A detached entity reports every field as clean, whatever changes it holds.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}
    
    /**
     * no op
     * @deprecated
     * @param fieldName
     */
    @Deprecated
	public void unpopulate(String fieldName) {
	}	    
    

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(PhysicalDeviceAssignmentToGeographicSiteBaseDAO obj) {
        // Copies all fields, not only dirty ones.
        copyTo(obj, false);
    }

    public void copyTo(PhysicalDeviceAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored without error.
        if (obj == null)
            return;

        if (dirtyFieldOnly) {
            // In dirty-only mode a clean entity returns here, so not even its extended attributes
            // reach the target.
            if (!isDirty()) {
                return;
            }
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String s : dirtySet) {
                dirtyMap.put(s, s);
            }
        }
         
		// The superclass copies the inherited fields and applies the same dirty-only rule.
		super.copyTo(obj, dirtyFieldOnly);
		
        // Replace the target's extended attributes in place
    	obj.getExtendedAttributes().clear();
    	// This runs in both modes, so after the clear the target holds exactly this entity's
    	// extended-attribute entries.
    	obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PhysicalDeviceAssignmentToGeographicSite target) {
        if (target == null)
            return;
        
        // A target that is not this DAO type fails here with ClassCastException.
        PhysicalDeviceAssignmentToGeographicSiteBaseDAO obj = (PhysicalDeviceAssignmentToGeographicSiteBaseDAO) target;

         super.copyPrimitiveTypesTo(obj);
       
        
    }

    /**
     * The consumer site is not copied; callers must set it on the target themselves.
     */
    public void copyFKRelationsTo(PhysicalDeviceAssignmentToGeographicSite target) {
    	
    }

    public Class getEntityType() {
        // Returns the API interface rather than the DAO class.
        return PhysicalDeviceAssignmentToGeographicSite.class;
    }

    public void makeTransient() {
    }

    /**
     * Represents target host GeographicSite of the PhysicalDeviceAssignmentToGeographicSite
     */


    public GeographicSite getGeographicSiteConsumer() {
    	return geographicSiteConsumer;
    }
    
    public void setGeographicSiteConsumer(GeographicSite geographicSite) {
    	// A GeographicSite that is not a GeographicSiteDAO fails here with ClassCastException.
    	GeographicSiteDAO geographicSiteConsumer = (GeographicSiteDAO) geographicSite;
    	
        // The persist branch runs only inside an active transaction, for a non-null site that is
        // not deleted. A transient site is persisted only when this assignment is already
        // persistent. The field itself is assigned in every case, including null.
        if (isTransactionActive() && geographicSiteConsumer != null && 
        	!geographicSiteConsumer.isDeleted()) {
            if (isPersistent() && geographicSiteConsumer.isTransient())
                this.getPersistenceManager().persist(geographicSiteConsumer);            
        }
        this.geographicSiteConsumer = geographicSiteConsumer;
	}         


    // ---------------------------------------------------------------------
    //
    // Lifecycle callback methods
    //
    // ---------------------------------------------------------------------    	
    /**
     * Called after the target host entity is loaded. 
     */    
    public void postLoad() {
    	// Rows loaded without an entity class get the discriminator string before the superclass
    	// postLoad runs, so the superclass sees it set.
    	if (this.getEntityClass() == null) {
        	this.setEntityClass("PhysicalDeviceAssignmentToGeographicSiteDAO");
        }
		super.postLoad();    	
    }
    
    /**
     * Called before the target host entity is removed.
     */       
    public void preRemove() {
        super.preRemove(); 
        // Runs after the superclass callback; because the argument is null, the setter skips its
        // persist branch and only clears the field.
        setGeographicSiteConsumer(null);
    }

    /**
     * Called before the target host entity is persisted.
     */       
    public void prePersist() {
        super.prePersist(); 
    }
    
    /**
     * Called before the target host entity is updated.
     */      
    public void preUpdate() {
        super.preUpdate(); 
    }    
       
    protected void populateAttributes() {
        super.populateAttributes();        
    }
    
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);        
    }
    
    public void aboutToInsert(DescriptorEvent event) {
    	// Filled in before the superclass callback so the superclass can read it.
    	if (this.getEntityClass() == null) {
        	this.setEntityClass("PhysicalDeviceAssignmentToGeographicSiteDAO");
        }
    	super.aboutToInsert(event);
    	// Written directly after the superclass returns, so the inserted row carries this value
    	// whatever the superclass left in the field.
    	this.entityClass = "PhysicalDeviceAssignmentToGeographicSiteDAO";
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
    
    @Override
    public String toString() {
    	// Guards against recursion. When getToString re-enters toString on this same object, the
    	// nested call finds the flag set, resets it and returns the short form below.
    	if (!inToString) {
    		inToString = true;
	        char persistent = isPersistent() ? 'T':'F';
	        char transactional = isTransactional() ? 'T':'F';
	        char detached = isDetached() ? 'T':'F';
	        char newFlag = isNew() ? 'T':'F';
	        char deleted = isDeleted() ? 'T':'F';
	        
	        StringBuilder sb = new StringBuilder();
	        sb.append("[");
	        sb.append(" ");
	        sb.append(this.getClass().getSimpleName());
	        sb.append(" oid="); sb.append(this.getOid());
	        // Five T/F characters in the order persistent, transactional, detached, new, deleted;
	        // for example, "TTFFF" is a persistent, transactional entity that is neither detached,
	        // new nor deleted.
	        sb.append(" !PTDND!="); sb.append(persistent);sb.append(transactional);sb.append(detached);sb.append(newFlag);sb.append(deleted);
	        // A deleted entity stops after the flags, with no entityVersion or field details.
	        if (isDeleted()) {
	    		sb.append(" DELETED ]");
	    		inToString = false;
	    		return sb.toString();
	    	}
	    	sb.append(" entityVersion="); sb.append(this.getEntityVersion());

			getToString(sb);
	        sb.append(" ]");
	    	inToString = false;
	        return sb.toString();
    	} else {
    		inToString = false;
    	}
    	// Short form used for a re-entrant call: only the class name and oid.
    	return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
    
    protected String getToString(StringBuilder sb) {
        // Returns the builder's full contents, including whatever the caller had appended earlier.
        super.getToString(sb);
        return sb.toString();
    }
    
    // ---------------------------------------------------------------------
    //
    // Consumer accessors
    //
    // --------------------------------------------------------------------- 

    public void setConsumer(Persistent obj) {
        // Any Persistent that is not a GeographicSite fails with ClassCastException, and the value
        // then goes through the consumer setter's persist rules.
        setGeographicSiteConsumer((GeographicSite) obj);
    }

    public GeographicSite getConsumer() {
        return getGeographicSiteConsumer();
    }
    
    // ---------------------------------------------------------------------
    //
    // History
    //
    // --------------------------------------------------------------------- 
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean keepHistory) {
        PhysicalDeviceAssignmentToGeographicSiteBaseDAO.keepHistory = keepHistory;
    }
    
    
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(
        BusinessInteractionItemVisibility visibility) {
        PhysicalDeviceAssignmentToGeographicSiteBaseDAO.visibility = visibility;
    }
    
    @Override  
    public Set<PhysicalDeviceAssignmentToGeographicSiteVersion> getVersions() {
        // On first access, creates an empty PomsHashSet with no backing set, bound to this owner,
        // the "versions" attribute and the inverse "masterVersion".
        if (versions == null) {
            versions = new PomsHashSet<PhysicalDeviceAssignmentToGeographicSiteVersion>(null, this, "versions", PhysicalDeviceAssignmentToGeographicSite.class, PhysicalDeviceAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
        }
        // When useWrapper is set and versions is a plain set, such as one the persistence layer
        // loaded, callers get the wrapper instead. For example, if a refresh swaps in a new set,
        // the existing wrapper is pointed at it rather than rebuilt.
        if (useWrapper && (!(versions instanceof PomsHashSet))) {
        	if (versionsWrapper == null) {
        		versionsWrapper = new PomsHashSet<PhysicalDeviceAssignmentToGeographicSiteVersion>(versions, this, "versions", PhysicalDeviceAssignmentToGeographicSite.class, PhysicalDeviceAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
        	} else if (versions != versionsWrapper.getProxy()) {
        		versionsWrapper.setProxy(versions);
        	}
        	return versionsWrapper;
        }
        return versions;
    }

   
    public void setVersions(HashSet<oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSiteVersion> physicalDeviceAssignmentToGeographicSiteVersions) {
        // This may return the wrapper, so the clear below goes through it.
        Set<PhysicalDeviceAssignmentToGeographicSiteVersion> versions = getVersions();
        // Passing the set that is already held does nothing.
        if (versions != physicalDeviceAssignmentToGeographicSiteVersions) {
            if (versions != null)
                versions.clear();
            if (physicalDeviceAssignmentToGeographicSiteVersions != null) {

                // The given elements are not added directly; each one is pointed at this master
                // through setMasterVersion, iterating over a copy of the given set.
                for (PhysicalDeviceAssignmentToGeographicSiteVersion pnsv : new ArrayList<PhysicalDeviceAssignmentToGeographicSiteVersion>(physicalDeviceAssignmentToGeographicSiteVersions)) {
                    ((PhysicalDeviceAssignmentToGeographicSiteVersionDAO) pnsv).setMasterVersion(this);
                }
            }
        }
    }


    public PhysicalDeviceAssignmentToGeographicSiteVersionDAO makeVersionObject() {
        // Returns a new version object that is not yet linked to this master or persisted.
        return new PhysicalDeviceAssignmentToGeographicSiteVersionDAO();
    }
    
    public void clearRelationships()
    {
           clearRelationships(true);
    }
    
    public void clearRelationships(boolean clearRelsForSuperClass)
    {       

           // Drops only the consumer site link; the flag argument does not change what happens
           // here.
           setGeographicSiteConsumer(null);

    }
    

}
