/*
 * Maps one named characteristic value of a network node onto the single table NETWORKNODE_CHAR,
 * with concrete subclasses told apart by the ENTITYCLASS string column. Its start and end dates
 * are kept in step with a cached TimePeriod, and audit fields (created and last-modified user and
 * date) are filled by the constructor, the JPA callbacks and the EclipseLink descriptor-event
 * methods near the end. The useWrapper flag is switched off by those event methods while rows are
 * written, so getVersions then hands out the raw mapped version set instead of its PomsHashSet
 * wrapper. getValue turns a stored "class-id" OID into the referenced entity's name when the
 * characteristic specification marks it as an entity reference, unless isReturnOID is set.
 */
package oracle.communications.platform.entity.impl;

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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Single-table inheritance means every subclass shares NETWORKNODE_CHAR and is recognised by the
 * ENTITYCLASS value, up to 255 characters; clone stays abstract, so each concrete subclass
 * supplies its own copy.
 */
@Entity(name = "NetworkNodeCharacteristicBase")
@Table(name = "NETWORKNODE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@InstantiationCopyPolicy
public abstract class NetworkNodeCharacteristicBaseDAO extends PersistentImpl implements NetworkNodeCharacteristic {

    // Cache for the string built by getOid; once filled it is returned as is, and neither
    // setEntityId nor setPrimaryKey clears it.
    @Transient
    protected String oid = null;
    // Not persisted; created lazily by getExtendedAttributes, getExtendedAttribute and
    // setExtendedAttribute, so it can still be null on a fresh instance.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Zero means no id has been assigned yet: getOid then returns null and isEntityIdValid returns
    // false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId; // Id, auto-generated
    // Discriminator value; postLoad fills a missing one and aboutToInsert forces it to
    // "NetworkNodeCharacteristicDAO".
    protected String entityClass;
    // Optimistic-lock counter; isTransient also treats a detached instance whose version is still
    // 0 as never stored.
    @Version
    protected int entityVersion;
    // Defaults to the moment the instance is constructed.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // A null end is replaced by Utils.getMaxDate in populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent).
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    private String name;
    private String value;
    private String label;
    // Not persisted; while true getValue returns the stored string unchanged instead of resolving
    // an entity reference.
    @Transient
    private boolean isReturnOID;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // New instances start in the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    // Kept for older callers; it answers through isDirty and has no separate populated tracking.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }

    // A detached instance always reports false here, so the inherited dirty tracking is only
    // consulted while the object is attached or transient.
    public boolean isDirty(String fieldName) {
        // sanity check
        if (this.isDetached() == true) {
            return false;
        }
        return (this.isDirty(this, fieldName));
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // do nothing
    }

    /**
     * Default constructor
     */
    public NetworkNodeCharacteristicBaseDAO() {
        // Runs populateTimeBound and populateTrackable at once, so a new object already has
        // endDate at Utils.getMaxDate and createdDate and lastModifiedDate set to now.
        populateAttributes();
    }

    // Two instances with OIDs are equal when the OID strings match; if either has no OID yet, the
    // inherited equals decides; non-DAO objects are never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetworkNodeCharacteristicBaseDAO) {
            Persistent p = (Persistent) obj;
            if (this.getOid() == null || p.getOid() == null) {
                return super.equals(obj);
            }
            return (this.getOid().toString().equals(p.getOid().toString()));
        }
        return false;
    }

    // Every unsaved instance hashes to 0, and the hash changes once an id is assigned, so an
    // instance put in a hash set before saving stays filed under 0.
    @Override
    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    // The business identifier built by makeIdentifier uses the name field alone.
    private static final String[] keyFieldNames = {"name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public abstract Object clone();

    /**
     * Copies the object's fields into the specified object.
     *
     * @param obj Object to copy to
     */
    public void copyTo(NetworkNodeCharacteristicBaseDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * Copies the object's fields into the specified object.
     *
     * @param obj            Object to copy to
     * @param dirtyFieldOnly Take only attributes which are marked dirty
     */
    public void copyTo(NetworkNodeCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if (obj == null) {
            return;
        }
        // nothing to transfer when only dirty fields are requested and none are dirty
        if (dirtyFieldOnly && this.isDirty() == false) {
            return;
        }
        Set<String> dirtySet = null;
        // Serves as a lookup of dirty attribute names; each block below copies its field when
        // dirtyFieldOnly is false or that field's name is in the map.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (Iterator<String> iter = dirtySet.iterator(); iter.hasNext(); ) {
                String dirtyAttribute = iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // validFor is copied even in dirty-only mode; setValidFor on the target then runs
        // synchronizeDates, so the target takes this object's start and end dates. Because
        // getValidFor never returns null, the clone branch is always the one taken.
        obj.setValidFor((this.getValidFor() != null) ? (TimePeriod) this.getValidFor().clone() : null);
        // startDate
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("startDate") != null)) { // NOPOMS
            // Dates are cloned so the two objects never share one mutable Date.
            obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);
        }
        // endDate
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("endDate") != null)) { // NOPOMS
            obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);
        }
        // name
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("name") != null)) { // NOPOMS
            // Strings are immutable, so the same reference is handed over; the null test yields
            // the same result either way.
            obj.setName((this.getName() != null) ? this.getName() : null);
        }
        // value
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("value") != null)) { // NOPOMS
            obj.setValue((this.getValue() != null) ? this.getValue() : null);
        }
        // label
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("label") != null)) { // NOPOMS
            obj.setLabel((this.getLabel() != null) ? this.getLabel() : null);
        }
        // adminState
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("adminState") != null)) { // NOPOMS
            // Enum constants are shared directly.
            obj.setAdminState(this.getAdminState());
        }
        // objectState
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("objectState") != null)) { // NOPOMS
            obj.setObjectState(this.getObjectState());
        }
        // activity
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("activity") != null)) { // NOPOMS
            obj.setActivity(this.getActivity());
        }
        // lastModifiedDate
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedDate") != null)) { // NOPOMS
            obj.setLastModifiedDate(
                    (this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);
        }
        // lastModifiedUser
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedUser") != null)) { // NOPOMS
            obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        }
        // createdDate
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdDate") != null)) { // NOPOMS
            obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);
        }
        // createdUser
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdUser") != null)) { // NOPOMS
            obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
        }
        // extended attributes
        obj.getExtendedAttributes().clear();
        // Extended attributes are replaced as a whole whatever dirtyFieldOnly says; putAll copies
        // the map entries, so both maps refer to the same value objects.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies primitive type fields values into the specified object.
     *
     * @param target Object target of copy
     */
    public void copyPrimitiveTypesTo(NetworkNodeCharacteristic target) {
        // A null target is ignored.
        if (target == null) {
            return;
        }
        // The target must be a NetworkNodeCharacteristicBaseDAO, or the cast throws
        // ClassCastException. Unlike copyTo, this copies neither validFor nor extended attributes
        // and applies no dirty filtering.
        NetworkNodeCharacteristicBaseDAO obj = (NetworkNodeCharacteristicBaseDAO) target;
        // startDate
        obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);

        // endDate
        obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);

        // name
        obj.setName((this.getName() != null) ? this.getName() : null);

        // value
        obj.setValue((this.getValue() != null) ? this.getValue() : null);

        // label
        obj.setLabel((this.getLabel() != null) ? this.getLabel() : null);

        // adminState
        obj.setAdminState(this.getAdminState());

        // objectState
        obj.setObjectState(this.getObjectState());

        // activity
        obj.setActivity(this.getActivity());

        // lastModifiedDate
        obj.setLastModifiedDate(
                (this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);

        // lastModifiedUser
        obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);

        // createdDate
        obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);

        // createdUser
        obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);

    }

    public void copyFKRelationsTo(NetworkNodeCharacteristic target) {
    }

    /**
     * Return the type
     *
     * @return entity type/
     */
    @Override
    public Class getEntityType() {
        // Returns the interface type, not the concrete subclass, so every subclass reports the
        // same entity type.
        return NetworkNodeCharacteristic.class;
    }

    // Prefixes the given name, so "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Return the version
     *
     * @return the version.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Set the version attribute.
     *
     * @param entityVersion the version.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Convert object to transient.
     */
    public void makeTransient() {

    }

    /**
     * Return map containing extended attributes.
     *
     * @return the attributes map.
     */
    public Map getExtendedAttributes() {
        // Never returns null; the raw Map is the live field, so changes made through it are seen
        // by the other accessors.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * @param name the name :)
     * @return the value
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        // The cast is unchecked; asking for the wrong T only fails with ClassCastException where
        // the caller assigns the result. An unknown name returns null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Set an extended attribute.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously held under the name, or null.
        return extendedAttributes.put(name, value);
    }

    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Set date from creation.
     *
     * @param startDate Date from creation.
     */
    public void setStartDate(Date startDate) {
        // Dates after Utils.getMaxDate or before Utils.getMinDate are reported through the log as
        // poms.pastMaxDate or poms.beforeMinDate, with the field name and the bound; a null date
        // skips both checks.
        Date date = Utils.getMaxDate();
        if (startDate != null && startDate.after(date)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", date}
            );
        }
        date = Utils.getMinDate();
        if (startDate != null && startDate.before(date)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", date});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Set date of "destruction".
     *
     * @param endDate Date of "destruction".
     */
    public void setEndDate(Date endDate) {
        // The same range reporting as setStartDate, here for endDate.
        Date date = Utils.getMaxDate();
        if (endDate != null && endDate.after(date)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", date}
            );
        }
        date = Utils.getMinDate();
        if (endDate != null && endDate.before(date)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", date}
            );
        }
        this.endDate = endDate;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    @Override
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     */
    @Override
    public String getValue() {
        // Resolution only happens when isReturnOID is false, the value is not blank and the
        // specification marks an entity reference; in every other case the stored string is
        // returned.
        if (isReturnOID == false && value != null && value.trim().length() != 0) {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            if (charSpec != null && charSpec.getIsEntityReference() == true) {
                //check if value is valid OID
                String[] separatedValues = value.split("-");
                // The value must split on "-" into exactly two parts, as getOid produces, for
                // example "a.b.FooDAO-42"; a value with no hyphen or with several gives null.
                if (separatedValues.length != 2) return null;

                // Each call builds a new PersistenceManagerBean and looks the id up, so toString,
                // which calls getValue, also performs this lookup for entity references.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null) return null;
                // A RootEntity yields its name, or its display info when the name is blank; any
                // other found object falls through, and the raw OID string is returned.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity) persistent;
                    if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                        return rootEntity.getName();
                    } else {
                        return rootEntity.getDisplayInfo();
                    }
                }
            }
        }
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     */
    @Override
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the label property.
     *
     * @return possible object is {@link String }
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     *
     * @param value allowed object is {@link String }
     */
    @Override
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Return OID rather than value string .
     *
     * @return true if the OID is returned
     */
    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * Sets whether to return OID rather than value string .
     *
     * @param value true to return the OID
     */
    @Override
    public void setIsReturnOID(boolean value) {
        this.isReturnOID = value;
    }

    /**
     * Gets the value of the adminState property.
     *
     * @return possible object is {@link InventoryState }
     */
    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * Sets the value of the adminState property.
     *
     * @param adminState allowed object is {@link InventoryState }
     */
    @Override
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * Gets the value of the objectState property.
     *
     * @return possible object is {@link ObjectState }
     */
    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets the value of the objectState property.
     *
     * @param objectState allowed object is {@link ObjectState }
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * Gets the value of the activity property.
     *
     * @return possible object is {@link Activity }
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets the value of the activity property.
     *
     * @param value allowed object is {@link Activity }
     */
    @Override
    public void setActivity(Activity value) {
        this.activity = value;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the value of the lastModifiedDate property.
     *
     * @param value allowed object is {@link Date}
     */
    public void setLastModifiedDate(Date value) {
        // The same range reporting as setStartDate, here for lastModifiedDate.
        Date date = Utils.getMaxDate();
        if (value != null && value.after(date)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", date}
            );
        }
        date = Utils.getMinDate();
        if (value != null && value.before(date)) {
            LogFactory.getLog(getClass())
                    .fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", date}
                    );
        }
        this.lastModifiedDate = value;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the value of the lastModifiedUser property.
     *
     * @param value allowed object is {@link String}
     */
    public void setLastModifiedUser(String value) {
        this.lastModifiedUser = value;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the value of the createdDate property.
     *
     * @param value allowed object is {@link Date}
     */
    public void setCreatedDate(Date value) {
        // The same range reporting as setStartDate, here for createdDate.
        Date date = Utils.getMaxDate();
        if (value != null && value.after(date)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", date}
            );
        }
        date = Utils.getMinDate();
        if (value != null && value.before(date)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", date}
            );
        }
        this.createdDate = value;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the value of the createdUser property.
     *
     * @param value allowed object is {@link String}
     */
    public void setCreatedUser(String value) {
        this.createdUser = value;
    }

    // The audit fields are declared here, below their accessors; resetTrackable clears all four of
    // them.
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    // Static, so one value is shared by every instance in the class loader, and setKeepHistory
    // changes it for all of them.
    private static boolean keepHistory = true;
    // Static and shared, like keepHistory; setVisibility changes it for every instance.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Version rows point back through their masterVersion field; cascading REMOVE deletes them
    // with this row, and @PrivateOwned has EclipseLink delete a version that is taken out of the
    // set.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
               fetch = FetchType.LAZY, targetEntity = NetworkNodeCharacteristicVersionDAO.class,
               mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<NetworkNodeCharacteristicVersion> versions;

    // Reused around whatever collection versions currently holds, so repeated getVersions calls
    // return the same wrapper.
    @Transient
    private PomsHashSet<NetworkNodeCharacteristicVersion> versionsWrapper = null;

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean keepHistory) {
        NetworkNodeCharacteristicBaseDAO.keepHistory = keepHistory;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        NetworkNodeCharacteristicBaseDAO.visibility = displayLevel;
    }

    @Override
    public Set<NetworkNodeCharacteristicVersion> getVersions() {
        // A missing set is replaced by a PomsHashSet with no backing collection; since that is
        // already a PomsHashSet, the wrapper branch below is skipped for it.
        if (this.versions == null) {
            versions = new PomsHashSet(null, this, "versions", NetworkNodeCharacteristic.class,
                    NetworkNodeCharacteristicVersionDAO.class, "masterVersion", false, true);
        }
        // With useWrapper true and a loaded set that is not a PomsHashSet, the caller gets the
        // wrapper, re-pointed by setProxy when the field now holds a different collection. With
        // useWrapper false, during insert, update and delete, the raw mapped set is returned.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", NetworkNodeCharacteristic.class,
                        NetworkNodeCharacteristicVersionDAO.class, "masterVersion", false, true);
            } else {
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    public void setVersions(HashSet<NetworkNodeCharacteristicVersion> versions) {
        // Goes through getVersions, so current may be the wrapper; clearing it empties the live
        // set. Nothing happens when the same set is passed back in.
        Set<NetworkNodeCharacteristicVersion> current = this.getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            // set back pointer to parent
            if (versions != null) {
                // The elements are copied to a list first, so changes to versions made while
                // elements are relinked do not disturb the iteration. Each element must be a
                // NetworkNodeCharacteristicVersionDAO. The field itself is not reassigned; the new
                // elements are linked only through setMasterVersion.
                Iterator iter = new ArrayList(versions).iterator();
                while (iter.hasNext()) {
                    NetworkNodeCharacteristicVersionDAO element = (NetworkNodeCharacteristicVersionDAO) iter.next();
                    element.setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public NetworkNodeCharacteristicVersionDAO makeVersionObject() {
        // Returns a new, empty version object that is not attached to this characteristic.
        return new NetworkNodeCharacteristicVersionDAO();
    }

    /**
     * Disconnecting relationships from given instance such that
     * the instance can be properly deleted.
     */
    public void clearRelationships() {
        this.clearRelationships(true);
    }

    /**
     * Disconnecting relationships from given instance such that
     * the instance can be properly deleted.
     *
     * @param clearRelsForSuperClass if true, relationships from super-classes need to be cleared too,
     *                               false otherwise.
     */

    public void clearRelationships(boolean clearRelsForSuperClass) {

        // The flag is not consulted; the owner is dropped through setCharOwner(null), which also
        // removes this object from the old owner's characteristics, and then the specification is
        // cleared.
        setCharOwner(null);
        setCharacteristicSpecification(null);

    }

    @Override
    public TimePeriod getValidFor() {
        // The cached period is rebuilt, with this object as listener, whenever it is missing or
        // its dates differ from startDate and endDate; otherwise only the listener is attached
        // again. The result is never null.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            // re-attach listener
            validFor.setListener(this);
        }
        return validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        // After the period is stored, synchronizeDates copies its dates into the fields; a null
        // period clears startDate and turns a non-null endDate into the max date.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // keep the two dates in sync
        synchronizeDates();
    }

    // Setters are called only when a value really differs. A missing period, or a period with no
    // end, moves a non-null endDate to Utils.getMaxDate but leaves a null endDate null, and a
    // period start of null clears startDate.
    private void synchronizeDates() {
        // keep the two dates in sync
        Date date = Utils.getMaxDate();
        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && this.getEndDate().equals(date) == false) {
                this.setEndDate(date);
            }
        } else {
            Date startDate = validFor.getStartDate();
            Date endDate = validFor.getEndDate();
            // keep the two dates in sync
            if (startDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (startDate.equals(this.getStartDate()) == false) {
                this.setStartDate(startDate);
            }
            // if not set, set to max date.
            if (endDate == null) {
                if (this.getEndDate() != null && this.getEndDate().equals(date) == false) {
                    this.setEndDate(date);
                }
            } else if (endDate.equals(this.getEndDate()) == false) {
                this.setEndDate(endDate);
            }
        }
    }

    // Only fills a missing end; an existing end date is never changed here.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears up all the trackable data, such as last modified user/date, and created user/date.
     */
    public void resetTrackable() {
        // Assigns the fields directly, so the setters' range reporting is bypassed.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Populates the default Trackable dates: the created date when missing and the
     * last modified date.
     */
    protected void populateTrackable() {
        // createdDate is only filled when missing. lastModifiedDate becomes now when it is null,
        // or when the object is neither new nor clean; for example an existing date on a loaded,
        // dirty object is replaced, while on a new object it is kept.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date d = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                d = null;
            } else if (!this.isDirty()) {
                // keep an existing last modified date when the object is new or unchanged
                d = null;
            }
        }
        if (d != null) {
            this.setLastModifiedDate(d);
        }
    }

    @Override
    public NetworkNode getCharOwner() {
        return charOwner;
    }

    /**
     * Allows setting the Entity that owns this Feature/Characteristic.
     * It also updates the reverse collection.
     *
     * @param value is {@link NetworkNode }
     */
    @Override
    public void setCharOwner(NetworkNode value) {
        setCharOwner(value, true);
    }

    /**
     * Allows setting the Entity that owns this Feature/Characteristic.
     * In case the optional parameter is set to true and the owner is either
     * added explicitly or is added to the Feature/Char -> the reverse operation is called
     * Otherwise, it will NOT update the reverse collection.
     *
     * @param owner            is {@link NetworkNode }
     * @param updateCollection will update the reverse collection operation
     */
    public void setCharOwner(NetworkNode owner, boolean updateCollection) {
        // The owner must be a NetworkNodeBaseDAO, or the cast throws ClassCastException. When the
        // owner changes, this object leaves the old owner's characteristics and joins the new
        // owner's, skipping owners that are deleted. When the same non-null owner is set again, it
        // is only added if missing. With updateCollection false, only the field changes.
        NetworkNodeBaseDAO value = (NetworkNodeBaseDAO) owner;
        if (value != charOwner) {
            if (updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().remove(this);
            }
            charOwner = value;
            if (updateCollection && value != null && !value.isDeleted() && value.getCharacteristics() != null) {
                value.getCharacteristics().add(this);
            }
        } else if (value != null) {
            if (updateCollection && charOwner.getCharacteristics() != null && !charOwner.getCharacteristics().contains(this)) {
                charOwner.getCharacteristics().add(this);
            }
        }
    }

    // True until a load, persist, update, remove, merge, build or refresh callback clears it;
    // postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // Switched off by prePersist, aboutToUpdate and preDelete(DescriptorEvent) and back on by the
    // matching post events, so the persistence layer sees the raw version set while writing.
    @Transient
    protected boolean useWrapper = true;
    // Not persisted; getValidFor rebuilds it from startDate and endDate whenever they disagree.
    @Transient
    private TimePeriod validFor;

    // Lazily loaded owner stored in the CHAROWNER column and mapped to NetworkNodeDAO.
    @ManyToOne(targetEntity = NetworkNodeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private NetworkNodeBaseDAO charOwner;

    // Merge and persist cascade to the specification, but remove does not, so deleting a
    // characteristic leaves its specification in place.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    @Override
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpec) {
        // The argument must be a CharacteristicSpecificationDAO. When a transaction is active,
        // this object is already persistent and the non-deleted specification is still transient,
        // the specification is persisted before being linked; in every other case it is only
        // assigned.
        CharacteristicSpecificationDAO characteristicSpecification
                = (CharacteristicSpecificationDAO) characteristicSpec;
        if (this.isTransactionActive() && characteristicSpecification != null
                && !characteristicSpecification.isDeleted()) {
            if (this.isPersistent() && characteristicSpecification.isTransient()) {
                getPersistenceManager().persist(characteristicSpecification);
            }
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    /**
     * Return object ID.
     *
     * @return object ID.
     */
    @Override
    public String getOid() {
        // Built from the runtime class name and the id, so a subclass a.b.FooDAO with id 42 gives
        // "a.b.FooDAO-42". The result is cached; an id of 0 gives null and nothing is cached.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Return pk value.
     *
     * @return pk value.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Set the pk value.
     *
     * @param id the pk value.
     */
    public void setEntityId(long id) {
        this.entityId = id;
    }

    /**
     * Return the primary key
     *
     * @return the primary key.
     */
    public Object getPrimaryKey() {
        // The long id is autoboxed to a Long.
        return entityId;
    }

    /**
     * Set the primary key.
     *
     * @param pk the primary key.
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long changes the id; null, Integer or any other type is ignored.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    /**
     * Return the entity class.
     *
     * @return the entity class.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Set the entity class.
     *
     * @param clazz the entity class.
     */
    public void setEntityClass(String clazz) {
        entityClass = clazz;
    }

    /**
     * Tells whether entityId is valid or not.
     *
     * @return true if valid.
     */
    public boolean isEntityIdValid() {
        // Identity-generated ids are positive, so 0 or a negative id counts as unassigned.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator are given the default class value; the wrapper is
        // enabled and the object is marked as no longer transient.
        if (getEntityClass() == null) {
            setEntityClass("NetworkNodeCharacteristicDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // The owner link is cleared through setCharOwner(null), so this object also leaves the
        // owner's characteristics before the row is deleted.
        isTransient = false;
        // remove uni-directional From relationships
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    /**
     * Marks the instance as no longer transient and populates default attributes.
     */
    @PrePersist
    public void prePersist() {
        // Refreshes the time bound and audit fields immediately before the first insert.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        // Runs the same defaults before each update, so a still-null endDate is also filled here.
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populate time bound and trackable attributes.
     */
    protected void populateAttributes() {
        // populate properties when they are missing (e.g. creation time)
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // Transient means the flag is still set, or the object is detached and its version is 0,
        // which means it was never stored.
        if (isTransient == true) {
            return true;
        }
        if (this.isDetached() == true && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent requires both not transient and not detached.
        if (this.isTransient() == false && this.isDetached() == false) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A transient object never counts as detached; otherwise JpaEntityHelper decides using
        // this object's persistence manager.
        if (isTransient == true) {
            return (false);
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return (JpaEntityHelper.isDetached(em, this));
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // Receives an EclipseLink DescriptorEvent and switches off the wrapper before insert;
    // postInsert turns it back on.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = false;
    }

    // Runs as the insert row is being prepared, so every value changed here is also pushed with
    // updateAttributeWithObject, which sets it in the row being written.
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("NetworkNodeCharacteristicDAO");
        }
        // After the null check, the discriminator is overwritten unconditionally, so every insert
        // through this method stores "NetworkNodeCharacteristicDAO".
        entityClass = "NetworkNodeCharacteristicDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment the user fields are left unchanged. With one, createdUser and
        // createdDate are set only when createdUser is empty, while lastModifiedUser is always
        // set.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // The same rule as populateTrackable: an existing lastModifiedDate on a new or clean
        // object is kept, otherwise it becomes now.
        Date d = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                d = null;
            } else if (!this.isDirty()) {
                // keep an existing last modified date when the object is new or unchanged
                d = null;
            }
        }
        if (d != null) {
            setLastModifiedDate(d);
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
        // A missing objectState is derived by BusinessInteractionUtils.transition for a CREATE
        // activity, and both resulting states are written to the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Applies the same end-date and audit rules as aboutToInsert but does not push them with
    // updateAttributeWithObject.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date d = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                d = null;
            } else if (!this.isDirty()) {
                // keep an existing last modified date when the object is new or unchanged
                d = null;
            }
        }
        if (d != null) {
            this.setLastModifiedDate(d);
        }
    }

    // The wrapper stays off from here until postUpdate.
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
    }

    // The wrapper stays off from here until postDelete.
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        // After deletion the object counts as transient again, so isDetached returns false and
        // isPersistent returns false.
        this.isTransient = true;
    }

    // Merged, built and refreshed objects are marked as managed and wrapped.
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    // Per-instance recursion guard for toString.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // protect from recursion
        if (inToString) {
            inToString = false;
            // short version to avoid infinite recursion
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }

        // prepare for recursion
        inToString = true;

        // The five letters give, in order, persistent, transactional, detached, new and deleted,
        // so "TFFFF" means persistent only.
        char p = (this.isPersistent()) ? 'T' : 'F';
        char t = (this.isTransactional()) ? 'T' : 'F';
        char d = (this.isDetached()) ? 'T' : 'F';
        char n = (this.isNew()) ? 'T' : 'F';
        char dd = (this.isDeleted()) ? 'T' : 'F';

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

        // Deleted objects stop after the flags and do not print their fields.
        if (this.isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }

        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        this.getToString(builder);
        builder.append(" ]");

        // remove recursion protections
        inToString = false;
        return builder.toString();
    }

    // Appends the fields; getValue may perform an entity lookup here.
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" value=");
        builder.append(getValue());
        builder.append(" label=");
        builder.append(getLabel());
        builder.append(" adminState=");
        builder.append(getAdminState());
        builder.append(" objectState=");
        builder.append(getObjectState());
        builder.append(" activity=");
        builder.append(getActivity());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        return builder.toString();
    }

    @Override
    public Persistent getReferencedEntity() {
        // Reads the raw stored OID, applies the same two-part check as getValue and looks the
        // entity up; a blank-free but malformed OID or a null value gives null.
        String oid = getReferencedEntityOID();
        if (oid != null) {
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                return null;
            }
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        }
        return null;
    }

    @Override
    public String getReferencedEntityOID() {
        // isReturnOID is switched on only for this read, so getValue returns the stored string
        // unchanged, and the previous setting is then restored.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

    @Override
    public Class getAdminStateEnumType() {
        // Admin states for this entity are always InventoryState values.
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // The generic admin state must be an InventoryState, or the cast throws
        // ClassCastException.
        setAdminState((InventoryState) adminState);
    }

}
