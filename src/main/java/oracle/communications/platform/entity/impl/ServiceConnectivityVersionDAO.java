/*
 * Maps a service connectivity version onto the Pipe table as a discriminated subclass of
 * ConnectivityVersionDAO. It adds committed and maximum information rates, a segment code and two
 * unit-of-measure links. The unit-of-measure setters persist a transient unit when this entity is
 * persistent inside an active transaction. The EclipseLink callbacks stamp the entityClass
 * discriminator and lifeCycleStatus. The copy methods move these values into another
 * ServiceConnectivity, either in full or limited to dirty attribute names, while
 * copyToMasterObject pushes only primitive values into the master ServiceConnectivityDAO.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceConnectivityVersion;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "ServiceConnectivityVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "ServiceConnectivityVersionDAO")
public class ServiceConnectivityVersionDAO
    extends ConnectivityVersionDAO
    implements ServiceConnectivityVersion, ServiceConnectivity
{
  private static final long serialVersionUID = 1L;

  public Class getEntityType() {
    return ServiceConnectivity.class;
  }

  /**
   * Prefixes the given name, so "segment" becomes "FIELD_NAME_segment".
   */
  protected String getFieldName(String fieldName) {
    StringBuilder sb = new StringBuilder();
    sb.append("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }
  
  @Override
  public void makeTransient() {
  }

  @Override
  public Map getExtendedAttributes() {
    // The map is created lazily here and in the two accessors below, so getExtendedAttributes
    // never returns null and a lookup on a fresh entity returns null rather than throwing.
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap();
    }
    return this.extendedAttributes;
  }

  @Override
  public <T> T getExtendedAttribute(String name) {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap();
    }
    // The cast is unchecked; a T that doesn't match the stored value fails with ClassCastException
    // where the caller assigns the result.
    return (T) this.extendedAttributes.get(name);
  }

  @Override
  public Object setExtendedAttribute(String name, Object value) {
    if (this.extendedAttributes == null) {
      this.extendedAttributes = new HashMap();
    }
    // Returns the value previously stored under the name, or null if there was none.
    return this.extendedAttributes.put(name, value);
  }
  @Override
  public java.math.BigDecimal getCommittedInformationRate() {
      return this.committedInformationRate;
  }

  @Override
  public void setCommittedInformationRate(java.math.BigDecimal committedInformationRate) {
      this.committedInformationRate = committedInformationRate;
  }

  @Override
  public java.math.BigDecimal getMaxInformationRate() {
      return this.maxInformationRate;
  }

  @Override
  public void setMaxInformationRate(java.math.BigDecimal maxInformationRate) {
      this.maxInformationRate = maxInformationRate;
  }

  @Override
  public String getSegment() {
      return this.segment;
  }

  @Override
  public void setSegment(String segment) {
      this.segment = segment;
  }

  @Override
  public UnitOfMeasure getCommittedInformationRateUoM() {
    return this.committedInformationRateUoM;
  }

  @Override
  public void setCommittedInformationRateUoM(UnitOfMeasure unitOfMeasure) {
    // The cast requires a UnitOfMeasureDAO; any other UnitOfMeasure implementation throws
    // ClassCastException here.
    UnitOfMeasureDAO committedInformationRateUoM = (UnitOfMeasureDAO) unitOfMeasure;
    // A unit is persisted explicitly only when a transaction is active, the unit is non-null and
    // not deleted, this entity is already persistent and the unit is still transient. Otherwise
    // the reference is just assigned and the field's persist and merge cascade applies later.
    if (this.isTransactionActive() && (committedInformationRateUoM != null) && 
        !committedInformationRateUoM.isDeleted() && this.isPersistent() &&
        committedInformationRateUoM.isTransient()) 
    {
      this.getPersistenceManager().persist(committedInformationRateUoM);
    }
    this.committedInformationRateUoM = committedInformationRateUoM;
  }

  @Override
  public UnitOfMeasure getMaxInformationRateUoM() {
    return this.maxInformationRateUoM;
  }

  @Override
  public void setMaxInformationRateUoM(UnitOfMeasure unitOfMeasure) {
    // Same rule as setCommittedInformationRateUoM, applied to the maximum-rate unit.
    UnitOfMeasureDAO maxInformationRateUoM = (UnitOfMeasureDAO) unitOfMeasure;
    if (this.isTransactionActive() && (maxInformationRateUoM != null) && 
        !maxInformationRateUoM.isDeleted() && this.isPersistent() &&
        maxInformationRateUoM.isTransient()) 
    {
      this.getPersistenceManager().persist(maxInformationRateUoM);
    }
    this.maxInformationRateUoM = maxInformationRateUoM;
  }

  @Override
  public void setSpecification(PipeSpecification specification)
  {
     super.setSpecification(specification);
     // Visibility follows the specification's service-configuration flag: controlled
     // specifications hide the item, others show it, and a null specification leaves visibility as
     // it was.
     if ( null != specification )
     {
        if (specification.getServiceConfigurationControlled()) {
          this.visibility = BusinessInteractionItemVisibility.HIDE;
        } else {
          this.visibility = BusinessInteractionItemVisibility.SHOW;
        }
     }
  }
  @Override
  public Object clone() 
  {
    ServiceConnectivityVersionDAO obj = new ServiceConnectivityVersionDAO();
    // Copies through the ServiceConnectivity overload, so the clone receives the value fields but
    // not the business interaction or master version that the version-typed copyTo adds.
    this.copyTo((ServiceConnectivity) obj);
    return obj;
  }
  /**
   * Copies the business interaction and master version when they are present, then all value
   * fields.
   */
  protected void copyTo(ServiceConnectivityVersionDAO obj) {
    if (obj == null) {
      return;
    }
    if(this.getBusinessInteraction() != null) {
      obj.setBusinessInteraction(this.getBusinessInteraction());
    }
    if(this.getMasterVersion() != null) {
      obj.setMasterVersion(this.getMasterVersion());
    }
    // The cast selects the public ServiceConnectivity overload; without it, overload resolution
    // would pick this same method again and recurse without end.
    this.copyTo((ServiceConnectivity) obj);
  }

  @Override
  public void postLoad( ) {
    // Reset to 0 on every load, whereas postMerge sets 6.
    this.lifeCycleStatus = 0;
    // Rows loaded without a discriminator get this class name, so later code sees a non-null
    // entityClass.
    if (this.getEntityClass() == null) 
    {
      this.setEntityClass("ServiceConnectivityVersionDAO");
    }
    super.postLoad();
  }
    @Override
    public void preRemove() {
      // Both unit links are cleared before the superclass removal; passing null skips the persist
      // branch in the setters.
      this.setCommittedInformationRateUoM(null);
      this.setMaxInformationRateUoM(null);
      super.preRemove();
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // Set after the superclass call, so the inserted row carries this class's discriminator
      // whatever the superclass wrote.
      this.entityClass = "ServiceConnectivityVersionDAO";
    }
    @Override
    public void postMerge(DescriptorEvent event) {
      this.lifeCycleStatus = 6;
      super.postMerge(event);
    }

  
  @Override
  public void copyToMasterObject(Versioned masterVersion) {
    // The master must be a ServiceConnectivityDAO. Only the primitive copy is used, so the
    // unit-of-measure links are not carried over.
    ServiceConnectivityDAO versoned = (ServiceConnectivityDAO)masterVersion;
    this.copyPrimitiveTypesTo(versoned);
  }

  public void copyTo(ServiceConnectivity obj)
  {
    this.copyTo(obj, false);
  }

  /**
   * With dirtyFieldOnly true, a clean entity copies nothing. Otherwise only names returned by
   * getDirtyAttributeNames are copied. The superclass copy is called with the flag, so superclass
   * fields are filtered the same way.
   */
  public void copyTo(ServiceConnectivity obj, boolean dirtyFieldOnly)
  {
    if ( null == obj )
    {
      return;
    }
    if ( dirtyFieldOnly && !this.isDirty())
    {
      return;
    }

    Set<String> dirtySet =  null;
    // Name-to-name map used as a set, where a non-null lookup means the attribute is dirty. For a
    // dirty set of {"segment"}, only setSegment runs below, and both rates stay as they are on the
    // target.
    HashMap<String, String > dirtyMap = new HashMap<String, String>();

    if(dirtyFieldOnly)
    {
      dirtySet = this.getDirtyAttributeNames(this);
      for(String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    super.copyTo( obj, dirtyFieldOnly);
    if((!dirtyFieldOnly || ((dirtyFieldOnly)  && (dirtyMap.get("committedInformationRate") != null))))
    {
      obj.setCommittedInformationRate(this.getCommittedInformationRate());
    }
    if((!dirtyFieldOnly || ((dirtyFieldOnly)  && (dirtyMap.get("maxInformationRate") != null))))
    {
      obj.setMaxInformationRate(this.getMaxInformationRate());
    }
    if((!dirtyFieldOnly || ((dirtyFieldOnly)  && (dirtyMap.get("segment") != null))))
    {
      // The conditional passes the segment through unchanged, null included.
      obj.setSegment((this.getSegment() != null)?this.getSegment():null);
    }
  }

  public void copyPrimitiveTypesTo(ServiceConnectivity target) {
    if (target == null ) {
      return;
    }
    // Superclass primitives are copied first, then the three fields declared here, with no dirty
    // filtering.
    super.copyPrimitiveTypesTo(target);
    target.setCommittedInformationRate(this.getCommittedInformationRate());
    target.setMaxInformationRate(this.getMaxInformationRate());
    target.setSegment((this.getSegment() != null)?this.getSegment():null);
  }

  public void copyFKRelationsTo(ServiceConnectivity target) {
  }

/**
 * Re-entry guard: it is set while a summary is being built, so a nested call on the same object
 * returns the short form instead of recursing.
 */
@Transient
    private boolean inToString = false;
  @Override
  public String toString() {
    if (inToString == false) {
      inToString = true;
      // One T/F flag each for persistent, transactional, detached, new and deleted, written after
      // "!PTDND!=" in that order; an entity that is only persistent and transactional prints
      // TTFFF.
      char p = this.isPersistent() ? 'T' : 'F';
      char t = this.isTransactional() ? 'T' : 'F';
      char d = this.isDetached() ? 'T' : 'F';
      char n = this.isNew() ? 'T' : 'F';
      char dd= this.isDeleted() ? 'T' : 'F';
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

      // Deleted entities stop here, without entityVersion or field values.
      if (isDeleted()) {
        builder.append(" DELETED ");
        builder.append("]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      // Appends superclass fields, then rates and segment; the return value is ignored because the
      // builder is changed in place.
      this.getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
  } // toString(void)

  @Override
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);
    builder.append(" committedInformationRate="); 
    builder.append(this.getCommittedInformationRate()); 
    builder.append(" maxInformationRate="); 
    builder.append(this.getMaxInformationRate()); 
    builder.append(" segment="); 
    builder.append(this.getSegment()); 
    return builder.toString();
  }

/**
 * Creates an empty instance of this same class.
 */
public ServiceConnectivityVersionDAO makeVersionObject()
{
  return new ServiceConnectivityVersionDAO();
}
  private BigDecimal committedInformationRate;
  private BigDecimal maxInformationRate;
  /**
   * Segment values are limited to four characters by the column length.
   */
  @Column(length=4)
  private String segment;

    /**
     * Lazy one-to-one link; persist and merge cascade to the unit, but remove does not.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="COMMITTEDINFORMATIONRATEUOM")
    private UnitOfMeasureDAO committedInformationRateUoM;
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="MAXINFORMATIONRATEUOM")
    private UnitOfMeasureDAO maxInformationRateUoM;

}
