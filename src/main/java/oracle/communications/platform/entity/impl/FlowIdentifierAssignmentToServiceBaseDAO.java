/*
 * Forms the abstract base entity for assignments of a flow identifier to a service, sharing the
 * FlowIdentifierAssignment table through single-table inheritance. It holds a service consumer and
 * a private-owned set of version entities linked back through their masterVersion field.
 * setVersions re-links each version through the version's own setMasterVersion. Copying delegates
 * to the superclass and then replaces the extended attributes. Most lifecycle callbacks pass
 * straight to the superclass. postLoad and aboutToInsert fix the entity class name, and preRemove
 * clears the consumer after the superclass removal. The static keepHistory and visibility settings
 * are shared by every instance in the JVM.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToService;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToServiceVersion;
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

@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToServiceBase")
@Table(name = "FlowIdentifierAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("FlowIdentifierAssignmentToServiceDAO")
public  abstract class FlowIdentifierAssignmentToServiceBaseDAO extends FlowIdentifierAssignmentDAO implements FlowIdentifierAssignmentToService {

	/*
	 * @deprecated use isDirty(fieldName)
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
	    // Same result as isDirty(fieldName).
	    return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName)
	{
	    // A detached object reports every field as clean.
	    if (isDetached()) return false;
	    return isDirty(this, fieldName);
	}

	/**
	 * Deprecated and has no effect.
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}

	/**
	 * Static, so one value applies to all instances; it defaults to true.
	 */
	private static boolean keepHistory = true;

	/**
	 * Static and class-wide; defaults to HIDE until setVisibility changes it.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	@Override
	public Identifier makeIdentifier()
	{
	    return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Copies the attributes and the extended attributes of this object into the specified object.
	 * @param obj FlowIdentifierAssignmentToServiceBaseDAO copied object. Nothing is copied if null.
	 */
	public void copyTo(FlowIdentifierAssignmentToServiceBaseDAO obj) {
		// Copies every field, not only the dirty ones.
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly set, a clean object copies nothing, and for a dirty one the superclass
	 * copy gets the same flag, so only its dirty fields are copied.
	 */
	public void copyTo(FlowIdentifierAssignmentToServiceBaseDAO obj,
			boolean dirtyFieldOnly) {

		// A null target, or a dirty-only copy from a clean object, returns before anything on the
		// target changes.
		if (obj == null)
			return;

		if (dirtyFieldOnly && !isDirty()) return;

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute:dirtySet ) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}

		// The dirty-only flag reaches only the superclass copy. The extended attributes are always
		// replaced as a whole: clearing first removes keys the source lacks, so the target ends
		// with exactly this object's entries.
		super.copyTo(obj, dirtyFieldOnly);
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}



	/**
	 * See the copyTo(object) method for details. This method copies primitive type only.
	 *
	 * @param target FlowIdentifierAssignmentToServiceBaseDAO copied object. Nothing is copied if null.
	 */
	public void copyPrimitiveTypesTo(FlowIdentifierAssignmentToService target) {
	    if ( target == null ) return;
	    // The target must be this class or a subclass, or the cast throws.
	    FlowIdentifierAssignmentToServiceBaseDAO obj = (FlowIdentifierAssignmentToServiceBaseDAO) target;
        super.copyPrimitiveTypesTo(obj);
	}


	public void copyFKRelationsTo(FlowIdentifierAssignmentToService target) {
	}

	@Override
	public Class getEntityType()
	{
	    return FlowIdentifierAssignmentToService.class;
	}

	@Override
	public void makeTransient() {
	   
	}

	/**
	 * Lazy one-to-one in the SERVICECONSUMER column; merge and persist cascade to the service.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name="SERVICECONSUMER")
	private ServiceDAO serviceConsumer;


	/*
	 * (non-Javadoc)
	 * @see oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToService#getServiceConsumer()
	 */
	@Override
	public Service getServiceConsumer() {
	    return this.serviceConsumer;
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToService#setServiceConsumer(oracle.communications.inventory.api.entity.Service)
	 */
	@Override
	public void setServiceConsumer(Service consumer) {
	    // Any Service that is not a ServiceDAO throws here. The consumer is persisted explicitly
	    // only when a transaction is active, it is non-null, not deleted and transient, and this
	    // object is already persistent; in every other case the reference is simply stored.
	    ServiceDAO serviceConsumer = (ServiceDAO) consumer;
	    if (isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() && isPersistent() && serviceConsumer.isTransient()) {
	        getPersistenceManager().persist(serviceConsumer);
	    }
	    this.serviceConsumer = serviceConsumer;
	}


	// Life cycle methods

	@Override
    public void postLoad() {

		// The class name is set only when loading left it empty.
		if( getEntityClass() == null )
		{
			setEntityClass("FlowIdentifierAssignmentToServiceDAO");
		}
	    super.postLoad();
	}

	@Override
    public void preRemove() {

		// The superclass removal runs first, and then the consumer is cleared; passing null skips
		// the persist branch in the setter.
		super.preRemove();
		setServiceConsumer((Service)null);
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
		
		// The name is set before the superclass call so that call sees it, and it is assigned
		// again afterwards so it ends with this value whatever the superclass did.
		if( getEntityClass() == null )
		{
			setEntityClass("FlowIdentifierAssignmentToServiceDAO");
		}
		super.aboutToInsert(event);
		entityClass =  "FlowIdentifierAssignmentToServiceDAO";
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
	 * Guards against re-entrant calls: a toString reached again while building this string returns
	 * the short form and does not recurse.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
	    if (! inToString) {
	        inToString = true;
	        // Five flags in the order persistent, transactional, detached, new, deleted; a
	        // persistent object in a transaction that is neither detached, new nor deleted prints
	        // "!PTDND!=TTFFF".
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
				
				// A deleted object stops after the flags, without the entity version or superclass
				// details, and clears the guard before returning.
				if(isDeleted()){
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
		// Appends the superclass details to the shared builder and returns everything accumulated
		// so far.
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public void setConsumer(Persistent obj) {
	    // The argument is cast to Service, so other Persistent types throw.
	    setServiceConsumer( (Service) obj );
	}


	@Override
	public Service getConsumer() {
	    return getServiceConsumer();
	}

	public static boolean isKeepHistory() {
	    return keepHistory;
	}

	public static void setKeepHistory(boolean isKeep) {
	    keepHistory = isKeep;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
	    return FlowIdentifierAssignmentToServiceBaseDAO.visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
	    FlowIdentifierAssignmentToServiceBaseDAO.visibility = displayLevel;
	}

	   
	/**
	 * Mapped by masterVersion on the version entity. Merge, persist and remove cascade to the
	 * versions, and private ownership makes EclipseLink delete a version once it is removed from
	 * this set.
	 */
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=FlowIdentifierAssignmentToServiceVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<FlowIdentifierAssignmentToServiceVersion> versions;

	/**
	 * Transient and created once; later calls re-point its proxy instead of building a new
	 * wrapper.
	 */
	@Transient
	private PomsHashSet<FlowIdentifierAssignmentToServiceVersion> versionsWrapper = null;

	@Override
	public Set<FlowIdentifierAssignmentToServiceVersion> getVersions() {
		// A null set is replaced by an empty PomsHashSet. When useWrapper is on and the set is
		// some other kind, such as one supplied by the persistence layer, the wrapper is returned
		// and kept pointing at the current set.
		if(versions == null){
			versions = new PomsHashSet<FlowIdentifierAssignmentToServiceVersion>(null,this,"versions",FlowIdentifierAssignmentToService.class,FlowIdentifierAssignmentToServiceVersionDAO.class,"masterVersion",false,true);
		}
		if( useWrapper && !(versions instanceof PomsHashSet)) {
			if(versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<FlowIdentifierAssignmentToServiceVersion>(versions,this,"versions",FlowIdentifierAssignmentToService.class,FlowIdentifierAssignmentToServiceVersionDAO.class, "masterVersion",false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
	}

	public void setVersions(HashSet<FlowIdentifierAssignmentToServiceVersion> versions)
	{
	    // Passing the set already held does nothing.
	    Set<FlowIdentifierAssignmentToServiceVersion> current = getVersions();
	    if (current != versions)
	    {
	        // The current versions are cleared before the new ones are linked.
	        if (current != null)
	        	current.clear();
	        if (versions != null)
	        {
	            // Each version is linked back through its own setMasterVersion. The loop runs over
	            // a copy, so changes that call makes to collections cannot disturb the iteration.
	            for (FlowIdentifierAssignmentToServiceVersion versionsVersion : new ArrayList<FlowIdentifierAssignmentToServiceVersion>(versions))
	            {
	            	((FlowIdentifierAssignmentToServiceVersionDAO)versionsVersion).setMasterVersion(this);
	            }
	        }
	    }
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * Clears the service consumer through its setter.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		
		this.setServiceConsumer((Service) null);
	}
	
	@Override
	public FlowIdentifierAssignmentToServiceVersionDAO makeVersionObject() {
	    // Returns a new, unattached version entity on every call.
	    return new FlowIdentifierAssignmentToServiceVersionDAO();
	}


}
