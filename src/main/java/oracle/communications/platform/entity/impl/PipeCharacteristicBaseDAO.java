/*
 * Maps a pipe characteristic (name, value, label, validity dates, states and audit fields) to the
 * PIPE_CHAR table as the abstract root of a single-table hierarchy whose ENTITYCLASS column holds
 * the discriminator. Setters store values directly, and the date setters only log when a date is
 * out of range. JPA callbacks (prePersist, preUpdate) and EclipseLink descriptor events
 * (aboutToInsert, preUpdate(event) and others) fill default end dates, audit users and dates, and
 * the object state before rows are written. The same events toggle the shared useWrapper flag,
 * which decides whether getVersions hands out the raw versions set or a PomsHashSet wrapper.
 * getValue can turn a stored OID into the referenced entity's name through a persistence lookup,
 * and setCharOwner keeps the owning pipe's characteristics collection in step with the charOwner
 * field.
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
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeCharacteristic;
import oracle.communications.inventory.api.entity.PipeCharacteristicVersion;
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
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This is the Data Access Object class (DAO) that implements behavior specific to the JPA Entity Management System.
 * It provides convenient utility methods for operations on the&nbsp;
 * <code>{@link PipeCharacteristicDAO}</code>
 * object. It also supports many operations via logic that is tightly coupled to the persistence layer.
 *
 * @see PipeCharacteristicBase
 * @see PipeCharacteristicDAO
 */

@InstantiationCopyPolicy
@Entity(name = "PipeCharacteristicBase")
@Table(name = "PIPE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
abstract public class PipeCharacteristicBaseDAO extends PersistentImpl implements PipeCharacteristic {

    /**
     * Cached OID string built lazily by getOid; it is not a mapped column.
     */
    @Transient
    protected String oid = null;

    /**
     * Free-form values kept only in memory and not mapped to columns; the map is created lazily by
     * its accessors and copied wholesale by copyTo.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Database-generated identity key; it stays 0 until the row is inserted, and getOid treats 0
     * as "no OID yet".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;

    // Discriminator value of the single table.
    protected String entityClass;

    /**
     * Optimistic-lock version managed by JPA; 0 means the entity has never been saved, which
     * isTransient relies on for detached instances.
     */
    @Version
    protected int entityVersion;

    /**
     * Initialised to the construction time, so a new characteristic starts valid from when it was
     * created unless changed.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate= new Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    private String name;

    private String value;

    private String label;

    /**
     * When true, getValue returns the stored value as is instead of resolving an entity reference.
     */
    @Transient
    private boolean isReturnOID;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * New instances default to the CREATE activity.
     */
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

    /**
     * Shared by all instances of this class and its subclasses, not per object.
     */
    private static boolean keepHistory = true;

    /**
     * Class-wide visibility setting that defaults to HIDE and is read and written only through the
     * static accessors below.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY, targetEntity = PipeCharacteristicVersionDAO.class,
        mappedBy = "masterVersion")
    @PrivateOwned
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Set<PipeCharacteristicVersion> versions;

    /**
     * Reusable wrapper that getVersions places around a versions set that is not already a
     * PomsHashSet.
     */
    @Transient
    @SuppressWarnings("rawtypes")
    private PomsHashSet<PipeCharacteristicVersion> versionsWrapper = null;

    /**
     * Cached period view of startDate and endDate, rebuilt by getValidFor whenever its dates no
     * longer match the fields.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Lazily loaded owning pipe, joined by the CHAROWNER column; setCharOwner keeps the pipe's
     * collection consistent with this field.
     */
    @ManyToOne(targetEntity=PipeDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CHAROWNER")
    private PipeBaseDAO charOwner;

    /**
     * Merge and persist cascade to the specification, but remove does not, so deleting a
     * characteristic leaves its specification in place.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},
        fetch=FetchType.LAZY)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * True until the entity is loaded, persisted, updated, merged, built or refreshed; postDelete
     * sets it back to true.
     */
    @SuppressWarnings("unused")
    @Transient
    protected boolean isTransient = true;

    // Dirty checking replaces the populated state, so just return dirty.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance always reports false; only an attached one consults the inherited
        // per-field check.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    // Kept for compatibility - it is a no-op.
    @Deprecated
    public void unpopulate(String fieldName) {
        return;
    }

    public PipeCharacteristicBaseDAO() {
        super();
        // Fills defaults at construction: endDate becomes the maximum date and both createdDate
        // and lastModifiedDate become now, because lastModifiedDate starts null.
        populateAttributes();
    }

    public boolean equals(Object obj) {
        // Any other type is unequal; two characteristics that both have OIDs compare by OID text,
        // and otherwise the inherited equality decides.
        if (obj instanceof PipeCharacteristicBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Unsaved objects all hash to 0, and the hash changes to the OID's hash once an entityId
        // is assigned, so an object placed in a hash set before saving may land in a different
        // bucket than after.
        if (getOid() == null)
            return 0;
        else
            return getOid().hashCode();
    }

    /**
     * The business key is the name alone, so makeIdentifier identifies characteristics by name.
     */
    final private static String[] keyFieldNames = {
       "name"};

    public Identifier makeIdentifier() {
        // Builds the identifier from the fields listed in keyFieldNames.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // Return a copy of this object.  The identifier and persistence manager will not be copied as
    // making a copy of those is the caller's responsibility.  For collections, only the collection
    // object will be copied - the contents of the collection will need to be duplicated by the
    // caller.
    public abstract Object clone();

    public void copyTo(PipeCharacteristicBaseDAO obj) {
    	copyTo(obj, false);
    }

    public void copyTo( PipeCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        // If obj is null, then just return immediately.
        if (obj == null) {
            return;
        }

        // If dirtyFieldOnly is true, but obj is not dirty,
        // then we have nothing to do, so just return now.
        if (dirtyFieldOnly == true && !isDirty()) {
            // This early return also skips the validFor copy and the extended attributes below, so
            // a clean source leaves the target untouched.
            return;
        }

        Set<String> dirtySet = null;
        // The map is always allocated, but it is filled only in dirty-only mode; in full-copy mode
        // every condition below short-circuits on dirtyFieldOnly == false and the map is never
        // read.
        HashMap<String, String> dirtyMap = new HashMap<>();

        if (dirtyFieldOnly == true) {
            dirtySet = getDirtyAttributeNames(this);

            // Move dirty set attribute names from the set into the map.
            // This lets us lookup attribute and speeds the check for
            // the attributes when copying values from this object to
            // obj.
            for (String attributeName : dirtySet) {
                dirtyMap.put(attributeName, attributeName);
            }
        }

        // Copy this objects values for all simple types to corresponding target object.
        // For objects, just share instances between copies as opposed to deep copy.
        // For objects with relationships, the relationships are not copied.  For
        // collections, we do copy/clone the collection, but do not copy the contents.
        // The caller must copy/clone the contents if required.

        obj.setValidFor( getValidFor() != null ? (TimePeriod) getValidFor().clone() : null );
        // The validFor copy just above runs in both modes and, through setValidFor, resets the
        // target's start and end dates from the cloned period. Each field below is copied only
        // when not in dirty-only mode or when its name is in the dirty map. Dates are cloned so
        // the two objects never share a mutable Date.
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("name") != null))) {
            // Strings and enum states are immutable, so they are shared between the objects
            // instead of being cloned.
            obj.setName( getName() != null ? getName() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("value") != null))) {
            obj.setValue( getValue() != null ? getValue() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("label") != null))) {
            obj.setLabel( getLabel() != null ? getLabel() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("adminState") != null))) {
            obj.setAdminState(getAdminState());
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("objectState") != null))) {
            obj.setObjectState(getObjectState());
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("activity") != null))) {
            obj.setActivity(getActivity());
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("lastModifiedDate") != null))) {
            obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        }

        // Extended attributes are replaced on every call, whatever the mode; putAll copies
        // references, so both maps end up sharing the same value objects.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copies every scalar field with no dirty filtering, but leaves out validFor, extended
     * attributes and relationships; a null target is ignored.
     */
    public void copyPrimitiveTypesTo( PipeCharacteristic target ) {
        if( target == null ) {
            return;
        }

        // Only this class hierarchy is accepted; any other PipeCharacteristic implementation
        // causes a ClassCastException here.
        PipeCharacteristicBaseDAO obj = (PipeCharacteristicBaseDAO)target;

        obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );
        obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );
        obj.setName( getName() != null ? getName() : null );
        obj.setValue( getValue() != null ? getValue() : null );
        obj.setLabel( getLabel() != null ? getLabel() : null );
        obj.setAdminState( getAdminState() );
        obj.setObjectState( getObjectState() );
        obj.setActivity( getActivity() );
        obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
        obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
        obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
    }

    public void copyFKRelationsTo( PipeCharacteristic target ) {
    }

    /**
     * Reports the interface type rather than the concrete DAO class.
     */
    public Class getEntityType() {
        return PipeCharacteristic.class;
    }

    /**
     * Prefixes the given name, so "value" becomes "FIELD_NAME_value".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * The unsaved-value for the version column is 0.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    //These are extended attributes that aren't mapped into the POMS JPA meta data objects
    public Map getExtendedAttributes() {
        // Created on first access, so callers never receive null and may add entries directly to
        // the returned map.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        // The cast is unchecked; a stored value of another type fails with ClassCastException
        // where the caller assigns the result.
        return (T) extendedAttributes.get(name);

    }

    public Object setExtendedAttribute(String name, Object object) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        // Returns the value previously stored under the name, or null.
        return extendedAttributes.put(name, object);
    }

    /**
     * Returns the start date
     *
     * @return startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the start date
     *
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        // A date outside the min–max range is only logged as fatal; the value is still stored
        // below, so the setter never rejects input.
        Date maxDate = Utils.getMaxDate();

        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"startDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }

    /**
     * Returns the end date
     *
     * @return endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the end date
     *
     * @param endDate
     */
    public void setEndDate(Date endDate) {
        // Applies the same range logging as setStartDate and still stores the date.
        Date maxDate = Utils.getMaxDate();

        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"endDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"endDate", minDate});
        }

        this.endDate = endDate;
    }

    /**
     * Returns the name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value
     *
     * @return value
     */
    public String getValue() {
        //If you have explicitly requested OIDs, or the values are null or white space, immediately return
        //Otherwise, dive in and attempt to resolve the value OID
        if ((!isReturnOID) && (value != null) && (value.trim().length() != 0)) {
            //If the char spec is of reference type, continue to try and resolve the underlying object
            CharacteristicSpecification charSpec = getCharacteristicSpecification();

            // Resolution happens only for specifications that mark the value as an entity
            // reference; for any other specification the raw value is returned.
            if ((charSpec != null) && (charSpec.getIsEntityReference())) {
                //Before we begin parsing the string, make sure it is in the correct form
                String[] separatedValues = value.split("-");

                // A reference is expected to look like an OID from getOid, the class name, a
                // hyphen and the id, such as "...PipeDAO-42", which splits into exactly two parts;
                // anything else, such as a value holding a second hyphen, yields null.
                if (separatedValues.length != 2) {
                    return null;
                }

                // Each call creates a new persistence manager and runs a lookup, so reading the
                // value (toString does so too) can reach the database.
                PersistenceManager manager = new PersistenceManagerBean();

                Persistent persistent = (Persistent)manager.getObjectById(value);

                if (persistent == null) {
                    return null;
                }

                // A referenced entity that is not a RootEntity falls through and the raw OID
                // string is returned.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity)persistent;

                    // A blank name counts as missing, and the display info is used in its place.
                    if ((rootEntity.getName() != null) && (!rootEntity.getName().trim().equals(""))) {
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
     * Sets the value
     *
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the label
     *
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the label
     *
     * @param label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns a flag that specifies whether the OID should be returned for the value.
     * @return flag, true if the OID should be returned, otherwise false
     */
    public boolean getIsReturnOID() {
        return this.isReturnOID;
    }

    /**
     * Sets a flag that specifies whether the OID should be returned for the value. The OID is generated by
     * concatenating the class name and entityId with a hyphen(-).
     * @param isReturnOID true, if the OID should be returned, otherwise false
     */
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    /**
     * Returns the admin state
     *
     * @return adminState
     */
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * Sets the admin state
     *
     * @param adminState
     */
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * Returns the object state
     *
     * @return objectState
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets the object state
     *
     * @param objectState
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * Returns the activity
     *
     * @return activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets the activity
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the last modified date
     *
     * @return lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the last modified date
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Same range logging as the other date setters; the date is stored either way.
        Date maxDate = Utils.getMaxDate();

        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"lastModifiedDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the last modified user
     *
     * @return lastModifiedUser
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the last modified user
     *
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the created date
     *
     * @return createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the created date
     *
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        // Same range logging as the other date setters; the date is stored either way.
        Date maxDate = Utils.getMaxDate();

        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"createdDate", maxDate});
        }

        Date minDate = Utils.getMinDate();

        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    /**
     * Returns the created user
     *
     * @return createdUser
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the created user
     *
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Returns the charOwner
     *
     * @return charOwner
     */
    public Pipe getCharOwner() {
        return charOwner;
    }

    /**
     * Sets the charOwner
     *
     * @param charOwner
     */
    public void setCharOwner(Pipe charOwner) {
        // The public setter always keeps the owners' characteristics collections in sync.
        setCharOwner(charOwner, true);
    }

    public void setCharOwner(Pipe owner, boolean updateCollection) {
        // Owners must be PipeBaseDAO instances; any other Pipe implementation fails this cast.
        PipeBaseDAO charOwner = (PipeBaseDAO) owner;

        if (charOwner != this.charOwner) {
            // Moving to a new owner first removes this characteristic from the old owner's
            // collection, unless that owner is deleted or has no collection.
            if (updateCollection &&
                this.charOwner != null && !this.charOwner.isDeleted() &&
                this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }

            this.charOwner = charOwner;

            // Then this characteristic is added to the new owner's collection under the same
            // conditions, so both sides of the relationship agree.
            if (updateCollection &&
                charOwner != null && !charOwner.isDeleted() &&
                charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        } else {
            // When the owner is unchanged, this only makes sure the characteristic is present in
            // the collection, for example after the collection was reloaded without it.
            if ((charOwner != null) && updateCollection &&
                (this.charOwner.getCharacteristics() != null) &&
                !this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }

    /**
     * Returns the characteristicSpecification
     *
     * @return characteristicSpecification
     */
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
     * Sets the characteristicSpecification
     *
     * @param spec
     */
    public void setCharacteristicSpecification(CharacteristicSpecification spec) {
        CharacteristicSpecificationDAO characteristicSpecification =
                (CharacteristicSpecificationDAO) spec;

        // A transient specification linked to a persistent characteristic inside an active
        // transaction is persisted first, so the reference never points at an unsaved row; null or
        // deleted specifications skip this step.
        if (isTransactionActive() && (characteristicSpecification != null) && !characteristicSpecification.isDeleted() &&
            isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }

        this.characteristicSpecification = characteristicSpecification;
    }

    /**
     * Returns the oid
     *
     * @return oid
     */
    public String getOid() {
        // The OID is cached after the first successful build and is not rebuilt if entityId
        // changes later.
        if (oid != null) {
            return oid;
        }

        // No OID exists before an id is assigned; this case is not cached, so a later call after
        // insert builds it.
        if (entityId == 0) {
            return null;
        }

        // Uses the runtime class's full name, so a subclass instance with entityId 42 gets its own
        // class name followed by "-42".
        oid = this.getClass().getName() + "-" + entityId;

        return oid;
    }

    /**
     * Returns the entityId
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the entityId
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Gets the naming identifier.
     *
     * @return the naming identifier.
     */
    public Object getPrimaryKey() {
        // The long is boxed, so callers receive a Long.
        return entityId;
    }

    /**
     * Sets the primary key.
     *
     * @param pk the primary key.
     */
    public void setPrimaryKey(Object pk) {
        // Only Long keys are accepted; any other type or null leaves entityId unchanged without
        // error.
        if (pk != null && pk instanceof Long) {
            entityId = (Long)pk;
        }
    }


    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Generated ids are positive, so 0, the unsaved value, counts as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator default to "PipeCharacteristicDAO"; a loaded entity
        // then uses the versions wrapper and is no longer transient.
        if (getEntityClass() == null)
            setEntityClass("PipeCharacteristicDAO");

        useWrapper = true;
        isTransient = false;

    }

    @PreRemove
    public void preRemove() {
        // Clearing the owner also removes this characteristic from the pipe's collection; clearing
        // the specification skips the persist check because the argument is null.
        isTransient = false;
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Re-runs the constructor defaults so an end date and audit dates exist before the row is
        // written.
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

    /** Transient when flagged so, or when detached with an unsaved version. */
    public boolean isTransient() {
        // A flagged instance is transient, and so is a detached instance whose version is still 0,
        // which was never saved.
        if (isTransient)
            return true;
        else if (isDetached() && entityVersion==0)
            return true;
        else
            return false;
    }

    /** Neither transient nor detached. */
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the JPA helper to check the detached state; a transient
     * entity is never detached.
     */
    public boolean isDetached() {
        // Returns early for flagged instances, so a new object is never asked for its entity
        // manager; otherwise the JPA helper decides.
        if (isTransient)
            return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * When false, getVersions returns the raw mapped set so EclipseLink works on the real
     * collection; descriptor events set it false before writes and true afterwards.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * EclipseLink descriptor callback; the write path sees the raw versions set until postInsert
     * turns the wrapper back on.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Runs just before the insert row is written; values set here are pushed into the row with
     * updateAttributeWithObject so the insert carries them.
     */
    public void aboutToInsert(DescriptorEvent event) {
        // Set entity class
        if (getEntityClass() == null)
            setEntityClass("PipeCharacteristicDAO");

        // Whatever value the check above left, the discriminator is forced to
        // "PipeCharacteristicDAO" before insert.
        entityClass = "PipeCharacteristicDAO";

        //Set endDate if not set
        if (this.getEndDate() == null) {
            // A missing end date becomes the maximum date, which means open-ended validity.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        //Set user information
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        // With a user environment present, createdUser and createdDate are set once and never
        // overwritten, while lastModifiedUser always becomes the current user; without an
        // environment the user fields are left as they are.
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // The default is now. An existing lastModifiedDate is kept when the object is new or
        // unchanged, so a date supplied by the caller on a new object survives; a changed existing
        // object gets the current time.
        Date newLastModifiedDate = new java.util.Date();

        //Set last modified date if the user hasn't specifically provided a date
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Each audit value that is set is written into the insert row, including ones already
        // present before this method ran.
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

        // With no object state yet, the CREATE transition assigns the initial states, and both are
        // pushed into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Applies the same end date and audit defaults as aboutToInsert but writes nothing into the
     * event row and leaves the discriminator and states alone.
     */
    public void preUpdate(DescriptorEvent event) {
        //Set endDate if not set
        if (this.getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        //Set user information
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new java.util.Date();

        //Set last modified date if the user hasn't specifically provided a date
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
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
        // The wrapper is off from aboutToUpdate until postUpdate.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        // After deletion the object counts as transient again, so isDetached returns false for it.
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merge, build and refresh all yield a managed, non-transient object that uses the
        // wrapper.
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
        // The flag string lists persistent, transactional, detached, new and deleted as T or F, in
        // the order of the existing comment.
        if (!inToString) {
            inToString = true;
            //P - persistent, per isPersistent()
            //T - transactional, per isTransactional()
            //D - detached, per isDetached()
            //N - new, per isNew()
            //D - deleted, per isDeleted()

            char p = (isPersistent()) ? 'T' : 'F';
            char t = (isTransactional()) ? 'T' : 'F';
            char d = (isDetached()) ? 'T' : 'F';
            char n = (isNew()) ? 'T' : 'F';
            char dd = (isDeleted()) ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");

            builder.append(this.getClass().getSimpleName());  // class simple name
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p).append(t).append(d).append(n).append(dd);

            // Deleted entities print only the header and state flags, not their version or field
            // values.
            if (this.isDeleted()) {
                builder.append(" DELETED ");
                inToString = false;
                return builder.append("]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            // The appended field list includes getValue, so printing an entity-reference
            // characteristic can trigger a persistence lookup.
            getToString(builder);

            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            // A re-entrant call returns only the class name and OID.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Appends the field values to the given builder and also returns the builder's full text;
     * toString uses only the appended content.
     */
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

    public Persistent getReferencedEntity() {
        // The OID is the raw stored value, read with entity resolution switched off.
        String oid = getReferencedEntityOID();

        if (oid != null) {
            //Before we begin parsing the string, make sure it is in the correct form
            String[] separatedValues = oid.split("-");

            // The same two-part format check as getValue; the lookup result, possibly null, is
            // returned as is.
            if (separatedValues.length != 2) {
                return null;
            }

            PersistenceManager manager = new PersistenceManagerBean();

            Persistent persistent = (Persistent)manager.getObjectById(oid);

            return persistent;
        }

        return null;
    }
    public String getReferencedEntityOID() {
        // Temporarily sets the flag so getValue returns the stored text unchanged, then restores
        // the caller's previous setting.
        boolean oldValue = getIsReturnOID();

        setIsReturnOID(true);

        String oid = getValue();

        setIsReturnOID(oldValue);

        return oid;
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }
    public boolean getAdminStateRestricted() {
        // Admin state values are limited to the InventoryState type reported above.
        return true;
    }
    public void setAdminState(AdminStateEnum adminState) {
        // Accepts only InventoryState values; any other AdminStateEnum causes a
        // ClassCastException.
        setAdminState((InventoryState)adminState);
    }


    /**
     * Static state shared by every instance; changing it affects all characteristics in the class
     * loader.
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility
            displayLevel) {
        visibility = displayLevel;
    }

    @SuppressWarnings("unchecked")
    public Set<PipeCharacteristicVersion> getVersions() {
        // A missing set is replaced by a new empty PomsHashSet bound to this owner and the
        // masterVersion back-reference.
        if (versions == null) {
            versions = new PomsHashSet(null, this,
                    "versions",
                    PipeCharacteristic.class, PipeCharacteristicVersionDAO.class,
                    "masterVersion", false, true);
        }
        // During writes the raw set is returned so EclipseLink works on the mapped collection
        // directly.
        if (!useWrapper)
            return versions;
        else {
            // A set that is not already a PomsHashSet (for example one supplied by the persistence
            // layer) is wrapped, and the same wrapper is reused across calls.
            if (!(versions instanceof PomsHashSet)) {
                if (versionsWrapper == null) {
                    versionsWrapper = new PomsHashSet(versions, this,
                            "versions",
                            PipeCharacteristic.class, PipeCharacteristicVersionDAO.class,
                            "masterVersion", false, true);
                } else if (versions != versionsWrapper.getProxy()) {
                    // The wrapper is repointed when the underlying set instance has changed since
                    // it was created.
                    versionsWrapper.setProxy(versions);
                }
            } else {
                return versions;
            }
            return versionsWrapper;
        }
    }

    public void setVersions(HashSet<PipeCharacteristicVersion> versions) {
        Set<PipeCharacteristicVersion> current = getVersions();

        // Passing the current set does nothing; otherwise the current set is emptied, and a null
        // argument simply leaves it empty.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Iterates over a copy, so the loop is unaffected if setMasterVersion changes the
                // given set, and each element is pointed at this characteristic as its master.
                for (PipeCharacteristicVersion element : new ArrayList<PipeCharacteristicVersion>(versions)) {
                    ((PipeCharacteristicVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    public PipeCharacteristicVersionDAO makeVersionObject() {
        // Returns a new, unlinked version object; the caller must attach it.
        PipeCharacteristicVersionDAO obj = new PipeCharacteristicVersionDAO();

        return obj;
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
            // Both setters go through their collection and persist logic, so the characteristic is
            // also removed from its owner's collection.
            setCharOwner(null);
            setCharacteristicSpecification(null);
    }

    /* EntityInterface timeboundable methods */
    public TimePeriod getValidFor() {
        // The cached period is rebuilt when it is missing or its dates differ from startDate and
        // endDate; otherwise this object is re-registered as its listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
           validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }

        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // This object becomes the period's listener, and the start and end fields are then aligned
        // with the period.
        this.validFor = validFor;

        if (validFor != null) {
            validFor.setListener(this);
        }

        synchronizeDates();
    }

    private void synchronizeDates() {
        // A null period clears startDate and resets endDate to the maximum date; a null end inside
        // the period also becomes the maximum date. For a period with start S and no end,
        // startDate becomes S and endDate the maximum date.
        Date maxDate = Utils.getMaxDate();

        if (this.validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }

            if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                // Setters are called only when a value actually differs, which avoids marking
                // unchanged fields as dirty.
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }

            if (validForEndDate == null) {
                if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {
        // An open end is stored as the maximum date rather than null.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }
    /* EntityInterface timeboundable methods */

    /* EntityInterface trackable methods */
    public void resetTrackable() {
        // Clears all four audit fields; the next persist, update or insert event fills them in
        // again.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only once, when missing.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new java.util.Date();

        //Set last modified date if the user hasn't specifically set it
        if (this.getLastModifiedDate() != null) {
            // An existing date on a new object is kept, as is the date on an unchanged object;
            // only a changed existing object, or one without a date, gets the current time.
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    /* EntityInterface trackable methods */

}
