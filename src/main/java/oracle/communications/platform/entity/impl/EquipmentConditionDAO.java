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
import oracle.communications.inventory.api.entity.EquipmentCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent equipment condition that carries a type, reason and description on top of the
 * equipment consumer fields.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentCondition")
@Table(name = "EquipmentCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="EquipmentConditionDAO")
public class EquipmentConditionDAO extends EquipmentConsumerDAO implements EquipmentCondition {
  /**
   * The serial version UID for this class. Needed for serialization.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The type of condition.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50 )
  private ConditionType type;
  /**
   * The reason for the condition.
   */
  private String reason;
  /**
   * A description of the condition type.
   */
  private String description;

  @Override
  @Deprecated
  public boolean isPopulated(String fieldName){
    // Kept as an alias of isDirty. unpopulate does nothing.
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName){
    // A detached object reports every field as clean.
    if( isDetached() ){
      return false;
    }

    return isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName){
    return;
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this,null);
  }

  /**
   * Copies this object's non-relational attribute values to provided object's non-relational attributes.
   *
   * @param obj - object to copy non-relational attribute values to
   */
  public void copyTo(EquipmentConditionDAO obj)
  {
     copyTo(obj, false);
  }

  /**
   * Copies this object's non-relational attribute values to provided object's non-relational attributes.
   *
   * @param obj - object to copy non-relational attribute values to
   */
  public void copyTo(EquipmentConditionDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    // In dirty-only mode nothing at all is copied when no field is dirty, and that includes the
    // extended attributes.
    if( dirtyFieldOnly && !isDirty() ){
     return;
    }

    Set<String> dirtySet = null;
    // Stays empty in a full copy, where the map is never consulted.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if( dirtyFieldOnly ) {
      dirtySet = getDirtyAttributeNames(this);
      Iterator it = dirtySet.iterator();
      while (it.hasNext()) {
        String dirtyAttribute = (String) it.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    //Executing super class copyTo
    super.copyTo(obj, dirtyFieldOnly);

    // In dirty-only mode each of type, reason and description is copied only if its name is in the
    // dirty set. The superclass copy above gets the same flag.
    if ( (!dirtyFieldOnly ) || ( dirtyFieldOnly && (dirtyMap.get("type") != null ) ) ){
      // Copying type
      obj.setType(this.getType());
    }
    if ( (!dirtyFieldOnly ) || ( dirtyFieldOnly && (dirtyMap.get("reason") != null ) ) ){
      // Copying reason
      obj.setReason((this.getReason()!=null)?this.getReason():null);
    }
    if ( (!dirtyFieldOnly ) || ( dirtyFieldOnly && (dirtyMap.get("description") != null ) ) ){
      // Copying description
      obj.setDescription((this.getDescription()!=null)?this.getDescription():null);
    }
    // The target's extended attributes are replaced wholesale, so it ends with exactly the
    // source's entries and none of its own.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

  }

  /**
   * Copy the primitive type (non entity/relationship) fields of this EquipmentCondition to the provided EquipmentCondition.
   * The primitive type fields include String, Strings, integers, and dates.
   *
   * Note: this method does not make copies of the objects, it simply sets the provided object's fields to the objects shared by this object.
   *
   * @param target EquipmentCondition
   */
  public void copyPrimitiveTypesTo(EquipmentCondition target) {
    if (target == null) {
      return;
    }
    // The target must be an EquipmentConditionDAO, or the cast throws ClassCastException.
    EquipmentConditionDAO obj = (EquipmentConditionDAO)target;


    super.copyPrimitiveTypesTo(obj);

    //Copying type
    obj.setType(this.getType());

    //Copying reason
    obj.setReason((this.getReason()!=null)?this.getReason():null);

    //Copying description
    obj.setDescription((this.getDescription()!=null)?this.getDescription():null);

  }

  /**
   * Copy the FK relations from this EquipmentCondition to the provided EquipmentCondition.
   * Does nothing.
   *
   * @param target an EquipmentCondition to copy to
   */
  public void copyFKRelationsTo(EquipmentCondition target) {
  }

  /**
   * Returns the entity interface type.
   *
   * @return the {@link EquipmentCondition} class
   */
  @Override
  public Class getEntityType() {
    return EquipmentCondition.class;
  }

  /**
   * Does nothing for this entity.
   */
  @Override
  public void makeTransient() {}


/**
 * Get the type of condition.
 *
 * @return - a ConditionType object representing the condition type.
 */
  @Override
  public ConditionType getType() {return type;}

/**
 * Set the type of condition.
 *
 * @param type - a ConditionType object representing the condition type.
 */
  @Override
  public void setType(ConditionType type) {
    this.type = type;
  }

/**
 * Get the reason associated with the condition.
 *
 * @return - a string representation of the reason.
 */
  @Override
  public String getReason() {return reason;}

/**
 * Set a reason associated with the condition.
 *
 * @param reason - a string representation of the reason.
 */
  @Override
  public void setReason(String reason) {
    this.reason = reason;
  }

/**
 * Get a description of the condition type.
 *
 * @return - a description of the condition type.
 */
  @Override
  public String getDescription() {return description;}

/**
 * Set a description of the condition type.
 *
 * @param description - a description of the condition type.
 */
  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("EquipmentConditionDAO");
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
    if (getEntityClass() == null) {
      setEntityClass("EquipmentConditionDAO");
    }
    super.aboutToInsert(event);

    // Set after the superclass call, so the stored discriminator is always this class's name, even
    // if the field was filled before.
    this.entityClass = "EquipmentConditionDAO";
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
   * Guards against recursion. If getToString reaches this object again, the nested call prints
   * only the class name and oid.
   */
  @Transient
  private boolean inToString = false;
  @Override
  public String toString(){
    if (!inToString){
      inToString = true;
      char persistentFlag  = (isPersistent()?'T':'F');
      char transactionalFlag = (isTransactional()?'T':'F');
      char detachedFlag = (isDetached()?'T':'F');
      char newFlag = (isNew()?'T':'F');
      char deletedFlag = (isDeleted()?'T':'F');

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      // Five T/F flags follow, in the order persistent, transactional, detached, new, deleted. For
      // example, "TFFFT" means persistent and deleted.
      builder.append(" !PTDND!=");
      builder.append(persistentFlag );
      builder.append(transactionalFlag );
      builder.append(detachedFlag );
      builder.append(newFlag );
      builder.append(deletedFlag );
      // A deleted object prints only its header and oid, without entityVersion or field values.
      if ( isDeleted() ){
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }

      builder.append(" entityVersion=");
      builder.append(getEntityVersion());

      getToString(builder);

      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }else{
      inToString = false;
      return "[ "+ this.getClass().getSimpleName() +" oid="+getOid()+" ]";

    }
  }

  @Override
  protected String getToString(StringBuilder builder){
    super.getToString(builder);
    // These fields are appended after whatever the superclass wrote.
    builder.append(" type=");
    builder.append(getType());
    builder.append(" reason=");
    builder.append(getReason());
    builder.append(" description=");
    builder.append(getDescription());
    return builder.toString();
  }


}
