/*
 * Stores a flow identifier as a JPA entity: a string business key, a name, an integer identifier,
 * audit users and dates, validity dates and inventory states, plus lazy links to a specification,
 * a network address domain, a current assignment, group references and characteristics. Identity
 * rests on an oid built from the class name and the generated entityId. The JPA callbacks and the
 * EclipseLink descriptor-event methods share two flags: isTransient, which drives isTransient,
 * isPersistent and isDetached, and useWrapper, which decides whether the collection getters return
 * InvHashSet wrappers or the raw provider sets. The write hooks turn wrapping off and the post
 * hooks turn it back on, and those same hooks fill default end dates, audit stamps and the initial
 * state transition. The start and end dates are kept in step with a TimePeriod through
 * getValidFor, setValidFor and synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignment;
import oracle.communications.inventory.api.entity.FlowIdentifierCharacteristic;
import oracle.communications.inventory.api.entity.FlowIdentifierSpecification;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkAddressDomain;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Rows use joined inheritance keyed by the ENTITYCLASS discriminator, and this class's value is
 * "FlowIdentifierDAO". postLoad and aboutToInsert write the same literal into entityClass, so a
 * rename must change all three places together.
 */
@InstantiationCopyPolicy()
@Entity(name = "FlowIdentifier")
@Table(name = "FlowIdentifier")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "FlowIdentifierDAO")
public class FlowIdentifierDAO
        extends PersistentImpl
        implements FlowIdentifier{

    static final private long serialVersionUID = 1L;

    /**
     * Cached object id. It is filled on the first getOid call after entityId becomes nonzero and
     * is never recomputed, so a later setEntityId leaves it unchanged.
     */
    @Transient
    protected String oid = null;

    /**
     * In-memory name/value pairs that are not mapped to a column. Each accessor creates the map on
     * demand, so the field may stay null until first use, and copyTo replaces the target's whole
     * map with this entity's entries.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Unique Id to handle Entity traversal
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "LogicalDeviceSeqGen")
    protected long entityId;

    /**
     * For inheritance scenario
     */
    protected String entityClass;

    /**
     * Local field entityVersion
     */
    @Version
    protected int entityVersion;

    /**
     * SID
     */
    private String id;

    /**
     * Field member name
     */
    @Column(length = 30)
    private String name;

    /**
     * Field member identifier
     */
    private Integer identifier;

    /**
     * Field member description
     */
    private String description;

    /**
     * Field member lastModifiedDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * Field member lastModifiedUser
     */
    private String lastModifiedUser;

    /**
     * Field member createdDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * Field member createdUser
     */
    private String createdUser;

    /**
     * Field member partition
     */
    private String partition;

    /**
     * Field member owner
     */
    private String owner;

    /**
     * Field member permissions
     */
    private String permissions;

    /**
     * Field member startDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * Field member endDate
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * Field member adminState
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    /**
     * Field member objectState
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * Field member activity
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * Element TimePeriod.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Cache for getCharacteristicMap, built from the characteristics set on first use. Only
     * resetCharacteristicMap clears it, and setCharacteristics leaves it untouched.
     */
    @Transient
    private transient Map<String, FlowIdentifierCharacteristic> characteristicMap = null;

    /**
     * The Specification of this FlowIdentifier
     */
    @OneToOne(cascade =
            {
                CascadeType.MERGE, CascadeType.PERSIST
            }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private FlowIdentifierSpecificationDAO specification;

    /**
     * Owner NetworkAddressDomain
     */
    @OneToOne(cascade =
            {
                CascadeType.MERGE, CascadeType.PERSIST
            }, fetch = FetchType.LAZY)
    @JoinColumn(name = "DOMAIN")
    private NetworkAddressDomainDAO domain;

    /**
     * The currentAssignment
     */
    @OneToOne(cascade =
            {
                CascadeType.MERGE, CascadeType.PERSIST
            }, fetch = FetchType.LAZY)
    @JoinColumn(name = "CURRENTASSIGNMENT")
    private FlowIdentifierAssignmentDAO currentAssignment;

    /**
     * Element for the relationship between entities
     */
    @OneToMany(cascade =
            {
                CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE
            }, fetch = FetchType.LAZY, targetEntity = InvGroupRefDAO.class, mappedBy =
            "flowIdentifier")
    @PrivateOwned
    private Set<InvGroupRef> groups;

    /**
     * Wrapper for the relationship between an entity and InvGroupRef
     */
    @Transient
    private InvHashSet<InvGroupRef> groupsWrapper = null;

    /**
     * Element for the relationship between an entity and characteristic
     */
    @OneToMany(cascade =
            {
                CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE
            }, fetch = FetchType.LAZY, targetEntity = FlowIdentifierCharacteristicDAO.class, mappedBy =
            "charOwner")
    @PrivateOwned
    private Set<FlowIdentifierCharacteristic> characteristics;

    /**
     * Wrapper for the relationship between an entity and FlowIdentifierCharacteristic
     */
    @Transient
    private InvHashSet<FlowIdentifierCharacteristic> characteristicsWrapper = null;

    /**
     * Set to false in the insert callback and indicates that the entity is persistent.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Indicates whether wrapper fields should be used (versus proxy).
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Answers exactly as isDirty for the same field name.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * @param fieldName name of field that has become dirty
     * @return true if the named field has become dirty.
     */
    public boolean isDirty(String fieldName) {
        // A detached entity always answers false here, so changes made while it is detached are
        // not reported by this check.
        if (isDetached())
            return false;
        return super.isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Field initializers run first, so startDate is already the current time and activity is
     * CREATE. populateAttributes then sets endDate to the maximum date and stamps createdDate and
     * lastModifiedDate with now, since both are still null; isNew is not consulted on this path.
     */
    public FlowIdentifierDAO() {
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when both have an oid and the oid strings match, so two
        // separately loaded copies with entityId 42 compare equal. If either side lacks an oid,
        // the superclass decides. Null and objects of other classes give false.
        if (obj instanceof FlowIdentifierDAO) {
            Persistent tmp = (Persistent) obj;
            if (getOid() != null && tmp.getOid() != null) {
                return getOid().toString().equals(tmp.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return (false);
        }
    }

    @Override
    public int hashCode() {
        // The result is 0 while entityId is unassigned and the oid's hash afterwards, so an
        // entity's hash changes once it receives its generated key. For entities that both have an
        // oid, this agrees with equals.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }
    /**
     * The key is composed of the field id
     */
    private static final String[] keyFieldNames =
        {"id" };

    /**
     * Makes a composite key identifier based on fields id
     */
    @Override
    public Identifier makeIdentifier() {
        // The business identifier is built from the id field alone, as listed in keyFieldNames.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Copy this Entity.
     */
    @Override
    public Object clone() {
        // The new instance first receives the constructor's defaults, which copyTo then
        // overwrites. entityId, oid, entityVersion, the specification, domain, current assignment,
        // groups and characteristics are not copied, so the clone has no oid and no relationships.
        FlowIdentifierDAO obj = new FlowIdentifierDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copy this Entity to an existing one.
     */
    public void copyTo(FlowIdentifierDAO obj) {
        // Full copy: every scalar field is written whatever its dirty state.
        copyTo(obj, false);
    }

    public void copyTo(
            FlowIdentifierDAO obj,
            boolean dirtyFieldOnly) {
        // A null target is ignored. In dirty-only mode, an entity with no dirty fields copies
        // nothing at all, not even validFor or the extended attributes.
        if (obj == null)
            return;

        if (dirtyFieldOnly && !isDirty())
            return;
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        // The dirty attribute names are moved into a map so each field block below can test
        // membership with get. In full-copy mode the map stays empty and the leading
        // !dirtyFieldOnly test means it is never read.
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // element - validFor
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);

        // field - id
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("id") != null) {
            // By this point the validFor copy has already run the target's synchronizeDates, which
            // rewrites the target's start and end dates from the copied period. In dirty-only mode
            // those dates can therefore change on the target even when startDate and endDate are
            // not dirty.
            obj.setId(getId() != null ? getId() : null);
        }

        // field - name
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("name") != null) {
            obj.setName(getName() != null ? getName() : null);
        }

        // field - identifier
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("identifier") != null) {
            obj.setIdentifier(getIdentifier());
        }

        // field - description
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("description") != null) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }

        // field - lastModifiedDate
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
            // Dates are cloned so the target does not share a mutable Date instance with this
            // entity.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }

        // field - lastModifiedUser
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }

        // field - createdDate
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }

        // field - createdUser
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

        // field - partition
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("partition") != null) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }

        // field - owner
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("owner") != null) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }

        // field - permissions
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("permissions") != null) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }

        // field - startDate
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }

        // field - endDate
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }

        // field - adminState
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("adminState") != null) {
            // Enum values are immutable, so the state fields are assigned directly without
            // copying.
            obj.setAdminState(getAdminState());
        }

        // field - objectState
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("objectState") != null) {
            obj.setObjectState(getObjectState());
        }

        // field - activity
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("activity") != null) {
            obj.setActivity(getActivity());
        }

        // extended attributes
        obj.getExtendedAttributes().clear();
        // Extended attributes are copied in every mode, dirty-only included, after the target's
        // map is emptied. putAll copies references only, so both maps then share the same value
        // objects.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy primitive type fields only, to the given target entity.
     */
    public void copyPrimitiveTypesTo(FlowIdentifier target) {
        // Unlike copyTo, this writes every scalar field with no dirty check, and it leaves
        // validFor and the extended attributes untouched.
        if (target == null)
            return;

        // Any FlowIdentifier that is not a FlowIdentifierDAO makes this cast throw
        // ClassCastException.
        FlowIdentifierDAO obj = (FlowIdentifierDAO) target;

        // field - id
        obj.setId(getId() != null ? getId() : null);

        // field - name
        obj.setName(getName() != null ? getName() : null);

        // field - identifier
        obj.setIdentifier(getIdentifier());

        // field - description
        obj.setDescription(getDescription() != null ? getDescription() : null);

        // field - lastModifiedDate
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

        // field - lastModifiedUser
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

        // field - createdDate
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

        // field - createdUser
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

        // field - partition
        obj.setPartition(getPartition() != null ? getPartition() : null);

        // field - owner
        obj.setOwner(getOwner() != null ? getOwner() : null);

        // field - permissions
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);

        // field - startDate
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

        // field - endDate
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

        // field - adminState
        obj.setAdminState(getAdminState());

        // field - objectState
        obj.setObjectState(getObjectState());

        // field - activity
        obj.setActivity(getActivity());
    }

    /**
     * Single value FK relationships are not copied.
     */
    public void copyFKRelationsTo(FlowIdentifier target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than this implementation class as the entity type.
        return FlowIdentifier.class;
    }

    /**
     * Prefixes the given name, so "id" yields "FIELD_NAME_id".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("FIELD_NAME_");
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

    public Map getExtendedAttributes() {
        // Always returns a non-null, live map, so writes through the returned map change this
        // entity's attributes directly.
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

        // The cast is unchecked because of erasure, so a wrong T surfaces as ClassCastException
        // where the caller uses the result, not here. An unknown name gives null.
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

    /**
     * @return the Id field.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Set the Id field to the given value.
     */
    @Override
    public void setId(String id) {
        // trim strips leading and trailing characters up to and including the space character. "
        // A7" and "A7\t" are therefore rejected with IllegalArgumentException, while "A 7" and
        // null are accepted.
        if (id != null && !(id.equals(id.trim()))) {
            final String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id;
    }

    /**
     * @return the Name field.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Set the Name field to the given value.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the Identifier field.
     */
    @Override
    public Integer getIdentifier() {
        return identifier;
    }

    /**
     * Set the Identifier field to the given value.
     */
    @Override
    public void setIdentifier(Integer identifier) {
        this.identifier = identifier;
    }

    /**
     * @return the Description field.
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Set the Description field to the given value.
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the LastModifiedDate field.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set the LastModifiedDate field to the given value.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // The range checks against Utils.getMaxDate and Utils.getMinDate only log at fatal level:
        // an out-of-range value is still stored, and null skips both checks.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate });
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate });
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return the LastModifiedUser field.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Set the LastModifiedUser field to the given value.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * @return the CreatedDate field.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Set the CreatedDate field to the given value.
     */
    public void setCreatedDate(Date createdDate) {
        // Same range rule as setLastModifiedDate: log at fatal level, then store the value anyway.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate });
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate });
        this.createdDate = createdDate;
    }

    /**
     * @return the CreatedUser field.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Set the CreatedUser field to the given value.
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * @return the Partition field.
     */
    @Override
    public String getPartition() {
        return partition;
    }

    /**
     * Set the Partition field to the given value.
     */
    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * @return the Owner field.
     */
    @Override
    public String getOwner() {
        return owner;
    }

    /**
     * Set the Owner field to the given value.
     */
    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @return the Permissions field.
     */
    @Override
    public String getPermissions() {
        return permissions;
    }

    /**
     * Set the Permissions field to the given value.
     */
    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * @return the StartDate field.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Set the StartDate field to the given value.
     */
    public void setStartDate(Date startDate) {
        // Same range rule, so a start date outside the allowed span is logged but kept.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate });
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate });
        this.startDate = startDate;
    }

    /**
     * @return the EndDate field.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Set the EndDate field to the given value.
     */
    public void setEndDate(Date endDate) {
        // Same range rule. populateTimeBound and aboutToInsert pass the maximum date itself, which
        // is not after the maximum and so logs nothing.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate });
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate });
        this.endDate = endDate;
    }

    /**
     * @return the AdminState field.
     */
    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * Set the AdminState field to the given value.
     */
    @Override
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * @return the ObjectState field.
     */
    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Set the ObjectState field to the given value.
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * @return the Activity field.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Set the Activity field to the given value.
     */
    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Return the Specification that this QualifiedEntity supports.
     */
    @Override
    public FlowIdentifierSpecification getSpecification() {

        return this.specification;

    }

    /**
     * Sets the Specification that this QualifiedEntity supports.
     *
     * @param specificationx the Specification to set
     */
    @Override
    public void setSpecification(FlowIdentifierSpecification specificationx) {
        // A transient specification is persisted at once only when a transaction is active, this
        // entity is already persistent and the specification is not deleted. In every other case
        // it is only referenced, and the PERSIST cascade on the mapping takes it along when this
        // entity is persisted. Null clears the link without a persist call.
        FlowIdentifierSpecificationDAO specification = (FlowIdentifierSpecificationDAO) specificationx;
        // persist a transient specification when this entity is already persistent
        if (isTransactionActive() && specification != null && !specification.isDeleted() && isPersistent()
                && specification.isTransient()) {
            getPersistenceManager().persist(specification);
        }

        this.specification = specification;
    }

    /**
     * @return the Domain field.
     */
    @Override
    public NetworkAddressDomain getDomain() {
        return domain;
    }


    @Override
    public void setDomain(NetworkAddressDomain domainx) {
        // Same persist rule as setSpecification, applied to the domain. Passing null just clears
        // the link.
        NetworkAddressDomainDAO domain = (NetworkAddressDomainDAO) domainx;
        // persist a transient domain when this entity is already persistent
        if (isTransactionActive() && domain != null && !domain.isDeleted() && isPersistent() && domain.isTransient()) {
            getPersistenceManager().persist(domain);
        }

        this.domain = domain;
    }

    /**
     * @return the CurrentAssignment field.
     */
    @Override
    public FlowIdentifierAssignment getCurrentAssignment() {
        return currentAssignment;
    }


    @Override
    public void setCurrentAssignment(FlowIdentifierAssignment currentAssignmentx) {
        // Same persist rule as setSpecification, applied to the current assignment.
        FlowIdentifierAssignmentDAO currentAssignment = (FlowIdentifierAssignmentDAO) currentAssignmentx;
        // persist a transient assignment when this entity is already persistent
        if (isTransactionActive() && currentAssignment != null && !currentAssignment.isDeleted() && isPersistent()
                && currentAssignment.isTransient()) {
            getPersistenceManager().persist(currentAssignment);
        }

        this.currentAssignment = currentAssignment;
    }

    /**
     * @return Returns groups.
     */
    @Override
    public Set<InvGroupRef> getGroups() {
        // A null field is replaced with a new InvHashSet that has no backing set, so this getter
        // never returns null.
        if (groups == null) {
            groups = new InvHashSet<InvGroupRef>(null, this, "groups", FlowIdentifier.class, InvGroupRefDAO.class,
                    "flowIdentifier", false, true);
        }
        // While useWrapper is true, a provider-supplied set that is not an InvHashSet is returned
        // through groupsWrapper. The wrapper is built once and re-pointed whenever the field holds
        // a different set instance. With useWrapper false, during the write hooks, the raw field
        // set is returned unchanged.
        if (useWrapper && !(groups instanceof InvHashSet)) {
            if (groupsWrapper == null) {
                groupsWrapper = new InvHashSet<InvGroupRef>(groups, this, "groups", FlowIdentifier.class,
                        InvGroupRefDAO.class, "flowIdentifier", false, true);
            } else {
                if (groups != groupsWrapper.getProxy())
                    groupsWrapper.setProxy(groups);
            }
            return groupsWrapper;
        }
        return groups;

    }

    /**
     * @param groups the value to set. Set the groups field to the given value.
     */
    @Override
    public void setGroups(Set<InvGroupRef> groups) {

        // Passing the very set that getGroups returns is a no-op. Otherwise the current contents
        // are cleared and each new element gets this entity as its flowIdentifier. Nothing here
        // adds the elements to the current set itself; only the back-reference is written.
        Set<InvGroupRef> current = getGroups();
        if (current != groups) {
            if (current != null) {
                current.clear();
            }

            if (groups != null) {
                // Iterating over a copy keeps the loop stable if setting the back-reference
                // changes the set that was passed in.
                for (InvGroupRef element : new ArrayList<InvGroupRef>(groups)) {
                    ((InvGroupRefDAO) element).setFlowIdentifier(this);
                }
            }
        }

    }

    /**
     * @return Returns characteristics.
     */
    @Override
    public Set<FlowIdentifierCharacteristic> getCharacteristics() {
        // As in getGroups, a null field becomes an empty InvHashSet whose inverse attribute is
        // charOwner.
        if (characteristics == null) {
            characteristics =
                    new InvHashSet<FlowIdentifierCharacteristic>(null, this, "characteristics", FlowIdentifier.class,
                            FlowIdentifierCharacteristicDAO.class, "charOwner", false, true);
        }
        // Same wrapping rule as getGroups. A raw provider set is exposed through
        // characteristicsWrapper only while useWrapper is true.
        if (useWrapper && !(characteristics instanceof InvHashSet)) {
            if (characteristicsWrapper == null) {
                characteristicsWrapper =
                        new InvHashSet<FlowIdentifierCharacteristic>(characteristics, this, "characteristics",
                                FlowIdentifier.class, FlowIdentifierCharacteristicDAO.class, "charOwner", false, true);
            } else {
                if (characteristics != characteristicsWrapper.getProxy())
                    characteristicsWrapper.setProxy(characteristics);
            }
            return characteristicsWrapper;
        }
        return characteristics;

    }

    /**
     * @param characteristics the value to set. Set the characteristics field to the given value.
     */
    @Override
    public void setCharacteristics(Set<FlowIdentifierCharacteristic> characteristics) {

        // Same contract as setGroups: passing the current set is a no-op, otherwise the current
        // set is cleared and each element's charOwner is pointed at this entity. The cached
        // characteristicMap is not reset here.
        Set<FlowIdentifierCharacteristic> current = getCharacteristics();
        if (current != characteristics) {
            if (current != null) {
                current.clear();
            }

            if (characteristics != null) {
                // A copy is iterated so that setCharOwner cannot disturb the loop over the
                // argument.
                for (FlowIdentifierCharacteristic element : new ArrayList<FlowIdentifierCharacteristic>(characteristics)) {
                    ((FlowIdentifierCharacteristicDAO) element).setCharOwner(this);
                }
            }
        }

    }

    /**
     * Oid is composed of the class name and the entity id, separated by "-". It is null while the entity id has not
     * been assigned.
     *
     * @return the oid
     */
    @Override
    public String getOid() {
        // For entityId 42 the oid is the fully qualified runtime class name followed by "-42".
        // Because getClass is used, a subclass gets its own name. While entityId is 0 the result
        // is null and nothing is cached.
        if (oid != null) {
            return oid;
        } else if (entityId == 0) {
            return null;
        } else {
            oid = this.getClass().getName() + "-" + entityId;
            return oid;
        }
    }

    /**
     * Returns the primary key of the persistent object.
     *
     * @return the key
     */
    @Override
    public long getEntityId() {
        return (entityId);
    }

    public void setEntityId(long entityId) {
        // Setting the key does not clear an oid that has already been cached.
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // Returns the key boxed as a Long.
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long key is accepted. Null or any other type, such as an Integer 5, is silently
        // ignored and entityId keeps its value.
        if (pk != null && pk instanceof Long)
            this.entityId = (Long) pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // True only for a positive key; the default 0 of a new instance counts as not valid.
        return (entityId > 0);
    }

    @PostLoad
    public void postLoad() {
        // A row read without a discriminator value still ends up with this class name. A loaded
        // entity is then marked non-transient and its collections are wrapped again.
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // The entity is marked non-transient before its three single-valued links are cleared.
        // Because null is passed, none of the setters' persist branches can run.
        this.isTransient = false;
        setSpecification(null);
        setDomain(null);
        setCurrentAssignment(null);
        // The shared inventory event handler is notified with code "3" after the links have been
        // cleared.
        oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "3");
    }

    @PrePersist
    public void prePersist() {
        // Before the first insert this marks the entity non-transient and refills endDate,
        // createdDate and lastModifiedDate through populateAttributes, so audit dates cleared by
        // resetTrackable are stamped again.
        this.isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        // Same refill as prePersist, applied before each update.
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        // The end date default is applied before the audit timestamps.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Returns true if this entity is transient, ie not persisted, or if it is detached and has never been versioned.
     *
     * @return true is this entity has not been persisted.
     */
    @Override
    public boolean isTransient() {
        // A detached copy whose entityVersion is still 0 counts as transient even after its flag
        // was cleared, while one with version 3 does not.
        if (isTransient)
            return true;
        else if (isDetached() && entityVersion == 0)
            return true;
        return false;
    }

    /**
     * Returns true if this entity is persistent, eg notTransient and !Detached.
     */
    @Override
    public boolean isPersistent() {
        // Both conditions involve isDetached, which consults JpaEntityHelper with the persistence
        // manager unless the transient flag is set.
        if (!isTransient() && !isDetached())
            return true;
        return false;
    }

    /**
     * Returns true if this entity is not transient and is detached from its persistence manager.
     *
     * @return true if Detached
     */
    public boolean isDetached() {
        // An entity whose transient flag is set returns false here without looking up the
        // persistence manager.
        if (isTransient)
            return false;
        EntityManager em = getPersistenceManager();
        return (JpaEntityHelper.isDetached(em, this));
    }

    /**
     * Allows the wrapping of lists, sets and maps to be toggled. Set to false in an insert, update and delete callback.
     * Remember to set to true after callback.
     *
     * @param useWrapper whether wrappers should be used
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
        oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "1");

    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Set Entity class if not set
        if (getEntityClass() == null) {
            // Fills entityClass with the discriminator literal when it has no value yet.
            setEntityClass("FlowIdentifierDAO");
        }
        this.entityClass = "FlowIdentifierDAO";
        // A missing end date becomes the maximum date, and the value is written to both the object
        // and the pending row.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With a user environment present, the creator is recorded only once, together with the
        // creation time, and the modifier is always set to the current user. Without an
        // environment, the user fields keep whatever they already hold.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // LastModifiedDate Hook
        Date newLastModifiedDate = new Date();
        // Same rule as populateTrackable: the timestamp is refreshed unless a value already exists
        // and the entity is new or has no dirty fields. An entity with no lastModifiedDate always
        // receives the current time.
        if ((getLastModifiedDate() != null)) {
            if ((isNew())) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // Each non-null audit value is also pushed into the event, so the row being inserted
        // carries what the object now holds.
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

        // An entity inserted without an objectState is run through
        // BusinessInteractionUtils.transition with Activity.CREATE. The objectState and adminState
        // it leaves on this entity are then written to the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }

    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Restores wrapping after the insert that prePersist(event) began.
        useWrapper = true;
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Notifies the event handler with code "2", then applies the same end date default, user
        // stamping and lastModifiedDate rule as aboutToInsert. Nothing is pushed into the event
        // row here.
        oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "2");
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // LastModifiedDate Hook
        Date newLastModifiedDate = new Date();
        if ((getLastModifiedDate() != null)) {
            if ((isNew())) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Wrapping stays off for the duration of the update write, until postUpdate restores it.
        useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Wrapping stays off during the delete write, until postDelete restores it.
        useWrapper = false;
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        // After deletion the entity counts as transient again, so isPersistent returns false and
        // the relationship setters no longer persist anything through it.
        isTransient = true;
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Each of these post hooks leaves the instance wrapped and non-transient.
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

    /**
     * Guards toString against re-entry on the same instance. It is plain instance state, shared by
     * every thread using the object.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // A nested call made while the string is being built returns only the class name and oid,
        // and it resets the guard.
        if (!inToString) {
            inToString = true;
            // One letter per flag in the order persistent, transactional, detached, new, deleted.
            // For example, an attached, stored entity outside a transaction prints "TFFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted entity stops after the flags and prints no field values.
            if (isDeleted()) {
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
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Appends scalar fields only. Relationships, lastModifiedDate and lastModifiedUser are not
     * printed, and the return value is the whole builder's text, including anything appended
     * before the call.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" identifier=");
        builder.append(getIdentifier());
        builder.append(" description=");
        builder.append(getDescription());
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
        return builder.toString();
    }

   /**
    * @return the domain name and the name, separated by "-"
    */
    @Override
    public String getDisplayInfo() {

        // Domain name "D1" with name "F1" gives "D1-F1". Without a domain the result is "F1", and
        // with a domain but no name it is "D1-". A domain whose name is null contributes "null-",
        // and an entity with neither part yields the empty string.
        String label = "";

        if (getDomain() != null) {

            label += getDomain().getName();

            label += "-";
        }

        if (getName() != null) {

            label += getName();
        }

        return label;
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }


    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * Returns true if the consumable can be shared according to its Specification. If specification is not a
     * ConsumableSpecification it returns false.
     *
     * @return boolean
     */
    @Override
    public boolean isConsumableEntitySharable() {
        boolean result = false;
        Specification mySpec = getSpecification();
        // The instanceof test also rejects a null specification, and a specification of any other
        // kind makes the entity non-sharable.
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
            result = ((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared();
        }
        return result;
    }


    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Narrows to InventoryState; any other AdminStateEnum implementation throws
        // ClassCastException.
        this.setAdminState((InventoryState) adminState);
    }


    /**
     * Gets valid for. The getter performs lazy init. The TimePeriod relies on this entity to perform operations, so
     * the setter is responsible for informing this entity of the changes.
     */
    @Override
    public TimePeriod getValidFor() {
        // hasDates decides whether the cached period still matches startDate and endDate. If it
        // does not, the old instance is discarded and replaced by a new TimePeriod built from the
        // current dates.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            // validFor is built lazily from the current start and end dates, and built again when
            // they have changed. The listener is re-pointed to this entity on every call.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets valid for. Element TimePeriod
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        // The period is stored as given, this entity becomes its listener, and synchronizeDates
        // then rewrites the entity's own dates from it. Passing null clears the period and resets
        // the dates as synchronizeDates describes.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // With validFor null, a set start date becomes null and any end date other than the
        // maximum becomes the maximum. A period from S to E copies S and E over, and a period with
        // no end date yields the maximum end date. Setters run only when a value differs, so
        // unchanged dates are not rewritten or range-logged.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // Only a null end date is replaced, so an explicit earlier end date survives every
        // lifecycle callback.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Resets the trackable attributes (created and last modified user and date).
     */
    public void resetTrackable() {
        // Clears the fields directly, bypassing the date setters' range logging. The next
        // populateAttributes call refills createdDate and lastModifiedDate, while the user fields
        // are refilled only by the descriptor-event hooks when a user environment exists.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // Created Date Hook
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // LastModifiedDate Hook
        Date newLastModifiedDate = new Date();
        if ((getLastModifiedDate() != null)) {
            if ((isNew())) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    @Override
    public void setCurrentAssignment(Assignment currentAssignment) {
        // Narrows the general Assignment to FlowIdentifierAssignment. A different kind throws
        // ClassCastException here, and an implementation other than the DAO throws in the
        // overload.
        setCurrentAssignment((FlowIdentifierAssignment) currentAssignment);
    }

    @Override
    public FlowIdentifierCharacteristic makeCharacteristicInstance() {
        // The concrete class is whatever the type registry maps the FlowIdentifierCharacteristic
        // interface to, and it needs an accessible no-argument constructor. Both reflection
        // failures are rethrown as IllegalArgumentException carrying the cause's message. The new
        // instance is not added to characteristics or linked to this entity.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(FlowIdentifierCharacteristic.class);
        try {
            return (FlowIdentifierCharacteristic) concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException(
                    "Error making an entity from class oracle.communications.inventory.api.entity.FlowIdentifierCharacteristic, "
                    + "the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException(
                    "Error making an entity from class oracle.communications.inventory.api.entity.FlowIdentifierCharacteristic, "
                    + "the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    @Override
    public Map<String, FlowIdentifierCharacteristic> getCharacteristicMap() {
        // Built once from getCharacteristics, which returns the wrapper while useWrapper is true.
        // Call resetCharacteristicMap after replacing the characteristics so the next call
        // rebuilds from the current set.
        if (characteristicMap != null) {
            return characteristicMap;
        }
        Set<FlowIdentifierCharacteristic> set = this.getCharacteristics();
        this.characteristicMap = new PomsCharacteristicMap(
                FlowIdentifierCharacteristic.class, set);
        return characteristicMap;
    }

    @Override
    public void resetCharacteristicMap() {
        // Only drops the cache; the next getCharacteristicMap call rebuilds it.
        characteristicMap = null;
    }
}
