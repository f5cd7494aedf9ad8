/*
 * Stores an impact item as a row of the shared ACTIVITYITEM table, marked by the discriminator
 * ImpactItemDAO, and links it lazily through the CHANGEITEM column to one owning change item.
 * setChangeItem keeps that link and the owner's impactedItems collection in step, and preRemove
 * calls it with null so a removed item leaves that collection. Most persistence callbacks pass
 * straight to ActivityItemDAO, but postLoad and aboutToInsert also make sure the entityClass name
 * is filled in. copyTo lets the superclass copy the activity attributes, then replaces the
 * target's extended attributes with this item's.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ChangeItem;
import oracle.communications.inventory.api.entity.ImpactItem;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "ImpactItem")
@Table(name = "ACTIVITYITEM")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ImpactItemDAO")
public class ImpactItemDAO
  extends ActivityItemDAO      implements ImpactItem  
{
    /**
     * Owning change item. Only setChangeItem assigns this private field, so the owner's
     * impactedItems collection changes along with it.
     */
    @ManyToOne(targetEntity=ChangeItemDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CHANGEITEM")
    private ChangeItemDAO changeItem;

  private static final long serialVersionUID = 1L;

  public ImpactItemDAO()
  {
  }

  /**
   * Kept as an alias that gives exactly the answer isDirty gives for the same field name.
   */
  @Deprecated
    public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }

  public boolean isDirty(String fieldName)
  {
    // A detached item reports every field as clean, whatever was changed before it was detached.
    if(isDetached() == true) {
      return false;
    }
    return isDirty(this, fieldName );
  }

  @Deprecated    public void unpopulate(String fieldName)
  {
  }

  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(ImpactItemDAO obj) {
    copyTo(obj, false);
  }

  /**
   * With dirtyFieldOnly set, an item that is not dirty copies nothing at all. Otherwise the
   * superclass copies the activity attributes, and the extended attributes are then replaced in
   * full.
   */
  public void copyTo(ImpactItemDAO obj, boolean dirtyFieldOnly) {
    if(obj == null )
      return;

    // nothing modified so just return
    if(dirtyFieldOnly && isDirty() == false)
    	return;

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String,String>();
    if(dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
    	dirtyMap.put( dirtyAttribute, dirtyAttribute);
    	}
    }

    //copy Activityitem Attributes
    super.copyTo(obj, dirtyFieldOnly);

    // copy over extendedAttributes
    obj.getExtendedAttributes().clear();
    // Together with the clear just above, this leaves the target holding exactly this item's
    // entries. For example, a target holding {a,b} and a source holding {b,c} ends up with {b,c}.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(ImpactItem target) {
    if(target == null )
      return;
    // The cast expects an ImpactItemDAO. Any other ImpactItem implementation throws
    // ClassCastException here.
    ImpactItemDAO obj = (ImpactItemDAO)target;
    //first copy superclass attributes
    super.copyPrimitiveTypesTo(obj);
}

  public void copyFKRelationsTo(ImpactItem target) {
  }

  public Class getEntityType() {
    return ImpactItem.class;
  }

  public void makeTransient()
  {
  }

    public ChangeItem getChangeItem()
  {
    return changeItem;
  }

  public void setChangeItem(ChangeItem changeItem
)
  {
    setChangeItem(changeItem
, true);
  }

  /**
   * Moves this item between owners and, when updateCollection is true, keeps both owners'
   * impactedItems in step. For example, an item under X that is given owner Y is removed from X's
   * collection, the field is set, and the item is added to Y's collection. A deleted owner, or an
   * owner whose collection is null, is left untouched.
   */
  public void setChangeItem(ChangeItem item
, boolean updateCollection)
  {
    ChangeItemDAO changeItem = (ChangeItemDAO)item;
        // Collections change only on a real change of owner. When the owner is unchanged, the
        // branch below only re-adds this item if the owner's collection is missing it.
        if(changeItem != this.changeItem) {
          if(updateCollection && this.changeItem != null && this.changeItem.isDeleted() == false && this.changeItem.getImpactedItems() != null) {
            this.changeItem.getImpactedItems().remove(this);
          }
          this.changeItem = changeItem;
          if(updateCollection && changeItem != null && changeItem.isDeleted() == false && changeItem.getImpactedItems() != null) {
            changeItem.getImpactedItems().add(this);
          }
        }
        else if (changeItem != null && updateCollection && this.changeItem.getImpactedItems() != null && this.changeItem.getImpactedItems().contains(this) == false) {
          // the FK is not dirty but the FK and Owner not in sync
          this.changeItem.getImpactedItems().add(this);
        }
  }

  @Override
  public void postLoad() {
    // A row loaded without a class name gets ImpactItemDAO before the superclass hook runs.
    if (getEntityClass() == null)
      setEntityClass("ImpactItemDAO");
    super.postLoad();
  }

  @Override
  public void preRemove() {
        super.preRemove();
        // Runs after the superclass hook so that the item leaves its change item's impactedItems
        // before it is removed.
        setChangeItem(null);
      }

  @Override
  public void prePersist() {
    super.prePersist();
  }

  @Override
  public void preUpdate() {
    super.preUpdate();
  }

  protected void populateAttributes() {
    super.populateAttributes();
  }

  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }

  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null)
      setEntityClass("ImpactItemDAO");
    // The name is set before the superclass call and again after it, so the field ends as
    // ImpactItemDAO whatever super.aboutToInsert does to it.
    super.aboutToInsert(event);

    // set the java class name
    entityClass = "ImpactItemDAO";
  }

  public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
  }

  public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
  }

  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);
  }

  public void preDelete(DescriptorEvent event) {
    super.preDelete(event);
  }

  public void postDelete(DescriptorEvent event) {
    super.postDelete(event);
  }

  public void postMerge(DescriptorEvent event) {
    super.postMerge(event);
  }

  public void postBuild(DescriptorEvent event) {
    super.postBuild(event);
  }

  public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
  }

    @Transient
  private boolean inToString =  false;

  // toString will check if recursive to prevent stack overflow
  public String toString() {

    // The flag marks a toString already in progress on this object. A nested call during that time
    // returns only the class name and oid, which stops related entities from printing each other
    // without end.
    if (inToString == false) {
      inToString = true;

      StringBuilder builder = null;
      // The five flags are printed in the order persistent, transactional, detached, new and
      // deleted. For example, TTFFF means persistent and transactional only.
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';

      builder = new StringBuilder();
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

      // For a deleted item the output stops after the flags, and the flag is cleared before
      // returning.
      if (isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }

      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      getToString( builder);
      builder.append(" ]");

      inToString = false;
      return builder.toString();
    }
    else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  /**
   * Adds nothing beyond the superclass fields. It returns the whole buffer so far, not only the
   * part appended here.
   */
  protected String getToString( StringBuilder builder) {
    super.getToString( builder);

    return builder.toString();

  }

} // end ImpactItemDAO
