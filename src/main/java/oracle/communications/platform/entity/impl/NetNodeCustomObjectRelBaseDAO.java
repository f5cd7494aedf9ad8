/*
 * Stores a relationship row that links one network node (the "from" end) to one custom object (the
 * "to" end), kept in a single shared table and told apart by a discriminator. Each row also
 * carries audit fields, a validity window, admin and object states, free-form extended attributes
 * and a set of version records. The setters for the two ends also update the matching collection
 * on the other side. JPA callbacks and descriptor events fill in defaults before writes: the end
 * date, the discriminator string, the created and modified user and time, and a first object
 * state. Two in-memory flags link the callbacks to the getters: isTransient decides whether the
 * entity counts as new, and useWrapper decides whether getVersions returns the raw set or a
 * wrapper.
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
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRelVersion;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/***********************************************************************************
 * Base implementation for the NetNodeCustomObjectRel entity.
 * The concrete entity is NetNodeCustomObjectRelDAO, a sub-class.
 ***********************************************************************************/


@InstantiationCopyPolicy
@Entity(name = "NetNodeCustomObjectRelBase")
@Table(name = "NetNode_CustObjRel" )
@Customizer( PomsCustomizer.class)

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners( JpaEntityLifeCycleEventListener.class)
 public abstract class NetNodeCustomObjectRelBaseDAO extends PersistentImpl implements NetNodeCustomObjectRel {

	/**
	 * Caches the string built by getOid; it is not a column.
	 */
	@Transient
   protected String oid = null;

   /**
    * In-memory name/value map that the three extended-attribute methods create on first access; it
    * is never written to the table.
    */
   @Transient
   protected Map <String, Object> extendedAttributes; 

   /**
    * Database-assigned identity key; it stays 0 until the row is inserted, which is why getOid
    * returns null before then.
    */
   @Id
   @GeneratedValue(strategy=GenerationType.IDENTITY, generator="NetworkSeqGen")
   protected long entityId;

   /**
    * Discriminator text; aboutToInsert always overwrites it with "NetNodeCustomObjectRelDAO", and
    * postLoad fills in the same value when a loaded row has none.
    */
   protected String entityClass;

   /**
    * Optimistic-lock counter kept by the persistence provider; isTransient also treats a detached
    * entity whose version is still 0 as never saved.
    */
   @Version
   protected int entityVersion;

   /**
    * Audit and validity timestamps are stored with local-time-zone semantics; their setters log
    * values outside the Utils min/max dates but still store them.
    */
   @Temporal( TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date lastModifiedDate;

   private String lastModifiedUser;

   @Temporal( TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date createdDate;

   private String createdUser;

   private String partition;

   private String owner;

   private String permissions;

   /**
    * Defaults to the moment of construction, so a new relationship is valid from its creation time
    * unless changed.
    */
   @Temporal( TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date startDate = new Date();

   /**
    * Null means open-ended in memory; populateTimeBound, aboutToInsert and preUpdate replace null
    * with the max date before writing.
    */
   @Temporal( TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date endDate;

   /**
    * Stored as the enum constant name in at most 50 characters, like objectState and activity
    * below.
    */
   @Enumerated(EnumType.STRING)
   @Column(length=50 )

   private InventoryState adminState;

   @Enumerated(EnumType.STRING)
   @Column(length=50 )

   private ObjectState objectState;

   /**
    * New objects start with the CREATE activity.
    */
   @Enumerated(EnumType.STRING)
   @Column(length=50 )

   private Activity activity = Activity.CREATE;

   /**
    * Static, so this flag and the visibility below belong to the class and are shared by every
    * instance rather than set per entity.
    */
   private static boolean keepHistory = true;

   protected static BusinessInteractionItemVisibility visibility =   BusinessInteractionItemVisibility.HIDE;

   /**
    * Version rows point back through their masterVersion field; merge, persist and remove cascade
    * to them, and since they are private-owned, a version dropped from this set is deleted as
    * well.
    */
   @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE} , fetch = FetchType.LAZY, targetEntity = NetNodeCustomObjectRelVersionDAO.class, 
             mappedBy = "masterVersion")
   
   @PrivateOwned
   protected Set<NetNodeCustomObjectRelVersion> versions;

   /**
    * Wrapper that getVersions returns when the backing set is a plain set; it is kept so repeated
    * calls return the same wrapper object.
    */
   @Transient private PomsHashSet<NetNodeCustomObjectRelVersion> versionsWrapper = null;

   /**
    * Cached period built from startDate and endDate; getValidFor and synchronizeDates keep the two
    * aligned.
    */
   @Transient
   private TimePeriod validFor;

   /**
    * "From" end of the relationship, loaded lazily and stored in the NETWORKNODE column;
    * setNetworkNode maintains the node's getCustomObject collection.
    */
   @ManyToOne( targetEntity = NetworkNodeDAO.class, fetch = FetchType.LAZY )
   @JoinColumn(name="NETWORKNODE")
   private NetworkNodeBaseDAO networkNode;
    

   /**
    * "To" end, stored in the CUSTOMOBJECT column; setCustomObject maintains the custom object's
    * getNetworkNodes collection.
    */
   @ManyToOne( targetEntity = CustomObjectDAO.class, fetch = FetchType.LAZY )
   @JoinColumn(name="CUSTOMOBJECT")
   private CustomObjectBaseDAO customObject;

   /**
    * True from construction until a load, persist, update, remove, merge, build or refresh
    * callback clears it; postDelete sets it back to true.
    */
   @Transient
   protected boolean isTransient = true;

   @Transient
   protected boolean useWrapper = true;  //if true, for Collections make use of PomsHashSet

   /**
    * @deprecated
    * @param fieldName
     */
   @Deprecated
   public boolean isPopulated(String fieldName) {
	   // Delegates to isDirty, so the result reflects change tracking rather than whether a value
	   // was ever set.
	   return isDirty(fieldName);
   }
   
   public boolean isDirty(String fieldName) {
	   // A detached entity always reports every field as clean, whatever was changed on it.
	   if (isDetached()) {
		   return false;
	   }
	   return isDirty(this, fieldName);
	}
   
   /**
    * @deprecated
    * @param fieldName
     */
   @Deprecated
   public void unpopulate(String fieldName) {
   }
   
   public NetNodeCustomObjectRelBaseDAO() {
      // Field initializers run before this body, so startDate already holds the current time. The
      // call then sets endDate to the max date and createdDate to now. Because lastModifiedDate is
      // still null, it also sets lastModifiedDate to now without calling isNew or isDirty.
      populateAttributes();
   }

   /**
    * Override equals and hashCode to only compare on OIDs
    */
   public boolean equals(Object obj) {
	   // Only instances of this class tree can be equal. When both sides have OIDs they compare by
	   // the OID text, so two loaded copies of the row with entityId 42 are equal. If either side
	   // has no OID, the inherited equality decides.
	   if(obj instanceof NetNodeCustomObjectRelBaseDAO) {
		   Persistent persistent = ( Persistent ) obj;
		   // Return true if both objects have the same OID
		   if(this.getOid() != null && persistent.getOid() != null) {
			   return this.getOid().toString().equals(persistent.getOid().toString());
		   } else {
			   return super.equals(obj);
		   }		   
	   } else {
		   return false;
	   }
   }


   /**
    * Override equals and hashCode to only compare on OIDs
    */
   public int hashCode() {
      // Every unsaved entity hashes to 0; once an id exists the hash becomes the OID's hash, so a
      // hashed collection holding the entity across its first insert sees a different value.
      if (getOid() == null) {
         return 0;
      }
      return getOid().hashCode();
   }

   @Override
   public Identifier makeIdentifier()  
   {   
   	return new BusinessIdentifierImpl(this, null);
   }

   public abstract Object clone();

   /**
    * Full copy of every scalar field, plus validFor and the extended attributes.
    */
   public void copyTo( NetNodeCustomObjectRelBaseDAO obj) {
      copyTo(obj, false);
   }

   public void copyTo( NetNodeCustomObjectRelBaseDAO obj, boolean dirtyFieldOnly) {
	   if(obj == null) {
		   return;
	   }
      // In dirty-only mode a clean source copies nothing at all, not even the extended attributes.
      if ((dirtyFieldOnly == true) && (isDirty() == false)) {
         return;
      }
      // Changed field names go into a map so each block below can test membership by name; in full
      // mode the map stays empty and every block runs because dirtyFieldOnly is false.
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
      if (dirtyFieldOnly) {
         dirtySet = getDirtyAttributeNames(this);
         for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }
   
      // attributes
      obj.setValidFor((getValidFor() != null ? getValidFor().clone() : null));
   
      // validFor, above, is copied in both modes, and setValidFor on the target also rewrites its
      // start and end dates. Each guarded block then copies its field only in full mode or when
      // that name is dirty; for example, with only owner dirty, just setOwner runs.
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedDate") != null)) {   
         // Dates are cloned so the two entities never share a mutable Date; strings and enums are
         // immutable and passed as they are.
         obj.setLastModifiedDate( (getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedUser") != null)) {   
         obj.setLastModifiedUser( (getLastModifiedUser() != null ? getLastModifiedUser() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdDate") != null)) {   
         obj.setCreatedDate( (getCreatedDate() != null ? (Date)getCreatedDate().clone() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdUser") != null)) {   
         obj.setCreatedUser( (getCreatedUser() != null ? getCreatedUser() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("partition") != null)) {   
         obj.setPartition( (getPartition() != null ? getPartition() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("owner") != null)) {   
         obj.setOwner( (getOwner() != null ? getOwner() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("permissions") != null)) {   
         obj.setPermissions( (getPermissions() != null ? getPermissions() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("startDate") != null)) {   
         obj.setStartDate( (getStartDate() != null ? (Date)getStartDate().clone() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("endDate") != null)) {   
         obj.setEndDate( (getEndDate() != null ? (Date)getEndDate().clone() : null) );
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("adminState") != null)) {   
         obj.setAdminState(getAdminState());
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("objectState") != null)) {   
         obj.setObjectState(getObjectState());
      }
      if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("activity") != null)) {   
         obj.setActivity(getActivity());
      }
   
      //extended attributes
      obj.getExtendedAttributes().clear();
      // The target's map is emptied and refilled, so keys only the target had are lost; values are
      // copied by reference, not deep-copied.
      obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );
   }

   public void copyFKRelationsTo(NetNodeCustomObjectRel target)  {
   }

   public void copyPrimitiveTypesTo(NetNodeCustomObjectRel target) {
      // Copies every scalar field without checking dirtiness and leaves the target's validFor,
      // extended attributes and relationship ends untouched; a null target is ignored.
      if (target == null) {
         return;
      }
   
      // Throws ClassCastException if the target is any other implementation of the interface.
      NetNodeCustomObjectRelBaseDAO obj = (NetNodeCustomObjectRelBaseDAO)target;
   
   // attributes
      obj.setLastModifiedDate( (getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null) );
      obj.setLastModifiedUser( (getLastModifiedUser() != null ? getLastModifiedUser() : null) );
      obj.setCreatedDate( (getCreatedDate() != null ? (Date)getCreatedDate().clone() : null) );
      obj.setCreatedUser( (getCreatedUser() != null ? getCreatedUser() : null) );
      obj.setPartition( (getPartition() != null ? getPartition() : null) );
      obj.setOwner( (getOwner() != null ? getOwner() : null) );
      obj.setPermissions( (getPermissions() != null ? getPermissions() : null) );
      obj.setStartDate( (getStartDate() != null ? (Date)getStartDate().clone() : null) );
      obj.setEndDate( (getEndDate() != null ? (Date)getEndDate().clone() : null) );
      obj.setAdminState(getAdminState());
      obj.setObjectState(getObjectState());
      obj.setActivity(getActivity());
   }

   /**
    * Reports the public interface, not the concrete class, as the entity type.
    */
   public Class getEntityType() {
      return NetNodeCustomObjectRel.class;
   }
   
   /** Convenience method to help with Exception field names: prefixes the attribute name with "FIELD_NAME_".
    */
   protected String getFieldName(String fieldName) {
      // For example, "owner" yields "FIELD_NAME_owner".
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

   public Map getExtendedAttributes() {
      // Lazy creation means callers never get null, and the live map is returned, so edits through
      // it change this entity.
      if (extendedAttributes == null) {
         extendedAttributes = new HashMap <String, Object>();
      }
   
      return extendedAttributes;
   }
   public <T> T getExtendedAttribute(String name) {
      if (extendedAttributes == null) {
         extendedAttributes = new HashMap <String, Object>();
      }
   
      // The cast is unchecked, so a value of the wrong type surfaces as ClassCastException at the
      // caller's assignment, not here.
      return (T) extendedAttributes.get(name);
   }
   public Object setExtendedAttribute(String name, Object value) {
      if (extendedAttributes == null) {
         extendedAttributes = new HashMap <String, Object>();
      }
     
      
      // Returns the previous value stored under that name, or null if there was none.
      return extendedAttributes.put(name, value);
   }

   public Date getLastModifiedDate() { 
      return lastModifiedDate;
   }
   
   public void setLastModifiedDate(Date lastModifiedDate) {
      // A date outside the Utils range is reported at fatal log level but still stored; nothing is
      // rejected. The other date setters follow the same pattern.
      Date maxDate = Utils.getMaxDate();
      if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
      }
      Date minDate = Utils.getMinDate();
      if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
         LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
      if (createdDate != null && createdDate.after(maxDate)) {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
      }
      Date minDate = Utils.getMinDate();
      if (createdDate != null && createdDate.before(minDate)) {
         LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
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
      if (startDate != null && startDate.after(maxDate)) {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
      }
      Date minDate = Utils.getMinDate();
      if (startDate != null && startDate.before(minDate)) {
         LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
      }

      this.startDate = startDate;
   }

   public Date getEndDate() { 
      return endDate;
   }
   
   public void setEndDate(Date endDate) {
      Date maxDate = Utils.getMaxDate();
      if (endDate != null && endDate.after(maxDate)) {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
      }
      Date minDate = Utils.getMinDate();
      if (endDate != null && endDate.before(minDate)) {
         LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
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


   public NetworkNode getNetworkNode() {
      return networkNode;
   }

   public void setNetworkNode( NetworkNode networkNodeArg) {
      setNetworkNode(networkNodeArg, true);
   }

    
   public void setNetworkNode( NetworkNode networkNodeArg, boolean updateCollection) {
      // Throws ClassCastException for node implementations other than NetworkNodeBaseDAO.
      NetworkNodeBaseDAO networkNodeDao = (NetworkNodeBaseDAO)networkNodeArg; 
      // Compares references, not equals, to decide whether the end is changing.
      if (networkNodeDao != networkNode) {
         // When the node changes, this relation leaves the old node's getCustomObject collection
         // and joins the new one's, skipping deleted nodes and null collections; passing false for
         // updateCollection only reassigns the field.
         if (updateCollection && networkNode != null && !networkNode.isDeleted() && networkNode.getCustomObject() != null) {
            networkNode.getCustomObject().remove(this);
         }
         networkNode = networkNodeDao;
         if (updateCollection && networkNodeDao != null && !networkNodeDao.isDeleted() && networkNodeDao.getCustomObject() != null) {
            networkNodeDao.getCustomObject().add(this);
         }
      } else if (networkNodeDao != null && updateCollection && networkNode.getCustomObject() != null
      && !networkNode.getCustomObject().contains(this)) {
         // For the same node, this re-adds the relation if the node's collection has lost it, so
         // repeated calls leave exactly one entry.
         networkNode.getCustomObject().add(this);
      }
   }

   
   public CustomObject getCustomObject() {
      return customObject;
   }

   public void setCustomObject( CustomObject customObjectArg) {
      setCustomObject(customObjectArg, true);
   }

    
   public void setCustomObject( CustomObject customObjectArg, boolean updateCollection) {
      // Mirrors setNetworkNode for the custom object end, keeping that object's getNetworkNodes
      // collection in step.
      CustomObjectBaseDAO customObjectDao = (CustomObjectBaseDAO)customObjectArg; 
      if (customObjectDao != customObject) {
         if (updateCollection && customObject != null && !customObject.isDeleted() && customObject.getNetworkNodes() != null) {
            customObject.getNetworkNodes().remove(this);
         }
         customObject = customObjectDao;
         if (updateCollection && customObjectDao != null && !customObjectDao.isDeleted() && customObjectDao.getNetworkNodes() != null) {
            customObjectDao.getNetworkNodes().add(this);
         }
      } else if (customObjectDao != null && updateCollection && customObject.getNetworkNodes() != null
      && !customObject.getNetworkNodes().contains(this)) {
         customObject.getNetworkNodes().add(this);
      }
   }

   public String getOid() {
      // Once cached, the OID stays fixed even if entityId is later set to another value.
      if(oid != null ) return oid ;
      // Before an id is assigned there is no OID and nothing is cached, so the value first appears
      // on a call made after insert.
      if( entityId == 0)
         return null;
      // For example, a subclass instance with entityId 42 yields its fully qualified class name
      // followed by "-42".
      oid = this.getClass().getName() + "-" + entityId;
      return oid ;
   }

   public long getEntityId() {
       return entityId ;
   }
   public void setEntityId(long entityId) {
     this.entityId = entityId ;
   }
   public Object getPrimaryKey() {
      // Returns the id boxed as a Long, which is 0 for unsaved rows.
      return entityId ;
   }
   public void setPrimaryKey(Object pk) {
      // A null or non-Long key, such as an Integer, is ignored and leaves entityId unchanged.
      if ((pk != null) && (pk instanceof Long)) {
         this.entityId = ((Long)pk).longValue();
      }
   }

   public String getEntityClass() {
      return entityClass;
   }
   public void setEntityClass(String entityClass) {
      this.entityClass = entityClass;
   }

   public boolean isEntityIdValid() {
      // Only ids above 0 count; the unsaved default of 0 does not.
      if (entityId > 0) return true;
      else return false;
   }

    
   @PostLoad
   public void postLoad() {
      // A row read without a discriminator value gets the concrete subclass name.
      if(getEntityClass() ==null) 
         setEntityClass("NetNodeCustomObjectRelDAO");
   
      // A loaded entity has its collections wrapped and no longer counts as transient.
      useWrapper = true;
      isTransient = false;
   }

   @PreRemove
   public void preRemove() {
      isTransient = false;
   
      // The one-argument setters also remove this relation from the node's and the custom object's
      // collections before the row is removed.
      setNetworkNode(null);
      
      setCustomObject(null);
   }
    
   @PrePersist
   public void prePersist() { 
      isTransient = false;
      // Re-runs the defaults so the end date, created date and last-modified date are set before
      // the row is written.
      populateAttributes();
   }

   @PreUpdate
   public void preUpdate() {
      isTransient = false;
      populateAttributes();
   }

   protected void populateAttributes(){ 
      populateTimeBound();
      populateTrackable();
	}

   public boolean isTransient() { 
      // The explicit flag decides first; otherwise a detached copy whose entityVersion is still 0
      // has never been written.
      if (isTransient) {
         return true;
      }
   
      if (isDetached() && entityVersion == 0) {
         return true;
      }
   
      return false;
   }

   public boolean isPersistent() {
      // Persistent means neither transient nor detached.
      if (isTransient() == true || isDetached() == true) {
         return false;
      } else {
         return true;
      }
   }

   public boolean isDetached() { 
      // The flag check returns early, so a brand-new object never queries the entity manager;
      // otherwise JpaEntityHelper decides.
      if (isTransient) {
          return false;
      }
      EntityManager em = getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
   }


   public void setUseWrapper(boolean useWrapper) {
      this.useWrapper = useWrapper;
   }

   /**
    * During insert, update and delete processing useWrapper is false, so getVersions returns the
    * raw mapped set; each matching post event (postInsert, postUpdate, postDelete) turns wrapping
    * back on.
    */
   public void prePersist(DescriptorEvent event) {
      useWrapper = false;
   }

   public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      if (getEntityClass() ==null){
         setEntityClass("NetNodeCustomObjectRelDAO");
      }
      // Overwrites any value, including one set just above, so every inserted row carries this
      // discriminator.
      this.entityClass = "NetNodeCustomObjectRelDAO";
      
      //set the max date to end date if it is null
      if (getEndDate() == null) {
         // updateAttributeWithObject copies the new value into the row being inserted as well as
         // into the object.
         setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
         event.updateAttributeWithObject("endDate", endDate);
      }
   
      // With no user environment, the created and modified user fields are left as they are.
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if (env != null) {
         // createdUser is filled only when empty, and createdDate is reset to now at the same
         // moment.
         if (createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
         }
         setLastModifiedUser(env.getUserName());
      }
      
      // The last-modified time is stamped now unless one exists and the entity is either new or
      // unchanged. For example, a new entity built by the constructor already has one and keeps
      // it, while a loaded, edited entity gets the current time.
      Date newLastModifiedDate = new Date();
      
      Date lmd = getLastModifiedDate();
      if (lmd != null) {
         // Check if change is caused by framework or not.
         // isNew, and isDirty should be used to differentiate.
         if (isNew()) {
            newLastModifiedDate = null;
         } else if (! isDirty()) {
            newLastModifiedDate = null;
         }
         
      }

      if (newLastModifiedDate != null) {
         setLastModifiedDate(newLastModifiedDate);
   
      } 
      // Each non-null audit value is pushed into the insert row so values set during this event
      // reach the database.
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
      if (objectState == null) {
         // When no object state exists yet, a CREATE transition is applied. Both objectState and
         // adminState, with whatever values the transition left, are then written to the row.
         BusinessInteractionUtils.transition(this,
               null,
               oracle.communications.inventory.api.Activity.CREATE);
         event.updateAttributeWithObject("objectState", objectState);
         event.updateAttributeWithObject("adminState", adminState);
      } 
   }

   public void postInsert(DescriptorEvent event) {
      useWrapper = true;
   }

   public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      //set the max date to end date if it is null
      if (getEndDate() == null) {
         // Applies the same defaults as aboutToInsert, but makes no updateAttributeWithObject
         // calls.
         setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      }
   
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if (env != null) {
         if (createdUser == null) {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
         }
         setLastModifiedUser(env.getUserName());
      }
      
      Date newLastModifiedDate = new Date();
      
      Date lmd = getLastModifiedDate();
      if (lmd != null) {
         // Check if change is caused by framework or not.
         // isNew, and isDirty should be used to differentiate.
         if (isNew()) {
            newLastModifiedDate = null;
         } else if (! isDirty()) {
            newLastModifiedDate = null;
         }
         
      }

      if (newLastModifiedDate != null) {
         setLastModifiedDate(newLastModifiedDate);
   
      } 
   
   }

   public void aboutToUpdate(DescriptorEvent event) {
      useWrapper = false;
   }

   public void postUpdate(DescriptorEvent event) {
      useWrapper = true;
   }

   public void preDelete(DescriptorEvent event) {
      useWrapper = false;
   }

   public void postDelete(DescriptorEvent event) {
      useWrapper = true;
      // After a delete the entity counts as transient again.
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

   @Transient
   private boolean inToString = false;

   public String toString() {
      // Guards against recursion: if toString is re-entered while the text is being built, for
      // instance through a related entity printing this one, it returns a short form with just the
      // class name and OID.
      if (! inToString) {
         inToString = true;
         // The five letters after "!PTDND!=" are, in order, persistent, transactional, detached,
         // new and deleted, each T or F.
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
         builder.append(getOid());
         builder.append(" !PTDND!=");
         builder.append(p);
         builder.append(t);
         builder.append(d);
         builder.append(n);
         builder.append(dd);
         if (isDeleted()) {
            // The guard is reset before returning so the next call builds the full form.
            inToString = false;
            return builder.append(" DELETED ]").toString();
         }
         builder.append(" entityVersion=");
         builder.append(this.getEntityVersion());
         getToString(builder);
         builder.append(" ]");
         inToString = false;
         return builder.toString();
      } else {
         // The guard is reset here too; the outer call also resets it when it finishes.
         inToString  = false;
         return   "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
      }
   }

   /**
    * Appends the scalar fields except the last-modified pair; toString ignores the returned text
    * and uses the builder.
    */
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


   public Persistent getFromEntity() {
       
      // The network node is the "from" end and the custom object the "to" end; unlike
      // setNetworkNode and setCustomObject, these setters assign the field directly and leave the
      // other side's collection alone.
      return getNetworkNode();

   }

   public void setFromEntity( Persistent fromEntity) {
       
      this.networkNode = (NetworkNodeBaseDAO)fromEntity;

   }


   public Persistent getToEntity() {
       
      return getCustomObject();

   }

   public void setToEntity( Persistent toEntity) {
       
      this.customObject = (CustomObjectBaseDAO)toEntity;

   }


   public String getFromEntityRoleKey() {

      return null;

   }


   public void setFromEntityRoleKey(String fromEntityRoleKey) {

     

   }


   public String getToEntityRoleKey() {

      return null;

   }


   public void setToEntityRoleKey(String toEntityRoleKey) {

     

   }


   public Class getAdminStateEnumType() {

// Admin states for this entity are InventoryState values, matching the cast in
// setAdminState(AdminStateEnum).
return InventoryState.class;

   }


   public boolean getAdminStateRestricted() {

      return true;

   }


   public void setAdminState(AdminStateEnum adminState) {
	  // Throws ClassCastException for admin states that are not InventoryState.
	  setAdminState((InventoryState)adminState);
   }



         /**
	      * Gets the value of the keepHistory field.
	      * 
	      * @return The keepHistory field
	      */
	   public static boolean isKeepHistory() {
         return keepHistory;
      }
   
       /**
	      * Sets the keepHistory field with the given value.
	      *
	      * @param  flag isKeepHistory
	      */
	   public static void setKeepHistory(boolean flag) {
         keepHistory = flag;
      }
   
       /**
	      * Gets the value of the visibility field.
	      * 
	      * @return The visibility field
	      */
	   public static BusinessInteractionItemVisibility getVisibility() {
         return visibility;
      }
   
       /**
	      * Sets the visibility field with the given value.
	      *
	      * @param  displayLevel BusinessInteractionItemVisibility
	      */
	   public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
         visibility = displayLevel;
      }

   public Set<NetNodeCustomObjectRelVersion> getVersions() {
      if (versions == null) {
         // A fresh entity gets a new wrapper with null as its backing set, given this entity, the
         // "versions" property name, the interface and version classes and the "masterVersion"
         // back-reference.
         versions = new PomsHashSet(null, this, "versions", NetNodeCustomObjectRel.class, NetNodeCustomObjectRelVersionDAO.class, "masterVersion", false, true);
      }

      // A set that is not already a PomsHashSet is wrapped on demand; the wrapper is reused and
      // repointed whenever the backing set has been replaced.
      if (useWrapper && !(versions instanceof PomsHashSet)) {
         if (versionsWrapper == null) {
            versionsWrapper = new PomsHashSet(versions, this, "versions", NetNodeCustomObjectRel.class, NetNodeCustomObjectRelVersionDAO.class, "masterVersion", false, true);
         }
         else {
            if (versions != versionsWrapper.getProxy()) {
               versionsWrapper.setProxy(versions);
            } 
         }
         return versionsWrapper;
      }

      // When useWrapper is false, as during writes, or the field already holds a wrapper, the
      // field itself is returned.
      return versions;                 
   } 

   public void setVersions(HashSet<NetNodeCustomObjectRelVersion> versions) {
      // Goes through getVersions, so current may be the wrapper rather than the field; passing the
      // same set object changes nothing.
      Set<NetNodeCustomObjectRelVersion> current = getVersions();
      if (current != versions) {
         // Empties the current set, then makes this entity the master of each element of the new
         // set.
         if (current != null) current.clear();
         if (versions != null) {
            // Iterates over a copy so that changes to the passed set during setMasterVersion calls
            // cannot break the loop.
            for (NetNodeCustomObjectRelVersion element : new ArrayList<NetNodeCustomObjectRelVersion>(versions)) {
               ((NetNodeCustomObjectRelVersionDAO)element).setMasterVersion(this);
            }

         }
      }
   }
   public NetNodeCustomObjectRelVersionDAO makeVersionObject() {
      return new NetNodeCustomObjectRelVersionDAO();
   }

   /** Clear all owned relationships */
    public void clearRelationships(){
     this.clearRelationships(true);
    }
   
   /**
    * The flag is not consulted; both overloads clear the two ends, which also removes this
    * relation from their collections.
    */
   public void clearRelationships(boolean clearRelsForSuperClass) { 
      // containment
      setNetworkNode(null);
      setCustomObject(null);
   }

   public TimePeriod getValidFor() {
      // The period is rebuilt whenever its dates differ from the fields, for example after
      // setEndDate; otherwise only the listener is registered again on the cached instance.
      if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
         validFor = new TimePeriod(getStartDate(), getEndDate(), this);
      } else {
         validFor.setListener(this);
      }
      return validFor;
   }
   public void setValidFor(TimePeriod validFor) {
      this.validFor = validFor;
      if (validFor != null) {
         validFor.setListener(this);
      }
      // Copies the new period's dates into startDate and endDate so the persisted columns follow
      // it.
      synchronizeDates();
   }

   private void synchronizeDates() {
      Date maxDate = Utils.getMaxDate();
      // With no period, the start date is cleared and a non-null end date becomes the max date; a
      // null end date stays null.
      if (validFor == null) {
       if (getStartDate() != null){
         setStartDate(null);
       }
       if (getEndDate() != null && ! getEndDate().equals(maxDate)){
          setEndDate(maxDate);
       }
      }
      else {
     Date validForStartDate = validFor.getStartDate();
     Date validForEndDate = validFor.getEndDate();
     
       // A period with no start clears startDate; a differing start is copied across.
       if ( validForStartDate == null) {
        if (getStartDate() != null){
           setStartDate(null);
        }
       } else if ( ! validForStartDate.equals(getStartDate())){
        setStartDate(validForStartDate);
       }
       // A period with no end is stored as the max date, unless endDate is null; for example, an
       // earlier end date is replaced by the max date, while a differing period end is copied as
       // is.
       if ( validForEndDate == null) {
        if (getEndDate() != null && ! getEndDate().equals(maxDate)){
           setEndDate(maxDate);
        }
       }else if ( ! validForEndDate.equals(getEndDate())){
        setEndDate(validForEndDate);
       }   
  }

  }
   protected void populateTimeBound() {
      // Fills an open end date with the max date, so the column holds a value after a write.
      if ( getEndDate() == null) {
         setEndDate(Utils.getMaxDate());
      }
      
   }

  public void resetTrackable(){
   // Clears all four audit fields so the next populateTrackable call or write event stamps them
   // anew.
   createdUser = null;
   createdDate = null;
   lastModifiedUser = null;
   lastModifiedDate = null;
  }
    
    protected void populateTrackable() {

       // createdDate is set once and kept after that.
       if  (getCreatedDate() == null) {
      setCreatedDate(new Date());
       }
      
       // Same rule as aboutToInsert: an existing last-modified time is kept for new or unchanged
       // entities; otherwise the current time is stamped.
       Date newLastModifiedDate = new Date();
       
       Date lmd = getLastModifiedDate();
       if (lmd != null) {
          // Check if change is caused by framework or not.
          // isNew, and isDirty should be used to differentiate.
          if (isNew()) {
             newLastModifiedDate = null;
          } else if (! isDirty()) {
             newLastModifiedDate = null;
          }
          
       }

       if (newLastModifiedDate != null) {
          setLastModifiedDate(newLastModifiedDate);
       }
    }

}
