/*
 * Maps a trail termination-point capacity record with JPA and EclipseLink, and lays
 * business-interaction versions over the base row. Each versioned getter reads the cached version
 * object biVersion when BusinessInteractionUtils.hasVersion(this) holds, and otherwise reads the
 * base attribute. Each versioned setter writes the base attribute, mirrors the value into
 * biVersion, and records the field name in dirtyFields while a business interaction is active. The
 * persistence callbacks prePersist and preUpdate(DescriptorEvent) push queued created, updated and
 * deleted versioning objects through the JpaEntityManager and then null the queues.
 * getVersionObject finds and caches the version belonging to the current user environment's
 * business interaction.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvidedVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Stored in the TrailTPCapacityProvided table with discriminator value TrailTPCapacityProvidedDAO,
 * and customized by InventoryCustomizer. InstantiationCopyPolicy makes EclipseLink build copies by
 * instantiating a new object instead of cloning.
 */
@InstantiationCopyPolicy 
@Entity(name="TrailTPCapacityProvided") 
@Table(name="TrailTPCapacityProvided") 
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailTPCapacityProvidedDAO")
public class TrailTPCapacityProvidedDAO 
   	extends TrailTPCapacityProvidedBaseDAO
   	{

	private static final long serialVersionUID = 1L;

	public TrailTPCapacityProvidedDAO ()	{
		super();
   		{ UserEnvironment env = null; }
		// New instances start with visibility HIDE; the visibility field is inherited from the
		// base class.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Cached version row for the current business interaction, read by the versioned getters and
	 * written by the setters. It is transient, so it is never stored, and getVersionObject drops
	 * it once it is deleted, belongs to another interaction, or has no positive entity id.
	 */
	protected transient TrailTPCapacityProvidedVersionDAO biVersion = null;
	
	/**
	 * Raised during preRemove's disassociation and during both copy helpers, and always reset to
	 * false when each of them finishes, including the early return in copyToVersionObject.
	 */
	protected transient boolean ignoreVersion = false ;
	
	/**
	 * Set true while the callbacks handle versioning. preUpdate(event) resets it on a clean
	 * object, on a read-only object, and after flushing; prePersist leaves it true.
	 */
	protected transient boolean updateVersion = false ;

	/**
	 * Lets preUpdate(DescriptorEvent) return at once when EclipseLink calls it while the
	 * no-argument preUpdate is still inside super.preUpdate().
	 */
	protected transient boolean inPreUpdate = false ;

	/**
	 * One-shot flag set from outside; preUpdate(event) clears it and only delegates to super when
	 * no versioning queue is pending.
	 */
	protected transient boolean versionRemoved = false ;
	
	/**
	 * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * The three queues are filled through their setters. The callbacks persist, merge or remove
	 * each element, then set the queue to null so a later callback does not repeat the work.
	 */
	protected transient Collection createdObjectsForVersioning = null ;
	
	protected transient Collection updatedObjectsForVersioning = null ;
	
	protected transient Collection deletedObjectsForVersioning = null ;
	
	protected transient Boolean isForTransfer = false;
	
	protected transient Boolean isForBICopyTo = false;
	
	/**
	 * Names of versioned attributes set while a business interaction is present. postLoad empties
	 * it and postMerge copies it from the working copy into the merged one.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();

	/**
	 * Turned off by copyToVersionedObject for the target object, so copying values does not record
	 * dirty names.
	 */
	protected transient boolean updateDirtyFields = true;
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds the names recorded by the setters to whatever set the superclass returns. Example:
		// the superclass reports {"name"} after setObjectState ran inside a business interaction,
		// so the result is {"name", "objectState"}.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad()	{
		lifeCycleStatus = 0;
		// Freshly loaded state matches the database, so names recorded earlier are discarded
		// before the superclass callback runs.
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove()	{
		lifeCycleStatus = 1;
		// A read-only object only gets a log entry; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		setIgnoreVersion(true);
		// Only objects whose state (read through getObjectState, so possibly from the version) is
		// not ACTIVE are detached from their business interaction; ACTIVE objects keep the link.
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}
	
	@Override 
	public void prePersist()	{		
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		// preStoreVersioned runs before the queues are read, so anything it queues is handled in
		// this same call.
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Created objects are persisted before updated ones are merged; an empty or null queue is
		// skipped.
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		} 
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag brackets super.preUpdate() so that a nested preUpdate(event) returns without
		// touching the versioning queues.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	

	@Override
	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the superclass post-insert handling runs.
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);

		// The merged copy may lack the cached version in its versions collection; it is added only
		// if absent, so repeated merges never add it twice.
		if(biVersion !=null && getVersions()!=null && !getVersions().contains(biVersion)){
			getVersions().add(biVersion);
		}
		
		TrailTPCapacityProvidedDAO originalObject = (TrailTPCapacityProvidedDAO)event.getOriginalObject();
		// Names recorded on the working copy are unioned into this merged instance, so
		// getDirtyAttributeNames still reports them.
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event)	{
		lifeCycleStatus = 5;
		// The method returns early when the no-argument preUpdate is running, when the object is
		// deleted, or when the unit of work has a recalculateChangeSet property set.
		if( inPreUpdate || isDeleted()) return;
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if ( flag!=null )
			return;
			
		JpaEntityManager jpaEM;
		
		// Queues that are already non-null go straight to the superclass without being flushed
		// here. The flush below therefore only handles what super.preUpdate and preStoreVersioned
		// place in queues that were all null on entry.
		if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
		} else {
			super.preUpdate(event);
			return;
		}
		
		updateVersion = true;
		// An unchanged object needs no versioning work, so the method returns without calling the
		// superclass.
		if ( !isDirty() )	{
			updateVersion = false;
			return;
		}
		
		// A read-only object is logged and marks no version update, but processing continues to
		// the superclass and the flush.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		// The flush order here is deletes, then merges, then persists. Each non-empty queue is
		// handled and then nulled.
		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
			for (Object o : deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}	
			deletedObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		updateVersion = false;
	}
	
	/* Start of versioned attribute groups */
	
	@Override
	public Date getStartDate()	{
		// Every versioned getter follows this pattern. For example, when a version exists for the
		// current interaction, the version's start date is returned even if the base row holds a
		// different date.
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getStartDate();
			
		} else {
			obj = super.getStartDate();
		}

		return obj;
	}
	
	@Override
	public Date getEndDate()	{
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getEndDate();
			
		} else {
			obj = super.getEndDate();
		}

		return obj;
	}
	
	@Override
	public BigDecimal getTotalAmountProvided()	{
		BigDecimal obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getTotalAmountProvided();
			
		} else {
			obj = super.getTotalAmountProvided();
		}

		return obj;
	}
	
	@Override
	public void setTotalAmountProvided(BigDecimal totalAmountProvided)	{
		// The base attribute is written first, then the version if one exists. Example:
		// setTotalAmountProvided(5) inside an interaction with a version stores 5 in both and
		// records "totalAmountProvided"; outside any interaction only the base value changes.
		super.setTotalAmountProvided(totalAmountProvided);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setTotalAmountProvided(totalAmountProvided);
		} 
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("totalAmountProvided");
		}
	}
	
	@Override
	public int getTotalConsumablePercent()	{
		int obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getTotalConsumablePercent();
			
		} else {
			obj = super.getTotalConsumablePercent();
		}

		return obj;
	}
	
	@Override
	public void setTotalConsumablePercent(int totalConsumablePercent)	{
		super.setTotalConsumablePercent(totalConsumablePercent);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setTotalConsumablePercent(totalConsumablePercent);
		} 
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("totalConsumablePercent");
		}
	}
	
	@Override
	public InventoryState getAdminState()	{
		// Unlike the other getters, this reads only the base attribute, although setAdminState
		// also writes into the version.
		return super.getAdminState();	
	}
	
	@Override
	public void setAdminState(InventoryState adminState)	{
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		} 
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("adminState");
		}
	}
	
	@Override
	public ObjectState getObjectState()	{
		ObjectState obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getObjectState();
			
		} else {
			obj = super.getObjectState();
		}

		return obj;
	}
	
	@Override
	public void setObjectState(ObjectState objectState)	{
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		} 
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("objectState");
		}
	}
	
	@Override
	public Activity getActivity()	{
		Activity obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getActivity();
			
		} else {
			obj = super.getActivity();
		}

		return obj;
	}
	
	@Override
	public void setActivity(Activity activity)	{
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("activity");
		}
	}
	
	@Override
	public Date getLastModifiedDate()	{
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedDate();
			
		} else {
			obj = super.getLastModifiedDate();
		}

		return obj;
	}
	
	@Override
	public String getLastModifiedUser()	{
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedUser();
			
		} else {
			obj = super.getLastModifiedUser();
		}

		return obj;
	}
	
	@Override
	public Date getCreatedDate()	{
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedDate();
			
		} else {
			obj = super.getCreatedDate();
		}

		return obj;
	}
	
	@Override
	public String getCreatedUser()	{
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedUser();
			
		} else {
			obj = super.getCreatedUser();
		}

		return obj;
	}
	
	@Override
	public void setCreatedUser(String createdUser)	{
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		} 
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("createdUser");
		}
	}
	
	/* End of versioned attribute groups */

	/*Start of versioned Interacting Entities*/

	@Override
	public TrailTPCapacityProvidedVersionDAO getCurrentVersionObject(){

		return biVersion;
	}

	@Override
	public TrailTPCapacityProvidedVersionDAO getVersionObject(boolean returnDeleted)
	{
		// A cached version that is deleted is returned directly when deleted versions are wanted;
		// otherwise one of the two searches below runs.
		if(returnDeleted && biVersion!=null
				&& isDeleted(biVersion)){
			return biVersion;
		}
		if(!returnDeleted)
			return getVersionObject();
		else{
			return getVersionObjectWithDeleted(returnDeleted);
		}

	}

	@Override
	public TrailTPCapacityProvidedVersionDAO getVersionObject() {
		// With no user environment or no business interaction there is no version to pick, and
		// null is returned.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi=null;
		if(env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();	
		}
		if(bi==null)
		{
			return null;
		}
		if(biVersion !=null){

			if(isDeleted(biVersion)){
				biVersion = null;
			}
			else{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// The cache is reused only if it belongs to the same interaction (by OID) and has
				// a positive entity id; otherwise the versions are scanned again.
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
					return biVersion;
				}
				// Cached version belongs to another BI or is unsaved, look it up again
				biVersion = null;
			}

		}

		Collection<TrailTPCapacityProvidedVersion> theVersions = getVersions(); 
		// The first match in iteration order wins and becomes the new cache. A version with an
		// interaction matches on OID; a version without one matches when its validFor start date
		// equals the interaction's validFor end date.
		if(!oracle.communications.platform.util.Utils.isEmpty( getVersions())){
			for(TrailTPCapacityProvidedVersion version : theVersions){
				if(isDeleted(version)){
					//not interested in deleted version
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if(versionBI != null){
					// There IS a version with a BI
					if( versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				}
				else{
					// A version without a BI matches when its start date equals the BI's end date
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
						found = true;
					}
				}
				if(found){
					biVersion = (TrailTPCapacityProvidedVersionDAO)version;
					return biVersion;
				}

			}
		}
		return null; 
	}
	/**
	 * Same lookup as getVersionObject, except that deleted versions in the collection can also
	 * match.
	 */
	private TrailTPCapacityProvidedVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi=null;
		if(env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();	
		}
		if(bi==null)
		{
			return null;
		}
		if(biVersion != null){

			if(isDeleted(biVersion)){
				biVersion = null;
			}
			else{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
					return biVersion;
				}
				// Cached version belongs to another BI or is unsaved, look it up again
				biVersion = null;
			}
		}

		Collection<TrailTPCapacityProvidedVersion> theVersions = getVersions(); 
		if(!oracle.communications.platform.util.Utils.isEmpty( getVersions())){
			for(TrailTPCapacityProvidedVersion version : theVersions){
				// deleted versions are included here
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if(versionBI != null){
					// There IS a version with a BI
					if( versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				}
				else{
					// A version without a BI matches when its start date equals the BI's end date
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
						found = true;
					}
				}
				if(found){
					biVersion = (TrailTPCapacityProvidedVersionDAO)version;
					return biVersion;
				}

			}
		}
		return null; 
	}

	@Override
	public  TrailTPCapacityProvidedVersionDAO getNonTransientVersionObject() {
		// Scans the versions with the same matching rules, but never reads or replaces the cached
		// biVersion.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi=null;
		if(env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();	
		}
		if(bi==null)
		{
			return null;
		}
		Collection<TrailTPCapacityProvidedVersion> theVersions = getVersions(); 
		if(!oracle.communications.platform.util.Utils.isEmpty( getVersions())){
			for(TrailTPCapacityProvidedVersion version : theVersions){
				if(isDeleted(version)){
					//not interested in deleted version
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if(versionBI != null){
					// There IS a version with a BI
					if( versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				}
				else{
					// A version without a BI matches when its start date equals the BI's end date
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
						found = true;
					}
				}
				if(found){
					return (TrailTPCapacityProvidedVersionDAO)version;
				}

			}
		}
		return null; 
	}


	@Override
	public void setVersionObject(TrailTPCapacityProvidedVersion version) {

		// The cast requires a TrailTPCapacityProvidedVersionDAO; any other Version implementation
		// throws ClassCastException.
		biVersion = (TrailTPCapacityProvidedVersionDAO)version;

	}
	
	/*End of versioned Interacting Entities*/

	/*Start of enhanced-copyTo*/

	@Override
	public void copyToVersionObject(Version versionObject) {

		// Disable Versioning
		this.setIgnoreVersion(true);
		
		// Lifecycle handling on the version and versioning on this object are switched off during
		// the copy, and both are restored on every path out.
		versionObject.setIgnoreLifeCycleManaged(true);


		// A new version gets the full copy; an existing one uses the copyTo overload with a true
		// flag.
		if(isNew(versionObject)) {
			copyTo((TrailTPCapacityProvidedBaseDAO) versionObject);
		}
		else {
			copyTo((TrailTPCapacityProvidedBaseDAO) versionObject, true);
		}
		
		
		
		if (!isNew(versionObject)) {
			// For an existing version with nothing dirty, the flags are restored and the method
			// returns early.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

			dirtySet2 = getDirtyAttributeNames(this);

			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
			
		}
		
		
		// Remove the flag so that other updates can happen correctly
		versionObject.setIgnoreLifeCycleManaged(false);
		
		//Enabling Versioning again
		this.setIgnoreVersion(false);


	}


	/**
	 * Copies primitive attributes into another instance of this class. The cast fails for any
	 * other Versioned. Dirty recording on the target and versioning on both objects are disabled
	 * for the copy and then turned back on.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {

		((TrailTPCapacityProvidedDAO)versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		copyPrimitiveTypesTo((TrailTPCapacityProvidedBaseDAO) versioned);
		
		((TrailTPCapacityProvidedDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);

	}	

	/*End of enhanced-copyTo*/
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
		
	}
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}
	@Override
	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;		
	}
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}
	@Override
	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;		
		
	}
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}
	@Override
	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	public boolean isVersionRemoved() {
		return versionRemoved;
	}
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Returns the code from lifeCycleStatus, for example 5 while preUpdate(event) is running or
	 * after it returns.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer ( Boolean isForTransfer ) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer () {
		return isForTransfer;
	}
	
	/**
	 * The Boolean argument is unboxed into a primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}	
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		
		// entityClass is set after the superclass callback, to the same string as the
		// discriminator value.
		entityClass = "TrailTPCapacityProvidedDAO";
	}
	
}
