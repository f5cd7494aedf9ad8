/*
 * Persistent connection termination point record, mapped with EclipseLink into a single table
 * shared with its subclasses, holding mapping and capacity settings, a validity window of start
 * and end dates, and lifecycle states. Its links to a parent connection point, a trail termination
 * point, a parent processing signal and child collections are kept two-sided: each
 * single-reference setter removes this object from the old owner's collection and adds it to the
 * new one. The transient validFor period mirrors the two date fields through synchronizeDates and
 * the getter. EclipseLink descriptor callbacks fill defaults before writes: an open end date, the
 * entity class name, and initial object and admin states. The copy methods and toString walk the
 * same fields in the same order.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.ConnectionTerminationPointVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.MappingMode;
import oracle.communications.inventory.api.entity.ProcessingSignal;
import oracle.communications.inventory.api.entity.SignalRelType;
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Single-table inheritance means every subclass row lives in the ConnectionTerminationPoint table
 * and is told apart by the discriminator value; the class is abstract, so concrete instances come
 * from subclasses.
 */
@InstantiationCopyPolicy
@Entity(name = "ConnectionTerminationPointBase")
@Table(name = "ConnectionTerminationPoint")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ConnectionTerminationPointDAO")

public abstract class ConnectionTerminationPointBaseDAO
  extends SignalTerminationPointDAO
  implements  ConnectionTerminationPoint    {
  
  /**
  * mappingMode
  */
  @Column(length=50)
  @Enumerated(EnumType.STRING)
  
  private MappingMode mappingMode;
  
  /**
  * childSignalRelType
  */
  @Column(length=50)
  @Enumerated(EnumType.STRING)
  
  private SignalRelType childSignalRelType;
  
  /**
  * isCapacityUnit
  */
  private boolean isCapacityUnit;
  
  /**
  * capacityUnitAmount
  */
  @Column(columnDefinition="NUMBER(30,8)")
  
  private BigDecimal capacityUnitAmount;
  
  /**
  * startDate
  */
  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  
  private Date startDate = new Date();
  
  /**
  * endDate
  */
  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  
  private Date endDate;
  
  /**
   * Administrative inventory state; on insert it is filled together with objectState when
   * objectState is still null.
   */
  @Column(length=50)
  @Enumerated(EnumType.STRING)
  
  private InventoryState adminState;
  
  /**
   * Null until set; a null value at insert time triggers the CREATE transition in aboutToInsert.
   */
  @Column(length=50)
  @Enumerated(EnumType.STRING)
  
  private ObjectState objectState;
  
  /**
   * New instances start in the CREATE activity.
   */
  @Column(length=50)
  @Enumerated(EnumType.STRING)
  
  private Activity activity = Activity.CREATE;
    
  /**
  * keep versions on change
  */
  private static boolean keepHistory = true;
  
  /**
  * master object visibility for capture of business interaction
  */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
  
  /**
  * versions
  */
  
  @OneToMany(cascade=
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
    
    fetch=FetchType.LAZY,
    targetEntity=ConnectionTerminationPointVersionDAO.class, mappedBy="masterVersion")

  @PrivateOwned  
  protected Set<ConnectionTerminationPointVersion> versions;

  /**
   * Not persisted; reused by getVersions to wrap the persistence-managed set so the wrapper is not
   * rebuilt on every call.
   */
  @Transient
  private PomsHashSet<ConnectionTerminationPointVersion> versionsWrapper = null;

  
  /**
  * validFor field
  */
  
  @Transient
  
  
  private TimePeriod validFor;
  
  
  /**
  * subCTPs
  */
  @OneToMany(cascade=
    {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
    
    fetch=FetchType.LAZY,
    targetEntity=ConnectionTerminationPointDAO.class, mappedBy="parentCTP")

  @PrivateOwned  
  @OrderColumn(name="CTP_SUBCTPS_ORDER")
  private List<ConnectionTerminationPoint> subCTPs;

  @Transient
  private InvArrayList<ConnectionTerminationPoint> subCTPsWrapper = null;

  
  /**
  * parentCTP
  */
  
  @JoinColumn(name="PARENTCTP")
  @ManyToOne(targetEntity=ConnectionTerminationPointDAO.class, fetch=FetchType.LAZY)
  
  private ConnectionTerminationPointBaseDAO parentCTP;
  
  /**
  * trailTP
  */
  
  @JoinColumn(name="TRAILTP")
  @ManyToOne(targetEntity=TrailTerminationPointDAO.class, fetch=FetchType.LAZY)
  
  private TrailTerminationPointBaseDAO trailTP;
  
  /**
  * trailTPs
  */
  @OneToMany(cascade=
    {CascadeType.MERGE, CascadeType.PERSIST},
    
    fetch=FetchType.LAZY,
    targetEntity=TrailTerminationPointDAO.class, mappedBy="connectionTP")

    
  @OrderColumn(name="CTP_TRAILTPS_ORDER")
  private List<TrailTerminationPoint> trailTPs;

  @Transient
  private InvArrayList<TrailTerminationPoint> trailTPsWrapper = null;

  
  /**
  * parentProcessingSignal
  */
  
  @JoinColumn(name="PARENTPROCESSINGSIGNAL")
  @ManyToOne(targetEntity=ProcessingSignalDAO.class, fetch=FetchType.LAZY)
  
  private ProcessingSignalBaseDAO parentProcessingSignal;
  
  
  /**
  * isPopulated
  * @param name - field name
  * 
  */
  @Deprecated
  @Override
  public boolean isPopulated(String name) {
    // Kept for older callers; being populated is reported as being dirty.
    return isDirty(name);   
  }

  
  /**
  * isDirty
  *
  */
  @Override
  public boolean isDirty(String fieldName) {

    // A detached object is not tracked, so it reports no field as dirty whatever its values.
    if( this.isDetached()   ) {
      return false;
    }
    
  
    return isDirty(this, fieldName);
    
  }


  /**
  * unpopulate
  *
  * @param name - field name
  * 
  */
  @Deprecated
  public void unpopulate(String name) {
    // Intentionally does nothing; fields can't be unloaded.
    return;
  
  }
  
  /**
   * The business key is the single id field.
   */
  private static final String[] keyFieldNames = {"id"};

  /**
  * generate the unique key for this object
  */
  public Identifier makeIdentifier ()
  {
      // A new identifier object is built on each call, keyed on id.
      return new BusinessIdentifierImpl(this, keyFieldNames);
  }




/**
  * copyTo
  *
  */
  public void copyTo(ConnectionTerminationPointBaseDAO obj) {
      // Full copy: every field is copied regardless of dirty state.
      copyTo(obj,false);
  }

  /**
   * With dirtyFieldOnly, only the fields named in this object's dirty set are copied; for example,
   * a dirty set of {"endDate"} copies endDate alone among the mapped fields. Relationships are not
   * copied here.
   */
  public void copyTo(ConnectionTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
  if (obj == null)
      return;
  
  // Nothing dirty means nothing to copy in dirty-only mode.
  if (dirtyFieldOnly && !this.isDirty())
        return;

   Set<String> dirtySet = null;
   // The map serves only as a membership lookup over the dirty attribute names.
   HashMap<String,String> dirtyMap = new HashMap<String,String>();

  if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet ) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
  }
  
    // Superclass fields are copied first so this class's values are applied on top.
    super.copyTo(obj, dirtyFieldOnly);
      // Copied in both modes; a clone is passed, and setValidFor on the target re-syncs the
      // target's start and end dates from it.
      obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("mappingMode") != null))
     { 
        obj.setMappingMode(this.getMappingMode());
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("childSignalRelType") != null))
     { 
        obj.setChildSignalRelType(this.getChildSignalRelType());
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isCapacityUnit") != null))
     { 
        obj.setIsCapacityUnit(this.getIsCapacityUnit());
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityUnitAmount") != null))
     { 
        obj.setCapacityUnitAmount(this.getCapacityUnitAmount());
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
     { 
        // Dates are cloned so the target does not share a mutable Date with this object.
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
     { 
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
     { 
        obj.setAdminState(this.getAdminState());
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
     { 
        obj.setObjectState(this.getObjectState());
     }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
     { 
        obj.setActivity(this.getActivity());
     }
  
        // Extended attributes are replaced wholesale in both modes, with no dirty check.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
        }


  /**
  * copy primitive types only
  */
  public void copyPrimitiveTypesTo(ConnectionTerminationPoint target) {
    if (target == null) {
      return;
    }
    // The target must be this DAO type; any other implementation of the interface throws
    // ClassCastException.
    ConnectionTerminationPointBaseDAO obj = (ConnectionTerminationPointBaseDAO) target;
              super.copyPrimitiveTypesTo(obj);

      // Same fields as copyTo in full mode, but validFor and extended attributes are left alone.
      obj.setMappingMode(this.getMappingMode());
  
      obj.setChildSignalRelType(this.getChildSignalRelType());
  
      obj.setIsCapacityUnit(this.getIsCapacityUnit());
  
      obj.setCapacityUnitAmount(this.getCapacityUnitAmount());
  
      obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
  
      obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
  
      obj.setAdminState(this.getAdminState());
  
      obj.setObjectState(this.getObjectState());
  
      obj.setActivity(this.getActivity());
      

      }

  /**
  * copy FK relations only
  */
  public void copyFKRelationsTo(ConnectionTerminationPoint target) {
      }


    
  public java.lang.Class getEntityType() {
    // Reports the public interface rather than the concrete DAO class.
    return ConnectionTerminationPoint.class;
  }
  
  public void makeTransient() {
  }


  public MappingMode getMappingMode() {
  return mappingMode;
  }

  public void setMappingMode(MappingMode mappingMode) {
  this.mappingMode = mappingMode;
  }

  public SignalRelType getChildSignalRelType() {
  return childSignalRelType;
  }

  public void setChildSignalRelType(SignalRelType childSignalRelType) {
  this.childSignalRelType = childSignalRelType;
  }

  public boolean getIsCapacityUnit() {
  return isCapacityUnit;
  }

  public void setIsCapacityUnit(boolean isCapacityUnit) {
  this.isCapacityUnit = isCapacityUnit;
  }

  public BigDecimal getCapacityUnitAmount() {
  return capacityUnitAmount;
  }

  public void setCapacityUnitAmount(BigDecimal capacityUnitAmount) {
  this.capacityUnitAmount = capacityUnitAmount;
  }

  public Date getStartDate() {
  return startDate;
  }

  public void setStartDate(Date startDate) {
      // Out-of-range dates are logged as fatal but still stored; no exception is thrown.
      java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
      
      if( startDate != null && startDate.after( maxDate ) ) {
          LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
      } 

      java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
      
      if( startDate != null && startDate.before( minDate ) ) {
          LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
      } 

  // A null start date passes both checks and is stored.
  this.startDate = startDate;
  }

  public Date getEndDate() {
  return endDate;
  }

  /**
   * Same bounds checks as setStartDate; null is allowed and stored.
   */
  public void setEndDate(Date endDate) {
      java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
      
      if( endDate != null && endDate.after( maxDate ) ) {
          LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
      } 

      java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
      
      if( endDate != null && endDate.before( minDate ) ) {
          LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
      } 

  this.endDate = endDate;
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

  public List<ConnectionTerminationPoint> getSubCTPs()  {
      // Created lazily with no backing list, so callers never receive null.
      if (subCTPs == null) {
          subCTPs = new InvArrayList<ConnectionTerminationPoint>(null, this,
                                        "CTP_SUBCTPS_ORDER",
                                        "subCTPs",
                                        ConnectionTerminationPoint.class,
                                        ConnectionTerminationPointBaseDAO.class,
                                        "parentCTP",
                                        false, 
                                        true);
      }

      // When wrappers are enabled and the held list is not already an InvArrayList, the wrapper is
      // returned in its place so changes pass through its inverse-link handling.
      if (useWrapper && !(subCTPs instanceof InvArrayList)) {
          if (subCTPsWrapper == null) {
                subCTPsWrapper = new InvArrayList<ConnectionTerminationPoint>(subCTPs, this,
                                                "CTP_SUBCTPS_ORDER",
                                                "subCTPs",
                                                ConnectionTerminationPoint.class,
                                                ConnectionTerminationPointBaseDAO.class,
                                                "parentCTP",
                                                false, 
                                                true);
          } else {
              // If the underlying list was replaced since the wrapper was built, the wrapper is
              // re-pointed at the new one instead of being recreated.
              if (subCTPs != subCTPsWrapper.getProxy()) {
                  subCTPsWrapper.setProxy(subCTPs);
              }
          }
          return subCTPsWrapper;
      }
      return subCTPs;
  }

  /**
   * Replaces the children by clearing the current list and then setting this object as each new
   * element's parent, which adds the element back through setParentCTP.
   */
  public void setSubCTPs(List<ConnectionTerminationPoint> subCTPs) {
  List<ConnectionTerminationPoint> current = getSubCTPs();

  if (current != subCTPs) {
      if(current != null) {
          current.clear();
      }

      if (subCTPs != null) {
          // Iterates over a copy because setParentCTP removes each element from its old parent's
          // list, which may be the very list passed in.
          for (ConnectionTerminationPoint element : new ArrayList<ConnectionTerminationPoint>(subCTPs)) {
              ((ConnectionTerminationPointBaseDAO) element).setParentCTP(this);
          }
      }
  }
  }

  public ConnectionTerminationPoint getParentCTP() {
  return parentCTP;
  }

  public void setParentCTP(ConnectionTerminationPoint parentCTP) {
  setParentCTP(parentCTP, true);
  }

  /**
   * Keeps both sides consistent: for example, moving child c from parent A to parent B removes c
   * from A's subCTPs, stores B, and adds c to B's subCTPs. With updateCollection false only the
   * field changes.
   */
  public void setParentCTP(ConnectionTerminationPoint newParentCTP, boolean updateCollection) {
    ConnectionTerminationPointBaseDAO parentCTP = (ConnectionTerminationPointBaseDAO) newParentCTP;
    
  if (parentCTP != this.parentCTP) {
  // Parents that are deleted are skipped so their collections are not touched.
  if (updateCollection && (this.parentCTP != null) && !this.parentCTP.isDeleted() &&
             (this.parentCTP.getSubCTPs() != null)) {
  this.parentCTP.getSubCTPs().remove(this);
  }
  this.parentCTP = parentCTP;
  if (updateCollection && (parentCTP != null) && !parentCTP.isDeleted() &&
             (parentCTP.getSubCTPs() != null)) {
  parentCTP.getSubCTPs().add(this);
  }
  } else {
  // Same parent passed again: the child is re-added only if it is missing from the parent's list,
  // so repeat calls create no duplicates.
  if ((parentCTP != null) && updateCollection && (this.parentCTP.getSubCTPs() != null) && 
               !this.parentCTP.getSubCTPs().contains(this))
  
  this.parentCTP.getSubCTPs().add(this);
  }
  }

  public TrailTerminationPoint getTrailTP() {
  return trailTP;
  }

  public void setTrailTP(TrailTerminationPoint trailTP) {
  setTrailTP(trailTP, true);
  }

  /**
   * Same two-sided pattern as setParentCTP, kept against the trail point's connectionTPs
   * collection rather than this object's trailTPs list.
   */
  public void setTrailTP(TrailTerminationPoint newTrailTP, boolean updateCollection) {
    TrailTerminationPointBaseDAO trailTP = (TrailTerminationPointBaseDAO) newTrailTP;
    
  if (trailTP != this.trailTP) {
  if (updateCollection && (this.trailTP != null) && !this.trailTP.isDeleted() &&
             (this.trailTP.getConnectionTPs() != null)) {
  this.trailTP.getConnectionTPs().remove(this);
  }
  this.trailTP = trailTP;
  if (updateCollection && (trailTP != null) && !trailTP.isDeleted() &&
             (trailTP.getConnectionTPs() != null)) {
  trailTP.getConnectionTPs().add(this);
  }
  } else {
  if ((trailTP != null) && updateCollection && (this.trailTP.getConnectionTPs() != null) && 
               !this.trailTP.getConnectionTPs().contains(this))
  
  this.trailTP.getConnectionTPs().add(this);
  }
  }

  /**
   * Same lazy creation and wrapping as getSubCTPs, for trail points whose connectionTP is this
   * object.
   */
  public List<TrailTerminationPoint> getTrailTPs()  {
      if (trailTPs == null) {
          trailTPs = new InvArrayList<TrailTerminationPoint>(null, this,
                                        "CTP_TRAILTPS_ORDER",
                                        "trailTPs",
                                        ConnectionTerminationPoint.class,
                                        TrailTerminationPointBaseDAO.class,
                                        "connectionTP",
                                        false, 
                                        false);
      }

      if (useWrapper && !(trailTPs instanceof InvArrayList)) {
          if (trailTPsWrapper == null) {
                trailTPsWrapper = new InvArrayList<TrailTerminationPoint>(trailTPs, this,
                                                "CTP_TRAILTPS_ORDER",
                                                "trailTPs",
                                                ConnectionTerminationPoint.class,
                                                TrailTerminationPointBaseDAO.class,
                                                "connectionTP",
                                                false, 
                                                false);
          } else {
              if (trailTPs != trailTPsWrapper.getProxy()) {
                  trailTPsWrapper.setProxy(trailTPs);
              }
          }
          return trailTPsWrapper;
      }
      return trailTPs;
  }

  /**
   * Each element's setConnectionTP is used to rebuild the list, iterating over a copy of the
   * argument.
   */
  public void setTrailTPs(List<TrailTerminationPoint> trailTPs) {
  List<TrailTerminationPoint> current = getTrailTPs();

  if (current != trailTPs) {
      if(current != null) {
          current.clear();
      }

      if (trailTPs != null) {
          for (TrailTerminationPoint element : new ArrayList<TrailTerminationPoint>(trailTPs)) {
              ((TrailTerminationPointBaseDAO) element).setConnectionTP(this);
          }
      }
  }
  }

  public ProcessingSignal getParentProcessingSignal() {
  return parentProcessingSignal;
  }

  public void setParentProcessingSignal(ProcessingSignal parentProcessingSignal) {
  setParentProcessingSignal(parentProcessingSignal, true);
  }

  /**
   * Same two-sided pattern, kept against the processing signal's childCTPs collection.
   */
  public void setParentProcessingSignal(ProcessingSignal newParentProcessingSignal, boolean updateCollection) {
    ProcessingSignalBaseDAO parentProcessingSignal = (ProcessingSignalBaseDAO) newParentProcessingSignal;
    
  if (parentProcessingSignal != this.parentProcessingSignal) {
  if (updateCollection && (this.parentProcessingSignal != null) && !this.parentProcessingSignal.isDeleted() &&
             (this.parentProcessingSignal.getChildCTPs() != null)) {
  this.parentProcessingSignal.getChildCTPs().remove(this);
  }
  this.parentProcessingSignal = parentProcessingSignal;
  if (updateCollection && (parentProcessingSignal != null) && !parentProcessingSignal.isDeleted() &&
             (parentProcessingSignal.getChildCTPs() != null)) {
  parentProcessingSignal.getChildCTPs().add(this);
  }
  } else {
  if ((parentProcessingSignal != null) && updateCollection && (this.parentProcessingSignal.getChildCTPs() != null) && 
               !this.parentProcessingSignal.getChildCTPs().contains(this))
  
  this.parentProcessingSignal.getChildCTPs().add(this);
  }
  }


    /**
    * capacityUnitOfMeasure
    */
    
    @OneToOne(cascade=
    {CascadeType.MERGE, CascadeType.PERSIST}, 
    
    fetch=FetchType.LAZY)
    @JoinColumn(name="CAPACITYUNITOFMEASURE")
 
    private UnitOfMeasureDAO capacityUnitOfMeasure;
  


    public UnitOfMeasure getCapacityUnitOfMeasure() {

  return capacityUnitOfMeasure;
    }

    /**
     * An already persistent object gains a new unit of measure after its own cascade-persist has
     * run, so a transient, non-deleted unit is persisted here within the active transaction.
     */
    public void setCapacityUnitOfMeasure(UnitOfMeasure newCapacityUnitOfMeasure)  {

        UnitOfMeasureDAO capacityUnitOfMeasure = (UnitOfMeasureDAO) newCapacityUnitOfMeasure;


    // check for cascade persist
      if(this.isTransactionActive() && (capacityUnitOfMeasure != null)
         && !capacityUnitOfMeasure.isDeleted() && this.isPersistent()
         && capacityUnitOfMeasure.isTransient() ) {

        this.getPersistenceManager().persist(capacityUnitOfMeasure);
      }

      
    this.capacityUnitOfMeasure = capacityUnitOfMeasure;
    }
  
  /**
   * Rows loaded without an entity class name are given this class's default before superclass
   * handling.
   */
  public void postLoad() {
     if( getEntityClass() == null ) {
        setEntityClass("ConnectionTerminationPointDAO");
     }
   super.postLoad();
  }


  /**
   * Setting each reference to null through the two-sided setters removes this object from its
   * owners' collections before deletion.
   */
  public void preRemove() {
    super.preRemove();
        
          setParentCTP(null);

          setTrailTP(null);

          setParentProcessingSignal(null);

          setCapacityUnitOfMeasure(null);
        
  }
    
    
  public void prePersist() {
    super.prePersist();
  }
  
      
  public void preUpdate() {
    super.preUpdate();
  }

  /**
   * The open end date is defaulted before the superclass fills its own attributes.
   */
  protected void populateAttributes() {
    populateTimeBound();
    super.populateAttributes();
  }
  
  
  public void prePersist(DescriptorEvent event) {

      super.prePersist(event);

	 
  }
  

  /**
   * The entity class is defaulted before the superclass runs and then forced after it, so the
   * inserted row carries this name whatever the superclass set.
   */
  public void aboutToInsert(DescriptorEvent event) {

     if( getEntityClass() == null ) {
        setEntityClass("ConnectionTerminationPointDAO");
     }

     super.aboutToInsert(event);
     
     this.entityClass = "ConnectionTerminationPointDAO";
     
     // The insert row is already being built at this point, so the defaulted end date is also
     // written into the event or it would not reach the row.
     if(getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
      event.updateAttributeWithObject("endDate", endDate);
     }
      
     // A new object with no state goes through the CREATE transition, and the objectState and
     // adminState it leaves are pushed into the row the same way.
     if (objectState == null) {
         BusinessInteractionUtils.transition(this, null, Activity.CREATE);
           
         event.updateAttributeWithObject("objectState", objectState);
         event.updateAttributeWithObject("adminState", adminState);
     }
	  }
  	  
  public void postInsert(DescriptorEvent event) {
      super.postInsert(event);
      
   
  }
  
  public void preUpdate(DescriptorEvent event) {
      super.preUpdate(event);

     // Updates with no end date are given the maximum date, keeping the period open-ended.
     if(getEndDate() == null) {
      setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
     }
  }
  

  
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
    
     
  }
    
  
  public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);

       
  }
  
    
  public void preDelete(DescriptorEvent event) {
    super.preDelete(event);
  }
  
  
  
  public void postDelete(DescriptorEvent event) {
    super.postDelete(event);

        
    }
  
  
  public void postMerge(DescriptorEvent event) {
    super.postMerge(event);

        
  }
  
  public void postBuild(DescriptorEvent event) {
    super.postBuild(event);
  }
  
  public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
  }
  
    
  /**
   * Recursion guard for toString: related objects that print this one get the short form instead
   * of looping.
   */
  @Transient
  private boolean inToString = false;
  public String toString() {
     if (!inToString){
        inToString = true;
        // The five flags print in the order persistent, transactional, detached, new, deleted; for
        // example, a persistent, unchanged, attached object shows !PTDND!=TFFFF.
        char p = isPersistent() ?  'T' : 'F';
        char t =  isTransactional() ? 'T' : 'F';
        char d =  isDetached() ? 'T' : 'F';
        char n =  isNew() ?  'T' : 'F';
        char dd = isDeleted() ?  'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        // Deleted objects print only their header, without reading any fields.
        if( this.isDeleted() ) {
           builder.append(" DELETED ");
           builder.append("]");
           inToString = false;
           return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
     } else {
        // The nested call resets the flag, so the outer call also ends with it cleared.
        inToString = false;
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]"; 
     }
  }
  
  /**
   * Appends this class's fields after the superclass's, in declaration order, and returns the
   * builder's text so far.
   */
  protected String getToString(StringBuilder builder) {


    super.getToString(builder);  
  

      

      builder.append(" mappingMode=");
      builder.append(getMappingMode());
  

      

      builder.append(" childSignalRelType=");
      builder.append(getChildSignalRelType());
  

      

      builder.append(" isCapacityUnit=");
      builder.append(getIsCapacityUnit());
  

      

      builder.append(" capacityUnitAmount=");
      builder.append(getCapacityUnitAmount());
  

      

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

  /**
  * The getter of the capacityAmount field
  * @return the capacity implied by  capacityUnitAmount and capacityUnitOfMeasure
  */
  public CapacityAmount getCapacityAmount() {
      // A new CapacityAmount is built on each call from the two stored fields; nothing is cached.
      return new CapacityAmount(getCapacityUnitAmount(), getCapacityUnitOfMeasure());
  }

  /**
  * The setter of the capacityAmount field
  * @param capacity 
  */
  public void setCapacityAmount(CapacityAmount capacity) {
      // A null capacity is ignored, leaving amount and unit unchanged.
      if (capacity == null) {
          return;
      }
      setCapacityUnitAmount(capacity.getValue());
      // The unit goes through its setter, so a transient unit may be persisted immediately.
      setCapacityUnitOfMeasure(capacity.getUom());
  }

  public Class getAdminStateEnumType() {
      return InventoryState.class;
  }

  public boolean getAdminStateRestricted() {
      // Admin state is restricted to the InventoryState values named by getAdminStateEnumType.
      return true;
  }

  public void setAdminState(AdminStateEnum adminState) {
      // Any AdminStateEnum that is not an InventoryState throws ClassCastException.
      setAdminState((InventoryState) adminState);
  }
  
  /**
  * getter for keepHistory
  */
  public static boolean isKeepHistory() {
      return keepHistory;
  }
  
  /**
  * setter for keepHistory
  */
  public static void setKeepHistory(boolean flag) {
      keepHistory = flag;
  }
  
  /**
  * Dynamically controls whether this master object and all its dependants are visible in the associated resource order
  */
  public static BusinessInteractionItemVisibility getVisibility() {
      return visibility;
  }
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
      visibility = displayLevel;
  }

  /**
  * getVersions
  * 
  */
  public Set<ConnectionTerminationPointVersion> getVersions()  {
    // Same lazy creation and wrapper handling as getSubCTPs, using the hash-set wrapper keyed on
    // masterVersion.
    if (versions == null) {
        versions = new PomsHashSet<ConnectionTerminationPointVersion>(null, this,
                                            "versions",
                                            ConnectionTerminationPoint.class,
                                            ConnectionTerminationPointVersionDAO.class,
                                            "masterVersion",
                                            false, 
                                            true);
        }

    if (useWrapper && !(versions instanceof PomsHashSet)) {
        if (versionsWrapper == null) {
            versionsWrapper = new PomsHashSet<ConnectionTerminationPointVersion>(versions, this,
                                                    "versions",
                                                    ConnectionTerminationPoint.class,
                                                    ConnectionTerminationPointVersionDAO.class,
                                                    "masterVersion",
                                                    false, 
                                                    true);
        } else {
            if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
        }
        return versionsWrapper;
    } 
    return versions;
  }

 /**
   * setVersions
   * 
   */
  public void setVersions(HashSet<ConnectionTerminationPointVersion> versions) {
    // Clears the current versions and re-links each given version to this object via
    // setMasterVersion, iterating over a copy.
    Set<ConnectionTerminationPointVersion> current = getVersions();

    if (current != versions) {
    if(current != null)
       current.clear();

    if(versions != null)
    {
        for(ConnectionTerminationPointVersion element: new ArrayList<ConnectionTerminationPointVersion>(versions)) {
            ((ConnectionTerminationPointVersionDAO) element).setMasterVersion(this);
            }
    }
    }
  }

  public ConnectionTerminationPointVersionDAO makeVersionObject() {
    // Returns a new, empty version object on each call; nothing is linked to this master yet.
    return new ConnectionTerminationPointVersionDAO();
  }
  
  public void clearRelationships() {
    clearRelationships(true);
  }  

  /**
   * Clears the same four single references as preRemove; the flag is not read and the superclass
   * is not called.
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
        setParentCTP(null);

        setTrailTP(null);

        setParentProcessingSignal(null);

        setCapacityUnitOfMeasure(null);
      
  }

  /**
  * getter for validFor
  *  
  */
  public TimePeriod getValidFor() {
      
  // The cached period is kept only while it still matches the current start and end dates;
  // otherwise a new one is built from them.
  if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
  
      validFor= new TimePeriod(this.getStartDate(), this.getEndDate(), this);
  }
  else {
      // The listener is re-registered on the cached period so later edits to it reach this object.
      validFor.setListener(this);
  }
  
      return validFor;
  }
 
  /**
  * setter for validFor
  *  
  */
  public void setValidFor(TimePeriod validFor) {
  
      // The period is stored before syncing, because synchronizeDates reads the field.
      this.validFor = validFor;
      
  if (validFor != null) {
      validFor.setListener(this);
  }
  
  synchronizeDates();
  }

  /**
   * Copies the period onto the date fields: no period clears startDate and opens endDate to the
   * maximum date; for example, a period starting at S with no end yields startDate S and endDate
   * at the maximum date.
   */
  private void synchronizeDates() {
  java.util.Date maxDate =  oracle.communications.platform.util.Utils.getMaxDate();

  if (validFor == null) {
      if (getStartDate() != null)
          setStartDate(null)
          ;
      // Setters are called only when the value actually differs, so equal dates are not rewritten.
      if (getEndDate() != null && !getEndDate().equals(maxDate))
          setEndDate(maxDate);
  }
  else {
      java.util.Date validForStartDate = validFor.getStartDate();
      java.util.Date validForEndDate = validFor.getEndDate();

      if (validForStartDate == null) {
          if (getStartDate() != null )
              setStartDate(null);
      }
      else {
          if (! validForStartDate.equals(getStartDate()))
              setStartDate(validForStartDate);
      }

      if (validForEndDate == null) {
          if (getEndDate() != null && !getEndDate().equals(maxDate))
              setEndDate(maxDate);
      }
      else {
         if (! validForEndDate.equals(getEndDate()))
                  setEndDate(validForEndDate);
      }

  }

  
  }

  /**
   * A missing end date is treated as open-ended and set to the maximum date.
   */
  protected void populateTimeBound() {
      if (getEndDate() == null)
          setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
  }
    
  }
