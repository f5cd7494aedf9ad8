package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRelVersion;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

@InstantiationCopyPolicy
@Entity(name="PhysicalJumperPhysicalPortRel")
@Table(name="physicaljumper_physicalportrel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="PhysicalJumperPhysicalPortRelDAO")

public class PhysicalJumperPhysicalPortRelDAO extends PhysicalJumperPhysicalPortRelBaseDAO {
	
	private static final long serialVersionUID                                              = 1L;
	protected transient PhysicalJumperPhysicalPortRelVersionDAO biVersion                   = null;
	protected transient boolean ignoreVersion                                               = false;
	protected transient boolean updateVersion                                               = false;
	protected transient boolean inPreUpdate                                                 = false;
	protected transient boolean versionRemoved                                              = false;
	/**
	 * Records the last lifecycle callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed through
	 * getCurrentLifeCycleStatus().
	 */
	protected transient int lifeCycleStatus                                                 = 0;
	protected transient Collection createdObjectsForVersioning                              = null;
	protected transient Collection updatedObjectsForVersioning                              = null;
	protected transient Collection deletedObjectsForVersioning                              = null;
	protected transient Boolean isForTransfer                                               = false;
	protected transient Boolean isForBICopyTo                                               = false;
	
	/**
	 * Names of fields changed by this class's setters. A name is added only while
	 * updateDirtyFields is true and a business interaction is active. The set is cleared on
	 * postLoad and combined with the original's set on postMerge.
	 */
	protected transient HashSet<String> dirtyFields 								     	= new HashSet<String>();
	/**
	 * copyToVersionedObject switches this off on the target, so copying version values back into
	 * the master does not mark them dirty.
	 */
	protected transient boolean updateDirtyFields                                           = true;
	

	 public PhysicalJumperPhysicalPortRelDAO() {
		super();
		UserEnvironment env                                                     = null;
		// New instances start hidden from business interaction views until visibility is changed.
		this.visibility = (BusinessInteractionItemVisibility.HIDE);
	}



	 /**
	 * Clone this object by copying it into a new instance
	 */
	 @Override
	 public Object clone() {
		// The copy starts from a fresh constructor, so its transient flags begin at their defaults
		// before copyTo runs.
		PhysicalJumperPhysicalPortRelDAO obj                                       		= new PhysicalJumperPhysicalPortRelDAO();
		this.copyTo(obj);		
		return obj;
	 }

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {

		// call the DAO class method to get any fields directly on this class
		// or from 'embedded' type
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

		// add the fields marked dirty by the setters of this class
		dirtyAttributeList.addAll(this.dirtyFields);

		return dirtyAttributeList;
	}

	/**
	 * postLoad
	 * Reset the life cycle status and the dirty fields after loading.
	 */
	@Override
	public void postLoad() {
		this.lifeCycleStatus                                                    = 0;
		this.dirtyFields.clear();
		super.postLoad();

	}
	
	/**
	 * preRemove
	 * 
	 */
	@Override
	public void preRemove() {
		this.lifeCycleStatus                                                    = 1;
		/* Reject updates to read only fields for objects in Business Interactions */
		if (BusinessInteractionUtils.isReadOnly(this)) { 
			BusinessInteractionUtils.logUpdateOnReadOnly(this); 
		}

		// ignoreVersion is raised only around the state check and disassociation, and lowered
		// before super.preRemove().
		this.setIgnoreVersion(true);
		// Only objects that are not ACTIVE are detached from their business interaction when
		// removed.
		if (! ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		this.setIgnoreVersion(false);
		super.preRemove();
	}

	/**
	 * prePersist
	 * This is the generic version. There is a second version which takes
	 * the descriptor event.
	 */
	@Override
	public void prePersist() {
		this.lifeCycleStatus                                                    = 2;
		/* Reject updates to read only fields for objects in Business Interactions */
		if (BusinessInteractionUtils.isReadOnly(this)) { 
			BusinessInteractionUtils.logUpdateOnReadOnly(this); 
		}
		
		BusinessInteractionUtils.preStoreVersioned(this); 
		
		/* Turned on update Version flag */
		updateVersion=true;
		
		/* Store the objects collected for versioning */
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Unlike preUpdate(event), created objects are persisted before updated ones are merged,
		// and deleted objects are not handled here. updateVersion is left true when this method
		// ends.
		if( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o: createdObjectsForVersioning){
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;	
		}		
		if( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o: updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;	
		}	
		super.prePersist();
	}

	/**
	 * preUpdate
	 *
	 */
	@Override
	public void preUpdate() {
		this.lifeCycleStatus                                                    = 3;
		/* This flag prevents the create new version code in preUpdate(event)
		 * from being run while this method is in progress.
		 */
		inPreUpdate                                                             = true;
		// inPreUpdate is raised only for the superclass call, which is where preUpdate(event) must
		// stay inactive.
		super.preUpdate();
		inPreUpdate                                                             = false;

	}

	/**
	 * postInsert
	 * Sets the flag to use the wrapper object collections.
	 * 
	 * @param event
	 */	
	@Override
	public void postInsert(DescriptorEvent event) {
		// The flag is set before the superclass handles the insert, so that handling already uses
		// the wrapper collections.
		useWrapper                                                          	= true;	
		super.postInsert(event);
	}

	/**
	 * postMerge
	 * 
	 * @param event
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus                                                    	= 6;

		super.postMerge(event);
		// keep the working version in the versions collection
		if (this.biVersion!=null && (this.getVersions() != null) &&  !this.getVersions().contains(this.biVersion)) {
			this.getVersions().add(this.biVersion); 
		} 
		
		/* The post-merge event copies the dirty status from the original object */
		PhysicalJumperPhysicalPortRelDAO originalObject 										= (PhysicalJumperPhysicalPortRelDAO) event.getOriginalObject();
		// The cast assumes the original object is of this class. Dirty names are added to, never
		// replaced.
		this.dirtyFields.addAll(originalObject.dirtyFields);

	}

	@Override
	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus                                                    = 4;
		super.prePersist(event);
	}

	/** This method listens for preUpdates from the container. It does nothing while
	 * preUpdate() is running or when this object is marked for removal. Otherwise it
	 * creates the version object and stores the objects collected for versioning
	 * before the save goes through.
	 */
	@Override
	public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus 													= 5;
		/* If not in preUpdate (which calls disassociate), and this master is not marked for removal then do the following */
		if (!inPreUpdate && !this.isDeleted()) {
			/* If the change set is being recalculated, exit this event */
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// EclipseLink can fire preUpdate again while it recalculates the change set. That pass
			// exits before any flag or collection is touched, so pending objects are flushed only
			// once.
			Object flag = uow.getProperties().get("recalculateChangeSet");	
			if (flag != null) { 
				return;
			}
			// Version creation runs only when no collections are pending. If any are already set,
			// this event just delegates to the superclass and leaves them for whichever call set
			// them.
			if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
				// versionRemoved is one-shot: it is cleared here, and this update is passed to the
				// superclass without creating or flushing any versioning objects.
				if (this.versionRemoved) {
					this.versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				updateVersion = true; 

				/* Just return if the object is not dirty */
				if (! isDirty() ) {
					updateVersion=false;
					return;
				}

				// A read-only object is only logged, not rejected. updateVersion is lowered, but
				// the save still goes through.
				if (BusinessInteractionUtils.isReadOnly(this)) { 
					updateVersion=false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this); 
				}
				
				// The collections were all null at the check above, so anything flushed below can
				// only have been set by these two calls. Keep them ahead of the flush.
				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this); 

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

				// The flush order is removes, then merges, then persists. Each collection is
				// nulled after use so a later event does not apply it again.
				if((deletedObjectsForVersioning != null) && !deletedObjectsForVersioning.isEmpty()) {
					for (Object o: deletedObjectsForVersioning){
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}
				if( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
					for (Object o: updatedObjectsForVersioning){
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;	
				}		
				if( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
					for (Object o: createdObjectsForVersioning){
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;	
				}		

				updateVersion=false;
			} else {
				super.preUpdate(event);
			}
		}
	}

	
	
	@Override
	public Date getLastModifiedDate() {
		// Inside a business interaction with a version, the version's value shadows the master's.
		// The same applies to the other getters below that check hasVersion.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();

	}

	/** getLastModifiedUser method.
	 * 
	 * Gets the last modified user.
	 * 
	 * @return String - a java.lang.String that holds value of lastModifiedUser.
	 */
	@Override
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();

	}	

	/** getCreatedDate method.
	 * 
	 * Gets the date a given master was created.
	 * 
	 * @return Date - a java.util.Date.
	 */
	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();

	}


	/** getCreatedUser method.
	 * 
	 * Gets the User that created the given master.
	 * 
	 * @return String - a java.lang.String.
	 */
	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();

	}

	/** setCreatedUser method.
	 * 
	 * sets the User that created the given master.
	 * 
	 * @param  createdUser a java.lang.String that holds value of createdUser.
	 * 
	 * @return none.
	 */
	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		} 
		
		// Dirty names are recorded only inside a business interaction. Outside one, this setter
		// writes the value without tracking it.
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("createdUser");
		}

	}

	/** getPartition method.
	 * 
	 * Returns the partition of the associated version if there is one,
	 * otherwise the partition of this object.
	 * 
	 * @return String - a java.lang.String.
	 */
	@Override
	public String  getPartition()  {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		}
		return  super.getPartition();

	}

	/** setPartition method.
	 * 
	 * Sets the partition on this object and, if there is one, on the
	 * associated version.
	 * 
	 * @param  partition a java.lang.String.
	 * 
	 * @return none.
	 */
	@Override
	public void  setPartition(String partition)  {
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("partition");
		}
	}

	/** getOwner method.
	 * 
	 * Returns the owner of the associated version if there is one,
	 * otherwise the owner of this object.
	 * 
	 * @return String - a java.lang.String.
	 */
	@Override
	public String  getOwner()  {
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getOwner();
		}
		return  super.getOwner();

	}

	/**
	 * setOwner method.
	 * 
	 * Sets the owner on this object and, if there is one, on the
	 * associated version.
	 * 
	 * @param owner a java.lang.String.
	 * 
	 * @return none.
	 */
	@Override
	public void  setOwner(String owner)  {
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setOwner(owner);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("owner");
		}
	}

	/**
	 * getPermissions method.
	 * 
	 * Returns the permissions of the associated version if there is one,
	 * otherwise the permissions of this object.
	 * 
	 * @return String - a java.lang.String.
	 */
	@Override
	public String  getPermissions()  {
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getPermissions();
		}
		return  super.getPermissions();

	}

	/**
	 * setPermissions method.
	 * 
	 * Sets the permissions on this object and, if there is one, on the
	 * associated version.
	 * 
	 * @param permissions a java.lang.String.
	 * 
	 * @return none.
	 */
	@Override
	public void  setPermissions(String permissions)  {
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setPermissions(permissions);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("permissions");
		}
	}


	/**
	 * ValidFor
	 */ 
	@Override
	public Date getStartDate() { 
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getStartDate();
		}
		return super.getStartDate();

	}      
	
	@Override
	public Date getEndDate() { 
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getEndDate();
		}
		return super.getEndDate();

	}    

	/** getAdminState method.
	 * 
	 * Returns the admin state of this object.
	 * 
	 * @return InventoryState - the admin state.
	 */
	@Override
	public InventoryState  getAdminState()  {
		// Unlike the other getters here, this returns the master's value even when a version
		// exists.
		return  super.getAdminState();
	}

	/** setAdminState method.
	 * 
	 * Sets the admin state on this object and, if there is one, on the
	 * associated version.
	 * 
	 * @param adminState an InventoryState.
	 * 
	 * @return none.
	 */
	@Override
	public void  setAdminState(InventoryState adminState)  {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setAdminState(adminState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("adminState");
		}
	}

	@Override
	public ObjectState  getObjectState()  {
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getObjectState();
		}
		return  super.getObjectState();
	}

	@Override
	public void  setObjectState(ObjectState objectState)  {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setObjectState(objectState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("objectState");
		}
	}

	@Override
	public Activity  getActivity()  {
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getActivity();
		}
		return  super.getActivity(); 
	}
	
	@Override
	public void  setActivity(Activity activity)  {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setActivity(activity);
		}
		// Only track dirty fields within a business interaction
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			this.dirtyFields.add("activity");
		}
	}

	/**
	 * Looks up the current physical port of the persisted jumper, taking the
	 * object state and the business interaction versions into account.
	 */
	@Override
	public PhysicalPort getPhysicalPort() {
		PhysicalPort obj = super.getPhysicalPort();
		// The query runs only when a port is cached, both this object and that port are already
		// stored, and physicalPort is not dirty. In every other case the field value is returned
		// unchanged.
		if (obj != null && !this.isNew() && !this.isTransient() && !obj.isNew() && !isDirty(this, "physicalPort")) {
			Finder f = null;
			try {
				f = new FinderBean();
				List<String> params = new ArrayList<String>(4);
				List<Object> values = new ArrayList<Object>(4);
				f.setResultClass(PhysicalPort.class);
				// For entityId 42 the filter becomes "o.physicalJumper.entityId =
				// :masterEntityIdParam AND (o.objectState = ACTIVE OR INACTIVE OR QUEUED)". params
				// and values must stay in the same order.
				String filter = "o.physicalJumper.entityId = :masterEntityIdParam AND ";
				params.add("masterEntityIdParam");
				values.add(Long.valueOf(this.getEntityId()));
				BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
				filter = filter
						+ "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
				params.add("activeParam");
				values.add(ObjectState.ACTIVE);
				params.add("inactiveParam");
				values.add(ObjectState.INACTIVE);
				params.add("queuedParam");
				values.add(ObjectState.QUEUED);
				f.setJPQLFilter(filter);
				f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
				// Descending entityId order means only the port with the highest entityId among
				// the matches is used.
				f.addDescendingOrdering(new String[]{"entityId"});
				Collection<PhysicalPort> objects = f.findMatches();
				PhysicalPort target = null;
				if (objects.size() > 0) {
					target = objects.iterator().next();
				}
				if (target == null) {
					return null;
				}
				// Outside a business interaction, the port's own state is read with version lookup
				// suppressed. A port that is not DELETED or PLANNED is returned at once. Otherwise
				// control falls through to the oid comparison below.
				if (bi == null && Versioned.class.isAssignableFrom(((Object) target).getClass())) {
					target.setIgnoreVersion(true);
					ObjectState objState = target.getObjectState();
					target.setIgnoreVersion(false);
					if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) {
						return target;
					}
				} else if (bi != null && Versioned.class.isAssignableFrom(((Object) target).getClass())) {
					if (BusinessInteractionUtils.hasVersion(target)) {
						Versioned theMaster = target;
						Version theVersion = theMaster.getVersionObject();
						ObjectState objState = ((LifeCycleManaged) theVersion).getObjectState();
						// Inside a business interaction, a port whose version is QUEUED, PLANNED
						// or DELETED with activity DELETE counts as removed in this interaction,
						// so null is returned.
						if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState)
								|| ObjectState.DELETED.equals(objState))
								&& Activity.DELETE.equals(((LifeCycleManaged) theVersion).getActivity())) {
							return null;
						}
					} else {
						target.setIgnoreVersion(true);
						ObjectState objState = target.getObjectState();
						target.setIgnoreVersion(false);
						if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) {
							return target;
						}
					}
					// When this relation has a version in the current interaction and the cached
					// port is itself a Version, the master of that version is returned instead of
					// the query result.
					if (BusinessInteractionUtils.hasVersion(this)) {
						if (obj == null) {
							return null;
						}
						if (Version.class.isAssignableFrom(((Object) obj).getClass())) {
							return (PhysicalPort) ((Version) obj).getMasterVersion();
						}
					}
				}
				// If the query found the same oid, the cached instance is returned so callers keep
				// the object they already hold.
				if (obj != null && target.getOid().equals(obj.getOid())) {
					return obj;
				}
				obj = target;
				return obj;
			} finally {
				if (f != null) {
					f.close();
				}
			}
		}
		return obj;
	}
	
	@Override
	public void setPhysicalPort(PhysicalPort physicalPortx) {
		PhysicalPortBaseDAO physicalPort = (PhysicalPortBaseDAO) physicalPortx;
		this.getPhysicalPort();
		PhysicalPort existingObj = super.getPhysicalPort();
		
		// Reference comparison: setting the same instance again changes nothing. The old link is
		// always cleared first, so the steps below start from an empty field.
		if (physicalPort != existingObj) {

			/* Just update this one side of the two reltionships, not both */
			super.setPhysicalPortOnly(null);

			/* Outside of Business Interactions the link from the old port is removed
			 * unless the port is queued or planned. Within a Business Interaction it is
			 * only removed for a queued port that has a version object.
			 */
			
			BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
			if (existingObj!=null && existingObj.isDeleted() == false) {
				if ((bi == null && existingObj.getObjectState()!=ObjectState.QUEUED && existingObj.getObjectState()!=ObjectState.PLANNED)                          // non-BI case
						|| (bi!=null && (existingObj.getObjectState()==ObjectState.QUEUED) && (existingObj.getVersionObject() != null))) 	// BI case
				{
					/* Just update this one side of the two reltionships, not both */
					((PhysicalPortBaseDAO)existingObj).setPhysicalJumperOnly(null);
				}
			}
						
			// A transient new port is persisted first, but only inside an active transaction with
			// this object already persistent. This keeps the link from pointing at an unmanaged
			// object.
			if (this.isTransactionActive() && physicalPort!=null && physicalPort.isDeleted() == false && isPersistent()&& physicalPort.isTransient()) {
				this.getPersistenceManager().persist(physicalPort);
			}
			super.setPhysicalPortOnly(physicalPort);
			
			// The port's side is set last, after this side already holds it. A deleted port gets
			// no back-link.
			if (physicalPort!=null && physicalPort.isDeleted() == false) {
				physicalPort.setPhysicalJumper(this);
			}
		}
	}
	
	
	@Override
	public PhysicalJumperPhysicalPortRelVersionDAO getCurrentVersionObject() {
		return biVersion; 
	}

	@Override
	public PhysicalJumperPhysicalPortRelVersionDAO getVersionObject(boolean returnDeleted)    {
		// A cached version that is deleted is returned only when returnDeleted is true.
		// getVersionObject() would clear it instead.
		if (returnDeleted && (biVersion != null) && (isDeleted(biVersion)))
		{
			return biVersion;
		}
		if (!returnDeleted)
		{
			return this.getVersionObject();
		}
		else
		{
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	@Override
	public PhysicalJumperPhysicalPortRelVersionDAO getVersionObject()  {
		UserEnvironment env                                                     = 
			UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi                                                  = null;
		if (env!=null) {
			bi  = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi==null) {
			return null;
		} 

		// A cached version is reused only if it is not deleted, belongs to the same business
		// interaction by oid, and has a positive entityId. Otherwise the cache is dropped and the
		// versions are searched.
		if (biVersion!=null) {
			if (isDeleted(biVersion))
			{
				biVersion       = null;
			}
			else
			{
				BusinessInteraction previousBI  = (BusinessInteraction) 
				biVersion.getBusinessInteraction();
				if (previousBI!=null && 
						previousBI.getOid().equals(bi.getOid()) &&
						biVersion.getEntityId()>0) {
					return biVersion;
				} else{        
					biVersion       = null;
				}
			}
		}

		Collection<PhysicalJumperPhysicalPortRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(getVersions())) {
			Iterator itr = theVersions.iterator();

			while (itr.hasNext()) {
				PhysicalJumperPhysicalPortRelVersion version = (PhysicalJumperPhysicalPortRelVersion) itr.next();
				if (isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm                                    = 
					(LifeCycleManaged) version;
				boolean found                                           = false;
				BusinessInteraction versionBI                           = (BusinessInteraction) 
				version.getBusinessInteraction();
				TimePeriod tp                                           = lcm.getValidFor();
				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid())) 
					{
						found = true;
					}
				}
				else
				{
					// A version with no business interaction matches when its validFor start
					// equals the interaction's validFor end. For example, an interaction ending at
					// time T matches a version starting at T.
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					{
						found = true;
					}
				}
				if (found)
				{
					this.biVersion  = 
						(PhysicalJumperPhysicalPortRelVersionDAO) version;
					return this.biVersion;
				} 
			} 
		}
		return null; 
	}
	
	/**
	 * Same lookup as getVersionObject(), except that deleted versions are not skipped while
	 * searching. A deleted cached version is still dropped before the search.
	 */
	private PhysicalJumperPhysicalPortRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)  {
		UserEnvironment env                                                     = 
			UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi                                                  = null;
		if (env!=null) {
			bi  = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi==null) {
			return null;
		} 

		if (biVersion!=null) {
			if (isDeleted(biVersion))
			{
				biVersion       = null;
			}
			else
			{
				BusinessInteraction previousBI  = (BusinessInteraction) 
				biVersion.getBusinessInteraction();
				if (previousBI!=null && 
						previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0) {
					return biVersion;
				} else{        
					biVersion       = null;
				}
			}
		}

		Collection<PhysicalJumperPhysicalPortRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(getVersions())) {
			Iterator itr = theVersions.iterator();

			while (itr.hasNext()) {
				PhysicalJumperPhysicalPortRelVersion version = (PhysicalJumperPhysicalPortRelVersion) itr.next();
				LifeCycleManaged lcm                                    = 
				(LifeCycleManaged) version;
				boolean found                                           = false;
				BusinessInteraction versionBI                           = (BusinessInteraction) 
				version.getBusinessInteraction();
				TimePeriod tp                                           = lcm.getValidFor();
				if (versionBI != null)
				{   
					if (versionBI.getOid().equals(bi.getOid())) 
					{
						found = true;
					}

				}else{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					{
						found = true;
					}
				}
				if (found)
				{
					this.biVersion  = 
					(PhysicalJumperPhysicalPortRelVersionDAO) version;
					return this.biVersion;
				} 
			} 
		}
		return null; 
	}
	
	/**
	 * Uses the same matching rules as getVersionObject() but neither reads nor updates the
	 * biVersion cache.
	 */
	@Override
	public PhysicalJumperPhysicalPortRelVersionDAO getNonTransientVersionObject() {
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi                                                  = null;
		if (env!=null) {
		   bi  = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi==null) {
		   return null;
		} 

		Collection<PhysicalJumperPhysicalPortRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(getVersions())) {
			Iterator itr = theVersions.iterator();

			while (itr.hasNext()) {
				PhysicalJumperPhysicalPortRelVersion version = (PhysicalJumperPhysicalPortRelVersion) itr.next();
				if (isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm                                    = 
					(LifeCycleManaged) version;
				boolean found                                           = false;
				BusinessInteraction versionBI                           = (BusinessInteraction) 
				version.getBusinessInteraction();
				TimePeriod tp                                           = lcm.getValidFor();
				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid())) 
					{
						found = true;
					}
				}
				else
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					{
						found = true;
					}
				}
				if (found)
				{
					return (PhysicalJumperPhysicalPortRelVersionDAO) version;
				}
			
			} 
		}
		return null; 
	}


	@Override
	public void setVersionObject(PhysicalJumperPhysicalPortRelVersion version)  {
		this.biVersion  = (PhysicalJumperPhysicalPortRelVersionDAO) version;
	}

	
	@Override
	public void copyToVersionObject(Version versionObject) {
	
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object gets a full copyTo. An existing one uses the two-argument copyTo.
		// Both flags are lowered again at the end.
		if (isNew(versionObject)) {
			this.copyTo((PhysicalJumperPhysicalPortRelBaseDAO) versionObject);
		} else {
			this.copyTo((PhysicalJumperPhysicalPortRelBaseDAO) versionObject, true);
		}
		
		if (!isNew(versionObject) && this.isDirty()) {
			Set<String> dirtySet2  = null;
			HashMap<String, String> dirtyMap2  = new HashMap<String, String>();

			dirtySet2  = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false); 
		this.setIgnoreVersion(false); 
	}

	/* This method copies the primitive type fields to the versioned object.
	 * It's used instead of the usual copyTo method when updating or creating versions.
	 */ 
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((PhysicalJumperPhysicalPortRelDAO)versioned).setUpdateDirtyFields(false);
		
		this.setIgnoreVersion(true); 
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo((PhysicalJumperPhysicalPortRelBaseDAO) versioned);
		((PhysicalJumperPhysicalPortRelDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false); 
		versioned.setIgnoreVersion(false);
	}
	

	@Override
	public boolean isIgnoreVersion() { 
		return this.ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion=ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return this.versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * getCurrentLifeCycleStatus
	 * Returns the lifeCycleStatus
	 * 
	 * @return int
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus; 
	}
	
	
	/**
	 * aboutToUpdate
	 * @param event
	 */	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return this.isForTransfer;
	}
	
	/**
	 * The argument is unboxed, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	/**
	 * aboutToInsert
	 * @param event
	 */	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass call so this value is the one stored on insert.
		entityClass = "PhysicalJumperPhysicalPortRelDAO";
    }
}
