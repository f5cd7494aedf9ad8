/*
 * Maps one pipe directionality row, holding a pipe direction, a directionality type and a link to
 * one pipe, to a single-table JPA entity whose subclasses share the table and are told apart by
 * the ENTITYCLASS column. Callers read and write plain attributes through getters and setters, and
 * the date setters only log values outside the Utils range. Version and relationship rows are
 * handed out inside PomsHashSet or InvHashSet wrappers while useWrapper is true; the
 * descriptor-event callbacks switch that flag off around insert, update and delete. Before writes,
 * the JPA hooks and those callbacks fill in an end date, created and last-modified users and
 * dates, and an initial object state. The isTransient flag, set by these hooks, decides what
 * isTransient, isDetached, isPersistent, isDirty and toString report.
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
import oracle.communications.inventory.api.entity.DirectionalityType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeDirection;
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRel;
import oracle.communications.inventory.api.entity.PipeDirectionalityVersion;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * POMS Inventory Persistent Entity Data Access Object
 */

@Entity(name = "PipeDirectionalityBase")
@Table(name = "PipeDirectionality")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
        name = "ENTITYCLASS",
        discriminatorType = DiscriminatorType.STRING,
        length = 255
)
@EntityListeners({
        // JPA invokes this listener on lifecycle events in addition to the @PostLoad, @PrePersist,
        // @PreUpdate and @PreRemove methods declared in this class.
        JpaEntityLifeCycleEventListener.class
})
@InstantiationCopyPolicy
public abstract class PipeDirectionalityBaseDAO extends oracle.communications.platform.persistence.impl.PersistentImpl
        implements oracle.communications.inventory.api.entity.PipeDirectionality {

    // Caches the string id built by getOid. It stays null until entityId is non-zero, and
    // setEntityId does not clear it, so the first oid computed stays in use.
    @SuppressWarnings("unused")
    @Transient
    protected String oid = null;

    // Name/value pairs kept only in memory. The three extended-attribute methods each create the
    // map on first use, so callers of those methods never receive null.
    @SuppressWarnings("unused")
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Database-assigned key. Zero means no key has been assigned yet; getOid, hashCode and
    // isEntityIdValid all treat it that way.
    @SuppressWarnings("unused")
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY,
            generator = "ConnectivitySeqGen")
    protected long entityId;
    
    // Value of the ENTITYCLASS discriminator column. postLoad fills it when a loaded row has none,
    // and aboutToInsert sets it before every insert.
    @SuppressWarnings("unused")
    protected String entityClass;

    // Optimistic-lock counter maintained by JPA. A detached instance whose version is still 0 is
    // reported as transient by isTransient.
    @SuppressWarnings("unused")
    @Version
    protected int entityVersion;
    
    // Stored by enum constant name in a 50-character column, so renaming a PipeDirection constant
    // stops existing rows from mapping back to it; the same holds for every enum column below.
    @Enumerated(EnumType.STRING)
    @Column (length = 50)
    private PipeDirection pipeDirection;

    @Enumerated(EnumType.STRING)
    @Column (length = 50)
    private DirectionalityType directionalityType;

    // The column type is given verbatim and is used for every date column in this entity, so the
    // target database must accept TIMESTAMP WITH LOCAL TIME ZONE.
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

    // Defaults to the moment the object was constructed, not the moment it is first stored.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column (length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column (length = 50)
    private ObjectState objectState;

    // New instances start with the CREATE activity unless a caller or copyTo replaces it.
    @Enumerated(EnumType.STRING)
    @Column (length = 50)
    private Activity activity = Activity.CREATE;
    
    // Static, so one value is shared by every instance in the class loader, and JPA does not
    // persist it.
    private static boolean keepHistory = true;
    
    // Static and shared like keepHistory; setVisibility changes it for all instances at once.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    // EclipseLink @PrivateOwned makes these version rows belong to this entity: a row removed from
    // the set is deleted, and removing this entity cascades to all of them.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
            CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeDirectionalityVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PipeDirectionalityVersion> versions;

    // Long-lived wrapper returned by getVersions while wrappers are on; its proxy is repointed
    // whenever the versions field is replaced.
    @SuppressWarnings("unused")
	@Transient
    private PomsHashSet<PipeDirectionalityVersion> versionsWrapper = null;

    // Not stored; getValidFor rebuilds it from startDate and endDate, which are the persisted
    // truth.
    @Transient
    private TimePeriod validFor;
    
    // Relationship rows owned by this entity in the same way as versions; each row points back
    // here through its pipeDirectionality field.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeDirectionalityPipePipeTPRelRelDAO.class, mappedBy = "pipeDirectionality")
    @PrivateOwned
    private Set<PipeDirectionalityPipePipeTPRelRel> pipePipeTPRels;

    // Reused wrapper for pipePipeTPRels, built and repointed by getPipePipeTPRels.
    @SuppressWarnings("unused")
	@Transient
    private InvHashSet<PipeDirectionalityPipePipeTPRelRel> pipePipeTPRelsWrapper = null;
    
    // Declared as PipeBaseDAO but mapped to the PipeDAO entity through the PIPE join column;
    // setPipe casts any Pipe it receives to PipeBaseDAO.
    @ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="PIPE")
    private PipeBaseDAO pipe;
    
    // True for objects built with new. postLoad, postMerge, postBuild, postRefresh and the
    // pre-write hooks set it false, and postDelete sets it back to true.
    @SuppressWarnings("unused")
    @Transient
    protected boolean isTransient = true;

    // When false, the collection getters return the raw sets; the EclipseLink write callbacks
    // below clear it for the write and set it again afterwards.
    @SuppressWarnings("unused")
    @Transient
    protected boolean useWrapper = true;
    
    
    /**
     * @deprecated  Use of this method is not recommended.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
         // Same result as isDirty for the given field.
         return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // Detached instances report no field as dirty; otherwise the inherited two-argument
        // isDirty decides.
        if (this.isDetached())
            return false;
        else
            return isDirty(this, fieldName);
    }
    
    /**
     * @deprecated  Use of this method is not recommended.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public PipeDirectionalityBaseDAO() {
        // Running this at construction gives a new object an end date at the platform maximum, a
        // createdDate of now and, because lastModifiedDate is still null, a lastModifiedDate of
        // now.
        this.populateAttributes();
    }

    public boolean equals(Object obj) {

        // Compares by oid when both sides have one; because the oid holds the runtime class name
        // and id, two DAOs of different subclasses with id 42 are not equal.
        if (obj instanceof PipeDirectionalityBaseDAO) {
            PipeDirectionalityBaseDAO c = (PipeDirectionalityBaseDAO) obj;
            if (this.getOid() != null && c.getOid() != null) {
                return this.getOid().toString().equals(c.getOid().toString());
            } else
                return super.equals(obj);
        } else
            return false;

    }

    public int hashCode() {
        // Objects without an id all hash to 0; the hash changes to the oid hash once an id is
        // assigned and the oid has been computed.
        if (this.getOid() == null)
            return 0;
        else
            return this.getOid().hashCode();
    }

    /**
     * Initializes Business Identifier.
     * 
     * @return the business identifier of this entity
     */
    public Identifier makeIdentifier() {
        // The identifier is built around this entity with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    // Each concrete subclass supplies its own copy logic.
    @Override
    public abstract Object clone();

    /**
     * Copies all the updateable attributes of the Entity to another instance of
     * the Entity
     * 
     * @param obj
     */
    public void copyTo(PipeDirectionalityBaseDAO obj) {
        // Copies every field listed in the two-argument copyTo, not only the dirty ones.
        copyTo(obj, false);
    }

    /**
     * Copies PipeDirectionalityBaseDAO field attributes to another instance of PipeDirectionalityBaseDAO.
     *
     * - Primitive attributes, the validity period and the extended attributes are copied.<br>
     *
     * @param obj PipeDirectionalityBaseDAO to which attributes must be copied
     * @param dirtyFieldOnly flag to indicate all fields or just dirty fields to copy
     */
    public void copyTo(PipeDirectionalityBaseDAO obj, boolean dirtyFieldOnly) {

        // A null target makes the copy a silent no-op.
        if( obj == null )
            return;

        // With dirtyFieldOnly set and nothing dirty, nothing is copied at all, including validFor
        // and the extended attributes.
        if( dirtyFieldOnly && !isDirty()) // No dirty field
            return;

        Set<String> dirtySet = null;
        HashMap <String, String> dirtyMap = new HashMap<String, String>();
        // The dirty names are copied into a map keyed and valued by the name itself, so a non-null
        // get below means that attribute is dirty.
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            Iterator<String> dirtyItr = dirtySet.iterator();
            while (dirtyItr.hasNext()) {
                String dirtyAttribute = dirtyItr.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Primitive type attributes of embedded classes
        obj.setValidFor((getValidFor() == null ? null : (TimePeriod) getValidFor().clone()));

        //Primitive Type Attributes
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("pipeDirection") != null)) {
            // Each field below is copied when copying everything or when its name is in the dirty
            // set, while validFor just above and the extended attributes at the end are copied in
            // both modes. The target's setValidFor already syncs its start and end dates from that
            // clone, and the date fields below may then set them again.
            obj.setPipeDirection(getPipeDirection());
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("directionalityType") != null)) {
            obj.setDirectionalityType(getDirectionalityType());
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the target never shares a mutable Date object with this entity.
            obj.setLastModifiedDate((getLastModifiedDate() == null ? null : (Date) getLastModifiedDate().clone ()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            // Strings are immutable, so the target shares the same String instance.
            obj.setLastModifiedUser((getLastModifiedUser() == null ? null : getLastModifiedUser()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((getCreatedDate() == null ? null : (Date) getCreatedDate().clone ()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((getCreatedUser() == null ? null : getCreatedUser()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition((getPartition() == null ? null : getPartition()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner((getOwner() == null ? null : getOwner()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions((getPermissions() == null ? null : getPermissions()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // The target's setter applies the same range logging as this entity's.
            obj.setStartDate((getStartDate() == null ? null : (Date) getStartDate().clone ()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((getEndDate() == null ? null : (Date) getEndDate().clone ()));
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }

        // extended attributes
        obj.getExtendedAttributes().clear();
        // The target's map is cleared and refilled with this entity's entries; the values
        // themselves are shared, not copied.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copies the primitive attribute values of this entity to the target
     */
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.PipeDirectionality target) {

        if (target == null) {
            return;
        }

        // Precondition: the target must extend this class, or this cast throws ClassCastException.
        PipeDirectionalityBaseDAO obj = (PipeDirectionalityBaseDAO) target;

        // Unlike copyTo, every primitive field is copied unconditionally, and validFor, extended
        // attributes and relations are left untouched.
        obj.setPipeDirection(this.getPipeDirection());
        obj.setDirectionalityType(this.getDirectionalityType());
        obj.setLastModifiedDate((this.getLastModifiedDate() == null ? null : (Date) this.getLastModifiedDate().clone ()));
        obj.setLastModifiedUser((this.getLastModifiedUser() == null ? null : this.getLastModifiedUser()));
        obj.setCreatedDate((this.getCreatedDate() == null ? null : (Date) this.getCreatedDate().clone ()));
        obj.setCreatedUser((this.getCreatedUser() == null ? null : this.getCreatedUser()));
        obj.setPartition((this.getPartition() == null ? null : this.getPartition()));
        obj.setOwner((this.getOwner() == null ? null : this.getOwner()));
        obj.setPermissions((this.getPermissions() == null ? null : this.getPermissions()));
        obj.setStartDate((this.getStartDate() == null ? null : (Date) this.getStartDate().clone ()));
        obj.setEndDate((this.getEndDate() == null ? null : (Date) this.getEndDate().clone ()));
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    /**
     * No foreign key relations are copied at this level.
     * 
     * @param target
     */
    public void copyFKRelationsTo(PipeDirectionality target) {
    }

    /**
     * Called to return the enityType
     * 
     * @return Returns a class
     */
    public Class getEntityType() {
        // Reports the interface type, so all subclasses return the same class here.
        return oracle.communications.inventory.api.entity.PipeDirectionality.class;
    }

    /**
     * Used to get the field name
     * 
     * @param fieldName
     * @return String field name
     */
    protected String getFieldName(String fieldName) {
        // For example, "owner" becomes "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Used to get entityVersion
     * 
     * @return int version
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Used to set version
     * 
     * @param entityVersion
     *            version
     */
    public void setEntityVersion(int entityVersion) {
        // This counter is the value JPA compares for optimistic locking, so changing it by hand
        // changes which stored version an update is checked against.
        this.entityVersion = entityVersion;
    }

    // Does nothing at this level.
    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        // Returns the live map, so changes made through it go straight into this entity.
        return extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        // The cast is unchecked; a mismatched T fails with ClassCastException at the caller's
        // assignment, not here.
        return  (T)extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    /**
     * returns an Enum type 
     * 
     * @return Returns a PipeDirection
     */
    public PipeDirection getPipeDirection() {
        return this.pipeDirection;
    }

    /**
     * sets pipeDirection
     * 
     * @param pipeDirection
     */
    public void setPipeDirection(PipeDirection pipeDirection) {
        this.pipeDirection = pipeDirection;
    }

    /**
     * returns an Enum type 
     * 
     * @return Returns a DirectionalityType
     */
    public DirectionalityType getDirectionalityType() {
        return this.directionalityType;
    }

    /**
     * sets directionalityType
     * 
     * @param directionalityType
     */
    public void setDirectionalityType(DirectionalityType directionalityType) {
        this.directionalityType = directionalityType;
    }

    /**
     * default getter for "lastModifiedDate" attribute
     * 
     * @return Returns a java.util.Date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * default setter for "lastModifiedDate" attribute
     * 
     * @param lastModifiedDate
     *            - java.util.Date
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are logged as fatal but still stored; no exception is thrown, so
        // callers must not rely on this setter to reject a date.
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }

        // Null is accepted without any check.
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * default getter for "lastModifiedUser" attribute
     * 
     * @return Returns a java.lang.String
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * default setter for "lastModifiedUser" attribute
     * 
     * @param lastModifiedUser
     *            - java.lang.String
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        // Also set by aboutToInsert and by the descriptor preUpdate to the current user's name
        // whenever a user environment exists.
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * default getter for "createdDate" attribute
     * 
     * @return Returns a java.util.Date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * default setter for "createdDate" attribute
     * 
     * @param createdDate
     *            - java.util.Date
     */
    public void setCreatedDate(Date createdDate) {
        // Same range logging as setLastModifiedDate; the value is stored even when it fails a
        // check.
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }

        this.createdDate = createdDate;
    }

    /**
     * default getter for "createdUser" attribute
     * 
     * @return Returns a java.lang.String
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * default setter for "createdUser" attribute
     * 
     * @param createdUser
     *            - java.lang.String
     */
    public void setCreatedUser(String createdUser) {
        // aboutToInsert and the descriptor preUpdate fill this only when it is null, so an
        // existing creator is kept.
        this.createdUser = createdUser;
    }

    /**
     * default getter for "partition" attribute
     * 
     * @return Returns a java.lang.String
     */
    public String getPartition() {
        return partition;
    }

    /**
     * default setter for "partition" attribute
     * 
     * @param partition
     *            - java.lang.String
     */
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * default getter for "owner" attribute
     * 
     * @return Returns a java.lang.String
     */
    public String getOwner() {
        return owner;
    }

    /**
     * default setter for "owner" attribute
     * 
     * @param owner
     *            - java.lang.String
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * default getter for "permissions" attribute
     * 
     * @return Returns a java.lang.String
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * default setter for "permissions" attribute
     * 
     * @param permissions
     *            - java.lang.String
     */
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * default getter for "startDate" attribute
     * 
     * @return Returns a java.util.Date
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * default setter for "startDate" attribute
     * 
     * @param startDate
     *            - java.util.Date
     */
    public void setStartDate(Date startDate) {
        // Same range logging as the other date setters. It does not touch validFor; getValidFor
        // rebuilds that on its next call.
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }

        this.startDate = startDate;
    }

    /**
     * default getter for "endDate" attribute
     * 
     * @return Returns a java.util.Date
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * default setter for "endDate" attribute
     * 
     * @param endDate
     *            - java.util.Date
     */
    public void setEndDate(Date endDate) {
        // Same range logging; the pre-write hooks replace a null end date with a maximum date.
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }

        this.endDate = endDate;
    }

    /**
     * default getter for "adminState" attribute
     * 
     * @return Returns an enum type of InventoryState
     */
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * default setter for "adminState" attribute
     * 
     * @param adminState
     *            - InventoryState
     */
    public void setAdminState(InventoryState adminState) {
        // The AdminStateEnum overload below casts to InventoryState and then delegates here.
        this.adminState = adminState;
    }

    /**
     * default getter for "objectState" attribute
     * 
     * @return Returns an enum type of ObjectState
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * default setter for "objectState" attribute
     * 
     * @param objectState
     *            - ObjectState
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * default getter for "activity" attribute
     * 
     * @return Returns an enum type of Activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * default setter for "activity" attribute
     * 
     * @param activity
     *            - Activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * getPipePipeTPRels.<p>
     *
     * @return Returns a java.util.Set of pipePipeTPRels
     */
    public Set<PipeDirectionalityPipePipeTPRelRel> getPipePipeTPRels() {
        // With no set yet, an InvHashSet with no backing set is created and stored in the field
        // itself.
        if (pipePipeTPRels == null) {
            pipePipeTPRels = new InvHashSet<PipeDirectionalityPipePipeTPRelRel>(null, this, "pipePipeTPRels", PipeDirectionality.class, PipeDirectionalityPipePipeTPRelRelBaseDAO.class, "pipeDirectionality", false, true);
        }
        // The field holds a raw set, for example one supplied by the provider, so it is wrapped
        // while wrappers are on.
        if (useWrapper && (!(pipePipeTPRels instanceof InvHashSet))) {
            if (pipePipeTPRelsWrapper == null) {
                pipePipeTPRelsWrapper = new InvHashSet<PipeDirectionalityPipePipeTPRelRel>(pipePipeTPRels, this, "pipePipeTPRels", PipeDirectionality.class, PipeDirectionalityPipePipeTPRelRelBaseDAO.class, "pipeDirectionality", false, true);
            } else if (pipePipeTPRels != pipePipeTPRelsWrapper.getProxy()) {
                pipePipeTPRelsWrapper.setProxy(pipePipeTPRels);
            }
            return pipePipeTPRelsWrapper;
        }
        // Reached when wrappers are off, as during EclipseLink writes, or when the field already
        // is an InvHashSet.
        return pipePipeTPRels;
    }

    /**
     * setPipePipeTPRels.<p>
     *
     * @param pipePipeTPRels set of pipePipeTPRels
     */
    public void setPipePipeTPRels(Set<PipeDirectionalityPipePipeTPRelRel> pipePipeTPRels) {
        // The given set is never stored; this method clears the current set and then points each
        // given element at this entity through setPipeDirectionality.
        Set<PipeDirectionalityPipePipeTPRelRel> current = getPipePipeTPRels();
        // Passing the same set that is already held does nothing.
        if (current != pipePipeTPRels) {
            if (current != null) {
                current.clear();
            }
            if (pipePipeTPRels != null) {
                // Iterates over a copy, so the loop stays valid if setPipeDirectionality changes
                // the given set.
                Iterator<PipeDirectionalityPipePipeTPRelRel> it = new ArrayList<PipeDirectionalityPipePipeTPRelRel>(pipePipeTPRels).iterator();
                while (it.hasNext()) {
                    // Every element must extend PipeDirectionalityPipePipeTPRelRelBaseDAO, or this
                    // cast throws.
                    PipeDirectionalityPipePipeTPRelRelBaseDAO element = (PipeDirectionalityPipePipeTPRelRelBaseDAO) it.next();
                    element.setPipeDirectionality(this);
                }
            }
        }
    }

    /**
     * getPipe.<p>
     *
     * @return the Pipe
     */
    public Pipe getPipe() {
        return this.pipe;
    }

    /**
     * setPipe.<p>
     *
     * @param newPipe
     *            the Pipe
     */
    public void setPipe(Pipe newPipe) {
        // Updates the pipe's collection as well as this entity's reference.
        setPipe(newPipe, true);
    }

    /**
     * setPipe.<p>
     *
     * @param newPipe
     *            the Pipe
     * @param updateCollection
     *            defaults to true, if false, it only set the pipe back
     *            referenece without updating the collection object.
     */
    public void setPipe(Pipe newPipe, boolean updateCollection) {
        // Keeps both sides in step: moving from pipe A to pipe B removes this entity from A's
        // directionalities, stores B, then adds this entity to B's directionalities. Pipes that
        // are deleted or have a null collection are left untouched.
        PipeBaseDAO pipe = (PipeBaseDAO) newPipe;
        if (pipe != this.pipe) {
            if (updateCollection && (this.pipe != null) && !this.pipe.isDeleted() && this.pipe.getPipeDirectionalities() != null) {
                this.pipe.getPipeDirectionalities().remove(this);
            }
            // The field is changed between the removal and the addition, whatever updateCollection
            // says.
            this.pipe = pipe;
            if (updateCollection && (pipe != null) && !pipe.isDeleted() && pipe.getPipeDirectionalities() != null) {
                pipe.getPipeDirectionalities().add(this);
            }
        } else if (pipe != null && updateCollection) {
            // Same pipe again: this entity is added back to the pipe's collection if it is missing
            // there.
            if (this.pipe.getPipeDirectionalities() != null && !this.pipe.getPipeDirectionalities().contains(this)) {
                this.pipe.getPipeDirectionalities().add(this);
            }
        }
    }

    /**
     * getOid
     * 
     * @return String
     */
    public String getOid() {
        // Once computed, the cached oid is returned even if entityId changes later.
        if (oid != null) {
            return oid;
        }
        
        // Unsaved objects have no oid, which makes equals fall back and hashCode return 0.
        if (entityId == 0) {
            return null;
        }        

        // For example, a PipeDirectionalityDAO with id 42 gets its fully qualified class name
        // followed by "-42".
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * getEntityId
     * 
     * @return long
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * setEntityId
     * 
     * @param entityId
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // The primitive id is boxed into a Long.
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Keys that are not Long, such as an Integer, are ignored and leave entityId unchanged.
        if (pk != null && pk instanceof java.lang.Long) {
            entityId = ((java.lang.Long) pk).longValue();
        }
    }

    /**
     * Returns the value of the entityClass attribute
     * @return Entity class name as String
     */
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Used to determine EntityId is valid
     */
    public boolean isEntityIdValid() {
        // Any positive id counts as valid; 0 and negative values do not.
        return (entityId > 0);
    }

    @PostLoad
    public void postLoad() {
        // Loaded rows with no discriminator value get the default class name.
        if (getEntityClass() == null) {
            setEntityClass("PipeDirectionalityDAO");
        }

        // enable use of wrappers for method calls
        this.useWrapper = true;
        // From here on isDetached asks the entity manager instead of treating this object as new.
        this.isTransient = false;
    }

    /**
     * Entity lifecycle hook method called by JPA when a entity instance is
     * removed
     */
    @PreRemove
    public void preRemove() {

        // entity instance is in the process of getting removed
        this.isTransient = false;
        // detach this instance from the pipe it belongs to
        setPipe(null);
    }

    /**
     * Entity lifecycle hook method called by JPA when a entity instance is
     * persisted
     */
    @PrePersist
    public void prePersist() {

        // entity instance is in the process of being persisted
        this.isTransient = false;
        // Fills the end date and tracking dates just before the insert.
        populateAttributes();
    }
    
    /**
     * Entity lifecycle hook method called by JPA when a entity instance is
     * updated
     */
    @PreUpdate
    public void preUpdate() {

        // entity instance is in the process of being updated
        this.isTransient = false;
        // Refreshes lastModifiedDate before the update when the record is not new and is dirty.
        populateAttributes();
    }

    /**
     * Populates the time-bound and trackable attributes. Called by the
     * constructor and by the prePersist and preUpdate lifecycle hooks.
     */
    protected void populateAttributes() {

        // The end date is filled before the tracking dates.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * determines if the entity instance is transient or not
     * 
     * @return true if transient
     */
    public boolean isTransient() {
        // An explicit transient flag decides first, without asking the entity manager.
        if (isTransient == true) {
            return true;
        }
        // A detached object whose version is still 0 was never stored, so it is also reported as
        // transient.
        if (isDetached() == true && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    /**
     * determines if the entity instance is persistent
     * 
     * @return true if not transient and not detached and therefore persistent
     */
    public boolean isPersistent() {
        // Persistent means neither transient nor detached; isTransient and isDetached are both
        // consulted.
        if (isTransient() == false && isDetached() == false) {
            return true;
        }
        return false;
    }

    /**
     * determines if the entity instance is detached
     * 
     * @return true if the entity instance is detached
     */
    public boolean isDetached() {
        // return entity instance as 'not detached'
        if (this.isTransient == true) {
            // Transient objects are reported as not detached without asking the entity manager.
            return false;
        }

        // The inherited entity manager and JpaEntityHelper decide for loaded or stored objects.
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * set useWrapper flag if implementation entity implement wrapper methods.
     * 
     * @param useWrapper
     *            is a boolean
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event) {
        // When EclipseLink raises its prePersist descriptor event, wrappers are switched off so
        // the provider works with the raw sets; postInsert switches them on again.
        this.useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Whatever the value was, the discriminator ends as "PipeDirectionalityDAO" before the
        // insert.
        if( this.getEntityClass() == null )
            this.setEntityClass("PipeDirectionalityDAO");

        this.entityClass = "PipeDirectionalityDAO";

        // Populate this field with MAX_DATE when not specified
        if( this.getEndDate() == null ) {
            // Uses the inventory api Utils maximum date, while populateTimeBound and
            // synchronizeDates use the platform Utils.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // At this point the insert row has already been built from the object, so every value
            // changed here is also written into the row through the event.
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory
                .getUserEnvironment();
        if (env != null) {
            // The creator is set once, and createdDate is reset to now at the same moment,
            // replacing any date set earlier by populateTrackable.
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            // The last modifier is replaced on every insert while a user environment exists;
            // without one, both user fields stay as they are.
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        // Decision table: with no existing date the new timestamp is used. With an existing date,
        // a new record keeps it, an unchanged record keeps it, and only a dirty record that is not
        // new gets now.
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                // keep the existing date for a new record
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    // keep the existing date for an unchanged record
                    newLastModifiedDate = null;
                }
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Only non-null values are pushed into the row, so a null field leaves the row's built
        // value as it is.
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate",
                    lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser",
                    lastModifiedUser);

        // With no object state yet, BusinessInteractionUtils.transition is run with CREATE, and
        // whatever objectState and adminState then hold is written into the row.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Same defaulting and tracking logic as aboutToInsert, but nothing is pushed into the event
    // row and the discriminator and object state are left alone.
    public void preUpdate(DescriptorEvent event) {
        // Populate this field with MAX_DATE when not specified
        if( this.getEndDate() == null ) {
            // The inventory api Utils maximum date is used here, as in aboutToInsert.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

		Date newLastModifiedDate = new Date();

		if (this.getLastModifiedDate() != null) {
			// As in aboutToInsert, an existing date is replaced only for a record that is not new
			// and is dirty.
			if (this.isNew()) {
				// keep the existing date for a new record
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					// keep the existing date for an unchanged record
					newLastModifiedDate = null;
				}
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // Wrappers stay off during the update itself and come back on in postUpdate.
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {        
        // Wrappers stay off during the delete; postDelete restores them.
        this.useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // A deleted object counts as transient again, so isDetached stops asking the entity
        // manager.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        // After a merge, build or refresh, the object is treated as managed with wrappers on.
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

    // Guards against recursion: a call made while a toString is running returns the short form and
    // clears the flag.
    @Transient private boolean inToString = false;
    public String toString() {        
        if( !inToString ) {   
            inToString = true;         
            // The five letters after "!PTDND!" are, in order, persistent, transactional, detached,
            // new and deleted; for example "FFFTF" is a new object that is not deleted.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            
            // Deleted objects print only class, oid and flags, skipping the version and field
            // values.
            if( isDeleted()  ) {                
                builder.append(" DELETED ");
                builder.append("]");
                // The flag is cleared on each normal return so later calls print in full.
                inToString = false;
                return builder.toString();
            }
            
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            // Appends into the shared builder; subclasses can override getToString to append more
            // fields, and its return value is not used here.
            getToString(builder);
                    
            builder.append(" ]");
            inToString = false;
            return builder.toString();                        
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() +  " oid=" + getOid() + " ]";
        }                    
    }
    
    protected String getToString( StringBuilder builder ) {

        // Only field values are appended; lastModifiedDate, lastModifiedUser and relations are not
        // printed.
        builder.append(" pipeDirection=");
        builder.append(getPipeDirection());

        builder.append(" directionalityType=");
        builder.append(getDirectionalityType());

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
    
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }
    
    public boolean getAdminStateRestricted(){
        // Reports that the admin state must come from a restricted enum type, which
        // getAdminStateEnumType gives as InventoryState.
        return true;
    }
    
    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum that is not an InventoryState makes this cast throw
        // ClassCastException.
        setAdminState((InventoryState)adminState);
    }
    
    public static boolean isKeepHistory() {
        return keepHistory;
    }
    
    public static void setKeepHistory(boolean flag) {
        // Changes the setting for every instance, not just one entity.
        keepHistory = flag;
    }
    
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }
    
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Changes the shared visibility for every instance.
        visibility = displayLevel;
    }  
    
    /*
   * @return Returns a java.util.Set of PipeDirectionalityVersion objects
   */
  public Set<PipeDirectionalityVersion> getVersions(){
    // Same wrapping scheme as getPipePipeTPRels, using PomsHashSet and masterVersion as the
    // back-reference name.
    if (this.versions == null){
      this.versions = new PomsHashSet<PipeDirectionalityVersion>(null, this, "versions", PipeDirectionality.class, PipeDirectionalityVersionDAO.class, "masterVersion", false, true);
    }
    if (useWrapper && !(this.versions instanceof PomsHashSet)) {
      if (this.versionsWrapper == null){
        this.versionsWrapper = new PomsHashSet<PipeDirectionalityVersion>(versions, this, "versions", PipeDirectionality.class, PipeDirectionalityVersionDAO.class, "masterVersion", false, true);
      } else if (this.versions != this.versionsWrapper.getProxy()){
        this.versionsWrapper.setProxy(this.versions);
      }
      return this.versionsWrapper;
    }
    // Reached when wrappers are off or the field already is a PomsHashSet.
    return this.versions;
  }

    
  // Clears the current versions and points each given element at this entity through
  // setMasterVersion; the given set itself is not stored.
  public void setVersions(HashSet<PipeDirectionalityVersion> versions){
    Set<PipeDirectionalityVersion> current = getVersions();
    if (current != versions){
      if (current != null){
        current.clear();
      }
      if (versions != null){
        // Iterates over a copy so that changes setMasterVersion may make to the given set cannot
        // disturb the loop.
        Iterator it = new ArrayList(versions).iterator();
        while(it.hasNext()){
          // Every element must be a PipeDirectionalityVersionDAO, or this cast throws.
          PipeDirectionalityVersionDAO element = (PipeDirectionalityVersionDAO)it.next();
          element.setMasterVersion(this);                  
        }
      }
    }
  }  

  /*-----------------------------------------------------------
    * 
    * The following method returns a new PipeDirectionalityVersionDAO object.
    * Can be used to create PipeDirectionalityVersion object
    * 
    *-----------------------------------------------------------*/
   public PipeDirectionalityVersionDAO makeVersionObject() {
       // Returns a new, unattached version object that has not been added to versions.
       return new PipeDirectionalityVersionDAO();
    }

   public void clearRelationships() {
      // Delegates with true, though the flag does not change what this level clears.
      this.clearRelationships(true);
   }

   public void clearRelationships( boolean clearRelsForSuperClass) {
      // Only the pipe link is cleared; that also removes this entity from a non-deleted pipe's
      // collection, while versions and relationship rows are left as they are.
      setPipe(null);
   }
   
    @Override
    public TimePeriod getValidFor() {
        // The TimePeriod is built from the current start and end dates, and built again when they
        // have changed since. Otherwise later calls only re-attach this entity as its listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }
    
    @Override
    public void setValidFor(TimePeriod validFor) {
        // Stores the period, registers this entity as its listener, then copies its dates into
        // startDate and endDate.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // Without this step the stored start and end dates would not follow the new period.
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Same platform maximum that populateTimeBound uses for a missing end date.
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            // A null period clears the start date and resets a set end date to the maximum date.
            if (this.getStartDate() != null) {
               this.setStartDate(null);
            }
            // An end date that is already null stays null here; only a non-null, non-maximum end
            // date is changed.
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
               this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate   = validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else {
                // Dates are written only when they differ, so unchanged values do not go through
                // the setters again.
                if (!validForStartDate.equals(this.getStartDate())) {
                    this.setStartDate(validForStartDate);
                }
            }
            // An open-ended period with an end date of E resets E to the maximum date, but leaves
            // a null end date null.
            if (validForEndDate == null) {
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
        // A missing end date becomes the platform maximum date, the value synchronizeDates also
        // uses for an open end.
        if( getEndDate() == null )
            setEndDate(Utils.getMaxDate());
    }

    public void resetTrackable() {
        // Clears all four tracking fields, so the next populateTrackable sets createdDate and
        // lastModifiedDate to now, and the next insert sets createdUser afresh when a user
        // environment exists.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // Only the created date is filled here; the created user is left for the descriptor
        // callbacks.
        if (this.getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();

        // Same rule as in aboutToInsert: an existing date is kept for a new or unchanged record
        // and replaced by now only when the record is not new and is dirty.
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                // keep the existing date for a new record
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    // keep the existing date for an unchanged record
                    newLastModifiedDate = null;
                }
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
