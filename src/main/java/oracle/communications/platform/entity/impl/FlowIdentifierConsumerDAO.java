/*
 * Maps one consumer row of a flow identifier through JPA: validity dates, assignment and object
 * state, activity, audit fields and a lazy one-to-one link to a FlowIdentifierDAO. JPA callbacks
 * (prePersist, preUpdate) and the EclipseLink DescriptorEvent hooks fill the open end date, audit
 * users and dates, and the initial states before rows are written, and they toggle the isTransient
 * and useWrapper flags that the state checks read. getOid builds a string identity from the class
 * name and entityId, and equals and hashCode rely on it. validFor is an unstored TimePeriod view
 * that setValidFor and synchronizeDates keep in step with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance keeps subclass columns in their own tables joined on the key, and ENTITYCLASS
 * tells the rows apart; postLoad and aboutToInsert write the same value as the discriminator below
 * into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="FlowIdentifierConsumer")
@Table(name="FlowIdentifierConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "FlowIdentifierConsumerDAO")
public class FlowIdentifierConsumerDAO extends PersistentImpl implements FlowIdentifierConsumer
{
 private static final long serialVersionUID = 1L;
 // Cache for getOid, filled on the first call after entityId is non-zero; it is not stored in the
 // database.
 @Transient
 protected String oid = null;
 // Created lazily by the extended-attribute accessors and never persisted; copyTo replaces the
 // target's contents with this map's entries.
 @Transient
 protected Map<String, Object> extendedAttributes;
 // Stays 0 until the database assigns the identity value; getOid and isEntityIdValid treat 0 as no
 // identity yet.
 @Id
 @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen")
 protected long entityId;
 protected String entityClass;
 // Optimistic-lock version; isTransient treats a detached object whose version is still 0 as one
 // that was never stored.
 @Version
 protected int entityVersion;
 // Defaults to the moment the object is constructed.
 @Temporal(TemporalType.TIMESTAMP)
 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 private Date startDate = new Date();
 @Temporal(TemporalType.TIMESTAMP)
 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 private Date endDate;
 @Enumerated(EnumType.STRING)
 @Column(length=50)
 private AssignmentState adminState;
 @Enumerated(EnumType.STRING)
 @Column(length=50)
 private ObjectState objectState;
 @Enumerated(EnumType.STRING)
 @Column(length=50)
 private Activity activity = Activity.CREATE;
 private boolean master;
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
 // Derived from startDate and endDate; getValidFor rebuilds it when those fields no longer match.
 @Transient
 private TimePeriod validFor;
 // Saving or merging this consumer cascades to the flow identifier. Removal is not cascaded, so
 // preRemove clears the link instead.
 @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
 @JoinColumn(name="FLOWIDENTIFIER")
 private FlowIdentifierDAO flowIdentifier;
 // True for a new object until a load, persist, update, merge, build or refresh callback clears
 // it; postDelete sets it again.
 @Transient
 protected boolean isTransient = true;
 // Cleared by the insert, update and delete descriptor hooks before the write and set again after
 // it. Load, merge, build and refresh also set it.
 @Transient
 protected boolean useWrapper = true;


 // Same answer as isDirty for the attribute.
 @Deprecated
 public boolean isPopulated(String attr)
 {
   return isDirty(attr);
 }

 public boolean isDirty(String attr)
 {
   // A detached object always answers false, whatever has changed on it.
   if(this.isDetached())
   {
     return false;
   }

   return isDirty(this, attr);
 }

 @Deprecated
 public void unpopulate(String attr)
 {
 }


 // populateAttributes runs here, so a new object starts with endDate at the maximum date and with
 // createdDate and lastModifiedDate at now. lastModifiedDate is null at this point, so isNew and
 // isDirty are not consulted.
 public FlowIdentifierConsumerDAO()
 {
   populateAttributes();
 }

 // Two instances that both have an oid compare by oid text, for example
 // "...FlowIdentifierConsumerDAO-42". If either still has entityId 0, the inherited equals
 // decides.
 public boolean equals(Object obj)
 {
   if(obj instanceof FlowIdentifierConsumerDAO)
   {
     Persistent p = (Persistent)obj;
     if((this.getOid() == null) || (p.getOid() == null))
     {
       return super.equals(obj);
     }

     return getOid().toString().equals(p.getOid().toString());
   }
   else
   {
     return false;
   }
 }

 @Override
 public int hashCode()
 {
   // Every instance without an oid hashes to 0. The value changes once an id is assigned and
   // getOid builds the oid.
   if(getOid() == null)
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

 public void copyTo(FlowIdentifierConsumerDAO other)
 {
   copyTo(other, false);
 }

 // With dirty false, every scalar field is copied. With dirty true, only the attributes that
 // getDirtyAttributeNames reports for this object are copied.
 public void copyTo(FlowIdentifierConsumerDAO other, boolean dirty)
 {
   if(other == null)
   {
     return;
   }

   // In dirty mode an unchanged source copies nothing at all, including validFor and the extended
   // attributes.
   if(dirty && !this.isDirty())
   {
     return;
   }

   Set dirtyAttrs = null;
   // Each attribute name is stored as both key and value, so the later get(...) != null checks act
   // as membership tests.
   java.util.HashMap dirtyMap = new java.util.HashMap();
   if(dirty)
   {
     dirtyAttrs = getDirtyAttributeNames(this);
     Iterator<String> it = dirtyAttrs.iterator();
     while(it.hasNext())
     {
       String attr = it.next();
       dirtyMap.put(attr, attr);
     }
   }

   // Copied in both modes. setValidFor on the target runs synchronizeDates, so the target's dates
   // are reconciled with this period before the per-field copies below run.
   other.setValidFor((this.getValidFor() != null) ? this.getValidFor().clone() : null);
   if(!dirty || (dirty && (dirtyMap.get("startDate") != null)))
   {
     // Dates are cloned so the two objects never share a mutable Date. Strings below are passed
     // through unchanged because they are immutable.
     other.setStartDate((this.getStartDate() != null) ? ((Date)this.getStartDate().clone()) : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("endDate") != null)))
   {
     other.setEndDate((this.getEndDate() != null) ? ((Date)this.getEndDate().clone()) : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("adminState") != null)))
   {
     other.setAdminState(this.getAdminState());
   }
   if(!dirty || (dirty && (dirtyMap.get("objectState") != null)))
   {
     other.setObjectState(this.getObjectState());
   }
   if(!dirty || (dirty && (dirtyMap.get("activity") != null)))
   {
     other.setActivity(this.getActivity());
   }
   if(!dirty || (dirty && (dirtyMap.get("master") != null)))
   {
     other.setMaster(this.getMaster());
   }
   if(!dirty || (dirty && (dirtyMap.get("lastModifiedDate") != null)))
   {
     other.setLastModifiedDate((this.getLastModifiedDate() != null) ? ((Date)this.getLastModifiedDate().clone()) : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("lastModifiedUser") != null)))
   {
     other.setLastModifiedUser((this.getLastModifiedUser() != null) ? (java.lang.String)this.getLastModifiedUser() : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("createdDate") != null)))
   {
     other.setCreatedDate((this.getCreatedDate() != null) ? ((Date)this.getCreatedDate().clone()) : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("createdUser") != null)))
   {
     other.setCreatedUser((this.getCreatedUser() != null) ? (java.lang.String)this.getCreatedUser() : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("partition") != null)))
   {
     other.setPartition((this.getPartition() != null) ? (java.lang.String)this.getPartition() : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("owner") != null)))
   {
     other.setOwner((this.getOwner() != null) ? (java.lang.String)this.getOwner() : null);
   }
   if(!dirty || (dirty && (dirtyMap.get("permissions") != null)))
   {
     other.setPermissions((this.getPermissions() != null) ? (java.lang.String)this.getPermissions() : null);
   }
   // In both modes the target's extended attributes are replaced, not merged. The value objects
   // themselves are shared.
   other.getExtendedAttributes().clear();
   other.getExtendedAttributes().putAll(this.getExtendedAttributes());
 }

 // Copies every scalar field without condition. It copies neither validFor, the extended
 // attributes nor the flow identifier link. The argument must be a FlowIdentifierConsumerDAO, or
 // the cast throws ClassCastException.
 public void copyPrimitiveTypesTo(FlowIdentifierConsumer flowIdentifierConsumer)
 {
   if(flowIdentifierConsumer == null)
   {
     return;
   }

   FlowIdentifierConsumerDAO other = (FlowIdentifierConsumerDAO)flowIdentifierConsumer;
   other.setStartDate((this.getStartDate() != null) ? ((Date)this.getStartDate().clone()) : null);
   other.setEndDate((this.getEndDate() != null) ? ((Date)this.getEndDate().clone()) : null);
   other.setAdminState(this.getAdminState());
   other.setObjectState(this.getObjectState());
   other.setActivity(this.getActivity());
   other.setMaster(this.getMaster());
   other.setLastModifiedDate((this.getLastModifiedDate() != null) ? ((Date)this.getLastModifiedDate().clone()) : null);
   other.setLastModifiedUser((this.getLastModifiedUser() != null) ? (java.lang.String)this.getLastModifiedUser() : null);
   other.setCreatedDate((this.getCreatedDate() != null) ? ((Date)this.getCreatedDate().clone()) : null);
   other.setCreatedUser((this.getCreatedUser() != null) ? (java.lang.String)this.getCreatedUser() : null);
   other.setPartition((this.getPartition() != null) ? (java.lang.String)this.getPartition() : null);
   other.setOwner((this.getOwner() != null) ? (java.lang.String)this.getOwner() : null);
   other.setPermissions((this.getPermissions() != null) ? (java.lang.String)this.getPermissions() : null);
 }

 // Empty, so none of the copy methods here carries the flowIdentifier link across.
 public void copyFKRelationsTo(FlowIdentifierConsumer flowIdentifierConsumer)
 {
 }

 public Class getEntityType()
 {
   return FlowIdentifierConsumer.class;
 }

 // For example, "startDate" becomes "FIELD_NAME_startDate".
 protected String getFieldName(String attrName)
 {
   StringBuilder sb = new StringBuilder("FIELD_NAME_");
   sb.append(attrName);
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

 // Returns the live map, so callers' changes act directly on this entity.
 public Map getExtendedAttributes()
 {
   if(extendedAttributes == null)
   {
     extendedAttributes = new java.util.HashMap();
   }

   return extendedAttributes;
 }

 public <T> T getExtendedAttribute(String key)
 {
   if(extendedAttributes == null)
   {
     extendedAttributes = new java.util.HashMap();
   }

   // Unchecked cast. A caller asking for the wrong T gets a ClassCastException where the value is
   // used, not here.
   return (T)extendedAttributes.get(key);
 }

 public Object setExtendedAttribute(String key, Object value)
 {
   if(extendedAttributes == null)
   {
     extendedAttributes = new java.util.HashMap();
   }

   // Returns the value previously stored under the key, or null.
   return extendedAttributes.put(key, value);
 }

 public Date getStartDate()
 {
   return startDate;
 }

 // A date outside the Utils minimum and maximum is only logged as fatal. It is still stored and no
 // exception is thrown. The other date setters follow the same pattern.
 public void setStartDate(Date startDate)
 {
   Date MAX_DATE = Utils.getMaxDate();
   if((startDate != null) && startDate.after(MAX_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", MAX_DATE});
   }

   Date MIN_DATE = Utils.getMinDate();
   if((startDate != null) && startDate.before(MIN_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", MIN_DATE});
   }

   this.startDate = startDate;
 }

 public Date getEndDate()
 {
   return endDate;
 }

 public void setEndDate(Date endDate)
 {
   Date MAX_DATE = Utils.getMaxDate();
   if((endDate != null) && endDate.after(MAX_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", MAX_DATE});
   }

   Date MIN_DATE = Utils.getMinDate();
   if((endDate != null) && endDate.before(MIN_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", MIN_DATE});
   }

   this.endDate = endDate;
 }

 public AssignmentState getAdminState()
 {
   return adminState;
 }

 public void setAdminState(AssignmentState adminState)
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

 public boolean getMaster()
 {
   return master;
 }

 public void setMaster(boolean master)
 {
   this.master = master;
 }

 public Date getLastModifiedDate()
 {
   return lastModifiedDate;
 }

 public void setLastModifiedDate(Date lastModifiedDate)
 {
   Date MAX_DATE = Utils.getMaxDate();
   if((lastModifiedDate != null) && lastModifiedDate.after(MAX_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", MAX_DATE});
   }

   Date MIN_DATE = Utils.getMinDate();
   if((lastModifiedDate != null) && lastModifiedDate.before(MIN_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", MIN_DATE});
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

 public Date getCreatedDate()
 {
   return createdDate;
 }

 public void setCreatedDate(Date createdDate)
 {
   Date MAX_DATE = Utils.getMaxDate();
   if((createdDate != null) && createdDate.after(MAX_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", MAX_DATE});
   }

   Date MIN_DATE = Utils.getMinDate();
   if((createdDate != null) && createdDate.before(MIN_DATE))
   {
     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", MIN_DATE});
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

 public String getPartition()
 {
   return partition;
 }

 public void setPartition(String partition)
 {
   this.partition = partition;
 }

 public String getOwner()
 {
   return owner;
 }

 public void setOwner(String owner)
 {
   this.owner = owner;
 }

 public String getPermissions()
 {
   return permissions;
 }

 public void setPermissions(String permissions)
 {
   this.permissions = permissions;
 }

 public FlowIdentifier getFlowIdentifier()
 {
   return flowIdentifier;
 }

 // When this object is already persistent inside an active transaction, a transient, non-deleted
 // flow identifier is persisted at once through the entity manager. In every other case the
 // reference is only stored, and the PERSIST cascade applies at flush.
 public void setFlowIdentifier(FlowIdentifier flowIdentifier)
 {
   FlowIdentifierDAO value = (FlowIdentifierDAO)flowIdentifier;
   if(this.isTransactionActive() && (value != null) && (!value.isDeleted()))
   {
     if(this.isPersistent() && value.isTransient())
     {
       EntityManager em = getPersistenceManager();
       em.persist(value);
     }
   }

   this.flowIdentifier = value;
 }

 // Uses the runtime class name, so a subclass instance with entityId 42 yields "<subclass
 // name>-42". It returns null and caches nothing while entityId is 0.
 public String getOid()
 {
   if(this.oid != null)
   {
     return this.oid;
   }

   if(this.entityId == 0L)
   {
     return null;
   }

   // Once cached, the oid no longer follows later setEntityId calls.
   this.oid = this.getClass().getName() + "-" + this.entityId;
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
   return Long.valueOf(this.entityId);
 }

 public void setPrimaryKey(Object primaryKey)
 {
   // Null or non-Long keys are ignored and leave entityId unchanged.
   if((primaryKey != null) && primaryKey instanceof Long)
   {
     this.entityId = ((Long)primaryKey).longValue();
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

 // False for 0, the value before the database assigns an id.
 public boolean isEntityIdValid()
 {
   return this.entityId > 0L;
 }

 @PostLoad
 public void postLoad()
 {
   // Rows stored without a class value get this class's discriminator text. A loaded object is no
   // longer transient.
   if(this.getEntityClass() == null)
   {
     setEntityClass("FlowIdentifierConsumerDAO");
   }

   useWrapper = true;
   isTransient = false;
 }

 @PreRemove
 public void preRemove()
 {
   // Clearing the link lets the delete go ahead without touching the flow identifier. With a null
   // value, setFlowIdentifier persists nothing.
   isTransient = false;
   setFlowIdentifier(null);
 }

 @PrePersist
 public void prePersist()
 {
   isTransient = false;
   // Rerun before every JPA insert and update, so an open end date becomes the maximum date and
   // the audit dates are filled before the write.
   populateAttributes();
 }

 @PreUpdate
 public void preUpdate()
 {
   isTransient = false;
   populateAttributes();
 }

 protected void populateAttributes()
 {
   populateTimeBound();
   populateTrackable();
 }

 // True while the flag is set, or when the object is detached but its version shows it was never
 // stored.
 public boolean isTransient()
 {
   if(isTransient)
   {
     return true;
   }

   if(this.isDetached() && (this.entityVersion == 0))
   {
     return true;
   }

   return false;
 }

 // Persistent means neither transient nor detached; isTransient itself calls isDetached.
 public boolean isPersistent()
 {
   if(!this.isTransient() && (!this.isDetached()))
   {
     return true;
   }

   return false;
 }

 // A flagged transient object is never reported detached. Otherwise JpaEntityHelper checks it
 // against this object's entity manager.
 public boolean isDetached()
 {
   if(isTransient)
   {
     return false;
   }

   EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
   return JpaEntityHelper.isDetached(em, this);
 }

 public void setUseWrapper(boolean useWrapper)
 {
   this.useWrapper = useWrapper;
 }

 public void prePersist(DescriptorEvent event)  {
useWrapper = false;
 }

 // Changes made to the object at this stage are copied into the insert row with
 // updateAttributeWithObject, which is how EclipseLink lets aboutToInsert alter the statement
 // being written.
 public void aboutToInsert(DescriptorEvent event)  {
 if(this.getEntityClass() == null) {
 this.setEntityClass("FlowIdentifierConsumerDAO");
 }
 this.entityClass = "FlowIdentifierConsumerDAO";
 if(this.getEndDate() == null) {
 // Uses the inventory API's Utils for the maximum date, not the platform Utils imported at the
 // top.
 this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
 event.updateAttributeWithObject("endDate", this.endDate);
 }

// The creating user and date are set only while createdUser is empty. The modifying user is
// overwritten on each insert when a user environment exists.
UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
if(env != null) {
if (this.createdUser == null) {
 this.createdUser = env.getUserName();
 this.setCreatedDate(new java.util.Date());
}
 this.setLastModifiedUser(env.getUserName());
}
// Now is used when no lastModifiedDate exists yet. An existing value is kept when the object is
// new or not dirty. So the first insert stamps now, and a later clean write leaves the stamp as it
// was.
java.util.Date newLastModifiedDate = new Date();
if (this.getLastModifiedDate() != null) {
if (this.isNew())
newLastModifiedDate = null;
else if (!this.isDirty())
newLastModifiedDate = null;
}
if (newLastModifiedDate != null)
 this.setLastModifiedDate(newLastModifiedDate);
if (this.lastModifiedDate != null)
 event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
if (this.createdUser != null)
 event.updateAttributeWithObject("createdUser", this.createdUser);
if (this.createdDate != null)
 event.updateAttributeWithObject("createdDate", this.createdDate);
if (this.lastModifiedUser != null)
 event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

 // Without an object state, a CREATE transition runs, and whatever objectState and adminState hold
 // afterwards is written into the row.
 if (this.objectState == null) {
 BusinessInteractionUtils.transition(this, null, Activity.CREATE);
 event.updateAttributeWithObject("objectState", this.objectState);
 event.updateAttributeWithObject("adminState", this.adminState);
 }
 }



 public void postInsert(DescriptorEvent event)  {
 useWrapper = true;
 }

 // Applies the same end-date and audit rules as aboutToInsert, but it changes only the object's
 // fields and pushes nothing into the event row.
 public void preUpdate(DescriptorEvent event)  {
 if(this.getEndDate() == null) {
 this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
 }

UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
if(env != null) {
if (this.createdUser == null) {
 this.createdUser = env.getUserName();
 this.setCreatedDate(new java.util.Date());
}
 this.setLastModifiedUser(env.getUserName());
}
java.util.Date newLastModifiedDate = new Date();
if (this.getLastModifiedDate() != null) {
if (this.isNew())
newLastModifiedDate = null;
else if (!this.isDirty())
newLastModifiedDate = null;
}
if (newLastModifiedDate != null)
 this.setLastModifiedDate(newLastModifiedDate);
 }

 public void aboutToUpdate(DescriptorEvent event)  {
 useWrapper = false;
 }

 public void postUpdate(DescriptorEvent event) {
 useWrapper = true;
 }

 public void preDelete(DescriptorEvent event)  {
 useWrapper = false;
 }

 // After a delete the object counts as transient again, so isTransient is true and isDetached is
 // false.
 public void postDelete(DescriptorEvent event) {
 useWrapper = true;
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

   // Guards against recursion when related entities print this one
   @Transient
   private boolean inToString = false;

   public String toString() {
  // The flag makes a nested call, such as one from a related object printing this one, take the
  // short form below.
  if(!inToString) {
  inToString = true;
  // The five letters after "!PTDND!=" are T or F for persistent, transactional, detached, new and
  // deleted, in that order. For example, "TTFFF" is a managed object inside a transaction.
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
  // A deleted object prints only its identity and flags.
  if(this.isDeleted()) {
  builder.append(" DELETED ]");
  this.inToString = false;
  return builder.toString();
  }
  builder.append(" entityVersion=");
  builder.append(this.getEntityVersion());
  getToString(builder);
  builder.append(" ]");
  this.inToString = false;
  return builder.toString();
  } else {
  this.inToString = false;
  return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
  }
  }

 // Appends the scalar fields but neither the last-modified pair nor the flow identifier. toString
 // uses the builder and ignores the returned string.
 protected String getToString(StringBuilder builder) {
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
  builder.append(" master=");
  builder.append(this.getMaster());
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

 public java.lang.Class getAdminStateEnumType()
 {
   return AssignmentState.class;
 }

 // Reports that admin state is restricted to the AssignmentState values named just above.
 public boolean getAdminStateRestricted()
 {
   return true;
 }

 public ConsumableResource getResource()
 {
   return flowIdentifier;
 }

 // Accepts only null or a FlowIdentifierDAO. A null argument clears the link through
 // setFlowIdentifier.
 public void setResource(ConsumableResource resource) throws IllegalArgumentException
 {
   if((resource != null) && (!(resource instanceof FlowIdentifierDAO)) )
   {
     throw new IllegalArgumentException("The resource type is incorrect.");
   }
   else
   {
     setFlowIdentifier((FlowIdentifierDAO)resource);
   }
 }

 public void setAdminState(AdminStateEnum adminState)
 {
   // An AdminStateEnum that is not an AssignmentState throws ClassCastException.
   setAdminState((AssignmentState)adminState);
 }

 public TimePeriod getValidFor()
 {
   // A new TimePeriod is built when the cached one is missing or its dates differ from the fields.
   // For example, after setEndDate moves the end, the next call returns a fresh period. Otherwise
   // the cached period has this object set as its listener.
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

 // The period's dates are pushed into startDate and endDate at once, so the stored columns follow
 // the period.
 public void setValidFor(TimePeriod validFor)
 {
   this.validFor = validFor;
   if(validFor != null)
   {
     validFor.setListener(this);
   }
   synchronizeDates();
 }

 // A null period clears startDate and resets endDate to the maximum date. Inside a period, a null
 // start clears startDate and a null end maps to the maximum date. Setters run only when the value
 // actually differs, so unchanged dates are left as they are.
 private void synchronizeDates()
 {
   Date maxDate = Utils.getMaxDate();
   if(validFor == null)
   {
     if(getStartDate() != null)
     {
       setStartDate(null);
     }

     if(getEndDate() != null && !(getEndDate().equals(maxDate)))
     {
       setEndDate(maxDate);
     }
   }
   else
   {
     Date validForStartDate = validFor.getStartDate();
     Date validForEndDate = validFor.getEndDate();
     if(validForStartDate == null)
     {
       if(getStartDate() != null)
       {
         setStartDate(null);
       }
     }
     else if(!(validForStartDate.equals(getStartDate())))
     {
       setStartDate(validForStartDate);
     }

     if(validForEndDate == null)
     {
       if(getEndDate() != null && !(getEndDate().equals(maxDate)))
       {
         setEndDate(maxDate);
       }
     }
     else if(!(validForEndDate.equals(getEndDate())))
     {
       setEndDate(validForEndDate);
     }
   }
 }

 // An open end date is stored as the maximum date, never as null.
 protected void populateTimeBound()
 {
   if(getEndDate() == null)
   {
     setEndDate(Utils.getMaxDate());
   }
 }

 // After a reset, the next populateTrackable or insert hook fills the audit fields again.
 // createdUser is refilled only by the descriptor hooks when a user environment exists.
 public void resetTrackable()
 {
   createdUser = null;
   createdDate = null;
   lastModifiedUser = null;
   lastModifiedDate = null;
 }

 // createdDate is set once. lastModifiedDate follows the same rule as aboutToInsert: it becomes
 // now when missing, and an existing value is kept for new or clean objects and refreshed
 // otherwise.
 protected void populateTrackable()
 {

   if(getCreatedDate() == null)
   {
     setCreatedDate(new Date());
   }

   java.util.Date newLastModifiedDate = new Date();
   if(getLastModifiedDate() != null)
   {
     if(isNew())
     {
       newLastModifiedDate = null;
     }
     else if(!isDirty())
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
