/*
 * Persistent connectivity record stored in the single-table "Pipe" hierarchy under the
 * discriminator "ConnectivityDAO". It holds an identifier, A and Z location codes, a serial and an
 * identifier format, plus lazy one-to-one links to a technology, a rate code and a connectivity
 * function. When BusinessInteractionUtils.hasVersion(this) holds, the scalar getters and setters
 * use the ConnectivityVersionDAO in biVersion, and the setters record changed field names in
 * dirtyFields. The copy methods move values between this entity and a version object or a
 * versioned base, copying either every field or only the dirty ones. Most lifecycle callbacks pass
 * straight to PipeDAO; the others set the discriminator name or clear the three links.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityFunction;
import oracle.communications.inventory.api.entity.ConnectivityIdentifierFormat;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/*
 * An internal instance of an ConnectivityDAO
 */
@InstantiationCopyPolicy
@Entity(name = "Connectivity")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ConnectivityDAO")
public abstract class ConnectivityDAO extends PipeDAO implements Connectivity  {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Base value of the identifier; while a version object exists, the getter reads the version copy
   * instead, and getDisplayInfo shows it.
   */
  private String connectivityIdentifier;
  
  /**
   * Column holds at most 62 characters; the same limit applies to the Z code below.
   */
  @Column(length=62)
  private String aNetworkLocationEntityCode;
  
  @Column(length=62)
  private String zNetworkLocationEntityCode;
  
  /**
   * Column is NUMBER(6,0), so stored serials are whole numbers of at most six digits.
   */
  @Column(columnDefinition="NUMBER(6,0)")
  private int serial;
  
  /**
   * Stored as the enum constant's name in up to 50 characters, so renaming a constant changes what
   * existing rows map to.
   */
  @Column(length=50)
  @Enumerated(EnumType.STRING)
  private ConnectivityIdentifierFormat identifierFormat;
  
  /**
   * Persist and merge cascade to the technology but remove does not; preRemove and
   * clearRelationships null the link instead. The same mapping is used for rate code and
   * connectivity function.
   */
  @OneToOne(fetch=FetchType.LAZY,cascade={CascadeType.MERGE,CascadeType.PERSIST})
  @JoinColumn(name="TECHNOLOGY")
  private TechnologyDAO technology;
  
  @OneToOne(fetch=FetchType.LAZY,cascade={CascadeType.MERGE,CascadeType.PERSIST})
  @JoinColumn(name="RATECODE")
  private RateCodeDAO rateCode;
  
  @OneToOne(fetch=FetchType.LAZY,cascade={CascadeType.MERGE,CascadeType.PERSIST})
  @JoinColumn(name="CONNECTIVITYFUNCTION")
  private ConnectivityFunctionDAO connectivityFunction;

  
/**
 * Reports the Connectivity interface, not the concrete DAO class, so callers see one entity type
 * for every subclass.
 */
public Class getEntityType() {
    return Connectivity.class;
}

public void makeTransient()  {


}

//
// Entity Listeners
//

@Override 
public void postLoad() {
  // A loaded row with no entityClass gets the default name before the superclass post-load work
  // runs.
  if ( this.getEntityClass() == null ) {
    this.setEntityClass("ConnectivityDAO");
  }
  super.postLoad();
  
}
  
@Override 
public void preRemove() {
  // After the superclass work, the three links are nulled through their setters; a null argument
  // skips the persist branch and only clears the field.
  super.preRemove();
  this.setTechnology(null);
  this.setRateCode(null);
  this.setConnectivityFunction(null);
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

//
// Event listeners
//

  
@Override 
public void prePersist(DescriptorEvent event) {
  super.prePersist(event);
  
}
  
@Override 
public void aboutToInsert(DescriptorEvent event) {
  // The name is set before the superclass call and then assigned directly to the field afterwards,
  // so the row is inserted with "ConnectivityDAO" whatever the superclass left in entityClass.
  if ( this.getEntityClass() == null ) {
    this.setEntityClass("ConnectivityDAO");
  }
  super.aboutToInsert(event);
  this.entityClass = "ConnectivityDAO";
    
  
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

  
  /**
   * Every scalar setter follows the same order: write to the version object if one exists, record
   * the field name as dirty when dirty tracking is on and a business interaction is current, then
   * always set the local field. The recorded name must match the string copyTo(obj, true) looks
   * up, or the change is not copied.
   */
  public void setConnectivityIdentifier(String connectivityIdentifier){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      ((ConnectivityVersionDAO)biVersion).setConnectivityIdentifier(connectivityIdentifier);
    }
    
    if (this.updateDirtyFields
    		&& UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      this.dirtyFields.add("connectivityIdentifier");
    }
    
    this.connectivityIdentifier = connectivityIdentifier;

  }

  /**
   * The dirty name "aNetworkLocationEntityCode" is what copyTo checks for this field.
   */
  public void setANetworkLocationEntityCode(String aNetworkLocationEntityCode){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      ((ConnectivityVersionDAO)biVersion).setANetworkLocationEntityCode(aNetworkLocationEntityCode);
    }
    
    if (this.updateDirtyFields
    		&& UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      this.dirtyFields.add("aNetworkLocationEntityCode");
    }
    
    this.aNetworkLocationEntityCode = aNetworkLocationEntityCode;

  }

  /**
   * The dirty name "zNetworkLocationEntityCode" is what copyTo checks for this field.
   */
  public void setZNetworkLocationEntityCode(String zNetworkLocationEntityCode){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      ((ConnectivityVersionDAO)biVersion).setZNetworkLocationEntityCode(zNetworkLocationEntityCode);
    }
    
    if (this.updateDirtyFields
    		&& UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      this.dirtyFields.add("zNetworkLocationEntityCode");
    }
    
    this.zNetworkLocationEntityCode = zNetworkLocationEntityCode;

  }

  /**
   * The dirty name "serial" is what copyTo checks; e.g. calling setSerial(42) inside a business
   * interaction makes a later dirty-only copy call setSerial(42) on the target.
   */
  public void setSerial(int serial){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      ((ConnectivityVersionDAO)biVersion).setSerial(serial);
    }
    
    if (this.updateDirtyFields
    		&& UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      this.dirtyFields.add("serial");
    }
    
    this.serial = serial;

  }

  /**
   * The dirty name "identifierFormat" is what copyTo checks for this field.
   */
  public void setIdentifierFormat(ConnectivityIdentifierFormat identifierFormat){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      ((ConnectivityVersionDAO)biVersion).setIdentifierFormat(identifierFormat);
    }
    
    if (this.updateDirtyFields
    		&& UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      this.dirtyFields.add("identifierFormat");
    }
    
    this.identifierFormat = identifierFormat;

  }

  
  public Technology getTechnology(){
    return this.technology;
  }
  
  public void setTechnology(Technology technology){
    // The argument must be a TechnologyDAO, or the cast throws ClassCastException; null passes the
    // cast.
    TechnologyDAO technologyDao = (TechnologyDAO) technology;
    
    // persist a transient technology when this entity is already persistent
    if ( isTransactionActive() 
        && technologyDao != null  
        && !technologyDao.isDeleted() 
        && isPersistent() 
        && technologyDao.isTransient() ) {
        getPersistenceManager().persist(technologyDao);
    }
    
    this.technology = technologyDao;
  }

  public RateCode getRateCode(){
    return this.rateCode;
  }
  
  public void setRateCode(RateCode rateCode){
    // Same rules as setTechnology: the argument must be a RateCodeDAO, and a transient, undeleted
    // rate code is persisted only when this entity is persistent inside an active transaction.
    RateCodeDAO rateCodeDao = (RateCodeDAO) rateCode;
    
    // persist a transient rateCode when this entity is already persistent
    if ( isTransactionActive() 
        && rateCodeDao != null  
        && !rateCodeDao.isDeleted() 
        && isPersistent() 
        && rateCodeDao.isTransient() ) {
        getPersistenceManager().persist(rateCodeDao);
    }
    
    this.rateCode = rateCodeDao;
  }

  public ConnectivityFunction getConnectivityFunction(){
    return this.connectivityFunction;
  }
  
  public void setConnectivityFunction(ConnectivityFunction connectivityFunction){
    // Same rules as setTechnology, for a ConnectivityFunctionDAO.
    ConnectivityFunctionDAO connectivityFunctionDao = (ConnectivityFunctionDAO) connectivityFunction;
    
    // persist a transient connectivityFunction when this entity is already persistent
    if ( isTransactionActive() 
        && connectivityFunctionDao != null  
        && !connectivityFunctionDao.isDeleted() 
        && isPersistent() 
        && connectivityFunctionDao.isTransient() ) {
        getPersistenceManager().persist(connectivityFunctionDao);
    }
    
    this.connectivityFunction = connectivityFunctionDao;
  }

  @Override
	public String getDisplayInfo() {
		// Uses the version-aware getter, so inside a business interaction the display text is the
		// version's identifier; it may be null.
		return getConnectivityIdentifier();
	}
       /**
        * New instances start with visibility HIDE.
        */
       public  ConnectivityDAO(){
                  UserEnvironment env = null;
                visibility = BusinessInteractionItemVisibility.HIDE;
           }
   
       
  
  public String getConnectivityIdentifier(){
    
    // While a version object exists, the local field is ignored on read even though the setters
    // also keep it up to date.
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      return ((ConnectivityVersionDAO)biVersion).getConnectivityIdentifier();

    }
    else {
      return this.connectivityIdentifier;
    }
  }

  public String getANetworkLocationEntityCode(){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      return ((ConnectivityVersionDAO)biVersion).getANetworkLocationEntityCode();

    }
    else {
      return this.aNetworkLocationEntityCode;
    }
  }

  public String getZNetworkLocationEntityCode(){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      return ((ConnectivityVersionDAO)biVersion).getZNetworkLocationEntityCode();

    }
    else {
      return this.zNetworkLocationEntityCode;
    }
  }

  /**
   * Returns the primitive int, so an unset serial reads as 0, never null.
   */
  public int getSerial(){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      return ((ConnectivityVersionDAO)biVersion).getSerial();

    }
    else {
      return this.serial;
    }
  }

  public ConnectivityIdentifierFormat getIdentifierFormat(){
    
    if (BusinessInteractionUtils.hasVersion( this)  ) {
      return ((ConnectivityVersionDAO)biVersion).getIdentifierFormat();

    }
    else {
      return this.identifierFormat;
    }
  }

  
  /*
  * Internal versioning support
  */   

  @Override
  public void copyToVersionObject(Version versionObject){
      
      // Both flags are raised for the copy and lowered again on each exit path, the early return
      // included.
      this.setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);
      
      // A new version object receives every field; an existing one receives only the fields named
      // dirty on this entity.
      if ( isNew(versionObject) ) {
          this.copyTo((Connectivity)versionObject);
      }
      else {
          this.copyTo((Connectivity)versionObject, true);
      }
      
      if ( !isNew(versionObject) ) {
      
          // With nothing dirty, the flags are reset and the method returns at once.
          if ( !this.isDirty() ) {
              versionObject.setIgnoreLifeCycleManaged(false);
              this.setIgnoreVersion(false);
              return;
          }
      
          Set<String> dirtySet = null;
          HashMap dirtyMap = new HashMap();

          dirtySet = this.getDirtyAttributeNames(this);
          for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
      }
      
      versionObject.setIgnoreLifeCycleManaged(false);
      this.setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
	  
	  ((ConnectivityDAO)versioned).setUpdateDirtyFields(false);
      this.setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);
      
      // Only the scalar fields are copied here; technology, rate code and connectivity function
      // stay unchanged on the target.
      this.copyPrimitiveTypesTo((ConnectivityDAO)versioned);
      
      ((ConnectivityDAO)versioned).setUpdateDirtyFields(true);
      this.setIgnoreVersion(false);
      versioned.setIgnoreVersion(false);
  }
  

  public void copyTo(Connectivity obj) {
      // Full copy: every field is written whether dirty or not.
      copyTo(obj, false);
  }
  
  public void copyTo(Connectivity obj, boolean dirtyFieldOnly) {

      // A null target is ignored, and in dirty-only mode a clean source copies nothing, the
      // superclass fields included.
      if ( obj == null ) return;
      if ( dirtyFieldOnly && !this.isDirty()) return;
     
      Set<String> dirtySet = null;
      HashMap dirtyMap = new HashMap();

      // The dirty names fill a map used only for key lookup; e.g. if only "serial" is dirty, this
      // class calls just setSerial on obj.
      if ( dirtyFieldOnly ) {
          dirtySet = this.getDirtyAttributeNames(this);
          for ( String dirtyAttribute : dirtySet ) {
              dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
      }
      
      // obj must also be a PipeBaseDAO, or the cast throws ClassCastException.
      super.copyTo((PipeBaseDAO)obj, dirtyFieldOnly);
      
      // The condition reduces to "full copy, or the field is in the dirty map"; the same test
      // guards each field below.
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("connectivityIdentifier") != null)) {
          obj.setConnectivityIdentifier((this.getConnectivityIdentifier()!= null ? this.getConnectivityIdentifier() : null));
      }
      
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("aNetworkLocationEntityCode") != null)) {
          obj.setANetworkLocationEntityCode((this.getANetworkLocationEntityCode()!= null ? this.getANetworkLocationEntityCode() : null));
      }
      
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("zNetworkLocationEntityCode") != null)) {
          obj.setZNetworkLocationEntityCode((this.getZNetworkLocationEntityCode()!= null ? this.getZNetworkLocationEntityCode() : null));
      }
      
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("serial") != null)) {
          obj.setSerial(this.getSerial());
      }
      
      if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("identifierFormat") != null)) {
          obj.setIdentifierFormat(this.getIdentifierFormat());
      }
      
  }

  /**
   * Copies every scalar field without checking dirty state, starting with the superclass's fields.
   */
  public void copyPrimitiveTypesTo(Connectivity target) {
      
      if ( target == null ) return;
      

      super.copyPrimitiveTypesTo( target);
      target.setConnectivityIdentifier((this.getConnectivityIdentifier()!= null ? this.getConnectivityIdentifier() : null));
      target.setANetworkLocationEntityCode((this.getANetworkLocationEntityCode()!= null ? this.getANetworkLocationEntityCode() : null));
      target.setZNetworkLocationEntityCode((this.getZNetworkLocationEntityCode()!= null ? this.getZNetworkLocationEntityCode() : null));
      target.setSerial(this.getSerial());
      target.setIdentifierFormat(this.getIdentifierFormat());
  }
  
  /**
   * No foreign-key relations are copied.
   */
  public void copyFKRelationsTo(Connectivity target) {
      
  }
  /**
   * Transient re-entry guard, so it is not stored with the entity.
   */
  @Transient
  private boolean inToString = false;

  public String toString() {

      // If toString is reached again while already building, the short form with just class name
      // and oid is returned, which prevents endless recursion.
      if (!inToString) {
          inToString = true;
          // Five flags are appended as T or F in the order persistent, transactional, detached,
          // new, deleted; e.g. "TTFFF" for a persistent entity in a transaction.
          char p = (this.isPersistent() ? 'T' : 'F');
          char t = (this.isTransactional() ? 'T' : 'F');
          char d = (this.isDetached() ? 'T' : 'F');
          char n = (this.isNew() ? 'T' : 'F');
          char dd = (this.isDeleted() ? 'T' : 'F');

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

          // A deleted entity's text stops here, without entityVersion or any field values.
          if ( this.isDeleted() ) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
          }
          
          builder.append(" entityVersion="); 
          builder.append(this.getEntityVersion()); 
          
          // Appends the superclass fields first, then this class's fields.
          this.getToString(builder);
          builder.append(" ]");
          
          inToString = false;
          
          return builder.toString();
      }

      inToString = false;

      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
  }

  
  /**
   * Adds to the caller's builder and also returns its whole contents.
   */
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    builder.append(" connectivityIdentifier=");
    builder.append(this.getConnectivityIdentifier());
    builder.append(" aNetworkLocationEntityCode=");
    builder.append(this.getANetworkLocationEntityCode());
    builder.append(" zNetworkLocationEntityCode=");
    builder.append(this.getZNetworkLocationEntityCode());
    builder.append(" serial=");
    builder.append(this.getSerial());
    builder.append(" identifierFormat=");
    builder.append(this.getIdentifierFormat());
    return builder.toString();
  }
  /**
   * Clears the superclass relationships as well as this class's links.
   */
  public void clearRelationships() {
    clearRelationships(true);
  }
  
public void clearRelationships(boolean clearRelsForSuperClass) {
    // When false, only this class's three links are cleared.
    if ( clearRelsForSuperClass ) {
      super.clearRelationships(clearRelsForSuperClass);
    }
    // Each link is cleared through its setter; with null, the setters never persist anything.
    this.setTechnology(null);
    this.setRateCode(null);
    this.setConnectivityFunction(null);
  }
  


}
