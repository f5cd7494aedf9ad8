/*
 * Extends the connection termination point entity so that, while a business interaction is in the
 * user environment, its attributes are read from and written to a cached version object as well as
 * the base fields, and the names of changed attributes are tracked. Getters return the value held
 * by biVersion when BusinessInteractionUtils.hasVersion reports one, else the inherited value.
 * Setters write the inherited field first, then the version, then record the attribute name in
 * dirtyFields. The lookup methods find or refresh biVersion by matching the in-context
 * interaction's oid, or a start date, across getVersions(). The JPA and EclipseLink callbacks
 * record a status code, call the versioning utilities and write the pending created, updated and
 * deleted version objects through the entity manager, then null those collections.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import oracle.communications.inventory.api.entity.ConnectionTerminationPointVersion;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.MappingMode;
import oracle.communications.inventory.api.entity.SignalRelType;
import oracle.communications.inventory.api.entity.TerminationPointSignalType;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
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
 * Mapped as JPA entity ConnectionTerminationPoint on the table of the same name, with
 * discriminator value ConnectionTerminationPointDAO, which aboutToInsert also writes into
 * entityClass. InventoryCustomizer adjusts the EclipseLink descriptor, and the instantiation copy
 * policy makes EclipseLink build copies by creating a new instance through the constructor.
 * Unchecked warnings are suppressed because the raw Collection fields and iterators below are used
 * without type arguments.
 */
@SuppressWarnings("unchecked")
@InstantiationCopyPolicy 
@Entity(name = "ConnectionTerminationPoint")
@Table(name = "ConnectionTerminationPoint")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ConnectionTerminationPointDAO")
	
public class ConnectionTerminationPointDAO extends ConnectionTerminationPointBaseDAO {
 private static final long serialVersionUID = 1L;

		/**
		 * Cached version object for the in-context business interaction; most getters and setters
		 * below read and write it when BusinessInteractionUtils.hasVersion(this) is true. Being
		 * transient, it is neither serialized nor mapped, so it starts null on each instance and
		 * is filled by getVersionObject, getVersionObjectWithDeleted or setVersionObject.
		 */
		protected transient oracle.communications.platform.entity.impl.ConnectionTerminationPointVersionDAO biVersion = null;
	
		/**
		 * Raised while preRemove detaches this object from its business interaction and during the
		 * two copy methods; exposed to other code through isIgnoreVersion.
		 */
		protected transient boolean ignoreVersion = false;
		/**
		 * Set true by prePersist and, once the early-return checks pass, by
		 * preUpdate(DescriptorEvent), which clears it again when the object is not dirty, when it
		 * is read-only, and at its end; prePersist never clears it.
		 */
		protected transient boolean updateVersion = false;
		/**
		 * True only while the no-argument preUpdate runs super.preUpdate(), so any call to
		 * preUpdate(DescriptorEvent) made during that window returns at once.
		 */
		protected transient boolean inPreUpdate = false;
		/**
		 * Set through setVersionRemoved; preUpdate(DescriptorEvent) consumes it once, resetting it
		 * to false and running only the inherited update handling.
		 */
		protected transient boolean versionRemoved=false;
		/**
		 * Code of the last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
		 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it
		 * unchanged. Read through getCurrentLifeCycleStatus.
		 */
		protected transient int lifeCycleStatus = 0;
		/**
		 * Pending version objects. prePersist persists the created ones and merges the updated
		 * ones; preUpdate(DescriptorEvent) removes the deleted ones, then merges and persists.
		 * Each collection is nulled only after a non-empty pass, so an empty one stays in place.
		 */
		protected transient java.util.Collection createdObjectsForVersioning = null;
		protected transient java.util.Collection updatedObjectsForVersioning = null;
		protected transient java.util.Collection deletedObjectsForVersioning = null;
		protected transient Boolean isForTransfer = false;
		protected transient Boolean isForBICopyTo = false;

		/**
		 * Names of attributes changed through the setters below while a business interaction was
		 * in context; merged into getDirtyAttributeNames, cleared by postLoad and extended from
		 * the original object in postMerge.
		 */
		protected transient HashSet<String> dirtyFields = new HashSet<String>();
		
	    /**
	     * When false, the setters below skip recording into dirtyFields; copyToVersionedObject
	     * lowers it on its target for the length of the copy.
	     */
	    protected transient boolean updateDirtyFields = true;
	    
	    /**
	     * Adds the names tracked in dirtyFields into the set returned by the inherited method and
	     * returns that same set, so attributes changed through the setters count as dirty
	     * alongside whatever the inherited method reports. A name present in both appears once,
	     * since both are sets.
	     */
	    @Override
	    public Set<String> getDirtyAttributeNames(Persistent entity)
	    {
	    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
	    	dirtyAttributeList.addAll(dirtyFields);
	        return dirtyAttributeList;
	    }
	    
	    /**
	     * Called after the entity is loaded; the status is reset and names tracked before the load
	     * are dropped before the inherited handling runs.
	     */
	    @Override
		public void postLoad() {
	    	lifeCycleStatus = 0;
	    	dirtyFields.clear();
	    	super.postLoad();
	    }

		/**
		 * Status 1. A write on a read-only object is only logged; the removal still goes ahead.
		 * Unless the object state is ACTIVE, the object is detached from its business interaction
		 * with ignoreVersion raised around that call. getObjectState itself reads the cached
		 * version when one is present, so the version's state decides this branch.
		 */
		@Override
		public void preRemove() {
			lifeCycleStatus = 1;
	        if ( BusinessInteractionUtils.isReadOnly(this)) {
	        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
	        }
	        setIgnoreVersion(true);
	        if (!oracle.communications.inventory.api.ObjectState.ACTIVE.equals(this.getObjectState())) {
	        	BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
	        }
	        setIgnoreVersion(false);
	        super.preRemove();
		}

		/**
		 * Status 2. Logs a write on a read-only object without stopping it, prepares versioning
		 * through preStoreVersioned, then writes out pending version objects through the entity
		 * manager behind this object's persistence manager. The inherited prePersist runs last.
		 */
		@Override
		public void prePersist() {
			lifeCycleStatus = 2;
	        if ( BusinessInteractionUtils.isReadOnly(this)) {
	        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
	        }
	       	BusinessInteractionUtils.preStoreVersioned(this);
	       	updateVersion = true;
	       	
	       // code to persist the newly created version object(s) for this business obj
	       	JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
	       	
	       	// Created versions are persisted, then updated ones merged; deleted ones are not
	       	// handled on insert. Nulling a collection after its pass keeps a later
	       	// preUpdate(DescriptorEvent) from taking its versioning-driven early return or writing
	       	// the same objects again; an empty collection is skipped and left non-null.
	       	if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
	       		Object o = null;
	           	Iterator iter = createdObjectsForVersioning.iterator();
	           	while (iter.hasNext()) {
	           		o = iter.next();
	           		jpaEM.persist(o);
	           	}
	           	createdObjectsForVersioning = null;
	       	}
	      	
	      	if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
	      		Object o = null;
	          	Iterator iter = updatedObjectsForVersioning.iterator();
	          	while (iter.hasNext()) {
	          		o = iter.next();
	          		jpaEM.merge(o);
	          	}
	          	updatedObjectsForVersioning = null;
	      	}
	      	
	        super.prePersist();
		}

		/**
		 * Status 3. inPreUpdate brackets the inherited call so that preUpdate(DescriptorEvent), if
		 * invoked meanwhile, returns without doing its work, though it still writes its own status
		 * code 5.
		 */
		@Override
		public void preUpdate() {
			lifeCycleStatus = 3;
	        
	        inPreUpdate = true;
        	super.preUpdate();
        	inPreUpdate = false;
		}

		/**
		 * Sets the inherited useWrapper flag before the inherited handling; the status code is not
		 * changed here.
		 */
		@Override
		public void postInsert(DescriptorEvent event) {
			useWrapper = true;			
	    	super.postInsert(event);
		}

		/**
		 * Status 6. After the inherited merge, the cached version is appended to getVersions() if
		 * that collection exists and lacks it, and the dirty names tracked on the original object
		 * are added to this object's set. The original object must be a
		 * ConnectionTerminationPointDAO or the cast fails.
		 */
		@Override
		public void postMerge(DescriptorEvent event) {
			lifeCycleStatus = 6;
	        
	    	super.postMerge(event);
	        
	        if( biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
	        	this.getVersions().add(biVersion);
	        }
	        
	        // Add all the dirty fields stored in the original object  
	        ConnectionTerminationPointDAO originalObject = (ConnectionTerminationPointDAO)event.getOriginalObject();
	        dirtyFields.addAll(originalObject.dirtyFields);
		}

		/**
		 * Status 4; otherwise only the inherited handling runs.
		 */
		@Override
		public void prePersist(DescriptorEvent event) {
			lifeCycleStatus = 4;
	    	super.prePersist(event);
		}

		/**
		 * Status 5. Decides in order whether this update needs version handling: it returns at
		 * once while inPreUpdate is set or the object is deleted, and when the session properties
		 * hold recalculateChangeSet with any non-null value. The session must be a UnitOfWorkImpl
		 * for the cast to succeed.
		 */
		@Override
		public void preUpdate(DescriptorEvent event) {
			lifeCycleStatus = 5;
			if( inPreUpdate || isDeleted()) {
				return;
			}
			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if( flag != null) {
				return;
			}
			// Any non-null pending collection, even an empty one, marks the update as caused by
			// versioning itself, so only the inherited handling runs and the collections are left
			// for a later pass.
			if( this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null ) {
				super.preUpdate(event);
				// This business object update is a result of versioning interactions
				return;
			}else if (this.versionRemoved){
				this.versionRemoved=false;
				super.preUpdate(event);
	        	return;
			}
			
			// From here the update is treated as a regular change. With nothing dirty it returns
			// before the inherited preUpdate is called.
			updateVersion = true;
			if (!this.isDirty()) {
	        	updateVersion = false;
				return;
			}
			
	        // A read-only object is logged and updateVersion cleared, but processing continues
	        // through the writes below.
	        if ( BusinessInteractionUtils.isReadOnly(this)) {
	        	updateVersion = false;
	        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
	        }
	        super.preUpdate(event);
	    	// The pending collections are written after preStoreVersioned, in the order remove,
	    	// merge, persist, each nulled after a non-empty pass. This differs from prePersist,
	    	// which has no remove step and persists before merging.
	    	BusinessInteractionUtils.preStoreVersioned(this);
	    	
	      // code to persist the newly created version object(s) for this business obj
	       	JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
	       	
	       	if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
	       		Object o = null;
	           	Iterator iter = deletedObjectsForVersioning.iterator();
	           	while (iter.hasNext()) {
	           		o = iter.next();
	           		jpaEM.remove(o);
	           	}
	           	deletedObjectsForVersioning = null;
	       	}
	       	
	       	if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
	       		Object o = null;
	           	Iterator iter = updatedObjectsForVersioning.iterator();
	           	while (iter.hasNext()) {
	           		o = iter.next();
	           		jpaEM.merge(o);
	           	}
	           	updatedObjectsForVersioning = null;
	       	}
	       	
	       	if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
	       		Object o = null;
	           	Iterator iter = createdObjectsForVersioning.iterator();
	           	while (iter.hasNext()) {
	           		o = iter.next();
	           		jpaEM.persist(o);
	           	}
	           	createdObjectsForVersioning = null;
	       	}
	         
	        updateVersion = false;
		}

		/**
		 * Like the other getters below except getAdminState, returns the cached version's value
		 * when hasVersion(this) holds and the inherited value otherwise, so which value a caller
		 * sees follows the version chosen for the business interaction in context.
		 */
		@Override
		public MappingMode getMappingMode() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getMappingMode();
			}
			return super.getMappingMode();
		}

		/**
		 * Like the other setters below, writes the inherited field first, then the cached version
		 * when hasVersion(this) holds, and records the attribute name in dirtyFields only if
		 * updateDirtyFields is true and a business interaction is in the user environment. Setting
		 * an unchanged value still records the name.
		 */
		@Override
		public void setMappingMode(MappingMode mappingMode) {
			super.setMappingMode(mappingMode);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setMappingMode(mappingMode);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("mappingMode");
			}
		}

		@Override
		public SignalRelType getChildSignalRelType() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getChildSignalRelType();
			}
			return super.getChildSignalRelType();
		}

		@Override
		public void setChildSignalRelType(SignalRelType childSignalRelType) {
			super.setChildSignalRelType(childSignalRelType);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setChildSignalRelType(childSignalRelType);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("childSignalRelType");
			}
		}

		@Override
		public boolean getIsCapacityUnit() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getIsCapacityUnit();
			}
			return super.getIsCapacityUnit();
		}

		@Override
		public void setIsCapacityUnit(boolean isCapacityUnit) {
			super.setIsCapacityUnit(isCapacityUnit);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setIsCapacityUnit(isCapacityUnit);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("isCapacityUnit");
			}
		}

		@Override
		public BigDecimal getCapacityUnitAmount() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getCapacityUnitAmount();
			}
			return super.getCapacityUnitAmount();
		}

		@Override
		public void setCapacityUnitAmount(BigDecimal capacityUnitAmount) {
			super.setCapacityUnitAmount(capacityUnitAmount);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setCapacityUnitAmount(capacityUnitAmount);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("capacityUnitAmount");
			}
		}

		/**
		 * Start and end dates, like the created date further down, are only read here: they come
		 * from the version when one is present, and this class has no matching setters.
		 */
		@Override
		
		public Date getStartDate() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getStartDate();
			}
			return super.getStartDate();
		}

		@Override
		
		public Date getEndDate() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getEndDate();
			}
			return super.getEndDate();
		}

		/**
		 * Unlike the other getters, always returns the inherited value, even though setAdminState
		 * also writes the cached version.
		 */
		@Override
		public InventoryState getAdminState() {
			return super.getAdminState();
		}

		@Override
		public void setAdminState(InventoryState adminState) {
			super.setAdminState(adminState);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setAdminState(adminState);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("adminState");
			}

		}

		/**
		 * Also consulted by preRemove, so with a version in context it is the version's state that
		 * decides whether the object is detached from its business interaction on removal.
		 */
		@Override
		
		public ObjectState getObjectState() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getObjectState();
			}
			return super.getObjectState();
		}

		@Override
		
		public void setObjectState(ObjectState objectState) {
			super.setObjectState(objectState);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setObjectState(objectState);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("objectState");
			}

		}

		@Override
		public Activity getActivity() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getActivity();
			}
			return super.getActivity();
		}

		@Override
		public void setActivity(Activity activity) {
			super.setActivity(activity);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setActivity(activity);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("activity");
			}
			
		}

		/**
		 * The id is versioned too: with a version in context, the id of the cached version is
		 * returned rather than the inherited one.
		 */
		@Override
		public String getId() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getId();
			}
			return super.getId();
		}

		@Override
		public void setId(String id) {
			super.setId(id);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setId(id);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("id");
			}
		}

		@Override
		public String getName() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getName();
			}
			return super.getName();
		}

		@Override
		public void setName(String name) {
			super.setName(name);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setName(name);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("name");
			}
		}

		@Override
		public String getDescription() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getDescription();
			}
			return super.getDescription();
		}

		@Override
		public void setDescription(String description) {
			super.setDescription(description);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setDescription(description);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("description");
			}
		}

		@Override
		public boolean getNoSpec() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getNoSpec();
			}
			return super.getNoSpec();
		}

		@Override
		public void setNoSpec(boolean noSpec) {
			super.setNoSpec(noSpec);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setNoSpec(noSpec);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("noSpec");
			}
		}

		@Override
		public String getNativeEMSName() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getNativeEMSName();
			}
			return super.getNativeEMSName();
		}

		@Override
		public void setNativeEMSName(String nativeEMSName) {
			super.setNativeEMSName(nativeEMSName);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setNativeEMSName(nativeEMSName);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("nativeEMSName");
			}
		}

		@Override
		public EMSServiceState getNativeEMSServiceState() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getNativeEMSServiceState();
			}
			return super.getNativeEMSServiceState();
		}

		@Override
		public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
			super.setNativeEMSServiceState(nativeEMSServiceState);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setNativeEMSServiceState(nativeEMSServiceState);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("nativeEMSServiceState");
			}
		}

		@Override
		public EMSServiceState getNativeEMSAdminServiceState() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getNativeEMSAdminServiceState();
			}
			return super.getNativeEMSAdminServiceState();
		}

		@Override
		public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
			super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("nativeEMSAdminServiceState");
			}
		}

		@Override
		public String getPhysicalLocation() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getPhysicalLocation();
			}
			return super.getPhysicalLocation();
		}

		@Override
		public void setPhysicalLocation(String physicalLocation) {
			super.setPhysicalLocation(physicalLocation);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setPhysicalLocation(physicalLocation);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("physicalLocation");
			}
		}

		@Override
		public TerminationPointSignalType getTerminationPointSignalType() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getTerminationPointSignalType();
			}
			return super.getTerminationPointSignalType();
		}

		@Override
		public void setTerminationPointSignalType(TerminationPointSignalType terminationPointSignalType) {
			super.setTerminationPointSignalType(terminationPointSignalType);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setTerminationPointSignalType(terminationPointSignalType);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("terminationPointSignalType");
			}
		}

		@Override
		public TransmissionSignalType getTransmissionSignalType() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getTransmissionSignalType();
			}
			return super.getTransmissionSignalType();
		}

		@Override
		public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType) {
			super.setTransmissionSignalType(transmissionSignalType);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setTransmissionSignalType(transmissionSignalType);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("transmissionSignalType");
			}
		}

		@Override
		public String getSignalAddress() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getSignalAddress();
			}
			return super.getSignalAddress();
		}

		@Override
		public void setSignalAddress(String signalAddress) {
			super.setSignalAddress(signalAddress);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setSignalAddress(signalAddress);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("signalAddress");
			}
		}

		@Override
		
		public Date getCreatedDate() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getCreatedDate();
			}
			return super.getCreatedDate();
		}

		@Override
		public String getCreatedUser() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getCreatedUser();
			}
			return super.getCreatedUser();
		}

		@Override
		public void setCreatedUser(String createdUser) {
			super.setCreatedUser(createdUser);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setCreatedUser(createdUser);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("createdUser");
			}
		}

		@Override
		public String getPartition() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getPartition();
			}
			return super.getPartition();
		}

		@Override
		public void setPartition(String partition) {
			super.setPartition(partition);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setPartition(partition);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("partition");
			}
		}

		@Override
		public String getOwner() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getOwner();
			}
			return super.getOwner();
		}

		@Override
		public void setOwner(String owner) {
			super.setOwner(owner);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setOwner(owner);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("owner");
			}
		}

		@Override
		public String getPermissions() {
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				return this.biVersion.getPermissions();
			}
			return super.getPermissions();
		}

		@Override
		public void setPermissions(String permissions) {
			super.setPermissions(permissions);
			if( oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
				this.biVersion.setPermissions(permissions);
			}
			if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("permissions");
			}
		}


	/**
	 * 
	 * Returns the currently in context version object.
	 */
	@Override
	public ConnectionTerminationPointVersionDAO getCurrentVersionObject() {
	    // Returns the cache as it stands, without the checks getVersionObject makes, so it can be
	    // null, deleted or tied to another business interaction.
	    return biVersion;
	}
	/**
	 * 
	 * Return version object for the in-context BI or if returnDeleted is set, return the
	 * version object that was deleted in the in-context BI.
	 *  
	 * return version object
	 * 
	 */
	@Override
	public ConnectionTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
	    // With returnDeleted, a deleted cached version is returned as it is; otherwise the search
	    // falls to getVersionObjectWithDeleted, which also accepts deleted entries from
	    // getVersions(). Without returnDeleted the normal lookup runs, which skips deleted ones.
	    if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
	    	//the in-memory version is deleted - return it 
	    	return this.biVersion;
	    }
	    
	    if (!returnDeleted) {
	    	//if returnDeleted is false, call getVersionObject
	    	return this.getVersionObject();
	    }
	    
	    return this.getVersionObjectWithDeleted(returnDeleted);
	}

	/**
	 * Returns null when there is no user environment or no business interaction in it. The cache
	 * is kept only if it is not deleted, belongs to an interaction with the same oid, and has an
	 * entity id above zero; otherwise it is cleared and the non-deleted entries of getVersions()
	 * are scanned in iteration order, the first match being cached and returned.
	 */
	@Override
	public ConnectionTerminationPointVersionDAO getVersionObject() {
	    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	    BusinessInteraction bi = null;
	    // if user environment is null or if BI is null
	    // return null
	    if (env != null) {
	        bi = (BusinessInteraction) env.getBusinessInteraction();
	    }
	    if (bi == null) {
	        return null;
	    }
	    if (this.biVersion != null) {
	        if (isDeleted(this.biVersion)) { 
	            this.biVersion = null;
	        } else {
		        // If it belongs to the in-context BI, return the version object
		        // Otherwise set it to null and search the versions collection for version corresponding to bi
		        BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
		        if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
		        	// only return the version if it has an entity id
		        	if (this.biVersion.getEntityId() > 0) {
		        		return this.biVersion;
		        	} else {
		        		this.biVersion = null;
		        	}
		        } else {
		            this.biVersion = null;
		        }
	        }
	        
	    }
		Collection<ConnectionTerminationPointVersion> theVersions = this.getVersions();
		
		if (!Utils.isEmpty(this.getVersions())) {
			for (ConnectionTerminationPointVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				// check to see if there is a biVersion for the bi.
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version tied to an interaction matches by oid. One with no interaction matches
				// when its validFor start date equals the in-context interaction's validFor end
				// date; Date.equals needs the same instant to the millisecond, so a version
				// starting one second after the interaction ends is not chosen.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// Without a BI, match the version start date against the BI end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
				    this.biVersion = (ConnectionTerminationPointVersionDAO)version;
					return this.biVersion;
				}
			}
					
		}
		// No match, or an empty versions collection, gives null and leaves the cache null.
		return null;
	}
	
	/**
	 * Same lookup as getVersionObject, except that the scan of getVersions() does not skip deleted
	 * versions, so a deleted version for the interaction can be found and cached; a deleted cache
	 * is still cleared first.
	 */
	private ConnectionTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
	    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	    BusinessInteraction bi = null;
	    // if user environment is null or if BI is null
	    // return null
	    if (env != null) {
	        bi = (BusinessInteraction) env.getBusinessInteraction();
	    }
	    if (bi == null) {
	        return null;
	    }
	    if (this.biVersion != null) {
	        if (isDeleted(this.biVersion)) { 
	            this.biVersion = null;
	        } else {
		        // If it belongs to the in-context BI, return the version object
		        // Otherwise set it to null and search the versions collection for version corresponding to bi
		        BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
		        if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
		        	if (this.biVersion.getEntityId() > 0) {
		        		return this.biVersion;
		        	} else {
		        		this.biVersion = null;
		        	}
		        } else {
		            this.biVersion = null;
		        }
	        }
	        
	    }
		Collection<ConnectionTerminationPointVersion> theVersions = this.getVersions();
		
		if (!Utils.isEmpty(this.getVersions())) {
			for (ConnectionTerminationPointVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				// check to see if there is a biVersion for the bi.
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// Without a BI, match the version start date against the BI end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
				    this.biVersion = (ConnectionTerminationPointVersionDAO)version;
					return this.biVersion;
				}
			}
					
		}
		return null;
	}
	
	/**
	 * 
	 * Return version object for the in-context BI or return null if it is transient
	 * 
	 * @return version object
	 */
	@Override
	public ConnectionTerminationPointVersionDAO getNonTransientVersionObject() {
	    // Performs the same scan as getVersionObject, skipping deleted versions, but neither reads
	    // nor changes biVersion, so a version held only in the cache is not returned unless it is
	    // also in getVersions().
	    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	    BusinessInteraction bi = null;
	    // if user environment is null or if BI is null
	    // return null
	    if (env != null) {
	        bi = (BusinessInteraction) env.getBusinessInteraction();
	    }
	    if (bi == null) {
	        return null;
	    }

		Collection<ConnectionTerminationPointVersion> theVersions = this.getVersions();
		
		if (!Utils.isEmpty(this.getVersions())) {
			for (ConnectionTerminationPointVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				// check to see if there is a biVersion for the bi.
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// Without a BI, match the version start date against the BI end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
				    return (ConnectionTerminationPointVersionDAO)version;
				}
			}
					
		}
		return null;
	}
	
	/**
	 * Puts the versionObject into memory so that it is the one used.
	 * 
	 * @param version
	 */
	@Override
	public void setVersionObject(ConnectionTerminationPointVersion version) {
		// The cast fails for any ConnectionTerminationPointVersion that is not a
		// ConnectionTerminationPointVersionDAO; null clears the cache. getVersionObject may later
		// replace or clear what is set here.
		this.biVersion = (ConnectionTerminationPointVersionDAO)version;
	}

	/**
	 * Copies the attributes from the BusinessObject to the given Version object. 
	 * 
	 * @param versionObject a version object of the same type as this BO
	 */
	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags are raised for the copy and lowered on each return path. A new version
		// object gets the plain copyTo, an existing one the two-argument form.
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		if (isNew(versionObject)) {
			copyTo((ConnectionTerminationPointBaseDAO) versionObject);
		} else {
			this.copyTo((ConnectionTerminationPointBaseDAO) versionObject, true);
		}

		// An existing version of an object that is not dirty returns here, with both flags already
		// lowered.
		if (!isNew(versionObject)) {
			if (!this.isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = this.getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}

			
		}

		
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}

	/**
	 * Copies the primitive-typed attributes onto the given business object, which must be a
	 * ConnectionTerminationPointDAO for the casts to succeed. Dirty tracking on the target and
	 * ignoreVersion on both sides are switched off for the copy, so any of the target's setters
	 * run by it add nothing to its dirtyFields. They are switched back on afterwards, leaving
	 * updateDirtyFields true whatever it was before.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {

		((ConnectionTerminationPointDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo((ConnectionTerminationPointBaseDAO) versioned);
		
		((ConnectionTerminationPointDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	/**
	 * @return the ignoreVersion
	 */
	@Override
	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	/**
	 * @param ignoreVersion the ignoreVersion to set
	 */
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * @return the createdObjectsForVersioning
	 */
	public java.util.Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	/**
	 * @param createdObjectsForVersioning the createdObjectsForVersioning to set
	 */
	@Override
	public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
		// Setting any non-null collection, even an empty one, makes the next
		// preUpdate(DescriptorEvent) take its versioning-driven path.
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	/**
	 * @return the updatedObjectsForVersioning
	 */
	public java.util.Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	/**
	 * @param updatedObjectsForVersioning the updatedObjectsForVersioning to set
	 */
	@Override
	public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	/**
	 * @return the deletedObjectsForVersioning
	 */
	public java.util.Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	/**
	 * @param deletedObjectsForVersioning the deletedObjectsForVersioning to set
	 */
	@Override
	public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
		// Only preUpdate(DescriptorEvent) removes these; prePersist leaves them in place.
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * @return the versionRemoved
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * @param versionRemoved the versionRemoved to set
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		// Read once by preUpdate(DescriptorEvent), which then clears it.
		this.versionRemoved = versionRemoved;
	}
	
	public int getCurrentLifeCycleStatus() {
		// Returns the code written by the most recent of the callbacks listed at lifeCycleStatus;
		// 0 for a freshly loaded object and also for a new one that has seen no callback yet.
		return this.lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

    public void setIsForTransfer(Boolean isForTransfer) {
    	this.isForTransfer = isForTransfer;
    }
    
    /**
     * Stored as a Boolean that starts false, so this returns null only if null was set.
     */
    public Boolean isForTransfer() {
    	return isForTransfer;
    }    
    
    /**
     * Takes a Boolean that is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    	this.updateDirtyFields = updateDirtyFields;
    }

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Written after the inherited handling, so it replaces whatever the inherited
		// aboutToInsert set; it matches the discriminator value on the class.
		entityClass = "ConnectionTerminationPointDAO";
	}

	
	public ConnectionTerminationPointDAO() {
		super();
		UserEnvironment env = null;
		// Each new instance starts with HIDE visibility until something changes it.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
}
