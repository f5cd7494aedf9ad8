/*
 * Maps a capacity requirement held against a pipe: an amount with a unit of measure, multiplied by
 * a quantity, plus validity dates, state fields and audit fields. It is the abstract root of a
 * single-table hierarchy. The JPA callbacks and the DescriptorEvent handlers keep two transient
 * flags in step with the lifecycle: isTransient drives isTransient, isPersistent and isDetached,
 * and useWrapper decides whether getVersions returns the raw collection or a PomsHashSet wrapper.
 * Defaults for endDate and the audit fields come from populateAttributes and again from
 * aboutToInsert and preUpdate(event). getValidFor and synchronizeDates keep the validFor period
 * and the startDate/endDate fields consistent.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CapacityRequiredSpecification;
import oracle.communications.inventory.api.entity.CapacityType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeCapacityRequired;
import oracle.communications.inventory.api.entity.PipeCapacityRequiredVersion;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeCapacityRequiredBase")
@Table(name = "PipeCapacityRequired")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
public abstract class PipeCapacityRequiredBaseDAO extends PersistentImpl
        implements PipeCapacityRequired {

	// Cached by getOid once entityId is nonzero; setting entityId afterwards does not change it.
	@Transient
	protected String oid = null;
	// Not persisted and created lazily by each of the three extended-attribute accessors, so it is
	// null until first use.
	@Transient
	protected Map<String, Object> extendedAttributes;
	// Zero until the database assigns the identity, and getOid and isEntityIdValid treat zero as
	// "no id yet".
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
	protected long entityId;
	// Discriminator value for ENTITYCLASS; postLoad fills it only when it is null, while
	// aboutToInsert always writes "PipeCapacityRequiredDAO".
	protected String entityClass;
	// Maintained by the provider for optimistic locking; isTransient treats a detached instance
	// whose version is still 0 as transient.
	@Version
	protected int entityVersion;

	// Defaults to the time the instance is constructed.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	// NUMBER(30,8) allows up to 30 digits, 8 of them after the decimal point.
	@Column(columnDefinition = "NUMBER(30,8)")
	private BigDecimal amountRequired;
	// Multiplier for amountRequired in getTotalCapacityRequired; the default of 1 makes the total
	// equal to the amount.
	private int capacityQuantity = 1;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;
	// objectState starts null so that aboutToInsert runs the CREATE transition on first insert.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;

	// Static, so one value is shared by every instance of the hierarchy.
	private static boolean keepHistory = true;

	// Static and shared by every instance; defaults to HIDE.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Version rows point back through masterVersion; PrivateOwned makes a version removed from
	// this set get deleted, and REMOVE cascades deletion of this entity to its versions.
	@OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PipeCapacityRequiredVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PipeCapacityRequiredVersion> versions;

	// Created once by getVersions and re-pointed at the underlying set whenever that set instance
	// changes.
	@Transient
	private PomsHashSet<PipeCapacityRequiredVersion> versionsWrapper = null;
	// Derived from startDate and endDate; see getValidFor and synchronizeDates.
	@Transient
	private TimePeriod validFor;

	@OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "UNITOFMEASURE")
	private UnitOfMeasureDAO unitOfMeasure;

	@OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "CAPACITYTYPE")
	private CapacityTypeDAO capacityType;

    // No cascade is declared, so persisting this entity does not persist the consumer pipe.
    @ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "CAPACITYCONSUMER")
    private PipeBaseDAO capacityConsumer;

	@OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private CapacityRequiredSpecificationDAO specification;

	// True from construction until a load, persist, update, merge, build or refresh callback
	// clears it; postDelete sets it back to true.
	@Transient
    protected boolean isTransient = true;
	// Descriptor events clear this around insert, update and delete so getVersions returns the raw
	// collection, and restore it afterwards.
	@Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated replaced by isDirty(fieldName)
     */
    @Deprecated
	public boolean isPopulated(String field) {
		return isDirty(field);
    }

    /**
	 * Check if field is dirty (i.e. modified since instantiated).
	 * Detached entities always report false.
	 */
    public boolean isDirty(String field) {
        if (isDetached()) {
            return false;
        }

        return ((PersistentImpl)this).isDirty(this, field);
    }

    /**
     * @deprecated Unpopulation is no longer supported
     */
    @Deprecated
    public void unpopulate(String field) {
    }

    // populateAttributes runs here, so a new instance already has endDate set to the maximum date
    // and createdDate and lastModifiedDate set to now.
    public PipeCapacityRequiredBaseDAO() {
		this.populateAttributes();
	}

	// Instances that both have an oid compare by oid text, so two loaded copies of the same row
	// are equal; otherwise the superclass comparison decides.
	@Override
    public boolean equals(Object obj) {
        if (obj instanceof PipeCapacityRequiredBaseDAO) {
            Persistent other = (Persistent)obj;
            if (getOid() != null && other.getOid() != null) {
                return this.getOid().toString().equals(other.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    // Every instance without an id hashes to 0, and the hash becomes the oid's hash once entityId
    // is assigned.
    @Override
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

	public void copyTo(PipeCapacityRequiredBaseDAO obj) {
	    copyTo(obj, false);
    }

    // With dirtyFieldOnly, returns at once when nothing is dirty and otherwise copies only
    // attributes whose names are dirty; validFor and extended attributes are copied in both modes.
    // Dates are cloned so the two instances share no mutable Date objects, while strings, enums
    // and BigDecimal are assigned directly. Because obj.setValidFor resynchronizes obj's start and
    // end dates from the cloned period, those two dates are written even when they are not dirty.
    // Example: with only amountRequired dirty, obj also receives the period's dates and this
    // instance's extended attributes.
    public void copyTo(PipeCapacityRequiredBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        
        Set<String> dirtyNames = null;
        HashMap<String, String> dirtyFields = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            // The names must match the keys tested below exactly, or a change to that field is not
            // copied.
            dirtyNames = this.getDirtyAttributeNames(this);
            for (String attributeName : dirtyNames) {
                dirtyFields.put(attributeName, attributeName);
            }
        }
		obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("startDate") != null)) {
		obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("endDate") != null)) {
		obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("amountRequired") != null)) {
		obj.setAmountRequired(this.getAmountRequired());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("capacityQuantity") != null)) {
		obj.setCapacityQuantity(this.getCapacityQuantity());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("adminState") != null)) {
		obj.setAdminState(this.getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("objectState") != null)) {
		obj.setObjectState(this.getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("activity") != null)) {
		obj.setActivity(this.getActivity());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("lastModifiedDate") != null)) {
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("lastModifiedUser") != null)) {
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("createdDate") != null)) {
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("createdUser") != null)) {
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("partition") != null)) {
		obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("owner") != null)) {
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFields.get("permissions") != null)) {
		obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		}
        // Replaces obj's entries wholesale; the values themselves are the same objects, not
        // copies.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	// Copies the same fields as the full copyTo but without validFor, extended attributes or dirty
	// filtering; a target that is not a PipeCapacityRequiredBaseDAO fails the cast with
	// ClassCastException.
	public void copyPrimitiveTypesTo(PipeCapacityRequired target) {
		if (target == null) {
			return;
		}
		PipeCapacityRequiredBaseDAO obj = (PipeCapacityRequiredBaseDAO)target;
		obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
		obj.setAmountRequired(this.getAmountRequired());
		obj.setCapacityQuantity(this.getCapacityQuantity());
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
	}

	public void copyFKRelationsTo(PipeCapacityRequired target) {
	}

	@Override
	public Class getEntityType() {
		return PipeCapacityRequired.class;
	}

    // Example: "startDate" becomes "FIELD_NAME_startDate".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
    	return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
    	this.entityVersion = entityVersion;
    }

	public void makeTransient() {
	}

	// Returns the live map, so callers' changes go straight into this instance.
	public Map getExtendedAttributes() {
		// Initialize map if null
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	// The cast is unchecked, so a value of the wrong type fails with ClassCastException at the
	// caller's assignment, not here.
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String key) {
		// Initialize map if null
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(key);
	}

	// Returns the previous value for the key, or null when there was none.
	@Override
	public Object setExtendedAttribute(String key, Object value) {
		// Initialize map if null
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(key, value);
	}

	public Date getStartDate() {
		return startDate;
	}

	// Dates outside Utils.getMinDate()..getMaxDate() are only logged at fatal level with the field
	// name and bound; the value is still stored. Null is accepted without a check.
	public void setStartDate(Date startDate) {
		// Check date bounds
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}

		this.startDate = startDate;

	}

	public Date getEndDate() {
		return endDate;
	}

	// Same bound check and logging as setStartDate, reported under "endDate".
	public void setEndDate(Date endDate) {
		// Check date bounds
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}

		this.endDate = endDate;

	}

	@Override
	public BigDecimal getAmountRequired() {
		return amountRequired;
	}

	@Override
	public void setAmountRequired(BigDecimal amountRequired) {
		this.amountRequired = amountRequired;
	}

	@Override
	public int getCapacityQuantity() {
		return capacityQuantity;
	}

	@Override
	public void setCapacityQuantity(int capacityQuantity) {
		this.capacityQuantity = capacityQuantity;
	}

	@Override
	public InventoryState getAdminState() {
		return adminState;
	}

	@Override
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}

	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	// Same bound check as setStartDate; out-of-range values are logged, not rejected.
	public void setLastModifiedDate(Date lastModifiedDate) {
		// Check date bounds
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "lastModifiedDate", minDate });
		}

		this.lastModifiedDate = lastModifiedDate;

	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	// Same bound check as setStartDate; out-of-range values are logged, not rejected.
	public void setCreatedDate(Date createdDate) {
		// Check date bounds
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}

		this.createdDate = createdDate;

	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getPartition() {
		return partition;
	}

	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String getPermissions() {
		return permissions;
	}

	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	@Override
	public UnitOfMeasure getUnitOfMeasure() {
		return this.unitOfMeasure;
	}

	// The argument must be a UnitOfMeasureDAO or null. An unsaved unit is persisted immediately
	// only inside an active transaction when this entity is already persistent; otherwise it is
	// just assigned, and the PERSIST cascade saves it when this entity is persisted.
	@Override
	public void setUnitOfMeasure(UnitOfMeasure uom) {
		UnitOfMeasureDAO unitOfMeasure = (UnitOfMeasureDAO)uom;
		if (this.isTransactionActive() && ((unitOfMeasure != null) && !unitOfMeasure.isDeleted() && this.isPersistent() && unitOfMeasure.isTransient())) {
			this.getPersistenceManager().persist(unitOfMeasure);
		}
	    this.unitOfMeasure = unitOfMeasure;

	}

	@Override
	public CapacityType getCapacityType() {
		return this.capacityType;
	}

	// Same immediate-persist rule as setUnitOfMeasure, for a CapacityTypeDAO.
	@Override
	public void setCapacityType(CapacityType capacityTypex) {
		CapacityTypeDAO capacityType = (CapacityTypeDAO)capacityTypex;
		if (this.isTransactionActive() && ((capacityType != null) && !capacityType.isDeleted() && this.isPersistent() && capacityType.isTransient())) {
			this.getPersistenceManager().persist(capacityType);
		}
	    this.capacityType = capacityType;

	}

	@Override
	public Pipe getCapacityConsumer() {
		return this.capacityConsumer;
	}

	// Passes true so that the pipe's capacity-required collection is updated as well.
	@Override
	public void setCapacityConsumer(Pipe capacityConsumer) {
		this.setCapacityConsumer(capacityConsumer, true);
	}

	// Keeps both ends of the pipe link consistent. When the consumer changes, this entity is
	// removed from the old pipe's collection and added to the new one's, skipping deleted pipes
	// and null collections; for example, moving from pipe A to null removes it from A only.
	// Setting the same pipe again adds this entity only if it is missing. With updateCollection
	// false only the reference changes.
	public void setCapacityConsumer(Pipe pipe, boolean updateCollection) {
	    PipeBaseDAO capacityConsumer = (PipeBaseDAO)pipe;
	    if (capacityConsumer != this.capacityConsumer) {
	        if (updateCollection && (this.capacityConsumer != null) && !this.capacityConsumer.isDeleted() && (this.capacityConsumer.getCapacityRequired() != null)) {
	            this.capacityConsumer.getCapacityRequired().remove(this);
	        }
	        this.capacityConsumer = capacityConsumer;
	        if (updateCollection && (capacityConsumer != null) && !capacityConsumer.isDeleted() && (capacityConsumer.getCapacityRequired() != null)) {
	            capacityConsumer.getCapacityRequired().add(this);
	        }
	    }
	    else if ((capacityConsumer != null) && updateCollection && (this.capacityConsumer.getCapacityRequired() != null) && !this.capacityConsumer.getCapacityRequired().contains(this)) {
	        this.capacityConsumer.getCapacityRequired().add(this);
	    }

	}

	@Override
	public CapacityRequiredSpecification getSpecification() {
		return this.specification;
	}

	// Same immediate-persist rule as setUnitOfMeasure, for a CapacityRequiredSpecificationDAO.
	@Override
	public void setSpecification(CapacityRequiredSpecification specificationx) {
		CapacityRequiredSpecificationDAO specification = (CapacityRequiredSpecificationDAO)specificationx;
		if (this.isTransactionActive() && ((specification != null) && !specification.isDeleted() && this.isPersistent() && specification.isTransient())) {
			this.getPersistenceManager().persist(specification);
		}
	    this.specification = specification;

	}

	// Built from the runtime class name, a dash and entityId; for example, entityId 42 yields the
	// class name followed by "-42". While entityId is 0 it returns null and caches nothing.
	@Override
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		else if (entityId == 0) {
			return null;
		}
		else {
			oid = this.getClass().getName() + "-" + entityId;
			return oid;
		}
	}

	@Override
	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	// Null and non-Long keys, an Integer for example, leave entityId unchanged.
	public void setPrimaryKey(Object pk) {
		if ((pk != null) && (pk instanceof Long)) {
			entityId = ((Long)pk).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Only positive ids count; the default 0 means none has been assigned.
	public boolean isEntityIdValid() {
		return entityId > 0;
	}

	// Rows read with no discriminator value get the default class name; the loaded instance is
	// marked non-transient and gets the versions wrapper.
	@PostLoad
	public void postLoad() {
	    if (this.getEntityClass() == null) {
	        setEntityClass("PipeCapacityRequiredDAO");
	    }
        this.useWrapper = true;
        this.isTransient = false;
	}

	// Clears the four single-valued references before deletion; setCapacityConsumer(null) also
	// removes this entity from the consumer pipe's collection.
	@PreRemove
	public void preRemove() {
        this.isTransient = false;
		setUnitOfMeasure(null);
		setCapacityType(null);
		setCapacityConsumer(null);
		setSpecification(null);
	}

	// Marks the instance persistent and reapplies the endDate and audit defaults.
	@PrePersist
	public void prePersist() {
        this.isTransient = false;
		populateAttributes();
	}

	// Marks the instance persistent and reapplies the endDate and audit defaults before the update
	// is written.
	@PreUpdate
	public void preUpdate() {
        this.isTransient = false;
		populateAttributes();
	}

	// Shared by the constructor and both JPA pre-write callbacks.
	protected void populateAttributes() {
		populateTimeBound();
		populateTrackable();
	}

    // True while the flag is set, or when the instance is detached with entityVersion still 0.
    @Override
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        if (this.isDetached() && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    // Requires both non-transient and not detached.
    @Override
    public boolean isPersistent() {
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    // A transient instance is never reported detached, so the entity manager is consulted only
    // once the flag is cleared; this also keeps isTransient from looping back here while the flag
    // is set.
    public boolean isDetached() {
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // EclipseLink descriptor-event handlers, separate from the JPA-annotated callbacks; they
    // switch useWrapper off while a write runs and back on afterwards.
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    // Sets defaults on the object and also writes them into the row being inserted through
    // updateAttributeWithObject, since at this stage the row is already built from the object. The
    // discriminator is always set to "PipeCapacityRequiredDAO".
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            setEntityClass("PipeCapacityRequiredDAO");
        }
        this.entityClass = "PipeCapacityRequiredDAO";

		// endDate comes from the getMaxDate of the inventory API Utils class here, while
		// populateTimeBound uses the platform Utils class.
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Without a user environment the user names stay as they are. createdDate is stamped only
		// together with a missing createdUser.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// lastModifiedDate becomes now when it is null, or when the instance is neither new nor
		// clean; a new instance that already has a lastModifiedDate, as one set by the
		// constructor, keeps it.
		Date newLastModifiedDate = new Date();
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

        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
		// A row with no objectState goes through the CREATE transition, and the resulting
		// objectState and adminState are written into the insert row.
		if (objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
	}

	// Applies the same endDate, user and date defaults as aboutToInsert, but only to the object;
	// nothing goes through the event, and neither the discriminator nor the state transition is
	// touched.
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

	public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
	}

	// Once deleted, the instance reports itself transient again.
	public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
	}

    // After a merge, build from a row or refresh, the instance counts as loaded and uses the
    // wrapper.
    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

	// Re-entrancy guard: a nested toString call while one is in progress returns only the class
	// name and oid.
	@Transient
	private boolean inToString = false;

	// The five flags print in the order persistent, transactional, detached, new, deleted as T or
	// F, for example "!PTDND!=TTFFF"; a deleted instance stops after the flags with " DELETED ".
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' : 'F';
			char del = this.isDeleted() ? 'T' : 'F';

			
			StringBuilder builder = new StringBuilder();
			builder.append("[");
	        builder.append(" ");
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(this.getOid());
	        builder.append(" !PTDND!");
	        builder.append("=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(del);
	        if (this.isDeleted()) {
	            builder.append(" DELETED ");
	            inToString = false;
	            return builder.append("]").toString();
	        }
	        builder.append(" entityVersion=");
	        builder.append(this.getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else {
			inToString = false;
	        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	    }
	}

	// Appends " name=value" pairs from startDate to permissions, leaving out the last-modified
	// fields and the references; null values print as "null".
	protected String getToString(StringBuilder builder) {
			builder.append(" startDate");
			builder.append("=");
			builder.append(this.getStartDate());
			builder.append(" endDate");
			builder.append("=");
			builder.append(this.getEndDate());
			builder.append(" amountRequired");
			builder.append("=");
			builder.append(this.getAmountRequired());
			builder.append(" capacityQuantity");
			builder.append("=");
			builder.append(this.getCapacityQuantity());
			builder.append(" adminState");
			builder.append("=");
			builder.append(this.getAdminState());
			builder.append(" objectState");
			builder.append("=");
			builder.append(this.getObjectState());
			builder.append(" activity");
			builder.append("=");
			builder.append(this.getActivity());
			builder.append(" createdDate");
			builder.append("=");
			builder.append(this.getCreatedDate());
			builder.append(" createdUser");
			builder.append("=");
			builder.append(this.getCreatedUser());
			builder.append(" partition");
			builder.append("=");
			builder.append(this.getPartition());
			builder.append(" owner");
			builder.append("=");
			builder.append(this.getOwner());
			builder.append(" permissions");
			builder.append("=");
			builder.append(this.getPermissions());
		return builder.toString();
	}

	// Builds a new CapacityAmount on each call from amountRequired and the unit of measure.
	@Override
	public CapacityAmount getCapacityAmountRequired() {
		return new CapacityAmount(this.getAmountRequired(), this.getUnitOfMeasure());
	}

	// A null amount changes nothing; otherwise both value and unit are replaced, and an unsaved
	// unit may be persisted by setUnitOfMeasure.
	@Override
	public void setCapacityAmountRequired(CapacityAmount amount) {
		if (amount == null) {
			return;
		}
		this.setAmountRequired(amount.getValue());
		this.setUnitOfMeasure(amount.getUom());
	}

	// Example: amountRequired 2.5 with capacityQuantity 4 gives 10.0. A null amountRequired makes
	// this throw NullPointerException.
	@Override
	public BigDecimal getTotalCapacityRequired() {
		return amountRequired.multiply(new BigDecimal(capacityQuantity));
	}

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}

	// Bridges the generic AdminStateEnum setter; any value that is not an InventoryState fails the
	// cast with ClassCastException.
	@Override
	public void setAdminState(AdminStateEnum state)
	{
            setAdminState((InventoryState)state);
	}

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean keepHistory) {
		PipeCapacityRequiredBaseDAO.keepHistory = keepHistory;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility display) {
		PipeCapacityRequiredBaseDAO.visibility = display;
	}

	// A null collection is replaced by an empty PomsHashSet that becomes the stored field itself.
	// When useWrapper is on and the stored set is not a PomsHashSet, one wrapper is reused and
	// re-pointed if the stored set has been swapped. With useWrapper off, during writes for
	// example, the raw set is returned.
	@Override
	public Set<PipeCapacityRequiredVersion> getVersions() {
		if (versions == null) {
			versions = new PomsHashSet((Set)null, this, "versions", PipeCapacityRequired.class, PipeCapacityRequiredVersionDAO.class, "masterVersion", false, true);
		}
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions", PipeCapacityRequired.class, PipeCapacityRequiredVersionDAO.class, "masterVersion", false, true);
			}
			else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
	}

	// When the given set differs from the current one, the current set is cleared and each given
	// element is linked to this master through setMasterVersion. The given set is not stored
	// itself. Elements must be PipeCapacityRequiredVersionDAO instances, and the loop runs over a
	// copy so that changes to the given set during setMasterVersion do not disturb it.
	public void setVersions(HashSet<PipeCapacityRequiredVersion> versions) {
		Set oldVersions = this.getVersions();
		if (oldVersions != versions) {
			if (oldVersions != null) {
				oldVersions.clear();
			}
			if (versions != null) {
				Iterator versionsIt = new ArrayList(versions).iterator();
				while (versionsIt.hasNext()) {
					PipeCapacityRequiredVersion element = (PipeCapacityRequiredVersion)versionsIt.next();
					((PipeCapacityRequiredVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}

	// Returns a new unsaved version object that is not yet linked to this master.
	@Override
	public PipeCapacityRequiredVersionDAO makeVersionObject() {
	  return new PipeCapacityRequiredVersionDAO();
	}

	public void clearRelationships() {
		this.clearRelationships(true);
	}

	// Clears the same four references as preRemove, including removal from the consumer pipe's
	// collection, without changing isTransient.
	public void clearRelationships(boolean clearRelsForSuperClass) {
		setUnitOfMeasure(null);
		setCapacityType(null);
		setCapacityConsumer(null);
		setSpecification(null);
	}

	// Built from the current dates and re-bound as listener on each read, so this method never
	// returns null. It is rebuilt when the dates have changed.
	@Override
	public TimePeriod getValidFor() {
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		}
		else {
			this.validFor.setListener(this);
		}

		return validFor;
	}

	// Registers this entity as the period's listener, then copies the period's dates into
	// startDate and endDate; a null period clears startDate and moves endDate to the maximum date.
	@Override
	public void setValidFor(TimePeriod timePeriod) {
		this.validFor = timePeriod;
		if (timePeriod != null) {
			timePeriod.setListener(this);
		}
		this.synchronizeDates();
	}

	// Setters run only when a value actually differs. A missing end date maps to
	// Utils.getMaxDate() rather than null; for example, a period with start S and no end gives
	// startDate S and endDate the maximum date, unless endDate is already null.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();

		if (validFor == null)
		{
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}
			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
			{
				this.setEndDate(maxDate);
			}
		}
		else
		{
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();

			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			}
			else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}

			if (validForEndDate == null)
			{
				if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
				{
					this.setEndDate(maxDate);
				}
			}
			else if (!validForEndDate.equals(this.getEndDate()))
			{
				this.setEndDate(validForEndDate);
			}
		}
	}

	// A null endDate means open-ended and is stored as the maximum date.
	protected void populateTimeBound() {
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	// Clearing createdUser lets the next aboutToInsert or preUpdate(event) stamp createdUser and
	// createdDate again from the user environment.
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	// createdDate is stamped only once; lastModifiedDate follows the same rule as in
	// aboutToInsert.
	protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();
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
