/*
 * Maps an assignment that links a media stream to a consuming service as a JPA entity in the
 * shared MediaStreamAssignment table, with rows of this type marked by the discriminator string.
 * It holds a lazy one-to-one link to the consuming ServiceDAO and a privately owned set of version
 * rows whose back-reference is masterVersion. Most lifecycle and descriptor callbacks pass
 * straight to the superclass; postLoad and aboutToInsert fill in the entityClass name, and
 * preRemove drops the consumer link. getVersions creates the version set on first use and may
 * return a wrapper around it, and setVersions empties the current set before re-parenting the
 * given entries. Static history and visibility settings are shared by every instance of the class.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToService;
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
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
@Entity(name = "MediaStreamAssignmentToServiceBase")
@Table(name = "MediaStreamAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("MediaStreamAssignmentToServiceDAO")
public abstract class MediaStreamAssignmentToServiceBaseDAO extends MediaStreamAssignmentDAO 
    implements MediaStreamAssignmentToService {


  /**
   * Defaults to true and is read or changed only through the static isKeepHistory and
   * setKeepHistory, so a change applies to all instances at once.
   */
  private static boolean keepHistory = true;

  /**
   * Starts as HIDE; being protected and static, subclasses read the same class-wide value that
   * setVisibility replaces.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;


  /* Versions is a composite collection so it will be cascade deleted */
  @OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}
            , fetch = FetchType.LAZY
            , targetEntity = MediaStreamAssignmentToServiceVersionDAO.class
            , mappedBy = "masterVersion" )
  @PrivateOwned          // ensure orphan removal
  protected Set<MediaStreamAssignmentToServiceVersion> versions;
  /**
   * Cached wrapper that getVersions hands out when useWrapper is set and versions is not itself a
   * PomsHashSet; it is not mapped to any column.
   */
  @Transient
  private PomsHashSet<MediaStreamAssignmentToServiceVersion> versionsWrapper = null;


  @Deprecated
  public boolean isPopulated(String name) {
    // Reports whether the attribute has changed, which is all that populated means here.
    return isDirty(name);
  }
  
  
  public boolean isDirty(String name) {
    // A detached instance answers false for every name without looking at its tracked changes.
    if( isDetached() ) {
      return false;
    }
    return isDirty(this, name);
  }
  
  
  @Deprecated
  public void unpopulate(String name) {
  }
  
  
  
  public Identifier makeIdentifier() {
    // The business identifier is built around this instance with no second value supplied.
    return new BusinessIdentifierImpl(this, null);
  }
  
  
  public void copyTo(MediaStreamAssignmentToServiceBaseDAO obj) {
    // Copies every field, not just the changed ones.
    copyTo(obj, false);
  }


  public void copyTo(MediaStreamAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
    if( obj == null ) {
      return;
    }
    // With dirtyFieldOnly and nothing changed, the target is left untouched, extended attributes
    // included.
    if( dirtyFieldOnly && ! isDirty() ) {
      return;
    }
    
    Set<String>dirtySet = null;
    HashMap<String,String>dirtyMap = new HashMap<String,String>();
    if( dirtyFieldOnly ) {
      dirtySet = this.getDirtyAttributeNames(this);
      for(String attrName : dirtySet) {
      	dirtyMap.put(attrName, attrName);
      }
    }
    
    // The superclass copies its own fields and applies the dirtyFieldOnly choice to them.
    super.copyTo(obj, dirtyFieldOnly);
    
    // Extended attributes are replaced as a whole even in dirty-only mode, so target entries the
    // source lacks are dropped.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }


  
  
  /**
   * copies the primitive attributes to the target object.
   * @param item
   */
  public void copyPrimitiveTypesTo(MediaStreamAssignmentToService item) {
    if( item == null ) {
      return;
    }
    // Any MediaStreamAssignmentToService that is not this DAO type causes a ClassCastException
    // here; all primitive copying is left to the superclass.
    MediaStreamAssignmentToServiceBaseDAO obj = (MediaStreamAssignmentToServiceBaseDAO) item;
    super.copyPrimitiveTypesTo(obj);
  }
  
  
  
  
  public void copyFKRelationsTo(MediaStreamAssignmentToService target) {
    // No foreign-key relations are copied, so the target keeps its own service consumer.
    return;
  }
  
  
  
  
  
  
  // ------------------------------------------------
  // - OVERRIDES
  // ------------------------------------------------
  
  public Class getEntityType() {
    // Reports the API interface rather than the DAO class.
    return MediaStreamAssignmentToService.class;
  }
  
  public void makeTransient() {
  }
  
  
  
  
  // ------------------------------------------------
  // - ACCESSORS
  // ------------------------------------------------

  
  /**
   * lazy one to one relationship to the consuming service
   */
  @OneToOne(  cascade = {CascadeType.MERGE,CascadeType.PERSIST}
            , fetch = FetchType.LAZY )
  @JoinColumn(name = "SERVICECONSUMER")
  private ServiceDAO serviceConsumer;
  

  
  /**
   * lazy accessor for the consuming service
   * @return Service
   */
  public Service getServiceConsumer() {
    return this.serviceConsumer;
  }
  


  /**
   * sets the consuming service, persisting it first when needed
   * @param serviceConsumerx
   */
  public void setServiceConsumer(Service serviceConsumerx) {
    // A null consumer passes the cast; a Service that is not a ServiceDAO throws
    // ClassCastException.
    ServiceDAO serviceConsumer = (ServiceDAO)serviceConsumerx;
    // The consumer is persisted first only when all five checks hold; for example, linking a new
    // transient service to an already persistent assignment inside a transaction persists that
    // service before the link is stored.
    if(    this.isTransactionActive()
        && serviceConsumer != null
        && ! serviceConsumer.isDeleted()
        && this.isPersistent()
        && serviceConsumer.isTransient() ) 
    {
      this.getPersistenceManager().persist(serviceConsumer);
    }
    this.serviceConsumer = serviceConsumer;
  }
  
  
  

  
  /**
   * sets the entityClass attribute if it is not set yet.
   */
  @Override
  public void postLoad() {
    // Rows loaded without an entityClass value get the discriminator name before superclass
    // processing.
    if( getEntityClass() == null ) {
      setEntityClass("MediaStreamAssignmentToServiceDAO");  
    }    
    super.postLoad();
  }  
  
  
  
  /**
   * clears the service consumer relationship of the instance being removed
   */
  @Override
  public void preRemove() {
    // The superclass runs first, then the consumer link is cleared; passing null skips the persist
    // branch of the setter.
    super.preRemove();
    setServiceConsumer(null);
  }  
  
  
  
  @Override
  public void prePersist() {
    super.prePersist();
  }
  
  
  
  @Override
  public void preUpdate() {
    super.preUpdate();
  }
  
  
  
  protected void populateAttributes() {
    super.populateAttributes();
  }
  
  
  
  // ------------------------------------------------
  // - DescriptorEventListener Interface: call backs
  // ------------------------------------------------
  
  
  
  @Override
  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }
  
  
  
  
  /**
   * makes sure the entityClass attribute is set before the insert
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
    // The name is set before the superclass call and written again directly afterwards, so the
    // inserted value is this discriminator string whatever the superclass did to it.
    if( getEntityClass() == null ) {
      setEntityClass("MediaStreamAssignmentToServiceDAO");  
    }    
    super.aboutToInsert(event);
    entityClass = "MediaStreamAssignmentToServiceDAO";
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
   * Guards against recursion: if building the text reaches back into this object's toString, the
   * nested call sees the flag and returns the short form.
   */
  @Transient
  private boolean inToString = false;
  
  /**
   * to a String
   * @return String
   */
  public String toString() {
    if( ! inToString ) {
      inToString = true;
      // The five letters follow the order in the label: persistent, transactional, detached, new,
      // deleted; a stored object in a transaction prints TTFFF.
      char p = this.isPersistent() ? 'T' : 'F';
      char t = this.isTransactional() ? 'T' : 'F';
      char d = this.isDetached() ? 'T' : 'F';
      char n = this.isNew() ? 'T' : 'F';
      char dd = this.isDeleted() ? 'T' : 'F';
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
      // A deleted object stops after the flags and reads neither its entity version nor its other
      // fields.
      if( isDeleted() ) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
  
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());      
      
      getToString( builder );
      builder.append(" ]");
      
      inToString = false;
      return builder.toString();
    }
    inToString = false;
    // Short form for a nested call: class name and oid only.
    return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
  }   
  
  
  
  
  /**
   * Appends the superclass fields to the shared builder; toString uses the builder and ignores the
   * returned text.
   */
  protected String getToString( StringBuilder builder ) {
    super.getToString(builder);
    return builder.toString();
  }   
  
  
  
  
  /**
   * compatability methods
   */
  
  
  public void setConsumer(Persistent obj) {
    // A Persistent that is not a Service throws ClassCastException.
    setServiceConsumer((Service)obj);
  }
  public Service getConsumer() {
    return getServiceConsumer();
  }
  
  
  
  /**
   * statics for use with versioning and visibility
   */
  public static boolean isKeepHistory() {
    return keepHistory;  
  }
  public static void setKeepHistory(boolean flag){
    keepHistory = flag;
  }  

  
  
  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel){
    visibility = displayLevel;
  }
  


  
  public Set<MediaStreamAssignmentToServiceVersion> getVersions() {
    if( versions == null ) {
      // First access creates an empty tracking set with no backing collection, tied to this owner
      // through the masterVersion back-reference.
      versions = new PomsHashSet<MediaStreamAssignmentToServiceVersion>(null,this,"versions",MediaStreamAssignmentToService.class, MediaStreamAssignmentToServiceVersionDAO.class,"masterVersion",false,true);
    }
    // When wrapping is on and versions has been replaced by a plain set, the cached wrapper is
    // reused and repointed at the current set, so callers keep getting the same wrapper object.
    if (useWrapper && (!(versions instanceof PomsHashSet))) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet<MediaStreamAssignmentToServiceVersion>(versions,this,"versions",MediaStreamAssignmentToService.class, MediaStreamAssignmentToServiceVersionDAO.class,"masterVersion",false,true);
      } else {
        if (versions != versionsWrapper.getProxy()) {
          versionsWrapper.setProxy(versions);
        }
      }
      return versionsWrapper;
    } else {
      return versions;
    }
  }
  

  public void setVersions(HashSet<MediaStreamAssignmentToServiceVersion> versions) {
    // Taken through getVersions, so it may be the wrapper, and the check against the argument is
    // by identity.
    Set<MediaStreamAssignmentToServiceVersion> current = getVersions();
    if (current != versions) {
      if (current != null) {
        // Clearing detaches the old versions, which become orphans under the privately owned
        // mapping.
        current.clear();
      }
      if (versions != null) {
        // The loop runs over a copy, so it is unaffected if setMasterVersion changes the given
        // set; entries of any other class throw ClassCastException.
        Iterator it = new ArrayList(versions).iterator();
        while (it.hasNext()) {
          MediaStreamAssignmentToServiceVersionDAO e = (MediaStreamAssignmentToServiceVersionDAO)it.next();
          e.setMasterVersion(this);
        }
      }
    }  
  }  


  public MediaStreamAssignmentToServiceVersionDAO makeVersionObject() {
    // Returns a fresh version that is not yet linked to this owner.
    return new MediaStreamAssignmentToServiceVersionDAO();
  }



  /**
   * clearRelationships - clears the service consumer relationship.
   */
  public void clearRelationships() {
    clearRelationships(true);
  }
  
  
  public void clearRelationships(boolean clearRelsForSuperClass) {
    // The flag is not read here; only the consumer link is cleared, through the setter.
    setServiceConsumer( null );
  }
  
}  // end MediaStreamAssignmentToServiceBaseDAO.java
