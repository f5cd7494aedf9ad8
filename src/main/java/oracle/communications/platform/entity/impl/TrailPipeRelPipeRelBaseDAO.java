/*
 * Abstract JPA entity base for rows of the TrailPipeRelPipeRel table, each linking a child Pipe to
 * a TrailPipeRel through two lazy many-to-one references and owning a set of version rows keyed by
 * masterVersion. The reference setters keep the inverse collections on the other side in step:
 * getTrailPipeRels on the pipe and getChildPipes on the trail pipe rel. JPA lifecycle annotations
 * and the EclipseLink DescriptorEvent methods fill in the end date, the created and modified audit
 * fields and the first object state before rows are written. They also toggle the isTransient and
 * useWrapper flags, which isTransient, isDetached and getVersions read. The persisted start and
 * end dates and the unpersisted validFor period are kept consistent through getValidFor,
 * setValidFor and synchronizeDates.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRelVersion;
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
 * Single-table hierarchy: subclasses share the TrailPipeRelPipeRel table and are told apart by the
 * ENTITYCLASS string column.
 */
@InstantiationCopyPolicy
@Entity(name = "TrailPipeRelPipeRelBase")
@Table(name = "TrailPipeRelPipeRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class TrailPipeRelPipeRelBaseDAO
extends PersistentImpl
implements TrailPipeRelPipeRel {
    // Cache for getOid; built on first use from the class name and entityId, and not persisted.
    @Transient
    protected String oid = null;
    // Created lazily by the extended-attribute accessors, so they never return or work on a null
    // map; not persisted.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Zero until the database assigns an identity value; while zero, getOid returns null and
    // isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;
    // Discriminator value; postLoad fills it when null and aboutToInsert always overwrites it
    // before the row is written.
    protected String entityClass;
    // Optimistic-lock counter; isTransient treats a detached object whose version is still 0 as
    // never written.
    @Version
    protected int entityVersion;
    // Defaults to the construction time, so a new object starts valid from the moment it was
    // created.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // Left null by the field itself; the constructor, prePersist, preUpdate and the insert and
    // update events replace null with the max date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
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
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    // Static, so one value is shared by every instance in the JVM and setKeepHistory changes it
    // for all of them.
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Inverse side of the version rows' masterVersion reference; private ownership plus the
    // cascades mean version rows are written and removed with this row. Read it through
    // getVersions, which may hand out a wrapper instead.
    @OneToMany(
    cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
    fetch = FetchType.LAZY,
    targetEntity = TrailPipeRelPipeRelVersionDAO.class,
    mappedBy = "masterVersion"
    )
    @PrivateOwned
    protected Set<TrailPipeRelPipeRelVersion> versions;
    // Wrapper reused across getVersions calls while useWrapper is true; its proxy is pointed at
    // whichever set versions currently holds.
    @Transient
    private PomsHashSet<TrailPipeRelPipeRelVersion> versionsWrapper = null;
    // Not persisted; getValidFor rebuilds it from startDate and endDate whenever they no longer
    // match.
    @Transient
    private TimePeriod validFor;
    // Stored in the CHILDPIPE column; change it through setChildPipe so the pipe's
    // getTrailPipeRels collection stays in step.
    @ManyToOne(
    targetEntity = PipeDAO.class,
    fetch = FetchType.LAZY
    )
    @JoinColumn( name= "CHILDPIPE")
    private PipeBaseDAO childPipe;
    // Stored in the TRAILPIPEREL column; change it through setTrailPipeRel so that object's
    // getChildPipes collection stays in step.
    @ManyToOne(
    targetEntity = TrailPipeRelDAO.class,
    fetch = FetchType.LAZY
    )
    @JoinColumn( name= "TRAILPIPEREL")
    private TrailPipeRelBaseDAO trailPipeRel;
    // True from construction until a load, persist, update, remove, merge, build or refresh
    // callback clears it; postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    // Cleared during the insert, update and delete descriptor events so getVersions returns the
    // raw mapped set; set again by the post events.
    @Transient
    protected boolean useWrapper = true;
    
    /**
    * @deprecated
    */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias; it answers the same question as isDirty.
        return isDirty(fieldName);
    }
    
    // A detached object always reports clean; otherwise the inherited per-field check decides.
    public boolean isDirty(String fieldName) {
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
    
    // Runs populateAttributes, so a fresh object already has endDate set to the max date and
    // createdDate and lastModifiedDate set to now.
    public TrailPipeRelPipeRelBaseDAO() {
        populateAttributes();
    }
    
    // Two objects with oids are equal when the oid strings match, for example both "SomeClass-42";
    // if either has no oid yet, the superclass decides.
    public boolean equals(Object obj) {
        if (obj instanceof TrailPipeRelPipeRelBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }
    
    // Returns 0 while entityId is 0 and the oid's hash afterwards, so the value differs before and
    // after the id is assigned.
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }
    
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    public abstract Object clone();
    
    public void copyTo(TrailPipeRelPipeRelBaseDAO obj) {
        copyTo(obj, false);
    }
    
    // With dirtyFieldOnly false, every scalar field is copied. With true, only fields named in the
    // inherited dirty-attribute set are copied, while validFor and the extended attributes are
    // still copied. Dates are cloned so the two objects never share a mutable Date.
    public void copyTo(TrailPipeRelPipeRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // Nothing is copied in this case, not even validFor or the extended attributes.
        if ((dirtyFieldOnly) && (!isDirty())) {
            return;
        }
        Set<String> dirtySet = null;
        // A non-null lookup by field name marks that field as dirty; the map stays empty in
        // full-copy mode, where it is never consulted.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // getValidFor never returns null, so a clone always reaches the target, and the target's
        // setValidFor resyncs its dates to it. A clean startDate or endDate skipped below
        // therefore still ends up matching this object's period.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null))) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("partition") != null))) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("owner") != null))) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null)))
        {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("adminState") != null))) {
            obj.setAdminState(getAdminState());
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("objectState") != null))) {
            obj.setObjectState(getObjectState());
        }
        if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("activity") != null))) {
            obj.setActivity(getActivity());
        }
        // Replaces the target's entries with this object's entries; the values themselves are
        // shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    // Copies the same scalar fields as a full copyTo but leaves validFor, the extended attributes
    // and both references alone. The target must be a TrailPipeRelPipeRelBaseDAO, or the cast
    // throws.
    public void copyPrimitiveTypesTo(TrailPipeRelPipeRel target) {
        if (target == null) {
            return;
        }
        TrailPipeRelPipeRelBaseDAO obj = (TrailPipeRelPipeRelBaseDAO)target;
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }
    
    public void copyFKRelationsTo(TrailPipeRelPipeRel target) {
    }
    
    public Class getEntityType() {
        return TrailPipeRelPipeRel.class;
    }
    
    // For example, "owner" becomes "FIELD_NAME_owner".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
    
    public int getEntityVersion() {
        return this.entityVersion;
    }
    
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
    
    public void makeTransient() {
    }
    
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }
    
    // The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
    // caller uses the result, not here.
    @SuppressWarnings({"unchecked"})
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T)this.extendedAttributes.get(name);
    }
    
    // Returns the value previously stored under the name, or null if there was none.
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes.put(name, value);
    }
    
    public Date getStartDate() {
        return this.startDate;
    }
    
    // A value outside the min and max dates is logged at fatal level with the field name and the
    // bound, but it is still stored; null skips both checks.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }
    
    public Date getEndDate() {
        return this.endDate;
    }
    
    // Same range rule as setStartDate; the max date itself passes, because only dates strictly
    // after it are logged.
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    }
    
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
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
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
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
    
    public Pipe getChildPipe() {
        return this.childPipe;
    }
    
    public void setChildPipe(Pipe childPipex) {
        setChildPipe(childPipex, true);
    }
    
    // The argument must be a PipeBaseDAO or null. When the reference changes, this row leaves the
    // old pipe's collection and joins the new one's, skipping pipes that are deleted or have a
    // null collection. Passing updateCollection false only assigns the field.
    public void setChildPipe(Pipe childPipex, boolean updateCollection) {
        PipeBaseDAO childPipe = (PipeBaseDAO)childPipex;
        // Identity comparison, so a different instance that represents the same row still counts
        // as a change.
        if (!(childPipe == this.childPipe)) {
            if ((updateCollection) && (this.childPipe != null) && (!this.childPipe.isDeleted())
            && (this.childPipe.getTrailPipeRels() != null)) {
                this.childPipe.getTrailPipeRels().remove( this);
            }
            this.childPipe = childPipe;
            if ((updateCollection) && (childPipe != null) && (!childPipe.isDeleted())
            && (childPipe.getTrailPipeRels() != null)) {
                childPipe.getTrailPipeRels().add( this);
            }
        }
        else if ((childPipe != null) && (updateCollection) && (this.childPipe.getTrailPipeRels()
        != null) && (!this.childPipe.getTrailPipeRels().contains( this))) {
            // Same pipe set again: this row is re-added only if it is missing, so repeated calls
            // leave one entry.
            this.childPipe.getTrailPipeRels().add( this);
        }
    }
    
    public TrailPipeRel getTrailPipeRel() {
        return this.trailPipeRel;
    }
    
    public void setTrailPipeRel(TrailPipeRel trailPipeRelx) {
        setTrailPipeRel(trailPipeRelx, true);
    }
    
    // The argument must be a TrailPipeRelBaseDAO or null; this follows the same remove, assign and
    // add steps as setChildPipe, against getChildPipes.
    public void setTrailPipeRel(TrailPipeRel trailPipeRelx, boolean updateCollection) {
        TrailPipeRelBaseDAO trailPipeRel = (TrailPipeRelBaseDAO)trailPipeRelx;
        if (!(trailPipeRel == this.trailPipeRel)) {
            if ((updateCollection) && (this.trailPipeRel != null) && (!this.trailPipeRel.isDeleted())
            && (this.trailPipeRel.getChildPipes() != null)) {
                this.trailPipeRel.getChildPipes().remove( this);
            }
            this.trailPipeRel = trailPipeRel;
            if ((updateCollection) && (trailPipeRel != null) && (!trailPipeRel.isDeleted())
            && (trailPipeRel.getChildPipes() != null)) {
                trailPipeRel.getChildPipes().add( this);
            }
        }
        else if ((trailPipeRel != null) && (updateCollection) && (this.trailPipeRel.getChildPipes()
        != null) && (!this.trailPipeRel.getChildPipes().contains( this))) {
            // Repairs a missing entry when the same object is set again, without adding a
            // duplicate.
            this.trailPipeRel.getChildPipes().add( this);
        }
    }
    
    // For entityId 42 the result is the runtime class name followed by "-42". It is cached once
    // built, so a later setEntityId does not change it.
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0L) {
            return null;
        }
        this.oid = (getClass().getName() + "-" + this.entityId);
        return this.oid;
    }
    
    public long getEntityId() {
        return this.entityId;
    }
    
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    
    public Object getPrimaryKey() {
        return Long.valueOf(this.entityId);
    }
    
    // Anything other than a non-null Long, for example an Integer, is ignored and leaves entityId
    // unchanged.
    public void setPrimaryKey(Object pk) {
        if ((pk != null) && ((pk instanceof Long))) {
            this.entityId = ((Long)pk).longValue();
        }
    }
    
    public String getEntityClass() {
        return this.entityClass;
    }
    
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    public boolean isEntityIdValid() {
        return this.entityId > 0L;
    }
    
    // Marks the object as loaded and restores the wrapper mode; rows written without a
    // discriminator get the default one in memory.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("TrailPipeRelPipeRelDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }
    
    // Clears both references through their setters, so the pipe and the trail pipe rel drop this
    // row from their collections before it is removed.
    @PreRemove
    public void preRemove() {
        this.isTransient = false;
        setChildPipe(null);
        setTrailPipeRel(null);
    }
    
    // Refreshes the end date and audit fields just before the first write.
    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }
    
    // End date first, then created and modified dates; the constructor and both pre-write
    // callbacks rely on this pair.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }
    
    // Transient means either the flag is still set, or the object is detached and its version is
    // 0, which shows it was never written.
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        if ((isDetached()) && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }
    
    public boolean isPersistent() {
        if ((isTransient()) || (isDetached())) {
            return false;
        }
        return true;
    }
    
    // While the flag is set, the answer is false without consulting the entity manager; otherwise
    // JpaEntityHelper decides using this object's persistence manager.
    public boolean isDetached() {
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    // The descriptor event form, as opposed to the no-argument JPA callback of the same name; it
    // only switches getVersions to the raw set for the write.
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    // At this stage the row has already been built from the object, so each value changed here is
    // also pushed into the row with updateAttributeWithObject. Without that push, the changed
    // value would not be written.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("TrailPipeRelPipeRelDAO");
        }
        // The stored discriminator always ends up as "TrailPipeRelPipeRelDAO", whatever was set
        // before.
        this.entityClass = "TrailPipeRelPipeRelDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment, both user fields are left as they are. createdUser is filled
        // only once, and createdDate is reset at the same moment.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // A timestamp is taken when none exists yet. An existing one is replaced only when the
        // object is neither new nor clean; for example, a loaded object with no dirty fields keeps
        // its old lastModifiedDate.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // Only the first write with no object state runs the CREATE transition, which sets
        // objectState and adminState before both are pushed into the row.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }
    
    // Repeats the end-date and audit stamping of aboutToInsert without pushing values into the
    // row, and it neither touches the discriminator nor transitions the object state.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    
    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }
    
    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }
    
    // After a delete, the object counts as transient again, so isPersistent returns false and
    // isDetached no longer consults the entity manager.
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event) {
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
    
    // Guard flag for toString, so a call that comes back into the same object while its string is
    // being built gets the short form instead of recursing.
    @Transient
    private boolean inToString = false;
    
    // Flag letters T or F follow the order persistent, transactional, detached, new, deleted, then
    // the entity version and the field list from getToString.
    public String toString() {
        if (!this.inToString) {
            this.inToString = true;
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // Deleted objects print only the header and the DELETED marker, with no field values.
            if (isDeleted()) {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            this.inToString = false;
            return builder.toString();
        }
        // Reached only on a re-entrant call; it returns the short form with class and oid.
        this.inToString = false;
        return "[ " + getClass().getSimpleName() + " " + "oid" + "=" + getOid() + " ]";
    }
    
    // Appends the scalar fields to the caller's builder and returns the builder's whole text;
    // lastModifiedDate and lastModifiedUser are not included.
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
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
    
    public boolean getAdminStateRestricted() {
        return true;
    }
    
    // Any AdminStateEnum that is not an InventoryState fails the cast with ClassCastException.
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((InventoryState)adminState);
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
    
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }
    
    // When versions is null, it becomes a new PomsHashSet with no backing set. When useWrapper is
    // on and versions is some other Set, for example one filled by the persistence layer, callers
    // get the cached wrapper, repointed at the current set. During the insert, update and delete
    // events, useWrapper is off and the raw set comes back.
    public Set<TrailPipeRelPipeRelVersion> getVersions() {
        if (this.versions == null) {
            this.versions = new PomsHashSet(null, this, "versions", TrailPipeRelPipeRel.class, TrailPipeRelPipeRelVersionDAO.class, "masterVersion", false, true);
        }
        if ((this.useWrapper) && (!(this.versions instanceof PomsHashSet))) {
            if (this.versionsWrapper == null) {
                this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", TrailPipeRelPipeRel.class, TrailPipeRelPipeRelVersionDAO.class, "masterVersion", false, true);
            }
            else if (this.versions != this.versionsWrapper.getProxy()) {
                this.versionsWrapper.setProxy(this.versions);
            }
            return this.versionsWrapper;
        }
        return this.versions;
    }
    
    // Passing the set getVersions already returns does nothing. Otherwise the current versions are
    // cleared, and each new element is linked by setting its masterVersion to this object; the
    // field is never assigned directly.
    public void setVersions(HashSet<TrailPipeRelPipeRelVersion> versions) {
        Set<TrailPipeRelPipeRelVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Iterates over a copy, so changes setMasterVersion makes to the given set cannot
                // break the loop.
                for (TrailPipeRelPipeRelVersion element : new ArrayList<TrailPipeRelPipeRelVersion>(versions)) {
                    ((TrailPipeRelPipeRelVersionDAO)element).setMasterVersion( this);
                }
            }
        }
    }
    
    public TrailPipeRelPipeRelVersionDAO makeVersionObject() {
        return new TrailPipeRelPipeRelVersionDAO();
    }
    
    public void clearRelationships() {
        clearRelationships(true);
    }
    
    // Both references go through their setters with collection updates on, so the other sides drop
    // this row.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setChildPipe(null);
        setTrailPipeRel(null);
    }
    
    public TimePeriod getValidFor() {
        // Built from the current start and end dates, with this object as listener, and built again
        // when they have changed since. validFor is not persisted, so it is rebuilt after loading.
        // Later calls register this object as the listener again.
        if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
            this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else {
            this.validFor.setListener( this);
        }
        return this.validFor;
    }
    
    // Registers this object as the period's listener, then copies the period's dates into
    // startDate and endDate; a null period clears startDate and sets endDate to the max date.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (this.validFor != null) {
            this.validFor.setListener( this);
        }
        synchronizeDates();
    }
    
    // A null period start clears startDate, and a null period end becomes the max date. For
    // example, a period with start S and no end leaves startDate S and endDate at the max date.
    // Setters run only when the value differs, so unchanged dates are not rewritten or logged
    // again.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                    setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }
    
    // A null end date means open-ended and is stored as the max date.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }
    
    // After this call, populateTrackable and the insert and update events fill the audit fields
    // again, with createdUser taken from the user environment.
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    
    // createdDate is set only when missing. lastModifiedDate follows the same rule as in the
    // descriptor events: it is set when empty, and otherwise renewed only for an object that is
    // neither new nor clean.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
