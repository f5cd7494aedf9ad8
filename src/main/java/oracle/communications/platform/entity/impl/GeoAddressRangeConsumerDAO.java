package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.GeoAddressRangeConsumer;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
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
 * The persistent class for the GeoAddressRangeConsumer entity.the Geographic
 * address range consumer represents a binding between the address range and the
 * entity that would consume the address range. The address range object may be
 * bound to multiple consumers and the consumer would not know what address
 * range object is has been reserved.
 */
@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeConsumer")
@Table(name = "GeoAddressRangeConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("GeoAddressRangeConsumerDAO")
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_GARNGC_CLS_EID", unique = "true", columnNames = {
		"entityClass", "entityId" }), @CompositeIndex(name = "IDX_GARNGC_AS_GARNG_EID", unique = "true", columnNames = {
				"adminState", "geographicAddressRange","entityId" }) })
public class GeoAddressRangeConsumerDAO extends PersistentImpl implements GeoAddressRangeConsumer {
	private static final long serialVersionUID = 1L;
	@Transient
	protected String oid = null;
	@Transient
	protected Map<String, Object> extendedAttributes;
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConsumerSeqGen")
	protected long entityId;
	protected String entityClass;
	@Version
	protected int entityVersion;

	 /**
	 * @deprecated  use isDirty(String fieldName)
	 */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Determines if a field is dirty, has unsaved changes.
     * @param fieldName name of field to examine
     * @return <code>true</code> if the field is dirty.
     */
    public boolean isDirty(String fieldName) {
        // A detached instance never reports dirty fields.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
	// Has no effect.
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	// constructor
	public GeoAddressRangeConsumerDAO() {
		super();
		// Runs populateAttributes, so every new instance starts with endDate at the maximum date
		// and createdDate at the moment of construction. startDate already defaults to now.
		populateAttributes();
	}

	public boolean equals(Object obj) {
		if (obj instanceof GeoAddressRangeConsumerDAO) {
			Persistent persis = (Persistent) obj;
			// Two instances with the same oid string are equal even when they are different
			// objects, for example one loaded afresh and one held from earlier. If either side has
			// no oid yet, the superclass rules apply.
			if ((getOid() != null) && (persis.getOid() != null))
				return getOid().toString().equals(persis.getOid().toString()); // check
																				// for
																				// refreshed
			else
				return super.equals(obj);
		} else
			return false; // object is not valid (not Persistent)
	}

	public int hashCode() {
		// Follows getOid, so it stays consistent with equals. Before an id exists the hash is 0,
		// and it changes to the oid's hash once entityId is assigned. An instance used as a key in
		// a hash-based collection should therefore be added only after it has an id.
		return (getOid() == null) ? 0 : getOid().hashCode();
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Copies all simple attributes of this instance onto the specified instance.
	 * This method will copy all attributes of this instance onto the specified
	 * instance regardless of the modified state of the source.
	 * 
	 * @param obj
	 *            instance onto which to copy the attributes
	 */
        public void copyTo(GeoAddressRangeConsumerDAO obj) {
            copyTo(obj, false);
        }

        /**
         * Copies all simple attributes of this instance onto the specified instance.
         * This method will copy filtered attributes of this instance onto the specified
         *  instance based on the flag called dirtyFieldsOnly.
         * @param obj onto which the attributes are copied
         * @param dirtyFieldOnly If the value is true, then copy operation will be performed for the modified(dirty) fields alone.
         * If the value is set to false, then copy operation will be performed on all the attribute fields. 
         */
        public void copyTo(GeoAddressRangeConsumerDAO obj, boolean dirtyFieldOnly) {
            if (obj == null) {
                return;
            }

            // In dirty-only mode, a source with no changes copies nothing at all, extended
            // attributes included.
            if (dirtyFieldOnly == true && !this.isDirty()) {
                return;
            }

            Set<String> dirtySet = null;
            // Filled only in dirty-only mode. In that mode a field is copied only if its name
            // appears in the source's dirty attribute names.
            HashMap<String, String> dirtyMap = new HashMap<String, String>();

            if (dirtyFieldOnly) {
                dirtySet = this.getDirtyAttributeNames(this);
                for (String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
            }
            // getValidFor never returns null, so the target always receives a cloned period, even
            // in dirty-only mode. setValidFor then runs synchronizeDates on the target, which
            // rewrites its start and end dates from that period. The date copies below run
            // afterwards, so in full-copy mode the source's own dates are what remain.
            obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)){
                obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)){
                obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)){
                obj.setAdminState(this.getAdminState());
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)){
                obj.setObjectState(this.getObjectState());
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)){
                obj.setActivity(this.getActivity());
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null)){
                obj.setMaster(this.getMaster());
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)){
                obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)){
                obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)){
                obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)){
                obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)){
                obj.setPartition(this.getPartition() != null? this.getPartition() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)){
                obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
            }
            if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)){
                obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
            }
      	    // Extended attributes are replaced in both modes. putAll copies the entries into the
      	    // target's own map, but the values themselves are shared between both instances.
      	    obj.getExtendedAttributes().clear();
      	    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
        }
	
	

	/**
	 * Copy primitive types for this instance to target instance.
	 * @param target instance onto which to copy the primitive data
	 */
public void copyPrimitiveTypesTo(GeoAddressRangeConsumer target) {
    if (target == null) {
            return;
        }
    // Only GeographicAddressRangeConsumerDAO targets are supported; other implementations throw
    // ClassCastException. Unlike copyTo, this does not copy validFor or extended attributes.
    GeoAddressRangeConsumerDAO obj = (GeoAddressRangeConsumerDAO)target;
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
            obj.setAdminState(this.getAdminState());
            obj.setObjectState(this.getObjectState());
            obj.setActivity(this.getActivity());
            obj.setMaster(this.getMaster());
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
            obj.setPartition(this.getPartition() != null? this.getPartition() : null);
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }

/**
 * Copy foreignKey relations for this instance to target instance.
 * @param target instance onto which to copy the fk relations
 */
	
public void copyFKRelationsTo(GeoAddressRangeConsumer target) {
}

// Returns the interface type, not the DAO class.
public Class getEntityType() {
	return (GeoAddressRangeConsumer.class);
}

protected String getFieldName(String fieldName) {
	// Example: "startDate" becomes "FIELD_NAME_startDate".
	StringBuilder sb = new StringBuilder("FIELD_NAME_");
	sb.append(fieldName);
	return sb.toString();
}

public int getEntityVersion() {
	return entityVersion;
}

public void setEntityVersion(int version) {
	this.entityVersion = version;
}

// Has no effect, and the isTransient flag is left as it is.
public void makeTransient() {
	// do nothing
}

// Never returns null. The live map is returned, so changes made through it change this instance.
public Map getExtendedAttributes() {
	if (extendedAttributes == null) {
		extendedAttributes = new HashMap<String, Object>();
	}
	return extendedAttributes;
}

/**
 * {@inheritDoc}
 */
public <T> T getExtendedAttribute(String name){
	if (extendedAttributes == null) {
		extendedAttributes = new HashMap<String, Object>();
	}
	// The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller's
	// assignment.
	return (T) extendedAttributes.get(name);
}

/**
 * {@inheritDoc}
 */
public Object setExtendedAttribute(String name, Object value) {
	if (extendedAttributes == null) {
		extendedAttributes = new HashMap<String, Object>();
	}
	// Returns the previous value for the name, or null if there was none.
	return extendedAttributes.put(name, value);
}

/** Start date indicates the date from which the address range is available for assignment.
 * @param startDate  this demarcates the date and time after which a consumer could utilize the resource.
 */
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private Date startDate = new Date();

public Date getStartDate() {
	return startDate;
}

/** Start date indicates the date from which the address range is available for assignment.
 * @param startDate  this demarcates the date and time after which a consumer could utilize the resource.
 */
public void setStartDate(Date startDate) {
	java.util.Date maxDate = Utils.getMaxDate();
	// Dates outside the range from Utils.getMinDate to Utils.getMaxDate are logged as fatal but
	// still assigned, so the setter never rejects a value. The same holds for the other date
	// setters.
	if (startDate != null && startDate.after(maxDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
	            new Object[]{"startDate", maxDate});
	}
	java.util.Date minDate = Utils.getMinDate();
	if (startDate != null && startDate.before(minDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
	            new Object[]{"startDate", minDate});
	}
	this.startDate = startDate;
}

/** End date indicates the date and time to which the address range is available for assignment after which it would become unavailable for consumer.
 * @param endDate there could be scenario when the consumer will not be needing the address range anymore, and this defines the date and time when it would be available back in the APA(available pool of addresses).
 */
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private Date endDate;

public Date getEndDate() {
	return endDate;
}

/** End date indicates the date and time to which the address range is available for assignment after which it would become unavailable for consumer.
 * @param endDate there could be scenario when the consumer will not be needing the address range anymore, and this defines the date and time when it would be available back in the APA(available pool of addresses).
 */
public void setEndDate(Date endDate) {
	java.util.Date maxDate = Utils.getMaxDate();
	if (endDate != null && endDate.after(maxDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
	            new Object[]{"endDate", maxDate});
	}
	java.util.Date minDate = Utils.getMinDate();
	if (endDate != null && endDate.before(minDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
	            new Object[]{"endDate", minDate});
	}
	this.endDate = endDate;
}

/** admin state indicates the status of the consumer binding. if the consumer binding as to be withdrawn after a period of time, having the state as active for the time and then making the status inactive after the binding needs to be removed.
 * @param adminState  admin state of the object
 */
@Enumerated(EnumType.STRING)
@Column(length = 50)
private AssignmentState adminState;

public AssignmentState getAdminState() {
	return adminState;
}

/** admin state indicates the status of the consumer binding. if the consumer binding as to be withdrawn after a period of time, having the state as active for the time and then making the status inactive after the binding needs to be removed.
 * @param adminState started admin state of the object
 */
public void setAdminState(AssignmentState adminState) {
	this.adminState = adminState;
}

/** A complete history of the object state needs to be maintained due to the sensitivity of the entity. This has details of the transitions the entity goes through when its consumption takes place by a consumer and the time frame.
 * @param objectState  each of the state change of the object based on the consumption by a consumer, and needs to be recorded for tracking purpose.
 */
@Enumerated(EnumType.STRING)
@Column(length = 50)
private ObjectState objectState;

public ObjectState getObjectState() {
	return objectState;
}

/** A complete history of the object state needs to be maintained due to the sensitivity of the entity. This has details of the transitions the entity goes through when its consumption takes place by a consumer and the time frame.
 * @param objectState  each of the state change of the object based on the consumption by a consumer, and needs to be recorded for tracking purpose.
 */
public void setObjectState(ObjectState objectState) {
	this.objectState = objectState;
}

/** Apart from the object state, there is a need to capture a complete history for the details of the activity for the object. This is to make sure that the history is available to the stakeholder whenever consulted and there is a need to have a clear insight into the consumption of the object per consumer.
 * @param activity The activity details needs to be recorded as apart of the complete history of the consumption of the object by the consumer. This captures the activity of the object against the consumer in a single binding.
 */
@Enumerated(EnumType.STRING)
@Column(length = 50)
private Activity activity = Activity.CREATE;

public Activity getActivity() {
	return activity;
}

/** Apart from the object state, there is a need to capture a complete history for the details of the activity for the object. This is to make sure that the history is available to the stakeholder whenever consulted and there is a need to have a clear insight into the consumption of the object per consumer.
 * @param activity The activity details needs to be recorded as apart of the complete history of the consumption of the object by the consumer. This captures the activity of the object against the consumer in a single binding.
 */
public void setActivity(Activity activity) {
	this.activity = activity;
}

/**Indicates whether or not the instance has the master partition flag set.
 * @param master indicates whether or not this object is in the master partition.
 */
private boolean master;

public boolean getMaster() {
	return master;
}

/**Indicates whether or not the instance has the master partition flag set.
 * @param master indicates whether or not this object is in the master partition.
 */
public void setMaster(boolean master) {
	this.master = master;
}

/** Last modified date is the date when the object is been modified after creating.
 * @param lastModifiedDate   Last modified date.
 */
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private Date lastModifiedDate;

public Date getLastModifiedDate() {
	return lastModifiedDate;
}

/** Last modified date is the date when the object is been modified after creating.
 * @param lastModifiedDate   Last modified date.
 */
public void setLastModifiedDate(Date lastModifiedDate) {
	java.util.Date maxDate = Utils.getMaxDate();
	if (lastModifiedDate != null && lastModifiedDate.after(maxDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
	            new Object[]{"lastModifiedDate", maxDate});
	}
	java.util.Date minDate = Utils.getMinDate();
	if (lastModifiedDate != null && lastModifiedDate.before(minDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
	            new Object[]{"lastModifiedDate", minDate});
	}
	this.lastModifiedDate = lastModifiedDate;
}

/** Indicates the user name that last modified the object. There would be cases when the object gets modified by a different user used other than the user who created the object.
 * @param lastModifiedUser The last modified user name, which modified the object. There would be cases when the object gets modified by a different user used other than the user who created the object.
 */
private String lastModifiedUser;

public String getLastModifiedUser() {
	return lastModifiedUser;
}

/** Indicates the user name that last modified the object. There would be cases when the object gets modified by a different user used other than the user who created the object.
 * @param lastModifiedUser The last modified user name, which modified the object. There would be cases when the object gets modified by a different user used other than the user who created the object.
 */
public void setLastModifiedUser(String lastModifiedUser) {
	this.lastModifiedUser = lastModifiedUser;
}

/** created date indicates the date and time the object is been created in the system.
 * @param createdDate   created date.
 */
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private Date createdDate;

public Date getCreatedDate() {
	return createdDate;
}

/** created date indicates the date and time the object is been created in the system.
 * @param createdDate   created date.
 */
public void setCreatedDate(Date createdDate) {
	java.util.Date maxDate = Utils.getMaxDate();
	if (createdDate != null && createdDate.after(maxDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
	            new Object[]{"createdDate", maxDate});
	}
	java.util.Date minDate = Utils.getMinDate();
	if (createdDate != null && createdDate.before(minDate)){
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
	            new Object[]{"createdDate", minDate});
	}
	this.createdDate = createdDate;
}

/** Indicats the user name that created the object into the system.
 * @param createdUser The user name that created the object into the system.
 */
private String createdUser;

public String getCreatedUser() {
	return createdUser;
}

/** Indicats the user name that created the object into the system.
 * @param createdUser The user name that created the object into the system.
 */
public void setCreatedUser(String createdUser) {
	this.createdUser = createdUser;
}

/** The partition attribute comes into play in multi-tenant scenarios, where in the instance of the object persisted in the system as apart of entity is shared across multiple tenants, then this attribute would play an important part in segregating the object into the multi tenant provider.
 * @param partition  The partition attribute comes into play in multi-tenant scenarios, where in the instance of the object persisted in the system as apart of entity is shared across multiple tenants, then this attribute would play an important part in segregating the entity created.
 */
private String partition;

public String getPartition() {
	return partition;
}

/** The partition attribute comes into play in multi-tenant scenarios, where in the instance of the object persisted in the system as apart of entity is shared across multiple tenants, then this attribute would play an important part in segregating the object into the multi tenant provider.
 * @param partition  The partition attribute comes into play in multi-tenant scenarios, where in the instance of the object persisted in the system as apart of entity is shared across multiple tenants, then this attribute would play an important part in segregating the entity created.
 */
public void setPartition(String partition) {
	this.partition = partition;
}

/** Indicates who owns the entity instance.
 * @param owner  Indicates who owns the entity instance.
 */
private String owner;

public String getOwner() {
	return owner;
}

/** Indicates who owns the entity instance.
 * @param owner  Indicates who owns the entity instance.
 */
public void setOwner(String owner) {
	this.owner = owner;
}

/** indicates the permissions enforced for the instance.
 * @param permissions  indicates the permissions enforced for the instance.
 */
private String permissions;

public String getPermissions() {
	return permissions;
}

/** indicates the permissions enforced for the instance.
 * @param permissions  indicates the permissions enforced for the instance.
 */
public void setPermissions(String permissions) {
	this.permissions = permissions;
}

/** Indicates the geographic address range being consumed, referenced by the consumer.
 * @param geographicAddressRange  this is the binding association between the consumer and the instance of the geographic address range that the consumer is consuming.
 */
@OneToOne(cascade = {
	CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
@JoinColumn(name= "GEOGRAPHICADDRESSRANGE")
private GeographicAddressRangeDAO geographicAddressRange;

public GeographicAddressRange getGeographicAddressRange() {
	return geographicAddressRange;
}

/** Indicates the geographic address range being consumed, referenced by the consumer.
 * @param geographicAddressRange  this is the binding association between the consumer and the instance of the geographic address range that the consumer is consuming.
 */
public void setGeographicAddressRange(GeographicAddressRange geographicAddressRangex) {
	// Any GeographicAddressRange that is not a GeographicAddressRangeDAO fails here with a
	// ClassCastException.
	GeographicAddressRangeDAO geographicAddressRange = (GeographicAddressRangeDAO) geographicAddressRangex;
	
	// The range is persisted here only when this object is managed inside an active transaction
	// and the range is a live, unmanaged instance. In every other case, including null, the
	// reference is just assigned.
	if ( this.isTransactionActive()  && geographicAddressRange != null && !geographicAddressRange.isDeleted() )
	{ 
		if (this.isPersistent() ) // managed object
		{
			if(geographicAddressRange.isTransient()) // only if 'other' is not managed, otherwise it will merge detached 'other'
			 {
			 	 this.getPersistenceManager().persist(geographicAddressRange);
			 }
		 }
	}
	 
	this.geographicAddressRange = geographicAddressRange;
}

public String getOid() {
	if (oid != null)
		return oid;
	else if (entityId == 0)
		return null;
	// The oid is built once and cached from the runtime class name and the id. An entityId of 42
	// gives "oracle.communications.platform.entity.impl.GeoAddressRangeConsumerDAO-42". While
	// entityId is still 0 nothing is cached and null is returned. A later setEntityId does not
	// change an oid already cached.
	oid = this.getClass().getName() + "-" + entityId;
	return oid;
}

public long getEntityId() {
	return entityId;
}

public void setEntityId(long entityId) {
	this.entityId = entityId;
}

public Object getPrimaryKey() {
    return entityId;
}

public void setPrimaryKey(Object pk) {
    // Only Long keys are taken. Null, Integer or other types leave entityId unchanged without
    // error.
    if (pk != null && pk instanceof Long) {
        entityId = (Long) pk;
    }
}

public String getEntityClass() {
	return entityClass;
}

public void setEntityClass(String ec) {
	entityClass = ec;
}

public boolean isEntityIdValid() {
    // The identity column leaves entityId at 0 until the row is inserted, so 0 means no id yet.
    return entityId > 0;

}

@PostLoad
public void postLoad() {
	if (getEntityClass() == null) {
		this.setEntityClass("GeoAddressRangeConsumerDAO");
	}
	useWrapper = true;
	// Anything read from the database is no longer transient, and rows with a null ENTITYCLASS are
	// given this class's discriminator value.
	isTransient = false;
}

@PreRemove
public void preRemove() {
	isTransient = false;

	// Clears the range reference before removal. Passing null skips the persist branch in
	// setGeographicAddressRange.
	this.setGeographicAddressRange(null);
}

@PrePersist
public void prePersist() {
	isTransient = false;
	populateAttributes();

}

@PreUpdate
public void preUpdate() {
	isTransient = false;
	populateAttributes();

}

protected void populateAttributes() {
	populateTimeBound();

	populateTrackable();

}

@Transient
protected boolean isTransient = true;

public boolean isTransient() {
	// A detached instance with version 0 is read as never written, so it counts as transient even
	// after its flag was cleared.
	if (isTransient)
		return true;
	else if (isDetached() && entityVersion == 0)
		return true;
	return false;
}

public boolean isPersistent() {
	if (isTransient() || isDetached())
		return false;
	else
		return true;
}

public boolean isDetached() {
	// A transient instance is never reported as detached, and the entity manager is not consulted
	// for it.
	if (isTransient)
		return false;

	EntityManager em = getPersistenceManager();
	return JpaEntityHelper.isDetached(em, this);
}

@Transient
protected boolean useWrapper = true; 
// The descriptor callbacks set useWrapper to false before insert, update and delete. They restore
// it to true after insert, update, delete, merge, build, refresh and load, so keep each change
// paired.
public void setUseWrapper(boolean uw) { useWrapper = uw; }

// This EclipseLink descriptor callback is distinct from the JPA prePersist() above, which
// repopulates the time and tracking attributes.
public void prePersist(DescriptorEvent event) {
    useWrapper = false; 
}

       
public void aboutToInsert(DescriptorEvent event) {
     
    // make sure there is always an entityClass set, using the 
    // post-load value for the base-class level. 
    if (getEntityClass() == null) {
        this.setEntityClass(
                ("GeoAddressRangeConsumerDAO"));
    }
    
    // ensure the entityClass always gets set based on the read-only
    // Entity class. This will prevent promotion and over-riding
    // of the attribute
    this.entityClass = ("GeoAddressRangeConsumerDAO");
    
    // An open end is stored as the maximum date.
    if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        event.updateAttributeWithObject("endDate", endDate);
    }
    
    java.util.Date newLastModifiedDate = null;
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env == null)
    {
    }
    else
    {       
        // Creation data is filled only once, keyed on createdUser. Whenever createdUser was still
        // empty, the createdDate set in the constructor is overwritten here with the insert time.
        // Without a user environment no user names are written.
        if (createdUser == null) {
            createdUser = env.getUserName();
            this.setCreatedDate(new Date());
        }
        this.setLastModifiedUser(env.getUserName());
    }
    
    // Stamp the current time unless a last-modified date already exists and the object is either
    // new or has no unsaved changes. Example: a new object with no date gets now, a new object
    // that already has one keeps it, and a loaded object with dirty fields gets now.
    newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
          if (isNew()) {
             newLastModifiedDate = null;
          }
          else if (!this.isDirty()) {
             newLastModifiedDate = null;
          }               
    }
    
    if (newLastModifiedDate != null) {
          setLastModifiedDate(newLastModifiedDate);
    }
    
    // At this point EclipseLink has already built the insert row, so values set above reach the
    // database only through updateAttributeWithObject. Each non-null tracking value is pushed into
    // the row here.
    if (lastModifiedDate != null) {
        event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if (createdUser != null) {
        event.updateAttributeWithObject("createdUser", createdUser);
    }
    if (createdDate != null) {
        event.updateAttributeWithObject("createdDate", createdDate);
    }
    
    if (lastModifiedUser != null) {
        event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
    
    // A row inserted without an object state is first given the CREATE transition. Both
    // objectState and adminState are pushed into the row afterwards, since the transition may set
    // either.
    if (objectState == null) {
            BusinessInteractionUtils.transition(this, 
                null, Activity.CREATE);
            
            event.updateAttributeWithObject("objectState", objectState); 
            event.updateAttributeWithObject("adminState", adminState);
    }      

}
public void postInsert(DescriptorEvent event) {
    useWrapper = true;
}

// Applies the same date and user handling as aboutToInsert, but nothing is written into the event
// row here.
public void preUpdate(DescriptorEvent event) {
    if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
    
    java.util.Date newLastModifiedDate = null;
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env == null)
    {
    }
    else
    {       
        if (createdUser == null) {
            createdUser = env.getUserName();
            this.setCreatedDate(new Date());
        }
        this.setLastModifiedUser(env.getUserName());
    }
    
    newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
          if (isNew()) {
             newLastModifiedDate = null;
          }
          else if (!this.isDirty()) {
             newLastModifiedDate = null;
          }               
    }
    
    if (newLastModifiedDate != null) {
          setLastModifiedDate(newLastModifiedDate);
    }
}

public void aboutToUpdate(DescriptorEvent event) {
    useWrapper = false;
}

public void postUpdate(DescriptorEvent event) {
    useWrapper = true;
}


public void preDelete(DescriptorEvent event) {
    useWrapper = false;
}

public void postDelete(DescriptorEvent event) {
    useWrapper = true;
    // A deleted instance goes back to transient, so isPersistent and isDetached both report false
    // afterwards.
    isTransient = true;
}

public void postMerge(DescriptorEvent event) {
    useWrapper = true;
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

@Transient
private boolean inToString = false;

public String toString() {
    
    // Guards against re-entry when printing walks a cycle of related objects; a nested call
    // returns only the class name and oid. A full result looks like "[ GeoAddressRangeConsumerDAO
    // oid=...-42 !PTDND!=TFFFF entityVersion=1 startDate=... ]", where the five flags are
    // persistent, transactional, detached, new and deleted.
    if (inToString == false) {
        inToString = true;
    
	    char p = isPersistent() ? 'T' : 'F';
	    char t = isTransactional() ? 'T' : 'F';
	    char d = isDetached() ? 'T' : 'F';
	    char n = isNew() ? 'T' : 'F';
	    char z = isDeleted() ? 'T' : 'F';
	
	    StringBuilder buf = new StringBuilder();
	    buf.append("[");
	    buf.append(" ");
	    buf.append(this.getClass().getSimpleName());
	    buf.append(" oid=");
	    buf.append(getOid());
	    buf.append(" !PTDND!=");
	    buf.append(p);
	    buf.append(t);
	    buf.append(d);
	    buf.append(n);
	    buf.append(z);
	    
	    // A deleted instance prints only its flags, without version or field values. The flag is
	    // reset before this early return.
	    if (this.isDeleted()) {
	              inToString = false;
	              return buf.append(" DELETED ]").toString();   
	    }
	    buf.append(" entityVersion=");
	    buf.append(getEntityVersion());
	
	    getToString(buf);
	
	    buf.append(" ]");
	    
	    inToString = false;
	    return buf.toString();
    }
    else {
        // in circular call, just return minimal 
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
}

protected String getToString(StringBuilder builder) {
	builder.append(" startDate=");
	builder.append(getStartDate());
	builder.append(" endDate=");
	builder.append(getEndDate());
	builder.append(" adminState=");
	builder.append(getAdminState());
	builder.append(" objectState=");
	builder.append(getObjectState());
	builder.append(" activity=");
	builder.append(getActivity());
	builder.append(" master=");
	builder.append(getMaster());

	builder.append(" createdDate=");
	builder.append(getCreatedDate());
	builder.append(" createdUser=");
	builder.append(getCreatedUser());
	builder.append(" partition=");
	builder.append(getPartition());
	builder.append(" owner=");
	builder.append(getOwner());
	builder.append(" permissions=");
	builder.append(getPermissions());

	return builder.toString();
}

public Class getAdminStateEnumType() {
	return AssignmentState.class;
}

public boolean getAdminStateRestricted() {
	return true;
}

/**
 * {@inheritDoc}
 */
 
public ConsumableResource getResource() {
    return geographicAddressRange;
}

/**
 * {@inheritDoc}
 */
public void setResource(ConsumableResource resource) throws IllegalArgumentException {
    // Null is accepted and clears the range. Any other type is refused here, before the cast in
    // setGeographicAddressRange can fail.
    if (resource != null && !(resource instanceof GeographicAddressRangeDAO)) {
        throw new IllegalArgumentException("The resource type is incorrect.");
    }
    this.setGeographicAddressRange((GeographicAddressRangeDAO) resource);
}


public void setAdminState(AdminStateEnum adminState) {
    // Only AssignmentState values are accepted; other AdminStateEnum types throw
    // ClassCastException.
    this.setAdminState((AssignmentState) adminState);
}

/**
 * Used to manage the overall start/end range of the instance. 
 */
@Transient
private TimePeriod validFor;
// The period is built lazily from the current dates, and built again when they have changed since.
// The listener is reset to this instance on every call, so a period taken from another instance is
// rebound here.
public TimePeriod getValidFor() {
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
        validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    }
    else {
        validFor.setListener(this);
    }
    return validFor;
}

public void setValidFor(TimePeriod validFor) {
    this.validFor = validFor;
    if (validFor != null) {
        validFor.setListener(this);
    }
    synchronizeDates();
}

// Keeps startDate and endDate in line with validFor, calling a setter only when the value differs.
// A null period clears startDate and moves a set endDate to the maximum date, and a null end in
// the period does the same for endDate. A null endDate stays null here and gets the maximum date
// later in populateTimeBound or in the insert and update callbacks.
private void synchronizeDates() {
    Date maxDate = Utils.getMaxDate();

    if (validFor == null) {
        if (this.getStartDate() != null) {
             setStartDate(null);
        }
        if (this.getEndDate() != null &&
                (!this.getEndDate().equals(maxDate))) {
            setEndDate(maxDate);
        }
    }
    else {
        Date validForStartDate = validFor.getStartDate();
        Date validForEndDate = validFor.getEndDate();
        if (validForStartDate == null) {
            if (this.getStartDate() != null) {
                 setStartDate(null);
            }
        }
        else if ((!validForStartDate.equals(this.getStartDate()))) {
             setStartDate(validForStartDate);
        }
        if (validForEndDate == null) {
            if (this.getEndDate() != null &&
                    (!this.getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        }
        else if ((!validForEndDate.equals(this.getEndDate()))) {
             setEndDate(validForEndDate);
        }
    }
    return;
}

// Open-ended bindings are stored with the maximum date rather than null.
protected void populateTimeBound() {
	if (this.getEndDate() == null) {
		this.setEndDate(Utils.getMaxDate());
	}
	
}

   /**
     * Clears the dates and usernames for the Last Modified and Created values.
     */
    public void resetTrackable() {
        // The next persist or update fills the dates again. User names come back only when a user
        // environment is present.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }


// createdDate is set only when missing. lastModifiedDate follows the same rule as the insert
// callback: now, unless already set and the object is either new or unchanged.
protected void populateTrackable() {
	if (this.getCreatedDate() == null) {
		this.setCreatedDate(new Date());
	}
	
	java.util.Date newLastModifiedDate = new Date();
	
    if (this.getLastModifiedDate() != null) {
          if (this.isNew()) {
             newLastModifiedDate = null;
          }
          else if (!this.isDirty()) {
             newLastModifiedDate = null;
          }                
    }
         
    if (newLastModifiedDate != null) {
          this.setLastModifiedDate(newLastModifiedDate);
    }
	
}

}
