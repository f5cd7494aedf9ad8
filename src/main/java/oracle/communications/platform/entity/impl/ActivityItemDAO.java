package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ActivityItem;
import oracle.communications.inventory.api.entity.ActivityItemAction;
import oracle.communications.inventory.api.entity.ActivityState;
import oracle.communications.inventory.api.entity.common.InvArrayList;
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
import oracle.communications.platform.persistence.impl.WeakReferenceDAO;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Single-table inheritance: all item types share ACTIVITYITEM and are told apart by ENTITYCLASS,
 * whose value for this class is "ActivityItemDAO".
 */
@InstantiationCopyPolicy()
@Entity(name="ActivityItem")
@Table(name="ACTIVITYITEM")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING,length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("ActivityItemDAO")
public class ActivityItemDAO extends PersistentImpl implements ActivityItem
{
   private static final long serialVersionUID = 1L;

   @Transient
   protected String oid = null;
   @Transient
   protected Map<String, Object> extendedAttributes;

   @Id
   @GeneratedValue( strategy = GenerationType.IDENTITY, generator = "ProjectSeqGen")
   protected long          entityId       ;

   protected String        entityClass    ;

   // Optimistic lock version. isTransient treats a detached copy with version 0 as never saved.
   @Version
   protected int           entityVersion ;

   private String failedReason;
   private String changedEntityIdentifier;

   // Not mapped: the reference is held in changedEntityClass and changedEntityRef and rebuilt from
   // them.
   @Transient
   private WeakReferenceDAO changedEntity = new WeakReferenceDAO();
   private String changedEntityClass;
   private long changedEntityRef;
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date lastModifiedDate;
   private String lastModifiedUser;
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date createdDate;
   private String createdUser;
   private String partition;
   private String owner;
   private String permissions;
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date startDate = new Date();
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date endDate;
   @Enumerated(EnumType.STRING)
   @Column(length=50)
   private ActivityState adminState;
   @Enumerated(EnumType.STRING)
   @Column(length=50)
   private ObjectState objectState;
   @Enumerated(EnumType.STRING)
   @Column(length=50)
   private Activity activity = Activity.CREATE;
   @Transient
   private TimePeriod validFor;
   @OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch= FetchType.LAZY)
   @JoinColumn(name="PARENTACTIVITY")
   private ActivityDAO parentActivity;
   // mappedBy means the child's parentItem field owns the link, so adding to this list alone does
   // not set the foreign key; use setParentItem. Because the list is private-owned, a child
   // removed from it is deleted, and removing this item cascades to its children. Positions are
   // kept in AI_CHILDITEMS_ORDER.
   @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
               fetch = FetchType.LAZY,
               targetEntity = ActivityItemDAO.class,
               mappedBy = "parentItem"
   )
   @PrivateOwned
   @OrderColumn(name = "AI_CHILDITEMS_ORDER")
   private List<ActivityItem> childItems;

   @Transient
   private InvArrayList<ActivityItem> childItemsWrapper = null;

   // No cascade here, so a parent item is not persisted through this link.
   @ManyToOne(targetEntity=ActivityItemDAO.class, fetch= FetchType.LAZY)
   @JoinColumn(name="PARENTITEM")
   private ActivityItemDAO parentItem;
   @OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch= FetchType.LAZY)
   @JoinColumn(name="ACTION")
   private ActivityItemActionDAO action;

   // Stays true until a lifecycle callback marks the item persisted or loaded, and becomes true
   // again after delete.
   @Transient
   protected boolean isTransient = true;

   // Turned off while EclipseLink writes the item, so getChildItems hands it the raw list.
   @Transient
   protected boolean useWrapper = true;
   
   /**
    * Not used anymore, the dirty tracking is internal in EclipseLink
    * @deprecated
    * @param fieldName
    * @return dirty status, same as call to isDirty(fieldName)
    */
   @Deprecated
   public boolean isPopulated(String fieldName)
   {
      return isDirty(fieldName);
   }
   /**
    * Test if the field is dirty or not.
    * @param fieldName a field to be tested for dirty
    * @return the dirty status against the field name
    */
   public boolean isDirty(String fieldName)
   {
      // A detached item reports every field as clean.
      if (isDetached())
      {
         return false;
      }
      return isDirty(this, fieldName);
   }
   /**
    * @deprecated
    * 
    * Not used anymore
    */
   @Deprecated
   public void unpopulate(String fieldName)
   {
      // NOT USED
   }

   // A new item starts with startDate set to now by its field initialiser, which runs before this
   // body, endDate set to the max date, and createdDate and lastModifiedDate set to now.
   public  ActivityItemDAO()
   {
      super();
      populateAttributes();
   }

   // Two items with oids are equal when the oid strings match. The oid includes the class name, so
   // a subclass instance with the same entityId is not equal. If either side has no oid yet, the
   // superclass comparison decides.
   @Override
   public boolean equals(Object obj)
   {
      if (obj instanceof ActivityItemDAO)
      {
         Persistent other = (Persistent) obj;
         if (this.getOid() == null || other.getOid() == null)
         {
            // if either is a newer object
            // then perform default compare and return to proper hash handling
            return super.equals(obj);
         }
         return getOid().toString().equals(other.getOid().toString());
      }
      return false;
   }

   // Returns 0 until an entityId exists and the oid's hash afterwards, so the hash of an unsaved
   // item changes once its id is assigned.
   @Override
   public int hashCode()
   {
      if (getOid() == null)
      {
         return 0;
      }
      return getOid().hashCode();
   }

   @Override
   public Identifier makeIdentifier()
   {
      return new BusinessIdentifierImpl(this, null);
   }

   
   
   /**
    * Used to transfer data from this object into the supplied object.  This base class copies everything *except* fields with
    * foreign keys.  For the fields with FK's, use the corresponding set method, for example:  setParentItem(getParentItem());
    * @param obj Object to receive the data.
    */
   public void copyTo(ActivityItemDAO obj)
   {
      copyTo(obj, false);
   }

   /**
    * Used to transfer data from this object into the supplied object.  This base class copies everything *except*
    * child collections and fields with FK's.  For the collections and FK's,
    * use the corresponding set methods.
    * @param obj Object to receive the data.
    * @param dirtyFieldOnly If true only dirty field will be copied, false all field will be copied
    */
   public void copyTo(ActivityItemDAO obj, boolean dirtyFieldOnly)
   {
      if (obj == null)
         return;
      // With dirtyFieldOnly and a clean source, the method returns before anything is copied,
      // including validFor and extended attributes.
      if (dirtyFieldOnly)
      {
         if (!isDirty())
            return;
      }
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
      // Each dirty attribute name is stored as both key and value, and a field is copied when its
      // name is a key.
      if (dirtyFieldOnly)
      {
         dirtySet = getDirtyAttributeNames(this);
         Iterator<String> iter = dirtySet.iterator();
         while (iter.hasNext())
         {
            String dirtyAttribute = iter.next();
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }
      
      // validFor is copied even when only dirty fields are requested. Setting it on obj also sets
      // obj's start and end dates from the cloned period, and the date lines below overwrite them
      // only when they are copied.
      obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("failedReason") != null))) obj.setFailedReason(getFailedReason() != null ? getFailedReason() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("changedEntityIdentifier") != null))) obj.setChangedEntityIdentifier(getChangedEntityIdentifier() != null ? getChangedEntityIdentifier() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("changedEntity") != null))) obj.setChangedEntity(getChangedEntity());
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("changedEntityClass") != null))) obj.setChangedEntityClass(getChangedEntityClass() != null ? getChangedEntityClass() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("changedEntityRef") != null))) obj.setChangedEntityRef(getChangedEntityRef());
      // Dates are cloned so the two objects never share a mutable Date.
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone(): null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone(): null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) obj.setPartition(getPartition() != null ? getPartition() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) obj.setOwner(getOwner() != null ? getOwner() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) obj.setPermissions(getPermissions() != null ? getPermissions() : null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone(): null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone(): null);
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) obj.setAdminState(getAdminState());
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) obj.setObjectState(getObjectState());
      if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) obj.setActivity(getActivity());
      // obj's extended attributes are replaced wholesale, regardless of the dirty filter.
      obj.getExtendedAttributes().clear();
      obj.getExtendedAttributes().putAll(getExtendedAttributes());
   }


   /**
    * Used to transfer primitive types fields data from this object into the supplied object.
    * @param target Object to receive the data.
    */
   public void copyPrimitiveTypesTo(ActivityItem target)
   {
      if (target == null)
         return;
      // A target that is not an ActivityItemDAO causes ClassCastException. Unlike copyTo, this
      // copies neither validFor nor extended attributes.
      ActivityItemDAO obj = (ActivityItemDAO) target;
      obj.setFailedReason(getFailedReason() != null ? getFailedReason() : null);
      obj.setChangedEntityIdentifier(getChangedEntityIdentifier() != null ? getChangedEntityIdentifier() : null);
      obj.setChangedEntity(getChangedEntity());
      obj.setChangedEntityClass(getChangedEntityClass() != null ? getChangedEntityClass() : null);
      obj.setChangedEntityRef(getChangedEntityRef());
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone(): null);
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone(): null);
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      obj.setPartition(getPartition() != null ? getPartition() : null);
      obj.setOwner(getOwner() != null ? getOwner() : null);
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
      obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone(): null);
      obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone(): null);
      obj.setAdminState(getAdminState());
      obj.setObjectState(getObjectState());
      obj.setActivity(getActivity());
   }

   /**
    * Used to copy foreign keys relations between entities; this entity has none to copy.
    * @param target Object to establish the relations
    */
   public void copyFKRelationsTo(ActivityItem target)
   {
   }

   /**
    * Returns the entity type for this object.
    */
   @Override
   public Class getEntityType()
   {
      return ActivityItem.class;
   }

   // Example: "owner" gives "FIELD_NAME_owner".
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

 
   /**
    * Placeholder, does nothing.
    */
   public void makeTransient()
   {
      return;
   }
   
   /**
    * Get the extended attributes for this object.
    *
    * @return Map extended attributes Map
    * @see oracle.communications.platform.persistence.impl.PersistentBaseImpl#setExtendedAttribute(String, Object) setExtendedAttribute
    */
   public Map getExtendedAttributes()
   {
      // Never returns null, because the map is created on first use.
      if (extendedAttributes == null)
      {
         extendedAttributes = new HashMap<String, Object>();
      }
      return extendedAttributes;
   }

   /**
    * Gets the value of an extended attribute.
    * @param name the name of the extended attribute
    * @return the value of the attribute, or null is none present
    */
   @Override
   public <T> T getExtendedAttribute(String name)
   {
      if (extendedAttributes == null)
      {
         extendedAttributes = new HashMap<String, Object>();
      }
      // The cast is unchecked, so a wrong T fails with ClassCastException at the caller, not here.
      return (T) extendedAttributes.get(name);
   }
  
   /**
    * Sets the value of an extended attribute. This can be used as a temporary holding place for any object. Use carefully.
    * @param name the key for this attribute
    * @param value the value for this attribute
    * @return the previous value of the attribute
    */
   @Override
   public Object setExtendedAttribute(String name, Object value)
   {
      if (extendedAttributes == null)
      {
         extendedAttributes = new HashMap<String, Object>();
      }
      return extendedAttributes.put(name, value);
   }


         /**
       * The value of the failedReason field.
       */
      @Override
      public String getFailedReason()
      {
         return failedReason;
      }
      
      /**
       * Set the value of the failedReason field.
       */
      @Override
      public void setFailedReason(String failedReason)
      {
         this.failedReason = failedReason;
      }
      
         /**
         * The value of the changedEntityIdentifier field.
         */
         @Override
         public String getChangedEntityIdentifier()
         {
            return changedEntityIdentifier;
         }

         /**
         * Set the value of the changedEntityIdentifier field.
         */
         @Override
         public void setChangedEntityIdentifier(String changedEntityIdentifier)
         {
            this.changedEntityIdentifier = changedEntityIdentifier;
         }

         /**
         * The value of the changedEntity field.
         */
         @Override
         public Persistent getChangedEntity()
         {
            if (changedEntity == null)
            {
               changedEntity = new oracle.communications.platform.persistence.impl.WeakReferenceDAO();
            }
            // The weak reference is re-seeded from the persisted class and ref on every read when
            // ref > 0, so values given to setChangedEntityClass and setChangedEntityRef take
            // effect.
            if (changedEntityClass != null && changedEntityRef > 0L)
            {
               changedEntity.setKlass(changedEntityClass);
               changedEntity.setRef(changedEntityRef);
            }
            return changedEntity.getObject();
         }
         /**
         * Set the value of the changedEntity field.
         */
         @Override
         public void setChangedEntity(Persistent obj)
         {
            if (changedEntity == null)
            {
               changedEntity = new oracle.communications.platform.persistence.impl.WeakReferenceDAO();
            }
            // The class and ref fields are the persisted form of the reference. They are copied
            // back from the weak reference so the columns follow the object.
            changedEntity.setObject(obj);
            changedEntityClass = changedEntity.getKlass();
            changedEntityRef = changedEntity.getRef();
         }

         /**
         * Is reference changedEntity to referenced object?
         */
         @Override
         public boolean changedEntityReferences(Persistent obj)
         {
            if (changedEntity == null)
            {
               changedEntity = new oracle.communications.platform.persistence.impl.WeakReferenceDAO();
            }
            if (changedEntityClass != null && changedEntityRef > 0L)
            {
               changedEntity.setKlass(changedEntityClass);
               changedEntity.setRef(changedEntityRef);
            }
            return changedEntity.references(obj);
         }

         /**
         * The value of the changedEntityClass field.
         */
         public String getChangedEntityClass() {
            return changedEntityClass;
         }

         /**
         * Set the value of the changedEntityClass field.
         */
         public void setChangedEntityClass(String changedEntityClass) {
            this.changedEntityClass = changedEntityClass;
         }
         
         /**
         * The value of the changedEntityRef field.
         */
         public long getChangedEntityRef() {
            return changedEntityRef;
         }

         /**
         * Set the value of the changedEntityRef field.
         */
         public void setChangedEntityRef(long changedEntityRef) {
            this.changedEntityRef = changedEntityRef;
         }
         
         /**
       * The value of the lastModifiedDate field.
       */
      public Date getLastModifiedDate()
      {
         return lastModifiedDate;
      }
      
      /**
       * Set the value of the lastModifiedDate field.
       */
      public void setLastModifiedDate(Date lastModifiedDate)
      {
         // Dates outside the Utils min and max range are logged as fatal but still stored, with no
         // exception thrown. The other date setters follow the same rule.
         Date maxDate = Utils.getMaxDate();
         if ( (lastModifiedDate != null) && (lastModifiedDate.after(maxDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
         }     
         Date minDate = Utils.getMinDate();
         if ( (lastModifiedDate != null) && (lastModifiedDate.before(minDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
         }     
         this.lastModifiedDate = lastModifiedDate;
      }
      
         /**
       * The value of the lastModifiedUser field.
       */
      public String getLastModifiedUser()
      {
         return lastModifiedUser;
      }
      
      /**
       * Set the value of the lastModifiedUser field.
       */
      public void setLastModifiedUser(String lastModifiedUser)
      {
         this.lastModifiedUser = lastModifiedUser;
      }
      
         /**
       * The value of the createdDate field.
       */
      public Date getCreatedDate()
      {
         return createdDate;
      }
      
      /**
       * Set the value of the createdDate field.
       */
      public void setCreatedDate(Date createdDate)
      {
         Date maxDate = Utils.getMaxDate();
         if ( (createdDate != null) && (createdDate.after(maxDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
         }     
         Date minDate = Utils.getMinDate();
         if ( (createdDate != null) && (createdDate.before(minDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
         }     
         this.createdDate = createdDate;
      }
      
         /**
       * The value of the createdUser field.
       */
      public String getCreatedUser()
      {
         return createdUser;
      }
      
      /**
       * Set the value of the createdUser field.
       */
      public void setCreatedUser(String createdUser)
      {
         this.createdUser = createdUser;
      }
      
         /**
       * The value of the partition field.
       */
      public String getPartition()
      {
         return partition;
      }
      
      /**
       * Set the value of the partition field.
       */
      public void setPartition(String partition)
      {
         this.partition = partition;
      }
      
         /**
       * The value of the owner field.
       */
      public String getOwner()
      {
         return owner;
      }
      
      /**
       * Set the value of the owner field.
       */
      public void setOwner(String owner)
      {
         this.owner = owner;
      }
      
         /**
       * The value of the permissions field.
       */
      public String getPermissions()
      {
         return permissions;
      }
      
      /**
       * Set the value of the permissions field.
       */
      public void setPermissions(String permissions)
      {
         this.permissions = permissions;
      }
      
         /**
       * The value of the startDate field.
       */
      public Date getStartDate()
      {
         return startDate;
      }
      
      /**
       * Set the value of the startDate field.
       */
      public void setStartDate(Date startDate)
      {
         Date maxDate = Utils.getMaxDate();
         if ( (startDate != null) && (startDate.after(maxDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
         }     
         Date minDate = Utils.getMinDate();
         if ( (startDate != null) && (startDate.before(minDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
         }     
         this.startDate = startDate;
      }
      
         /**
       * The value of the endDate field.
       */
      public Date getEndDate()
      {
         return endDate;
      }
      
      /**
       * Set the value of the endDate field.
       */
      public void setEndDate(Date endDate)
      {
         Date maxDate = Utils.getMaxDate();
         if ( (endDate != null) && (endDate.after(maxDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
         }     
         Date minDate = Utils.getMinDate();
         if ( (endDate != null) && (endDate.before(minDate)) ) 
         {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
         }     
         this.endDate = endDate;
      }
      
         /**
       * The value of the adminState field.
       */
      @Override
      public ActivityState getAdminState()
      {
         return adminState;
      }
      
      /**
       * Set the value of the adminState field.
       */
      @Override
      public void setAdminState(ActivityState adminState)
      {
         this.adminState = adminState;
      }
      
         /**
       * The value of the objectState field.
       */
      @Override
      public ObjectState getObjectState()
      {
         return objectState;
      }
      
      /**
       * Set the value of the objectState field.
       */
      @Override
      public void setObjectState(ObjectState objectState)
      {
         this.objectState = objectState;
      }
      
         /**
       * The value of the activity field.
       */
      @Override
      public Activity getActivity()
      {
         return activity;
      }
      
      /**
       * Set the value of the activity field.
       */
      @Override
      public void setActivity(Activity activity)
      {
         this.activity = activity;
      }
      
         /**
       * The value of the parentActivity field.
       */
      @Override
      public oracle.communications.inventory.api.entity.Activity getParentActivity()
      {
         return parentActivity;
      }
      
      /**
       * Set the value of the parentActivity field.
       */
      @Override
      public void setParentActivity(oracle.communications.inventory.api.entity.Activity parentActivityx)
      {
         ActivityDAO parentActivity = ( ActivityDAO ) parentActivityx ;
         // A transient parent activity is persisted at once only inside an active transaction,
         // when this item is already persistent and the parent is not marked deleted. Otherwise
         // the reference is just stored, and cascade PERSIST takes effect when this item is
         // persisted.
         if ( isTransactionActive() && parentActivity != null && ! parentActivity.isDeleted() && isPersistent() )
         {
            if ( parentActivity.isTransient() )
            {
               getPersistenceManager().persist(parentActivity);
            }
         }
         this.parentActivity = parentActivity;
      }
      
         /**
       * The value of the childItems field.
       */
      @Override
      public List<ActivityItem> getChildItems()
      {
         // Never returns null, because an empty InvArrayList is created on first use.
         if ( childItems == null ) {
            childItems = new  InvArrayList< ActivityItem > ( null, this, "AI_CHILDITEMS_ORDER", "childItems",  ActivityItem.class , ActivityItemDAO.class, "parentItem" , false, true ); 
         }
         // A list installed by the persistence provider is not an InvArrayList. While useWrapper
         // is on, it is exposed through one reused wrapper whose proxy is re-pointed when the
         // provider swaps the list instance. During insert, update and delete events useWrapper is
         // off, and the raw list is returned.
         if ( useWrapper && ! (childItems instanceof InvArrayList) )
         {
            if ( childItemsWrapper == null )
            {
               childItemsWrapper = new  InvArrayList< ActivityItem > ( childItems, this, "AI_CHILDITEMS_ORDER", "childItems",  ActivityItem.class , ActivityItemDAO.class, "parentItem" , false, true ); 
            }
            else
            {
               if ( childItems != childItemsWrapper.getProxy() )
               {
                  childItemsWrapper.setProxy(childItems);
               }
            }
            return childItemsWrapper ;
         }
         return childItems ;
      }
      
      /**
       * Set the value of the childItems field.
       */
      @Override
      public void setChildItems(List<ActivityItem> childItems)
      {
         // Nothing happens when given the list already held. Otherwise the current list is
         // emptied, and each new element is re-parented to this item, which adds it through
         // setParentItem. Every element must be an ActivityItemDAO.
         List<ActivityItem> current = getChildItems();
         if ( current != childItems )
         {
            if ( current != null )
            {
               current.clear();
            }
            if ( childItems != null )
            {
               for (ActivityItem element : new ArrayList<ActivityItem>(childItems))
               {
                  ( ( ActivityItemDAO )  element).setParentItem(this);
               }
            }
         }
      }
      
            /**
       * The value of the parentItem field.
       */
      @Override
      public ActivityItem getParentItem()
      {
         return parentItem;
      }
      
      /**
       * Set the value of the parentItem field.
       */
      @Override
      public void setParentItem(ActivityItem parentItem)
      {
         setParentItem(parentItem, true);
      }
      
      // With updateCollection true, both sides of the link stay in step: this item leaves the old
      // parent's children and joins the new parent's, and parents marked deleted are skipped. With
      // false, only the field changes.
      public void setParentItem(ActivityItem parentItemx, boolean updateCollection )
      {
         ActivityItemDAO parentItem = ( ActivityItemDAO ) parentItemx ;
         if ( parentItem != this.parentItem )
         {
            if ( updateCollection )
            {
               if ( this.parentItem != null
                    && !this.parentItem.isDeleted()
                    && this.parentItem.getChildItems() != null )
               {
                  this.parentItem.getChildItems().remove(this);
               }
            }
            this.parentItem = parentItem;
            if ( updateCollection )
            {
               if ( parentItem != null && !parentItem.isDeleted() && parentItem.getChildItems() != null )
               {
                  parentItem.getChildItems().add(this);
               }
            }
         }
         else if ( parentItem != null && updateCollection && this.parentItem.getChildItems() != null
                   && ! this.parentItem.getChildItems().contains(this))
         {
            // Same parent again: this item is re-added only if it is missing from that parent's
            // children, so no duplicate is created.
            this.parentItem.getChildItems().add(this);
         }
      }
      
         /**
       * The value of the action field.
       */
      @Override
      public ActivityItemAction getAction()
      {
         return action;
      }
      
      /**
       * Set the value of the action field.
       */
      @Override
      public void setAction(ActivityItemAction actionx)
      {
         ActivityItemActionDAO action = ( ActivityItemActionDAO ) actionx ;
         // Same rule as setParentActivity: a transient action is persisted immediately only while
         // this item is persistent within an active transaction.
         if ( isTransactionActive() && action != null && ! action.isDeleted() && isPersistent() )
         {
            if ( action.isTransient() )
            {
               getPersistenceManager().persist(action);
            }
         }
         this.action = action;
      }
      
      
   /**
    * Builds the oid from the class name and the entity id; null while the entity id is unset.
    */
   @Override
   public String getOid()
   {
      // Cached after the first non-null result, and setEntityId does not clear the cache. Example:
      // entityId 42 on this class gives
      // "oracle.communications.platform.entity.impl.ActivityItemDAO-42".
      if (this.oid != null)
      {
         return this.oid;
      }
      // 0 means no id has been assigned. The null result is not cached, so an id assigned later is
      // picked up.
      if (entityId == 0L)
      {
         return null;
      }
      this.oid = this.getClass().getName() + "-" + entityId;
      return this.oid;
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

   // Only a Long is accepted, so null or any other type leaves entityId unchanged.
   public void setPrimaryKey(Object pk)
   {
      if (pk != null && pk instanceof Long)
      {
         this.entityId = ((Long)pk).longValue();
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

   // 0 is the unassigned value, and database ids are positive.
   public boolean isEntityIdValid()
   {
      return (entityId > 0);
   }

   @PostLoad
   public void postLoad()
   {
      if (getEntityClass() == null)
      {
         setEntityClass("ActivityItemDAO");
      }
      useWrapper = true;
      isTransient = false;
      // changedEntity is not mapped, so after a load it is rebuilt from the stored class and ref
      // columns. A ref of 0 or less leaves it empty.
      changedEntity = new WeakReferenceDAO();
      if (changedEntityClass != null && changedEntityRef > 0L)
      {
         changedEntity.setKlass(changedEntityClass);
         changedEntity.setRef(changedEntityRef);
      }
   }

   @PreRemove
   public void preRemove()
   {
      isTransient = false;  // already removed and soon removed from persistence
      
         // Before removal the item is unlinked from its parent activity, parent item and action.
         // Clearing parentItem through the setter also removes this item from the parent's child
         // list.
         setParentActivity((ActivityDAO)null);
      
         setParentItem((ActivityItemDAO)null);
      
         setAction((ActivityItemActionDAO)null);
      
   }

   @PrePersist
   public void prePersist()
   {
      isTransient = false;  // has been persisted or will be persisted soon

      populateAttributes();
   }
   
   @PreUpdate
   public void preUpdate()
   {
      isTransient = false;  // has been persisted or will be persisted soon

      populateAttributes();
   }

   /**
    * Some attributes must automatically be repopulated from TimePeriod and
    * AuditInfo.
    */
   protected void populateAttributes()
   {
      populateTimeBound();
      populateTrackable();
   }
   
   /**
    * Is this persistent obj transient.
    * @return true if this persistent obj is marked as transient by the persistence lifecycle methods,
    * or if it is detached and has never been versioned, false otherwise.
    */
   public boolean isTransient()
   {
      // A detached copy whose version is still 0 was never saved, so it counts as transient.
      if (isTransient)
      {
         return true;
      }
      if (isDetached() && entityVersion == 0)
      {
         return true;
      }
      return false;
   }

   /**
    * Is this persistent obj already persisted.
    * @return true if this persistent obj is neither transient nor detached, false otherwise.
    */
   public boolean isPersistent()
   {
      if (!isTransient() && !isDetached())
      {
         return true;
      }
      return false;
   }

   /**
    * Is this instance detached from the persistence manager.
    * @return true if it is detached.
    */
   public boolean isDetached()
   {
      // When the transient flag is set, the result is false without consulting the entity manager.
      if (isTransient)
      {
         return false;
      }
      EntityManager em = getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
   }

   /**
    * For internal use only.
    */
   public void setUseWrapper(boolean useWrapper)
   {
      this.useWrapper = useWrapper;
   }

   // The descriptor events turn useWrapper off before a write and back on after it, so
   // getChildItems returns the raw list only while EclipseLink writes.
   public void prePersist(DescriptorEvent event)
   {
      useWrapper = false;
   }

   // Runs as the EclipseLink aboutToInsert descriptor event. Audit values and states assigned here
   // are also pushed into the row through event.updateAttributeWithObject, because plain field
   // assignments made at this point do not reach the insert statement.
   public void aboutToInsert(DescriptorEvent event)
   {
      if (getEntityClass() == null)
      {
         setEntityClass("ActivityItemDAO");
      }     
      // The discriminator is always overwritten with this class's value, whatever the check above
      // set.
      entityClass = "ActivityItemDAO";

      if (getEndDate() == null)
      {
         setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
         event.updateAttributeWithObject("endDate", endDate);
      }
      
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if (env != null)
      {
         // createdUser and createdDate are filled together and only once. An item that already has
         // a creator keeps its original creation date.
         if (createdUser == null)
         {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
         }
         setLastModifiedUser(env.getUserName());
      }
      // lastModifiedDate becomes now unless it already holds a value and the item is either new or
      // clean. For example, a new item that already carries a date keeps it, a loaded item with
      // one changed field gets the current time, and a loaded item with no changes keeps its old
      // date.
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null)
      {
         if (isNew())
         {
            newLastModifiedDate = null;
         }
         else if (! isDirty())
         {
            newLastModifiedDate = null;
         }
      }
      if (newLastModifiedDate != null)
      {
         setLastModifiedDate(newLastModifiedDate);
      }

      //force the update of lastModifiedDate, if exists
      if (lastModifiedDate != null)
         event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
      if (createdUser != null)
         event.updateAttributeWithObject("createdUser", createdUser);
      if (createdDate != null)
         event.updateAttributeWithObject("createdDate", createdDate);
      if (lastModifiedUser != null)
         event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
      
       // A null objectState marks an item that was never transitioned. It is run through the
       // CREATE transition, and both state columns are then written with whatever values that
       // left.
       boolean isCreate = (objectState==null); 
       if (isCreate)
       {
           // know we do not have any dependent part instances at present for an instance yet to be created.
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
      if (getEndDate() == null)
      {
         setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      }
      
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if (env != null)
      {
         if (createdUser == null)
         {
            createdUser = env.getUserName();
            setCreatedDate(new Date());
         }
         setLastModifiedUser(env.getUserName());
      }
      // Same lastModifiedDate rule as on insert. Unlike the insert event, no values are pushed
      // into the row here.
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null)
      {
         if (isNew())
         {
            newLastModifiedDate = null;
         }
         else if (! isDirty())
         {
            newLastModifiedDate = null;
         }
      }
      if (newLastModifiedDate != null)
      {
         setLastModifiedDate(newLastModifiedDate);
      }
   }

   public void aboutToUpdate(DescriptorEvent event)
   {
      useWrapper = false;
   }

   public void postUpdate(DescriptorEvent event)
   {
      useWrapper = true;
   }

   public void preDelete(DescriptorEvent event)
   {
      useWrapper = false;
   }

   // After delete the item is treated as transient again, so isPersistent returns false.
   public void postDelete(DescriptorEvent event)
   {
      useWrapper = true;
      isTransient = true;  // once deleted it is the same as a transient
   }

   // Merged, built and refreshed instances all come from the database, so they are marked
   // non-transient with the wrapper on.
   public void postMerge(DescriptorEvent event)
   {
      useWrapper = true;
      isTransient = false; // should be persisted now
   }

   public void postBuild(DescriptorEvent event)
   {
      useWrapper = true;
      isTransient = false; // should be persisted now
   }

   public void postRefresh(DescriptorEvent event)
   {
      useWrapper = true;
      isTransient = false; // should be persisted now
   }
   // this will hold true if inside a PESISTANT toString method.
   // this is used so all recursive tostring function replies with the oid form.
   @Transient
   private boolean inToString = false;

   // Guards against cycles: a nested call made while building returns the short oid form. The
   // flags follow the order persistent, transactional, detached, new, deleted. For example,
   // "TTFFF" means persistent within a transaction.
   public String toString()
   {
      // check for recursive toString calls
      if (!inToString)
      {
         inToString = true;
         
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
         // Deleted items are printed without version or fields.
         if (this.isDeleted())
         {
            // Once deleted entityId may be 0, eliminate collection
            inToString = false;
            return builder.append(" DELETED ]").toString();
         }
         else
         {
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
         }
         getToString(builder);
         builder.append(" ]");
         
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
   builder.append(" failedReason=");builder.append(getFailedReason());
   builder.append(" changedEntityIdentifier=");builder.append(getChangedEntityIdentifier());
   builder.append(" changedEntityClass=");builder.append(getChangedEntityClass());
   builder.append(" changedEntityRef=");builder.append(getChangedEntityRef());
   builder.append(" createdDate=");builder.append(getCreatedDate());
   builder.append(" createdUser=");builder.append(getCreatedUser());
   builder.append(" partition=");builder.append(getPartition());
   builder.append(" owner=");builder.append(getOwner());
   builder.append(" permissions=");builder.append(getPermissions());
   builder.append(" startDate=");builder.append(getStartDate());
   builder.append(" endDate=");builder.append(getEndDate());
   builder.append(" adminState=");builder.append(getAdminState());
   builder.append(" objectState=");builder.append(getObjectState());
   builder.append(" activity=");builder.append(getActivity());
      return builder.toString();
   }

    /**
     * @return the enum class
     * @see oracle.communications.platform.persistence.impl.PersistentImpl#getAdminStateEnumType()
     */
      @Override
      public Class getAdminStateEnumType()
      {
            return ActivityState.class;
      }

      /**
     * @return if the admin state is restricted
     * @see oracle.communications.platform.persistence.impl.PersistentImpl#getAdminStateRestricted()
     */
   @Override
   public boolean getAdminStateRestricted()
   {
      return true;
   }

   // Any AdminStateEnum that is not an ActivityState causes ClassCastException.
   @Override
   public void setAdminState(AdminStateEnum adminState)
   {
      // only ActivityState values are accepted as admin state
      this.setAdminState((ActivityState) adminState);
 }

   // Built lazily from the start and end dates, and built again when they have changed. The
   // listener is re-attached on every read.
   public TimePeriod getValidFor()
   {
      if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
      {
         validFor = new TimePeriod(getStartDate(), getEndDate(), this);
      }
      else
      {
         validFor.setListener(this);
      }
      return validFor;
   }
   
   
 
   public void setValidFor(TimePeriod validFor)
   {
      // The period's listener is pointed at this item before the dates are synchronised.
      this.validFor = validFor;
      if (validFor != null)
        validFor.setListener(this);
      synchronizeDates();
   }
   // Mirrors the period onto the date columns, and a missing end is stored as the max date, never
   // null. Example: a null period clears startDate and turns any end date into the max date. A
   // period with start S and no end gives startDate S and endDate max. Setters run only when a
   // value differs, so unchanged dates are not rewritten.
   private void synchronizeDates()
   {
      Date maxDate = Utils.getMaxDate();
      if (validFor == null)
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
            setStartDate(validForStartDate);
         if (validForEndDate == null)
         {
            if (getEndDate() != null && !getEndDate().equals(maxDate))
               setEndDate(maxDate);
         }
         else if (!validForEndDate.equals(getEndDate()))
            setEndDate(validForEndDate);
      }
   }
   
   // A null end date means open-ended and is stored as the max date.
   protected void populateTimeBound()
   {
      if (getEndDate() == null)
      {
         setEndDate(Utils.getMaxDate());
      }
   }

   // Assigns the fields directly and skips the range logging. With createdUser null, the next
   // insert or update takes the current user and a fresh creation date.
   public void resetTrackable()
   {
      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
   }

   // createdDate is filled only when empty, and lastModifiedDate follows the same rule as the
   // insert event. On a freshly built item lastModifiedDate is null, so isNew and isDirty are not
   // consulted.
   protected void populateTrackable()
   {
      if (getCreatedDate() == null)
      {
         setCreatedDate(new Date());
      }
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null)
      {
         if (isNew())
         {
            newLastModifiedDate = null;
         }
         else if (! isDirty())
         {
            newLastModifiedDate = null;
         }
      }
      if (newLastModifiedDate != null)
      {
         setLastModifiedDate(newLastModifiedDate);
      }
   }
   
}
