/*
 * Persists attachments whose attributes can be kept per business interaction. When a business
 * interaction is current and BusinessInteractionUtils.hasVersion(this) holds, reads and writes go
 * to a cached version object (biVersion); otherwise they go to the base attachment. Each setter
 * writes the base value, mirrors it into the version when there is one, and records the attribute
 * name in dirtyFields while an interaction is current. The JPA and EclipseLink lifecycle callbacks
 * record a status code and pass the queued created, updated and deleted versioning objects to the
 * JPA entity manager before clearing them. The getVersionObject family finds and caches the
 * version that belongs to the interaction held in the UserEnvironment.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.AttachmentVersion;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * EclipseLink builds working copies of this entity by instantiating it through its constructor,
 * InventoryCustomizer adjusts its descriptor, and the discriminator value marks rows of this
 * subclass in the Attachment table.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy()
@Entity(name = "Attachment")
@Table(name = "Attachment")
@org.eclipse.persistence.annotations.Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "AttachmentDAO")
public class AttachmentDAO extends oracle.communications.platform.entity.impl.AttachmentBaseDAO {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction. Every getter and setter that checks
	 * hasVersion routes through it, and the getVersionObject lookups drop it when it is deleted or
	 * belongs to a different interaction.
	 */
	protected transient AttachmentVersionDAO biVersion = null;
	/**
	 * Raised only while preRemove disassociates from the interaction and while the two copy
	 * methods run. Other code can read it through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * True while the callbacks are doing versioning work. preUpdate(DescriptorEvent) clears it
	 * when it finishes, when the entity is not dirty, or when the attachment is read-only.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * Re-entry guard: it is true while the no-argument preUpdate runs its super call, and
	 * preUpdate(DescriptorEvent) returns at once when it sees it.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(DescriptorEvent) resets it to false and only calls super,
	 * skipping dirty checks and versioning.
	 */
	protected transient boolean versionRemoved = false;
        /**
         * Last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
         * prePersist(event), 5 preUpdate(event), 6 postMerge.
         */
        protected transient int lifeCycleStatus = 0;
        /**
         * Queues of objects waiting to be persisted, merged or removed by the callbacks, which set
         * each queue to null after flushing it. Any non-null queue, even an empty one, sends
         * preUpdate(DescriptorEvent) down its short path that only calls super.
         */
        protected transient Collection createdObjectsForVersioning = null;
        protected transient Collection updatedObjectsForVersioning = null;
        protected transient Collection deletedObjectsForVersioning = null;
    	protected transient java.lang.Boolean isForTransfer = false;
    	protected transient java.lang.Boolean isForBICopyTo = false;
    	/**
    	 * Names of attributes set while a business interaction was current. They are added to
    	 * getDirtyAttributeNames, cleared on postLoad and carried over from the merge source in
    	 * postMerge.
    	 */
    	protected transient HashSet<String> dirtyFields = new HashSet<String>();
    	/**
    	 * When false, setters do not record into dirtyFields. copyToVersionedObject turns it off
    	 * on the target so that copied values are not counted as edits.
    	 */
    	protected transient boolean updateDirtyFields = true;
	
	
	/**
	 * New attachments start hidden from business interaction item views.
	 */
	public  AttachmentDAO() {
	        UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Adds the names recorded by setters to the set returned by super, by calling addAll on that
	 * set. For example, {name} from super plus {"description"} in dirtyFields gives {name,
	 * description}; duplicate names collapse because the result is a Set.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity){

		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
        
	@Override
	public void postLoad() {
		// A freshly loaded row has no pending edits, so the recorded dirty names are dropped
		// before super runs.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only attachment is only logged; the removal still goes ahead.
		if(BusinessInteractionUtils.isReadOnly(this)) { BusinessInteractionUtils.logUpdateOnReadOnly(this); }
		// The flag is raised only around the disassociate call and lowered before super.preRemove.
		// An attachment whose state is not ACTIVE is detached from its business interaction first.
		setIgnoreVersion(true);
		if(!ObjectState.ACTIVE.equals(getObjectState())) {
		 BusinessInteractionUtils.disassociateWithBusinessInteraction(this); 
		} 
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly(this)) { BusinessInteractionUtils.logUpdateOnReadOnly(this); }
		// Versioning preparation runs before the queues are flushed, so anything it queues is sent
		// in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);
		this.updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Created objects are persisted before updated ones are merged. Each queue is set to null
		// once flushed so that a later callback does not apply it twice.
		if(createdObjectsForVersioning != null && createdObjectsForVersioning.isEmpty() == false) {
			for(Iterator i=createdObjectsForVersioning.iterator();i.hasNext();) {
				jpaEM.persist(i.next());
			}
			createdObjectsForVersioning = null;
		}
		if(updatedObjectsForVersioning != null && updatedObjectsForVersioning.isEmpty() == false) {
			for(Iterator i=updatedObjectsForVersioning.iterator();i.hasNext();) {
				jpaEM.merge(i.next());
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	@Override
	public void preUpdate() {
		// inPreUpdate is raised around super.preUpdate so that any preUpdate(DescriptorEvent)
		// reached during that call returns early instead of versioning a second time.
		lifeCycleStatus = 3;
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is an inherited field and is set before super.postInsert sees the event.
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After the merge, the cached version is put back into the versions collection if it is
		// missing, so later lookups over getVersions still find it.
		if(biVersion != null && this.getVersions() != null && this.getVersions().contains(biVersion) == false){ this.getVersions().add(biVersion); }
		
		// The event's original object is cast to AttachmentDAO, and its recorded dirty names are
		// added to this object so the merged copy keeps them.
		AttachmentDAO originalObject = (AttachmentDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
	       	// Returns early in this order: inside the no-argument preUpdate, deleted entity,
	       	// change-set recalculation in progress, any non-null queue, a pending versionRemoved,
	       	// or an entity that is not dirty. In that last case super is not called at all.
	       	if(this.inPreUpdate) { return; }
	        if(isDeleted()) { 
			return; 
		}
                // The event session is assumed to be an EclipseLink UnitOfWorkImpl; a
                // "recalculateChangeSet" key in its properties stops all further work.
                UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();

                // the change set is being recalculated; no versioning work here
                Object flag = uow.getProperties().get("recalculateChangeSet");
		if(flag != null) {
			return;
		}
 
		// A non-null queue means versioning work is already queued, so only the inherited handling
		// runs here.
		if(deletedObjectsForVersioning != null  || updatedObjectsForVersioning != null  || createdObjectsForVersioning != null) {
			super.preUpdate(event);
			return;
		}
		if(versionRemoved) {
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
		}		
		// Raised for the versioning span below and lowered again both on the not-dirty return and
		// at the end.
		this.updateVersion = true;
		if(this.isDirty() == false) { this.updateVersion = false; return; }
		// A read-only attachment is logged and updateVersion is lowered, but super and
		// preStoreVersioned still run.
		if(BusinessInteractionUtils.isReadOnly(this)) { this.updateVersion = false; BusinessInteractionUtils.logUpdateOnReadOnly(this); }
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// The queues were null at the earlier check, so anything flushed here was queued by
		// super.preUpdate or preStoreVersioned. The flush order is remove, then merge, then
		// persist.
		if(deletedObjectsForVersioning != null && deletedObjectsForVersioning.isEmpty() == false) {
			for(Iterator i=deletedObjectsForVersioning.iterator();i.hasNext();) {
				jpaEM.remove(i.next());
			}
			deletedObjectsForVersioning = null;
		}
		if(updatedObjectsForVersioning != null && updatedObjectsForVersioning.isEmpty() == false) {
			for(Iterator i=updatedObjectsForVersioning.iterator();i.hasNext();) {
				jpaEM.merge(i.next());
			}
			updatedObjectsForVersioning = null;
		}
		if(createdObjectsForVersioning != null && createdObjectsForVersioning.isEmpty() == false) {
			for(Iterator i=createdObjectsForVersioning.iterator();i.hasNext();) {
				jpaEM.persist(i.next());
			}
			createdObjectsForVersioning = null;
		}
		this.updateVersion = false;
		return;
	}

	/**
	 * Getter pattern used below: when hasVersion holds, the value comes from biVersion; otherwise
	 * it comes from the base attachment. So one row can show different values under different
	 * business interactions.
	 */
	public java.lang.String getId() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getId();
		} else {
			return super.getId();
		}
		
	}
	
	/**
	 * Setter pattern used below: the base is always written first, the version only when
	 * hasVersion holds, and the name is recorded only if updateDirtyFields is set and an
	 * interaction is current. For example, setName("A") with an active interaction and a version
	 * writes "A" to both and adds "name" to dirtyFields.
	 */
	public void setId(java.lang.String id) {
	  
	    super.setId(id);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setId(id);
		} 
		if(updateDirtyFields) {
		  // Only whether the current interaction is non-null matters here; the object itself is
		  // not used.
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("id");
		}
	}
	public java.lang.String getName() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getName();
		} else {
			return super.getName();
		}
		
	}
	
	public void setName(java.lang.String name) {
	  
	    super.setName(name);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setName(name);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("name");
		}
	}
	public java.lang.String getDescription() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getDescription();
		} else {
			return super.getDescription();
		}
		
	}
	
	public void setDescription(java.lang.String description) {
	  
	    super.setDescription(description);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setDescription(description);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("description");
		}
	}
	public java.lang.String getToEntityRoleKey() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntityRoleKey();
		} else {
			return super.getToEntityRoleKey();
		}
		
	}
	
	public void setToEntityRoleKey(java.lang.String toEntityRoleKey) {
	  
	    super.setToEntityRoleKey(toEntityRoleKey);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setToEntityRoleKey(toEntityRoleKey);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("toEntityRoleKey");
		}
	}
	public java.lang.String getFromEntityRoleKey() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntityRoleKey();
		} else {
			return super.getFromEntityRoleKey();
		}
		
	}
	
	public void setFromEntityRoleKey(java.lang.String fromEntityRoleKey) {
	  
	    super.setFromEntityRoleKey(fromEntityRoleKey);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setFromEntityRoleKey(fromEntityRoleKey);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("fromEntityRoleKey");
		}
	}
	public oracle.communications.inventory.api.entity.RelType getRelType() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getRelType();
		} else {
			return super.getRelType();
		}
		
	}
	
	public void setRelType(oracle.communications.inventory.api.entity.RelType relType) {
	  
	    super.setRelType(relType);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setRelType(relType);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("relType");
		}
	}
	public oracle.communications.inventory.api.entity.AttachmentType getAttachmentType() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAttachmentType();
		} else {
			return super.getAttachmentType();
		}
		
	}
	
	public void setAttachmentType(oracle.communications.inventory.api.entity.AttachmentType attachmentType) {
	  
	    super.setAttachmentType(attachmentType);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setAttachmentType(attachmentType);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("attachmentType");
		}
	}
	public java.lang.String getDirection() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getDirection();
		} else {
			return super.getDirection();
		}
		
	}
	
	public void setDirection(java.lang.String direction) {
	  
	    super.setDirection(direction);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setDirection(direction);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("direction");
		}
	}
	public java.lang.String getFromEntityId() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntityId();
		} else {
			return super.getFromEntityId();
		}
		
	}
	
	public void setFromEntityId(java.lang.String fromEntityId) {
	  
	    super.setFromEntityId(fromEntityId);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setFromEntityId(fromEntityId);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("fromEntityId");
		}
	}
	public java.lang.String getFromEntityName() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntityName();
		} else {
			return super.getFromEntityName();
		}
		
	}
	
	public void setFromEntityName(java.lang.String fromEntityName) {
	  
	    super.setFromEntityName(fromEntityName);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setFromEntityName(fromEntityName);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("fromEntityName");
		}
	}
	public java.lang.String getFromEntitySpecName() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntitySpecName();
		} else {
			return super.getFromEntitySpecName();
		}
		
	}
	
	public void setFromEntitySpecName(java.lang.String fromEntitySpecName) {
	  
	    super.setFromEntitySpecName(fromEntitySpecName);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setFromEntitySpecName(fromEntitySpecName);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("fromEntitySpecName");
		}
	}
	public java.lang.String getToEntityId() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntityId();
		} else {
			return super.getToEntityId();
		}
		
	}
	
	public void setToEntityId(java.lang.String toEntityId) {
	  
	    super.setToEntityId(toEntityId);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setToEntityId(toEntityId);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("toEntityId");
		}
	}
	public java.lang.String getToEntityName() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntityName();
		} else {
			return super.getToEntityName();
		}
		
	}
	
	public void setToEntityName(java.lang.String toEntityName) {
	  
	    super.setToEntityName(toEntityName);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setToEntityName(toEntityName);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("toEntityName");
		}
	}
	public java.lang.String getToEntitySpecName() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntitySpecName();
		} else {
			return super.getToEntitySpecName();
		}
		
	}
	
	public void setToEntitySpecName(java.lang.String toEntitySpecName) {
	  
	    super.setToEntitySpecName(toEntitySpecName);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setToEntitySpecName(toEntitySpecName);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("toEntitySpecName");
		}
	}
	/**
	 * The reference test is made against whichever object holds the live relationship data, the
	 * version or the base.
	 */
	public boolean fromEntityReferences(Persistent obj) {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.fromEntityReferences(obj);
		} else {
			return super.fromEntityReferences(obj);
		}
		
	}
	
	public java.lang.String getFromEntityClass() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntityClass();
		} else {
			return super.getFromEntityClass();
		}
		
	}
	
	public void setFromEntityClass(java.lang.String fromEntityClass) {
	  
	    super.setFromEntityClass(fromEntityClass);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setFromEntityClass(fromEntityClass);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("fromEntityClass");
		}
	}
	public long getFromEntityRef() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntityRef();
		} else {
			return super.getFromEntityRef();
		}
		
	}
	
	public void setFromEntityRef(long fromEntityRef) {
	  
	    super.setFromEntityRef(fromEntityRef);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setFromEntityRef(fromEntityRef);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("fromEntityRef");
		}
	}
	public boolean toEntityReferences(Persistent obj) {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.toEntityReferences(obj);
		} else {
			return super.toEntityReferences(obj);
		}
		
	}
	
	public java.lang.String getToEntityClass() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntityClass();
		} else {
			return super.getToEntityClass();
		}
		
	}
	
	public void setToEntityClass(java.lang.String toEntityClass) {
	  
	    super.setToEntityClass(toEntityClass);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setToEntityClass(toEntityClass);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("toEntityClass");
		}
	}
	public long getToEntityRef() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntityRef();
		} else {
			return super.getToEntityRef();
		}
		
	}
	
	public void setToEntityRef(long toEntityRef) {
	  
	    super.setToEntityRef(toEntityRef);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setToEntityRef(toEntityRef);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("toEntityRef");
		}
	}
	/**
	 * Audit values such as the modified and created dates and users are read from the version when
	 * one applies. setCreatedUser is the only one of them with a setter in this class.
	 */
	public java.util.Date getLastModifiedDate() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		} else {
			return super.getLastModifiedDate();
		}
		
	}
	
	public java.lang.String getLastModifiedUser() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		} else {
			return super.getLastModifiedUser();
		}
		
	}
	
	public java.util.Date getCreatedDate() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
		
	}
	
	public java.lang.String getCreatedUser() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
		
	}
	
	/**
	 * Recorded as "createdUser" in dirtyFields like any other attribute set under an interaction.
	 */
	public void setCreatedUser(java.lang.String createdUser) {
	  
	    super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setCreatedUser(createdUser);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("createdUser");
		}
	}
	/**
	 * Start and end dates follow the same routing as the other getters; they have no setters here.
	 */
	public java.util.Date getStartDate() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		} else {
			return super.getStartDate();
		}
		
	}
	
	public java.util.Date getEndDate() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		} else {
			return super.getEndDate();
		}
		
	}
	
	/**
	 * Unlike the other getters, admin state is always read from the base, even though
	 * setAdminState also writes it into the version.
	 */
	public InventoryState getAdminState() {		
		
			return super.getAdminState();
		
	}
	
	public void setAdminState(InventoryState adminState) {	
	  
	    super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setAdminState(adminState);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("adminState");
		}
	}
	/**
	 * preRemove uses this routed value, so an attachment's removal path can depend on the
	 * version's state under the current interaction.
	 */
	public oracle.communications.inventory.api.ObjectState getObjectState() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
		
	}
	
	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
	  
	    super.setObjectState(objectState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			 biVersion.setObjectState(objectState);
		} 
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("objectState");
		}
	}
	public oracle.communications.inventory.api.Activity getActivity() {
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		} else {
			return super.getActivity();
		}
		
	}
	
	/**
	 * Activity follows the usual setter pattern and is recorded as "activity".
	 */
	public void setActivity(oracle.communications.inventory.api.Activity activity) {
	  
	    super.setActivity(activity);
	    if(BusinessInteractionUtils.hasVersion(this)) {
	    	 biVersion.setActivity(activity);
	    }
		if(updateDirtyFields) {
		  Object currentBI = UserEnvironmentFactory.getBusinessInteraction();
	      boolean updateDirtyFlds = currentBI != null;
	      if(updateDirtyFlds)
	            dirtyFields.add("activity");
		}
	}
	
        /**
         * Returns the cache as it stands, with no lookup, interaction check or deleted check.
         */
        public AttachmentVersionDAO getCurrentVersionObject() {
	    	return biVersion;
        }

	/**
	 * A cached version that is deleted is returned straight away when deleted versions are
	 * allowed. Otherwise false runs the normal lookup, which skips deleted versions, and true runs
	 * the lookup that also accepts them.
	 */
	public AttachmentVersionDAO getVersionObject(boolean returnDeleted) {
		if(returnDeleted == true && biVersion != null && isDeleted(this.biVersion) == true) {
			return biVersion;
		}
		if(returnDeleted == false) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	/**
	 * Returns null when there is no user environment or no current interaction. The cache is
	 * reused only if its interaction has the same oid as the current one and its entity id is
	 * positive. Otherwise it is cleared and the versions are scanned, and the first match is
	 * cached and returned.
	 */
	public AttachmentVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;	

		if(env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi == null) { return null; }		
		if(biVersion != null) {
			if(isDeleted(biVersion) == true) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// A cached version with a matching interaction but an entity id of 0 or less is
				// dropped and looked up again from the versions collection.
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) == true && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				biVersion = null;
			}
		}
		Collection<AttachmentVersion> theVersions = this.getVersions();
		if(Utils.isEmpty(this.getVersions()) == false) {
				for(AttachmentVersion version : theVersions)  {
					if(isDeleted(version) == true) { continue; }
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			    	TimePeriod tp = lcm.getValidFor();
					// A version tied to an interaction matches by oid. A version with no
					// interaction matches when its validFor start date equals the interaction's
					// validFor end date. For example, if the version starts at the same Date on
					// which the interaction's period ends, it is chosen.
					if(versionBI != null) {
						if(versionBI.getOid().equals(bi.getOid()) == true) { found = true; }
					} else {
						if(tp.getStartDate().equals(bi.getValidFor().getEndDate()) == true) { found = true; }
					}
					if(found == true) {
					     biVersion = (AttachmentVersionDAO)version;
					     return biVersion;
					}
				}
		 }
		 return null; 
	}

	/**
	 * Works like getVersionObject(), except that deleted versions stay eligible during the scan;
	 * only a deleted cached version is discarded first.
	 */
	private AttachmentVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;	

		if(env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi == null) { return null; }		
		if(biVersion != null) {
			if(isDeleted(biVersion) == true) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) == true && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				biVersion = null;
			}
		}
		Collection<AttachmentVersion> theVersions = this.getVersions();
		if(Utils.isEmpty(this.getVersions()) == false) {
				for(AttachmentVersion version : theVersions)  {
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			    	TimePeriod tp = lcm.getValidFor();
					if(versionBI != null) {
						if(versionBI.getOid().equals(bi.getOid()) == true) { found = true; }
					} else {
						if(tp.getStartDate().equals(bi.getValidFor().getEndDate()) == true) { found = true; }
					}
					if(found == true) {
						biVersion = (AttachmentVersionDAO)version;
						return biVersion;
					}
				}
		 }
		 return null;
	}


	/**
	 * Uses the same matching rules as getVersionObject() and skips deleted versions, but it always
	 * scans and never reads or updates biVersion.
	 */
	public AttachmentVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;	

		if(env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi == null) { return null; }		
		Collection<AttachmentVersion> theVersions = this.getVersions();
		if(Utils.isEmpty(this.getVersions()) == false) {
				for(AttachmentVersion version : theVersions)  {
					if(isDeleted(version) == true) { continue; }
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			    	TimePeriod tp = lcm.getValidFor();
					if(versionBI != null) {
						if(versionBI.getOid().equals(bi.getOid()) == true) { found = true; }
					} else {
						if(tp.getStartDate().equals(bi.getValidFor().getEndDate()) == true) { found = true; }
					}
					if(found == true) {
						return (AttachmentVersionDAO)version;
					}
				}
		 }
		 return null;
	}

	/**
	 * The cast requires an AttachmentVersionDAO; any other AttachmentVersion throws
	 * ClassCastException.
	 */
	public void setVersionObject(AttachmentVersion version) {	
	  this.biVersion = (AttachmentVersionDAO)version;
	}
	/**
	 * Both sides have their versioning and lifecycle handling switched off during the copy. A new
	 * version gets copyTo, while an existing one gets copyTo with true. Both flags are switched
	 * back on before every return.
	 */
	public void copyToVersionObject(Version versionObject) {
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if(this.isNew(versionObject) == true) {
			this.copyTo((AttachmentBaseDAO)versionObject);
		} else {
			this.copyTo((AttachmentBaseDAO)versionObject,true);
		}
		if(this.isNew(versionObject) == false) {
			// If an existing version is being updated and nothing on this attachment is dirty, the
			// flags are restored and the method returns straight away.
			if(this.isDirty() == false) { versionObject.setIgnoreLifeCycleManaged(false); this.setIgnoreVersion(false); return; }
			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = getDirtyAttributeNames(this);
			for(String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2,dirtyAttribute2);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		
		this.setIgnoreVersion(false);
	}
	/**
	 * Copies primitive attributes from this object back onto the versioned entity, with versioning
	 * ignored on both sides. The target's dirty recording is off so the copy is not seen as a user
	 * edit. The cast requires versioned to be an AttachmentDAO.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((AttachmentDAO)versioned).setUpdateDirtyFields(false);		
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((AttachmentBaseDAO)versioned);
		((AttachmentDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;

	}
        /**
         * The queues are stored and returned by reference, and the lifecycle callbacks above
         * consume them.
         */
        public Collection getCreatedObjectsForVersioning() {
        	return createdObjectsForVersioning;
        }
        public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        	this.createdObjectsForVersioning = createdObjectsForVersioning;
        }
        public Collection getUpdatedObjectsForVersioning() {
        	return updatedObjectsForVersioning;
        }
        public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        	this.updatedObjectsForVersioning = updatedObjectsForVersioning; 
        }
        public Collection getDeletedObjectsForVersioning() {
        	return deletedObjectsForVersioning;
        }
        public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        	this.deletedObjectsForVersioning = deletedObjectsForVersioning;
        }
	/**
	 * Read and reset by the next preUpdate(DescriptorEvent), which then skips versioning once.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

        /**
         * Returns the code stored by the most recent callback, as listed at the lifeCycleStatus
         * field; it is 0 after a load.
         */
        public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
        }

        /**
         * Passes the event to super unchanged.
         */
        public void aboutToUpdate(DescriptorEvent event) {
        	super.aboutToUpdate(event);
        }

	/**
	 * Stored and returned only; no other member of this class reads it.
	 */
	public void setIsForTransfer(java.lang.Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	public java.lang.Boolean isForTransfer() {
		return this.isForTransfer;
	}

    /**
     * Takes a Boolean that is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields){
    	this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * entityClass is set after super runs, so "AttachmentDAO" is the value written on insert
     * whatever super set.
     */
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "AttachmentDAO";
    }
}
