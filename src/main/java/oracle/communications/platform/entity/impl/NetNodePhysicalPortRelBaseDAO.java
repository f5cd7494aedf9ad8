/*
 * Maps one relationship row linking a network node to a physical port. All relationship types
 * share one table, and the ENTITYCLASS column tells the row types apart. The row's state passes
 * through JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and through EclipseLink
 * DescriptorEvent hooks. These hooks move two transient flags, isTransient and useWrapper, and
 * fill in audit, date-range and object-state values before a row is written. The two-argument
 * relationship setters keep the node's and the port's back-collections consistent with this
 * object. The validFor TimePeriod is kept in step with startDate and endDate. Identity comes from
 * an oid string built from the runtime class name and entityId.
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
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRelVersion;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.PhysicalPort;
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

@Entity(name="NetNodePhysicalPortRelBase")
@Table(name="NetNode_PhyPortRel")
@InstantiationCopyPolicy()
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
public abstract class NetNodePhysicalPortRelBaseDAO
    extends PersistentImpl
    implements NetNodePhysicalPortRel
{
    // Cached identity string that getOid builds lazily. setEntityId does not clear it, so a value
    // computed once is returned from then on.
    @Transient
    protected String oid = null;
    // Extra attributes that are not persisted. The three extended-attribute accessors create the
    // map on first use, and copyTo replaces a target's entries with these.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Zero means no id has been assigned yet. While it is 0, getOid returns null, hashCode returns
    // 0 and isEntityIdValid returns false.
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="NetworkSeqGen")
    @Id
    protected long entityId;
    // Discriminator value. postLoad fills it in when a loaded row has none, and aboutToInsert
    // always sets it to "NetNodePhysicalPortRelDAO" before an insert.
    protected String entityClass;
    // Optimistic-lock version. isTransient also treats a detached object whose version is still 0
    // as never stored.
    @Version
    protected int entityVersion;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    // Defaults to the moment the object is constructed.
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate=new Date();
    // A null end date is replaced with the maximum date by populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent).
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private Activity activity=Activity.CREATE;
    // Static flag, so a single value is shared by every instance of this class.
    private static boolean keepHistory=true;
    protected static BusinessInteractionItemVisibility visibility=BusinessInteractionItemVisibility.HIDE;
    // Lazily loaded version rows owned by this relationship; their masterVersion points back here.
    // getVersions may hand out a PomsHashSet wrapper instead of this set itself.
    @PrivateOwned()
    @OneToMany(targetEntity=NetNodePhysicalPortRelVersionDAO.class, mappedBy="masterVersion", fetch=FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    protected Set<NetNodePhysicalPortRelVersion> versions;
    // Reused by getVersions so that repeated calls return one wrapper object. When the underlying
    // set is replaced, the wrapper is re-pointed to the new set instead of being rebuilt.
    @Transient
    private PomsHashSet<NetNodePhysicalPortRelVersion> versionsWrapper=null;
    // Cache for getValidFor. It is rebuilt whenever its dates no longer match startDate and
    // endDate.
    @Transient
    private TimePeriod validFor;
    // The "from" end of the relationship, also returned by getFromEntity.
    @ManyToOne(targetEntity=NetworkNodeDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="NETWORKNODE")
    private NetworkNodeBaseDAO networkNode;
    // The "to" end of the relationship, also returned by getToEntity.
    @JoinColumn(name="PHYSICALPORT")
    @ManyToOne(targetEntity=PhysicalPortDAO.class, fetch=FetchType.LAZY)
    private PhysicalPortBaseDAO physicalPort;
    // Starts true for a new object. The load, persist, update, remove, merge, build and refresh
    // callbacks set it to false, and postDelete sets it back to true.
    @Transient
    protected boolean isTransient=true;
    // Set to false by the pre-insert, about-to-update and pre-delete descriptor hooks, so
    // getVersions returns the raw set during a write. The matching post hooks set it back to true.
    @Transient
    protected boolean useWrapper=true;

    @Deprecated()
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }

    // A detached object always reports not dirty. Otherwise the check is delegated to the
    // inherited two-argument isDirty for this object.
    @SuppressWarnings(value={"deprecation"})
    public boolean isDirty(String fieldName) {
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated()
    public void unpopulate(String fieldName) {
    }

    // Runs populateAttributes at construction. Because endDate, createdDate and lastModifiedDate
    // are all null at that point, a new object gets the maximum end date and the current time as
    // both created and last-modified date.
    public NetNodePhysicalPortRelBaseDAO() {
        this.populateAttributes();
    }

    // Returns false for any object that is not of this type. When both sides have an oid, their
    // strings are compared; for example, two instances of one class with entityId 5 are equal.
    // Objects of different runtime classes get different oids and are never equal. When either oid
    // is missing, the decision falls back to super.equals.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetNodePhysicalPortRelBaseDAO) {
            Persistent persistent=(Persistent)obj;
            if ((this.getOid() != null && persistent.getOid() != null)) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
        }
        else {
            return false;
        }
        return super.equals(obj);
    }

    // Matches equals when an oid exists. The value changes from 0 to the oid's hash once entityId
    // is first assigned.
    @Override
    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public abstract Object clone();

    public void copyTo(NetNodePhysicalPortRelBaseDAO obj) {
        this.copyTo(obj, false);
    }

    // With dirtyFieldOnly false, every scalar field is copied. With it true, the method returns
    // early if nothing is dirty, and each scalar is copied only if its name appears among the
    // dirty attributes. Dates are cloned so that source and target never share a mutable Date,
    // while strings and enums are shared. The relationships and the versions collection are never
    // copied.
    @SuppressWarnings(value={"deprecation"})
    public void copyTo(NetNodePhysicalPortRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet=null;
        // Used only as a lookup of dirty names: a non-null get means that attribute is dirty.
        HashMap<String, String> dirtyMap=new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet=getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Copied even in dirty-only mode. The target's setValidFor then sets its startDate and
        // endDate from the cloned period, before the date copies below run. For example, if only
        // "owner" is dirty, the target still receives this object's date range, owner and extended
        // attributes.
        obj.setValidFor((this.getValidFor() != null ? this.getValidFor().clone() : null));
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
        {
            obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }
        // The target's extended attributes are replaced, not merged: keys the target held that are
        // absent here are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies the same scalar fields as copyTo, without checking dirtiness, and copies neither
    // validFor nor the extended attributes. The cast throws ClassCastException if the target is a
    // different implementation of the interface.
    public void copyPrimitiveTypesTo(NetNodePhysicalPortRel target) {
        if (target == null) {
            return;
        }
        NetNodePhysicalPortRelBaseDAO obj=(NetNodePhysicalPortRelBaseDAO)target;
        obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
        obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
        obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
        obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
        obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
        obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
        obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone() : null));
        obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone() : null));
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    // Does nothing, so no relationship is carried to the target.
    public void copyFKRelationsTo(NetNodePhysicalPortRel target) {
    }

    @Override
    public Class getEntityType() {
        return NetNodePhysicalPortRel.class;
    }

    // Prefixes the name; for example, "owner" becomes "FIELD_NAME_owner".
    protected String getFieldName(String fieldName) {
        StringBuilder sb=new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion=entityVersion;
    }

    // Does nothing; the isTransient flag is left as it is.
    public void makeTransient() {
    }

    @SuppressWarnings(value={"unchecked"})
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes=new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @SuppressWarnings(value={"unchecked"})
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes=new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes=new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // A value after Utils.getMaxDate() or before Utils.getMinDate() is logged at fatal level but
    // is still stored. A null value skips both checks.
    @SuppressWarnings(value={"deprecation"})
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate=Utils.getMaxDate();
        if ((lastModifiedDate != null && lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate=Utils.getMinDate();
        if ((lastModifiedDate != null && lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate=lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser=lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    // Uses the same range check as setLastModifiedDate: a value out of range is logged but still
    // kept.
    @SuppressWarnings(value={"deprecation"})
    public void setCreatedDate(Date createdDate) {
        Date maxDate=Utils.getMaxDate();
        if ((createdDate != null && createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate=Utils.getMinDate();
        if ((createdDate != null && createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate=createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser=createdUser;
    }

    @Override
    public String getPartition() {
        return partition;
    }

    @Override
    public void setPartition(String partition) {
        this.partition=partition;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public void setOwner(String owner) {
        this.owner=owner;
    }

    @Override
    public String getPermissions() {
        return permissions;
    }

    @Override
    public void setPermissions(String permissions) {
        this.permissions=permissions;
    }

    public Date getStartDate() {
        return startDate;
    }

    // Uses the same range check as setLastModifiedDate: a value out of range is logged but still
    // kept.
    @SuppressWarnings(value={"deprecation"})
    public void setStartDate(Date startDate) {
        Date maxDate=Utils.getMaxDate();
        if ((startDate != null && startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate=Utils.getMinDate();
        if ((startDate != null && startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate=startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    // Uses the same range check as setLastModifiedDate: a value out of range is logged but still
    // kept.
    @SuppressWarnings(value={"deprecation"})
    public void setEndDate(Date endDate) {
        Date maxDate=Utils.getMaxDate();
        if ((endDate != null && endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate=Utils.getMinDate();
        if ((endDate != null && endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate=endDate;
    }

    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState adminState) {
        this.adminState=adminState;
    }

    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState=objectState;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity=activity;
    }

    @Override
    public NetworkNode getNetworkNode() {
        return networkNode;
    }

    // Delegates with updateCollection true, so the node's collection is kept in step.
    @Override
    public void setNetworkNode(NetworkNode networkNodex) {
        this.setNetworkNode(networkNodex, true);
    }

    // Sets the node and keeps the node's getPhysicalPort() collection consistent. When the node
    // changes, this is removed from the old node's collection and added to the new one's; a node
    // that is deleted or has a null collection is skipped. When the same node is set again, this
    // is re-added if it is missing. With updateCollection false, only the field changes. The cast
    // throws for a NetworkNode that is not a NetworkNodeBaseDAO.
    public void setNetworkNode(NetworkNode networkNodex, boolean updateCollection) {
        NetworkNodeBaseDAO networkNode=(NetworkNodeBaseDAO)networkNodex;
        // This compares references, not equals.
        if ((networkNode != this.networkNode)) {
            if (updateCollection
                && (this.networkNode != null && !this.networkNode.isDeleted() && this.networkNode.getPhysicalPort() != null))
            {
                this.networkNode.getPhysicalPort().remove(this);
            }
            this.networkNode=networkNode;
            if (updateCollection
                && ((networkNode != null && !networkNode.isDeleted() && networkNode.getPhysicalPort() != null)))
            {
                networkNode.getPhysicalPort().add(this);
            }
        }
        else {
            // In this branch the argument and the field are the same reference, so the null check
            // also covers this.networkNode.
            if ((networkNode != null && updateCollection && this.networkNode.getPhysicalPort() != null && !this.networkNode.getPhysicalPort().contains(this)))
            {
                this.networkNode.getPhysicalPort().add(this);
            }
        }
    }

    @Override
    public PhysicalPort getPhysicalPort() {
        return physicalPort;
    }

    // Delegates with updateCollection true, so the port's collection is kept in step.
    @Override
    public void setPhysicalPort(PhysicalPort physicalPortx) {
        this.setPhysicalPort(physicalPortx, true);
    }

    // Works like setNetworkNode, but for the port's getNetworkNodes() collection: this is removed
    // from the old port and added to the new one, deleted ports and null collections are skipped,
    // and this is re-added if missing when the same port is set again.
    public void setPhysicalPort(PhysicalPort physicalPortx, boolean updateCollection) {
        PhysicalPortBaseDAO physicalPort=(PhysicalPortBaseDAO)physicalPortx;
        if ((physicalPort != this.physicalPort)) {
            if (updateCollection
                && (this.physicalPort != null && !this.physicalPort.isDeleted() && this.physicalPort.getNetworkNodes() != null))
            {
                this.physicalPort.getNetworkNodes().remove(this);
            }
            this.physicalPort=physicalPort;
            if (updateCollection
                && ((physicalPort != null && !physicalPort.isDeleted() && physicalPort.getNetworkNodes() != null)))
            {
                physicalPort.getNetworkNodes().add(this);
            }
        }
        else {
            if ((physicalPort != null && updateCollection && this.physicalPort.getNetworkNodes() != null && !this.physicalPort.getNetworkNodes().contains(this)))
            {
                this.physicalPort.getNetworkNodes().add(this);
            }
        }
    }

    // The oid is the runtime class's full name, a hyphen, then the id; for example, entityId 42
    // gives "<class name>-42". It stays null, and is not cached, while entityId is 0.
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid=this.getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId=entityId;
    }

    // The id is boxed to a Long.
    public Object getPrimaryKey() {
        return entityId;
    }

    // Only a Long is accepted; null or any other type, for example an Integer 5, leaves entityId
    // unchanged.
    public void setPrimaryKey(Object pk) {
        if ((pk != null && pk instanceof Long)) {
            entityId=((Long)pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass=entityClass;
    }

    // Only positive ids count as valid, so 0 and negative values do not.
    public boolean isEntityIdValid() {
        return (entityId > 0);
    }

    // Marks the object as loaded and enables collection wrapping. It supplies the default
    // discriminator for rows stored without one.
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("NetNodePhysicalPortRelDAO");
        }
        useWrapper=true;
        isTransient=false;
    }

    // Unlinks both ends, updating their collections, so that the node and the port no longer list
    // this relationship when it is removed.
    @PreRemove
    public void preRemove() {
        isTransient=false;
        this.setNetworkNode(null);
        this.setPhysicalPort(null);
    }

    // Refills the end date and audit dates before the insert.
    @PrePersist
    public void prePersist() {
        isTransient=false;
        this.populateAttributes();
    }

    // Refills the end date and audit dates before each update.
    @PreUpdate
    public void preUpdate() {
        isTransient=false;
        this.populateAttributes();
    }

    // The time bound is filled first, then the trackable fields, which set createdDate and
    // possibly lastModifiedDate.
    protected void populateAttributes() {
        this.populateTimeBound();
        this.populateTrackable();
    }

    // True while the flag is set, or when the object is detached but its version is still 0,
    // meaning it was never committed.
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    // Persistent means neither transient nor detached.
    @Override
    public boolean isPersistent() {
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    // A transient object is never reported as detached, and the EntityManager is not consulted in
    // that case. Otherwise the object is checked against the EntityManager returned by
    // getPersistenceManager.
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        EntityManager em=((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper=useWrapper;
    }

    // This overload takes a DescriptorEvent, unlike the JPA prePersist(). It turns wrapping off so
    // getVersions returns the raw set during the insert; postInsert turns it back on.
    public void prePersist(DescriptorEvent event) {
        useWrapper=false;
    }

    // Prepares the row for insertion. It fixes the discriminator, fills a missing end date, sets
    // audit users and dates from the current UserEnvironment and sets the initial object state.
    // Each value it sets is also passed to event.updateAttributeWithObject, so the insert row
    // carries it and not only the object.
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("NetNodePhysicalPortRelDAO");
        }
        entityClass="NetNodePhysicalPortRelDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment the user fields are left untouched. createdUser and
        // createdDate are set together, and only when createdUser is still null; lastModifiedUser
        // is overwritten on every insert.
        UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser=env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // lastModifiedDate is set to now only when it is null, or when the object is neither new
        // nor clean. For example, a new object that already has a lastModifiedDate from its
        // constructor keeps that value.
        Date newLastModifiedDate=new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate=null;
            }
            else {
                if (!this.isDirty()) {
                    newLastModifiedDate=null;
                }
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
        // A null objectState means no state transition has happened yet.
        // BusinessInteractionUtils.transition is run with Activity.CREATE, and objectState and
        // adminState, as they stand afterwards, are written to the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper=true;
    }

    // Applies the same end-date and audit rules as aboutToInsert. It does not touch the
    // discriminator or the object state, and it makes no updateAttributeWithObject calls.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser=env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate=new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate=null;
            }
            else {
                if (!this.isDirty()) {
                    newLastModifiedDate=null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper=false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper=true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper=false;
    }

    // After a delete the object is treated as transient again.
    public void postDelete(DescriptorEvent event) {
        useWrapper=true;
        isTransient=true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper=true;
        isTransient=false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper=true;
        isTransient=false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper=true;
        isTransient=false;
    }

    // Guards against recursion when related entities print this one
    @Transient
    private boolean inToString=false;

    // The !PTDND! field shows five T/F letters: persistent, transactional, detached, new, deleted.
    // For example, "TTFFF" is a persistent, transactional, attached object that is neither new nor
    // deleted. A deleted object is printed with the flags and " DELETED" only. A call made while a
    // toString is already in progress returns the short form with just the class and oid.
    @Override
    public String toString() {
        if (inToString == false) {
            inToString=true;
            char persistentChar=(this.isPersistent() ? 'T' : 'F');
            char transactionalChar=(this.isTransactional() ? 'T' : 'F');
            char detachedChar=(this.isDetached() ? 'T' : 'F');
            char newChar=(this.isNew() ? 'T' : 'F');
            char deletedChar=(this.isDeleted() ? 'T' : 'F');
            StringBuilder builder=new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentChar);
            builder.append(transactionalChar);
            builder.append(detachedChar);
            builder.append(newChar);
            builder.append(deletedChar);
            if (this.isDeleted()) {
                inToString=false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            inToString=false;
            return builder.toString();
        }
        else {
            inToString=false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // Appends the created, ownership, date-range and state fields, then returns everything in the
    // builder. The last-modified values are not included.
    protected String getToString(StringBuilder builder) {
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
        builder.append(" owner=");
        builder.append(this.getOwner());
        builder.append(" permissions=");
        builder.append(this.getPermissions());
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" adminState=");
        builder.append(this.getAdminState());
        builder.append(" objectState=");
        builder.append(this.getObjectState());
        builder.append(" activity=");
        builder.append(this.getActivity());
        return builder.toString();
    }

    // A relation type is not stored: the getter returns null and the setter ignores its argument.
    @Override
    public RelType getRelType() {
        return null;
    }

    @Override
    public void setRelType(RelType relType) {
    }

    // A specification is not stored: the getter returns null and the setter ignores its argument.
    @Override
    public Specification getSpecification() {
        return null;
    }

    @Override
    public void setSpecification(Specification specification) {
    }

    @Override
    public Persistent getFromEntity() {
        return this.getNetworkNode();
    }

    // Assigns the field directly, without the collection updates setNetworkNode performs. The cast
    // throws for other implementations.
    @Override
    public void setFromEntity(Persistent fromEntity) {
        networkNode=(NetworkNodeBaseDAO)fromEntity;
    }

    @Override
    public Persistent getToEntity() {
        return this.getPhysicalPort();
    }

    // Assigns the field directly, without the collection updates setPhysicalPort performs. The
    // cast throws for other implementations.
    @Override
    public void setToEntity(Persistent toEntity) {
        physicalPort=(PhysicalPortBaseDAO)toEntity;
    }

    // Role keys are not stored: the getters return null and the setters ignore their argument.
    @Override
    public String getFromEntityRoleKey() {
        return null;
    }

    @Override
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
    }

    @Override
    public String getToEntityRoleKey() {
        return null;
    }

    @Override
    public void setToEntityRoleKey(String toEntityRoleKey) {
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    // The cast throws ClassCastException for any AdminStateEnum that is not an InventoryState.
    @Override
    public void setAdminState(AdminStateEnum adminState) {
        this.setAdminState((InventoryState)adminState);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    // Changes the flag for every instance at once, because it is static.
    public static void setKeepHistory(boolean flag) {
        keepHistory=flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    // Changes the shared visibility for every instance at once, because it is static.
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility=displayLevel;
    }

    // Wraps a plain persistence-provided set in a PomsHashSet while wrapping is enabled
    @Override
    public Set<NetNodePhysicalPortRelVersion> getVersions() {
        // A missing set becomes an empty PomsHashSet with no backing set. Because that set is
        // itself a PomsHashSet, later calls return it directly without a wrapper.
        if ((versions == null)) {
            versions=new PomsHashSet<NetNodePhysicalPortRelVersion>(null, this, "versions", NetNodePhysicalPortRel.class, NetNodePhysicalPortRelVersionDAO.class, "masterVersion", false, true);
        }
        if ((useWrapper && !(versions instanceof PomsHashSet))) {
            if (versionsWrapper == null) {
                versionsWrapper=new PomsHashSet<NetNodePhysicalPortRelVersion>(versions, this, "versions", NetNodePhysicalPortRel.class, NetNodePhysicalPortRelVersionDAO.class, "masterVersion", false, true);
            }
            else {
                // The underlying set was replaced, for example after a refresh, so the existing
                // wrapper is re-pointed at the new set.
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        }
        return versions;
    }

    // Clears the current contents, through the wrapper when wrapping is on, and then links each
    // new element by setting its masterVersion to this. The versions field itself is not
    // reassigned. The loop iterates over a copy, so it is not disturbed if setMasterVersion alters
    // the passed set. Passing the current set object does nothing.
    public void setVersions(HashSet<NetNodePhysicalPortRelVersion> versions) {
        Set<NetNodePhysicalPortRelVersion> current=this.getVersions();
        if ((current != versions)) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (NetNodePhysicalPortRelVersion element : new ArrayList<NetNodePhysicalPortRelVersion>(versions)) {
                    ((NetNodePhysicalPortRelVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    // Returns a new version object that is not yet linked to this relationship.
    @Override
    public NetNodePhysicalPortRelVersionDAO makeVersionObject() {
        return new NetNodePhysicalPortRelVersionDAO();
    }

    public void clearRelationships() {
        this.clearRelationships(true);
    }

    // The flag is ignored. Both ends are unlinked through the collection-updating setters.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setNetworkNode(null);
        this.setPhysicalPort(null);
    }

    @Override
    public TimePeriod getValidFor() {
        // Built from the current dates and cached until they change. The listener is rebound to
        // this on every call.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor=new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // The caller's period object itself is stored and made to report to this object. startDate and
    // endDate are then brought in line with it.
    @Override
    public void setValidFor(TimePeriod validFor) {
        this.validFor=validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        this.synchronizeDates();
    }

    // A null period clears startDate and sets a non-null endDate to the maximum date; a null
    // endDate stays null. Otherwise each date is copied from the period, and a period with no end
    // maps to the maximum date. For example, a period with start S and no end leaves startDate S
    // and a set endDate at the maximum date. Setters are called only when a value actually
    // changes.
    @SuppressWarnings(value={"deprecation"})
    private void synchronizeDates() {
        Date maxDate=Utils.getMaxDate();
        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if ((this.getEndDate() != null) && (!(this.getEndDate().equals(maxDate)))) {
                this.setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate=validFor.getStartDate();
            Date validForEndDate=validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            }
            else {
                if (!(validForStartDate.equals(this.getStartDate()))) {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if ((this.getEndDate() != null) && (!(this.getEndDate().equals(maxDate)))) {
                    this.setEndDate(maxDate);
                }
            }
            else {
                if (!(validForEndDate.equals(this.getEndDate()))) {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    // Gives an open-ended range its maximum end date, so that endDate is never stored as null.
    @SuppressWarnings(value={"deprecation"})
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    // Clears the fields directly, bypassing the setters. populateTrackable refills the dates, but
    // createdUser is filled again only by the descriptor hooks, and only when a user environment
    // exists.
    public void resetTrackable() {
        createdUser=null;
        createdDate=null;
        lastModifiedUser=null;
        lastModifiedDate=null;
    }

    // createdDate is set once and then kept. lastModifiedDate follows the same rule as in
    // aboutToInsert: for example, a stored object with no changes keeps its date, while a changed
    // one gets the current time.
    @SuppressWarnings(value={"deprecation"})
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate=new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate=null;
            }
            else {
                if (!this.isDirty()) {
                    newLastModifiedDate=null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
