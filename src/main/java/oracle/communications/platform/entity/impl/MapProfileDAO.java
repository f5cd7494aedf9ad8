package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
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

import oracle.communications.inventory.api.entity.MapProfile;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;

/**
 * EclipseLink makes its working copies through the no-argument constructor, so the constructor
 * body runs for those copies too.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name="MapProfile")
@Table(name="MapProfile")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("MapProfileDAO")
public class MapProfileDAO extends PersistentImpl implements MapProfile
{
    private static final long serialVersionUID = 1L;

    // Cache for getOid, not stored in the database.
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    // Assigned by the database on insert; 0 until then, which getOid and isEntityIdValid rely on.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="NetworkSeqGen")
    protected long entityId;

    protected String entityClass;

    // Used for optimistic locking; 0 means the row was never written, which isTransient relies on.
    @Version
    protected int entityVersion;

    /** The map profile's id. */
    private String id;

    /** The name of the map profile. */
    private String name;

    /** The description of the map profile. */
    private String description;

    /** The type of base map. */
    private String baseMap;
    
    private int zoomLevel;
    // Stored as text; no numeric or range check is made here.
    private String centerMapLatitude;   
    private String centerMapLongitude;   
    @Lob
    private String mapLegend;
    private String mapTileServerUrl;   
    private String applicationDatasource;   
    private String copyright;   

    /** The date of the last modification to this map profile. */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    /** The username of the last modifying user. */
    private String lastModifiedUser;

    /** The creation date of this map profile. */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    /** The username of the creating user. */
    private String createdUser;

    /** The partition the map profile is in. */
    private String partition;

    /** The owner of this map profile. */
    private String owner;

    /** The permissions on this map profile. */
    private String permissions;

    // NETWORK holds the foreign key in this table; loaded lazily, and merge and persist cascade to
    // the network but removal does not.
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;


    /**
     * @deprecated use isDirty.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Answers if the given attribute for this object is new (changed or set) and not yet persisted in the database.
     * @return true if no value exists in the database
     */
    public boolean isDirty(String fieldName) {
        // A detached instance reports no dirty fields.
        if (isDetached()) { return false; }
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        // Does nothing; dirty tracking is left as it is.
        return;
    }

    /**
     * Creates a {@code MapProfileDAO} object. This is for cloning and persistence support.
     */
    public MapProfileDAO() {
        super();
        // lastModifiedDate is still null at this point, so both dates get the current time without
        // consulting isNew or isDirty.
        populateAttributes();
    }


    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        if (obj instanceof MapProfileDAO) {
            Persistent persistent = (Persistent) obj;
            // Two instances that both have an oid are equal when their oids match; if either lacks
            // one, equality falls back to the superclass.
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            else {
                return super.equals(obj);
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        // Without an oid the hash is 0, and it changes once an id is assigned, so an instance put
        // into a hash set before it is saved will sit in a different bucket afterwards.
        if (getOid() == null)
            return 0;
        else
            return getOid().hashCode();
    }

    // The business identifier of a map profile is formed from the id field alone.
    private static final String[] keyFieldNames = { "id" }; 

    /**
     * {@inheritDoc}
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }


    /**
     * {@inheritDoc}
     */
    public Object clone() {
        // The new instance gets no entityId or version, so it has no oid and counts as transient;
        // the audit values set by the constructor are overwritten by the copy.
        MapProfileDAO obj = new MapProfileDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * {@inheritDoc}
     */
    public void copyTo(MapProfileDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * {@inheritDoc}
     */
    public void copyTo(MapProfileDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;

        // No need to copy if there is no dirty field in this object.
        if (dirtyFieldOnly && !isDirty()) return;

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) { dirtyMap.put(dirtyAttribute, dirtyAttribute); }
        }

        // In full mode every field is copied; in dirty mode only the fields named in the dirty
        // set, leaving the target's other values as they are.
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("id") != null) {
            obj.setId((getId() != null) ? getId(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("name") != null) {
            obj.setName((getName() != null) ? getName(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("description") != null) {
            obj.setDescription((getDescription() != null) ? getDescription(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("baseMap") != null) {
            obj.setBaseMap((getBaseMap() != null) ? getBaseMap(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("zoomLevel") != null) {
            obj.setZoomLevel((getZoomLevel()));
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("centerMapLatitude") != null) {
            obj.setCenterMapLatitude((getCenterMapLatitude() != null) ? getCenterMapLatitude(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("centerMapLongitude") != null) {
            obj.setCenterMapLongitude((getCenterMapLongitude() != null) ? getCenterMapLongitude(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("mapLegend") != null) {
            obj.setMapLegend((getMapLegend() != null) ? getMapLegend(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("mapTileServerUrl") != null) {
            obj.setMapTileServerUrl((getMapTileServerUrl() != null) ? getMapTileServerUrl(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("applicationDatasource") != null) {
            obj.setApplicationDatasource((getApplicationDatasource() != null) ? getApplicationDatasource(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("copyright") != null) {
            obj.setCopyright((getCopyright() != null) ? getCopyright(): null);
        }


        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
            // Dates are mutable, so each copy gets its own Date instead of sharing the source's.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("partition") != null) {
            obj.setPartition((getPartition() != null) ? getPartition(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("owner") != null) {
            obj.setOwner((getOwner() != null) ? getOwner(): null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("permissions") != null) {
            obj.setPermissions((getPermissions() != null) ? getPermissions(): null);
        }


        // Extended attributes are replaced as a whole map, not merged; the values themselves are
        // shared between source and target.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }


    /** 
     * {@inheritDoc}
     */
    public void copyPrimitiveTypesTo(MapProfile target) {
        // Make sure we have something to copy to!
        if(target == null)  return;
        // The target must be a MapProfileDAO; any other MapProfile implementation fails on this
        // cast. Extended attributes and the network are not copied.
        MapProfileDAO obj = (MapProfileDAO)target;

        obj.setId((getId() != null) ? getId(): null);
        obj.setName((getName() != null) ? getName(): null);
        obj.setDescription((getDescription() != null) ? getDescription(): null);
        obj.setBaseMap((getBaseMap() != null) ? getBaseMap(): null);
        obj.setZoomLevel((getZoomLevel()));
        obj.setCenterMapLatitude((getCenterMapLatitude() != null) ? getCenterMapLatitude(): null);
        obj.setCenterMapLongitude((getCenterMapLongitude() != null) ? getCenterMapLongitude(): null);
        obj.setMapLegend((getMapLegend() != null) ? getMapLegend(): null);
        obj.setMapTileServerUrl((getMapTileServerUrl() != null) ? getMapTileServerUrl(): null);
        obj.setApplicationDatasource((getApplicationDatasource() != null) ? getApplicationDatasource(): null);
        obj.setCopyright((getCopyright() != null) ? getCopyright(): null);

        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone(): null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser(): null);
        obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone(): null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser(): null);
        obj.setPartition((getPartition() != null) ? getPartition(): null);
        obj.setOwner((getOwner() != null) ? getOwner(): null);
        obj.setPermissions((getPermissions() != null) ? getPermissions(): null);

    }


    /** 
     * {@inheritDoc}
     */
    public void copyFKRelationsTo(MapProfile target) {

    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Class getEntityType() {
        return MapProfile.class;
    }

    // Example: "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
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


    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("rawtypes")
    public Map getExtendedAttributes() {
        // The map is created on first use and is @Transient, so its entries are never stored in
        // the database.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return this.extendedAttributes;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        // The cast is unchecked; a mismatch shows up as a ClassCastException where the caller
        // assigns the result.
        return (T)extendedAttributes.get(name);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * Returns the map profile's id.
     * 
     * @return the map profile's id
     */
    @Override
    public String getId()
    {
        return id;
    }

    /**
     * Sets the map profile's id.
     * 
     * @param id the map profile's id to set
     */
    @Override
    public void setId(String id)
    {
        // trim drops every leading or trailing character up to and including space, so " A1", "A1
        // " and "A1\t" are rejected, while null is accepted.
        if (id != null && !id.equals(id.trim())) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }

        this.id = id;
    }

    /**
     * Returns name of the Mapprofile.
     * 
     * @return the map profile's name
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Sets the mapprofile's name.
     * 
     * @param name name to set
     */
    @Override
    public void setName(String name)
    {
        this.name = name;
    }


    /**
     * Returns the description the mapprofile.
     * 
     * @return the map profile's description
     */
    @Override
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the description of the mapprofile's
     * 
     * @param description the description to set
     */
    @Override
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Return type of map.
     * 
     * @return the base map
     */
    @Override
    public String getBaseMap()
    {
        return baseMap;
    }

    /**
     * Sets the type of base map to be used.
     * 
     * @param baseMap the base map to set
     */
    @Override
    public void setBaseMap(String baseMap)
    {
        this.baseMap = baseMap;
    }

    /**
     * Returns the zoom level used.
     * 
     * @return the zoom level used
     */
    @Override
    public int getZoomLevel()
    {
        return zoomLevel;
    }

    /**
     * Sets the zoom level of the map.
     * 
     * @param zoomLevel zoom level to set
     */
    @Override
    public void setZoomLevel(int zoomLevel)
    {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Returns the latitude for the center of the map.
     * 
     * @return the latitude
     */
    @Override
    public String getCenterMapLatitude() {
        return this.centerMapLatitude;
    }

    /**
     * Sets the latitude for the center of the map.
     * 
     * @param centerMapLatitude lat to set
     */
    @Override
    public void setCenterMapLatitude(String centerMapLatitude) {
        this.centerMapLatitude = centerMapLatitude;
    }
    
    /**
     * Returns the longitude for the center of the map.
     * 
     * @return the longitude
     */
    @Override
    public String getCenterMapLongitude() {
        return this.centerMapLongitude;
    }
    
    /**
     * Sets the longitude for the center of the map.
     * 
     * @param centerMapLongitude long to set
     */
    @Override
    public void setCenterMapLongitude(String centerMapLongitude) {
        this.centerMapLongitude = centerMapLongitude;
    }
    
    /**
     * Returns the map legend.
     * 
     * @return legend of the map
     */
    @Override
    public String getMapLegend() {
        return this.mapLegend;
    }
    
    /**
     * Sets the map legend.
     * 
     * @param mapLegend legend to set
     */
    @Override
    public void setMapLegend(String mapLegend){
        this.mapLegend = mapLegend;
    }

    /**
     * Returns the MapTile server URL.
     * 
     * @return mapTileServerUrl
     */
    @Override
    public String getMapTileServerUrl() {
        return this.mapTileServerUrl;
    }

    /**
     * Sets Maptile server URL.
     * 
     * @param mapTileServerUrl to set
     */
    @Override
    public void setMapTileServerUrl(String mapTileServerUrl){
        this.mapTileServerUrl = mapTileServerUrl;
    }
    
    /**
     * Returns the name of the Application Datasource.
     * 
     * @return datasource
     */
    @Override
    public String getApplicationDatasource() {
        return this.applicationDatasource;
    }

    /**
     * Sets Datasource name.
     * 
     * @param applicationDatasource datasource to set
     */
    @Override
    public void setApplicationDatasource(String applicationDatasource){
        this.applicationDatasource = applicationDatasource;
    }

    /**
     * Returns the copyright of the map.
     * 
     * @return copyright of the map
     */
    @Override
    public String getCopyright()
    {
        return copyright;
    }

    /**
     * Sets the copyright of the map.
     * 
     * @param copyright the copyright to set
     */
    @Override
    public void setCopyright(String copyright)
    {
        this.copyright = copyright;
    }


    public java.util.Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate)
    {
        // A date outside the range from Utils is logged as fatal but still stored; no exception is
        // thrown.
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate()
    {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate)
    {
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser()
    {
        return createdUser;
    }

    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    /**
     * Returns the name of the partition
     *
     * @return the partition name if configured
     */
    @Override
    public String getPartition()
    {
        return partition;
    }

    /**
     * Sets the name of the partition
     *
     * @param partition the partition name to set
     */
    @Override
    public void setPartition(String partition)
    {
        this.partition = partition;
    }

    /**
     * Returns the owner, if configured
     *
     * @return the owner or null if not set
     */
    @Override
    public String getOwner()
    {
        return owner;
    }

    /**
     * Sets the owner
     *
     * @param owner the owner to set or null to keep it unset
     */
    @Override
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /**
     * Returns the permissions, if configured
     *
     * @return a string with the permissions on the entity or null if not set
     */
    @Override
    public String getPermissions()
    {
        return permissions;
    }

    /**
     * Sets the permissions
     *
     * @param permissions the permissions to set or null to keep it unset
     */
    @Override
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public oracle.communications.inventory.api.entity.Network getNetwork() {
        return this.network;
    }

    /**
     * Sets the network without updating the back reference.
     */
    public void setNetworkOnly(oracle.communications.inventory.api.entity.Network network) {
        // Only this side is changed; the network keeps its own reference as it was.
        this.network = (NetworkBaseDAO)network;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNetwork(oracle.communications.inventory.api.entity.Network newNetwork) {
        // The identity check below makes a repeat call with the same network do nothing, so a call
        // coming back from the network side with this same profile ends here. On a real change the
        // steps run in order: drop this side's link, clear the old network's back reference with
        // setMapProfileOnly, persist a new transient network if needed, then link both sides.
        NetworkBaseDAO network = (NetworkBaseDAO) newNetwork;
        
        getNetwork();

        oracle.communications.inventory.api.entity.Network existingObj = this.network;
        if (!(network == existingObj)) {
            // The field is cleared before the old network is touched, so nothing that runs during
            // the unlink sees the old pair as still linked.
            this.network = null;
            if ((existingObj != null) && (!existingObj.isDeleted())) {
                ((NetworkBaseDAO) existingObj).setMapProfileOnly(null);
            }


            // A new network is persisted only inside an active transaction and only when this
            // profile is already persistent; otherwise it is just linked and the cascade on the
            // field decides.
            if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent()) {
                if (network.isTransient()) {
                    getPersistenceManager().persist(network);
                }
            }
            this.network = network;
            if (network != null && !network.isDeleted()) {
                network.setMapProfile(this);
            }

        }
    }
    /**
     * Returns the object id built from the class name and the entityId.
     * @return the oid, or null if no entityId is set
     */
    @Override
    public String getOid() {
        // The oid is built once and cached; changing entityId afterwards does not change it.
        // Example: entityId 42 gives
        // "oracle.communications.platform.entity.impl.MapProfileDAO-42", and a subclass puts its
        // own class name first.
        if (oid != null) {
            return oid;
        }

        // entityId 0 is the unassigned default, so there is no oid until the database has assigned
        // an id.
        if (entityId == 0L) {
            return null;
        } else {
            oid = this.getClass().getName() + "-" + entityId;
            return oid;
        }
    }

    public long  getEntityId() {
        return this.entityId;
    }

    /**
     * Sets the entityId.
     * @param value the entityId to set
     */
    public void setEntityId(long value) {
        this.entityId = value;
    }

    /**
     * Returns the primary key.
     * @return the primary key
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the primary key.
     * @param pk the primary key
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is taken; null or any other type, including Integer, leaves entityId
        // unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }


    /**
     * This is used for entity inheritance.
     */
    public String  getEntityClass() {
        return this.entityClass;
    }

    /**
     * This is used for entity inheritance. 
     * @param value the entityClass to set
     */
    public void setEntityClass(String value) {
        this.entityClass = value;
    }



    /**
     * Answers if this entityId is a valid id.
     * @return true if the entityId is a valid id, false otherwise
     */
    public boolean isEntityIdValid() {
        // Generated ids are positive; 0 means no id has been assigned yet.
        return (entityId > 0);
    }


    // Rows without an ENTITYCLASS value are given the default on load; a loaded instance is never
    // transient.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("MapProfileDAO");
        }
        
        // A loaded instance is managed or detached from a stored row, never transient.
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Both sides of the network link are cleared before removal; the network itself is not
        // deleted, since the cascade holds only MERGE and PERSIST.
        isTransient = false;
        // clear the FK relation before removal
          setNetwork(null);
    }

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

    protected void populateAttributes() {
        populateTrackable();
    }


    /**
     * Answers if this entityId is a transient. Transient entityIds' associated with
     * an unsaved object.
     *
     * @return true if this is a transient object, false otherwise
     */
    public boolean isTransient() {
        // The flag wins first. Otherwise a detached instance with entityVersion 0 has never been
        // written and counts as transient; a managed or versioned detached instance does not.
        if (isTransient) {
          return true;
        }

        if (this.isDetached()) {
            if (this.entityVersion == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Answers if this entityId is persistent. Persistent entityIds' must be synchronized
     * with the object they are associated with.
     *
     * @return true if this is not a transient or detached as a persistent entityId, false otherwise
     */
    public boolean isPersistent() {
        // Persistent means neither transient nor detached, so a managed instance of a flushed row.
        if (isTransient() || isDetached()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Answers if this entityId is detached. A detached object is a persistent but is no longer
     * managed by the persistence manager.
     *
     * @return true if this is a detached object, false otherwise
     */
    public boolean isDetached() {
        // A transient instance is never reported as detached, and the entity manager is not
        // consulted for it.
        if (isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);

    }


    // Starts true for new instances; the lifecycle callbacks set it false once the instance is
    // tied to a row.
    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // useWrapper is false from prePersist, aboutToUpdate or preDelete until the matching
    // postInsert, postUpdate or postDelete sets it back to true.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;

    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("MapProfileDAO");
        }
        // Whatever was set before, the row is always inserted with "MapProfileDAO" as its
        // ENTITYCLASS value, which matches the discriminator value on this class.
        this.entityClass = "MapProfileDAO";

        oracle.communications.inventory.api.framework.security.UserEnvironment env =
                oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment(); 
        if (env != null) {
            // createdUser and createdDate are filled only the first time; when createdUser is set
            // here, createdDate is replaced with the current time even if it already held a value.
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // Stamping rule: with no lastModifiedDate the current time is always set; with one already
        // set, it is kept when the entity is new or has no dirty fields and is replaced otherwise.
        java.util.Date newLastModifiedDate = new java.util.Date();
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


        // These values were changed after the row for the insert was built, so each non-null one
        // is written into the event to reach the inserted row.
        if(lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if(createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if(createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if(lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    // Same audit stamping as at insert, but nothing is written into the event here.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        oracle.communications.inventory.api.framework.security.UserEnvironment env =
                oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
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

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    // After a delete the instance counts as transient again, so isDetached answers false without
    // asking the entity manager.
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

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


    /** Guards toString against recursion. */
    @Transient
    private boolean inToString = false;


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // A nested call during the build returns only the short form with class name and oid.
        if (!this.inToString) {
            this.inToString = true;

            // The flags after "!PTDND!=" are persistent, transactional, detached, new and deleted
            // in that order, for example "TTFFF" for a managed, unchanged profile.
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
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // A deleted instance stops after the flags with " DELETED ]" and shows no attribute
            // values.
            if (isDeleted()) {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            } else {
                builder.append(" entityVersion=");
                builder.append(this.getEntityVersion());
                getToString(builder);
                builder.append(" ]");
                this.inToString = false;
                return builder.toString();
            }
        } else {
            this.inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }


    /**
     * Appends the attribute values of this map profile to the builder.
     */
    protected String getToString(StringBuilder builder) {
    	builder.append(" id=");
    	builder.append(this.getId());
    	builder.append(" name=");
    	builder.append(this.getName());
    	builder.append(" description=");
    	builder.append(this.getDescription());
    	builder.append(" baseMap=");
    	builder.append(this.getBaseMap());
    	builder.append(" zoomLevel=");
    	builder.append(this.getZoomLevel());
    	builder.append(" centerMapLatitude=");
    	builder.append(this.getCenterMapLatitude());
    	builder.append(" centerMapLongitude=");
    	builder.append(this.getCenterMapLongitude());
    	builder.append(" mapLegend=");
    	builder.append(this.getMapLegend());
    	builder.append(" mapTileServerUrl=");
    	builder.append(this.getMapTileServerUrl());
    	builder.append(" applicationDatasource=");
    	builder.append(this.getApplicationDatasource());
    	builder.append(" copyright=");
    	builder.append(this.getCopyright());
        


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

    	return builder.toString();
    }


    /**
     * Clears the created and last modified user and date.
     */
    public void resetTrackable() {
        // Fields are cleared directly, so the date range logging in the setters is skipped.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Sets the created date if missing and refreshes the last modified date.
     */
    protected void populateTrackable() {
        // createdDate is filled only when empty; lastModifiedDate follows the same stamping rule
        // as at insert.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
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


}
