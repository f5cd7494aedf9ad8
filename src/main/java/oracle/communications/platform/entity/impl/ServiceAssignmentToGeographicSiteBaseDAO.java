/*
 * Abstract entity for a service assignment whose consumer is a geographic site. It is stored in
 * the same ServiceAssignment table as its parent and told apart by its discriminator value. It
 * adds a lazy one-to-one link to a GeographicSiteDAO and a one-to-many set of version entities
 * whose back-reference is masterVersion. The generic setConsumer and getConsumer route to the
 * geographic-site accessors, and preRemove and clearRelationships drop that link through the same
 * setter, so the persist-on-set rule holds on each path. Two static settings, keepHistory and
 * visibility, are held per class rather than per entity.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSiteVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * This persistent entity is an assignment from a service to a geographic site.
 * 
 * 
 */

@InstantiationCopyPolicy
@Entity(name="ServiceAssignmentToGeographicSiteBase")
@Table( name = "ServiceAssignment") 
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ServiceAssignmentToGeographicSiteDAO")
public abstract class ServiceAssignmentToGeographicSiteBaseDAO 
	extends oracle.communications.platform.entity.impl.ServiceAssignmentDAO 
	implements ServiceAssignmentToGeographicSite 
{

	/**
	 * Static, so this flag is one value for the whole class rather than per entity; it starts
	 * true.
	 */
	public static boolean isKeepHistory() { return keepHistory; }
	public static void setKeepHistory(boolean flag) { keepHistory = flag; }
	private static boolean keepHistory = true;

	/**
	 * Also static and shared by the class, starting at HIDE.
	 */
	public static BusinessInteractionItemVisibility getVisibility() { return visibility; }
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) { visibility = displayLevel; }	
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @Deprecated
    public boolean isPopulated(String attributeName) {
        // An alias for isDirty, so it reports whether the attribute changed.
        return isDirty(attributeName);
    }

    public boolean isDirty(String attributeName) {
        // A detached instance is never reported dirty, whatever the name.
        if (isDetached()) return false;
        return isDirty(this,attributeName);
    }

    @Deprecated
    public void unpopulate(String attributeName) {}

    public Identifier makeIdentifier() {
        // Built with null business keys, as in the parent.
        return new BusinessIdentifierImpl( this, /*businessKeys*/ null);
    }

    public void copyTo(ServiceAssignmentToGeographicSiteBaseDAO obj) {
        // A full copy, the same as passing isIncremental false.
        copyTo(obj,false);
    }

    /**
     * The parent copy gets isIncremental too, so when it is set only dirty inherited fields,
     * stateExpiry included, are copied; the flag also decides the early return when nothing is
     * dirty. Neither the consumer nor the versions are copied.
     */
    public void copyTo(ServiceAssignmentToGeographicSiteBaseDAO obj, boolean isIncremental) {
        if (obj == null) return;
        if (isIncremental && !isDirty()) return;

        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
        if (isIncremental) {
            dirtySet = getDirtyAttributeNames(this);
            // The names of the changed attributes are gathered from this entity before the parent
            // copy runs.
            for (String dirtyAttribute:dirtySet) dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }

        // copyTo superclasses
        super.copyTo(obj, isIncremental);

        // primitives
        obj.getExtendedAttributes().clear();
        // The target's extended attributes are cleared and refilled from this entity whether or
        // not the copy is incremental.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(ServiceAssignmentToGeographicSite newObj) {
        if (newObj == null) return;
        // The target must be a ServiceAssignmentToGeographicSiteBaseDAO, or the cast throws
        // ClassCastException. Only the parent's primitive copy runs, because this level adds no
        // primitive fields.
        ServiceAssignmentToGeographicSiteBaseDAO obj = (ServiceAssignmentToGeographicSiteBaseDAO)newObj;

        // copyPrimitiveTypesTo superclasses
        super.copyPrimitiveTypesTo(obj);

    }

    /**
     * No foreign-key relations are copied at this level, so a target keeps its own consumer and
     * versions.
     */
    public void copyFKRelationsTo(ServiceAssignmentToGeographicSite newObj) {
    }

    public java.lang.Class getEntityType() {
        // Returns the API interface as the entity type, overriding the parent's ServiceAssignment.
        return ServiceAssignmentToGeographicSite.class;
    }

    // life cycle to make transient
    public void makeTransient() {
    }

    // 1:1 or M:1
    @OneToOne( cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY ) 
	@JoinColumn(name="GEOGRAPHICSITECONSUMER") 
    private GeographicSiteDAO geographicSiteConsumer;

    public GeographicSite getGeographicSiteConsumer() {
    	// The field is lazily fetched, so reading it on a loaded entity may trigger a load.
    	return geographicSiteConsumer; 
    }

    public void setGeographicSiteConsumer(GeographicSite dependent) {
        // Any non-null GeographicSite passed in must be a GeographicSiteDAO, or the cast throws
        // ClassCastException; null passes through and clears the link.
        GeographicSiteDAO depDao = (GeographicSiteDAO)dependent;
        // a transient consumer is persisted when this entity is already persistent within an active transaction
        if (isTransactionActive() && depDao != null && !depDao.isDeleted() && this.isPersistent() && depDao.isTransient()) {
            getPersistenceManager().persist(depDao); 
        }
    	// The field is assigned in every case, whether or not the persist step above ran.
    	this.geographicSiteConsumer = depDao;
    }

    // 1:M versions
    @OneToMany( mappedBy="masterVersion" , targetEntity=ServiceAssignmentToGeographicSiteVersionDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY )
    @PrivateOwned
    protected Set<ServiceAssignmentToGeographicSiteVersion> versions;

    /**
     * A transient change-tracking wrapper that getVersions reuses when versions holds a plain
     * collection.
     */
    @Transient
    private PomsHashSet<ServiceAssignmentToGeographicSiteVersion> versionsWrapper = null;

    public void postLoad(){
        if (getEntityClass() == null) {
            // The default is set before the parent hook, so that hook's null check finds a name
            // already and keeps this class's value.
            setEntityClass("ServiceAssignmentToGeographicSiteDAO");
        }
        super.postLoad();
    }

    public void preRemove() {
        super.preRemove();
        // The link to the site is dropped after the parent's removal steps. A null argument never
        // meets the persist condition in the setter, so nothing new is persisted here.
        setGeographicSiteConsumer(null);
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

    public void prePersist(final org.eclipse.persistence.descriptors.DescriptorEvent event){
        super.prePersist(event);
    }

    public void aboutToInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event){
        if (getEntityClass() == null) {
            // A default name is set only when entityClass is null.
            setEntityClass("ServiceAssignmentToGeographicSiteDAO");
        }
        super.aboutToInsert(event);
        // The parent aboutToInsert ends by writing "ServiceAssignmentDAO" into entityClass, so
        // without this line a geographic-site assignment would be inserted with the parent's name
        // instead of its own discriminator value.
        entityClass = "ServiceAssignmentToGeographicSiteDAO";
    }

    public void postInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event){
        super.postInsert(event);
    }

    public void preUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preUpdate(event);
    }

    public void aboutToUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void postUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postUpdate(event);
    }

    public void preDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preDelete(event);
    }

    public void postDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postDelete(event);
    }

    public void postMerge(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postRefresh(event);
    }
    /**
     * Transient recursion guard, separate from the parent's own guard field.
     */
    @javax.persistence.Transient
    private boolean inToString=false;

	@Override
	public String toString() {
		// inToString guards against recursive calls; a nested call returns the short form
		if (!inToString) {
			inToString=true;
			// The flag order matches the parent: persistent, transactional, detached, new,
			// deleted.
			char p = this.isPersistent()?'T':'F';
			char t = this.isTransactional()?'T':'F';
			char d = this.isDetached()?'T':'F';
			char n = this.isNew()?'T':'F';
			char dd = this.isDeleted()?'T':'F';
			StringBuilder builder=new StringBuilder();
			builder.append("[");
			builder.append(" ").append(this.getClass().getSimpleName());
			builder.append(" oid=").append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// Deleted entities print only the flags and " DELETED ]".
			if (this.isDeleted()) {
				inToString=false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=").append(this.getEntityVersion());
			// This dispatches to the overriding getToString, which appends the parent fields such
			// as stateExpiry.
			getToString(builder);
			builder.append(" ]");
			inToString=false;
			return builder.toString();
		} else {
			inToString=false;
			return "[ "+this.getClass().getSimpleName()+ " oid="+this.getOid()+" ]";
		}
	}
	
	protected String getToString(StringBuilder builder) {
		// No fields are added at this level beyond what the parent appends.
		super.getToString(builder);
		return builder.toString();
	}

    /**
     * setConsumer and getConsumer delegate to the geographic site consumer.
     */
    
    public void setConsumer(Persistent obj) { 
        // A non-null argument that is not a GeographicSite fails the cast with ClassCastException
        // before the setter runs.
        setGeographicSiteConsumer((GeographicSite)obj); 
    }

    public GeographicSite getConsumer() {
        // The return type narrows to GeographicSite, so callers get the same object as
        // getGeographicSiteConsumer.
        return getGeographicSiteConsumer();
    }

    public Set<ServiceAssignmentToGeographicSiteVersion> getVersions() {
        // The first call creates an empty tracked set with no backing collection, so the result is
        // never null.
        if (versions == null) {
            versions = new PomsHashSet(null, this, "versions", ServiceAssignmentToGeographicSite.class,
                    ServiceAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
        }
        // wrap a plain collection so changes are tracked
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            // The wrapper is built once around the current collection and then reused.
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", ServiceAssignmentToGeographicSite.class,
                        ServiceAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                // If the field now refers to a different collection than the wrapper holds, the
                // same wrapper is pointed at it instead of a new one being built.
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    public void setVersions(HashSet<ServiceAssignmentToGeographicSiteVersion> versions) {
        // Reading through getVersions means current may be the wrapper rather than the raw field.
        Set<ServiceAssignmentToGeographicSiteVersion> current = getVersions();
        // Passing the very set already held is a no-op, which keeps it from clearing itself. A
        // null argument only clears the current set.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // The loop iterates a copy, so changes that setMasterVersion makes to the passed
                // set cannot break it. Each element must be a
                // ServiceAssignmentToGeographicSiteVersionDAO, or the cast throws.
                for (ServiceAssignmentToGeographicSiteVersion element : new ArrayList<ServiceAssignmentToGeographicSiteVersion>(versions)) {
                    ((ServiceAssignmentToGeographicSiteVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    public ServiceAssignmentToGeographicSiteVersionDAO makeVersionObject() {
        // Each call returns a fresh, unattached version entity.
        return new ServiceAssignmentToGeographicSiteVersionDAO();
    }

    public void clearRelationships() {
        // Clears the relationships, passing true for the superclass flag.
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Goes through the setter with null, so the consumer link is cleared.
        setGeographicSiteConsumer(null);
    }
 }
