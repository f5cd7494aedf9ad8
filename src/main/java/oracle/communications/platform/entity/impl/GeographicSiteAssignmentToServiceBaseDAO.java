/*
 * Abstract single-table base entity for assigning a geographic site to a service. It owns the
 * master side of the version relationship, keeps the service consumer reference and holds
 * class-wide keepHistory and visibility settings. getVersions creates the versions set lazily and
 * may return a cached wrapper around it. setVersions relinks elements through each version's
 * setMasterVersion. Lifecycle callbacks mostly delegate upward: postLoad and aboutToInsert fill in
 * the entity class name, and preRemove clears the consumer. toString guards against re-entry
 * through a transient flag.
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
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToServiceVersion;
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
@Entity(name="GeographicSiteAssignmentToServiceBase")
@Table(name="GeographicSiteAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("GeographicSiteAssignmentToServiceDAO")
public abstract class GeographicSiteAssignmentToServiceBaseDAO
  extends GeographicSiteAssignmentDAO
  implements GeographicSiteAssignmentToService
{
  /**
   * Static, so one value is shared by every instance; it is not persisted.
   */
  private static boolean keepHistory = true;
  /**
   * Defaults to HIDE; like keepHistory, it is class-wide state.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
  /**
   * Mapped by each version's masterVersion field. Persist, merge and remove cascade to the
   * versions, and as private-owned objects, versions dropped from the set are deleted by
   * EclipseLink.
   */
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=GeographicSiteAssignmentToServiceVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned
  protected Set<GeographicSiteAssignmentToServiceVersion> versions;
  /**
   * Cached wrapper reused across getVersions calls rather than rebuilt each time.
   */
  @Transient
  private PomsHashSet<GeographicSiteAssignmentToServiceVersion> versionsWrapper = null;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="SERVICECONSUMER")
  private ServiceDAO serviceConsumer;
  
  /**
   * @deprecated
   */
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }
  
  public boolean isDirty(String fieldName)
  {
    // A detached object always reports nothing dirty.
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }
  
  /**
   * @deprecated
   */
  public void unpopulate(String fieldName) {}
  
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }
  
  public void copyTo(GeographicSiteAssignmentToServiceBaseDAO obj)
  {
    copyTo(obj, false);
  }
  
  /**
   * With dirtyFieldOnly set and no dirty fields, nothing is copied, extended attributes included.
   */
  public void copyTo(GeographicSiteAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null) {
      return;
    }
    if ((dirtyFieldOnly) && (!isDirty())) {
      return;
    }
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    super.copyTo(obj, dirtyFieldOnly);
    // Replaces the target's extended attributes wholesale after the superclass copy, even in
    // dirty-only mode; clearing first drops keys the source lacks.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  public void copyPrimitiveTypesTo(GeographicSiteAssignmentToService target)
  {
    if (target == null) {
      return;
    }
    // Targets that are not this DAO type fail with ClassCastException.
    GeographicSiteAssignmentToServiceBaseDAO obj = (GeographicSiteAssignmentToServiceBaseDAO)target;
    super.copyPrimitiveTypesTo(obj);
  }
  
  /**
   * Copies no foreign-key relations.
   */
  public void copyFKRelationsTo(GeographicSiteAssignmentToService target) {}
  
  public Class getEntityType()
  {
    return GeographicSiteAssignmentToService.class;
  }
  
  public void makeTransient() {}
  
  public Service getServiceConsumer()
  {
    return serviceConsumer;
  }
  
  public void setServiceConsumer(Service serviceConsumerx)
  {
    ServiceDAO serviceConsumer = (ServiceDAO)serviceConsumerx;
    // A transient, undeleted consumer is persisted first when this assignment is persistent and a
    // transaction is active, so the reference points at a managed object. Null or deleted
    // consumers are simply assigned.
    if ((isTransactionActive()) && (serviceConsumer != null) && (!serviceConsumer.isDeleted()) && (isPersistent()) && (serviceConsumer.isTransient())) {
      getPersistenceManager().persist(serviceConsumer);
    }
    this.serviceConsumer = serviceConsumer;
  }
  
  @Override
  public void postLoad()
  {
    if (getEntityClass() == null) {
      setEntityClass("GeographicSiteAssignmentToServiceDAO");
    }
    super.postLoad();
  }
  
  @Override
  public void preRemove()
  {
    // The consumer is cleared after the superclass removal handling has run.
    super.preRemove();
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
  
  protected void populateAttributes()
  {
    super.populateAttributes();
  }
  
  public void prePersist(DescriptorEvent event)
  {
    super.prePersist(event);
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    // Fills a default name if none is set, then forces the same name after the superclass runs.
    if (getEntityClass() == null) {
      setEntityClass("GeographicSiteAssignmentToServiceDAO");
    }
    super.aboutToInsert(event);
    
    entityClass = "GeographicSiteAssignmentToServiceDAO";
  }
  
  public void postInsert(DescriptorEvent event)
  {
    super.postInsert(event);
  }
  
  public void preUpdate(DescriptorEvent event)
  {
    super.preUpdate(event);
  }
  
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  
  public void postUpdate(DescriptorEvent event)
  {
    super.postUpdate(event);
  }
  
  public void preDelete(DescriptorEvent event)
  {
    super.preDelete(event);
  }
  
  public void postDelete(DescriptorEvent event)
  {
    super.postDelete(event);
  }
  
  public void postMerge(DescriptorEvent event)
  {
    super.postMerge(event);
  }
  
  public void postBuild(DescriptorEvent event)
  {
    super.postBuild(event);
  }
  
  public void postRefresh(DescriptorEvent event)
  {
    super.postRefresh(event);
  }
  
  @Transient
  private boolean inToString = false;
  
  public String toString()
  {
    // A nested call made while this one is building its text falls through to the short form at
    // the end.
    if (!inToString)
    {
      inToString = true;
      
      // Flags print in the order persistent, transactional, detached, new, deleted, for example
      // "TTFFF".
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      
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
      // Deleted objects stop after the flags; the guard is reset before returning.
      if (isDeleted()) {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      
      getToString(builder);
      builder.append(" ]");
      
      inToString = false;
      
      return builder.toString();
    }
    // Nested call: returns only the class name and oid.
    inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);
    
    return builder.toString();
  }
  
  /**
   * Casts to Service, so other Persistent types fail with ClassCastException.
   */
  public void setConsumer(Persistent obj)
  {
    setServiceConsumer((Service)obj);
  }
  
  public Service getConsumer()
  {
    return getServiceConsumer();
  }
  
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }
  
  /**
   * Changes the value for every instance at once.
   */
  public static void setKeepHistory(boolean flag)
  {
    keepHistory = flag;
  }
  
  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }
  
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }
  
  public Set<GeographicSiteAssignmentToServiceVersion> getVersions()
  {
    // Lazily creates an empty PomsHashSet bound to this owner and the masterVersion
    // back-reference.
    if (versions == null) {
      versions = new PomsHashSet(null, this, "versions", GeographicSiteAssignmentToService.class, GeographicSiteAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
    }
    // When useWrapper is set and the stored set is not already a PomsHashSet, a wrapper is
    // returned around it. The cached wrapper is re-pointed if the underlying set has been
    // replaced.
    if ((useWrapper) && (!(versions instanceof PomsHashSet)))
    {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet(versions, this, "versions", GeographicSiteAssignmentToService.class, GeographicSiteAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
      } else if (versions != versionsWrapper.getProxy()) {
        versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
    }
    return versions;
  }
  
  public void setVersions(HashSet<GeographicSiteAssignmentToServiceVersion> versions)
  {
    // Does nothing when the argument is the current set itself. Otherwise it clears the current
    // set and links each element back through setMasterVersion, which adds it to this object's
    // set.
    Set<GeographicSiteAssignmentToServiceVersion> current = getVersions();
    if (current != versions)
    {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        // Iterates a copy because setMasterVersion removes each element from its previous master's
        // set, which may be the argument set itself.
        for (GeographicSiteAssignmentToServiceVersion element : new ArrayList<GeographicSiteAssignmentToServiceVersion>(versions)) {
          ((GeographicSiteAssignmentToServiceVersionDAO)element).setMasterVersion(this);
        }
      }
    }
  }
  
  public GeographicSiteAssignmentToServiceVersionDAO makeVersionObject()
  {
    // Returns a new version that is not linked to this master and has no fields copied.
    GeographicSiteAssignmentToServiceVersionDAO obj = new GeographicSiteAssignmentToServiceVersionDAO();
    
    return obj;
  }
  
  public void clearRelationships()
  {
    clearRelationships(true);
  }
  
  public void clearRelationships(boolean clearRelsForSuperClass)
  {
    // The flag is ignored; only the consumer is cleared, and versions are left in place.
    setServiceConsumer(null);
  }
}
