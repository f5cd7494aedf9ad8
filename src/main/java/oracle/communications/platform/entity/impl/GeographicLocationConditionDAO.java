/*
 * Persists a condition on a geographic location: a condition type, a reason and a description, on
 * top of the fields inherited from the consumer DAO. copyTo copies state to another instance
 * either fully or only for attributes reported dirty, while copyPrimitiveTypesTo always copies the
 * three fields. Lifecycle callbacks delegate to the superclass and add only the entity-class name
 * on load and insert. toString builds a flag summary and field listing, with a guard against
 * re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.GeographicLocationCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicLocationCondition")
@Table(name = "GeographicLocationCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeographicLocationConditionDAO")
public class GeographicLocationConditionDAO extends GeographicLocationConsumerDAO implements GeographicLocationCondition {

  private static final long serialVersionUID = 1L;

  /**
   * Stored as the enum constant's name in a column of at most 50 characters, so a renamed constant
   * no longer matches existing rows.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ConditionType type;
  private String reason;
  private String description;

  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Answers with isDirty, so a detached object reports every field as not populated.
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName) {
    // A detached object always answers false, whatever was changed on it.
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName) {

  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(GeographicLocationConditionDAO obj) {
    // The default copy is full, not dirty-only.
    copyTo(obj, false);
  }

  /**
   * With dirtyFieldOnly, a clean source copies nothing, not even extended attributes. Otherwise
   * super.copyTo runs with the same flag, and type, reason and description are copied only if they
   * are named in the dirty set.
   */
  public void copyTo(GeographicLocationConditionDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    if (dirtyFieldOnly && !isDirty()) {
      return;
    }

    Set<String> dirtySet = null;
    // Each dirty attribute name maps to itself, so a lookup is non-null only for a dirty name. For
    // a full copy the map stays empty and is never consulted.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      Iterator<String> i = dirtySet.iterator();
      while (i.hasNext()) {
        String dirtyAttribute = i.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    super.copyTo(obj, dirtyFieldOnly);

    // For example, a dirty set of {reason} copies reason but leaves the target's type and
    // description as they were. A full copy overwrites all three, nulls included.
    if (!dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("type") == null)))
      obj.setType(this.getType());
    if (!dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("reason") == null)))
      obj.setReason(this.getReason() != null ? this.getReason() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("description") == null)))
      obj.setDescription(this.getDescription() != null ? this.getDescription() : null);

    // Extended attributes are replaced wholesale rather than merged, in both modes once the
    // clean-source check has passed. Keys present only on the target are lost.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    // object has been copied to Target
  }

  public void copyPrimitiveTypesTo(GeographicLocationCondition target) {
    if (target == null) {
      return;
    }

    // Throws ClassCastException for a target that is not this DAO class.
    GeographicLocationConditionDAO obj = (GeographicLocationConditionDAO) target;

    super.copyPrimitiveTypesTo(obj);

    // Unlike copyTo, these three fields are copied with no dirty check and overwrite the target
    // even with null.
    obj.setType(this.getType());
    obj.setReason(this.getReason() != null ? this.getReason() : null);
    obj.setDescription(this.getDescription() != null ? this.getDescription() : null);

    // object has been copied to Target
  }

  /**
   * Copies nothing, so relations must be set on the target separately.
   */
  public void copyFKRelationsTo(GeographicLocationCondition target) {

  }

  @Override
  public Class getEntityType() {

    // Reports the API interface, not this DAO class.
    return GeographicLocationCondition.class;
  }

  @Override
  public void makeTransient() {

  }

  @Override
  public ConditionType getType() {
    return this.type;
  }

  @Override
  public void setType(ConditionType type) {
    this.type = type;
  }

  @Override
  public String getReason() {
    return this.reason;
  }

  @Override
  public void setReason(String reason) {
    this.reason = reason;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public void postLoad() {
    if ((this.getEntityClass() == null)) {
      setEntityClass("GeographicLocationConditionDAO");// NOSONAR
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
    // Set before super.aboutToInsert so the superclass sees a non-null entity class. It is then
    // forced again afterwards, so the inserted row carries this class name.
    if ((this.getEntityClass() == null)) {
      setEntityClass("GeographicLocationConditionDAO");// NOSONAR
    }
    super.aboutToInsert(event);
    this.entityClass = "GeographicLocationConditionDAO";// NOSONAR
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
   * Re-entry guard, true only while toString is building its full text.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // A nested call made while the full text is being built gets the short form below instead of
    // recursing.
    if (!inToString) {
      inToString = true;
      char p = (isPersistent()) ? 'T' : 'F';
      char t = (isTransactional()) ? 'T' : 'F';
      char d = (isDetached()) ? 'T' : 'F';
      char n = (isNew()) ? 'T' : 'F';
      char dd = (isDeleted()) ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" " + getClass().getSimpleName());
      builder.append(" oid=" + getOid());
      // Five T/F letters in the order persistent, transactional, detached, new, deleted. For
      // example, TTFFF means persistent and transactional but not detached, new or deleted.
      builder.append(" !PTDND!=" + p + t + d + n + dd);
      // Deleted objects stop after the flags, without the entity version or fields.
      if (isDeleted()) {
        builder.append(" DELETED ]");
        // The flag is reset on each return path so the next top-level call builds the full text
        // again.
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=" + getEntityVersion());
      this.getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }

  @Override
  protected String getToString(StringBuilder builder) {
    // Superclass fields come first, then type, reason and description. The returned string is the
    // whole builder, including anything appended before this call.
    super.getToString(builder);
    builder.append(" type=" + getType());
    builder.append(" reason=" + getReason());
    builder.append(" description=" + getDescription());

    return builder.toString();
  }

}
