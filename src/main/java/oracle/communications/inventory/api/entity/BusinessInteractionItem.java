/*
 * Declares a persisted line item of a BusinessInteraction. It holds an action from
 * BusinessInteractionItemAction, a status from BusinessInteractionItemStatus and a visibility from
 * BusinessInteractionItemVisibility. The item is recorded against a participating entity through
 * id, name and spec-name strings and through a Persistent target. Items link to each other through
 * sets of children and parents, so an item may have several parents as well as several children.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface BusinessInteractionItem extends Serializable, Persistent, Trackable, Cloneable
{
  public static final EntityField _action = new EntityField(BusinessInteractionItem.class, "action");

  public static final EntityField _status = new EntityField(BusinessInteractionItem.class, "status");

  public static final EntityField _visibilityLevel = new EntityField(BusinessInteractionItem.class, "visibilityLevel");

  public static final EntityField _participatingEntityId = new EntityField(BusinessInteractionItem.class, "participatingEntityId");

  public static final EntityField _participatingEntityName = new EntityField(BusinessInteractionItem.class, "participatingEntityName");

  public static final EntityField _participatingEntitySpecName = new EntityField(BusinessInteractionItem.class, "participatingEntitySpecName");

  /**
   * Three EntityField constants cover the target (toEntity, toEntityClass and toEntityRef), but
   * the accessors below expose it only as a Persistent through getToEntity and setToEntity.
   */
  public static final EntityField _toEntity = new EntityField(BusinessInteractionItem.class, "toEntity");

  public static final EntityField _toEntityClass = new EntityField(BusinessInteractionItem.class, "toEntityClass");

  public static final EntityField _toEntityRef = new EntityField(BusinessInteractionItem.class, "toEntityRef");

  public static final EntityField _businessInteraction = new EntityField(BusinessInteractionItem.class, "businessInteraction");

  public static final EntityField _children = new EntityField(BusinessInteractionItem.class, "children");

  public static final EntityField _parents = new EntityField(BusinessInteractionItem.class, "parents");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract BusinessInteractionItemAction getAction();

  public abstract void setAction(BusinessInteractionItemAction paramBusinessInteractionItemAction);

  public abstract BusinessInteractionItemStatus getStatus();

  public abstract void setStatus(BusinessInteractionItemStatus paramBusinessInteractionItemStatus);

  public abstract BusinessInteractionItemVisibility getVisibilityLevel();

  public abstract void setVisibilityLevel(BusinessInteractionItemVisibility paramBusinessInteractionItemVisibility);

  public abstract String getParticipatingEntityId();

  public abstract void setParticipatingEntityId(String paramString);

  public abstract String getParticipatingEntityName();

  public abstract void setParticipatingEntityName(String paramString);

  public abstract String getParticipatingEntitySpecName();

  public abstract void setParticipatingEntitySpecName(String paramString);

  /**
   * The target is typed as Persistent, so any persisted entity can be stored. The
   * participating-entity strings above are separate fields with their own setters.
   */
  public abstract Persistent getToEntity();

  public abstract void setToEntity(Persistent paramPersistent);

  public abstract boolean toEntityReferences(Persistent paramPersistent);

  public abstract BusinessInteraction getBusinessInteraction();

  public abstract void setBusinessInteraction(BusinessInteraction paramBusinessInteraction);

  public abstract Set<BusinessInteractionItem> getChildren();

  public abstract void setChildren(Set<BusinessInteractionItem> paramSet);

  /**
   * Parents are a Set, unlike BusinessInteraction's single parent reference, so items form a graph
   * rather than a tree. Children and parents are written through separate setters.
   */
  public abstract Set<BusinessInteractionItem> getParents();

  public abstract void setParents(Set<BusinessInteractionItem> paramSet);

  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  public abstract Object clone();

  /**
   * Overload of getToEntity() that takes a boolean flag; this interface does not define what the
   * flag changes.
   */
  public abstract Persistent getToEntity(boolean paramBoolean);
}
