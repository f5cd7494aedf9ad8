/*
 * Abstract JPA entity base for a directed link between two custom network address entities, stored
 * in one table with a string discriminator column. It holds tracking fields (created and modified
 * user and date), a validity window kept both as start and end dates and as a cached TimePeriod,
 * life-cycle states, a lazily loaded set of version rows, and an unmapped map of extended
 * attributes. The from and to setters keep the opposite collections on the two address entities in
 * step with the link. The JPA callbacks and the methods taking an EclipseLink DescriptorEvent fill
 * default end dates, users, timestamps and the initial state before rows are written. They also
 * switch the useWrapper flag that getVersions reads and maintain the isTransient flag that
 * isTransient, isPersistent and isDetached build on.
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
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRelVersion;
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
 *
 * This is the base DAO class for the {@code CustomNetworkAddressCustomNetworkAddressRel} entity type. It contains default implementations of the fields defined
 * in its entity type.
 *
 */
@InstantiationCopyPolicy()
@Entity (name = "CustomNetworkAddressCustomNetworkAddressRelBase")
@Table(name = "CustNetAddr_CustNetAddrRel")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})

public abstract class CustomNetworkAddressCustomNetworkAddressRelBaseDAO  //NOPMD - ignore class name length
         extends PersistentImpl
         implements CustomNetworkAddressCustomNetworkAddressRel
{

   // Cached string identity built lazily by getOid from the class name and entityId; not stored in
   // the table.
   @Transient
   protected String oid = null;
   // Not mapped; created on first use by any of the three extended attribute accessors, so callers
   // never see it null through them.
   @Transient
   protected Map<String, Object> extendedAttributes;

   // Database-generated key; zero means no key has been assigned yet, which getOid and
   // isEntityIdValid rely on.
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CustNetAddrSeqGen")
   protected long entityId;
   // Discriminator value; postLoad and aboutToInsert put a fixed DAO class name here when it is
   // missing.
   protected String entityClass;
   // Optimistic lock counter; isTransient treats a detached instance whose counter is still zero
   // as never stored.
   @Version
   protected int entityVersion;

      // The four tracking fields are filled by populateTrackable, aboutToInsert and preUpdate
      // rather than by callers.
      @Temporal(value = TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
       private Date lastModifiedDate;
       private String lastModifiedUser;

      @Temporal(value = TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
       private Date createdDate;
       private String createdUser;
       private String partition;
       private String owner;
       private String permissions;

      // Defaults to the moment the instance is built, so a new link is valid from its creation
      // time unless changed.
      @Temporal(value = TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
       private Date startDate = new Date();

      // Left null by the field initialiser; populateTimeBound, aboutToInsert and preUpdate replace
      // null with the configured maximum date.
      @Temporal(value = TemporalType.TIMESTAMP)
      @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
       private Date endDate;

      @Enumerated(EnumType.STRING) @Column(length = 50)
       private InventoryState adminState;

      @Enumerated(EnumType.STRING) @Column(length = 50)
       private ObjectState objectState;

      // New instances start with the CREATE activity.
      @Enumerated(EnumType.STRING) @Column(length = 50)
       private Activity activity = Activity.CREATE;


    // Static, so one value is shared by every instance of this class and its subclasses in the
    // running JVM.
    private static boolean keepHistory = true;

    // Static like keepHistory; read and written only through the static accessors below.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

         // Owning side is the masterVersion field of the version entity; merge, persist and remove
         // cascade to the versions, and EclipseLink's private ownership deletes a version that is
         // taken out of this set.
         @OneToMany(
      cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
      fetch = FetchType.LAZY,
      targetEntity = CustomNetworkAddressCustomNetworkAddressRelVersionDAO.class,
      mappedBy = "masterVersion"
   )
     @PrivateOwned
     protected Set<CustomNetworkAddressCustomNetworkAddressRelVersion> versions;

     // Wrapper around a plain versions set, kept so repeated getVersions calls return the same
     // object; its proxy is moved when the versions field is replaced.
     @Transient
     private PomsHashSet<CustomNetworkAddressCustomNetworkAddressRelVersion> versionsWrapper = null;

   // Derived from startDate and endDate by getValidFor; not stored, and rebuilt whenever the dates
   // no longer match.
   @Transient
   private TimePeriod validFor;

   // Its opposite collection is getToCustomNetworkAddresses on the address, which
   // setFromCustomNetworkAddress keeps in step.
   @ManyToOne(targetEntity = CustomNetworkAddressDAO.class, fetch = FetchType.LAZY)
   @JoinColumn(name = "FROMCUSTOMNETWORKADDRESS")
   private CustomNetworkAddressBaseDAO fromCustomNetworkAddress;

   // Its opposite collection is getFromCustomNetworkAddresses on the address, which
   // setToCustomNetworkAddress keeps in step.
   @ManyToOne(targetEntity = CustomNetworkAddressDAO.class, fetch = FetchType.LAZY)
   @JoinColumn(name = "TOCUSTOMNETWORKADDRESS")
   private CustomNetworkAddressBaseDAO toCustomNetworkAddress;



     //If TRUE, calling getter methods will return a collection type wrapper (ex: PomsHashSet) rather than the raw collection (java.util.Set) if the attribute is non-null.
   @Transient
   protected boolean useWrapper = true;


   // Kept only as an alias; it reports the same answer as isDirty.
   @Deprecated
   public boolean isPopulated(String fieldName) {
      return isDirty(fieldName);
   }

   // A detached instance never reports a dirty field; otherwise the check is left to the inherited
   // two-argument isDirty.
   public boolean isDirty(String fieldName) {
      if (isDetached()) {
         return false;
      }
      return isDirty(this, fieldName);
   }

   // Does nothing; fields cannot be reset through this method.
   @Deprecated
   public void unpopulate(String fieldName)
   {
   }

   // Calling populateAttributes here gives a new instance a createdDate, a lastModifiedDate and a
   // maximum endDate before it is ever persisted.
   public CustomNetworkAddressCustomNetworkAddressRelBaseDAO()
   {
      populateAttributes();
   }

   // Two instances of this base type are equal when both have an oid and the oid strings match; if
   // either oid is null the superclass decides, and any other type is never equal.
   @Override()
   public boolean equals(Object obj)
   {
      if (obj instanceof CustomNetworkAddressCustomNetworkAddressRelBaseDAO) {
         Persistent persistent = (Persistent) obj;
         if ((this.getOid() != null) && (persistent.getOid() != null))
         {
            return this.getOid().toString().equals(persistent.getOid().toString());
         }
         else
            return super.equals(obj);
      }
      else
         return false;
   }

   // An unsaved instance hashes to 0 and, once it has an entityId, to its oid's hash, so its hash
   // changes when the key is assigned.
   @Override()
   public int hashCode()
   {
      return (this.getOid() == null) ? 0 : this.getOid().hashCode();
   }

   /**
     * Return business identifier.
     * @return Identifier  the business identifier for this entity
    */
   @Override()
   public Identifier makeIdentifier()
   {
      // The identifier is built from this entity with no extra arguments.
      return new BusinessIdentifierImpl(this, null);
   }

   /**
     * Returns a clone copy of this entity object.
     *
     * @return Object
    */
   @Override()
   public abstract Object clone();




   // Full copy: every tracked field is copied, not just the changed ones.
   public void copyTo(CustomNetworkAddressCustomNetworkAddressRelBaseDAO obj) {
      copyTo(obj, false);
   }

   // With dirtyFieldOnly set, returns at once if nothing is dirty; otherwise only the dirty scalar
   // fields are copied. The validity period and extended attributes are copied in both modes, and
   // the address links and versions are never copied. Dates and the period are cloned so the two
   // entities never share a mutable Date, while strings and enums are shared.
   public void copyTo(CustomNetworkAddressCustomNetworkAddressRelBaseDAO obj, boolean dirtyFieldOnly) {

      if (obj == null)
         return;
      if (dirtyFieldOnly && !this.isDirty())
         return;

      Set dirtySet = null;
      // Names are stored as both key and value so that get(name) != null works as a membership
      // test below.
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
      if (dirtyFieldOnly) {
         dirtySet = getDirtyAttributeNames(this);
         for (Object anArray : dirtySet) {
            String dirtyAttribute = (String) anArray;
            // Example: if only owner is dirty, only owner is copied from the scalar fields below,
            // plus the period and the extended attributes.
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }
   



      /* datetimeset3 SupportsTimeBound */
      obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() 
	   				  : null);

      /* datetimeset1 - To persistent SupportsTrackable */
            
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // The setValidFor call just above has already made obj's start and end dates match the
            // cloned period through synchronizeDates; the start and end blocks further down then
            // overwrite them again in a full copy.
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() 
	  					  : null);
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser()
	   				  : null);
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() 
	  					  : null);
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
	   				  : null);
         }
     

      /* string3 - To persistent SupportsTrackable */
            
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(this.getPartition() != null ? this.getPartition()
	   				  : null);
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(this.getOwner() != null ? this.getOwner()
	   				  : null);
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions()
	   				  : null);
         }
     

      /* datetimeset2 - To persistent SupportsTimeBound */
            
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() 
	  					  : null);
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() 
	  					  : null);
         }
     

      /* attrSet4 - To persistent SupportsLifeCycle */
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            // The three life-cycle values are enums and are passed by reference.
            obj.setAdminState(this.getAdminState());
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
         }
     
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
         }

      /* extendedAttributes - persistent attribute */
      
         obj.getExtendedAttributes().clear();
         // Together with the clear just above, this leaves obj's map holding exactly this entity's
         // entries; the values themselves are shared, not copied.
         obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
   

   }

   // Same as a full copyTo of the scalar fields, but without the validity period or the extended
   // attributes; a null target returns quietly.
   public void copyPrimitiveTypesTo(CustomNetworkAddressCustomNetworkAddressRel target)
   {
      if(target == null) return;
      // The target must be an instance of this DAO class; any other implementation of the
      // interface fails here with a ClassCastException.
      CustomNetworkAddressCustomNetworkAddressRelBaseDAO obj = ((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)target);

      /**
       * All primitive type fields of this entity object, including primitive type fields of its super classes,
       * are copied into the target object.
       */

      	 
    	if (obj != null) {

    		/* datetimeset1 - To persistent */
    		
              
               obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() 
		  					  : null);
              

              
               obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser()
    		  				  : null);
              

              
               obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() 
		  					  : null);
              

              
               obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
    		  				  : null);
              

    		/* string3 - To persistent */
    		
              
               obj.setPartition(this.getPartition() != null ? this.getPartition()
    		  				  : null);
              

              
               obj.setOwner(this.getOwner() != null ? this.getOwner()
    		  				  : null);
              

              
               obj.setPermissions(this.getPermissions() != null ? this.getPermissions()
    		  				  : null);
              

    		/* datetimeset2 - To persistent */
    		
              
               obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() 
		  					  : null);
              

              
               obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() 
		  					  : null);
              

    		/* attrSet4 - To persistent */
    		
               obj.setAdminState(this.getAdminState());
              

              
               obj.setObjectState(this.getObjectState());
              

              
               obj.setActivity(this.getActivity());
              

    	}
	

   }

   // Empty: the from and to address references are not copied by this method.
   public void copyFKRelationsTo(CustomNetworkAddressCustomNetworkAddressRel target)
   {
   }


   // Reports the API interface, not this DAO class, as the entity type.
   @Override()
   public Class getEntityType()
   {
      return CustomNetworkAddressCustomNetworkAddressRel.class;
   }

   // Example: "owner" becomes "FIELD_NAME_owner".
   protected String getFieldName(String fieldName)
   {
      StringBuilder sb = new StringBuilder("FIELD_NAME_");
      sb.append(fieldName);

      return sb.toString();
   }


   public int getEntityVersion()
   {
      return this.entityVersion;
   }

   public void setEntityVersion(int entityVersion)
   {
      this.entityVersion = entityVersion;
   }

   public void makeTransient() {}

   // Returns the live map rather than a copy, so changes made by the caller are seen by this
   // entity.
   public Map getExtendedAttributes()
   {
       if (this.extendedAttributes == null)
           this.extendedAttributes = new HashMap<String, Object>();
       return this.extendedAttributes;
   }

   // Unchecked cast: a missing name gives null, and a stored value of another type fails only
   // where the caller assigns the result.
   @Override()
   public <T> T getExtendedAttribute(String name) {
      if (this.extendedAttributes == null)
          this.extendedAttributes = new HashMap<String, Object>();
      return (T)this.extendedAttributes.get(name);
   }

   // Returns the previous value under that name, or null if there was none.
   @Override()
   public Object setExtendedAttribute(String name, Object value) {
      if (this.extendedAttributes == null)
          this.extendedAttributes = new HashMap<String, Object>();
      return this.extendedAttributes.put(name, value);
   }


      public Date getLastModifiedDate() { return this.lastModifiedDate; }


      // A date outside the range from Utils.getMinDate to Utils.getMaxDate is logged as fatal but
      // is still stored; a date equal to either bound raises no log, since after and before are
      // strict.
      public void setLastModifiedDate(Date lastModifiedDate) {
                 Date maxDate = Utils.getMaxDate();
         if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});

         Date minDate = Utils.getMinDate();
         if (lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
               this.lastModifiedDate = lastModifiedDate;
             }

      public String getLastModifiedUser() { return this.lastModifiedUser; }


      public void setLastModifiedUser(String lastModifiedUser) {
               this.lastModifiedUser = lastModifiedUser;
             }
        
      public Date getCreatedDate() { return this.createdDate; }


      // Same range check and logging as setLastModifiedDate; the value is stored whether or not it
      // is in range.
      public void setCreatedDate(Date createdDate) {
                 Date maxDate = Utils.getMaxDate();
         if (createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});

         Date minDate = Utils.getMinDate();
         if (createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
               this.createdDate = createdDate;
             }

      public String getCreatedUser() { return this.createdUser; }


      public void setCreatedUser(String createdUser) {
               this.createdUser = createdUser;
             }
        
  @Override()
   public String getPartition() { return this.partition; }


   @Override()
   public void setPartition(String partition) {
            this.partition = partition;
          }
     
  @Override()
   public String getOwner() { return this.owner; }


   @Override()
   public void setOwner(String owner) {
            this.owner = owner;
          }
     
  @Override()
   public String getPermissions() { return this.permissions; }


   @Override()
   public void setPermissions(String permissions) {
            this.permissions = permissions;
          }
        
      public Date getStartDate() { return this.startDate; }


      // Same range check as the other date setters; the new date is stored even when it is logged
      // as out of range.
      public void setStartDate(Date startDate) {
                 Date maxDate = Utils.getMaxDate();
         if (startDate != null && startDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});

         Date minDate = Utils.getMinDate();
         if (startDate != null && startDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
               this.startDate = startDate;
             }

      public Date getEndDate() { return this.endDate; }


      // Same range check as the other date setters; synchronizeDates and populateTimeBound also
      // call this with the maximum date.
      public void setEndDate(Date endDate) {
                 Date maxDate = Utils.getMaxDate();
         if (endDate != null && endDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});

         Date minDate = Utils.getMinDate();
         if (endDate != null && endDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
               this.endDate = endDate;
             }

  @Override()
   public InventoryState getAdminState() { return this.adminState; }


   @Override()
   public void setAdminState(InventoryState adminState) {
            this.adminState = adminState;
          }
     
  @Override()
   public ObjectState getObjectState() { return this.objectState; }


   @Override()
   public void setObjectState(ObjectState objectState) {
            this.objectState = objectState;
          }
     
  @Override()
   public Activity getActivity() { return this.activity; }


   @Override()
   public void setActivity(Activity activity) {
            this.activity = activity;
          }


         // Returns the stored reference, which may be a lazy proxy until it is first used.
         @Override()
         public CustomNetworkAddress getFromCustomNetworkAddress()
         {
            return this.fromCustomNetworkAddress;
         }
         @Override()
         public void setFromCustomNetworkAddress(CustomNetworkAddress fromCustomNetworkAddress)
         {
            this.setFromCustomNetworkAddress(fromCustomNetworkAddress, true/*updateCollection*/);
         }
         // When the address changes and updateCollection is true, this link is removed from the
         // old address's to-collection and added to the new one's, skipping a side that is null,
         // deleted or has a null collection. Example: moving link R from A to B leaves R out of
         // A's collection and in B's. With updateCollection false only the field is set.
         public void setFromCustomNetworkAddress(CustomNetworkAddress fromCustomNetworkAddress, boolean updateCollection)
         {
            // The argument must be this DAO's address type or null, otherwise the cast throws.
            CustomNetworkAddressBaseDAO obj = ((CustomNetworkAddressBaseDAO) fromCustomNetworkAddress);
            if (obj != this.fromCustomNetworkAddress)
            {
               if (updateCollection && this.fromCustomNetworkAddress != null && !this.fromCustomNetworkAddress.isDeleted() && this.fromCustomNetworkAddress.getToCustomNetworkAddresses() != null)
                  this.fromCustomNetworkAddress.getToCustomNetworkAddresses().remove(this);

               this.fromCustomNetworkAddress = obj;

               if (updateCollection && obj != null && !obj.isDeleted() && obj.getToCustomNetworkAddresses() != null)
                  obj.getToCustomNetworkAddresses().add(this);
            }
            else if (obj != null && updateCollection)
            {
               // Same address given again: the opposite collection is repaired if it lacks this
               // link, so a repeated set is harmless.
               if (this.fromCustomNetworkAddress.getToCustomNetworkAddresses() != null && !this.fromCustomNetworkAddress.getToCustomNetworkAddresses().contains(this))
                  this.fromCustomNetworkAddress.getToCustomNetworkAddresses().add(this);
            }
         }

      @Override()
         public CustomNetworkAddress getToCustomNetworkAddress()
         {
            return this.toCustomNetworkAddress;
         }
         @Override()
         public void setToCustomNetworkAddress(CustomNetworkAddress toCustomNetworkAddress)
         {
            this.setToCustomNetworkAddress(toCustomNetworkAddress, true/*updateCollection*/);
         }
         // Mirror of setFromCustomNetworkAddress, maintaining the target address's from-collection
         // instead of its to-collection.
         public void setToCustomNetworkAddress(CustomNetworkAddress toCustomNetworkAddress, boolean updateCollection)
         {
            CustomNetworkAddressBaseDAO obj = ((CustomNetworkAddressBaseDAO) toCustomNetworkAddress);
            if (obj != this.toCustomNetworkAddress)
            {
               if (updateCollection && this.toCustomNetworkAddress != null && !this.toCustomNetworkAddress.isDeleted() && this.toCustomNetworkAddress.getFromCustomNetworkAddresses() != null)
                  this.toCustomNetworkAddress.getFromCustomNetworkAddresses().remove(this);

               this.toCustomNetworkAddress = obj;

               if (updateCollection && obj != null && !obj.isDeleted() && obj.getFromCustomNetworkAddresses() != null)
                  obj.getFromCustomNetworkAddresses().add(this);
            }
            else if (obj != null && updateCollection)
            {
               if (this.toCustomNetworkAddress.getFromCustomNetworkAddresses() != null && !this.toCustomNetworkAddress.getFromCustomNetworkAddresses().contains(this))
                  this.toCustomNetworkAddress.getFromCustomNetworkAddresses().add(this);
            }
         }


    // Example: key 42 gives the class name followed by "-42". While the key is zero it returns
    // null and caches nothing; once built, the oid is cached and is not rebuilt by a later
    // setEntityId.
    @Override()
    public String getOid()
    {
   if(oid != null) {
     return oid;
   }

   if (entityId == 0)
      return null;

   oid = this.getClass().getName() + "-" + entityId;

   return oid;
    }


   @Override()
   public long getEntityId()
   {
      return this.entityId;
   }

   public void setEntityId(long entityId) {
    this.entityId = entityId;
   }

   // Returns entityId boxed as a Long.
   public Object getPrimaryKey() {
      return this.entityId;
   }

   // Only a Long is taken as a key; null and any other type are ignored without error, and the
   // cached oid is not reset.
   public void setPrimaryKey(Object pk) {
      if (pk == null) return;

      if (pk instanceof Long)
      {
         this.entityId = ((Long) pk).longValue();
         return;
      }
   }


  public String getEntityClass()
  {
    return this.entityClass;
  }



  public void setEntityClass(String entityClass)
  {
    this.entityClass = entityClass;
  }



  // True only for keys above zero.
  public boolean isEntityIdValid()
  {
    return entityId > 0;
  }

  // Rows loaded from the database get the default discriminator if theirs is missing, and are
  // marked non-transient with the wrapper enabled.
  @PostLoad
  public void postLoad()
  {
    if (this.getEntityClass() == null) {
      this.setEntityClass("CustomNetworkAddressCustomNetworkAddressRelDAO");
    }
    useWrapper = true;
    this.isTransient = false;
  }

  // Before removal, both address links are set to null with updateCollection true, so this link is
  // taken out of the opposite collections on both addresses.
  @PreRemove
  public void preRemove() {

      this.isTransient = false;
      this.setFromCustomNetworkAddress(null);
      this.setToCustomNetworkAddress(null);
  }


  // Fills the end date and tracking defaults before the first insert.
  @PrePersist
  public void prePersist()
  {
    this.isTransient = false;
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate()
  {
    this.isTransient = false;
    populateAttributes();
  }


  // The time bound is filled before the tracking fields; the two steps do not read each other's
  // fields.
  protected void populateAttributes() {
      populateTimeBound();
      populateTrackable();
  }

  // True for an instance built in memory; set false on load, persist, update, merge, build and
  // refresh, and set true again after delete.
  @Transient
  protected boolean isTransient = true;
  /**
   * Return a boolean value to indicate is entity transient or persistent.
   * @return boolean
   */
  @Override()
  public boolean isTransient()
  {
    if (this.isTransient) return true;

    // A detached object that was never versioned is treated as transient
    if (isDetached()) {
      if (this.entityVersion == 0 ) {
        return true;
      }
    }

    return false;
  }

  /**
   * Return a boolean value to indicate is entity persistent or transient.
   * @return boolean
   */
  @Override()
  public boolean isPersistent()
  {
   // Persistent means neither transient nor detached.
   if (!isTransient() && !isDetached()) return true;
   else return false;
  }



/**
    * Is the object detached from the persistence manager?
    * If the object is transient, return false
    *
    * @return boolean , true if the object is detached, else return false
    */
   public boolean isDetached() {
       // A transient instance is never detached; this reads the field, not isTransient(), so the
       // two methods do not call each other in a loop.
       if (isTransient)
           return false;
       EntityManager em = getPersistenceManager();
       // The answer comes from JpaEntityHelper, using the persistence manager inherited from
       // PersistentImpl.
       return  JpaEntityHelper.isDetached(em, this);

   }

/**
 * Set UseWrapper attribute
*/
 public void setUseWrapper(boolean useWrapper)
 {
   // Controls whether getVersions may hand out the wrapper instead of the plain set.
   this.useWrapper = useWrapper;
 }

 public void prePersist(DescriptorEvent event)
 {
   // From here until postInsert, getVersions returns the plain set rather than the wrapper.
   useWrapper = false;
 }

 // Fills the row for insert: the discriminator is forced to the fixed DAO class name, a missing
 // end date becomes the maximum date, and the users, dates and states are set. Each value is
 // pushed into the row being written through the event, since changing the object at this point
 // does not change that row.
 public void aboutToInsert(DescriptorEvent event)
 {
   if (this.getEntityClass() == null) {
     this.setEntityClass("CustomNetworkAddressCustomNetworkAddressRelDAO");
   }
   entityClass = "CustomNetworkAddressCustomNetworkAddressRelDAO";
   if (this.getEndDate() == null) {
     this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
     event.updateAttributeWithObject("endDate", this.endDate);
   }
   // With a user environment, createdUser and createdDate are set only when createdUser is
   // missing, while lastModifiedUser always becomes the current user; with no environment the
   // users are left as they are.
   UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
   if (env1 != null) {
     if (this.createdUser == null) {
       this.createdUser = env1.getUserName();
       this.setCreatedDate(new Date());
     }
     this.setLastModifiedUser(env1.getUserName());
   }
   // lastModifiedDate becomes now when it is null; when it is already set it is kept for a new or
   // unchanged entity and set to now otherwise.
   Date newLastModifiedDate = new Date();
   if (this.getLastModifiedDate() != null) {
     if (this.isNew()) {
       newLastModifiedDate = null;
     } else if (!isDirty()) {
       newLastModifiedDate = null;
     }
   }
   if (newLastModifiedDate != null) {
     this.setLastModifiedDate(newLastModifiedDate);
   }
   // Only non-null tracking values are written into the row.
   if (this.lastModifiedDate != null)
     event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
   if (this.createdUser != null)
     event.updateAttributeWithObject("createdUser", this.createdUser);
   if (this.createdDate != null)
     event.updateAttributeWithObject("createdDate", this.createdDate);
   if (this.lastModifiedUser != null)
     event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
   // Entities inserted without a life cycle state get the initial CREATE transition
   if (this.objectState == null) {
     // The two states, whatever the CREATE transition leaves in them, are then written into the
     // row.
     BusinessInteractionUtils.transition(this, null, Activity.CREATE);
     event.updateAttributeWithObject("objectState", this.objectState);
     event.updateAttributeWithObject("adminState", this.adminState);
   }
 }

 public void postInsert(DescriptorEvent event)
 {
   // Insert is finished, so getVersions may hand out the wrapper again.
   useWrapper = true;
 }

 // Applies the same end date and tracking defaults as aboutToInsert, but writes nothing through
 // the event and does not touch the discriminator or the states.
 public void preUpdate(DescriptorEvent event)
 {
   // Takes the maximum date from the inventory API Utils, not from the platform Utils that
   // populateTimeBound uses.
   if (this.getEndDate() == null)
     this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
   UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
   if (env1 != null) {
     if (this.createdUser == null) {
       this.createdUser = env1.getUserName();
       this.setCreatedDate(new Date());
     }
     this.setLastModifiedUser(env1.getUserName());
   }
   Date newLastModifiedDate = new Date();
   if (this.getLastModifiedDate() != null) {
     if (this.isNew()) {
       newLastModifiedDate = null;
     } else if (!isDirty()) {
       newLastModifiedDate = null;
     }
   }
   if (newLastModifiedDate != null) {
     this.setLastModifiedDate(newLastModifiedDate);
   }
 }

 public void aboutToUpdate(DescriptorEvent event)
 {
   // From here until postUpdate, getVersions returns the plain set.
   useWrapper = false;
 }

 public void postUpdate(DescriptorEvent event)
 {
   useWrapper = true;
 }

 // From here until postDelete, getVersions returns the plain set.
 public void preDelete(DescriptorEvent event)
 {
   useWrapper = false;
 }

 public void postDelete(DescriptorEvent event)
 {
   useWrapper = true;
   // A deleted instance counts as transient again, so isDetached returns false for it.
   this.isTransient = true;
 }

 public void postMerge(DescriptorEvent event)
 {
   useWrapper = true;
   // A merged instance is marked managed, so isTransient then depends on isDetached and the
   // version counter.
   this.isTransient = false;
 }

 public void postBuild(DescriptorEvent event)
 {
   useWrapper = true;
   // An instance built from a row is marked non-transient with the wrapper enabled, like postLoad.
   this.isTransient = false;
 }

 public void postRefresh(DescriptorEvent event)
 {
   useWrapper = true;
   // A refreshed instance is marked non-transient with the wrapper enabled.
   this.isTransient = false;
 }
            // Set while toString is running so that a nested call returns the short form instead
            // of rebuilding the full text.
            @Transient
   private boolean inToString = false;

   /**
    * Return a human-readable String representation of this object.
    *
    * @return String
    */
   @Override()
   public String toString()
   {
      if (!inToString)
      {
         inToString = true;
         // The five flags are printed in the order persistent, transactional, detached, new,
         // deleted, each as T or F after the "!PTDND!=" label.
         char persistentFlag = this.isPersistent() ? 'T' : 'F';
         char transactionalFlag = this.isTransactional() ? 'T' : 'F';
         char detachedFlag = this.isDetached() ? 'T' : 'F';
         char newFlag = this.isNew() ? 'T' : 'F';
         char deletedFlag = this.isDeleted() ? 'T' : 'F';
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

         // A deleted instance prints only its header and the DELETED marker; the guard flag is
         // cleared before returning.
         if (this.isDeleted()) {

            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();

         }

         builder.append(" entityVersion=");
         builder.append(this.getEntityVersion());

         // The scalar fields are appended here; subclasses can override getToString to add their
         // own.
         this.getToString(builder);

         builder.append(" ]");

         inToString = false;
         return builder.toString();
      }
      // Reached only by a nested call: returns just the class name and oid.
      inToString = false;
      return ("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
   }

   // Appends the created, ownership, time bound and life-cycle fields; the last-modified user and
   // date are not printed.
   protected String getToString(StringBuilder builder)
   {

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


      @Override
      public Class getAdminStateEnumType() {
         // Admin states for this entity are InventoryState values.
         return InventoryState.class;
      }

         @Override
      public boolean getAdminStateRestricted() {
         return true;
      }
   	   	
     @Override
     public void setAdminState(AdminStateEnum adminState) {
        // Only InventoryState values are accepted; any other AdminStateEnum fails the cast.
        setAdminState((InventoryState) adminState);
      }
     
   
/**
    * Returns true if the entity should keep its historical records.
    * @return true if keepHistory is set
    */
      public static boolean isKeepHistory() {
       // Static, so the value is shared by every instance of the class.
       return keepHistory;
   }

    /**
     * Sets keepHistory attribute
     */
    public static void setKeepHistory(boolean flag) {
         // Changes the history setting for all instances at once, not for one entity.
         keepHistory = flag;
    }


      /**
       * Get Visibility attribute
       */
        public static BusinessInteractionItemVisibility getVisibility() {
          return visibility;
        }

        /**
         * Set Visibility attribute
         */
        public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
            visibility = displayLevel;
        }



                /**
                 * Get all the CustomNetworkAddressCustomNetworkAddressRelVersionDAO entities that have this entity as their master version.
                 *
                 * @return  Set of CustomNetworkAddressCustomNetworkAddressRelVersionDAO entity objects
                 */
                @Override()
                public Set<CustomNetworkAddressCustomNetworkAddressRelVersion> getVersions()
                {
                if(versions == null){
                   versions = new PomsHashSet<CustomNetworkAddressCustomNetworkAddressRelVersion>(null, this, "versions", CustomNetworkAddressCustomNetworkAddressRel.class, CustomNetworkAddressCustomNetworkAddressRelVersionDAO.class, "masterVersion", false, true);
                    }

                   if (useWrapper && !(versions instanceof PomsHashSet)) {
                      if (versionsWrapper == null) {
                         versionsWrapper = new PomsHashSet<CustomNetworkAddressCustomNetworkAddressRelVersion>(versions, this, "versions", CustomNetworkAddressCustomNetworkAddressRel.class, CustomNetworkAddressCustomNetworkAddressRelVersionDAO.class, "masterVersion", false, true);
                      }
                      else if (versions != versionsWrapper.getProxy()) {
                         versionsWrapper.setProxy(versions);
                      }

                      return versionsWrapper;
                   }
                   else {
                      return versions;
                   }

                }

          /**
           * Set the master version of the current entity object into its new versions.
           *
           */
          @SuppressWarnings("unchecked")
          public void setVersions(HashSet<CustomNetworkAddressCustomNetworkAddressRelVersion> newVersions)
          {
          Set<CustomNetworkAddressCustomNetworkAddressRelVersion> versions = null;

                   versions = newVersions;

          Set<CustomNetworkAddressCustomNetworkAddressRelVersion> current = this.getVersions();
          if (current != versions)
          {
          if (current != null)
          {
             current.clear();
          }

          if (versions != null)
          {
             // Walks a snapshot copy, so changes made to newVersions during the loop do not
             // disturb the iteration.
             for (CustomNetworkAddressCustomNetworkAddressRelVersion element : new ArrayList<CustomNetworkAddressCustomNetworkAddressRelVersion>(versions))
             {
                ((CustomNetworkAddressCustomNetworkAddressRelVersionDAO)element).setMasterVersion(this);
             }
          }

          }
          }


          // The new version object is neither added to versions nor given this entity as its
          // master.
          @Override()
            public CustomNetworkAddressCustomNetworkAddressRelVersionDAO makeVersionObject()
            {
               CustomNetworkAddressCustomNetworkAddressRelVersionDAO obj = new CustomNetworkAddressCustomNetworkAddressRelVersionDAO();

          return obj;
          }






        /**

         * Clear all relationships

         */

        public void clearRelationships()

        {

           // Delegates with the flag set to true.
           this.clearRelationships(true);

        }



        /**

         * Clear all relationships possibly including the relationships for the super class

         */

        public void clearRelationships(boolean clearRelsForSuperClass)

        {

      this.setFromCustomNetworkAddress(null);

      this.setToCustomNetworkAddress(null);

        }

  // Returns the cached period when it still matches the current dates, and always registers this
  // entity as its listener; otherwise it builds a new one from the dates.
  @Override
  public TimePeriod getValidFor() {
    // The period is built from the current dates and then cached, and built again when they have
    // changed.
    if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
      this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(),this);
    } else
    	validFor.setListener(this);
    return this.validFor;
  }

   // Stores the given period as it is, registers this entity as its listener and then copies its
   // dates into startDate and endDate.
   @Override
   public void setValidFor(TimePeriod validFor) {
      this.validFor = validFor;
      if (validFor != null)
    	  validFor.setListener(this);
      synchronizeDates();
   }

  // The period is the source of the dates, and setters run only when a value actually changes.
  // Example: with no period, startDate becomes null and a non-null endDate becomes the maximum
  // date; with a period from S to null, startDate becomes S and a non-null endDate becomes the
  // maximum date.
  private void synchronizeDates () {
    Date maxDate = Utils.getMaxDate();
	if (this.validFor == null) {
      // A null endDate is left null here; only a set end date that differs from the maximum is
      // replaced.
      if (this.getStartDate() != null)
    	  this.setStartDate(null);   
      // Without a validity period the end date falls back to the max date
      if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate)))
    	  this.setEndDate(maxDate);
    } else {
      Date validForStartDate = this.validFor.getStartDate();
      Date validForEndDate = this.validFor.getEndDate();
      if (validForStartDate == null) {
        if (this.getStartDate() != null)
        	this.setStartDate(null);   
      } else if (!validForStartDate.equals(this.getStartDate()))
    	  this.setStartDate(validForStartDate);
      if (validForEndDate == null) {
   	      // If valid for end date is notSet, we'll
    	  // set the entity's end date to the max date
          if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate)))
        	  this.setEndDate(maxDate);
        } else if (!validForEndDate.equals(this.getEndDate()))
        	this.setEndDate(validForEndDate);
    }
  }
  
   // A missing end date becomes the maximum date, so an entity with no end date is stored as valid
   // with no end.
   protected void populateTimeBound() {
         if (this.getEndDate() == null)
            this.setEndDate(Utils.getMaxDate());
   }

   // Clears the four tracking fields directly, without the date range checks; the next
   // populateTrackable or aboutToInsert fills them again.
   public void resetTrackable()
   {
       this.createdUser = null;
       this.createdDate = null;
       this.lastModifiedUser = null;
       this.lastModifiedDate = null;
   }

   // createdDate is set to now only when missing. lastModifiedDate becomes now when it is null, or
   // when it is set and the entity is neither new nor unchanged; otherwise the old date is kept.
   protected void populateTrackable()
   {
       if (this.getCreatedDate() == null)
           this.setCreatedDate(new Date());
       Date newLastModifiedDate = new Date();
       if (this.getLastModifiedDate() != null) {
           if (this.isNew())  {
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
