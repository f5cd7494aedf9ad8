/*
 * Maps the link between an equipment holder and the equipment it holds to the EqHolder_EqRel
 * table, as the abstract root of a single-table JPA hierarchy whose subclasses are told apart by
 * the ENTITYCLASS column. Plain setters store audit, validity and state fields. JPA callbacks and
 * EclipseLink descriptor events fill defaults just before rows are written: the maximum end date,
 * created and modified users and dates, and an initial object state. The two relationship setters
 * also update the other side: the equipment's parent-holder set and the holder's child equipment.
 * The isTransient and useWrapper flags, toggled by those events, drive the lifecycle queries and
 * decide whether getVersions hands out the tracking wrapper.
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
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRelVersion;
import oracle.communications.inventory.api.entity.InventoryState;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * With InstantiationCopyPolicy, EclipseLink builds its copies through the no-argument constructor,
 * so populateAttributes also runs for every such copy.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderEquipmentRelBase")
@Table(name = "EqHolder_EqRel") 
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)

abstract public class EquipmentHolderEquipmentRelBaseDAO extends PersistentImpl implements EquipmentHolderEquipmentRel {
    
    /**
     * Cached string identity built by getOid; once set it is not recomputed, even if entityId
     * later changes.
     */
    @Transient
    protected String oid = null;
    /**
     * Non-persisted name-value pairs, created lazily by each accessor; copyTo replaces the
     * target's whole map with this one's entries.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    /**
     * Database-generated key; 0 means no id has been assigned yet, which getOid and
     * isEntityIdValid both rely on.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "EquipmentSeqGen")
    protected long entityId;
    /**
     * Discriminator value; aboutToInsert always writes EquipmentHolderEquipmentRelDAO here, and
     * postLoad fills the same value when a loaded row has none.
     */
    protected String entityClass; 
    /**
     * Optimistic-lock counter kept by JPA; isTransient treats a detached instance whose counter is
     * still 0 as never stored.
     */
    @Version
    protected int entityVersion;
    @Deprecated
    private int orderInGroup;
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
    /**
     * Defaults to the moment of construction, so a new rel is valid from when it was built unless
     * a caller sets another start.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * Null after field initialization, but populateTimeBound, run from the constructor and the
     * persist and update callbacks, sets it to Utils.getMaxDate when still null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * A new rel starts out as a CREATE activity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    
    /**
     * Static, so the flag is shared by every instance loaded by the same class loader;
     * setKeepHistory changes it for all of them at once.
     */
    private static boolean keepHistory = true; //just the default
    
    /**
     * Static like keepHistory, so setVisibility changes the level for every instance.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE; // just the default
    
    /**
     * Versions owned by this rel: the version side maps it through masterVersion, merge, persist
     * and remove cascade to them, and PrivateOwned makes EclipseLink delete a version once it is
     * dropped from this set.
     */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=EquipmentHolderEquipmentRelVersionDAO.class, mappedBy="masterVersion") 
    @PrivateOwned
    protected Set<EquipmentHolderEquipmentRelVersion> versions; 
    /**
     * Tracking wrapper around versions that getVersions returns while useWrapper is true; it is
     * reused and re-pointed, never rebuilt once created.
     */
    @Transient
    private PomsHashSet<EquipmentHolderEquipmentRelVersion> versionsWrapper = null; 
    /**
     * Period view of startDate and endDate, rebuilt by getValidFor whenever its dates no longer
     * match the fields.
     */
    @Transient
    private TimePeriod validFor;
    
    /**
     * Link to the equipment in column EQUIPMENT; setEquipment mirrors it in that equipment's
     * parentEquipmentHolders set.
     */
    @ManyToOne(targetEntity = EquipmentDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "EQUIPMENT")
    private EquipmentBaseDAO equipment;
    /**
     * Link to the holder in column EQUIPMENTHOLDER; merges and persists of this rel cascade to the
     * holder, and setEquipmentHolder makes the holder point back here as its child equipment.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "EQUIPMENTHOLDER")
    private EquipmentHolderBaseDAO equipmentHolder;
    
    /**
     * True from construction until a JPA or descriptor callback shows the instance was stored,
     * loaded, merged or refreshed; postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * Turned off during insert, update and delete events, so that getVersions then returns the raw
     * versions set instead of the wrapper.
     */
    @Transient
    protected boolean useWrapper = true;
    
    /**
     * Kept for callers of the older name; it gives exactly the same answer as isDirty.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) { 
        return isDirty(fieldName);
    }
    
    /**
     * A detached instance always reports clean; otherwise the inherited isDirty(Object, String)
     * decides.
     */
    public boolean isDirty(String fieldName) { 
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
    /**
     * Kept only for existing callers; it changes nothing.
     */
    @Deprecated
    public void unpopulate(String fieldName) { 
    }
    
    /**
     * Because populateAttributes runs here, a fresh instance already has endDate at the maximum
     * date, and both createdDate and lastModifiedDate at the construction time (lastModifiedDate
     * is still null, so populateTrackable stamps it).
     */
    public EquipmentHolderEquipmentRelBaseDAO() {
        super();
        populateAttributes();
    }
    
    
    @Override
    public boolean equals(Object obj) {
        // Two rels that both have oids compare by oid text, so separate objects for the same row
        // are equal; if either side lacks an oid, the inherited equality decides, and any object
        // of another type is unequal.
        if (obj instanceof EquipmentHolderEquipmentRelBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Every instance without an oid hashes to 0; once entityId is assigned, the hash becomes
        // that of the oid string, so the value changes at the first save.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }
    
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    public abstract Object clone(); 
    
    /**
     * Full copy of every scalar field, the validity period and the extended attributes;
     * relationships are not touched.
     */
    public void copyTo(EquipmentHolderEquipmentRelBaseDAO obj) {
        this.copyTo(obj, false);
    }
    
    /**
     * With dirtyFieldOnly, a clean source copies nothing; otherwise only fields named by
     * getDirtyAttributeNames are copied, held in a map so each field test is one lookup. Example:
     * if only owner and endDate are dirty, the target gets those two and keeps its own
     * createdUser, permissions and the rest.
     */
    public void copyTo(EquipmentHolderEquipmentRelBaseDAO obj, boolean dirtyFieldOnly) { 
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Runs whatever dirtyFieldOnly says: the period is a clone built from this rel's dates,
        // and setValidFor on the target syncs the target's startDate and endDate to it before the
        // per-field checks below.
        obj.setValidFor((this.getValidFor() != null) ? this.getValidFor().clone() : null);
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("orderInGroup") != null))) {
            obj.setOrderInGroup(getOrderInGroup());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            // Dates are cloned so source and target never share one mutable Date; strings and
            // enums are passed as they are.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
            obj.setPartition((getPartition() != null) ? getPartition() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
            obj.setOwner((getOwner() != null) ? getOwner() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
            obj.setAdminState(getAdminState());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
            obj.setObjectState(getObjectState());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
            obj.setActivity(getActivity());
        }
        // Also runs whatever dirtyFieldOnly says: the target's map is emptied and refilled, and
        // its values are the same objects as in this map, not copies.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    /**
     * Copies the same scalar fields as copyTo without any dirty check, validity period or extended
     * attributes; a target that is not this class or a subclass fails the cast with
     * ClassCastException.
     */
    public void copyPrimitiveTypesTo(EquipmentHolderEquipmentRel target) {
        if (target == null) {
            return;
        }
        EquipmentHolderEquipmentRelBaseDAO obj = (EquipmentHolderEquipmentRelBaseDAO) target;
        obj.setOrderInGroup(getOrderInGroup());
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        obj.setPartition((getPartition() != null) ? getPartition() : null);
        obj.setOwner((getOwner() != null) ? getOwner() : null);
        obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }
    
    public void copyFKRelationsTo(EquipmentHolderEquipmentRel target) {
    }
    
    /**
     * Reports the interface type, not the concrete subclass.
     */
    public Class getEntityType() {
        return EquipmentHolderEquipmentRel.class;
    }
    
    /**
     * Adds the fixed prefix, e.g. "owner" becomes "FIELD_NAME_owner".
     */
    protected String getFieldName(String fieldName) {
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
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
    
    /**
     * Creates the map on first use and returns the live map, so callers' changes go straight into
     * this rel.
     */
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }
    
    /**
     * The cast is unchecked: a value of another type shows up as ClassCastException at the
     * caller's assignment, not inside this method.
     */
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return (T) this.extendedAttributes.get(name);
    }
    
    /**
     * Returns the value previously stored under the name, or null if there was none.
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes.put(name, value);
    }
    
    public int getOrderInGroup() {
        return orderInGroup;
    }
    public void setOrderInGroup(int orderInGroup) {
        this.orderInGroup = orderInGroup;
    }
    
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    
    public void setLastModifiedDate(Date lastModifiedDate) {
        // A value after Utils.getMaxDate or before Utils.getMinDate is logged at fatal level but
        // still stored; createdDate, startDate and endDate have the same check.
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }
    
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }
    
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }
    
    public Date getCreatedDate() {
        return createdDate;
    }
    
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }
    
    public String getCreatedUser() {
        return createdUser;
    }
    
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    public String getPartition() {
        return partition;
    }
    
    public void setPartition(String partition) {
        this.partition = partition;
    }
    
    public String getOwner() {
        return owner;
    }
    
    public void setOwner(String owner) {
        this.owner = owner;
    }
    
    public String getPermissions() {
        return permissions;
    }
    
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }
    
    public Date getStartDate() {
        return startDate;
    }
    
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }
    
    public Date getEndDate() {
        return endDate;
    }
    
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }
    
    public InventoryState getAdminState() {
        return adminState;
    }
    
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }
    
    public ObjectState getObjectState() {
        return objectState;
    }
    
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }
    
    public Activity getActivity() {
        return activity;
    }
    
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    public Equipment getEquipment() {
        return equipment;
    }
    
    public void setEquipment(Equipment equipmentx) {
        // Always updates the equipment's parent-holder set as well.
        this.setEquipment(equipmentx, true);
    }
    
    /**
     * With updateCollection true, the rel moves from the old equipment's parentEquipmentHolders to
     * the new one's, skipping equipment marked deleted or whose set is null; with false, only the
     * field changes.
     */
    public void setEquipment(Equipment equipmentx, boolean updateCollection) {
        EquipmentBaseDAO equipment = (EquipmentBaseDAO) equipmentx;
        if (equipment != this.equipment) {
            if (updateCollection && (this.equipment != null) && (this.equipment.isDeleted() == false) && (this.equipment.getParentEquipmentHolders() != null)) {
                this.equipment.getParentEquipmentHolders().remove(this);
            }
            this.equipment = equipment;
            if (updateCollection && (equipment != null) && (equipment.isDeleted() == false) && (equipment.getParentEquipmentHolders() != null)) {
                equipment.getParentEquipmentHolders().add(this);
            }
        } else {
            // Same equipment again: the rel is added back if that set lacks it, so a repeated call
            // restores the inverse side.
            if ((equipment != null) && (updateCollection) && (this.equipment.getParentEquipmentHolders() != null) && (!this.equipment.getParentEquipmentHolders().contains(this))) {
                this.equipment.getParentEquipmentHolders().add(this);
            }
        }
    }
    
    public EquipmentHolder getEquipmentHolder() {
        return equipmentHolder;
    }
    
    /**
     * Sets the field alone: no back-reference on either holder and no persist.
     */
    public void setEquipmentHolderOnly(EquipmentHolder equipmentHolder) {
        EquipmentHolderBaseDAO equipmentHolderx = (EquipmentHolderBaseDAO) equipmentHolder;
        this.equipmentHolder = equipmentHolderx;
    }
    
    public void setEquipmentHolder(EquipmentHolder equipmentHolderx) {
        EquipmentHolderBaseDAO equipmentHolder = (EquipmentHolderBaseDAO) equipmentHolderx;
        EquipmentHolder existingObj = null;
        existingObj = this.getEquipmentHolder();
        // Passing the holder already set does nothing.
        if (equipmentHolder != existingObj) {
            // The field is cleared before the old holder is told to drop its child, so during that
            // call this rel no longer points at the old holder.
            this.equipmentHolder = null;
            if ((existingObj != null) && (!existingObj.isDeleted())) {
                ((EquipmentHolderBaseDAO) existingObj).setChildEquipmentOnly(null);
            }
            // A new holder not yet stored is persisted first when this rel is already persistent
            // inside an active transaction, so the stored rel never refers to an unmanaged holder.
            if ((this.isTransactionActive()) && (equipmentHolder != null) && (equipmentHolder.isDeleted() == false) && (this.isPersistent())) {
                if (equipmentHolder.isTransient()) {
                    this.getPersistenceManager().persist(equipmentHolder);
                }
            }
            this.equipmentHolder = equipmentHolder;
            // The new holder is asked to take this rel as its child equipment; a holder marked
            // deleted is linked from this side only.
            if ((equipmentHolder != null) && (equipmentHolder.isDeleted() == false)) {
                equipmentHolder.setChildEquipment(this);
            }
        }
    }
    
    /**
     * Built once and cached. Example: for a subclass named a.b.C with entityId 42 the oid is
     * "a.b.C-42"; with entityId 0 it is null and nothing is cached.
     */
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) { 
            return null;
        }
        this.oid = this.getClass().getName() + "-" + entityId;
        return this.oid;
    }
    
    public long getEntityId() {
        return entityId;
    }
    
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    
    /**
     * Returns entityId boxed as a Long.
     */
    public Object getPrimaryKey() {
        return entityId;
    }
    
    /**
     * Only a Long is taken; null or any other type leaves entityId unchanged, e.g. an Integer 5 is
     * ignored.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null) {
            if (pk instanceof Long) {
                entityId = ((Long) pk).longValue();
            }
        }
    }
    
    public String getEntityClass() {
        return entityClass;
    }
    
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    /**
     * False for 0, the value before the database assigns an id.
     */
    public boolean isEntityIdValid() {
        return (entityId > 0);
    }
    
    /** JPA callback methods */
    @PostLoad
    public void postLoad() {
        // A loaded row without a discriminator gets the default class name; the instance is then
        // marked stored and its wrapper turned on.
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentHolderEquipmentRelDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
    /**
     * Clears both ends before removal, which also takes this rel out of the equipment's
     * parentEquipmentHolders set and asks the old holder to drop its child.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        this.setEquipment(null);
        this.setEquipmentHolder(null);
    }
    @PrePersist
    public void prePersist() {
        // Marks the instance stored and refreshes the defaults, so the insert carries a maximum
        // endDate and current audit dates.
        isTransient = false;
        populateAttributes();
    }
    @PreUpdate
    public void preUpdate() {
        // Same as prePersist: the update carries refreshed time-bound and audit defaults.
        isTransient = false;
        populateAttributes();
    }
    
    /**
     * Fills endDate, then createdDate and lastModifiedDate; called from the constructor and from
     * both JPA write callbacks.
     */
    protected void populateAttributes() {
        populateTimeBound();
        
        populateTrackable();
        
    }
    
    /**
     * Example: an instance loaded and then detached while entityVersion is still 0 reports
     * transient even though its flag is false.
     */
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (this.isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }
    
    /**
     * True only for a stored instance that is still managed by a persistence context.
     */
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }
    
    public boolean isDetached() {
        // An instance never stored cannot be detached, so the helper is asked only once a callback
        // has cleared the flag.
        if (isTransient) {
            return false;
        }
        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    /** JpaDAO EclipseLink Descriptor's Customizer methods */
    public void setUseWrapper(boolean useWrapper) {
        // Direct switch for the flag that the descriptor events toggle.
        this.useWrapper = useWrapper;
    }
    
    /**
     * This descriptor-event overload only turns the wrapper off for the insert; postInsert turns
     * it back on.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }
    /**
     * Changes made here come after EclipseLink has built the insert row, so each changed value is
     * pushed into the row with updateAttributeWithObject; a field set without that call would not
     * reach the insert.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentHolderEquipmentRelDAO");
        }
        // Overwritten whatever value was there, so every row inserted through this class carries
        // EquipmentHolderEquipmentRelDAO.
        entityClass = "EquipmentHolderEquipmentRelDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment the audit users stay as they are; with one, createdUser and
        // createdDate are filled only once and lastModifiedUser is overwritten on every insert.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // lastModifiedDate gets the current time when it is null, or when the instance is neither
        // new nor clean; a new instance that already has a date keeps it, and so does an unchanged
        // one.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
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
        // An instance inserted with no object state goes through the CREATE transition, and both
        // objectState and adminState are written into the row after it.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }
    /**
     * Restores the wrapper once the insert is done.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }
    
    /**
     * Applies the same end-date and audit defaults as aboutToInsert, leaving the discriminator and
     * object state alone and pushing no values into a row.
     */
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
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
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
    /**
     * Wrapper off from just before the update row is written until postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }
    
    /**
     * Wrapper off for the delete until postDelete.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }
    public void postDelete(DescriptorEvent event) {
        // After the delete the instance counts as transient again, so isPersistent and isDetached
        // both answer false, as for a new object.
        useWrapper = true;
        isTransient = true;
    }
    public void postMerge(DescriptorEvent event) {
        // Merged, built and refreshed instances all come from stored data, so each of these events
        // marks the instance stored and restores the wrapper.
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
     * Guard against a nested toString call on the same instance printing it again in full.
     */
    @Transient
    private boolean inToString = false;
    
    /** Overrides toString() and shows some of it's fields */
    public String toString() {
        // The first call sets the flag and prints in full; a nested call on the same instance
        // clears it and prints only class name and oid, e.g. "[ C oid=null ]"; every full path
        // resets the flag before returning.
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
        // Flags print in the order persistent, transactional, detached, new, deleted, e.g.
        // "!PTDND!=TFFFF" means persistent and nothing else.
        final char p = isPersistent() ? 'T' : 'F';
        final char t = isTransactional() ? 'T' : 'F';
        final char d = isDetached() ? 'T' : 'F';
        final char n = isNew() ? 'T' : 'F';
        final char dd = isDeleted() ? 'T' : 'F';
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(p).append(t).append(d).append(n).append(dd);
        // A deleted instance stops after the flags, without version or field values.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }
    
    /**
     * Appends the scalar fields to the shared buffer and also returns the buffer's whole text so
     * far.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" orderInGroup=");
        builder.append(getOrderInGroup());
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
    
    /** EquipmentHolderEquipmentRel */
    public Class getAdminStateEnumType() {
        // The admin state is typed as InventoryState, which getAdminStateRestricted marks as a
        // restricted set.
        return InventoryState.class;
    }
    
    public boolean getAdminStateRestricted() {
        return true;
    }
    
    /**
     * Any AdminStateEnum that is not an InventoryState fails the cast with ClassCastException.
     */
    public void setAdminState(AdminStateEnum adminState) {
        this.setAdminState((InventoryState) adminState);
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
    
    public Set<EquipmentHolderEquipmentRelVersion> getVersions() {
        // Lazily creates a PomsHashSet with no backing set; when useWrapper is true and the field
        // holds a plain set, that set is wrapped instead, reusing one wrapper and re-pointing its
        // proxy when the field has been replaced.
        if (this.versions == null) {
            this.versions = new PomsHashSet<EquipmentHolderEquipmentRelVersion>(null, this, "versions", EquipmentHolderEquipmentRel.class, EquipmentHolderEquipmentRelVersionDAO.class, "masterVersion", false, true);
        }
        if (this.useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<EquipmentHolderEquipmentRelVersion>(versions, this, "versions", EquipmentHolderEquipmentRel.class, EquipmentHolderEquipmentRelVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) { //NOPMD
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return this.versions;
    }
    public void setVersions(HashSet<EquipmentHolderEquipmentRelVersion> versions) {
        // Current contents are cleared through getVersions, so the wrapper sees the removals while
        // useWrapper is true; passing the set already returned does nothing. The given set is not
        // stored here; each element is tied to this rel through setMasterVersion.
        Set<EquipmentHolderEquipmentRelVersion> current = this.getVersions();
        if (current != versions) { //NOPMD
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Iterates a copy, so the loop is unaffected if the given set changes while
                // elements are relinked.
                for (EquipmentHolderEquipmentRelVersion element : new ArrayList<EquipmentHolderEquipmentRelVersion>(versions)) {
                    ((EquipmentHolderEquipmentRelVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
    
    public EquipmentHolderEquipmentRelVersionDAO makeVersionObject() {
        return new EquipmentHolderEquipmentRelVersionDAO();
    }
    
    public void clearRelationships() {
        this.clearRelationships(true);
    }
    
    /**
     * The flag is ignored; both relationship setters run with null, which also updates the
     * equipment's set and the holder's child link.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setEquipment(null);
        this.setEquipmentHolder(null);
    }
    
    /** ValidFor Impl */
    public TimePeriod getValidFor() {
        // Rebuilt from the current dates whenever they have drifted, e.g. after setEndDate;
        // otherwise the cached period is reused and re-registered with this rel as listener, so
        // the result is never null.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }
    
    /**
     * Stores the period, registers this rel as its listener, then copies its dates into startDate
     * and endDate.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }
    
    private void synchronizeDates() {
        // A null period clears startDate and resets a non-null endDate to the maximum date;
        // otherwise each date follows the period, and a period with no end means the maximum date.
        // Setters run only when a value differs. Example: a period from S with no end gives
        // startDate S, and endDate becomes the maximum date unless it was null, in which case it
        // stays null.
        java.util.Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
                this.setEndDate(maxDate);
            }
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }
    
    protected void populateTimeBound() {
        // An open-ended rel is stored with the maximum date rather than null.
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }
    
    /** Trackable Impl */
    public void resetTrackable() {
        // Clears the four audit fields directly, bypassing the range checks in the setters; later
        // write callbacks refill them.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    
    protected void populateTrackable() {
        // createdDate is set only once; lastModifiedDate follows the same rule as in
        // aboutToInsert, e.g. a dirty stored rel gets the current time.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
    
}
