/*
 * Stores a versioned media stream configuration reference entity and keeps a version object for
 * each business interaction in step with it. While BusinessInteractionUtils.hasVersion reports a
 * version, most getters read from the cached biVersion, and setters write both the base field and
 * biVersion. getVersionObject finds that version by matching the current business interaction
 * against the entity's versions. Setters record changed field names in dirtyFields, which feed
 * getDirtyAttributeNames and decide which references copyToVersionObject copies. The JPA and
 * EclipseLink callbacks record a lifecycle status code, run
 * BusinessInteractionUtils.preStoreVersioned and write queued created, updated or deleted objects
 * through the JPA entity manager.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.Network;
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
 ** Versioned MediaStreamConfigurationReference entity; while a business interaction
 ** is active, its accessors delegate to the version object of that interaction.
 **/

@InstantiationCopyPolicy
@Entity(name = "MediaStreamConfigurationReference")
@Table(name = "MediaStreamCONFIGREF")

@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("MediaStreamConfigurationReferenceDAO")
public class MediaStreamConfigurationReferenceDAO extends MediaStreamConfigurationReferenceBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version object for the current business interaction; getVersionObject checks it
	 * against that interaction and drops it if it is deleted, belongs to another interaction or
	 * has an entity id of zero or less.
	 */
	protected transient MediaStreamConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Raised by preRemove, copyToVersionObject and copyToVersionedObject for the length of their
	 * work, then lowered again before they return.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true while prePersist and preUpdate(event) store the version, and back to false when
	 * preUpdate(event) ends or leaves early.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs the superclass callback; preUpdate(event) returns at once
	 * if it sees this set.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: preUpdate(event) clears it, runs only the superclass callback and skips its
	 * own version handling.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queued objects that the persist and update callbacks write through the JPA entity manager
	 * and then set to null. A non-null queue, even an empty one, sends preUpdate(event) down its
	 * short path.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;	
	protected transient Collection deletedObjectsForVersioning = null;
  	protected transient Boolean isForTransfer = false;
  	protected transient Boolean isForBICopyTo = false;
  	/**
  	 * Names of fields set through the setters while a business interaction is present; cleared on
  	 * postLoad and merged into getDirtyAttributeNames.
  	 */
  	protected transient HashSet<String> dirtyFields = new HashSet<String>();
  	/**
  	 * When false, setters change values without recording their names; copyToVersionedObject turns
  	 * it off on the target while it copies.
  	 */
  	protected transient boolean updateDirtyFields = true; 
  		
	public MediaStreamConfigurationReferenceDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business interaction item views.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	* This method is used to get the dirty attributes list.
	*
	* @param entity for which the dirty attributes list is requested
	* @return Set of dirty attributes 
	**/

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds the recorded names to the set the superclass returns, so a field set under a
		// business interaction counts as dirty even if the superclass did not report it.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// A freshly loaded entity starts with no recorded field changes, so names left from an
		// earlier use of the object cannot leak into the next copy to a version.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; the removal still goes ahead.
		if(BusinessInteractionUtils.isReadOnly(this)) {
                        BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// The flag stays raised only around the disassociation call and is lowered before the
		// superclass callback runs.
		setIgnoreVersion(true);
		
		// Only an entity that is not ACTIVE is detached from its business interaction before
		// removal.
		if(!ObjectState.ACTIVE.equals(getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;

		// As in preRemove, a read-only entity is logged but still persisted.
		if(BusinessInteractionUtils.isReadOnly(this)) {
                        BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// The queues are drained after preStoreVersioned, so they are written with whatever they
		// hold at that point. Each one is set to null afterwards so that later callbacks do not
		// write it again. Only the created and updated queues are handled in this callback.
		BusinessInteractionUtils.preStoreVersioned(this);
	   	updateVersion = true; 
	 	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
	        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                        for(Object o : createdObjectsForVersioning) {
                                jpaEM.persist(o);
                        }
                        createdObjectsForVersioning = null;
                }

                if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                        for(Object o : updatedObjectsForVersioning) {
                                jpaEM.merge(o);
                        }
                        updatedObjectsForVersioning = null;
                }

		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// Any call to preUpdate(event) made while the superclass callback runs returns at once, so
		// version storing is not done in the middle of this one.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		// Switched on before the superclass callback runs, so that callback already sees it set.
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// Merging can leave the merged copy's versions collection without the cached version; it
		// is put back so later lookups can still find it.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
	        // The merged copy takes over the field names recorded on the object it was merged
	        // from, so dirty tracking survives the merge.
	        MediaStreamConfigurationReferenceDAO originalObject = (MediaStreamConfigurationReferenceDAO)event.getOriginalObject();
	        this.dirtyFields.addAll(originalObject.dirtyFields); 
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;	
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Returns before anything else when preUpdate() is still running or the entity is deleted;
		// lifeCycleStatus has already been set to 5.
		if(inPreUpdate || this.isDeleted()){
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any non-null value under this session property skips version handling for the whole
		// update.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if(flag != null){
			return;	
		}

                // If any queue is non-null, only the superclass callback runs and the queues are
                // left untouched. For example, after setUpdatedObjectsForVersioning with an empty
                // list, this path is taken, so neither preStoreVersioned nor the queue writes
                // below happen.
                if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
                        super.preUpdate(event);
                        return;
                }
		
		// The removed-version flag is used once: it is cleared here, so the next update goes
		// through full version handling again.
		if (this.versionRemoved) {
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		
		updateVersion = true;
			// With nothing dirty the callback leaves with updateVersion back to false, and neither
			// the superclass callback nor preStoreVersioned is called.
			if(!this.isDirty()) {
				updateVersion = false;
				return;
			}

		
		// A read-only entity turns updateVersion off and is logged, but the superclass callback
		// and version storing below still run.
		if(BusinessInteractionUtils.isReadOnly(this)) { 
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}	
		// Here the superclass callback runs before preStoreVersioned, which is the reverse of
		// prePersist(). The queues are then written in a fixed order: deletes, merges and
		// persists.
		super.preUpdate(event);
                BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                        for(Object o : deletedObjectsForVersioning) {
                                jpaEM.remove(o);
                        }
                        deletedObjectsForVersioning = null;
                }
                if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for(Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
                        updatedObjectsForVersioning = null;
                }
                if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                        for(Object o : createdObjectsForVersioning) {
                                jpaEM.persist(o);
                        }
                        createdObjectsForVersioning = null;
                }	
		updateVersion = false;
	}

	@Override
	public Date getStartDate() {
  		// When a version is reported, the value comes from biVersion and not from the base field;
  		// the other versioned getters below follow the same rule.
  		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
  		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}
	
	/**
	* This method is used for getting the adminState field.
	*
	* @return the adminState of ConfigurationReferenceState
	**/

	@Override
	public ConfigurationReferenceState getAdminState(){
		// Unlike the other getters, this reads only the base field, even though setAdminState also
		// writes to biVersion.
		return super.getAdminState();
	}
	
	/**
	* This method is used for setting the adminState field.
	*
	* @param adminState of the ConfigurationReferenceState
	**/

	@Override
	public void setAdminState (oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState ){
		// The base field is always set. The value is copied to biVersion only when a version is
		// reported, and the field name is recorded only if updateDirtyFields is on and a business
		// interaction is present.
		super.setAdminState(adminState);
	   	if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setAdminState(adminState);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("adminState");
		}
	}
	
	/**
	* This method is used for getting the objectState field.
	*
	* @return the objectState of ObjectState
	**/
	@Override
	public ObjectState getObjectState(){
  		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	
	/**
	* This method is used for setting the objectState field.
	*
	* @param objectState of the ObjectState
	**/

	@Override
	public void setObjectState (ObjectState objectState ){
		// The same write rule as setAdminState applies. While a version is reported,
		// getObjectState reads the value back from biVersion.
		super.setObjectState(objectState);
	   	if(BusinessInteractionUtils.hasVersion(this))  {
			biVersion.setObjectState(objectState);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("objectState");
		}
	}
	
	/**
	* This method is used for getting the activity field.
	*
	* @return the activity of Activity
	**/

	@Override
	public Activity getActivity(){
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}
	
	/**
	* This method is used for setting the activity field.
	*
	* @param activity of the Activity
	**/

	@Override
	public void setActivity (Activity activity ){
		// Writes the base field, mirrors the value to biVersion when a version is reported, and
		// records "activity" under the same conditions as the other setters.
		super.setActivity(activity);
		if(BusinessInteractionUtils.hasVersion(this))  {
			biVersion.setActivity(activity);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("activity");
		}
	}
	
	/**
	* This method is used for getting the lastModifiedDate field.
	*
	* @return the lastModifiedDate of Date
	**/

	@Override
	public Date getLastModifiedDate(){
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}
	
	/**
	* This method is used for getting the lastModifiedUser field.
	*
	* @return the lastModifiedUser of String
	**/

	@Override
	public String getLastModifiedUser(){
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
	
	/**
	* This method is used for getting the createdDate field.
	*
	* @return the createdDate of Date
	**/

	@Override
	public Date getCreatedDate(){	
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}
	
	/**
	* This method is used for getting the createdUser field.
	*
	* @return the createdUser of String
	**/

	@Override
	public String getCreatedUser(){	
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	
	/**
	* This method is used for setting the createdUser field.
	*
	* @param createdUser of the String
	**/
	@Override
	public void setCreatedUser (String createdUser ){
		// The created user is recorded as dirty like any other field when set under a business
		// interaction.
		super.setCreatedUser(createdUser);
	   	if(BusinessInteractionUtils.hasVersion(this))  {
			biVersion.setCreatedUser(createdUser);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("createdUser");
		}
	}
	
	/**
	* This method is used for getting the referencedMediaStream field.
	*
	* @return the referencedMediaStream of MediaResource
	**/

	@Override
	public MediaResource getReferencedMediaStream(){
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getReferencedMediaStream();
		}
		return super.getReferencedMediaStream();
	}
	
	/**
	* This method is used for setting the referencedMediaStream field.
	*
	* @param referencedMediaStream of the MediaResource
	**/

	@Override
	public void setReferencedMediaStream (MediaResource referencedMediaStream ){
		// The name recorded here is the one copyToVersionObject looks up to decide whether to copy
		// this reference into an existing version.
		super.setReferencedMediaStream(referencedMediaStream);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setReferencedMediaStream(referencedMediaStream);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("referencedMediaStream");
		}
	}
	
	/**
	* This method is used for getting the logicalDevice field.
	*
	* @return the logicalDevice of LogicalDevice
	**/

	@Override
	public LogicalDevice getLogicalDevice(){
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLogicalDevice();
		}
		return super.getLogicalDevice();
	}
	
	/**
	* This method is used for setting the logicalDevice field.
	*
	* @param logicalDevice of the LogicalDevice
	**/

	@Override
	public void setLogicalDevice (LogicalDevice logicalDevice ){
		// Recording "logicalDevice" makes copyToVersionObject copy the device into an existing
		// version on its next run.
		super.setLogicalDevice(logicalDevice);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice(logicalDevice);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("logicalDevice");
		}
	}


	@Override
	public Network getNetwork() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNetwork();
		}
		return super.getNetwork();
	}
	
	@Override
	public void setNetwork (Network network ){
		// Recording "network" makes copyToVersionObject copy the network into an existing version
		// on its next run.
		super.setNetwork(network);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setNetwork(network);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("network");
		}
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLogicalDeviceAccount();
		}
		return super.getLogicalDeviceAccount();
	}
	
	@Override
	public void setLogicalDeviceAccount (LogicalDeviceAccount logicalDeviceAccount ){
		// Recording "logicalDeviceAccount" makes copyToVersionObject copy the account into an
		// existing version on its next run.
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		}
  		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("logicalDeviceAccount");
		}
	}

	@Override
	public MediaStreamConfigurationReferenceVersionDAO getCurrentVersionObject() {
		// Returns the cached field as it stands, with no lookup and no check against the current
		// business interaction.
		return this.biVersion;
	}

	@Override
	public MediaStreamConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted){
		// A deleted cached version is returned at once only when deleted ones are asked for.
		// Without that request the normal lookup runs, which skips deleted versions. Otherwise the
		// lookup that also accepts deleted versions runs.
		if (returnDeleted && biVersion != null && isDeleted(biVersion))
		{
			return biVersion;
		}
		if (!returnDeleted)
		{
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public MediaStreamConfigurationReferenceVersionDAO getVersionObject(){
		// With no business interaction in the user environment the result is null, and the cache
		// is left as it is.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if(env!=null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi==null) {
			return null;
		}
		
		if(biVersion != null){
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if(previousBI != null) {
					// The cached version is kept only if its interaction has the same oid as the
					// current one and its entity id is above zero. For example, a cached version
					// from interaction A, looked up while interaction B is current, is dropped and
					// the versions are scanned again.
					if (previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
						return biVersion;
					}
				}
				biVersion = null;
			}
		}
		Collection<MediaStreamConfigurationReferenceVersion> theVersions = getVersions();
		// Deleted versions are skipped. A version matches if its business interaction has the
		// current oid, or if it has none and its validFor start date equals the current
		// interaction's validFor end date. The first match is cached and returned.
		if(!Utils.isEmpty(getVersions())){
			for(MediaStreamConfigurationReferenceVersion version : theVersions){
				if (isDeleted(version))
				{
					continue;
				}
	
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
                                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                                TimePeriod tp = lcm.getValidFor();
                                if(versionBI != null){
                                        if(versionBI.getOid().equals(bi.getOid())) {
                                                found = true;
                                        }
                                }
                                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                                {
                                        found = true;
                                }
                                if (found){
					biVersion = (MediaStreamConfigurationReferenceVersionDAO)version;
					return biVersion;
				}
			}
		}
		// When nothing matches, null is returned; if the cache was dropped above, biVersion is now
		// null too.
		return null;
	}

	/**
	 * Works like getVersionObject, except that the scan does not skip deleted versions. A deleted
	 * cached version is still dropped first and can then be found again by the scan.
	 */
	private MediaStreamConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if(env!=null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi==null) {
			return null;
		}
		
		if(biVersion != null){
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if(previousBI != null) {
					if (previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
						return biVersion;
					}
				}
				biVersion = null;
			}
		}
		Collection<MediaStreamConfigurationReferenceVersion> theVersions = getVersions();
		// No isDeleted check here, so a deleted version that matches can be cached and returned.
		if(!Utils.isEmpty(getVersions())){
			for(MediaStreamConfigurationReferenceVersion version : theVersions){
	
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
                                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                                TimePeriod tp = lcm.getValidFor();
                                if(versionBI != null){
                                        if(versionBI.getOid().equals(bi.getOid())) {
                                                found = true;
                                        }
                                }
                                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                                {
                                        found = true;
                                }
                                if (found){
					biVersion = (MediaStreamConfigurationReferenceVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}
	@Override
	public MediaStreamConfigurationReferenceVersionDAO getNonTransientVersionObject(){
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if(env!=null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi==null) {
			return null;
		}
		Collection<MediaStreamConfigurationReferenceVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())){
			for(MediaStreamConfigurationReferenceVersion version : theVersions){
				if (isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
                                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                                TimePeriod tp = lcm.getValidFor();
                                if(versionBI != null){
                                        if(versionBI.getOid().equals(bi.getOid())) {
                                                found = true;
                                        }
                                }
                                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                                {
                                        found = true;
                                }
                                if (found){
					return (MediaStreamConfigurationReferenceVersionDAO)version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(MediaStreamConfigurationReferenceVersion version){
		// Sets the cache directly, with no match check; the cast throws ClassCastException for any
		// other implementation of the version interface.
		this.biVersion = (MediaStreamConfigurationReferenceVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(Version versionObject){
		// Both ignore flags are raised while copying and lowered on both ways out of this method.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);	
		// A new version gets the plain copy, an existing one the copyTo overload with true. The
		// isNew check below then picks which references follow.
		if(isNew(versionObject)){
			copyTo(((MediaStreamConfigurationReferenceBaseDAO)versionObject));
		} else {
			copyTo(((MediaStreamConfigurationReferenceBaseDAO)versionObject), true);
		}
		// A new version receives all four references, whatever is dirty.
		if(isNew(versionObject)){
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setReferencedMediaStream(getReferencedMediaStream());
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}else{
			// For an existing version with nothing dirty, only the copyTo above has run, and the
			// method returns after resetting the flags.
			if(!this.isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			// Only references whose names are dirty are copied. For example, after setNetwork
			// under a business interaction, "network" is in the set, so only the network is
			// written to the version.
			dirtySet = getDirtyAttributeNames(this);
			Iterator<String> iterator = dirtySet.iterator();
			while(iterator.hasNext())
	   		{
	   			String dirtyAttribute = iterator.next();
	   			dirtyMap.put(dirtyAttribute, dirtyAttribute);
	   		}
			if(dirtyMap.get("referencedMediaStream") != null) {
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setReferencedMediaStream(getReferencedMediaStream());
			}
			if(dirtyMap.get("logicalDevice") != null ) {
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			}
			if(dirtyMap.get("network") != null ) {
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			}
			if(dirtyMap.get("logicalDeviceAccount") != null ) {
			((MediaStreamConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned){
		((MediaStreamConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// Copies from the version back into the entity. Each non-null reference is passed through
		// connect() before it is set, and a null reference is set as null.
		copyPrimitiveTypesTo(((MediaStreamConfigurationReferenceBaseDAO)versioned));
		if(getReferencedMediaStream() != null){
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setReferencedMediaStream((MediaResource)getReferencedMediaStream().connect());
		}else{
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setReferencedMediaStream(getReferencedMediaStream());
		}
		if(getLogicalDevice() != null){
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
		}else{
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
		}
		if(getNetwork() != null){
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
		}else{
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
		}
		if(getLogicalDeviceAccount() != null){
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
		}else{
			((MediaStreamConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}
		((MediaStreamConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	@Override
	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion){
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * Returns the live queue, not a copy, so callers that change it change what the callbacks will
	 * write.
	 */
	public Collection getCreatedObjectsForVersioning(){
		return createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning(){
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning(){
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * Read and cleared by preUpdate(event), which then skips its own version handling once.
	 */
	public boolean isVersionRemoved() {
		return this.versionRemoved;
	}

        public  void setVersionRemoved(boolean versionRemoved) {
                this.versionRemoved = versionRemoved;
        }

	/**
	 * Code of the last callback that ran; the values are listed on the field.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
        	this.isForTransfer = isForTransfer;
	}

   	/**
   	 * Returns the wrapper value, which starts as false.
   	 */
   	public Boolean isForTransfer() {
        	return isForTransfer;
	}

	/**
	 * Turning this off stops the setters from recording dirty field names until it is turned back
	 * on.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Set after the superclass callback, so the stored entity class name is always this literal,
    // whatever the superclass set.
    this.entityClass = "MediaStreamConfigurationReferenceDAO";
  }
}
