/*
 * Maps a media stream condition onto the MediaStreamCondition table as an extension of the media
 * stream consumer DAO: a condition type stored by enum name in a 50-character column, plus a
 * reason and a description. copyTo copies either every field or only those reported dirty, and in
 * both cases replaces the target's extended attributes with this object's. copyPrimitiveTypesTo
 * copies the same three fields unconditionally. Most lifecycle callbacks only delegate; postLoad
 * and aboutToInsert make sure entityClass holds this class name. toString builds a status summary
 * and uses the inToString flag to return a short form when the call is re-entered.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.MediaStreamCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="MediaStreamCondition")
@Table(name="MediaStreamCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="MediaStreamConditionDAO")
public class MediaStreamConditionDAO extends oracle.communications.platform.entity.impl.MediaStreamConsumerDAO implements MediaStreamCondition {

  private static final long serialVersionUID = 1L;


  /**
   * Stored as the constant's name, so renaming a ConditionType constant leaves existing rows
   * unreadable as that type.
   */
  @Enumerated(EnumType.STRING)
  @Column(length=50)
  private ConditionType type;

  private String reason;

  private String description;

  public MediaStreamConditionDAO()
  {
  }

  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Kept only as an alias for isDirty.
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(final String fieldName) {
    // A detached object reports every field as clean, whatever was changed on it.
    if (this.isDetached()) {
      return false;
    }
  return this.isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(final String fieldName) {
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this,null);
  }

 @SuppressWarnings( { "unchecked" })
  public void copyTo(final MediaStreamConditionDAO obj) {
    copyTo(obj, false);
  }

  @SuppressWarnings( { "unchecked" })
  public void copyTo(final MediaStreamConditionDAO obj, final boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    // A clean object in dirty-only mode returns here, so even its extended attributes are not
    // copied.
    if (dirtyFieldOnly && !this.isDirty()) {
      return;
    }
    Set<String> dirtySet = null;
    // Maps each dirty attribute name to itself so it can be tested by key; in full-copy mode it
    // stays empty and is never consulted.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (final String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // Base fields are copied before this class's own fields.
    super.copyTo(obj, dirtyFieldOnly);
    // Copies in full mode, or in dirty-only mode when the name is in the dirty set; for example, a
    // dirty set of just "reason" copies only the reason of these three fields.
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("type") != null))) {
      obj.setType(this.getType());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reason") != null))) {
      obj.setReason((this.getReason() != null) ? this.getReason() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
      obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
    }

    // Replaced wholesale in both modes, so keys present only on the target are lost.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copies the three fields with no dirty check; a target that is not a MediaStreamConditionDAO
   * throws ClassCastException.
   */
  public void copyPrimitiveTypesTo(final MediaStreamCondition target) {
    if (target == null) {
      return;
    }
    final MediaStreamConditionDAO obj = (MediaStreamConditionDAO) target;
    super.copyPrimitiveTypesTo(obj);
    obj.setType(this.getType());
    obj.setReason((this.getReason() != null) ? this.getReason() : null);
    obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
  }

  /**
   * This class adds no foreign-key relations, so apart from the null check nothing is copied here.
   */
  public void copyFKRelationsTo(final MediaStreamCondition target) {
    if (target == null) {
      return;
    }
  }

  @Override
  public Class getEntityType() {
    return MediaStreamCondition.class;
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
  public String getReason(){
    return this.reason;
  }

  @Override
  public void setReason(String reason){
    this.reason = reason;
  }

  @Override
  public String getDescription(){
    return this.description;
  }

  @Override
  public void setDescription(String description){
    this.description = description;
  }

  @Override
  public void postLoad()
  {
    if (this.getEntityClass() == null)
      this.setEntityClass("MediaStreamConditionDAO");


    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    super.preRemove();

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
  protected void populateAttributes(){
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
    // Filled before the base call if missing, then forced to this class name afterwards.
    if (this.getEntityClass() == null)
      this.setEntityClass("MediaStreamConditionDAO");

    super.aboutToInsert(event);

    this.entityClass = "MediaStreamConditionDAO";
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

  /**
   * Marked transient for JPA, so it is never stored; it only guards toString against re-entry.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    // A nested toString call on this object while the full text is being built returns the short
    // oid form.
    if (!inToString)
    {
      this.inToString = true;

      // The five flags follow the PTDND label order; for example, a persistent, new object that is
      // not transactional, detached or deleted shows TFFTF.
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
      // A deleted object stops after the flags, and the flag is reset first so later calls build
      // the full text again.
      if (this.isDeleted())
      {
        this.inToString = false;
        return builder.append(" DELETED ]").toString();
      }

      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      getToString(builder);
      builder.append(" ]");

      this.inToString = false;
      return builder.toString();
    }
    else
    {
      this.inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
  }

  /**
   * Appends the base class's fields and then type, reason and description; the returned String is
   * the builder's whole text, not just this part.
   */
  @Override
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);
    builder.append(" type=");
    builder.append(this.getType());
    builder.append(" reason=");
    builder.append(this.getReason());
    builder.append(" description=");
    builder.append(this.getDescription());
    return builder.toString();
  }

}
