/*
 * Maps one topology edge row for JPA and EclipseLink: scalar attributes, a spatial geometry, audit
 * stamps, an ordered privately owned list of available-capacity rows, a one-to-one association,
 * and references to a from node and a to node. Two transient flags hold the object's state.
 * isTransient starts true and is cleared by the load, persist, update, remove, merge, build and
 * refresh callbacks, and isTransient(), isDetached() and isPersistent() are all derived from it.
 * useWrapper is switched off by the persist, update and delete descriptor events and back on
 * afterwards, so getAvailableCapacity hands out the raw list while rows are written. The audit
 * fields are filled by populateTrackable and by the insert and update hooks.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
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
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.EdgeDirection;
import oracle.communications.inventory.api.entity.EdgeType;
import oracle.communications.inventory.api.entity.TopEdgeAssociation;
import oracle.communications.inventory.api.entity.TopEdgeAvailableCapacity;
import oracle.communications.inventory.api.entity.TopologyEdge;
import oracle.communications.inventory.api.entity.TopologyNode;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;
import oracle.spatial.geometry.JGeometry;

import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.annotations.StructConverter;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *
 * TopologyEdgeDAO is a concrete class that represents the TopologyEdge table.
 * TopologyEdgeDAO contains both transient and persistent methods.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "TopologyEdge")
@Table(name = "TopologyEdge")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING,length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("TopologyEdgeDAO")
public class TopologyEdgeDAO extends PersistentImpl implements
        TopologyEdge {

    private static final long serialVersionUID = 1L;

    /**
     * Cached object identifier, built lazily by getOid once entityId is nonzero; setEntityId does
     * not clear it, so the first value computed stays.
     */
    @Transient
    protected String oid = null;

    /**
     * Per-instance attributes kept only in memory and never mapped to a column; the three
     * accessors create the map on first use, and copyTo replaces the target's contents with this
     * map's entries.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * The persistent ID of this TopologyEdge
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "TopologySeqGen")
    protected long entityId;
    /**
     * The entityClass field.
     */
    protected String entityClass;
    /**
     * The entityVersion is a unique version number that is used for optimistic concurrency.
     */
    @Version
    protected int entityVersion;
    /**
     * The id field.
     */
    private String id;
    /**
     * The name field.
     */
    private String name;
    /**
     * The description field.
     */
    private String description;
    /**
     * The distance field.
     */
    private double distance;
    /**
     * The edgeType field.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private EdgeType edgeType;
    /**
     * The edgeDirection field.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private EdgeDirection edgeDirection;
    /**
     * The businessObjectTypeId field.
     */
    private long businessObjectTypeId;
    /**
     * The fromNodeData field.
     */
    private String fromNodeData;
    /**
     * The toNodeData field.
     */
    private String toNodeData;
    /**
     * The isPipeInterfaceTerminated field.
     */
    private boolean isPipeInterfaceTerminated;
    /**
     * The geometry field.
     */
    @Convert("JGeometry")
    @Column(columnDefinition = "MDSYS.SDO_GEOMETRY")
    @StructConverter(name="JGeometry",converter="oracle.communications.platform.persistence.converters.PomsJGeometryConverter")
    @Basic(fetch=FetchType.LAZY)
    private JGeometry geometry;
    /**
     * The lastModifiedDate attribute is the date on which this data row was last modified.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    /**
     * The lastModifiedUser attribute is the user id associated with the user who last modified this data row.
     */
    private String lastModifiedUser;
    /**
     * The createdDate attribute is the date on which this data row was created.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    /**
     * The createdUser attribute is the user ID associated with the user who created this data row.
     */
    private String createdUser;
    /**
     * The partition field.
     */
    private String partition;
    /**
     * The owner field.
     */
    private String owner;
    /**
     * The permissions field.
     */
    private String permissions;
    /**
     * The availableCapacity field.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = TopEdgeAvailableCapacityDAO.class, mappedBy = "topologyEdge")
    @PrivateOwned
    @OrderColumn(name = "TE_AVAILABLECAPACITY_ORDER")
    private List<TopEdgeAvailableCapacity> availableCapacity;
    /**
     * The wrapper around availableCapacity.
     */
    @Transient
    private InvArrayList<TopEdgeAvailableCapacity> availableCapacityWrapper = null;
    /**
     * The businessObject field.
     */
    @OneToOne(mappedBy="topologyEdge",cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY)
    @PrivateOwned
    private TopEdgeAssociationDAO businessObject;
    /**
     * The fromNode field.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="FROMNODE")
    private TopologyNodeDAO fromNode;
    /**
     * The toNode field.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="TONODE")
    private TopologyNodeDAO toNode;

    /**
     * Starts true for a new instance. postLoad, prePersist, preUpdate, preRemove, postMerge,
     * postBuild and postRefresh clear it, and postDelete sets it again. While it is true,
     * isDetached answers false without consulting the entity manager.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * While true, getAvailableCapacity wraps a provider-supplied list in availableCapacityWrapper.
     * It is false between prePersist(event) and postInsert, between aboutToUpdate and postUpdate,
     * and between preDelete and postDelete, so during those writes the raw mapped list is
     * returned.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Returns true if the field is populated, or false otherwise.
     * @param fieldName The name of the field from TopologyEdge. Use the constants named FIELD_NAME_[name], where [name] is the name of the field.
     * @return true if the field is populated, or false otherwise.
     * @deprecated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias that forwards to isDirty(fieldName).
        return isDirty(fieldName);
    }

    /**
     * Returns true if the field is dirty, or false otherwise.
     * @param fieldName The name of the field from TopologyEdge. Use the constants named FIELD_NAME_[name], where [name] is the name of the field.
     * @return true if the field is dirty, or false otherwise.
     */
    public boolean isDirty(String fieldName) {
        // A detached instance reports no dirty fields; otherwise the inherited two-argument check
        // decides.
        if ( isDetached() ) return false;
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulates the field.
     * @param fieldName The name of the field from TopologyEdge. Use the constants named FIELD_NAME_[name], where [name] is the name of the field.
     * @deprecated This method is no longer necessary.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Creates an TopologyEdgeDAO.
     */
    public TopologyEdgeDAO() {
        // Runs populateTrackable, so a fresh instance already has createdDate and lastModifiedDate
        // set to the current time, because lastModifiedDate is null at that point and no isNew
        // check is reached.
        populateAttributes();
    }

    /**
     * Compares a TopologyEdgeDAO or a subclass of TopologyEdgeDAO for equality
     * based on their object identifier.
     *
     * @param obj the obj.
     * @return true when the obj is a TopologyEdgeDAO instance whose oid values are equal.
     */
    public boolean equals(Object obj) {
        // Subclass instances pass this test. When both sides have an oid the oids are compared as
        // strings; otherwise the inherited equals decides.
        if (obj instanceof TopologyEdgeDAO) {
            Persistent persistent = (Persistent) obj;
            // The oid embeds the runtime class name, so an edge and a subclass instance that share
            // entityId 7 compare as "...TopologyEdgeDAO-7" against "...Subclass-7" and are not
            // equal.
            if ( getOid() != null && persistent.getOid() != null )
                return (getOid().toString().equals(persistent.getOid().toString() ));
            else
                return super.equals(obj);
        } else {
            return false;
        }
    }

    /**
     * Returns the hash code for this object based on the object identifier.
     *
     * @return the hashcode.
     */
    public int hashCode() {

        // Every instance without an oid hashes to 0, and the hash changes to the oid's hash once
        // an entityId is assigned; keep unsaved instances out of hashed collections across that
        // moment.
        if ( getOid() == null ) return 0;

        return getOid().hashCode();
    }

    /**
     * Business key fields used to build the identifier; only "id" takes part.
     */
    private static final String[] keyFieldNames = {  "id" };

    public Identifier makeIdentifier()
    {
        // The identifier is built from this instance and the "id" field name, so two edges with
        // the same id string share a business key whatever their entityId.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    public Object clone() {
        // The new instance is stamped by its constructor, and then the full copy overwrites every
        // scalar and audit field. entityId, entityVersion, the capacity list, the business object
        // and both nodes are not carried over.
        TopologyEdgeDAO obj = new TopologyEdgeDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(TopologyEdgeDAO obj) {
        // A full copy: every scalar field and the extended attributes, whatever their dirty state.
        copyTo(obj,false);
    }

    public void copyTo(TopologyEdgeDAO obj, boolean dirtyFieldOnly) {
        // A null target is a no-op. With dirtyFieldOnly set and nothing dirty, the method returns
        // before touching anything, extended attributes included.
        if ( obj == null ) return;
        if ( dirtyFieldOnly && ! isDirty() ) return;

        Map<String, String> dirtyMap;
        Set<String> dirtySet = null;
        // dirtyMap serves only as a name lookup. It stays empty on a full copy, where each
        // condition below is already satisfied by !dirtyFieldOnly.
        dirtyMap = new HashMap<String, String>();
        if ( dirtyFieldOnly ) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }


        // Each block copies one field when the copy is full or that field's name is in the dirty
        // set. For example, a dirty set of {"name","distance"} copies only name and distance, plus
        // the extended attributes.
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null )) {
            obj.setId( getId() != null ? getId() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null )) {
            obj.setName( getName() != null ? getName() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null )) {
            obj.setDescription( getDescription() != null ? getDescription() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("distance") != null )) {
            obj.setDistance( getDistance() );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("edgeType") != null )) {
            obj.setEdgeType( getEdgeType() );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("edgeDirection") != null )) {
            obj.setEdgeDirection( getEdgeDirection() );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("businessObjectTypeId") != null )) {
            obj.setBusinessObjectTypeId( getBusinessObjectTypeId() );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromNodeData") != null )) {
            obj.setFromNodeData( getFromNodeData() != null ? getFromNodeData() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toNodeData") != null )) {
            obj.setToNodeData( getToNodeData() != null ? getToNodeData() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isPipeInterfaceTerminated") != null )) {
            obj.setIsPipeInterfaceTerminated( getIsPipeInterfaceTerminated() );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("geometry") != null )) {
            // The geometry and the two dates are copied through clone() so the target does not
            // share these mutable objects; strings and enums are passed by reference.
            obj.setGeometry( getGeometry() != null ? (JGeometry) getGeometry().clone() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null )) {
            obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null )) {
            obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null )) {
            obj.setCreatedDate( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null )) {
            obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null )) {
            obj.setPartition( getPartition() != null ? getPartition() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null )) {
            obj.setOwner( getOwner() != null ? getOwner() : null );
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null )) {
            obj.setPermissions( getPermissions() != null ? getPermissions() : null );
        }
        
        // Just copy all of these
        obj.getExtendedAttributes().clear();
        // This runs on every copy, including dirty-only ones. Clearing first removes target keys
        // missing from the source, and putAll shares the value objects rather than copying them.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(TopologyEdge target) {
        if ( target == null ) return;
        // The target must be a TopologyEdgeDAO or the cast throws ClassCastException. The same
        // fields as a full copyTo are copied, but extended attributes are left alone.
        TopologyEdgeDAO obj = (TopologyEdgeDAO) target;

        obj.setId( getId() != null ? getId() : null );
        obj.setName( getName() != null ? getName() : null );
        obj.setDescription( getDescription() != null ? getDescription() : null );
        obj.setDistance( getDistance() );
        obj.setEdgeType( getEdgeType() );
        obj.setEdgeDirection( getEdgeDirection() );
        obj.setBusinessObjectTypeId( getBusinessObjectTypeId() );
        obj.setFromNodeData( getFromNodeData() != null ? getFromNodeData() : null );
        obj.setToNodeData( getToNodeData() != null ? getToNodeData() : null );
        obj.setIsPipeInterfaceTerminated( getIsPipeInterfaceTerminated() );
        obj.setGeometry( getGeometry() != null ? (JGeometry) getGeometry().clone() : null );
        obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
        obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        obj.setCreatedDate( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
        obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        obj.setPartition( getPartition() != null ? getPartition() : null );
        obj.setOwner( getOwner() != null ? getOwner() : null );
        obj.setPermissions( getPermissions() != null ? getPermissions() : null );
    }

    /**
     * Only the null check runs; no relationship is copied.
     */
    public void copyFKRelationsTo(TopologyEdge target) {
        if ( target == null ) return;
    }

    public Class getEntityType() {
        // Reports the interface type, not the concrete class or a subclass.
        return TopologyEdge.class;
    }

    /**
     * getFieldName
     * @param fieldName the name of the entity field.
     * @return the field name.
     */
    protected String getFieldName(String fieldName) {
        // Prefixes the given name, for example "distance" becomes "FIELD_NAME_distance".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Returns the version number for this TopologyEdgeDAO.
     * @return the version number for this data object.
     */
    public int getEntityVersion() {
        // Managed through @Version for optimistic locking. isTransient() also reads it: a detached
        // instance whose version is 0 counts as transient.
        return entityVersion;
    }

    /**
     * Sets the version number for this TopologyEdgeDAO.
     * @param entityVersion the version number.
     */
    public void setEntityVersion(int entityVersion) {
        // Overwriting this changes the version that optimistic locking compares on the next
        // update.
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing for this TopologyEdgeDAO.
     */
    public void makeTransient() {
    }

    /**
     * Gets the extendedAttributes on this TopologyEdgeDAO or creates a new map if one does not exist.
     *
     * @return the extendedAttributes.
     */
    public Map getExtendedAttributes(){
        // The map is raw, so keys and values are not type-checked.
        if ( extendedAttributes == null ) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    /**
     * Gets the extended attribute value for the given key and this entity.
     * 
     * @param <T> The type of extended attribute value to return.
     * @param name the key for the attribute value.
     * @return the extended attribute value for the given key and this entity.
     */
    public <T extends Object> T getExtendedAttribute( String name ){
        if ( extendedAttributes == null ) {
            extendedAttributes = new HashMap();
        }
        // The cast to T is unchecked: a mismatched type fails with ClassCastException at the
        // caller's assignment, and an absent key yields null.
        return (T) extendedAttributes.get(name);
    }

    /**
     * Sets an extended attribute value for the given key and this entity.
     * 
     * @param name the key for the attribute value.
     * @param value the attribute value.
     */
    public Object setExtendedAttribute( String name, Object value ) {
        if ( extendedAttributes == null ) {
            extendedAttributes = new HashMap();
        }
        // Returns the value previously stored under the name, or null if there was none, as
        // Map.put does.
        return extendedAttributes.put(name,value);
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        // Rejects surrounding whitespace, and null is allowed. trim() strips every character up to
        // and including the space, so " E1" and "E1\t" throw while "E 1" is accepted.
        if ( id != null && (! id.equals(id.trim()) ) ) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException( error );
        }
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public double getDistance() {
        return distance;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public EdgeType getEdgeType() {
        return edgeType;
    }
    public void setEdgeType(EdgeType edgeType) {
        this.edgeType = edgeType;
    }
    public EdgeDirection getEdgeDirection() {
        return edgeDirection;
    }
    public void setEdgeDirection(EdgeDirection edgeDirection) {
        this.edgeDirection = edgeDirection;
    }
    public long getBusinessObjectTypeId() {
        return businessObjectTypeId;
    }
    public void setBusinessObjectTypeId(long businessObjectTypeId) {
        this.businessObjectTypeId = businessObjectTypeId;
    }
    public String getFromNodeData() {
        return fromNodeData;
    }
    public void setFromNodeData(String fromNodeData) {
        this.fromNodeData = fromNodeData;
    }
    public String getToNodeData() {
        return toNodeData;
    }
    public void setToNodeData(String toNodeData) {
        this.toNodeData = toNodeData;
    }
    public boolean getIsPipeInterfaceTerminated() {
        return isPipeInterfaceTerminated;
    }
    public void setIsPipeInterfaceTerminated(boolean isPipeInterfaceTerminated) {
        this.isPipeInterfaceTerminated = isPipeInterfaceTerminated;
    }
    public JGeometry getGeometry() {
        return geometry;
    }
    public void setGeometry(JGeometry g) {
        // Stored as given. The field maps to an SDO_GEOMETRY column through the named struct
        // converter and is fetched lazily.
        geometry = g;
    }
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Dates outside the bounds from Utils are logged at fatal level but are still stored; no
        // exception is thrown.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after( maxDate ) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before( minDate ) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
        // Same bounds check as setLastModifiedDate: an out-of-range createdDate is logged and then
        // kept.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after( maxDate ) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before( minDate ) ) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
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
    public List<TopEdgeAvailableCapacity> getAvailableCapacity() {
        // When no list exists yet, an InvArrayList with no backing list is created. It is tied to
        // the order column, the attribute name and the inverse attribute "topologyEdge".
        if ( availableCapacity == null ) {
            availableCapacity = new InvArrayList<TopEdgeAvailableCapacity>( null,this,"TE_AVAILABLECAPACITY_ORDER", "availableCapacity", TopologyEdge.class, TopEdgeAvailableCapacityDAO.class, "topologyEdge", false, true );
        }
        // When the mapped list is not an InvArrayList, such as one installed by the persistence
        // provider, and useWrapper is on, callers get one cached wrapper around it. If the
        // provider has since replaced the list, the wrapper is re-pointed with setProxy. With
        // useWrapper off, the raw list is returned.
        if ( useWrapper && !(availableCapacity instanceof InvArrayList) ) {
            if ( availableCapacityWrapper == null ) {
                availableCapacityWrapper = new InvArrayList<TopEdgeAvailableCapacity>( availableCapacity,this,"TE_AVAILABLECAPACITY_ORDER", "availableCapacity", TopologyEdge.class, TopEdgeAvailableCapacityDAO.class, "topologyEdge", false, true );
            } else if ( availableCapacity != availableCapacityWrapper.getProxy() ) {
                availableCapacityWrapper.setProxy(availableCapacity);
            }
            return availableCapacityWrapper;
        }
        return availableCapacity;
    }
    public void setAvailableCapacity(List<TopEdgeAvailableCapacity> availableCapacity) {
        // Reads through the getter, so current may be the wrapper. Passing the same instance does
        // nothing; null only clears the current list.
        List<TopEdgeAvailableCapacity> current = getAvailableCapacity();
        if ( current != availableCapacity ) {
            if ( current != null ) current.clear();
            if ( availableCapacity != null ){
                // The field keeps pointing to the current list; the passed elements are linked
                // only through setTopologyEdge(this). Iterating a snapshot keeps the loop stable
                // if the passed list changes meanwhile. Every element must be a
                // TopEdgeAssociation... rather, a TopEdgeAvailableCapacityDAO, or the cast throws.
                Iterator iter = new ArrayList(availableCapacity).iterator();
                while (iter.hasNext()){
                    TopEdgeAvailableCapacity element = (TopEdgeAvailableCapacity) iter.next();
                    ((TopEdgeAvailableCapacityDAO) element).setTopologyEdge( this );
                }
            }
        }

    }
    public TopEdgeAssociation getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObjectOnly(TopEdgeAssociation businessObject) {
        // Sets only this side, with no inverse update and no persist. setBusinessObject relies on
        // the association's matching setTopologyEdgeOnly to unlink without calling back into this
        // class.
        this.businessObject = (TopEdgeAssociationDAO) businessObject;
    }

    public void setBusinessObject(TopEdgeAssociation businessObject) {
        // oldBusinessObject holds the incoming argument, which must be a TopEdgeAssociationDAO or
        // null.
        TopEdgeAssociationDAO oldBusinessObject = (TopEdgeAssociationDAO) businessObject;
        getBusinessObject(); // May cause database retrieval
        TopEdgeAssociation existingObj = this.businessObject;
        // Assigning the association already held does nothing, which also ends a call back from
        // the association with the same object.
        if ( oldBusinessObject != existingObj ) {
            // The field is cleared before the old association is unlinked.
            this.businessObject = null;
            // A previous association that is not deleted loses its back-reference through the
            // one-sided setter; a deleted one is left untouched.
            if ( existingObj != null && ! existingObj.isDeleted() ) {
                ((TopEdgeAssociationDAO) existingObj).setTopologyEdgeOnly(null);
            }
            // Inside an active transaction, a new transient association attached to a persistent
            // edge is persisted explicitly before it is linked.
            if ( isTransactionActive() ) {
                if ( oldBusinessObject != null && ! oldBusinessObject.isDeleted()) {
                    if ( isPersistent() && oldBusinessObject.isTransient() ) {
                        getPersistenceManager().persist(oldBusinessObject);
                    }
                }
            }
            this.businessObject = oldBusinessObject;
            if ( oldBusinessObject != null && ! oldBusinessObject.isDeleted() ) {
                // The full setter on the association sets the inverse side; deleted associations
                // are linked here but get no back-reference.
                oldBusinessObject.setTopologyEdge(this);
            }
        }
    }
    public TopologyNode getFromNode() {
        return fromNode;
    }

    public void setFromNode(TopologyNode fromNode) {
        // Only this side is set, with no inverse update. Null clears the reference, and a
        // transient node is persisted only when a transaction is active and this edge is
        // persistent.
        TopologyNodeDAO oldFromNode = (TopologyNodeDAO) fromNode;
        if ( isTransactionActive() ) {
            if ( oldFromNode != null && ! oldFromNode.isDeleted()) {
                if ( isPersistent() && oldFromNode.isTransient() ) {
                    getPersistenceManager().persist(oldFromNode);
                }
            }
        }
        this.fromNode = oldFromNode;
    }
    public TopologyNode getToNode() {
        return toNode;
    }

    public void setToNode(TopologyNode toNode) {
        // Same rules as setFromNode, applied to the to-node reference.
        TopologyNodeDAO oldToNode = (TopologyNodeDAO) toNode;
        if ( isTransactionActive() ) {
            if ( oldToNode != null && ! oldToNode.isDeleted()) {
                if ( isPersistent() && oldToNode.isTransient() ) {
                    getPersistenceManager().persist(oldToNode);
                }
            }
        }
        this.toNode = oldToNode;
    }

    public String getOid() {
        // For entityId 42 the result is
        // "oracle.communications.platform.entity.impl.TopologyEdgeDAO-42", or the subclass's name
        // for a subclass. With entityId 0 it returns null and caches nothing.
        if ( oid != null ) return oid;
        if ( entityId != 0 ) {
            oid = getClass().getName() + "-" + entityId;
            return oid;
        } else {
            return null;
        }
    }
    /**
     * This method is used to obtain the ID for TopologyEdgeDAO.
     * @return the entity ID value.
     */
    public long getEntityId() {
        return entityId;
    }
    /**
     * This method is used to set the ID for TopologyEdgeDAO.
     * @param entityId the entity ID to set.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    /**
     * Gets the primary key for this data object.
     * @return the primary key.
     */
    public Object getPrimaryKey() {
        // The long is autoboxed to a Long.
        return entityId;
    }
    /**
     * Sets the primary key for this data object.
     * @param pk the primary key.
     */
    public void setPrimaryKey( Object pk ) {
        // Only Long keys are accepted: an Integer 5 or a String is ignored, and the id stays
        // unchanged.
        if ( pk != null && pk instanceof Long ) {
            entityId = ((Long) pk).longValue();
        }
    }
    public String getEntityClass() {
        return entityClass;
    }
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns true if this TopologyEdgeDAO has an ID that is valid for the data store.
     * @return Returns true if this TopologyEdgeDAO has an ID that is valid for the data store.
     */
    public boolean isEntityIdValid() {
        // Zero, the unassigned default, and negative ids are both invalid.
        return entityId > 0L;
    }


    // Event Handling Methods follow.

    @PostLoad
    public void postLoad() {
        // A row loaded without a discriminator gets the default value. The instance is then marked
        // as loaded, with its wrapper on.
        if ( getEntityClass() == null ) setEntityClass("TopologyEdgeDAO");
        useWrapper = true;isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // isTransient is cleared first. The business object is then unlinked, and its
        // back-reference cleared unless it is deleted, and both node references are dropped before
        // removal.
        isTransient = false;setBusinessObject(null);setFromNode(null);setToNode(null);
    }

    @PrePersist
    public void prePersist() {
        // Refreshes the audit dates by the rules in populateTrackable.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        // Only the audit fields are filled here.
        populateTrackable();
    }

    public boolean isTransient() {
        // The flag wins; otherwise only a detached instance whose version is still 0 is treated as
        // transient.
        if ( isTransient ) return true;
        if (isDetached() && entityVersion == 0 ) return true;
        return false;
    }

    public boolean isPersistent() {
        // Managed means neither transient nor detached, so a new instance is never persistent.
        if (! isTransient() && !isDetached() ) return true;
        return false;
    }

    public boolean isDetached() {
        // A transient instance is never detached, and no entity manager is looked up; otherwise
        // JpaEntityHelper decides using this instance's manager.
        if ( isTransient ) return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event) {
        // Switches off wrapping so the insert sees the raw capacity list; postInsert switches it
        // back on.
        useWrapper = false;
    }
    public void aboutToInsert(DescriptorEvent event) {
        // entityClass is then set unconditionally on the next line, so the inserted discriminator
        // is always "TopologyEdgeDAO" here.
        if ( getEntityClass() == null ) setEntityClass("TopologyEdgeDAO");
        // With a user environment, a missing createdUser is filled together with a new
        // createdDate, and lastModifiedUser always becomes the current user; without one, the user
        // fields are untouched.
        entityClass = "TopologyEdgeDAO"; UserEnvironment env = UserEnvironmentFactory.getUserEnvironment(); if ( env != null ) {if(createdUser == null){ createdUser = env.getUserName();setCreatedDate(new Date());}setLastModifiedUser(env.getUserName());}Date newLastModifiedDate = new Date();
        // lastModifiedDate becomes now when it is null, or when the object is not new and is
        // dirty. Example: an existing date on a new object is kept, and on a clean loaded object
        // it is also kept.
        if ( getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate = null;
        } else if (! isDirty() ) {
            newLastModifiedDate = null;
        }
        }
        // Pushes each non-null audit value into the event so the insert carries the values set in
        // this hook; null values are not pushed.
        if ( newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate); if ( lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);if ( createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);if ( createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);if ( lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }
    public void preUpdate(DescriptorEvent event) {
        // Applies the same user and date stamping as aboutToInsert, but does not touch entityClass
        // or push the values into the event.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment(); if ( env != null ) {if(createdUser == null){ createdUser = env.getUserName();setCreatedDate(new Date());}setLastModifiedUser(env.getUserName());}Date newLastModifiedDate = new Date();
        if ( getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate = null;
        } else if (! isDirty() ) {
            newLastModifiedDate = null;
        }
        }
        if ( newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate); 
    }
    public void aboutToUpdate(DescriptorEvent event) {
        // Switches off wrapping during the update; postUpdate restores it.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // Switches off wrapping during the delete; postDelete restores it.
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        // After deletion the instance counts as transient again, so isDetached is false and
        // isPersistent is false.
        useWrapper = true; isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // A merged instance is managed, so the transient flag is cleared and wrapping is on.
        useWrapper = true; isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        // An instance the provider has just built from a row is marked as loaded, with wrapping
        // on.
        useWrapper = true; isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        // After a refresh the instance is treated as loaded, with wrapping on.
        useWrapper = true; isTransient = false;
    }



    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if ( ! inToString ) {
            inToString = true;
            // The five letters after "!PTDND!=" follow the order persistent, transactional,
            // detached, new, deleted; a managed, clean, non-deleted edge outside a transaction
            // prints "TFFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");builder.append(" ");builder.append(getClass().getSimpleName());builder.append(" oid=");builder.append(getOid());builder.append(" !PTDND!=");builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
            // A deleted instance prints no field values, and the guard is reset before returning.
            if ( isDeleted() ) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");builder.append(getEntityVersion());

            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // The nested call returns only the class name and oid.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        // Appends the scalar fields and returns the built text. lastModifiedDate,
        // lastModifiedUser, entityId and all relationships are left out.
        builder.append(" id=");builder.append(getId()); builder.append(" name=");builder.append(getName()); builder.append(" description=");builder.append(getDescription()); builder.append(" distance=");builder.append(getDistance()); builder.append(" edgeType=");builder.append(getEdgeType()); builder.append(" edgeDirection=");builder.append(getEdgeDirection()); builder.append(" businessObjectTypeId=");builder.append(getBusinessObjectTypeId()); builder.append(" fromNodeData=");builder.append(getFromNodeData()); builder.append(" toNodeData=");builder.append(getToNodeData()); builder.append(" isPipeInterfaceTerminated=");builder.append(getIsPipeInterfaceTerminated()); builder.append(" geometry=");builder.append(getGeometry()); builder.append(" createdDate=");builder.append(getCreatedDate()); builder.append(" createdUser=");builder.append(getCreatedUser()); builder.append(" partition=");builder.append(getPartition()); builder.append(" owner=");builder.append(getOwner()); builder.append(" permissions=");builder.append(getPermissions());
    return builder.toString();
    }

    /**
     * Clears all four audit fields; the next populateTrackable call or insert/update hook fills
     * them again.
     */
    public void resetTrackable() { createdUser = null;createdDate = null;lastModifiedUser = null;lastModifiedDate = null;}

    /**
     * createdDate is set only when missing. lastModifiedDate becomes now when it is null, or when
     * the object is not new and is dirty; for example, a new object that already has a date keeps
     * it.
     */
    protected void populateTrackable() {if(getCreatedDate() == null){setCreatedDate(new Date());}{Date newLastModifiedDate = new Date();
        if ( getLastModifiedDate() != null) {
        if (isNew()) {
            newLastModifiedDate = null;
        } else if (! isDirty() ) {
            newLastModifiedDate = null;
        }
        }
        if ( newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);}
    }


}
