/*
 * Maps a relationship row that links one geographic place to one custom network address onto a
 * single table, shared by subclasses that are told apart by the ENTITYCLASS column. Its place and
 * address setters keep the collections on both ends in step with the link. JPA callbacks and
 * EclipseLink descriptor events fill the audit fields, end date, discriminator and object state
 * before rows are written. A transient flag and a useWrapper flag follow the object through load,
 * insert, update and delete, and the validity period object and the start and end date columns are
 * kept in agreement in both directions.
 */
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
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRelVersion;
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
 * Abstract base for the link entity, so every concrete subclass must supply clone; all subclasses
 * share one table and are distinguished by the string stored in ENTITYCLASS.
 */
@Entity(name = "PlaceCustomNetworkAddressRelBase")
@Table(name = "Place_CustomNetworkAddressRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@InstantiationCopyPolicy
public abstract class PlaceCustomNetworkAddressRelBaseDAO extends PersistentImpl implements PlaceCustomNetworkAddressRel {

    /**
     * Cached result of getOid; it stays null until getOid is first called after a non-zero
     * entityId has been assigned.
     */
    @Transient
    protected String oid = null;

    /**
     * Not persisted; created lazily by the accessors below and replaced in full, not merged, by
     * copyTo.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Zero means no database id has been assigned yet: getOid then returns null and
     * isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;

    /**
     * Discriminator value; postLoad fills it when it is null, and aboutToInsert always writes the
     * fixed default before a row is inserted.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter, also read by isTransient: a detached object whose version is still
     * 0 counts as transient.
     */
    @Version
    protected int entityVersion;

    private String toEntityRoleKey;

    private String fromEntityRoleKey;

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    /**
     * Defaults to the moment the object is constructed, so a new link is valid from creation
     * unless a caller changes it.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * A null end date is replaced by Utils.getMaxDate() in populateTimeBound, aboutToInsert and
     * preUpdate, so stored rows carry the maximum date rather than null.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    /**
     * New objects start as CREATE; aboutToInsert passes CREATE to
     * BusinessInteractionUtils.transition when objectState is still null.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    /**
     * Static, so the value is shared by every instance of every subclass in the JVM.
     */
    private static boolean keepHistory = true;

    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Child versions point back through their masterVersion field; with EclipseLink private
     * ownership, a version removed from this collection is deleted rather than left orphaned.
     */
    @OneToMany(targetEntity = PlaceCustomNetworkAddressRelVersionDAO.class, fetch = FetchType.LAZY, mappedBy = "masterVersion", cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    @PrivateOwned
    protected Set<PlaceCustomNetworkAddressRelVersion> versions;

    /**
     * Cached wrapper handed out by getVersions; it is reused across calls and re-pointed at a new
     * backing set instead of being rebuilt.
     */
    @Transient
    private PomsHashSet<PlaceCustomNetworkAddressRelVersion> versionsWrapper = null;

    /**
     * Not stored; getValidFor rebuilds it from startDate and endDate whenever those dates no
     * longer match it.
     */
    @Transient
    private TimePeriod validFor;

    @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;

    @ManyToOne(targetEntity = CustomNetworkAddressDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CUSTOMNETWORKADDRESS")
    private CustomNetworkAddressBaseDAO customNetworkAddress;

    /**
     * True from construction until a load, persist, update, merge, build or refresh callback
     * clears it; postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Cleared during EclipseLink insert, update and delete events, so that getVersions returns the
     * raw mapped collection rather than the PomsHashSet wrapper while rows are written.
     */
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias of isDirty.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached object reports no dirty fields at all; otherwise the inherited field-level
        // check decides.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /* No-op */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public PlaceCustomNetworkAddressRelBaseDAO() {
        super();
        // Runs the same defaults as the pre-persist and pre-update callbacks: the end date becomes
        // the maximum date, and both createdDate and lastModifiedDate become now, because both
        // start out null.
        populateAttributes();
    }

    public boolean equals(Object obj) {
        // Two objects that both have an oid are equal when the oid strings match, even if they are
        // different instances; when either lacks one, the inherited equality decides.
        if (obj instanceof PlaceCustomNetworkAddressRelBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null)
                return this.getOid().toString().equals(persistent.getOid().toString());
            return super.equals(obj);
        }
        return false;
    }

    public int hashCode() {
        // Every object without an oid hashes to 0; once an id exists, the hash follows the cached
        // oid string.
        if (this.getOid() == null)
            return 0;
        return this.getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        // The identifier is built from this object with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public abstract Object clone();

    public void copyTo(PlaceCustomNetworkAddressRelBaseDAO obj) {
        // Full copy: every column is copied regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * Copies column values into obj, optionally limited to fields this object reports as dirty;
     * the validity period and the extended attributes are copied either way.
     */
    public void copyTo(PlaceCustomNetworkAddressRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // only dirty attribute
        if (dirtyFieldOnly) {
            // With dirtyFieldOnly, a clean source copies nothing at all, not even validFor or the
            // extended attributes.
            if (!this.isDirty()) {
                return;
            }                
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            // The dirty names are loaded into a map so each field below can be tested by name; a
            // field missing from the set leaves obj's value untouched.
            dirtySet = this.getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Copied before the individual dates, and unconditionally: setValidFor on obj
        // re-synchronises obj's start and end dates from the cloned period, and the later date
        // setters can then overwrite them.
        obj.setValidFor((getValidFor() != null ? (TimePeriod) getValidFor().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null))
            obj.setToEntityRoleKey((this.getToEntityRoleKey() != null ? (String) getToEntityRoleKey() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null))
            obj.setFromEntityRoleKey((this.getFromEntityRoleKey() != null ? (String) getFromEntityRoleKey() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser((this.getLastModifiedUser() != null ? (String) getLastModifiedUser() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate((this.getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser((this.getCreatedUser() != null ? (String) getCreatedUser() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
            obj.setPartition((this.getPartition() != null ? (String) getPartition() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
            obj.setOwner((this.getOwner() != null ? (String) getOwner() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
            obj.setPermissions((this.getPermissions() != null ? (String) getPermissions() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate((this.getStartDate() != null ? (Date) getStartDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate((this.getEndDate() != null ? (Date) getEndDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            obj.setAdminState(this.getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            obj.setObjectState(this.getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            obj.setActivity(this.getActivity());
        // obj's map is emptied first, so any extended attribute that exists only on obj is lost;
        // values are shared, not deep-copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the same column values as the full copyTo, but without the validity period, the
     * extended attributes or any dirty filter; a target that is not one of these DAOs fails the
     * cast with a ClassCastException.
     */
    public void copyPrimitiveTypesTo(PlaceCustomNetworkAddressRel target) {
        if (target == null) {
            return;
        }
        PlaceCustomNetworkAddressRelBaseDAO obj = (PlaceCustomNetworkAddressRelBaseDAO) target;
        obj.setToEntityRoleKey((this.getToEntityRoleKey() != null ? (String) getToEntityRoleKey() : null));
        obj.setFromEntityRoleKey((this.getFromEntityRoleKey() != null ? (String) getFromEntityRoleKey() : null));
        obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((this.getLastModifiedUser() != null ? (String) getLastModifiedUser() : null));
        obj.setCreatedDate((this.getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        obj.setCreatedUser((this.getCreatedUser() != null ? (String) getCreatedUser() : null));
        obj.setPartition((this.getPartition() != null ? (String) getPartition() : null));
        obj.setOwner((this.getOwner() != null ? (String) getOwner() : null));
        obj.setPermissions((this.getPermissions() != null ? (String) getPermissions() : null));
        obj.setStartDate((this.getStartDate() != null ? (Date) getStartDate().clone() : null));
        obj.setEndDate((this.getEndDate() != null ? (Date) getEndDate().clone() : null));
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    /**
     * Copies nothing; the place and address links are left for callers to set.
     */
    public void copyFKRelationsTo(PlaceCustomNetworkAddressRel target) {
    }

    public Class getEntityType() {
        return PlaceCustomNetworkAddressRel.class;
    }

    protected String getFieldName(String fieldName) {
        // Prefixes the given name, so "endDate" becomes "FIELD_NAME_endDate".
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
     * Returns the live backing map, so changes made by the caller change this object's attributes
     * directly.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Unchecked cast: a wrong T only fails where the caller uses the value, with a
        // ClassCastException.
        return (T) extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null when there was none.
        return extendedAttributes.put(name, value);
    }

    public String getToEntityRoleKey() {
        return this.toEntityRoleKey;
    }

    public void setToEntityRoleKey(String toEntityRoleKey) {
        this.toEntityRoleKey = toEntityRoleKey;
    }

    public String getFromEntityRoleKey() {
        return this.fromEntityRoleKey;
    }

    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        this.fromEntityRoleKey = fromEntityRoleKey;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // Values outside the Utils minimum and maximum dates are only logged as fatal; the
        // assignment below still happens, so out-of-range dates are stored.
        Date maxDate = Utils.getMaxDate();

        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
        // Same bounds check as the other date setters: logged when out of range, but stored
        // anyway.
        Date maxDate = Utils.getMaxDate();

        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getPartition() {
        return this.partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPermissions() {
        return this.permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        // Logged, but still stored, when outside the minimum and maximum dates; this does not
        // update validFor, which getValidFor rebuilds on its next call.
        Date maxDate = Utils.getMaxDate();

        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        // Setting the exact maximum date passes the check, because after() is false for an equal
        // date; this is the value used for an open-ended link.
        Date maxDate = Utils.getMaxDate();

        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    }

    public InventoryState getAdminState() {
        return this.adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    public ObjectState getObjectState() {
        return this.objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GeographicPlace getGeographicPlace() {
        return this.geographicPlace;
    }

    public void setGeographicPlace(GeographicPlace place) {
        setGeographicPlace(place, true);
    }

    public void setGeographicPlace(GeographicPlace place, boolean updateCollection) {
        // Keeps this link and the place's collection of links in step; the cast requires a
        // GeographicPlaceDAO and throws ClassCastException for any other GeographicPlace.
        GeographicPlaceDAO newPlace = (GeographicPlaceDAO) place;

        // Compared by reference. On a change, the link leaves the old place's collection and joins
        // the new one, skipping deleted places and null collections; passing null only detaches it
        // from the old place.
        if (newPlace != this.geographicPlace) {
            if (updateCollection && this.geographicPlace != null && !this.geographicPlace.isDeleted() && this.geographicPlace.getCustomNetworkAddressRels() != null)
                this.geographicPlace.getCustomNetworkAddressRels().remove(this);
            this.geographicPlace = newPlace;
            if (updateCollection && newPlace != null && !newPlace.isDeleted() && newPlace.getCustomNetworkAddressRels() != null)
                newPlace.getCustomNetworkAddressRels().add(this);
        } else if (newPlace != null && updateCollection) {
            // Same place set again: the link is re-added only when the place's collection lost it,
            // so repeated calls do not add duplicates.
            if (this.geographicPlace.getCustomNetworkAddressRels() != null && !this.geographicPlace.getCustomNetworkAddressRels().contains(this))
                this.geographicPlace.getCustomNetworkAddressRels().add(this);
        }

    }

    public CustomNetworkAddress getCustomNetworkAddress() {
        return this.customNetworkAddress;
    }

    public void setCustomNetworkAddress(CustomNetworkAddress address) {
        setCustomNetworkAddress(address, true);
    }

    public void setCustomNetworkAddress(CustomNetworkAddress address, boolean updateCollection) {
        // Mirror of setGeographicPlace for the address end, where the address's getPlace()
        // collection holds the links; a non-DAO address fails the cast.
        CustomNetworkAddressBaseDAO newAddress = (CustomNetworkAddressBaseDAO) address;

        if (newAddress != this.customNetworkAddress) {
            // When updateCollection is false only this side's field changes, and the address's
            // collection is left for the caller to maintain.
            if (updateCollection && this.customNetworkAddress != null && !this.customNetworkAddress.isDeleted() && this.customNetworkAddress.getPlace() != null)
                this.customNetworkAddress.getPlace().remove(this);
            this.customNetworkAddress = newAddress;
            if (updateCollection && newAddress != null && !newAddress.isDeleted() && newAddress.getPlace() != null)
                newAddress.getPlace().add(this);
        } else if (newAddress != null && updateCollection) {
            if (this.customNetworkAddress.getPlace() != null && !this.customNetworkAddress.getPlace().contains(this))
                this.customNetworkAddress.getPlace().add(this);
        }

    }

    public String getOid() {
        // Built once and cached; for entityId 42 it is the runtime class name followed by "-42". A
        // zero id returns null without caching, so a later call can build the oid once an id is
        // assigned.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + '-' + entityId;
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
        // Only a Long is accepted; null or any other type, such as an Integer 5, is silently
        // ignored and leaves entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Zero means unassigned; negative ids are also treated as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Default the discriminator value when it has not been populated
        if (getEntityClass() == null) {
            // Rows loaded without a discriminator value are given the default class name in
            // memory.
            setEntityClass("PlaceCustomNetworkAddressRelDAO");
        }

        useWrapper = true;
        // A loaded object is no longer transient, so isDetached and isPersistent go on to consult
        // the entity manager.
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Cleared first so that the two setters below run against a managed object; detaching from
        // both ends removes this link from their collections before the row is deleted.
        isTransient = false;
        setGeographicPlace(null);
        setCustomNetworkAddress(null);
    }

    @PrePersist
    public void prePersist() {
        // Marks the object managed, then re-applies the end-date and audit defaults before the
        // insert.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        // The update path reapplies the same defaults, so lastModifiedDate moves to now only under
        // the rule in populateTrackable.
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        // End date first, then the audit fields; neither step overwrites a value that is already
        // set, apart from the lastModifiedDate rule.
        populateTimeBound();
        populateTrackable();
    }

    public boolean isTransient() {
        // The flag wins when set; otherwise a detached object with version 0 is treated as never
        // saved.
        if (this.isTransient) {
            return true;
        }

        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    public boolean isPersistent() {
        // Persistent means neither transient nor detached, so a managed object that has been
        // loaded or saved in the current context.
        if (isTransient() == false && isDetached() == false) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A never-persisted object answers false without looking up an entity manager.
        if (this.isTransient) {
            return false;
        }
        // Assumes this object is a PersistentBaseImpl; JpaEntityHelper then decides against that
        // entity manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event) {
        // Wrapping is turned off for the whole write, and postInsert turns it back on.
        this.useWrapper = false;
    }

    /**
     * Runs just before the insert row is built. Each value changed here is also pushed into the
     * event with updateAttributeWithObject, so the row that is written carries it.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PlaceCustomNetworkAddressRelDAO");
        }
        // Always overwritten with the default discriminator, whatever the null check above did.
        entityClass = "PlaceCustomNetworkAddressRelDAO";
        // An open-ended link is stored with the maximum date rather than null.
        if (this.getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment, createdUser and lastModifiedUser are left as they are; with
        // one, createdUser is set only once, together with createdDate.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Starts as now; it is dropped when a lastModifiedDate already exists and the object is
        // new or not dirty. So a new object built by the constructor keeps its construction time,
        // and a null date becomes now.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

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
        // Only a never-transitioned object gets CREATE applied; both the object and admin states
        // that result are written into the row.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        // Insert finished; the wrapped versions collection is handed out again.
        this.useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        // Same defaults as aboutToInsert, but nothing is pushed into the event here, and the
        // discriminator and object state are not touched.
        if (this.getEndDate() == null) {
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
        // Example: an existing, dirty, not-new object with a stored lastModifiedDate gets now; the
        // same object when clean keeps its old date.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // Raw versions collection during the update write; postUpdate restores wrapping.
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // Wrapping off for the delete, and postDelete turns it back on.
        this.useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // After deletion the object counts as transient again, so isDetached returns false without
        // asking the entity manager.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merge, build and refresh all leave the object managed with wrapping on.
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

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // Outer call: builds the full description. A nested call on the same object, arising
        // through a related object's toString, takes the short form in the else branch instead of
        // recursing.
        if (!inToString) {
            inToString = true;  //must avoid recursive loop
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // Five flags in the order persistent, transactional, detached, new, deleted; for
            // example "FFFTF" for a new transient object.
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

            //abort if entity has been deleted
            if (isDeleted()) {
                // Deleted objects stop here, so no column getters run on them.
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=").append(getEntityVersion());

            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // Resets the guard, so the outer call's own reset at the end is the one that finally
            // clears it.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        // Appends the column values; lastModifiedDate, lastModifiedUser and the linked place and
        // address are not part of the output.
        builder.append(" toEntityRoleKey=").append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=").append(getFromEntityRoleKey());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        builder.append(" partition=").append(getPartition());
        builder.append(" owner=").append(getOwner());
        builder.append(" permissions=").append(getPermissions());
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" adminState=").append(getAdminState());
        builder.append(" objectState=").append(getObjectState());
        builder.append(" activity=").append(getActivity());
        return builder.toString();
    }

    public RelType getRelType() {
        // This link has no relationship type and no specification; the matching setters ignore
        // their argument.
        return null;
    }

    public void setRelType(RelType relType) {
    }

    public Specification getSpecification() {
        return null;
    }

    public void setSpecification(Specification specification) {
    }

    public Persistent getFromEntity() {
        // The from side of the generic relationship is the geographic place and the to side is the
        // network address.
        return getGeographicPlace();
    }

    public void setFromEntity(Persistent fromEntity) {
        // The cast requires a GeographicPlaceDAO; the collection on the place is updated through
        // setGeographicPlace.
        setGeographicPlace((GeographicPlaceDAO) fromEntity);
    }

    public Persistent getToEntity() {
        return getCustomNetworkAddress();
    }

    public void setToEntity(Persistent toEntity) {
        // Casts to the concrete address DAO, so any other Persistent fails with a
        // ClassCastException.
        setCustomNetworkAddress((CustomNetworkAddressDAO) toEntity);
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        // Admin state is restricted to InventoryState, matching getAdminStateEnumType.
        return true;
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum that is not an InventoryState fails the cast.
        setAdminState((InventoryState) adminState);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        // Changes the value for every instance in the JVM, not just this one.
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Static: one display level shared across all instances.
        visibility = displayLevel;
    }

    public Set<PlaceCustomNetworkAddressRelVersion> getVersions() {
        // A missing collection is replaced by an empty PomsHashSet with no backing set, which the
        // instanceof check below then returns directly.
        if (versions == null) {
            versions = new PomsHashSet(null, this, "versions", oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel.class, oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelVersionDAO.class, "masterVersion", false, true);
        }
        // When wrapping is on and the mapped set is a plain set, the cached wrapper is returned,
        // re-pointed if EclipseLink swapped in a new backing set. With wrapping off, as during
        // write events, the raw set is returned.
        if (useWrapper == true && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<PlaceCustomNetworkAddressRelVersion>(versions, this, "versions", oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel.class, oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelVersionDAO.class, "masterVersion", false, true);
            } else {
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        }

        return versions;
    }

    public void setVersions(HashSet<PlaceCustomNetworkAddressRelVersion> versions) {
        // Works through the current, possibly wrapped, collection so that clearing goes through
        // the same path as other changes.
        Set<PlaceCustomNetworkAddressRelVersion> current = getVersions();

        // Passing the same set does nothing. Otherwise the current contents are cleared and each
        // new element is pointed at this object; a snapshot list is iterated so that changes made
        // to the passed set during the loop do not disturb it.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (PlaceCustomNetworkAddressRelVersion element : new ArrayList<PlaceCustomNetworkAddressRelVersion>(versions)) {
                    ((PlaceCustomNetworkAddressRelVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    public PlaceCustomNetworkAddressRelVersionDAO makeVersionObject() {
        // Each call returns a fresh, unattached version object; the caller links it to this
        // master.
        return new PlaceCustomNetworkAddressRelVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Detaches from both ends, so their collections drop this link; the flag is not consulted.
        setGeographicPlace(null);
        setCustomNetworkAddress(null);
    }

    /**
     * The period is built from the stored dates, and built again when they have changed since. This
     * object is re-registered as its listener on every call.
     */
    public TimePeriod getValidFor() {
        // hasDates compares the cached period with the current columns. Setting startDate directly
        // therefore yields a new period on the next call, while an unchanged period is kept and
        // only re-registered as this object's listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // Registers this object as the period's listener, then copies the period's dates into the
        // columns.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Null period: startDate becomes null and endDate becomes the maximum date. A period with
        // a null end also maps to the maximum date, and non-null dates are copied when they
        // differ, so the setters run only on a real change.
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
        // A null end date becomes the maximum date; an explicit end date is never changed here.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Clears all four audit fields, so the next persist or update fills them as if the object
        // were new.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // The creation date is only set once; an existing value is never replaced.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // When no lastModifiedDate exists it always becomes now. When one exists, it is refreshed
        // only for an object that is not new and is dirty.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
