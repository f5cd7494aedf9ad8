/*
 * Maps a device-interface configuration reference to one table shared with its subclasses, holding
 * validity dates, state enums, audit fields, a cached oid built from the generated id, one link to
 * the referenced device interface and links to its owner (logical device, service, geographic
 * site, network or logical device account). Two sets of lifecycle hooks cooperate: the
 * JPA-annotated callbacks fill defaults through populateAttributes, and the descriptor-event
 * methods fill end date, audit users, modification time and the first state transition at insert
 * and update time. Those hooks also switch the isTransient and useWrapper flags, which decide how
 * isTransient, isDetached, isPersistent and getVersions answer. The transient validFor period and
 * the startDate/endDate fields are kept in step in both directions, and history versions are a
 * lazily loaded, privately owned set handed out through a reusable tracking wrapper while
 * useWrapper is on.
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Single-table inheritance: every subclass stores its rows here and is told apart by the
 * ENTITYCLASS string column, which aboutToInsert fills with a fixed name before each insert.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceConfigurationReferenceBase")
@Table(name = "DeviceInterfaceCONFIGREF")
@Customizer(value = oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
public abstract class DeviceInterfaceConfigurationReferenceBaseDAO extends PersistentImpl
    implements DeviceInterfaceConfigurationReference 
{ 
    /**
     * Checks to see if field is populated by checking to see if it is dirty.
     *
     * @param fieldName name of field
     * @return is dirty test
     * @see #isDirty
     * @deprecated - use isDirty
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Delegates fully to isDirty, so a detached entity reports false here as well.
        return isDirty(fieldName);
    }
    
    /**
     * Returns true if the value of the specified field has been modified.
     * Always returns false for a detached entity.
     *
     * @param fieldName name of field
     * @return is dirty test
     */
    public boolean isDirty(String fieldName) {
        // A detached entity answers false at once, before the inherited two-argument dirty check
        // is consulted.
        if (isDetached()) {
            return false;
        }
        
        // The inherited dirty check is asked about this entity and the single named field.
        return isDirty(this, fieldName);
    }
    
    /**
     * Not supported; does nothing.
     *
     * @param fieldName name of field to be unpopulated
     * @deprecated - not supported
     * @see #isPopulated
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    
    /**
     * populateAttributes runs after the field initializers, so a new instance already has
     * startDate and createdDate at construction time, lastModifiedDate at construction time (it is
     * null, so the isNew branch is not reached) and endDate at the max date.
     */
    public DeviceInterfaceConfigurationReferenceBaseDAO() {
        super();
        
        populateAttributes();
    }
    
    /**
     * Compares this entity with another by oid when both have one,
     * otherwise falls back to the superclass comparison.
     *
     * @param obj object to compare this object with
     * @return equality test
     */
    @Override
    public boolean equals(final Object obj) {
        // Only instances of this base class or its subclasses can compare equal; any other
        // Persistent type returns false even with a matching oid. Because the oid contains the
        // runtime class name, two subclasses sharing entity id 42 still differ.
        if (obj instanceof DeviceInterfaceConfigurationReferenceBaseDAO) {
            Persistent persistent = (Persistent)obj;
            final String myOid = getOid();
            final String otherOid = persistent.getOid();
            // While either side has no id yet (getOid returns null for id 0), the superclass
            // comparison decides.
            if (myOid == null || otherOid == null) {
            	return super.equals(obj);
            }
            return myOid.toString().equals(otherOid.toString());
        }
        return false;
    }
    
    /**
     * Calculates a hash code that is consistent with logical equality.
     *<br/><br/>
     * The hash code is calculated based on identity key, not the business key.
     *
     * @return hashCode test
     */
    @Override
    public int hashCode() {
        // Every entity without an id hashes to 0, which agrees with equals falling back for those.
        // Once an id is assigned the hash changes to that of the oid string, so an entity put into
        // a hash-based collection before its id exists is found under a different bucket
        // afterwards.
        if( getOid() == null ) {
            return 0;
        }
        return (getOid().hashCode());
    }
    
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this,null);
    }
    
    /**
     * Copies every supported field, not just the changed ones.
     */
    public void copyTo(final DeviceInterfaceConfigurationReferenceBaseDAO obj) {
        /* use the default values in copyTo */
        copyTo(obj, false);
    }
    
    /**
     * Copies scalar fields, validFor and extended attributes onto obj; ids, entity version,
     * relationships and the versions set are never copied. Dates and the TimePeriod are cloned so
     * the two entities do not share mutable objects, while enums and strings are assigned
     * directly. With dirtyFieldOnly true, nothing happens unless this entity has dirty fields, and
     * then only the dirty attributes are copied.
     */
    public void copyTo(final DeviceInterfaceConfigurationReferenceBaseDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        
        // A clean entity copied in dirty-only mode leaves obj entirely untouched, including its
        // extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        
        Set<String> dirtySet = null;
        // The map mirrors the dirty set as name to name, so each check below is a null test on
        // get. When copying everything it stays empty and the first operand of each condition
        // short-circuits.
        final HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute); 
            }
        }
        // validFor is copied whatever the flag, and obj.setValidFor runs synchronizeDates on obj,
        // which writes the period's start and end into obj's date fields, so obj's dates can
        // change even when startDate and endDate are not dirty here.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)(getValidFor().clone()) : null);
        // Each block copies when copying all, or when its attribute name is dirty; for example
        // with dirtyFieldOnly true and only owner dirty, only the owner block runs.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
     
        // The target's extended attributes are replaced rather than merged; only the map entries
        // are copied, so the stored value objects themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    /**
     * Same field list as a full copyTo, minus validFor and extended attributes, and with no dirty
     * filtering. The cast requires target to be this base class or a subclass; any other
     * implementation of the interface throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(final DeviceInterfaceConfigurationReference target) {
        if (target == null) {
            return;
        }
        
        final DeviceInterfaceConfigurationReferenceBaseDAO obj =
            (DeviceInterfaceConfigurationReferenceBaseDAO)target;
        
        /* copy the persistence capable fields */
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        
        obj.setObjectState(getObjectState());
        
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        
    };
    
    public void copyFKRelationsTo(final DeviceInterfaceConfigurationReference target) {
    };
    
    /**
     * Reports the API interface, not this class or a concrete subclass.
     */
    public Class getEntityType() {
        return oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference.class;
    }
    
    /**
     * For example "owner" becomes "FIELD_NAME_owner".
     */
    protected String getFieldName(final String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
    
    /**
     * Optimistic-lock counter maintained by JPA; isTransient also uses it, treating a detached
     * entity whose version is still 0 as transient.
     */
    @Version
    protected int entityVersion;
    
    public int getEntityVersion() {
        return this.entityVersion;
    }
    
    public void setEntityVersion(int alias) {
        this.entityVersion = alias;
    }
    
    public void makeTransient() {
    }
    
    /**
     * Not persisted and created lazily by each accessor, so getExtendedAttributes never returns
     * null.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public<T> T getExtendedAttribute(final String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // An unknown name yields null; because of the unchecked cast, a stored value of the wrong
        // type only fails with ClassCastException where the caller assigns the result.
        return (T)extendedAttributes.get(name);
    }
    
    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none, as Map.put does.
        return extendedAttributes.put(name, value);
    }
    
    /**
     * Defaults to the moment of construction; persisted as a timestamp with local time zone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    
    public Date getStartDate() {
        return this.startDate;
    }
    
    /**
     * Dates past Utils.getMaxDate or before Utils.getMinDate are logged as fatal but still stored;
     * the setter never rejects a value, and null skips both checks. Each date setter below repeats
     * this pattern with its own field name in the log arguments.
     */
    public void setStartDate(Date alias) {
        final Date maxDate = Utils.getMaxDate();
        if (alias != null) {
            if (alias.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
            }
        }
        final Date minDate = Utils.getMinDate();
        if (alias != null) {
            if (alias.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
            }
        }
        
        this.startDate = alias;
    }
    
    /**
     * Has no initializer; populateTimeBound and the insert and update hooks replace null with the
     * max date, which stands for an open end.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    
    public Date getEndDate() {
        return this.endDate;
    }
    
    public void setEndDate(Date alias) {
        final Date maxDate = Utils.getMaxDate();
        if (alias != null) {
            if (alias.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
            }
        }
        final Date minDate = Utils.getMinDate();
        if (alias != null) {
            if (alias.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
            }
        }
        
        this.endDate = alias;
    }
    
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState;
    
    public oracle.communications.inventory.api.entity.ConfigurationReferenceState getAdminState() {
        return this.adminState;
    }
    
    /**
     * The reference test only skips a same-value write; the outcome equals a plain assignment.
     */
    public void setAdminState(oracle.communications.inventory.api.entity.ConfigurationReferenceState alias) {
        if (this.adminState != alias) {
            this.adminState = alias;
        }
    }
    
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private oracle.communications.inventory.api.ObjectState objectState;
    
    public oracle.communications.inventory.api.ObjectState getObjectState() {
        return this.objectState;
    }
    
    public void setObjectState(oracle.communications.inventory.api.ObjectState alias) {
        if (this.objectState != alias) {
            this.objectState = alias;
        }
    }
    
    /**
     * New entities start with Activity.CREATE until something else is set.
     */
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private oracle.communications.inventory.api.Activity activity = oracle.communications.inventory.api.Activity.CREATE;
    
    public oracle.communications.inventory.api.Activity getActivity() {
        return this.activity;
    }
    
    public void setActivity(oracle.communications.inventory.api.Activity alias) {
        if (this.activity != alias) {
            this.activity = alias;
        }
    }
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    public void setLastModifiedDate(Date alias) {
        final Date maxDate = Utils.getMaxDate();
        if (alias != null) {
            if (alias.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
            }
        }
        final Date minDate = Utils.getMinDate();
        if (alias != null) {
            if (alias.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
            }
        }
        
        this.lastModifiedDate = alias;
    }
    
    private String lastModifiedUser;
    
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }
    
    public void setLastModifiedUser(String alias) {
        // The comparison is by reference, so an equal string from another instance is still
        // assigned; the resulting value is the same either way.
        if (this.lastModifiedUser != alias) {
            this.lastModifiedUser = alias;
        }
    }
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    public Date getCreatedDate() {
        return this.createdDate;
    }
    
    public void setCreatedDate(Date alias) {
        final Date maxDate = Utils.getMaxDate();
        if (alias != null) {
            if (alias.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
            }
        }
        final Date minDate = Utils.getMinDate();
        if (alias != null) {
            if (alias.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
            }
        }
        
        this.createdDate = alias;
    }
    
    private String createdUser;
    
    public String getCreatedUser() {
        return this.createdUser;
    }
    
    public void setCreatedUser(String alias) {
        if (this.createdUser != alias) {
            this.createdUser = alias;
        }
    }
    
    private String partition;
    
    public String getPartition() {
        return this.partition;
    }
    
    public void setPartition(String alias) {
        if (this.partition != alias) {
            this.partition = alias;
        }
    }
    
    private String owner;
    
    public String getOwner() {
        return this.owner;
    }
    
    public void setOwner(String alias) {
        if (this.owner != alias) {
            this.owner = alias;
        }
    }
    
    private String permissions;
    
    public String getPermissions() {
        return this.permissions;
    }
    
    public void setPermissions(String alias) {
        if (this.permissions != alias) {
            this.permissions = alias;
        }
    }
    
    // ----------------------------------------
    // History related methods start here...
    // ----------------------------------------
    private static boolean keepHistory = true;
    /**
     * Like keepHistory, this is static, so setVisibility and setKeepHistory change the setting for
     * every instance of this class and its subclasses at once.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
     * The version rows hold the foreign key through their masterVersion field. Cascade includes
     * REMOVE and the set is private-owned, so versions are deleted with this entity and versions
     * dropped from the set are deleted as well.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
         targetEntity = DeviceInterfaceConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<DeviceInterfaceConfigurationReferenceVersion> versions;
    
    /**
     * One wrapper is kept per entity and repointed at the underlying collection when that object
     * changes, instead of being rebuilt on each getVersions call.
     */
    @Transient
    private oracle.communications.platform.persistence.impl.PomsHashSet<DeviceInterfaceConfigurationReferenceVersion> versionsWrapper = null;
    
    /**
     * The new version is not linked to this entity; setMasterVersion, for example through
     * setVersions, does that.
     */
    public DeviceInterfaceConfigurationReferenceVersionDAO makeVersionObject() {
        return new DeviceInterfaceConfigurationReferenceVersionDAO();
    }
    
    // ----------------------------------------
    // History related methods end here...
    // ----------------------------------------
    // ----------------------------------------
    // ValidFor methods start here...
    // ----------------------------------------
    @Transient
    private TimePeriod validFor;
    
    // ----------------------------------------
    // ValidFor methods end here...
    // ----------------------------------------
    
    public void clearRelationships() {
        // Delegates with true; the flag has no effect on what gets cleared.
        clearRelationships(true);
    }
    
    /**
     * The flag is not read; all six links are nulled through their setters, which persist nothing
     * when handed null.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setReferencedDeviceInterface(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }
    
    // ----------------------------------------
    // ValidFor methods start here...
    // ----------------------------------------
    public TimePeriod getValidFor() {
        // The period is built lazily from the current start and end dates, and built again when
        // they have changed. The listener is re-attached on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }
    
    /**
     * Stores the period, attaches this entity as its listener, then pushes the period's dates into
     * startDate and endDate. A null period clears startDate and moves a non-null endDate to the
     * max date.
     */
    public void setValidFor(TimePeriod timePeriod) {
        this.validFor = timePeriod;
        if (this.validFor != null) {
            this.validFor.setListener(this);
        }
        synchronizeDates();
    }
    
    /**
     * A null period start becomes a null startDate, while a null period end becomes the max date,
     * the code's form of an open end. Setters run only when the value differs by equals, so
     * unchanged dates are not rewritten and their range checks are not repeated. Example: a period
     * with start S and no end, on an entity whose endDate is some date E, sets startDate to S and
     * endDate to the max date.
     */
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // A null endDate is left as null here; populateTimeBound fills it on the next
            // populateAttributes run.
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            final Date validForStartDate = validFor.getStartDate();
            final Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }
    
    /**
     * After each populateAttributes run, endDate is non-null, holding either the user's value or
     * the max date.
     */
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }
    
    /**
     * Writes the four fields directly, bypassing the range checks in the setters. The next
     * populateTrackable call sets createdDate and lastModifiedDate to the current time; the user
     * names are only refilled by the descriptor hooks when a user environment exists.
     */
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    
    /**
     * createdDate is filled once, when null. lastModifiedDate becomes now when it is null, or when
     * the entity is not new and has dirty fields; it is kept when the entity is new or clean.
     * Example: an entity loaded with a stored date and then changed gets the current time at
     * preUpdate, while an unchanged one keeps its stored date.
     */
    protected void populateTrackable() {
        
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        
        {
            Date alias = new Date();
            // for lastModifiedDate default value when it is a update
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    // the field was already set when user construct the entity object
                    alias = null;
                } else {
                    if (isDirty()) {
                        // change the lastModifiedDate by user
                    } else {
                        // user never change the lastModifiedDate so reset it
                        alias = null;
                    }
                }
            }
            if (alias != null) {
                setLastModifiedDate(alias);
            }
        }
    }
    
    // ----------------------------------------
    // ValidFor methods end here...
    // ----------------------------------------
    
    
    // #####################################################################
    // ---------------------------------------------------------------------
    // JPA ONLY START
    // ---------------------------------------------------------------------
    // #####################################################################
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
    protected long entityId;
    
    /**
     * Discriminator text for the ENTITYCLASS column. postLoad fills it only when null, but
     * aboutToInsert overwrites it unconditionally, so every inserted row gets that one value
     * whatever the subclass.
     */
    protected String entityClass;
    
    /**
     * Cache for getOid; transient, so it is rebuilt after each load.
     */
    @Transient
    protected String oid = null;
    
    /**
     * Built once from the runtime class name and the id, for example "com.example.Foo-42" for id
     * 42, and then cached. While the id is still 0, null is returned and nothing is cached, so the
     * oid becomes available once the id is generated. Later changes to entityId do not change an
     * oid that is already cached.
     */
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null; // we have to return null
        }
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }
    
    public long getEntityId() {
        return entityId;
    }
    
    public void setEntityId(long alias) {
        this.entityId = alias;
    }
    
    /**
     * Boxes the id, so an entity without an id yields 0, not null.
     */
    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }
    
    /**
     * Anything other than a Long, including null, is ignored without error and leaves the id
     * unchanged.
     */
    public void setPrimaryKey(Object pk) {
        if ((pk != null) && (pk instanceof Long)) {
            entityId = ((Long)pk).longValue();
        }
    }
    
    public String getEntityClass() {
        return this.entityClass;
    }
    
    public void setEntityClass(String alias) {
        this.entityClass = alias;
    }
    
    /**
     * Generated ids are positive, so 0, the default for an unsaved entity, counts as invalid.
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }
    
    /**
     * After a load the entity counts as known to a persistence context, so isDetached consults it
     * and getVersions returns the tracking wrapper.
     */
    @PostLoad
    public void postLoad() {
        if( getEntityClass() == null ) {
            setEntityClass("DeviceInterfaceConfigurationReferenceDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Clears all six one-to-one links before removal; their cascades cover only merge and persist,
     * so the linked entities are left in place.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setReferencedDeviceInterface(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }
    
    /**
     * isTransient is cleared first, so from here on isTransient and isDetached consult the
     * persistence context; populateAttributes then refreshes defaults at persist time.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate() {
        // Same steps as prePersist, so defaults are refreshed on every update too.
        isTransient = false;
        populateAttributes();
    }
    
    /**
     * The two steps touch separate fields, so their order does not change the result.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }
    
    /**
     * True for newly constructed objects. The load, persist, update, merge, build and refresh
     * hooks set it false, and postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;
    
    /**
     * A flagged entity is transient. Otherwise a detached entity whose optimistic-lock version is
     * still 0 is also reported transient.
     */
    @Override
    public boolean isTransient() {
        if (isTransient){
            return true;
        }
        
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached. isTransient can itself call isDetached,
        // so this may query the persistence context twice.
        if(!isTransient() && !isDetached()){            
            return true;
        }
        return false;
    }
    
    /**
     * Transient entities are reported as not detached without asking the persistence context;
     * otherwise JpaEntityHelper decides using the persistence manager from getPersistenceManager.
     */
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        
        EntityManager em = getPersistenceManager();
        
        boolean result = JpaEntityHelper.isDetached(em, this);
        
        return result;
    }
    
    /**
     * When true, getVersions hands out the tracking wrapper. The descriptor hooks set it false for
     * insert, update and delete and back to true afterwards, so during those phases getVersions
     * returns the raw collection.
     */
    @Transient
    protected boolean useWrapper = true;
    
    public void setUseWrapper(boolean flag) {
        useWrapper = flag;
    }
    /**
     * Descriptor-event counterpart of the JPA prePersist above; it only switches the wrapper off
     * until postInsert.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }
    
    /**
     * Applies the insert-time defaults. Each value it sets is also passed to
     * event.updateAttributeWithObject, so the change reaches the row the event carries as well as
     * the object.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if( getEntityClass() == null ) {
            setEntityClass("DeviceInterfaceConfigurationReferenceDAO");
        }
        // Runs after the null check, so the fixed name replaces any value a subclass or caller had
        // set.
        entityClass = "DeviceInterfaceConfigurationReferenceDAO";
        
        // The max date here comes from the inventory Utils class, not the platform Utils used by
        // populateTimeBound.
        if (getEndDate() == null) { // check if user has set the endDate
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        Date alias = null;
        
        // Without a user environment no user field is set. createdUser is filled only once,
        // together with a fresh createdDate that replaces the construction-time value, while
        // lastModifiedUser is set to the current user on each insert and update.
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if(this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        
        alias = new Date();
        
        // for lastModifiedDate default value when it is a update
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                // the field was already set when user construct the entity object
                alias = null;
            } else {
                if (isDirty()) {
                    // change the lastModifiedDate by user before persist
                } else {
                    // user never change the lastModifiedDate so reset it
                    alias = null;
                }
            }
        }
        if (alias != null) {
            setLastModifiedDate(alias);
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
        // A null objectState marks the first transition. BusinessInteractionUtils.transition is
        // called with activity CREATE, and both state fields are then written into the event row,
        // whatever values they hold after the call.
        if (this.objectState == null) { // first transition
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    
    /**
     * Insert finished, so getVersions returns the tracking wrapper again.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }
    
    /**
     * Same end-date, user and lastModifiedDate defaults as aboutToInsert, but nothing is written
     * into the event, and the entity class and states are left untouched.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) { // check if user has set the endDate
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
        Date alias = null;
        
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if(this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        
        alias = new Date();
        
        // for lastModifiedDate default value when it is a update
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                // the field was already set when user construct the entity object
                alias = null;
            } else {
                if (isDirty()) {
                    // change the lastModifiedDate by user before persist
                } else {
                    // user never change the lastModifiedDate so reset it
                    alias = null;
                }
            }
        }
        if (alias != null) {
            setLastModifiedDate(alias);
        }
    }
    
    /**
     * Switches the wrapper off for the duration of the update; postUpdate switches it back on.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }
    
    /**
     * Switches the wrapper off for the duration of the delete; postDelete switches it back on.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }
    
    /**
     * A deleted entity is transient again, so isDetached and isPersistent both return false
     * afterwards.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }
    
    /**
     * After a merge, build or refresh the entity is treated as managed with the wrapper on, the
     * same as after a load.
     */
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
    
    /**
     * Recursion guard for toString, held per instance.
     */
    @Transient
    private boolean inToString = false;
    
    /**
     * A nested call made while toString is already running on this entity, for example from a
     * subclass's getToString, gets the short form "[ Name oid=... ]" and resets the flag. The
     * outer call resets it again before it returns.
     */
    public String toString() {
        
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        
        char isPersistent = (isPersistent()) ? 'T' : 'F';
        char isTransactional = (isTransactional()) ? 'T' : 'F';
        char isDetached = (isDetached()) ? 'T' : 'F';
        char isNew = (isNew()) ? 'T' : 'F';
        char isDeleted = (isDeleted()) ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // Five flags in this order, each T or F: persistent, transactional, detached, new,
        // deleted. For example "TFFFF" means persistent only.
        builder.append(" !PTDND!=").append(isPersistent).append(isTransactional).append(isDetached).append(isNew).append(isDeleted);
        
        // A deleted entity prints only its class, oid and flags, with no field values.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        
        builder.append(" entityVersion=").append(getEntityVersion());
        
        getToString(builder);
        
        builder.append(" ]");
        
        inToString = false;
        return builder.toString();
    }
    
    /**
     * Appends date, state and audit fields but leaves out lastModifiedDate and lastModifiedUser.
     * Subclasses can add more before the closing bracket; toString ignores the returned string.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" adminState=").append(getAdminState());
        builder.append(" objectState=").append(getObjectState());
        builder.append(" activity=").append(getActivity());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        builder.append(" partition=").append(getPartition());
        builder.append(" owner=").append(getOwner());
        builder.append(" permissions=").append(getPermissions());
        
        return builder.toString();
    }
    
    
    // #####################################################################
    // ---------------------------------------------------------------------
    // JPA ONLY END
    // ---------------------------------------------------------------------
    // #####################################################################
    
    @Override
    public Class getAdminStateEnumType() {
        return oracle.communications.inventory.api.entity.ConfigurationReferenceState.class;
    }
    
    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }
    
    /**
     * Each link is lazy and cascades only merge and persist, so removing this entity never removes
     * the linked entity.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="REFERENCEDDEVICEINTERFACE")
    private DeviceInterfaceBaseDAO referencedDeviceInterface;
    
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;
    
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="SERVICE")
    private ServiceDAO service;
    
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;
    
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="NETWORK")
    private NetworkBaseDAO network;
    
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;
    
    public DeviceInterface getReferencedDeviceInterface() {
        return this.referencedDeviceInterface;
    }
    
    /**
     * Casts to the DAO class, so any other implementation throws ClassCastException. When this
     * entity is persistent inside an active transaction and the new target is transient and not
     * deleted, the target is persisted first; with null, or outside a transaction, only the field
     * changes. The five owner setters below follow the same pattern.
     */
    public void setReferencedDeviceInterface(DeviceInterface alias) {
        final DeviceInterfaceBaseDAO referencedDeviceInterfaceDAO = (DeviceInterfaceBaseDAO)alias;
        if (isTransactionActive() && (referencedDeviceInterfaceDAO != null) && (!referencedDeviceInterfaceDAO.isDeleted()) && 
            isPersistent() && referencedDeviceInterfaceDAO.isTransient()) {
            getPersistenceManager().persist(referencedDeviceInterfaceDAO);
        }
        if( this.referencedDeviceInterface != referencedDeviceInterfaceDAO ) {
            this.referencedDeviceInterface = referencedDeviceInterfaceDAO;
        }
    }
    
    public LogicalDevice getLogicalDevice() {
        return this.logicalDevice;
    }
    
    /**
     * Owner link: setReferencedBy, clearRelationships and preRemove all go through this setter.
     */
    public void setLogicalDevice(LogicalDevice alias) {
        final LogicalDeviceBaseDAO logicalDeviceDAO = (LogicalDeviceBaseDAO)alias;
        if (isTransactionActive() && (logicalDeviceDAO != null) && (!logicalDeviceDAO.isDeleted()) && 
            isPersistent() && logicalDeviceDAO.isTransient()) {
            getPersistenceManager().persist(logicalDeviceDAO);
        }
        if( this.logicalDevice != logicalDeviceDAO ) {
            this.logicalDevice = logicalDeviceDAO;
        }
    }
    
    public Service getService() {
        return this.service;
    }
    
    /**
     * Persists a transient, undeleted service first when this entity is persistent in an active
     * transaction.
     */
    public void setService(Service alias) {
        final ServiceDAO serviceDAO = (ServiceDAO)alias;
        if (isTransactionActive() && (serviceDAO != null) && (!serviceDAO.isDeleted()) && 
            isPersistent() && serviceDAO.isTransient()) {
            getPersistenceManager().persist(serviceDAO);
        }
        if( this.service != serviceDAO ) {
            this.service = serviceDAO;
        }
    }
    
    public GeographicSite getGeographicSite() {
        return this.geographicSite;
    }
    
    public void setGeographicSite(GeographicSite alias) {
        final GeographicSiteDAO geographicSiteDAO = (GeographicSiteDAO)alias;
        if (isTransactionActive() && (geographicSiteDAO != null) && (!geographicSiteDAO.isDeleted()) && 
            isPersistent() && geographicSiteDAO.isTransient()) {
            getPersistenceManager().persist(geographicSiteDAO);
        }
        if( this.geographicSite != geographicSiteDAO ) {
            this.geographicSite = geographicSiteDAO;
        }
    }
    
    public Network getNetwork() {
        return this.network;
    }
    
    /**
     * Same persist-then-assign pattern; a transient network is persisted first under the same
     * conditions.
     */
    public void setNetwork(Network alias) {
        final NetworkBaseDAO networkDAO = (NetworkBaseDAO)alias;
        if (isTransactionActive() && (networkDAO != null) && (!networkDAO.isDeleted()) && 
            isPersistent() && networkDAO.isTransient()) {
            getPersistenceManager().persist(networkDAO);
        }
        if( this.network != networkDAO ) {
            this.network = networkDAO;
        }
    }
    
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return this.logicalDeviceAccount;
    }
    
    public void setLogicalDeviceAccount(LogicalDeviceAccount alias) {
        final LogicalDeviceAccountBaseDAO logicalDeviceAccountDAO = (LogicalDeviceAccountBaseDAO)alias;
        if (isTransactionActive() && (logicalDeviceAccountDAO != null) && (!logicalDeviceAccountDAO.isDeleted()) && 
            isPersistent() && logicalDeviceAccountDAO.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccountDAO);
        }
        if( this.logicalDeviceAccount != logicalDeviceAccountDAO ) {
            this.logicalDeviceAccount = logicalDeviceAccountDAO;
        }
    }
    
    /**
     * Casts to DeviceInterfaceDAO, a narrower type than the field, so a field holding a different
     * DeviceInterfaceBaseDAO subclass throws ClassCastException; null passes through.
     */
    public oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled getReferenced() {
        return (DeviceInterfaceDAO)referencedDeviceInterface;
    }
    
    /**
     * null is accepted and clears the link; any other type throws before anything changes.
     */
    public void setReferenced(oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
        if (entity != null && !(entity instanceof DeviceInterfaceDAO)) {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        setReferencedDeviceInterface((DeviceInterfaceDAO)entity);
    }
    
    /**
     * Sets the first matching owner type in the order shown and ignores anything else, including
     * null. Other owner links are not cleared, so calling it with a logical device and then with a
     * service leaves both set, and getReferencedBy keeps returning the logical device.
     */
    public void setReferencedBy(oracle.communications.inventory.api.entity.common.Configurable obj) {
        if (obj instanceof LogicalDevice) {
            setLogicalDevice((LogicalDevice)obj);
        } else if (obj instanceof Service) {
            setService((Service)obj);
        } else if (obj instanceof GeographicSite) {
            setGeographicSite((GeographicSite)obj);
        } else if (obj instanceof Network) {
            setNetwork((Network)obj);
        } else if (obj instanceof LogicalDeviceAccount) {
            setLogicalDeviceAccount((LogicalDeviceAccount)obj);
        }
    }
    
    /**
     * Returns the first non-null owner in a fixed priority order: logical device, service,
     * geographic site, network, then logical device account.
     */
    public oracle.communications.inventory.api.entity.common.Configurable getReferencedBy() {
        if (logicalDevice != null) {
            return logicalDevice;
        }
        if (service != null) {
            return service;
        }
        if (geographicSite != null) {
            return geographicSite;
        }
        if (network != null) {
            return network;
        }
        if (logicalDeviceAccount != null) {
            return logicalDeviceAccount;
        }
        return null;
    }
    
    /**
     * A state of any other AdminStateEnum type throws ClassCastException.
     */
    public void setAdminState(oracle.communications.platform.persistence.AdminStateEnum state) {
        setAdminState((oracle.communications.inventory.api.entity.ConfigurationReferenceState)state);
    }
    public static boolean isKeepHistory() {
        return keepHistory;
    }
    
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }
    
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }
    
    public static void setVisibility(BusinessInteractionItemVisibility level) {
        visibility = level;
    }
    
    /**
     * Creates an empty tracking set when nothing is loaded yet. A collection placed by the
     * persistence provider, which is not a PomsHashSet, is wrapped only while useWrapper is true,
     * reusing one wrapper and repointing its proxy when the underlying collection object changes.
     * While useWrapper is false, the raw collection is returned.
     */
    public Set<DeviceInterfaceConfigurationReferenceVersion> getVersions() {
        if (versions == null) {
            versions = new oracle.communications.platform.persistence.impl.PomsHashSet<DeviceInterfaceConfigurationReferenceVersion>(null,
                this, 
                "versions", 
                oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference.class, 
                DeviceInterfaceConfigurationReferenceVersionDAO.class,
                "masterVersion", false, true);
        }
        if( useWrapper && !(versions instanceof oracle.communications.platform.persistence.impl.PomsHashSet) ) {
            if( versionsWrapper == null ) {
                versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet(versions,
                    this,
                    "versions", 
                    oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference.class, 
                    DeviceInterfaceConfigurationReferenceVersionDAO.class,
                    "masterVersion", false, true);
            } else if( versions != versionsWrapper.getProxy() ) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }
    
    /**
     * Passing the set that getVersions returned is a no-op. Otherwise the current set is cleared,
     * through the wrapper when it is active, and each new element gets this entity as master.
     * Being private-owned, cleared versions are deleted when the change is saved. Whether the new
     * elements end up in versions depends on setMasterVersion, since this loop only calls that
     * method.
     */
    public void setVersions(HashSet<DeviceInterfaceConfigurationReferenceVersion> newVersions) {
        Set<DeviceInterfaceConfigurationReferenceVersion> current = getVersions();
        if (current != newVersions) {
            if (current != null) {
                current.clear();
            }
            if (newVersions != null) {
                // Iterating over a copy lets setMasterVersion change newVersions without
                // disturbing the loop.
                for (DeviceInterfaceConfigurationReferenceVersion element : new ArrayList<DeviceInterfaceConfigurationReferenceVersion>(newVersions)) {
                    ((DeviceInterfaceConfigurationReferenceVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
    
}
