/*
 * JPA entity for one network entity code row: a short name, a location code, a description,
 * validity dates and created/modified tracking fields, with optional one-to-one links to a
 * property location and a logical device. It is stored in a joined-inheritance table whose
 * ENTITYCLASS discriminator is filled before insert. The named queries look codes up
 * case-insensitively and count pipe termination points and logical devices tied to codes. The
 * start and end dates are kept in step with a TimePeriod through getValidFor and setValidFor. The
 * JPA callbacks and the descriptor event methods switch the isTransient and useWrapper flags and
 * fill in the end date and tracking data before rows are written.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/*
  This is the default JPA implementation of the oracle.communications.inventory.api.entity.NetworkEntityCode interface
*/
@InstantiationCopyPolicy
@Entity(name="NetworkEntityCode")
@Table(name = "NetworkEntityCode")
@Customizer (PomsCustomizer.class)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=javax.persistence.DiscriminatorType.STRING,length=255)
@Inheritance(strategy=javax.persistence.InheritanceType.JOINED)
@DiscriminatorValue(value="NetworkEntityCodeDAO")
@NamedQueries({
    // Both sides of the comparison are upper-cased, so a lookup by code ignores case; the function
    // index on UPPER(networklocationentitycode) declared below covers the same expression. The
    // uniqueness count further down compares the stored name unchanged against the upper-cased
    // parameter, so only names stored in upper case are counted.
    @NamedQuery(name = "NetworkEntityCode.findByNetworkLocationEntityCode", query = "select nec from NetworkEntityCode nec where UPPER(nec.networkLocationEntityCode) = UPPER(:ipName)"),
    @NamedQuery(name = "NetworkEntityCode.pipeTerminationPointsAssociatedToNetworkEntityCodeForPlCount",
                query = "select count(ptp.id) from PipeTerminationPoint ptp INNER JOIN ptp.networkEntityCode nec "
                        + "where nec.propertyLocation  = :apropertyLocation "),
    @NamedQuery(name = "NetworkEntityCode.pipeTerminationPointsAssociatedToNetworkEntityCodeCount", query = "select count(ptp.id) from PipeTerminationPoint ptp INNER JOIN ptp.networkEntityCode nec  where nec = :anetworkEntityCode"),
    @NamedQuery(name = "NetworkEntityCode.isNetworkEntityCodeUniqueForPlCount", query = "select count(nec.entityId) from NetworkEntityCode nec where nec.name = UPPER(:anetworkEntityName) and nec.propertyLocation = :apropertyLocation"),
    @NamedQuery(name = "NetworkEntityCode.findServiceLocationByNetworkLocationEntityCode", query = "select nec from NetworkEntityCode nec where UPPER(nec.networkLocationEntityCode) = UPPER(:ipName) and nec.propertyLocation.isServiceLocation = 1"),
    @NamedQuery(name = "NetworkEntityCode.logicaldeviceAssociatedToNetworkEntityCodeForPlCount",
                query = "select count(ld.id) from NetworkEntityCode nec INNER JOIN nec.logicalDevice ld "
                        + "where nec.propertyLocation  = :apropertyLocation"),
})
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@oracle.communications.platform.annotations.CompositeIndexList(
   compositeIndex={
      @oracle.communications.platform.annotations.CompositeIndex
      (name = "IDX_NEC_EID_PL_NLEC_ECLS", unique = "true", columnNames = { "entityId", "propertyLocation", "networkLocationEntityCode", "entityClass" }),
      @oracle.communications.platform.annotations.CompositeIndex
      (name = "IDX_NEC_EID_LD_NLECODE", unique = "true", columnNames = { "entityId", "logicalDevice", "networkLocationEntityCode" }),
      @oracle.communications.platform.annotations.CompositeIndex
      (name = "IDX_NEC_NLEC_ECLS", unique = "true", columnNames = { "networkLocationEntityCode", "entityClass" })
   }
)
@oracle.communications.platform.annotations.FunctionIndexList(
  functionIndex={
      @oracle.communications.platform.annotations.FunctionIndex
     (name = "IDX_NEC_NLEC_UPPER", unique = "false", functions = {"UPPER(networklocationentitycode)" })
  })
 public class NetworkEntityCodeDAO extends PersistentImpl
                                                 implements NetworkEntityCode
{

   /**
     * Provides the serial number for this serializable class.
     */
    private static final long serialVersionUID = 1L;

    // Cached object id that getOid builds on first use from the class name and entityId; it is not
    // persisted.
    @Transient
    protected String oid = null;

    // Free-form attributes that are never persisted; any of the three accessors below creates the
    // map on first use, so callers never see null.
    @Transient
    protected java.util.Map<String,Object> extendedAttributes;

    // Stays 0 until the database assigns a value; getOid returns null and isEntityIdValid returns
    // false while it is 0.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY,generator="PlaceSeqGen")
    protected long entityId;

    // Discriminator value; postLoad fills it when a loaded row has none, and aboutToInsert always
    // sets it before insert.
    protected String entityClass;
    // Optimistic-lock version; isTransient treats a detached instance still at version 0 as never
    // having been written.
    @Version
    protected int entityVersion;


    // Limited to 10 characters and the only field in the business identifier built by
    // makeIdentifier.
    @Column(length = 10)
    private String name;

    private String description;

    // Up to 62 characters; this value is also what getId and getDisplayInfo return.
    @Column(length = 62)
    private String networkLocationEntityCode;

    // Defaults to the moment the instance is constructed.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    // A null end date is replaced with Utils.getMaxDate by populateTimeBound, aboutToInsert and
    // preUpdate, so stored rows carry the max date instead of null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Cached period rebuilt by getValidFor whenever its dates no longer match startDate and
    // endDate.
    @Transient
    private TimePeriod validFor;

    // Associations

    @OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST},fetch=javax.persistence.FetchType.LAZY)
    @JoinColumn(name="PROPERTYLOCATION")
    private PropertyLocationDAO propertyLocation;
    // Unlike the property location, this link is kept on both sides by setLogicalDevice.
    @OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST},fetch=javax.persistence.FetchType.LAZY)
    @JoinColumn(name="LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    // True for a newly built instance; cleared by postLoad, the pre-persist, pre-update and
    // pre-remove callbacks and by merge, build and refresh events, and set back by postDelete.
    @Transient
    protected boolean isTransient = true;
    
    // Cleared for the span of each descriptor insert, update and delete, and set again by the
    // matching post event.
    @Transient
    protected boolean  useWrapper = true; 

    @Deprecated
    public boolean isPopulated(String fieldName)
    {
     // Kept only as an alias of isDirty.
     return isDirty(fieldName);
    }

    public boolean isDirty (String fieldName)
    {
     // A detached instance always reports clean; otherwise the inherited per-field check decides.
     if (isDetached() )
        return false;
        
      return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    // populateAttributes runs here, so a new instance already has endDate at the max date and
    // createdDate and lastModifiedDate at the current time, because lastModifiedDate is still null
    // when populateTrackable runs.
    public NetworkEntityCodeDAO(){
       populateAttributes();
    }


    @Override
    public boolean equals(Object obj)    
    {
        // Subclass instances pass this check too. Once both oids are known, two instances with the
        // same class name and entityId are equal; otherwise the inherited equality decides.
        if(obj instanceof NetworkEntityCodeDAO)
        {
            Persistent persistent = (Persistent)obj;
            if(this.getOid() != null && persistent.getOid() != null)
            {
                //Check if the unique identifiers match.
                return this.getOid().toString().equals(persistent.getOid().toString());
            }else{
                return super.equals(obj); //Default behaviour. 
            }
            
        }
        return false;
    }
    /**
     * Returns a hash code based on the oid.
     */
    @Override
    public int hashCode() {
        // Every instance without an entityId hashes to 0; after an id is assigned the hash is the
        // hash of the oid string, which matches equals comparing oid strings.
        if(this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }
        // Only name makes up the business key, so two codes with the same name have equal business
        // identifiers.
        private static final String [] keyFieldNames = new String [] { 
         "name" }; 
   /**
     * Make an identifier for this object
     */
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    


    public Object clone()
    {
        // Built through the constructor, so defaults are set first and then overwritten by a full
        // copyTo; entityId, version and the two associations are not copied.
        NetworkEntityCodeDAO obj = new NetworkEntityCodeDAO();
        copyTo(obj);
        return obj;
    }
    
    public void copyTo(NetworkEntityCodeDAO obj)
    {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly false every simple field is copied. With it true, a clean source copies
    // nothing, and a dirty one copies only the fields whose names are in its dirty set; the period
    // and extended attributes are copied in both modes.
    public void copyTo (NetworkEntityCodeDAO obj, boolean dirtyFieldOnly ) 
    {
     
        if (obj == null)
          return;
        
        if (dirtyFieldOnly && ! isDirty())
          return;

        
        java.util.Set <String> dirtySet = null;
        // Filled only in dirty mode; a name counts as dirty when it maps to itself here.
        java.util.HashMap <String, String> dirtyMap = new java.util.HashMap();
        
        if ( dirtyFieldOnly )
        {
          dirtySet = getDirtyAttributeNames(this);
          for ( String dirtyAttribute : dirtySet)
                 dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }

        // getValidFor never returns null, so the target always gets a clone. setValidFor then
        // syncs the target's start and end dates to it. Example: in dirty mode with only name
        // dirty, the target still takes this entity's dates through the period and then takes the
        // name.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
    
        // Strings are passed on as they are, while every Date below is cloned so that changing the
        // target's dates cannot change this entity's dates.
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("name") != null))
          obj.setName(getName() != null ?  getName() : null);
        
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("description") != null))
          obj.setDescription(getDescription() != null ?  getDescription() : null);
        
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("networkLocationEntityCode") != null))
          obj.setNetworkLocationEntityCode(getNetworkLocationEntityCode() != null ?  getNetworkLocationEntityCode() : null);
        
        if (! dirtyFieldOnly || 
                (dirtyFieldOnly && dirtyMap.get ("startDate") != null))
          obj.setStartDate(getStartDate() != null ?  (java.util.Date) getStartDate().clone() : null);
    
        if (! dirtyFieldOnly || 
                (dirtyFieldOnly && dirtyMap.get ("endDate") != null))
          obj.setEndDate(getEndDate() != null ?  (java.util.Date) getEndDate().clone() : null);
    
        if (! dirtyFieldOnly || 
                (dirtyFieldOnly && dirtyMap.get ("lastModifiedDate") != null))
          obj.setLastModifiedDate(getLastModifiedDate() != null ?  (java.util.Date) getLastModifiedDate().clone() : null);
    
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("lastModifiedUser") != null))
          obj.setLastModifiedUser(getLastModifiedUser() != null ?  getLastModifiedUser() : null);
    
        if (! dirtyFieldOnly || 
                (dirtyFieldOnly && dirtyMap.get ("createdDate") != null))
          obj.setCreatedDate(getCreatedDate() != null ?  (java.util.Date) getCreatedDate().clone() : null);
    
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("createdUser") != null))
          obj.setCreatedUser(getCreatedUser() != null ?  getCreatedUser() : null);
    
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("partition") != null))
          obj.setPartition(getPartition() != null ?  getPartition() : null);
    
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("owner") != null))
          obj.setOwner(getOwner() != null ?  getOwner() : null);
    
        if (! dirtyFieldOnly || 
             (dirtyFieldOnly && dirtyMap.get ("permissions") != null))
          obj.setPermissions(getPermissions() != null ?  getPermissions() : null);
    
            // The target's map is emptied and refilled in both modes; the values themselves are
            // shared with this entity, not copied.
            obj.getExtendedAttributes().clear();
            obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(NetworkEntityCode target)
    {
        if(target == null)
        {
         return;
        }
        // Casts without checking, so a target of another NetworkEntityCode implementation throws
        // ClassCastException.
        NetworkEntityCodeDAO obj = (NetworkEntityCodeDAO) target;
        
        // Same field copies as a full copyTo, but the period, extended attributes and associations
        // are left untouched.
        obj.setName(getName() != null ?  getName() : null);
        
        obj.setDescription(getDescription() != null ?  getDescription() : null);
        
        obj.setNetworkLocationEntityCode(getNetworkLocationEntityCode() != null ?  getNetworkLocationEntityCode() : null);
        
        obj.setStartDate(getStartDate() != null ?  (java.util.Date) getStartDate().clone() : null);
        
        obj.setEndDate(getEndDate() != null ?  (java.util.Date) getEndDate().clone() : null);
        
        obj.setLastModifiedDate(getLastModifiedDate() != null ?  (java.util.Date) getLastModifiedDate().clone() : null);
        
        obj.setLastModifiedUser(getLastModifiedUser() != null ?  getLastModifiedUser() : null);
        
        obj.setCreatedDate(getCreatedDate() != null ?  (java.util.Date) getCreatedDate().clone() : null);
        
        obj.setCreatedUser(getCreatedUser() != null ?  getCreatedUser() : null);
        
        obj.setPartition(getPartition() != null ?  getPartition() : null);
        
        obj.setOwner(getOwner() != null ?  getOwner() : null);
        
        obj.setPermissions(getPermissions() != null ?  getPermissions() : null);
        
    
        
    }

    // No foreign-key relations are copied; both associations stay as they are on the target.
    public void copyFKRelationsTo(NetworkEntityCode target)
    {

    }

    public Class getEntityType()
    {
        // Reports the interface type rather than this implementation class.
        return NetworkEntityCode.class;
    }


    protected  String getFieldName(String fieldName)
    {
     // For example, "name" becomes "FIELD_NAME_name".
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

public java.util.Map getExtendedAttributes() {
    if ( extendedAttributes == null ) {
        extendedAttributes = new HashMap<String,Object>();
    }
    return extendedAttributes;
}

public <T> T getExtendedAttribute(String name) {
    if ( extendedAttributes == null )
        extendedAttributes = new HashMap<String,Object>();
    // The cast is unchecked, so a stored value of the wrong type only fails with
    // ClassCastException where the caller assigns the result.
    return (T)extendedAttributes.get(name);
}
public Object setExtendedAttribute(String name,Object value) {
    if ( extendedAttributes == null )
        extendedAttributes = new HashMap<String,Object>();
    // Returns the value previously stored under the name, or null.
    return extendedAttributes.put(name,value);
}

public String getName() {
    return this.name;
}
public void setName(String name) {
    this.name = name;
}
public String getDescription() {
    return this.description;
}
public void setDescription(String description) {
    this.description = description;
}
public String getNetworkLocationEntityCode() {
    return this.networkLocationEntityCode;
}
public void setNetworkLocationEntityCode(String networkLocationEntityCode) {
    this.networkLocationEntityCode = networkLocationEntityCode;
}
public java.util.Date getStartDate() {
    return this.startDate;
}

public void setStartDate(java.util.Date startDate) {
    java.util.Date maxDate = Utils.getMaxDate();
    // Dates past the max date or before the min date are only logged as fatal; the value is still
    // stored and no exception is thrown. The other date setters below follow the same rule.
    if (startDate != null && startDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    }
    this.startDate = startDate;
}
public java.util.Date getEndDate() {
    return this.endDate;
}

public void setEndDate(java.util.Date endDate) {
    java.util.Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    }
    this.endDate = endDate;
}
public java.util.Date getLastModifiedDate() {
    return this.lastModifiedDate;
}

public void setLastModifiedDate(java.util.Date lastModifiedDate) {
    java.util.Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
    }
    this.lastModifiedDate = lastModifiedDate;
}
public String getLastModifiedUser() {
    return this.lastModifiedUser;
}
public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
}
public java.util.Date getCreatedDate() {
    return this.createdDate;
}

public void setCreatedDate(java.util.Date createdDate) {
    java.util.Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate)) {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }
    java.util.Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    }
    this.createdDate = createdDate;
}
public String getCreatedUser() {
    return this.createdUser;
}
public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
}
public String getPartition() {
    return this.partition;
}
public void setPartition(String partition) {
    this.partition = partition;
}
public String getOwner() {
    return this.owner;
}
public void setOwner(String owner) {
    this.owner = owner;
}
public String getPermissions() {
    return this.permissions;
}
public void setPermissions(String permissions) {
    this.permissions = permissions;
}

    
public PropertyLocation getPropertyLocation() {
      return propertyLocation;
}

public void setPropertyLocation(PropertyLocation location) {
     PropertyLocationDAO propertyLocation = (PropertyLocationDAO)location;
     // Inside an active transaction, a managed entity that receives a location which is neither
     // deleted nor yet written persists that location first. No back-reference is set on the
     // location.
     if (isTransactionActive() && propertyLocation != null && !propertyLocation.isDeleted() &&  isPersistent() && ((PersistentImpl)propertyLocation).isTransient()) {
         getPersistenceManager().persist(propertyLocation);
     }
     this.propertyLocation = propertyLocation;
}

public LogicalDevice getLogicalDevice() {
      return logicalDevice;
}

public void setLogicalDeviceOnly(LogicalDevice logicalDevice) {
     // Sets only this side of the link; the device's reference to this code is left unchanged.
     this.logicalDevice = (LogicalDeviceBaseDAO)logicalDevice;
}

public void setLogicalDevice(LogicalDevice device) {
     LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)device;
     LogicalDevice existingObj = getLogicalDevice();
     // Passing the device that is already linked changes nothing.
     if (logicalDevice != existingObj) {
         // The field is cleared before the old device lets go of this code, so during those calls
         // this entity points at no device.
         this.logicalDevice = null;
         if (existingObj != null && !existingObj.isDeleted()) ((LogicalDeviceBaseDAO) existingObj).setNetworkEntityCodeOnly(null);
         // A device that is new and not deleted is persisted first when this entity is managed and
         // a transaction is active.
         if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() &&  isPersistent() && ((PersistentImpl)logicalDevice).isTransient()) {
             getPersistenceManager().persist(logicalDevice);
         }
         // The field already holds the new device when the device's own setter is called, so any
         // call back into this method with the same device finds no change and returns.
         this.logicalDevice = logicalDevice;
         if (logicalDevice != null && !logicalDevice.isDeleted()) {
             logicalDevice.setNetworkEntityCode(this);
         }
     }
}


public String getOid() {
      // Example: entityId 42 gives
      // "oracle.communications.platform.entity.impl.NetworkEntityCodeDAO-42". Once built, the
      // value is returned as is, even if setEntityId changes the id later.
      if (oid != null) return oid;
      if (entityId == 0) return null;
      oid = getClass().getName()+"-"+entityId;
      return oid;
}
public long getEntityId() {
        return entityId;
}
public void setEntityId(long newVal) {
       entityId = newVal;
}
public Object getPrimaryKey() {
     return entityId;
}
public void setPrimaryKey(Object pk) {
        // Any non-Long value, null included, is ignored and the id stays as it was.
        if(pk != null && pk instanceof Long)
        {
           entityId = ((Long)pk).longValue();
        }
}
public String getEntityClass() {
     return entityClass;
}
public void setEntityClass(String newVal) {
      entityClass = newVal;
}
public boolean isEntityIdValid() {
     return (entityId > 0);
}

    @javax.persistence.PostLoad
    public void postLoad()
    {
      // Loaded rows without a discriminator get this class's value, and the flags mark the
      // instance as managed.
      if (getEntityClass() == null)
         setEntityClass("NetworkEntityCodeDAO");
      useWrapper = true;
      isTransient = false;

    }
    @javax.persistence.PreRemove
    public void preRemove()
    {
      // The flag is cleared first so the persistence checks inside both setters see a managed
      // entity; clearing the device also clears that device's link back to this code.
      isTransient=false; 
      
              setPropertyLocation(null);
              setLogicalDevice(null);
    }
    @javax.persistence.PrePersist
    public void prePersist()
    {
        isTransient=false;
        // End date and tracking dates are filled before the row is first written.
        populateAttributes();
    }
    @javax.persistence.PreUpdate
    public void preUpdate()
    {
        isTransient=false;
        populateAttributes();
    }

    protected void populateAttributes()
    {
        // The end date is filled before the tracking dates.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Determines if this entity is transient (not persistent and not detached).
     */
    public boolean isTransient()
    {
        // A detached instance at version 0 was never flushed, so it still counts as new.
        if(isTransient)
            return true;

        if(isDetached() && entityVersion == 0)
            return true;

        return false;
    }

    /**
     * Returns true if the entity is persistent.
     */
    public boolean isPersistent()
    {
        // Managed means neither new nor detached.
        if(!isTransient() && ! isDetached())
        {
            return true;
        }
        return false;
    }

    public boolean isDetached()
    {
        //Instance is hollow
        if(isTransient)
            return false;

        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        // Descriptor-event variant; useWrapper stays false until postInsert sets it back.
        useWrapper = false;
    }

    /**
     * Fills in the entity class, end date and tracking information and
     * writes the tracking attributes into the insert event.
     */
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        
        // The discriminator ends up as "NetworkEntityCodeDAO" whether or not it was already set.
        if (getEntityClass() == null)
               setEntityClass("NetworkEntityCodeDAO");
            entityClass="NetworkEntityCodeDAO";
           
            
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Changes made at this stage go into the row only when they are also written into the
            // event, which is why each filled value is pushed into it.
            event.updateAttributeWithObject("endDate", endDate);
        }
        

        UserEnvironment env = 
                UserEnvironmentFactory.getUserEnvironment();
        // The created user and created date are set only once, when no created user exists yet;
        // the modifying user is replaced on every write. With no user environment, neither is
        // changed.
        if (env != null)
        {
            //Creation Information
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }

            //Modified Information
            setLastModifiedUser(env.getUserName());
        }

        // With no last-modified date yet, it becomes now. When one exists, it is kept for new
        // instances and for clean ones, and is advanced to now only for a managed instance with
        // changes.
        java.util.Date newLastModifiedDate = new java.util.Date();  
        if ( getLastModifiedDate() != null ) 
        {
            if ( isNew() ) 
              newLastModifiedDate = null;
            else
            if ( ! isDirty() ) 
              newLastModifiedDate = null;
        }

        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);

        // Only non-null tracking values are written into the row being inserted.
        if ( lastModifiedDate != null)
            event.updateAttributeWithObject ("lastModifiedDate", lastModifiedDate);            
        if ( createdUser != null)
            event.updateAttributeWithObject ("createdUser", createdUser);
        if ( createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if ( lastModifiedUser != null)
            event.updateAttributeWithObject ("lastModifiedUser", lastModifiedUser);
        
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        useWrapper = true;
    }
    
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
  
      // Same end-date and tracking rules as aboutToInsert, but the values are not pushed into the
      // event and the discriminator is left alone.
      if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if (env != null)
      {
        //Creation Information
        if (createdUser == null)
        {
            createdUser = env.getUserName();
            setCreatedDate(new java.util.Date());
        }

        //Modified Information
        setLastModifiedUser(env.getUserName());
      }

      java.util.Date newLastModifiedDate = new java.util.Date();
         if ( getLastModifiedDate() != null ) 
        {
            if ( isNew() ) 
              newLastModifiedDate = null;
            else
            if ( ! isDirty() ) 
              newLastModifiedDate = null;
        }

        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
      // Cleared for the span of the update and restored by postUpdate.
      useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
      useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        useWrapper = false;
    }


    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        // After a delete the instance counts as new again, so isDetached and isPersistent both
        // return false for it.
        useWrapper = true;
        isTransient=true;
    }


    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        // Merged, built and refreshed instances are managed and no longer new.
        useWrapper = true;
        isTransient=false;
    }

    
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        useWrapper = true;
        isTransient=false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) 
    {
        useWrapper = true;
        isTransient=false;
    }

    
@Transient
private boolean inToString = false;
public String toString()
{
     if (! inToString){
          inToString=true;
         // The five flags after "!PTDND!=" are, in order, persistent, transactional, detached, new
         // and deleted; for example "TTFFF" is a managed instance in a transaction.
         char c = isPersistent() ? 'T' : 'F';
         char txnFlag = isTransactional() ? 'T' : 'F';
         char detachedFlag = isDetached() ? 'T' : 'F';
         char newFlag = isNew() ? 'T' : 'F';
         char deletedFlag = isDeleted() ? 'T' : 'F';
         StringBuilder builder = new StringBuilder();
         builder.append("[");
         builder.append(" "+this.getClass().getSimpleName()+" oid="+getOid()+" !PTDND!="+c+txnFlag+detachedFlag+newFlag+deletedFlag);
         // For deleted instances only the flags are printed; field values and version are left
         // out.
         if (isDeleted())
         {
             builder.append(" DELETED ");
             builder.append("]");
             inToString=false;
             return builder.toString();
         }
         builder.append(" entityVersion="+getEntityVersion());
         getToString(builder);
         builder.append(" ]");
         inToString=false;
         return builder.toString();
     }
     inToString=false;

  
     return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";

}

protected String getToString (StringBuilder builder)  {            
    // The last-modified user and date are not included; the whole content of the builder is also
    // returned.
    builder.append(" name="+getName());
    builder.append(" description="+getDescription());
    builder.append(" networkLocationEntityCode="+getNetworkLocationEntityCode());
    builder.append(" startDate="+getStartDate());
    builder.append(" endDate="+getEndDate());
    builder.append(" createdDate="+getCreatedDate());
    builder.append(" createdUser="+getCreatedUser());
    builder.append(" partition="+getPartition());
    builder.append(" owner="+getOwner());
    builder.append(" permissions="+getPermissions());
return builder.toString();

}

public String getDisplayInfo() {
     String label = "";

     // Empty string when no code is set.
     if (getNetworkLocationEntityCode() != null)
         label = label + getNetworkLocationEntityCode();

    return label;
}

public Specification getSpecification() {
      if(getPropertyLocation() != null) {
         // The specification comes from the property location, which must also be a
         // GeographicPlace; without a location the result is null.
         return ((GeographicPlace)getPropertyLocation()).getSpecification();
      }
      return null;
}
public String getId() {
      // The business id is the location code, not entityId.
      return getNetworkLocationEntityCode();
}

// Never returns null. The period is built from the current dates, and rebuilt when they have
// changed.
public TimePeriod getValidFor()
{
    // A cached period whose dates still match is reused and only re-linked to this entity as its
    // listener.
    if ( validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate()) )
       validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
    else
       validFor.setListener(this);
    
    
    return validFor;
}

public void setValidFor(TimePeriod validFor)
{
    // Null is accepted; the dates are then reset by synchronizeDates.
    this.validFor = validFor;

    if ( this.validFor != null )
         validFor.setListener(this);
    
    synchronizeDates();
}

private void synchronizeDates()
{
    // A missing period or a period without a start date clears startDate, and a missing end means
    // the max date rather than null. Example: setValidFor(null) leaves startDate null and endDate
    // at the max date. Setters run only when the value actually differs.
    java.util.Date maxDate = Utils.getMaxDate();
    if ( validFor == null )
    {
       if ( getStartDate() != null)
          this.setStartDate(null);
       if ( getEndDate() != null && !getEndDate().equals(maxDate))
          this.setEndDate(maxDate);
    }
    else
    {
        java.util.Date validForStartDate = validFor.getStartDate();
        java.util.Date validForEndDate = validFor.getEndDate();
        if ( validForStartDate == null )
        {
            if ( getStartDate () != null)
                this.setStartDate(null);
        }
        else
        if ( ! validForStartDate.equals(this.getStartDate()))
            this.setStartDate(validForStartDate);

        if ( validForEndDate == null )
        {
            if ( getEndDate () != null && !getEndDate().equals(maxDate))
                this.setEndDate(maxDate);
        }
        else
        if ( ! validForEndDate.equals(this.getEndDate()))
            this.setEndDate(validForEndDate);
    }
}

    protected void populateTimeBound()
    {
      // Only fills a missing end date; an existing one is kept.
      if (getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }
    
    public void resetTrackable()
    {
        // Clears all four tracking fields; the next persist or update fills them again from the
        // current time and user.
        createdUser=null;
        createdDate=null;
        lastModifiedUser=null;
        lastModifiedDate=null;
    }
    
    protected void populateTrackable()
    {

      // Uses the same last-modified rule as aboutToInsert, but sets no user names.
      if (getCreatedDate() == null)
            setCreatedDate(new java.util.Date());
    
      java.util.Date newLastModifiedDate = new java.util.Date();  
      
        if ( getLastModifiedDate() != null ) 
        {
        if ( isNew() ) 
          newLastModifiedDate = null;
        else
        if ( ! isDirty() ) 
          newLastModifiedDate = null;
        }

      if (newLastModifiedDate != null)
        setLastModifiedDate(newLastModifiedDate);
        
    }
    
    }
