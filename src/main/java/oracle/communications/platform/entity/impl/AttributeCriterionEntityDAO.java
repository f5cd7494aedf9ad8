/*
 * Maps an attribute criterion as an EclipseLink entity: a descriptor name, an operator, four flags
 * and an ordered list of criterion values owned by the criterion. copyTo copies the scalar fields
 * either all at once or only those the change tracking marks dirty, and it always replaces the
 * extended attributes. copyPrimitiveTypesTo copies the same scalars unconditionally. getValues
 * creates the list on first use and, when useWrapper is set, hands out a cached InvArrayList
 * wrapper around a plain list. The lifecycle callbacks mostly delegate upward, filling in the
 * entityClass name on load and insert.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.platform.entity.AttributeOperator;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.entity.AttributeCriterionEntity;
import oracle.communications.platform.persistence.entity.AttributeCriterionValue;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "AttributeCriterionEntity")
@Table(name = "AttributeCriterionEntity")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("AttributeCriterionEntityDAO")
public class AttributeCriterionEntityDAO extends CriterionEntityDAO implements AttributeCriterionEntity {

  private static final long serialVersionUID = 1L;

  private String               attributeDescriptorName;

  private boolean             hasDependentCriterion;

  private boolean             readOnly;

  private boolean             removable;

  /**
   * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
   * constant breaks existing rows.
   */
  @Enumerated(EnumType.STRING) @Column(length=50)
  private AttributeOperator    operator;

  private boolean             currentCriterion;

  @OneToMany(cascade = {
      CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE
  }, fetch = FetchType.LAZY, targetEntity=AttributeCriterionValueDAO.class)
  @JoinColumn(name = "ATTRIBUTECRITERIONENTITY", referencedColumnName = "ENTITYID")
  
  @PrivateOwned
  @OrderColumn(name = "criterionValueOrder")
  private List<AttributeCriterionValue> values;


  /**
   * Kept only as an alias: the answer comes from isDirty.
   */
  @Override
  @Deprecated
  public boolean isPopulated( String fieldName ) {
    return isDirty( fieldName );
  }

  /**
   * A detached entity always reports false, whatever has changed; otherwise the superclass's
   * change tracking decides.
   */
  @Override
  public boolean isDirty( String fieldName ) {
    if( isDetached() ) {
      return false;
    }
    return isDirty( this, fieldName );
  }

  /**
   * Has no effect; dirty state is not reset here.
   */
  @Override
  @Deprecated
  public void unpopulate( String fieldName ) {
    // Do Nothing
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl( this, null );
  }  
    
  public void copyTo(AttributeCriterionEntityDAO obj) {
    copyTo( obj, false );
  }


  /**
   * With a null target, or dirtyFieldOnly on an entity that is not dirty, it returns without
   * touching the target, extended attributes included. Otherwise each of the six fields is copied
   * when copying everything or when its name is in the dirty set; for example, if only "operator"
   * is dirty, only the operator is copied. The values list is never copied.
   */
  public void copyTo(AttributeCriterionEntityDAO obj, boolean dirtyFieldOnly) {
    if( obj == null ) {
      return;
    }
    if( dirtyFieldOnly && isDirty() == false ) {
      return;
    }
    Set<String> dirtySet = null;
    // Used as a name lookup, so the keys tested below must exactly match the attribute names the
    // tracking reports.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();

    if( dirtyFieldOnly ) {
      dirtySet = getDirtyAttributeNames(this);
      for(String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // The superclass copy gets dirtyFieldOnly too, so it follows the same mode.
    super.copyTo(obj, dirtyFieldOnly);
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("attributeDescriptorName") != null) )  {
    obj.setAttributeDescriptorName(getAttributeDescriptorName() != null ? getAttributeDescriptorName() : null);
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("hasDependentCriterion") != null) )  {
    obj.setHasDependentCriterion(getHasDependentCriterion());
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("readOnly") != null) )  {
    obj.setReadOnly(getReadOnly());
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("removable") != null) )  {
    obj.setRemovable(getRemovable());
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("operator") != null) )  {
    obj.setOperator(getOperator());
    }
    if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("currentCriterion") != null) )  {
    obj.setCurrentCriterion(getCurrentCriterion());
    }

    // Clearing and then refilling leaves the target with exactly this entity's extended
    // attributes, not a merge of both.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }



  /**
   * Copies the six scalars whatever their dirty state; the cast throws ClassCastException for any
   * implementation other than this class, and neither values nor extended attributes are copied.
   */
  public void copyPrimitiveTypesTo(AttributeCriterionEntity target) {
    if (target == null) {
      return;
    }
    AttributeCriterionEntityDAO obj = (AttributeCriterionEntityDAO)target;
    super.copyPrimitiveTypesTo(obj);
    obj.setAttributeDescriptorName(getAttributeDescriptorName() != null ? getAttributeDescriptorName() : null);

    obj.setHasDependentCriterion(getHasDependentCriterion());

    obj.setReadOnly(getReadOnly());

    obj.setRemovable(getRemovable());

    obj.setOperator(getOperator());

    obj.setCurrentCriterion(getCurrentCriterion());

  }



  /**
   * The body is empty, so no relationship is copied.
   */
  public void copyFKRelationsTo(AttributeCriterionEntity target) {



  }

  
  /**
   * Reports the interface, not this implementation class.
   */
  @Override
  public java.lang.Class getEntityType() {
    return AttributeCriterionEntity.class;
  }

  
  @Override
  public void makeTransient() {
  }

  
  @Override
  public String getAttributeDescriptorName() {
    return this.attributeDescriptorName;
  }

  
  @Override
  public void setAttributeDescriptorName(String attributeDescriptorName) {
    this.attributeDescriptorName = attributeDescriptorName;
  }

  
  @Override
  public boolean getHasDependentCriterion() {
    return this.hasDependentCriterion;
  }

  
  @Override
  public void setHasDependentCriterion(boolean hasDependentCriterion) {
    this.hasDependentCriterion = hasDependentCriterion;
  }

  
  @Override
  public boolean getReadOnly() {
    return this.readOnly;
  }

  
  @Override
  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  
  @Override
  public boolean getRemovable() {
    return this.removable;
  }

  
  @Override
  public void setRemovable(boolean removable) {
    this.removable = removable;
  }

  
  @Override
  public AttributeOperator getOperator() {
    return this.operator;
  }

  
  @Override
  public void setOperator(AttributeOperator operator) {
    this.operator = operator;
  }

  
  @Override
  public boolean getCurrentCriterion() {
    return this.currentCriterion;
  }

  
  @Override
  public void setCurrentCriterion(boolean currentCriterion) {
    this.currentCriterion = currentCriterion;
  }

  
  /**
   * Cached and not persisted, so the same wrapper is reused across calls instead of a new one
   * being built each time.
   */
  @Transient
  private InvArrayList<AttributeCriterionValue> valuesWrapper = null;
  /**
   * A null list becomes an empty InvArrayList. When useWrapper is set and the current list is a
   * plain list, such as one loaded by the persistence provider, the cached wrapper is returned,
   * and it is repointed if the underlying list has since been replaced. In every other case the
   * raw list is returned.
   */
  @Override
  public List<AttributeCriterionValue> getValues() {
      if ( values == null) {
          values = new InvArrayList<AttributeCriterionValue>(null, this, "criterionValueOrder", "values", AttributeCriterionEntity.class, AttributeCriterionValueDAO.class, null, false, true);
      }
      if (useWrapper && values instanceof InvArrayList == false) {
        if (valuesWrapper == null) {
            valuesWrapper = new InvArrayList<AttributeCriterionValue>(values, this, "criterionValueOrder", "values", AttributeCriterionEntity.class, AttributeCriterionValueDAO.class, null, false, true);
        } else {
            if (values != valuesWrapper.getProxy()) {
                valuesWrapper.setProxy(values);
            }
        }
        return valuesWrapper;
      }
      return values;
  }

  
  @Override
  public void setValues(List<AttributeCriterionValue> newValues) {
    // Copying the argument first keeps its elements when it is this entity's own list, which the
    // clear below would otherwise empty; a null argument just clears the list.
    List<AttributeCriterionValue> values = newValues == null ? null : new ArrayList<AttributeCriterionValue>(newValues);
    if (this.values == null) getValues();
    // Mutating in place keeps the provider-tracked list, so values dropped here become orphans
    // that private ownership deletes.
    this.values.clear();
    if (values != null) { 
      this.values.addAll(values);
    }
  }

  @Override
  public void postLoad() {
    // Rows loaded without a class name get this entity's discriminator name as the default.
    if (getEntityClass() == null) {
        setEntityClass("AttributeCriterionEntityDAO");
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
  public void prePersist(DescriptorEvent descriptorEvent)
  {
    super.prePersist(descriptorEvent);
  }

  @Override
  public void aboutToInsert(DescriptorEvent descriptorEvent)
  {
    if (getEntityClass() == null) {
        setEntityClass("AttributeCriterionEntityDAO");
    }

    super.aboutToInsert(descriptorEvent);
    // Set again after the superclass call, so this name wins over anything the superclass stored.
    entityClass = "AttributeCriterionEntityDAO";
  }

@Override
  public void postInsert(DescriptorEvent descriptorEvent)
  {
    super.postInsert(descriptorEvent);
  }

  @Override
  public void preUpdate(DescriptorEvent descriptorEvent)
  {
    super.preUpdate(descriptorEvent);
  }

@Override
  public void aboutToUpdate(DescriptorEvent descriptorEvent)
  {
    super.aboutToUpdate(descriptorEvent);
  }

  @Override
  public void postUpdate(DescriptorEvent descriptorEvent)
  {
    super.postUpdate(descriptorEvent);
  }

  @Override
  public void preDelete(DescriptorEvent descriptorEvent)
  {
    super.preDelete(descriptorEvent);
  }

  @Override
  public void postDelete(DescriptorEvent descriptorEvent)
  {
    super.postDelete(descriptorEvent);
  }

  @Override
  public void postMerge(DescriptorEvent descriptorEvent)
  {
    super.postMerge(descriptorEvent);
  }

  @Override
  public void postBuild(DescriptorEvent descriptorEvent)
  {
    super.postBuild(descriptorEvent);
  }

  @Override
  public void postRefresh(DescriptorEvent descriptorEvent)
  {
    super.postRefresh(descriptorEvent);
  }
  /**
   * Guards toString against re-entry from nested getToString output; it is not persisted.
   */
  @Transient
  private  boolean inToString=false;
  /**
   * The flag letters after !PTDND! stand for persistent, transactional, detached, new and deleted,
   * each T or F, for example TTFFF. A deleted entity prints no fields, and a re-entrant call gets
   * only the class name and oid.
   */
  @Override
  public String toString()
  {
    if( !inToString ) {
      inToString=true;
      char p = isPersistent()?'T':'F';
      char t = isTransactional()?'T':'F';
      char d = isDetached()?'T':'F';
      char n = isNew()?'T':'F';
      char dd = isDeleted()?'T':'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);
      if( this.isDeleted() == false ) {
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString=false;
        return builder.toString();
      }else {
      inToString=false;
      return builder.append(" DELETED ]").toString();
      }
    } else {
      inToString=false;
      return "[ "+getClass().getSimpleName()+" oid="+getOid()+" ]";
    }
  }
  /**
   * Appends this class's fields after the superclass's and returns the builder's whole text so
   * far.
   */
  @Override
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    builder.append(" attributeDescriptorName=");
    builder.append(this.getAttributeDescriptorName());
    builder.append(" hasDependentCriterion=");
    builder.append(this.getHasDependentCriterion());
    builder.append(" readOnly=");
    builder.append(this.getReadOnly());
    builder.append(" removable=");
    builder.append(this.getRemovable());
    builder.append(" operator=");
    builder.append(this.getOperator());
    builder.append(" currentCriterion=");
    builder.append(this.getCurrentCriterion());
    return builder.toString();
  }
}
