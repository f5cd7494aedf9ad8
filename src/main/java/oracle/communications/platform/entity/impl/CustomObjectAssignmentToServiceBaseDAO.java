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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToService;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToServiceVersion;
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
@Entity(name="CustomObjectAssignmentToServiceBase")
@Table(name="CustomObjectAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("CustomObjectAssignmentToServiceDAO")
public abstract class CustomObjectAssignmentToServiceBaseDAO extends CustomObjectAssignmentDAO implements CustomObjectAssignmentToService {
    /**
     * Static, so one value is shared by every instance of this class. It defaults to true.
     */
    private static boolean keepHistory = true;
    /**
     * Static and shared by every instance. It defaults to HIDE until setVisibility changes it.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The set is private-owned and cascades REMOVE, so EclipseLink deletes a version dropped from
     * this set. Each version's masterVersion field owns the join column.
     */
    @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=CustomObjectAssignmentToServiceVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<CustomObjectAssignmentToServiceVersion> versions;
    /**
     * The wrapper is not persisted. getVersions builds it on first need and reuses it afterwards.
     */
    @Transient
    private PomsHashSet<CustomObjectAssignmentToServiceVersion> versionsWrapper = null;

    
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="SERVICECONSUMER")
    private ServiceDAO serviceConsumer;

    /** Default constructor that does nothing itself.*/
    public CustomObjectAssignmentToServiceBaseDAO() {
        super();
    }

    /**
     * Same as isDirty(fieldName).
     * @deprecated
     */
   public boolean isPopulated(String fieldName)
   {
       return this.isDirty(fieldName);
   }
    /**
     * Whether the field is dirty; always false when detached.
     */
   public boolean isDirty(String fieldName) {
       // A detached object always reports clean, whatever its field state.
       if (isDetached())
       {
           return false;
       }
       else {
           return isDirty(this, fieldName);
       }
   }

   
   /**
    * This is a no-op.
    * @deprecated
    */

  public void unpopulate(String fieldName)
   {

   }
  
  
  @Override
  public Identifier makeIdentifier()
   {
       return new BusinessIdentifierImpl(this, null);
   }
  
  /**
   * copyTo method that copies up the hierarchy and then the extended attributes.
   * @param obj Object to copy to
   */

  public void copyTo(CustomObjectAssignmentToServiceBaseDAO obj) {
     copyTo(obj, false);
  }

  
  public void copyTo(CustomObjectAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
      if (obj == null)           return;      
    
     // When only dirty fields are wanted and nothing is dirty, the target is left untouched.
     if (dirtyFieldOnly && !isDirty())
        return;
     
     Set<String> dirtySet = null;
     HashMap<String, String> dirtyMap = new HashMap<String, String>();
     
     if (dirtyFieldOnly)
     {
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet)
        {
           dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
     }
     
     //call the most immediate parents copyTo method
     super.copyTo(obj, dirtyFieldOnly);
     
     // Clearing before putAll leaves the target with exactly the source's extended attributes.
     // Keys the source lacks are dropped from the target.
     obj.getExtendedAttributes().clear();
     obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
 }


 /**
  * copyPrimitiveTypesTo method that goes up the hierarchy 
  * and copies primitive types
  * @param target Object to copy to
  */
 public void copyPrimitiveTypesTo(CustomObjectAssignmentToService target) {

    if( target == null)
       return;
   
    // A target that is not a CustomObjectAssignmentToServiceBaseDAO throws ClassCastException.
    CustomObjectAssignmentToServiceBaseDAO obj = (CustomObjectAssignmentToServiceBaseDAO)target;
    super.copyPrimitiveTypesTo(obj);
    
 }


 /**
  * copyFKRelationsTo method; copies nothing at this level.
  * @param target Object to copy to
  */
 public void copyFKRelationsTo(CustomObjectAssignmentToService target) {
    
    if( target == null)
       return;
    
 }

 /**
  * Get the Class of the Persistent
  * @return the Class of the Persistent
  */

 @Override
 public Class getEntityType() {
   return CustomObjectAssignmentToService.class;
 }


 @Override
 public void makeTransient()
 {

 }

 /**
  * Get the Service consumer.
  * @return the serviceConsumer
  */
 @Override
 public Service getServiceConsumer() {
   return serviceConsumer;
 }


 /**
  * Set the Service consumer.
  * @param consumer Service to be consumed
  */
 @Override
 public void setServiceConsumer(Service consumer) {
    
    ServiceDAO serviceConsumer = (ServiceDAO)consumer;
    
         // Persist the newly added object if this is part of active transaction
    if (this.isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() && this.isPersistent() && serviceConsumer.isTransient())
         {
            getPersistenceManager().persist(serviceConsumer);
         }
    
    this.serviceConsumer = serviceConsumer;
 }

 public void postLoad() {
    if (this.getEntityClass() == null)
       this.setEntityClass("CustomObjectAssignmentToServiceDAO");   
 
    super.postLoad();
 }


 public void preRemove() {
    super.preRemove();
    // The consumer is cleared after the superclass removal steps have run.
    this.setServiceConsumer( null );
 }

 public void prePersist() {
    super.prePersist();
 }
 public void preUpdate() {
    super.preUpdate();
 }

 @Override
  protected void populateAttributes() {
     /* Override this method for populating Extended attributes */
    super.populateAttributes();
  }

 public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
 }

 public void aboutToInsert(DescriptorEvent event) {
   // The entity class is filled in before super runs, in case the superclass reads it. It is then
   // forced afterwards, so this value is the one inserted.
   if (this.getEntityClass() == null)
      this.setEntityClass("CustomObjectAssignmentToServiceDAO");   

   super.aboutToInsert(event);
   this.entityClass = "CustomObjectAssignmentToServiceDAO";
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

 @Transient
 private boolean inToString = false;

 /**
  * Get a human readable format of this object.
  *
  * @return a string of this object
  */
 public String toString() 
 {
    // This guards against recursion. If getToString reaches an object that prints this one, the
    // nested call gets only the short class-and-oid form.
    if (!inToString) {
       inToString = true;
       // These five letters follow the "!PTDND!" label: persistent, transactional, detached, new,
       // deleted. For example, "TTFFF" is a persistent, transactional object that is neither
       // detached, new nor deleted.
       char ret = (this.isPersistent() ? 'T' : 'F');
       char ret2 = (this.isTransactional() ? 'T' : 'F');
       char ret3 = (this.isDetached() ? 'T' : 'F');
       char ret4 = (this.isNew() ? 'T' : 'F');
       char ret5 = (this.isDeleted() ? 'T' : 'F');
       StringBuilder toString = new StringBuilder();
       toString.append("[");
       toString.append(" ");
       toString.append(this.getClass().getSimpleName());
       toString.append(" oid=");
       toString.append(this.getOid());
       toString.append(" !PTDND!=");
       toString.append(ret);
       toString.append(ret2);
       toString.append(ret3);
       toString.append(ret4);
       toString.append(ret5);
       if(this.isDeleted()) {
         toString.append(" DELETED ]");
         inToString = false;
         return toString.toString();
       }
       toString.append(" entityVersion=");
       toString.append(this.getEntityVersion());
       this.getToString(toString);
       toString.append(" ]");
       inToString = false;
       return toString.toString();
     }
     else {
       inToString = false;
       return "[ " + this.getClass().getSimpleName() +" oid=" + this.getOid() +" ]";
     }
 }

 /**
  * Get the human readable string of this object
  * For all sub class to implement and call. Super method must be called first.
  * @param toString the builder to append to
  * @return the built string
  */
 protected String getToString(StringBuilder toString) 
 {
    super.getToString(toString);
    return toString.toString();
 }

 @Override
 public void setConsumer(Persistent obj) {
    // A consumer that is not a Service throws ClassCastException.
    this.setServiceConsumer((Service)obj);
 }

 @Override
 public Service getConsumer() {
    return this.getServiceConsumer();
 }

 /**
  * Get whether history is kept.
  * @return whether history is kept
  */
 public static boolean isKeepHistory() {
    return keepHistory;
 }

 /**
  * Set whether history is kept for BusinessInteractionItems.  Defaults to true.
  * @param flag to determine whether history is kept.
  */
 public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
 }

 /**
  * Gets the display filter.
  * @return BusinessInteractionItemVisibility
  */
 public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
 }

 /**
  * Set the level at which this business interaction item will be displayed.
  * @param displayLevel
  */
 public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
 }
 /* (non-Javadoc)
  * @see oracle.communications.inventory.api.Versioned#getVersions()
  */
 @Override
  public Set<CustomObjectAssignmentToServiceVersion> getVersions() {
    
    // A null set is replaced lazily by an empty PomsHashSet bound to the masterVersion side, so
    // callers never get null.
    if( versions == null ) {
      versions =  new PomsHashSet<CustomObjectAssignmentToServiceVersion>(null,this,"versions",
                                                                          CustomObjectAssignmentToService.class,
                                                                          CustomObjectAssignmentToServiceVersionDAO.class,
                                                                          "masterVersion", false, true);
    }
    // A set loaded by persistence as another Set type is wrapped. The cached wrapper is re-pointed
    // whenever versions is replaced by a new instance.
    if( useWrapper && versions != null && !(versions instanceof PomsHashSet)) {
      if ( versionsWrapper == null) {
        versionsWrapper =  new PomsHashSet<CustomObjectAssignmentToServiceVersion>(versions,this,"versions",
                                                                                   CustomObjectAssignmentToService.class,
                                                                                   CustomObjectAssignmentToServiceVersionDAO.class,
                                                                                   "masterVersion", false, true);
       }
       else if(versions != versionsWrapper.getProxy()){
          versionsWrapper.setProxy(versions);
       }
       return versionsWrapper;
    }
    else
       return versions;
  }


  /** Setter
   * @param newVersions the versions to set
   */
  public  void setVersions(HashSet<CustomObjectAssignmentToServiceVersion> newVersions) {

     // Passing the set already held does nothing. Otherwise the current versions are cleared, and
     // each new element is re-linked through setMasterVersion, which also adds it to this set.
     Set<CustomObjectAssignmentToServiceVersion> versions = newVersions;

     Set<CustomObjectAssignmentToServiceVersion> current = getVersions();

    if(current != versions) {
      if(current != null) {
        current.clear();
      }
      if(versions != null) {
        for (Iterator iterator = new ArrayList(versions).iterator(); iterator.hasNext();) {
          CustomObjectAssignmentToServiceVersion element = (CustomObjectAssignmentToServiceVersion) iterator.next();
          ((CustomObjectAssignmentToServiceVersionDAO)element).setMasterVersion(this);
        }
      }
    }
  }

 /**
  * The new version object is not linked to this master; the caller must call setMasterVersion.
  */
 public CustomObjectAssignmentToServiceVersionDAO makeVersionObject(  )  {
    CustomObjectAssignmentToServiceVersionDAO obj =  new CustomObjectAssignmentToServiceVersionDAO();
      
    return obj;
  }

 /**
  * Clear the relationships.
  */
 public void clearRelationships() {
    clearRelationships(true);
 }

 /**
  * Clear the relationships of this class.
  * @param clearRelsForSuperClass not used here.
  */
 public void clearRelationships(boolean clearRelsForSuperClass) {
    // The flag is ignored here; only the service consumer is cleared.
    setServiceConsumer(null);
 }
 }
