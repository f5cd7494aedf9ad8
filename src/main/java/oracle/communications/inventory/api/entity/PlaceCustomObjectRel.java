/*
 * Declares a persistent, versioned relationship between a GeographicPlace and a CustomObject.
 * Generic from and to ends are exposed as Persistent, each with a role key string, beside a
 * RelType and a Specification. It carries access fields, an InventoryState admin state, an
 * ObjectState and an Activity. BusinessInteractionEnabled is parameterised with
 * PlaceCustomObjectRelVersion to name its version type. Extra attributes are accessed by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface PlaceCustomObjectRel
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceCustomObjectRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
  /**
   * Each property string matches an accessor pair below, for example "customObject" with
   * getCustomObject, so a renamed accessor needs its string changed too.
   */
  public static final EntityField _toEntityRoleKey = new EntityField(PlaceCustomObjectRel.class, "toEntityRoleKey");
  public static final EntityField _fromEntityRoleKey = new EntityField(PlaceCustomObjectRel.class, "fromEntityRoleKey");
  public static final EntityField _partition = new EntityField(PlaceCustomObjectRel.class, "partition");
  public static final EntityField _owner = new EntityField(PlaceCustomObjectRel.class, "owner");
  public static final EntityField _permissions = new EntityField(PlaceCustomObjectRel.class, "permissions");
  public static final EntityField _adminState = new EntityField(PlaceCustomObjectRel.class, "adminState");
  public static final EntityField _objectState = new EntityField(PlaceCustomObjectRel.class, "objectState");
  public static final EntityField _activity = new EntityField(PlaceCustomObjectRel.class, "activity");
  public static final EntityField _geographicPlace = new EntityField(PlaceCustomObjectRel.class, "geographicPlace");
  public static final EntityField _customObject = new EntityField(PlaceCustomObjectRel.class, "customObject");
  public static final EntityField _versions = new EntityField(PlaceCustomObjectRel.class, "versions");
  
  /**
   * This public redeclaration is needed because Object.clone is protected; extending Cloneable
   * alone does not expose it.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * The role keys are Strings, one for each end; to and from match getToEntity and getFromEntity
   * by name.
   */
  public abstract String getToEntityRoleKey();
  
  public abstract void setToEntityRoleKey(String toEntityRoleKey);
  
  public abstract String getFromEntityRoleKey();
  
  public abstract void setFromEntityRoleKey(String fromEntityRoleKey);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  public abstract InventoryState getAdminState();
  
  public abstract void setAdminState(InventoryState adminState);
  
  public abstract ObjectState getObjectState();
  
  public abstract void setObjectState(ObjectState objectState);
  
  /**
   * Qualifying the type with its package binds it to the api-level Activity.
   */
  public abstract oracle.communications.inventory.api.Activity getActivity();
  
  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);
  
  public abstract GeographicPlace getGeographicPlace();
  
  public abstract void setGeographicPlace(GeographicPlace geographicPlace);
  
  /**
   * This is the typed custom-object end, unlike the Persistent-typed generic ends declared further
   * down.
   */
  public abstract CustomObject getCustomObject();
  
  public abstract void setCustomObject(CustomObject customObject);
  
  /**
   * T is inferred at the call site; a stored value of another type raises a ClassCastException
   * where the result is assigned.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
  
  public abstract RelType getRelType();
  
  public abstract void setRelType(RelType relType);
  
  public abstract Specification getSpecification();
  
  public abstract void setSpecification(Specification specification);
  
  /**
   * The result is Persistent, so a caller needing a concrete type must check before casting.
   */
  public abstract Persistent getFromEntity();
  
  public abstract void setFromEntity(Persistent fromEntity);
  
  public abstract Persistent getToEntity();
  
  public abstract void setToEntity(Persistent toEntity);
  
  /**
   * The raw Class return gives no compile-time element type, so casts made from it are unchecked.
   */
  public abstract Class getAdminStateEnumType();
  
  /**
   * It returns a primitive boolean, never null.
   */
  public abstract boolean getAdminStateRestricted();
}
