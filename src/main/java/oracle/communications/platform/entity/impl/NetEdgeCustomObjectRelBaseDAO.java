/*
 * Persists a relationship row in table NetEdge_CustObjRel that links one network edge to one
 * custom object, with subclasses sharing the table and told apart by the ENTITYCLASS
 * discriminator. Besides the two links, it holds audit fields (created/modified user and date), a
 * validity window (startDate/endDate mirrored by a TimePeriod), admin and object states, an
 * activity, and a private-owned set of version rows. The relationship setters keep the inverse
 * collections on the edge and custom object in step. JPA callbacks and EclipseLink DescriptorEvent
 * methods fill defaults before writes and flip the transient and wrapper flags as the entity moves
 * through load, insert, update and delete.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRelVersion;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetEdgeCustomObjectRelBase")
@Table(name = "NetEdge_CustObjRel")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length=255)
@EntityListeners({oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
public abstract class NetEdgeCustomObjectRelBaseDAO extends PersistentImpl implements NetEdgeCustomObjectRel
{
     // Kept for older callers; reports whether a field is dirty rather than whether it was ever
     // populated.
     @Deprecated
     public boolean isPopulated(String fieldName) { return isDirty(fieldName);}

     /**
     * Returns <code>true</code> if the field is dirty.
     */
     public boolean isDirty(String fieldName)
     {
          // A detached entity has no live change tracking, so every field reads as clean.
          if(isDetached() == true)
          {
               return false;
          }

          // Delegates to the inherited per-field check, passing this entity as the tracked object.
          return isDirty(this, fieldName);
     }

     // No-op; population is no longer tracked per field.
     @Deprecated
     public void unpopulate(String fieldName) { }
     // Cached identity string built lazily by getOid; not persisted.
     @Transient
     protected String oid = null;

  // Caller-side scratch attributes, created on first use and never written to the database.
  @Transient 
  protected java.util.Map<String,Object> extendedAttributes;

  // Database-generated key; zero means no row has been assigned yet, which getOid and
  // isEntityIdValid rely on.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY,
    generator="NetworkSeqGen")

  protected long entityId;

  // Discriminator value stored in ENTITYCLASS; aboutToInsert and postLoad fill it when missing.
  protected java.lang.String entityClass;

  /* This version number tracks the entity changes. */

   @Version
   protected int entityVersion;
   // Audit timestamp, refreshed by populateTrackable and the insert/update callbacks only when the
   // entity is dirty or has no value yet.
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private java.util.Date lastModifiedDate;
   // Audit user name, set from the current UserEnvironment before insert and update when one is
   // available.
   private java.lang.String lastModifiedUser;
   // Creation timestamp; set once when still null, from the constructor or a write callback.
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private java.util.Date createdDate;
   // Creation user; filled only while still null, so an existing value survives later updates.
   private java.lang.String createdUser;
   private java.lang.String partition;
   private java.lang.String owner;
   private java.lang.String permissions;
   // Defaults to the construction time; kept in step with validFor by synchronizeDates.
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private Date startDate = new Date();
   // A null end date is replaced by the max date before writes, so a stored row has an end date
   // even when the validity is open-ended.
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private java.util.Date endDate;

   // Stored as the enum name in a 50-character column; set by the CREATE transition in
   // aboutToInsert when objectState is still null.
   @Enumerated(value = EnumType.STRING)
   @Column(length=50)
   private InventoryState adminState;
   // Null on a new entity until aboutToInsert runs the CREATE transition.
   @Enumerated(value = EnumType.STRING)
   @Column(length=50)
   private ObjectState objectState;
   // A new entity starts in the CREATE activity.
   @Enumerated(value = EnumType.STRING)
   @Column(length=50)
   private Activity activity = Activity.CREATE;
   // Class-wide flag shared by every instance in the JVM, read and written through the static
   // accessors.
   private static boolean keepHistory = true;
   // Class-wide visibility setting shared by every instance, defaulting to HIDE.
   protected static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;

   // Version rows point back here through masterVersion; being private-owned, a version dropped
   // from this set is deleted with the owner's changes rather than left orphaned.
   @OneToMany(cascade=
     {CascadeType.MERGE,
      CascadeType.PERSIST,
      CascadeType.REMOVE
     },
     fetch = FetchType.LAZY,
    targetEntity = NetEdgeCustomObjectRelVersionDAO.class,
   mappedBy="masterVersion")
   @PrivateOwned
   protected Set<NetEdgeCustomObjectRelVersion> versions;
   // Change-tracking wrapper handed out by getVersions while useWrapper is true; reused across
   // calls and re-pointed when the raw set is replaced.
   @Transient
   private PomsHashSet<NetEdgeCustomObjectRelVersion> versionsWrapper = null;
   // In-memory view of startDate/endDate, rebuilt by getValidFor when the dates no longer match
   // it.
   @Transient
   private TimePeriod validFor;
   // Owning side of the link to the network edge, loaded lazily; the edge's getCustomObject()
   // collection is its inverse.
   @ManyToOne(
       targetEntity=NetworkEdgeDAO.class,
            fetch = FetchType.LAZY)
   @JoinColumn(name="NETWORKEDGE")
   private NetworkEdgeBaseDAO networkEdge;
   // Owning side of the link to the custom object, loaded lazily; the custom object's
   // getNetworkEdges() collection is its inverse.
   @ManyToOne(
       targetEntity=CustomObjectDAO.class,
            fetch = FetchType.LAZY)
   @JoinColumn(name="CUSTOMOBJECT")
   private CustomObjectBaseDAO customObject;

   // True until the entity is loaded, persisted, merged, built or refreshed, and set back to true
   // after a delete.
   @Transient protected boolean isTransient = true;

   // Cleared while EclipseLink writes the row so getVersions returns the raw mapped set, and
   // restored afterwards.
   @Transient protected boolean useWrapper = true;

   // populateAttributes runs here so a fresh object already has endDate set to the max date and
   // createdDate and lastModifiedDate set to now; lastModifiedDate is still null at this point, so
   // isNew and isDirty are not consulted.
   public NetEdgeCustomObjectRelBaseDAO()
   {
        /* Call to set default values of the attributes */
       populateAttributes();
   }

   /*
    * Equals method for DAO.
    * return true if and only if the object is of the same type,
    * and both have the same OID value.
    */
   public boolean equals(Object obj)
   {
      // Instances of other classes never compare equal, even if they carry the same id.
      if(obj instanceof NetEdgeCustomObjectRelBaseDAO)
      {
         // The cast to Persistent is what lets the argument's oid be read.
         final Persistent persistent = (Persistent) obj;
         // Both sides need an oid for an identity comparison; otherwise equality falls back to the
         // inherited check.
         if(getOid() != null &&
            persistent.getOid() != null)
         {
            // The oid embeds the runtime class name, so two subclasses with the same entityId
            // still differ, e.g. "A-5" vs "B-5".
            return (getOid().toString().equals(persistent.getOid().toString()));
         }
         else
         {
            return super.equals(obj);
         }
      }
      else
      {
         return false;
      }
   }

   // Returns 0 until an entityId exists, then the hash of the oid string, so the hash changes once
   // the database assigns a key.
   public int hashCode()
   {
      if (getOid() == null)
      {
         return 0;
      }
      else
      {
         return getOid().hashCode();
      }
   }

   /**
    * create Identifier for this object.
    * Returns BusinessIdentifier object.
    */
   public Identifier makeIdentifier()
   {
      // Wraps this entity in a business identifier with no extra qualifier.
      return (new BusinessIdentifierImpl(this, null));
   }

    /**
     * Subclasses implement clone so that business entity object copy
     * can be supported.
     */
    abstract public Object clone();

     // Full copy: every listed scalar is copied regardless of dirty state.
     public void copyTo(NetEdgeCustomObjectRelBaseDAO obj)
     {
          copyTo(obj, false);
     }

     // Copies scalar attributes, the validity window and extended attributes onto another
     // instance; ids, version, entity class and both relationship links are not copied.
     public void copyTo(NetEdgeCustomObjectRelBaseDAO obj, boolean dirtyFieldOnly)
     {
          // Do not copy if the target object is not provided
          if (obj == null)
          {
               // A null target means nothing to copy.
               return;
          }
          // If copying only dirty fields, do not copy if this object is not dirty
          if (dirtyFieldOnly && !isDirty())
          {
               // In dirty-only mode a clean source leaves the target untouched, including its
               // extended attributes.
               return;
          }

          // If copying only dirty fields, collect the dirty attribute names into a map
          // so each field can be looked up quickly.
          HashMap
          <java.lang.String, java.lang.String> dirtyMap = new java.util.HashMap();
          // Stays null in full-copy mode; only the map is consulted by the per-field checks.
          Set <java.lang.String> dirtySet = null;
          if (dirtyFieldOnly)
          {
               // The inherited tracker supplies the names of changed attributes; each name is used
               // as both key and value so a non-null lookup means dirty.
               dirtySet = getDirtyAttributeNames(this);
               for (java.lang.String dirtyAttribute : dirtySet)
               {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
               }
          }

          // Copied even in dirty-only mode; setValidFor on the target also pushes this period's
          // dates into the target's startDate and endDate, which the two date blocks below may
          // then overwrite.
          obj.setValidFor((getValidFor() != null ? (oracle.communications.inventory.api.TimePeriod)getValidFor().clone() : null));
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
          {
               // Dates are cloned so the two objects never share a mutable Date; strings and enums
               // are shared as they are immutable.
               obj.setLastModifiedDate((getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
          {
               obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
          {
               obj.setCreatedDate((getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
          {
               obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
          {
               obj.setPartition((getPartition() != null ? getPartition() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
          {
               obj.setOwner((getOwner() != null ? getOwner() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
          {
               obj.setPermissions((getPermissions() != null ? getPermissions() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
          {
               obj.setStartDate((getStartDate() != null ? (java.util.Date)getStartDate().clone() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
          {
               obj.setEndDate((getEndDate() != null ? (java.util.Date)getEndDate().clone() : null));
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
          {
               obj.setAdminState(getAdminState());
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
          {
               obj.setObjectState(getObjectState());
          }
          if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
          {
               obj.setActivity(getActivity());
          }

          // Clearing first makes the target's extended attributes an exact copy rather than a
          // merge; the map is shallow, so the values themselves are shared.
          obj.getExtendedAttributes().clear();
          obj.getExtendedAttributes().putAll(getExtendedAttributes());
     }

     // Unconditional copy of the same scalars as copyTo, without validFor or extended attributes.
     public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel target)
     {
          // Do not copy if the target object is not provided
          if(target == null)
          {
               return;
          }

          // A target that is not this DAO type raises ClassCastException here.
          NetEdgeCustomObjectRelBaseDAO obj = (NetEdgeCustomObjectRelBaseDAO)target;

          obj.setLastModifiedDate((getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null));
          obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
          obj.setCreatedDate((getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null));
          obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
          obj.setPartition((getPartition() != null ? getPartition() : null));
          obj.setOwner((getOwner() != null ? getOwner() : null));
          obj.setPermissions((getPermissions() != null ? getPermissions() : null));
          obj.setStartDate((getStartDate() != null ? (java.util.Date)getStartDate().clone() : null));
          obj.setEndDate((getEndDate() != null ? (java.util.Date)getEndDate().clone() : null));
          obj.setAdminState(getAdminState());
          obj.setObjectState(getObjectState());
          obj.setActivity(getActivity());
     }

     // There are no foreign-key attributes to copy at this level.
     public void copyFKRelationsTo(oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel target)
     {
     }

   /* Return NetEdgeCustomObjectRel.class */
   public java.lang.Class getEntityType()
   {
       return NetEdgeCustomObjectRel.class;
   }

   // Prefixes the given name, e.g. "owner" becomes "FIELD_NAME_owner".
   protected java.lang.String getFieldName(java.lang.String fieldName)
   {
      StringBuilder sb = new StringBuilder("FIELD_NAME_");
      sb.append(fieldName);
      return (sb.toString());
   }

   // Optimistic-lock counter managed by the persistence provider; 0 on a detached object means it
   // was never stored, as isTransient checks.
   public int getEntityVersion()
   {
       return entityVersion;
   }

   public void setEntityVersion(int entityVersion)
   {
       this.entityVersion = entityVersion;
   }

   // No-op at this level.
   public void makeTransient()
   {
   }

    /* This method should be used if you need to store additional attributes
       * of primitive type to the object.  These attributes are not persisted
       * but may be used by the caller.
       */
      public java.util.Map getExtendedAttributes()
      {
        // Created on first access so callers can put into the returned map directly.
        if (extendedAttributes == null)
        {
          extendedAttributes = new java.util.HashMap();
        }
        return extendedAttributes;
      }


   // The unchecked cast is resolved at the caller's assignment, so a wrong expected type fails
   // there with ClassCastException; a missing name returns null.
   public <T> T getExtendedAttribute(String name)
   {
     if (extendedAttributes == null)
     {
       extendedAttributes = new java.util.HashMap();
     }

     return (T)extendedAttributes.get(name);
   }

   public Object setExtendedAttribute(String name, Object value)
   {
     if (extendedAttributes == null)
     {
       extendedAttributes = new java.util.HashMap();
     }

     // Returns the value previously stored under the name, or null.
     return extendedAttributes.put(name, value);
   }

   /**
    * @return the lastModifiedDate
    */
   public java.util.Date getLastModifiedDate() {
       return lastModifiedDate;
   }

   /**
    * @param lastModifiedDate the lastModifiedDate to set
    */
   public void setLastModifiedDate(
             java.util.Date lastModifiedDate) {
       // Out-of-range dates are logged as fatal but still assigned; the check never rejects the
       // value.
       java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
       if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
       }
       java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
       if (lastModifiedDate != null && lastModifiedDate.before(minDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
       }
       // Null is accepted and skips both range checks.
       this.lastModifiedDate = lastModifiedDate;
   }

   /**
    * @return the lastModifiedUser
    */
   public java.lang.String getLastModifiedUser() {
       return lastModifiedUser;
   }

   /**
    * @param lastModifiedUser the lastModifiedUser to set
    */
   public void setLastModifiedUser(
             java.lang.String lastModifiedUser) {
       // No range or null checks apply to user names.
       this.lastModifiedUser = lastModifiedUser;
   }

   /**
    * @return the createdDate
    */
   public java.util.Date getCreatedDate() {
       return createdDate;
   }

   /**
    * @param createdDate the createdDate to set
    */
   public void setCreatedDate(java.util.Date createdDate) {
       // Same log-then-assign range check as setLastModifiedDate.
       java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
       if (createdDate != null && createdDate.after(maxDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
       }
       java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
       if (createdDate != null && createdDate.before(minDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
       }
       this.createdDate = createdDate;
   }

   /**
    * @return the createdUser
    */
   public java.lang.String getCreatedUser() {
       return createdUser;
   }

   /**
    * @param createdUser the createdUser to set
    */
   public void setCreatedUser(java.lang.String createdUser) {
       this.createdUser = createdUser;
   }

   public java.lang.String getPartition() {
       return partition;
   }

   public void setPartition(java.lang.String partition) {
             this.partition = partition;
   }

   public java.lang.String getOwner() {
       return owner;
   }

   public void setOwner(java.lang.String owner) {
             this.owner = owner;
   }

   public java.lang.String getPermissions() {
       return permissions;
   }

   public void setPermissions(java.lang.String permissions) {
             this.permissions = permissions;
   }

   /**
    * @return the startDate
    */
   public java.util.Date getStartDate() {
       return startDate;
   }

   /**
    * @param startDate the startDate to set
    */
   public void setStartDate(java.util.Date startDate) {
       // Same log-then-assign range check; called by synchronizeDates whenever validFor changes.
       java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
       if (startDate != null && startDate.after(maxDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
       }
       java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
       if (startDate != null && startDate.before(minDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
       }
       this.startDate = startDate;
   }

   /**
    * @return the endDate
    */
   public java.util.Date getEndDate() {
       return endDate;
   }

   /**
    * @param endDate the endDate to set
    */
   public void setEndDate(java.util.Date endDate) {
       // Same log-then-assign range check; callers use it to apply the max date for open-ended
       // validity.
       java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
       if (endDate != null && endDate.after(maxDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
       }
       java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
       if (endDate != null && endDate.before(minDate))
       {
           oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
       }
       this.endDate = endDate;
   }

   public InventoryState getAdminState()
   {
        return adminState;
   }

   public void setAdminState(InventoryState adminState)
   {
       this.adminState = adminState;
   }

   public ObjectState getObjectState()
   {
        return objectState;
   }

   public void setObjectState(ObjectState objectState)
   {
       this.objectState = objectState;
   }

   public Activity getActivity()
   {
        return activity;
   }

   public void setActivity(Activity activity)
   {
       this.activity = activity;
   }

   public NetworkEdge getNetworkEdge()
   {
      return networkEdge;
   }

   // Updates the edge's inverse collection as well.
   public void setNetworkEdge(NetworkEdge edge)
   {
       setNetworkEdge(edge, true);
   }

   /**
    * Sets the network edge and, if requested, keeps the edge's collection in step.
    */
   public void setNetworkEdge(NetworkEdge edge, boolean updateCollection)
   {
         // Passing something other than this DAO type raises ClassCastException before any state
         // changes.
         NetworkEdgeBaseDAO networkEdge = (NetworkEdgeBaseDAO)edge;
        // Reference comparison: a different edge moves this relationship, the same edge only
        // repairs the inverse collection.
        if (networkEdge != this.networkEdge)
        {
            if (updateCollection)
            {
                // Deleted edges are left alone, and this relationship is removed from the old
                // edge's collection before the link is replaced so it never sits in two edges'
                // collections.
                if (this.networkEdge != null && !this.networkEdge.isDeleted())
                {
                    if (this.networkEdge.getCustomObject() != null)
                    {
                        this.networkEdge.getCustomObject().remove(this);
                    }
                }
            }
            // Assigned between the removal and the addition so the collections see the final
            // state; e.g. moving from edge A to edge B removes this from A's collection, then adds
            // it to B's.
            this.networkEdge = networkEdge;
            if (updateCollection)
            {
                // The new edge's collection is updated only when the edge exists and is not
                // deleted.
                if (networkEdge != null && !networkEdge.isDeleted())
                {
                    if (networkEdge.getCustomObject() != null)
                    {
                        networkEdge.getCustomObject().add(this);
                    }
                }
            }
        }
        else
        {
            // Same edge again (or null with null): when the link is set, the inverse collection is
            // re-synchronised only if this relationship is missing from it, avoiding a duplicate
            // add.
            if(networkEdge != null)
            {
                if (updateCollection)
                {
                    if (this.networkEdge.getCustomObject() != null && !this.networkEdge.getCustomObject().contains(this))
                    {
                        this.networkEdge.getCustomObject().add(this);
                    }
                }
            }
        }
   }

   public CustomObject getCustomObject()
   {
      return customObject;
   }

   // Updates the custom object's inverse collection as well.
   public void setCustomObject(CustomObject object)
   {
       setCustomObject(object, true);
   }

   /**
    * Sets the custom object and, if requested, keeps the custom object's collection in step.
    */
   public void setCustomObject(CustomObject object, boolean updateCollection)
   {
         // Mirrors setNetworkEdge, using the custom object's getNetworkEdges() collection as the
         // inverse side.
         CustomObjectBaseDAO customObject = (CustomObjectBaseDAO)object;
        // A different custom object moves the relationship; the same one only repairs the inverse
        // collection.
        if (customObject != this.customObject)
        {
            if (updateCollection)
            {
                // Removes this from the old custom object's collection unless that object is
                // deleted.
                if (this.customObject != null && !this.customObject.isDeleted())
                {
                    if (this.customObject.getNetworkEdges() != null)
                    {
                        this.customObject.getNetworkEdges().remove(this);
                    }
                }
            }
            // The link changes between the removal from the old side and the addition to the new
            // side.
            this.customObject = customObject;
            if (updateCollection)
            {
                // Adds to the new custom object's collection only when it exists and is not
                // deleted.
                if (customObject != null && !customObject.isDeleted())
                {
                    if (customObject.getNetworkEdges() != null)
                    {
                        customObject.getNetworkEdges().add(this);
                    }
                }
            }
        }
        else
        {
            // Re-adds this to the current custom object's collection if it was dropped, without
            // creating a duplicate.
            if(customObject != null)
            {
                if (updateCollection)
                {
                    if (this.customObject.getNetworkEdges() != null && !this.customObject.getNetworkEdges().contains(this))
                    {
                        this.customObject.getNetworkEdges().add(this);
                    }
                }
            }
        }
   }

     /**
     * getter for the object's id.
     */
    public String getOid()
    {
     // Once built, the cached oid is returned as is, so a later setEntityId does not change it.
     if (oid != null)
     {
       return oid;
     }

     // No key yet means no identity; equals and hashCode treat this as the unsaved case.
     if (entityId == 0)
     {
       return null;
     }

     // Combines the runtime class name and key, e.g. class X with entityId 42 gives "X-42".
     oid = getClass().getName() + "-" + entityId;

     return this.oid;
   }


   public long getEntityId()
   {
     return this.entityId;
   }

   public void setEntityId(long entityId)
   {
       this.entityId = entityId;
   }

   // The key is boxed to Long, matching what setPrimaryKey accepts.
   public Object getPrimaryKey()
   {
       return entityId;
   }

   public void setPrimaryKey(Object pk)
   {
       // Only a Long changes the key; any other type, or null, is ignored without error.
       if (pk != null && pk instanceof Long)
       {
    	   this.entityId = ((Long)pk).longValue();  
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


   // Generated keys are positive, so zero or a negative value means no stored row.
   public boolean isEntityIdValid()
   {
     if (entityId > 0)
     {
       return true;
     }

     return false;
   }

   // Runs after the provider loads a row: older rows with no discriminator value get the default,
   // and the loaded entity is marked non-transient with the wrapper enabled.
   @PostLoad
   public void postLoad()
   {
     if (getEntityClass() == null)
     {
         setEntityClass("NetEdgeCustomObjectRelDAO");
     } 
     useWrapper = true;
     isTransient = false;
   }

   // Runs before removal: clearing both links through the syncing setters takes this relationship
   // out of the edge's and custom object's collections.
   @PreRemove
   public void preRemove()
   {
     // Persistent object is deleted.
     isTransient = false;
     setNetworkEdge(null);
     setCustomObject(null);
   }

   // Runs before the first persist: defaults are re-applied in case fields were cleared after
   // construction.
   @PrePersist
   public void prePersist()
   {
     // Persistent object is persisted.
     isTransient = false;
     //Set default state, createdDate, and lastModifiedDate, etc. if needed
     populateAttributes();
   }

   // Runs before an update: re-applies defaults, which refreshes lastModifiedDate when the entity
   // is dirty.
   @PreUpdate
   public void preUpdate()
   {
     //Update lastModifiedDate, etc. if needed
     isTransient = false;
     populateAttributes();
   }

   /** Called from preInsert and preUpdate callbacks to update entity attributes if needed. */
   protected void populateAttributes()
   {
     populateTimeBound();
       populateTrackable();
   }

    /** Determines if an object is in a transient state */
    @Override
    public boolean isTransient()
    {
      // The flag wins; only when it is false does the detached-and-never-versioned case count as
      // transient.
      if (isTransient == true)
      {
        return true;
      }

      /* If the object is detached from the persistence manager,
         and if entityVersion = 0, then object is in Transient state */
      if (isDetached() == true && entityVersion == 0)
      {
        return true;
      }

      return false;
    }

    /** Return true if persistent. */
    public boolean isPersistent()
    {
        if(isTransient() == false && isDetached() == false)
        {
          return true;
        }

        return false;
    }

    public boolean isDetached()
    {
      // A transient object is never reported as detached, so the entity manager lookup happens
      // only for objects that have been stored or loaded.
      if (isTransient == true)
      {
       return false;
      }

      // The helper decides from the entity manager this object is bound to.
      EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }

   public void setUseWrapper(boolean useWrapper)
   {
     this.useWrapper = useWrapper;
   }

   // EclipseLink pre-persist: the raw mapped versions set is exposed while the row is being
   // prepared.
   public void prePersist(DescriptorEvent event)
   {
     useWrapper = false;
   }

   // EclipseLink insert hook: changes made to fields at this point reach the INSERT only through
   // event.updateAttributeWithObject, which is why each defaulted value is pushed into the event.
   public void aboutToInsert(DescriptorEvent event)
   {
     if(getEntityClass() == null)
     {
       setEntityClass("NetEdgeCustomObjectRelDAO");
     }
     // Overwrites whatever was set above, so every inserted row carries this discriminator value.
     this.entityClass = "NetEdgeCustomObjectRelDAO";

     // An open-ended validity is stored as the max date from the inventory Utils.
     if(getEndDate() == null)
     {
       //Special processing for endDate
       setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
       event.updateAttributeWithObject("endDate", endDate);
     }

     // Without a user environment the user names are left as they are and only dates are
     // maintained.
     UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
     if(env != null)
     {
       // createdUser is filled only once and assigned directly; createdDate is stamped in the same
       // step.
       if(createdUser == null)
       {
         createdUser = env.getUserName();
         setCreatedDate(new java.util.Date());
       }
       setLastModifiedUser(env.getUserName());
     }
	// Only set lastModifiedDate if:
	//   - the lastModifiedDate has not been set, or
	//	 - the object is not new and the object is dirty
       java.util.Date newLastModifiedDate = new java.util.Date();
       // Worked cases: a null lastModifiedDate is set to now; a non-null one is kept on a new
       // object, refreshed on a stored dirty object and kept on a stored clean one.
       if(getLastModifiedDate() != null)
       {
     		if(isNew() == true)
     		{
          newLastModifiedDate = null;
     		}
     		else if(isDirty() == false)
     		{
          newLastModifiedDate = null;
     		}
       }	
       
       if(newLastModifiedDate != null)
       {
         setLastModifiedDate(newLastModifiedDate);
       }
     /* The insert must include the changes to the attributes set above. */
      if(lastModifiedDate != null)
      {
        event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
      }
      if(createdUser != null)
      {
        event.updateAttributeWithObject("createdUser", createdUser);
      }
      if(createdDate != null)
      {
        event.updateAttributeWithObject("createdDate", createdDate);
      }
      if(lastModifiedUser != null)
      {
        event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
      }
      // A new entity without an object state is moved to its initial state by the CREATE
      // transition, and the resulting object and admin states are pushed into the insert.
      if(objectState == null)
      {
        // Move the new entity into its initial state.
        BusinessInteractionUtils.transition(this, null,
           oracle.communications.inventory.api.Activity.CREATE);
        event.updateAttributeWithObject("objectState", objectState);
        event.updateAttributeWithObject("adminState", adminState);
      }
   }


     // Insert finished: collection access goes through the wrapper again.
     public void postInsert(DescriptorEvent event)
     {
       useWrapper = true;
     }

   // EclipseLink pre-update: applies the same endDate, user and lastModifiedDate rules as
   // aboutToInsert but does not push them into an event row.
   public void preUpdate(DescriptorEvent event)
   {

     if(getEndDate() == null)
     {
       //Special processing for endDate
       setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
     }

     UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
     if(env != null)
     {
       // createdUser is back-filled only when still null, together with a fresh createdDate.
       if(createdUser == null)
       {
         createdUser = env.getUserName();
         setCreatedDate(new java.util.Date());
       }
       setLastModifiedUser(env.getUserName());
     }
	// Only set lastModifiedDate if:
	//   - the lastModifiedDate has not been set, or
	//	 - the object is not new and the object is dirty
       java.util.Date newLastModifiedDate = new java.util.Date();
       // Same lastModifiedDate rule as in aboutToInsert: refreshed only when unset or when a
       // stored object is dirty.
       if(getLastModifiedDate() != null)
       {
     		if(isNew() == true)
     		{
          newLastModifiedDate = null;
     		}
     		else if(isDirty() == false)
     		{
          newLastModifiedDate = null;
     		}
       }	
       
       if(newLastModifiedDate != null)
       {
         setLastModifiedDate(newLastModifiedDate);
       }
   }

   // The raw versions set is exposed while the UPDATE is built.
   public void aboutToUpdate(DescriptorEvent event)
   {
     useWrapper = false;
   }



   public void postUpdate(DescriptorEvent event)
   {
     useWrapper = true;
   }

   // The raw versions set is exposed while the DELETE runs.
   public void preDelete(DescriptorEvent event)
   {
     useWrapper = false;
   }



   // After deletion the object is treated as transient again, so isDetached stops consulting the
   // entity manager.
   public void postDelete(DescriptorEvent event)
   {
     useWrapper = true;
     // Persistent object is deleted.
     isTransient = true;
   }

   // A merged result is managed, so it is non-transient and uses the wrapper.
   public void postMerge(DescriptorEvent event)
   {
     useWrapper = true;
     isTransient = false;
   }

   // An object built from a database row is non-transient and uses the wrapper.
   public void postBuild(DescriptorEvent event)
   {
     useWrapper = true;
     isTransient = false;
   }


   // A refreshed object is non-transient and uses the wrapper.
   public void postRefresh(DescriptorEvent event)
   {
     useWrapper = true;
     isTransient = false;
   }

   // Re-entry guard for toString; a nested call made while the full form is being built gets the
   // short form instead.
   @Transient
   private boolean inToString = false;




   /** Return a string representation of this NetEdgeCustomObjectRelBase object
    * @return the string
    */
   public String toString()
   {
     // The guard is set before any state queries or getToString run, so an overridden getToString
     // that prints back to this object cannot recurse.
     if(inToString == false)
     {
         inToString = true;

       StringBuilder builder = new StringBuilder();

       /*
        *     !PTDND! printout explanation
        *    x  description
        *    -  ------------------------
        *    1  isPersistent()
        *     2 isTransactional()
        *      3 isDetached()
        *       4 isNew()
        *        5 isDeleted()
        */
       char tPT = (this.isPersistent() == true ? 'T' : 'F');
       // The five flags print as T/F in the order shown in the legend, e.g. a managed,
       // non-transactional, attached, stored, live object prints "!PTDND!=TFFFF".
       char tTC = (this.isTransactional() == true ? 'T' : 'F');
       char tDD = (this.isDetached() == true ? 'T' : 'F');
       char dND = (this.isNew() == true ? 'T' : 'F');
       char dDL = (this.isDeleted() == true ? 'T' : 'F');

       builder.append("[");
       builder.append(" ");
       builder.append(getClass().getSimpleName());
       builder.append(" oid=");
       builder.append(getOid());
       builder.append(" !PTDND!=");
       builder.append(tPT);
       builder.append(tTC);
       builder.append(tDD);
       builder.append(dND);
       builder.append(dDL);

       // Deleted objects print only class, oid and flags, skipping attribute getters.
       if(isDeleted() == true)
       {
         builder.append(" DELETED ]");
         inToString = false;
         return (builder.toString());
       }

       builder.append(" entityVersion=");
         builder.append(getEntityVersion());
         getToString(builder);
         builder.append(" ]");

         inToString = false;
         return (builder.toString());
     }
     else
     {
       // Nested call: the guard is cleared and only the short form is returned.
       inToString = false;
       return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
     }
   }

   // Appends the attributes to the caller's builder and also returns the builder's whole text;
   // subclasses can extend it to print more fields.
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

      // No relationship type at this level.
      public RelType getRelType()
      {
         return null;
      }

      // Ignored; there is no relationship type field.
      public void setRelType(RelType relType)
      {
      }
      // No specification at this level.
      public Specification getSpecification()
      {
         return null;
      }

      // Ignored; there is no specification field.
      public void setSpecification(Specification specification)
      {
      }

   // The network edge is the "from" end and the custom object the "to" end of this relationship.
   public Persistent getFromEntity()
   {
      return getNetworkEdge();
   }

   // Assigns the field directly, without the inverse-collection handling of setNetworkEdge; a
   // non-edge argument raises ClassCastException.
   public void setFromEntity(Persistent fromEntity)
   {
      networkEdge = (NetworkEdgeBaseDAO)fromEntity;
   }

   public Persistent getToEntity()
   {
      return getCustomObject();
   }

   // Assigns the field directly, without the inverse-collection handling of setCustomObject; a
   // non-custom-object argument raises ClassCastException.
   public void setToEntity(Persistent toEntity)
   {
      customObject = (CustomObjectBaseDAO)toEntity;
   }
      // No role keys are stored at this level, so both getters return null and both setters are
      // no-ops.
      public String getFromEntityRoleKey()
      {
         return null;
      }

      public void setFromEntityRoleKey(String fromEntityRoleKey)
      {
      }

      public String getToEntityRoleKey()
      {
         return null;
      }

      public void setToEntityRoleKey(String toEntityRoleKey)
      {
      }

     // Tells generic callers which enum type adminState holds.
     public Class getAdminStateEnumType()
     {
        return InventoryState.class;
     }

     // Reports the admin state as restricted for this entity type.
     public boolean getAdminStateRestricted()
     {
        return true;
     }

     public void setAdminState(AdminStateEnum adminState)
     {
        // Narrows the generic enum to InventoryState; another AdminStateEnum type raises
        // ClassCastException.
        setAdminState((InventoryState)adminState);
     }

  // Reads the class-wide keepHistory flag.
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  /**
   *  Sets the keepHistory flag for the Entity Type.
   */
  public static void setKeepHistory(boolean flag)
  {
    // Changes the flag for every instance of this type in the JVM.
    keepHistory = flag;
  }

  public static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  /**
   *  Sets the visibility flag for the Entity Type.
   */
  public static void setVisibility(oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility displayLevel)
  {
    // Changes the visibility for every instance of this type in the JVM.
    visibility = displayLevel;
  }



  // Returns the wrapper while useWrapper is true and the raw mapped set during EclipseLink writes,
  // creating the set on first access.
  public Set<NetEdgeCustomObjectRelVersion> getVersions()
  {
    if(versions == null)
    {
      // A new entity gets a tracking set directly, so the wrapping branch below is skipped for it.
      versions = new PomsHashSet(null, this, "versions", NetEdgeCustomObjectRel.class, NetEdgeCustomObjectRelVersionDAO.class, "masterVersion", false, true);
    }

    // A provider-supplied set (e.g. after load) is wrapped so changes go through the tracking set.
    if(useWrapper == true && !(versions instanceof PomsHashSet))
    {
       if(versionsWrapper == null)
       {
        versionsWrapper = new PomsHashSet(versions, this, "versions", NetEdgeCustomObjectRel.class, NetEdgeCustomObjectRelVersionDAO.class, "masterVersion", false, true);
       }
       else
       {
        // When the provider has replaced the raw set since the wrapper was made, the wrapper is
        // re-pointed instead of rebuilt.
        if(versions != versionsWrapper.getProxy())
        {
         versionsWrapper.setProxy(versions);
        }
       }

       return versionsWrapper;
    }
    return versions;
  }

  // Replaces the contents of the versions set; the passed set itself is not stored, and its
  // elements join only through setMasterVersion.
  public void setVersions(HashSet<NetEdgeCustomObjectRelVersion> versions)
  {

    @SuppressWarnings("unchecked")
    Set<NetEdgeCustomObjectRelVersion> current = getVersions();

    // Passing the same instance that getVersions returns changes nothing.
    if(current != versions)
    {
      if(current != null)
      {
        ((Set)current).clear();
      }

      // A null argument leaves the versions set emptied.
      if(versions != null)
      {
        // A copy is iterated so the loop is not disturbed if setMasterVersion changes the passed
        // set.
        for (NetEdgeCustomObjectRelVersion element : new ArrayList<NetEdgeCustomObjectRelVersion>(versions))
        {
          ((NetEdgeCustomObjectRelVersionDAO)element).setMasterVersion(this);
        }
      }
    }
  }

  // Factory for a new, unattached version row of this relationship.
  public NetEdgeCustomObjectRelVersionDAO makeVersionObject()
  {
    return new NetEdgeCustomObjectRelVersionDAO();
  }

   /**
    * Clear all relationships.
    */
   public void clearRelationships()
   {
      // Delegates with the superclass flag set.
      clearRelationships(true);
   }


   /**
    * Clear all relationships.
    */
   public void clearRelationships(boolean clearRelsForSuperClass)
   {

		// The flag is not consulted; both links are cleared through the syncing setters, which
		// also drop this relationship from each side's collection.
		setNetworkEdge((NetworkEdge)null);
		setCustomObject((CustomObject)null);


   }

     /**
      * Get the time period this object is valid for.
      * @return The time period this object is valid for.
      */
     public TimePeriod getValidFor()
     {
       // Reuses the cached period while it still matches startDate and endDate; otherwise a new
       // one is built from the current dates with this entity as its listener.
       if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate()))
       {
         // The period is built from the current dates, and rebuilt when they have changed since.
         this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
       }
       else
       {
         // A reused period is re-attached to this entity as its listener.
         validFor.setListener(this);
       }

       return this.validFor;
     }

     /**
      * Sets the time period that the object is valid for.
      * @param validFor The time period that the object is valid for.
      */
     public void setValidFor(TimePeriod validFor)
     {
       // The period is stored as given, registered with this entity as listener, and its dates are
       // copied into the date fields.
       this.validFor = validFor;
       if (validFor != null)
     validFor.setListener(this);
       synchronizeDates();
     }

     /** Copies the validFor period into startDate and endDate. */
     private void synchronizeDates()
     {
       // Worked cases: a null period gives startDate null and endDate max; a period with end null
       // gives endDate max; otherwise the period's dates are copied. Setters run only when the
       // value actually differs.
       java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
       if (validFor == null)
       {
     if (getStartDate() != null)
     {
       setStartDate((java.util.Date)null);
     }
     // An end date that is already null is left null here; populateTimeBound fills it before a
     // write.
     if (getEndDate() != null && !getEndDate().equals(maxDate))
     {
       setEndDate(maxDate);
     }
       }
       else
       {
     java.util.Date validForStartDate = validFor.getStartDate();
     java.util.Date validForEndDate = validFor.getEndDate();
     if (validForStartDate == null)
     {
       // set startDate to null
       if (getStartDate() != null)
       {
         setStartDate((java.util.Date)null);
       }
     }
     else
     {
       if (!validForStartDate.equals(getStartDate()))
       {
         setStartDate(validForStartDate);
       }
     }
     if (validForEndDate == null)
     {
       // set endDate to max, unless it is set to max already
       if (getEndDate() != null && !getEndDate().equals(maxDate))
       {
         setEndDate(maxDate);
       }
     }
     else
     {
       if (!validForEndDate.equals(getEndDate()))
       {
         setEndDate(validForEndDate);
       }
     }
       }
     }


   /**
    * Called from populateAttributes to default a missing "endDate" to MaxDate.
    */
   protected void populateTimeBound()
   {
     // Open-ended validity is stored as the platform max date instead of null.
     if(getEndDate() == null)
     {
       setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
     }
   }



   // Clears the four audit fields directly, bypassing the setters' range logging, so the next
   // populateTrackable or write callback restamps them.
   public void resetTrackable()
   {
       createdUser = null;
       createdDate = null;
       lastModifiedUser = null;
       lastModifiedDate = null;
   }

   /**
    * Called from populateAttributes to verify trackable attributes.
    */
   protected void populateTrackable()
   {
     // The creation date is filled once and left alone afterwards.
     if(getCreatedDate() == null)
     {
       setCreatedDate(new java.util.Date());
     }
	// Only set lastModifiedDate if:
	//   - the lastModifiedDate has not been set, or
	//	 - the object is not new and the object is dirty
       java.util.Date newLastModifiedDate = new java.util.Date();
       // Same rule as the write callbacks: unset means stamp now; a set value is kept for new
       // objects and for stored objects that are not dirty.
       if(getLastModifiedDate() != null)
       {
     		if(isNew() == true)
     		{
          newLastModifiedDate = null;
     		}
     		else if(isDirty() == false)
     		{
          newLastModifiedDate = null;
     		}
       }	
       
       if(newLastModifiedDate != null)
       {
         setLastModifiedDate(newLastModifiedDate);
       }
   }
}
