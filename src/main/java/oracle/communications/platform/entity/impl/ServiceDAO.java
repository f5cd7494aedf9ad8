package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAssignment;
import oracle.communications.inventory.api.entity.ServiceCharacteristic;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * service: The service entity represents customer facing services, e.g., Unlimited Long Distance service.  Examples include Broadband service, wireless service, long distance service. Description: Provides the lowest level aggregation.
 *  A business-facing service as presented to and paid for by the customer. A service instance is potentially a GOAA. May contain the current logical configuration for a Resource Facing Service or provide aggregation to service logical configuration. May support Policy and SLA management or provide aggregation to Policy and SLA management. Examples: Broadband Service, Fixed Voice Service, and Mobile Voice Service are examples of Services.
 */
@InstantiationCopyPolicy 
@Entity(name = "Service")
@Table(name = "Service")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("ServiceDAO")
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_SRV_CLS_AS_EID", unique = "true", columnNames = { "entityClass", "adminState", "entityId" }), @CompositeIndex(name = "IDX_SRV_CLS_ID_EID", unique = "true", columnNames = { "entityClass", "id", "entityId" }), @CompositeIndex(name = "IDX_SRV_CLS_NAME_EID", unique = "true", columnNames = { "entityClass", "name", "entityId" }), @CompositeIndex(name = "IDX_SRV_CLS_AS_ID_EID", unique = "true", columnNames = { "entityClass", "adminState", "id", "entityId" }), @CompositeIndex(name = "IDX_SRV_CLS_OS_EID", unique = "true", columnNames = { "entityClass", "objectState", "entityId" }), @CompositeIndex(name = "IDX_SRV_EOID_CLS", unique = "false", columnNames = { "externalObjectId", "entityClass" }), @CompositeIndex(name = "IDX_SRV_EOID_ED", unique = "true", columnNames = { "externalObjectId", "externalManagementDomain" }) })
public class ServiceDAO extends PersistentImpl implements Service {

	private static final long serialVersionUID = 1L;

	/** OID Singleton instance of the oid of this persistence-capable instance. */
	@Transient
	protected String oid = null;
	/** The extendedAttributes field stores simple type extended attributes. */
	@Transient
	protected Map<String, Object> extendedAttributes;

	// The id is 0 until the database assigns one, or until a temporary id is set for a federated
	// entity.
	@javax.persistence.Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ServiceSeqGen")
	protected long entityId;

	protected String entityClass;

	// The version is used for optimistic locking. A detached copy still at 0 is treated as
	// transient.
	@Version
	protected int entityVersion;

	@ColumnIndex(unique = false)
	private String id;

	@ColumnIndex(unique = false)
	private String name;

	private String description;

	/**
	 * @deprecated
	 * Defines whether is not an entity with a specification
	 */
		@Deprecated
	private boolean noSpec;

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;

	// A new instance starts at its construction time.
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ServiceStatus adminState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	private String externalObjectId;

	private String externalName;

	private String externalManagementDomain;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ExternalArrangementType externalArrangement;

	/** external caches the last result of isExternal(); it is not persisted. */
	@Transient
	private boolean external = false;

	/**
	 * validFor is a transient TimePeriod view of startDate and endDate.
	 */
	@Transient
	private TimePeriod validFor;

	// Private ownership removes a place relation's row when it is removed from this set. REMOVE
	// cascades it when the service is deleted.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PlaceServiceRelDAO.class, mappedBy = "service")
	@PrivateOwned
	private Set<PlaceServiceRel> place;

	@Transient
	private transient Map<String, ServiceCharacteristic> characteristicMap = null;

	@Transient
	private InvHashSet<PlaceServiceRel> placeWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PartyServiceRelDAO.class, mappedBy = "service")
	@PrivateOwned
	private Set<PartyServiceRel> party;

	@Transient
	private InvHashSet<PartyServiceRel> partyWrapper = null;

	// The specification is persisted and merged with the service but never removed with it.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private ServiceSpecificationDAO specification;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENTASSIGNMENT")
	private ServiceAssignmentDAO currentAssignment;

	// The order column stores each configuration's list position, so the list order survives a
	// reload.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ServiceConfigurationVersionDAO.class, mappedBy = "service")
	@PrivateOwned
	@OrderColumn(name = "CONFIGURATIONS_ORDER")
	private List<ServiceConfigurationVersion> configurations;

	@Transient
	private InvArrayList<ServiceConfigurationVersion> configurationsWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ServiceCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<ServiceCharacteristic> characteristics;

	@Transient
	private InvHashSet<ServiceCharacteristic> characteristicsWrapper = null;

	/** isTransient is true if the entity is transient */
	@Transient
	protected boolean isTransient = true;

	/** useWrapper is true if the get methods should return the wrapper collection. */
	@Transient
	protected boolean useWrapper = true;
	
	/**
	 * @deprecated use isDirty()
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return this.isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached entity never reports dirty fields.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public ServiceDAO() {
		// The constructor fills the time-bound and trackable fields, so a new instance starts with
		// endDate at the maximum date and with createdDate and lastModifiedDate at construction
		// time. Subclass overrides of these hooks run before the subclass's own field
		// initializers.
		populateAttributes();
	}

	public boolean equals(Object obj) {
		// Two instances with oids are equal when their oid strings match. If either has no oid,
		// the superclass decides. Objects that are not ServiceDAO are never equal.
		if (obj instanceof ServiceDAO) {
			Persistent persistent = (Persistent) obj;
			if ((this.getOid() == null) || (persistent.getOid() == null)) {
				return super.equals(obj);
			}
			return this.getOid().toString().equals(persistent.getOid().toString());
		}
		return false;
	}

	public int hashCode() {
		// Entities without an oid all hash to 0. Because the oid is cached, the hash stays the
		// same once it is non-zero.
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	// The business identifier is built from the id field alone.
	private static final String[] keyFieldNames = { "id" };

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	public Object clone() {
		ServiceDAO obj = new ServiceDAO();
		this.copyTo(obj);
		return obj;
	}

	public void copyTo(ServiceDAO obj) {
		this.copyTo(obj, false);
	}

	public void copyTo(ServiceDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// In dirty-only mode, an entity with nothing dirty returns here without touching the
		// target, including its extended attributes.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// The valid-for period is copied in both modes. The target's setValidFor then writes the
		// period's dates into its own startDate and endDate, so those follow the period even when
		// they are not dirty.
		obj.setValidFor((getValidFor() != null) ? (getValidFor().clone()) : (null));
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null))) {
			obj.setId((getId() != null) ? (getId()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
			obj.setName((getName() != null) ? (getName()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
			obj.setDescription((getDescription() != null) ? (getDescription()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("noSpec") != null))) {
			obj.setNoSpec(getNoSpec());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
			// Dates are cloned so the two entities never share a mutable Date. Strings and enums
			// are passed as they are.
			obj.setLastModifiedDate((getLastModifiedDate() != null) ? ((java.util.Date) getLastModifiedDate().clone()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser((getLastModifiedUser() != null) ? (getLastModifiedUser()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate((getCreatedDate() != null) ? ((java.util.Date) getCreatedDate().clone()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser((getCreatedUser() != null) ? (getCreatedUser()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
			obj.setPartition((getPartition() != null) ? (getPartition()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
			obj.setOwner((getOwner() != null) ? (getOwner()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
			obj.setPermissions((getPermissions() != null) ? (getPermissions()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
			obj.setStartDate((getStartDate() != null) ? ((java.util.Date) getStartDate().clone()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
			obj.setEndDate((getEndDate() != null) ? ((java.util.Date) getEndDate().clone()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
			obj.setAdminState(getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
			obj.setObjectState(getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
			obj.setActivity(getActivity());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalObjectId") != null))) {
			obj.setExternalObjectId((getExternalObjectId() != null) ? (getExternalObjectId()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalName") != null))) {
			obj.setExternalName((getExternalName() != null) ? (getExternalName()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalManagementDomain") != null))) {
			obj.setExternalManagementDomain((getExternalManagementDomain() != null) ? (getExternalManagementDomain()) : (null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalArrangement") != null))) {
			obj.setExternalArrangement(getExternalArrangement());
		}
		// The target's extended attributes are replaced by a shallow copy of this map in both
		// modes. The values themselves are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(Service target) {
		if (target == null) {
			return;
		}
		// The target must be a ServiceDAO, or the cast throws ClassCastException. Only column
		// values are copied. The valid-for period, extended attributes and relations are left
		// alone.
		ServiceDAO obj = (ServiceDAO) target;

		obj.setId((getId() != null) ? (getId()) : (null));
		obj.setName((getName() != null) ? (getName()) : (null));
		obj.setDescription((getDescription() != null) ? (getDescription()) : (null));
		obj.setNoSpec(getNoSpec());
		obj.setLastModifiedDate((getLastModifiedDate() != null) ? ((java.util.Date) getLastModifiedDate().clone()) : (null));
		obj.setLastModifiedUser((getLastModifiedUser() != null) ? (getLastModifiedUser()) : (null));
		obj.setCreatedDate((getCreatedDate() != null) ? ((java.util.Date) getCreatedDate().clone()) : (null));
		obj.setCreatedUser((getCreatedUser() != null) ? (getCreatedUser()) : (null));
		obj.setPartition((getPartition() != null) ? (getPartition()) : (null));
		obj.setOwner((getOwner() != null) ? (getOwner()) : (null));
		obj.setPermissions((getPermissions() != null) ? (getPermissions()) : (null));
		obj.setStartDate((getStartDate() != null) ? ((java.util.Date) getStartDate().clone()) : (null));
		obj.setEndDate((getEndDate() != null) ? ((java.util.Date) getEndDate().clone()) : (null));
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		obj.setExternalObjectId((getExternalObjectId() != null) ? (getExternalObjectId()) : (null));
		obj.setExternalName((getExternalName() != null) ? (getExternalName()) : (null));
		obj.setExternalManagementDomain((getExternalManagementDomain() != null) ? (getExternalManagementDomain()) : (null));
		obj.setExternalArrangement(getExternalArrangement());
	}

	public void copyFKRelationsTo(Service target) {
	}

	public Class getEntityType() {
		return Service.class;
	}

	// For example, "name" becomes "FIELD_NAME_name".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	/**
	 * This method returns the Map of the extendedAttributes.
	 */
	public Map getExtendedAttributes() {
		// The map is not persisted and starts as null, so it is created on first use.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		return extendedAttributes;
	}

	/**
	 * This method returns the extended attribute value associated
	 * with the name.
	 */
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		// The cast is unchecked. A wrong T fails with ClassCastException at the caller, not here.
		return (T) extendedAttributes.get(name);
	}

	/**
	 * This method puts the extended attribute value associated
	 * with the name.
	 * It is up to user to make sure the name is defined in POMSTypeRegistry and
	 * the value is in consistent with the definition of the name.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}

		return extendedAttributes.put(name, value);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		if (id != null) {
			// Null and empty ids are accepted. An id with leading or trailing characters that
			// trim() removes, such as " A1" or "A1\t", is rejected.
			if (!id.equals(id.trim())) {
				String error = "The id field cannot begin or end with a space";
				throw new IllegalArgumentException(error);
			}
		}
		this.id = id;
	}

	/**
	 * An alias name for the entity.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * An alias name for the entity.
	 * 
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A detailed textual description of an entity that the entity returns to inventory.
	 * 
	 */
	public String getDescription() {
		return description;
			}

	/**
	 * A detailed textual description of an entity that the entity returns to inventory.
	 * 
	 */
	public void setDescription(String description) {
		this.description = description;
			}

	public boolean getNoSpec() {
		return noSpec ;
	}

	public void setNoSpec(boolean noSpec) {
		this.noSpec = noSpec;
		}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {

		Date maxDate = Utils.getMaxDate();

		// A date outside the supported range is logged as fatal but still stored. No exception is
		// thrown.
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}

		Date minDate = Utils.getMinDate();

		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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

	public void setCreatedDate(Date createdDate) {

		Date maxDate = Utils.getMaxDate();

		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}

		Date minDate = Utils.getMinDate();

		if ((createdDate != null) && createdDate.before(minDate)) {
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

	public String getPartition() {
		return partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	/**
	 * The date and time after which the entity takes effect.
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * The date and time after which the entity takes effect.
	 * 
	 */
	public void setStartDate(Date startDate) {

		Date maxDate = Utils.getMaxDate();
		if (startDate != null) {
			if (startDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
			}
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null) {
			if (startDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
			}
		}
		this.startDate = startDate;
	}

	/**
	 * The date and time after which the entity no longer takes effect.
	 * 
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * The date and time after which the entity no longer takes effect.
	 * 
	 */
	public void setEndDate(Date endDate) {

		Date maxDate = Utils.getMaxDate();
		if (endDate != null) {
			if (endDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
			}
		}
		Date minDate = Utils.getMinDate();
		if (endDate != null) {
			if (endDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
			}
		}

		this.endDate = endDate;
	}

	public ServiceStatus getAdminState() {
		return adminState;
	}

	public void setAdminState(ServiceStatus adminState) {
		this.adminState = adminState;
		}

	public ObjectState getObjectState() {
		return objectState;
	}

	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
		}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
			}

	/**
	 *
	 * The attribute to uniquely identify the entity if created to represent
	 * external object.
	 */
	public String getExternalObjectId() {
		return externalObjectId;
	}

	/**
	 *
	 * The attribute to uniquely identify the entity if created to represent
	 * external object.
	 */
	public void setExternalObjectId(String externalObjectId) {
		this.externalObjectId = externalObjectId;
		}

	/**
	 *
	 * The attribute to represent the name of the entity if created to represent external object.
	 */
	public String getExternalName() {
		return externalName;
	}

	/**
	 *
	 * The attribute to represent the name of the entity if created to represent external object.
	 */
	public void setExternalName(String externalName) {
		this.externalName = externalName;
		}

	/**
	 *
	 * The attribute to represent the name of the external object management domain in which external object is tracked.
	 */
	public String getExternalManagementDomain() {
		return externalManagementDomain;
	}

	/**
	 *
	 * The attribute to represent the name of the external object management domain in which external object is tracked.
	 */
	public void setExternalManagementDomain(String externalManagementDomain) {
		this.externalManagementDomain = externalManagementDomain;
		}

	/**
	 *
	 * The attribute to indicate the contract (relationship between service provider and service consumer) service provider committed to.
	 */
	public ExternalArrangementType getExternalArrangement() {
		return externalArrangement;
	}

	/**
	 *
	 * The attribute to indicate the contract (relationship between service provider and service consumer) service provider committed to.
	 */
	public void setExternalArrangement(ExternalArrangementType externalArrangement) {
		this.externalArrangement = externalArrangement;
			}

	/**
	 * Location where the entity is  or may be allocated/used/installed/configured/deregistered
	 * 
	 */
	public Set<PlaceServiceRel> getPlace() {
		// A missing collection is replaced by an InvHashSet with no backing set. A plain
		// collection set by JPA is wrapped in a reused wrapper, which is re-pointed whenever the
		// underlying set changes. With wrapping off, the raw set is returned.
		if (place == null) {
			place = new InvHashSet<PlaceServiceRel>(null, this, "place", Service.class, PlaceServiceRelDAO.class, "service", false, true);
		}
		if (useWrapper && !(place instanceof InvHashSet)) {
			if (placeWrapper == null) {
				placeWrapper = new InvHashSet<PlaceServiceRel>(place, this, "place", Service.class, PlaceServiceRelDAO.class, "service", false, true);
			} else if (place != placeWrapper.getProxy()) {
				placeWrapper.setProxy(place);
			}
			return placeWrapper;
		}
		return place;
	}

	/**
	 * Location where the entity is  or may be allocated/used/installed/configured/deregistered
	 * 
	 */
	public void setPlace(Set<PlaceServiceRel> place) {
		// The current collection is cleared and each new element is linked by pointing its service
		// at this entity. No element is added to the set here. Passing the collection already held
		// does nothing. Every element must be a PlaceServiceRelDAO.
		Set<PlaceServiceRel> current = getPlace();
		if (current != place) {
			if (current != null) {
				current.clear();
			}
			if (place != null) {
				for (PlaceServiceRel element : new ArrayList<PlaceServiceRel>(place)) {
					((PlaceServiceRelDAO) element).setService(this);
				}
			}
		}
	}

	/**
	 * The role (Responsible, Accountable, etc.) of a party relative to a Service or ResourceFacingService. A party can be a person, organization, or group, including those classified as SalesOrganization or ServiceProvider.
	 * 
	 */
	public Set<PartyServiceRel> getParty() {
		if (party == null) {
			party = new InvHashSet<PartyServiceRel>(null, this, "party", Service.class, PartyServiceRelDAO.class, "service", false, true);
		}
		if (useWrapper && !(party instanceof InvHashSet)) {
			if (partyWrapper == null) {
				partyWrapper = new InvHashSet<PartyServiceRel>(party, this, "party", Service.class, PartyServiceRelDAO.class, "service", false, true);
			} else if (party != partyWrapper.getProxy()) {
				partyWrapper.setProxy(party);
			}
			return partyWrapper;
		}
		return party;
	}

	/**
	 * The role (Responsible, Accountable, etc.) of a party relative to a Service or ResourceFacingService. A party can be a person, organization, or group, including those classified as SalesOrganization or ServiceProvider.
	 * 
	 */
	public void setParty(Set<PartyServiceRel> party) {
		// This follows the same rules as setPlace: clear, then relink each element, which must be
		// a PartyServiceRelDAO.
		Set<PartyServiceRel> current = getParty();
		if (current != party) {
			if (current != null) {
				current.clear();
			}
			if (party != null) {
				for (PartyServiceRel element : new ArrayList<PartyServiceRel>(party)) {
					((PartyServiceRelDAO) element).setService(this);
				}
			}
		}
	}

	/**
	 * Service specification reference
	 * Information is provided by direct relationship (all that apply):
	 *  ServiceSpecification
	 * 
	 */
	public ServiceSpecification getSpecification() {
		return specification;
	}

	/**
	 * Service specification reference
	 * Information is provided by direct relationship (all that apply):
	 *  ServiceSpecification
	 * 
	 */
	public void setSpecification(ServiceSpecification newSpecification) {
		ServiceSpecificationDAO specification = (ServiceSpecificationDAO) newSpecification;
		// A new, undeleted specification is persisted as soon as it is attached to an entity that
		// is already persistent within an active transaction. The relation has no PERSIST cascade
		// at this point because the owner is already managed.
		if (isTransactionActive() && (specification != null) && !specification.isDeleted() && this.isPersistent() && specification.isTransient()) {
			getPersistenceManager().persist(specification);
		}
		this.specification = specification;
	}

	/**
	 * The assignment applied to this service in the inventory. This may be an assignment of any object or resource to a service entity, allows filtering on the type of assignment (e.g. Service Consumables)
	 * 
	 */
	public ServiceAssignment getCurrentAssignment() {
		return currentAssignment;
	}

	/**
	 * The assignment applied to this service in the inventory. This may be an assignment of any object or resource to a service entity, allows filtering on the type of assignment (e.g. Service Consumables)
	 * 
	 */
	public void setCurrentAssignment(ServiceAssignment newCurrentAssignment) {
		ServiceAssignmentDAO currentAssignment = (ServiceAssignmentDAO) newCurrentAssignment;
		// A new assignment is persisted under the same conditions as in setSpecification.
		if (isTransactionActive() && (currentAssignment != null) && !currentAssignment.isDeleted() && this.isPersistent() && currentAssignment.isTransient()) {
			getPersistenceManager().persist(currentAssignment);
		}
		this.currentAssignment = currentAssignment;
	}

	public List<ServiceConfigurationVersion> getConfigurations() {
		if (configurations == null) {
			configurations = new InvArrayList<ServiceConfigurationVersion>(null, this, "CONFIGURATIONS_ORDER", "configurations", Service.class, ServiceConfigurationVersionDAO.class, "service", false, true);
		}
		if (useWrapper && !(configurations instanceof InvArrayList)) {
			if (configurationsWrapper == null) {
				configurationsWrapper = new InvArrayList<ServiceConfigurationVersion>(configurations, this, "CONFIGURATIONS_ORDER", "configurations", Service.class, ServiceConfigurationVersionDAO.class, "service", false, true);
			} else if (configurations != configurationsWrapper.getProxy()) {
				configurationsWrapper.setProxy(configurations);
			}
			return configurationsWrapper;
		}
		return configurations;
	}

	public void setConfigurations(List<ServiceConfigurationVersion> configurations) {
		// This follows the same rules as setPlace. Each element must be a
		// ServiceConfigurationVersionDAO.
		List<ServiceConfigurationVersion> current = getConfigurations();
		if (current != configurations) {
			if (current != null) {
				current.clear();
			}
			if (configurations != null) {
				for (ServiceConfigurationVersion element : new ArrayList<ServiceConfigurationVersion>(configurations)) {
					((ServiceConfigurationVersionDAO) element).setService(this);
				}
			}
		}
	}

	/**
	 *
	 * Business entities can have characteristics.
	 */
	public Set<ServiceCharacteristic> getCharacteristics() {
		if (characteristics == null) {
			characteristics = new InvHashSet<ServiceCharacteristic>(null, this, "characteristics", Service.class, ServiceCharacteristicDAO.class, "charOwner", false, true);
		}
		if (useWrapper && !(characteristics instanceof InvHashSet)) {
			if (characteristicsWrapper == null) {
				characteristicsWrapper = new InvHashSet<ServiceCharacteristic>(characteristics, this, "characteristics", Service.class, ServiceCharacteristicDAO.class, "charOwner", false, true);
			} else if (characteristics != characteristicsWrapper.getProxy()) {
				characteristicsWrapper.setProxy(characteristics);
			}
			return characteristicsWrapper;
		}
		return characteristics;
	}

	/**
	 *
	 * Business entities can have characteristics.
	 */
	public void setCharacteristics(Set<ServiceCharacteristic> characteristics) {
		// This follows the same rules as setPlace, linking through charOwner. Each element must be
		// a ServiceCharacteristicDAO.
		Set<ServiceCharacteristic> current = getCharacteristics();
		if (current != characteristics) {
			if (current != null) {
				current.clear();
			}
			if (characteristics != null) {
				for (ServiceCharacteristic element : new ArrayList<ServiceCharacteristic>(characteristics)) {
					((ServiceCharacteristicDAO) element).setCharOwner(this);
				}
			}
		}
	}

	public String getOid() {
		if (oid != null) {
			return oid;
		}
		// An id of 0 means no id has been assigned yet. In that case null is returned and nothing
		// is cached, so a later call can still build the oid.
		if (this.entityId == 0l) {
			return null;
		}
		// The oid is the runtime class name, a dash and the entity id, for example
		// "oracle.communications.platform.entity.impl.ServiceDAO-42". It is cached on first use
		// and never recomputed.
		oid = this.getClass().getName() + "-" + this.entityId;
		return oid;
	}

	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return this.entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Null and non-Long keys are ignored without error, so an Integer key leaves the id
		// unchanged.
		if (pk != null && pk instanceof Long) {
			this.entityId = (java.lang.Long) pk;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// Both 0 (unassigned) and negative ids are treated as invalid.
		return this.entityId > 0l;
	}

	@PostLoad
	public void postLoad() {

		if (this.getEntityClass() == null) {
			// A row loaded with no discriminator value gets "ServiceDAO".
			this.setEntityClass("ServiceDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		isTransient = false;
		// The specification and current assignment are unlinked before removal. Neither relation
		// cascades REMOVE, so the referenced rows stay.
		this.setSpecification(null);
		this.setCurrentAssignment(null);

		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	@PrePersist
	public void prePersist() {
		isTransient = false;
		// endDate, createdDate and lastModifiedDate are filled before the row is written.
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

	public boolean isTransient() {
		// A detached copy whose version is still 0 counts as transient, just like an entity whose
		// transient flag is set.
		if (isTransient) {
			return true;
		} else if (isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}

	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// Transient entities are never detached, so the entity manager is not consulted for them.
		if (isTransient) {
			return false;
		}
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// While EclipseLink writes the row, the getters must return the raw mapped collections,
		// not the InvHashSet or InvArrayList wrappers. postInsert turns wrapping back on.
		useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this, "1");

	}

	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("ServiceDAO");
		}

		// Every insert through this method stores "ServiceDAO" as the discriminator, whatever
		// entityClass held before.
		this.entityClass = "ServiceDAO";

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// Take the created and last modified user from the current user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// The last modified date is set to now unless it already has a value and the entity is new
		// or not dirty. A new entity whose date was filled by prePersist keeps that date.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// Field changes made inside aboutToInsert do not reach the row EclipseLink has already
		// built, so each audit value is written into the row through the event as well.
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

		// An entity inserted with no object state is moved through the CREATE transition. The
		// resulting object and admin states are pushed into the row the same way.
		if (objectState == null)  
		{
			BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
			
		}
	}

	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// This runs the same audit-field rules as aboutToInsert, but sets the fields only. It
		// neither writes them through the event nor runs an object-state transition.
		InventoryJPAEventHandler.handleEvent(this, "2");

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		// Take the created and last modified user from the current user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		java.util.Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}

	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Wrapping is off during the update write and back on in postUpdate.
		useWrapper = false;
	}

	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Wrapping is off during the delete. postDelete turns it back on and marks the entity
		// transient again.
		useWrapper = false;

	}

	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	
	@Transient
	private boolean inToString = false;

	/**
	 * Generate a String representation of this entity. The header is built
	 * here and the field values are added by getToString(), which subclasses
	 * may override. A nested call returns only the class name and oid to
	 * prevent infinite recursion.
	 */
	public String toString() {

		// This guards against recursion through related entities. A nested call returns only the
		// class name and oid, and clears the flag.
		if (!inToString) {
			inToString = true;
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}

		// The !PTDND! flags are printed in order, each as T or F: persistent, transactional,
		// detached, new, deleted. For example, TTFFF is persistent and in a transaction.
		char p = 'F', t = 'F', d = 'F', n = 'F', dd = 'F';

		if (isPersistent()) {
			p = 'T';
		}
		if (isTransactional()) {
			t = 'T';
		}
		if (isDetached()) {
			d = 'T';
		}
		if (isNew()) {
			n = 'T';
		}
		if (isDeleted()) {
			dd = 'T';
		}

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

		if (isDeleted()) {
			// The flag is cleared on every return path. Otherwise the next top-level call would
			// take the nested branch.
			inToString = false;
			return builder.append(" DELETED ]").toString();
		}

		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		this.getToString(builder);
		builder.append(" ]");

		inToString = false;

		return builder.toString();
	}

	/**
	 * getToString: This method prints the relevant information for this class.
	 * This method is intended to be called from the toString method in order to
	 * populate the field values into a String that can be returned.
	 */
	protected String getToString(StringBuilder builder) {

		builder.append( " id=");
		builder.append(this.getId());

		builder.append( " name=");
		builder.append(this.getName());

		builder.append( " description=");
		builder.append(this.getDescription());

		builder.append( " noSpec=");
		builder.append(this.getNoSpec());

		builder.append( " createdDate=");
		builder.append(this.getCreatedDate());

		builder.append( " createdUser=");
		builder.append(this.getCreatedUser());

		builder.append( " partition=");
		builder.append(this.getPartition());

		builder.append( " owner=");
		builder.append(this.getOwner());

		builder.append( " permissions=");
		builder.append(this.getPermissions());

		builder.append( " startDate=");
		builder.append(this.getStartDate());

		builder.append( " endDate=");
		builder.append(this.getEndDate());

		builder.append( " adminState=");
		builder.append(this.getAdminState());

		builder.append( " objectState=");
		builder.append(this.getObjectState());

		builder.append( " activity=");
		builder.append(this.getActivity());

		builder.append( " externalObjectId=");
		builder.append(this.getExternalObjectId());

		builder.append( " externalName=");
		builder.append(this.getExternalName());

		builder.append( " externalManagementDomain=");
		builder.append(this.getExternalManagementDomain());

		builder.append( " externalArrangement=");
		builder.append(this.getExternalArrangement());


		return builder.toString();
	}




	public boolean doesConsumerAllowSharedConsumption() 
	{
				Specification mySpec = this.getSpecification();
				// Null specifications, and specifications of any other type, disallow shared
				// consumption.
				if (mySpec != null && mySpec instanceof EntityConsumerSpecification)  
				{
					return ((EntityConsumerSpecification)mySpec).getConsumerAllowSharedConsumption();
				}
				
				return false;
	}


	public String getDisplayInfo() {
		// An id of "S1" and a name of "Voice" give "S1 - Voice". A name alone gives "Voice", and
		// neither gives "". An empty id adds no separator.
		StringBuffer label = new StringBuffer("");

		
		if (getId() != null) {
			label.append(getId());
		}

		if ((label.length() > 0) && (getName() != null)) {
			label.append(" - ");
		}

		if (getName() != null) {
			label.append(getName());
		}

		return label.toString();
	}

	/** Returns true if the admin state is SUSPENDED. */
	public boolean getSuspended(){
		String label = "";
	
		// A null admin state is not suspended.
		if (ServiceStatus.SUSPENDED.equals(this.getAdminState())) {	
			return true;
		} else {
			return false;
		}		
	}


	/** Sorts the configurations by version number, highest first. */
	public void sortConfigurations() {
			// A list that was never loaded or set is left unsorted.
			if (configurations == null) {
				return;
			}

			final Comparator<ServiceConfigurationVersion> comparator  = new Comparator<ServiceConfigurationVersion>() {
				public int compare (ServiceConfigurationVersion scv1, ServiceConfigurationVersion scv2) {
					// Configurations are sorted by version number, highest first, so versions 1,
					// 3, 2 become 3, 2, 1. The mapped list is sorted directly, not its wrapper.
					if (scv1.getVersionNumber() > scv2.getVersionNumber()) {
						return -1;
					} else if (scv1.getVersionNumber() < scv2.getVersionNumber()) {
						return 1;
					}
					return 0;
				}
			};		       
	
			Collections.sort(configurations, comparator);

	}




	public Date getStatusDate() {
		// The status date is the period's start date. The period is built from startDate if it
		// does not exist yet.
		return getValidFor().getStartDate();
	}


	public Class getAdminStateEnumType() {
		return ServiceStatus.class;
	}
	public boolean getAdminStateRestricted() {
		return true;
	}



	public boolean isConsumableEntitySharable() 
	{
		Specification mySpec = this.getSpecification();
		// Null specifications, and specifications of any other type, are not sharable.
		if (mySpec != null && mySpec instanceof ConsumableEntitySpecification)  
		{
			return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
		}
		
		return false;
	}



	public boolean isFederated(){
		// A null arrangement is never federated.
		return ExternalArrangementType.FEDERATED.equals(this.getExternalArrangement());
	}


	// Only federated entities get a temporary id. With no external object id, the current time in
	// milliseconds, as text, is hashed instead.
	public void setTemporaryEntityId(){
		if(!isFederated()) return;
		String extid = this.getExternalObjectId();
		if(extid == null){
			extid = "" + new Date().getTime();
		}
		// The temporary id is the absolute value of the external id's hash plus a random number
		// from 0 to 999999. For example, a hash of 1000 and Math.random() of 0.5 give
		// round(499999.5) = 500000, so entityId becomes 501000.
		this.entityId = Math.abs(extid.hashCode() + Math.round(Math.random()*999999));		
	}


	public void unsetTemporaryEntityId(){
		if(!isFederated()) return;
		// Zero again marks the id as unassigned, and any oid cached while the temporary id was set
		// is cleared.
		this.entityId = 0;
		this.oid = null;		
	}


	public boolean getIsExternal(){
		return isExternal();
	}


	public boolean isExternal() {
		// Any arrangement, a non-blank management domain or a non-blank external object id makes
		// the entity external. Whitespace-only values do not count. The result overwrites the
		// cached external flag.
		if(this.getExternalArrangement() != null){
			external = true;
			return external;
		}
		if ((this.getExternalManagementDomain() != null) && (this.getExternalManagementDomain().trim().length() > 0)) {
			external = true;
			return external;
		}
		if ((this.getExternalObjectId()  != null) && (this.getExternalObjectId().trim().length() > 0)){
			external = true;
			return external;
		}
		external = false;
		return external;
	}

	public boolean getExternal() {
		return isExternal();
	}

	public void setExternal(boolean external) {
		this.external = external;
		//if entity is external and no id is set temporary ID from External Object Id
		if(this.external && entityId == 0 && isFederated()){
			setTemporaryEntityId();
		}
	}

	public Collection<NetworkTarget> getNetworkTargets(){
		return (NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this));
	}
	
	public void setAdminState(AdminStateEnum adminState) {
		// The argument must be a ServiceStatus, or the cast throws ClassCastException.
		this.setAdminState((ServiceStatus)adminState);
	}

	/**
	 * Returns the TimePeriod that represents startDate and endDate, creating it
	 * from those fields if needed, with this entity as its listener.
	 */
	public TimePeriod getValidFor(){
		if(validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())){
			// The period is built lazily from the current start and end dates, with this entity as
			// its listener.
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		}
		else{
			// The listener is re-pointed on every call, so a period created for another entity
			// reports its changes here.
			this.validFor.setListener(this);
		}

		return validFor;
	}

	/**
	 * Sets the TimePeriod that represents startDate and endDate, registers this
	 * entity as its listener and copies its dates into the startDate and endDate fields.
	 */
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;

		//repoint time period to this entity to handle changes as a gateway to db column
        if (validFor != null) {
            validFor.setListener(this);
        }

        synchronizeDates();
	}

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();

        //Here we synchronize the internal state of the object to ensure that the current state of the validFor timePeriod is reflected in the start and end date fields
        if (validFor == null) {
            // Without a period, startDate is cleared and endDate falls back to the maximum date.
            if (getStartDate() != null) {
                this.setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            // Each setter is called only when the stored value differs from the period's. A null
            // end in the period becomes the maximum date, never a null endDate.
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if(!validForStartDate.equals(getStartDate())) {
                this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    /**
     * this method is responsible for enforcing the invariant that all instances of this class will have an end date field.
     * Subclasses should override this method in order to do more than just enforcing the existence of the endDate field
     * before committing a state change to the database
     */
    protected void populateTimeBound(){
		// After persist or update, endDate is never null. The maximum date marks a period with no
		// end.
		if (getEndDate() == null) {
    		setEndDate(Utils.getMaxDate());
    	}
    }
	
    /**  Clear the trackable data */
    public void resetTrackable() {
    	// After a reset, the next persist or update fills createdDate and lastModifiedDate again.
    	// With a user environment present, the next insert also fills createdUser and
    	// lastModifiedUser.
    	this.createdUser = null;
    	this.createdDate = null;
    	this.lastModifiedUser = null;
    	this.lastModifiedDate = null;
    }
	
	 /**
     * This method is responsible for enforcing the invariant that all Trackable instances will have a lastModifiedDate & createdDate columns.
     * Subclasses should override this method in order to do more than just enforcing the existence of lastModifiedDate field
     * before committing a state change to the database
     */
    protected void populateTrackable() {
        // createdDate is filled only when it is missing. lastModifiedDate follows the same rule as
        // in aboutToInsert.
        if (getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
    		if (isNew()) {
    			newLastModifiedDate = null;
    		} else if (!isDirty()) {
    			newLastModifiedDate = null;
    		}
    	}
        if (newLastModifiedDate != null) {
        	this.setLastModifiedDate(newLastModifiedDate);
    	}
    }

	public void setCurrentAssignment(Assignment currentAssignment) {
		// The argument must be a ServiceAssignment, and the delegate further requires a
		// ServiceAssignmentDAO.
		this.setCurrentAssignment((ServiceAssignment)currentAssignment);
	}

        public ServiceCharacteristic makeCharacteristicInstance() {
            // The concrete class comes from the type registry and needs an accessible no-argument
            // constructor. Failures are rethrown as IllegalArgumentException.
            Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(ServiceCharacteristic.class);
            try {
                return (ServiceCharacteristic)concrete.newInstance();
            } catch (java.lang.IllegalAccessException iae) {
                throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.ServiceCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
            } catch (java.lang.InstantiationException ie) {
                throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.ServiceCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
            }
        }

        public Map<String,ServiceCharacteristic> getCharacteristicMap() {
            // The map is built once over the characteristics collection, which is the wrapper when
            // wrapping is on. Call resetCharacteristicMap after replacing that collection so the
            // map is rebuilt.
            if(characteristicMap!=null) {
                return characteristicMap;
            } else {
                Set<ServiceCharacteristic> set = getCharacteristics();
                characteristicMap = new PomsCharacteristicMap(ServiceCharacteristic.class,set);
                return characteristicMap;
            }
        }
        
        public void resetCharacteristicMap() {
            characteristicMap = null;
        }




}
