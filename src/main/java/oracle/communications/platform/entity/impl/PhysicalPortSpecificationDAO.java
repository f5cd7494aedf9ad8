/*
 * A JPA entity, customised through EclipseLink, that stores a physical port specification. It adds
 * one boolean, consumableMayBeShared, to the inherited resource specification fields. Copying has
 * two modes: a full copy, or a dirty-only copy in which the names from getDirtyAttributeNames
 * decide which fields are written; superclass fields are copied first with the same mode. Most
 * persistence callbacks only delegate upward; postLoad and aboutToInsert also make sure
 * entityClass holds this class's discriminator string. toString uses a transient flag to cut off
 * re-entrant calls.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalPortSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator value is the same string that postLoad and aboutToInsert write into
 * entityClass, so the field and the row type agree.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortSpecification")
@Table(name = "PhysicalPortSpecification")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "PhysicalPortSpecificationDAO")
public class PhysicalPortSpecificationDAO
  extends ResourceSpecificationDAO
  implements PhysicalPortSpecification {
  private static final long serialVersionUID = 1L;

  @Override
  @Deprecated
  public boolean isPopulated(String attr) {
    // Answers with the dirty check, so an attribute counts as populated only while it is changed
    // and the instance is not detached.
    return isDirty(attr);
  }

  @Override
  public boolean isDirty(String attr) {
    // A detached instance always reports not dirty, whatever was changed; otherwise the inherited
    // two-argument check decides.
    if (this.isDetached()) {
      return false;
    }
    return isDirty(this, attr);
  }

  @Override
  @Deprecated
  public void unpopulate(String attr) {
    // Deliberately does nothing, so no attribute state is ever cleared.
    return;
  }

  /**
   * The business key is the single field "name"; makeIdentifier builds the identifier from this
   * array.
   */
  private static final String[] keyFieldNames = { "name" };

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  @Override
  public Object clone() {
    // Clone uses the full copy mode (dirty false), so every field and all extended attributes
    // reach the new instance.
    PhysicalPortSpecificationDAO obj = new PhysicalPortSpecificationDAO();
    this.copyTo(obj);
    return obj;
  }

  public void copyTo(PhysicalPortSpecificationDAO obj) {
    copyTo(obj, false);
  }

  public void copyTo(PhysicalPortSpecificationDAO obj, boolean dirty) {
    if (obj == null)
      return;
    // In dirty mode with nothing changed, the method returns before touching the target, leaving
    // even its extended attributes as they were.
    if (dirty && !this.isDirty())
      return;
    Set dirties = null;
    // The map works as a set of dirty names: map.get returns non-null only for a dirty attribute.
    // With dirties {"consumableMayBeShared"} the flag is copied below; with only {"name"} it is
    // not.
    HashMap map = new HashMap();
    if (dirty) {
      dirties = getDirtyAttributeNames(this);
      Iterator it = dirties.iterator();
      while(it.hasNext()) {
        String key = (String)it.next();
        map.put(key, key);
      }
    }
    // Superclass fields get the same flag, so only dirty ones are copied in dirty mode.
    super.copyTo(obj, dirty);

    // The flag is written on every full copy, and in dirty mode only when its name is in the dirty
    // set.
    if (!dirty || (dirty && map.get("consumableMayBeShared") != null))
      obj.setConsumableMayBeShared(this.getConsumableMayBeShared());

    // Extended attributes are replaced wholesale in both modes, ignoring the dirty set; clearing
    // first stops keys missing from the source from surviving in the target.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }


  public void copyPrimitiveTypesTo(PhysicalPortSpecification obj) {
    if (obj == null)
      return;
    // The target must be this DAO type; any other PhysicalPortSpecification fails here with
    // ClassCastException.
    PhysicalPortSpecificationDAO target = (PhysicalPortSpecificationDAO) obj;
    // Unlike copyTo, this copies superclass primitives and the flag unconditionally and leaves
    // extended attributes alone.
    super.copyPrimitiveTypesTo(target);
    target.setConsumableMayBeShared(this.getConsumableMayBeShared());

  }

  public void copyFKRelationsTo(PhysicalPortSpecification obj) {
  }

  @Override
  public Class getEntityType() {
    // Reports the API interface, not the DAO class, as the entity type.
    return PhysicalPortSpecification.class;
  }

  @Override
  public void makeTransient() {
  }

  private boolean consumableMayBeShared;

  @Override
  public boolean getConsumableMayBeShared() {
    return consumableMayBeShared;
  }

  @Override
  public void setConsumableMayBeShared(boolean consumableMayBeShared) {
    this.consumableMayBeShared = consumableMayBeShared;
  }

  @Override
  public void postLoad() {
    // Fills entityClass only when it is empty, before the superclass handling runs, so a loaded
    // row with a stored type keeps it.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PhysicalPortSpecificationDAO");
    }
    super.postLoad();
  }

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
    // entityClass is set before the superclass call, and the assignment after the call overwrites
    // any value set during it, so an inserted row always carries this class's string.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PhysicalPortSpecificationDAO");
    }
    super.aboutToInsert(event);
    this.entityClass = "PhysicalPortSpecificationDAO";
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
   * Transient, so it is never persisted; it marks that toString is already running on this
   * instance.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    if (inToString) {
      /*
       * This is most probably a circular reference. Show brief information on
       * this entitiy instance.
       */
      inToString = false;
      // A re-entrant call, such as a related entity printing back to this one, gets only the short
      // form "[ PhysicalPortSpecificationDAO oid=… ]" and resets the flag.
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
        + " ]";
    }
    inToString = true;
    StringBuilder sb = new StringBuilder();
    // The five characters follow the order spelled by !PTDND!: persistent, transactional,
    // detached, new, deleted. An instance that is only new prints FFFTF.
    char p = (isPersistent()) ? 'T' : 'F';
    char t = (isTransactional()) ? 'T' : 'F';
    char d = (isDetached()) ? 'T' : 'F';
    char n = (isNew()) ? 'T' : 'F';
    char dd = (isDeleted()) ? 'T' : 'F';

    // [ object oid=[] !PTDND!=[] entityVersion=[] attributes=[] ]
    sb.append("[");
    sb.append(" ");
    sb.append(this.getClass().getSimpleName());
    sb.append(" oid=");
    sb.append(getOid());
    sb.append(" !PTDND!=");
    sb.append(p);
    sb.append(t);
    sb.append(d);
    sb.append(n);
    sb.append(dd);
    // A deleted instance stops after the flags, skipping the version and the attributes, and
    // clears the guard before returning.
    if (this.isDeleted()) {
      sb.append(" DELETED ]");
      inToString = false;
      return sb.toString();
    }
    sb.append(" entityVersion=");
    sb.append(getEntityVersion());
    getToString(sb);
    sb.append(" ]");
    inToString = false;
    return sb.toString();
  }

  @Override
  protected String getToString(StringBuilder sb) {
    // Superclass attributes are appended first so the output follows the inheritance order;
    // toString ignores the returned string and uses the builder.
    super.getToString(sb);
    sb.append(" consumableMayBeShared=");
    sb.append(getConsumableMayBeShared());
    return sb.toString();
  }


}
