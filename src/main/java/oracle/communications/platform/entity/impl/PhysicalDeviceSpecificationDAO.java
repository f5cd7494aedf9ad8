/*
 * Maps a physical device specification entity onto its table, adding a flag for whether a
 * consumable may be shared to the resource specification fields handled by the superclass. Its
 * copy methods chain upward: each calls the superclass version, then copies this class's flag, and
 * the full copy then replaces the target's extended attributes. Identity comes from the "name"
 * field only. Load and insert callbacks make sure entityClass holds this class's name. The other
 * callbacks only pass through to the superclass.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceSpecification")
@Table(name = "PhysicalDeviceSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalDeviceSpecificationDAO")
/**
 * Physical Device Specification is responsible for storing information about
 * Device Specifications.
 */
public class PhysicalDeviceSpecificationDAO extends ResourceSpecificationDAO
    implements PhysicalDeviceSpecification {

  private static final long serialVersionUID = 1L;

  /**
   * Flag that indicates that consumable can be shared or assigned to another
   * physical device.
   */
  private boolean consumableMayBeShared;

  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Kept for older callers; it gives the same answer as isDirty for the field.
    return this.isDirty(fieldName);
  }

  public boolean isDirty(String fieldName) {
    // A detached entity always reports false here, without asking the dirty tracker.
    if (this.isDetached()) return false;
    return isDirty(this, fieldName);
  }

  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /**
   * The business key is just the name, so two specifications with the same name give equal
   * identifiers from makeIdentifier.
   */
  private static final String keyFieldNames[] = {"name"};

  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  public Object clone() {
    // A full copy (dirtyFieldOnly false) into a new instance, so the clone gets every field and
    // the extended attributes.
    PhysicalDeviceSpecificationDAO obj = new PhysicalDeviceSpecificationDAO();
    this.copyTo(obj);
    return obj;
  }

  public void copyTo(PhysicalDeviceSpecificationDAO obj) {
    copyTo(obj, false);
  }

  public void copyTo(
      PhysicalDeviceSpecificationDAO obj,
      boolean dirtyFieldOnly) {

    if (obj == null) {
      return;
    }
    // If dirty-only copying is asked for and nothing is dirty, the target is left as it was,
    // extended attributes included.
    if (dirtyFieldOnly && !this.isDirty()) {
      return;
    }
    Set<String> dirtySet = null;
    // The map mirrors the dirty attribute names so the flag check below is a key lookup; it stays
    // empty when copying all fields.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();    
    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute: dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // copy attributes of extended class
    super.copyTo(obj, dirtyFieldOnly);
    // This class's own flag is filtered by the dirty set, and the superclass copy above is given
    // the same dirty filter.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null))
      obj.setConsumableMayBeShared(getConsumableMayBeShared());

    // local attributes
    obj.getExtendedAttributes().clear();
    // This runs in dirty-only mode too, so the target's extended attributes are cleared and
    // replaced whether or not they changed.
    obj.getExtendedAttributes().putAll(getExtendedAttributes()); // shallow copy
  }

  public void copyPrimitiveTypesTo(PhysicalDeviceSpecification target) {
    if (target == null) {
      return;
    }

    // A target that is not a PhysicalDeviceSpecificationDAO fails here with a ClassCastException.
    PhysicalDeviceSpecificationDAO obj = (PhysicalDeviceSpecificationDAO) target;

    // copy attributes of extended class
    super.copyPrimitiveTypesTo(obj);

    // copy own attributes
    obj.setConsumableMayBeShared(getConsumableMayBeShared());
  }

  /**
   * Copies nothing; this class holds no foreign-key references of its own.
   */
  public void copyFKRelationsTo(PhysicalDeviceSpecification target) {}

  public Class getEntityType() {
    // Returns the interface type, not the DAO class.
    return PhysicalDeviceSpecification.class;
  }

  public void makeTransient() {}

  public boolean getConsumableMayBeShared() {
    return this.consumableMayBeShared;
  }

  public void setConsumableMayBeShared(boolean aConsumableMayBeShared) {
    this.consumableMayBeShared = aConsumableMayBeShared;
  }

  @Override
  public void postLoad() {
    // Rows loaded with no entityClass get this class's name before the superclass postLoad runs.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PhysicalDeviceSpecificationDAO");
    }
    super.postLoad();
  }

  /**
   * This and the callbacks below only delegate; add class-specific lifecycle logic in them.
   */
  @Override
  public void preRemove() {
    super.preRemove();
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
    // Set before the superclass call so that call sees a non-null entityClass.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PhysicalDeviceSpecificationDAO");
    }
    super.aboutToInsert(event);
    // Assigned again after the superclass call, so this class's name is what is stored even if the
    // superclass changed it.
    this.entityClass = "PhysicalDeviceSpecificationDAO";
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

  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // Guards against re-entry: a nested call made while building the string gets the short form at
    // the end instead of recursing.
    if (!inToString) {
      inToString = true;

      // The five characters follow the "!PTDND!" label in order: persistent, transactional,
      // detached, new, deleted; a persistent, transactional entity that is not detached, new or
      // deleted prints "TTFFF".
      char p = (this.isPersistent()) ? 'T' : 'F';
      char t = (this.isTransactional()) ? 'T' : 'F';
      char d = (this.isDetached()) ? 'T' : 'F';
      char n = (this.isNew()) ? 'T' : 'F';
      char dd = (this.isDeleted()) ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);

      // For a deleted entity only the header and a DELETED marker are printed, with no version or
      // fields.
      if (this.isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }

      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      getToString(builder);

      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }

  protected String getToString(StringBuilder builder) {
    // Superclass fields are appended first, then this flag; the whole builder text is returned.
    super.getToString(builder);
    builder.append(" consumableMayBeShared=");
    builder.append(getConsumableMayBeShared());
    return builder.toString();
  }
}
