/*
 * Persistent base for the link between a trail and one of its pipes: both ends are lazy
 * many-to-one references to PipeBaseDAO, mirrored in each pipe's getPipes() or getTrails()
 * collection. Subclasses share the TrailPipeRel table, told apart by the ENTITYCLASS column. JPA
 * callbacks and EclipseLink DescriptorEvent callbacks fill in defaults before rows are written:
 * the end date, audit users and dates, and the object and admin states. The same callbacks toggle
 * useWrapper, which decides whether the collection getters return wrapper collections or the raw
 * collections the provider holds. The transient validFor period mirrors startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRel;
import oracle.communications.inventory.api.entity.TrailPipeRelVersion;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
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
 * Single-table entity. Every subclass row lives in TrailPipeRel, and the discriminator is held in
 * ENTITYCLASS, which entityClass also maps to by default naming. InstantiationCopyPolicy makes
 * EclipseLink build working copies by instantiating through the no-arg constructor.
 */
@InstantiationCopyPolicy
@Entity(name = "TrailPipeRelBase")
@Table(name = "TrailPipeRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class TrailPipeRelBaseDAO extends PersistentImpl implements TrailPipeRel {

    // Lazily cached by getOid once entityId is non-zero. After that it is returned as is, even if
    // entityId later changes.
    @Transient
    protected String oid = null;
    
    // Not persisted. Created on first access by each extended-attribute accessor. copyTo replaces
    // the target's map contents with these entries.
    @Transient
    protected Map<String,Object> extendedAttributes;

    // Zero means no id has been assigned yet. In that state getOid returns null and
    // isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;

    // Forced to "TrailPipeRelDAO" in aboutToInsert, and defaulted to it in postLoad when null.
    protected String entityClass;

    // Optimistic-lock counter. isTransient treats a detached object whose version is still 0 as
    // never stored.
    @Version
    protected int entityVersion;

    // Defaults to the construction instant. A null period in synchronizeDates sets it back to
    // null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // Never left null on write: populateTimeBound, aboutToInsert and preUpdate(DescriptorEvent)
    // replace null with the utility max date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Refreshed only when unset, or when the object is neither new nor clean (see
    // populateTrackable).
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    // Set to the current user's name on every insert or update where a UserEnvironment is
    // available.
    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    // Filled only once, on the first write with a UserEnvironment, together with a fresh
    // createdDate.
    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Stored by enum name. Set together with objectState by BusinessInteractionUtils.transition
    // during aboutToInsert when objectState is still null.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // New objects start with CREATE. aboutToInsert also passes CREATE to the state transition.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    
    // Static, so a single flag is shared by all instances in the class loader. Read and written
    // only through isKeepHistory and setKeepHistory.
    private static boolean keepHistory = true;    
    // Static and shared like keepHistory. Starts as HIDE.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
   
    // Owned by the version side through masterVersion. PrivateOwned makes EclipseLink delete a
    // version that is removed from this set, and REMOVE cascades deletion of this object to its
    // versions.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<TrailPipeRelVersion> versions;
    // Cached wrapper reused across getVersions calls. Its proxy is re-pointed whenever the raw
    // versions set is replaced.
    @Transient
    private PomsHashSet<TrailPipeRelVersion> versionsWrapper = null;

    // Derived view of startDate and endDate. It is not stored, and getValidFor rebuilds it
    // whenever the dates drift from it.
    @Transient
    private TimePeriod validFor;

    // Column TRAIL. Kept in step with the referenced pipe's getPipes() collection by setTrail.
    @ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "TRAIL")
    private PipeBaseDAO trail;

    // Column PIPE. Kept in step with the referenced pipe's getTrails() collection by setPipe.
    @ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PIPE")
    private PipeBaseDAO pipe;

    // The element order is persisted in TPR_CHILDPIPES_ORDER. The elements own the relation
    // through their trailPipeRel field, and PrivateOwned deletes any element removed from the
    // list.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelPipeRelDAO.class, mappedBy = "trailPipeRel")
    @PrivateOwned
    @OrderColumn(name = "TPR_CHILDPIPES_ORDER")
    private List<TrailPipeRelPipeRel> childPipes;
    @Transient
    private InvArrayList<TrailPipeRelPipeRel> childPipesWrapper = null;

    // Unordered child links owned by their trailPipeRel field. As with childPipes, removal from
    // the set deletes the element.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelTrailPathRelDAO.class, mappedBy = "trailPipeRel")
    @PrivateOwned
    private Set<TrailPipeRelTrailPathRel> trailPaths;
    @Transient
    private InvHashSet<TrailPipeRelTrailPathRel> trailPathsWrapper = null;
    
    


    // Kept only as an alias; it answers exactly as isDirty does.
    @Deprecated
    public boolean isPopulated(String fieldName) {
      return isDirty(fieldName);
    }
    
    // A detached object reports every field as clean. Otherwise the inherited per-field change
    // tracking decides.
    public boolean isDirty(String fieldName) {
      if ( isDetached() ) return false;      
      return isDirty(this, fieldName);
    }
    
    // Deliberately empty; calling it has no effect on any field.
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    
    // Running populateAttributes here means a fresh object already has endDate at the max date,
    // and createdDate and lastModifiedDate at the current time. For lastModifiedDate,
    // populateTrackable finds it null, so the freshly made date is kept.
    public TrailPipeRelBaseDAO() {
        populateAttributes();
    }

    // Two instances match by oid string when both have one. The oid includes the runtime class
    // name, so rows of different subclasses with equal ids differ. Objects without an id fall back
    // to the superclass comparison, and non-TrailPipeRelBaseDAO arguments never match.
    public boolean equals(Object obj) {
        if (obj instanceof TrailPipeRelBaseDAO) {
            Persistent p = (Persistent)obj;
            if ( (getOid() != null)&&(p.getOid() != null) ) 
            	return getOid().toString().equals(p.getOid().toString());
            else
            	return super.equals(obj);
        }
        return false;
    }

    // The hash is 0 until an entityId exists, then it becomes the oid's hash. This matches equals,
    // which compares oids when both are present.
    public int hashCode() {
      if ( getOid() == null ) return 0;
      return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // Each concrete subclass supplies its own copy logic.
    public abstract Object clone();

    // Full copy: every scalar field, plus validFor and the extended attributes.
    public void copyTo(TrailPipeRelBaseDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly set, nothing is copied when the object is clean, and otherwise only
    // fields named by getDirtyAttributeNames are copied. For example, a dirty set of
    // {"owner","endDate"} copies owner and endDate only. Dates are cloned so source and target
    // never share a mutable Date; strings and enums are passed along as they are.
    public void copyTo(TrailPipeRelBaseDAO obj, boolean dirtyFieldOnly) {
        if ( obj == null ) return;
        if ( (dirtyFieldOnly == true)&&(isDirty() == false) ) return;
        
        Set<String> dirtySet = null;
        // Used purely as a membership lookup, keyed and valued by the same attribute name.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        
        if ( dirtyFieldOnly == true ) {
          dirtySet = getDirtyAttributeNames(this);
          for ( String dirtyAttribute : dirtySet ) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
        }
        
        
        // Runs even in dirty-only mode. The target's setValidFor calls its synchronizeDates, which
        // aligns the target's start and end dates with this period before the date checks below
        // run.
        obj.setValidFor( (getValidFor() != null) ? (TimePeriod)getValidFor().clone() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("startDate") != null)) )
          obj.setStartDate( (getStartDate() != null) ? (Date)getStartDate().clone() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("endDate") != null)) )
          obj.setEndDate( (getEndDate() != null) ? (Date)getEndDate().clone() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("lastModifiedDate") != null)) )
          obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("lastModifiedUser") != null)) )
          obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("createdDate") != null)) )
          obj.setCreatedDate( (getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("createdUser") != null)) )
          obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("partition") != null)) )
          obj.setPartition( (getPartition() != null) ? getPartition() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("owner") != null)) )
          obj.setOwner( (getOwner() != null) ? getOwner() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("permissions") != null)) )
          obj.setPermissions( (getPermissions() != null) ? getPermissions() : null );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("adminState") != null)) )
          obj.setAdminState( getAdminState() );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("objectState") != null)) )
          obj.setObjectState( getObjectState() );

        if ( (dirtyFieldOnly == false)||((dirtyFieldOnly == true)&&(dirtyMap.get("activity") != null)) )
          obj.setActivity( getActivity() );
        
        // Always replaces the target's map contents, whatever dirtyFieldOnly is. The values are
        // shared by reference; they are not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );
    }

    // Copies the scalar fields unconditionally, but not validFor or the extended attributes. The
    // target must be a TrailPipeRelBaseDAO, or the cast throws ClassCastException.
    public void copyPrimitiveTypesTo(TrailPipeRel target) {
      if ( target == null ) return;
      TrailPipeRelBaseDAO obj = (TrailPipeRelBaseDAO) target;

      obj.setStartDate( (getStartDate() != null) ? (Date) getStartDate().clone() : null );
      obj.setEndDate( (getEndDate() != null) ? (Date) getEndDate().clone() : null );
      obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null );
      obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null );
      obj.setCreatedDate( (getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null );
      obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null );
      obj.setPartition( (getPartition() != null) ? getPartition() : null );
      obj.setOwner( (getOwner() != null) ? getOwner() : null );
      obj.setPermissions( (getPermissions() != null) ? getPermissions() : null );
      obj.setAdminState( getAdminState() );
      obj.setObjectState( getObjectState() );
      obj.setActivity( getActivity() );
    }

    // No relation is copied here, so trail, pipe and the child collections of the target stay as
    // they were.
    public void copyFKRelationsTo(TrailPipeRel target) {
    }

    // Reports the public interface type, not the concrete DAO class.
    public Class getEntityType() {
        return TrailPipeRel.class;
    }

    // Prefixes the name, so "owner" becomes "FIELD_NAME_owner".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }


    /**
     * @return the entityVersion
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * @param entityVersion
     *            the entityVersion to set
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

	public void makeTransient() {
	}

    // Raw map view, created empty on first call so callers never receive null.
    public Map getExtendedAttributes() {
        if ( extendedAttributes == null )
            extendedAttributes =  new HashMap<String,Object>();
        return extendedAttributes;
    }

	// The unchecked cast means a value of the wrong type only fails at the caller's assignment. An
	// absent name yields null.
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute( String name ) {
        if ( extendedAttributes == null )
            extendedAttributes = new HashMap<String,Object>();

        return (T)extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    public Object setExtendedAttribute( String name, Object value ) {
        if ( extendedAttributes == null )
            extendedAttributes = new HashMap<String,Object>();

        return extendedAttributes.put(name,value);
    }


    public Date getStartDate() {
        return this.startDate;
    }

    // A non-null date outside the Utils min/max range is reported through a fatal log entry
    // carrying the field name and the bound; the assignment comes after these checks. A null date
    // skips both checks. The bounds are exclusive, since after() and before() are strict, so the
    // max date itself passes.
    public void setStartDate(Date startDate) {
      Date maxDate = Utils.getMaxDate();
      if ( (startDate != null)&&(startDate.after(maxDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate",maxDate});
      }
      Date minDate = Utils.getMinDate();
      if ( (startDate != null)&&(startDate.before(minDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate",minDate});
      }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    // Same range reporting as setStartDate. synchronizeDates and populateTimeBound both write the
    // max date here, which passes the strict after() test.
    public void setEndDate(Date endDate) {
      Date maxDate = Utils.getMaxDate();
      if ( (endDate != null)&&(endDate.after(maxDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate",maxDate});
      }
      Date minDate = Utils.getMinDate();
      if ( (endDate != null)&&(endDate.before(minDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate",minDate});
      }
        this.endDate = endDate;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    // Same range reporting as setStartDate, applied to the audit timestamp.
    public void setLastModifiedDate(Date lastModifiedDate) {
      Date maxDate = Utils.getMaxDate();
      if ( (lastModifiedDate != null)&&(lastModifiedDate.after(maxDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",maxDate});
      }
      Date minDate = Utils.getMinDate();
      if ( (lastModifiedDate != null)&&(lastModifiedDate.before(minDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",minDate});
      }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    // Same range reporting as setStartDate. aboutToInsert and preUpdate(DescriptorEvent) call it
    // with the current time.
    public void setCreatedDate(Date createdDate) {
      Date maxDate = Utils.getMaxDate();
      if ( (createdDate != null)&&(createdDate.after(maxDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate",maxDate});
      }
      Date minDate = Utils.getMinDate();
      if ( (createdDate != null)&&(createdDate.before(minDate)) )
      {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate",minDate});
      }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getPartition() {
        return this.partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPermissions() {
        return this.permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public InventoryState getAdminState() {
        return this.adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    public ObjectState getObjectState() {
        return this.objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Pipe getTrail() {
        return this.trail;
    }

    public void setTrail(Pipe trailx) {
    setTrail(trailx, true);
    }

    // Keeps the inverse collection in step. For example, moving from trail A to trail B removes
    // this from A.getPipes() and adds it to B.getPipes(), skipping any side that is deleted or
    // whose collection is null. Passing false only assigns the field. The argument must be a
    // PipeBaseDAO, or the cast throws.
    public void setTrail(Pipe trailx, boolean updateCollection) {
      PipeBaseDAO trail = (PipeBaseDAO) trailx;

      if (trail != this.trail) {
        if (updateCollection && this.trail != null && !this.trail.isDeleted() && this.trail.getPipes() != null)
            this.trail.getPipes().remove(this);
        this.trail = trail;
        if (updateCollection && trail != null && !trail.isDeleted() && trail.getPipes() != null)
            trail.getPipes().add(this);
      } else {
        // Same trail again: only restore membership in its collection if it went missing, so
        // duplicates are not added.
        if (trail != null && updateCollection) {
            if (this.trail.getPipes() != null && !this.trail.getPipes().contains(this))
                this.trail.getPipes().add(this);
        }
      }
    }

    public Pipe getPipe() {
        return this.pipe;
    }

    public void setPipe(Pipe pipex) {
    setPipe(pipex, true);
    }

    // Mirror of setTrail for the pipe end. The inverse collection here is the pipe's getTrails(),
    // with the same rules for deleted pipes, null collections and the updateCollection flag.
    public void setPipe(Pipe pipex, boolean updateCollection) {
      PipeBaseDAO pipe = (PipeBaseDAO) pipex;

      if (pipe != this.pipe) {
        if (updateCollection && this.pipe != null && !this.pipe.isDeleted() && this.pipe.getTrails() != null)
            this.pipe.getTrails().remove(this);
        this.pipe = pipe;
        if (updateCollection && pipe != null && !pipe.isDeleted() && pipe.getTrails() != null)
            pipe.getTrails().add(this);
      } else {
        if (pipe != null && updateCollection) {
            if (this.pipe.getTrails() != null && !this.pipe.getTrails().contains(this))
                this.pipe.getTrails().add(this);
        }
      }
    }

    // A null field is first replaced by an empty InvArrayList. While useWrapper is true, a list
    // that is not already an InvArrayList is returned through the cached wrapper. While the
    // EclipseLink write events have useWrapper off, the raw list is returned so the provider sees
    // its own collection.
    public List<TrailPipeRelPipeRel> getChildPipes() {
      if (childPipes == null) {
        childPipes = new InvArrayList(null, this, "TPR_CHILDPIPES_ORDER", "childPipes",
          TrailPipeRel.class, TrailPipeRelPipeRelBaseDAO.class,
          // cascaded field name, father field name
          "trailPipeRel", false, true);
      }
      if (useWrapper == true && !(childPipes instanceof InvArrayList)) {
        if (childPipesWrapper == null) {
          childPipesWrapper = new InvArrayList(
                  childPipes, this, "TPR_CHILDPIPES_ORDER", "childPipes",
            TrailPipeRel.class, TrailPipeRelPipeRelBaseDAO.class,
            // cascaded field name, father field name
            "trailPipeRel", false, true);
        } else if (childPipes != childPipesWrapper.getProxy()) {
           // The provider replaced the raw list, so the existing wrapper is re-pointed instead of
           // a new wrapper being built.
           childPipesWrapper.setProxy(childPipes);
        }
        return childPipesWrapper;
      } else {
        return childPipes;
      }
    }

    // The current list is cleared through the getter. Elements are not added here directly; each
    // one's setTrailPipeRel(this) is called instead. Passing the same instance the getter returns
    // does nothing.
    public void setChildPipes(List<TrailPipeRelPipeRel> childPipes) {
      List<TrailPipeRelPipeRel> current = getChildPipes();
      
      if (current != childPipes) {
        if (current != null) {
          current.clear();
        }
        if (childPipes != null) {
          // Iterates over a copy, so a change the element setter makes to the passed collection
          // cannot disturb the loop.
          for (TrailPipeRelPipeRel element : new ArrayList<TrailPipeRelPipeRel>(childPipes)) {
             ((TrailPipeRelPipeRelBaseDAO) element).setTrailPipeRel(this);
          }
        }
      }
    }

    // Same lazy-create and wrapping rules as getChildPipes, using InvHashSet and no order column.
    public Set<TrailPipeRelTrailPathRel> getTrailPaths() {
      if (trailPaths == null) {
        trailPaths = new InvHashSet(null, this, "trailPaths",
          TrailPipeRel.class, TrailPipeRelTrailPathRelBaseDAO.class,
          // cascaded field name, father field name
          "trailPipeRel", false, true);
      }
      if (useWrapper == true && !(trailPaths instanceof InvHashSet)) {
        if (trailPathsWrapper == null) {
          trailPathsWrapper = new InvHashSet(
                  trailPaths, this, "trailPaths",
            TrailPipeRel.class, TrailPipeRelTrailPathRelBaseDAO.class,
            // cascaded field name, father field name
            "trailPipeRel", false, true);
        } else if (trailPaths != trailPathsWrapper.getProxy()) {
           trailPathsWrapper.setProxy(trailPaths);
        }
        return trailPathsWrapper;
      } else {
        return trailPaths;
      }
    }

    // Same replace pattern as setChildPipes. Elements join through setTrailPipeRel(this) on each
    // one, iterated over a copy of the argument.
    public void setTrailPaths(Set<TrailPipeRelTrailPathRel> trailPaths) {
      Set<TrailPipeRelTrailPathRel> current = getTrailPaths();
      
      if (current != trailPaths) {
        if (current != null) {
          current.clear();
        }
        if (trailPaths != null) {
          for (TrailPipeRelTrailPathRel element : new ArrayList<TrailPipeRelTrailPathRel>(trailPaths)) {
             ((TrailPipeRelTrailPathRelBaseDAO) element).setTrailPipeRel(this);
          }
        }
      }
    } 


    // Built from the fully qualified runtime class name, a hyphen and the id, so entityId 42 gives
    // "<class name>-42". While the id is 0 it returns null and caches nothing.
    public String getOid() {
      if ( oid != null ) return oid;
      if ( entityId == 0 ) return null;

      oid = this.getClass().getName() + "-" + entityId;
      return oid;
    }

    public long getEntityId() { return entityId; }
    public void setEntityId( long pk ) { this.entityId = pk; }

    public Object getPrimaryKey() { return entityId; }
    // Only a Long is accepted. Null, or any other type such as an Integer, leaves entityId
    // unchanged.
    public void setPrimaryKey( Object pk ) {
        if ( pk != null ) {
            if ( pk instanceof Long ) {
                this.entityId = (Long) pk;
            }
        }
    }

    public String getEntityClass() { return entityClass; }
    public void setEntityClass( String v ) { this.entityClass = v; }


	public boolean isEntityIdValid() {
		if( entityId > 0 ) return true;
		else return false;
	}
	
	
    // After a load, the object is known to the database, so it is marked non-transient and
    // wrappers are enabled. A missing discriminator defaults to "TrailPipeRelDAO".
    @PostLoad
    public void postLoad() {
      if ( getEntityClass() == null ) setEntityClass("TrailPipeRelDAO");
      useWrapper = true;
      isTransient = false;
    }

    // Detaching from both pipes first removes this object from their getPipes() and getTrails()
    // collections before the delete.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setTrail( null ); 
        setPipe( null ); 
    }

    // JPA callback, distinct from the DescriptorEvent overload below. It fills the end date and
    // audit dates before the insert.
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

    // Time bound first, then the audit fields. Both leave values that are already set alone,
    // except lastModifiedDate, which populateTrackable may refresh.
    protected void populateAttributes() {
      populateTimeBound();
      populateTrackable();
    }

    // Starts true for objects built in memory. Load, persist, update, merge, build and refresh
    // callbacks clear it, and postDelete sets it again.
    @Transient
    protected boolean isTransient = true;
    
    // Transient means either never handed to persistence, or detached with entityVersion still 0,
    // which signals no committed version.
    public boolean isTransient() {
      if ( isTransient ) return true;
      if ( (isDetached() == true)&&(entityVersion == 0) ) {
        return true;
      }
      return false;
    }

    
    // Persistent only when neither transient nor detached. isTransient can itself consult
    // isDetached, so the helper may run twice.
    public boolean isPersistent() {
      if ( (isTransient()||isDetached()) == false ) return true;    
      return false;
    }
    
    // A still-transient object is never called detached. Otherwise JpaEntityHelper decides, using
    // this entity's own persistence manager.
    public boolean isDetached() {
      if ( isTransient ) return false;
      EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }


    // True except between the EclipseLink pre/about-to write events and their matching post
    // events. During that window the collection getters hand out the raw collections.
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

     // EclipseLink hook. Wrapping is turned off until postInsert turns it back on.
     public void prePersist(DescriptorEvent event) {
         useWrapper = false;
     }
    
     // Values changed here are also pushed into the row being inserted through
     // updateAttributeWithObject. entityClass ends up as "TrailPipeRelDAO" whatever it held
     // before.
     public void aboutToInsert(DescriptorEvent event) {
    	 if (getEntityClass() == null)
             setEntityClass("TrailPipeRelDAO");
         entityClass = "TrailPipeRelDAO";
         if(getEndDate() == null) {
             setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
             event.updateAttributeWithObject("endDate", endDate);
         }

         // The creator is recorded only once, and the creation time is reset along with it. The
         // last-modified user is overwritten on every insert where an environment exists.
         UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
         if (env != null) {
             if (createdUser == null) {
                 createdUser = env.getUserName();
                 setCreatedDate(new Date());
             }
             setLastModifiedUser(env.getUserName());
         }

          // A new timestamp is kept when none exists yet. An existing one is left alone when the
          // object is new or clean, so a constructor-set lastModifiedDate survives the first
          // insert.
          Date newLastModifiedDate = new Date();
          if (getLastModifiedDate() != null) {
              if (isNew()) {
                  newLastModifiedDate = null;
              } else if (isDirty() == false) {
                  newLastModifiedDate = null;
              }
          }
          if (newLastModifiedDate != null) {
              setLastModifiedDate(newLastModifiedDate);
          }
         if (this.lastModifiedDate != null) {
        	 event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
         }
         if (this.createdUser != null) {
        	 event.updateAttributeWithObject("createdUser", this.createdUser);
         }
         if (this.createdDate != null) {
        	 event.updateAttributeWithObject("createdDate", this.createdDate);
         }
         if (this.lastModifiedUser != null) {
        	 event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
         }  
        // A first insert with no object state runs the CREATE transition, then pushes both
        // resulting states into the row.
        if ( this.objectState == null ) {
            BusinessInteractionUtils.transition( this, null, Activity.CREATE );
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same end-date, user and timestamp defaults as aboutToInsert, but makes no
    // updateAttributeWithObject calls.
    public void preUpdate(DescriptorEvent event) {
        if(getEndDate() == null) setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser( env.getUserName() );
        }
        
          Date newLastModifiedDate = new Date();
          if (getLastModifiedDate() != null) {
              if (isNew()) {
                  newLastModifiedDate = null;
              } else if (isDirty() == false) {
                  newLastModifiedDate = null;
              }
          }
          if (newLastModifiedDate != null) {
              setLastModifiedDate(newLastModifiedDate);
          }        
    }

    // Wrapping stays off from here until postUpdate.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // Wrapping stays off during the delete until postDelete.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // Once deleted, the object counts as transient again, so isDetached and isPersistent both
    // report false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // Merge, build and refresh each produce a database-backed object, so all three re-enable
    // wrapping and clear the transient flag.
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



    // Guards against re-entry: a nested toString on this same object, made while the full form is
    // being built, gets the short form instead.
    @Transient
    private boolean inToString = false;

    public String toString() {
        if ( inToString == false ) {
            inToString = true;
            
            // One letter per flag, in the order persistent, transactional, detached, new, deleted.
            // For example, "TTFFF" means persistent and transactional only.
            char p  = ( isPersistent()    ) ? 'T' : 'F';
            char t  = ( isTransactional() ) ? 'T' : 'F';
            char d  = ( isDetached()      ) ? 'T' : 'F';
            char n  = ( isNew()           ) ? 'T' : 'F';
            char dd = ( isDeleted()       ) ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append( "[" );
            builder.append(" ");
            builder.append( this.getClass().getSimpleName() );
            builder.append(" oid=");
            builder.append( getOid() );
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted object stops after the flags, so no field getters run on it.
            if ( isDeleted() ) {
              builder.append(" DELETED ]");
              inToString = false;
              return builder.toString();
            }
            builder.append(" entityVersion="); builder.append(getEntityVersion());
            
            // Subclasses can extend getToString to append more fields; its return value is not
            // used here.
            getToString(builder);
            
            builder.append( " ]" );
            inToString = false;
            return builder.toString();
        }
        // Short form for re-entrant calls. It clears the guard again as it returns.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    // Appends the time-bound, audit, ownership and state fields. lastModifiedDate and
    // lastModifiedUser are not included.
    protected String getToString(StringBuilder builder) {
      builder.append(" startDate="); builder.append(getStartDate());
      builder.append(" endDate="); builder.append(getEndDate());
      builder.append(" createdDate="); builder.append(getCreatedDate());
      builder.append(" createdUser="); builder.append(getCreatedUser());
      builder.append(" partition="); builder.append(getPartition());
      builder.append(" owner="); builder.append(getOwner());
      builder.append(" permissions="); builder.append(getPermissions());
      builder.append(" adminState="); builder.append(getAdminState());
      builder.append(" objectState="); builder.append(getObjectState());
      builder.append(" activity="); builder.append(getActivity());

      return builder.toString();
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }
    // Always reports the admin state as restricted.
    public boolean getAdminStateRestricted() {
        return true;
    }

    // The argument must be an InventoryState, or the cast throws ClassCastException.
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState( ( InventoryState ) adminState );
    }
    public static boolean isKeepHistory() {
      return keepHistory;
    }
    public static void setKeepHistory(boolean flag) {
      keepHistory = flag;
    } 
    public static BusinessInteractionItemVisibility getVisibility() {
      return visibility;
    }
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
       visibility = displayLevel;
    }

    // Same lazy-create and wrapping rules as getChildPipes, using PomsHashSet. The inverse field
    // on each version is masterVersion.
    public Set<TrailPipeRelVersion> getVersions() {
      if (versions == null) {
        versions = new PomsHashSet(null, this, "versions",
          TrailPipeRel.class, TrailPipeRelVersionDAO.class,
          // cascaded field name, father field name
          "masterVersion", false, true);
      }
      if (useWrapper == true && !(versions instanceof PomsHashSet)) {
        if (versionsWrapper == null) {
          versionsWrapper = new PomsHashSet(
                  versions, this, "versions",
            TrailPipeRel.class, TrailPipeRelVersionDAO.class,
            // cascaded field name, father field name
            "masterVersion", false, true);
        } else if (versions != versionsWrapper.getProxy()) {
           versionsWrapper.setProxy(versions);
        }
        return versionsWrapper;
      } else {
        return versions;
      }
    }

    // Clears the current set, then links each element of a copy of the argument through
    // setMasterVersion(this). Passing the current instance does nothing.
    public void setVersions(HashSet<TrailPipeRelVersion> versions) {
      Set<TrailPipeRelVersion> current = getVersions();
      
      if (current != versions) {
        if (current != null) {
          current.clear();
        }
        if (versions != null) {
          for (TrailPipeRelVersion element : new ArrayList<TrailPipeRelVersion>(versions)) {
             ((TrailPipeRelVersionDAO) element).setMasterVersion(this);
          }
        }
      }
    }

    // Returns a fresh version object that is not yet linked to this master.
    public TrailPipeRelVersionDAO makeVersionObject() {
        return new TrailPipeRelVersionDAO();
    } 
    
    public void clearRelationships() {
      clearRelationships(true);
    }

    // Releases only the trail and pipe references, updating those pipes' collections. Child
    // collections and versions are left untouched.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setTrail( null ); 
        setPipe( null ); 
    }

    // Rebuilds the period whenever its dates no longer match startDate and endDate. Otherwise it
    // re-registers this object as the cached period's listener.
    public TimePeriod getValidFor() {
      if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        validFor = new TimePeriod(getStartDate(), getEndDate(), this);
      else
        validFor.setListener(this);
      return validFor;
    }

    // Registers this object as the period's listener, then copies the period's dates into
    // startDate and endDate.
    public void setValidFor(TimePeriod validFor) {
      this.validFor = validFor;
      if(validFor != null)
        validFor.setListener(this);
      synchronizeDates();
    }

    // A null period clears startDate and sets endDate to the max date. A period with start S and a
    // null end sets startDate to S and endDate to the max date. Setters run only when a value
    // actually differs, so no field is rewritten needlessly.
    private void synchronizeDates() {
      Date maxDate = Utils.getMaxDate();
      if(validFor == null) {
        if(getStartDate() != null) setStartDate(null);
        if(getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
      } else {
        Date validForStartDate = validFor.getStartDate();
        Date validForEndDate = validFor.getEndDate();
        if(validForStartDate == null)
        {
          if(getStartDate() != null) setStartDate(null);
        }
        else if(!validForStartDate.equals(getStartDate()))
          setStartDate(validForStartDate);
        if(validForEndDate == null)
        {
          if(getEndDate() != null && !getEndDate().equals(maxDate))
            setEndDate(maxDate);
        }
        else if(!validForEndDate.equals(getEndDate()))
          setEndDate(validForEndDate);
      }
    }




    // A null end date means open-ended, stored as the max date.
    protected void populateTimeBound() {
      if(getEndDate() == null)
        setEndDate(Utils.getMaxDate());
    }
    // Clears all four audit fields, so the next populateTrackable or write event fills them in
    // afresh.
    public void resetTrackable() {
      createdUser  = null;
      createdDate  = null;
      lastModifiedUser  = null;
      lastModifiedDate  = null;    
    }

    // createdDate is set only when missing. lastModifiedDate is set when missing, and otherwise
    // only when the object is neither new nor clean, mirroring the rule used in aboutToInsert.
    protected void populateTrackable() {      
      if(getCreatedDate() == null) {
        setCreatedDate(new Date());
      }
      Date newLastModifiedDate = new Date();
      if(getLastModifiedDate() != null)
      {
        if(isNew())
          newLastModifiedDate = null;
        else if(!isDirty())
          newLastModifiedDate = null;
      }
      if(newLastModifiedDate != null)
        setLastModifiedDate(newLastModifiedDate);
    }




}
