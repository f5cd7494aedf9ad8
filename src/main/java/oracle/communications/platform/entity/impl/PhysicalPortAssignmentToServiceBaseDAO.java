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
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToServiceVersion;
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
 * Abstract base of service port assignments. All subtypes live in the single
 * PhysicalPortAssignment table.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortAssignmentToServiceBase")
@Table(name = "PhysicalPortAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) 
@DiscriminatorValue("PhysicalPortAssignmentToServiceDAO")
public abstract class PhysicalPortAssignmentToServiceBaseDAO extends PhysicalPortAssignmentDAO
    implements PhysicalPortAssignmentToService
{
	/**
	 * Static, so keepHistory and visibility are shared by every instance of this class and its
	 * subclasses.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	/**
	 * Versions are privately owned and cascade on remove, so they are deleted with this master. A
	 * version dropped from the set is deleted as well.
	 */
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalPortAssignmentToServiceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PhysicalPortAssignmentToServiceVersion> versions;
	@Transient
	private PomsHashSet<PhysicalPortAssignmentToServiceVersion> versionsWrapper = null;
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICECONSUMER")
	private ServiceDAO serviceConsumer;
	
	/**
	* Returns the same result as {@link #isDirty(String)}.
	*
	* @param fieldName - name of the attribute.
	* @deprecated Use <isDirty(String attributeName)> instead.
	* @see isDirty(String attributeName)
	*/
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}

	/**
	* Determines whether the given attribute of this object is dirty.
	* Always returns false while the object is detached.
	*
	* @param fieldName - name of the attribute.
	* @return true if the attribute is dirty
	*/
	@Override
	public boolean isDirty(String fieldName)
	{
		if (isDetached())
			return false;
		
		return isDirty(this, fieldName);
	}

	/**
	* Does nothing.
	*
	* @param fieldName - name of the attribute.
	* @deprecated Just set the field to null using <code>setField calls</code>
	*/
	@Override
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}
	
	/**
	 * Creates an object that can be used to uniquely identify this object using business identification numbers
	 */
	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}
	
	/**
	* Copies this objects PhysicalPortAssignmentToServiceBaseDAO state to the target PhysicalPortAssignmentToServiceBaseDAO object. 
	*
	* @param obj the object to which this state is copied
	*/
    public void copyTo(PhysicalPortAssignmentToServiceBaseDAO obj)
    {
    	copyTo(obj, false);
    }
    
    /**
    * Copies this objects PhysicalPortAssignmentToServiceBaseDAO state to the target PhysicalPortAssignmentToServiceBaseDAO object. 
    * 
    * If dirtyFieldOnly is set to true, nothing is copied when the current object is not dirty.
	*
	* @param obj the object to which this state is copied
    */
	public void copyTo(PhysicalPortAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) 
	{

		if (obj == null)
			return;
		
		// With dirtyFieldOnly and a clean object, nothing at all is copied. Otherwise the base
		// state is copied with the same flag, and the extended attributes in full.
		if (dirtyFieldOnly && !this.isDirty())
			return;

		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if ( dirtyFieldOnly )
		{
			dirtySet = this.getDirtyAttributeNames(this);
			for ( String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);
		// Clearing first makes the target's extended attributes an exact copy. Keys present only
		// on the target are lost.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());	
       
    }

	/**
	* Copies this objects PhysicalPortAssignmentToService state to the target PhysicalPortAssignmentToService object. 
	*
	* @param target the object to which this state is copied
	*/
	public void copyPrimitiveTypesTo(PhysicalPortAssignmentToService target) 
	{
		if (target == null)
			return;

		PhysicalPortAssignmentToServiceBaseDAO obj = (PhysicalPortAssignmentToServiceBaseDAO) target;

		//If parent class exists, then it is required to use parent copyPrimitiveTypesTo method
		super.copyPrimitiveTypesTo(obj);		  		
	}
	
	
	public void copyFKRelationsTo(PhysicalPortAssignmentToService target) 
	{
	}


	@Override
	public Class getEntityType()
	{
		return PhysicalPortAssignmentToService.class;
	}

    @Override
    public void makeTransient()
    {
    }

	@Override
	public Service getServiceConsumer() 
	{
		return serviceConsumer;
	}

	@Override
	public void setServiceConsumer(Service serviceConsumerx)
	{
		ServiceDAO serviceConsumer = (ServiceDAO) serviceConsumerx;
		// A transient consumer is persisted first when this object is persistent inside an active
		// transaction, so the reference does not point at an unsaved row. Deleted consumers are
		// not persisted. Null clears the link.
		if(this.isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() 
				&& isPersistent() && serviceConsumer.isTransient()){
			this.getPersistenceManager().persist(serviceConsumer);
		}
		this.serviceConsumer = serviceConsumer;
	}

	@Override
	public void postLoad() {
		if(getEntityClass() == null)
			setEntityClass("PhysicalPortAssignmentToServiceDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() 
	{
 		// The consumer is cleared only after the superclass removal callback has run.
 		super.preRemove();
 		setServiceConsumer(null);
	}

	@Override
	public void prePersist() 
	{
		super.prePersist();
	}

	@Override
	public void preUpdate() 
	{
		super.preUpdate();
	}

	@Override
	protected void populateAttributes() 
	{
		super.populateAttributes();
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {

		// The entity class is defaulted before the super call. It is then forced to the base name
		// after it, so subclasses must set their own value afterwards.
		if(this.getEntityClass() == null)
			this.setEntityClass("PhysicalPortAssignmentToServiceDAO");
		
		super.aboutToInsert(event);
		entityClass = "PhysicalPortAssignmentToServiceDAO"; // Base always writes with this name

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

	

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() 
	{
		// Guards against recursion when related objects print this one; a nested call gets only
		// the short form.
		if(!inToString)
		{
			inToString = true;
			char p = isPersistent()  ? 'T' : 'F'; 
			char t = isTransactional()  ? 'T' : 'F'; 
			char d = isDetached()  ? 'T' : 'F'; 
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted()  ? 'T' : 'F';

		
			StringBuilder builder=new StringBuilder();
			builder.append("["); 
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid="); builder.append(getOid());
			// Flags, in order: persistent, transactional, detached, new, deleted. For example, a
			// persistent new object shows TFFTF.
			builder.append(" !PTDND!="); builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
			if(isDeleted())
			{
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion="); builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]"); 
			inToString = false;
			return builder.toString();
		} else
		{
			inToString = false;

			return "[ " + this.getClass().getSimpleName() + " oid=" +getOid() + " ]";
		}
		
	}
	
	@Override
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		return builder.toString();
	}	
	@Override
	public void setConsumer(Persistent obj) {
		// A consumer that is not a Service throws ClassCastException.
		setServiceConsumer((Service)obj);
	}
	@Override
	public Service getConsumer() {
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
	
	@Override
	public Set<PhysicalPortAssignmentToServiceVersion> getVersions() 
	{
		// The versions set is created lazily as a PomsHashSet bound to the masterVersion side.
		if(versions == null) // Create ORM proxy collection
			versions = new PomsHashSet(null,this,"versions",PhysicalPortAssignmentToService.class, PhysicalPortAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
		// A plain set is wrapped in one cached PomsHashSet. If versions was replaced, the wrapper
		// is re-pointed at the new set.
		if(useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions,this,"versions",PhysicalPortAssignmentToService.class, PhysicalPortAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
			} else {
				if (versions != versionsWrapper.getProxy())
					versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;		
		}
		return versions;
	}
	
	public void setVersions(HashSet<PhysicalPortAssignmentToServiceVersion> versions) 
	{
		// Elements are attached through their setMasterVersion rather than added directly. Passing
		// the current set does nothing.
		Set<PhysicalPortAssignmentToServiceVersion> current = getVersions();
		if(current != versions)	{
			if(current != null) {
				current.clear();
			}
			if(versions != null) {
				for(PhysicalPortAssignmentToServiceVersion element : new ArrayList<PhysicalPortAssignmentToServiceVersion>(versions)) {
					((PhysicalPortAssignmentToServiceVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}
		
	@Override
	public PhysicalPortAssignmentToServiceVersionDAO makeVersionObject() {					
		// The new version has no master yet; the caller must link it.
		return new PhysicalPortAssignmentToServiceVersionDAO();
	}
	
	public void clearRelationships() {
		clearRelationships(true);
	}
	
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Only the service consumer is cleared; the argument has no effect.
		setServiceConsumer((Service) null);
	}			
}
