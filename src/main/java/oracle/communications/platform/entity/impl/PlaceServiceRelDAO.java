/*
 * Maps a relationship row that links a geographic place (the FROM side) to a service (the TO side)
 * as a JPA entity in the Place_ServiceRel table. The row carries role keys, a validity window,
 * audit fields and ownership strings. Setters for the two many-to-one links also keep each
 * parent's back collection in step, unless that parent is deleted. The validity window is held
 * twice: as startDate/endDate columns and as a transient TimePeriod that getValidFor rebuilds from
 * them and setValidFor writes back through synchronizeDates. JPA callbacks and EclipseLink
 * descriptor-event methods share the isTransient and useWrapper flags and fill defaults before
 * writes: an open end date becomes the max date, and created and modified user and date are
 * stamped. Identity for equals and hashCode comes from an oid string built lazily from the class
 * name and the generated id.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Place assigned or in use by a Service.
 */
@InstantiationCopyPolicy
@javax.persistence.Entity(name="PlaceServiceRel")
@Table(name="Place_ServiceRel")
@Customizer(PomsCustomizer.class)
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=javax.persistence.DiscriminatorType.STRING, length=255)
@javax.persistence.EntityListeners(JpaEntityLifeCycleEventListener.class)
@javax.persistence.DiscriminatorValue("PlaceServiceRelDAO")
public class PlaceServiceRelDAO extends oracle.communications.platform.persistence.impl.PersistentImpl implements PlaceServiceRel {
    private static final long serialVersionUID = 1L;

    /**
     * These field-name constants serve two uses: copyTo matches them against the names returned by
     * getDirtyAttributeNames, and the date setters pass them to the log as the field being
     * checked, so each must equal its field's name.
     */
    private static final String FIELD_NAME_TO_ENTITY_ROLE_KEY = "toEntityRoleKey";

    private static final String FIELD_NAME_FROM_ENTITY_ROLE_KEY = "fromEntityRoleKey";

    private static final String FIELD_NAME_START_DATE = "startDate";

    private static final String FIELD_NAME_END_DATE = "endDate";

    private static final String FIELD_NAME_LAST_MODIFIED_DATE = "lastModifiedDate";

    private static final String FIELD_NAME_LAST_MODIFIED_USER = "lastModifiedUser";

    private static final String FIELD_NAME_CREATED_DATE = "createdDate";

    private static final String FIELD_NAME_CREATED_USER = "createdUser";

    private static final String FIELD_NAME_PARTITION = "partition";

    private static final String FIELD_NAME_OWNER = "owner";

    private static final String FIELD_NAME_PERMISSIONS = "permissions";

    /**
     * Cached result of getOid, not persisted, and built only once entityId is non-zero.
     */
    @Transient
    protected java.lang.String oid=null;

    /**
     * Free-form per-instance values, never persisted; each accessor below creates the map lazily,
     * and copyTo replaces a target's map contents wholesale.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * Database-generated key, 0 until the row is inserted; getOid and isEntityIdValid read 0 as no
     * identity yet.
     */
    @Id
    @GeneratedValue(strategy=javax.persistence.GenerationType.IDENTITY, generator="PlaceSeqGen")
    protected long entityId;

    /**
     * Value of the ENTITYCLASS discriminator column; postLoad and aboutToInsert make it
     * PlaceServiceRelDAO.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter kept by JPA; isTransient treats a detached instance whose version is
     * still 0 as never stored.
     */
    @Version
    protected int entityVersion;

    //fields

    /** 
    * If not null specifies the unique identifier of the relationship role for the TO entity. 
    * Can be null if no role for the TO entity is required for the relationship.
    */
    private java.lang.String toEntityRoleKey;


    /** 
    * If not null, specifies the unique identifier of the relationship role for the FROM entity. 
    * Can be null if no role for the FROM entity is require for the relationship.
    */
    private java.lang.String fromEntityRoleKey;


    /**
     * Starts at the construction time, so a new relationship is valid from now unless changed;
     * synchronizeDates may also clear it to null.
     */
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate=new Date();


    /**
     * Null means open-ended until populateTimeBound or the insert/update hooks replace it with
     * Utils.getMaxDate().
     */
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;


    /**
     * Stamped by populateTrackable and the insert/update hooks; an existing value is kept when the
     * instance is new or clean.
     */
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;


    /**
     * Set from the current UserEnvironment's user name before insert or update, but only when an
     * environment exists.
     */
    private String lastModifiedUser;


    /**
     * Filled with the current time by populateTrackable when null, and by the hooks together with
     * a first createdUser.
     */
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;


    /**
     * The hooks assign this directly, not through its setter, and only while it is null, so the
     * first recorded user stays.
     */
    private String createdUser;


    /**
     * Partition, owner and permissions are stored as plain strings; this class only copies and
     * prints them and applies no checks.
     */
    private String partition;


    private String owner;


    private String permissions;


    /**
     * Transient view of startDate/endDate; getValidFor and setValidFor keep the two in step.
     */
    @Transient
    private TimePeriod validFor;


    //ManyToOne

    @javax.persistence.ManyToOne(targetEntity=GeographicPlaceDAO.class, fetch=javax.persistence.FetchType.LAZY)
    @JoinColumn(name="GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;


    /**
     * TO side of the relationship (getToEntity), loaded lazily and joined on the SERVICE column;
     * setService keeps it in the service's getPlace() collection.
     */
    @javax.persistence.ManyToOne(targetEntity=ServiceDAO.class, fetch=javax.persistence.FetchType.LAZY)
    @JoinColumn(name="SERVICE")
    private ServiceDAO service;


    /**
     * Deprecated.  Use isDirty(fieldName)
     */
    @Deprecated
    public boolean isPopulated(java.lang.String fieldName) {
        // Delegates entirely, so it also answers false for a detached instance.
        return isDirty(fieldName);
    }

    /**
     * Implementation of isDirty.
     */
    public boolean isDirty(java.lang.String fieldName) { 
        // A detached instance always reports clean, without consulting the dirty-tracking helper.
        if( isDetached() ) {
            return false;
        }
        return isDirty(this,fieldName);
    }

    /**
     * Deprecated.
     */
    @Deprecated
    public void unpopulate(java.lang.String fieldName)  {
    }

    //constructors
    public PlaceServiceRelDAO() {
        super();
        // Applies the same defaults as prePersist. endDate becomes the max date, and createdDate
        // and lastModifiedDate become now, because lastModifiedDate is still null and
        // isNew/isDirty are not consulted.
        populateAttributes();
    }

    public boolean equals(java.lang.Object obj) {
        // Only another PlaceServiceRelDAO can be equal. When both have an oid, equality is by the
        // oid text, so two instances with entityId 42 match; otherwise the superclass decides.
        if( obj instanceof PlaceServiceRelDAO ) {
            Persistent persistent = (Persistent)obj;
            if( getOid()!=null && persistent.getOid()!=null ) {
                return getOid().toString().equals(persistent.getOid().toString()); 
            }
            return super.equals(obj);
        }
        return false;
    }

    public int hashCode() {
        // The hash is 0 until an oid exists and the oid's hash after that, so a new instance's
        // hash changes once its id is assigned; this matches the oid branch of equals.
        if (getOid()==null) return 0;
        return getOid().hashCode();
    }

    //identifier
    public  Identifier makeIdentifier() {
        return new BusinessIdentifierImpl( this,null);	
    }

    //Clone support
    public java.lang.Object clone() {
        // The copy is a fresh instance, so it gets the constructor defaults first. copyTo then
        // overwrites the value fields but leaves entityId, entityVersion, entityClass and both
        // relationships at their new-instance values.
        PlaceServiceRelDAO obj = (new PlaceServiceRelDAO());
        copyTo(obj);
        return obj;
    }

    public void copyTo(PlaceServiceRelDAO obj) {
        // Full copy of every value field, regardless of dirty state.
        copyTo(obj,false);
    }

    public void copyTo(PlaceServiceRelDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored. In dirty mode a clean source copies nothing at all, not even
        // validFor or the extended attributes.
        if (obj == null) {
            return;
        }
        if(dirtyFieldOnly && !isDirty()) {
            return;
        }
        java.util.Set<String> dirtySet=null;
        // Used as a set: in dirty mode a field is copied only when its constant is a key here.
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet =  getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }

        //copy value type
        { 
            // The period is cloned and copied even in dirty mode. setValidFor on the target also
            // rewrites the target's start and end dates from the period, and the field copies
            // below may then overwrite them.
            obj.setValidFor(getValidFor() != null ? (oracle.communications.inventory.api.TimePeriod)getValidFor().clone() : null);
        }
        //copy normal field
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_TO_ENTITY_ROLE_KEY) != null)) {
            // Strings are immutable and shared by reference, while the dates below are cloned so
            // that source and target never share a mutable Date.
            obj.setToEntityRoleKey(getToEntityRoleKey() != null ? (java.lang.String)(getToEntityRoleKey()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_FROM_ENTITY_ROLE_KEY) != null)) {
            obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? (java.lang.String)(getFromEntityRoleKey()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_START_DATE) != null)) {
            obj.setStartDate(getStartDate() != null ? (java.util.Date)(getStartDate().clone()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_END_DATE) != null)) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date)(getEndDate().clone()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_LAST_MODIFIED_DATE) != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)(getLastModifiedDate().clone()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_LAST_MODIFIED_USER) != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? (java.lang.String)(getLastModifiedUser()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_CREATED_DATE) != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)(getCreatedDate().clone()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_CREATED_USER) != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? (java.lang.String)(getCreatedUser()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_PARTITION) != null)) {
            obj.setPartition(getPartition() != null ? (java.lang.String)(getPartition()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_OWNER) != null)) {
            obj.setOwner(getOwner() != null ? (java.lang.String)(getOwner()) : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get(FIELD_NAME_PERMISSIONS) != null)) {
            obj.setPermissions(getPermissions() != null ? (java.lang.String)(getPermissions()) : null);
        }
        // Extended attributes are always replaced on the target, in dirty mode too; the target
        // keeps its own map, but the values are the same object references as the source's.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }


    /* 
    * This copies the primitive (value) attributes from the source object, leaving non-primitive (relationship) attributes unchanged.
    * It is intented to copy the primitive values from one instance to another of the same type.
    */
    public void copyPrimitiveTypesTo(PlaceServiceRel target) {
        if (target == null) {
            return;
        }		

        // Throws ClassCastException for any PlaceServiceRel that is not this class. Unlike copyTo,
        // it skips validFor and the extended attributes and has no dirty filter.
        PlaceServiceRelDAO obj =(PlaceServiceRelDAO)target;

        //normal field
        obj.setToEntityRoleKey(getToEntityRoleKey()!= null ? (java.lang.String)(getToEntityRoleKey()) : null);
        obj.setFromEntityRoleKey(getFromEntityRoleKey()!= null ? (java.lang.String)(getFromEntityRoleKey()) : null);
        obj.setStartDate(getStartDate()!= null ? (java.util.Date)(getStartDate().clone()) : null);
        obj.setEndDate(getEndDate()!= null ? (java.util.Date)(getEndDate().clone()) : null);
        obj.setLastModifiedDate(getLastModifiedDate()!= null ? (java.util.Date)(getLastModifiedDate().clone()) : null);
        obj.setLastModifiedUser(getLastModifiedUser()!= null ? (java.lang.String)(getLastModifiedUser()) : null);
        obj.setCreatedDate(getCreatedDate()!= null ? (java.util.Date)(getCreatedDate().clone()) : null);
        obj.setCreatedUser(getCreatedUser()!= null ? (java.lang.String)(getCreatedUser()) : null);
        obj.setPartition(getPartition()!= null ? (java.lang.String)(getPartition()) : null);
        obj.setOwner(getOwner()!= null ? (java.lang.String)(getOwner()) : null);
        obj.setPermissions(getPermissions()!= null ? (java.lang.String)(getPermissions()) : null);
    }	

    /* 
    * This copies the Foreign Key (non-containment) relationships (except Parent/Child relationships) from the source object to the given target object.
    * Non-FK relationships, including aggregations, compositions, and children are not copied to the target object.
    */
    public void copyFKRelationsTo(PlaceServiceRel target) {
    }


    //getEntityType

    public Class getEntityType() {
        // Reports the API interface, not this implementation class.
        return PlaceServiceRel.class;
    }

    /**
    * Returns a field name constant appended with the specified suffix
    */	
    protected String getFieldName(String fieldName) {
        // Builds the constant's name, not its value: startDate gives FIELD_NAME_startDate.
        StringBuilder sb=new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /*
    * Gets the entity version. Can be used in detached state.
    */
    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion=entityVersion;
    }

    public void makeTransient() {

    }


    /**
     * Returns the live map, not a copy, so the caller's changes are seen by getExtendedAttribute
     * and by copyTo.
     */
    public Map getExtendedAttributes() {
        //created on demand; the map is not persisted
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes;
    }

    /**
     * The cast to the caller's type is unchecked, so a wrong type fails with ClassCastException
     * where the result is assigned; a missing name gives null.
     */
    public <T> T getExtendedAttribute(String name) {
        //created on demand; the map is not persisted
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Returns the previous value for the name, or null if there was none, as HashMap.put does.
     */
    public Object setExtendedAttribute(String name, Object value) {
        //created on demand; the map is not persisted
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes.put(name,value);
    }



    /**
     * If not null specifies the unique identifier of the relationship role for the TO entity. 
     *Can be null if no role for the TO entity is required for the relationship.
     */
    public java.lang.String getToEntityRoleKey() {
        return this.toEntityRoleKey;
    }


    /**
     * If not null specifies the unique identifier of the relationship role for the TO entity. 
     *Can be null if no role for the TO entity is required for the relationship.
     */
    public void setToEntityRoleKey(java.lang.String toEntityRoleKey) {
        this.toEntityRoleKey=toEntityRoleKey;
    }


    /**
     * If not null, specifies the unique identifier of the relationship role for the FROM entity. 
     *Can be null if no role for the FROM entity is require for the relationship.
     */
    public java.lang.String getFromEntityRoleKey() {
        return this.fromEntityRoleKey;
    }


    /**
     * If not null, specifies the unique identifier of the relationship role for the FROM entity. 
     *Can be null if no role for the FROM entity is require for the relationship.
     */
    public void setFromEntityRoleKey(java.lang.String fromEntityRoleKey) {
        this.fromEntityRoleKey=fromEntityRoleKey;
    }


    /**
     * The date and time the PlaceServiceRel became valid.
     */
    public java.util.Date getStartDate() {
        return this.startDate;
    }


    public void setStartDate(java.util.Date startDate) {
        // A value after Utils.getMaxDate() or before Utils.getMinDate() is only logged as fatal,
        // with the field name and the bound. No branch here rejects it, and null skips both
        // checks.
        java.util.Date maxDate=Utils.getMaxDate();
        if( startDate!=null && startDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{FIELD_NAME_START_DATE,maxDate});
        }
        java.util.Date minDate=Utils.getMinDate();
        if( startDate!=null && startDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{FIELD_NAME_START_DATE,minDate});
        }
        this.startDate=startDate;
    }


    /**
     * The date and time the PlaceServiceRel became obsolete.
     */
    public java.util.Date getEndDate() {
        return this.endDate;
    }


    /**
     * Same range logging as setStartDate, tagged with the endDate field name.
     */
    public void setEndDate(java.util.Date endDate) {
        java.util.Date maxDate=Utils.getMaxDate();
        if( endDate!=null && endDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{FIELD_NAME_END_DATE,maxDate});
        }
        java.util.Date minDate=Utils.getMinDate();
        if( endDate!=null && endDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{FIELD_NAME_END_DATE,minDate});
        }
        this.endDate=endDate;
    }


    /**
     * The date and time the PlaceServiceRel was last modified.
     */
    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }


    /**
     * Same range logging as setStartDate, tagged with the lastModifiedDate field name.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        java.util.Date maxDate=Utils.getMaxDate();
        if( lastModifiedDate!=null && lastModifiedDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{FIELD_NAME_LAST_MODIFIED_DATE,maxDate});
        }
        java.util.Date minDate=Utils.getMinDate();
        if( lastModifiedDate!=null && lastModifiedDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{FIELD_NAME_LAST_MODIFIED_DATE,minDate});
        }
        this.lastModifiedDate=lastModifiedDate;
    }


    /**
     * The name of the user who last modified the PlaceServiceRel.
     */
    public java.lang.String getLastModifiedUser() {
        return this.lastModifiedUser;
    }


    public void setLastModifiedUser(java.lang.String lastModifiedUser) {
        this.lastModifiedUser=lastModifiedUser;
    }


    /**
     * The date and time the PlaceServiceRel was created.
     */
    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }


    /**
     * Same range logging as setStartDate, tagged with the createdDate field name.
     */
    public void setCreatedDate(java.util.Date createdDate) {
        java.util.Date maxDate=Utils.getMaxDate();
        if( createdDate!=null && createdDate.after(maxDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{FIELD_NAME_CREATED_DATE,maxDate});
        }
        java.util.Date minDate=Utils.getMinDate();
        if( createdDate!=null && createdDate.before(minDate) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{FIELD_NAME_CREATED_DATE,minDate});
        }
        this.createdDate=createdDate;
    }


    /**
     * The name of the user who created the PlaceServiceRel.
     */
    public java.lang.String getCreatedUser() {
        return this.createdUser;
    }


    public void setCreatedUser(java.lang.String createdUser) {
        this.createdUser=createdUser;
    }


    /**
     * The partition name of the PlaceServiceRel.
     */
    public java.lang.String getPartition() {
        return this.partition;
    }


    /**
     * The partition name of the PlaceServiceRel.
     */
    public void setPartition(java.lang.String partition) {
        this.partition=partition;
    }


    /**
     * The owner of the PlaceServiceRel.
     */
    public java.lang.String getOwner() {
        return this.owner;
    }


    /**
     * The owner of the PlaceServiceRel.
     */
    public void setOwner(java.lang.String owner) {
        this.owner=owner;
    }


    /**
     * The permissions of the PlaceServiceRel.
     */
    public java.lang.String getPermissions() {
        return this.permissions;
    }


    /**
     * The permissions of the PlaceServiceRel.
     */
    public void setPermissions(java.lang.String permissions) {
        this.permissions=permissions;
    }




    //ManyToOne relationships
    /**
     * Get geographicPlace
     */
    public oracle.communications.inventory.api.entity.GeographicPlace getGeographicPlace() {
        return geographicPlace;
    }


    /**
     * Set geographicPlace
     */
    public void setGeographicPlace(oracle.communications.inventory.api.entity.GeographicPlace place) {
        // Defaults to keeping the place's collection in step.
        setGeographicPlace(place,true);
    }


    public void setGeographicPlace(oracle.communications.inventory.api.entity.GeographicPlace place,boolean updateCollection) {
        // Throws ClassCastException for a GeographicPlace implementation other than
        // GeographicPlaceDAO; null passes through and unlinks.
        GeographicPlaceDAO geographicPlace= (GeographicPlaceDAO)place;
        //always check if differs to handle setting self-relationships.  Must check the field not the accessor.
        if( geographicPlace!=this.geographicPlace ) {
            //remove from prior parent
            if( updateCollection && this.geographicPlace !=null) {
                //detect delete to prevent updating collections
                if( !this.geographicPlace.isDeleted() ) {
                    // Removal from the old place is skipped when that place is deleted or has no
                    // collection; the link on this side is dropped either way.
                    if( this.geographicPlace.getPlaceservicerels()!= null ) {
                        this.geographicPlace.getPlaceservicerels().remove(this);
                    }
                }
            }
            // The field changes before the add below, so the new place's collection receives an
            // instance that already refers to it.
            this.geographicPlace =geographicPlace;
            if( updateCollection && geographicPlace!=null ) {
                //detect delete to prevent updating collections
                if( !geographicPlace.isDeleted() ) {
                    if( geographicPlace.getPlaceservicerels() != null ) {
                        geographicPlace.getPlaceservicerels().add(this);
                    }
                }
            }
        } else {
            //same parent: make sure this is in its collection
            if( geographicPlace !=null && updateCollection ) {
                // Re-setting the same place repairs a one-sided link, for example one made earlier
                // with updateCollection false, by adding this instance when the collection lacks
                // it.
                if( this.geographicPlace.getPlaceservicerels()!= null && !this.geographicPlace.getPlaceservicerels().contains(this) ){
                    this.geographicPlace.getPlaceservicerels().add(this);
                }
            }
        }
    }


    /**
     * Get service
     */
    public oracle.communications.inventory.api.entity.Service getService() {
        return service;
    }


    /**
     * Set service
     */
    public void setService(oracle.communications.inventory.api.entity.Service serviceRef) {
        // Defaults to keeping the service's getPlace() collection in step.
        setService(serviceRef,true);
    }


    public void setService(oracle.communications.inventory.api.entity.Service serviceRef,boolean updateCollection) {
        // Throws ClassCastException for a Service implementation other than ServiceDAO; null
        // passes through and unlinks.
        ServiceDAO service= (ServiceDAO)serviceRef;
        //always check if differs to handle setting self-relationships.  Must check the field not the accessor.
        if( service!=this.service ) {
            //remove from prior parent
            if( updateCollection && this.service !=null) {
                //detect delete to prevent updating collections
                if( !this.service.isDeleted() ) {
                    // Same skip rules as for the place: a deleted service or a null collection is
                    // left untouched.
                    if( this.service.getPlace()!= null ) {
                        this.service.getPlace().remove(this);
                    }
                }
            }
            this.service =service;
            if( updateCollection && service!=null ) {
                //detect delete to prevent updating collections
                if( !service.isDeleted() ) {
                    if( service.getPlace() != null ) {
                        service.getPlace().add(this);
                    }
                }
            }
        } else {
            //same parent: make sure this is in its collection
            if( service !=null && updateCollection ) {
                // Repairs a one-sided link to the same service, as in setGeographicPlace.
                if( this.service.getPlace()!= null && !this.service.getPlace().contains(this) ){
                    this.service.getPlace().add(this);
                }
            }
        }
    }


    public java.lang.String getOid() {
        // Cached once built, so a later setEntityId does not change it; with entityId 42 the oid
        // is the full class name followed by -42.
        if(oid !=null) {
            return oid;
        }

        if( entityId==0 ) {
            //transient or invalid
            return null;
        } else {
            oid =this.getClass().getName() + '-' + entityId;
            return oid;
        }
    }


    public long getEntityId(){
        return entityId;
    }

    public void setEntityId(long entityId){
        this.entityId=entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; any other type or null leaves entityId unchanged without error.
        if (pk != null && pk instanceof Long) {
            this.entityId=(Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;

    }

    public boolean isEntityIdValid() {
        // Rejects 0, the unassigned value, and any negative id.
        return entityId > 0L;
    }


    @javax.persistence.PostLoad
    public void postLoad() {
        // Rows read without a discriminator value still report PlaceServiceRelDAO, and a loaded
        // instance is never transient.
        if (this.getEntityClass()==null) {
            setEntityClass("PlaceServiceRelDAO");
        }
        useWrapper=true;
        isTransient=false;
    }

    @javax.persistence.PreRemove
    public void preRemove() {
        isTransient=false;
        // Passing null with collection updates on removes this row from both parents' collections
        // before deletion, unless a parent is itself deleted.
        setGeographicPlace( null);
        setService( null);
    }

    @javax.persistence.PrePersist
    public void prePersist() {
        isTransient=false;
        // Re-applies the end-date and audit defaults just before the insert.
        populateAttributes();
    }


    @javax.persistence.PreUpdate
    public void preUpdate() {
        isTransient=false;
        // Re-applies the end-date and audit defaults just before the update.
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }


    /**
     * True for a new instance; the JPA callbacks clear it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient=true;

    public boolean isTransient() {
        // flag set during pre* methods
        if (isTransient) {
            return true;
        }

        // A detached instance whose version is still 0 was never stored, so it still counts as
        // transient.
        if (isDetached() && entityVersion==0) {
            // detached but entityVersion still at its initial value of zero

            return true;
        }

        return false;
    }


    public boolean isPersistent() {
        // Persistent means managed: neither transient by the rules above nor detached.
        if (!isTransient() && !isDetached()) {
            return true;
        }

        return false;
    }

    public boolean isDetached() {

        if (this.isTransient) {
            // a transient instance is never detached
            return false;
        }

        // Detachment is decided by JpaEntityHelper against this instance's own persistence
        // manager.
        EntityManager em=((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em,this);
    }


    /**
     * The descriptor-event methods clear this just before an insert, update or delete and set it
     * again afterwards; loading, merging, building and refreshing also set it.
     */
    @Transient
    protected boolean useWrapper=true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper=useWrapper;
    }

    //DescriptorEventListener methods
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=false;
    }

    @SuppressWarnings("unchecked")
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        // Together these lines always leave the discriminator as PlaceServiceRelDAO; the second
        // line overwrites any other value a caller may have set.
        if (getEntityClass()==null) {
            setEntityClass("PlaceServiceRelDAO");
        }
        this.entityClass="PlaceServiceRelDAO";
        // At this point the row is already built, so field changes reach the insert only through
        // updateAttributeWithObject; that is why endDate is pushed right after it is defaulted.
        if ( this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        } 
        // With no user environment, neither user field is set; createdDate is stamped here only
        // together with a first createdUser.
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // A never-stamped instance gets now. One that already has a date keeps it if isNew() is
        // true or nothing is dirty, so only a changed, existing row is restamped.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if( getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if ( !isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if( newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Each audit value that is non-null after the steps above is also written into the insert
        // row.
        if( lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
        }
        if( createdUser != null) {
            event.updateAttributeWithObject("createdUser",createdUser);
        }
        if( createdDate != null) {
            event.updateAttributeWithObject("createdDate",createdDate);
        }

        if( lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
        }

    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=true;
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        // Same defaults as aboutToInsert, but only the fields are set; nothing is pushed into the
        // event's row here.
        if ( this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        } 
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
        if( getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if ( !isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if( newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=false;
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=true;
        // After a delete the instance reads as transient again, so isDetached and isPersistent
        // both return false.
        this.isTransient=true;
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=true;
        isTransient=false;
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=true;
        isTransient=false;
    }
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.useWrapper=true;
        isTransient=false;
    }
    @Transient
    private boolean inToString=false;

    public String toString() {
        // A nested call made while this instance is already building its string gets only the
        // short oid form, and it clears the flag.
        if (inToString) {
            inToString=false;
            return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
        } else {
            //mark string in process to prevent recursion of toString 
            inToString=true;
            char persistentFlag=isPersistent()?'T':'F';
            char transactionalFlag=isTransactional()?'T':'F';
            char detachedFlag=isDetached()?'T':'F';
            char newFlag=isNew()?'T':'F';
            char deletedFlag=isDeleted()?'T':'F';

            StringBuilder builder=new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(this.getOid());
            // Five flags in the order persistent, transactional, detached, new, deleted; for
            // example, TFFFF is a persistent instance with the other four false.
            builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);

            // A deleted instance stops after the flags, without its version or field values.
            if (isDeleted()) {
                builder.append(" DELETED ]");

                inToString=false;

                return builder.toString();
            }

            builder.append(" entityVersion=").append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");

            // Resetting the flag on each return lets the next call print in full.
            inToString=false;

            return builder.toString();
        }
    }

    /**
     * Return this object as a String.
     */
    protected String getToString(StringBuilder builder) {
        // lastModifiedDate and lastModifiedUser are not printed.
        builder.append(" toEntityRoleKey=").append(this.getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=").append(this.getFromEntityRoleKey());
        builder.append(" startDate=").append(this.getStartDate());
        builder.append(" endDate=").append(this.getEndDate());
        builder.append(" createdDate=").append(this.getCreatedDate());
        builder.append(" createdUser=").append(this.getCreatedUser());
        builder.append(" partition=").append(this.getPartition());
        builder.append(" owner=").append(this.getOwner());
        builder.append(" permissions=").append(this.getPermissions());
        return builder.toString();
    }
    public oracle.communications.inventory.api.entity.RelType getRelType() {
        // No relationship type or specification is held: the getters return null and the setters
        // ignore their argument.
        return null;
    }


    public void setRelType(oracle.communications.inventory.api.entity.RelType relType) {
    }


    public oracle.communications.inventory.api.entity.Specification getSpecification() {
        return null;
    }


    public void setSpecification(oracle.communications.inventory.api.entity.Specification specification) {
    }


    public Persistent getFromEntity() {
        // The FROM side is the geographic place and the TO side the service; the setters cast, so
        // other implementations fail with ClassCastException.
        return getGeographicPlace();
    }


    public void setFromEntity(Persistent fromEntity) {
        this.setGeographicPlace((GeographicPlaceDAO)fromEntity);
    }


    public Persistent getToEntity() {
        return getService();
    }


    public void setToEntity(Persistent toEntity) {
        this.setService((ServiceDAO)toEntity);
    }


    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            // The period is built from the current dates, and built again when they have changed
            // since. It is transient, so it is rebuilt after a load. Each call re-registers this
            // entity as the period's listener.
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }


    public void setValidFor(TimePeriod validFor) {
        // The period's listener becomes this entity, and then the period's dates are pushed into
        // the start and end fields.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            // With no period, start is cleared. A non-null end that differs from the max date
            // becomes the max date, and a null end stays null until populateTimeBound.
            if (this.getStartDate() != null) this.setStartDate(null);
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else {
                // Setters run only on a difference, so an unchanged date is not set again and not
                // range-logged again.
                if (!validForStartDate.equals(this.getStartDate())) {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                // An open period end maps to the max date under the same null rule as above.
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(this.getEndDate())) {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {
        // Only a null end is replaced; an explicit end date is kept.
        if (this.getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Assigns the fields directly, bypassing the setters' range logging, so later stamping
        // steps treat the instance as never stamped.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // A new instance with no dates gets createdDate and lastModifiedDate of now. Once
        // lastModifiedDate exists, it is renewed only when isNew() is false and isDirty() is true.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if( this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if ( !isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if( newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

}
