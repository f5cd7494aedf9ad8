/*
 * Abstract JPA entity, stored in the DeviceInterfaceAssignment table under single-table
 * inheritance, that links an assignment to the geographic site consuming it and owns a lazily
 * loaded set of version records. The consumer setter persists a still-transient site when this
 * entity is already persistent inside an active transaction. preRemove and clearRelationships both
 * go through that setter to null the link. getVersions creates or wraps the versions collection in
 * a PomsHashSet, and setVersions builds on it. The keepHistory and visibility settings are static,
 * so one value is shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy 
@Entity(name = "DeviceInterfaceAssignmentToGeographicSiteBase") 
@Table(name = "DeviceInterfaceAssignment") 
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) 
@DiscriminatorValue("DeviceInterfaceAssignmentToGeographicSiteDAO")

public abstract class DeviceInterfaceAssignmentToGeographicSiteBaseDAO
		extends DeviceInterfaceAssignmentDAO implements DeviceInterfaceAssignmentToGeographicSite {
    
    /**
     * Static, so one flag is shared by all instances; it starts true and is read and written only
     * through the static accessors below.
     */
    private static boolean keepHistory = true;

    /**
     * Protected and static, so subclasses and every instance share one value, which starts as
     * HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The version side owns the link through its masterVersion field; merge, persist and remove
     * cascade to versions, and with PrivateOwned a version dropped from this set is treated as
     * owned by this entity alone.
     */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=DeviceInterfaceAssignmentToGeographicSiteVersionDAO.class, mappedBy="masterVersion") 
    @PrivateOwned
    
    protected Set<DeviceInterfaceAssignmentToGeographicSiteVersion> versions; 
            
    /**
     * Not persisted; getVersions builds it lazily only when the loaded collection is not already a
     * PomsHashSet.
     */
    @Transient 
    private PomsHashSet<DeviceInterfaceAssignmentToGeographicSiteVersion> versionsWrapper = null;

    
    /**
     * Stored in the GEOGRAPHICSITECONSUMER column; merge and persist cascade, remove does not, so
     * deleting an assignment leaves the site in place.
     */
    @OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
    @JoinColumn(name = "GEOGRAPHICSITECONSUMER") 
    private GeographicSiteDAO geographicSiteConsumer;


  /**
   * @see Persistent#isPopulated(java.lang.String) 
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Deprecated alias that answers with the dirty state, not with whether the field was loaded.
    return isDirty(fieldName);
  }
  
  public boolean isDirty(String fieldName) {
    // A detached instance reports false for every field name.
    if ( isDetached() ) return false;

    return isDirty(this, fieldName);
  }


  /**
   * @see Persistent#unpopulate(String)
   */
  @Deprecated
  public void unpopulate(String fieldName) { }

  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * Full copy: passes false so every field is copied, not just the dirty ones.
   */
  public void copyTo(DeviceInterfaceAssignmentToGeographicSiteBaseDAO obj) {
    copyTo(obj,false);
  }

  public void copyTo(DeviceInterfaceAssignmentToGeographicSiteBaseDAO obj,boolean dirtyFieldOnly) {
    // A null target is ignored rather than raising an error.
    if (obj == null) return;

    // If parent policy and this object is not dirty, then do nothing
    if ( dirtyFieldOnly && !isDirty() ) return;

	java.util.Set<String> dirtySet = null;
	java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();

	if ( dirtyFieldOnly ) {
	  dirtySet = getDirtyAttributeNames(this);

      Iterator<String> iterator = dirtySet.iterator();
      while ( iterator.hasNext() ) {
	    String dirtyAttribute = iterator.next();
	    dirtyMap.put(dirtyAttribute, dirtyAttribute);
	  }
	}

    // Inherited fields are copied by the superclass under the same dirty-only flag.
    super.copyTo(obj, dirtyFieldOnly);

    // Clearing first means keys the target had but this object lacks do not survive the copy.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());

  }

  public void copyPrimitiveTypesTo(DeviceInterfaceAssignmentToGeographicSite target) {
    if (target == null) return;

    // The target must be this DAO type, or the cast throws ClassCastException.
    DeviceInterfaceAssignmentToGeographicSiteBaseDAO obj = (DeviceInterfaceAssignmentToGeographicSiteBaseDAO) target;

    super.copyPrimitiveTypesTo(obj);
  }

  public void copyFKRelationsTo (DeviceInterfaceAssignmentToGeographicSite target) {
    return; // this is abstract class,has no FK at all
  }


  /**
   * Returns the API interface, so callers see the entity type rather than the DAO implementation.
   */
  public Class getEntityType() {
    // Return the DAO interface for this entity (API not DAO implementation)
    return DeviceInterfaceAssignmentToGeographicSite.class;
  }


    public void makeTransient() {

    
  }
    

    
    public oracle.communications.inventory.api.entity.GeographicSite getGeographicSiteConsumer()  {
          return geographicSiteConsumer;
    }


    public void setGeographicSiteConsumer(oracle.communications.inventory.api.entity.GeographicSite geographicSiteConsumerx)  {
            // Only GeographicSiteDAO instances are accepted; any other GeographicSite
            // implementation fails the cast.
            GeographicSiteDAO geographicSiteConsumer= (GeographicSiteDAO) geographicSiteConsumerx;
    
      // The site is persisted only when all five checks pass. Example: attaching a new site to an
      // already stored assignment inside a transaction persists the site first; outside a
      // transaction it is only referenced.
      if (isTransactionActive() && geographicSiteConsumer != null && !geographicSiteConsumer.isDeleted() && isPersistent() && geographicSiteConsumer.isTransient()) {
        getPersistenceManager().persist(geographicSiteConsumer);
      }

      // The field is assigned in every case, including null, whether or not the persist above ran.
      this.geographicSiteConsumer = geographicSiteConsumer;
    }

     
  /**
   * POSTLOAD
   */
  public void postLoad()  {
        // Rows loaded without an entity class get the fixed class string before superclass
        // post-load handling runs.
        if ( getEntityClass() == null ) setEntityClass("DeviceInterfaceAssignmentToGeographicSiteDAO");

    super.postLoad();
  }

  /**
   * PREREMOVE
   */
  public void preRemove()  
    {
        // The superclass runs first, then the consumer is nulled so the FK column no longer points
        // at the site.
        super.preRemove();
        
        // Satisfy FK on GEOGRAPHICSITECONSUMER
        setGeographicSiteConsumer(null);
    }

    
  /**
   * PREPERSIST
   */
  public void prePersist()  {
    super.prePersist();
  }


  /**
   * PREUPDATE
   */
  public void preUpdate()   {
    super.preUpdate();
  }


  protected void populateAttributes()  {
    super.populateAttributes();
  }


  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }

  public void aboutToInsert(DescriptorEvent event) {
    
        // Fills the value only when it is unset, before the superclass insert logic reads it.
        if ( getEntityClass() == null ) { // only do once
          setEntityClass("DeviceInterfaceAssignmentToGeographicSiteDAO");
        }
      
    super.aboutToInsert(event);

    // Set again after the superclass runs, so whatever super.aboutToInsert stored is replaced by
    // this class string.
    entityClass = "DeviceInterfaceAssignmentToGeographicSiteDAO";
  }

  public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
  }

  public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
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
   * Guards against endless recursion when a related object's toString calls back into this one.
   */
  @Transient private boolean inToString=false;

  // This method should NOT be overridden.
  public String toString() {
    if (!inToString) {
      inToString = true;

      // The five letters follow the label order: persistent, transactional, detached, new,
      // deleted.
      char p = isPersistent()?'T':'F';
      char t = isTransactional()?'T':'F';
      char d = isDetached()?'T':'F';
      char n = isNew()?'T':'F';
      char dd = isDeleted()?'T':'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" "); builder.append(this.getClass().getSimpleName());
      builder.append(" oid="); builder.append(getOid());
      builder.append(" !PTDND!="); builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
      // Deleted objects stop after the flags, and the guard is reset before the early return so
      // the next call prints in full.
      if (this.isDeleted()) { builder.append(" DELETED ]"); inToString = false; return builder.toString(); }
      builder.append(" entityVersion="); builder.append(this.getEntityVersion());

      // Appends the field details built by the superclass chain.
      this.getToString(builder);

      builder.append(" ]");

      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      // A re-entered call returns only the class name and oid.
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  protected String getToString(StringBuilder builder) {
    super.getToString(builder);

    return builder.toString();
  }

  /* BEGIN new ChangeIG methods */
  public void setConsumer(Persistent obj) {
    // Narrows to GeographicSite here, and the setter then narrows again to GeographicSiteDAO.
    setGeographicSiteConsumer((GeographicSite) obj);
  }

  public GeographicSite getConsumer() {
    return getGeographicSiteConsumer();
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

  /* END new ChangeIG methods */

    
    public Set<oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion> getVersions()  {
        
      
    // Has orphan removal.
        if ( versions == null ) {
          // Created once with no backing collection; later calls reuse the same instance.
          versions = new PomsHashSet<DeviceInterfaceAssignmentToGeographicSiteVersion>(null, this, "versions", DeviceInterfaceAssignmentToGeographicSite.class, DeviceInterfaceAssignmentToGeographicSiteVersionDAO.class, "masterVersion",false,true);
        }

        // When the persistence layer supplied another set type, it is wrapped once so changes go
        // through PomsHashSet.
        if ( useWrapper && !(versions instanceof PomsHashSet) ) {
      if ( versionsWrapper == null ) {
            versionsWrapper = new PomsHashSet<DeviceInterfaceAssignmentToGeographicSiteVersion>(versions, this, "versions", DeviceInterfaceAssignmentToGeographicSite.class, DeviceInterfaceAssignmentToGeographicSiteVersionDAO.class, "masterVersion",false,true);
      }
      else if ( versions != versionsWrapper.getProxy() ) { // Underlying collection instance may have been replaced
        // Re-points the existing wrapper at the new underlying collection instead of building
        // another wrapper.
        versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
        }
    else {
      return versions;
    }
    }

    public void setVersions(HashSet<oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion> versions) {
      

        // Goes through getVersions, so v may be the wrapper rather than the raw field.
        Set<oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion> v = getVersions();

        // Passing the current set does nothing, since clearing it would also empty the argument.
        if ( v == versions ) return;

        if ( v != null ) {
          // Existing versions are removed from this entity's set before the new ones are linked.
          v.clear();
        }

        if ( versions != null ) {
          // Iterates over a snapshot copy so that changes to the argument during setMasterVersion
          // do not disturb iteration; nothing here adds to v directly, so each version is linked
          // only through its setMasterVersion call.
          Iterator<oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion> iterator = new ArrayList<oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion>(versions).iterator();
          while ( iterator.hasNext() ) {
            ((DeviceInterfaceAssignmentToGeographicSiteVersionDAO) iterator.next()).setMasterVersion(this);
          }
        }
    }

    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO makeVersionObject()  {
        
      // Returns an unlinked version; the caller must set its master and add it to the set.
      return new DeviceInterfaceAssignmentToGeographicSiteVersionDAO();
    }

   public void clearRelationships()  {
     // Default call asks for superclass relationships to be cleared as well.
     clearRelationships(true);
   }

   public void clearRelationships(boolean clearRelsForSuperClass)  {
        
            // Only the consumer link is cleared here; the versions set is left as it is.
            setGeographicSiteConsumer(null);
    
   }




}
