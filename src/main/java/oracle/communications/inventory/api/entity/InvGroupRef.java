package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A reference that ties an InventoryGroup to one participating entity. It carries the
 * participation type and the role keys on both sides of that relationship. Through the interfaces
 * it extends, it also has time bounds, tracking and lifecycle management.
 */
public interface InvGroupRef extends Serializable, Persistent, TimeBound, Trackable, LifeCycleManaged, Cloneable {

   /**
    * Each descriptor's string must match its accessor name, for example "type" for getType and
    * setType.
    */
   EntityField<InvGroupRef, ParticipationType> _type = new EntityField<InvGroupRef, ParticipationType>(
         InvGroupRef.class, "type");

   EntityField<InvGroupRef, String> _toEntityRoleKey = new EntityField<InvGroupRef, String>(
         InvGroupRef.class, "toEntityRoleKey");

   EntityField<InvGroupRef, String> _fromEntityRoleKey = new EntityField<InvGroupRef, String>(
         InvGroupRef.class, "fromEntityRoleKey");

   /**
    * The participating entity is also described by plain strings for its id, name and
    * specification name. These are stored apart from the typed entity references further down.
    */
   EntityField<InvGroupRef, String> _participatingEntityId = new EntityField<InvGroupRef, String>(
         InvGroupRef.class, "participatingEntityId");

   EntityField<InvGroupRef, String> _participatingEntityName = new EntityField<InvGroupRef, String>(
         InvGroupRef.class, "participatingEntityName");

   EntityField<InvGroupRef, String> _participatingEntitySpecName = new EntityField<InvGroupRef, String>(
         InvGroupRef.class, "participatingEntitySpecName");

   /**
    * Admin state, object state and activity are the lifecycle data this reference carries as a
    * LifeCycleManaged entity.
    */
   EntityField<InvGroupRef, InventoryState> _adminState = new EntityField<InvGroupRef, InventoryState>(
         InvGroupRef.class, "adminState");

   EntityField<InvGroupRef, ObjectState> _objectState = new EntityField<InvGroupRef, ObjectState>(
         InvGroupRef.class, "objectState");

   EntityField<InvGroupRef, oracle.communications.inventory.api.Activity> _activity = new EntityField<InvGroupRef, oracle.communications.inventory.api.Activity>(
         InvGroupRef.class, "activity");

   /**
    * This is the group side of the reference. Every other typed descriptor below names one of the
    * entity types the reference can point to.
    */
   EntityField<InvGroupRef, InventoryGroup> _invGroup = new EntityField<InvGroupRef, InventoryGroup>(
         InvGroupRef.class, "invGroup");

   EntityField<InvGroupRef, Specification> _specification = new EntityField<InvGroupRef, Specification>(
         InvGroupRef.class, "specification");

   EntityField<InvGroupRef, CustomObject> _customObject = new EntityField<InvGroupRef, CustomObject>(
         InvGroupRef.class, "customObject");

   /**
    * The descriptor name keeps a lower-case leading i ("iPAddress", and likewise "iPSubnet"),
    * while the accessors are getIPAddress and getIPSubnet. Keep both forms as they are when
    * editing.
    */
   EntityField<InvGroupRef, IPAddress> _iPAddress = new EntityField<InvGroupRef, IPAddress>(
         InvGroupRef.class, "iPAddress");

   EntityField<InvGroupRef, Pipe> _pipe = new EntityField<InvGroupRef, Pipe>(
         InvGroupRef.class, "pipe");

   EntityField<InvGroupRef, Equipment> _equipment = new EntityField<InvGroupRef, Equipment>(
         InvGroupRef.class, "equipment");

   EntityField<InvGroupRef, PhysicalDevice> _physicalDevice = new EntityField<InvGroupRef, PhysicalDevice>(
         InvGroupRef.class, "physicalDevice");

   EntityField<InvGroupRef, LogicalDeviceAccount> _logicalDeviceAccount = new EntityField<InvGroupRef, LogicalDeviceAccount>(
         InvGroupRef.class, "logicalDeviceAccount");

   EntityField<InvGroupRef, FlowIdentifier> _flowIdentifier = new EntityField<InvGroupRef, FlowIdentifier>(
         InvGroupRef.class, "flowIdentifier");

   EntityField<InvGroupRef, Party> _party = new EntityField<InvGroupRef, Party>(
         InvGroupRef.class, "party");

   EntityField<InvGroupRef, IPSubnet> _iPSubnet = new EntityField<InvGroupRef, IPSubnet>(
         InvGroupRef.class, "iPSubnet");

   EntityField<InvGroupRef, TelephoneNumber> _telephoneNumber = new EntityField<InvGroupRef, TelephoneNumber>(
         InvGroupRef.class, "telephoneNumber");

   EntityField<InvGroupRef, PropertyLocation> _propertyLocation = new EntityField<InvGroupRef, PropertyLocation>(
         InvGroupRef.class, "propertyLocation");

   EntityField<InvGroupRef, Product> _product = new EntityField<InvGroupRef, Product>(
         InvGroupRef.class, "product");

   EntityField<InvGroupRef, LogicalDevice> _logicalDevice = new EntityField<InvGroupRef, LogicalDevice>(
         InvGroupRef.class, "logicalDevice");

   EntityField<InvGroupRef, CustomNetworkAddress> _customNetworkAddress = new EntityField<InvGroupRef, CustomNetworkAddress>(
         InvGroupRef.class, "customNetworkAddress");

   EntityField<InvGroupRef, PipeTerminationPoint> _pipeTerminationPoint = new EntityField<InvGroupRef, PipeTerminationPoint>(
         InvGroupRef.class, "pipeTerminationPoint");

   /**
    * Returns Object, as Object.clone does, so callers must cast the copy back to InvGroupRef.
    */
   Object clone();

   /**
    * Returns the concrete entity class behind this interface as a raw Class.
    */
   Class getEntityType();

   Identifier makeIdentifier();

   /**
    * Gets the type of relationship among these two entities. Such relationship is described by pair (FromEntity, FromEntityRoleKey), (ToEntity,
    * ToEntityRoleKey)
    * 
    * @return Participation type
    */
   ParticipationType getType();

   /**
    * Sets the type of relationship among these two entities. Such relationship is described by pair (FromEntity, FromEntityRoleKey), (ToEntity,
    * ToEntityRoleKey)
    * 
    * @param type
    *           {@link oracle.communications.inventory.api.entity.ParticipationType}
    */
   void setType(ParticipationType type);

   /**
    * The role key identifier of the entity on the other side of the relationship.
    * 
    * @return the role key identifier of the entity on the other side of the relationship
    */
   String getToEntityRoleKey();

   /**
    * Sets the role key identifier of the entity on the other side of the relationship.
    * 
    * @param toEntityRoleKey
    *           the new value of the role key identifier of the entity on the other side of the relationship
    */
   void setToEntityRoleKey(String toEntityRoleKey);

   /**
    * The role key identifier of the entity on the this side of the relationship.
    * 
    * @return {@code String} the role key identifier of the entity on the this side of the relationship.
    */

   String getFromEntityRoleKey();

   /**
    * Sets the role key identifier of the entity on the this side of the relationship.
    * 
    * @param fromEntityRoleKey
    *           the new value of the role key identifier of the entity on the this side of the relationship
    */
   void setFromEntityRoleKey(String fromEntityRoleKey);

   /**
    * The identifier of the participating entity.
    * 
    * @return the identifier of the participating entity.
    */

   String getParticipatingEntityId();

   /**
    * Sets the identifier of the participating entity.
    * 
    * @param participatingEntityId
    *           the new value of the identifier of the participating entity.
    */

   void setParticipatingEntityId(String participatingEntityId);

   /**
    * The name of the participating entity.
    * 
    * @return the name of the participating entity.
    */

   String getParticipatingEntityName();

   /**
    * Sets the name of the participating entity.
    * 
    * @param participatingEntityName
    *           the new name of the participating entity.
    */
   void setParticipatingEntityName(String participatingEntityName);

   /**
    * 
    * The name of the specification of the participating entity.
    * 
    * @return {@code String} the name of the specification of the participating entity.
    */
   String getParticipatingEntitySpecName();

   /**
    * Sets the name of the specification of the participating entity.
    * 
    * @param participatingEntitySpecName
    *           the new name of the specification of the participating entity.
    */
   void setParticipatingEntitySpecName(String participatingEntitySpecName);

   /**
    * @return the administrative state of the entity instance as an object.
    */
   InventoryState getAdminState();

   /**
    * Sets the administrative state of the entity as an object.
    * 
    * @param adminState
    */
   void setAdminState(InventoryState adminState);

   /**
    * @return the object state of the entity instance as an object.
    */
   ObjectState getObjectState();

   /**
    * Sets the object state of the entity as an object.
    * 
    * @param objectState
    */
   void setObjectState(ObjectState objectState);

   /**
    * @return the activity of the entity as an object.
    */

   oracle.communications.inventory.api.Activity getActivity();

   /**
    * Sets the activity of the entity as an object.
    * 
    * @param activity
    */
   void setActivity(oracle.communications.inventory.api.Activity activity);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.InventoryGroup} which is referenced by this object.
    * **/
   InventoryGroup getInvGroup();

   /**
    * Each typed setter from here on pairs with the getter just above it and the descriptor of the
    * same name.
    */
   void setInvGroup(InventoryGroup invGroup);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.Specification} which is referenced by this object. **/
   Specification getSpecification();

   void setSpecification(Specification specification);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.CustomObject} which is referenced by this object. **/
   CustomObject getCustomObject();

   void setCustomObject(CustomObject customObject);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.IPAddress} which is referenced by this object. **/
   IPAddress getIPAddress();

   void setIPAddress(IPAddress iPAddress);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.Pipe} which is referenced by this object. **/
   Pipe getPipe();

   void setPipe(Pipe pipe);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.Equipment} which is referenced by this object. **/
   Equipment getEquipment();

   void setEquipment(Equipment equipment);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.PhysicalDevice} which is referenced by this object. **/
   PhysicalDevice getPhysicalDevice();

   void setPhysicalDevice(PhysicalDevice physicalDevice);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.LogicalDeviceAccount} which is referenced by this object.
    * **/
   LogicalDeviceAccount getLogicalDeviceAccount();

   void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.FlowIdentifier} which is referenced by this object. **/
   FlowIdentifier getFlowIdentifier();

   void setFlowIdentifier(FlowIdentifier flowIdentifier);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.Party} which is referenced by this object. **/
   Party getParty();

   void setParty(Party party);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.IPSubnet} which is referenced by this object. **/
   IPSubnet getIPSubnet();

   void setIPSubnet(IPSubnet iPSubnet);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.TelephoneNumber} which is referenced by this object. **/
   TelephoneNumber getTelephoneNumber();

   void setTelephoneNumber(TelephoneNumber telephoneNumber);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.PropertyLocation} which is referenced by this object. **/
   PropertyLocation getPropertyLocation();

   void setPropertyLocation(PropertyLocation propertyLocation);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.Product} which is referenced by this object. **/
   Product getProduct();

   void setProduct(Product product);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.LogicalDevice} which is referenced by this object. **/
   LogicalDevice getLogicalDevice();

   void setLogicalDevice(LogicalDevice logicalDevice);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.CustomNetworkAddress} which is referenced by this object.
    * **/
   CustomNetworkAddress getCustomNetworkAddress();

   void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress);

   /**
    * Returns the entity for {@link oracle.communications.inventory.api.entity.PipeTerminationPoint} which is referenced by this object.
    * **/
   PipeTerminationPoint getPipeTerminationPoint();

   void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint);

   <T> T getExtendedAttribute(String entityFieldName);

   /**
    * The return value is untyped, unlike the generic getter above, so callers cast it themselves.
    */
   Object setExtendedAttribute(String entityFieldName, Object value);

   /**
    * Reports, as a raw Class, the type used for the admin state. The next method reports whether
    * the admin state is restricted.
    */
   Class getAdminStateEnumType();

   boolean getAdminStateRestricted();

   /**
    * Takes the member as any GroupEnabled entity, whereas the typed setters above each accept one
    * concrete type.
    */
   void setEntity(GroupEnabled value);

   /**
    * Returns the member as GroupEnabled. Callers that need the concrete type use the typed getters
    * or cast.
    */
   GroupEnabled getEntity();
}
