/*
 * Declares a persisted attachment that belongs to a BusinessInteraction: a name, raw byte content,
 * a category and access-control fields, each named by a static EntityField constant that matches
 * its accessor pair. Attachments form a tree through a single parent reference and a List of
 * children. convertContentToString and convertStringToContent translate between the byte[] content
 * and a String form.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface BusinessInteractionAttachment extends Serializable, Persistent, Trackable, AccessControlled, Cloneable
{
  public static final EntityField _name = new EntityField(BusinessInteractionAttachment.class, "name");

  public static final EntityField _content = new EntityField(BusinessInteractionAttachment.class, "content");

  public static final EntityField _category = new EntityField(BusinessInteractionAttachment.class, "category");

  public static final EntityField _partition = new EntityField(BusinessInteractionAttachment.class, "partition");

  public static final EntityField _owner = new EntityField(BusinessInteractionAttachment.class, "owner");

  public static final EntityField _permissions = new EntityField(BusinessInteractionAttachment.class, "permissions");

  /**
   * This is the back-reference for BusinessInteraction.getAttachments. The two sides are set by
   * separate setters on each entity, so both must be updated together.
   */
  public static final EntityField _businessInteraction = new EntityField(BusinessInteractionAttachment.class, "businessInteraction");

  /**
   * Children are a List, so order is kept and the same attachment may appear twice, while
   * _parentAttachment allows at most one parent.
   */
  public static final EntityField _childAttachments = new EntityField(BusinessInteractionAttachment.class, "childAttachments");

  public static final EntityField _parentAttachment = new EntityField(BusinessInteractionAttachment.class, "parentAttachment");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract String getName();

  public abstract void setName(String paramString);

  /**
   * Content is held as a raw byte array with no encoding declared on this interface. The two
   * convert methods below translate between it and a String.
   */
  public abstract byte[] getContent();

  public abstract void setContent(byte[] paramArrayOfByte);

  public abstract EntityAttachmentCategory getCategory();

  public abstract void setCategory(EntityAttachmentCategory paramEntityAttachmentCategory);

  public abstract String getPartition();

  public abstract void setPartition(String paramString);

  public abstract String getOwner();

  public abstract void setOwner(String paramString);

  public abstract String getPermissions();

  public abstract void setPermissions(String paramString);

  public abstract BusinessInteraction getBusinessInteraction();

  public abstract void setBusinessInteraction(BusinessInteraction paramBusinessInteraction);

  public abstract List<BusinessInteractionAttachment> getChildAttachments();

  public abstract void setChildAttachments(List<BusinessInteractionAttachment> paramList);

  public abstract BusinessInteractionAttachment getParentAttachment();

  public abstract void setParentAttachment(BusinessInteractionAttachment paramBusinessInteractionAttachment);

  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  public abstract String convertContentToString();

  public abstract byte[] convertStringToContent(String paramString);

  /**
   * Redeclares the protected Object.clone as public, so it can be called on any
   * BusinessInteractionAttachment reference. Extending Cloneable keeps a delegating implementation
   * from getting CloneNotSupportedException.
   */
  public abstract Object clone();
}
