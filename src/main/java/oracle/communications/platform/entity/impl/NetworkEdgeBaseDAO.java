package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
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
import oracle.communications.inventory.api.entity.EdgeAssocType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetEdgePipeRel;
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRel;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkEdgeRole;
import oracle.communications.inventory.api.entity.NetworkEdgeSpecification;
import oracle.communications.inventory.api.entity.NetworkEdgeVersion;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;

import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/***************************************************
 * This Class is the base class for the NetworkEdge entity.
 * It provides the IMPLEMENTATION of the methods defined by the NetworkEdge interface
 * AND the Object Relational Mapping (ORM) for these classes (using JPA annotations)
 *
 * This is intended to be an ABSTRACT base class from which the NetworkEdge entity will extend.
 * An abstract class is used to allow for single table inheritance where this
 * based class can be subclassed with additional fields and a different implementation.
 ***************************************************/

@Entity(name = "NetworkEdgeBase")
@Table(name = "NetworkEdge")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@InstantiationCopyPolicy
public abstract class NetworkEdgeBaseDAO extends oracle.communications.platform.persistence.impl.PersistentImpl implements NetworkEdge  {

    /***************************************************
     * members fields of the NetworkEdgeBaseDAO class
     ***************************************************/
     
    
        //cache the oid of the entity (and rebuilt when we detect that the primary key is valid...)
        @Transient protected String oid = null;

        //DB access friendly extended field attribute (not mapped to any POMS database table column)
        
        @Transient
        protected Map<String, Object> extendedAttributes;
     
    

    /***************************************************
     * Fields for generic non generated NetworkEdgeBase entities
     ***************************************************/

    //this is the field used as the unique ID for JPA access
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
    protected long entityId;

    //JPA field to keep track of the POJO class name
    protected String entityClass;

    // Optimistic-lock column. isTransient treats a version of 0 on a detached edge as never
    // written.
    @Version
    protected int entityVersion;

    
    /***************************************************
     * All persistent fields listed first
     ***************************************************/

    private String id;
    private String name;
    private String description;
    @Deprecated
    private boolean noSpec;
    @Enumerated(value = EnumType.STRING)
    @Column(length=50)
    private EdgeAssocType edgeAssocType;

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

    // A new edge starts with startDate at construction time and activity set to CREATE.
    @Temporal(TemporalType.TIMESTAMP) 
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date(); 

    @Temporal(TemporalType.TIMESTAMP) 
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate; 

    @Enumerated(value = EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;

    @Enumerated(value = EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    @Enumerated(value = EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    //High level control to disable or enable history keeping
    private static boolean keepHistory = true;
 
    //Control the information content of history objects
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    
    // The versions of this master entity (reverse side of the masterVersion relationship)
    @OneToMany(targetEntity = oracle.communications.platform.entity.impl.NetworkEdgeVersionDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch= FetchType.LAZY, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<NetworkEdgeVersion> versions;

    // The wrappers are @Transient and rebuilt lazily by the getters, with the mapped collection as
    // their proxy.
    @Transient
    private PomsHashSet<NetworkEdgeVersion> versionsWrapper = null;

    @Transient
    private TimePeriod validFor;

    // Cached map view of the characteristics
    @Transient
    private transient Map<String, NetworkEdgeCharacteristic> characteristicMap = null;

    // The following foreign key relationships define the associations of this entity. 
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private NetworkEdgeSpecificationDAO specification;

    // The field is typed NetworkBaseDAO but mapped to NetworkDAO. setNetwork casts any Network it
    // receives to NetworkBaseDAO.
    @ManyToOne(targetEntity = oracle.communications.platform.entity.impl.NetworkDAO.class, fetch= FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;


    
    // The networkNodes definition (reverse side of the networkEdge relationship)
    @OneToMany(targetEntity = NetNodeNetEdgeRelDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, mappedBy = "networkEdge")
    @PrivateOwned
    private Set<NetNodeNetEdgeRel> networkNodes;

    @Transient
    private InvHashSet<NetNodeNetEdgeRel> networkNodesWrapper = null;
    // The pipe definition (reverse side of the networkEdge relationship)
    @OneToMany(targetEntity = NetEdgePipeRelDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, mappedBy = "networkEdge")
    @PrivateOwned
    @OrderColumn(name="NE_PIPE_ORDER")
    private List<NetEdgePipeRel> pipe;

    @Transient
    private InvArrayList<NetEdgePipeRel> pipeWrapper = null;
    // The customObject definition (reverse side of the networkEdge relationship)
    @OneToMany(targetEntity = NetEdgeCustomObjectRelDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, mappedBy = "networkEdge")
    @PrivateOwned
    @OrderColumn(name="NE_CUSTOMOBJECT_ORDER")
    private List<NetEdgeCustomObjectRel> customObject;

    @Transient
    private InvArrayList<NetEdgeCustomObjectRel> customObjectWrapper = null;

   // The following one-to-many dependent relationships define the sub entities of this entity.    
   
    // The characteristics definition (reverse side of the charOwner relationship)
    @OneToMany(targetEntity = NetworkEdgeCharacteristicDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, mappedBy = "charOwner")
    @PrivateOwned
    private Set<NetworkEdgeCharacteristic> characteristics;

    @Transient
    private InvHashSet<NetworkEdgeCharacteristic> characteristicsWrapper = null;

    @OneToMany(targetEntity = NetworkEdgeRoleDAO.class, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, mappedBy = "roleEnabled")
    @PrivateOwned
    private Set<NetworkEdgeRole> invRoles;

    @Transient
    private InvHashSet<NetworkEdgeRole> invRolesWrapper = null;



    /***************************************************
     * Additional NON-Persistent fields
     ***************************************************/

    @Transient
    protected boolean isTransient = true; 
    // Turned off during the insert, update and delete windows opened by the descriptor events
    // below, so the getters return raw fields there.
    @Transient
    protected boolean useWrapper = true;

 
    /**
     * @deprecated Use {@link #isDirty(String)} instead.
     * It maps to {@link #isDirty}.
     * @param fieldName The name of the field to check
     * @return true if the field is dirty, otherwise false
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }


    /**
     * Returns whether the specified field has been modified since it was loaded.
     * @param fieldName The name of the field to check
     * @return true if the field is dirty, otherwise false (always false for a detached instance)
     */
    public boolean isDirty(String fieldName) {
        // A detached edge always reports false.
        if (isDetached())
            return false;
        else
            return isDirty(this, fieldName);
    }

    /**
     * @deprecated This method does nothing.
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    public NetworkEdgeBaseDAO()
    {
        // Because this runs in the constructor, a new edge already has its endDate at the max date
        // and its createdDate and lastModifiedDate at construction time.
        this.populateAttributes(); 
    }

    /**
     * Method defined in the Object class
     * @param obj
     * @return true if the object is equal to the original
     * Equality semantics: two Persistent objects are equal if they are of the same type and their ObjectIds are equal. 
     * If either of the objects in the equals comparison does not have an ObjectId, the super.equals method is used.
     */
    public boolean equals(Object obj)
    { 
        // Edges are compared by oid string, and the oid embeds the runtime class name. Two
        // subclasses with the same entityId are therefore unequal. Anything that is not a
        // NetworkEdgeBaseDAO, including null, is unequal.
        if (obj instanceof NetworkEdgeBaseDAO)
        {
            Persistent persistent = (Persistent)obj;
            if (getOid() == null || persistent.getOid() == null)
                return super.equals(obj);
            else
                return getOid().toString().equals(persistent.getOid().toString());
        }
        else
        {
            return false;
        }
    }
     
    /**
     * Method defined in the Object class
     * @return the hashcode of the object...
     */
    public int hashCode()
    {
        // The hash is 0 until entityId is assigned, then becomes the oid's hash. An edge placed in
        // a hash-based collection before it has an id is filed under 0.
        if (getOid() == null)
            return 0;
        else
            return getOid().hashCode();        
    }

    private static final String[] keyFieldNames = {"id"};

    /**
     * Method defined in the interface Persistent
     * @return the business key identifier for the object
     */
    @Override
    public Identifier makeIdentifier()
    {
        // The business key is the id field alone.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Child class must implement this method.
     * @return a duplicate of this object
     */
    public abstract Object clone();
 
    /**
     * Copy primitive and reference type attributes (only for the entity containing the method).
     * @param obj
     */
    public void copyTo(NetworkEdgeBaseDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Copy primitive and reference type attributes (only for the entity containing the method).
     * @param obj
     * @param dirtyFieldOnly Only dirty fields are copied if true, otherwise, all fields are copied.
     */
    public void copyTo(NetworkEdgeBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null) return;  //cannot copy to a null target...
        // With dirtyFieldOnly set and a clean source, the method returns before anything is
        // copied, including validFor and the extended attributes.
        if (dirtyFieldOnly == true) {
            if(!isDirty()) {
                return; //the source object is not dirty...,
            }
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly)
        {
            // The map serves as a set of dirty attribute names; a field is copied when its name is
            // present.
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    
            // validFor is copied even when only dirty fields are requested. It is copied first
            // because setValidFor resynchronises the target's start and end dates; the startDate
            // and endDate copies below overwrite them whenever those fields are copied.
            obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("id") != null))
    
            obj.setId((this.getId() != null)?((String)this.getId()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("name") != null))
    
            obj.setName((this.getName() != null)?((String)this.getName()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("description") != null))
    
            obj.setDescription((this.getDescription() != null)?((String)this.getDescription()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("noSpec") != null))
    
            obj.setNoSpec(this.getNoSpec());

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("edgeAssocType") != null))
    
            obj.setEdgeAssocType((this.getEdgeAssocType()));

        // Dates are cloned so that source and target never share a mutable Date. Strings and enum
        // values are shared.
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedDate") != null))
    
            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedUser") != null))
    
            obj.setLastModifiedUser((this.getLastModifiedUser() != null)?((String)this.getLastModifiedUser()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdDate") != null))
    
            obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdUser") != null))
    
            obj.setCreatedUser((this.getCreatedUser() != null)?((String)this.getCreatedUser()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("partition") != null))
    
            obj.setPartition((this.getPartition() != null)?((String)this.getPartition()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("owner") != null))
    
            obj.setOwner((this.getOwner() != null)?((String)this.getOwner()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("permissions") != null))
    
            obj.setPermissions((this.getPermissions() != null)?((String)this.getPermissions()):null);

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("startDate") != null))
    
            obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone() : null));

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("endDate") != null))
    
            obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone() : null));

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("adminState") != null))
    
            obj.setAdminState((this.getAdminState()));

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("objectState") != null))
    
            obj.setObjectState((this.getObjectState()));

        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("activity") != null))
    
            obj.setActivity((this.getActivity()));

        // The target's extended attributes are replaced, not merged. The values are shared
        // references.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copy the primitive type attributes to the target entity.
     * @param target
     */
    public void copyPrimitiveTypesTo(NetworkEdge target)
    {
        if (target == null) return;  //cannot copy to a null target...
        // Throws ClassCastException for a NetworkEdge that is not a NetworkEdgeBaseDAO. Every
        // listed field is copied unconditionally, but validFor and the extended attributes are
        // not.
        NetworkEdgeBaseDAO obj = (NetworkEdgeBaseDAO)target;
    
        obj.setId((this.getId() != null)?((String)this.getId()):null);
                 
        obj.setName((this.getName() != null)?((String)this.getName()):null);
                 
        obj.setDescription((this.getDescription() != null)?((String)this.getDescription()):null);
                 
        obj.setNoSpec(this.getNoSpec());
                 
        obj.setEdgeAssocType((this.getEdgeAssocType()));
                 
        obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));
                 
        obj.setLastModifiedUser((this.getLastModifiedUser() != null)?((String)this.getLastModifiedUser()):null);
                 
        obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
                 
        obj.setCreatedUser((this.getCreatedUser() != null)?((String)this.getCreatedUser()):null);
                 
        obj.setPartition((this.getPartition() != null)?((String)this.getPartition()):null);
                 
        obj.setOwner((this.getOwner() != null)?((String)this.getOwner()):null);
                 
        obj.setPermissions((this.getPermissions() != null)?((String)this.getPermissions()):null);
                 
        obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone() : null));
                 
        obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone() : null));
                 
        obj.setAdminState((this.getAdminState()));
                 
        obj.setObjectState((this.getObjectState()));
                 
        obj.setActivity((this.getActivity()));
                 
    }

    /**
     * FK relations are not copied here; they have to be handled by the child class.
     * @param target
     */
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.NetworkEdge target)
    {
    }



    /**
     * Method defined in the Persistent interface
     * @return the interface class  of this entity.
     */
    public Class getEntityType()
    {
        return oracle.communications.inventory.api.entity.NetworkEdge.class;
    }


  
    protected String getFieldName(String fieldName)
    {
        // Example: "name" gives "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * @return the JPA version field value
     */
    public int getEntityVersion()
    {
        return entityVersion;
    }

    /**
     * setter for the JPA entity version
     * @param entityVersion
     */
    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {

    }

 
    /**
     * @return the map holding the extended attributes of this entity.
     */
    public Map getExtendedAttributes()
    {
         // Created on first access, so this never returns null. Callers get the live map, not a
         // copy.
         if(this.extendedAttributes == null)
            this.extendedAttributes = new HashMap<String, Object>();
         return this.extendedAttributes;
    }

 
    /**
     * Method defined in the NetworkEdge interface
     * @return the value associated to the attribute name for this entity
     * @param name
     */     
    public <T> T getExtendedAttribute(String name)
    {
         if(this.extendedAttributes == null)
            this.extendedAttributes = new HashMap<String, Object>();
         // A missing name returns null. Because the cast is unchecked, a type mismatch shows up as
         // a ClassCastException at the caller's assignment, not here.
         Object result = this.extendedAttributes.get(name);
         return (T)result;
    }

 
    /**
     * Method defined in the NetworkEdge interface
     * method to set the value associated to the attribute name for this entity
     * @param name
     * @param value
     */
    public Object setExtendedAttribute(String name, Object value)
    {
         if(this.extendedAttributes == null)
            this.extendedAttributes = new HashMap<String, Object>();
         // Returns the value previously stored under the name, or null.
         return this.extendedAttributes.put(name, value);
    }


    /**
     * getter for the identifier of this entity
     * @return identifier
     */
    
    public String getId()
    {
        return this.id;
    }

    /**
     * setter for the identifier of this entity
     * @param id
     */
    
    public void setId(String id)
    {
        // Any leading or trailing character that String.trim removes is rejected, so " E1" or
        // "E1\t" throws. Null and "" are accepted.
        if(id != null && !id.equals(id.trim())){
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id;
        
    }


    /**
     * getter for the name of this entity
     * @return name
     */
    
    public String getName()
    {
        return this.name;
    }

    /**
     * setter for the name of this entity
     * @param name
     */
    
    public void setName(String name)
    {
        this.name = name;
        
    }


    /**
     * getter for the description of this entity
     * @return description
     */
    
    public String getDescription()
    {
        return this.description;
    }

    /**
     * setter for the description of this entity
     * @param description
     */
    
    public void setDescription(String description)
    {
        this.description = description;
        
    }


    /**
     * getter for the noSpec of this entity
     * @return noSpec
     */
    public boolean getNoSpec()
    {
        return this.noSpec;
    }

    /**
     * setter for the noSpec of this entity
     * @param noSpec
     */
    public void setNoSpec(boolean noSpec)
    {
        this.noSpec = noSpec;
        
    }


    /**
     * getter for the edgeAssocType of this entity
     * @return edgeAssocType
     */
    
    public EdgeAssocType getEdgeAssocType()
    {
        return this.edgeAssocType;
    }

    /**
     * setter for the edgeAssocType of this entity
     * @param edgeAssocType
     */
    
    public void setEdgeAssocType(EdgeAssocType edgeAssocType)
    {
        this.edgeAssocType = edgeAssocType;
        
    }


    /**
     * getter for the lastModifiedDate of this entity
     * @return lastModifiedDate
     */
    
    public Date getLastModifiedDate()
    {
        return this.lastModifiedDate;
    }

    /**
     * setter for the lastModifiedDate of this entity
     * @param lastModifiedDate
     */
    
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate(); 
        // A date outside the min/max range is only logged as fatal: it is still stored below, and
        // no exception reaches the caller. setCreatedDate, setStartDate and setEndDate follow the
        // same pattern.
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate });
        }
        
         Date minDate = oracle.communications.platform.util.Utils.getMinDate(); 
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate });
        }

      
        this.lastModifiedDate = lastModifiedDate;
        
    }


    /**
     * getter for the lastModifiedUser of this entity
     * @return lastModifiedUser
     */
    
    public String getLastModifiedUser()
    {
        return this.lastModifiedUser;
    }

    /**
     * setter for the lastModifiedUser of this entity
     * @param lastModifiedUser
     */
    
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
        
    }


    /**
     * getter for the createdDate of this entity
     * @return createdDate
     */
    
    public Date getCreatedDate()
    {
        return this.createdDate;
    }

    /**
     * setter for the createdDate of this entity
     * @param createdDate
     */
    
    public void setCreatedDate(Date createdDate)
    {
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate(); 
        if (createdDate != null && createdDate.after(maxDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate });
        }
        
         Date minDate = oracle.communications.platform.util.Utils.getMinDate(); 
        if (createdDate != null && createdDate.before(minDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate });
        }

      
        this.createdDate = createdDate;
        
    }


    /**
     * getter for the createdUser of this entity
     * @return createdUser
     */
    
    public String getCreatedUser()
    {
        return this.createdUser;
    }

    /**
     * setter for the createdUser of this entity
     * @param createdUser
     */
    
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
        
    }


    /**
     * getter for the partition of this entity
     * @return partition
     */
    
    public String getPartition()
    {
        return this.partition;
    }

    /**
     * setter for the partition of this entity
     * @param partition
     */
    
    public void setPartition(String partition)
    {
        this.partition = partition;
        
    }


    /**
     * getter for the owner of this entity
     * @return owner
     */
    
    public String getOwner()
    {
        return this.owner;
    }

    /**
     * setter for the owner of this entity
     * @param owner
     */
    
    public void setOwner(String owner)
    {
        this.owner = owner;
        
    }


    /**
     * getter for the permissions of this entity
     * @return permissions
     */
    
    public String getPermissions()
    {
        return this.permissions;
    }

    /**
     * setter for the permissions of this entity
     * @param permissions
     */
    
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
        
    }


    /**
     * getter for the startDate of this entity
     * @return startDate
     */
    
    public Date getStartDate()
    {
        return this.startDate;
    }

    /**
     * setter for the startDate of this entity
     * @param startDate
     */
    
    public void setStartDate(Date startDate)
    {
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate(); 
        if (startDate != null && startDate.after(maxDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate });
        }
        
         Date minDate = oracle.communications.platform.util.Utils.getMinDate(); 
        if (startDate != null && startDate.before(minDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate });
        }

      
        this.startDate = startDate;
        
    }


    /**
     * getter for the endDate of this entity
     * @return endDate
     */
    
    public Date getEndDate()
    {
        return this.endDate;
    }

    /**
     * setter for the endDate of this entity
     * @param endDate
     */
    
    public void setEndDate(Date endDate)
    {
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate(); 
        if (endDate != null && endDate.after(maxDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate });
        }
        
         Date minDate = oracle.communications.platform.util.Utils.getMinDate(); 
        if (endDate != null && endDate.before(minDate))
        {                        
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate });
        }

      
        this.endDate = endDate;
        
    }


    /**
     * getter for the adminState of this entity
     * @return adminState
     */
    
    public InventoryState getAdminState()
    {
        return this.adminState;
    }

    /**
     * setter for the adminState of this entity
     * @param adminState
     */
    
    public void setAdminState(InventoryState adminState)
    {
        this.adminState = adminState;
        
    }


    /**
     * getter for the objectState of this entity
     * @return objectState
     */
    
    public ObjectState getObjectState()
    {
        return this.objectState;
    }

    /**
     * setter for the objectState of this entity
     * @param objectState
     */
    
    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
        
    }


    /**
     * getter for the activity of this entity
     * @return activity
     */
    
    public Activity getActivity()
    {
        return this.activity;
    }

    /**
     * setter for the activity of this entity
     * @param activity
     */
    
    public void setActivity(Activity activity)
    {
        this.activity = activity;
        
    }


    /**
     * getter for the specification of this entity
     * @return specification
     */
    
    public NetworkEdgeSpecification getSpecification()
    {
        return this.specification;
    }

    /**
     * setter for the specification of this entity
     * @param specificationx
     */
    
    public void setSpecification(NetworkEdgeSpecification specificationx)
    {
        // Any NetworkEdgeSpecification that is not a NetworkEdgeSpecificationDAO throws
        // ClassCastException here.
        NetworkEdgeSpecificationDAO specification = ( NetworkEdgeSpecificationDAO)specificationx;
    
        // The specification is persisted right away only when a transaction is active, the
        // specification is not deleted, this edge is already persistent, and the specification is
        // still transient. Otherwise it is only assigned, and the PERSIST and MERGE cascade on the
        // mapping applies later.
        if (isTransactionActive() && specification != null)
          if (!specification.isDeleted())
            if (isPersistent())
              if (specification.isTransient())
                getPersistenceManager().persist(specification);
        
    

        this.specification = specification;
        
    }


    /**
     * getter for the Network association of this entity.
     * @return Network
     */
    public Network getNetwork()
    {
        return network;
    }

    /**
     * Setter for the Network association of this entity
     * @param networkx
     */
    public void setNetwork(Network networkx)
    {
        setNetwork(networkx, true);
    }

    /**
     * Setter for the Network association of this entity
     * @param networkx
     * @param updateCollection true if going to sync up the collection in the reverse side
     */
    public void setNetwork(Network networkx, boolean updateCollection)
    {
        NetworkBaseDAO network = (NetworkBaseDAO) networkx;

        // The network's edge collection is kept in step only when updateCollection is true and
        // that network is not deleted and has a collection. The old network loses this edge before
        // the new one gains it.
        if (network != this.network)
        {
            if (updateCollection && this.network != null && this.network.isDeleted() == false && this.network.getNetworkEdges() != null)
            {
                this.network.getNetworkEdges().remove(this);
            }
            this.network = network;
            if (updateCollection && network != null && network.isDeleted() == false && network.getNetworkEdges() != null)
            {
                network.getNetworkEdges().add(this);
            }
        }
        else if (network != null && updateCollection && this.network.getNetworkEdges() != null && 
        		  !this.network.getNetworkEdges().contains(this))
        {
            // Setting the same network again puts this edge back if the network's collection no
            // longer holds it.
            this.network.getNetworkEdges().add(this);
        }
    }

    /**
     * Getter for the networkNodes associations of this entity.
     * @return the Set of networkNodes
     */
    public Set<NetNodeNetEdgeRel> getNetworkNodes()
    {
        if (networkNodes == null)
          {
            // A missing set becomes an InvHashSet with no backing collection. Since it already is
            // an InvHashSet, the wrapping branch below never applies to it.
            networkNodes = new oracle.communications.inventory.api.entity.common.InvHashSet(null, this, "networkNodes",
                                                                              NetworkEdge.class,
                                                                              NetNodeNetEdgeRelBaseDAO.class,
                                                                              "networkEdge", false, true);
          }

      // A field holding something other than an InvHashSet, such as the set JPA loaded, is
      // wrapped. The wrapper is built once and re-pointed when the field is replaced, so callers
      // always get the same wrapper object. While useWrapper is false, the raw field is returned.
      if (useWrapper && ! (networkNodes instanceof InvHashSet))
        {
          if (networkNodesWrapper == null)
            {
              networkNodesWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet(networkNodes, this, "networkNodes",
                                                                                       NetworkEdge.class,
                                                                                       NetNodeNetEdgeRelBaseDAO.class,
                                                                                       "networkEdge", false, true);
            }
          else if (networkNodes != networkNodesWrapper.getProxy())
            {
              networkNodesWrapper.setProxy(networkNodes);
            }
          return networkNodesWrapper;
        } 
      else
        {
           return networkNodes;
        }
    }

    /**
     * Setter for the networkNodes association of this entity.
     * @param networkNodes
     */
    public void setNetworkNodes(Set<NetNodeNetEdgeRel> networkNodes)
    {
        Set<NetNodeNetEdgeRel> current = getNetworkNodes();
        // Passing the collection the getter already returns changes nothing. Passing null only
        // empties the current set.
        if (current != networkNodes)
        {
            if (current != null)
            {
                // Clearing goes through the getter's result, which is the wrapper when wrappers
                // are on.
                current.clear();
            }
            if(networkNodes != null)
            {
                // Nothing is added to the collection here. Each element is re-parented with
                // setNetworkEdge(this), and each must be a NetNodeNetEdgeRelBaseDAO or the cast
                // throws ClassCastException.
                Iterator<NetNodeNetEdgeRel> iter = new ArrayList<NetNodeNetEdgeRel>(networkNodes).iterator();
                while (iter.hasNext())
                {
                    NetNodeNetEdgeRelBaseDAO element = (NetNodeNetEdgeRelBaseDAO)iter.next();
                    element.setNetworkEdge(this);
                }
            }
        }
    }


    /**
     * Getter for the pipe associations of this entity.
     * @return the List of pipe
     */
    public List<NetEdgePipeRel> getPipe()
    {
        if (pipe == null)
          {
            pipe = new oracle.communications.inventory.api.entity.common.InvArrayList(null, this, "NE_PIPE_ORDER", "pipe",
                                                                   NetworkEdge.class,
                                                                   NetEdgePipeRelBaseDAO.class,
                                                                   "networkEdge", false, true);
          }

      // Same wrapping rule as getNetworkNodes, with InvArrayList and the order column
      // NE_PIPE_ORDER.
      if (useWrapper && ! (pipe instanceof InvArrayList))
        {
          if (pipeWrapper == null)
            {
              pipeWrapper = new oracle.communications.inventory.api.entity.common.InvArrayList(pipe, this, "NE_PIPE_ORDER", "pipe",
                                                                            NetworkEdge.class,
                                                                            NetEdgePipeRelBaseDAO.class,
                                                                            "networkEdge", false, true);
            }
          else if (pipe != pipeWrapper.getProxy())
            {
              pipeWrapper.setProxy(pipe);
            }
          return pipeWrapper;
        } 
      else
        {
           return pipe;
        }
    }

    /**
     * Setter for the pipe association of this entity.
     * @param pipe
     */
    public void setPipe(List<NetEdgePipeRel> pipe)
    {
        List<NetEdgePipeRel> current = getPipe();
        // Same rules as setNetworkNodes: the same instance is a no-op, null empties, and elements
        // are re-parented rather than added.
        if (current != pipe)
        {
            if (current != null)
            {
                current.clear();
            }
            if(pipe != null)
            {
                Iterator<NetEdgePipeRel> iter = new ArrayList<NetEdgePipeRel>(pipe).iterator();
                while (iter.hasNext())
                {
                    NetEdgePipeRelBaseDAO element = (NetEdgePipeRelBaseDAO)iter.next();
                    element.setNetworkEdge(this);
                }
            }
        }
    }


    /**
     * Getter for the customObject associations of this entity.
     * @return the List of customObject
     */
    public List<NetEdgeCustomObjectRel> getCustomObject()
    {
        if (customObject == null)
          {
            customObject = new oracle.communications.inventory.api.entity.common.InvArrayList(null, this, "NE_CUSTOMOBJECT_ORDER", "customObject",
                                                                   NetworkEdge.class,
                                                                   NetEdgeCustomObjectRelBaseDAO.class,
                                                                   "networkEdge", false, true);
          }

      // Same wrapping rule as getNetworkNodes, with InvArrayList and the order column
      // NE_CUSTOMOBJECT_ORDER.
      if (useWrapper && ! (customObject instanceof InvArrayList))
        {
          if (customObjectWrapper == null)
            {
              customObjectWrapper = new oracle.communications.inventory.api.entity.common.InvArrayList(customObject, this, "NE_CUSTOMOBJECT_ORDER", "customObject",
                                                                            NetworkEdge.class,
                                                                            NetEdgeCustomObjectRelBaseDAO.class,
                                                                            "networkEdge", false, true);
            }
          else if (customObject != customObjectWrapper.getProxy())
            {
              customObjectWrapper.setProxy(customObject);
            }
          return customObjectWrapper;
        } 
      else
        {
           return customObject;
        }
    }

    /**
     * Setter for the customObject association of this entity.
     * @param customObject
     */
    public void setCustomObject(List<NetEdgeCustomObjectRel> customObject)
    {
        List<NetEdgeCustomObjectRel> current = getCustomObject();
        // Same rules as setNetworkNodes.
        if (current != customObject)
        {
            if (current != null)
            {
                current.clear();
            }
            if(customObject != null)
            {
                Iterator<NetEdgeCustomObjectRel> iter = new ArrayList<NetEdgeCustomObjectRel>(customObject).iterator();
                while (iter.hasNext())
                {
                    NetEdgeCustomObjectRelBaseDAO element = (NetEdgeCustomObjectRelBaseDAO)iter.next();
                    element.setNetworkEdge(this);
                }
            }
        }
    }

 

    /**
     * Getter for the characteristics associations of this entity.
     * @return the Set of characteristics
     */
    public Set<NetworkEdgeCharacteristic> getCharacteristics()
    {
        if (characteristics == null)
          {
            characteristics = new oracle.communications.inventory.api.entity.common.InvHashSet(null, this, "characteristics",
                                                                              NetworkEdge.class,
                                                                              NetworkEdgeCharacteristicBaseDAO.class,
                                                                              "charOwner", false, true);
          }

      // Same wrapping rule as getNetworkNodes.
      if (useWrapper && ! (characteristics instanceof InvHashSet))
        {
          if (characteristicsWrapper == null)
            {
              characteristicsWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet(characteristics, this, "characteristics",
                                                                                       NetworkEdge.class,
                                                                                       NetworkEdgeCharacteristicBaseDAO.class,
                                                                                       "charOwner", false, true);
            }
          else if (characteristics != characteristicsWrapper.getProxy())
            {
              characteristicsWrapper.setProxy(characteristics);
            }
          return characteristicsWrapper;
        } 
      else
        {
           return characteristics;
        }
    }

    /**
     * Setter for the characteristics association of this entity.
     * @param characteristics
     */
    public void setCharacteristics(Set<NetworkEdgeCharacteristic> characteristics)
    {
        Set<NetworkEdgeCharacteristic> current = getCharacteristics();
        // Same rules as setNetworkNodes; here elements are re-parented through setCharOwner.
        if (current != characteristics)
        {
            if (current != null)
            {
                current.clear();
            }
            if(characteristics != null)
            {
                Iterator<NetworkEdgeCharacteristic> iter = new ArrayList<NetworkEdgeCharacteristic>(characteristics).iterator();
                while (iter.hasNext())
                {
                    NetworkEdgeCharacteristicBaseDAO element = (NetworkEdgeCharacteristicBaseDAO)iter.next();
                    element.setCharOwner(this);
                }
            }
        }
    }





    public Set<NetworkEdgeRole> getInvRoles()
    {
        if (invRoles == null)
          {
            invRoles = new oracle.communications.inventory.api.entity.common.InvHashSet(null, this, "invRoles",
                                                                      NetworkEdge.class,
                                                                      NetworkEdgeRoleDAO.class,
                                                                      "roleEnabled", false, true);
          }

      // Same wrapping rule as getNetworkNodes.
      if (useWrapper && ! (invRoles instanceof InvHashSet))
        {
          if (invRolesWrapper == null)
            {
              invRolesWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet(invRoles, this, "invRoles",
                                                                               NetworkEdge.class,
                                                                               NetworkEdgeRoleDAO.class,
                                                                               "roleEnabled", false, true);
            }
          else if (invRoles != invRolesWrapper.getProxy())
            {
              invRolesWrapper.setProxy(invRoles);
            }
          return invRolesWrapper;
        } 
      else
        {
           return invRoles;
        }
    }

    public void setInvRoles(Set<NetworkEdgeRole> invRoles)
    {
        Set<NetworkEdgeRole> current = getInvRoles();
        // Same rules as setNetworkNodes; here elements are re-parented through setRoleEnabled.
        if (current != invRoles)
        {
            if (current != null)
            {
                current.clear();
            }
            if(invRoles != null)
            {
                Iterator<NetworkEdgeRole> iter = new ArrayList<NetworkEdgeRole>(invRoles).iterator();
                while (iter.hasNext())
                {
                    NetworkEdgeRoleDAO element = (NetworkEdgeRoleDAO)iter.next();
                    element.setRoleEnabled(this);
                }
            }
        }
    }




    /**
     * Method defined in the NetworkEdge interface to get the oid(object identifier) of the entity
     * @return the oid string of the entity
     */
    
    public String getOid()
    {
        // Once built, the oid is cached and never recomputed, so a later setEntityId does not
        // change it. Example: entityId 42 gives the runtime class name followed by "-42". While
        // entityId is 0 the result is null and nothing is cached.
        if (oid != null)
            return oid;
        else
        {
            if (entityId == 0)
                return null;
            else
            {
                oid = this.getClass().getName() + "-" + entityId;
                return oid;
            }
        }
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
         // A key that is not a Long, such as an Integer, is ignored and entityId stays as it was.
         if (pk != null && pk instanceof java.lang.Long)
            this.entityId = ((java.lang.Long)pk).longValue();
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
         // Only positive ids count as valid, while getOid builds an oid for any non-zero id.
         return (entityId > 0);
     }

     /**
     * JPA post-load callback
     */
    @PostLoad
    public void postLoad()
    {
         // A row loaded with a null discriminator is given NetworkEdgeDAO.
         if(getEntityClass() == null)
            setEntityClass("NetworkEdgeDAO");
        
        // Loaded instances return wrapped collections and are not transient.
        useWrapper = true;
        isTransient = false;
        
    }
       
     @PreRemove
     public void preRemove()
     {    
        // The flag is cleared before the links are broken. setNetwork(null) removes this edge from
        // the network's edge collection before the event handler runs.
        isTransient = false;
        
        setSpecification(null);

        setNetwork(null);

        InventoryJPAEventHandler.handleEvent(this, "3");
    
    }

   
    @PrePersist	
    public void prePersist()
    {
        isTransient = false;
        
        // populateAttributes runs again on each persist and update. A null endDate becomes the max
        // date, a null createdDate becomes now, and lastModifiedDate follows the rule in
        // populateTrackable.
        populateAttributes();
    }
    
   
     @PreUpdate
     public void preUpdate()
     {
         isTransient = false;
         populateAttributes();
     }
    
    /**
     * Method to verify if the attributes requires to be populated
     * This can be overwritten or can be improve for performance
     * Note: trackable attributes can be prepopulated in the JPA callbacks (i.e. preUpdate)
     */
    protected void populateAttributes()
    {
        this.populateTimeBound();
        this.populateTrackable();
     }
    
     // Relies on entityVersion, which only a flush assigns.
     public boolean isTransient()
     {
         // The flag wins. Otherwise an edge counts as transient only when it is detached and its
         // version is still 0, which is taken to mean no row was ever written.
         if (isTransient)
             return true;
         
         if (isDetached() && entityVersion == 0)
             return true;
         
         return false;
     }

     /**
     * Check whether this entity is a persistent instance.
     * @return true means persistent, false means transient
     */
     public boolean isPersistent()
     {
         // True only for an edge that is neither transient nor detached.
         if (!isTransient() && !isDetached())
             return true;
         else
             return false;
     }
 
     /**
     * check whether this entity is a detached instance
     * @return true means detached, false means attached(persistent)
     */
     public boolean isDetached()
     {
         // A transient edge is never reported as detached, and the entity manager is not consulted
         // for it.
         if (isTransient)
             return false;
         
         EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
         return oracle.communications.platform.persistence.impl.JpaEntityHelper.isDetached(em, this);
     }

  
     /**
      * Sets whether wrapper collections are returned by the collection getters
      * @param useWrapper
      */    
     public void setUseWrapper(boolean useWrapper)
     {
          this.useWrapper = useWrapper;
     }
     
      // This is the descriptor-event prePersist, a different method from the no-argument JPA
      // callback of the same name. From here until postInsert the collection getters return the
      // raw fields.
      public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
         useWrapper = false;
         InventoryJPAEventHandler.handleEvent(this, "1");

     }

     public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
         if(getEntityClass() == null)
         {
            setEntityClass("NetworkEdgeDAO");
        }
        // Whatever entityClass held before, the row is always inserted with NetworkEdgeDAO as its
        // discriminator value.
        entityClass = "NetworkEdgeDAO";
       
          if(getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null )
        {
        	// createdUser and createdDate are stamped only when createdUser is still null and a
        	// user environment exists. lastModifiedUser is overwritten on every write that has an
        	// environment. Without an environment, no user field is touched.
        	if(createdUser == null) {
        		createdUser = env1.getUserName();
        		setCreatedDate(new Date());
        	}
		    setLastModifiedUser(env1.getUserName());
		}

		// lastModifiedDate becomes now when it is still null, or when the edge is neither new nor
		// clean. A new or unchanged edge keeps the timestamp it already has.
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
		{
        	if(isNew())
        		newLastModifiedDate = null;
        	else if (!isDirty())
        		newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);

        // Changes made to the object at this stage reach the insert row through
        // updateAttributeWithObject. Each audit field is pushed only when it is non-null.
        if (this.lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        if (this.createdUser != null)
            event.updateAttributeWithObject("createdUser", this.createdUser);
        if (this.createdDate != null)
            event.updateAttributeWithObject("createdDate", this.createdDate);
        if (this.lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        // An edge inserted without an objectState first goes through the CREATE transition. Both
        // objectState and adminState are then pushed to the row, because the transition may set
        // either.
        if (this.objectState == null)
        {
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }

     }


     public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
          useWrapper = true;
     }


     // Does the same user and date stamping as aboutToInsert, but leaves objectState alone and
     // pushes nothing through the event.
     public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
         InventoryJPAEventHandler.handleEvent(this, "2");

           if(getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
         }
         
         UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
         if (env1 != null )
         {
             if(createdUser == null) {
                  createdUser = env1.getUserName();
				  setCreatedDate(new Date());
			   }
		     setLastModifiedUser(env1.getUserName());
		}

		// Same lastModifiedDate rule as in aboutToInsert.
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
		{
        	if(isNew())
        		newLastModifiedDate = null;
        	else if (!isDirty())
        		newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);



      }

      public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
      {
          // Raw collection fields are returned until postUpdate.
          useWrapper = false;
      }

      public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
      {
          useWrapper = true;
      }

      public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
      {
          // Raw collection fields are returned until postDelete.
          useWrapper = false;
      }

      public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
      {
          useWrapper = true;
          // After a delete, the edge counts as transient again, so isDetached stops consulting the
          // entity manager.
          isTransient = true;
      }

     public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
         useWrapper = true;
         isTransient = false;
     }

     public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
         useWrapper = true;
         isTransient = false;
     }

     public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
     {
         useWrapper = true;
         isTransient = false;
     }



     @Transient private boolean inToString = false;

     public String toString()
     {
         // Guards against recursion: a nested toString on the same instance returns only the class
         // name and oid.
         if (!inToString)
         {
             inToString = true;
             //print the object in a visual way...
             //P: persistent, T:transactional, D:detached, N:isnew, DD: isDeleted
             char p = isPersistent()? 'T' : 'F';
             char t = isTransactional()? 'T' : 'F';
             char d = isDetached()? 'T' : 'F';
             char n = isNew()? 'T' : 'F';
             char dd = isDeleted()? 'T' : 'F';
    		 StringBuilder builder = new StringBuilder();
		     builder.append("[");
		     builder.append(" ");
		     builder.append(this.getClass().getSimpleName());
		     builder.append(" oid=");
		     builder.append(getOid());
		     // The five letters follow the label's order: persistent, transactional, detached,
		     // new, deleted. For example, TTFFF is a persistent, transactional edge that is
		     // neither detached, new nor deleted.
		     builder.append(" !PTDND!=");
		     builder.append(p);
		     builder.append(t);
		     builder.append(d);
		     builder.append(n);
		     builder.append(dd);

             // A deleted edge prints neither its version nor any field values.
             if (isDeleted()) 
             {
                 builder.append(" ");
                 builder.append("DELETED");
                 builder.append(" ]");                 
                
             } 
             else
             {
                  builder.append(" entityVersion=");
			      builder.append(getEntityVersion());

                  getToString(builder);
                  builder.append(" ]");    
                  
             }
             inToString = false;
             return builder.toString();             
         }
         else
         {
               inToString = false;
               return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
                  
         }             
    } 

    
     protected String getToString(StringBuilder builder)
     {
    
        builder.append(" id=");
		builder.append(getId());

        builder.append(" name=");
		builder.append(getName());

        builder.append(" description=");
		builder.append(getDescription());

        builder.append(" noSpec=");
		builder.append(getNoSpec());

        builder.append(" edgeAssocType=");
		builder.append(getEdgeAssocType());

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

     public String getDisplayInfo()
     {
         // Example: id "E1" and name "Link" give "E1 - Link". A null id gives " - Link", and both
         // null give "".
         String label = "";
         if (getId() != null)
         {
            label += getId();
         }
         if (getName() != null)
         {
            label += " - ";
            label += getName();
         }
         return label;
     }

     public Class getAdminStateEnumType()
    {
         return InventoryState.class;
    }

    public boolean getAdminStateRestricted()
    {
         return true;
    }

     // Throws ClassCastException for an AdminStateEnum that is not an InventoryState.
     public void setAdminState(oracle.communications.platform.persistence.AdminStateEnum adminState)
    {
         setAdminState((oracle.communications.inventory.api.entity.InventoryState)adminState);
    }

    // keepHistory and visibility are static, so a change applies to every NetworkEdgeBaseDAO
    // instance in the class loader.
    public static boolean isKeepHistory()
    {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        visibility = displayLevel;
    }


    /**
    * Getter for the versions associations of this entity.
    * @return the Set of versions
    */
    public Set<NetworkEdgeVersion> getVersions()
    {
        if (this.versions == null)
          {
            this.versions = new PomsHashSet(null, this, "versions",
                                                 NetworkEdge.class, 
    oracle.communications.platform.entity.impl.NetworkEdgeVersionDAO.class, "masterVersion", false, true);
          }

      // Same wrapping rule as getNetworkNodes, with PomsHashSet.
      if (useWrapper && ! (this.versions instanceof PomsHashSet))
        {
          if (this.versionsWrapper == null)
            {
              this.versionsWrapper = new PomsHashSet(this.versions, this, "versions",
                                                 NetworkEdge.class, 
    oracle.communications.platform.entity.impl.NetworkEdgeVersionDAO.class, "masterVersion", false, true);
            }
          else if (this.versions != this.versionsWrapper.getProxy())
            {
              this.versionsWrapper.setProxy(this.versions);
            }
          return this.versionsWrapper;
        } 
      else
        {
           return this.versions;
        }
    }

    /**
     * Setter for the versions association of this entity.
     * @param versions
     */
    public void setVersions(HashSet<NetworkEdgeVersion> versions)
    {
        Set<NetworkEdgeVersion> current = getVersions();
        // Same rules as setNetworkNodes; here elements are re-parented through setMasterVersion.
        if (current != versions)
        {
            if (current != null)
            {
                current.clear();
            }
            if(versions != null)
            {
                Iterator<NetworkEdgeVersion> iter = new ArrayList<NetworkEdgeVersion>(versions).iterator();
                while (iter.hasNext())
                {
                    oracle.communications.platform.entity.impl.NetworkEdgeVersionDAO element = (oracle.communications.platform.entity.impl.NetworkEdgeVersionDAO)iter.next();
                    element.setMasterVersion(this);
                }
            }
         }
    }

    public NetworkEdgeVersionDAO makeVersionObject()
    {
        // The new version is not linked to this edge.
        return new NetworkEdgeVersionDAO();
    }


     /**
     * Breaks relationships associated with this object.
     * The related objects are still existing after the object is deleted, and vice versa
     * if this object is deleted, related objects must still exists (so the bidirectional relations
     * are broken).
     */
     
     public void clearRelationships()
     {
        clearRelationships(true);
     }

    /**
     * Breaks relationships associated with this object.
     * The related objects are still existing after the object is deleted, and vice versa
     * if this object is deleted, related objects must still exists (so the bidirectional relations
     * are broken).
     * @param clearRelsForSuperClass whether we need to break the relationships for the inherited objects
     */
     public void clearRelationships(boolean clearRelsForSuperClass)
     {
         
         // Only the specification and network links are broken. The private-owned collections are
         // left as they are and are removed together with this edge.
         setSpecification(null);
         
         setNetwork(null);
         
    } 
    
	/**
	 * Create a new NetworkEdgeRole instance
	 * @return a new oracle.communications.inventory.api.entity.NetworkEdgeRole entity
	 */
	public NetworkEdgeRole makeInvRoleInstance()
	{	     
	  return makeEntity(NetworkEdgeRole.class);
	}

    

       public TimePeriod getValidFor()
       {
           // Built lazily from the current dates; until they change, later calls return the same
           // period. The listener is re-attached on every call.
           if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
               validFor = new TimePeriod(getStartDate(), getEndDate(), this);
           else
               validFor.setListener(this);
           return validFor;
       }

       public void setValidFor(TimePeriod validFor)
       {
           // Assigning the period also copies its dates into startDate and endDate.
           this.validFor = validFor;
           if (validFor != null)
               validFor.setListener(this);
           synchronizeDates();
       }

       /**
        * Sync up the startDate and endDate of this class with the
        * internal TimePeriod
        */
       private void synchronizeDates()
       {
           // With no period, startDate is cleared and a non-null endDate moves to the max date. A
           // null endDate stays null here, and populateTimeBound fills it later.
           Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
           if (this.validFor == null)
           {
               if (getStartDate() != null)
                   setStartDate(null);
               if (getEndDate() != null && !getEndDate().equals(maxDate))
                   setEndDate(maxDate);
           }
           else
           {
               Date validForStartDate = validFor.getStartDate();
               Date validForEndDate = validFor.getEndDate();
               if (validForStartDate == null)
               {
                   if (getStartDate() != null)
                     setStartDate(null);
               }
               else if (!validForStartDate.equals(getStartDate()))
               {
                   setStartDate(validForStartDate);
               }
               // Inside a period, a null end date is treated like no end date and maps to the max
               // date in the same way.
               if (validForEndDate == null)
               {
                   if (getEndDate() != null && !getEndDate().equals(maxDate))
                       setEndDate(maxDate);
               }
               else if (!validForEndDate.equals(getEndDate()))
               {
                   setEndDate(validForEndDate);
               }
           }
       }

       protected void populateTimeBound()
       {

            if(getEndDate() == null) {
                // Example: an edge saved without an endDate gets the platform max date, so its
                // period is open-ended.
                setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
            }
       }

       /**
     * Resets the Trackable attributes and allows them to be repopulated for persistence.
     */
    public void resetTrackable()
    {

    // After a reset, the next populateTrackable or insert stamps all four fields again.
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
    
    }
    
    /**
     * Method to verify if the attributes requires to be populated
     * This can be overwritten or can be improve for performance
     * Note: trackable attributes can be prepopulated in the JPA callbacks (i.e. preUpdate)
     */
     protected void populateTrackable()
    {

       
        // createdDate is filled only when missing; an existing value is never moved.
        if(getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
		{
        	if(isNew())
        		newLastModifiedDate = null;
        	else if (!isDirty())
        		newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
     }


     public NetworkEdgeCharacteristic makeCharacteristicInstance()
     {
         // The concrete class comes from the type registry. Both reflection failures are rethrown
         // as IllegalArgumentException naming the interface.
         final Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(NetworkEdgeCharacteristic.class);
         try
         {
             return (NetworkEdgeCharacteristic)concrete.newInstance();
         }
         catch (IllegalAccessException iae)
         {
             throw new IllegalArgumentException("Error making an entity from class " + "oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic" + ", the class or its nullary constructor is not accessible: " + iae.getMessage());
         }
         catch (InstantiationException ie)
         {
             throw new IllegalArgumentException("Error making an entity from class " + "oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic" + ", the class or its nullary constructor is not accessible: " + ie.getMessage());
         }
     }

    public Map<String, NetworkEdgeCharacteristic> getCharacteristicMap()
    {
        // Cached after the first call. resetCharacteristicMap drops it, so the next call builds
        // one from the current characteristics.
        if (characteristicMap != null)
            return characteristicMap;

        Set<NetworkEdgeCharacteristic> set = getCharacteristics();
        characteristicMap = new PomsCharacteristicMap(NetworkEdgeCharacteristic.class, set);
        return characteristicMap;
    }

    public void resetCharacteristicMap()
    {
        characteristicMap = null;
    }

}
