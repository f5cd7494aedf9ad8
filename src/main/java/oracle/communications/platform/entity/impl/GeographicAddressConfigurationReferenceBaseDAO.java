package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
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
 * Single-table inheritance: all subclasses share GeographicAddressCONFIGREF and are told apart by
 * ENTITYCLASS. InstantiationCopyPolicy makes copies by constructing new instances, so the
 * constructor's defaults run on each copy before its state is set.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicAddressConfigurationReferenceBase")
@Table(name = "GeographicAddressCONFIGREF")
@Customizer(value = PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
public abstract class GeographicAddressConfigurationReferenceBaseDAO extends PersistentImpl implements
    GeographicAddressConfigurationReference {
    
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
    public boolean isDirty(String fieldName) {
        // A detached instance always reports clean.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Initialization.
     */
    public GeographicAddressConfigurationReferenceBaseDAO() {
        super();
        // Fills the defaults: endDate becomes the max date, and createdDate and lastModifiedDate
        // become now. With startDate also defaulting to now, a fresh instance is valid from now
        // with an open end.
        this.populateAttributes();
    }

    /**
     * Compares this object with the passed in object.
     *
     * @param <code>Object</code> The passed in object.
     * @return <code>boolean</code> <code>true</code> if the objects are equal,
     * otherwise <code>false</code>.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GeographicAddressConfigurationReferenceBaseDAO) {
            Persistent persistent = (Persistent) obj;
            // While either side has no id yet, equality falls back to the superclass equals.
            if (this.getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            }
            
            // Equality is by oid string. Because the oid embeds the concrete class name, two
            // different subclasses with the same entityId are never equal.
            return this.getOid().toString().equals(
                persistent.getOid().toString());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 0 until an id exists and then becomes the oid's hash. An instance added to a
        // hashed collection before its id was assigned hashes differently afterwards.
        if (this.getOid() == null) {
            return 0;
        }
        
        return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies the state of the source transient object into the given target
     * object. This method is called to initialize the target object's state
     * when the persistence framework cannot provide a managed instance to
     * update. This method performs a deep copy.
     *
     * @param obj The target object for the state copy.
     */
    public void copyTo(GeographicAddressConfigurationReferenceBaseDAO obj) {
        // A full copy, not limited to dirty fields.
        copyTo(obj, false);
    }

    /**
     * Copies the state of the source transient object into the given target
     * object. This method is called to initialize the target object's state
     * when the persistence framework cannot provide a managed instance to
     * update. Using dirty fields, you can perform shallow or deep copy of state
     * to the target object.
     *
     * @param obj The target object for the state copy.
     * @param dirtyFieldOnly Flag that indicates whether only dirty fields
     * should be copied.
     */
    public void copyTo(GeographicAddressConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
        if(obj == null) {
            return;
        }
        
        // With dirty-only copying and nothing dirty, nothing is copied at all, extended attributes
        // included.
        if(dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly) {
            // dirtyMap serves only as a membership test for the dirty attribute names.
            dirtySet = this.getDirtyAttributeNames(this);
       
            Iterator<String> iter = dirtySet.iterator();
            while(iter.hasNext()) {
                String dirtyField = iter.next();
                dirtyMap.put(dirtyField, dirtyField);
            }
        }
        
        {

            // validFor is copied even in dirty-only mode. Since getValidFor never returns null,
            // the target always receives a clone, and setValidFor on the target aligns its dates
            // to it. The date blocks below then overwrite those dates where they apply.
            obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
        }
        
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned because Date is mutable; strings and enums are shared.
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }
        // The target's extended attributes are replaced, not merged, and the values themselves are
        // shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copy primitive types of GeographicAddressConfigurationReference to target object
     *
     * @param target The target object with primitive types state copied
     */
    public void copyPrimitiveTypesTo(GeographicAddressConfigurationReference target) {
        // A null target is ignored. Any other target must be a
        // GeographicAddressConfigurationReferenceBaseDAO or the cast fails. All scalar fields are
        // copied unconditionally; validFor, relations and extended attributes are not.
        if (target == null) {
            return;
        }

        // copy the primitive fields
        GeographicAddressConfigurationReferenceBaseDAO obj = (GeographicAddressConfigurationReferenceBaseDAO) target;
        
        {
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        }
        {
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        }
        {
            obj.setAdminState(this.getAdminState());
        }
        {
            obj.setObjectState(this.getObjectState());
        }
        {
            obj.setActivity(this.getActivity());
        }
        {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        }
        {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        }
        {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        {
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }
        {
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }
        {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }
    }

    /**
     * Copy the relations of this object to target object. This entity has
     * no relations to copy.
     *
     * @param target The target object with copied state
     */
    public void copyFKRelationsTo(GeographicAddressConfigurationReference target) {
    }
    
    /**
     * Get persistence class of the object.
     *
     * @return <code>Class</code> The Entity class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class getEntityType() {
        // Returns the interface, not this DAO class.
        return GeographicAddressConfigurationReference.class;
    }
    
    /**
     * For example, "startDate" gives "FIELD_NAME_startDate".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
    
    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int version) {
        this.entityVersion = version;
    }

    /**
     * The oid.
     */
    @Transient
    protected String oid = null;

    // start of extended attributes logic

    /**
     * To store the value of all extended attributes as key/value pairs.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    public void makeTransient() {
    }

     /**
     * Retrieves all the Extended Attributes.
     *
     * @return <code>Map</code> The map of Extended Attribute.
     */

     public Map getExtendedAttributes() {
     if (extendedAttributes == null) {
         extendedAttributes = new HashMap<String, Object>();
     }
     return extendedAttributes;
     }

     /**
     * Retrieves the Extended Attribute.
     *
     * @param <code>String</code> Name of the Attribute.
     * @return <code>Object</code> Extended Attribute.
     */
     @Override
     @SuppressWarnings("unchecked")
     public <T> T getExtendedAttribute(String name) {
         if (extendedAttributes == null) {
             extendedAttributes = new HashMap<String, Object>();
         }
         return (T)extendedAttributes.get(name);
     }

     /**
     * Sets the Extended Attribute.
     *
     * @param <code>String</code> Name of the Attribute.
     * @return <code>Object</code> The previous value of the Extended Attribute.
     */
     @Override
     public Object setExtendedAttribute(String name, Object value) {
         if (extendedAttributes == null) {
             extendedAttributes = new HashMap<String, Object>();
         }
         return extendedAttributes.put(name, value);
     }
         // end of extended attributes logic
    
    // start of TimeBound properties get/set
                
    /**
     * The start date of the result or event.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private  Date startDate =  new Date();
                    
    /**
     * Gets the start date of the event or result.
     *
     * @return <code>Date</code> Start date of the event or result.
     */
    public Date getStartDate() {
        return this.startDate;
    }
    
    /**
     * Sets the start date of the event or result.
     *
     * @param <code>Date</code> Start date of the event or result.
     */
    public void setStartDate( Date startDate) {
        // Dates outside the min/max range are logged as fatal but still stored; no exception is
        // thrown.
        Date maxDate = Utils.getMaxDate();
                
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
                
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        
        this.startDate = startDate;
        
    }
            
    /**
     * This field is used for storing the end date of the result.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private  Date endDate;
                
    /**
     * This method is used for getting the end date of the result.
     *
     * @return <code>Date</code>The end date of the result.
     */
    public Date getEndDate() {
        return this.endDate;
    }
    
    /**
     * This method is used for setting the end date value.
     *
     * @param <code>Date</code> The end date of the result.
     */
    public void setEndDate( Date endDate) {
        
        // Same range rule as setStartDate: logged, not rejected.
        Date maxDate = Utils.getMaxDate();
                
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
                
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        
        this.endDate = endDate;
        
    }
                        
    // end of TimeBound properties get/set

    // start of Trackable properties get/set
            
    /**
     * Admin state.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private  ConfigurationReferenceState adminState;    
                
    /**
     * Get admin state for the entity.
     * 
     * @return <code>ConfigurationReferenceState</code> admin state of the entity.
     */
    @Override
    public ConfigurationReferenceState getAdminState() {
        return adminState;
    }
    
    /**
     * Set admin state of the entity.
     * 
     * @param state Admin State.
     */
    @Override
    public void setAdminState(ConfigurationReferenceState adminState) {
        this.adminState = adminState;
    }
                    
    /**
     * The state of the entity.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private  ObjectState objectState;
                    
    /**
     * This method is used to get the object state of the entity.
     *
     * @return <code>ObjectState</code> The state of the entity.
     */
    @Override
    public ObjectState getObjectState() {
        return this.objectState;
    }
    
    /**
     * This method is used to set the state of the entity.
     *
     * @param state The state of the entity.
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState =  objectState;
    }
                    
    /**
     * Last activity on the entity.
     */
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private  Activity activity = Activity.CREATE;
                    
    /**
     * Gets the latest action of this entity.
     *
     * @return <code>Activity
     */
    @Override
    public Activity getActivity() {
        return this.activity;
    }
    
    /**
     * Sets latest action of the entity.
     *
     * @param action Activity enumeration representing latest action of the
     * entity.
     */
    @Override
    public void setActivity(Activity activity) {
        this.activity =  activity;
    }
                    
    /**
     * This field is used for storing last modified date of the entity.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private  Date lastModifiedDate;
                
    /**
     * This method is used for getting the last modified date of the entity.
     *
     * @return <code>Date</code> The last modified date of the entity.
     */
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    /**
     * This method is used for setting the last modified date value.
     *
     * @param <code>Date</code> The last modified date of the entity.
     */
    public void setLastModifiedDate( Date lastModifiedDate) {
        
        // Same range rule as setStartDate: logged, not rejected.
        Date maxDate = Utils.getMaxDate();
                
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
                
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        
        this.lastModifiedDate = lastModifiedDate;
        
    }
    
    /**
     * This field stores the last modified user of the entity.
     */
    private String lastModifiedUser;
                
    /**
     * This method is used to get last modified user of the entity.
     *
     * @return <code>String</code> The last modified user.
     */
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }
    
    /**
     * This method is used to set the last modified user of the entity.
     *
     * @param <code>String</code> The last modified user.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser =  lastModifiedUser;
    }
                    
    /**
     * The created date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private  Date createdDate;
                
    /**
     * Get created date of the entity
     *
     * @return <code>Date</code> The created date of the entity
     */
    public Date getCreatedDate() {
        return this.createdDate;
    }
    
    /**
     * Set created date of the entity
     *
     * @param createdDate The created date
     */
    public void setCreatedDate( Date createdDate) {
        
        // Same range rule as setStartDate: logged, not rejected.
        Date maxDate = Utils.getMaxDate();
                
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
                
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        
        this.createdDate = createdDate;
        
    }
                    
    /**
     * The user who created the entity
     */
    private String createdUser;
                
    /**
     * Get created user of the entity
     *
     * @return <code>String</code> The created user of the entity
     */
    public String getCreatedUser() {
        return this.createdUser;
    }
    
    /**
     * Set created user of the entity
     *
     * @param <code>String</code> The created user of the entity
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser =  createdUser;
    }
                    
    /**
     * Partition.
     */
    private  String partition;
                    
    /**
     * Gets the partition.
     *
     * @return <code>String</code> The partition name.
     */
    @Override
    public String getPartition() {
        return this.partition;
    }
    
    /**
     * Sets the partition.
     *
     * @param partition The name of the partition.
     */
    @Override
    public void setPartition(String partition) {
        this.partition =  partition;
    }
                    
    /**
     * Owner.
     */
    private  String owner;
                    
    /**
     * Gets the owner.
     *
     * @return <code>String</code> The owner.
     */
    @Override
    public String getOwner() {
        return this.owner;
    }
    
    /**
     * Sets the owner.
     *
     * @param owner The owner.
     */
    @Override
    public void setOwner(String owner) {
        this.owner =  owner;
    }
                    
    /**
     * Permissions.
     */
    private  String permissions;
                    
    /**
     * Gets the permissions.
     *
     * @return <code>String</code> The permissions.
     */
    @Override
    public String getPermissions() {
        return this.permissions;
    }
    
    /**
     * Sets the permissions.
     *
     * @param permissions The permissions.
     */
    @Override
    public void setPermissions(String permissions) {
        this.permissions =  permissions;
    }
                    
    // end of Trackable properties get/set

    /**
     * If this value is set to false, Historical values are not recorded for this entity.
     * By default, it is set to true.
     */
    private static boolean keepHistory = true;

    /**
     * Used to determine visibility of an entity in a Business Interaction Item of a Service Order.
     * By default, entities are hidden in Business Interaction Items that represent
     * state changes to them
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Class-wide and unsynchronized: the value applies to every instance in the JVM.
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean keepHistory) {
        GeographicAddressConfigurationReferenceBaseDAO.keepHistory = keepHistory;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Class-wide: changes visibility for every instance in the JVM.
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        GeographicAddressConfigurationReferenceBaseDAO.visibility = displayLevel;
    }
               
    // start of Relations section            
 
    @OneToMany(cascade = {CascadeType.MERGE , CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<GeographicAddressConfigurationReferenceVersion> versions;
            
    /**
     * The versions set is private-owned with REMOVE cascade. Removing a version from it, or
     * removing this entity, deletes the version rows.
     */
    @Transient
    private PomsHashSet<GeographicAddressConfigurationReferenceVersion> versionsWrapper = null;
          
    /**
     * TimePeriod attribute that represents the start and end date.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Business Referenced Enabled that represents the referenced entity
     * being configured.
     */
    @OneToOne(cascade = {CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "REFERENCEDGEOGRAPHICADDRESS")
    private GeographicAddressDAO referencedGeographicAddress;

    /**
     * Logical Device that contains the Business Reference Enabled
     * entity.
     */
    @OneToOne(cascade = {CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    /**
     * Service that contains the Business Reference Enabled
     * entity.
     */
    @OneToOne(cascade = {CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "SERVICE")
    private ServiceDAO service;

    /**
     * Geographic Site that contains the Business Reference Enabled
     * entity.
     */
    @OneToOne(cascade = {CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;

    /**
     * Network that contains the Business Reference Enabled
     * entity.
     */
    @OneToOne(cascade = {CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;

    /**
     * Logical Device Account that contains the Business Reference Enabled
     * entity.
     */
    @OneToOne(cascade = {CascadeType.MERGE , CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;
            
            
    /**
     * Starts true. Cleared by the load, persist, update, remove, merge, build and refresh
     * callbacks, and set again after delete.
     */
    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Return the set of versions associated with this object.
     */
     @Override
    public Set<GeographicAddressConfigurationReferenceVersion> getVersions() {
        // Created lazily so callers never receive null.
        if (versions == null) {
            versions = new PomsHashSet<GeographicAddressConfigurationReferenceVersion>(null, this, "versions", GeographicAddressConfigurationReference.class, GeographicAddressConfigurationReferenceVersionDAO.class, "masterVersion", false, true);                    
        }
        // The raw collection is handed out when wrapping is off (during the insert, update and
        // delete callbacks) or when it is already a PomsHashSet. Otherwise the provider's set is
        // wrapped.
        if (!useWrapper || versions instanceof PomsHashSet) {
            return versions;
        }
        if ( versionsWrapper == null )
        {
            versionsWrapper = new PomsHashSet<GeographicAddressConfigurationReferenceVersion>(versions, this, "versions", GeographicAddressConfigurationReference.class, GeographicAddressConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }
        else if ( versions != versionsWrapper.getProxy() )
        {
            // The provider can hand back a different collection instance, so the existing wrapper
            // is re-pointed at it rather than rebuilt.
            versionsWrapper.setProxy(versions);
        }
        return versionsWrapper;
    }

    /**
     * Replaces the contents. The current set is cleared, then each new version is given this
     * entity as masterVersion, since the version side owns the link (mappedBy). Every element must
     * be a GeographicAddressConfigurationReferenceVersionDAO or the cast fails. A null argument
     * only clears.
     */
    public void setVersions(HashSet<GeographicAddressConfigurationReferenceVersion> versions) {
        Set<GeographicAddressConfigurationReferenceVersion> ours = getVersions();
        // The same-instance check matters here: clearing ours first would empty the argument
        // before it is iterated.
        if (ours == versions) {
            return;
        }
        if (ours != null) {
            ours.clear();
        }
        if ( versions != null ) {
            Iterator<GeographicAddressConfigurationReferenceVersion> i = new ArrayList<GeographicAddressConfigurationReferenceVersion>(versions).iterator();
            while (i.hasNext()) {
                GeographicAddressConfigurationReferenceVersionDAO item = (GeographicAddressConfigurationReferenceVersionDAO)i.next();
                item.setMasterVersion(this);
            }
        }
    }

    @Override
    public GeographicAddressConfigurationReferenceVersionDAO makeVersionObject() {
        return new GeographicAddressConfigurationReferenceVersionDAO();
    }

    // End of Versions section

    // start of Relations section

    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Nulls the referenced address and all five owner references through their setters.
        setReferencedGeographicAddress(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
    }

    @Override
    public GeographicAddress getReferencedGeographicAddress() {
        return this.referencedGeographicAddress;
    }

    @Override
    public void setReferencedGeographicAddress(GeographicAddress referencedGeographicAddressx) {
        // The argument must be a GeographicAddressDAO or null; other implementations fail the
        // cast. A transient target is persisted at once only when this entity is already
        // persistent inside an active transaction. Otherwise the reference is only stored and left
        // to the PERSIST cascade. Deleted targets are never persisted here.
        GeographicAddressDAO referencedGeographicAddress = (GeographicAddressDAO) referencedGeographicAddressx;
        // Persist a transient related entity while this one is already persistent.
        if (isTransactionActive() && referencedGeographicAddress != null && !referencedGeographicAddress.isDeleted()
                && isPersistent() && referencedGeographicAddress.isTransient()) {
            getPersistenceManager().persist(referencedGeographicAddress);
        }
        this.referencedGeographicAddress = referencedGeographicAddress;
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        return this.logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevicex) {
        // Same rule as setReferencedGeographicAddress, for a LogicalDeviceBaseDAO.
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
        if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && isPersistent()
                && logicalDevice.isTransient()) {
            getPersistenceManager().persist(logicalDevice);
        }
        this.logicalDevice = logicalDevice;
    }

    @Override
    public Service getService() {
        return this.service;
    }

    @Override
    public void setService(Service servicex) {
        // Same rule as setReferencedGeographicAddress, for a ServiceDAO.
        ServiceDAO service = (ServiceDAO) servicex;
        if (isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient()) {
            getPersistenceManager().persist(service);
        }
        this.service = service;
    }

    @Override
    public GeographicSite getGeographicSite() {
        return this.geographicSite;
    }

    @Override
    public void setGeographicSite(GeographicSite geographicSitex) {
        // Same rule as setReferencedGeographicAddress, for a GeographicSiteDAO.
        GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
        if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && isPersistent()
                && geographicSite.isTransient()) {
            getPersistenceManager().persist(geographicSite);
        }
        this.geographicSite = geographicSite;
    }

    @Override
    public Network getNetwork() {
        return this.network;
    }

    @Override
    public void setNetwork(Network networkx) {
        // Same rule as setReferencedGeographicAddress, for a NetworkBaseDAO.
        NetworkBaseDAO network = (NetworkBaseDAO) networkx;
        if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent() && network.isTransient()) {
            getPersistenceManager().persist(network);
        }
        this.network = network;
    }

    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return this.logicalDeviceAccount;
    }

    @Override
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
        // Same rule as setReferencedGeographicAddress, for a LogicalDeviceAccountBaseDAO.
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
        if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && isPersistent()
                && logicalDeviceAccount.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccount);
        }
        this.logicalDeviceAccount = logicalDeviceAccount;
    }

    // end of Relations section

    // start of TimeBound interface methods            
    @Override
    public TimePeriod getValidFor() {
        // Built lazily from the current dates. validFor is not persisted, so after a load it is
        // rebuilt from startDate and endDate on the first call. Never returns null.
        if(validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return validFor;
    }
            
    /**
     * Set the valid for time period.
     *
     * @param validFor Valid for time period.
     */
    @Override
    public void setValidFor( TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // Setting the period pushes its dates into startDate and endDate; a null period resets
        // them as described in synchronizeDates.
        synchronizeDates();
    }


    /**
     * Update start date and end date based on TimePeriod validFor object.
     */
    private void synchronizeDates() {
        
        Date maxDate = Utils.getMaxDate();
        // Without a period, the start is cleared and the end becomes the max date. Setters are
        // called only on a real change.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        }
        else {
            // Update the start and end dates without calling setValidFor, which does synchronize.
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
                    
            // An open end in the period is stored as the max date, not as null.
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }           
    }
    
    protected void populateTimeBound() {
        if(getEndDate() == null) {        
            // An open end is stored as the max date.
            setEndDate(Utils.getMaxDate());	
        }
    }
            
    // end of TimeBound interface methods            
        
    @Transient
    private boolean inToString = false;
    
    /**
     * toString
     */
    @Override
    public String toString() {
        
        // Guards against re-entry: a nested toString call made during this one gets the short form
        // instead of recursing.
        if (!inToString) {
            inToString = true;   
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(this.getOid());
            // The five flags are persistent, transactional, detached, new and deleted, in that
            // order. For example, "TFFTF" is persistent and new but not transactional, detached or
            // deleted.
            builder.append(" !PTDND!=");
            builder.append(p).append(t).append(d).append(n).append(dd);                 
                
            // If object is deleted, don't try to access the fields below.
            if (this.isDeleted()) {
                // Reset before the early return so later calls print in full again.
                inToString = false;
                return builder.append(" DELETED ]").toString();
            } else {
                builder.append(" entityVersion=").append(this.getEntityVersion());
            }
                
            this.getToString(builder);
            builder.append(" ]");
            
            inToString = false;
            return builder.toString();
            
        } else {
            inToString = false;   
            return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    
    protected String getToString(StringBuilder builder) {
        
        
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        
        builder.append(" adminState=").append(getAdminState());
        
        builder.append(" objectState=").append(getObjectState());
        builder.append(" activity=").append(getActivity());
        
        builder.append(" createdDate=").append(getCreatedDate());
        
        builder.append(" createdUser=").append(getCreatedUser());
        
        builder.append(" partition=").append(getPartition());
        builder.append(" owner=").append(getOwner());
        builder.append(" permissions=").append(getPermissions());
                   
        return builder.toString();
    }

       
    
    /**
     * This is the primary key of the entity.  
     */
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long entityId;
    
    /**
     * The class name of this entity
     */
    protected  String entityClass;

    /**
     * Optimistic-lock counter maintained by the provider. isTransient reads 0 as never written.
     */
    @Version
    protected int entityVersion;

    @Override
    public Class getAdminStateEnumType() {
        return ConfigurationReferenceState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        // Admin state values are restricted to the type returned by getAdminStateEnumType.
        return true;
    }
        
   // Gets the related referenced ConfigurationReferenceEnabled entity.
   @Override
    public  ConfigurationReferenceEnabled getReferenced() {
        return this.referencedGeographicAddress;
        
    }
    
    // Sets the related referenced ConfigurationReferenceEnabled entity.
    @Override
    public void setReferenced( ConfigurationReferenceEnabled entity) 
        throws IllegalArgumentException {
            // Null is accepted and clears the reference. Any type other than GeographicAddressDAO
            // is rejected.
            if (entity == null || entity instanceof GeographicAddressDAO) {
                this.setReferencedGeographicAddress((GeographicAddressDAO) entity);
            }
            else {
                throw new IllegalArgumentException("The entity type is incorrect.");
            }
        
    }
    
    // Sets the related entity that is using this ReferenceConfiguration.
    @Override
    public void setReferencedBy( Configurable obj) {
        // The first matching type wins, so an object implementing several of these interfaces is
        // stored only in the first slot. Null or any other type is ignored, so this cannot clear a
        // reference, and it never clears the other four slots.
        if (obj instanceof LogicalDevice) {
            this.setLogicalDevice((LogicalDevice)obj);   
        } else if (obj instanceof Service) {
            this.setService((Service)obj);   
        } else if (obj instanceof GeographicSite) {
            this.setGeographicSite((GeographicSite)obj);   
        } else if (obj instanceof Network) {
            this.setNetwork((Network)obj);   
        } else if (obj instanceof LogicalDeviceAccount) {
            this.setLogicalDeviceAccount((LogicalDeviceAccount)obj);   
        }
    }
    
    @Override
    public Configurable getReferencedBy() {
        // Fixed priority: if more than one slot is set, the earliest in this order is returned.
        // Null is returned when all five are empty.
        if (this.logicalDevice != null) {
            return this.logicalDevice;                
        } else if (this.service != null) {
            return this.service;
        } else if (this.geographicSite != null) {
            return this.geographicSite;
        } else if (this.network != null) {
            return this.network;
        } else if (this.logicalDeviceAccount != null) {
            return this.logicalDeviceAccount;
        } 
        
        return null;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Only ConfigurationReferenceState values pass the cast.
        setAdminState((ConfigurationReferenceState) adminState);
    }

    /**
     * Gets the Object Id string of the entity instance.
     *
     * @return <code>String</code> Object Id.
     */
    @Override
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        
        // An id of 0 means none has been assigned yet. Null is returned without caching, so the
        // oid appears once the id is generated.
        if (this.entityId == 0) {
            return null;
        }
        
        // The oid is the runtime class's fully qualified name, a dash and the id. For example,
        // entityId 42 gives "<class name>-42". It is cached on first success, so a later
        // setEntityId or setPrimaryKey does not change an oid that has already been built.
        this.oid = this.getClass().getName() + "-" + this.entityId;
        
        return this.oid;
    }
        
    /**
     * Sets the primary key.
     * 
     * @param pk The primary key.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null) {
            // Only a Long is accepted; null or other types leave the id unchanged. A cached oid is
            // not reset.
            if (pk instanceof Long) {
                this.entityId = (Long) pk;
            }
        }
    }
    
    // end of primary key logic

    /**
     * Gets the entity identifier of the entity instance.
     *
     * @return <code>long</code> Entity Id.
     */
    @Override
    public long  getEntityId() {
        return this.entityId;
    }


    /**
     * Sets the entity identifier of the entity instance.
     *
     * @param id Entity Identifier.
     */
    public void setEntityId(long id) {
        this.entityId = id;
    }
        
    /**
     * Get the primary key.
     * 
     * @return <code>Object</code> The primary key.
     */
    public Object getPrimaryKey() {
        return this.entityId;
    }
             
    
    /**
     * Get the class name of this entity
     *
     * @return <code>String</code> The class name of this entity
     */
    public String getEntityClass() {
        return this.entityClass;
    }
    
    /**
     * Set The class name of this entity
     *
     * @param entityClass The class name of this entity
     */
    public void setEntityClass(String entityClass) {
        this.entityClass =  entityClass;
    }
             
    
    /**
     * Checks whether the entity id has been assigned.
     */
      public boolean isEntityIdValid() {
          // Generated ids are positive; 0 means unassigned.
          return (entityId > 0);
      }

      
    /**
     * Post load call back.
     */
    
    @PostLoad
    public void postLoad() {
        

            
        // Rows loaded without a class name get the default.
        if (getEntityClass() == null) {
            setEntityClass("GeographicAddressConfigurationReferenceDAO");
        }

        useWrapper = true;
        isTransient = false;       
        
    }
    
    @PreRemove
    public void preRemove() {
        
        // Marked non-transient first. All references are then nulled so the row points at nothing
        // when removed. The related entities themselves are not removed, since these relations
        // cascade only MERGE and PERSIST.
        isTransient = false;      
                     
        this.setReferencedGeographicAddress(null);
        this.setLogicalDevice(null);
        this.setService(null);
        this.setGeographicSite(null);
        this.setNetwork(null);
        this.setLogicalDeviceAccount(null);
                   
        
    }
    
    @PrePersist
    public void prePersist() {

        // Defaults are reapplied on every persist; the same happens on every update.
        isTransient = false;
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate() {

        isTransient = false;
        populateAttributes();                                
    }

    @Override
    public boolean isTransient() {
        if(isTransient == true) {
            return true;
        }
        
        // A detached instance whose version is still 0 has never been written, so it is treated as
        // transient.
        if(isDetached() == true && entityVersion == 0) {
            return true;
        }
        
        return false;
    }
    
    public boolean isDetached() {
        // While flagged transient, the entity manager is not consulted.
        if (isTransient == true) {
            return false;
        }
        
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();

        return JpaEntityHelper.isDetached(em, this);
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if(isTransient() || isDetached()) {
            return false;
        }
        
        return true;
    }

          
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
    * Reset Trackable object
    */
    public void resetTrackable() {

        // Clears the audit fields; the persist and update callbacks fill them again.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Populates the default values for the created date, last modified date (if null)
     */
    protected void populateTrackable() {
        // createdDate is filled only when it is missing.
        if(getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

        Date newLastModifiedDate = new Date();

		// lastModifiedDate is refreshed when it is missing, or when the entity is neither new nor
		// clean. A new entity keeps a date that is already set.
		if(getLastModifiedDate() != null) {
            if(this.isNew()) {
                newLastModifiedDate = null;
            }
            else {
			    if(!this.isDirty()) {
				    newLastModifiedDate = null;
			    }
            }
		}

        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
                                    
// start of Persistence Callbacks

public void prePersist(DescriptorEvent event) {
    // Wrapping is switched off while the provider writes, so getVersions returns the raw set.
    // postInsert switches it back on.
    useWrapper = false;    
}

/**
 * EclipseLink has already built the insert row when this runs, so the audit and state fields
 * changed here are also pushed into that row with updateAttributeWithObject.
 */
public void aboutToInsert(DescriptorEvent event) {
    
    if (this.getEntityClass() == null) {
        this.setEntityClass("GeographicAddressConfigurationReferenceDAO");
    }
    // Overwrites unconditionally, so the stored class name is always this literal whatever
    // entityClass held before.
    this.entityClass = "GeographicAddressConfigurationReferenceDAO";
    
    if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        event.updateAttributeWithObject("endDate", endDate);
    }
          
    
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null){        
        // createdUser and createdDate are set together, and only the first time. lastModifiedUser
        // is overwritten on every insert. With no user environment, the user fields are left as
        // they are.
        if (createdUser == null) {
            createdUser = env.getUserName();
            this.setCreatedDate(new Date());
        }
        setLastModifiedUser(env.getUserName());
    }
                
    Date newLastModifiedDate = new Date();
    // A new entity keeps a lastModifiedDate it already has. Only a missing date, or a dirty entity
    // that is not new, gets the current time.
    if(getLastModifiedDate() != null) {
        if(this.isNew()) {
            newLastModifiedDate = null;
        }
        else {
            if(!this.isDirty()) {
                newLastModifiedDate = null;               
            }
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
    // An entity reaching insert with no object state gets a CREATE transition first, and the
    // resulting object and admin states are written into the row.
    if (this.objectState == null) {
        BusinessInteractionUtils.transition(this, null, Activity.CREATE);
        event.updateAttributeWithObject("objectState", this.objectState);
        event.updateAttributeWithObject("adminState"  , this.adminState);
    }
    
    
}

public void postInsert(DescriptorEvent event) {
    useWrapper = true;  
}

public void preUpdate(DescriptorEvent event) {
    
    // Same audit rules as aboutToInsert, but nothing is pushed into a row here.
    if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
    
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null){
        if (createdUser == null) {
            createdUser = env.getUserName();
            this.setCreatedDate(new Date());
        }
        setLastModifiedUser(env.getUserName());
    }
                
    Date newLastModifiedDate = new Date();
    if(getLastModifiedDate() != null) {
        if(this.isNew()) {
            newLastModifiedDate = null;
        }
        else {
            if(!this.isDirty()) {
                newLastModifiedDate = null;               
            }
        }
    }
    if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }
}

public void aboutToUpdate(DescriptorEvent event) {
    // Wrapping is off during the update; postUpdate restores it.
    useWrapper = false;
}

public void postUpdate(DescriptorEvent event) {
    useWrapper = true;
}

public void preDelete(DescriptorEvent event) {
    // Wrapping is off during the delete; postDelete restores it.
    useWrapper = false;    
}

public void postDelete(DescriptorEvent event) {
    useWrapper = true;
    // After a delete the instance counts as transient again.
    isTransient = true;
}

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
// end of Persistence Callbacks        
}
