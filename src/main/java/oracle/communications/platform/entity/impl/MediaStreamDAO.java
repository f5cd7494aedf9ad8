/*
 * Maps a media stream entity as rows of the shared MediaResource table, using single-table
 * inheritance with the discriminator "MediaStreamDAO". It adds one lazily fetched one-to-one link
 * to a MediaStreamSpecificationDAO. Most persistence hooks only delegate to MediaResourceDAO; the
 * exceptions fill entityClass on load and before insert, and drop the specification link on
 * removal. The copy methods support versioning: copyToVersionObject copies everything into a new
 * version and only dirty attributes into an existing one, while copyToVersionedObject copies
 * primitive attributes with dirty-field tracking suspended on the target. toString uses a
 * transient flag so that a nested call returns a short form.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamSpecification;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Each of the four composite indexes is declared unique, starts with entityClass and ends with
 * entityId. This class fills entityClass with "MediaStreamDAO" on load and on insert.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaStream")
@Table(name = "MediaResource")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("MediaStreamDAO")
@CompositeIndexList (compositeIndex = {
  @CompositeIndex(name="IDX_MS_CLS_ID_EID", 
                  unique="true",
                  columnNames = {"entityClass", "id", "entityId"}),
  @CompositeIndex(name="IDX_MS_CLS_NAME_EID", 
                  unique="true",
                  columnNames = {"entityClass", "name", "entityId"}),
  @CompositeIndex(name="IDX_MS_CLS_AS_EID", 
                  unique="true",
                  columnNames = {"entityClass", "adminState","entityId"}),
  @CompositeIndex(name="IDX_MS_CLS_AS_ID_EID", 
                  unique="true",
                  columnNames = {"entityClass", "adminState", "id", "entityId"})
})
@FunctionIndexList (functionIndex = {
  // Function index to allow case-insensitive searching on id.
  @FunctionIndex(name="IDX_MS_UPPER_ID", 
                 unique="false",
                 functions = "UPPER(id)"),
  // Function index to allow case-insensitive searching on name.
  @FunctionIndex(name="IDX_MS_UPPER_NAME", 
                 unique="false",
                 functions = "UPPER(name)")
})
public class MediaStreamDAO extends MediaResourceDAO implements MediaStream {

  private static final long serialVersionUID = 1L;

  // Reports the MediaStream interface rather than this DAO class as the entity type.
  public Class getEntityType() { return MediaStream.class; }

  public void makeTransient() { }

  @Override
  public void postLoad() 
  {
    // Rows loaded with a null entityClass get this class's name before the superclass hook runs,
    // so that hook already sees a value.
    if (getEntityClass() == null) {
      setEntityClass("MediaStreamDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() 
  {
    super.preRemove();

    // Runs after the superclass hook. Because the argument is null, setSpecification skips its
    // persist branch and only clears the field.
    setSpecification(null);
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

  /* Event Methods */
  @Override
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.prePersist(event);

  }

  @Override
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Filling entityClass first means super.aboutToInsert never sees null. The direct assignment
    // after the call sets the value on the inserted row to "MediaStreamDAO", whatever the
    // superclass did to the field.
    if (getEntityClass() == null) {
      setEntityClass("MediaStreamDAO");
    }
    super.aboutToInsert(event);
    entityClass = "MediaStreamDAO";

  }

  @Override
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postInsert(event);

  }

  @Override
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.preUpdate(event);

  }

  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.aboutToUpdate(event);

  }

  @Override
  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postUpdate(event);

  }

  @Override
  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.preDelete(event);

  }

  @Override
  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postDelete(event);

  }

  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postMerge(event);
  }

  @Override
  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postRefresh(event);

  }

  /**
   * {@inheritDoc}
   */
  public MediaStreamSpecification getSpecification() { return specification; }

  /**
   * {@inheritDoc}
   */
  public void setSpecification(MediaStreamSpecification arg) {
    // A non-null argument that is not a MediaStreamSpecificationDAO throws ClassCastException
    // here. A null argument passes the cast and clears the link.
    MediaStreamSpecificationDAO obj = (MediaStreamSpecificationDAO) arg;

    // Association: SPECIFICATION
    // Has object: MediaStreamSpecificationDAO
    // Inside an active transaction, a transient specification assigned to a
    // persistent owner is persisted as well.
    if(isTransactionActive() && obj != null && !obj.isDeleted() && isPersistent() && obj.isTransient())
    {getPersistenceManager().persist(obj);}

    // The field is assigned whether or not the persist branch ran.
    this.specification = obj;
  }

  // Merge and persist cascade to the specification; remove does not, so removing a stream leaves
  // its specification row in place.
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "SPECIFICATION")
  private MediaStreamSpecificationDAO specification;

  /* Default Constructor */
  public MediaStreamDAO() {
    UserEnvironment env = null;
    // New streams start with SHOW visibility.
    visibility = BusinessInteractionItemVisibility.SHOW;
  }

  // Builds a fresh instance and fills it with a full copyTo, not a dirty-only copy, instead of
  // calling Object.clone.
  public Object clone() {
    MediaStreamDAO obj = new MediaStreamDAO();
    copyTo((MediaStream)obj);
    return obj;
  }

  @Override
  public void copyToVersionObject(Version version) {
    // Both ignore flags stay raised for the whole copy and are lowered at each exit, the early
    // return and the normal end.
    setIgnoreVersion(true);
    version.setIgnoreLifeCycleManaged(true);

    // A new version receives every attribute; an existing version receives only the attributes
    // that are dirty on this object.
    if (isNew(version)) {
      copyTo((MediaStream)version);
    } else {
      copyTo((MediaStream)version, true);
    }

    if (!isNew(version)) {
      // A clean object has nothing more to record, so the flags are reset and the method returns
      // early.
      if (!isDirty()) { version.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
      java.util.Set<String> dirtySet = null;
            java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    version.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(oracle.communications.inventory.api.Versioned versioned)
  {
    // The versioned argument must be a MediaStreamDAO, or the cast throws.
    MediaStreamDAO mediaStreamDAO = (MediaStreamDAO)versioned;

    // Suspend dirty-field tracking
    mediaStreamDAO.setUpdateDirtyFields(false);

    // The ignore flags are set on both source and target, and both are reset after the copy.
    setIgnoreVersion(true); 
    versioned.setIgnoreVersion(true);     
    
    // From this object to the versioned object (mediaStreamDAO)
    copyPrimitiveTypesTo(mediaStreamDAO);
    
    // Resume dirty-field tracking
    mediaStreamDAO.setUpdateDirtyFields(true);

    setIgnoreVersion(false);          
    versioned.setIgnoreVersion(false);    
  }

  public void copyTo(MediaStream obj) {
    copyTo(obj, false);
  }

  public void copyTo(MediaStream obj, boolean dirtyFieldOnly) {
    if (obj == null) return;

    // In dirty-only mode a clean object copies nothing. A null target also returns at once.
    if (dirtyFieldOnly && (!isDirty())) return;

    java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }


    // Only inherited attributes are copied, filtered by the same flag; the specification link is
    // not part of this copy.
    super.copyTo((MediaResourceBaseDAO)obj, dirtyFieldOnly);
  }

  public void copyPrimitiveTypesTo(MediaStream target) {
    if (target == null) return;
    // All primitive attributes come from the superclass, because this class adds none of its own.
    super.copyPrimitiveTypesTo(target);

  }

  public void copyFKRelationsTo(MediaStream target) {
  }

  // Marked transient so that JPA does not map this flag.
  @javax.persistence.Transient
  private boolean inToString = false;

  public String toString() {

    // If building the string calls toString on this object again, the nested call sees the flag
    // set. For example, a related object that prints this one back gets "[ MediaStreamDAO oid=… ]"
    // instead of recursing.
    if(!inToString) {
      inToString = true;
    } else {
      inToString = false;
      return "[ " +this.getClass().getSimpleName()+ " oid=" + getOid() + " ]";
    }

    // The five letters follow the PTDND order: persistent, transactional, detached, new and
    // deleted. For example, "TTFFF" is persistent and transactional only.
    char p = this.isPersistent() ? 'T' : 'F';
    char t = this.isTransactional() ? 'T' : 'F';
    char d = this.isDetached() ? 'T' : 'F';
    char n = this.isNew() ? 'T' : 'F';
    char dd = this.isDeleted() ? 'T' : 'F';

    StringBuilder builder = new StringBuilder();
    builder.append("[");

    builder.append(" ").append(this.getClass().getSimpleName());
    builder.append(" oid=").append(getOid());
    builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

    // Deleted objects stop after the flags, without a version or attributes, and clear the guard
    // before returning.
    if (isDeleted()) {
      builder.append(" DELETED ]");
      inToString = false;
      return builder.toString();
    }

    builder.append(" entityVersion=").append(getEntityVersion());

    getToString(builder);

    builder.append(" ]");

    inToString = false;
    return builder.toString();
  }

  protected String getToString(StringBuilder builder)
  {
    // Adds nothing beyond the superclass attributes and returns the whole builder content.
    super.getToString(builder);

    return(builder.toString());
  }

  public MediaStreamVersionDAO makeVersionObject() {
    return new MediaStreamVersionDAO();
  }
  @Override
  /** {@inheritDoc} */
  public void clearRelationships()
  {
    // The no-argument form always clears the superclass relationships too.
    this.clearRelationships(true);
  }

  @Override
  /** {@inheritDoc} */
  public void clearRelationships(boolean clearRelsForSuperClass) 
  {
    if (clearRelsForSuperClass){
      super.clearRelationships(clearRelsForSuperClass);
    }

    // The specification is cleared even when clearRelsForSuperClass is false.
    setSpecification(null);
  }



}
