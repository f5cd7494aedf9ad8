package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Service Connectivity is a specialized Pipe.
 */
@InstantiationCopyPolicy
@Entity(name="ServiceConnectivity")
@Table(name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ServiceConnectivityDAO")
public class ServiceConnectivityDAO extends ConnectivityDAO
                                 implements ServiceConnectivity {

   private static final long serialVersionUID = 1L;

  /**
   * Holds the entity's own value. Readers should use getCommittedInformationRate, which prefers
   * the business interaction version.
   */
  private java.math.BigDecimal committedInformationRate;

  private java.math.BigDecimal maxInformationRate;

  /**
   * The segment column holds at most 4 characters.
   */
  @Column(length=4)
  private java.lang.String segment;
  


  @Override
  public Class getEntityType() {
    // Returns the ServiceConnectivity interface rather than this implementation class.
    return ServiceConnectivity.class;
  }

  @Override
  public void makeTransient() {
  }

  @Override
  public void postLoad() {
    // Rows read without an entity class get this type's discriminator before super.postLoad runs,
    // so superclass load logic sees a value.
    if (this.getEntityClass()==null)
      this.setEntityClass("ServiceConnectivityDAO");
    super.postLoad();  
  }
  
  @Override
  public void preRemove() {
    super.preRemove();
    
    
    // Runs after super.preRemove. Passing null never reaches the persist branch in the setter, so
    // this only drops the two unit-of-measure links.
    setCommittedInformationRateUoM((UnitOfMeasureDAO)null);
    setMaxInformationRateUoM((UnitOfMeasureDAO)null);
  }
  
  @Override
  public void prePersist() {
      super.prePersist();
  }

  @Override
  public void preUpdate() {
      super.preUpdate();   
  }
  

  @Override
  protected void populateAttributes() {
      super.populateAttributes();
  }
  
  
  @Override
  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    // Filled before calling super so the superclass insert logic never sees a null entity class.
    if (this.getEntityClass()==null)
      this.setEntityClass("ServiceConnectivityDAO");
    super.aboutToInsert(event);  
    // Assigned after super.aboutToInsert so the discriminator written with the row is always
    // "ServiceConnectivityDAO", whatever value the superclass chain left in entityClass.
    entityClass = "ServiceConnectivityDAO";
  }

  @Override
  public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  @Override
  public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);  
  }

  @Override
  public void preDelete(DescriptorEvent event) {
    super.preDelete(event);  
  }

  @Override
  public void postDelete(DescriptorEvent event) {
    super.postDelete(event);  
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    super.postMerge(event);  
  }

  @Override
  public void postBuild(DescriptorEvent event) {
    super.postBuild(event);  
  }

  @Override
  public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
  }
  
// One ONE-RELATIONSHIP relationship
  
    /**
    * One relationships
    */
    @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name="COMMITTEDINFORMATIONRATEUOM")
    private UnitOfMeasureDAO committedInformationRateUoM;

    /**
    * One relationships
    */
    @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name="MAXINFORMATIONRATEUOM")
    private UnitOfMeasureDAO maxInformationRateUoM;
 
  /* ---------------- Methods of ServiceConnectivity ------------------- */
  
    @Override
  public void setCommittedInformationRate (java.math.BigDecimal committedInformationRate) {
    // When a business interaction version exists, the value also goes to the version object, and
    // the getter reads it from there. The entity field below is still assigned either way.
    if (BusinessInteractionUtils.hasVersion(this)
    ) {
      ((ServiceConnectivityVersionDAO)this.biVersion).setCommittedInformationRate(committedInformationRate);
    }
    // The name is recorded only while dirty tracking is on and a business interaction is current.
    // The same string is the key copyTo tests in its delta branch.
    if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
      this.dirtyFields.add("committedInformationRate");
    this.committedInformationRate = committedInformationRate;
  }
  

    @Override
  public void setMaxInformationRate (java.math.BigDecimal maxInformationRate) {
    if (BusinessInteractionUtils.hasVersion(this)
    ) {
      ((ServiceConnectivityVersionDAO)this.biVersion).setMaxInformationRate(maxInformationRate);
    }
    if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
      this.dirtyFields.add("maxInformationRate");
    this.maxInformationRate = maxInformationRate;
  }
  

    @Override
  public void setSegment (java.lang.String segment) {
    if (BusinessInteractionUtils.hasVersion(this)
    ) {
      ((ServiceConnectivityVersionDAO)this.biVersion).setSegment(segment);
    }
    if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
      this.dirtyFields.add("segment");
    this.segment = segment;
  }
  
  
// One ONE-RELATIONSHIP relationship
    @Override
  public UnitOfMeasure getCommittedInformationRateUoM() {
    return committedInformationRateUoM;
  }
    @Override
  public void setCommittedInformationRateUoM(UnitOfMeasure committedInformationRateUoMx) {
        UnitOfMeasureDAO committedInformationRateUoM = (UnitOfMeasureDAO)committedInformationRateUoMx;
    
    // Here we check for an existing transaction. we then persist the related object
      // if it is currently transient - it must be persisted before being related
      if (this.isTransactionActive() && 
        committedInformationRateUoM != null && !committedInformationRateUoM.isDeleted() && this.isPersistent() && committedInformationRateUoM.isTransient())
        this.getPersistenceManager().persist(committedInformationRateUoM);
      this.committedInformationRateUoM = committedInformationRateUoM;
  }
  
    @Override
  public UnitOfMeasure getMaxInformationRateUoM() {
    return maxInformationRateUoM;
  }
    @Override
  public void setMaxInformationRateUoM(UnitOfMeasure maxInformationRateUoMx) {
        // Same rule as setCommittedInformationRateUoM: persist only a transient, undeleted unit
        // while this persistent entity is in an active transaction.
        UnitOfMeasureDAO maxInformationRateUoM = (UnitOfMeasureDAO)maxInformationRateUoMx;
    
    // Here we check for an existing transaction. we then persist the related object
      // if it is currently transient - it must be persisted before being related
      if (this.isTransactionActive() && 
        maxInformationRateUoM != null && !maxInformationRateUoM.isDeleted() && this.isPersistent() && maxInformationRateUoM.isTransient())
        this.getPersistenceManager().persist(maxInformationRateUoM);
      this.maxInformationRateUoM = maxInformationRateUoM;
  }
  
    @Override
  public void setSpecification(PipeSpecification specificationx) {
    // Visibility is set only after the superclass has stored the spec. A null spec leaves
    // visibility as it was, which is HIDE from the constructor unless set earlier.
    super.setSpecification(specificationx);
    
    //After the spec has been set we can set the visibiltiy of this object
    if(specificationx != null) {
      //Check to see if the spec is configuration controlled. 
      if(specificationx.getServiceConfigurationControlled()) {
        visibility = BusinessInteractionItemVisibility.HIDE;
      }
      else {
        visibility = BusinessInteractionItemVisibility.SHOW;
      }
    }
  }
  
  public ServiceConnectivityDAO() {
    UserEnvironment env = null;
    
    //We never want to set the visibility to null, which is what will happen if nothing is set before 
    //calling the setSpecification. 
    this.visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;
    
  }
  
  
      /**
     * Overriding method for the clone method.
     * @return a copy of this object.
     */  
    public Object clone() {
       // The new instance starts with visibility HIDE from the constructor before copyTo runs a
       // full, non-delta copy into it.
       ServiceConnectivityDAO obj = new ServiceConnectivityDAO();
       copyTo((ServiceConnectivity)obj);
       return obj;
    }
     
    
  @Override
  public BigDecimal getCommittedInformationRate() {
    // With a version present, the version's value is returned even if it is null, so this can
    // differ from the entity field.
    if (BusinessInteractionUtils.hasVersion(this)
    ) {
      return ((ServiceConnectivityVersionDAO)this.biVersion).getCommittedInformationRate();
    }
      
    return committedInformationRate;
  }  

  @Override
  public BigDecimal getMaxInformationRate() {
    if (BusinessInteractionUtils.hasVersion(this)
    ) {
      return ((ServiceConnectivityVersionDAO)this.biVersion).getMaxInformationRate();
    }
      
    return maxInformationRate;
  }  

  @Override
  public String getSegment() {
    if (BusinessInteractionUtils.hasVersion(this)
    ) {
      return ((ServiceConnectivityVersionDAO)this.biVersion).getSegment();
    }
      
    return segment;
  }  

  @Override
  public void copyToVersionObject(Version versionObject) {
    // Both ignore flags are raised for the copy and lowered again at the end of the method.
    this.setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    //If the versionedObject is not yet stored to database, we need to copy every attribute.
    if (isNew(versionObject)) {
       // A version object not yet stored gets a full copy. A stored one gets only the attributes
       // reported dirty.
       copyTo((ServiceConnectivity)versionObject);
    } else { //If the versionedObject is stored to database, we need to copy only the changed attributes.
       copyTo((ServiceConnectivity)versionObject,true);
    }
    if (!isNew(versionObject)) { 
      if ( !isDirty() ) {
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet = null;
      HashMap<String,String> dirtyMap = new HashMap<String,String>();
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    this.setIgnoreVersion(false);
    
  }


  @Override
  public void copyToVersionedObject(Versioned entityObject) {
    ((ServiceConnectivityDAO) entityObject).setUpdateDirtyFields(false);
    this.setIgnoreVersion(true);
    entityObject.setIgnoreVersion(true);
    // Only primitive attributes are copied; relationships on the target are left untouched.
    copyPrimitiveTypesTo((ServiceConnectivityDAO) entityObject);
    ((ServiceConnectivityDAO) entityObject).setUpdateDirtyFields(true);
    this.setIgnoreVersion(false);
    entityObject.setIgnoreVersion(false);

  }
  
  /**
   * Copy the attributes of this object into the target object.
   * @param newServiceConnectivity The target object.
   */
  public void copyTo(ServiceConnectivity newServiceConnectivity) {
    copyTo(newServiceConnectivity,false);
  }  
  
  /**
   * Copy the attributes of this object into the target object. 
   * If the deltaUpdate flag is set to true, only changed attributes will be updated to the target object.
   * @param newServiceConnectivity The target object
   * @param deltaUpdate A flag whether only changed attributes needs to be updated.
   */
  public void copyTo(ServiceConnectivity newServiceConnectivity, boolean deltaUpdate) {
      // A null target does nothing, and so does a delta copy from an entity with no dirty
      // attributes.
      if (newServiceConnectivity == null || (deltaUpdate && !isDirty())) {
         return;
      }
      Set<String> dirtySet = null;

      HashMap<String,String> dirtyMap = new HashMap<String,String>();
      if (deltaUpdate) {
         dirtySet = getDirtyAttributeNames(this);
         for (String dirtyAttribute : dirtySet) {
           dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }

      // Inherited attributes are copied first, with the same delta flag.
      super.copyTo(newServiceConnectivity,deltaUpdate);
      // A full copy writes every attribute. A delta copy writes one only if its name is among the
      // dirty attribute names. Values are read through the getters, so version values are copied
      // when a version exists.
      if ((!deltaUpdate) || (deltaUpdate && dirtyMap.get("committedInformationRate")!=null))
          newServiceConnectivity.setCommittedInformationRate(getCommittedInformationRate());
      if ((!deltaUpdate) || (deltaUpdate && dirtyMap.get("maxInformationRate")!=null))
          newServiceConnectivity.setMaxInformationRate(getMaxInformationRate());
      if ((!deltaUpdate) || (deltaUpdate && dirtyMap.get("segment")!=null))
          newServiceConnectivity.setSegment(getSegment() != null ? getSegment():null);
  }
  
  /**
  * Copy ONLY the primitive attributes of this object into the target object.
  * This excludes Relationships. In addition, the copy is always a full attribute copy.
  * @param newServiceConnectivity The target object.
  */
    public void copyPrimitiveTypesTo(ServiceConnectivity newServiceConnectivity) {
        if (newServiceConnectivity == null) {
            return;
        }
        super.copyPrimitiveTypesTo(newServiceConnectivity);
        newServiceConnectivity.setCommittedInformationRate(getCommittedInformationRate());
        newServiceConnectivity.setMaxInformationRate(getMaxInformationRate());
        newServiceConnectivity.setSegment(getSegment() != null ? getSegment():null);
    }

  /**
   * This entity has no Foreign Key relationships of its own to copy.
   * @param newServiceConnectivity The target object.
   */
    public void copyFKRelationsTo(ServiceConnectivity newServiceConnectivity) {
    }

   /**
   * Simple method that outputs the contents of this object to a string.
   * This highlights objects state and relationships to help aid debugging.
   */
  @Transient private boolean inToString = false;

  @Override
  public String toString() {
    // inToString guards against recursion: a toString call that re-enters while getToString is
    // still building gets only the short "[ Name oid=... ]" form.
    if (!inToString) {
      inToString = true;
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");      
      builder.append( " " );
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");  
      builder.append(this.getOid());
      // The five flags follow the label's order: persistent, transactional, detached, new,
      // deleted. For example, a stored, unchanged entity outside a transaction prints "TFFFF".
      builder.append( " !PTDND!=" );
      builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
      // Deleted entities stop after the flags and skip entityVersion and the attribute dump.
      if ( isDeleted() ) {
        builder.append( " DELETED " );
        builder.append("]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      getToString(builder);
      builder.append(" ]");  
      inToString = false;
      return builder.toString();
    } else {  
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid="+this.getOid()+" ]";
    }
  }
  
  /**
   * Default method is called by the toString method and appends entity level information to the StringBuilder.
   * This method is useful to set in the super class in order to include it in the entities toString.
   * <pre>
   *    // In the Entity
   *    protected String getToString(StringBuilder builder) {
   *        builder.append(" SampleEntity ");
   *        builder.append(" stringAttribute=");
   *        builder.append(this.getStringAttribute());
   *        ...
   *        return builder.toString();
   *    }
   * <pre>
   * @param builder
   * @return the String representation of this object.
   */
    protected String getToString(StringBuilder builder) {
      // Delegate superclass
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
     * Returns an empty version object; no attributes are copied into it here.
     */
    public ServiceConnectivityVersionDAO makeVersionObject() {
      return new ServiceConnectivityVersionDAO();
    }
    
  @Override
    public void clearRelationships() {
        this.clearRelationships(true);
    }

  @Override
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // With false, only this class's two unit-of-measure links are cleared and the inherited
        // relationships are kept.
        if (clearRelsForSuperClass) {
            super.clearRelationships(clearRelsForSuperClass);
        }

    
    setCommittedInformationRateUoM((UnitOfMeasureDAO)null);
    setMaxInformationRateUoM((UnitOfMeasureDAO)null);
  }


}
