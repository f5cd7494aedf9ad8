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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetEdgePipeRel;
import oracle.communications.inventory.api.entity.NetEdgePipeRelVersion;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.Pipe;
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
 *The class representing a database entity used to store NetworkEdge to Pipe relationships.
 */
@InstantiationCopyPolicy
@Entity(name = "NetEdgePipeRelBase")
@Table(name = "NetEdge_PipeRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
public abstract class NetEdgePipeRelBaseDAO extends PersistentImpl implements NetEdgePipeRel {

  @Deprecated
  public boolean isPopulated(String fieldName) { return this.isDirty(fieldName); }

  /**
   * A detached instance always reports clean.
   */
  public boolean isDirty(String fieldName) { if (this.isDetached()) return false; return this.isDirty(this, fieldName); }

  @Deprecated
  public void unpopulate(String fieldName) { }

  @Transient
  protected String oid = null;

  /** The transient representation of various attributes defined for this entity by using extended entity definition. */
  @Transient
  protected Map<String, Object> extendedAttributes;

  /**
   * Field initializers have already run, so startDate holds the construction time.
   * populateAttributes then sets endDate to the max date and stamps createdDate and
   * lastModifiedDate with the current time.
   */
  public NetEdgePipeRelBaseDAO() {
    super();
    this.populateAttributes();
  }

  /**
   * Makes a deep copy of an instance of this entity.
   */
  public abstract Object clone();

  /**
   * Makes a deep copy of an instance of this entity.
   * @param obj Target of copy
   */
  public void copyTo(NetEdgePipeRelBaseDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Makes a deep copy of an instance of this entity.
   * @param obj Target of copy
   * @param dirtyFieldOnly Copy only dirty fields flag
   */
  public void copyTo(NetEdgePipeRelBaseDAO obj, boolean dirtyFieldOnly) {
    if (obj == null)
      return;
    // With dirtyFieldOnly and nothing dirty, nothing is copied at all, not even validFor or the
    // extended attributes.
    if (dirtyFieldOnly && !isDirty())
      return;

    Set<String> dirtySet = null;
    // A field counts as dirty exactly when its name is a key here. A null lookup means "skip this
    // field".
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
    }
    // This is copied even when dirtyFieldOnly is set. setValidFor then resynchronizes obj's start
    // and end dates from the cloned period before the date checks below run. getValidFor never
    // returns null, so the target always receives a period.
    obj.setValidFor( (this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
      obj.setLastModifiedDate( (this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
     obj.setLastModifiedUser( (this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
      obj.setCreatedDate( (this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
      obj.setCreatedUser( (this.getCreatedUser() != null ? this.getCreatedUser() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
      obj.setPartition( (this.getPartition() != null ? this.getPartition() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
      obj.setOwner( (this.getOwner() != null ? this.getOwner() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
      obj.setPermissions( (this.getPermissions() != null ? this.getPermissions() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
      obj.setStartDate( (this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
      obj.setEndDate( (this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null));
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
      obj.setAdminState(this.getAdminState());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
      obj.setObjectState(this.getObjectState());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
      obj.setActivity(this.getActivity());

    // Extended attributes are always replaced wholesale, whatever dirtyFieldOnly says. putAll
    // shares the value objects rather than copying them.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Makes a copy of the <i>primitive types</i> of this entity.
   * This method copies <i>only</i> the values of this entity's <i>primitive fields</i> to the target entity.
   *
   * @param target Target of copy
   */
  public void copyPrimitiveTypesTo(NetEdgePipeRel target) {
    if (target == null)
      return;

    // The target must be a NetEdgePipeRelBaseDAO, or ClassCastException follows. validFor and the
    // extended attributes are not copied. Dates are cloned so the two entities never share a
    // mutable Date.
    NetEdgePipeRelBaseDAO obj = (NetEdgePipeRelBaseDAO) target;

    obj.setLastModifiedDate( (this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null));
    obj.setLastModifiedUser( (this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
    obj.setCreatedDate( (this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null));
    obj.setCreatedUser( (this.getCreatedUser() != null ? this.getCreatedUser() : null));
    obj.setPartition( (this.getPartition() != null ? this.getPartition() : null));
    obj.setOwner( (this.getOwner() != null ? this.getOwner() : null));
    obj.setPermissions( (this.getPermissions() != null ? this.getPermissions() : null));
    obj.setStartDate( (this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null));
    obj.setEndDate( (this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null));
    obj.setAdminState(this.getAdminState());
    obj.setObjectState(this.getObjectState());
    obj.setActivity(this.getActivity());
  }

  /**
   * Makes a copy of the <i>primitive relations</i> of this entity.
   * This copies <i>only</i> the values to the <i>primitive fields and foriegn keys</i> that represent
   * relationships (i.e. <code>rel_type</code>) with other entities to this target entity.
   * @param target Target of copy
   **/
  public void copyFKRelationsTo(NetEdgePipeRel target) {
  }

  /**
   * Equal method compares objects.
   * @return true if both objects have same Oids
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof NetEdgePipeRelBaseDAO) {
      Persistent persistent = (Persistent)obj;
      // Oids embed the runtime class name, so instances of different subclasses never match even
      // with equal ids. Without an oid on either side, identity from the superclass decides.
      if (this.getOid() != null && persistent.getOid() != null)
        return this.getOid().toString().equals(persistent.getOid().toString());
      else
       return super.equals(obj);
    }
    else
      return false;
  }

  /**
   * HashCode method compares objects
   * @return hashCode.
   */
  @Override
  public int hashCode() {
    // Every unsaved instance hashes to 0. Once an id is assigned, the hash follows the oid.
    if (this.getOid() == null)
      return 0;
    else
      return this.getOid().hashCode();
  }

  /**
   * This method supports the ID pattern. It makes an Id and returns it.
   */
  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

 /**
  * Returns the <code>EntityType</code> of this entity.
  **/
  @Override
  public Class getEntityType() {
    return NetEdgePipeRel.class;
  }

  /**
   * Constructs the name of the entity field.
   *
   * @param fieldName the name of the field
   * @return the name of the entity field
   */
   protected String getFieldName(String fieldName) {
     // Example: "endDate" becomes "FIELD_NAME_endDate".
     StringBuilder sb = new StringBuilder("FIELD_NAME_");
     sb.append(fieldName);
     return sb.toString();
   }

  @Version
  protected int entityVersion;

  /**
   * Get the version of this record for optimistic locks.
   * @return The version of this record.
   */
  public int getEntityVersion() {
    return entityVersion;
  }

  /**
   * Set the version of this record for optimistic locks.
   * @param entityVersion The version of this record.
   */
  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }

  /**
   * Make an instance transient.
   */
  public void makeTransient() {
  }

  /**
   * Returns the extended attributes defined for this entity by using extended entity definition.
   *
   * @return the extension attributes defined for this entity.
   */
  public Map getExtendedAttributes() {
    // The map is created lazily. It is marked @Transient, so it is not persisted through a column
    // of this entity.
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    return extendedAttributes;
  }

  /**
   * Get the value of the given extended attribute for this entity
   *
   * @param name of the extended attribute of which value is returned
   * @return value of the extension attribute
   */
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    // The cast is unchecked. A type mismatch surfaces as ClassCastException where the caller
    // assigns the result.
    return (T) extendedAttributes.get(name);
  }

  /**
   * Set the given value to the given extension attribute for this entity. If this extension
   * attribute has preset value, then use this.getExtensionAttributes, manipulate the set and put
   * it back to the entity.
   *
   * @param name  of the extended attribute
   * @param value of the extended attribute
   * @return old value of the extended attribute
   */
  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    return extendedAttributes.put(name, value);
  }

  /**
   * The date the object was last modified in the database
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;

  /**
   * Get the date the object was last modified in the database
   * @return The The last modified Date of the object
   */
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  /**
   * Set the date the object was last modified in the database
   * @param lastModifiedDate Sets the date the object was last modified In the database
   */
  public void setLastModifiedDate(Date lastModifiedDate) {
    // Checks whether date has passed maximum date and logs fatal error.
    Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    // Out-of-range dates are logged as fatal but still stored; the setter never rejects them.
    if((lastModifiedDate != null) && (lastModifiedDate.after(maxDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object [] {"lastModifiedDate", maxDate});

    // Checks date against the minimum date.
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if((lastModifiedDate != null) && (lastModifiedDate.before(minDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object [] {"lastModifiedDate", minDate});

    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * The user who last modified the object
   */
  private String lastModifiedUser;

  /**
   * Get the user who last modified the object
   * @return The user who last modified the object
   */
  public String getLastModifiedUser() {
    return lastModifiedUser;
  }

  /**
   * Set the user who last modified the object
   * @param lastModifiedUser The user who last modified the object
   */
  public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

  /**
   * The date the object was created (persisted)
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;

  /**
   * Get the date the object was created (persisted)
   * @return The created date of the object
   */
  public Date getCreatedDate() {
    return createdDate;
  }

  /**
   * Set the date the object was created (persisted)
   * @param createdDate The date the object was created (persisted)
   */
  public void setCreatedDate(Date createdDate) {
    // Checks whether date has passed maximum date and logs fatal error.
    Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    if((createdDate != null) && (createdDate.after(maxDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object [] {"createdDate", maxDate});

    // Checks date against the minimum date.
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if((createdDate != null) && (createdDate.before(minDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object [] {"createdDate", minDate});

    this.createdDate = createdDate;
  }

  /**
   * The user who created this object
   */
  private String createdUser;

  /**
   * Get the user who created this object.
   * @return The user who created this object.
   */
  public String getCreatedUser() {
    return createdUser;
  }

  /**
   * Set the user who created this object.
   * @param createdUser The user who created this object.
   */
  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }


  /**
   *The partition in which the object resides
   */
  private String partition;

  /**
   * Gets the partition in which the object resides.
   * @return The partition in which the object resides.
   */
  public String getPartition() {
    return partition;
  }

  /**
   * Sets the partition of the object.
   * @param partition The partition in which the object resides.
   */
  public void setPartition(String partition) {
    this.partition = partition;
  }

  /**
   * The owner of the object
   */
  private String owner;

  /**
   * Get the owner of the object
   * @return The owner of the object
   */
  public String getOwner() {
    return owner;
  }

  /**
   * Set the owner of the object
   * @param owner the owner of the object
   */
  public void setOwner(String owner) {
    this.owner = owner;
  }

  /**
   * Value that indicates the users and groups who have permission to create, view, update or delete inventory items
   */
  private String permissions;

  /**
   * Get the users and groups have permission to create, view, update or delete inventory items
   * @return Permissions set on the inventory
   */
  public String getPermissions() {
    return permissions;
  }

  /**
   * Set the user and groups that have permission to create, view, update or delete inventory items
   * @param permissions Value that indicates the users and groups who have permission to create, view, update or delete inventory items
   */
  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }

  /**
   * The date when this record was active in the system
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();

  /**
   * Get the date when this record was active in the system
   * @return The start date when this record was active
   */
  public Date getStartDate() {
    return startDate;
  }

  /**
   * Set the date when this record was active in the system
   * @param startDate The date when the record was active in the system
   */
  public void setStartDate(Date startDate) {
    // Checks whether date has passed maximum date and logs fatal error.
    Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    if((startDate != null) && (startDate.after(maxDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object [] {"startDate", maxDate});

    // Checks date against the minimum date.
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if((startDate != null) && (startDate.before(minDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object [] {"startDate", minDate});

    this.startDate = startDate;
  }

  /**
   * The "date to" value for this record
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;

  /**
   * Get the "date to" value for this record
   * @return The end date when the record was active
   */
  public Date getEndDate() {
    return endDate;
  }

  /**
   * Set the "date to" value for this record
   * @param endDate The "date to" value for this record
   */
  public void setEndDate(Date endDate) {
    // Checks whether date has passed maximum date and logs fatal error.
    Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    if((endDate != null) && (endDate.after(maxDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object [] {"endDate", maxDate});

    // Checks date against the minimum date.
    Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if((endDate != null) && (endDate.before(minDate)))
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object [] {"endDate", minDate});

    this.endDate = endDate;
  }

  /**
   * An indicator that shows whether the item is owned by management, undergoing testing or deployed.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private InventoryState adminState;

  /**
   * @return The admin state of the item
   */
  public InventoryState getAdminState() {
    return adminState;
  }

  /**
   * Sets the admin state of the item.
   * @param adminState The state is an indicator that shows whether the item is owned, under testing or will be deployed.
   */
  public void setAdminState(InventoryState adminState) {
    this.adminState = adminState;
  }

  /**
   * An indicator that shows the current state of the item in the lifecycle related to its operation
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ObjectState objectState;

  /**
   * Returns the operational state of the item.
   * @return The operational state of the item
   */
  public ObjectState getObjectState() {
    return objectState;
  }

  /**
   * Sets the operational state of the item
   * @param objectState The state of the item in the lifecycle related to its operation
   */
  public void setObjectState(ObjectState objectState) {
    this.objectState = objectState;
  }

  /**
   * An indicator that shows a state transition in the item's lifecycle.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private Activity activity = Activity.CREATE;

  /**
   * Returns the activity on the item.
   * @return The activity being performed on the item
   */
  public Activity getActivity() {
    return activity;
  }

  /**
   * Sets the activity performed on the item.
   * @param activity Activity performed on the item
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * This is static, so it is shared by every instance of this class and its subclasses.
   */
  private static boolean keepHistory = true;

  /**
   * Determines if this entity retains the history of changes.
   * @return true if entities are to track history.
   */
  public static boolean isKeepHistory() {
    return keepHistory;
  }

  /**
   * Enables entities of this type to track change history.
   * @param flag If <em>true</em> (the default), maintain the history of changes.
   */
  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }

  /**
   * This is static and shared by every instance. The default HIDE applies until it is set.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /* *
   * Returns the level of entity changes which are tracked.
   * @return the level of entity changes that are stored as
   * business interaction item entries.
   */
  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  /* *
   * Sets the level of entity changes to be tracked.
   * @param displayLevel determines whether only the primary
   * auditable entity is stored, or also parent entities, and secondary
   * managed entities as well.
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

  /**
   * PrivateOwned makes versions dependent on this entity: a version removed from the set is
   * deleted along with it.
   */
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetEdgePipeRelVersionDAO.class, mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<NetEdgePipeRelVersion> versions;

  /**
   * Get the list of NetEdgePipelRel versions
   * @return List of NetEdgePipeRel versions
   **/
  public Set<NetEdgePipeRelVersion> getVersions() {
    if (versions == null)
      versions = new PomsHashSet(null, this, "versions", NetEdgePipeRel.class, NetEdgePipeRelVersionDAO.class, "masterVersion", false, true);
    // While useWrapper is true, a set the persistence layer installed in place of a PomsHashSet is
    // returned wrapped. The single wrapper is reused and re-pointed when the underlying set
    // changes. During insert, update and delete useWrapper is false, so the raw set is handed out.
    if (useWrapper == true && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null)
        versionsWrapper = new PomsHashSet(versions, this, "versions", NetEdgePipeRel.class, NetEdgePipeRelVersionDAO.class, "masterVersion", false, true);
      else if (versions != versionsWrapper.getProxy())
        versionsWrapper.setProxy(versions);
      return versionsWrapper;
    }
    return versions;
  }

  /**
   * Set the list of NetEdgePipeRel versions
   * @param versions List of NetEdgePipeRel versions
   **/
  public void setVersions(HashSet<NetEdgePipeRelVersion> versions) {
    // The versions field is never reassigned here. The current set is cleared and each incoming
    // element's masterVersion is pointed at this entity. Passing the set already held changes
    // nothing.
    Set<NetEdgePipeRelVersion> current = getVersions();
    if (current != versions) {
      if (current != null)
        current.clear();
      if (versions != null) {
        for (NetEdgePipeRelVersion  element : new ArrayList<NetEdgePipeRelVersion>(versions))
          ((NetEdgePipeRelVersionDAO) element).setMasterVersion(this);
      }
    }
  }

  @Transient
  private PomsHashSet<NetEdgePipeRelVersion> versionsWrapper = null;

  /**
   * The field is typed as the base DAO, but the mapping targets the concrete DAO. Loading is lazy,
   * through column NETWORKEDGE.
   */
  @ManyToOne(targetEntity = NetworkEdgeDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "NETWORKEDGE")
  private NetworkEdgeBaseDAO networkEdge;

  @ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PIPE")
  private PipeBaseDAO pipe;

  /**
  * Make a version from NetEdgePipeRel.
  * @return NetEdgePipeRel version.
  **/
  public NetEdgePipeRelVersionDAO makeVersionObject() {
     // The new version is not added to versions, nor linked to this entity.
     return new NetEdgePipeRelVersionDAO();
  }


  /**
   * Keep track of a TimePeriod of whether this entity is active.
   */
  @Transient
  private TimePeriod validFor;


  /**
  * @return the unique object ID (OID) for this persistent object
  */
  public String getOid() {
    // Once built, the oid is cached and is not rebuilt if entityId later changes. It is null while
    // entityId is still 0, i.e. before the database assigns an id on insert. Example: runtime
    // class a.b.Foo with id 42 gives "a.b.Foo-42".
    if (this.oid != null)
      return this.oid;

    if (entityId == 0)
      return null;

    StringBuilder sb = new StringBuilder(this.getClass().getName());
    sb.append('-').append(entityId);
    oid = sb.toString();

    return oid;
  }

  /**
  * Returns the System generated entity identifier.
  *
  * @return entityId long
  **/
  public long getEntityId() {
    return entityId;
  }

  public void setEntityId(long entityId) {
    this.entityId = entityId;
  }

  // Primary key entity ID
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
  protected long entityId;


  public Object getPrimaryKey() {
    return entityId;
  }

  public void setPrimaryKey(Object pk) {
    // A null or non-Long key is ignored and leaves entityId unchanged.
    if (pk == null || !(pk instanceof Long))
      return;
    entityId = ((Long) pk).longValue();
  }

  /**
  * Returns the System entity class of this object.
  *
  * @return String class name
  **/
  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  /**
   * Returns if the entityId field contains a valid value.
   *
   * @return boolean
   **/
  public boolean isEntityIdValid() {
    // Zero means not yet assigned by the database.
    return entityId > 0;
  }

  // Distinguish entity when loading parent class
  protected String entityClass;

  /**
   * Defaults the entity class on read.
   */
  @PostLoad
  public void postLoad() {
    // A loaded row without an entity class is defaulted so that the discriminator is never null in
    // memory.
    if (getEntityClass() == null)
      setEntityClass("NetEdgePipeRelDAO");
    useWrapper = true;
    isTransient = false;
  }

  /**
   * Clears relationships before remove.
   */
  @PreRemove
  public void preRemove() {
    isTransient = false;
        // Going through the setters removes this entity from the edge's and pipe's collections
        // before the row is deleted.
        this.setNetworkEdge(null);
        this.setPipe(null);
  }

  /**
   * Defaults attributes before a write
   */
  @PrePersist
  public void prePersist() {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Defaults any appropriate attributes on a before update.
   */
  @PreUpdate
  public void preUpdate() {
    isTransient = false;

    populateAttributes();
  }

  /**
   * Populates the attribute fields.
   */
  protected void populateAttributes() {
    this.populateTimeBound();
    this.populateTrackable();
  }

  /**
   * Signifies the instance has NEVER been part of the data-store.
   */
  @Transient
  protected boolean isTransient = true;

  /**
   * Returns whether this instance may be persisted.
   * @return true if can be persisted to the database.
   */
  @Override
  public boolean isTransient() {
    // An instance counts as transient if it was never stored, or if it is a detached copy whose
    // optimistic version is still 0, meaning it was never written.
    if (isTransient)
      return true;
    if (isDetached() && entityVersion == 0)
      return true;
    return false;
  }

  /**
   * Returns whether an object type supports being written to the database
   * @return boolean indicating persistence
   */
  @Override
  public boolean isPersistent() {
    if (!isTransient() && !isDetached())
      return true;
    return false;
  }

  /**
   * Reports whether this persistent entity is detached from the
   * JPA Persistence Context or not. A detached instance exists in the datastore
   * but is not associated with any Persistence Manager instance.
   *
   * @return true if this object is detached.
   */
  public boolean isDetached() {
    // While the flag is set, the entity manager is not consulted at all.
    if (isTransient)
      return false;
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  @Transient
  protected boolean useWrapper = true;

  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

	public void prePersist(DescriptorEvent event) {
		// The persistence layer must see the raw versions set while it writes, so wrapping is off
		// from here until postInsert.
		useWrapper = false;
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null)
			setEntityClass("NetEdgePipeRelDAO");
		
		// The discriminator is forced to this value on every insert, regardless of the default
		// applied just above.
		entityClass = "NetEdgePipeRelDAO";
		// Note: Use getter/setter methods so that the model object fields are updated
		// no matter what.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// Without a user environment, no user stamping happens. createdUser and createdDate are
		// filled only once, on the first write that finds createdUser empty.
		if (env != null) {
			// The createdUser and createdDate are only set when they are
			// not yet populated.
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();
		// lastModifiedDate is refreshed only when it is unset, or when the entity is neither new
		// nor clean. A new entity keeps its first timestamp and an untouched one keeps its old
		// timestamp.
		if (getLastModifiedDate() != null) {
			if (this.isNew())
				newLastModifiedDate = null;
			else if (!this.isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);

		if (this.lastModifiedDate != null)
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		if (this.createdUser != null)
			event.updateAttributeWithObject("createdUser", this.createdUser);
		if (this.createdDate != null)
			event.updateAttributeWithObject("createdDate", this.createdDate);
		if (this.lastModifiedUser != null)
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

		// A brand-new relationship without a state is given the CREATE transition. objectState and
		// adminState are then pushed into the row, since the transition may have set both.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null)
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			// The createdUser and createdDate are only set when they are
			// not yet populated.
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew())
				newLastModifiedDate = null;
			else if (!this.isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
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
		// After a delete the instance is treated as never stored again.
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
    
	/**
	 * Returns a <code>String</code> containing a description of this object.
	 *
	 * @return Description of this object
	 */
	@Override
	public String toString() {
    // The flag stops recursion when related objects print this entity back. A nested call returns
    // only the class and oid. Example flags: " !PTDND!=TTFFF" means persistent and transactional,
    // not detached, new or deleted.
    if (!inToString) {
      inToString = true;
      char p = this.isPersistent() ? 'T' : 'F';
      char t = this.isTransactional() ? 'T' : 'F';
      char d = this.isDetached() ? 'T' : 'F';
      char n = this.isNew() ? 'T' : 'F';
      char dd = this.isDeleted() ? 'T' : 'F';
      
      StringBuilder builder = new StringBuilder();
      
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);

      if (this.isDeleted()) {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }

      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      this.getToString(builder);
      builder.append(" ]");
      
      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      return "[ "+ getClass().getSimpleName() +" oid="+ this.getOid() +" ]";
    }
  }

	/**
	 * Returns a <code>StringBuilder</code> containing description of all members
	 * of this class.
	 *
	 * @param builder
	 *            used to generate <code>toString</code>
	 * @return supplied <code>StringBuilder</code>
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

	/*
	 * Inventory specific methods.
	 */
	@Override
	public RelType getRelType() {
		return null;
	}

	/**
	 * Sets the <code>RelType</code> of the
	 * generic Inventory relationship. Not supported; does nothing.
	 * @param relType relationship spec identifier
	 */
	@Override
	public void setRelType(RelType relType) {
	}

	/**
	 * Gets the specification of the
	 * generic Inventory entity subtype. Always null here.
	 * @return specification
	 */
	@Override
	public Specification getSpecification() {
		return null;
	}

	/**
	 * Sets the specification of the
	 * generic Inventory entity subtype. Not supported; does nothing.
	 * @param specification the specification
	 */
	@Override
	public void setSpecification(Specification specification) {

	}

	@Override
	public Persistent getFromEntity() {
		return getNetworkEdge();
	}

	@Override
	public void setFromEntity(Persistent fromEntity) {
		// This assigns the field directly, so the edge's collection is not updated. A value that
		// is not a NetworkEdgeBaseDAO throws ClassCastException.
		this.networkEdge = (NetworkEdgeBaseDAO) fromEntity;

	}

	@Override
	public Persistent getToEntity() {
		return getPipe();
	}

	@Override
	public void setToEntity(Persistent toEntity) {
		// This assigns the field directly, so the pipe's collection is not updated. A value that
		// is not a PipeBaseDAO throws ClassCastException.
		this.pipe = (PipeBaseDAO) toEntity;
	}

	@Override
	public String getFromEntityRoleKey() {
		return null;
	}

	@Override
	public void setFromEntityRoleKey(String fromEntityRoleKey) {

	}

	@Override
	public String getToEntityRoleKey() {
		return null;
	}

	@Override
	public void setToEntityRoleKey(String toEntityRoleKey) {

	}

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}

	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// Only InventoryState values are accepted. Any other AdminStateEnum throws
		// ClassCastException.
		setAdminState((InventoryState) adminState);
	}
	  
	  /**
	   * Clears the relationships to the network edge and pipe.
	   */
	  public void clearRelationships() {
	    this.clearRelationships(true);
	  }

	  /**
	   * Clears the relationships to the network edge and pipe.
	   */
	  public void clearRelationships(boolean clearRelsForSuperClass) {
		  
	        // Going through the setters also detaches this entity from the edge's and pipe's
	        // collections.
	        this.setNetworkEdge(null);
	        this.setPipe(null);
	  }

	@Override
	public void setNetworkEdge(NetworkEdge networkEdgex) {
        this.setNetworkEdge(networkEdgex, true);
 
		
	}
	
public void setNetworkEdge(NetworkEdge networkEdgex, boolean updateCollection) {
  NetworkEdgeBaseDAO networkEdge = (NetworkEdgeBaseDAO) networkEdgex;
  // With updateCollection set, the inverse collection on the old and new edge is kept in step.
  // Deleted edges are left alone. Passing false changes only this side.
  if (networkEdge != this.networkEdge) {
        if (updateCollection)
            if (this.networkEdge != null && !this.networkEdge.isDeleted() && this.networkEdge.getPipe() != null)
                this.networkEdge.getPipe().remove(this);
    

        this.networkEdge = networkEdge;
        if (updateCollection)
            if (networkEdge != null && !networkEdge.isDeleted() && networkEdge.getPipe() != null)
                 networkEdge.getPipe().add(this);
    
        }
  else if (networkEdge != null){
        if (updateCollection)
            if (this.networkEdge.getPipe() != null)
                if (!this.networkEdge.getPipe().contains(this))
                    this.networkEdge.getPipe().add(this);
        } 
}

@Override
	public NetworkEdge getNetworkEdge() {
		return networkEdge;
	}

	@Override
	public Pipe getPipe() {
		return pipe;
	}

	@Override
	public void setPipe(Pipe pipex) {
        this.setPipe(pipex, true);
	}
	
public void setPipe(Pipe pipex, boolean updateCollection) {
  PipeBaseDAO pipe = (PipeBaseDAO) pipex;
  // Same contract as setNetworkEdge, applied to the pipe's network-edge collection.
  if (pipe != this.pipe) {
        if (updateCollection)
            if (this.pipe != null && !this.pipe.isDeleted() && this.pipe.getNetworkEdges() != null)
                this.pipe.getNetworkEdges().remove(this);
    

        this.pipe = pipe;
        if (updateCollection)
            if (pipe != null && !pipe.isDeleted() && pipe.getNetworkEdges() != null)
                 pipe.getNetworkEdges().add(this);
    
        }
  else if (pipe != null){
        if (updateCollection)
            if (this.pipe.getNetworkEdges() != null)
                if (!this.pipe.getNetworkEdges().contains(this))
                    this.pipe.getNetworkEdges().add(this);
        } 
}
	  @Override
	  public TimePeriod getValidFor() {
		    // The period is built lazily from the current dates. An existing period gets this
		    // entity re-registered as its listener, which matters after it was cloned or handed
		    // over from another entity.
		    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
		      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		    else
		    	validFor.setListener(this);
		    return validFor;
  }

    @Override
    public void setValidFor(TimePeriod validFor) {
      this.validFor = validFor;
      if (validFor != null)
        validFor.setListener(this);
      // This pushes the period's dates into startDate and endDate. Any change made through the
      // period itself is therefore reflected in the persisted columns.
      synchronizeDates();
    }
    /**
     * Synchronizes the start and end dates with the validFor time period.
     */

  private void synchronizeDates() {
    Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    // With no period, startDate is cleared. A non-null endDate is normalized to the max date, and
    // a null endDate stays null.
    if (validFor == null) {
      if (getStartDate() != null)
        setStartDate(null);
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }

    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate   = validFor.getEndDate();

      if (validForStartDate == null) {
        if (getStartDate() != null)
          setStartDate(null);
      } else if (!validForStartDate.equals(getStartDate())) {
        setStartDate(validForStartDate);
      }

      // An open-ended period maps to the max date rather than to null. Setters run only when the
      // value actually differs.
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
   * Populate a timebound with defaults.
   */
  protected void populateTimeBound() {
    // An unset end date means "open-ended" and is stored as the max date, never as null.
    if (getEndDate() == null)
      setEndDate(Utils.getMaxDate());
  }
  
  public void resetTrackable() {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  /**
   * Populate the trackable dates with defaults.
   */
  protected void populateTrackable() {
    if (getCreatedDate() == null)
      setCreatedDate(new java.util.Date());

    // On the very first call lastModifiedDate is null, so it is set without consulting isNew or
    // isDirty.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (this.isNew())
        newLastModifiedDate = null;
      else if (!this.isDirty())
        newLastModifiedDate = null;
    }
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);
  }

}
