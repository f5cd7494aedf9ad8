package oracle.communications.inventory.api.entity.common;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.AttachmentType;
import oracle.communications.inventory.api.entity.AttachmentVersion;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic;
import oracle.communications.inventory.api.entity.CustomInvolvementSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents an Attachment that relates a from entity to a to entity.
 */
public interface Attachment extends Serializable,Persistent, TimeBound, Trackable, CustomInvolvement, LifeCycleManaged, BusinessInteractionEnabled<AttachmentVersion>, CharacteristicExtensible<CustomInvolvementCharacteristic> {

 
  /**
	* EntityField for the id field.
	*/
	public static final EntityField _id = new EntityField(
			Attachment.class, "id");


  /**
	* EntityField for the name field.
	*/
	public static final EntityField _name = new EntityField(
			Attachment.class, "name");


  /**
	* EntityField for the description field.
	*/
	public static final EntityField _description = new EntityField(
			Attachment.class, "description");


  /**
	* EntityField for the toEntityRoleKey field.
	*/
	public static final EntityField _toEntityRoleKey = new EntityField(
			Attachment.class, "toEntityRoleKey");


  /**
	* EntityField for the fromEntityRoleKey field.
	*/
	public static final EntityField _fromEntityRoleKey = new EntityField(
			Attachment.class, "fromEntityRoleKey");

  /**
  * EntityField for the relType field.
  */
	public static final EntityField _relType = new EntityField(
			Attachment.class, "relType");

  /**
  * EntityField for the attachmentType field.
  */
	public static final EntityField _attachmentType = new EntityField(
			Attachment.class, "attachmentType");

  /**
	* EntityField for the fromEntityId field.
	*/
	public static final EntityField _fromEntityId = new EntityField(
			Attachment.class, "fromEntityId");

  /**
	* EntityField for the fromEntityName field.
	*/
	public static final EntityField _fromEntityName = new EntityField(
			Attachment.class, "fromEntityName");

  /**
	* EntityField for the fromEntitySpecName field.
	*/
	public static final EntityField _fromEntitySpecName = new EntityField(
			Attachment.class, "fromEntitySpecName");

  /**
	* EntityField for the toEntityId field.
	*/
	public static final EntityField _toEntityId = new EntityField(
			Attachment.class, "toEntityId");

  /**
	* EntityField for the toEntityName field.
	*/
	public static final EntityField _toEntityName = new EntityField(
			Attachment.class, "toEntityName");

  /**
	* EntityField for the toEntitySpecName field.
	*/
	public static final EntityField _toEntitySpecName = new EntityField(
			Attachment.class, "toEntitySpecName");

  /**
	* EntityField for the fromEntity field.
	*/
	public static final EntityField _fromEntity = new EntityField(
			Attachment.class, "fromEntity");

  /**
	* EntityField for the fromEntityClass field.
	*/
	public static final EntityField _fromEntityClass = new EntityField(
			Attachment.class, "fromEntityClass");

  /**
	* EntityField for the fromEntityRef field.
	*/
	public static final EntityField _fromEntityRef = new EntityField(
			Attachment.class, "fromEntityRef");
  /**
	* EntityField for the toEntity field.
	*/
	public static final EntityField _toEntity = new EntityField(
			Attachment.class, "toEntity");

  /**
	* EntityField for the toEntityClass field.
	*/
	public static final EntityField _toEntityClass = new EntityField(
			Attachment.class, "toEntityClass");

  /**
	* EntityField for the toEntityRef field.
	*/
	public static final EntityField _toEntityRef = new EntityField(
			Attachment.class, "toEntityRef");
  /**
	* EntityField for the adminState field.
	*/
	public static final EntityField _adminState = new EntityField(
			Attachment.class, "adminState");

  /**
	* EntityField for the objectState field.
	*/
	public static final EntityField _objectState = new EntityField(
			Attachment.class, "objectState");

  /**
	* EntityField for the activity field.
	*/
	public static final EntityField _activity = new EntityField(
			Attachment.class, "activity");
 
  /**
	* EntityField for the customInvolvementSpecification field.
	*/
	public static final EntityField _customInvolvementSpecification = new EntityField(
			Attachment.class, "customInvolvementSpecification");

 
  /**
	* EntityField for the characteristics field.
	*/
	public static final EntityField _characteristics = new EntityField(
			Attachment.class, "characteristics");

  /**
	* EntityField for the versions field.
	*/
	public static final EntityField _versions = new EntityField(Attachment.class, "versions");
  
   /**
    * The EntityField constants above tie this interface to field names given as plain strings,
    * such as "fromEntityId" for getFromEntityId. The compiler does not check these strings, so
    * renaming an accessor pair means updating its string by hand. getEntityType returns a raw
    * Class, so callers get no compile-time element type.
    */
   public Class getEntityType();
  /**
	* This identifies the object.
	*
	* @return An identifier used to uniquely identify this object.
	*/
	public Identifier makeIdentifier();

  /**
	* ID for this instance, this is the Physical Identifier.
	*
	* @return The physical ID for this instance, or null if not set.
	*/
	public String getId();

  /**
	* ID for this instance, this is the Physical Identifier.
	*/
	public void setId(final String id);

  /**
	* Name of this instance.
	*
	* @return string representing name, or null if not set.
	*/
	public String getName();

  /**
	* Name of this instance.
	*/
	public void setName(final String name);

  /**
	* Description of this instance.
	*
	* @return string representing the description, or null if not set.
	*/
	public String getDescription();

  /**
	* Description of this instance.
	*/
	public void setDescription(final String description);

   /**
	* The role that the to entity has in this Attachment.
	* @return roleKey of the toEntity.
	*/
	public String getToEntityRoleKey();

  /**
	* The role that the to entity has in this Attachment.
	*/
	public void setToEntityRoleKey(String entityRolekey);

    /**
	* The role that the from entity has in this Attachment.
	* @return roleKey of the fromEntity.
  */
	public String getFromEntityRoleKey();

  /**
	* The role that the from entity has in this Attachment.
	*/
	public void setFromEntityRoleKey(String entityRolekey);

  /**
	* The type of relationship.
	* @return RelType
	*/
  public RelType getRelType();

  /**
	* The type of relationship.
	*/
	public void setRelType(RelType relType);

  /**
	* The attachment type.
	* @return AttachmentType
	*/
  public AttachmentType getAttachmentType();

  /**
	* The attachment type.
	*/
	public void setAttachmentType(AttachmentType attachmentType);

  /**
	* Id of the fromEntity.
	*
	* @return fromEntityId.
	*/
	public String getFromEntityId();

  /**
	* Id of the fromEntity.
	*/
	public void setFromEntityId(String fromEntityId);

  /**
	* fromEntity name.
	*
	* @return fromEntity name.
	*/
	public String getFromEntityName();

  /**
	* fromEntity name.
	*/
	public void setFromEntityName(String fromEntityName);

  /**
	* fromEntitySpec name.
	*
	* @return fromEntitySpec name.
	*/
	public String getFromEntitySpecName();

  /**
	* fromEntitySpec name.
	*/
	public void setFromEntitySpecName(String fromEntitySpecName);

  /**
	* Id of the toEntity.
	*
	* @return toEntityId.
	*/
	public String getToEntityId();

  /**
	* Id of the toEntity.
	*/
	public void setToEntityId(String toEntityId);

  /**
	* toEntity name.
	*
	* @return toEntity name.
	*/
	public String getToEntityName();

  /**
	* toEntity name.
	*/
	public void setToEntityName(String toEntityName);

  /**
	* toEntitySpec name.
	*
	* @return toEntitySpec name.
	*/
	public String getToEntitySpecName();

  /**
	* toEntitySpec name.
	*/
	public void setToEntitySpecName(String toEntitySpec);

  /**
	* The entity on the from side of this Attachment.
	*
	* @return The from entity.
	*/
	public Persistent getFromEntity();

  /**
	* The entity on the from side of this Attachment.
	*
	* @param fromEntity the from entity.
	*/
	public void setFromEntity(Persistent fromEntity);

  /**
	* Does the from side of this Attachment reference a given entity.
	*
	* @param entity The given entity.
	* @return True if the from side references "entity", false otherwise.
	*/
	public boolean fromEntityReferences(Persistent entity);

  /**
	* The entity on the to side of this Attachment.
	*
	* @return The to entity.
	*/
	public Persistent getToEntity();

  /**
	* The entity on the to side of this Attachment.
	*
	* @param toEntity the to entity.
	*/
	public void setToEntity(Persistent toEntity);

  /**
	* Does the to side of this Attachment reference a given entity.
	*
	* @param entity The given entity.
	* @return True if the to side references "entity", false otherwise.
	*/
	public boolean toEntityReferences(Persistent entity);

  /**
	* Gets the Administrative State of the instance.
	*
	* @see oracle.communications.inventory.api.entity.InventoryState
	*/
	public InventoryState getAdminState();

  /**
	* Sets the Administrative State of the instance.
	*
	* @see oracle.communications.inventory.api.entity.InventoryState
	*/
	public void setAdminState(InventoryState state);
  
  /**
 	* Gets the Object State of the instance.
 	*
 	* @see oracle.communications.inventory.api.ObjectState
 	*/
 	public ObjectState getObjectState();

   /**
 	* Sets the Object State of the instance.
 	*
 	* @see oracle.communications.inventory.api.ObjectState
 	*/
 	public void setObjectState(ObjectState state);
  
  
  /**
 	* Gets the Activity associated with the Attachment.
  	*
 	* @see oracle.communications.inventory.api.Activity
 	*/
 	public Activity getActivity();

   /**
 	* Sets the Activity associated with the Attachment.
 	*
 	* @see oracle.communications.inventory.api.Activity
 	*/
 	public void setActivity(Activity activity);
    /**
	* The specification for this instance.
	*
	* @return The Attachment specification or null if not set.
	*/
	public CustomInvolvementSpecification getCustomInvolvementSpecification();

  /**
	* The specification for this instance.
	*
	* @param specification The Attachment specification.
	*/
	public void setCustomInvolvementSpecification(CustomInvolvementSpecification specification);

  /**
	* The set of characteristics values associated with this instance.
	*
	* @return The characteristics or null if not set.
	*/
	public Set<CustomInvolvementCharacteristic> getCharacteristics();

  /**
	* The set of characteristics values associated with this instance.
	*
	* @param characteristics The characteristics.
	*/
	public void setCharacteristics(Set<CustomInvolvementCharacteristic> characteristics);

  /**
   * Get an extended attribute
   * @param attribute attribute name
   * @return the attribute value
   */
  public <T> T getExtendedAttribute(String attribute);

   /**
   * Set an extended attribute
   * @param attribute attribute name
   * @param value attribute value
   * @return Object The attribute object
   */
  public Object setExtendedAttribute(String attribute, Object value);

  /**
  * Get this Attachment's current specification.
  */
public Specification getSpecification();

  /**
  * Set this Attachment's current specification.
  */
  public void setSpecification(Specification spec);

  /**
   * Only a boolean is reported; a false result carries no reason with it.
   */
  public boolean validate();

  /**
   * Returned as a raw Class, apart from getAdminState, which is typed InventoryState; callers must
   * cast to use it as a typed enum class.
   */
  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();

  /**
  * Returns the map of all characteristics.
  *
  * @return Map of characteristic values
  */
  public Map<String,CustomInvolvementCharacteristic> getCharacteristicMap();

  public void resetCharacteristicMap();

  /**
  * Returns a new instance of characteristic value.
  *
  * @return new characteristic value instance
  */
  public CustomInvolvementCharacteristic makeCharacteristicInstance();

  
}
