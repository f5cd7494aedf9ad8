/*
 * Maps a geographic site onto the single-table GeographicPlace hierarchy, adding a lazily loaded
 * current assignment and typed views over the child place relations. Copying goes through clone,
 * copyTo and copyPrimitiveTypesTo, which leave field copying to the superclass and then replace
 * the target's extended attributes with this object's. setCurrentAssignment persists a transient
 * assignment when it is linked to a persistent site inside an active transaction, and preRemove
 * clears that link after the superclass removal logic. The specification checks read flags from
 * the specification only when it implements the matching specification interface.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignment;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicSite")
@Table(name = "GeographicPlace")
@Customizer(PomsCustomizer.class)
// Entity mapping specific annotations
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("GeographicSiteDAO")
public class GeographicSiteDAO extends GeographicPlaceDAO implements GeographicSite {
  private static final long serialVersionUID = 1L;

  /**
   * The properties
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "GS_CURRENTASSIGNMENT")
  private GeographicSiteAssignmentDAO currentAssignment;

  /**
   * Creates an instance of the GeographicSiteDAO.
   */
  public GeographicSiteDAO() {
  }

  /**
   * Returns whether the field with the specified name in this object instance is dirty.
   *
   * @param fieldName name of the field to query.
   * @deprecated replaced by isDirty.
   */
  @Deprecated
  @Override
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  /**
   * A detached instance always reports not dirty; otherwise the check goes to the two-argument
   * isDirty with this object as the subject.
   */
  @Override
  public boolean isDirty(String fieldName) {
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  /**
   * @param fieldName name of the field.
   * @deprecated this method does nothing
   */
  @Deprecated
  @Override
  public void unpopulate(String fieldName) {
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  /**
   * Returns a copy of this object instance.
   */
  @Override
  public Object clone() {
    // The new instance receives a full copy with dirtyFieldOnly false, so it carries all state
    // rather than only changed fields.
    GeographicSiteDAO obj = new GeographicSiteDAO();
    copyTo(obj);
    return obj;
  }

  public void copyTo(GeographicSiteDAO obj) {
    // Full copy, not limited to dirty fields.
    copyTo(obj, false);
  }

  /**
   * Copies this object's fields and extended attributes to the given object.
   *
   * @param dirtyFieldOnly if true, nothing is copied unless this object is dirty.
   */
  public void copyTo(GeographicSiteDAO obj, final boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }

    // With dirtyFieldOnly true and no changes on this object, the target is left untouched,
    // including its extended attributes.
    if (dirtyFieldOnly == true && this.isDirty() == false) {
      return;
    }

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly == true) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // The superclass receives the same dirtyFieldOnly flag and decides which inherited fields to
    // copy.
    super.copyTo(obj, dirtyFieldOnly);

    // Clearing first makes the target's extended attributes match this object's exactly, removing
    // keys the target had that this object lacks. This happens in both dirty-only and full mode.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(GeographicSite target) {
    if (target == null) {
      return;
    }

    // The cast requires a GeographicSiteDAO; any other GeographicSite implementation throws
    // ClassCastException.
    GeographicSiteDAO obj = (GeographicSiteDAO) target;
    super.copyPrimitiveTypesTo(obj);
  }

  public void copyFKRelationsTo(GeographicSite target) {
  }

  @Override
  public Class getEntityType() {
    // Reports the GeographicSite interface as the entity type, not this implementation class.
    return GeographicSite.class;
  }

  @Override
  public void makeTransient() {
  }

  @Override
  public GeographicSiteAssignment getCurrentAssignment() {
    return currentAssignment;
  }

  @Override
  public void setCurrentAssignment(GeographicSiteAssignment value) {
    GeographicSiteAssignmentDAO currentAssignment = (GeographicSiteAssignmentDAO) value;
    // The assignment is persisted first only when all of these hold: a transaction is active, the
    // assignment is non-null and not deleted, this site is persistent, and the assignment is still
    // transient. For example, for a new site outside a transaction the reference is only stored,
    // and the persist and merge cascade on the mapping applies when the site itself is persisted
    // or merged.
    if (this.isTransactionActive() && currentAssignment != null && !currentAssignment.isDeleted() && this.isPersistent() && currentAssignment.isTransient()) {
      this.getPersistenceManager().persist(currentAssignment);
    }
    this.currentAssignment = currentAssignment;
  }

  @Override
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("GeographicSiteDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    super.preRemove();
    // Clearing runs after the superclass removal logic; passing null skips the persist branch.
    setCurrentAssignment(null);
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
    // An entity class is set before the superclass insert hook runs, then forced to this class
    // name after the hook regardless of what it did.
    if (getEntityClass() == null) {
      setEntityClass("GeographicSiteDAO");
    }
    super.aboutToInsert(event);
    this.entityClass = "GeographicSiteDAO";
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

  // guards against recursive toString calls
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // The flag detects a nested call. If toString is reached again while the outer call is
    // building its text, for example through getToString, the nested call resets the flag and
    // returns only the class name and oid.
    if (inToString == false) {
      inToString = true;
    } else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
    // Five state flags are printed as T or F after the !PTDND! marker, in the order persistent,
    // transactional, detached, new, deleted. For example, a persistent, transactional, new object
    // that is not detached prints TTFTF.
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
    // A deleted object stops after the flags, skipping the entity version and field details, and
    // resets the guard before returning.
    if (this.isDeleted()) {
      builder.append(" DELETED ]");
      inToString = false;
      return builder.toString();
    }
    builder.append(" entityVersion=");
    builder.append(this.getEntityVersion());
    // getToString appends the superclass fields to the same builder; its return value is not used
    // here.
    getToString(builder);
    builder.append(" ]");
    inToString = false;
    return builder.toString();
  }

  @Override
  protected String getToString(StringBuilder sb) {
    // Returns the whole builder content, including anything appended before this call.
    super.getToString(sb);
    return sb.toString();
  }

  /***********************************************************************
   * Methods forwarded to the entityspec (if it exists) for functionality related
   * to the equivalent of subtypes according to the entity spec.
   ***********************************************************************/

  /**
   * True if the entity spec indicates this entity consumer is ok with shared resource consumption. False otherwise.
   */
  @Override
  public boolean doesConsumerAllowSharedConsumption() {
    Specification mySpec = this.getSpecification();
    // A missing specification, or one that is not an EntityConsumerSpecification, means shared
    // consumption is not allowed.
    if (mySpec == null || !(mySpec instanceof EntityConsumerSpecification)) {
      return false;
    }
    return ((EntityConsumerSpecification) mySpec).getConsumerAllowSharedConsumption();
  }

  /*-------------------------------------------------------------------------------/
  /                          Sub class implementation
  /-------------------------------------------------------------------------------*/
  @Override
  public ArrayList<PlaceRel> getAddresses() {
    // getAddresses, getAddressRanges and getLocations differ only in the relation type they match.
    // Each returns a new list, which is empty when there are no child places.
    ArrayList<PlaceRel> relList = new ArrayList<PlaceRel>();
    if (this.getChildPlaces() == null) {
      return relList;
    }
    for (PlaceRel rel : this.getChildPlaces()) {
      // The relation type must match exactly: the site class name and the address class name
      // joined by a hyphen. Relations to any other child type are skipped.
      if (rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicSiteDAO-oracle.communications.platform.entity.impl.GeographicAddressDAO")) {
        relList.add(rel);
      }
    }
    return relList;
  }


  @Override
  public ArrayList<PlaceRel> getAddressRanges() {
    ArrayList<PlaceRel> relList = new ArrayList<PlaceRel>();
    if (this.getChildPlaces() == null) {
      return relList;
    }
    for (PlaceRel rel : this.getChildPlaces()) {
      // The same match, but only relations to address ranges are kept.
      if (rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicSiteDAO-oracle.communications.platform.entity.impl.GeographicAddressRangeDAO")) {
        relList.add(rel);
      }
    }
    return relList;
  }


  @Override
  public ArrayList<PlaceRel> getLocations() {
    ArrayList<PlaceRel> relList = new ArrayList<PlaceRel>();
    if (this.getChildPlaces() == null) {
      return relList;
    }
    for (PlaceRel rel : this.getChildPlaces()) {
      // The same match, but only relations to locations are kept.
      if (rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicSiteDAO-oracle.communications.platform.entity.impl.GeographicLocationDAO")) {
        relList.add(rel);
      }
    }
    return relList;
  }



  /**
   * get the display info string
   *
   * @return the string to be displayed
   */
  @Override
  public String getDisplayInfo() {
    // Builds "id - name"; for example, id 42 with name Main gives "42 - Main". With only a name it
    // gives " - Main", with only an id "42", and with neither an empty string.
    String label = "";
    if (this.getId() != null) {
      label = label + this.getId();
    }
    if (this.getName() != null) {
      label = label + " - ";
      label = label + this.getName();
    }

    return label;
  }

  /**
   * True if the entity spec indicates this entity can be shared
   */
  @Override
  public boolean isConsumableEntitySharable() {
    // A missing specification, or one that is not a ConsumableEntitySpecification, means the
    // entity is not sharable.
    Specification mySpec = this.getSpecification();
    if (mySpec == null || !(mySpec instanceof ConsumableEntitySpecification)) {
      return false;
    }
    return ((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared();
  }

  @Override
  public void setCurrentAssignment(Assignment assignment) {
    // This overload casts to GeographicSiteAssignment and reuses the same persist logic. An
    // assignment of another type throws ClassCastException.
    this.setCurrentAssignment((GeographicSiteAssignment) assignment);
  }

}
