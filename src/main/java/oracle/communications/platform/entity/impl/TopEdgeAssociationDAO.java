/*
 * Maps one topology-edge association row (business object type id, reference id, audit user and
 * date stamps, partition, owner, permissions) and a one-to-one link to a TopologyEdgeDAO onto the
 * TopEdgeAssociation table through JPA and EclipseLink. JPA callbacks and EclipseLink
 * DescriptorEvent hooks share two flags, isTransient and useWrapper, and fill the created and
 * last-modified stamps before rows are written. isTransient, isDetached and isPersistent read that
 * flag together with the entity manager and entityVersion. Identity comes from an oid built from
 * the class name and the generated entityId. The copy methods move the scalar fields between
 * instances, either all of them or only the dirty ones.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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

import oracle.communications.inventory.api.entity.TopEdgeAssociation;
import oracle.communications.inventory.api.entity.TopologyEdge;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
 * With JOINED inheritance each subclass keeps its columns in its own table, and ENTITYCLASS
 * records the concrete class, written here as TopEdgeAssociationDAO; the non-unique composite
 * index serves lookups by referenceid.
 */
@InstantiationCopyPolicy
@Entity(name="TopEdgeAssociation")
@Table(name="TopEdgeAssociation")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "TopEdgeAssociationDAO")
@CompositeIndexList(compositeIndex = {
  @CompositeIndex(name = "IDX_TOPEDGEASSOC_RID", columnNames = { "referenceid" }, unique = "false")
})
public class TopEdgeAssociationDAO
  extends PersistentImpl
  implements TopEdgeAssociation
{
  private static final long serialVersionUID = 1L;
  // Built on the first getOid call and cached; not a mapped column.
  @Transient
  protected String oid = null;
  // Created lazily by whichever extended-attribute accessor runs first, and never persisted.
  @Transient
  protected Map<String, Object> extendedAttributes;
  // Assigned by the database on insert; zero until then, which getOid and isEntityIdValid treat as
  // "no id yet".
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY,generator="TopologySeqGen")
  protected long entityId;
  protected String entityClass;
  // Optimistic-lock counter; isTransient treats a detached instance whose version is still 0 as
  // never saved.
  @Version
  protected int entityVersion;
  private long businessObjectTypeId;
  private long referenceId;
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
  // Lazily fetched, and merge and persist cascade to the edge; setTopologyEdge keeps both sides of
  // the link in step.
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="TOPOLOGYEDGE")
  private TopologyEdgeDAO topologyEdge;
  // True for a newly built instance; load, persist, update, merge, build and refresh callbacks
  // clear it, and postDelete sets it again.
  @Transient
  protected boolean isTransient = true;
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }

  // A detached instance reports no dirty fields; otherwise the inherited per-field check decides.
  public boolean isDirty(String fieldName)
  {
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }
  // Set false by the EclipseLink prePersist, aboutToUpdate and preDelete hooks and back to true
  // after insert, update, delete, merge, build, load and refresh.
  @Transient
  protected boolean useWrapper = true;
  // populateAttributes runs before any field is set, so a new instance starts with createdDate and
  // lastModifiedDate both set to the construction time.
  public TopEdgeAssociationDAO() {
    populateAttributes();
  }
  // Two instances with oids compare by oid text, so two loaded copies of entityId 42 are equal; if
  // either side lacks an oid, the superclass decides.
  public boolean equals(Object obj) {
    if ((obj instanceof TopEdgeAssociationDAO)) {
      Persistent persistent = (Persistent)obj;
      if ((getOid() != null) && (persistent.getOid() != null)) {
        return getOid().toString().equals(persistent.getOid().toString());
      }
      return super.equals(obj);
    }
    return false;
  }
  // Unsaved instances all hash to 0; the value changes once entityId is assigned and an oid is
  // cached.
  public int hashCode() {
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }
  // The new instance's constructor stamps fresh dates, and copyTo then overwrites them with this
  // instance's values; entityId and the topology edge are not copied.
  public Object clone() {
    TopEdgeAssociationDAO obj = new TopEdgeAssociationDAO();
    copyTo(obj);
    return obj;
  }
  public void copyTo(TopEdgeAssociationDAO obj) {
    copyTo(obj, false);
  }
  // Returns at once for a null target, or when only dirty fields are wanted and nothing is dirty.
  // Otherwise each field is copied when copying everything or when its name is among the dirty
  // attribute names. For example, if only owner is dirty, only owner is copied. Dates are cloned
  // so the two objects share no mutable Date. Extended attributes are replaced in both modes.
  public void copyTo(TopEdgeAssociationDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    if ((dirtyFieldOnly) && (!isDirty())) {
      return;
    }
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("businessObjectTypeId") != null))) {
      obj.setBusinessObjectTypeId(getBusinessObjectTypeId());
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("referenceId") != null))) {
      obj.setReferenceId(getReferenceId());
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null))) {
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate()
        .clone() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null))) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdDate") != null))) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("createdUser") != null))) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("partition") != null))) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("owner") != null))) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null))) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }
    // The target's map is cleared first, so its old extended attributes do not survive the copy.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  // Copies the same nine scalar fields as copyTo, with no dirty check; a target that is not a
  // TopEdgeAssociationDAO makes the cast throw ClassCastException.
  public void copyPrimitiveTypesTo(TopEdgeAssociation target) {
    if (target == null) {
      return;
    }
    TopEdgeAssociationDAO obj = (TopEdgeAssociationDAO)target;
    obj.setBusinessObjectTypeId(getBusinessObjectTypeId());
    obj.setReferenceId(getReferenceId());
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate()
      .clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    obj.setPartition(getPartition() != null ? getPartition() : null);
    obj.setOwner(getOwner() != null ? getOwner() : null);
    obj.setPermissions(getPermissions() != null ? getPermissions() : null);
  }
  public void copyFKRelationsTo(TopEdgeAssociation target) {
  }

  public Class getEntityType() {
    return TopEdgeAssociation.class;
  }

  // Prefixes the name, so "owner" becomes "FIELD_NAME_owner".
  protected String getFieldName(String fieldName) {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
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
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap();
    }
    return extendedAttributes;
  }
  // The cast is unchecked; a stored value of another type fails only where the caller assigns the
  // result.
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap();
    }
    return (T)extendedAttributes.get(name);
  }
  // Returns the value previously stored under the name, or null.
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap();
    }
    return extendedAttributes.put(name, value);
  }

  public long getBusinessObjectTypeId()
  {
    return businessObjectTypeId;
  }
  public void setBusinessObjectTypeId(long businessObjectTypeId) {
    this.businessObjectTypeId = businessObjectTypeId;
  }
  public long getReferenceId() {
    return referenceId;
  }
  public void setReferenceId(long referenceId) {
    this.referenceId = referenceId;
  }
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }
  public void setLastModifiedDate(Date lastModifiedDate) {
    // Dates past Utils.getMaxDate or before Utils.getMinDate are logged as fatal but are still
    // stored; nothing is thrown.
    Date maxDate = Utils.getMaxDate(); if ((lastModifiedDate != null) && 
      (lastModifiedDate.after(maxDate))) LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate }); Date minDate = Utils.getMinDate(); if ((lastModifiedDate != null) && 
      (lastModifiedDate.before(minDate))) LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });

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
    // The same bounds logging as setLastModifiedDate; the value is stored either way.
    Date maxDate = Utils.getMaxDate(); if ((createdDate != null) && 
      (createdDate.after(maxDate))) LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate }); Date minDate = Utils.getMinDate(); if ((createdDate != null) && 
      (createdDate.before(minDate))) LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });

    this.createdDate = createdDate;
  }
  public String getCreatedUser() {
    return createdUser;
  }
  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

  public String getPartition()
  {
    return partition;
  }
  public void setPartition(String partition) {
    this.partition = partition;
  }

  public String getOwner()
  {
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

  public TopologyEdge getTopologyEdge()
  {
    return topologyEdge;
  }
  // Sets only this side of the link, without touching the edge's back reference or persisting
  // anything.
  public void setTopologyEdgeOnly(TopologyEdge topologyEdge) {
    this.topologyEdge = ((TopologyEdgeDAO)topologyEdge);
  }
  // Does nothing when given the edge already held. Otherwise it nulls the field, clears the old
  // edge's back reference if that edge is not deleted, persists a new transient edge when this
  // entity is persistent inside an active transaction, and only then assigns the new edge and
  // gives it a back reference to this association. A null argument just unlinks the current edge.
  public void setTopologyEdge(TopologyEdge topologyEdgex) {
    TopologyEdgeDAO topologyEdge = (TopologyEdgeDAO)topologyEdgex;
    getTopologyEdge();
    TopologyEdge existingObj = this.topologyEdge;
    if (topologyEdge != existingObj) {
      this.topologyEdge = null;
      if ((existingObj != null) && (!existingObj.isDeleted())) {
        ((TopologyEdgeDAO)existingObj).setBusinessObjectOnly(null);
      }
      if ((isTransactionActive()) && (topologyEdge != null) && (!topologyEdge.isDeleted()) && (isPersistent()) && (topologyEdge.isTransient()))
      {
        getPersistenceManager().persist(topologyEdge);
      }
      this.topologyEdge = topologyEdge;
      if ((topologyEdge != null) && (!topologyEdge.isDeleted())) {
        topologyEdge.setBusinessObject(this);
      }

    }

  }

  // Once cached, the oid does not follow later setEntityId calls; while entityId is 0 the result
  // is null. For example, entityId 42 gives
  // "oracle.communications.platform.entity.impl.TopEdgeAssociationDAO-42".
  public String getOid()
  {
    if (oid != null) return oid;
    if (entityId == 0L) return null;
    oid = (getClass().getName() + "-" + entityId);
    return oid;
  }
  public long getEntityId() {
    return entityId;
  }
  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }
  public Object getPrimaryKey() {
    return Long.valueOf(entityId);
  }
  // Null or non-Long keys are ignored and entityId keeps its value.
  public void setPrimaryKey(Object pk) {
    if ((pk != null) && ((pk instanceof Long)))
      entityId = ((Long)pk).longValue();
  }
  public String getEntityClass() {
    return entityClass;
  }
  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }
  // Only database-assigned ids count, so 0 and negative values are invalid.
  public boolean isEntityIdValid() {
    return entityId > 0L;
  }
  // Rows written without a discriminator value get this class's name, and a loaded instance is
  // marked as no longer transient.
  @PostLoad
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("TopEdgeAssociationDAO");
    }
    useWrapper = true;
    isTransient = false;
  }
  // Unlinking before removal also clears the back reference on the edge, unless that edge is
  // already deleted.
  @PreRemove
  public void preRemove() {
    isTransient = false;
    setTopologyEdge(null);
  }

  // Marks the instance as no longer transient before stamping, so the isNew and isDirty checks
  // inside populateTrackable see it as managed.
  @PrePersist
  public void prePersist() {
    isTransient = false;
    populateAttributes();
  }

  // Refreshes lastModifiedDate through populateTrackable when the entity has changes.
  @PreUpdate
  public void preUpdate() {
    isTransient = false;
    populateAttributes();
  }

  protected void populateAttributes()
  {
    populateTrackable();
  }

  // A detached instance with entityVersion 0 has never been written, so it still counts as
  // transient.
  public boolean isTransient()
  {
    if (isTransient) {
      return true;
    }
    if ((isDetached()) && (entityVersion == 0)) {
      return true;
    }
    return false;
  }

  // True only when the instance is neither transient nor detached.
  public boolean isPersistent()
  {
    if ((isTransient()) || (isDetached())) {
      return false;
    }
    return true;
  }

  // While the flag is set, the answer is false without asking the entity manager; otherwise
  // JpaEntityHelper checks against this instance's entity manager.
  public boolean isDetached() {
    if (isTransient) {
      return false;
    }
    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(boolean useWrapper)
  {
    this.useWrapper = useWrapper;
  }
  // EclipseLink's descriptor-event overload, separate from the JPA prePersist() callback above.
  public void prePersist(DescriptorEvent event) {
    useWrapper = false;
  }

  // Fills the audit fields at the last moment before the insert. When a UserEnvironment exists, a
  // missing createdUser is taken from it together with a fresh createdDate, and lastModifiedUser
  // is always replaced. lastModifiedDate becomes now unless one is already set and the entity is
  // new or unchanged.
  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null) {
      setEntityClass("TopEdgeAssociationDAO");
    }
    entityClass = "TopEdgeAssociationDAO";
    UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
    if (env1 != null) {
      if (createdUser == null) {
        createdUser = env1.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env1.getUserName());
    }
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      // A new entity keeps the lastModifiedDate stamped at construction or in prePersist rather
      // than getting a second timestamp.
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
    // Field changes made this late reach the insert only through the event, which writes each
    // non-null audit value into the row being built.
    if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
    if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
    if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
  }

  public void postInsert(DescriptorEvent event) {
    useWrapper = true;
  }

  // Applies the same audit rules as aboutToInsert, but sets only the fields and writes nothing
  // into the event row.
  public void preUpdate(DescriptorEvent event) {
    UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
    if (env1 != null) {
      if (createdUser == null) {
        createdUser = env1.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env1.getUserName());
    }
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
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
  // After deletion the instance again reports itself as transient.
  public void postDelete(DescriptorEvent event) {
    useWrapper = true;
    isTransient = true;
  }

  // A merged result is managed state, so it stops counting as transient.
  public void postMerge(DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  // Instances built from database rows start as non-transient.
  public void postBuild(DescriptorEvent event)
  {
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

  // Prints "!PTDND!" followed by five T/F letters for persistent, transactional, detached, new and
  // deleted; for example, a fresh unsaved instance shows FFFTF if isNew and isTransactional report
  // new and non-transactional. A deleted entity stops after the flags. A call made while this one
  // is still building returns only the short class-and-oid form.
  public String toString()
  {
    if (!inToString) {
      inToString = true;
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid()); builder.append(" !PTDND!=");
      builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);

      // The guard is reset on this early return too, so later calls print in full again.
      if (isDeleted()) {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    // This branch is reached only through a nested call made while the outer call is still
    // building its string.
    inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  // Appends the scalar fields except the last-modified pair, and leaves out the topology edge;
  // subclasses can extend the builder.
  protected String getToString(StringBuilder builder) {
    builder.append(" businessObjectTypeId=");
    builder.append(getBusinessObjectTypeId());
    builder.append(" referenceId=");
    builder.append(getReferenceId());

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
    return builder.toString();
  }

  // Clears all four audit fields; populateTrackable or aboutToInsert fills them again before the
  // next write.
  public void resetTrackable() {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  // createdDate is set only when missing. lastModifiedDate becomes now unless one exists and the
  // entity is new or has no dirty fields. For example, for a loaded entity whose owner was
  // changed, isNew is false and isDirty is true, so it gets a new timestamp.
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew())
      {
        newLastModifiedDate = null;
      }
      else if (!isDirty())
      {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }
}
