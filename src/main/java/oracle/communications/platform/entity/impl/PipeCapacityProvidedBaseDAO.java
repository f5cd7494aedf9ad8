/*
 * Persists one pipe's provided capacity as a JPA entity in the PipeCapacityProvided table, with
 * subclasses sharing the table through the ENTITYCLASS discriminator. It holds the amount,
 * percent, states, audit fields and validity dates, plus links to a unit of measure, capacity
 * type, provider pipe, specification, owned consumptions and owned versions. The constructor and
 * the JPA pre-persist and pre-update callbacks run populateAttributes, which fills the end date
 * and audit dates. The methods taking an EclipseLink DescriptorEvent fill audit users and write
 * defaults into the row being inserted. They also switch useWrapper off during writes and back on
 * afterwards, so the collection getters hand out raw collections while a write runs. The
 * isTransient flag records whether the entity has been stored, and validFor is kept in step with
 * startDate and endDate through setValidFor.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import oracle.communications.inventory.api.entity.CapacityProvidedSpecification;
import oracle.communications.inventory.api.entity.CapacityType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeCapacityConsumption;
import oracle.communications.inventory.api.entity.PipeCapacityProvided;
import oracle.communications.inventory.api.entity.PipeCapacityProvidedVersion;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.InvHashSet;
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

/**
 * Abstract base mapped with single-table inheritance, so every subclass row lives in
 * PipeCapacityProvided and is told apart by ENTITYCLASS. That column is backed by the entityClass
 * field, which postLoad and aboutToInsert fill.
 */
@InstantiationCopyPolicy
@Entity(name="PipeCapacityProvidedBase")
@Table(name="PipeCapacityProvided")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
public abstract class PipeCapacityProvidedBaseDAO extends PersistentImpl implements PipeCapacityProvided {

    /**
     * 
     * @deprecated use {@link #isDirty(String)}
     */
    @Deprecated
    public boolean isPopulated(String dbFieldVar) { return isDirty(dbFieldVar); }

    // A detached instance always reports false without consulting change tracking. Otherwise the
    // check goes to the inherited isDirty(Persistent, String) overload for the named attribute.
    public boolean isDirty(String dbFieldVar) {
        if (isDetached()) return false;
        return isDirty(this, dbFieldVar);
    }


    /**
     * 
     * @deprecated - this method is no longer required
     */
    @Deprecated
    public void unpopulate(String dbFieldVar) {
    }

    // Runs the populate hooks at construction, so a fresh instance already has endDate at the
    // maximum date and createdDate and lastModifiedDate at the current time. lastModifiedDate
    // starts null, so populateTrackable never reaches its isNew or isDirty checks here.
    public PipeCapacityProvidedBaseDAO() {
        populateAttributes();
    }

    // Two instances with oids compare by oid string. The oid embeds the runtime class name and
    // entityId, so equal ids under different subclasses are not equal. If either oid is null,
    // super.equals decides, and any object that is not this type is unequal.
    @Override
    public boolean equals(java.lang.Object argOne) {
        if (argOne instanceof PipeCapacityProvidedBaseDAO) {
            final Persistent argTwo = (Persistent) argOne;
            if (getOid() != null && argTwo.getOid() != null ) {
                return getOid().toString().equals(argTwo.getOid().toString());
            }
            return super.equals(argOne);
        }
        return false;
    }

    // Uses the same oid as equals, so equal objects hash alike. An instance with entityId 0 hashes
    // to 0, and its hash changes once an id is assigned and getOid caches the string.
    @Override
    public int hashCode() {
        final String oid = getOid();
        return (oid == null ? 0 : oid.hashCode());
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl( this, null );
    }

    public void copyTo( PipeCapacityProvidedBaseDAO copy ) {
        copyTo( copy, false );
    }

    // Copies scalar attributes onto copy and never relation fields. With onlyDirty it returns at
    // once when nothing is dirty, and otherwise copies only the attributes whose names appear in
    // this entity's dirty set. Dates are cloned so the two entities don't share mutable Date
    // objects; strings, enums and the BigDecimal are passed by reference.
    public void copyTo( PipeCapacityProvidedBaseDAO copy, boolean onlyDirty ) {
        if ( copy == null ) {return;}
        if ( onlyDirty && !isDirty()) {return;}

        Set<String> dirtyNames = null;
        // Used only as a set of dirty names; each check below asks whether get returns non-null.
        // For example, with onlyDirty true and dirty names {"endDate"}, only endDate passes among
        // the guarded fields.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if ( onlyDirty ) {
            dirtyNames = getDirtyAttributeNames( this );
            for ( String next : dirtyNames ) {
                dirtyMap.put( next, next );
            }
        }

        // Runs on every call, even with onlyDirty, and setValidFor on the copy then syncs the
        // copy's startDate and endDate to the cloned period. Those two dates therefore reach the
        // copy whatever the dirty set holds.
        copy.setValidFor( (getValidFor() != null ? (TimePeriod) getValidFor().clone() : null));

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "startDate" ) != null))) {
            copy.setStartDate( (getStartDate() != null ? (Date) getStartDate().clone() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "endDate" ) != null))) {
            copy.setEndDate( (getEndDate() != null ? (Date) getEndDate().clone() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "totalAmountProvided" ) != null))) {
            copy.setTotalAmountProvided( getTotalAmountProvided());
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "totalConsumablePercent" ) != null))) {
            copy.setTotalConsumablePercent( getTotalConsumablePercent());
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "adminState" ) != null))) {
            copy.setAdminState( getAdminState());
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "objectState" ) != null))) {
            copy.setObjectState( getObjectState());
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "activity" ) != null))) {
            copy.setActivity( getActivity());
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "lastModifiedDate" ) != null))) {
            copy.setLastModifiedDate( (getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "lastModifiedUser" ) != null))) {
            copy.setLastModifiedUser( (getLastModifiedUser() != null ? getLastModifiedUser() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "createdDate" ) != null))) {
            copy.setCreatedDate( (getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "createdUser" ) != null))) {
            copy.setCreatedUser( (getCreatedUser() != null ? getCreatedUser() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "partition" ) != null))) {
            copy.setPartition( (getPartition() != null ? getPartition() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "owner" ) != null))) {
            copy.setOwner( (getOwner() != null ? getOwner() : null));
        }

        if ( !onlyDirty || (onlyDirty && ( dirtyMap.get( "permissions" ) != null))) {
            copy.setPermissions( (getPermissions() != null ? getPermissions() : null));
        }

        // The copy's map ends up holding exactly this entity's entries; the values themselves are
        // shared, not cloned.
        copy.getExtendedAttributes().clear();
        copy.getExtendedAttributes().putAll( getExtendedAttributes());
    }

    // Same scalar copy as copyTo(copy, false) but without validFor or extended attributes. The
    // cast fails with a ClassCastException when copy is a PipeCapacityProvided that does not
    // extend this class.
    public void copyPrimitiveTypesTo( PipeCapacityProvided copy ) {
        if ( copy == null ) {return;}
        PipeCapacityProvidedBaseDAO ofCopy = (PipeCapacityProvidedBaseDAO) copy;

        ofCopy.setStartDate( (getStartDate() != null ? (Date) getStartDate().clone() : null));
        ofCopy.setEndDate( (getEndDate() != null ? (Date) getEndDate().clone() : null));
        ofCopy.setTotalAmountProvided( getTotalAmountProvided());
        ofCopy.setTotalConsumablePercent( getTotalConsumablePercent());
        ofCopy.setAdminState( getAdminState());
        ofCopy.setObjectState( getObjectState());
        ofCopy.setActivity( getActivity());
        ofCopy.setLastModifiedDate( (getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        ofCopy.setLastModifiedUser( (getLastModifiedUser() != null ? getLastModifiedUser() : null));
        ofCopy.setCreatedDate( (getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        ofCopy.setCreatedUser( (getCreatedUser() != null ? getCreatedUser() : null));
        ofCopy.setPartition( (getPartition() != null ? getPartition() : null));
        ofCopy.setOwner( (getOwner() != null ? getOwner() : null));
        ofCopy.setPermissions( (getPermissions() != null ? getPermissions() : null));
    }

    public void copyFKRelationsTo( PipeCapacityProvided copy ) {
    }



    public Class getEntityType() {
        return PipeCapacityProvided.class;
    }

    // Prefixes the attribute name, so "endDate" yields "FIELD_NAME_endDate".
    protected String getFieldName( String fieldVar ) {
        StringBuilder builder = new StringBuilder( "FIELD_NAME_" );
        builder.append( fieldVar );
        return builder.toString();
    }


    // Optimistic-lock version managed by JPA. isTransient treats a detached instance whose version
    // is still 0 as never stored.
    @Version
    protected int entityVersion;

    public int getEntityVersion() {
        return entityVersion;
    }
    public void setEntityVersion(int version) {
        entityVersion = version;
    }

    public void makeTransient() {
 
    }

    // Cache for getOid. It is not persisted and is filled only once entityId is non-zero.
    @Transient
    protected String oid = null;

    // Free-form values that are not persisted. Each of the three accessors creates the map on
    // first use, so after any of them it is non-null.
    @Transient
    protected Map<String,Object> extendedAttributes;

    // Returns the live map, so changes made by callers go straight into this entity.
    public Map getExtendedAttributes() {
        if ( extendedAttributes == null ) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The unchecked cast means a caller expecting the wrong type gets a ClassCastException where
    // the result is assigned, not here. A missing name yields null.
    public <T> T getExtendedAttribute(String attrName) {
        if ( extendedAttributes == null ) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get( attrName );
    }

    // Returns the value previously stored under attrName, or null when there was none.
    public Object setExtendedAttribute(String attrName, Object attrValue) {
        if ( extendedAttributes == null ) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put( attrName, attrValue );
    }

    // Defaults to the moment the instance was created, before any constructor code runs. The
    // column keeps a timestamp with local time zone.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new Date();

    public java.util.Date getStartDate() {
        return startDate;
    }
    // Values outside Utils' minimum and maximum dates are only logged as fatal, with the attribute
    // name and the bound; the value is still stored and no exception is thrown. Null skips both
    // checks and is stored as is.
    public void setStartDate(java.util.Date sDate) {


         Date maxDate = Utils.getMaxDate();

        if ((sDate != null) && (sDate.after( maxDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "startDate", maxDate } );
        }

         Date minDate = Utils.getMinDate();

        if ((sDate != null) && (sDate.before( minDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "startDate", minDate } );
        }

        this.startDate = sDate;
    }

    // Has no initializer; populateTimeBound and the insert and update events replace null with the
    // maximum date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    public java.util.Date getEndDate() {
        return endDate;
    }
    // Applies the same bounds logging as setStartDate, then stores the value regardless.
    public void setEndDate(java.util.Date sDate) {

         Date maxDate = Utils.getMaxDate();

        if ((sDate != null) && (sDate.after( maxDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "endDate", maxDate } );
        }

         Date minDate = Utils.getMinDate();

        if ((sDate != null) && (sDate.before( minDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "endDate", minDate } );
        }

        this.endDate = sDate;
    }

    // The column holds up to 30 digits, 8 of them after the decimal point.
    @Column(columnDefinition="NUMBER(30,8)")
    private BigDecimal totalAmountProvided;

    public BigDecimal getTotalAmountProvided() {
        return totalAmountProvided;
    }
    public void setTotalAmountProvided(BigDecimal sValue) {
         totalAmountProvided = sValue;
    }

    // Defaults to 0, and the setter applies no range check.
    private int totalConsumablePercent;

    public int getTotalConsumablePercent() {
        return totalConsumablePercent;
    }
    public void setTotalConsumablePercent(int sValue) {
         totalConsumablePercent = sValue;
    }

    // Stored as the enum constant's name in at most 50 characters, so renaming a constant changes
    // the values that are read and written.
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;

    public oracle.communications.inventory.api.entity.InventoryState getAdminState() {
        return adminState;
    }
    public void setAdminState(oracle.communications.inventory.api.entity.InventoryState sValue) {
         adminState = sValue;
    }

    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    public oracle.communications.inventory.api.ObjectState getObjectState() {
        return objectState;
    }
    public void setObjectState(oracle.communications.inventory.api.ObjectState sValue) {
         objectState = sValue;
    }

    // New instances start with Activity.CREATE.
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    public oracle.communications.inventory.api.Activity getActivity() {
        return activity;
    }
    public void setActivity(oracle.communications.inventory.api.Activity sValue) {
         activity = sValue;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    // Same bounds logging as the other date setters. aboutToInsert and preUpdate call this with
    // the current time when the entity changed.
    public void setLastModifiedDate(java.util.Date sDate) {

         Date maxDate = Utils.getMaxDate();

        if ((sDate != null) && (sDate.after( maxDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "lastModifiedDate", maxDate } );
        }

         Date minDate = Utils.getMinDate();

        if ((sDate != null) && (sDate.before( minDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "lastModifiedDate", minDate } );
        }

        this.lastModifiedDate = sDate;
    }

    // Set to the current user's name by aboutToInsert and preUpdate whenever a user environment is
    // available.
    private String lastModifiedUser;

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }
    public void setLastModifiedUser(String sValue) {
         lastModifiedUser = sValue;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    public java.util.Date getCreatedDate() {
        return createdDate;
    }
    // Same bounds logging as the other date setters. populateTrackable fills it once when it is
    // still null.
    public void setCreatedDate(java.util.Date sDate) {

         Date maxDate = Utils.getMaxDate();

        if ((sDate != null) && (sDate.after( maxDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate", new Object[]{ "createdDate", maxDate } );
        }

         Date minDate = Utils.getMinDate();

        if ((sDate != null) && (sDate.before( minDate ) ) ) {
            LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate", new Object[]{ "createdDate", minDate } );
        }

        this.createdDate = sDate;
    }

    // aboutToInsert and preUpdate fill it, together with createdDate, only while it is still null,
    // so the first recorded creator is kept.
    private String createdUser;

    public String getCreatedUser() {
        return createdUser;
    }
    public void setCreatedUser(String sValue) {
         createdUser = sValue;
    }

    private String partition;

    public String getPartition() {
        return partition;
    }
    public void setPartition(String sValue) {
         partition = sValue;
    }

    private String owner;

    public String getOwner() {
        return owner;
    }
    public void setOwner(String sValue) {
         owner = sValue;
    }

    private String permissions;

    public String getPermissions() {
        return permissions;
    }
    public void setPermissions(String sValue) {
         permissions = sValue;
    }

    // Static, so one value is shared by every instance; it is read and written only through the
    // static accessors.
    private static boolean keepHistory = true;

    // Static and shared by all instances, starting at HIDE.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;


    // Version rows point back through their masterVersion field. Persist, merge and remove cascade
    // to them, and because they are private-owned, EclipseLink deletes a version once it is
    // removed from this set.
    @OneToMany(targetEntity=oracle.communications.platform.entity.impl.PipeCapacityProvidedVersionDAO.class, cascade={ CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch=FetchType.LAZY, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<PipeCapacityProvidedVersion> versions ;

    @Transient
    private PomsHashSet<PipeCapacityProvidedVersion> versionsWrapper = null;

    // Creates an empty PomsHashSet when the field is null. While useWrapper is on and the field
    // holds some other set, such as one EclipseLink loaded, it returns a PomsHashSet wrapping that
    // set, reusing the wrapper and re-pointing it when the underlying collection was replaced.
    // With useWrapper off, the raw field is returned.
    public Set<PipeCapacityProvidedVersion> getVersions() {
        if (versions == null) { 
            versions = new PomsHashSet<PipeCapacityProvidedVersion>( null, this, "versions", PipeCapacityProvided.class, PipeCapacityProvidedVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet)) {

            // The wrapper IS NOT currently in effect.
            if (versionsWrapper == null) { 
                // Create the wrapper
                versionsWrapper = new PomsHashSet<PipeCapacityProvidedVersion>( versions, this, "versions", PipeCapacityProvided.class, PipeCapacityProvidedVersionDAO.class, "masterVersion", false, true);

            } else if (versions != versionsWrapper.getProxy()) {
                // The collection was replaced; set the new collection into the wrapper
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    // Clears the current set and then only calls setMasterVersion(this) on each source element;
    // the method adds nothing to the set itself. It iterates over a snapshot of source, and each
    // element must be a PipeCapacityProvidedVersionDAO or the cast fails.
    public void setVersions(HashSet<PipeCapacityProvidedVersion> source) {
        Set<PipeCapacityProvidedVersion> target = getVersions();
        if (target != source) {
            if (target != null) target.clear();
            if (source != null) {
                for ( PipeCapacityProvidedVersion next : new ArrayList<PipeCapacityProvidedVersion>(source) ) ((PipeCapacityProvidedVersionDAO) next).setMasterVersion( this );
            }
        }
    }
    public PipeCapacityProvidedVersionDAO makeVersionObject() {
        return new PipeCapacityProvidedVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships( true );
    }

    // Nulls the four single-valued references; the collections are left as they are. Clearing
    // capacityProvider also takes this entity out of the old pipe's collection.
    public void clearRelationships( boolean doSuperClass ) {
        setUnitOfMeasure( null );
        setCapacityType( null );
        setCapacityProvider( null );
        setSpecification( null );
    }


    // Transient cache rebuilt by getValidFor; only startDate and endDate are persisted.
    @Transient
    private TimePeriod validFor;
    
    // Built from the current dates and cached until they change. Each read rebinds its listener to
    // this entity.
    public TimePeriod getValidFor(){
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())){
            // If validFor is null or out of date, we need to construct our validFor out of
            // startDate and endDate

            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
            
        } else {
            // Make sure the listener of validFor is this entity
            validFor.setListener(this);
        }
        return validFor;
    }
    
    // Storing a null period clears startDate and sets a non-null endDate to the maximum date. A
    // non-null period gets this entity as its listener before the dates are synced from it.
    public void setValidFor(TimePeriod validForParam){
        this.validFor = validForParam;
        if (validForParam != null){
            validForParam.setListener(this);
        }
        
        synchronizeDates();
    }
    
    /**
     * 
     * make startDate and endDate match up with validFor 
     */
    private void synchronizeDates(){
        // Since validFor just took a value, we have to make sure the that the startDate and endDate attrs agree with validFor        
        Date maxDate = Utils.getMaxDate();
        // Null period: startDate becomes null, and a non-null endDate becomes the maximum date.
        // For example, start=A and end=B become start=null and end=max.
        if (validFor == null){
            if (getStartDate() != null){
                this.setStartDate(null);
            }
            if (getEndDate() != null){
                if (!getEndDate().equals(maxDate)){
                    this.setEndDate(maxDate);
                }
            }
        }
        else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            // Each bound is written only when it differs, and the writes go through the setters,
            // so the range logging applies. For example, a period with start=A and end=null on an
            // entity with end=B yields startDate=A and endDate at the maximum date.
            if (validForStartDate == null){  // Set the inner value of startDate to the suppplied value, if appropriate
                if (getStartDate() != null){
                    this.setStartDate(null); 
                }
            }
            else if (!validForStartDate.equals(getStartDate())){
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null){  // Set the inner value of endDate to the suppplied value, if appropriate
                if (getEndDate() != null){
                    if (!getEndDate().equals(maxDate)){
                        this.setEndDate(maxDate);  
                    }
                }
            }
            else if (!validForEndDate.equals(getEndDate())){
                setEndDate(validForEndDate);  
            }
        }
    }
    /**
     *
     * Hook method called by populateAttributes.
     */
    protected void populateTimeBound() {
        // Open-ended periods are stored as the maximum date rather than null.
        if ( getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Clears the four audit fields directly, bypassing the setters and their date checks. The next
    // populate hook or insert or update event refills them.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * 
     * Hook method called by populateAttributes.
     */
    protected void populateTrackable() {
        // createdDate is set only once. lastModifiedDate becomes now when it is null; when it is
        // set, it is kept if isNew() is true or the entity is not dirty. For example, a loaded
        // entity with date L keeps L when unchanged and gets the current time when dirty.
        if ( getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        {
            java.util.Date theDate = new Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) { // If this is NEW (has never been saved to the DB before), then do not update modified date
                    theDate = null;
                } else if (!isDirty()) 
                {
                    // If POMS has not detected any changes in this object then do not update modified date
                    theDate = null;
                }
            }
            if (theDate != null) setLastModifiedDate( theDate );
        }
    }

 

    /**
     * True until the entity has been persisted, loaded or merged.
     */
    @Transient
    protected boolean isTransient = true;

    // Fills a missing discriminator with the default subclass name, enables collection wrappers
    // and marks the entity as stored.
    @PostLoad
    public void postLoad() {
        if ( this.getEntityClass() == null) {
            this.setEntityClass("PipeCapacityProvidedDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }



    // Stays 0 until the database assigns it. getOid and isEntityIdValid treat 0 as having no id.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConnectivitySeqGen")
    protected long entityId;

    protected String entityClass;

    // Builds "<runtime class name>-<entityId>", so a class X with id 42 gives "X-42". Nothing is
    // cached while the id is 0, so a later call picks up the assigned id. Once cached, the string
    // is not rebuilt even if setEntityId changes the id.
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        oid = getClass().getName() + "-" + this.entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }
    public void setEntityId(long primaryKey) {
        this.entityId = primaryKey;
    }
    public Object getPrimaryKey()
    {
        return entityId;      
    }
    // Only a Long is accepted; null or any other type, such as an Integer, leaves entityId
    // unchanged without an error.
    public void setPrimaryKey(Object pk) {
        if(pk != null && pk instanceof java.lang.Long) {
            this.entityId = ((java.lang.Long)pk).longValue();
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }
    public void setEntityClass(String className)
    {
        entityClass = className;
    }

    // Only positive ids count, so both 0 and negative values return false.
    public boolean isEntityIdValid() {
        return (this.entityId > 0 ) ? true : false;
    }

    /**
     * This happens on remove
     */
    @PreRemove
    public void preRemove() {
        // Marks the entity as stored before the references are cleared. Clearing capacityProvider
        // this way also removes this entity from that pipe's collection.
        isTransient = false;
        // Null out all references to related objects.
    
            this.setUnitOfMeasure( null );
    
            this.setCapacityType( null );
    
            this.setCapacityProvider( null );
    
            this.setSpecification( null );

    
    }

    /**
     * Need to assign these attributes, so that
     * when we move it into tx.persist, this
     * gets updated to false.
     */
    @PrePersist
    public void prePersist() {
        // Re-runs the populate hooks so endDate and the audit dates are filled before the row is
        // inserted.
        isTransient = false;
        populateAttributes();
    }
    /**
     * This happens on update
     */
    @PreUpdate 
    public void preUpdate() {
        // Re-runs the populate hooks so a null endDate and lastModifiedDate are refilled before
        // the update is written.
        isTransient = false;
        populateAttributes();
    }

    /**
     * This is a hook method for classes overloading this attribute
     */
    protected void populateAttributes() {
        // The time bound is filled before the audit dates. Subclasses override this to add their
        // own steps.
        populateTimeBound();
        populateTrackable();
    }

    // The flag wins when it is set. Otherwise, a detached copy whose version is still 0 also
    // counts as never stored.
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    // True only when the entity is neither transient nor detached.
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    // A transient entity is never reported as detached. Otherwise the answer comes from
    // JpaEntityHelper, using the persistence manager obtained through the PersistentBaseImpl cast.
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /*
     * Turned off while the entity is being inserted, updated or deleted,
     * so that the collection getters return the raw collections.
     */
    @Transient
    protected boolean useWrapper = true;
    // Direct switch for the flag the collection getters check. The descriptor events below turn it
    // off for each write and back on afterwards.
    public void setUseWrapper(boolean useW) {
        useWrapper = useW;
    }
    // Turns off the collection wrappers for the insert; postInsert turns them back on.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    // Fills in the insert-time defaults and pushes each one into the row through
    // updateAttributeWithObject, since changing only the field at this point would not reach the
    // row being written.
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        if ( this.getEntityClass() == null) {
            this.setEntityClass("PipeCapacityProvidedDAO");
        }
        // Whatever value was set before, the row is always written with "PipeCapacityProvidedDAO".
        this.entityClass = "PipeCapacityProvidedDAO";

        
        // update general attributes...
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment the user fields stay untouched. With one, createdUser and
        // createdDate are set only when createdUser is null, while lastModifiedUser is set on
        // every insert.
        UserEnvironment ctx = UserEnvironmentFactory.getUserEnvironment();
        if(ctx != null) {
            if ( createdUser == null) {
                this.createdUser = ctx.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(ctx.getUserName());
        }
        Date theDate = new Date();
        // Same rule as populateTrackable: an existing date is kept for new or unchanged entities
        // and replaced by now otherwise.
        if(getLastModifiedDate() != null){
            if (isNew()) { //Don't update the last modified date    
                theDate = null;
            } else if (!isDirty()) { //Don't update the last modified date 
                theDate = null;
            }
        }
        if (theDate != null) {
            this.setLastModifiedDate(theDate);
        }
        
        if ( lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate",  lastModifiedDate);
        }
        
        if ( createdUser != null) {
            event.updateAttributeWithObject("createdUser",  createdUser);
        }
        
        if ( createdDate != null) {
            event.updateAttributeWithObject("createdDate",  createdDate);
        }
        
        if ( lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser",  lastModifiedUser);
        }
        // Only when no object state exists yet: the CREATE transition is applied, and both
        // objectState and adminState are then written into the insert row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState",  objectState);
            event.updateAttributeWithObject("adminState",  adminState);
        }
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same endDate and audit defaults as aboutToInsert, but only on the object's
    // fields; nothing is pushed into the row through the event here.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment ctx = UserEnvironmentFactory.getUserEnvironment();
        if(ctx != null) {
            if ( createdUser == null) {
                this.createdUser = ctx.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(ctx.getUserName());
        }
        Date theDate = new Date();
        if(getLastModifiedDate() != null){
            if (isNew()) { //Don't update the last modified date    
                theDate = null;
            } else if (!isDirty()) { //Don't update the last modified date 
                theDate = null;
            }
        }
        if (theDate != null) {
            this.setLastModifiedDate(theDate);
        }
    }
    // Turns off the collection wrappers for the update; postUpdate turns them back on.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }
    // Turns off the collection wrappers for the delete; postDelete turns them back on.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }
    // After deletion the instance counts as transient again, so isTransient returns true and
    // isDetached returns false.
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }
    // A merged, built or refreshed instance reflects stored data, so each of these three events
    // marks it as stored and re-enables the wrappers.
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

    // Re-entry guard for toString, so related entities that print this one back do not recurse
    // without end.
    @Transient
    private boolean inToString = false;

    public String toString() {
        // On the first entry, the full form is built. A nested call returns only the class name
        // and oid.
        if ( !inToString ) {
            inToString = true;
            
            // The five flags follow the label order persistent, transactional, detached, new,
            // deleted. For example, a stored entity that is neither new nor deleted and sits in a
            // transaction prints "!PTDND!=TTFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" " + this.getClass().getSimpleName());
            builder.append(" oid=" + getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted entity prints only its header, ending in " DELETED ]", and its fields are
            // skipped.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=" + this.getEntityVersion());
            getToString(builder);
            
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    // Appends the scalar fields used by toString and returns the builder's whole content.
    // lastModifiedDate, lastModifiedUser and the relations are not printed.
    protected String getToString(StringBuilder builder) {
            builder.append(" startDate=" + getStartDate());
            builder.append(" endDate=" + getEndDate());
            builder.append(" totalAmountProvided=" + getTotalAmountProvided());
            builder.append(" totalConsumablePercent=" + getTotalConsumablePercent());
            builder.append(" adminState=" + getAdminState());
            builder.append(" objectState=" + getObjectState());
            builder.append(" activity=" + getActivity());
            builder.append(" createdDate=" + getCreatedDate());
            builder.append(" createdUser=" + getCreatedUser());
            builder.append(" partition=" + getPartition());
            builder.append(" owner=" + getOwner());
            builder.append(" permissions=" + getPermissions());
            return builder.toString();
    }


    // Builds a new CapacityAmount on each call from the total amount and the unit of measure.
    public CapacityAmount getCapacityAmountProvided() {
      return new CapacityAmount (getTotalAmountProvided(), getUnitOfMeasure() );
    }
    // A null argument changes nothing. Otherwise both the amount value and the unit of measure are
    // replaced.
    public void setCapacityAmountProvided( CapacityAmount capacityAmountProvided) {
      if (capacityAmountProvided == null) { 
        return;
      }
      setTotalAmountProvided( capacityAmountProvided.getValue() );
      setUnitOfMeasure( capacityAmountProvided.getUom() );
    }

    public Class getAdminStateEnumType() { 
    return oracle.communications.inventory.api.entity.InventoryState.class; 
  }

  public boolean getAdminStateRestricted() { 
    return true; 
  }

  // Casts to InventoryState, so any other AdminStateEnum type throws a ClassCastException.
  public void setAdminState(AdminStateEnum adminState) { 
    setAdminState( (InventoryState) adminState ); 
  }

    public static boolean isKeepHistory()
    {
        return keepHistory;
    }
    
    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    // Fetched lazily, with persist and merge cascading to the unit of measure through the
    // UNITOFMEASURE column.
    @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    @JoinColumn(name="UNITOFMEASURE")
    private UnitOfMeasureDAO unitOfMeasure;

    public UnitOfMeasure getUnitOfMeasure() {
        return unitOfMeasure;
    }
    // Inside an active transaction, when this entity is stored and the new value is neither
    // deleted nor transient-free, the value is persisted at once so the reference points to a
    // managed entity. In every other case the field is only assigned.
    public void setUnitOfMeasure(UnitOfMeasure valueArg) {
        UnitOfMeasureDAO value = (UnitOfMeasureDAO) valueArg;
        if ( ( isTransactionActive()) && ( value != null ) && ( !value.isDeleted()) && isPersistent() && (value.isTransient() ) ) {
            this.getPersistenceManager().persist(value);

        }
        unitOfMeasure = value;
    }


    @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    @JoinColumn(name="CAPACITYTYPE")
    private CapacityTypeDAO capacityType;

    public CapacityType getCapacityType() {
        return capacityType;
    }
    // Same immediate-persist rule as setUnitOfMeasure, applied to the capacity type.
    public void setCapacityType(CapacityType valueArg) {
        CapacityTypeDAO value = (CapacityTypeDAO) valueArg;
        if ( ( isTransactionActive()) && ( value != null ) && ( !value.isDeleted()) && isPersistent() && (value.isTransient() ) ) {
            this.getPersistenceManager().persist(value);

        }
        capacityType = value;
    }


    // The CAPACITYPROVIDER column points at a PipeDAO, and the pipe's getCapacityProvided_2
    // collection holds the other side of this link.
    @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.PipeDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CAPACITYPROVIDER")
    private PipeBaseDAO capacityProvider;

    public Pipe getCapacityProvider() {
        return capacityProvider;
    }
    public void setCapacityProvider(Pipe valueArg) {
        setCapacityProvider( valueArg, true );
    }
    // When the pipe changes, this entity leaves the old pipe's collection and joins the new one,
    // skipping any pipe that is deleted or whose collection is null. For example, a move from pipe
    // A to pipe B removes it from A's set and adds it to B's. With maintainBidirectional false,
    // only the field is assigned.
    public void setCapacityProvider(Pipe valueArg, boolean maintainBidirectional ) {
        PipeBaseDAO value = (PipeBaseDAO) valueArg;
if (value != capacityProvider ) {

  // if requested, remove myself from the 'other side' of the 'current' FK!
  if (capacityProvider != null && maintainBidirectional) {
    if (!capacityProvider.isDeleted() && (capacityProvider.getCapacityProvided_2() != null)) {
      capacityProvider.getCapacityProvided_2().remove(this);
    }
  }
  capacityProvider = value;
  // if requested, add myself to the 'other side' of the 'new' FK!
  if ( value != null && maintainBidirectional) {
    if (!value.isDeleted() && (value.getCapacityProvided_2() != null)) {
      value.getCapacityProvided_2().add(this);
    }
  }

} else if (value != null && maintainBidirectional) {

  // both are equal and non-null; make sure the other side contains myself
  if ((capacityProvider.getCapacityProvided_2() != null) && !capacityProvider.getCapacityProvided_2().contains(this)) {
    capacityProvider.getCapacityProvided_2().add(this);
  }
}
    }


    // Consumption rows point back through their capacityProvided field. They cascade persist,
    // merge and remove, and are deleted once removed from this set because they are private-owned.
    @OneToMany(targetEntity=oracle.communications.platform.entity.impl.PipeCapacityConsumptionDAO.class, cascade={ CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch=FetchType.LAZY, mappedBy="capacityProvided")
    @PrivateOwned
    private Set<PipeCapacityConsumption> capacityConsumptions;

    @Transient
    private InvHashSet<PipeCapacityConsumption> capacityConsumptionsWrapper = null;


    // Same lazy-create and wrapper logic as getVersions, using InvHashSet in place of PomsHashSet.
    public Set<PipeCapacityConsumption> getCapacityConsumptions() {
        if (capacityConsumptions == null) { 
            capacityConsumptions = new InvHashSet<PipeCapacityConsumption>( null, this, "capacityConsumptions", PipeCapacityProvided.class, PipeCapacityConsumptionBaseDAO.class, "capacityProvided", false, true);
        }
        if (useWrapper && !(capacityConsumptions instanceof InvHashSet)) {

            // The wrapper IS NOT currently in effect.
            if (capacityConsumptionsWrapper == null) { 
                // Create the wrapper
                capacityConsumptionsWrapper = new InvHashSet<PipeCapacityConsumption>( capacityConsumptions, this, "capacityConsumptions", PipeCapacityProvided.class, PipeCapacityConsumptionBaseDAO.class, "capacityProvided", false, true);

            } else if (capacityConsumptions != capacityConsumptionsWrapper.getProxy()) {
                // The collection was replaced; set the new collection into the wrapper
                capacityConsumptionsWrapper.setProxy(capacityConsumptions);
            }
            return capacityConsumptionsWrapper;
        }
        return capacityConsumptions;
    }

    // Clears the current set and then calls setCapacityProvided(this) on each element of a
    // snapshot of source; membership comes only from that call. Each element must be a
    // PipeCapacityConsumptionBaseDAO or the cast fails.
    public void setCapacityConsumptions(Set<PipeCapacityConsumption> source) {
        Set<PipeCapacityConsumption> target = getCapacityConsumptions();
        if (target != source) {
            if (target != null) target.clear();
            if (source != null) {
                for ( PipeCapacityConsumption next : new ArrayList<PipeCapacityConsumption>(source) ) ((PipeCapacityConsumptionBaseDAO) next).setCapacityProvided( this );
            }
        }
    }


    @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    @JoinColumn(name="SPECIFICATION")
    private CapacityProvidedSpecificationDAO specification;

    public CapacityProvidedSpecification getSpecification() {
        return specification;
    }
    // Same immediate-persist rule as setUnitOfMeasure, applied to the specification.
    public void setSpecification(CapacityProvidedSpecification valueArg) {
        CapacityProvidedSpecificationDAO value = (CapacityProvidedSpecificationDAO) valueArg;
        if ( ( isTransactionActive()) && ( value != null ) && ( !value.isDeleted()) && isPersistent() && (value.isTransient() ) ) {
            this.getPersistenceManager().persist(value);

        }
        specification = value;
    }

}
