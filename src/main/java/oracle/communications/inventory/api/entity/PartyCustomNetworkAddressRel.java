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

/**
 * A mutable public interface for PartyCustomNetworkAddressRelationship.
 *
 * <BR><BR><B>Fields:</B><BR>
 * <TABLE border="1">
 * <TR><TH>Field</TH>           <TH>Java Type</TH>   <TH>Description</TH></TR>
 * <TR><TD>InvFromRole         <TD>String <TD>Key identifying the role of the entity on this side of the relationship</TD></TR> 
 * <TR><TD>InvToRole           <TD>String <TD>Key identifying the role of the entity on that side of the relationship</TD></TR>    
 * <TR><TD>InvPartition        <TD>String <TD>The logical partition of the relationship.</TD></TR>
 * <TR><TD>InvOwner            <TD>String <TD>The owner of the relationship.</TD></TR>
 * <TR><TD>InvPermissions      <TD>String <TD>The access permissions of the relationship.</TD></TR>
 * <TR><TD>InvAdminState       <TD>InventoryState     <TD>The administrative state of the relationship.</TD></TR>
 * <TR><TD>InvObjectState      <TD>ObjectState        <TD>The object state of the relationship.</TD></TR>
 * <TR><TD>invActivity         <TD>Activity           <TD>The activity of the relationship.</TD></TR>
 * <TR><TD>invParty            <TD>Party              <TD>The Party in this relationship with the CustomNetworkAddress.</TD></TR>
 * <TR><TD>customNetworkAddress <TD>CustomNetworkAddress <TD>The other side of this CustomNetworkAddressRel</TD></TR>
 * <TR><TD>InvVersions         <TD>Versions           <TD>The application versioning of the Party to CustomNetworkAddress Relationship.</TD></TR>
 * </TABLE><BR><BR>
 */
public interface PartyCustomNetworkAddressRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
                                              LifeCycleManaged, Involvement, BusinessInteractionEnabled<PartyCustomNetworkAddressRelVersion>, Cloneable {  
   /**
    * HQL field for the role key of the entity on the "to" side, which the table calls InvToRole.
    */
   public static final EntityField _toEntityRoleKey = new EntityField(PartyCustomNetworkAddressRel.class, "toEntityRoleKey");

   /**
    * HQL field for the role key of the entity on the "from" side, which the table calls
    * InvFromRole.
    */
   public static final EntityField _fromEntityRoleKey = new EntityField(PartyCustomNetworkAddressRel.class, "fromEntityRoleKey");

   /**
    * Partition, owner and permissions are plain Strings, each queryable through its own constant.
    */
   public static final EntityField _partition = new EntityField(PartyCustomNetworkAddressRel.class, "partition");

   public static final EntityField _owner = new EntityField(PartyCustomNetworkAddressRel.class, "owner");

   public static final EntityField _permissions = new EntityField(PartyCustomNetworkAddressRel.class, "permissions");
   
   /**
    * Admin state is typed InventoryState here, unlike the ConfigurationReferenceState of
    * PartyConfigurationReference.
    */
   public static final EntityField _adminState = new EntityField(PartyCustomNetworkAddressRel.class, "adminState");
   
   public static final EntityField _objectState = new EntityField(PartyCustomNetworkAddressRel.class, "objectState");
   
   /**
    * The activity type is oracle.communications.inventory.api.Activity, as written out in the
    * accessors.
    */
   public static final EntityField _activity = new EntityField(PartyCustomNetworkAddressRel.class, "activity");
   /**
    * The Party in this relationship with the CustomNetworkAddress.
    */
   public static final EntityField _party = new EntityField(PartyCustomNetworkAddressRel.class, "party");
   /**
    * The CustomNetworkAddress in this relationship with the Party.
    */
   public static final EntityField _customNetworkAddress = new EntityField(PartyCustomNetworkAddressRel.class, "customNetworkAddress");
   /**
    * The application versioning of the Party to CustomNetworkAddress Relationship.
    */
   public static final EntityField _versions = new EntityField(PartyCustomNetworkAddressRel.class, "versions");

   /**
    * Public override of the protected Object.clone. The copy comes back as Object and must be cast
    * to PartyCustomNetworkAddressRel.
    */
   public Object clone();

   /**
    * Returns a raw Class, so callers get no compile-time check on the entity type.
    */
   @Override
   public Class getEntityType();

   /**
    * Returns an identifier representation of this relationship object.
    */
   public Identifier makeIdentifier();

   /**
    * getToEntity returns the entity this key refers to, so change the key and that entity
    * together.
    */
   @Override
   public String getToEntityRoleKey();
   
   @Override
   public void setToEntityRoleKey(String value);
   
   /**
    * getFromEntity returns the entity this key refers to, so change the key and that entity
    * together.
    */
   @Override
   public String getFromEntityRoleKey();
   
   @Override
   public void setFromEntityRoleKey(String value);

   /**
    * Partition is a plain String that can be queried through _partition.
    */
   public String getPartition();

   public void setPartition(String value);

   /**
    * Owner is held as a String that can be queried through _owner, not as an entity reference.
    */
   public String getOwner();

   public void setOwner(String value);

   /**
    * Permissions are one String that can be queried through _permissions.
    */
   public String getPermissions();

   public void setPermissions(String newPermissions);

   /**
    * Get the Administrative state of the CustomNetworkAddressRel.
    */
   public InventoryState getAdminState();
   /**
    * Sets the Administrative state of the CustomNetworkAddressRel.
    */
   public void setAdminState(InventoryState aVal);
   
   /**
    * Get the Object state of the CustomNetworkAddressRel.
    */
   @Override
   public ObjectState getObjectState();
   /**
    * Sets the Object state of the CustomNetworkAddressRel.
    */
   public void setObjectState(ObjectState aVal);
   /**
    * Get the activity state of the CustomNetworkAddressRel.
    */
   @Override
   public oracle.communications.inventory.api.Activity getActivity();
   /**
    * Sets the activity state of the CustomNetworkAddressRel.
    */
   @Override
   public void setActivity(oracle.communications.inventory.api.Activity aVal);
   
   
   /**
    * Get the Party for this relationship.
    */
   public Party getParty();
   
   /**
    * Sets the Party for this relationship.
    */
   public void setParty(Party party);
   
   /**
    * Get the CustomNetworkAddress for this relationship.
    */
   public CustomNetworkAddress getCustomNetworkAddress();
   
   /**
    * Sets the CustomNetworkAddress for this relationship.
    */
   public void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress);   
   
   /**
    * Returns the extended attribute with the specified field name.
    */
   public <T> T getExtendedAttribute(String name);

   /**
    * Sets the extended attribute with the specified field name to the specified value.
    *
    * @param  s  The field name of the extended attribute.
    * @param  o  The extended attribute value.
    */
   public Object setExtendedAttribute(String s, Object o);
   
   /**
    * Returns the type of the relationship.
    */
   @Override
   public RelType getRelType();
   
   /**
    * Sets the type of the relationship.
    */
   @Override
   public void setRelType(RelType newRelType);
   
   /**
    * Returns the Specification
    */
   @Override
   public Specification getSpecification();
   
   /**
    * Sets the Specification
    */
   @Override
   public void setSpecification(Specification value);
   
   /**
    * Returns the entity object referenced by the From Role key.
    */
   @Override
   public Persistent getFromEntity();
   
   /**
    * Sets the entity object referenced by the From Role key that is involved in this relationship.
    */
   @Override
   public void setFromEntity(Persistent entity);
   
   /**
    * Returns the entity object referenced by the To Role key.
    */
   @Override
   public Persistent getToEntity();
   
   /**
    * Sets the entity object referenced by the To Role key that is involved in this relationship.
    */
   @Override
   public void setToEntity(Persistent entity);   
   
   /**
    * Get the Class of the adminState field.
    */
   public Class getAdminStateEnumType();
   
   /**
    * Returns true if the AdminState is restricted, otherwise false.
    */
   public boolean getAdminStateRestricted();
}
