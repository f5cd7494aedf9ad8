/*
 * Maps a relationship between a geographic place and a custom object onto a single-table JPA
 * entity. It stores role keys, audit fields, ownership strings, a start/end validity window and
 * inventory states, and reaches the two ends through lazy many-to-one links. Both link setters
 * keep the other side's collection in step, and the generic from/to accessors route to the place
 * and the custom object. JPA callbacks and EclipseLink descriptor events share the isTransient and
 * useWrapper flags: write phases switch useWrapper off so getVersions returns the raw set, and
 * post phases switch it back on. Before insert or update, missing end dates, audit users and
 * timestamps are filled in, and the validity window is kept both as date columns and as a
 * transient TimePeriod that getValidFor and setValidFor reconcile.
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
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRelVersion;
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

/////////////////////////////////////////////////////////////////////////
// DAO base class for entity PlaceCustomObjectRel
//
/////////////////////////////////////////////////////////////////////////
@InstantiationCopyPolicy
@Entity(name = "PlaceCustomObjectRelBase")
@Table(name = "Place_CustomObjectRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class PlaceCustomObjectRelBaseDAO
    extends PersistentImpl
    implements PlaceCustomObjectRel
{
    // oid is derived at runtime and is not persisted.
    @Transient protected String oid = null;
    // Free-form key/value data that is not stored in the table; it may be null until an accessor
    // creates it, and copyTo replaces a target's whole map with it.
    @Transient protected Map<String, Object> extendedAttributes;
    
    // Database-assigned identity that stays 0 until an id is set, which is why getOid returns null
    // and isEntityIdValid returns false for an unsaved instance.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;
    
    /* Discriminator value identifying the concrete entity class */
    protected String entityClass;
    // Optimistic-lock counter; isTransient() also treats a detached instance whose counter is
    // still 0 as transient.
    @Version protected int entityVersion;
    
    // Role keys for the two ends of the relationship; this class only stores, copies and prints
    // them.
    private String toEntityRoleKey;
    private String fromEntityRoleKey;
    // Audit timestamps and users: populateTrackable, aboutToInsert and preUpdate(DescriptorEvent)
    // fill them in, and resetTrackable clears all four at once.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;

    // Ownership and access strings held as plain values, with no checks in this class.
    private String partition;
    private String owner;
    private String permissions;
    // Defaults to the construction time; synchronizeDates may set it to null when the validity
    // period has no start.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();;
    // A null end date is replaced by Utils.getMaxDate() in the constructor, before persist and
    // before insert or update, so an open-ended relationship is normally stored with that value
    // rather than null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    // Stored by enum name in a 50-character column; when objectState is still null at insert time,
    // BusinessInteractionUtils.transition may set it together with objectState.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // A new instance starts with activity CREATE.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    // Class-wide settings shared by every instance, read and written only through the static
    // accessors further down.
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Version rows point back through their masterVersion field; the REMOVE cascade and
    // PrivateOwned tie their removal to this entity, and getVersions may return a wrapper instead
    // of this set.
    @OneToMany(targetEntity=PlaceCustomObjectRelVersionDAO.class,
        cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        mappedBy="masterVersion", fetch = FetchType.LAZY)
    @PrivateOwned
    protected Set<PlaceCustomObjectRelVersion> versions;

    // A single wrapper reused across getVersions calls; it is repointed when the versions field
    // comes to hold a different set.
    @Transient private PomsHashSet<PlaceCustomObjectRelVersion> versionsWrapper = null;
    // Cached view of startDate and endDate; getValidFor rebuilds it whenever its dates no longer
    // match the columns.
    @Transient
    private TimePeriod validFor;
    

    
    
    // The place end of the relationship, also returned as the "from" entity; change it through
    // setGeographicPlace so the place's customObjectRels collection stays in step.
    @ManyToOne(targetEntity=GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;
    

    
    
    // The custom-object end, also returned as the "to" entity; setCustomObject keeps the object's
    // place collection in step.
    @ManyToOne(targetEntity=CustomObjectDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CUSTOMOBJECT")
    private CustomObjectBaseDAO customObject;
    

    
    // Answers the dirty check for the same field name.
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        /*
         * FOR JPA ONLY.
         * This method has been deprecated.  JPA always merges the entire
         * object.
         */
        return isDirty(fieldName);
    }
    
    /**
	 * Returns whether the specified field is dirty; always false when detached.
	 * 
	 * @param fieldName
	 * @return whether the field is dirty
	 */
    public boolean isDirty(String fieldName)
	{
		// A detached instance returns false here without consulting the inherited per-field check.
		if (isDetached())
			return false;
		return isDirty(this, fieldName);
	}

    // Has no effect.
    @Deprecated
    public void unpopulate(String fieldName)
    {
    	
    }
    
    /**
     * Default constructor
     */
    public PlaceCustomObjectRelBaseDAO()
    {
        // Runs populateTimeBound and populateTrackable at construction, so a new instance already
        // has an end date, a creation date and a modification date before it is persisted.
        populateAttributes();        
    }
    
    /**
     * Tests whether the specified object is the same as this object.
     */
    public boolean equals(Object obj)
    {
        // Any object outside this class hierarchy is unequal, even another implementation of the
        // same interface.
        if ((obj instanceof PlaceCustomObjectRelBaseDAO) == false)
        {
            // Incorrect object type; not equal
            return false;
        }
        Persistent persistent = (Persistent)obj;
        // Until both sides have an id, equality falls back to the inherited comparison. Once both
        // have ids, the oid strings are compared, so the same id on two different concrete classes
        // gives two different oids and the objects are unequal.
        if ((getOid() == null) || (persistent.getOid() == null))
        {
            return super.equals(obj);
        }
        else
        {
            return getOid().toString().equals(persistent.getOid().toString());
        }
    }
    
    /**
     * Returns a hash code value for the entity.
     */
    public int hashCode()
    {
        // The hash is 0 while no id exists and follows the oid string afterwards, so it differs
        // before and after an id is assigned.
        if (getOid() == null) return 0;
        return getOid().hashCode();
    }
    
    /**
     * Creates an "identifier" for this entity by wrapping
     * this entity in an instance of the Identifier interface.
     * This allows the Identifier interface to be used as the
     * entity's primary key in the cache.
     */
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }
    
    /**
     * Creates and returns a clone of the entity.
     */
    abstract public Object clone();
    
    /**
     * Copies each of this object's attributes to the specified target object.
     * (This copy will not have any relationships attached.)
     */
    public void copyTo(PlaceCustomObjectRelBaseDAO obj)
    {
        // Performs a full copy of every attribute rather than only the dirty ones.
        copyTo(obj, false);
    }
    
    /**
     * Copies each of this object's attributes to the specified target object.
     * (The copy will not have any relationships attached.)
     *
     * @param obj the object to which attributes are copied
     * @param dirtyFieldOnly whether to copy the only dirty fields
     */
    public void copyTo(PlaceCustomObjectRelBaseDAO obj, boolean dirtyFieldOnly)
    {
        // A null target is ignored.
        if (obj == null) return;
        // Do nothing if this instance is not dirty and dirty fields only
        // copy is required.
        if (dirtyFieldOnly && (this.isDirty() == false))
        {
            return;
        }
        
        Set<String> dirtySet = null;
        // The map is only a lookup of dirty names; in a full copy it stays empty and every field
        // check below passes on dirtyFieldOnly being false.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            // Only the dirty attributes are copied.
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // getValidFor always builds a period, so the target gets a clone of this instance's dates
        // even in dirty-only mode, and its setValidFor then syncs the target's startDate and
        // endDate to them. The start and end dates are overwritten again below only when they are
        // being copied.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        // Each field is copied in a full copy or when its name is among the dirty attributes;
        // strings and enums are shared, while Dates are cloned so the two objects hold separate
        // Date instances.
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null))
        {
            obj.setToEntityRoleKey( (getToEntityRoleKey() != null ? getToEntityRoleKey() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null))
        {
            obj.setFromEntityRoleKey( (getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
            obj.setLastModifiedDate( (getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser( (getLastModifiedUser() != null ? getLastModifiedUser() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate( (getCreatedDate() != null ? (Date) getCreatedDate().clone() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser( (getCreatedUser() != null ? getCreatedUser() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("partition") != null))
        {
            obj.setPartition( (getPartition() != null ? getPartition() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("owner") != null))
        {
            obj.setOwner( (getOwner() != null ? getOwner() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
        {
            obj.setPermissions( (getPermissions() != null ? getPermissions() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
        {
            obj.setStartDate( (getStartDate() != null ? (Date) getStartDate().clone() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
        {
            obj.setEndDate( (getEndDate() != null ? (Date) getEndDate().clone() : null) );
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
        {
            obj.setAdminState(getAdminState());
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
        {
            obj.setObjectState(getObjectState());
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("activity") != null))
        {
            obj.setActivity(getActivity());
        }

        // Extended attributes always replace the target's whole map, whatever dirtyFieldOnly says;
        // the values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    // Copies every column value unconditionally; unlike copyTo it leaves validFor and the extended
    // attributes alone. The target must be a PlaceCustomObjectRelBaseDAO, or the cast throws
    // ClassCastException.
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.PlaceCustomObjectRel target)
    {
        if(target == null)
        {
            return;
        }
        
        PlaceCustomObjectRelBaseDAO obj = (PlaceCustomObjectRelBaseDAO)target;
        obj.setToEntityRoleKey( (getToEntityRoleKey() != null ? getToEntityRoleKey() : null) );
        obj.setFromEntityRoleKey( (getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null) );
        obj.setLastModifiedDate( (getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null) );
        obj.setLastModifiedUser( (getLastModifiedUser() != null ? getLastModifiedUser() : null) );
        obj.setCreatedDate( (getCreatedDate() != null ? (Date) getCreatedDate().clone() : null) );
        obj.setCreatedUser( (getCreatedUser() != null ? getCreatedUser() : null) );
        obj.setPartition( (getPartition() != null ? getPartition() : null) );
        obj.setOwner( (getOwner() != null ? getOwner() : null) );
        obj.setPermissions( (getPermissions() != null ? getPermissions() : null) );
        obj.setStartDate( (getStartDate() != null ? (Date) getStartDate().clone() : null) );
        obj.setEndDate( (getEndDate() != null ? (Date) getEndDate().clone() : null) );
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }
    
    // Copies nothing, so the place and custom-object links are not transferred by this method.
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.PlaceCustomObjectRel target)
    {
    }
    
    // Reports the API interface, not the concrete DAO class.
    public Class getEntityType()
    {
        return PlaceCustomObjectRel.class;
    }
    
    // Adds a fixed prefix, so "owner" becomes "FIELD_NAME_owner".
    protected String getFieldName(String fieldName)
    {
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

    // Has no effect; in this class the isTransient flag is changed only by lifecycle callbacks.
    public void makeTransient()
    {
    }
    
    // Returns the live backing map as a raw Map, so changes through it affect this entity
    // directly.
    public Map getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }
    
    /**
     * Returns the extended attribute which is stored in the object associated
     * with the specified key.
     * 
     * @param name the key whose associated value is to be returned
     * @return the value to which the specified name is mapped, or null if there is
     *  no mapping for the key
     */
    public <T> T getExtendedAttribute(String name)
    {
        // The cast to T is unchecked, so asking for the wrong type throws ClassCastException where
        // the caller assigns the result, not here.
        if (this.extendedAttributes == null)
        {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return (T) this.extendedAttributes.get(name);
    }
    
    /**
     * Associates the specified object with the specified key.
     * 
     * @param name the key with which the specified value is to be associated
     * @param value the value to be associated with the specified name
     * @return the previous value associated with name, or null if there was
     *  no mapping for the key
     */
    public Object setExtendedAttribute(String name, Object value)
    {
        // Creates the map on first write, as the getters do; HashMap accepts a null value and
        // keeps it as a mapping.
        if (this.extendedAttributes == null)
        {
            this.extendedAttributes = new HashMap<String, Object>();
        }

        return this.extendedAttributes.put(name, value);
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

    // Dates outside the Utils min/max range are logged at fatal level but still stored; the setter
    // never rejects a value.
    public void setLastModifiedDate(Date lastModifiedDate) {
        
        Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null && lastModifiedDate.before(minDate)) {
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

    // Range checks and logging work as in setLastModifiedDate; the value is always assigned.
    public void setCreatedDate(Date createdDate) {
        
        Date maxDate = Utils.getMaxDate();
        if(createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(createdDate != null && createdDate.before(minDate)) {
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

    // Range checks and logging work as in setLastModifiedDate; a null start date is accepted and
    // skips both checks.
    public void setStartDate(Date startDate) {
        
        Date maxDate = Utils.getMaxDate();
        if(startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }
    
    public Date getEndDate() {
        return this.endDate;
    }

    // Range checks and logging work as in setLastModifiedDate, so storing exactly
    // Utils.getMaxDate() logs nothing because after() is strict.
    public void setEndDate(Date endDate) {
        
        Date maxDate = Utils.getMaxDate();
        if(endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(endDate != null && endDate.before(minDate)) {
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
    
    public GeographicPlace getGeographicPlace()
    {
        return this.geographicPlace;
    }
    
    // Updates the place's collection as well as the field.
    public void setGeographicPlace(GeographicPlace place)
    {
        setGeographicPlace(place, true);
    }
    
    // When the place changes, this relation leaves the old place's customObjectRels and joins the
    // new one's, skipping a side that is deleted or has a null collection. With updateCollection
    // false only the field changes. The cast requires a GeographicPlaceDAO.
    public void setGeographicPlace(GeographicPlace place, boolean updateCollection)
    {
        GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO) place;
        // This is a reference comparison; setting the same place again falls through to the branch
        // that only re-adds this relation if it is missing.
        if (geographicPlace != this.geographicPlace)
        {
            // Remove "this" from existing GeographicPlace if need to update related collection
            if (updateCollection
                && this.geographicPlace != null
                && (this.geographicPlace.isDeleted() == false)
                && this.geographicPlace.getCustomObjectRels() != null)
            {
                this.geographicPlace.getCustomObjectRels().remove(this);
            }

            // The field is replaced even when the new place is deleted; only the collection update
            // is skipped in that case.
            this.geographicPlace = geographicPlace;

            // Add "this" to new GeographicPlace if need to update related collection
            if (updateCollection
                && geographicPlace != null
                && (geographicPlace.isDeleted() == false)
                && geographicPlace.getCustomObjectRels() != null)
            {
                geographicPlace.getCustomObjectRels().add(this);
            }
        }
        // If geographicPlace == this.geographicPlace, to make sure "this" is in relation collection
        else if (geographicPlace != null
                 && updateCollection
                 && this.geographicPlace.getCustomObjectRels() != null
                 && this.geographicPlace.getCustomObjectRels().contains(this) == false)
        {
            this.geographicPlace.getCustomObjectRels().add(this);
        }
    }
    
    public CustomObject getCustomObject()
    {
        return this.customObject;
    }
    
    public void setCustomObject(CustomObject object)
    {
        setCustomObject(object, true);
    }
    
    // Mirrors setGeographicPlace, with the custom object's getPlace() collection as the opposite
    // side; the cast requires a CustomObjectBaseDAO.
    public void setCustomObject(CustomObject object, boolean updateCollection)
    {
        CustomObjectBaseDAO customObject = (CustomObjectBaseDAO) object;
        if (customObject != this.customObject)
        {
            // Remove "this" from existing CustomObject if need to update related collection
            if (updateCollection
                && this.customObject != null
                && (this.customObject.isDeleted() == false)
                && this.customObject.getPlace() != null)
            {
                this.customObject.getPlace().remove(this);
            }

            this.customObject = customObject;

            // Add "this" to new CustomObject if need to update related collection
            if (updateCollection
                && customObject != null
                && (customObject.isDeleted() == false)
                && customObject.getPlace() != null)
            {
                customObject.getPlace().add(this);
            }
        }
        // If customObject == this.customObject, to make sure "this" is in relation collection
        else if (customObject != null
                 && updateCollection
                 && this.customObject.getPlace() != null
                 && this.customObject.getPlace().contains(this) == false)
        {
            this.customObject.getPlace().add(this);
        }
    }
    
    // Cached after the first successful computation. An unsaved instance (entityId 0) returns null
    // and is recomputed on each call, so the oid appears once an id is set, e.g. the class name
    // plus "-17". A later change of entityId does not change a cached oid.
    public String getOid()
    {
        if (oid != null)
            return oid;
        if (entityId == 0)
            return null;
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }
    
    @Override
    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }
    
    /**
     * Returns the primary key of the entity. This is only used
     * within the persistence manager. Do not call directly on
     * your entity.
     */
    public Object getPrimaryKey()
    {
        return entityId;
    }

    /**
     * Sets the primary key of the entity. This is only used
     * within the persistence manager. Do not call directly on
     * your entity.
     */
    public void setPrimaryKey(Object pk)
    {
        // Only Long keys are accepted; null or any other type, an Integer included, leaves
        // entityId unchanged.
        if (pk != null && pk instanceof Long)
            entityId = (Long) pk;
    }

    /**
     * Returns the discriminator value of the entity class.
     *
     * @return the entity class name
     */
    public String getEntityClass()
    {
        return entityClass;
    }

    /**
     * Sets the discriminator value of the entity class.
     *
     * @param entityClass the entity class name
     */
    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }
    
    public boolean isEntityIdValid()
    {
        // True only once a positive id has been set; a new instance still holds 0.
        return entityId > 0;
    }
    
    @PostLoad
    public void postLoad()
    {
        // A loaded row with no discriminator gets the default concrete name, and the loaded
        // instance is marked non-transient with the versions wrapper enabled.
        if (this.getEntityClass() == null)
            this.setEntityClass("PlaceCustomObjectRelDAO");
        this.useWrapper = true;
        this.isTransient = false;
    }
    
    @PreRemove
    public void preRemove()
    {
        // Clearing both links with collection updates removes this relation from the place's and
        // the custom object's collections before the row is deleted.
        isTransient = false;
        setGeographicPlace(null);
        setCustomObject(null);
    }

    @PrePersist
    public void prePersist()
    {
        // Marks the instance as managed, then fills any missing end date and audit timestamps
        // before the insert.
        isTransient = false;
        populateAttributes();
        
        
    }
    
    @PreUpdate
    public void preUpdate()
    {
        isTransient = false;
        populateAttributes();
    }
    
    // The end date is filled first, then the audit timestamps; both steps only fill gaps or
    // refresh the modification date, so repeated calls leave already-set end and creation dates
    // unchanged.
    protected void populateAttributes()
    {
        populateTimeBound();
        populateTrackable();
    }
    
    // True for an instance built in memory; lifecycle callbacks set it false once the instance is
    // loaded, merged, built, refreshed, persisted or updated, and postDelete sets it back.
    @Transient
    protected boolean isTransient = true;
    
    // A detached instance whose entityVersion is still 0 is also reported as transient.
    public boolean isTransient()
    {
        if (isTransient)
        {
            return true;
        }
        if (isDetached() && entityVersion == 0)
        {
            return true;
        }

        return false;
    }

    // Persistent means neither transient nor detached; when the flag is false, isTransient()
    // itself already calls isDetached, so the entity-manager check may run twice here.
    public boolean isPersistent()
    {
        if (isTransient() || isDetached())
        {
            return false;
        }

        return true;
    }
    
    // While the flag is set, the entity manager is not consulted; otherwise JpaEntityHelper
    // decides using the persistence manager obtained through the PersistentBaseImpl cast.
    public boolean isDetached()
    {
        if (isTransient)
        {
            return false;
        }

        EntityManager em =((PersistentBaseImpl) this).getPersistenceManager();
        boolean isDetached = JpaEntityHelper.isDetached(em, this);

        return isDetached;
    }
    
    /**
     * For use within JPA wrapper methods only. Toggles use of the HashSet
     * wrapper collection returned by getVersions().
     */
    @Transient protected boolean useWrapper = true;
    
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }
    
    // The EclipseLink descriptor events from here down toggle useWrapper: it is switched off
    // before insert, update and delete so getVersions returns the raw set, and switched back on
    // after each write, merge, build or refresh.
    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }
    
    // Values changed on the object here are also pushed into the row being inserted through
    // event.updateAttributeWithObject; setting a field alone would leave the prepared row with its
    // old value.
    public void aboutToInsert(DescriptorEvent event)
    {
        if (this.getEntityClass() == null)
            this.setEntityClass("PlaceCustomObjectRelDAO");
        // Whatever value the discriminator held, the default concrete name is the one written.
        entityClass = "PlaceCustomObjectRelDAO";
        if(getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        
        // With a user environment, the creator and creation time are set only once, while the
        // modifying user is refreshed on every insert; without one, these fields keep whatever
        // they held.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env!= null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // A fresh timestamp is kept unless a modification date already exists and the instance is
        // either new or has no dirty fields. For example, an instance whose constructor already
        // stamped lastModifiedDate and that is still new keeps its construction time.
        Date newLastModifiedDate = new Date();
        
        
        if(getLastModifiedDate() != null) {
            if(isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        
        if(newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
        
        
        // Only non-null audit values are pushed into the row.
        if(this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if(this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if(this.createdDate != null)  {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        
        if(this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }

        
        
        // An instance inserted without an object state is run through a CREATE transition, and
        // both state columns are then written into the row.
        if(objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
        
        
       
    }
    
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }
    
    // Runs the same end-date and audit filling as aboutToInsert, but pushes nothing through the
    // event and touches neither the states nor the discriminator.
    public void preUpdate(DescriptorEvent event)
    {
        if(getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env!= null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        
        
        if(getLastModifiedDate() != null) {
            if(isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        
        if(newLastModifiedDate!= null)
            setLastModifiedDate(newLastModifiedDate);
        
        
    }
    
    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }
    
    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }
    
    // After a delete the instance is reported as transient again.
    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }
    
    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }
    
    // An instance field, not a per-thread one, so concurrent toString calls on one object share
    // it.
    @Transient
    private boolean inToString = false; // Guard against circular references in toString
    
    // A nested call made while the string is being built gets the short class-and-oid form and
    // resets the flag. The flag block holds five T/F letters in the order persistent,
    // transactional, detached, new, deleted, so "TTFFF" means persistent, transactional, not
    // detached, not new and not deleted.
    public String toString()
    {
        if(inToString == false)
        {
            inToString = true;
            // Build and return the string representation of the PlaceCustomObjectRel object
            char p = (isPersistent() ? 'T' : 'F');
            char t = (isTransactional() ? 'T' : 'F');
            char d = (isDetached() ? 'T' : 'F');
            char n = (isNew() ? 'T' : 'F');
            char dd = (isDeleted() ? 'T' : 'F');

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
            // A deleted entity stops after the flags, and the flag is reset on this early return
            // as well, so later calls print in full.
            if (isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            
            // Subclasses can extend getToString to append their own fields; lastModifiedDate and
            // lastModifiedUser are not printed.
            getToString(builder);
            
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }
    
    protected String getToString(StringBuilder builder)
    {
        
        builder.append(" toEntityRoleKey=");
        builder.append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");
        builder.append(getFromEntityRoleKey());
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
    
    
    // This relationship has no RelType or Specification: both getters return null and both setters
    // discard their argument.
    public RelType getRelType() {
        return null;
    }

    public void setRelType(RelType relType) {
    }

    public Specification getSpecification() {
        return null;
    }

    public void setSpecification(Specification specification) {
    }

    // "From" is the place and "to" is the custom object; the setters cast their argument, so an
    // entity of another type throws ClassCastException.
    public Persistent getFromEntity() {
        return this.getGeographicPlace();
    }

    public void setFromEntity(Persistent fromEntity) {
        this.setGeographicPlace((GeographicPlaceDAO)fromEntity);
    }

    public Persistent getToEntity() {
        return this.getCustomObject();
    }

    public void setToEntity(Persistent toEntity) {
        this.setCustomObject((CustomObjectDAO)toEntity);
    }

    // Admin state is limited to InventoryState values; the AdminStateEnum overload casts and
    // throws ClassCastException for any other enum.
    public Class getAdminStateEnumType() {
        return oracle.communications.inventory.api.entity.InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        return true;
    }

    public void setAdminState(AdminStateEnum adminState) {
        this.setAdminState((InventoryState) adminState);
    }

    // Static and unsynchronized, so a change is seen by every instance of this class within its
    // class loader.
    public static boolean isKeepHistory()
    {
        return keepHistory;
    }
    
    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }
    
    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }
    
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        visibility = displayLevel;
    }
    
    // Creates the set lazily as a PomsHashSet with no backing collection. When useWrapper is on
    // and the field holds some other Set, such as a plain HashSet, one wrapper is built or
    // repointed at it and returned; otherwise the field itself is returned, which is how write
    // events see the raw set.
    public Set<PlaceCustomObjectRelVersion> getVersions()
    {
    if (this.versions == null)
            this.versions = new PomsHashSet<PlaceCustomObjectRelVersion>(null, this, "versions",
                PlaceCustomObjectRel.class, PlaceCustomObjectRelVersionDAO.class, "masterVersion", false, true);
        
        if (this.useWrapper && (this.versions instanceof PomsHashSet ==false))
        {
            // Wrap the versions collection
            if (this.versionsWrapper == null)
            {
                versionsWrapper = new PomsHashSet<>(versions, this, "versions",
                    PlaceCustomObjectRel.class, PlaceCustomObjectRelVersionDAO.class, "masterVersion", false, true); 
            }
            else
            {
            	// The wrapper is repointed only when the versions field now holds a different set
            	// from the one it wraps.
            	if (this.versions != versionsWrapper.getProxy())
            	{
            		versionsWrapper.setProxy(this.versions);
            	}                
            }
            return versionsWrapper;
        }
        else
        {
            return this.versions;
        }
    }
    
    // Passing the set already in use does nothing. Otherwise the current collection is cleared,
    // through the wrapper when it is active, and each new element is attached by setting its
    // master to this; no element is added here directly, so membership depends on
    // setMasterVersion. Iterating over a copy keeps the loop independent of changes
    // setMasterVersion may make to the source set.
    public void setVersions(HashSet<PlaceCustomObjectRelVersion> versions)
    {
        Set<PlaceCustomObjectRelVersion> current = getVersions();
        if (current != versions)
        {
            if (current != null)
            {
                current.clear();
            }
            if ( versions != null )
            {
                for ( PlaceCustomObjectRelVersion element: new ArrayList<PlaceCustomObjectRelVersion>(versions))
                {
                    ((PlaceCustomObjectRelVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
    
    // Returns a new version object that is not attached; setting its master and adding it to the
    // versions are left to the caller.
    public PlaceCustomObjectRelVersionDAO makeVersionObject()
    {PlaceCustomObjectRelVersionDAO obj = new PlaceCustomObjectRelVersionDAO();
    return obj;}
    
    public void clearRelationships()
    {
        clearRelationships(true);
    }
    
    // Clears both links with collection updates, removing this relation from each side's
    // collection.
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        
    setGeographicPlace(null);
    setCustomObject(null);
    }
    
    public TimePeriod getValidFor() {
        // Rebuilds the period from the current columns when none exists or its dates differ, so
        // the method never returns null; a reused period gets this entity set as its listener
        // again.
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }
    // Accepts null; the date columns are then reconciled by synchronizeDates.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if(validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }
    
    // Copies the period's dates into the columns, changing only values that differ: a missing
    // period or a missing start clears startDate, and a missing end becomes Utils.getMaxDate()
    // unless endDate is null. For example, setValidFor(null) on a row ending at some date D sets
    // startDate to null and endDate to the max date, while a null endDate stays null.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if(validFor == null) {
            if(getStartDate() != null) {
                setStartDate(null);
            }
            if(getEndDate() != null && getEndDate().equals(maxDate) == false) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if(validForStartDate == null) {
                if(getStartDate() != null) {
                    setStartDate(null);
                }
            } else if(validForStartDate.equals(getStartDate()) == false) {
                setStartDate(validForStartDate);
            }
            
            if(validForEndDate == null) {
                if(getEndDate() != null && getEndDate().equals(maxDate) == false) {
                    setEndDate(maxDate);
                }
            } else if(validForEndDate.equals(getEndDate()) == false) {
                setEndDate(validForEndDate);
            }
        }
    }
    
    // Fills an open end with the max date; an existing end date is left unchanged.
    protected void populateTimeBound() {
        if(getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }
    
    // Assigns the fields directly, so the setters' range logging is skipped; the next
    // populateTrackable call or insert event fills them again.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    
    // Unlike the descriptor events, this sets only dates, never users, and needs no user
    // environment. lastModifiedDate is refreshed when it is null, or when the instance is neither
    // new nor clean; a loaded instance that has been modified therefore gets the current time on
    // pre-update.
    protected void populateTrackable() {
        
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        
        
        if(getLastModifiedDate() != null) {
            if(isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }
}
