/*
 * Abstract JPA entity for one row of the TrailPipeRelTrailPathRel table, linking a TrailPath and a
 * TrailPipeRel through two lazy many-to-one references and carrying dates, audit users, access
 * fields and inventory states. The two relation setters keep each parent's inverse collection
 * (getPipeSegments on the path, getTrailPaths on the pipe rel) in step with the field. JPA
 * callbacks and EclipseLink DescriptorEvent hooks fill defaults on load, insert and update: open
 * end date, audit users and dates, discriminator and initial state. The same hooks flip the shared
 * useWrapper and isTransient flags, which decide whether getVersions hands out a wrapping set and
 * how isTransient, isDetached and isPersistent answer. validFor is an unpersisted TimePeriod kept
 * in sync with startDate and endDate in both directions.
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
import oracle.communications.inventory.api.entity.TrailPath;
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRel;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRelVersion;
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
 * Single-table inheritance: every subclass shares one table and is told apart by the string in
 * ENTITYCLASS, which postLoad and aboutToInsert fill when it is missing.
 */
@InstantiationCopyPolicy
@Entity(name = "TrailPipeRelTrailPathRelBase")
@Table(name = "TrailPipeRelTrailPathRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn( name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
abstract public class TrailPipeRelTrailPathRelBaseDAO extends PersistentImpl implements TrailPipeRelTrailPathRel  {

    /**
     * Kept only as an alias: it answers with isDirty, and unpopulate below does nothing.
     */
    @Deprecated public boolean isPopulated(String fieldName) { return isDirty(fieldName); }
    /**
     * A detached object always reports false. A new object is not detached while its isTransient
     * flag is set, so it still reaches the inherited per-field check.
     */
    public boolean isDirty( String fieldName ) {
    	if ( isDetached() )
    		return false;
    	return isDirty( this, fieldName ); 
    }
    @Deprecated public void unpopulate(String fieldName) {}

    
    /**
     * Runs populateAttributes after the field initializers, so a fresh object already has endDate
     * at the max date, createdDate at now and lastModifiedDate at now (lastModifiedDate is null at
     * that point, so the new-or-clean test is skipped).
     */
    public TrailPipeRelTrailPathRelBaseDAO() {
        super();
        populateAttributes();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {

        // Any subclass instance can match. When both sides have an oid the oid strings are
        // compared, and the oid includes the runtime class name, so instances of different
        // subclasses with the same entityId differ. If either oid is missing, the inherited equals
        // decides.
        if(obj instanceof TrailPipeRelTrailPathRelBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if (getOid()!=null && persistent.getOid()!=null)
                return getOid().toString().equals(persistent.getOid().toString());
            else return super.equals(obj);
        }

        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {

        // Stays 0 while entityId is 0 (getOid is null) and becomes the oid string's hash once an
        // id exists, so the value changes when the row is first assigned an id.
        if(getOid()== null)
            return 0;
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public abstract Object clone();

    /**
     * Full copy: every field is copied, whatever its dirty state.
     */
    public void copyTo(TrailPipeRelTrailPathRelBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, the dirty attribute names decide which fields go over, and a clean
     * object copies nothing at all. validFor and the extended attributes are copied in both modes.
     * Example: only "owner" dirty copies validFor, owner and the extended attributes.
     */
    public void copyTo( TrailPipeRelTrailPathRelBaseDAO obj, boolean dirtyFieldOnly ) {
        if (obj == null)
            return ;

        if (dirtyFieldOnly && !isDirty())
            return;

        Set<String> dirtySet = null;
        // The map mirrors the dirty set so each field test can be a null check on get.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames( this );
            for (String dirtyAttribute : dirtySet)
                dirtyMap.put( dirtyAttribute, dirtyAttribute );
        }

        // getValidFor never returns null and is rebuilt from this object's own dates. The target's
        // setValidFor then synchronizes the target's startDate and endDate to it. As a result
        // those two dates reach the target even when dirtyFieldOnly leaves them out, and a null
        // source endDate arrives as the max date.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);

        // Dates are cloned because java.util.Date is mutable. Strings and enum states below are
        // shared by reference.
        if (!dirtyFieldOnly || dirtyMap.get("startDate") != null)
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);

        if (!dirtyFieldOnly || dirtyMap.get("endDate") != null)
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);

        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedDate") != null)
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);

        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedUser") != null)
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

        if (!dirtyFieldOnly || dirtyMap.get("createdDate") != null)
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);

        if (!dirtyFieldOnly || dirtyMap.get("createdUser") != null)
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

        if (!dirtyFieldOnly || dirtyMap.get("partition") != null)
            obj.setPartition(getPartition() != null ? getPartition() : null);

        if (!dirtyFieldOnly || dirtyMap.get("owner") != null)
            obj.setOwner(getOwner() != null ? getOwner() : null);

        if (!dirtyFieldOnly || dirtyMap.get("permissions") != null)
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);

        if (!dirtyFieldOnly || dirtyMap.get("adminState") != null)
            obj.setAdminState(getAdminState());

        if (!dirtyFieldOnly || dirtyMap.get("objectState") != null)
            obj.setObjectState(getObjectState());

        if (!dirtyFieldOnly || dirtyMap.get("activity") != null)
            obj.setActivity(getActivity());

        // The target map is emptied and refilled with the same value objects, so the entries are
        // shared, not deep-copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copies every scalar field without dirty checks, but not validFor or the extended attributes.
     * The cast requires the target to extend this base class, and a null target is ignored.
     */
    public void copyPrimitiveTypesTo(TrailPipeRelTrailPathRel  target) {

        if (target == null)
            return ;
        final TrailPipeRelTrailPathRelBaseDAO obj = (TrailPipeRelTrailPathRelBaseDAO) target;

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

    public void copyFKRelationsTo(TrailPipeRelTrailPathRel  target) {
    }

    @Override
    public Class getEntityType() {
        return TrailPipeRelTrailPathRel.class;
    }

    /**
     * Example: "endDate" becomes "FIELD_NAME_endDate".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Reads the optimistic-lock counter that JPA maintains. isTransient also reads a 0 here as
     * "never saved" for a detached object.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    /**
     * Created on first use and returned live, so callers' puts and removes change this object's
     * attributes directly. copyTo relies on that to clear and refill a target.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * The cast is unchecked, so a wrong type only fails where the caller assigns the result. A
     * missing name gives null.
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return (T)extendedAttributes.get(name);
    }

    /**
     * Returns the previous value under that name, or null when there was none.
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Dates outside the min–max range are logged at fatal level but still stored, with no
     * exception thrown. The same pattern holds for every date setter below.
     */
    public void setStartDate(Date startDate) {

        Date maxDate = Utils.getMaxDate();
        if(startDate != null &&  startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(startDate != null &&  startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * aboutToInsert and preUpdate fill a null end date from a different Utils class
     * (oracle.communications.inventory.api.util) than the platform Utils used here for the range
     * check.
     */
    public void setEndDate(Date endDate) {

        Date maxDate = Utils.getMaxDate();
        if(endDate != null &&  endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(endDate != null &&  endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }

        this.endDate = endDate;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {

        Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null &&  lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null &&  lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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
        if(createdDate != null &&  createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if(createdDate != null &&  createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    @Override
    public String getPartition() {
        return partition;
    }

    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String getPermissions() {
        return permissions;
    }

    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lazy reference stored in the TRAILPATH column. The declared field type is the base DAO,
     * while the mapped target is TrailPathDAO.
     */
    @ManyToOne(targetEntity = TrailPathDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "TRAILPATH")
    private TrailPathBaseDAO trailPath;
    /**
     * Lazy reference stored in the TRAILPIPEREL column, typed and mapped the same way as
     * trailPath.
     */
    @ManyToOne(targetEntity = TrailPipeRelDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "TRAILPIPEREL")
    private TrailPipeRelBaseDAO trailPipeRel;

    @Override
    public TrailPath getTrailPath() {
        return trailPath;
    }

    /**
     * The one-argument form always maintains the path's getPipeSegments collection.
     */
    public  void setTrailPath(TrailPath trailPathValue) {
        this.setTrailPath(trailPathValue, true);
    }

    

    /**
     * The cast requires a TrailPathBaseDAO or null. Passing false only reassigns the field and
     * leaves both parents' collections untouched.
     */
    public void setTrailPath(TrailPath trailPathValue, boolean updateCollection) {
        // update collection before changing obj ref for dirty checking
        TrailPathBaseDAO trailPath = (TrailPathBaseDAO) trailPathValue;
        // Example: moving from path A to path B removes this from A's pipe segments and adds it to
        // B's. A deleted parent, or one whose collection is null, is skipped on its side. Passing
        // null only detaches from A.
        if (trailPath != this.trailPath) {
            if (updateCollection && this.trailPath != null && !this.trailPath.isDeleted() && this.trailPath.getPipeSegments() != null) {
                this.trailPath.getPipeSegments().remove(this);
            }
            this.trailPath = trailPath;
            if (updateCollection && trailPath != null && !trailPath.isDeleted() && trailPath.getPipeSegments() != null) {
                trailPath.getPipeSegments().add(this);
            }
        } else if (trailPath != null && updateCollection && this.trailPath.getPipeSegments() != null && !this.trailPath.getPipeSegments().contains(this)) {
            // Reached only when the same non-null path is passed again: it repairs a missing entry
            // in the inverse collection and never adds a second one.
            this.trailPath.getPipeSegments().add(this);
        }
    }

    
    @Override
    public TrailPipeRel getTrailPipeRel() {
        return trailPipeRel;
    }

    public  void setTrailPipeRel(TrailPipeRel trailPipeRelValue) {
        this.setTrailPipeRel(trailPipeRelValue, true);
    }

    

    /**
     * Mirrors setTrailPath for the pipe rel side, using getTrailPaths as the inverse collection
     * and the same cast and updateCollection rules.
     */
    public void setTrailPipeRel(TrailPipeRel trailPipeRelValue, boolean updateCollection) {
        // update collection before changing obj ref for dirty checking
        TrailPipeRelBaseDAO trailPipeRel = (TrailPipeRelBaseDAO) trailPipeRelValue;
        if (trailPipeRel != this.trailPipeRel) {
            if (updateCollection && this.trailPipeRel != null && !this.trailPipeRel.isDeleted() && this.trailPipeRel.getTrailPaths() != null) {
                this.trailPipeRel.getTrailPaths().remove(this);
            }
            this.trailPipeRel = trailPipeRel;
            if (updateCollection && trailPipeRel != null && !trailPipeRel.isDeleted() && trailPipeRel.getTrailPaths() != null) {
                trailPipeRel.getTrailPaths().add(this);
            }
        } else if (trailPipeRel != null && updateCollection && this.trailPipeRel.getTrailPaths() != null && !this.trailPipeRel.getTrailPaths().contains(this)) {
            // Same-reference call: adds this back only if the pipe rel's collection lacks it.
            this.trailPipeRel.getTrailPaths().add(this);
        }
    }

    
    /**
     * Caches the string built by getOid. It is not persisted and is never reset by setEntityId.
     */
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Built lazily as runtime class name, "-", entityId. For example, class pkg.X with entityId 42
     * gives "pkg.X-42". The value is null while entityId is 0, and once built it is reused even if
     * entityId changes later.
     */
    @Override
    public String getOid() {
        if (oid != null)
            return oid;

        if (entityId == 0l)
            return null;

        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Generated by the database on insert, so it is 0 on an unsaved object. getOid, hashCode and
     * isEntityIdValid all treat 0 as "no id yet".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;

    @Override
    public long getEntityId() {
        return entityId;
    }
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Only a Long is accepted. Null or any other type, an Integer for instance, leaves entityId
     * unchanged.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            entityId = (Long)pk;
        }

    }

    /**
     * Holds the subclass discriminator string. Rows loaded without one get the fixed default in
     * postLoad.
     */
    protected String entityClass;

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Incremented by JPA on each update for optimistic locking.
     */
    @Version
    protected int entityVersion;

    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    /**
     * A loaded row is managed: the versions wrapper is enabled and the object stops counting as
     * transient.
     */
    @PostLoad
    public void postLoad() {
        String str = getEntityClass();
        if (str == null) {
            str = "TrailPipeRelTrailPathRelDAO";
            setEntityClass(str);
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Clears both parents through the collection-maintaining setters, so the in-memory inverse
     * collections drop this object before its row is removed.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
         setTrailPath(null);
         setTrailPipeRel(null);
    }

    /**
     * Refreshes the defaults just before the first save; preUpdate below does the same before each
     * update.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * The end date is defaulted first, then the created and last-modified dates.
     */
    protected void populateAttributes() {
        
        populateTimeBound();
        populateTrackable();
        
    }

    /**
     * True for objects built in memory. The load, persist, update, merge, build and refresh
     * callbacks clear it, and postDelete sets it again.
     */
    @Transient protected boolean isTransient = true;


    /**
     * Transient when the flag is set, or when the object is detached with entityVersion 0, meaning
     * it was never written.
     */
    public boolean isTransient() {
        if (isTransient)
            return true;

        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /**
     * Persistent means neither transient nor detached. Both checks can consult the persistence
     * manager through isDetached.
     */
    public boolean isPersistent() {
        if (this.isTransient() || this.isDetached()) {
            return false;
        }
        return true;
    }

    /**
     * While the flag is set this returns false without touching the EntityManager. Otherwise
     * JpaEntityHelper decides using this object's persistence manager.
     */
    public boolean isDetached() {
    	
        if (isTransient)
            return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * When true, getVersions wraps a plain versions set in a PomsHashSet. The DescriptorEvent
     * hooks turn it off across insert, update and delete and back on afterwards, so EclipseLink
     * sees the raw collection during writes.
     */
    @Transient protected boolean useWrapper = true;
    public void setUseWrapper(boolean useWrapper) { this.useWrapper = useWrapper; }

    public void prePersist(DescriptorEvent event) { useWrapper = false; }

    /**
     * Runs while EclipseLink builds the insert row. Each default filled here is also written into
     * that row through event.updateAttributeWithObject. The entityClass value is overwritten with
     * the fixed string on the next line, whatever the null check left there.
     */
    public void aboutToInsert(DescriptorEvent event) {
        String str = getEntityClass();
        if (str == null) {
            str = "TrailPipeRelTrailPathRelDAO";
            setEntityClass(str);
        }
        entityClass = "TrailPipeRelTrailPathRelDAO";

        // A missing end date becomes the max date, meaning open-ended.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // The created user and date are set only once, when no creator is recorded. The modifying
        // user is refreshed on every insert. With no UserEnvironment, the audit users are left as
        // they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Trace: lastModifiedDate null gives now. Non-null and isNew() true keeps it. Non-null,
        // not new and not dirty keeps it. Only non-null, not new and dirty gives now.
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

        // Only non-null audit values are written, so a null field keeps whatever the insert row
        // already held.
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

        // A row with no object state goes through the CREATE transition, and both resulting states
        // are written into the insert row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }

    }

    public void postInsert(DescriptorEvent event) { useWrapper = true;}

    /**
     * Applies the same end-date and audit defaults as aboutToInsert, but writes nothing into the
     * event row and leaves entityClass and the states alone.
     */
    public void preUpdate(DescriptorEvent event) {

        if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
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

    public void aboutToUpdate(DescriptorEvent event) { useWrapper = false;}

    public void postUpdate(DescriptorEvent event) { useWrapper = true;}

    public void preDelete(DescriptorEvent event) { useWrapper = false;}

    /**
     * Back to transient after deletion, so isDetached again answers false without asking the
     * persistence manager.
     */
    public void postDelete(DescriptorEvent event) {useWrapper = true; isTransient = true;}

    /**
     * Merge, build and refresh each leave the object managed, with the wrapper enabled.
     */
    public void postMerge(DescriptorEvent event) { useWrapper = true; isTransient = false;}

    public void postBuild(DescriptorEvent event) { useWrapper = true; isTransient = false;}

    public void postRefresh(DescriptorEvent event) { useWrapper = true; isTransient = false;}


    /**
     * Guards against re-entry when a printed attribute's toString calls back here; the nested call
     * gets the short form. The deleted branch clears the flag too.
     */
    @Transient private boolean inToString = false;
    /**
     * The five letters after "!PTDND!=" are T/F flags in the order persistent, transactional,
     * detached, new, deleted. For example, "FFFTF" is a new, unsaved object.
     */
    @Override
    public String toString() {

        if (!inToString) {
            inToString = true;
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
            builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);

            // A deleted object prints only its identity and flags, so no field getters run on it.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                String strR = builder.toString();
                inToString = false;
                return strR;
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // getToString appends into the same builder. Its returned string is discarded and
            // rebuilt from the builder on the next lines.
            String strR = getToString(builder);
            builder.append( " ]");
            inToString = false;
            strR = builder.toString();
            return strR;   	

        } else {
            // Re-entrant call: prints only class and oid, so no attribute getter can recurse
            // again.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]" ;
        }
    }

    /**
     * Appends dates, creator, access fields and states, but not the last-modified values,
     * relations or extended attributes. Subclasses can extend it through the shared builder.
     */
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
        return  true;
    }

    /**
     * Casts to InventoryState, so any other AdminStateEnum implementation throws
     * ClassCastException.
     */
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((InventoryState) adminState);
    }

    /**
     * Static, so one value is shared by every instance in the JVM, and setKeepHistory changes it
     * for all of them at once.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelTrailPathRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRelVersion> versions;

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

    /**
     * Cached wrapper reused across getVersions calls. It is re-pointed when versions is replaced
     * by a new plain set.
     */
    @Transient private PomsHashSet<oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRelVersion> versionsWrapper = null;
    /**
     * A null collection becomes an empty PomsHashSet. When useWrapper is on and versions is a
     * plain set, for example during a write where the flag was off, the cached wrapper is
     * returned. Note that the return of versionsWrapper sits inside the outer if and covers both
     * the create and the re-point paths. Otherwise the raw field is returned.
     */
    public Set<TrailPipeRelTrailPathRelVersion> getVersions() {

        if (versions == null)
            versions = new PomsHashSet(null,
                    this, "versions", TrailPipeRelTrailPathRel.class,
                    TrailPipeRelTrailPathRelVersionDAO.class, "masterVersion", false, true);

        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this,
                        "versions", TrailPipeRelTrailPathRel.class, TrailPipeRelTrailPathRelVersionDAO.class, "masterVersion",false, true );
            } else
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
                return versionsWrapper;

        }
        return versions;
    }

    /**
     * The given HashSet is never stored. Instead the current set is cleared, and each new element
     * is pointed at this object through setMasterVersion. Passing the current set itself does
     * nothing.
     */
    public void setVersions(HashSet<TrailPipeRelTrailPathRelVersion> versions) {
        // clear all references before changing reference
        Set<TrailPipeRelTrailPathRelVersion> current = getVersions();
        if (current != versions) {
            if (current != null) { current.clear(); }
            if (versions != null) {
                // Iterates over a copy, so the loop is unaffected if setMasterVersion changes the
                // passed set.
                for (final TrailPipeRelTrailPathRelVersion element : new ArrayList<TrailPipeRelTrailPathRelVersion>(versions)) {
                    final TrailPipeRelTrailPathRelVersionDAO entity = (TrailPipeRelTrailPathRelVersionDAO)element;
                    entity.setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Returns a new, empty version object that is not yet linked to this master.
     */
    public TrailPipeRelTrailPathRelVersionDAO makeVersionObject() {
        return new TrailPipeRelTrailPathRelVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * The flag is not used here. Both parents are cleared through the collection-maintaining
     * setters.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setTrailPath(null);
        setTrailPipeRel(null);

    }

    /**
     * Not persisted. It is built from the current dates, and built again when they have changed
     * since; this object is re-registered as its listener on every get.
     */
    @Transient private TimePeriod validFor;
    /**
     * Rebuilt whenever its dates no longer match startDate and endDate, so it never returns null.
     * On every call this object is registered again as its listener.
     */
    public TimePeriod getValidFor() {
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Stores the period and then overwrites startDate and endDate from it. Example: null gives
     * startDate null and endDate at the max date.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        this.synchronizeDates();
    }

    /**
     * Trace: a period with start S and end null on an object whose endDate is E sets startDate to
     * S and endDate to the max date. Equal dates are not set again, which avoids needless setter
     * calls.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if ( this.validFor == null ) {
            if ( this.getStartDate() != null ) this.setStartDate(null);
            if ( this.getEndDate() != null && !this.getEndDate().equals(maxDate) ) this.setEndDate(maxDate);
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if ( validForStartDate == null ) {
                if ( this.getStartDate() != null ) this.setStartDate(null);
            } else if ( !validForStartDate.equals(this.getStartDate()) ) this.setStartDate(validForStartDate);
            if ( validForEndDate == null ) {
                if ( this.getEndDate() != null && !this.getEndDate().equals(maxDate) ) this.setEndDate(maxDate);
            } else if ( !validForEndDate.equals(this.getEndDate()) ) this.setEndDate(validForEndDate);
        }
    }

    /**
     * A null end date means open-ended and is stored as the max date.
     */
    protected void populateTimeBound() {
        if (getEndDate() == null)
           this.setEndDate(Utils.getMaxDate());
    }
   
    /**
     * reset the trackable attributes
     */
    public void resetTrackable() {
    	// Fields are cleared directly, without setter checks. The next populateTrackable or
    	// aboutToInsert fills the dates again, and aboutToInsert also fills the users when a
    	// UserEnvironment exists.
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
    }

    /**
     * Sets createdDate only when it is missing. lastModifiedDate follows the same new-or-dirty
     * rule as aboutToInsert. User names are not touched here.
     */
    protected void populateTrackable() {

        if (getCreatedDate() == null)
            this.setCreatedDate(new Date());
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    
    // start of base class fields
    @Temporal( TemporalType.TIMESTAMP ) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE") private Date startDate = new Date();
    /**
     * startDate defaults to construction time. endDate stays null only until populateTimeBound,
     * aboutToInsert or preUpdate replaces it with the max date.
     */
    @Temporal( TemporalType.TIMESTAMP ) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE") private Date endDate;
    @Temporal( TemporalType.TIMESTAMP ) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE") private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal( TemporalType.TIMESTAMP ) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE") private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    /**
     * States are stored by enum name in columns of 50 characters. adminState and objectState stay
     * null until the CREATE transition in aboutToInsert, while activity starts as CREATE.
     */
    @Enumerated(EnumType.STRING) @Column(length=50) private InventoryState adminState;
    @Enumerated(EnumType.STRING) @Column(length=50) private ObjectState objectState;
    @Enumerated(EnumType.STRING) @Column(length=50) private Activity activity = Activity.CREATE;

}
