/*
 * An abstract JPA entity stored in the TrailPath table. It holds validity and audit dates, state
 * enums, an optional parent pipe, an ordered list of pipe-segment relations and a set of versions.
 * Both sides of each relationship are kept in step by the setters, and collections are lazily
 * created and handed out through proxying wrappers while useWrapper is true. Two groups of
 * lifecycle methods share the isTransient and useWrapper flags and fill in end date, audit users
 * and dates, and initial state before rows are written: the annotated JPA callbacks and the
 * methods taking an EclipseLink DescriptorEvent. Identity comes from an oid built from the class
 * name and entityId, which equals and hashCode both use.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.TrailPath;
import oracle.communications.inventory.api.entity.TrailPathVersion;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRel;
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
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

@InstantiationCopyPolicy
@Entity(name="TrailPathBase")
@Table(name="TrailPath")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class TrailPathBaseDAO extends PersistentImpl
                                                 implements TrailPath
{
  // The cached oid is built on the first getOid call after entityId becomes non-zero and is not
  // persisted. Once cached, later setEntityId calls do not change it.
  @Transient protected String oid = null;
  // Created lazily by whichever of the three extended-attribute accessors runs first. Being
  // transient, its entries are never written to the TrailPath table.
  @Transient protected Map<String,Object> extendedAttributes;

  // The value 0 means the row has not been stored yet. In that case getOid returns null and
  // isEntityIdValid returns false.
  @Id
  @GeneratedValue( strategy=GenerationType.IDENTITY, generator="ConnectivitySeqGen" )
  protected long entityId;
  // Discriminator value in the ENTITYCLASS column; postLoad and aboutToInsert default it to
  // "TrailPathDAO".
  protected String entityClass;
  // Optimistic-lock counter. isTransient also treats a detached instance whose version is still 0
  // as transient.
  @Version protected int entityVersion;

  // Defaults to the moment the object is constructed.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date startDate = new Date();
  
  // A null end date is replaced by Utils.getMaxDate() in populateTimeBound, aboutToInsert and
  // preUpdate, so an open-ended period is stored as the max date rather than null.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date endDate;
  
  // Refreshed to the current time only when it is still empty, or when an object that is not new
  // is dirty; see populateTrackable.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  // Overwritten with the current user name by aboutToInsert and preUpdate whenever a
  // UserEnvironment is available.
  private String lastModifiedUser;
  
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  // Filled from the UserEnvironment only while it is still null, together with createdDate.
  private String createdUser;
  
  private String partition;
  private String owner;
  private String permissions;
  // Stored as the enum name, up to 50 characters. The AdminStateEnum setter further down only
  // accepts InventoryState values.
  @Enumerated(EnumType.STRING) @Column(length=50) private InventoryState adminState;
  @Enumerated(EnumType.STRING) @Column(length=50) private ObjectState objectState;
  // A new trail path starts with the CREATE activity.
  @Enumerated(EnumType.STRING) @Column(length=50) private Activity activity = Activity.CREATE;

  // Static, so a single flag governs every instance of this class and its subclasses.
  private static boolean keepHistory = true;
  // Static default visibility, HIDE, shared by all instances.
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  // Versions are owned through TrailPathVersionDAO.masterVersion. Merge, persist and remove
  // cascade to them, and as private-owned objects they are deleted when removed from this set.
  @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},
             fetch=FetchType.LAZY,
             targetEntity=TrailPathVersionDAO.class,
             mappedBy="masterVersion")
  @PrivateOwned
  protected Set<TrailPathVersion> versions;
  // Reused wrapper around versions; getVersions re-points its proxy when the underlying set
  // instance changes.
  @Transient private PomsHashSet<TrailPathVersion> versionsWrapper = null;
  
  // Cached period mirroring startDate and endDate. It is not persisted and is rebuilt by
  // getValidFor whenever the dates no longer match.
  @Transient private TimePeriod validFor;
  
  // Lazy link to the parent PipeDAO through the TRAIL column. setTrail keeps the pipe's
  // getTrailPaths collection consistent with it.
  @ManyToOne(targetEntity=PipeDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="TRAIL")
  private PipeBaseDAO trail;

  // Ordered pipe-segment relations whose position is kept in TP_PIPESEGMENTS_ORDER. They are owned
  // through the relation's trailPath field and deleted when removed from the list.
  @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},
             fetch=FetchType.LAZY,
             targetEntity=oracle.communications.platform.entity.impl.TrailPipeRelTrailPathRelDAO.class,
             mappedBy="trailPath")
  @PrivateOwned
  @OrderColumn(name="TP_PIPESEGMENTS_ORDER")
  private List<TrailPipeRelTrailPathRel> pipeSegments;
  // Reused wrapper around pipeSegments, maintained by getPipeSegments in the same way as
  // versionsWrapper.
  @Transient private InvArrayList<TrailPipeRelTrailPathRel> pipeSegmentsWrapper = null;

  // True until postLoad, a prePersist, preUpdate or preRemove callback, postMerge, postBuild or
  // postRefresh clears it; postDelete sets it back to true.
  @Transient protected boolean isTransient = true;
  // When false, getPipeSegments and getVersions return the raw collections. The write-phase
  // handlers turn it off before a write and back on afterwards.
  @Transient protected boolean useWrapper = true;

  /**
   * @deprecated
   * Use isDirty instead.
   *
   * @param   fieldName     Method / field name to be checked.
   *
   * @return  True / false - dirty / not dirty.
   *
   */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }

  /**
   * Checks if a field is dirty.
   *
   * @param   fieldName     Method / field name to be checked.
   *
   * @return  True / false - dirty / not dirty.
   *
   */
  public boolean isDirty(String fieldName)
  {
    // A detached instance always reports clean without inspecting the field; otherwise the check
    // goes to isDirty(this, fieldName).
    if (isDetached()) return false;
    else return isDirty(this, fieldName);
  }

  /**
   * @deprecated
   * This method has no effect.
   */
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }

    
  /**
   * Constructor.
   */
  public TrailPathBaseDAO()
  {
    // Running populateAttributes here means a fresh instance already has endDate set to the max
    // date and createdDate and lastModifiedDate set to now. Because lastModifiedDate is still null
    // at that point, isNew() is not consulted.
    populateAttributes();
  }

  /**
   * Compares the specified object to the this object.  Two references
   * are equal when both are <code>TrailPathBaseDAO</code> instances, and their
   * OIDS are equivalent.  When either of the OIDs is unset, the superclass
   * comparison is used.
   *
   * @param obj The object to be compared to this object.
   * @return True when the specified <code>Object</code> is equal
   * to this object.
   */
  @Override
  public boolean equals(Object obj)
  {
    // Any object that is not a TrailPathBaseDAO, null included, is unequal.
    if (obj instanceof TrailPathBaseDAO)
    {
      Persistent p = (Persistent) obj;
      // Unsaved objects, those with a null oid, fall back to the superclass comparison. Saved ones
      // compare oid strings, so two separate instances of the same class with entityId 42 are
      // equal, while different subclasses never match because the oid includes the class name.
      if (getOid() == null || p.getOid() == null)
        return super.equals(obj);
      else
        return getOid().toString().equals(p.getOid().toString());
    }
    return false;
  }

  /**
   * Consistent hashCode method.
   *
   * @return The hashCode for <code>Persistent</code> instances.
   */
  @Override
  public int hashCode()
  {
    // Unsaved objects all hash to 0. The value changes to the oid's hash once entityId is set and
    // getOid is next called.
    if (getOid() == null)
      return 0;
    else
      return getOid().hashCode();
  }

  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }
  
  /**
   * Performs a copy.
   *
   * @return A copy of this object.
   */
  public abstract Object clone();

  /**
   * Copies the non-Collection attributes from this instance to another.
   *
   * @param obj Contains non-Collection attributes from this object.
   */
  public void copyTo(TrailPathBaseDAO obj)
  {
    // Copies every non-collection field whether or not it is dirty.
    this.copyTo(obj, false);
  }
  
  /**
   * Copies the non-Collection attributes Dirty Field Only from this instance to another.
   *
   * @param obj Contains non-Collection attributes from this object.
   * @param dirtyFieldOnly Copy dirty fields only
   */
  public void copyTo(TrailPathBaseDAO obj, boolean dirtyFieldOnly) {
    // A null target makes this a no-op.
    if (obj == null) return;
    
    // When only dirty fields are requested and nothing is dirty, not even the extended attributes
    // are copied.
    if (dirtyFieldOnly && !isDirty()) return;
    
    Set<String> dirtySet = null;
    // Maps each dirty attribute name to itself, so the checks below are simple lookups; the map
    // stays empty when copying everything.
    java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    }

    // Always copied, even in dirty-only mode. The target's setValidFor then runs synchronizeDates,
    // which rewrites the target's start and end dates from this period before the individual field
    // checks below.
    obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)){
      // Dates are cloned because java.util.Date is mutable; strings and enums are assigned
      // directly.
      obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)){
      obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)){
      obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)){
      obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)){
      obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)){
      obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)){
      obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)){
      obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)){
      obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)){
      obj.setAdminState(this.getAdminState());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)){
      obj.setObjectState(this.getObjectState());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)){
      obj.setActivity(this.getActivity());
    }


    // Extended attributes are replaced wholesale in both modes. Only the map entries are copied;
    // the values themselves are shared between both objects.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copies the primitive-typed attributes in this TrailPath object into another 
   *
   * @param target Target object to populate.
   */
  public void copyPrimitiveTypesTo(TrailPath target)
  {
    // A null target is ignored. A target that is not a TrailPathBaseDAO fails with
    // ClassCastException on the cast below.
    if (target == null) return;

    TrailPathBaseDAO obj = (TrailPathBaseDAO)target;

    // Unlike copyTo, this copies every primitive field with no dirty filtering and leaves validFor
    // and the extended attributes untouched.
    obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
    obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
    obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    obj.setAdminState(this.getAdminState());
    obj.setObjectState(this.getObjectState());
    obj.setActivity(this.getActivity());
  }

  /**
   * Copies the foreign-key relationships in this TrailPath object into another;
   * there are none to copy at this level.
   *
   * @param target Target object to populate.
   */
  public void copyFKRelationsTo(TrailPath target)
  {
  }

  
  /**
   * Gets the concrete type of this entity.
   *
   * @return The concrete interface type of this entity.
   */
  @Override
  public Class getEntityType()
  {
    // Reports the TrailPath interface rather than the concrete runtime class.
    return TrailPath.class;
  }


  /**
   * Gets the field-name constant name for the specified field name
   *
   * @param  fieldName     Field name specified.
   *
   * @return  Field name string
   */
  protected String getFieldName(String fieldName)
  {
    // For example, "startDate" becomes "FIELD_NAME_startDate".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  public int getEntityVersion()
  {
    return entityVersion;
  }

  public void setEntityVersion( int entityVersion )
  {
    this.entityVersion = entityVersion;
  }

  public void makeTransient() {
  }

  // Returns the live map, so changes made through it change this object directly.
  public Map getExtendedAttributes()
  {
    if ( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String,Object>();
    }
    return extendedAttributes;
  }

  @Override
  public <T> T getExtendedAttribute(String name)
  {
    if ( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String,Object>();
    }
    // Unchecked cast to the caller's type, so a mismatch shows up as a ClassCastException where
    // the result is assigned. An unknown name yields null.
    return (T) extendedAttributes.get(name);
  }

  @Override
  public Object setExtendedAttribute(String name, Object value)
  {
    if ( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String,Object>();
    }
    // Returns the value previously stored under the name, or null.
    return extendedAttributes.put(name, value);
  }

  public Date getStartDate() {
    return startDate;
  }
    
  public void setStartDate(Date startDate) {
    Date maxDate = Utils.getMaxDate();
    // The same bounds check appears in each date setter. A date past Utils.getMaxDate() or before
    // Utils.getMinDate() is logged as fatal with the field name and the bound, but it is still
    // assigned and no exception is thrown.
    if (startDate!= null && startDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.pastMaxDate", new Object[] {"startDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (startDate!= null && startDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.beforeMinDate", new Object[] {"startDate", minDate});
    }
    this.startDate = startDate;
  }
    
  public Date getEndDate() {
    return endDate;
  }
    
  public void setEndDate(Date endDate) {
    Date maxDate = Utils.getMaxDate();
    if (endDate!= null && endDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.pastMaxDate", new Object[] {"endDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (endDate!= null && endDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.beforeMinDate", new Object[] {"endDate", minDate});
    }
    this.endDate = endDate;
  }
    
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }
    
  public void setLastModifiedDate(Date lastModifiedDate) {
    Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate!= null && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate!= null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
    if (createdDate!= null && createdDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.pastMaxDate", new Object[] {"createdDate", maxDate});
    }
    Date minDate = Utils.getMinDate();
    if (createdDate!= null && createdDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal(
          "poms.beforeMinDate", new Object[] {"createdDate", minDate});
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
  
  @Override
  public Pipe getTrail() {
    return trail;
  }
    
  @Override
  public void setTrail(Pipe trail) {
    // The one-argument form always updates the pipe's trailPaths collection as well.
    this.setTrail(trail, true);
  }
    
  public void setTrail(Pipe trail, boolean updateCollection) {
      // A Pipe that is not a PipeBaseDAO fails here with ClassCastException.
      PipeBaseDAO trailPathsFor = (PipeBaseDAO) trail;
    
    // Only update if there is a change
    if (trailPathsFor != this.trail) {
      // This object leaves the old pipe's collection unless that pipe is deleted or has no
      // collection. With updateCollection false, only this side's field changes.
      if ( updateCollection && this.trail != null && !this.trail.isDeleted() && this.trail.getTrailPaths() != null) {
        this.trail.getTrailPaths().remove(this);
      }
       
      this.trail= trailPathsFor;
      if (trailPathsFor != null && updateCollection && !trailPathsFor.isDeleted() ) {
        if (trailPathsFor.getTrailPaths() != null) {
          // The reverse side is updated only for a live pipe whose collection exists; a deleted
          // new pipe gets the field set but is not told.
          trailPathsFor.getTrailPaths().add(this);
        }
      }
    } else if (trailPathsFor != null && updateCollection) {
      // still have to check to see if we need to add to the other side
      if (this.trail.getTrailPaths() != null
                && !this.trail.getTrailPaths().contains(this)) {
        // The pipe is unchanged but its collection may not contain this object yet, for example
        // when it was built before the link; the object is added so both sides agree.
        this.trail.getTrailPaths().add(this);
      }
    }
  }

  @Override
  public List<TrailPipeRelTrailPathRel> getPipeSegments() {
    if (pipeSegments == null) {
      // The lazily created list has no backing list of its own. Being an InvArrayList already, it
      // is returned directly by the check below.
      pipeSegments = new InvArrayList<TrailPipeRelTrailPathRel>(null, 
        this, "TP_PIPESEGMENTS_ORDER", "pipeSegments", TrailPath.class,
         TrailPipeRelTrailPathRelBaseDAO.class, "trailPath", false, true);
    }
    
    // The wrapper is skipped while useWrapper is off during writes, or when the field already
    // holds an InvArrayList. Only a list supplied by the persistence layer gets wrapped.
    if (!useWrapper || pipeSegments instanceof InvArrayList) {
      return pipeSegments;
    }
    
    if (pipeSegmentsWrapper == null) {
      pipeSegmentsWrapper = 
        new InvArrayList<TrailPipeRelTrailPathRel>(pipeSegments, 
          this, "TP_PIPESEGMENTS_ORDER", "pipeSegments", TrailPath.class,
          TrailPipeRelTrailPathRelBaseDAO.class, "trailPath", false, true);
    } else if (pipeSegments != pipeSegmentsWrapper.getProxy()) {
      // The persistence layer replaced the underlying list, for instance on refresh, so the
      // existing wrapper is pointed at the new one instead of being rebuilt.
      pipeSegmentsWrapper.setProxy(pipeSegments);
    }
    
    return pipeSegmentsWrapper;
  }
    
  @Override
  public void setPipeSegments(List<TrailPipeRelTrailPathRel> segments) {
       
    // Obtained through the getter, so clearing it goes through the wrapper when one is in use.
    List<TrailPipeRelTrailPathRel> current = this.getPipeSegments();
    
    // Only need to modify if there is a change
    if (current != segments){
      // clear the current collection so the removed elements are deleted correctly
      if (current != null) {
        current.clear();
      }
      // reset all the reverse relationships
      if (segments != null) {
        // The passed list is never stored; elements join this object's list only through each
        // element's setTrailPath call. Looping over a copy keeps any change that call makes to the
        // passed collection from disturbing the iteration.
        for (TrailPipeRelTrailPathRel val : new ArrayList<TrailPipeRelTrailPathRel>(segments)) {
          ((TrailPipeRelTrailPathRelBaseDAO)val).setTrailPath(this);
        }
      }
    }
  }
    
  public String getOid()
  {
    // If the oid is already set just return it
    if (oid != null)
      return oid;

    // if no entityId, then it was not persistent
    if (entityId == 0)
      return null;
    
    // Construct a new oid from the class name and entityId
    String id = getClass().getName();
    
    // For example, entityId 42 gives the fully qualified runtime class name followed by "-42". The
    // result is cached in oid.
    oid = id + "-" + entityId;
    
    return oid;
  }
  
  @Override
  public long getEntityId()
  {
    return entityId;
  }

  public void setEntityId(long entityId)
  {
    this.entityId= entityId;
  }
  
  public Object getPrimaryKey()
  {
    // Boxes entityId, so an unsaved object yields 0 rather than null.
    return Long.valueOf(entityId);
  }

  public void setPrimaryKey(Object pk)
  {
    // Keys that are not Long, an Integer for example, are ignored silently.
    if ( pk != null && pk instanceof Long )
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

  public boolean isEntityIdValid()
  {
    // Only positive ids count as valid; 0 marks an unsaved object.
    if ( entityId > 0 )
      return true;
    else
      return false;
  }

  @PostLoad
  public void postLoad()
  {
    // Rows without a discriminator are given the default name. The loaded object is then marked
    // managed and has wrapping turned back on.
    if ( getEntityClass() == null )
      setEntityClass("TrailPathDAO");
    this.useWrapper = true;
    this.isTransient = false;
  }

  @PreRemove
  public void preRemove()
  {
    this.isTransient = false;
    // Unlinking from the pipe removes this object from the pipe's trailPaths collection before the
    // delete.
    this.setTrail(null);
  }

  @PrePersist
  public void prePersist()
  {
    this.isTransient = false;
    // Re-running populateAttributes fills in the max end date and the audit dates just before the
    // row is written.
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate()
  {
    this.isTransient = false;
    populateAttributes();
  }
  
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  public boolean isTransient()
  {
    if (isTransient) return true;
    // A detached object that never received a version, entityVersion 0, is treated as never having
    // been saved.
    if (isDetached() && entityVersion == 0) return true;
    return false;
  }

  public boolean isPersistent()
  {
    // Persistent means neither transient nor detached.
    if (!isTransient() &&  !isDetached() ) return true;
    return false;
  }
  
  public boolean isDetached() {
    // Objects still flagged transient are reported as not detached without asking the entity
    // manager.
    if (this.isTransient) return false;
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper( boolean useWrapper )
  {
    this.useWrapper = useWrapper;
  }

  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    // Collections are handed out raw while the insert is prepared; postInsert turns wrapping back
    // on.
    this.useWrapper = false;
  }
  
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    if ( getEntityClass() == null )
        setEntityClass("TrailPathDAO");
      // Assigned unconditionally, so entityClass ends up as "TrailPathDAO" whatever it held
      // before.
      entityClass = "TrailPathDAO";
    
    if (getEndDate() == null) {
        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        // Writing the value into the event as well makes the row being inserted carry it.
        event.updateAttributeWithObject("endDate", endDate);
    } 
    // Without a UserEnvironment, no user fields change. With one, createdUser and createdDate are
    // filled only on first use, while lastModifiedUser is always set to the current user.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(env.getUserName());
    }
    // Now is kept unless a date already exists and the object is either new or not dirty. For
    // example, an object whose constructor set lastModifiedDate and which is new keeps that
    // constructor time; an existing dirty object gets now.
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) 
        newLastModifiedDate = null;
      else if (!isDirty())
        newLastModifiedDate = null;
    } 
    if (newLastModifiedDate != null)
      setLastModifiedDate(newLastModifiedDate);
    // Each audit value that is set is mirrored into the event so the insert row includes it.
    if (lastModifiedDate != null)
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    if (createdUser != null)
      event.updateAttributeWithObject("createdUser", createdUser);
    if (createdDate != null)
      event.updateAttributeWithObject("createdDate", createdDate);
    if (lastModifiedUser != null)
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
   
        
        if (objectState == null) {
        // With no objectState yet, a CREATE transition runs, and whatever objectState and
        // adminState it leaves are written into the event.
        BusinessInteractionUtils.transition(this, null, Activity.CREATE);  
        event.updateAttributeWithObject("objectState", objectState);
        event.updateAttributeWithObject("adminState", adminState);
        }
      
   }


  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    this.useWrapper = true;
  }

  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    // Applies the same defaults as aboutToInsert but writes nothing into the event; it only
    // updates the fields.
    if (getEndDate() == null) {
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
    if (getLastModifiedDate() != null) {
      if (isNew()) 
        newLastModifiedDate = null;
      else if (!isDirty())
        newLastModifiedDate = null;
    } 
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
   }

  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    // Raw collections are used during the update; postUpdate turns wrapping back on.
    this.useWrapper = false;
  }

  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    this.useWrapper = true;
  }

  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    // Raw collections are used during the delete; postDelete turns wrapping back on.
    this.useWrapper = false;
  }

  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    this.useWrapper = true;
    // Being flagged transient again, isDetached returns false without consulting the entity
    // manager, and isPersistent returns false.
    this.isTransient = true;
  }

  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    this.useWrapper = true;
    this.isTransient = false;
  }

  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    this.useWrapper = true;
    this.isTransient = false;
  }

  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    this.useWrapper = true;
    this.isTransient = false;
  }

  // Guards against re-entry. If getToString leads back to this object's toString, the nested call
  // returns the short oid-only form instead of recursing.
  @Transient private boolean inToString = false;
  
  @Override
  public String toString() {
    if (!inToString) {
      inToString = true;
      
      // The five flags are printed as one code after "!PTDND!=". For example, a persistent object
      // that is not transactional, detached, new or deleted shows "TFFFF".
      char chIsPersistent = isPersistent() ? 'T' : 'F';
      char chIsTransactional = isTransactional() ? 'T' : 'F';
      char chIsDetached = isDetached() ? 'T' : 'F';
      char chIsNew = isNew() ? 'T' : 'F';
      char chIsDeleted = isDeleted() ? 'T' : 'F';
      
      StringBuilder builder= new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(chIsPersistent);
      builder.append(chIsTransactional);
      builder.append(chIsDetached);
      builder.append(chIsNew);
      builder.append(chIsDeleted);
    
      // Deleted objects stop after the flags and print DELETED instead of their field values.
      if ( isDeleted() ) {
        inToString = false;
        return  builder.append(" DELETED ]" ).toString();
      }
    
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      this.getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    else {
      // The nested call clears the flag; the outer call also clears it before returning.
      inToString = false;
      return "[ " +this.getClass().getSimpleName()+" oid=" +getOid()+" ]";
    }
  }
  
  // Subclasses extend the output by appending to the shared builder. The last-modified user and
  // date are not included.
  protected String getToString(StringBuilder builder) {
    
    builder.append(" startDate=");
    builder.append(getStartDate());
    builder.append(" endDate=");
    builder.append(getEndDate());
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
    builder.append(" adminState=");
    builder.append(getAdminState());
    builder.append(" objectState=");
    builder.append(getObjectState());
    builder.append(" activity=");
    builder.append(getActivity());

    return builder.toString();
  }

  
    @Override
    public Class getAdminStateEnumType() {
      return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
      // Admin states are limited to the InventoryState enum reported above.
      return true;
    }
    /** 
    * Sets the admin state; the value must be an InventoryState.
    */
    @Override
    public void setAdminState(AdminStateEnum adminState) {
      // Any AdminStateEnum that is not an InventoryState fails with ClassCastException.
      setAdminState((InventoryState)adminState);
    }
    
    /*
       * Get the keepHistory flag.
       * @return Returns true/false depending on the keep history flag set.   
       */
    public static boolean isKeepHistory() {
      // The flag is static, so changing it affects every instance.
      return keepHistory;
    }

    /**
     * Set keep history flag
     */
    public static void setKeepHistory(boolean flag) {
      keepHistory = flag;
    }

    // The visibility is static and shared by every instance; it defaults to HIDE.
    public static BusinessInteractionItemVisibility getVisibility() {
      return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
      visibility = displayLevel;
    }
    


    
  public Set<TrailPathVersion> getVersions() {
    
    // Follows the same lazy-creation and wrapping pattern as getPipeSegments, using PomsHashSet
    // and the masterVersion back-reference.
    if (versions == null) {
      // Lazy load the collection to return PomsHashSet
      versions =
        new PomsHashSet<TrailPathVersion>(null, this, "versions", TrailPath.class,
          TrailPathVersionDAO.class, "masterVersion", false, true);
    }
    
    if (!useWrapper || versions instanceof PomsHashSet) {
      return versions;
    }
    
    if (versionsWrapper == null) {
      versionsWrapper = 
        new PomsHashSet<TrailPathVersion>(versions, this, "versions", TrailPath.class,
          TrailPathVersionDAO.class, "masterVersion", false, true);
    } else if (versions != versionsWrapper.getProxy()) {
      versionsWrapper.setProxy(versions);
    }
    
    return versionsWrapper;
  }
  
  public void setVersions(HashSet<TrailPathVersion> newVersions) {
       
    // Obtained through the getter, so clearing it goes through the wrapper when one is in use.
    Set<TrailPathVersion> current = getVersions();
    
    // Only need to modify if there is a change
    if (current != newVersions){
      // clear the current collection so the removed versions are deleted correctly
      if (current != null) {
        current.clear();
      }
      // reset all the reverse relationships
      if (newVersions != null) {
        // As in setPipeSegments, the set is not stored. Each element must be a
        // TrailPathVersionDAO, and it joins this object through setMasterVersion while the loop
        // walks a copy.
        Iterator<TrailPathVersion> it = new ArrayList<TrailPathVersion>(newVersions).iterator();
        while (it.hasNext()) {
          ((TrailPathVersionDAO)it.next()).setMasterVersion(this);
        }
      }
    }
      
  }
    
  
  public TrailPathVersionDAO makeVersionObject() {
    // Returns a new version that is not yet linked to this trail path; callers attach it through
    // setMasterVersion or the versions set.
    return new TrailPathVersionDAO();
  }
  
  public void clearRelationships() {
    this.clearRelationships(true);
  }
  
  // The flag has no effect here. The only relationship cleared is the pipe link, which also
  // removes this object from the pipe's collection.
  public void clearRelationships(boolean clearRelsForSuperClass) {
    this.setTrail((Pipe) null);
      
  }
  
  @Override
  public TimePeriod getValidFor()
  {
    // A cached period whose dates no longer match startDate and endDate is replaced, so direct
    // date setter calls show up in the next result. A matching period just has this object
    // re-registered as its listener.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    
    return validFor;
  }
  
  @Override
  public void setValidFor(TimePeriod validFor)
  {
    // The period is stored and listened to, and then its dates are copied into the persistent
    // fields.
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    
    synchronizeDates();
  } 
  
  // A null period clears startDate and resets endDate to the max date. Otherwise a null start
  // clears startDate, a null end becomes the max date, and other values are copied. For example, a
  // period with start S and no end gives startDate S and endDate max date. Each setter runs only
  // when the value actually differs.
  private void synchronizeDates() {
    Date maxDate = Utils.getMaxDate();
    
    if (validFor == null) {
      if (getStartDate() != null) {
        setStartDate(null);
      }
      
      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
        setEndDate(maxDate);
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      
      if(validForStartDate == null) {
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

  protected void populateTimeBound() {
    if (getEndDate() == null) {
      // An open-ended record is stored with the max date as its end.
      setEndDate(Utils.getMaxDate());
    }
  }
  
  public void resetTrackable(){
    // Clearing these fields lets the next populateTrackable or aboutToInsert refill them with
    // fresh dates and, when a user is available, user names.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      // The creation date is set only once.
      setCreatedDate(new Date());
    }
    
    Date newLastModifiedDate = new Date();
    
    // Uses the same rule as aboutToInsert: an existing date is kept when the object is new or
    // unchanged, and otherwise it moves to now.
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
