/*
 * Maps a network and all its subclasses onto one table, holding its scalar fields, lifecycle flags
 * and lazily wrapped child collections. The single-valued link setters persist a transient target
 * when this network is already persistent inside an active transaction. The collection setters
 * clear the current contents and point each new element back at this network. JPA callbacks and
 * EclipseLink descriptor events share the isTransient and useWrapper flags: isTransient feeds
 * isTransient(), isPersistent() and isDetached(), and useWrapper decides whether collection
 * getters hand out wrappers or raw collections while rows are written. Validity and audit dates
 * are filled by populateAttributes at construction, persist and update, and again in the insert
 * and update events.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.MapProfile;
import oracle.communications.inventory.api.entity.NetNodeNetworkRel;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkAssignment;
import oracle.communications.inventory.api.entity.NetworkCharacteristic;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkRole;
import oracle.communications.inventory.api.entity.NetworkSpecification;
import oracle.communications.inventory.api.entity.NetworkTopology;
import oracle.communications.inventory.api.entity.NetworkVersion;
import oracle.communications.inventory.api.entity.PlaceNetworkRel;
import oracle.communications.inventory.api.entity.ProtectionType;
import oracle.communications.inventory.api.entity.RingType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/* EclipseLink base DAO for Network Entity */
@InstantiationCopyPolicy
@Entity(name = "NetworkBase")
@Table(name = "Network")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
@CompositeIndexList (compositeIndex = @CompositeIndex(name = "IDX_NW_CLS_OS_EID", unique = "true", columnNames = { "entityClass", "objectState", "entityId" }))
public abstract class NetworkBaseDAO extends PersistentImpl implements Network
{
    // Cached object id, built once by getOid from the runtime class name and entityId. It is never
    // recomputed afterwards, even if setEntityId or setPrimaryKey later changes entityId.
    @Transient
    protected String oid = null;

    // Per-instance key/value store that is not persisted. Any of the three extended attribute
    // methods creates it on first access, so callers of those methods never see it as null.
    @Transient
    protected Map<String, Object> extendedAttributes;

    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName)
    {
        // A detached instance always reports clean here; only managed or transient instances reach
        // the per-field dirty check.
        if(isDetached())
            return false;
        else
            return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /** Primary key field. */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
    protected long entityId;

    /** Entity Class is common to all classes in hierarchy. */
    protected String entityClass;

    /** Entity Version. */
    @Version
    protected int entityVersion;

    // Field initializers have already set startDate to now and activity to CREATE.
    // populateAttributes then sets endDate to the maximum date and createdDate and
    // lastModifiedDate to now, because both are still null.
    public NetworkBaseDAO()
    {
        populateAttributes();
    };

    
    /*
    * Use oid for equality if available,
    * otherwise fall back to object equality.
    */
    public boolean equals(Object obj)
    {
        // Only NetworkBaseDAO instances can match. When either side has no oid yet (entityId still
        // 0), the superclass equals decides. Otherwise the oids are compared as strings, so two
        // separately loaded copies of the same row are equal.
        if(obj instanceof NetworkBaseDAO)
        {
            Persistent persistent = (Persistent)obj;
            if(getOid() == null || 
               persistent.getOid() == null) {
                return super.equals(obj);
            }
            return getOid().toString().equals(persistent.getOid().toString());
        }
        return false;
    }

    public int hashCode()
    {
        // Returns 0 until entityId is assigned and the oid can be built, then the oid's hash. The
        // hash therefore changes at that moment, which matters for any hash-based collection
        // holding the instance across persist.
        if(getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    // Business key used by makeIdentifier: the single field named id, not the generated entityId.
    private static final String[] keyFieldNames = new String[]{"id"};
           
    @Override
    public Identifier makeIdentifier()
    {
        // A new identifier is built on every call from this instance and the key field names.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    
    // Full copy: every scalar field, the validity period and the extended attributes;
    // relationships are not copied.
    public void copyTo(NetworkBaseDAO obj)
    {
        copyTo(obj,false);
    }
    
    // Copies scalar state onto obj through obj's setters, so setId's whitespace check and the date
    // range logging also run on the target. With dirtyFieldOnly, a clean instance copies nothing
    // at all. A dirty one copies only fields named by getDirtyAttributeNames(this), except the
    // validity period and the extended attributes, which are copied whenever the method gets past
    // the early returns.
    public void copyTo(NetworkBaseDAO obj, boolean dirtyFieldOnly)
    {
        if(obj == null)
        {
            return;
        }
        
        if(dirtyFieldOnly && (isDirty() == false))
        {
            return;
        }
        Set<String> dirtySet = null;
        /* populate dirty fields in a map for easy access by name */
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        // The dirty names go into a map so each field test below is a simple lookup; the map stays
        // empty when every field is copied.
        if(dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        // getValidFor never returns null, so the target always gets a copy of the period.
        // setValidFor then rewrites the target's startDate and endDate from it, which means those
        // two dates reach obj even when dirtyFieldOnly skips them below.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
        
        /* copy non-relationship fields */
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null))
        {
            obj.setId((this.getId() != null) ? this.getId() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
        {
            obj.setName((this.getName() != null) ? this.getName() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null))
        {
            obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null))
        {
            obj.setNoSpec(this.getNoSpec());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("enforceSameChannelAssignment") != null))
        {
            obj.setEnforceSameChannelAssignment(this.getEnforceSameChannelAssignment());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("networkTopology") != null))
        {
            obj.setNetworkTopology(this.getNetworkTopology());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("ringType") != null))
        {
            obj.setRingType(this.getRingType());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("protectionType") != null))
        {
            obj.setProtectionType(this.getProtectionType());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSName") != null))
        {
            obj.setNativeEMSName((this.getNativeEMSName() != null) ? this.getNativeEMSName() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalLocation") != null))
        {
            obj.setPhysicalLocation((this.getPhysicalLocation() != null) ? this.getPhysicalLocation() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isWorkspaceNetwork") != null))
        {
            obj.setIsWorkspaceNetwork(this.getIsWorkspaceNetwork());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
            // Dates are cloned so the target never shares a mutable Date with this instance.
            // Strings, booleans and enums are assigned directly.
            obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
        {
            obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
        {
            obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
        {
            obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
        {
            obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
        {
            obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
        {
            obj.setAdminState(this.getAdminState());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
        {
            obj.setObjectState(this.getObjectState());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
        {
            obj.setActivity(this.getActivity());
        }
        // The target keeps its own map instance but its contents are replaced wholesale, whatever
        // dirtyFieldOnly says.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    public void copyPrimitiveTypesTo(Network target)
    {
        if (target == null) 
            return;
        
        // Accepts only NetworkBaseDAO targets; any other Network implementation fails this cast
        // with ClassCastException.
        NetworkBaseDAO obj = (NetworkBaseDAO) target;
        
        // Unlike copyTo, every scalar field is copied unconditionally, and neither the validity
        // period nor the extended attributes are touched.
        obj.setId((this.getId() != null) ? this.getId() : null);
        obj.setName((this.getName() != null) ? this.getName() : null);
        obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
        obj.setNoSpec(this.getNoSpec());
        obj.setEnforceSameChannelAssignment(this.getEnforceSameChannelAssignment());
        obj.setNetworkTopology(this.getNetworkTopology());
        obj.setRingType(this.getRingType());
        obj.setProtectionType(this.getProtectionType());
        obj.setNativeEMSName((this.getNativeEMSName() != null) ? this.getNativeEMSName() : null);
        obj.setPhysicalLocation((this.getPhysicalLocation() != null) ? this.getPhysicalLocation() : null);
        obj.setIsWorkspaceNetwork(this.getIsWorkspaceNetwork());
        obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
        obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
        obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
        obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
        obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);
        obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    public void copyFKRelationsTo(Network target)
    {
    } 

    public Class getEntityType()
    {
        return Network.class;
    }

    // Prefixes the given name: name becomes FIELD_NAME_name.
    protected String getFieldName(String fieldName)
    {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
    }

    // Returns the live map, so changes made through it change this entity's extended attributes
    // directly.
    public Map getExtendedAttributes()
    {
        if(extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name)
    {
        if(extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked: asking for the wrong type fails only where the caller assigns the
        // result. A missing name gives null.
        return (T) extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value)
    {
        if(extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under name, or null when there was none.
        return extendedAttributes.put(name, value);
    }



///////////////////////////////////////////////////////////////////



    private String id;

    private String name;

    private String description;

    @Deprecated
    private boolean noSpec;

    private boolean enforceSameChannelAssignment;

    // Enum constants are stored by name in a 50-character column. Renaming a constant leaves
    // existing rows holding a name that no longer maps, and a constant name longer than 50
    // characters does not fit.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private NetworkTopology networkTopology;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private RingType ringType;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ProtectionType protectionType;

    @Deprecated
    private String nativeEMSName;

    @Deprecated
    private String physicalLocation;

    private boolean isWorkspaceNetwork;

    // Stored as a timestamp with local time zone. The setter logs values outside the range given
    // by Utils.getMinDate and Utils.getMaxDate but still stores them.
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

    // Defaults to the moment the instance is created, so a new network is valid from construction
    // unless set otherwise.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // Null means not yet filled. populateTimeBound and the insert and update events replace null
    // with the maximum date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // Every new instance starts with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;    

    

    // Static, so one flag is shared by every network instance of every subclass in the class
    // loader. isKeepHistory and setKeepHistory read and write it.
    private static boolean keepHistory = true;
    
    // Static like keepHistory: setVisibility changes the value seen by all network instances at
    // once.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;

    // Versions link back through their masterVersion field. Removing the network cascades to them,
    // and with @PrivateOwned a version taken out of the set is deleted as well.
    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<NetworkVersion> versions;

    // Cached wrapper built by getVersions only when the field holds a collection that is not
    // already a PomsHashSet.
    @Transient
    private PomsHashSet<NetworkVersion> versionsWrapper = null;

    // Period built and cached by getValidFor from startDate and endDate; it is not persisted.
    @Transient
    private TimePeriod validFor;

    // Cache for getCharacteristicMap, cleared by resetCharacteristicMap.
    @Transient
    private transient Map<String, NetworkCharacteristic> characteristicMap = null;

    // Owning side of the specification link, with the foreign key in the SPECIFICATION column.
    // Removal of the network does not cascade to the specification.
    @OneToOne(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private NetworkSpecificationDAO specification;

    // Child nodes owned through their network field. As with the other private-owned collections,
    // removing the network cascades to them, and a node taken out of the set is deleted.
    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkNodeDAO.class, mappedBy = "network")
    @PrivateOwned
    private Set<NetworkNode> networkNodes;

    @Transient
    private InvHashSet<NetworkNode> networkNodesWrapper = null;

    // Edges keep their list position in N_NETWORKEDGES_ORDER, the same column name getNetworkEdges
    // passes to its list wrapper.
    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkEdgeDAO.class, mappedBy = "network")
    @PrivateOwned
    @OrderColumn(name = "N_NETWORKEDGES_ORDER")
    private List<NetworkEdge> networkEdges;

    @Transient
    private InvArrayList<NetworkEdge> networkEdgesWrapper = null;

    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetNodeNetworkRelDAO.class, mappedBy = "network")
    @PrivateOwned
    private Set<NetNodeNetworkRel> networkNetNodes;

    @Transient
    private InvHashSet<NetNodeNetworkRel> networkNetNodesWrapper = null;

    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PlaceNetworkRelDAO.class, mappedBy = "network")
    @PrivateOwned
    private Set<PlaceNetworkRel> place;

    @Transient
    private InvHashSet<PlaceNetworkRel> placeWrapper = null;

    // Inverse side: the map profile row holds the link through its network field, which is why
    // setMapProfile also sets that side.
    @OneToOne(mappedBy = "network", cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY)
    @PrivateOwned
    private MapProfileDAO mapProfile;

    // Foreign key in CURRENTASSIGNMENT. Like specification, the assignment is not deleted with the
    // network.
    @OneToOne(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CURRENTASSIGNMENT")
    private NetworkAssignmentDAO currentAssignment;

    // Ordered by CONFIGURATIONS_ORDER; sortConfigurations reorders this raw list by version
    // number.
    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkConfigurationVersionDAO.class, mappedBy = "network")
    @PrivateOwned
    @OrderColumn(name = "CONFIGURATIONS_ORDER")
    private List<NetworkConfigurationVersion> configurations;

    @Transient
    private InvArrayList<NetworkConfigurationVersion> configurationsWrapper = null;

    // Characteristics link back through charOwner, and getCharacteristicMap builds its cache from
    // this set.
    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkCharacteristicDAO.class, mappedBy = "charOwner")
    @PrivateOwned
    private Set<NetworkCharacteristic> characteristics;

    @Transient
    private InvHashSet<NetworkCharacteristic> characteristicsWrapper = null;

    // Roles link back through roleEnabled, which setInvRoles points at this network.
    @OneToMany(cascade =
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkRoleDAO.class, mappedBy = "roleEnabled")
    @PrivateOwned
    private Set<NetworkRole> invRoles;

    @Transient
    private InvHashSet<NetworkRole> invRolesWrapper = null;


    // True from construction until prePersist, preUpdate, preRemove, postLoad, postMerge,
    // postBuild or postRefresh clears it; postDelete sets it again. isTransient() and isDetached()
    // check it before anything else.
    @Transient
    protected boolean isTransient = true;

    // When true, collection getters return cached wrappers over the raw collections. The insert,
    // update and delete events turn it off so those phases see raw collections, and the matching
    // post events turn it back on.
    @Transient
    protected boolean useWrapper = true;

    public String getId()
    {
        return id;
    };
    
    public void setId(String arg)
    {
        // trim removes every leading and trailing character at or below U+0020, so a tab or
        // newline at either end is rejected too, although the message names only a space. Null is
        // accepted.
        if (arg != null && !arg.equals(arg.trim()))
        {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }

        this.id = arg;
    }

    public String getName()
    {
        return name;
    };
    
    public void setName(String arg)
    {
        this.name = arg;
    }

    public String getDescription()
    {
        return description;
    };
    
    public void setDescription(String arg)
    {
        this.description = arg;
    }

    @Deprecated
    public boolean getNoSpec()
    {
        return noSpec;
    };
    
    @Deprecated
    public void setNoSpec(boolean arg)
    {
        this.noSpec = arg;
    }

    public boolean getEnforceSameChannelAssignment()
    {
        return enforceSameChannelAssignment;
    };
    
    public void setEnforceSameChannelAssignment(boolean arg)
    {
        this.enforceSameChannelAssignment = arg;
    }

    public NetworkTopology getNetworkTopology()
    {
        return networkTopology;
    };
    
    public void setNetworkTopology(NetworkTopology arg)
    {
        this.networkTopology = arg;
    }

    public RingType getRingType()
    {
        return ringType;
    };
    
    public void setRingType(RingType arg)
    {
        this.ringType = arg;
    }

    public ProtectionType getProtectionType()
    {
        return protectionType;
    };
    
    public void setProtectionType(ProtectionType arg)
    {
        this.protectionType = arg;
    }

    @Deprecated
    public String getNativeEMSName()
    {
        return nativeEMSName;
    };
    
    @Deprecated
    public void setNativeEMSName(String arg)
    {
        this.nativeEMSName = arg;
    }

    @Deprecated
    public String getPhysicalLocation()
    {
        return physicalLocation;
    };
    
    @Deprecated
    public void setPhysicalLocation(String arg)
    {
        this.physicalLocation = arg;
    }

    public boolean getIsWorkspaceNetwork()
    {
        return isWorkspaceNetwork;
    };
    
    public void setIsWorkspaceNetwork(boolean arg)
    {
        this.isWorkspaceNetwork = arg;
    }

    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    };
    
    public void setLastModifiedDate(Date arg)
    {
        // Are we going to exceed maximum date set in db
        Date maxDate = Utils.getMaxDate();
        // Out-of-range dates are only logged at fatal level. The assignment below still happens,
        // so the value is kept unchanged; the other date setters behave the same way.
        if ((arg != null) && arg.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});

        // Are we going to fall below minimum date set in db
        Date minDate = Utils.getMinDate();
        if ((arg != null) && arg.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});

        this.lastModifiedDate = arg;
    }

    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    };
   
    public void setLastModifiedUser(String arg)
    {
        this.lastModifiedUser = arg;
    }

    public Date getCreatedDate()
    {
        return createdDate;
    };
    
    public void setCreatedDate(Date arg)
    {
        // Are we going to exceed maximum date set in db
        Date maxDate = Utils.getMaxDate();
        if ((arg != null) && arg.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});

        // Are we going to fall below minimum date set in db
        Date minDate = Utils.getMinDate();
        if ((arg != null) && arg.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});

        this.createdDate = arg;
    }

    public String getCreatedUser()
    {
        return createdUser;
    };
   
    public void setCreatedUser(String arg)
    {
        this.createdUser = arg;
    }

    public String getPartition()
    {
        return partition;
    };
    
    public void setPartition(String arg)
    {
        this.partition = arg;
    }

    public String getOwner()
    {
        return owner;
    };
    
    public void setOwner(String arg)
    {
        this.owner = arg;
    }

    public String getPermissions()
    {
        return permissions;
    };
    
    public void setPermissions(String arg)
    {
        this.permissions = arg;
    }

    public Date getStartDate()
    {
        return startDate;
    };
    
    public void setStartDate(Date arg)
    {
        // Are we going to exceed maximum date set in db
        Date maxDate = Utils.getMaxDate();
        if ((arg != null) && arg.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate",maxDate});

        // Are we going to fall below minimum date set in db
        Date minDate = Utils.getMinDate();
        if ((arg != null) && arg.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate",minDate});

        this.startDate = arg;
    }

    public Date getEndDate()
    {
        return endDate;
    };
    
    public void setEndDate(Date arg)
    {
        // Are we going to exceed maximum date set in db
        Date maxDate = Utils.getMaxDate();
        if ((arg != null) && arg.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate",maxDate});

        // Are we going to fall below minimum date set in db
        Date minDate = Utils.getMinDate();
        if ((arg != null) && arg.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate",minDate});

        this.endDate = arg;
    }

    public InventoryState getAdminState()
    {
        return adminState;
    };
    
    public void setAdminState(InventoryState arg)
    {
        this.adminState = arg;
    }

    public ObjectState getObjectState()
    {
        return objectState;
    };
    
    public void setObjectState(ObjectState arg)
    {
        this.objectState = arg;
    }

    public Activity getActivity()
    {
        return activity;
    };
    
    public void setActivity(Activity arg)
    {
        this.activity = arg;
    }


    public NetworkSpecification getSpecification()
    {
        return specification;
    };
    
    public void setSpecification(NetworkSpecification arg)
    {
        // The argument must be a NetworkSpecificationDAO or null. A transient specification is
        // persisted before linking only when a transaction is active, this network is already
        // persistent and the specification is not deleted. Otherwise it is only linked, and the
        // MERGE and PERSIST cascade on the field applies when this network is itself persisted or
        // merged.
        NetworkSpecificationDAO argDAO = (NetworkSpecificationDAO)arg;
        if(isTransactionActive() && argDAO !=null && !argDAO.isDeleted() && isPersistent() && argDAO.isTransient()) {
            getPersistenceManager().persist(argDAO);
        }
        this.specification = argDAO;
    }

    public Set<NetworkNode> getNetworkNodes()
    {
        // A field that was never set becomes an empty InvHashSet with no backing collection. Once
        // the field holds some other collection and useWrapper is on, callers get a cached
        // InvHashSet that proxies it. The proxy is re-pointed if the field was replaced after the
        // wrapper was built. With useWrapper off, the raw field is returned.
        if (networkNodes==null) 
        {
               networkNodes = new InvHashSet<NetworkNode>(null, this, "networkNodes", Network.class, NetworkNodeBaseDAO.class, "network", false, true);
        }
     
        if( useWrapper && !(networkNodes instanceof InvHashSet))
        {
            if (networkNodesWrapper == null) 
            {
                networkNodesWrapper = new InvHashSet<NetworkNode>(networkNodes, this, "networkNodes", Network.class, NetworkNodeBaseDAO.class, "network", false, true);
            } else {
               if (networkNodes!=networkNodesWrapper.getProxy())
                   networkNodesWrapper.setProxy(networkNodes);
            }
            return networkNodesWrapper;
        } 
        return networkNodes;
    };
    
    public void setNetworkNodes(Set<NetworkNode> arg)
    {
    
        // Passing the very collection the getter returned does nothing. Otherwise the current
        // contents are cleared, then each element of arg gets setNetwork(this); nothing is added
        // here directly, so membership of the new elements comes from that call. A copy of arg is
        // iterated so the loop survives changes to arg. A null arg just empties the set, and every
        // element must be a NetworkNodeBaseDAO.
        Set<NetworkNode> current = getNetworkNodes();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                for(NetworkNode element : new ArrayList<NetworkNode>(arg)) {
                    ((NetworkNodeBaseDAO)element).setNetwork(this);
                }
            }                
        }   
    }

    public List<NetworkEdge> getNetworkEdges()
    {
        if (networkEdges==null) 
        {
               // Same lazy wrapping as getNetworkNodes, but with an InvArrayList that also
               // receives the order column name.
               networkEdges = new InvArrayList<NetworkEdge>(null, this, "N_NETWORKEDGES_ORDER", "networkEdges",  Network.class, NetworkEdgeBaseDAO.class, "network", false, true);
        }
     
        if( useWrapper && !(networkEdges instanceof InvArrayList))
        {
            if (networkEdgesWrapper == null) 
            {
                networkEdgesWrapper = new InvArrayList<NetworkEdge>(networkEdges, this, "N_NETWORKEDGES_ORDER", "networkEdges",  Network.class, NetworkEdgeBaseDAO.class, "network", false, true);
            } else {
               if (networkEdges!=networkEdgesWrapper.getProxy())
                   networkEdgesWrapper.setProxy(networkEdges);
            }
            return networkEdgesWrapper;
        } 
        return networkEdges;
    };
    
    public void setNetworkEdges(List<NetworkEdge> arg)
    {
    
        List<NetworkEdge> current = getNetworkEdges();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                for(NetworkEdge element : new ArrayList<NetworkEdge>(arg)) {
                    ((NetworkEdgeBaseDAO)element).setNetwork(this);
                }
            }                
        }   
    }

    public Set<NetNodeNetworkRel> getNetworkNetNodes()
    {
        if (networkNetNodes==null) 
        {
               // Same lazy wrapping as getNetworkNodes, with NetNodeNetworkRelBaseDAO as the
               // element class.
               networkNetNodes = new InvHashSet<NetNodeNetworkRel>(null, this, "networkNetNodes", Network.class, NetNodeNetworkRelBaseDAO.class, "network", false, true);
        }
     
        if( useWrapper && !(networkNetNodes instanceof InvHashSet))
        {
            if (networkNetNodesWrapper == null) 
            {
                networkNetNodesWrapper = new InvHashSet<NetNodeNetworkRel>(networkNetNodes, this, "networkNetNodes", Network.class, NetNodeNetworkRelBaseDAO.class, "network", false, true);
            } else {
               if (networkNetNodes!=networkNetNodesWrapper.getProxy())
                   networkNetNodesWrapper.setProxy(networkNetNodes);
            }
            return networkNetNodesWrapper;
        } 
        return networkNetNodes;
    };
    
    public void setNetworkNetNodes(Set<NetNodeNetworkRel> arg)
    {
    
        // Same clear-then-relink rule as setNetworkNodes; elements must be
        // NetNodeNetworkRelBaseDAO instances.
        Set<NetNodeNetworkRel> current = getNetworkNetNodes();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                for(NetNodeNetworkRel element : new ArrayList<NetNodeNetworkRel>(arg)) {
                    ((NetNodeNetworkRelBaseDAO)element).setNetwork(this);
                }
            }                
        }   
    }

    public Set<PlaceNetworkRel> getPlace()
    {
        if (place==null) 
        {
               // Same lazy wrapping as getNetworkNodes, with PlaceNetworkRelBaseDAO as the element
               // class.
               place = new InvHashSet<PlaceNetworkRel>(null, this, "place", Network.class, PlaceNetworkRelBaseDAO.class, "network", false, true);
        }
     
        if( useWrapper && !(place instanceof InvHashSet))
        {
            if (placeWrapper == null) 
            {
                placeWrapper = new InvHashSet<PlaceNetworkRel>(place, this, "place", Network.class, PlaceNetworkRelBaseDAO.class, "network", false, true);
            } else {
               if (place!=placeWrapper.getProxy())
                   placeWrapper.setProxy(place);
            }
            return placeWrapper;
        } 
        return place;
    };
    
    public void setPlace(Set<PlaceNetworkRel> arg)
    {
    
        // Same clear-then-relink rule as setNetworkNodes; elements must be PlaceNetworkRelBaseDAO
        // instances.
        Set<PlaceNetworkRel> current = getPlace();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                for(PlaceNetworkRel element : new ArrayList<PlaceNetworkRel>(arg)) {
                    ((PlaceNetworkRelBaseDAO)element).setNetwork(this);
                }
            }                
        }   
    }

    public MapProfile getMapProfile()
    {
        return mapProfile;
    };
    
    public void setMapProfileOnly(MapProfile arg)
    {
        // Sets only this side of the link: no back-reference, no persist and no unlinking of the
        // previous profile.
        MapProfileDAO argDAO = (MapProfileDAO)arg;
        this.mapProfile = argDAO;
    }
    
    public void setMapProfile(MapProfile arg)
    {
        MapProfileDAO argDAO = (MapProfileDAO)arg;
       
        getMapProfile();
        MapProfile existingObj = this.mapProfile;
        if(argDAO != existingObj)
        {
            // The field is cleared before the old profile is detached, so anything that reads this
            // network's profile during setNetworkOnly(null) already sees none.
            this.mapProfile = null;
            // The old profile is unlinked only on its own side with setNetworkOnly, and a deleted
            // one is left untouched.
            if(existingObj != null && !existingObj.isDeleted()) {
                ((MapProfileDAO)existingObj).setNetworkOnly(null);
            }
            // Same persist-before-link rule as setSpecification.
            if(isTransactionActive() && argDAO !=null && !argDAO.isDeleted() && isPersistent() && argDAO.isTransient()) {
                getPersistenceManager().persist(argDAO);
            }
            this.mapProfile = argDAO;
            if(argDAO != null && !argDAO.isDeleted()) {
                // The field is assigned before setNetwork runs on the new profile. If that call
                // comes back into setMapProfile with the same profile, the identity check at the
                // top ends it.
                argDAO.setNetwork(this);
            }
        }
    }

    public NetworkAssignment getCurrentAssignment()
    {
        return currentAssignment;
    };
    
    public void setCurrentAssignment(NetworkAssignment arg)
    {
        // Same persist-before-link rule as setSpecification; the argument must be a
        // NetworkAssignmentDAO or null.
        NetworkAssignmentDAO argDAO = (NetworkAssignmentDAO)arg;
        if(isTransactionActive() && argDAO !=null && !argDAO.isDeleted() && isPersistent() && argDAO.isTransient()) {
            getPersistenceManager().persist(argDAO);
        }
        this.currentAssignment = argDAO;
    }

    public List<NetworkConfigurationVersion> getConfigurations()
    {
        if (configurations==null) 
        {
               // Same lazy list wrapping as getNetworkEdges, using CONFIGURATIONS_ORDER.
               configurations = new InvArrayList<NetworkConfigurationVersion>(null, this, "CONFIGURATIONS_ORDER", "configurations",  Network.class, NetworkConfigurationVersionDAO.class, "network", false, true);
        }
     
        if( useWrapper && !(configurations instanceof InvArrayList))
        {
            if (configurationsWrapper == null) 
            {
                configurationsWrapper = new InvArrayList<NetworkConfigurationVersion>(configurations, this, "CONFIGURATIONS_ORDER", "configurations",  Network.class, NetworkConfigurationVersionDAO.class, "network", false, true);
            } else {
               if (configurations!=configurationsWrapper.getProxy())
                   configurationsWrapper.setProxy(configurations);
            }
            return configurationsWrapper;
        } 
        return configurations;
    };
    
    public void setConfigurations(List<NetworkConfigurationVersion> arg)
    {
    
        // Same clear-then-relink rule as setNetworkNodes; elements must be
        // NetworkConfigurationVersionDAO instances.
        List<NetworkConfigurationVersion> current = getConfigurations();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                for(NetworkConfigurationVersion element : new ArrayList<NetworkConfigurationVersion>(arg)) {
                    ((NetworkConfigurationVersionDAO)element).setNetwork(this);
                }
            }                
        }   
    }

    public Set<NetworkCharacteristic> getCharacteristics()
    {
        if (characteristics==null) 
        {
               // The back-reference name passed is charOwner, matching the mappedBy of the field,
               // with NetworkCharacteristicBaseDAO as the element class.
               characteristics = new InvHashSet<NetworkCharacteristic>(null, this, "characteristics", Network.class, NetworkCharacteristicBaseDAO.class, "charOwner", false, true);
        }
     
        if( useWrapper && !(characteristics instanceof InvHashSet))
        {
            if (characteristicsWrapper == null) 
            {
                characteristicsWrapper = new InvHashSet<NetworkCharacteristic>(characteristics, this, "characteristics", Network.class, NetworkCharacteristicBaseDAO.class, "charOwner", false, true);
            } else {
               if (characteristics!=characteristicsWrapper.getProxy())
                   characteristicsWrapper.setProxy(characteristics);
            }
            return characteristicsWrapper;
        } 
        return characteristics;
    };
    
    public void setCharacteristics(Set<NetworkCharacteristic> arg)
    {
    
        Set<NetworkCharacteristic> current = getCharacteristics();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                // Characteristics link back through setCharOwner rather than setNetwork.
                for(NetworkCharacteristic element : new ArrayList<NetworkCharacteristic>(arg)) {
                    ((NetworkCharacteristicBaseDAO)element).setCharOwner(this);
                }
            }                
        }   
    }

    public Set<NetworkRole> getInvRoles()
    {
        if (invRoles==null) 
        {
               // Same wrapping pattern, with NetworkRoleDAO as the element class and roleEnabled
               // as the back-reference.
               invRoles = new InvHashSet<NetworkRole>(null, this, "invRoles", Network.class, NetworkRoleDAO.class, "roleEnabled", false, true);
        }
     
        if( useWrapper && !(invRoles instanceof InvHashSet))
        {
            if (invRolesWrapper == null) 
            {
                invRolesWrapper = new InvHashSet<NetworkRole>(invRoles, this, "invRoles", Network.class, NetworkRoleDAO.class, "roleEnabled", false, true);
            } else {
               if (invRoles!=invRolesWrapper.getProxy())
                   invRolesWrapper.setProxy(invRoles);
            }
            return invRolesWrapper;
        } 
        return invRoles;
    };
    
    public void setInvRoles(Set<NetworkRole> arg)
    {
    
        Set<NetworkRole> current = getInvRoles();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                // Roles link back through setRoleEnabled; elements must be NetworkRoleDAO
                // instances.
                for(NetworkRole element : new ArrayList<NetworkRole>(arg)) {
                    ((NetworkRoleDAO)element).setRoleEnabled(this);
                }
            }                
        }   
    }


///////////////////////////////////////////////////////////////////


    /** @inheritDoc */
    public String getOid()
    {
        // Example: with entityId 42, the oid is the runtime class's fully qualified name followed
        // by -42, so two subclasses sharing an id still get different oids. While entityId is 0,
        // the method returns null and caches nothing.
        if(oid != null)
            return oid;            

        if(entityId == 0)
            return null;
         
        oid = this.getClass().getName() + "-" + entityId;

        return oid;
    }

    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        this.entityId = entityId; 
    }

    public Object getPrimaryKey()
    {
        return entityId;
    }

    public void setPrimaryKey(Object pk)
    {
        // Keys that are not Long, Integer included, are ignored silently and entityId keeps its
        // value. A cached oid is not reset here.
        if(pk != null && pk instanceof Long)
        {
            entityId = (Long)pk;
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // Valid only once the generated identity is positive; 0 is the unassigned default.
        return ((entityId>0) ? true : false);
    }

    /* --------------------------------------------------------------------------------------- */

    @PostLoad
    public void postLoad()    
    {
        // A row whose discriminator comes back null gets NetworkDAO, the same value aboutToInsert
        // writes. The loaded instance is then marked non-transient and switched to wrapped
        // collections.
        if(getEntityClass() == null) {
            setEntityClass("NetworkDAO");
        }
        useWrapper = true;
        isTransient = false;
    };

    /** Lifecycle PRE handlers */
          
    @PreRemove
    public void preRemove()    
    {
        // isTransient is cleared before the links are dropped, so from here on isTransient() and
        // isDetached() answer from the entity manager. Only the three single-valued links are
        // cleared; the collections are covered by their REMOVE cascades.
        isTransient = false;
        setSpecification(null);
        setMapProfile(null);
        setCurrentAssignment(null);

        // Passes event code 3 to the shared handler after the links are dropped;
        // prePersist(DescriptorEvent) passes 1 and preUpdate(DescriptorEvent) passes 2.
        InventoryJPAEventHandler.handleEvent(this, "3");
    };

    @PrePersist
    public void prePersist()    
    {
        isTransient = false;
        
        // Refills a missing endDate and the audit dates before the JPA insert.
        populateAttributes();
    };
    
    @PreUpdate
    public void preUpdate()    
    {
        isTransient = false;
        populateAttributes();
    };


    protected void populateAttributes()
    {
        // Time-bound defaults are filled before the audit dates.
        populateTimeBound();
        populateTrackable();
    }
    
    public boolean isTransient()
    {
        // A detached instance whose entityVersion is still 0 also counts as transient.
        if (isTransient)
            return true;
        if(isDetached() && entityVersion==0) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns true if the instance is neither transient nor detached.
     */
    public boolean isPersistent()
    {
        // isTransient() already covers the detached case with version 0; a detached instance with
        // a version is not persistent either.
        if (isTransient())
            return false;
        if(isDetached()) {
            return false;
        }
        return true;
    }

    public boolean isDetached()
    {
        // An instance flagged transient is never reported as detached. Otherwise JpaEntityHelper
        // decides, using this instance's own entity manager.
        if (isTransient)
            return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    
    public void setUseWrapper(boolean arg)
    {
        useWrapper = arg;
    }


    /* --------------------------------------------------------------------------------------- */
    /* ------------------------ EclipseLink Descriptor Events ---------------------------------*/
    /* --------------------------------------------------------------------------------------- */
       

    public void prePersist(DescriptorEvent event)
    {
        // Switches collection getters to raw collections for the insert, then hands event code 1
        // to the shared handler; postInsert switches wrapping back on.
        useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }

    public void aboutToInsert(DescriptorEvent event)
    {
        if (this.getEntityClass()==null)
           this.setEntityClass("NetworkDAO");
        // The discriminator is stamped NetworkDAO right before every insert, whatever value was
        // set earlier.
        this.entityClass= ("NetworkDAO");

        // This event runs after EclipseLink has built the insert row, so each value set here is
        // also pushed into the row with updateAttributeWithObject; setting the field alone would
        // not reach the database. The maximum date comes from the inventory API Utils.
        if(getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        // With no user environment, neither user field is touched. createdUser and a fresh
        // createdDate are set only while createdUser is null, so an existing creator is kept.
        // lastModifiedUser becomes the current user on every insert.
        UserEnvironment env =
            UserEnvironmentFactory.getUserEnvironment();
        if(env != null)
        {
            if(createdUser == null) {
                createdUser = env.getUserName();                
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
       
        // lastModifiedDate becomes now unless it already holds a value and the instance is new or
        // clean. For example, a value set earlier by populateTrackable is kept while isNew()
        // returns true, and a null value is always replaced with now.
        Date newLastModifiedDate = new Date();

        if(getLastModifiedDate()!=null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if(isDirty()==false)
            {
                newLastModifiedDate = null;
            }

        }

        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
        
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
        
        // A network inserted without an objectState goes through the CREATE transition. Whatever
        // objectState and adminState that leaves behind are written into the row.
        if(objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }  
    
    public void preUpdate(DescriptorEvent event)
    {
        // Passes event code 2, then applies the same defaults as aboutToInsert (maximum endDate,
        // user stamping and the lastModifiedDate rule), changing only the fields, without
        // updateAttributeWithObject.
        InventoryJPAEventHandler.handleEvent(this, "2");
        
        if(getEndDate() == null)
        {
            // The maximum date here comes from the inventory API Utils, as in aboutToInsert, while
            // populateTimeBound and synchronizeDates use the platform Utils.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env =
            UserEnvironmentFactory.getUserEnvironment();
        if(env != null)
        {
            if(createdUser == null) {
                createdUser = env.getUserName();                
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        if(getLastModifiedDate()!=null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else if(isDirty()==false)
            {
                newLastModifiedDate = null;
            }

        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        // Raw collections are used while the update row is written; postUpdate restores wrapping.
        useWrapper = false;
    }  
    
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }  
    
    public void preDelete(DescriptorEvent event)
    {
        // Raw collections during deletion; postDelete restores wrapping.
        useWrapper = false;
    }
    
    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        // A deleted instance is flagged transient again, so isPersistent() and isDetached() both
        // return false afterwards.
        isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        // Merge, build and refresh each leave the instance non-transient with wrapped collections.
        isTransient = false;
    }
    
    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    /* --------------------------------------------------------------------------------------- */
    /* ------------------------ End of EclipseLink Descriptor Events --------------------------*/
    /* --------------------------------------------------------------------------------------- */
       
    /** toString method */
    @Transient
    private boolean inToString = false;
    
    /**
     * simple toString implementation, excludes associated objects
     */
    public String toString() 
    {
        // inToString guards against re-entry on this instance: a nested call while the full form
        // is being built gets only the class name and oid. The five letters after !PTDND! are, in
        // order, persistent, transactional, detached, new and deleted, each T or F. For example,
        // TTFFF means persistent, transactional, attached, not new and not deleted.
        if (!inToString) 
        {
            inToString = true;
            char persistentFlag=isPersistent()?'T':'F';
            char transactionalFlag=isTransactional()?'T':'F';
            char detachedFlag=isDetached()?'T':'F';
            char newFlag=isNew()?'T':'F';
            char deletedFlag=isDeleted()?'T':'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // A deleted instance stops after the flags with DELETED and no field values.
            if (isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            // Subclasses add their fields by overriding getToString. Its return value is ignored
            // here; only what it appends to the builder counts.
            getToString(builder);
              
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
   
    /** Each class returns its own value appended to the passed in buffer and returns this buffer */
    protected String getToString(StringBuilder builder)
    {
        // lastModifiedDate and lastModifiedUser are left out of this listing.
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" noSpec=");
        builder.append(getNoSpec());
        builder.append(" enforceSameChannelAssignment=");
        builder.append(getEnforceSameChannelAssignment());
        builder.append(" networkTopology=");
        builder.append(getNetworkTopology());
        builder.append(" ringType=");
        builder.append(getRingType());
        builder.append(" protectionType=");
        builder.append(getProtectionType());
        builder.append(" nativeEMSName=");
        builder.append(getNativeEMSName());
        builder.append(" physicalLocation=");
        builder.append(getPhysicalLocation());
        builder.append(" isWorkspaceNetwork=");
        builder.append(getIsWorkspaceNetwork());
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


    /* --------------------------------------------------------------------------------------- */
    public boolean doesConsumerAllowSharedConsumption()
    {
        // False when there is no specification or it is not an EntityConsumerSpecification.
        Specification mySpec = this.getSpecification();
        if( (mySpec != null) && (mySpec instanceof EntityConsumerSpecification))
        {
            return ((EntityConsumerSpecification)mySpec).getConsumerAllowSharedConsumption();
        }
        return false;
    }

    public String getDisplayInfo()
    {
        // Examples: id N1 with name Core gives N1 - Core; no id with name Core gives a label
        // starting with a space and dash; an empty name is left out, so id N1 alone gives N1;
        // neither value gives an empty string.
        String label = "";
        if (getId() != null) {
            label = label + getId();
        }
        if ((getName() != null) && !getName().isEmpty()) {
            label  = label + " - ";
            label = label + getName();
        }
    return label;
    }

  
    /* Sorts configurations by version number, highest first */
    public void sortConfigurations()
    {
        // Sorts the raw field, not the wrapper, and does nothing if the list was never created.
        // Highest version comes first: versions 1, 3, 2 become 3, 2, 1. Equal versions keep their
        // relative order because Collections.sort is stable.
        if (configurations == null)
            return;

        Comparator<NetworkConfigurationVersion> comparator = new Comparator<NetworkConfigurationVersion>()
        {
            public int compare(NetworkConfigurationVersion netcv1, NetworkConfigurationVersion netcv2)
            {
                 if(netcv1.getVersionNumber() > netcv2.getVersionNumber())
                    return -1 ;
                 else if (netcv1.getVersionNumber() < netcv2.getVersionNumber()) 
                    return 1 ;
                 else                                     
                    return 0;
            }
        };
        Collections.sort(configurations,comparator);
    }
    /* --------------------------------------------------------------------------------------- */
    /* -------------------------- END STOCK METHODS -------------------------- */
    /* --------------------------------------------------------------------------------------- */

    /* Overrides ---------------------------------------------------------------------------- */
    
    public Class getAdminStateEnumType() {
        // Tells callers that adminState takes InventoryState values, the type the AdminStateEnum
        // overload of setAdminState casts to.
        return InventoryState.class;
    }
    
    public boolean getAdminStateRestricted() {
        return true;
    }

    public boolean isConsumableEntitySharable() {
        final Specification mySpec = this.getSpecification();
        if( (mySpec != null) && (mySpec instanceof ConsumableEntitySpecification))
        {
            // Same fallback as doesConsumerAllowSharedConsumption: false without a
            // ConsumableEntitySpecification.
            return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        }
        return false;
    }

    public void setAdminState(AdminStateEnum state)
    {
        // Only InventoryState values are accepted; any other AdminStateEnum fails the cast.
        setAdminState((InventoryState)state);
    }
    
    // -------------------------------------------------------------------------------------

    public static boolean isKeepHistory() {
      return keepHistory;
    }
  
    public static void setKeepHistory (boolean flag) {
      keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }
    
            
    @Override
    public Set<NetworkVersion> getVersions()
    {
        if (versions==null) 
        {
               // Same lazy wrapping as the other collection getters, but with PomsHashSet and
               // masterVersion as the back-reference.
               versions = new PomsHashSet<NetworkVersion>(null, this, "versions", Network.class, NetworkVersionDAO.class, "masterVersion", false, true);
        }
     
        if( useWrapper && !(versions instanceof PomsHashSet))
        {
            if (versionsWrapper == null) 
            {
                versionsWrapper = new PomsHashSet<NetworkVersion>(versions, this, "versions", Network.class, NetworkVersionDAO.class, "masterVersion", false, true);
            } else {
               if (versions!=versionsWrapper.getProxy())
                   versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        } 
        return versions;
    };
    
    public void setVersions(HashSet<NetworkVersion> arg)
    {
     
        // Takes a HashSet rather than a Set and relinks each element through setMasterVersion,
        // after the same clear step as setNetworkNodes.
        Set<NetworkVersion> current = getVersions();
        if(current != arg)
        {
            if(current != null) {
                current.clear();
            }
    
            if(arg != null) {
                for(NetworkVersion element : new ArrayList<NetworkVersion>(arg)) {
                    ((NetworkVersionDAO)element).setMasterVersion(this);
                }
            }                
        }   
    }     

    @Override
    public NetworkVersionDAO makeVersionObject()
    {
        // Each call creates a new version object that is not yet linked to this network.
        return new NetworkVersionDAO();
    }


    public void clearRelationships()
    {
        clearRelationships(true);
    }

    // The flag is not used here. Only the three single-valued links are dropped, and the
    // collections stay as they are.
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        setSpecification(null);
        setMapProfile(null);
        setCurrentAssignment(null);

    }


    @Override
    public NetworkRole makeInvRoleInstance()
    {
        // Created through the inherited makeEntity by interface type; the new role is not added to
        // invRoles here.
        return makeEntity(NetworkRole.class);
    }

    @Override
    public TimePeriod getValidFor()
    {
        // The period is rebuilt whenever its dates no longer match startDate and endDate, so date
        // setters called directly are picked up on the next call. Either way this entity becomes
        // the period's listener, and the result is never null.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate()))
        {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }
        else
        {
            // The cached period still has the current dates, so only the listener is reset.
            validFor.setListener(this);
        }

        return validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor)
    {
        // Null is allowed: synchronizeDates then clears startDate and moves a non-null endDate to
        // the maximum date.
        this.validFor = validFor;

        if (validFor != null)
        {
            validFor.setListener(this);
        }

        synchronizeDates();
    }

    private void synchronizeDates()
    {
        // Copies the period's dates onto the fields through the setters, so range logging applies,
        // and treats a missing end date as the maximum date. A null endDate stays null here until
        // populateTimeBound fills it. Example: a period from S with no end sets startDate to S and
        // moves any other non-null endDate to Utils.getMaxDate().
        Date maxDate = Utils.getMaxDate();

        if (validFor == null)
        {
            if (this.getStartDate() != null)
            {
                this.setStartDate(null);
            }

            // Each setter call is skipped when the field already holds the target value.
            if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate))
            {
                this.setEndDate(maxDate);
            }
        }
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null)
            {
                if (this.getStartDate() != null)
                {
                    this.setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(this.getStartDate()))
            {
                this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null)
            {
                if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate))
                {
                    this.setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(this.getEndDate()))
            {
                this.setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound()
    {
        // Only a null endDate is filled; an existing end date is kept even if it lies outside the
        // allowed range.
        if (this.getEndDate() == null)
        {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable()
    {
        // Writes the fields directly, bypassing the date setters, so nothing is logged.
        // populateTrackable refills both dates, and the insert and update events refill the users
        // when a user environment exists.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable()
    {
        // createdDate is set only once. lastModifiedDate follows the same rule as the insert
        // event: a null value becomes now, and an existing one is refreshed only for an instance
        // that is neither new nor clean.
        if (this.getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if (this.isDirty() == false)
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }


    @Override
    public void setCurrentAssignment(Assignment assignment)
    {
        // Narrows a generic Assignment: anything that is not a NetworkAssignment fails this cast,
        // and the overload then requires a NetworkAssignmentDAO.
        this.setCurrentAssignment((NetworkAssignment)assignment);
    }

    @Override
    public NetworkCharacteristic makeCharacteristicInstance() {
        // Looks up the concrete class registered for NetworkCharacteristic and instantiates it
        // through its no-argument constructor. Both reflective failures become
        // IllegalArgumentException with the same message plus the cause's text. The new
        // characteristic is not linked to this network.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(NetworkCharacteristic.class);
        try {
            return (NetworkCharacteristic) concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.NetworkCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.NetworkCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    @Override
    public Map<String,NetworkCharacteristic> getCharacteristicMap() {
        // Built once from getCharacteristics(), which may return the wrapper, and then returned as
        // is. Call resetCharacteristicMap to make the next call rebuild the map from the current
        // set.
        if (characteristicMap!=null)
            return characteristicMap;
        Set<NetworkCharacteristic> set  = this.getCharacteristics();
                
        characteristicMap = new PomsCharacteristicMap(NetworkCharacteristic.class, set);
        return characteristicMap; 
    }


    @Override
    public void resetCharacteristicMap() {
        characteristicMap=null;
    }

}
