package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.PacketVirtualNetworkRowLock;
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

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
* The concrete class that implements the Java interface <b>PacketVirtualNetworkRowLock.</b>
*/
@InstantiationCopyPolicy
@Entity(name="PacketVirtualNetworkRowLock")
@Table(name="PacketVirtualNetworkRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)

@DiscriminatorValue("PacketVirtualNetworkRowLockDAO")
public class PacketVirtualNetworkRowLockDAO extends PersistentImpl implements PacketVirtualNetworkRowLock {

   private static final long serialVersionUID=1L;
   @Transient
   protected String oid=null;
   @Transient
      protected Map <String,Object>extendedAttributes;
   @Id
   @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
      protected long entityId;
      protected String entityClass;
   @Version
      protected int entityVersion;
      /**
       * The unique constraint allows at most one lock row per locked entity id.
       */
      @Column(unique=true)
   private long lockedEntityId;
   @Temporal (TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
      private Date lastModifiedDate;

      private String lastModifiedUser;
   @Temporal (TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
      private Date createdDate;

      private String createdUser;
   @Temporal (TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
         private Date startDate = new Date();
   @Temporal (TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
      private Date endDate;

      @Transient
   private TimePeriod validFor;
     @Transient
     protected boolean isTransient = true;
     @Transient
     protected boolean useWrapper = true;

    /**
     * @return true if the field is dirty
     * @deprecated Use the isDirty(String) instead.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) { return isDirty(fieldName); }
/**
 * @param fieldName the field name to be checked
 * @return true if the field is dirty
 */
public boolean isDirty(String fieldName) {
    // A detached instance reports no field as dirty.
    if (isDetached()) {
            return false;
    } else {
        return isDirty(this, fieldName);
    }
}

/**
 * @deprecated The method used to unset the field, use the setter(null) instead
 */
@Deprecated
public void unpopulate(String fieldName) {
}

   /** Default constructor */
    public PacketVirtualNetworkRowLockDAO() {
    // This fills endDate with the maximum date and createdDate and lastModifiedDate with the
    // current time. lastModifiedDate is null at this point, so isNew is not consulted.
    populateAttributes();
  }

    @Override
    public boolean equals(Object obj) {
       if (obj instanceof PacketVirtualNetworkRowLockDAO) {
          Persistent persistent = (Persistent) obj;
          // Two instances with oids are equal when the oid strings match. If either oid is
          // missing, the superclass equality decides.
          if ((this.getOid() != null) && (persistent.getOid() != null)) {
             return getOid().toString().equals(persistent.getOid().toString());
          } else {
             return super.equals(obj);
          }
       } else {
          return false;
       }
    }

    @Override
    public int hashCode() {
       // An instance without an oid hashes to 0, and its hash changes once an id is assigned and
       // the oid is built.
       if (this.getOid() == null) {
          return 0;
       } else {
          return getOid().hashCode();
       }
    }

    @Override
    public Identifier makeIdentifier() {
       return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Clone this instance
     * @return the new object which is the copy of this instance
     */
    @Override
    public Object clone() {
       PacketVirtualNetworkRowLockDAO obj = new PacketVirtualNetworkRowLockDAO();
       copyTo(obj);
       return obj;
    }

    /**
     * Copy the entity's state to another instance of the entity without copying the Id or version.
     * Not a deep copy.
     * @param  obj - the object which the base class attributes being copied to
     */
    public void copyTo(PacketVirtualNetworkRowLockDAO obj) {
       copyTo(obj, false);
    }

    /**
     * Copy the entity's state to another instance of the entity without copying the Id or version.
     * Not a deep copy.
     * @param  obj - the object which the base class attributes being copied to
     * @param  dirtyFieldOnly - only copy the field which is dirty if the flag is true
     */
    public void copyTo(PacketVirtualNetworkRowLockDAO obj, boolean dirtyFieldOnly) {
       if (obj == null) {
          return;
       }
       // When nothing is dirty in dirty-only mode, the target is left untouched, including its
       // extended attributes.
       if (dirtyFieldOnly && !isDirty()) {
          return;
       }
       Set <String> dirtySet = null;
       // The map works only as a set of dirty attribute names. It stays empty when all fields are
       // copied.
       HashMap <String,String>dirtyMap = new HashMap <String,String>();
       if (dirtyFieldOnly) {
          dirtySet = this.getDirtyAttributeNames(this);
          for (String dirtyAttribute: dirtySet) {
             dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
       }

        // validFor is copied on every call, even in dirty-only mode. setValidFor then syncs the
        // target's start and end dates to the cloned period.
        obj.setValidFor(getValidFor()!= null ? (TimePeriod)getValidFor().clone() : null);
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lockedEntityId") != null))) {
            obj.setLockedEntityId(this.getLockedEntityId());
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(this.getLastModifiedUser() !=null ? this.getLastModifiedUser() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(this.getCreatedUser() !=null ? this.getCreatedUser() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate(getStartDate() != null ? (Date)this.getStartDate().clone() : null);
         }
         if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate(getEndDate() != null ? (Date)this.getEndDate().clone() : null);
         }
         // The target's extended attributes are replaced by this instance's entries. The values
         // themselves are shared, not copied.
         obj.getExtendedAttributes().clear();
         obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy the simple type attributes from this object to another one.
     * This does not copy PersistentBase relations target as that is a
     * reference only copy.
     * @param target the copy target
     */
     public void copyPrimitiveTypesTo(PacketVirtualNetworkRowLock target) {
      if (target == null) {
         return;
      }
      // The target must be this implementation class, or the cast throws ClassCastException.
      PacketVirtualNetworkRowLockDAO obj = ((PacketVirtualNetworkRowLockDAO)target);
      obj.setLockedEntityId(this.getLockedEntityId());
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
      obj.setLastModifiedUser(this.getLastModifiedUser() !=null ? this.getLastModifiedUser() : null);
      obj.setCreatedDate(getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
      obj.setCreatedUser(this.getCreatedUser() !=null ? this.getCreatedUser() : null);
      obj.setStartDate(getStartDate() != null ? (Date)this.getStartDate().clone() : null);
      obj.setEndDate(getEndDate() != null ? (Date)this.getEndDate().clone() : null);
    }

public void copyFKRelationsTo(PacketVirtualNetworkRowLock target) {
}

   @Override
   public Class getEntityType() {
         return PacketVirtualNetworkRowLock.class;
      }

/**
 * The result is prefixed, so "lockedEntityId" becomes "FIELD_NAME_lockedEntityId".
 */
protected String getFieldName(String fieldName) {
      StringBuilder sb = new StringBuilder();
      sb.append("FIELD_NAME_");
      sb.append(fieldName);
      return sb.toString();
   }

  /**
   * The version attribute is mandatory to support optimistic locking.
   */
   public int getEntityVersion() {
      return this.entityVersion;
   }


    /**
     * The version attribute is mandatory to support optimistic locking
     * @param data the new value for the entityVersion property
     */
   public void setEntityVersion(int data) {
         this.entityVersion = data;
   }



     public void makeTransient() {
    }





     /**
      * A Map can be used to add name-value pair dynamically
      * @return the map of the entity's extension attribute entry
      */
      public Map getExtendedAttributes() {
         if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap <String,Object> ();
         }
         return this.extendedAttributes;
      }


   /**
    * Retrieve the selected extension attribute
    * @param name the extension attribute name
    * @return the object associated with the extension attribute name.
    */
   @Override
   public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap <String,Object> ();
        }
        return (T) this.extendedAttributes.get(name);
   }

   /**
    * Set the value to keyed extension attribute
    * @param name the extension attribute name
    * @param value the object of the extension attribute
    * @return the existing mapped object associated with a key
    */
   @Override
   public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap <String,Object> ();
        }
        return this.extendedAttributes.put(name, value);
   }



    // BEGIN DEFINITION OF GETTERS AND SETTERS FOR ENTITY ATTRIBUTES

   // ----------------------------------------------------------
   @Override
   public  long getLockedEntityId() {
      return lockedEntityId;
   }

   @Override
   public  void setLockedEntityId(long data) {
      this.lockedEntityId = data;
   }
   // ----------------------------------------------------------
   public Date getLastModifiedDate() {
      return lastModifiedDate;
   }

   public void setLastModifiedDate(Date data) {
            // An out-of-range date is only logged as fatal. The value is still stored.
            java.util.Date maxDate = Utils.getMaxDate();
      if ((data != null) && data.after(maxDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"lastModifiedDate", maxDate});
      }
      java.util.Date minDate = Utils.getMinDate();
      if ((data != null) && data.before(minDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"lastModifiedDate", minDate});
      }
      this.lastModifiedDate = data;
   }

   // ----------------------------------------------------------
   public String getLastModifiedUser() {
      return lastModifiedUser;
   }

   public void setLastModifiedUser(String data) {
      this.lastModifiedUser = data;
   }

   // ----------------------------------------------------------
   public Date getCreatedDate() {
      return createdDate;
   }

   public void setCreatedDate(Date data) {
            java.util.Date maxDate = Utils.getMaxDate();
      if ((data != null) && data.after(maxDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"createdDate", maxDate});
      }
      java.util.Date minDate = Utils.getMinDate();
      if ((data != null) && data.before(minDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"createdDate", minDate});
      }
      this.createdDate = data;
   }

   // ----------------------------------------------------------
   public String getCreatedUser() {
      return createdUser;
   }

   public void setCreatedUser(String data) {
      this.createdUser = data;
   }

   // ----------------------------------------------------------
   public Date getStartDate() {
      return startDate;
   }

   public void setStartDate(Date data) {
            java.util.Date maxDate = Utils.getMaxDate();
      if ((data != null) && data.after(maxDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"startDate", maxDate});
      }
      java.util.Date minDate = Utils.getMinDate();
      if ((data != null) && data.before(minDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"startDate", minDate});
      }
      this.startDate = data;
   }

   // ----------------------------------------------------------
   public Date getEndDate() {
      return endDate;
   }

   public void setEndDate(Date data) {
            java.util.Date maxDate = Utils.getMaxDate();
      if ((data != null) && data.after(maxDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"endDate", maxDate});
      }
      java.util.Date minDate = Utils.getMinDate();
      if ((data != null) && data.before(minDate)) {
         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"endDate", minDate});
      }
      this.endDate = data;
   }

   // ----------------------------------------------------------
   @Override
   public String getOid() {
     if (oid != null) {
        return oid;
     } else if (entityId == 0) {
        return null;
     } else {
        // The oid is built once from the runtime class name and the id, then cached, so a later
        // setEntityId or setPrimaryKey does not change it. For entityId 42 it reads
        // "oracle.communications.platform.entity.impl.PacketVirtualNetworkRowLockDAO-42".
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
     }
   }

   @Override
   public long getEntityId() {
      return entityId;
   }

    public void setEntityId(long entityId) {
      this.entityId = entityId;
   }

   // ----------------------------------------------------------
   public Object getPrimaryKey() {
     return this.entityId;
   }

   // ----------------------------------------------------------
   public void setPrimaryKey(Object pk) {
      // A null key or a key that is not a Long is ignored, and the id keeps its value.
      if (pk != null && pk instanceof Long) {
         this.entityId = (Long)pk;
      }
   }

   // ----------------------------------------------------------
   public String getEntityClass() {
      return this.entityClass;
   }

   public void setEntityClass(String data) {
      this.entityClass = data;
   }

   // ----------------------------------------------------------
   public boolean isEntityIdValid() {
      // Only a positive id counts as valid, so 0 (unsaved) and negative values fail.
      return (this.entityId > 0);
   }
   /**
    * Called after the entity is loaded by the persistence provider
    */
   @PostLoad
   public void postLoad() {
      if(getEntityClass() == null) {
         setEntityClass("PacketVirtualNetworkRowLockDAO");
      }
      // A loaded, merged, built or refreshed instance is persistent and uses the wrapper again.
      useWrapper = true;
      isTransient = false;
   }

   @PreRemove
   public void preRemove() {
      isTransient = false;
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
        populateTimeBound();
      populateTrackable();
   }

   /**
    * @return true if the entity instance is transient i.e, not persisted
   */
   @Override
   public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached()) {
            // A detached instance that was never given a version, i.e. never flushed, still counts
            // as transient.
            if (entityVersion == 0) {
                return true;
            }
        }
        return false;
   }

    /**
     * @return true if the entity instance is neither transient nor detached
   */
   @Override
   public boolean isPersistent() {
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
   }
   /**
    * @return true if the entity is no longer attached to a persistence manager
   */
   public boolean isDetached() {
      // A transient instance is never reported as detached, and the persistence manager is not
      // consulted for it.
      if (isTransient) {
            return false;
      }
       // Detachment is judged against the persistence manager this instance holds.
       EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
       return JpaEntityHelper.isDetached(em, this);
   }

   public void setUseWrapper(boolean uw) {
      this.useWrapper = uw;
   }

    /**
     * Internal method for callback listener to perform pre-persist actions.
     * @param event the persist event
     */
    public void prePersist(DescriptorEvent event) {
      // useWrapper is false while the provider writes the row and is set back to true in
      // postInsert, postUpdate and postDelete.
      this.useWrapper = false;
    }

    /**
     * Internal method for callback listener to perform pre-persist actions, such as populating the attributes.
     * @param event the persist event
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PacketVirtualNetworkRowLockDAO");
        }
        // The discriminator is forced to this class name on every insert, whatever value it had
        // before.
        this.entityClass = "PacketVirtualNetworkRowLockDAO" ;
  
         // A missing end date becomes the maximum date, so the row is open-ended.
         if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
         }

       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       if (env != null) {
         // The creator and creation date are filled only once, together, and only when a user
         // environment is present. Without one, all user fields are left as they are.
         if (this.createdUser == null) {
            this.createdUser = env.getUserName();
            this.setCreatedDate(new Date());
         }
         this.setLastModifiedUser(env.getUserName());
      }

      // The modified timestamp is set whenever none exists yet. An existing one is kept for a new
      // object, and for an existing object it is kept unless the object is dirty.
      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null) {
         if (isNew()) {
            // this is a new object being created, just populate if not already populated
            newLastModifiedDate = null;
         } else {
            // if this new LastModifiedDate timestamp is really needed i.e. the record is dirty?
            // if not, just change the last modified user and do not update the modified date
            // other than that, this leaves the last modified date unchanged
            if (!this.isDirty()) {
               newLastModifiedDate = null;
            }
         }
      }

      if (newLastModifiedDate != null ) {
         this.setLastModifiedDate(newLastModifiedDate);
      }

      // Fields changed in this callback are written back through the event so the inserted row
      // carries the audit values set above. Null values are not pushed.
      if (this.lastModifiedDate != null) {
         event.updateAttributeWithObject("lastModifiedDate",  this.lastModifiedDate);
      }

       if (this.createdUser != null) {
         event.updateAttributeWithObject("createdUser",  this.createdUser);
      }

       if (this.createdDate != null) {
         event.updateAttributeWithObject("createdDate",  this.createdDate);
      }

       if (this.lastModifiedUser != null) {
         event.updateAttributeWithObject("lastModifiedUser",  this.lastModifiedUser);
      }

    }

    /**
     * Internal method for callback listener to perform post-persist actions
     * @param event the persist event
     */
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * Internal method for callback listener to perform pre-update actions, such as populating the attributes.
     * @param event the update event
     */
    public void preUpdate(DescriptorEvent event) {
      // This is the same audit filling as aboutToInsert, except that values are not pushed back
      // through the event here.
      if (getEndDate() == null) {
         this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      }
          UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       if (env != null) {
         if (this.createdUser == null) {
            this.createdUser = env.getUserName();
            this.setCreatedDate(new Date());
         }
         this.setLastModifiedUser(env.getUserName());
      }

      Date newLastModifiedDate = new Date();
      if (getLastModifiedDate() != null) {
         if (isNew()) {
            // this is a new object being created, just populate if not already populated
            newLastModifiedDate = null;
         } else {
            // if this new LastModifiedDate timestamp is really needed i.e. the record is dirty?
            // if not, just change the last modified user and do not update the modified date
            // other than that, this leaves the last modified date unchanged
            if (!this.isDirty()) {
               newLastModifiedDate = null;
            }
         }
      }

      if (newLastModifiedDate != null) {
         this.setLastModifiedDate(newLastModifiedDate);
      }
    }

    /**
     * Internal method for callback listener to perform pre-update actions.
     * @param event the update event
     */
    public void aboutToUpdate(DescriptorEvent event) {
      this.useWrapper = false;
    }

    /**
     * Internal method for callback listener to perform post-update actions.
     * @param event the update event
     */
    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * Internal method for callback listener to perform pre-delete actions.
     * @param event The delete event
     */
    public void preDelete(DescriptorEvent event) {
      this.useWrapper = false;
    }

    /**
     * Internal method for callback listener to perform post-delete actions, marking the entity transient.
     * @param event the delete event
     */
    public void postDelete(DescriptorEvent event) {
      // After a delete the instance counts as transient again.
      this.useWrapper = true;
        this.isTransient = true;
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

    @Override
    public String toString() {
       // This flag keeps toString from recursing. A nested call made while the full form is being
       // built returns only the short form with class and oid, and clears the flag.
       if (!inToString) {
          inToString = true;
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
          // There are five T/F flags in the order persistent, transactional, detached, new,
          // deleted. For example "TTFFF" is a persistent, transactional instance that is not
          // detached, new or deleted.
          builder.append(" !PTDND!="); // !Persistent-Transactional-Detached-New-Deleted!
           builder.append(persistentFlag);
           builder.append(transactionalFlag);
           builder.append(detachedFlag);
           builder.append(newFlag);
           builder.append(deletedFlag);

           // A deleted instance prints no version or attribute values.
           if (this.isDeleted()) {
              inToString = false;
              return builder.append(" DELETED ]").toString();
           } else {
              builder.append(" entityVersion=");
              builder.append(this.getEntityVersion());
              this.getToString(builder);
              builder.append(" ]");
              inToString = false;
              return builder.toString();
           }
       } else {
          inToString = false;
          return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
       }
    }

   protected String getToString(StringBuilder builder) {
      builder.append(" lockedEntityId=");
      builder.append(this.getLockedEntityId());
      builder.append(" createdDate=");
      builder.append(this.getCreatedDate());
      builder.append(" createdUser=");
      builder.append(this.getCreatedUser());
      builder.append(" startDate=");
      builder.append(this.getStartDate());
      builder.append(" endDate=");
      builder.append(this.getEndDate());
      return builder.toString();
   }

   @Override
    public TimePeriod getValidFor() {
      // The period is built lazily from the current dates. The listener is set again on every call
      // so that period changes report back to this entity.
      if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
         this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
      } else {
         this.validFor.setListener(this);
      }
        return this.validFor;
   }




   /**
    * A null period resets the dates to "valid forever", and a non-null one pushes its dates into
    * startDate and endDate.
    */
   public void setValidFor(TimePeriod targetPeriod) {
       validFor = targetPeriod;
        if (targetPeriod != null) {
          validFor.setListener(this);
       }
       synchronizeDates();
    }


   private void synchronizeDates() {
       Date maxDate = Utils.getMaxDate();
       // Without a period, startDate is cleared, and a non-null endDate is moved to the maximum
       // date. A null endDate stays null until populateTimeBound runs.
       if (this.validFor == null) {
          // set to default "valid forever"
          if (this.getStartDate() != null) {
             this.setStartDate(null);
          }

          if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate)) {
             this.setEndDate(maxDate);
          }
       } else {
          Date validForStartDate = this.validFor.getStartDate();
          Date validForEndDate = this.validFor.getEndDate();

          // A period with no start clears startDate, and a period with no end moves endDate to the
          // maximum date.
          if (validForStartDate == null) {
             if (this.getStartDate() != null) {
                this.setStartDate(null);
             }
          } else if (!validForStartDate.equals(this.getStartDate())) {
             this.setStartDate(validForStartDate);
          }

          if (validForEndDate == null) {
             if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
             }
          } else if (!validForEndDate.equals(this.getEndDate())) {
             this.setEndDate(validForEndDate);
          }
       }
    }

   protected void populateTimeBound() {
         if (this.getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
         }
   }

   /**
    * The fields are cleared directly, so no range logging runs. The next persist or update fills
    * the dates again, and the insert callback fills the users.
    */
   public void resetTrackable() {
      this.createdUser = null;
      this.createdDate = null;
      this.lastModifiedUser = null;
      this.lastModifiedDate = null;
}

   protected void populateTrackable() {
         // The creation date is set only when missing. The modified date follows the same
         // keep-or-refresh rule as aboutToInsert.
         if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
         }
         
         Date newLastModifiedDate = new Date();
    	    if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
               // this is a new object being created, just populate if not already populated
                    newLastModifiedDate = null;
            } else {
               // only a dirty record gets a new last modified date;
               // otherwise the last modified date is left unchanged
               if (!this.isDirty()) {
                  newLastModifiedDate = null;
               }
            }
         }

      if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
      }
   }
}
