package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A mutable public interface for Party.
 *
 * <BR><BR><B>Attributes:</B><BR>
 * <TABLE border="1">
 * <TR><TH>Attribute</TH>           <TH>API Field</TH>        <TH>Java Type</TH>                 <TH>HQL field</TH></TR>
 * <TR><TD>InvId </TD>              <TD>id </TD>              <TD>String</TD>                    <TD>id</TD></TR>
 * <TR><TD>Name </TD>               <TD>name</TD>	          <TD>String</TD>                    <TD>name</TD></TR>
 * <TR><TD>Description </TD>        <TD>description</TD>      <TD>String</TD>                    <TD>description</TD></TR>
 * <TR><TD>InvPartition </TD>       <TD>partition</TD>        <TD>String</TD>                    <TD>partition</TD></TR>
 * <TR><TD>InvOwner </TD>           <TD>owner</TD>            <TD>String</TD>                    <TD>owner</TD></TR>
 * <TR><TD>InvPermissions </TD>     <TD>permissions</TD>      <TD>String</TD>                    <TD>permissions</TD></TR>
 * <TR><TD>InvSpecification </TD>   <TD>specification</TD>	  <TD>PartySpecification</TD>        <TD>specification.id</TD></TR>
 * <TR><TD>InvPartyNetworkNodeRel   <TD>networkNodes</TD>	  <TD>Set of PartyNetworkNodeRel</TD><TD>networkNodes.id</TD></TR>
 * <TR><TD>InvPlacePartyRel</TD>    <TD>place</TD>            <TD>Set of PlacePartyRel</TD>      <TD>place.id</TD></TR>
 * <TR><TD>productRelations </TD>   <TD>product</TD>       	  <TD>Set of PartyProductRel</TD>    <TD>product.id</TD></TR>
 * <TR><TD>InvPartyServiceRel </TD> <TD>service</TD>	      <TD>Set of PartyServiceRel</TD>    <TD>service.id</TD></TR>
 * <TR><TD>InvPartyCustomObjectRel <TD>customObject</TD>	  <TD>Set of PartyCustomObjectRel</TD><TD>customObject.id</TD></TR>
 * <TR><TD>InvPartyCustomNetworkAddressRel <TD>customNetworkAddress</TD>  <TD>Set of PartyCustomNetworkAddressRel</TD><TD>customNetworkAddress.id</TD></TR>
 * <TR><TD>InvParty_PTP_Rel        <TD>pipeTerminationPoint</TD><TD>Set of PartyPipeTerminationPointRel</TD><TD>pipeTerminationPoint.id</TD></TR>
 * <TR><TD>InvValue                <TD>characteristics</TD>  <TD>Set of PartyCharacteristic</TD> <TD>characteristics.id</TD></TR>
 * <TR><TD>InvGroupRef             <TD>groups</TD>           <TD>Set of InvGroupRef</TD>        <TD>groups.id</TD></TR>
 * <TR><TD>InvPartyRole            <TD>invRoles</TD>         <TD>Set of PartyRole</TD>          <TD>invRoles.id</TD></TR>
 * </TABLE><BR><BR>
 */
public interface Party
  extends Serializable, Persistent, Trackable, AccessControlled, NetworkTarget, NetworkNodeEnabled,
          CharacteristicExtensible<PartyCharacteristic>, GroupEnabled, ConfigurationReferenceEnabled, Cloneable,
          RoleEnabled<PartyRole> {
   /**
    * Each constant names a property by the HQL field string in the table above. Renaming the
    * property without also changing this string breaks queries built from the constant. _id names
    * the key returned by getId.
    */
   public static final EntityField _id = new EntityField(Party.class, "id");

   /**
    * A non-unique, descriptive label associated with this Party.
    * Queryable attribute.
    */
   public static final EntityField _name = new EntityField(Party.class, "name");

   /**
    * User-entered, descriptive text.
    */
   public static final EntityField _description = new EntityField(Party.class, "description");

   /**
    * Queryable attribute.
    */
   public static final EntityField _partition = new EntityField(Party.class, "partition");

   /**
    * Queryable attribute.
    */
   public static final EntityField _owner = new EntityField(Party.class, "owner");

   /**
    * Queryable attribute.
    */
   public static final EntityField _permissions = new EntityField(Party.class, "permissions");

   /**
    * The specification of the party.
    */
   public static final EntityField _specification = new EntityField(Party.class, "specification");
   
   /**
    * Party's associated network nodes
    */
   public static final EntityField _networkNodes = new EntityField(Party.class, "networkNodes");

   /**
    * Sites at which the party resides.
    */
   public static final EntityField  _place = new EntityField(Party.class, "place");

   /**
    * Product assigned to the party.
    */
   public static final EntityField _product = new EntityField(Party.class, "product");

   /**
    * Service assigned to the Party.
    */
   public static final EntityField _service = new EntityField(Party.class, "service");
   /**
    * CustomObject objects assigned to the Party.
    */
   public static final EntityField _customObject = new EntityField(Party.class, "customObject");
   /**
    * CustomNetworkAddresses assigned to the Party.
    */
   public static final EntityField _customNetworkAddress = new EntityField(Party.class, "customNetworkAddress");
   /**
    * Field name for the pipeTerminationPoint attribute.
    */
   public static final EntityField _pipeTerminationPoint = new EntityField(Party.class, "pipeTerminationPoint");

   /**
    * Field name for the characteristics attribute.
    * Queryable attribute (Not Boolean).
    */
   public static final EntityField _characteristics = new EntityField(Party.class, "characteristics");

   /**
    * Field name for the groups attribute.
    * Queryable attribute (Not Boolean).
    */
   public static final EntityField _groups = new EntityField(Party.class, "groups");
   /**
    * Field name for associated PartyRole roles objects.
    */
   public static final EntityField _invRoles = new EntityField(Party.class, "invRoles");

   /**
    * Object.clone is protected and Cloneable alone does not make it callable, so it is declared
    * public here. The copy comes back as Object and must be cast to Party.
    */
   public Object clone();

   /**
    * Returns a raw Class, so callers get no compile-time check on the entity type.
    */
   @Override
   public Class getEntityType();

   /**
    * Returns an identifier representation of this party object.
    */
   public Identifier makeIdentifier();

   /**
    * Returns the Id of this party.
    */
   public String getId();

   /**
    * Sets the Id of this party.
    */
   public void setId(String id);

   /**
    * Returns the name of this party.
    */
   public String getName();

   /**
    * Provides a label for this Party. Labels are non-unique, and user-modifiable.
    */
   public void setName(String name);

   /**
    * Returns the plaintext description of this party instance.
    */
   public String getDescription();

   /**
    * Sets the plaintext description of this party instance.
    */
   public void setDescription(String s);

   /**
    * Partition is a plain String that can be queried through _partition.
    */
   public String getPartition();

   public void setPartition(String partition);

   /**
    * Owner is held as a plain String that can be queried through _owner, not as a reference to
    * another entity.
    */
   public String getOwner();

   public void setOwner(String owner);

   /**
    * Permissions are held as one String that can be queried through _permissions.
    */
   public String getPermissions();

   public void setPermissions(String permissions);
   
   /**
    * Returns the specification for this party.
    */
   public PartySpecification getSpecification();

   /**
    * Sets the specification type for this entity instance.
    */
   public void setSpecification(PartySpecification specification);

   /**
    * Returns the set of party-networknode relationships.
    */
   @Override
   public Set<PartyNetworkNodeRel> getNetworkNodes();

   /**
    * Sets the party-networknode relationships.
    */
   public void setNetworkNodes(Set<PartyNetworkNodeRel> networkNodes);
   /**
    * Returns the set of sites at which this Party resides.
    */
   public Set<PlacePartyRel> getPlace();

   /**
    * Assigns a set of sites at which this Party resides.
    */
   public void setPlace(Set<PlacePartyRel> place);

   /**
    * Get the Products assigned to the party.
    * @return The Products.
    */
   public Set<PartyProductRel> getProduct();

   /**
    * Sets the Products  assigned to the party.
    * @param  product The Products.
    */
   public void setProduct(Set<PartyProductRel> product);

   /**
    * Get the Services assigned to the party.
    * @return The Services.
    */
   public Set<PartyServiceRel> getService();

   /**
    * @param service the Services to set
    */
   public void setService(Set<PartyServiceRel> service);
   
   /**
    * Get the CustomObjects assigned to the party.
    * @return The CustomObjects.
    */
   public Set<PartyCustomObjectRel> getCustomObject();
   /**
    * @param customObject the CustomObjects to set
    */
   public void setCustomObject(Set<PartyCustomObjectRel> customObject);

   /**
    * Get the CustomNetworkAddresses assigned to the party.
    * @return The CustomNetworkAddresses.
    */
   public Set<PartyCustomNetworkAddressRel> getCustomNetworkAddress();
   /**
    * @param customNetworkAddress the CustomNetworkAddresses to set
    */
   public void setCustomNetworkAddress(Set<PartyCustomNetworkAddressRel> customNetworkAddress);

   /**
    * Get the PipeTerminationPoints assigned to the party.
    * @return The PipeTerminationPoints.
    */
   public Set<PartyPipeTerminationPointRel> getPipeTerminationPoint();
   /**
    * @param pipeTerminationPoint the PipeTerminationPoints to set
    */
   public void setPipeTerminationPoint(Set<PartyPipeTerminationPointRel> pipeTerminationPoint);

   /**
    * Get the Characteristics of the Party.
    * Characteristics provide service to represent a common way of adding arbitrary name/value pairs to model entities.
    *
    * @return  A set of Characteristics.
    */
   @Override
   public Set<PartyCharacteristic> getCharacteristics();

   /**
    * Set the Characteristics of the Party.
    * Characteristics provide service to represent a common way of adding arbitrary name/value pairs to model entities.
    *
    * @param characteristics  The Characteristics being set.
    */
   @Override
   public void setCharacteristics(Set<PartyCharacteristic> characteristics);

   /**
    * Get the Party groups.
    * @return The Groups.
    */
   @Override
   public Set<InvGroupRef> getGroups();
   /**
    * Sets the Party groups.
    * @param param The Groups.
    */
   @Override
   public void setGroups(Set<InvGroupRef> param);

   /**
    * Get the PartyRole roles.
    * @return The PartyRole roles.
    */
   @Override
   public Set<PartyRole> getInvRoles();
   /**
    * Sets the PartyRole roles.
    * @param param The PartyRole roles.
    */
   @Override
   public void setInvRoles(Set<PartyRole> param);

   /**
    * T is inferred at the call site and the cast is unchecked. A wrong target type therefore fails
    * with ClassCastException where the caller assigns the result, not inside this method.
    */
   public <T> T getExtendedAttribute(String name);

   /**
    * The return value has no declared type, so callers must cast anything they use from it.
    */
   public Object setExtendedAttribute(String s, Object o);

   public String getDisplayInfo();

   /**
    * Returns a Map of Characteristics
    *
    * @return A Map of Characteristics 
    */
   public Map<String, PartyCharacteristic> getCharacteristicMap(); 

   public void resetCharacteristicMap();

   /**
    * Makes an instance of a Characteristic class. 
    *
    * @return A PartyCharacteristic. 
    */
   public PartyCharacteristic makeCharacteristicInstance(); 
}
