package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PlacePipeRel;
import oracle.communications.inventory.api.entity.PlacePipeRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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

/**
 * JPA base entity class for the Place_PipeRel table.
 *
 */
@InstantiationCopyPolicy
@Entity (name = "PlacePipeRelBase")
@Table (name = "Place_PipeRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class })
public abstract class PlacePipeRelBaseDAO extends PersistentImpl implements PlacePipeRel {
	@Transient
	protected String oid = null;

	@Transient
	protected Map<String, Object> extendedAttributes;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="PlaceSeqGen")
    protected long entityId;

    protected String entityClass;

	// entityVersion is the optimistic-lock counter. A value of 0 is read by isTransient as never
	// written.
	@Version
	protected int entityVersion;

	private String toEntityRoleKey;
	private String fromEntityRoleKey;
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
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;

	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;

	/** Controls the keeping of business interaction history */
	private static boolean keepHistory = true;

	/** Controls the visibility and display level of the business interaction item */
	protected static BusinessInteractionItemVisibility visibility =
		BusinessInteractionItemVisibility.HIDE;

	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY,
		targetEntity=PlacePipeRelVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<PlacePipeRelVersion> versions;

	@Transient
	private PomsHashSet <PlacePipeRelVersion> versionsWrapper = null;

	@Transient
	private TimePeriod  validFor;

	@ManyToOne (targetEntity=GeographicPlaceDAO.class, fetch=FetchType.LAZY)
	@JoinColumn (name = "GEOGRAPHICPLACE")
	private GeographicPlaceDAO geographicPlace;

	@ManyToOne (targetEntity=PipeDAO.class, fetch=FetchType.LAZY)
	@JoinColumn (name = "PIPE")
	private PipeBaseDAO pipe;

	@Transient
	protected boolean isTransient = true;

	@Transient
	protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached entity reports no field as dirty.
        if (isDetached()) return false;

        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) { }

	public PlacePipeRelBaseDAO() {
		super();
		// A new instance gets its derived fields at construction: endDate at the max date, and
		// createdDate and lastModifiedDate at now.
		populateAttributes();
	}

	/**
	 * Override Object class equals method.
	 *
	 * @param obj Object
	 * @return true if equal, false if not.
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity is the oid string, which includes the runtime class name, so instances of
		// different subclasses with the same id are not equal. If either side has no oid, equality
		// falls back to the superclass.
		if (obj instanceof PlacePipeRelBaseDAO) {
			Persistent persistent = (Persistent)obj;
        	if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	/**
	 * Override Object class hashCode method.
	 *
	 * @return int hashcode.
	 */
	@Override
	public int hashCode() {
		// Entities without an id all hash to 0. The hash changes once an id is assigned.
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	/**
	 * Populate business identifier for entity based on it's primary key.
	 *
	 * @return Identifier BusinessIdentifierImpl based on entities primary key.
	 */
	@Override
	public Identifier makeIdentifier() {
	    return new BusinessIdentifierImpl(this, null);
	}

	@Override
	public abstract Object clone();

	public void copyTo(PlacePipeRelBaseDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(PlacePipeRelBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// A dirty-only copy from an unchanged entity does nothing.
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		// In dirty-only mode, each field below is copied only when its name is among this entity's
		// dirty attribute names.
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// validFor is copied even in dirty-only mode. setValidFor on the target syncs its
		// startDate and endDate from the period, so those dates follow this entity's period even
		// when they are not dirty. If none exists yet, getValidFor creates this entity's period
		// from its dates.
		obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null)) {
			obj.setToEntityRoleKey(getToEntityRoleKey() != null ? this.getToEntityRoleKey() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null)) {
			obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? this.getFromEntityRoleKey() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned so the target never shares a mutable Date with this entity. Strings
			// and enums are passed by reference.
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? this.getCreatedUser() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(getPartition() != null ? this.getPartition() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(getOwner() != null ? this.getOwner() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(getPermissions() != null ? this.getPermissions() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
			obj.setAdminState(getAdminState());
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
			obj.setObjectState(getObjectState());
		}
		if (!dirtyFieldOnly ||
			(dirtyFieldOnly && dirtyMap.get("activity") != null)) {
			obj.setActivity(getActivity());
		}

		// Extended attributes are not persisted. The target's map is always replaced with this
		// one's entries, in dirty-only mode too, and the values are shared rather than copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(PlacePipeRel target) {
		if (target == null) {return;}
		// The target must be a PlacePipeRelBaseDAO or the cast throws ClassCastException. Only
		// column fields are copied: no validFor, relations or extended attributes.
		PlacePipeRelBaseDAO obj = (PlacePipeRelBaseDAO)target;

		obj.setToEntityRoleKey(getToEntityRoleKey() != null ? this.getToEntityRoleKey() : null);
		obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? this.getFromEntityRoleKey() : null);
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? this.getCreatedUser() : null);
		obj.setPartition(getPartition() != null ? this.getPartition() : null);
		obj.setOwner(getOwner() != null ? this.getOwner() : null);
		obj.setPermissions(getPermissions() != null ? this.getPermissions() : null);
		obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
	}

	public void copyFKRelationsTo(PlacePipeRel target) {
	}

	@Override
	public Class getEntityType() {
		return PlacePipeRel.class;
	}

	protected String getFieldName(String fieldName) {
		// Example: "startDate" becomes "FIELD_NAME_startDate".
		StringBuilder sb  = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	/**
	 * Method to make an existing instance of class transient so it won't be flushed by
	 * the entity manager during a transaction flush.
	 */
	public void makeTransient() {
		// Not used.
	}

    /**
	 * Return the extended attributes as a map.
	 * @return Map of attributes not mapped to a column.
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * Return extended attribute not mapped to a specific column.
	 * @param name Attribute name.
	 * @return Object value.
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T)extendedAttributes.get(name);
	}

	/**
	 * Set extended attribute not mapped to a specific column.
	 * @param name Attribute name.
	 * @param value Attribute value.
	 * @return Prior value if set, null if not set.
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}


	/**
   	 * Get value of toEntityRoleKey property of PlacePipeRel entity.
	 * @return String value for toEntityRoleKey.
	 */
	@Override
	public String getToEntityRoleKey() {
		return toEntityRoleKey;
	}

	/**
   	 * Set value of toEntityRoleKey property of PlacePipeRel entity.
	 * @param toEntityRoleKey value to set.
	 */
	@Override
	public void setToEntityRoleKey(String toEntityRoleKey) {
		this.toEntityRoleKey = toEntityRoleKey;
	}

	/**
   	 * Get value of fromEntityRoleKey property of PlacePipeRel entity.
	 * @return String value for fromEntityRoleKey.
	 */
	@Override
	public String getFromEntityRoleKey() {
		return fromEntityRoleKey;
	}

	/**
   	 * Set value of fromEntityRoleKey property of PlacePipeRel entity.
	 * @param fromEntityRoleKey value to set.
	 */
	@Override
	public void setFromEntityRoleKey(String fromEntityRoleKey) {
		this.fromEntityRoleKey = fromEntityRoleKey;
	}

	/**
   	 * Get value of lastModifiedDate property of PlacePipeRel entity.
	 * @return Date value for lastModifiedDate.
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
   	 * Set value of lastModifiedDate property of PlacePipeRel entity.
	 * @param lastModifiedDate value to set.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		// A date outside the min/max range is logged as fatal but still stored. The other date
		// setters follow the same rule.
		Date maxDate = Utils.getMaxDate();
		if(lastModifiedDate != null  &&  (lastModifiedDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(lastModifiedDate != null  &&  (lastModifiedDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
   	 * Get value of lastModifiedUser property of PlacePipeRel entity.
	 * @return String value for lastModifiedUser.
	 */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
   	 * Set value of lastModifiedUser property of PlacePipeRel entity.
	 * @param lastModifiedUser value to set.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
   	 * Get value of createdDate property of PlacePipeRel entity.
	 * @return Date value for createdDate.
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
   	 * Set value of createdDate property of PlacePipeRel entity.
	 * @param createdDate value to set.
	 */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if(createdDate != null  &&  (createdDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(createdDate != null  &&  (createdDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	/**
   	 * Get value of createdUser property of PlacePipeRel entity.
	 * @return String value for createdUser.
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
   	 * Set value of createdUser property of PlacePipeRel entity.
	 * @param createdUser value to set.
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
   	 * Get value of partition property of PlacePipeRel entity.
	 * @return String value for partition.
	 */
	@Override
	public String getPartition() {
		return partition;
	}

	/**
   	 * Set value of partition property of PlacePipeRel entity.
	 * @param partition value to set.
	 */
	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	/**
   	 * Get value of owner property of PlacePipeRel entity.
	 * @return String value for owner.
	 */
	@Override
	public String getOwner() {
		return owner;
	}

	/**
   	 * Set value of owner property of PlacePipeRel entity.
	 * @param owner value to set.
	 */
	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
   	 * Get value of permissions property of PlacePipeRel entity.
	 * @return String value for permissions.
	 */
	@Override
	public String getPermissions() {
		return permissions;
	}

	/**
   	 * Set value of permissions property of PlacePipeRel entity.
	 * @param permissions value to set.
	 */
	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	/**
   	 * Get value of startDate property of PlacePipeRel entity.
	 * @return Date value for startDate.
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
   	 * Set value of startDate property of PlacePipeRel entity.
	 * @param startDate value to set.
	 */
	public void setStartDate(Date startDate) {
		Date maxDate = Utils.getMaxDate();
		if(startDate != null  &&  (startDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(startDate != null  &&  (startDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}
		this.startDate = startDate;
	}

	/**
   	 * Get value of endDate property of PlacePipeRel entity.
	 * @return Date value for endDate.
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
   	 * Set value of endDate property of PlacePipeRel entity.
	 * @param endDate value to set.
	 */
	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if(endDate != null  &&  (endDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(endDate != null  &&  (endDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}
		this.endDate = endDate;
	}

	/**
   	 * Get value of adminState property of PlacePipeRel entity.
	 * @return InventoryState value for adminState.
	 */
	@Override
	public InventoryState getAdminState() {
		return adminState;
	}

	/**
   	 * Set value of adminState property of PlacePipeRel entity.
	 * @param adminState value to set.
	 */
	@Override
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}

	/**
   	 * Get value of objectState property of PlacePipeRel entity.
	 * @return ObjectState value for objectState.
	 */
	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	/**
   	 * Set value of objectState property of PlacePipeRel entity.
	 * @param objectState value to set.
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	/**
   	 * Get value of activity property of PlacePipeRel entity.
	 * @return Activity value for activity.
	 */
	@Override
	public Activity getActivity() {
		return activity;
	}

	/**
   	 * Set value of activity property of PlacePipeRel entity.
	 * @param activity value to set.
	 */
	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

   	/**
     * Get geographicPlace property. <p>
   	 * A geographic place where the resource is located.
     * @return GeographicPlace value for geographicPlace.
     */
	@Override
	public GeographicPlace getGeographicPlace() {
		return geographicPlace;
	}

	/**
     * Set geographicPlace property.
     * @param geographicPlace value to set.
     */
	@Override
	public void setGeographicPlace(GeographicPlace geographicPlace) {
		setGeographicPlace(geographicPlace, true);
	}

	/**
   	 * Set geographicPlace property.  This method uses an <code>updateCollection</code>
	 * argument to control whether the method changes the inverse collection.
	 * Application developers should set <code>updateCollection</code> to true to update
	 * the inverse.
   	 * @param newGeographicPlace value to set.
     * @param updateCollection true to update inverse collection, false if not.
     */
	public void setGeographicPlace(GeographicPlace newGeographicPlace, boolean updateCollection) {
		GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO)newGeographicPlace;
		// Keeps the place's inverse getPipeRels collection in step: this relation leaves the old
		// place's collection and joins the new one's. Deleted places and places with no collection
		// are skipped. With updateCollection false, only this side changes.
		if (geographicPlace != this.geographicPlace) {
			if (updateCollection && this.geographicPlace != null &&
				!this.geographicPlace.isDeleted() && this.geographicPlace.getPipeRels() != null)
			{
				this.geographicPlace.getPipeRels().remove(this);
			}
			this.geographicPlace = geographicPlace;
			if (updateCollection && geographicPlace != null &&
				!geographicPlace.isDeleted() && geographicPlace.getPipeRels() != null)
			{
				geographicPlace.getPipeRels().add(this);
			}
		} else {
			// The same place is set again, so this relation is re-added only if the place's
			// collection no longer holds it.
			if (geographicPlace != null && updateCollection == true &&
				this.geographicPlace.getPipeRels() != null &&
				!this.geographicPlace.getPipeRels().contains(this))
			{
				this.geographicPlace.getPipeRels().add(this);
			}
		}
	}
   	/**
     * Get pipe property. 
   	 * Represents the Pipe.
     * @return Pipe value for pipe.
     */
	@Override
	public Pipe getPipe() {
		return pipe;
	}

	/**
     * Set pipe property.
     * @param pipe value to set.
     */
	@Override
	public void setPipe(Pipe pipe) {
		setPipe(pipe, true);
	}

	/**
   	 * Set pipe property.  This method uses an <code>updateCollection</code>
	 * argument to control whether the method changes the inverse collection.
	 * Application developers should set <code>updateCollection</code> to true to update
	 * the inverse.
   	 * @param newPipe value to set.
     * @param updateCollection true to update inverse collection, false if not.
     */
	public void setPipe(Pipe newPipe, boolean updateCollection) {
		PipeBaseDAO pipe = (PipeBaseDAO)newPipe;
		// Same rules as setGeographicPlace, with the pipe's getPlace() collection as the inverse
		// side.
		if (pipe != this.pipe) {
			if (updateCollection && this.pipe != null &&
				!this.pipe.isDeleted() && this.pipe.getPlace() != null)
			{
				this.pipe.getPlace().remove(this);
			}
			this.pipe = pipe;
			if (updateCollection && pipe != null &&
				!pipe.isDeleted() && pipe.getPlace() != null)
			{
				pipe.getPlace().add(this);
			}
		} else {
			if (pipe != null && updateCollection == true &&
				this.pipe.getPlace() != null &&
				!this.pipe.getPlace().contains(this))
			{
				this.pipe.getPlace().add(this);
			}
		}
	}


    @Override
    public String getOid(){
		// The oid is computed once and cached, so a later setEntityId does not change it. It is
		// the runtime class name, a dash and the id, e.g. "...PlacePipeRelDAO-42".
		if(oid != null){
			return oid;
		} else {
			// entityId 0 means no id is assigned yet. No oid is returned and nothing is cached.
			if (entityId == 0){
				return null;
			}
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

    public Object getPrimaryKey()  { 
        return this.entityId; 
    }

    public void setPrimaryKey(Object pk) { 
        // Anything other than a non-null Long is ignored and leaves entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String cname) {
        this.entityClass = cname;
    }

    public boolean isEntityIdValid() {
        // Generated ids are positive, and 0 is the unassigned default.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
       // A loaded row without a discriminator value is treated as PlacePipeRelDAO. After loading,
       // the entity is no longer transient.
       if (this.getEntityClass() == null) {
           this.setEntityClass("PlacePipeRelDAO");
       }
       useWrapper = true;
       isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Both ends are unlinked before removal, so this relation is dropped from the place's and
        // the pipe's inverse collections.
        isTransient = false;
        setGeographicPlace(null);
        setPipe(null);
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

	/**
	 * Populate derived attributes before persist or update.
	 */
	protected void populateAttributes() {
		// Runs at construction and again before persist and update, so endDate and createdDate are
		// never null when written.
		populateTimeBound();
		populateTrackable();
	}

	@Override
	public boolean isTransient() {
    	// An entity is transient if it is flagged so, or if it is detached with entityVersion 0,
    	// meaning it was never written.
    	if (isTransient) return true;
    	if (isDetached() && entityVersion == 0) return true;
		return false;
	}

	@Override
	public boolean isPersistent() {
		if (!this.isTransient() && !this.isDetached()) return true;
		return false;
	}

	public boolean isDetached() {
   		// A transient-flagged entity is never reported as detached, and no entity manager lookup
   		// is made. isTransient only calls isDetached when its own flag is off, so the two do not
   		// recurse.
   		if (this.isTransient) return false;

        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
    	this.useWrapper = useWrapper;
	}

    public void prePersist(DescriptorEvent event) {
        // From this write event until the matching post event, useWrapper is off, so getVersions
        // returns the raw mapped set while the row is written.
        useWrapper = false;
    }
    
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PlacePipeRelDAO");
        }
        // entityClass is always set to "PlacePipeRelDAO" on insert, whatever it held before.
        this.entityClass = "PlacePipeRelDAO";

        if (this.getEndDate() == null) {
   	   	 setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
   	   	 event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
           // createdUser and createdDate are filled together, and only when createdUser is still
           // null. In that case a createdDate set earlier is overwritten.
           if (this.createdUser == null) {
           	   this.createdUser = env1.getUserName();
				setCreatedDate(new Date());
           }
        	setLastModifiedUser(env1.getUserName());
        }

		// lastModifiedDate is stamped with now unless it already has a value and the entity is
		// either new or unchanged. Example: a new entity whose lastModifiedDate was set in
		// prePersist keeps that value.
		Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
	        if (isNew()) {
	        	newLastModifiedDate = null;
	        } else if (!isDirty())
	       	    newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
        
        
        // Changes made to the object in aboutToInsert do not reach the row already built for the
        // insert, so each audit value is pushed into the row explicitly. Null values are not
        // pushed.
        if (this.lastModifiedDate != null)
     		   event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate); 

    	if (this.createdUser != null)
    		event.updateAttributeWithObject("createdUser", this.createdUser); 

    	if (this.createdDate != null)
    		event.updateAttributeWithObject("createdDate", this.createdDate); 

	  	if (this.lastModifiedUser != null)
	  		event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

        // Set the state if null
	  	if(objectState == null) {
           BusinessInteractionUtils.transition(this, null, Activity.CREATE);
           event.updateAttributeWithObject("objectState", this.objectState);
           event.updateAttributeWithObject("adminState", this.adminState);
	  	}
   }

    public void postInsert(DescriptorEvent event) {
    	useWrapper = true;
    }
        
    public void preUpdate(DescriptorEvent event) {
         // Same endDate and audit defaulting as on insert, but the values are only set on the
         // object and are not pushed into the row here.
         if (this.getEndDate() == null) {
             //default datetime value to infinity if end date not specified
             this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
         }

         UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
         if (env1 != null) {
            if (this.createdUser == null) {
            	   this.createdUser = env1.getUserName();
     			setCreatedDate(new Date());
            }
         	setLastModifiedUser(env1.getUserName());
         }

		 Date newLastModifiedDate = new Date();
         if (this.getLastModifiedDate() != null) {
             if (isNew()) {
             	newLastModifiedDate = null;
             } else if (!isDirty()) {
            	    newLastModifiedDate = null;
             }
         }
         if(newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
    }

    public void aboutToUpdate(DescriptorEvent event) {
		// useWrapper stays off until postUpdate turns it back on.
		useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
    	useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
    	// useWrapper stays off until postDelete turns it back on.
    	useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
	    // After a delete the entity counts as transient again.
	    useWrapper = true;
		this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
    	useWrapper = true;
		this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
    	useWrapper = true;
		this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
    	useWrapper = true;
		this.isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    /**
     * Returns a readable representation of persistent data for logging/debugging purposes.
     *
     * @return String representation data in entity.
     */
    @Override
    public String toString() {
		// inToString guards against re-entry while the string is being built. A nested call gets
		// the short form with only the class name and oid.
		if (inToString == false) {
			inToString = true;
			// Five flags, each 'T' or 'F', in the order persistent, transactional, detached, new,
			// deleted, matching the PTDND label.
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' : 'F';
			char dd = this.isDeleted() ? 'T' : 'F';

	       	StringBuilder builder = new StringBuilder();
 	       	builder.append("[");
 	       	builder.append(" ");
 	       	builder.append(this.getClass().getSimpleName());
 	       	builder.append(" oid=");
 	       	builder.append(this.getOid());
         	builder.append(" !PTDND!=");
         	builder.append(p);
         	builder.append(t);
         	builder.append(d);
         	builder.append(n);
         	builder.append(dd);
         	// For a deleted entity the output stops after the flags.
         	if (isDeleted()) { inToString = false; return  builder.append(" DELETED ]").toString(); }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

 			this.getToString(builder);
            builder.append(" ]");
            inToString = false;
         	return builder.toString();
		} else {
		    inToString = false;
			return  "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
    }

    /**
     * Method to get display of entity for logging/debugging purposes.
     *
     * @return builder content with the entity's field details appended.
     */
	protected String getToString(StringBuilder builder) {
		builder.append(" toEntityRoleKey=");
		builder.append(this.getToEntityRoleKey());
		builder.append(" fromEntityRoleKey=");
		builder.append(this.getFromEntityRoleKey());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		builder.append(" partition=");
		builder.append(this.getPartition());
		builder.append(" owner=");
		builder.append(this.getOwner());
		builder.append(" permissions=");
		builder.append(this.getPermissions());
		builder.append(" startDate=");
		builder.append(this.getStartDate());
		builder.append(" endDate=");
		builder.append(this.getEndDate());
		builder.append(" adminState=");
		builder.append(this.getAdminState());
		builder.append(" objectState=");
		builder.append(this.getObjectState());
		builder.append(" activity=");
		builder.append(this.getActivity());
		return builder.toString();
    }

    /**
     * For superclass attribute support
     */
    @Override
    public RelType getRelType() {
    	return null;
    }

    /**
     * For superclass attribute support
     */
    @Override
    public void setRelType(RelType relType) {
    }

    /**
     * For superclass attribute support
     */
    @Override
    public Specification getSpecification() {
    	return null;
    }

    /**
     * For superclass attribute support
     */
    @Override
    public void setSpecification(Specification specification) {
    }

    /**
     * For superclass/interface relation support
     */
    @Override
    public Persistent getFromEntity() {
    	return this.getGeographicPlace();
    }

    /**
     * For superclass/interface relation support
     */
    @Override
    public void setFromEntity(Persistent fromEntity){
	    // The cast requires a GeographicPlaceDAO. Null passes through and unlinks the place.
	    this.setGeographicPlace((GeographicPlaceDAO)fromEntity);
    }

    /**
     * For superclass/interface relation support
     */
    @Override
    public Persistent getToEntity() {
    	return this.getPipe();
    }

    /**
     * For superclass/interface relation support
     */
    @Override
    public void setToEntity(Persistent toEntity){
	    // The cast requires a PipeDAO. Null passes through and unlinks the pipe.
	    this.setPipe((PipeDAO)toEntity);
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Only InventoryState values are accepted; any other AdminStateEnum fails the cast.
        this.setAdminState((InventoryState)adminState);
    }

     /**
     * Returns the keepHistory flag.
     *
     * @return Returns the keepHistory.
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * Set the keep history flag true or false.
     *
     * @param flag Pass false if not needed it should not be add history item.
     */
    public static void setKeepHistory(boolean flag) {
        // The flag is static, so it applies to every instance of this class and its subclasses in
        // the JVM.
        keepHistory = flag;
    }

    /**
     * Returns the visibility level of the business interaction item(s).
     *
     * @return visibility level
     */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * Set the visibility level of the business interaction item(s).
	 *
	 * @param displayLevel visibility level to set.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		// The level is static, so it applies to every instance of this class and its subclasses in
		// the JVM.
		visibility = displayLevel;
	}
    /**
     * Returns the set of versions of this versionizable entity, wrapped in a
     * PomsHashSet when the wrapper is in use.
     *
     * @return Set of versions.
     */
	@Override
	public Set<PlacePipeRelVersion> getVersions() {
		if (versions == null) {
			// With no versions loaded yet, an empty PomsHashSet is created and kept as the field.
			versions = new PomsHashSet<PlacePipeRelVersion>(null, this,
			"versions", PlacePipeRel.class, PlacePipeRelVersionDAO.class,
			 "masterVersion", false, true);
		}
		// The mapped set can come back from the persistence layer as another Set type, so while
		// useWrapper is on it is handed out inside a PomsHashSet. The wrapper is built once and
		// only re-pointed when the underlying set instance changes, so callers keep the same
		// wrapper object.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<PlacePipeRelVersion>(versions, this,
			"versions", PlacePipeRel.class, PlacePipeRelVersionDAO.class,
			 "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}

    /**
     * Set the set of versions for this versionizable entity.
     * @param newVersions set of versions.
     */
	@SuppressWarnings({"unchecked"})
	public void setVersions(HashSet<PlacePipeRelVersion> newVersions) {
		// The current set is emptied, and each new element is attached by pointing its
		// masterVersion at this entity. The versions field itself is not replaced.
		Set<PlacePipeRelVersion> versions = newVersions;
		Set<PlacePipeRelVersion> current = getVersions();
		// Passing the very set returned by getVersions changes nothing.
		if (current == versions) return;
		if (current != null) {
			current.clear();
		}
		if (versions != null) {
			for (PlacePipeRelVersion element : new ArrayList<PlacePipeRelVersion>(versions)) {
				((PlacePipeRelVersionDAO)element).setMasterVersion(this);
			}
		}
	}

	@Override
	public PlacePipeRelVersionDAO makeVersionObject() {
		return new PlacePipeRelVersionDAO();
	}

	public void clearRelationships() {
		this.clearRelationships(true);
	}

	/**
	 * Clear all relationships of the entity. This is useful to clear relationships before delete.
	 * @param clearRelsForSuperClass Controls if superclasses relationships should be cleared.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Both ends are unlinked through the setters, so the inverse collections are updated too.
		this.setGeographicPlace(null);
		this.setPipe(null);
	}


	/**
	 * Return the ValidFor time period for this entity.
     * @return value of ValidFor.
	 */
	@Override
	public TimePeriod  getValidFor() {
		// Built lazily from the current columns with this entity as listener. An existing period
		// gets its listener re-attached.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}

		return validFor;
	}

	/**
	 * Set the ValidFor time period for this entity.
     * @param validFor value to set.
	 */
    @Override
    public void setValidFor(TimePeriod validFor) {
    	this.validFor = validFor;
    	if(validFor != null) {
			validFor.setListener(this);
    	}
    	// Only the startDate and endDate columns are stored, so every assignment of validFor is
    	// copied into them.
    	synchronizeDates();
    }

    private void synchronizeDates() {
		// A null period or a null bound maps to startDate null and endDate at the max date.
		// Setters run only when the value differs. Example: with a null period end and endDate
		// already at the max date, endDate is left untouched.
		Date maxDate = Utils.getMaxDate();
    	if (validFor == null) {
    		if (this.getStartDate() != null) this.setStartDate(null);
    		if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) this.setEndDate(maxDate);
    	} else {
    		// Set the fields based on what is in TimePeriod
    		Date validForStartDate = validFor.getStartDate();
    		Date validForEndDate = validFor.getEndDate();
    		if (validForStartDate == null) {
    			if (this.getStartDate() != null) this.setStartDate(null);
    		} else if (!validForStartDate.equals(this.getStartDate())) this.setStartDate(validForStartDate);

    		if (validForEndDate == null) {
    			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) this.setEndDate(maxDate);
    		} else if (!validForEndDate.equals(this.getEndDate())) this.setEndDate(validForEndDate);
    	}
    }

    /**
	 * Populate end date value.
	 */
	protected void populateTimeBound() {
		// A missing endDate means open-ended and is stored as the max date.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable() {
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
	}

	/**
	 * Populate last modified and created dates fields.
	 */
	protected void populateTrackable() {
		// createdDate is set only when missing. lastModifiedDate follows the same rule as the
		// insert callback: now, unless already set and the entity is new or unchanged.
		if (getCreatedDate() == null) {
            setCreatedDate(new Date());
	    }

	    Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
	        if (isNew()) {
	        	newLastModifiedDate = null;
	        } else if (!this.isDirty()) {
	       	    newLastModifiedDate = null;
	        }
        }
        if (newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
	}
}
