/*
 * Maps a lock row that records a locked entity id, with validity dates and audit fields (created
 * and last-modified user and date), onto a JPA entity run by EclipseLink. The constructor and the
 * JPA callbacks fill defaults: an end date of the max date, a created date and a last-modified
 * date. The EclipseLink descriptor hooks repeat this with the current user's name and write the
 * values into the row being stored. The isTransient and useWrapper flags are the state the hooks
 * share: lifecycle callbacks flip them, and isTransient, isDetached, isPersistent, isDirty and
 * toString read them. The validFor period mirrors startDate and endDate through synchronizeDates
 * and is rebuilt from them when they no longer match.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ServiceNetworkRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows use JOINED inheritance with the ENTITYCLASS discriminator column, which aboutToInsert
 * fills. InstantiationCopyPolicy makes EclipseLink build working copies by instantiating new
 * objects, so the constructor defaults run for those copies too.
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceNetworkRowLock")
@Table(name = "ServiceNetworkRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("ServiceNetworkRowLockDAO")
public class ServiceNetworkRowLockDAO extends PersistentImpl implements ServiceNetworkRowLock {

    
    private static final long serialVersionUID = 1L;
    
    /**
     * Cached by getOid once an entityId exists; transient, so it is never stored.
     */
    @Transient
    protected String oid = null;
    
    /**
     * Free-form name/value pairs kept only in memory; created lazily by each accessor below, so
     * callers never see null.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * Database-generated identity; stays 0 until the row is inserted, and getOid and
     * isEntityIdValid treat 0 as no id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
    protected long entityId;
    
    /**
     * Discriminator value; postLoad and aboutToInsert fill it when missing.
     */
    protected String entityClass;
    
    /**
     * Optimistic-lock version; a detached entity still at 0 is treated as never saved by
     * isTransient.
     */
    @Version
    protected int entityVersion;

    
    /**
     * Declared unique in the mapping, so a schema generated from it allows one row per locked
     * entity id.
     */
    @Column(unique=true)
    private long lockedEntityId;

    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")    
    private Date lastModifiedDate;

    
    private String lastModifiedUser;
    
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")    
    private Date createdDate;
    
    private String createdUser;
    
    
    /**
     * Defaults to the moment the object is built, before the constructor body runs
     * populateAttributes.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")    
    private Date startDate = new Date();

    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")    
    private Date endDate;

    
    /**
     * Cached view of startDate and endDate; getValidFor rebuilds it when its dates drift from
     * these fields.
     */
    @Transient
	private TimePeriod validFor;

    // Members for diffing
    
	/**
	 * Determines if the entity is new, this flag is updated as soon as any of
	 * JPA lifecycle methods are called. Before that it should be considered
	 * undetermined. Transient entities have undetermined isTransient set to
	 * true.
	 */
	@Transient
    protected boolean isTransient = true;



    /* --------------------
	 * Methods for diffing
	 * -------------------- */

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for old callers; answers exactly as isDirty does.
        return isDirty(fieldName);
    }

    /**
     * A detached entity always reports clean here, whatever was changed; otherwise the superclass
     * tracks the named field.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // Deliberately does nothing; dirty state cannot be cleared through this call.
        return;
    }

    /* --------------------
       Constructor
       Populates time bound and trackable attributes when the entity is constructed
     -------------------- */
    public ServiceNetworkRowLockDAO() {
        super();
        // Runs after the field initialisers, so startDate is already now; lastModifiedDate is
        // still null, so populateTrackable sets it without consulting isNew or isDirty.
        populateAttributes();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {

        boolean isEqual = false;
        // Objects of other classes, and null, are never equal.
        if (obj instanceof ServiceNetworkRowLockDAO) {
            Persistent cr = (Persistent) obj;
            // Without an id on both sides the two cannot be compared by identity, so the
            // superclass decides.
            if (this.getOid() == null || cr.getOid() == null) {
                // Delegate equality to the superclass
                isEqual = super.equals(obj);
            } else {
                // Two copies of the same row, e.g. both with oid ending in -42, are equal even
                // when their other fields differ.
                isEqual = this.getOid().toString().equals(cr.getOid().toString());
            }
        }
        return isEqual;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Every object without an id hashes to 0; the hash changes once an id is assigned and
        // getOid first returns non-null.
        int result = 0;
        if (this.getOid() != null) {
            result = this.getOid().hashCode();
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Creates a new instance and copies this entity's fields into it with #copyTo.
     * 
     * @return the copy
     */
    @Override
    public Object clone() {
        // The new instance starts with constructor defaults, and copyTo then overwrites each
        // copied field.
        ServiceNetworkRowLockDAO obj = new ServiceNetworkRowLockDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies all fields of this entity to the given object.
     *
     * @param obj the copy target
     */
    public void copyTo(ServiceNetworkRowLockDAO obj) {
        // Full copy: every field is copied regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * Copies the fields of this entity to the given object; when dirtyFieldOnly
     * is set, only the dirty fields are copied.
     *
     * @param obj the copy target
     * @param dirtyFieldOnly copy only dirty fields
     */
    public void copyTo(ServiceNetworkRowLockDAO obj, boolean dirtyFieldOnly) {
        // A null target is silently ignored.
        if (obj == null) {
            return; 
        }
        
        // In dirty-only mode a clean entity copies nothing at all, not even validFor or extended
        // attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        
        // Names come from the superclass dirty tracking; the map only serves as a lookup by
        // attribute name.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // No need to copy oid

        obj.setValidFor((this.getValidFor() != null ?
				(TimePeriod)this.getValidFor().clone() : null));

        // In dirty-only mode a field is copied only if its name, e.g. "lockedEntityId", appears in
        // the dirty set; the same test guards each field below.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId(this.getLockedEntityId());
        }

        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the two entities never share a mutable Date; strings are shared
            // as they are immutable.
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ?
                    (Date)(this.getLastModifiedDate().clone()) : null);
        }

        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ?
                    this.getLastModifiedUser() : null);
        }

        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ?
                    (Date)(this.getCreatedDate().clone()) : null);
        }

        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ?
                    this.getCreatedUser() : null);
        }

        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ?
                    (Date)(this.getStartDate().clone()) : null);
        }

        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ?
                    (Date)(this.getEndDate().clone()) : null);
        }


        // The target's map is replaced by this one's entries; the values themselves are shared,
        // not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }


    /**
     * Copy primitive fields to target object. Does not copy foreign key values.
     * @param target the copy target object
     */
    public void copyPrimitiveTypesTo(ServiceNetworkRowLock target) {
        if (target == null) {
            return;
        }
        // A target that is not a ServiceNetworkRowLockDAO makes this cast throw
        // ClassCastException.
        final ServiceNetworkRowLockDAO obj = (ServiceNetworkRowLockDAO)target;
        // Unlike copyTo, no dirty check, no validFor and no extended attributes: only the stored
        // column values are copied, with dates cloned.
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ?
                (Date)(this.getLastModifiedDate().clone()) : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ?
                this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ?
                (Date)(this.getCreatedDate().clone()) : null);
        obj.setCreatedUser(this.getCreatedUser() != null ?
                this.getCreatedUser() : null);
        obj.setStartDate(this.getStartDate() != null ?
                (Date)(this.getStartDate().clone()) : null);
        obj.setEndDate(this.getEndDate() != null ?
                (Date)(this.getEndDate().clone()) : null);
    }
	/**
	 * Copy foreign key values to target object.
	 *
	 * @param target the copy target object
	 */
	public void copyFKRelationsTo(ServiceNetworkRowLock target) {

    }


    /**
     * return the type of this entity.
     * @return entity type
     */
    @Override
    public Class getEntityType() {
        // Reports the public interface type rather than this implementation class.
        return ServiceNetworkRowLock.class;
    }

    /**
     * Get the field name constant
     * @param fieldName field name
     * @return name
     */
    protected String getFieldName(String fieldName) {
        // For example "lockedEntityId" becomes "FIELD_NAME_lockedEntityId".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * @return the entity version
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Set the entity version
     * @param entityVersion the new version
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {

    }

	// Methods for Extended Attributes


    public Map getExtendedAttributes() {
    	// Lazy creation keeps copyTo's clear and putAll working on a never-used entity.
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
    	return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
        // Unchecked cast: a value of another type fails with ClassCastException where the caller
        // uses it, not here.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }


    // fields defined by entity


    @Override
    public long getLockedEntityId() {
        return lockedEntityId;
    }


    @Override
    public void setLockedEntityId(long value) {
        this.lockedEntityId = value;
    }


    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // The range checks only log; neither returns early, so the value is still assigned after
        // logging. The other date setters work the same way.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
    
        this.lastModifiedDate = lastModifiedDate;
    }


    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }


    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
    
        this.createdDate = createdDate;
    }


    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }


    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
    
        this.startDate = startDate;
    }


    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).
                fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
    
        this.endDate = endDate;
    }



	@Override
	public String getOid() {
		if (oid != null) {
			return oid;
		}

		// Before the first insert there is no id, so there is nothing to cache and equals falls
		// back to the superclass.
		if (entityId == 0) {
			// temporary entity without id
			return null;
		}

		// For example entityId 42 gives the class name followed by "-42"; once cached it is not
		// recomputed, even if setEntityId changes entityId later.
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * mutator for the entity id
     * @param pk new id
     */
    public void setEntityId(long pk) {
        this.entityId = pk;
    }

    /**
     * @return the primary key of this entity
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Set the primary key of this entity
     * @param pk set the primary key of the entity
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; an Integer or any other type is silently ignored and the id is
        // left unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Return the entity class
     * @return entity class associated with this entity
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Set the entity class value
     * @param entityClass the entityClass to set
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * @return true if entity ID is valid
     */
    public boolean isEntityIdValid() {
        // Zero is the unassigned value from construction; negative ids are also reported invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get the simple class name.
        if (this.getEntityClass() == null) {
            this.setEntityClass(ServiceNetworkRowLockDAO.class.getSimpleName());
        }
        // A loaded entity is neither new nor written to, so both flags are set to their settled
        // values.
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Fills end date and audit dates before JPA writes the new row.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Refreshes last-modified date before JPA writes the change.
        populateAttributes();
    }

    /**
     * Populate time bound and trackable attribute values.
     */
    protected void populateAttributes() {
        // Time bound first, then trackable; the order does not matter as neither reads the other's
        // fields.
        populateTimeBound();
        populateTrackable();
    }


    /* --------------------
       helper methods
    -------------------- */

    /**
     * Return true if the entity is new.
     * @return true if the entity is new
     */
    @Override
    public boolean isTransient() {
        // The flag alone decides until a lifecycle callback clears it.
        if (isTransient) {
            return true;
        }
        // A detached copy with version 0 was never written, so it still counts as new.
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
         // Persistent means neither new nor detached; a freshly built entity is never persistent.
         if (!isTransient() && !isDetached())
              return true;
         return false;
    }

    /**
     * Gets whether this entity is detached. Returns false if transient
     * @return true if detached
     */
    public boolean isDetached() {
    	// A new entity has no persistence context to be detached from.
    	if (isTransient) {
            return false;
        }
    	EntityManager em = getPersistenceManager();
    	return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * @param useWrapper the useWrapper to set
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Cleared while EclipseLink writes or deletes the entity, set again afterwards.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * EclipseLink descriptor event hook; useWrapper stays false until postInsert sets it back.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }


    public void aboutToInsert (DescriptorEvent event)
    {
        // The assignment that follows sets entityClass to the literal "ServiceNetworkRowLockDAO"
        // regardless of this step.
        if (this.getEntityClass() == null)
            this.setEntityClass(ServiceNetworkRowLockDAO.class.getSimpleName());
        
        this.entityClass = "ServiceNetworkRowLockDAO";

        if (this.getEndDate() == null)
		{
            // An open-ended lock gets the max date; the event call writes it into the row being
            // inserted, since the row may already hold the null value.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
		}

		// Without a user environment, user fields are left as they are and only dates are filled.
		UserEnvironment env= UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			// Created user and date are set together, only the first time; the last-modified user
			// is overwritten on every insert.
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser( env.getUserName() );
		}
        // Now becomes the last-modified date unless one is already set and the entity is new or
        // not dirty; a first insert with no date gets now.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // If not dirty, reapplying it with the same value will not make it updated again
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate( newLastModifiedDate );
        }
        // Write the audit fields that are set into the insert row
        if (lastModifiedDate != null)
        {
			event.updateAttributeWithObject( "lastModifiedDate", lastModifiedDate );
        }

		if (createdUser != null) {
			 event.updateAttributeWithObject( "createdUser", createdUser );
        }
		if (createdDate != null) {
			 event.updateAttributeWithObject( "createdDate", createdDate );
        }
		if (lastModifiedUser != null) {
			 event.updateAttributeWithObject( "lastModifiedUser", lastModifiedUser );
        }

    }

    /**
     * Closes the window opened by prePersist(DescriptorEvent).
     */
    public void postInsert(DescriptorEvent event) {

        useWrapper = true;

    }


    /**
     * Same defaults as aboutToInsert, but values are only set on the object; nothing is written
     * through the event.
     */
    public void preUpdate(DescriptorEvent event) {

        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // If not dirty, reapplying it with the same value will not make it updated again
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }

    /**
     * useWrapper stays false until postUpdate sets it back.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }


    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }


    /**
     * useWrapper stays false until postDelete sets it back.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }


    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // A deleted entity is treated as new again, so isDetached answers false and isPersistent
        // false.
        isTransient = true;
    }


    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merge, build and refresh all leave a managed entity with persisted state, so each sets
        // the same two flags.
        isTransient = false;
    }


    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }


    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }




    /**
     * Guards toString against re-entry from the state queries or getToString calling toString on
     * this object again.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // Five flags in order: persistent, transactional, detached, new, deleted; e.g. a
            // loaded unchanged row might show TTFFF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            // Deleted entities print only the header, and the flag is cleared before returning.
            if (this.isDeleted()) {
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
            // A nested call gets the short form with only class and oid, and clears the flag.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

	/**
	 * Appends the entity's primitive attributes to the builder for use in toString.
	 *
	 * @return primitive attributes
	 */
	protected String getToString(StringBuilder builder) {
		// Appends lockedEntityId, createdDate, createdUser, startDate and endDate; last-modified
		// fields are not printed. Returns the builder's full contents, including text appended
		// before the call.
		builder.append(" lockedEntityId=");
		builder.append(getLockedEntityId());

        builder.append(" createdDate=");
		builder.append(getCreatedDate());

        builder.append(" createdUser=");
		builder.append(getCreatedUser());

        builder.append(" startDate=");
		builder.append(getStartDate());

        builder.append(" endDate=");
		builder.append(getEndDate());

		return builder.toString();
	}


    @Override
    public TimePeriod getValidFor() {
        // Rebuilt whenever startDate or endDate were changed through their setters, so the period
        // always reflects the stored dates.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
        	// Re-attaches this entity as listener on the cached period, so changes made through it
        	// can reach this entity.
        	validFor.setListener(this);
        }

        return validFor;
    }

    public void setValidFor( TimePeriod validFor ) {		

		this.validFor = validFor;

		if (validFor != null) {
			validFor.setListener(this);
		}

		// Pushes the new period's dates into startDate and endDate; a null period clears them.
		synchronizeDates();
    }

    	/**
	 * Synchronize start and end dates between local dates and dates in nested
	 * entity period.
	 * When the time period is null the start date is cleared and the end date
	 * is reset to the max date.
	 */
	private void synchronizeDates() {
		final Date maxDate = Utils.getMaxDate();
		// Null period: start date cleared and end date set to max, e.g. an end date in 2030
		// becomes the max date, while a null end date stays null.
		if (validFor == null) {
			if(this.getStartDate() != null) {
				this.setStartDate(null);
			}
			if(this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
				this.setEndDate(maxDate);
			}

		} else {

			final Date validForStartDate = validFor.getStartDate();
			final Date validForEndDate = validFor.getEndDate();

			// Each setter is called only when the value differs, so unchanged dates are not
			// reassigned or marked dirty.
			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}

			// A period without an end maps to the max date, not null, for an end date already set;
			// a null end date stays null.
			if (validForEndDate == null) {
				if (this.getEndDate() != null && !this.getEndDate()
				        .equals(maxDate)) {
					this.setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(this.getEndDate())) {
				this.setEndDate(validForEndDate);
			}
		}
	}

    /**
     * Populate time bound attributes for ServiceNetworkRowLock
     */
    protected void populateTimeBound() {
		// An unset end date means open-ended and is stored as the max date; an explicit end date
		// is kept.
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

    /**
     * Erase any previous data for trackable attributes (created and last modified data)
     * for ServiceNetworkRowLock
     */
    public void resetTrackable() {
		// Clears fields directly, skipping the setters' range checks; the next populateTrackable
		// or insert hook fills them again.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

    /*
     * Populate trackable attributes for ServiceNetworkRowLock
     */
    protected void populateTrackable() {
			// Created date is set once and never overwritten here.
			if (this.getCreatedDate() == null) {
				this.setCreatedDate(new Date());
			}

			Date newLastModifiedDate = new Date();
			// With no last-modified date yet, now is always used; otherwise now is used only for
			// an entity that is neither new nor clean.
			if (this.getLastModifiedDate() != null) {
				if (isNew()) {
					newLastModifiedDate = null;
				} else if (!isDirty()) {
					// If not dirty, reapplying it with the same value will not make it updated again
					newLastModifiedDate = null;
				}
			}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}


}
