/*
 * JPA entity for a service condition stored in the ServiceCondition table, adding a condition
 * type, reason and description to the fields inherited from ServiceConsumerDAO. Copying to another
 * instance is either full or limited to dirty fields, with the dirty set read from the base
 * class's change tracking, and the extended attributes are replaced as a whole in both modes.
 * Lifecycle callbacks delegate to the base class, except that load and insert pin the entity class
 * name to this subclass. toString guards against re-entry and prints state flags plus field values
 * through getToString.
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
import oracle.communications.inventory.api.entity.ServiceCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "ServiceCondition")
@Table(name = "ServiceCondition")
@Customizer(value= PomsCustomizer.class)
@DiscriminatorValue(value = "ServiceConditionDAO")
public class ServiceConditionDAO extends ServiceConsumerDAO
    implements
      ServiceCondition {

  @SuppressWarnings("compatibility:5537552977721501024")
  private static final long serialVersionUID = 1L;

  /**
   * Stored as the enum constant's name rather than its ordinal, in a column of up to 50
   * characters.
   */
  @Enumerated(value = EnumType.STRING)
  @Column(length = 50)
  private ConditionType type;

  private String reason;
  private String description;

  @Override
  @Deprecated
  /**
   * use isDirty(String fieldName) instead.
   */
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName) {
    // Detached instances report clean whatever was changed on them; otherwise the base check
    // decides.
    if (this.isDetached()) {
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

  public void copyTo(ServiceConditionDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copies this object's fields to obj; with dirtyFieldOnly set, only the dirty fields are copied.
   */
  public void copyTo(ServiceConditionDAO obj, boolean dirtyFieldOnly) {
    if ((obj == null))
      return;

    // this is a patch transform, if not dirty
    if (dirtyFieldOnly && !isDirty()) {
      return;
    }

    // dirtyMap mirrors the dirty attribute names so each field test below is a key lookup. In a
    // full copy it stays empty and is never consulted, because the !dirtyFieldOnly test
    // short-circuits.
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // Base fields are copied first, in the same dirty-only mode, before this class's three fields.
    super.copyTo(obj, dirtyFieldOnly);

    // Example: with dirty set {reason}, only reason is copied, and type and description on obj
    // keep their values. In a full copy null values are copied too, so obj's fields are cleared
    // where this object's are null.
    if (!dirtyFieldOnly
        || (dirtyFieldOnly && (dirtyMap.get("type") != null)))
      obj.setType(this.getType());
    if (!dirtyFieldOnly
        || (dirtyFieldOnly && (dirtyMap.get("reason") != null)))
      obj.setReason(this.getReason() != null ? this.getReason() : null);
    if (!dirtyFieldOnly
        || (dirtyFieldOnly && (dirtyMap.get("description") != null)))
      obj.setDescription(this.getDescription() != null
          ? this.getDescription()
          : null);

    // Runs in both modes: obj's extended attributes are emptied and refilled from this object,
    // even when only some fields are dirty.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.ServiceCondition)
   */
  public void copyPrimitiveTypesTo(ServiceCondition target) {
    if (target == null) {
      return;
    }

    // Throws ClassCastException for any ServiceCondition that is not a ServiceConditionDAO.
    ServiceConditionDAO obj = (ServiceConditionDAO) target;

    super.copyPrimitiveTypesTo(obj);

    // Unlike copyTo, all three fields are copied unconditionally, nulls included.
    obj.setType(this.getType());
    obj.setReason(this.getReason() != null ? this.getReason() : null);
    obj.setDescription(this.getDescription() != null
        ? this.getDescription()
        : null);
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#copyFKRelationsTo(oracle.communications.inventory.api.entity.ServiceCondition)
   */
  public void copyFKRelationsTo(ServiceCondition target) {
  }

  @Override
  public Class getEntityType() {
    // Reports the ServiceCondition interface, not this implementation class.
    return ServiceCondition.class;
  }

  @Override
  public void makeTransient() {
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#getType()
   */
  @Override
  public ConditionType getType() {
    return type;
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#setType(oracle.communications.inventory.api.entity.ConditionType)
   */
  @Override
  public void setType(ConditionType type) {
    this.type = type;
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#getReason()
   */
  @Override
  public String getReason() {
    return reason;
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#setReason(java.lang.String)
   */
  @Override
  public void setReason(String reason) {
    this.reason = reason;
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#getDescription()
   */
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * (non-Javadoc)
   *
   * @see oracle.communications.inventory.api.entity.ServiceCondition#setDescription(java.lang.String)
   */
  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public void postLoad() {
    // Rows loaded without an entity class name get this subclass's name before the base post-load
    // processing.
    if (this.getEntityClass() == null) {
      this.setEntityClass("ServiceConditionDAO");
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
    // Defaulted before the base call so the base class sees a name, then forced afterwards so the
    // inserted row carries this subclass's name.
    if (this.getEntityClass() == null) {
      this.setEntityClass("ServiceConditionDAO");
    }
    super.aboutToInsert(event);
    this.entityClass = "ServiceConditionDAO";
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
   * Re-entry guard for toString, marked transient so it is not persisted.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // First entry builds the full description. A nested call made while one is already in progress
    // gets only the class name and oid.
    if (!inToString) {
      inToString = true;
      // Five T/F flags follow !PTDND!: persistent, transactional, detached, new and deleted. For
      // example, a persistent object that is not transactional, detached, new or deleted prints
      // TFFFF.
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
      // Deleted objects stop here and omit the entity version and field values. The guard is reset
      // before returning.
      if (this.isDeleted()) {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid()
          + " ]";
    }
  }

  /**
   * Appends the base-class fields, then type, reason and description, and returns the builder's
   * whole content, not just the part added here.
   */
  @Override
  protected String getToString(StringBuilder builder) {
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
