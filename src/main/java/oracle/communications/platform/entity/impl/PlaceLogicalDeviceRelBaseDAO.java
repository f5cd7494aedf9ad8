/*
 * Maps one relationship row linking a geographic place (the "from" side) to a logical device (the
 * "to" side), kept in a single table whose ENTITYCLASS column tells subclasses apart. Before a row
 * is written, JPA callbacks and EclipseLink descriptor events fill in the end date, audit users
 * and timestamps and, on insert, the first object state. Around each write they turn useWrapper
 * off and on again, so getVersions returns the raw version set during the write and a wrapped set
 * otherwise. Persistence state comes from the isTransient flag together with a detached check
 * against the entity manager. The place and device setters keep both ends' inverse collections in
 * step, and validFor mirrors startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlaceLogicalDeviceRelBase")
@Table(name = "Place_LogicalDeviceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PlaceLogicalDeviceRelBaseDAO extends PersistentImpl implements PlaceLogicalDeviceRel {
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Reports whether the field has changed rather than whether it holds a value.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance always reports clean, whatever has been changed on it since.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public PlaceLogicalDeviceRelBaseDAO() {
        super();
        // A new instance gets its end date set to the max date and its created and last-modified
        // dates set to now before any caller sees it; lastModifiedDate is still null here, so
        // populateTrackable stamps it without calling isNew or isDirty.
        populateAttributes();
    }

    public boolean equals(Object obj) {
        // Two persisted instances are equal when their oid strings match. Because the oid embeds
        // the runtime class name, rows of different subclasses with the same entityId are not
        // equal. If either side has no oid yet, the inherited comparison decides.
        if (obj instanceof PlaceLogicalDeviceRelBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    public int hashCode() {
        // Stays consistent with equals: every instance without an oid (entityId 0) hashes to 0,
        // and the hash changes once an id is assigned, so such objects should not sit in hash sets
        // across that change.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override
    public oracle.communications.platform.persistence.Identifier makeIdentifier() {
        return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);
    }

    public abstract Object clone();
    
    
    /**
     * Copies every attribute, ignoring dirtiness.
     */
    public void copyTo(PlaceLogicalDeviceRelBaseDAO obj) {
        copyTo(obj,false);
    }
    
    public void copyTo(PlaceLogicalDeviceRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source copies nothing at all, not even validFor or the
        // extended attributes.
        if (dirtyFieldOnly && (!isDirty())) {
            return;
        }
        Set<String> dirtySet = null;
        // The dirty names go into a map so each attribute check below is a single lookup; outside
        // dirty-only mode the map stays empty and is never read.
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
        // validFor is copied whether or not dirtyFieldOnly is set. Because setValidFor
        // synchronizes the target's start and end dates, those dates follow the source period even
        // before the startDate and endDate checks below.
        obj.setValidFor((getValidFor() != null) ? getValidFor().clone(): null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey")!= null)) {
            obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey")!= null)) {
            obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!= null)) {
            // Dates are cloned so the source and the target never share a mutable Date instance.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!= null)) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!= null)) {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!= null)) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!= null)) {
            obj.setPartition((getPartition() != null) ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!= null)) {
            obj.setOwner((getOwner() != null) ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!= null)) {
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate")!= null)) {
          obj.setStartDate((getStartDate() != null)? (Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate")!= null)) {
          obj.setEndDate((getEndDate() != null)? (Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState")!= null)) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState")!= null)) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity")!= null)) {
            obj.setActivity(getActivity());
        }

        // The target's extended attributes are replaced, not merged. The values are copied by
        // reference.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    
    /**
     * Copies the scalar attributes only, with dates cloned. Unlike copyTo, it leaves validFor,
     * extended attributes and relationships alone. The target must be a
     * PlaceLogicalDeviceRelBaseDAO, or the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(PlaceLogicalDeviceRel target) {
        if (target == null) {
          return;
        }
        PlaceLogicalDeviceRelBaseDAO obj = (PlaceLogicalDeviceRelBaseDAO)target;
        obj.setToEntityRoleKey((getToEntityRoleKey() != null)? getToEntityRoleKey() : null);
        obj.setFromEntityRoleKey((getFromEntityRoleKey() != null)? getFromEntityRoleKey() : null);
        obj.setLastModifiedDate((getLastModifiedDate() != null)? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null)? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null)? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser((getCreatedUser() != null)? getCreatedUser() : null);
        obj.setPartition((getPartition() != null)? getPartition() : null);
        obj.setOwner((getOwner() != null)? getOwner() : null);
        obj.setPermissions((getPermissions() != null)? getPermissions() : null);
        obj.setStartDate((getStartDate() != null)? (Date)getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null)? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }

    public void copyFKRelationsTo(PlaceLogicalDeviceRel target) {
    }


    @SuppressWarnings("unchecked")
    public Class getEntityType() {
        return PlaceLogicalDeviceRel.class;
    }


    protected String getFieldName(String fieldName) {
        // Builds a key by prefixing the name, for example "owner" becomes "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder();
        sb.append("FIELD_NAME_");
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

    protected @Transient String oid = null;
    /**
     * Returns OID with format name and id. Suitable for logging purposes.
     */
    public String getOid() {
        // The string is built once and cached. A later setEntityId call does not change an oid
        // that has already been built.
        if (oid != null) {
            return oid;
        } else if (entityId == 0) {
            return null;
        } else {
            // For a runtime class a.b.C with entityId 42, the oid is "a.b.C-42".
            oid = this.getClass().getName() + "-" + entityId;  //NOI18N
            return oid;
        }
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
        // Anything other than a non-null Long is ignored, leaving entityId as it was.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Ids from the identity generator are positive, so 0 means the row has not been inserted.
        return this.entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get the default concrete class name.
        if (getEntityClass() == null) {
          setEntityClass("PlaceLogicalDeviceRelDAO");
        }
        // A loaded instance is managed, so collections are wrapped again and it is no longer
        // treated as transient.
        useWrapper = true;
        isTransient = false;
    }
    
    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Clearing both ends before removal takes this relationship out of the place's and the
        // device's inverse collections.
        setGeographicPlace(null);
        setLogicalDevice(null);
    }    

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Refreshes the end date and audit timestamps before JPA writes the row.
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

    
    public boolean isTransient() {
        // The explicit flag wins. Otherwise a detached instance that has never been versioned
        // (entityVersion 0) has never been stored, so it counts as transient.
        if (isTransient) {
            return true;
        }
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }
    
    public boolean isPersistent() {
        // Persistent means neither transient nor detached, which is the managed state.
        if (isTransient()) {
            return false;
        }
        if (isDetached()) {
            return false;
        }
        return true;
    }

    public boolean isDetached() {
        // A transient instance is never reported as detached, which also skips the entity manager
        // lookup.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((oracle.communications.platform.persistence.impl.PersistentBaseImpl)this).getPersistenceManager();
        return oracle.communications.platform.persistence.impl.JpaEntityHelper.isDetached(em,this);
    }
    
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * EclipseLink has already built the insert row when this runs, so each value changed here is
     * also pushed into the row with updateAttributeWithObject; otherwise the object would change
     * but the stored row would not.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PlaceLogicalDeviceRelDAO");
        }
        // The discriminator value is forced to the default class name on every insert, whatever
        // was set earlier.
        this.entityClass = "PlaceLogicalDeviceRelDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The creator and created date are filled only once; the last-modified user is taken
            // from the current user environment on every insert. With no user environment, neither
            // user field is touched.
            if (createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // The timestamp is refreshed unless a value is already set and the object is either new or
        // clean. For example, a new object with a null lastModifiedDate gets now, a new object
        // that already has a date keeps it, and an existing dirty object gets now.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // An insert with no object state is run through the CREATE transition, and both the
        // resulting object state and the admin state are written into the row.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    
    public void postInsert(DescriptorEvent event) {
        // The insert is finished, so callers get the wrapped collection again.
        useWrapper = true;
    }
    
    /**
     * Uses the same end-date and audit rules as aboutToInsert, but writes nothing into the event
     * row and leaves objectState alone.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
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
    
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // After a delete, the instance is treated as transient again.
        isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }
    
    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }
    
    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }

        /**
         * The key comes from an identity column, so it stays 0 until the row is inserted.
         */
        protected @Id @GeneratedValue(strategy = GenerationType.IDENTITY , generator = "PlaceSeqGen")
    long entityId;
    protected String entityClass;
    /**
     * The optimistic-lock version is incremented by JPA on each update. isTransient uses 0 here to
     * recognise an instance that was never stored.
     */
    protected @Version int entityVersion;

    private String toEntityRoleKey;
    private String fromEntityRoleKey;
    @Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    @Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();
    @Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
    @Enumerated(EnumType.STRING) @Column(length=50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING) @Column(length=50)
    private ObjectState objectState;
    @Enumerated(EnumType.STRING) @Column(length=50)
    private Activity activity = Activity.CREATE;
    
    @Transient
    private TimePeriod validFor;
    
    @Override
    public RelType getRelType() {
        // This relationship has no relation type or specification; both getters return null and
        // both setters ignore their argument.
        return null;
    }
    
    @Override
    public void setRelType(RelType relType) {
    }
    
    @Override
    public Specification getSpecification() {
        return null;
    }
    
    @Override
    public void setSpecification(Specification specification) {
    }
    
    @Override
    public Persistent getFromEntity() {
        // The "from" end of this relationship is always the geographic place.
        return this.getGeographicPlace();
    }
    
    @Override
    public void setFromEntity(Persistent fromEntity) {
        // The argument must be a GeographicPlaceDAO, or the cast throws ClassCastException; the
        // inverse collection is updated through setGeographicPlace.
        this.setGeographicPlace((GeographicPlaceDAO)fromEntity);
    }
    
    @Override
    public Persistent getToEntity() {
        // The "to" end is always the logical device.
        return this.getLogicalDevice();
    }
    
    @Override
    public void setToEntity(Persistent toEntity) {
        // The argument must be a LogicalDeviceDAO, or the cast throws ClassCastException.
        this.setLogicalDevice((LogicalDeviceDAO)toEntity);
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        // Admin state is restricted to InventoryState values, which is why the generic setter
        // below casts.
        return true;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Passing an AdminStateEnum that is not an InventoryState throws ClassCastException.
        setAdminState((InventoryState) adminState);
    }
    
    public Map getExtendedAttributes() {
        // The map is created on first access and is marked transient, so extended attributes are
        // never persisted with the row.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new java.util.HashMap();
        }
        return this.extendedAttributes;
    }
    
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new java.util.HashMap();
        }
        // The unchecked cast means a wrong expected type fails at the caller's assignment, not
        // here.
        return (T)this.extendedAttributes.get(name);
    }
    
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new java.util.HashMap();
        }
        // Returns the previous value for the name, or null if there was none.
        return this.extendedAttributes.put(name, value);
    }

    @Override
    public String getToEntityRoleKey() {
        return this.toEntityRoleKey;
    }
    
    @Override
    public void setToEntityRoleKey(String toEntityRoleKey) {
        this.toEntityRoleKey = toEntityRoleKey;
    }
    
    @Override
    public String getFromEntityRoleKey() {
        return this.fromEntityRoleKey;
    }
    
    @Override
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        this.fromEntityRoleKey = fromEntityRoleKey;
    }    

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // A date outside the min and max range is logged as fatal but still stored; no exception
        // is thrown. The same rule holds for the other date setters.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    @Override
    public String getPartition() {
        return this.partition;
    }
    
    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }
    
    @Override
    public String getOwner() {
        return this.owner;
    }
    
    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }
    
    @Override
    public String getPermissions() {
        return this.permissions;
    }
    
    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }
    
    public Date getStartDate() {
        return startDate;
    }
    
    public void setStartDate(java.util.Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }
    
    public Date getEndDate() {
        return endDate;
    }
    
    public void setEndDate(java.util.Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }
    
    @Override
    public InventoryState getAdminState() {
        return this.adminState;
    }
    
    @Override
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }
    
    @Override
    public ObjectState getObjectState() {
        return this.objectState;
    }
    
    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }
    
    @Override
    public Activity getActivity() {
        return this.activity;
    }
    
    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

        @ManyToOne(targetEntity = oracle.communications.platform.entity.impl.GeographicPlaceDAO.class , fetch=FetchType.LAZY) @JoinColumn(name="GEOGRAPHICPLACE")
        private GeographicPlaceDAO geographicPlace;
        @Override
    public GeographicPlace getGeographicPlace() {
        return geographicPlace;
    }

    @Override
    public void setGeographicPlace(GeographicPlace place) {
        setGeographicPlace(place, true);
    } 

    public void setGeographicPlace(GeographicPlace place, boolean updateCollection) {
        GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO)place;
        // Compares by reference. When the place changes, this relationship is removed from the old
        // place's collection and added to the new one's. Deleted places and null collections are
        // skipped.
        if (geographicPlace != this.geographicPlace) {
            // With updateCollection false, only this side changes, for callers that maintain the
            // place's collection themselves.
            if (updateCollection) {
                if (this.geographicPlace != null && !this.geographicPlace.isDeleted() && this.geographicPlace.getPlaceLogicalDeviceRels() != null) this.geographicPlace.getPlaceLogicalDeviceRels().remove(this);
            }
            this.geographicPlace = geographicPlace;
            if (updateCollection) {
                if (geographicPlace != null && !geographicPlace.isDeleted() && geographicPlace.getPlaceLogicalDeviceRels() != null) geographicPlace.getPlaceLogicalDeviceRels().add(this);
            }
        } else if (geographicPlace != null && updateCollection) {
            // The same place set again repairs membership if this relationship is missing from its
            // collection.
            if (this.geographicPlace.getPlaceLogicalDeviceRels() != null && !this.geographicPlace.getPlaceLogicalDeviceRels().contains(this)) this.geographicPlace.getPlaceLogicalDeviceRels().add(this);
        }
    }
        @ManyToOne(targetEntity = oracle.communications.platform.entity.impl.LogicalDeviceDAO.class , fetch=FetchType.LAZY) @JoinColumn(name="LOGICALDEVICE")
        private LogicalDeviceBaseDAO logicalDevice;
        @Override
    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice device) {
        setLogicalDevice(device, true);
    } 

    public void setLogicalDevice(LogicalDevice device, boolean updateCollection) {
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)device;
        // Mirrors setGeographicPlace, using the device's place collection as the inverse side.
        if (logicalDevice != this.logicalDevice) {
            if (updateCollection) {
                if (this.logicalDevice != null && !this.logicalDevice.isDeleted() && this.logicalDevice.getPlace() != null) this.logicalDevice.getPlace().remove(this);
            }
            this.logicalDevice = logicalDevice;
            if (updateCollection) {
                if (logicalDevice != null && !logicalDevice.isDeleted() && logicalDevice.getPlace() != null) logicalDevice.getPlace().add(this);
            }
        } else if (logicalDevice != null && updateCollection) {
            // Re-adds this relationship to the same device's collection if it is missing.
            if (this.logicalDevice.getPlace() != null && !this.logicalDevice.getPlace().contains(this)) this.logicalDevice.getPlace().add(this);
        }
    }

        /**
         * Static and shared by every instance in the class loader, not per object; it defaults to
         * true.
         */
        private static boolean keepHistory = true;
        public static boolean isKeepHistory() {
            return keepHistory;
        }
        
        public static void setKeepHistory(boolean flag) {
            keepHistory = flag;
        }

        /**
         * Static as well, so a change affects every instance; it defaults to HIDE.
         */
        protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
        public static BusinessInteractionItemVisibility getVisibility() {
            return PlaceLogicalDeviceRelBaseDAO.visibility;
        }
        
        public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
            PlaceLogicalDeviceRelBaseDAO.visibility = displayLevel;
        }

        /**
         * Versions are cascaded on merge, persist and remove. Because the collection is
         * private-owned, a version taken out of it is deleted.
         */
        @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.PlaceLogicalDeviceRelVersionDAO.class, mappedBy = "masterVersion")
        @PrivateOwned
        protected java.util.Set<PlaceLogicalDeviceRelVersion> versions;
        @Transient
        private PomsHashSet<PlaceLogicalDeviceRelVersion> versionsWrapper = null;
        
        public Set<PlaceLogicalDeviceRelVersion> getVersions() {
            // A fresh instance gets an empty PomsHashSet, so getVersions never returns null.
            if (this.versions == null) {
                this.versions = new PomsHashSet<PlaceLogicalDeviceRelVersion>(null,this,"versions",PlaceLogicalDeviceRel.class,PlaceLogicalDeviceRelVersionDAO.class,"masterVersion",false,true);
            }
            // A set supplied by the persistence provider is not a PomsHashSet. Outside writes it
            // is handed out inside a cached wrapper whose proxy is re-pointed if the underlying
            // set has been replaced.
            if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
                if (this.versionsWrapper == null) {
                    this.versionsWrapper = new PomsHashSet<PlaceLogicalDeviceRelVersion>(this.versions,this,"versions",PlaceLogicalDeviceRel.class,PlaceLogicalDeviceRelVersionDAO.class,"masterVersion",false,true);
                } else {
                    if (this.versions != this.versionsWrapper.getProxy()) {
                        this.versionsWrapper.setProxy(this.versions);
                    }
                }
                return this.versionsWrapper;
            } else {
                return this.versions;
            }
        }
        
        public void setVersions(java.util.HashSet<PlaceLogicalDeviceRelVersion> newVersions) {
            // The current set may be the wrapper, so clearing it goes through the same path
            // callers use.
            Set<PlaceLogicalDeviceRelVersion> current = getVersions();
            // Passing the set already in use does nothing. Otherwise the current contents are
            // cleared, and the new versions are attached through setMasterVersion rather than
            // added to the set directly.
            if (current != newVersions) {
                if (current != null) {
                    current.clear();
                }
                if (newVersions != null) {
                    // each version is attached by pointing it back at this master
                    for (PlaceLogicalDeviceRelVersion element : new ArrayList<PlaceLogicalDeviceRelVersion>(newVersions)) {
                        ((PlaceLogicalDeviceRelVersionDAO) element).setMasterVersion(this);
                    }
                }
            }
        }
    
          public PlaceLogicalDeviceRelVersionDAO makeVersionObject() {
            return new PlaceLogicalDeviceRelVersionDAO();
        }
        
                public void clearRelationships() {
            clearRelationships(true);
        }
    
        public void clearRelationships(boolean clearRelsForSuperClass) {
            // Nulling both ends removes this relationship from the place's and the device's
            // inverse collections.
            setGeographicPlace(null);
            setLogicalDevice(null);
    
        }
    
                protected @Transient java.util.Map<String, Object> extendedAttributes;
                /**
                 * Starts true, so a new instance is transient until a load, persist, update,
                 * merge, build or refresh callback clears it.
                 */
                protected @Transient boolean isTransient = true;

                

            // guards against recursion when related entities print this one
            @Transient
            private boolean inToString = false;
            public String toString() {
                // A nested call, such as a related entity printing this one, gets the short form
                // and resets the flag.
                if (inToString) {
                    inToString = false;
                    return '[' + " " + this.getClass().getSimpleName() +  " oid=" + getOid() + " ]" ;
                }
                inToString = true;
                // The five flags print in the order persistent, transactional, detached, new and
                // deleted, as T or F.
                char p = (this.isPersistent()) ? 'T' : 'F'; char t = (this.isTransactional()) ? 'T' : 'F';  char d = (this.isDetached()) ? 'T' : 'F'; char n = (this.isNew()) ? 'T' : 'F'; char dd = (this.isDeleted()) ? 'T' : 'F';
                StringBuilder builder = new StringBuilder();
                builder.append('[');
                builder.append(' ');
                builder.append(this.getClass().getSimpleName());
                builder.append(" oid=");
                builder.append(getOid());
                builder.append(" !PTDND!=");
                builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
                // A deleted instance prints only its oid and flags, and the guard is cleared
                // before returning.
                if (this.isDeleted()) { builder.append(" DELETED "); builder.append(']'); inToString = false; return builder.toString(); }
                builder.append(" entityVersion=");
                builder.append(getEntityVersion());
                getToString(builder);
                builder.append(' ');
                builder.append(']');
                inToString = false;
                return builder.toString();
            }
        
            /**
             * Appends the scalar attributes to the shared builder, then returns the whole builder
             * text, including everything added before this call.
             */
            protected String getToString(StringBuilder builder) {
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
        
        /**
         * The period is built from the current dates, and built again when they have changed since.
         */
        public TimePeriod getValidFor() {
            // For example, after setEndDate changes the end date, hasDates fails and a new period
            // is built from the current start and end dates.
            if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
                validFor = new TimePeriod(getStartDate(), getEndDate(), this);
            } else {
                // point the period's listener back at this instance
                validFor.setListener(this);
            }
            return validFor;
        }

        public void setValidFor(TimePeriod validFor) {
            this.validFor = validFor;
            if (validFor != null) {
                // point the period's listener back at this instance
                validFor.setListener(this);
            }
            // Setting a period immediately rewrites startDate and endDate to match it.
            synchronizeDates();
        }
        private void synchronizeDates() {
            Date maxDate = Utils.getMaxDate();
            // With no period, startDate is cleared and endDate falls back to the max date.
            if (this.validFor == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                Date validForStartDate = this.validFor.getStartDate();
                Date validForEndDate = this.validFor.getEndDate();
                // Each bound is copied only when it differs. For example, a period with start S
                // and a null end sets startDate to S and endDate to the max date.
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
            // A missing end date means the record is open-ended, so it is stored as the max date.
            if (getEndDate() == null)
                setEndDate(Utils.getMaxDate());
        }
        public void resetTrackable() {
            // Clears the audit fields directly, skipping the date range checks in the setters.
            createdUser = null;
            createdDate = null;
            lastModifiedUser = null;
            lastModifiedDate = null;
        }
        protected void populateTrackable() {
            // Unlike the descriptor events, this fills only the dates and never the user names.
            if (getCreatedDate() == null)
                setCreatedDate(new Date());
            Date newLastModifiedDate = new Date();
            if (getLastModifiedDate() != null) {
                // Follows the same rule as aboutToInsert: an existing timestamp is kept for a new
                // or clean object and replaced for a dirty stored one.
                if (isNew()) {
                    newLastModifiedDate = null;
                } else {
                    if (!isDirty()) {
                        newLastModifiedDate = null;
                    }
                }
            }
            if (newLastModifiedDate != null) {
                setLastModifiedDate(newLastModifiedDate);
            }
        }
    }
