/*
 * Declares a persisted business interaction as an interface: it combines capability supertypes
 * (persistence, time bounds, tracking, access control, life cycle, characteristics, external
 * identity, configuration references) with one getter/setter pair per property. Each property also
 * has a static EntityField constant built from this interface's class and a name string that
 * matches its accessor pair, for example "effDate" for getEffDate/setEffDate. Interactions link
 * into a tree through one parent reference and a set of children. Each one holds a List of
 * BusinessInteractionAttachment and a Set of BusinessInteractionChar, and is typed by a
 * BusinessInteractionSpec.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface BusinessInteraction extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, RootEntity, CharacteristicExtensible<BusinessInteractionChar>, ExternalEnabled, LifeCycleManaged, ConfigurationReferenceEnabled, Cloneable
{
  /**
   * These constants are static and final on an interface, so they are created once when the
   * interface is initialised and every implementation shares them. Renaming a property means
   * changing its string here as well as the accessor pair.
   */
  public static final EntityField _id = new EntityField(BusinessInteraction.class, "id");

  public static final EntityField _name = new EntityField(BusinessInteraction.class, "name");

  public static final EntityField _description = new EntityField(BusinessInteraction.class, "description");

  public static final EntityField _effDate = new EntityField(BusinessInteraction.class, "effDate");

  public static final EntityField _workflowTemplate = new EntityField(BusinessInteraction.class, "workflowTemplate");

  public static final EntityField _partition = new EntityField(BusinessInteraction.class, "partition");

  public static final EntityField _owner = new EntityField(BusinessInteraction.class, "owner");

  public static final EntityField _permissions = new EntityField(BusinessInteraction.class, "permissions");

  public static final EntityField _adminState = new EntityField(BusinessInteraction.class, "adminState");

  public static final EntityField _objectState = new EntityField(BusinessInteraction.class, "objectState");

  public static final EntityField _activity = new EntityField(BusinessInteraction.class, "activity");

  public static final EntityField _externalObjectId = new EntityField(BusinessInteraction.class, "externalObjectId");

  public static final EntityField _externalName = new EntityField(BusinessInteraction.class, "externalName");

  public static final EntityField _externalManagementDomain = new EntityField(BusinessInteraction.class, "externalManagementDomain");

  public static final EntityField _externalArrangement = new EntityField(BusinessInteraction.class, "externalArrangement");

  public static final EntityField _specification = new EntityField(BusinessInteraction.class, "specification");

  /**
   * Both sides of the parent/child link are written through separate setters,
   * setChildBusinessInteractions and setParentBusinessInteraction. Code that changes one side must
   * keep the other in step.
   */
  public static final EntityField _childBusinessInteractions = new EntityField(BusinessInteraction.class, "childBusinessInteractions");

  public static final EntityField _parentBusinessInteraction = new EntityField(BusinessInteraction.class, "parentBusinessInteraction");

  public static final EntityField _attachments = new EntityField(BusinessInteraction.class, "attachments");

  public static final EntityField _project = new EntityField(BusinessInteraction.class, "project");

  public static final EntityField _characteristics = new EntityField(BusinessInteraction.class, "characteristics");

  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  public abstract String getId();

  public abstract void setId(String paramString);

  public abstract String getName();

  public abstract void setName(String paramString);

  public abstract String getDescription();

  public abstract void setDescription(String paramString);

  public abstract Date getEffDate();

  public abstract void setEffDate(Date paramDate);

  public abstract String getWorkflowTemplate();

  public abstract void setWorkflowTemplate(String paramString);

  public abstract String getPartition();

  public abstract void setPartition(String paramString);

  public abstract String getOwner();

  public abstract void setOwner(String paramString);

  public abstract String getPermissions();

  public abstract void setPermissions(String paramString);

  /**
   * The admin state is typed as BusinessInteractionState. Its four constants, CANCELLED,
   * COMPLETED, CREATED and IN_PROGRESS, are the only non-null values this setter can receive.
   */
  public abstract BusinessInteractionState getAdminState();

  public abstract void setAdminState(BusinessInteractionState paramBusinessInteractionState);

  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState paramObjectState);

  public abstract oracle.communications.inventory.api.Activity getActivity();

  public abstract void setActivity(oracle.communications.inventory.api.Activity paramActivity);

  public abstract String getExternalObjectId();

  public abstract void setExternalObjectId(String paramString);

  public abstract String getExternalName();

  public abstract void setExternalName(String paramString);

  public abstract String getExternalManagementDomain();

  public abstract void setExternalManagementDomain(String paramString);

  public abstract ExternalArrangementType getExternalArrangement();

  public abstract void setExternalArrangement(ExternalArrangementType paramExternalArrangementType);

  public abstract BusinessInteractionSpec getSpecification();

  public abstract void setSpecification(BusinessInteractionSpec paramBusinessInteractionSpec);

  /**
   * Children are a Set, so adding the same BusinessInteraction twice leaves one entry under its
   * equals/hashCode. The parent is a single reference, so an interaction has at most one parent.
   */
  public abstract Set<BusinessInteraction> getChildBusinessInteractions();

  public abstract void setChildBusinessInteractions(Set<BusinessInteraction> paramSet);

  public abstract BusinessInteraction getParentBusinessInteraction();

  public abstract void setParentBusinessInteraction(BusinessInteraction paramBusinessInteraction);

  /**
   * Attachments are a List, which keeps insertion order and allows duplicates, unlike the child
   * and characteristic sets. Each BusinessInteractionAttachment points back here through
   * getBusinessInteraction.
   */
  public abstract List<BusinessInteractionAttachment> getAttachments();

  public abstract void setAttachments(List<BusinessInteractionAttachment> paramList);

  public abstract Project getProject();

  public abstract void setProject(Project paramProject);

  /**
   * Each BusinessInteractionChar refers back to its owner through getCharOwner.
   * getCharacteristicMap offers a String-keyed Map with the same element type.
   */
  public abstract Set<BusinessInteractionChar> getCharacteristics();

  public abstract void setCharacteristics(Set<BusinessInteractionChar> paramSet);

  /**
   * T is inferred from the caller's assignment target, and the String key is the only argument.
   * The signature therefore cannot check the stored value's type, and a mismatch surfaces as a
   * ClassCastException at the caller.
   */
  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  public abstract String getDisplayInfo();

  /**
   * Returns a raw Class. For this entity, setAdminState accepts BusinessInteractionState, which
   * implements AdminStateEnum.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();

  public abstract boolean isFederated();

  public abstract void setTemporaryEntityId();

  public abstract void unsetTemporaryEntityId();

  public abstract boolean getIsExternal();

  public abstract boolean isExternal();

  public abstract boolean getExternal();

  public abstract void setExternal(boolean paramBoolean);

  /**
   * resetCharacteristicMap below takes no arguments and returns nothing, so it can only act on
   * state held by this object.
   */
  public abstract Map<String, BusinessInteractionChar> getCharacteristicMap();

  public abstract void resetCharacteristicMap();

  public abstract BusinessInteractionChar makeCharacteristicInstance();

  /**
   * Object.clone is protected, so redeclaring it public lets code that holds only a
   * BusinessInteraction reference call it. Extending Cloneable keeps Object.clone from throwing
   * CloneNotSupportedException if an implementation delegates to it.
   */
  public abstract Object clone();
}
