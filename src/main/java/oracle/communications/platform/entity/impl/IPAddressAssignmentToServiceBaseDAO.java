/*
 * Abstract single-table entity base for an IP address assignment to a service, mapped to the
 * IPAddressAssignment table. It holds a lazily loaded service consumer and a private-owned set of
 * version records that point back to it through their masterVersion field. getVersions creates
 * that set on first use and can wrap it in a PomsHashSet. setServiceConsumer persists a transient
 * consumer when this object is persistent inside an active transaction. The static keepHistory and
 * visibility settings are shared by every instance, and most lifecycle callbacks simply delegate
 * to the superclass.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToService;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToServiceVersion;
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
@Entity(name = "IPAddressAssignmentToServiceBase")
// The @Table matches the table mapped to by the inheritance parent.
// This is required when the inheritance parent's mapping uses
// something other than @Inheritance(strategy = InheritanceType.JOINED).
@Table(name = "IPAddressAssignment")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "IPAddressAssignmentToServiceDAO")
@Customizer(PomsCustomizer.class)
public abstract class IPAddressAssignmentToServiceBaseDAO extends IPAddressAssignmentDAO
    implements IPAddressAssignmentToService
{

  /**
   * Static, so a change through setKeepHistory affects every instance in the class loader.
   */
  private static boolean keepHistory = true;
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
      fetch=FetchType.LAZY, 
      mappedBy="masterVersion",
      targetEntity=IPAddressAssignmentToServiceVersionDAO.class)
  @PrivateOwned
  protected Set<IPAddressAssignmentToServiceVersion> versions;
  
  /**
   * Built by getVersions only when useWrapper is set and versions is not already a PomsHashSet; it
   * wraps the current versions set as its proxy.
   */
  @Transient
  private PomsHashSet<IPAddressAssignmentToServiceVersion> versionsWrapper = null;

  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name = "SERVICECONSUMER")
  private ServiceDAO serviceConsumer;



  @Override
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }
  
  @Override
  public boolean isDirty(String fieldName)
  {
    // A detached object reports every field as clean.
    if (this.isDetached()) {
      return false;
    } else {    
      return isDirty(this, fieldName);
    }
  }
  
  @Deprecated
  @Override
  public void unpopulate(String fieldName)
  {
    return;
  }
  
  @Override
  public Identifier makeIdentifier()
  {
    // The identifier is built from this object with a null second argument.
    return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);
  }
  
  public void copyTo(IPAddressAssignmentToServiceBaseDAO obj)
  {
	  // A full copy, not limited to dirty fields.
	  copyTo(obj, false);	  
  }
  
  public void copyTo(IPAddressAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null) return;
    
    // With dirtyFieldOnly set and nothing dirty, nothing is copied; otherwise the copy below runs,
    // and the superclass copy gets the same flag.
    if (dirtyFieldOnly) {
    	if (this.isDirty() == false) {
    		return;
    	}
    }
    
    Set<String> dirtySet = null;
  	HashMap<String, String> dirtyMap = new HashMap<String, String>();  	 
  	 
    if (dirtyFieldOnly) {
    	dirtySet = this.getDirtyAttributeNames(this); 
    	
    	for (String dirtyAttribute : dirtySet) {
   	    dirtyMap.put(dirtyAttribute, dirtyAttribute);
    	}
    }  
                
    // After the superclass copy, the target's extended attributes are replaced outright, even in
    // dirty-only mode; a target holding {a:1, b:2} copied from a source holding {a:3} ends with
    // {a:3}.
    super.copyTo(obj, dirtyFieldOnly);
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(IPAddressAssignmentToService target)
  {
    if (target == null) return;
    // A non-null target that is not this base DAO type throws ClassCastException.
    IPAddressAssignmentToServiceBaseDAO obj = (IPAddressAssignmentToServiceBaseDAO)target;
    super.copyPrimitiveTypesTo(obj);
  }

  public void copyFKRelationsTo(IPAddressAssignmentToService target)
  {
  }

  @Override
  public Class getEntityType()
  {
    // Reports the interface type rather than the concrete class.
    return IPAddressAssignmentToService.class;
  }

  @Override
  public void makeTransient()
  {
  }

  @Override
  public Service getServiceConsumer()
  {
    return serviceConsumer;
  }

  @Override
  public void setServiceConsumer(Service consumer)
  {
    // The cast makes any Service other than a ServiceDAO throw ClassCastException.
    ServiceDAO serviceConsumer = (ServiceDAO)consumer;
    // persist a transient consumer when this object is persistent within an active transaction
    if (isTransactionActive() == true && serviceConsumer != null && serviceConsumer.isDeleted() == false &&
        isPersistent() == true && serviceConsumer.isTransient())    
    {
      // The consumer is persisted before it is assigned; for example, a new ServiceDAO set on a
      // persistent assignment inside a transaction is persisted, while the same call on a new
      // assignment only assigns it.
      getPersistenceManager().persist(serviceConsumer);
    }
    this.serviceConsumer = serviceConsumer;
  }
  
  @Override
  public void postLoad()
  {
    // Default discriminator name for rows loaded without one.
    if (getEntityClass() == null)
      setEntityClass("IPAddressAssignmentToServiceDAO");
    super.postLoad();
  }  
    
  @Override
  public void preRemove()
  {
    super.preRemove();
    // Runs after the superclass callback; passing null skips the persist branch of
    // setServiceConsumer.
    setServiceConsumer(null);
  }

  @Override
  public void prePersist()
  {
    super.prePersist();
  }

  @Override
  public void preUpdate()
  {
    super.preUpdate();
  }

  @Override
  protected void populateAttributes()
  {
    super.populateAttributes();
  }
    
  @Override
  public void prePersist(DescriptorEvent event)
  {
    super.prePersist(event);
  }


  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
    // Set before the superclass runs so it sees a value, then forced again afterwards.
    if (getEntityClass() == null)
      setEntityClass("IPAddressAssignmentToServiceDAO");
    super.aboutToInsert(event);
    entityClass = "IPAddressAssignmentToServiceDAO";
  }


  @Override
  public void postInsert(DescriptorEvent event)
  {
    super.postInsert(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event)
  {
    super.preUpdate(event);
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  @Override
  public void postUpdate(DescriptorEvent event)
  {
    super.postUpdate(event);
  }

  @Override
  public void preDelete(DescriptorEvent event)
  {
    super.preDelete(event);
  }
      
  @Override
  public void postDelete(DescriptorEvent event)
  {
    super.postDelete(event);
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    super.postMerge(event);
  }

  @Override
  public void postBuild(DescriptorEvent event)
  {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(DescriptorEvent event)
  {
    super.postRefresh(event);
  }

  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    // This is to avoid endless loop between A -> B -> A in toString. 
    if (inToString == false)
    {
      inToString = true;
      // Flags print in the order persistent, transactional, detached, new, deleted; a persistent,
      // transactional object gives "!PTDND!=TTFFF".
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

      // A deleted object stops after the flags, without entityVersion or subclass fields.
      if (this.isDeleted())
      {
        builder.append(" DELETED");
        builder.append(" ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      this.getToString(builder);

      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    else
    {
      // A re-entrant call returns only the class name and oid.
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() +  " ]";
    }
  }
  
  @Override
  protected String getToString(StringBuilder builder)
  {      
    // Returns the builder's full contents after the superclass has appended its fields.
    super.getToString(builder);
    return builder.toString();
  }  
  
  @Override
  public void setConsumer( Persistent obj)
  {
     // Goes through setServiceConsumer, so the cast and the persist rule apply.
     setServiceConsumer((Service)obj); 
  }  
  @Override
  public Service getConsumer()
  {
    return getServiceConsumer();
  } 
  
  /**
   * Get the current setting that controls whether objects keep history or not.
   *
   * @return true indicates that version history is maintained ... false indicates no version history
   */
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }

  /**
   * Set the setting that indicates whether system objects keep version history or not.
   *
   * @param flag to indicate whether version history is to be maintained for system objects.
   */
  public static void setKeepHistory(boolean flag)
  {
    keepHistory = flag;
  }

  /**
   * Get the display level used to control whether or not associations between a business interaction and system objects is shown.
   */
  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }

  /**
   * Set the display level used to control whether or not associations between a business interaction and system objects is shown.
   * @param displayLevel the new display level
   */
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }
  
  @Override
  public Set<IPAddressAssignmentToServiceVersion> getVersions()
  {
    // Created with no backing set and linked to the versions' masterVersion field.
    if (versions == null) {
      versions = new PomsHashSet<IPAddressAssignmentToServiceVersion>(null,
                  this, "versions", 
                  IPAddressAssignmentToService.class, IPAddressAssignmentToServiceVersionDAO.class,
                  "masterVersion", false, true);
    } 
    
    // A plain set, for example one supplied by the persistence layer, is wrapped once, and the
    // wrapper is repointed if the field is later replaced.
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet<IPAddressAssignmentToServiceVersion>(versions,
                        this, "versions", 
                    IPAddressAssignmentToService.class, IPAddressAssignmentToServiceVersionDAO.class,
                    "masterVersion", false, true);
      } else if (versions != versionsWrapper.getProxy()) {
        versionsWrapper.setProxy(versions);
      }

      return versionsWrapper;
    }
    
    return versions;
  }

  public void setVersions(HashSet<IPAddressAssignmentToServiceVersion> versions)
  {
    Set< IPAddressAssignmentToServiceVersion > currVersionsSet= this.getVersions();
    // Passing the set already in use changes nothing.
    if(currVersionsSet != versions){
      if(currVersionsSet != null){
        currVersionsSet.clear(); 
      }
      
      if(versions != null) {
        // Iterates over a copy so that changes made by setMasterVersion do not disturb the loop;
        // each element must be this DAO type, and the passed set is not stored as the field.
        for( IPAddressAssignmentToServiceVersion ver :new ArrayList<IPAddressAssignmentToServiceVersion>(versions)){
          ((IPAddressAssignmentToServiceVersionDAO)ver).setMasterVersion(this);
        }
      }
    }
  }
    
  @Override
  public IPAddressAssignmentToServiceVersionDAO makeVersionObject()
  {
      // Returns a new version object that is not yet linked to this master.
      return new IPAddressAssignmentToServiceVersionDAO();
  }
  
  public void clearRelationships()
  {
   clearRelationships(true);  
  }
  
  public void clearRelationships(boolean clearRelsForSuperClass)
  { 
    // Only the service consumer is cleared, whatever the flag is.
    setServiceConsumer(null);
  }
}
