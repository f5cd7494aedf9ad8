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
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSiteVersion;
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

/**
 * Abstract base sharing the GeographicAddressAssignment table through single-table inheritance.
 * Rows carry discriminator "GeographicAddressAssignmentToGeographicSiteDAO", the same string
 * postLoad and aboutToInsert put in entityClass. It adds a link to a geographic site and a set of
 * versions.
 */
@InstantiationCopyPolicy
@Entity(name="GeographicAddressAssignmentToGeographicSiteBase")
@Table(name = "GeographicAddressAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "GeographicAddressAssignmentToGeographicSiteDAO")
public abstract class GeographicAddressAssignmentToGeographicSiteBaseDAO extends GeographicAddressAssignmentDAO
  implements GeographicAddressAssignmentToGeographicSite {
  /**
   * Static, so one setting applies to every instance of every subclass; true by default.
   */
  private static boolean keepHistory = true; // update history
  /**
   * Shared by all instances; HIDE until setVisibility changes it.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /** Constructs a DAO object. */
  public GeographicAddressAssignmentToGeographicSiteBaseDAO() {
  }
  /** @deprecated */
  @Deprecated
  @Override
  public boolean isPopulated(String name) {
      return isDirty(name);
  }

  @Override
  public boolean isDirty(String name) {
    if(isDetached()) return false;
    return (isDirty(this, name));
  }

  /** @deprecated */
  @Deprecated
  @Override
  public void unpopulate(String name) {
    return;
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this,null);
  }

  public void copyTo(GeographicAddressAssignmentToGeographicSiteBaseDAO obj) { copyTo(obj,false); }

  /**
   * The dirty names are collected, but no field of this class is filtered by them.
   * geographicSiteConsumer and versions are never copied, so the target keeps its own.
   */
  public void copyTo(GeographicAddressAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldOnly) {
    if(obj == null) return;
    if(dirtyFieldOnly && !isDirty()) return;

    /*
     * Collect the names of the dirty attributes if only those
     * fields that are dirty are to be copied.
     */
    Set<String> dirtySet = null;
    HashMap<String,String> dirtyMap = new HashMap<String,String>();
    if(dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for(String dirtyAttribute:dirtySet) {
        dirtyMap.put(dirtyAttribute,dirtyAttribute);
      }
    }

    // The superclass copy receives dirtyFieldOnly, so in dirty-only mode only the dirty inherited
    // fields, stateExpiry included, are copied.
    super.copyTo(obj, dirtyFieldOnly);

    // copy the extended attributes
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(GeographicAddressAssignmentToGeographicSite target) {
    if(target == null) return;
    // Throws ClassCastException if target is not this DAO type. No field of this class is copied
    // beyond the superclass's.
    GeographicAddressAssignmentToGeographicSiteBaseDAO obj = (GeographicAddressAssignmentToGeographicSiteBaseDAO)target;
    super.copyPrimitiveTypesTo(obj);
    /* skip copying of primitive type class fields/properties */
  }


  public void copyFKRelationsTo(GeographicAddressAssignmentToGeographicSite target) {
    return;
  }

  /** For internal use; returns the class of the entity encapsulated by this DAO.

    @return the class of the entity encapsulated by this DAO.
  */
  @Override
  public Class getEntityType() {
    return(GeographicAddressAssignmentToGeographicSite.class);
   }
  /** For internal use; make the DAO object transient in the JPA sense.

    This method is a NOP.
  */
  @Override
  public void makeTransient() {
  }

  /**
   * Lazily fetched. Persist and merge cascade to the site but remove does not, so deleting this
   * assignment leaves the site in place.
   */
  @OneToOne(fetch=FetchType.LAZY,cascade={CascadeType.PERSIST,CascadeType.MERGE})
  @JoinColumn(name="GEOGRAPHICSITECONSUMER")
  private GeographicSiteDAO geographicSiteConsumer;

  @Override
  public GeographicSite getGeographicSiteConsumer() { return(geographicSiteConsumer); }

  @Override
  public void setGeographicSiteConsumer(GeographicSite geographicSiteConsumerx) {
    // A non-null argument must be a GeographicSiteDAO or the cast throws ClassCastException. Null
    // clears the link.
    GeographicSiteDAO geographicSiteConsumer=(GeographicSiteDAO)geographicSiteConsumerx;
    /*
     * If this object is persistent and the target is still transient,
     * attach the target to persistence as well.
     */
    if(isTransactionActive() && geographicSiteConsumer != null && !geographicSiteConsumer.isDeleted() && isPersistent() && geographicSiteConsumer.isTransient())
      getPersistenceManager().persist(geographicSiteConsumer);

    // Assigned in every case, including when no transaction is active and a transient site stays
    // unpersisted.
    this.geographicSiteConsumer = geographicSiteConsumer;
  }
  /**
   * Defines a <code>postLoad()</code> method, which is called by the JPA
   * implementation after the entity has been loaded from the database.
   */
  @Override
  public void postLoad() {
     // Loaded rows lacking an entity class get this class's name before the superclass hook runs.
     if(getEntityClass() == null) { setEntityClass("GeographicAddressAssignmentToGeographicSiteDAO"); }
     super.postLoad();
  }
  /**
   * Defines a <code>preRemove()</code> method, which is called by the JPA
   * implementation before an entity is about to be removed from the database.
   */
  @Override
  public void preRemove() {
     super.preRemove();
      // Unlinks the site after the superclass hook has run; the site object itself is not removed.
      setGeographicSiteConsumer(null);
  }
  /**
   * Defines a <code>prePersist()</code> method, which is called by the JPA
   * implementation before an entity is about to be persisted in the database.
   */
  @Override
  public void prePersist() {
     super.prePersist();
  }
  /**
   * Defines a <code>preUpdate()</code> method, which is called by the JPA
   * implementation before an entity is about to be updated in the database.
   */
  @Override
  public void preUpdate() {
     super.preUpdate();
  }
  /**
   * Populates object attributes; delegates to the superclass.
   */
  @Override
  protected void populateAttributes() {
     super.populateAttributes();
  }
  /**
   * Called before an object is persisted.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void prePersist(DescriptorEvent event) {
     super.prePersist(event);
  }
  /**
   * Called before an <code>INSERT</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
     // entityClass is filled before the superclass hook so that hook never sees null, then set
     // again afterwards so it ends as this class's name whatever the hook assigned.
     if(getEntityClass() == null) { setEntityClass("GeographicAddressAssignmentToGeographicSiteDAO"); }
     super.aboutToInsert(event);
     entityClass = "GeographicAddressAssignmentToGeographicSiteDAO";
  }
  /** 
   * Called after an <code>INSERT</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postInsert(DescriptorEvent event) {
     super.postInsert(event);
  }
  /**
   * Called before an <code>UPDATE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void preUpdate(DescriptorEvent event) {
     super.preUpdate(event);
  }
  /**
   * Called before an <code>UPDATE</code> operation is attempted.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void aboutToUpdate(DescriptorEvent event) {
     super.aboutToUpdate(event);
  }
  /**
   * Called after an <code>UPDATE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postUpdate(DescriptorEvent event) {
     super.postUpdate(event);
  }
  /**
   * Called before a <code>DELETE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void preDelete(DescriptorEvent event) {
     super.preDelete(event);
  }
  /**
   * Called after a <code>DELETE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postDelete(DescriptorEvent event) {
     super.postDelete(event);
  }
  /**
   * Called after a <code>MERGE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postMerge(DescriptorEvent event) {
     super.postMerge(event);
  }
  /**
   * Called after an object is built from the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postBuild(DescriptorEvent event) {
     super.postBuild(event);
  }
  /**
   * Called after an object is refreshed from the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postRefresh(DescriptorEvent event) {
     super.postRefresh(event);
  }

  @Transient private boolean inToString = false;

  @Override
  public String toString() {
    // A nested call made while this one is still building falls to the short form below.
    if(!inToString) { // protect against circular dependencies
      inToString = true;
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached()? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" "); builder.append(getClass().getSimpleName());
      builder.append(" oid="); builder.append(getOid());
      builder.append(" !PTDND!="); builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
      if(isDeleted()) { inToString = false; return builder.append(" DELETED ]").toString(); }
      builder.append(" entityVersion="); builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return(builder.toString());
    }
    inToString = false;
    return("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
  }

  @Override
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    return (builder.toString());
  }

    @Override
    public void setConsumer(Persistent obj) {
        // Routes the generic consumer to the site link. A non-null obj that is not a
        // GeographicSite throws ClassCastException.
        setGeographicSiteConsumer((GeographicSite)obj);
    }
    @Override
    public GeographicSite getConsumer() { return getGeographicSiteConsumer(); }

  /**
   * Static accessors, so a change affects all instances at once.
   */
  public static boolean isKeepHistory() { return keepHistory; }
  public static void setKeepHistory(boolean flag) { keepHistory=flag;}
  public static BusinessInteractionItemVisibility getVisibility() { return visibility; }
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) { visibility=displayLevel;}

  @OneToMany(fetch=FetchType.LAZY,mappedBy = "masterVersion",targetEntity=GeographicAddressAssignmentToGeographicSiteVersionDAO.class,cascade={CascadeType.PERSIST,CascadeType.MERGE,CascadeType.REMOVE})
  @PrivateOwned
  protected Set<GeographicAddressAssignmentToGeographicSiteVersion> versions;

  /**
   * Built on first need and then kept, so callers get the same wrapper object across calls.
   */
  @Transient private PomsHashSet<GeographicAddressAssignmentToGeographicSiteVersion> versionsWrapper = null;

  @Override
  public Set<GeographicAddressAssignmentToGeographicSiteVersion> getVersions() {
    // Created lazily, so getVersions never returns null.
    if(versions == null) {
      versions = new PomsHashSet<GeographicAddressAssignmentToGeographicSiteVersion>(null,this,"versions",GeographicAddressAssignmentToGeographicSite.class,GeographicAddressAssignmentToGeographicSiteVersionDAO.class,"masterVersion",false,true);
    }
    // When useWrapper is on and the field holds a plain set, callers get a PomsHashSet wrapper
    // over it. If the field has since been replaced, the existing wrapper is re-pointed at the new
    // set instead of being rebuilt.
    if(useWrapper && !(versions instanceof PomsHashSet)) {
      if(versionsWrapper == null) {
        versionsWrapper = new PomsHashSet<GeographicAddressAssignmentToGeographicSiteVersion>(versions,this,"versions",GeographicAddressAssignmentToGeographicSite.class,GeographicAddressAssignmentToGeographicSiteVersionDAO.class,"masterVersion",false,true);
      }
      else if(versions != versionsWrapper.getProxy()) {
        /* responds to the use of proxies
         */
        versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
    }
    return versions;
  }
  /**
   * Passing the current set itself does nothing. Otherwise the current set is emptied and each
   * given element gets this object as masterVersion; the elements are not added to the set here.
   * Every element must be a version DAO or the cast throws ClassCastException.
   */
  public void setVersions(HashSet<GeographicAddressAssignmentToGeographicSiteVersion> versions) {
    Set<GeographicAddressAssignmentToGeographicSiteVersion> current = getVersions();
    if(current != versions) {
      if(current != null) {
        current.clear();
      }
      if(versions != null) {
        for(GeographicAddressAssignmentToGeographicSiteVersion element:new ArrayList<GeographicAddressAssignmentToGeographicSiteVersion>(versions)) {
          ((GeographicAddressAssignmentToGeographicSiteVersionDAO)element).setMasterVersion(this);
        }
      }
    }
  }
  /**
   * Returns a new version that is neither linked to this object nor persisted.
   */
  @Override
  public GeographicAddressAssignmentToGeographicSiteVersionDAO makeVersionObject() {
    return new GeographicAddressAssignmentToGeographicSiteVersionDAO();
  }
  public void clearRelationships() { clearRelationships(true); }
  /**
   * The flag is ignored. Only the site link is cleared, and the versions are left as they are.
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    setGeographicSiteConsumer(null);
  }
}
