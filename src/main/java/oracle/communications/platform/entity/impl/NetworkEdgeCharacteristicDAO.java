/*
 * Maps network edge characteristic rows as a JPA entity and adds business-interaction versioning
 * on top of its base DAO. When a business interaction is active, most getters read from a cached
 * version object (biVersion), found among getVersions() by business interaction oid or by date.
 * Setters write both the base field and that version, and record the attribute name in
 * dirtyFields. EclipseLink lifecycle callbacks set a numeric lifeCycleStatus and call
 * BusinessInteractionUtils.preStoreVersioned. They also flush pending created, updated and deleted
 * versioning collections through the JPA entity manager. Transient flags such as ignoreVersion,
 * updateVersion and inPreUpdate coordinate these steps and are reset after use.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristicVersion;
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
 * The discriminator value ties rows of NETWORKEDGE_CHAR to this subclass, and aboutToInsert writes
 * the same string into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEdgeCharacteristic")
@Table(name = "NETWORKEDGE_CHAR")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "NetworkEdgeCharacteristicDAO")
public class NetworkEdgeCharacteristicDAO extends
		NetworkEdgeCharacteristicBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction; getVersionObject refills or clears it,
	 * and postMerge adds it back into getVersions() when it is missing.
	 */
	protected transient NetworkEdgeCharacteristicVersionDAO biVersion = null;
	/**
	 * Turned on around work that must act on this object's own fields, as in preRemove and the
	 * copy methods, and turned off again afterwards.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Raised while prePersist or preUpdate(event) stores the entity; preUpdate(event) lowers it
	 * again on each path that raises it, while prePersist leaves it true.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs, so preUpdate(DescriptorEvent), if reached in that window,
	 * does nothing.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: preUpdate(event) clears it and runs only the base preUpdate, skipping the
	 * dirty check and the flushing of versioning objects.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Pending versioning objects stay null when nothing is waiting, and each is set back to null
	 * once it has been flushed; the deleted collection is flushed only in preUpdate(event).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	/**
	 * Only stored and returned by the accessors below.
	 */
	protected transient Boolean isForTransfer = false; 
	protected transient Boolean isForBICopyTo = false; 
    /**
     * Names of attributes changed through setters while a business interaction was present; they
     * feed getDirtyAttributeNames and isDirty.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>(); 
    /**
     * When false, setters skip recording into dirtyFields; copyToVersionedObject turns it off on
     * the target while copying.
     */
    protected transient boolean updateDirtyFields = true; 
    
	public NetworkEdgeCharacteristicDAO() {
		UserEnvironment env = null;
		// clone() also builds through this constructor, so copies start with this visibility until
		// copyTo runs.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Builds a fresh instance with the no-arg constructor instead of Object.clone and then fills
	 * it with copyTo.
	 */
	public Object clone() {
		NetworkEdgeCharacteristicDAO obj = new NetworkEdgeCharacteristicDAO();
		copyTo(obj);
		return obj;
	}

    /**
     * Adds setter-recorded names to the base result; for example, base {"name"} plus dirtyFields
     * {"label"} yields {"name", "label"}.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

   	/**
   	 * Clears status and recorded names so a freshly loaded object does not report changes from
   	 * earlier setter calls.
   	 */
   	public void postLoad() {
		lifeCycleStatus = 0;
        dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove() {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion stays on while the object state is read and any disassociation runs, and
		// is off again before the base preRemove.
		setIgnoreVersion(true);
		// Only objects whose state is not ACTIVE are detached from their business interaction
		// before removal.
		if(!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		super.preRemove();
	}

	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning preparation comes before the pending objects are written, and both come
		// before the base prePersist.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
	    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
	      for (Object o : createdObjectsForVersioning)
	        jpaEM.persist(o); 
	      // Nulling after the flush keeps a later callback from persisting the same objects again.
	      createdObjectsForVersioning = null;
	    } 
	    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
	      for (Object o : updatedObjectsForVersioning)
	        jpaEM.merge(o); 
	      updatedObjectsForVersioning = null;
	    } 

		super.prePersist();
	}

	public void preUpdate() {
		lifeCycleStatus = 3;
		// Raised before the base call and lowered after it, so preUpdate(event) can tell it is
		// nested inside this call.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

    public void postInsert(DescriptorEvent event){
        // useWrapper is inherited state and is set before the base postInsert runs.
        useWrapper = true;
        super.postInsert(event);
    }
    
   	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// Re-adds the cached version to the versions collection after a merge unless it is null,
		// the collection is null, or it is already there.
		if (biVersion == null || getVersions() == null
				|| getVersions().contains(biVersion)) {
			;
		} else {
			getVersions().add(biVersion);
		}
		// The original object must be this class; names recorded on it are carried over so the
		// merged copy still reports them as dirty.
		NetworkEdgeCharacteristicDAO originalObject = (NetworkEdgeCharacteristicDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;

		// Nothing is done when nested inside preUpdate() or when the entity is deleted.
		if (inPreUpdate || isDeleted()) {
		} else {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		    // While the unit of work carries this property, the callback returns at once without
		    // any versioning work.
		    Object flag = uow.getProperties().get("recalculateChangeSet");
		    if (flag != null) {
		        return;
		     }

		    // A non-null collection, even an empty one, takes this path, which runs only the base
		    // preUpdate and leaves the collections unflushed.
		    if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
		        super.preUpdate(event);
		        return;
		    }
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			} else {
				updateVersion = true;

				// With nothing dirty in dirtyFields or the base, the callback returns before the
				// base preUpdate(event).
				if (!isDirty()) {
					updateVersion = false;
					return;
				}

				// A read-only object is logged and stored with updateVersion off, but it still
				// goes through the steps below.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}

				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this);

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			    // Pending objects are flushed in this order: removes, then merges, then persists;
			    // each collection is nulled after use.
			    if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
			      for (Object o : deletedObjectsForVersioning)
			        jpaEM.remove(o); 
			      deletedObjectsForVersioning = null;
			    } 
			    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			      for (Object o : updatedObjectsForVersioning)
			        jpaEM.merge(o); 
			      updatedObjectsForVersioning = null;
			    } 
			    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			      for (Object o : createdObjectsForVersioning)
			        jpaEM.persist(o); 
			      createdObjectsForVersioning = null;
			    } 

				updateVersion = false;

				return;
			}
		}
	}
	   
	public boolean isDirty() {
	   	// Any recorded name makes the object dirty without consulting the base check.
	   	if(!dirtyFields.isEmpty()){
	   		return true;
	   	} else {
	   		return super.isDirty();
	   	}
    }

	/*
		Accessors 
	*/

	public Date getStartDate() {
		Date obj = null;
		// When a version applies, its value is returned as-is, even if null, with no fallback to
		// the base field; the getters below follow the same routing.
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getStartDate();
			return obj;
		} else {
			return super.getStartDate();
		}
	}

	public Date getEndDate() {
		Date obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getEndDate();
			return obj;
		} else {
			return super.getEndDate();
		}
	}

	public String getName() {
		String obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getName();
			return obj;
		} else {
			return super.getName();
		}
	}

	public void setName(String name) {
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setName(name);
		}
        // The name is recorded only when recording is on and UserEnvironmentFactory reports a
        // business interaction; the other setters here follow the same rule with their own
        // attribute name.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("name");
        }
	}

	public String getValue() {
		String obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getValue();
			return obj;
		} else {
			return super.getValue();
		}
	}

	public void setValue(String value) {
		super.setValue(value);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setValue(value);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("value");
        }
	}

	public String getLabel() {
		String obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLabel();
			return obj;
		} else {
			return super.getLabel();
		}
	}

	public void setLabel(String label) {
		super.setLabel(label);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLabel(label);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("label");
        }
	}

	public boolean getIsReturnOID() {
		boolean obj = false;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getIsReturnOID();
			return obj;
		} else {
			return super.getIsReturnOID();
		}
	}

	public void setIsReturnOID(boolean isReturnOID) {
		super.setIsReturnOID(isReturnOID);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setIsReturnOID(isReturnOID);
		}
        // copyToVersionObject calls this setter, so within an active business interaction it also
        // adds "isReturnOID" to dirtyFields.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("isReturnOID");
        }
	}

	public InventoryState getAdminState() {
		// Unlike the other getters, this always reads the base value, even though setAdminState
		// also writes the version.
		return super.getAdminState();
	}

	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("adminState");
        }
	}

	public ObjectState getObjectState() {
		ObjectState obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getObjectState();
			return obj;
		} else {
			return super.getObjectState();
		}
	}

	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("objectState");
        }
	}

	public Activity getActivity() {
		Activity obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getActivity();
			return obj;
		} else {
			return super.getActivity();
		}
	}

	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("activity");
        }
	}

	/**
	 * There is no setter here for this value; it is only read, from the version when one applies.
	 */
	public Date getLastModifiedDate() {
		Date obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedDate();
			return obj;
		} else {
			return super.getLastModifiedDate();
		}
	}

	public String getLastModifiedUser() {
		String obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedUser();
			return obj;
		} else {
			return super.getLastModifiedUser();
		}
	}

	public Date getCreatedDate() {
		Date obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedDate();
			return obj;
		} else {
			return super.getCreatedDate();
		}
	}

	public String getCreatedUser() {
		String obj = null;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedUser();
			return obj;
		} else {
			return super.getCreatedUser();
		}
	}

	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("createdUser");
        }
	}

	/*
		 Versioning Methods 
	*/
	public NetworkEdgeCharacteristicVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
	
	public NetworkEdgeCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached version that is already deleted is returned directly when deleted ones are
		// allowed.
		if (returnDeleted && biVersion != null && this.isDeleted(biVersion)) {
			return biVersion;
		}
		 else if (!returnDeleted) {
			// Without deleted versions the normal cached lookup is used; otherwise the lookup that
			// does not skip deleted versions runs.
			return getVersionObject();
		}
		else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
		
	}

	public NetworkEdgeCharacteristicVersionDAO getVersionObject() {
		// Obtain current business interaction from the user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		// With no user environment or no business interaction, no version applies and null is
		// returned.
		if (bi == null)
			return null;
		else {
			if (biVersion != null) {
				if(this.isDeleted(biVersion)){
					//version is not valid
					biVersion = null;
				}
				else {
				// Ensure the cached version is valid for the BI in the current
				// context
				BusinessInteraction previousBI = (BusinessInteraction) biVersion
						.getBusinessInteraction();

				// cached version can be used if BI matches and has entity id
				// set
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				} else {
					biVersion = null;
				}
			  }
			}
			Collection<NetworkEdgeCharacteristicVersion> theVersions = this.getVersions();
			NetworkEdgeCharacteristicVersion version;
			LifeCycleManaged lcm;
			BusinessInteraction versionBI;
			TimePeriod tp;

			if (Utils.isEmpty(this.getVersions()))
				return null;

			Iterator<NetworkEdgeCharacteristicVersion> i = theVersions.iterator();
			while (i.hasNext()) {
				version = i.next();
				// Deleted versions are skipped, so a deleted version is never cached here.
				if(this.isDeleted(version)){
					//version is not valid;
					continue;
				}
				lcm = (LifeCycleManaged) version;
				boolean found = false;
				versionBI = (BusinessInteraction) version.getBusinessInteraction();
				tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else {
					// A version with no business interaction matches when its validFor start
					// equals the interaction's validFor end; for example, both set to the same
					// date D gives a match. Its validFor and start date must be set.
					if (tp.getStartDate().equals(
							bi.getValidFor().getEndDate())) {
						found = true;
					}
				}

				if (found) {
					// The first match in iteration order is cached and returned.
					biVersion = (NetworkEdgeCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
			return null;
		}
	}
	private NetworkEdgeCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		// Obtain current business interaction from the user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
			return null;
		else {
			if (biVersion != null) {
				// A deleted cached version is dropped even here, but the scan below can pick it up
				// again.
				if (this.isDeleted(biVersion)) {
					// version is not valid
					biVersion = null;
				} else {
					// Ensure the cached version is valid for the BI in the
					// current
					// context
					BusinessInteraction previousBI = (BusinessInteraction) biVersion
							.getBusinessInteraction();

					// cached version can be used if BI matches and has entity
					// id
					// set
					if (previousBI != null
							&& previousBI.getOid().equals(bi.getOid())
									&& biVersion.getEntityId() > 0) {
						return biVersion;
					} else {
						biVersion = null;
					}
				}
			}
			Collection<NetworkEdgeCharacteristicVersion> theVersions = this
					.getVersions();
			NetworkEdgeCharacteristicVersion version;
			LifeCycleManaged lcm;
			BusinessInteraction versionBI;
			TimePeriod tp;

			if (Utils.isEmpty(this.getVersions()))
				return null;

			Iterator<NetworkEdgeCharacteristicVersion> i = theVersions.iterator();
			while (i.hasNext()) {
				version = i.next();
				// Unlike getVersionObject, this scan has no deleted check, so a deleted version
				// for the current interaction can be returned and cached.
				lcm = (LifeCycleManaged) version;
				boolean found = false;
				versionBI = (BusinessInteraction) version.getBusinessInteraction();
				tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}

				if (found) {
					biVersion = (NetworkEdgeCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
			return null;
		}

	}
	public NetworkEdgeCharacteristicVersionDAO getNonTransientVersionObject() {
		// Obtain current business interaction from the user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
			return null;
		else {
			
			// Same matching as getVersionObject, but the cache is neither read nor written, so
			// every call scans getVersions().
			Collection<NetworkEdgeCharacteristicVersion> theVersions  = this.getVersions();
			NetworkEdgeCharacteristicVersion version;
			LifeCycleManaged lcm; 
			BusinessInteraction versionBI; 
			TimePeriod tp; 
				
			if( Utils.isEmpty( this.getVersions() ) )
				return null;
					
			Iterator<NetworkEdgeCharacteristicVersion> i = theVersions.iterator();
			while (i.hasNext()) {
				version = i.next();
				if(this.isDeleted(version)){
					//version is not valid;
					continue;
				}
				lcm = (LifeCycleManaged) version;
				boolean found = false;
				versionBI = (BusinessInteraction) version.getBusinessInteraction();
				tp = lcm.getValidFor();
				if(versionBI != null){
					if(versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else{
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
						found = true;
					}
				}
				
				if(found){
					return (NetworkEdgeCharacteristicVersionDAO) version;
				}
			}
			return null;
		}
	}	
		
	public void setVersionObject(NetworkEdgeCharacteristicVersion version) {
		// Any Version that is not a NetworkEdgeCharacteristicVersionDAO fails here with a
		// ClassCastException.
		this.biVersion = (NetworkEdgeCharacteristicVersionDAO) version;
	}

	/**
	 * Copies this object's values into the given version object.
	 *
	 * @param versionObject VersionObject
	 */
	public void copyToVersionObject(Version versionObject) {
		// These three flags are raised around the copy and lowered on both return paths.
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object receives a plain copyTo; an existing one uses the copyTo overload
		// that takes a true flag.
		if (isNew(versionObject)) {
			copyTo((NetworkEdgeCharacteristicBaseDAO)versionObject);
		} else {
			copyTo((NetworkEdgeCharacteristicBaseDAO)versionObject, true);
		}
		
		if (!isNew(versionObject)) {
	        // An existing version with nothing dirty leaves after the copy, restoring the same
	        // flags as the normal exit.
	        if(!isDirty()){
	            versionObject.setIgnoreLifeCycleManaged(false);
	            setIsReturnOID(false);
	            setIgnoreVersion(false);
	            return;
	        }
			
			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2){
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
	    	}
		}
		 
		versionObject.setIgnoreLifeCycleManaged(false);
		setIsReturnOID(false);
		setIgnoreVersion(false);
		return;
	}  

	// update versioned base DAO primitive types from root
	public void copyToVersionedObject(Versioned versioned){
		((NetworkEdgeCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		setIsReturnOID(true);
		// Both objects have versioning turned off and the target stops recording dirty names while
		// primitive values are copied; the target must be a NetworkEdgeCharacteristicDAO.
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((NetworkEdgeCharacteristicBaseDAO)versioned);
		((NetworkEdgeCharacteristicDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		setIsReturnOID(false);
		versioned.setIgnoreVersion(false);
	}
	
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	/**
	 * Collections set here are consumed by prePersist or preUpdate(event), which null them after
	 * flushing.
	 */
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
    public Collection getDeletedObjectsForVersioning() {
     	return this.deletedObjectsForVersioning;
    }

     public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
            this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

	
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Setting this makes the next qualifying preUpdate(event) skip the versioning steps once.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
    public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer() {
         return isForTransfer;
     }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // The Boolean is unboxed into a primitive field, so passing null throws a
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert(DescriptorEvent event){
        super.aboutToInsert(event);
        // Set after the base call, so the stored value is this subclass name, which matches the
        // discriminator value.
        entityClass = "NetworkEdgeCharacteristicDAO";
    }
}
