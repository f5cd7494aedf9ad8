/*
 * Maps one row of the NetNode_NetEdgeRel table: a persistent link between a network node and a
 * network edge that also carries audit fields, validity dates, states, extended attributes and a
 * set of version records. The node and edge setters keep the matching collection on the node or
 * edge side in step with this link. JPA lifecycle annotations and the EclipseLink DescriptorEvent
 * hooks fill defaults before writes, such as the end date, the created and modified user and date,
 * and the initial states. The same hooks flip two shared flags: isTransient drives the transient,
 * detached and persistent checks, and useWrapper decides whether getVersions returns the raw
 * collection or a wrapper around it. Concrete subclasses supply clone and are stored in the same
 * table, told apart by the ENTITYCLASS column.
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
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRel;
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRelVersion;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkNode;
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

/**
 * All subclasses share one table under single-table inheritance; ENTITYCLASS holds the
 * discriminator string, which aboutToInsert sets to "NetNodeNetEdgeRelDAO" before every insert.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeNetEdgeRelBase")
@Table(name = "NetNode_NetEdgeRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({
    JpaEntityLifeCycleEventListener.class
})
public abstract class NetNodeNetEdgeRelBaseDAO extends PersistentImpl implements NetNodeNetEdgeRel {
    // Cached object id built lazily by getOid; it stays null until entityId is non-zero and is
    // then fixed for the life of the instance.
    @Transient
    protected String oid = null;

    // Created on first access by the three extended-attribute methods, so callers never see null;
    // copyTo replaces the target's whole map with these entries.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Zero until the identity value is assigned on insert; getOid, hashCode and isEntityIdValid
    // all treat zero as "not yet saved".
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
    protected long entityId;
    protected String entityClass;
    // Optimistic-lock counter maintained by JPA; isTransient also reads a value of 0 on a detached
    // instance as never saved.
    @Version
    protected int entityVersion;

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
    // Defaults to the moment the instance is built, so a new link is valid from creation unless a
    // start date is set explicitly.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // New instances start with the CREATE activity; copyTo and copyPrimitiveTypesTo carry it over
    // as is.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    // Static, so one value is shared by every instance of this class and its subclasses within the
    // class loader; it defaults to true.
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Version rows are owned by this entity: merge, persist and remove cascade to them, and
    // @PrivateOwned makes the persistence layer delete a version once it leaves this set.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
               fetch = FetchType.LAZY,
               targetEntity = NetNodeNetEdgeRelVersionDAO.class,
               mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<NetNodeNetEdgeRelVersion> versions;

    // Reusable wrapper that getVersions hands out when versions is not already a PomsHashSet; its
    // proxy is re-pointed whenever versions is replaced.
    @Transient
    private PomsHashSet<NetNodeNetEdgeRelVersion> versionsWrapper = null;

    // Not stored; getValidFor rebuilds it from startDate and endDate when they no longer match,
    // and setValidFor pushes its dates back into those fields.
    @Transient
    private TimePeriod validFor;
    
    // The edge side of the link, loaded lazily; setNetworkEdge keeps the edge's getNetworkNodes
    // collection in step with this field.
    @ManyToOne(targetEntity = NetworkEdgeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORKEDGE")
    private NetworkEdgeBaseDAO networkEdge;
    
    @ManyToOne(targetEntity = NetworkNodeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORKNODE")
    private NetworkNodeBaseDAO networkNode;

    // True from construction until a load, persist, update, remove, merge, build or refresh hook
    // clears it, and set true again by postDelete; while true, isDetached always answers false.
    @Transient
    protected boolean isTransient = true;

    // Read only by getVersions; the pre-write descriptor hooks set it false and the post hooks set
    // it true again, so the raw collection is exposed while the persistence layer writes.
    @Transient
    protected boolean useWrapper = true;

    // Kept for old callers; it answers exactly as isDirty(fieldName) does.
    @Deprecated    
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Base impl. Returns true if the named field is dirty. Returns false otherwise,
     * and always false while the entity is detached.
     * @param fieldName name of the field
     */
    public boolean isDirty(String fieldName)
    {
        // A detached entity is no longer tracked by a persistence context, so no dirty state can
        // be read for it.
        if(isDetached())
            return false;
        
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated Do not use this method.
     *             Use the isDirty{fieldName} method to determine the dirty state 
     *             of a field value.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    
    // populateAttributes runs here, so a new instance already holds a maximum end date and a
    // created and last-modified date of now; lastModifiedDate is still null at this point, so
    // isNew and isDirty are never reached.
    public NetNodeNetEdgeRelBaseDAO() {
        populateAttributes();
    }

    // Two instances that both have an oid are equal when the oid strings match; if either lacks
    // one, the superclass decides, and any object that is not of this base type is never equal.
    public boolean equals(Object obj) {
        if (obj instanceof NetNodeNetEdgeRelBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ((getOid() != null) && (persistent.getOid() != null))
                return getOid().toString().equals(persistent.getOid().toString());
            else
                return super.equals(obj);
        } else {
            return false;
        }
    }

    // Instances without an oid all hash to 0; the value changes once an entityId is assigned and
    // getOid can build one.
    public int hashCode() {
        if (getOid() == null)
            return 0;
        else
            return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
       return new BusinessIdentifierImpl(this, null);
    }
    
    public abstract Object clone();

    /**
    * copyTo copies the attribute values and extended attributes of the entity into the parameter. 
    */
    public void copyTo(NetNodeNetEdgeRelBaseDAO obj) {
        // Full copy: every plain attribute, validFor and the extended attributes are copied,
        // whatever the dirty state.
        copyTo(obj, false);
    }

    /**
    * copyTo  can only clone the dirty fields when parameter is true and the 
    * object has changed. 
    */
    public void copyTo(NetNodeNetEdgeRelBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored rather than raising an error.
        if (obj == null) {
            return;
        }
        // In dirty-only mode an unchanged source copies nothing at all, not even its extended
        // attributes.
        if(dirtyFieldOnly && !isDirty())
            return;

        Set<String> dirtySet = null;
        // Maps each dirty attribute name to itself so the checks below can test membership with
        // get(...) != null; in full-copy mode it stays empty and is never consulted.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly)
        {
            Set<String> dirtyAttrNames = getDirtyAttributeNames(this);
            dirtySet = dirtyAttrNames;
            for(String dirtyAttribute : dirtyAttrNames)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied in both modes, and setValidFor on the target also rewrites the
        // target's start and end dates to match it.
        obj.setValidFor(getValidFor()!=null ? getValidFor().clone(): null);
        // Each attribute below is copied when this is a full copy or when its name is among the
        // dirty ones; for example, with only "owner" dirty, only owner passes here, besides
        // validFor and the extended attributes. Dates are cloned so the two entities never share a
        // mutable Date.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
            obj.setPartition(getPartition() != null ? getPartition() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
            obj.setOwner(getOwner() != null ? getOwner() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            obj.setAdminState(getAdminState());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            obj.setObjectState(getObjectState());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            obj.setActivity(getActivity());
        // The target's extended attributes are replaced, not merged; keys are copied, but the
        // values are the same objects in both maps.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies the twelve plain fields unconditionally, cloning dates and sharing strings and enums;
    // unlike copyTo, it leaves validFor and extended attributes alone.
    public void copyPrimitiveTypesTo(NetNodeNetEdgeRel target) {
        if (target == null) {
            return;
        }
        // A target that is not of this base type throws ClassCastException here.
        NetNodeNetEdgeRelBaseDAO obj = (NetNodeNetEdgeRelBaseDAO) target;

        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(this.getPartition() != null ? getPartition() : null);
        obj.setOwner(this.getOwner() != null ? getOwner() : null);
        obj.setPermissions(this.getPermissions() != null ? getPermissions() : null);
        obj.setStartDate(this.getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    public void copyFKRelationsTo(NetNodeNetEdgeRel target) {
    }
    
    public Class getEntityType(){
        return NetNodeNetEdgeRel.class;
    }

    // Prefixes the given name, for example "owner" becomes "FIELD_NAME_owner".
    protected String getFieldName(String fieldName){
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

    public void makeTransient() {
    }

    // Returns the live map, so changes made by the caller are changes to this entity's attributes.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }

    // The cast is unchecked; a value of another type only fails with ClassCastException where the
    // caller assigns the result.
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return (T)extendedAttributes.get(name);
    }

    // Returns the value that was previously stored under the name, or null if there was none.
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes.put(name, value);
    }

/**
 * The timestamp this row was last updated.
 */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Values after Utils.getMaxDate or before Utils.getMinDate are only logged as fatal; the date
    // is still stored, and null passes without any check.
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date date = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.pastMaxDate", new Object[]{ "lastModifiedDate", date }); 
        date = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.beforeMinDate", new Object[]{ "lastModifiedDate", date });
        this.lastModifiedDate = lastModifiedDate;
    }

/**
 * The user who last modified this row.
 */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

/**    The date this Entity was created.
*/
    public Date getCreatedDate() {
        return createdDate;
    }

    // Same range check as setLastModifiedDate: out-of-range dates are logged and then stored
    // anyway.
    public void setCreatedDate(Date createdDate) {
        Date date = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.pastMaxDate", new Object[]{ "createdDate", date }); 
        date = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.beforeMinDate", new Object[]{ "createdDate", date });
        this.createdDate = createdDate;
    }

/**    The user who created this row.
 */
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

    // Same logged-only range check; the value is stored whatever the check found.
    public void setStartDate(Date startDate) {
        Date date = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.pastMaxDate", new Object[]{ "startDate", date }); 
        date = Utils.getMinDate();
        if ((startDate != null) && startDate.before(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.beforeMinDate", new Object[]{ "startDate", date });
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    // Same logged-only range check; aboutToInsert, preUpdate and populateTimeBound replace a null
    // end date with the maximum date before writes.
    public void setEndDate(Date endDate) {
        Date date = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.pastMaxDate", new Object[]{ "endDate", date }); 
        date = Utils.getMinDate();
        if ((endDate != null) && endDate.before(date))
            LogFactory.getLog(this.getClass()).fatal(
               "poms.beforeMinDate", new Object[]{ "endDate", date });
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

    public NetworkEdge getNetworkEdge() {
        return networkEdge;
    }

    public void setNetworkEdge(NetworkEdge edge) {
        // Always updates the collection on the edge side as well.
        setNetworkEdge(edge, true);
    }
    
    public void setNetworkEdge(NetworkEdge networkEdgeParam, boolean updateCollection) {
        NetworkEdgeBaseDAO networkEdge = (NetworkEdgeBaseDAO)networkEdgeParam;

        // Compared by reference; for a different edge, this link leaves the old edge's collection
        // and joins the new one, skipping any edge that is null, deleted or has a null collection.
        if (networkEdge != this.networkEdge) {
            if (updateCollection && (this.networkEdge != null) && 
                 !this.networkEdge.isDeleted() &&
                 (this.networkEdge.getNetworkNodes() != null))
                this.networkEdge.getNetworkNodes().remove(this);
            this.networkEdge = networkEdge;

            if (updateCollection && (networkEdge != null) && 
                 !networkEdge.isDeleted() &&
                 (networkEdge.getNetworkNodes() != null))
                networkEdge.getNetworkNodes().add(this);
        } else {
            // Setting the same edge again only repairs its collection: the link is added there if
            // it is missing, so repeated calls are harmless.
            if((networkEdge != null) && updateCollection &&
               (this.networkEdge.getNetworkNodes() != null) &&
               !this.networkEdge.getNetworkNodes().contains(this))
                this.networkEdge.getNetworkNodes().add(this);
        }
    }

    public NetworkNode getNetworkNode() {
        return networkNode;
    }

    public void setNetworkNode(NetworkNode networkNodeParam) {
        setNetworkNode(networkNodeParam, true);
    }
    
    // Mirrors setNetworkEdge for the node side, keeping the node's getNetworkEdges collection in
    // step with this field.
    public void setNetworkNode(NetworkNode networkNodeParam, boolean updateCollection) {
        NetworkNodeBaseDAO networkNode = (NetworkNodeBaseDAO)networkNodeParam;

        // Old and new nodes are compared by reference; the old one loses this link and the new one
        // gains it, unless updateCollection is false.
        if (networkNode != this.networkNode) {
            if (updateCollection && (this.networkNode != null) && 
                 !this.networkNode.isDeleted() &&
                 (this.networkNode.getNetworkEdges() != null))
                this.networkNode.getNetworkEdges().remove(this);
            this.networkNode = networkNode;

            if (updateCollection && (networkNode != null) && 
                 !networkNode.isDeleted() &&
                 (networkNode.getNetworkEdges() != null))
                networkNode.getNetworkEdges().add(this);
        } else {
            if((networkNode != null) && updateCollection &&
               (this.networkNode.getNetworkEdges() != null) &&
               !this.networkNode.getNetworkEdges().contains(this))
                this.networkNode.getNetworkEdges().add(this);
        }
    }

    // Built once from the runtime class name and the id, for example "<fully qualified subclass
    // name>-42" for entityId 42, and cached in oid; before an id exists the result is null and
    // nothing is cached.
    public String getOid() {
       if (oid != null)
         return oid;
       if (entityId == 0)
         return null;
       oid = this.getClass().getName() + "-" + entityId;
       return oid;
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

    // Only a Long is accepted; null or any other type, such as an Integer, leaves entityId
    // unchanged without an error.
    public void setPrimaryKey(Object pk) {
        if ((pk != null) && (pk instanceof Long))
            entityId = (Long) pk;
    }
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    // False until an identity value greater than zero has been assigned.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }
    // Rows read with an empty discriminator get the default class name; the entity is then
    // managed, so isTransient is cleared and the versions wrapper is enabled.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            this.setEntityClass("NetNodeNetEdgeRelDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    // Drops the links to the edge and the node before removal, which also takes this link out of
    // both of their collections.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setNetworkEdge(null);
        setNetworkNode(null);
    }

    // Marks the entity as no longer transient and fills the default end date and audit dates
    // before JPA inserts it.
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    // Fills in any missing end date and created date and, if the entity is dirty and not new,
    // refreshes the last-modified date before the row is written.
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    // Time bounds are filled first, then audit dates; constructor, prePersist and preUpdate all
    // come through here.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // Transient means never saved: either the flag is still set, or the entity is detached and has
    // never been versioned, that is entityVersion 0.
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }
    public boolean isPersistent() {
        // Persistent only when the entity is neither transient nor detached.
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
    }

    // The flag is checked first, so a never-saved instance is not treated as detached; otherwise
    // the answer comes from JpaEntityHelper with this entity's EntityManager.
    public boolean isDetached() {
        if (isTransient)
            return false;

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // EclipseLink DescriptorEvent hook; turning useWrapper off makes getVersions return the raw
    // versions set while the insert runs, and postInsert turns it back on.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Runs just before the row is inserted; changes made to fields here go into the row through
    // event.updateAttributeWithObject, not through the object alone.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            this.setEntityClass("NetNodeNetEdgeRelDAO");
        }
        // Whatever value the field held, the discriminator is always stored as
        // "NetNodeNetEdgeRelDAO".
        this.entityClass = "NetNodeNetEdgeRelDAO";


        if (this.getEndDate() == null) {    // populate end date
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Audit users come from the current user environment; when none is available, createdUser
        // and lastModifiedUser keep their current values.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The created user and date are set only once, when createdUser is still empty.
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // Now is used unless a last-modified date already exists and the entity is new or not
        // dirty; for example, a new entity whose constructor already set lastModifiedDate keeps
        // that date.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null ) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);


        // Each audit value that is set is pushed into the row being inserted so the database gets
        // the same values as the object.
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        // Only an entity with no object state yet is moved to its initial state for the CREATE
        // activity.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);

            // Need to update the object since the value has changed, but has not been saved to the database yet
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }

 
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Same end-date and audit filling as aboutToInsert, but the entity class and the states are
    // left alone, and changes go to the object only, with nothing pushed through the event.
    public void preUpdate(DescriptorEvent event) {
 
        if (this.getEndDate() == null) {    // populate end date
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null ) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);


    }

    // Exposes the raw versions set while the update row is built; postUpdate enables the wrapper
    // again.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // Exposes the raw versions set during the delete; postDelete enables the wrapper again.
    public void preDelete(DescriptorEvent event) {

        useWrapper = false;
    }

    // After deletion the entity counts as transient again, so isDetached answers false and
    // isTransient answers true.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // Merge, build and refresh all leave the entity managed, so each clears the transient flag and
    // enables the versions wrapper.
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

    // Re-entry guard for toString, because getToString and the state checks can lead back into
    // toString.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The full form shows P, T, D, N and D flags for persistent, transactional, detached, new
        // and deleted, each written as T or F after the "!PTDND!=" label.
        if (!inToString) {
            inToString = true;
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);

            // A deleted entity stops after the flags; the guard is cleared before returning so
            // later calls print in full.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            
            return builder.toString();
        }
        // Re-entrant calls get only the class name and oid, and the guard is cleared here as well.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() +
               " oid=" + getOid() +
               " ]" ;
    }


    // Appends the audit, ownership, date and state fields to the builder and also returns the
    // builder's whole text.
    protected String getToString(StringBuilder builder) {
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

    // The node is the "from" end of this relation and the edge is the "to" end.
    public Persistent getFromEntity() {
        return getNetworkNode();
    }

    // Unlike setNetworkNode, this assigns the field directly and leaves the node's edge collection
    // untouched; an object of another type throws ClassCastException.
    public void setFromEntity(Persistent fromEntity) {
        this.networkNode = (NetworkNodeBaseDAO) fromEntity;
    }

    public Persistent getToEntity() {
        return getNetworkEdge();
    }

    // Unlike setNetworkEdge, this assigns the field directly and leaves the edge's node collection
    // untouched.
    public void setToEntity(Persistent toEntity) {
        this.networkEdge = (NetworkEdgeBaseDAO) toEntity;
    }

    public String  getFromEntityRoleKey() {
        return null;
    }

    public void setFromEntityRoleKey(String fromEntityRoleKey) {
    }

    public String  getToEntityRoleKey() {
        return null;
    }

    public void setToEntityRoleKey(String toEntityRoleKey) {
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        return true;
    }

    // Accepts only InventoryState values; any other AdminStateEnum throws ClassCastException in
    // the cast.
    public void setAdminState(AdminStateEnum adminState) {
        this.setAdminState((InventoryState)adminState);
    }


    // Static flag shared across all instances; readers and writers see one value for the whole
    // class.
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        NetNodeNetEdgeRelBaseDAO.keepHistory = flag;
    }
    // Static setting shared by all instances; it starts as HIDE.
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

/**
 * Get the versions association.
 * @return Set of all NetNodeNetEdgeRelVersion entities.
 */
    public Set<NetNodeNetEdgeRelVersion> getVersions()
    {
    	// A missing set is replaced by an empty PomsHashSet tied to this entity through the
    	// "masterVersion" side, so callers never get null.
    	if(versions == null)
    	    versions = new PomsHashSet(null, this, "versions", NetNodeNetEdgeRel.class, NetNodeNetEdgeRelVersionDAO.class, "masterVersion", false, true);

        // When the wrapper is enabled and the persistence layer has put a plain collection in
        // versions, callers get versionsWrapper around it instead, so additions and removals go
        // through PomsHashSet.
        if(useWrapper && !(versions instanceof PomsHashSet))
        {
            // One wrapper is reused; it is only re-pointed when versions has been swapped for
            // another collection object.
            if(versionsWrapper == null)
                versionsWrapper = new PomsHashSet(versions, this, "versions", NetNodeNetEdgeRel.class, NetNodeNetEdgeRelVersionDAO.class, "masterVersion", false, true);
            else if(versions != versionsWrapper.getProxy())
                versionsWrapper.setProxy(versions);

            return versionsWrapper;
        }

    	return versions;
    }

    /**
     * versions setter.
     * @param versions Collection of NetNodeNetEdgeRelVersion entities.
     */
    public void setVersions(HashSet<NetNodeNetEdgeRelVersion> versions)
    {
    	// Passing the set that getVersions already returns is a no-op; otherwise the current
    	// contents are cleared first, so the result holds only the given versions.
    	Set<NetNodeNetEdgeRelVersion> current = getVersions();
    	if (current == versions)
    		return;
        if (current != null)
            current.clear();
        if (versions != null)
        {
            // Each element is attached through setMasterVersion rather than added directly;
            // iterating a copy keeps the loop independent of any changes that call makes to the
            // passed set.
            for (NetNodeNetEdgeRelVersion element : new ArrayList<NetNodeNetEdgeRelVersion>(versions))
            {
                ((NetNodeNetEdgeRelVersionDAO)element).setMasterVersion(this);
            }
        }
    }

    // Returns a fresh, unattached version record; the caller links it to this entity.
    public NetNodeNetEdgeRelVersionDAO makeVersionObject() {
    	return new NetNodeNetEdgeRelVersionDAO();
    }
    
    public void clearRelationships()
    {
        clearRelationships(true);
    }
    
    // Clears both links through the collection-aware setters, so this link also leaves the node's
    // and the edge's collections.
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        setNetworkEdge(null);
        setNetworkNode(null);
    }

    // The period is built from the current start and end dates, and built again when they have
    // changed since. Otherwise a call only registers this entity as its listener again.
    public TimePeriod getValidFor()
    {
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        else
            validFor.setListener(this);

        return validFor;
    }

    // A new period takes this entity as its listener, and the start and end dates are brought into
    // line with it straight away.
    public void setValidFor(TimePeriod validFor)
    {
        this.validFor = validFor;
        if(validFor != null)
            validFor.setListener(this);

        synchronizeDates();
    }

    /***
     * Synchronizes Start and End Dates with ValidFor (VF) Time Period.
     ***/
    private void synchronizeDates()
    {
        // A null end date in a period means "no end", which is stored as this maximum date; a null
        // start date is stored as null.
        Date MAX_DATE = Utils.getMaxDate();

        // For example, with no period, a start date is cleared and an end date other than the
        // maximum becomes the maximum, while a null end date stays null.
        if(validFor == null) //null VF clears the start date and resets a set end date to MAX_DATE
        {
            if(getStartDate() != null)
                setStartDate(null);

            if(getEndDate() != null && !getEndDate().equals(MAX_DATE))
                setEndDate(MAX_DATE);
        }
        else //VF start and end dates move to start date, end date. Null signifies "MAX_DATE" except start - null mean undefined
        {
            Date vfStartDate = validFor.getStartDate();
            Date vfEndDate = validFor.getEndDate();

            // A null period start clears the start date; otherwise the period's start is copied
            // when it differs.
            if(vfStartDate == null) 
            {
                if(getStartDate() != null)
                    setStartDate(null);
            }
            else if(!vfStartDate.equals(getStartDate()))
                setStartDate(vfStartDate);
            
            // A null period end becomes the maximum date, leaving a null end date as it is; any
            // other period end is copied when it differs.
            if(vfEndDate == null) //maxDate
            {
                if(getEndDate() != null && !getEndDate().equals(MAX_DATE))
                    setEndDate(MAX_DATE);
            }
            else if(!vfEndDate.equals(getEndDate()))
                setEndDate(vfEndDate);
        }
    }

    // A missing end date means the link is open-ended and is stored as the maximum date.
    protected void populateTimeBound()
    {
        if (getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

    // Clears all four audit fields directly, without the range checks in the setters; the next
    // prePersist or preUpdate fills the dates again.
    public void resetTrackable()
    {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    // The created date is set once, when it is still empty.
    protected void populateTrackable()
    {
        if (getCreatedDate() == null)
            setCreatedDate(new Date());

        // Now is kept unless a last-modified date exists and the entity is new or unchanged; for
        // example, a saved and dirty entity gets the current time, while a clean one keeps its old
        // date.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) 
        {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }

        if(newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }
}
