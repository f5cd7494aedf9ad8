/*
 * Maps one party-to-custom-object relationship row, stored in a single table whose ENTITYCLASS
 * discriminator tells subclasses apart, and keeps both ends of the link, its audit fields and its
 * validity dates consistent. JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and the
 * EclipseLink descriptor-event methods flip two transient flags. isTransient drives isTransient,
 * isPersistent and isDetached, while useWrapper decides whether getVersions returns the raw
 * versions set or a PomsHashSet wrapper. Before a row is written, endDate defaults to the maximum
 * date and the created and last-modified user and date are stamped from the current
 * UserEnvironment; on insert an initial object state is also set through BusinessInteractionUtils.
 * validFor is a transient TimePeriod rebuilt from startDate and endDate, and setValidFor writes
 * its dates back to those fields.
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
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRelVersion;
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
 * Abstract base for the relationship entity; subclasses supply clone, and instances begin
 * transient until a persistence callback marks them managed.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyCustomObjectRelBase")
@Table(name = "Party_CustomObjectRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class PartyCustomObjectRelBaseDAO extends PersistentImpl implements PartyCustomObjectRel {

  // Kept for older callers: a field counts as populated exactly when isDirty reports it dirty.
  @Deprecated
  public boolean isPopulated(final String fieldName) {
    return isDirty(fieldName);
  }

  // A detached instance reports every field as clean, because no entity manager is tracking its
  // changes; otherwise the check goes to the inherited isDirty(this, fieldName).
  public boolean isDirty(final String fieldName) {

    if (isDetached()) {
      return false; // can't be dirty
    } else {
      return isDirty(this, fieldName);
    }

  }

  @Deprecated
  public void unpopulate(final String fieldName) {
  }

  // Field initializers run before this body, so startDate and activity already hold their
  // defaults. populateAttributes then sets endDate to the maximum date and createdDate and
  // lastModifiedDate to now, because both dates are still null on a fresh instance.
  public PartyCustomObjectRelBaseDAO() {
    populateAttributes();
  }

  // Cache for the string built by getOid; it is filled on first use and never persisted.
  @Transient
  protected String oid = null;

  /**
   * The object id is composed from the class name and the entity id.
   */

  @Override
  public boolean equals(final Object obj) {

    // Two instances are equal when both have oids and the oid strings match; the oid includes the
    // runtime class name, so subclasses sharing an entityId still differ. If either oid is null
    // (entityId 0), the inherited equals decides.
    if (obj instanceof PartyCustomObjectRelBaseDAO) {
      final Persistent persistent = (Persistent) obj;
      if (getOid() != null && persistent.getOid() != null) {
        return getOid().toString().equals(persistent.getOid().toString());
      } else {
        return super.equals(obj);
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every instance without an assigned id hashes to 0; once an id exists, the hash is that of
    // the oid string.
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * Make a copy of the entity.
   * 
   * @return the cloned entity
   */
  @Override
  public abstract Object clone();

  /**
   * Copies the settable attributes into param obj.
   * <p>
   * param obj = the destination object
   */
  public void copyTo(final PartyCustomObjectRelBaseDAO obj) {
    copyTo(obj, false);
  }

  // With dirtyFieldOnly true, only attributes reported dirty on this instance are copied, and
  // nothing at all happens when the instance has no dirty fields.
  public void copyTo(final PartyCustomObjectRelBaseDAO obj, final boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    if (dirtyFieldOnly && !isDirty()) {
      return;
    }
    Set<String> dirtySet = null;
    // The map acts only as a lookup of dirty attribute names; it stays empty for a full copy,
    // where the first operand of each condition already decides.
    final HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (final String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // validFor is copied in both modes, as a clone, and the target's setValidFor writes the
    // period's dates into its own startDate and endDate. For example, with dirty set {"owner"} the
    // target receives the dates, the owner and the extended attributes, and nothing else.
    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("toEntityRoleKey") != null))) {
      obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("fromEntityRoleKey") != null))) {
      obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
      // Dates are cloned so the source and target never share a mutable Date instance.
      obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
      obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
      obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
      obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
      obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
      obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
      // Enum values are immutable, so they are assigned directly without copying.
      obj.setAdminState(getAdminState());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
      obj.setObjectState(getObjectState());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
      obj.setActivity(getActivity());
    }

    // Extended attributes are replaced wholesale in both modes; the map is new but its values are
    // the same objects as in the source.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copies the primitive type attributes of this entity to the corresponding attributes of the specified target
   * instance
   *
   * @param target
   */
  public void copyPrimitiveTypesTo(final PartyCustomObjectRel target) {
    // A null target is ignored; any other target must be a PartyCustomObjectRelBaseDAO or the cast
    // fails. Unlike copyTo, this copies every plain field unconditionally and skips validFor and
    // the extended attributes.
    if (target == null) {
      return;
    }
    final PartyCustomObjectRelBaseDAO obj = (PartyCustomObjectRelBaseDAO) target;

    obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);

    obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);

    // Date fields are cloned here as well; strings and enums are shared.
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

    obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

    obj.setPartition(getPartition() != null ? getPartition() : null);

    obj.setOwner(getOwner() != null ? getOwner() : null);

    obj.setPermissions(getPermissions() != null ? getPermissions() : null);

    obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

    obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

    obj.setAdminState(getAdminState());

    obj.setObjectState(getObjectState());

    obj.setActivity(getActivity());

  }

  /**
   * This entity has no foreign key relations to copy, so nothing is done.
   *
   * @param target
   */
  public void copyFKRelationsTo(final PartyCustomObjectRel target) {
  }

  @Override
  public Class getEntityType() {
    return PartyCustomObjectRel.class;
  }

  // Builds a constant-style key, for example "owner" becomes "FIELD_NAME_owner".
  protected String getFieldName(final String fieldName) {
    final StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  // Optimistic-lock counter managed by JPA. isTransient also reads it: a detached instance still
  // at version 0 counts as never committed.
  @Version
  protected int entityVersion;

  public int getEntityVersion() {
    return entityVersion;
  }

  public void setEntityVersion(final int entityVersion) {
    this.entityVersion = entityVersion;
  }

  public void makeTransient() {
  }

  // Free-form per-instance values that are not persisted; each accessor below creates the map
  // lazily, so callers never see null.
  @Transient
  protected Map<String, Object> extendedAttributes;

  /**
   * Get the extended attributes for the entity. Type is Map<String, Object>.
   *
   * @return the extendedAttributes
   */

  public Map getExtendedAttributes() {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes;
  }

  @Override
  public <T> T getExtendedAttribute(final String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    // The cast is unchecked; asking for the wrong T surfaces as a ClassCastException where the
    // caller uses the result.
    return (T) extendedAttributes.get(name);
  }

  @Override
  public Object setExtendedAttribute(final String name, final Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String, Object>();
    }
    // Returns the value previously stored under the name, or null when there was none.
    return extendedAttributes.put(name, value);
  }

  // Assigned by the database on insert; 0 means not yet assigned, and then getOid returns null and
  // isEntityIdValid returns false.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PartySeqGen")
  protected long entityId;

  // Discriminator value. postLoad fills it only when it is null, while aboutToInsert always forces
  // it to "PartyCustomObjectRelDAO".
  protected String entityClass;

  private String toEntityRoleKey;

  @Override
  public String getToEntityRoleKey() {
    return toEntityRoleKey;
  }

  @Override
  public void setToEntityRoleKey(final String toEntityRoleKey) {
    this.toEntityRoleKey = toEntityRoleKey;
  }

  private String fromEntityRoleKey;

  @Override
  public String getFromEntityRoleKey() {
    return fromEntityRoleKey;
  }

  @Override
  public void setFromEntityRoleKey(final String fromEntityRoleKey) {
    this.fromEntityRoleKey = fromEntityRoleKey;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(final Date lastModifiedDate) {
    // Dates outside the range of Utils.getMinDate to Utils.getMaxDate are logged at fatal level
    // but still stored; the setter never rejects a value. The other date setters below follow the
    // same rule.
    final Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
          new Object[] {"lastModifiedDate", maxDate});
    }
    final Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
          new Object[] {"lastModifiedDate", minDate});
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  private String lastModifiedUser;

  public String getLastModifiedUser() {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(final String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(final Date createdDate) {
    final Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
          new Object[] {"createdDate", maxDate});
    }
    final Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
          new Object[] {"createdDate", minDate});
    }
    this.createdDate = createdDate;
  }

  private String createdUser;

  public String getCreatedUser() {
    return createdUser;
  }

  public void setCreatedUser(final String createdUser) {
    this.createdUser = createdUser;
  }

  private String partition;

  @Override
  public String getPartition() {
    return partition;
  }

  @Override
  public void setPartition(final String partition) {
    this.partition = partition;
  }

  private String owner;

  @Override
  public String getOwner() {
    return owner;
  }

  @Override
  public void setOwner(final String owner) {
    this.owner = owner;
  }

  private String permissions;

  @Override
  public String getPermissions() {
    return permissions;
  }

  @Override
  public void setPermissions(final String permissions) {
    this.permissions = permissions;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(final Date startDate) {
    final Date maxDate = Utils.getMaxDate();
    if (startDate != null && startDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
    }
    final Date minDate = Utils.getMinDate();
    if (startDate != null && startDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
          new Object[] {"startDate", minDate});
    }
    this.startDate = startDate;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(final Date endDate) {
    final Date maxDate = Utils.getMaxDate();
    if (endDate != null && endDate.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
    }
    final Date minDate = Utils.getMinDate();
    if (endDate != null && endDate.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
    }
    this.endDate = endDate;
  }

  // Stored as the enum constant's name in a column of at most 50 characters; objectState and
  // activity use the same mapping.
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private InventoryState adminState;

  @Override
  public InventoryState getAdminState() {
    return adminState;
  }

  @Override
  public void setAdminState(final InventoryState adminState) {
    this.adminState = adminState;
  }

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;

  @Override
  public ObjectState getObjectState() {
    return objectState;
  }

  @Override
  public void setObjectState(final ObjectState objectState) {
    this.objectState = objectState;
  }

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;

  @Override
  public Activity getActivity() {
    return activity;
  }

  @Override
  public void setActivity(final Activity activity) {
    this.activity = activity;
  }

  // Static, so the flag is shared by every instance loaded by the same class loader, not set per
  // relationship.
  private static boolean keepHistory = true;

  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  // Version rows belonging to this relationship. Persist, merge and remove cascade to them, and
  // @PrivateOwned makes EclipseLink delete a version once it is removed from this set.
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
      fetch = FetchType.LAZY, targetEntity = PartyCustomObjectRelVersionDAO.class,
      mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<PartyCustomObjectRelVersion> versions;

  // Lazily built wrapper around versions; getVersions reuses it and points it at whatever set
  // versions currently refers to.
  @Transient
  private PomsHashSet<PartyCustomObjectRelVersion> versionsWrapper = null;

  // Not persisted; derived from startDate and endDate by getValidFor.
  @Transient
  private TimePeriod validFor;

  // From side of the relationship, joined by column PARTY and loaded lazily.
  @ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PARTY")
  private PartyDAO party;

  // To side of the relationship, joined by column CUSTOMOBJECT; the field type is the base DAO,
  // while the mapping targets CustomObjectDAO.
  @ManyToOne(targetEntity = CustomObjectDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "CUSTOMOBJECT")
  private CustomObjectBaseDAO customObject;

  // True for an instance built with new; the load, build, merge, refresh, persist, update and
  // remove callbacks clear it, and postDelete sets it again.
  @Transient
  protected boolean isTransient = true;

  /**
   * True by default; turned off while the entity is being inserted, updated or deleted, and turned back on
   * afterwards.
   */
  @Transient
  protected boolean useWrapper = true;

  @Override
  public boolean isTransient() {
    if (isTransient) {
      return true;
    } else {
      // A detached instance whose entityVersion is still 0 was never committed, so it is treated
      // as transient too.
      if (isDetached() && entityVersion == 0) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public boolean isPersistent() {
    // Persistent means attached to a persistence context and not transient.
    if (!isTransient() && !isDetached()) {
      return true;
    }
    return false;
  }

  // isDetached is only consulted once the instance has been managed; it assumes the runtime object
  // is a PersistentBaseImpl, which supplies the entity manager.
  public boolean isDetached() {
    // If isTransient is true, this instance isn't being managed by the persistence manager.
    if (isTransient) {
      return false;
    }
    // Otherwise, check the state of the instance in the entity manager.
    final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(final boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  // Runs after JPA loads the row: defaults the discriminator if the row had none, and marks the
  // instance as managed with the wrapper enabled.
  @PostLoad
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("PartyCustomObjectRelDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  // Unlinks both ends before deletion; the setters also remove this instance from the party's and
  // the custom object's collections.
  @PreRemove
  public void preRemove() {
    isTransient = false;
    setParty(null);
    setCustomObject(null);
  }

  // The JPA pre-persist and pre-update callbacks both refresh the default endDate and the
  // trackable dates.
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

  /**
   * Populates the time bound and trackable attributes.
   */
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  // EclipseLink-level pre-persist: the wrapper stays off until postInsert, so getVersions hands
  // out the raw set while the row is being written.
  public void prePersist(final DescriptorEvent event) {
    useWrapper = false;
  }

  // Runs when the insert row has already been built, so any field changed here also has to be
  // pushed into the row with updateAttributeWithObject, or the insert would not contain it.
  public void aboutToInsert(final DescriptorEvent event) {
    if (getEntityClass() == null) {
      setEntityClass("PartyCustomObjectRelDAO");
    }
    // Overrides any value set above, so the inserted discriminator is always this one.
    entityClass = "PartyCustomObjectRelDAO";
    // A missing endDate becomes the maximum date from the inventory api Utils and is written into
    // the row.
    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
    }
    // Without a user environment, the user fields are left as they are.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    if (env != null) {
      // createdUser is only set when it is still null, and in that case createdDate is reset to
      // now, replacing any earlier default.
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    // Decides the last-modified timestamp. It is set to now when none exists; an existing one is
    // kept when isNew() is true and renewed only when the instance is dirty. For example, an
    // instance constructed at T0 already has lastModifiedDate T0, so its first insert keeps T0.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else {

        if (!isDirty()) {
          newLastModifiedDate = null;
        }

      }

    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }

    // Pushes each non-null audit value into the insert row, so values set in this method reach the
    // database.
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

    // With no object state yet, the transition for Activity.CREATE is applied, and the resulting
    // objectState and adminState are written into the row.
    if (objectState == null) {
      BusinessInteractionUtils.transition(this, null, Activity.CREATE);
      event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
  }

  public void postInsert(final DescriptorEvent event) {
    useWrapper = true;
  }

  // Applies the same endDate, user and last-modified rules as aboutToInsert, but only to the
  // object's fields; nothing is pushed into an event row here.
  public void preUpdate(final DescriptorEvent event) {
    if (getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    }
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }

    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else {

        if (!isDirty()) {
          newLastModifiedDate = null;
        }

      }

    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }

  // Each about-to-write or pre-delete event turns the wrapper off, and the matching post event
  // turns it back on.
  public void aboutToUpdate(final DescriptorEvent event) {
    useWrapper = false;
  }

  public void postUpdate(final DescriptorEvent event) {
    useWrapper = true;
  }

  public void preDelete(final DescriptorEvent event) {
    useWrapper = false;

  }

  // After deletion the instance reports itself as transient again.
  public void postDelete(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = true;
  }

  public void postMerge(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  // postMerge, postBuild and postRefresh all mark the instance as managed and restore the wrapper.
  public void postBuild(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(final DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  // Guards against reentrant toString calls on the same instance.
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // A reentrant call gets only the short form and clears the flag.
    if (inToString) {
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    inToString = true;
    // Five status letters follow the "!PTDND!=" label: persistent, transactional, detached, new
    // and deleted, in that order. For example, a managed instance that is neither new nor deleted
    // and not in a transaction prints "TFFFF".
    final char persistentFlag = isPersistent() ? 'T' : 'F';
    final char transactionalFlag = isTransactional() ? 'T' : 'F';
    final char detachedFlag = isDetached() ? 'T' : 'F';
    final char newFlag = isNew() ? 'T' : 'F';
    final char deletedFlag = isDeleted() ? 'T' : 'F';

    final StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ");
    builder.append(getClass().getSimpleName());
    builder.append(" oid=").append(getOid());
    builder.append(" !PTDND!=");
    builder.append(persistentFlag);
    builder.append(transactionalFlag);
    builder.append(detachedFlag);
    builder.append(newFlag);
    builder.append(deletedFlag);

    // A deleted instance prints only its flags and the DELETED marker.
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

  // Appends the plain fields to the builder and returns the builder's whole content; the
  // last-modified fields are not included.
  protected String getToString(final StringBuilder builder) {
    builder.append(" toEntityRoleKey=");
    builder.append(getToEntityRoleKey());
    builder.append(" fromEntityRoleKey=");
    builder.append(getFromEntityRoleKey());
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

  // No relationship type or specification is kept: the getters return null and the setters ignore
  // their argument.
  @Override
  public RelType getRelType() {
    return null;
  }

  @Override
  public void setRelType(final RelType relType) {
  }

  @Override
  public Specification getSpecification() {
    return null;
  }

  @Override
  public void setSpecification(final Specification specification) {
  }

  // The generic from and to ends map onto party and customObject. setFromEntity requires a
  // PartyDAO and setToEntity a CustomObjectDAO, otherwise the cast fails.
  @Override
  public Persistent getFromEntity() {
    return getParty();
  }

  @Override
  public void setFromEntity(final Persistent fromEntity) {
    setParty((PartyDAO) fromEntity);
  }

  @Override
  public Persistent getToEntity() {
    return getCustomObject();
  }

  @Override
  public void setToEntity(final Persistent toEntity) {
    setCustomObject((CustomObjectDAO) toEntity);
  }

  @Override
  public Class getAdminStateEnumType() {
    return InventoryState.class;
  }

  @Override
  public boolean getAdminStateRestricted() {
    return true;
  }

  // The generic admin state must be an InventoryState, matching getAdminStateEnumType, or the cast
  // fails.
  @Override
  public void setAdminState(final AdminStateEnum adminState) {
    setAdminState((InventoryState) adminState);
  }

  /**
   * @return the keepHistory
   */
  public static boolean isKeepHistory() {
    return keepHistory;
  }

  /**
   * @param flag the keepHistory to set
   */
  public static void setKeepHistory(final boolean flag) {
    PartyCustomObjectRelBaseDAO.keepHistory = flag;
  }

  /**
   * @return the visibility
   */
  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  /**
   * @param displayLevel the visibility to set
   */
  public static void setVisibility(final BusinessInteractionItemVisibility displayLevel) {
    PartyCustomObjectRelBaseDAO.visibility = displayLevel;
  }

  // Returns an empty PomsHashSet when no set exists yet. When the wrapper is enabled and the
  // stored set is a plain set, such as one loaded by EclipseLink, callers get the wrapper around
  // it. While the wrapper is off during a write, the raw set is returned.
  @Override
  public Set<PartyCustomObjectRelVersion> getVersions() {
    if (versions == null) {
      versions = new PomsHashSet(null, this, "versions", PartyCustomObjectRel.class,
          PartyCustomObjectRelVersionDAO.class, "masterVersion", false, true);
    }
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet(versions, this, "versions", PartyCustomObjectRel.class,
            PartyCustomObjectRelVersionDAO.class, "masterVersion", false, true);
      } else {
        // If versions was replaced since the wrapper was built, the wrapper is re-pointed at the
        // current set instead of being rebuilt.
        if (versions != versionsWrapper.getProxy()) {
          versionsWrapper.setProxy(versions);
        }
      }
      return versionsWrapper;
    }
    return versions;
  }

  // Passing the current set does nothing. Otherwise the current set is cleared through
  // getVersions, and each given element gets this entity as its master version; iterating over an
  // ArrayList snapshot keeps the loop valid even if setMasterVersion changes the given set.
  public void setVersions(final HashSet<PartyCustomObjectRelVersion> versions) {
    final Set<PartyCustomObjectRelVersion> current = getVersions();
    if (current != versions) {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        for (final PartyCustomObjectRelVersion element : new ArrayList<PartyCustomObjectRelVersion>(versions)) {
          ((PartyCustomObjectRelVersionDAO)element).setMasterVersion(this);
        }
      }
    }
  }

  @Override
  public PartyCustomObjectRelVersionDAO makeVersionObject() {
    // Creates an empty version row for this relationship type.
    return new PartyCustomObjectRelVersionDAO();
  }

  public void clearRelationships() {
    clearRelationships(true);
  }

  // Unlinks both ends with collection updates, so this instance also leaves the collections on the
  // other side.
  public void clearRelationships(final boolean clearRelsForSuperClass) {
    setParty(null);
    setCustomObject(null);
  }

  @Override
  public Party getParty() {
    return party;
  }

  @Override
  public void setParty(final Party party) {
    setParty(party, true);
  }

  // Keeps the party's collection in step with the field. Moving from party A to party B removes
  // this instance from A's collection unless A is deleted, assigns B, then adds it to B's
  // collection unless B is deleted. With updateCollection false, only the field changes, and a
  // null collection on either side is skipped.
  public void setParty(final Party party, final boolean updateCollection) {
    final PartyDAO naturalKeyObj = (PartyDAO) party;
    if (naturalKeyObj != this.party) {
      if (updateCollection && this.party != null && !this.party.isDeleted()) {
        if ( this.party.getCustomObject() != null){
        this.party.getCustomObject().remove(this);
        }
      }
      this.party = naturalKeyObj;
      if (updateCollection && naturalKeyObj != null && !naturalKeyObj.isDeleted() && naturalKeyObj.getCustomObject() != null) {
        naturalKeyObj.getCustomObject().add(this);
      }
    } else {
      // Setting the same party again only makes sure this instance is in its collection, without
      // adding a duplicate.
      if (naturalKeyObj != null) {
        if (updateCollection && this.party.getCustomObject() != null) {
          if (!this.party.getCustomObject().contains(this)) {
            this.party.getCustomObject().add(this);
          }
        }
      }
    }
  }

  @Override
  public CustomObject getCustomObject() {
    return customObject;
  }

  @Override
  public void setCustomObject(final CustomObject customObject) {
    setCustomObject(customObject, true);
  }

  // Mirror of setParty for the custom-object end, maintaining the custom object's party collection
  // in the same way.
  public void setCustomObject(final CustomObject customObject, final boolean updateCollection) {
    final CustomObjectBaseDAO naturalKeyObj = (CustomObjectBaseDAO) customObject;
    if (naturalKeyObj != this.customObject) {
      if (updateCollection && this.customObject != null && !this.customObject.isDeleted()) {
        if ( this.customObject.getParty() != null){
        this.customObject.getParty().remove(this);
        }
      }
      this.customObject = naturalKeyObj;
      if (updateCollection && naturalKeyObj != null && !naturalKeyObj.isDeleted() && naturalKeyObj.getParty() != null) {
        naturalKeyObj.getParty().add(this);
      }
    } else {
      if (naturalKeyObj != null) {
        if (updateCollection && this.customObject.getParty() != null) {
          if (!this.customObject.getParty().contains(this)) {
            this.customObject.getParty().add(this);
          }
        }
      }
    }
  }

  // Built once and cached: for a runtime class named X with entityId 42, the oid is "X-42". Later
  // changes to entityId do not update a cached oid.
  @Override
  public String getOid() {
    if (oid != null) {
      return oid;
    }
    if (entityId == 0) {
      return null;
    }
    oid = getClass().getName() + "-" + entityId;
    return oid;
  }

  @Override
  public long getEntityId() {
    return entityId;
  }

  public void setEntityId(final long entityId) {
    this.entityId = entityId;
  }

  // The primary key is the entityId, boxed as a Long.
  public Object getPrimaryKey() {
    return entityId;
  }

  // Only a Long key is accepted; null or any other type leaves entityId unchanged.
  public void setPrimaryKey(final Object pk) {
    if (pk != null && pk instanceof Long) {
      this.entityId = (Long) pk;
    }
  }

  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(final String entityClass) {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid() {
    return entityId > 0;
  }

  /***** TIME BOUND ATTRIBUTE METHODS / Life cycle ******/

  /**
   * Returns the validFor attribute
   *
   * @return validFor
   */

  @Override
  public TimePeriod getValidFor() {
    // Rebuilds the period whenever its dates no longer match startDate and endDate; in either case
    // this entity is registered as its listener.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  /**
   * Sets the time period and synchronizes start and end date.
   *
   * @param validFor
   */
  @Override
  public void setValidFor(final TimePeriod validFor) {
    // Stores the period, registers this entity as its listener, then copies its dates into
    // startDate and endDate.
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    synchronizeDates();
  }

  /**
   * Synchronizes the start and end dates of this instance from the validFor attribute.
   */
  private void synchronizeDates() {
    // A null period clears startDate and moves a non-null endDate to the maximum date; a null
    // endDate stays null. With a period, its start date is copied as is, and a null end date
    // becomes the maximum date. Each setter is called only when the value actually differs.
    final Date maxDate = Utils.getMaxDate();

    if (validFor == null) {
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    } else {
      final Date validForStartDate = validFor.getStartDate();
      final Date validForEndDate = validFor.getEndDate();

      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      } else if (!validForStartDate.equals(getStartDate())) {
        setStartDate(validForStartDate);
      }

      if (validForEndDate == null) {
        if (getEndDate() != null && !getEndDate().equals(maxDate)) {
          setEndDate(maxDate);
        }
      } else if (!validForEndDate.equals(getEndDate())) {
        setEndDate(validForEndDate);
      }
    }
  }

  /**
   * Populates the time bound attribute.
   */
  protected void populateTimeBound() {
    // Takes the maximum date from the platform Utils, while aboutToInsert and preUpdate use the
    // inventory api Utils.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  // Writes the fields directly, bypassing the range logging in the setters; the next
  // populateTrackable or insert then stamps fresh values.
  public void resetTrackable() {

    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;

  }

  /**
   * Populates the trackable attributes.
   */
  protected void populateTrackable() {

    // createdDate is set only once, when missing; lastModifiedDate follows the same rule as in
    // aboutToInsert: set when missing, kept when isNew() is true, otherwise renewed only when the
    // instance is dirty.
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      } else if (!isDirty()) {
        newLastModifiedDate = null;
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
  }



}
