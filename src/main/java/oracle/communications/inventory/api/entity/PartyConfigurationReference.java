package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A mutable public interface for PartyConfigurationReference.
 *
 * <BR><B>Fields:</B><BR>
 * <TABLE border="1">
 * <TR><TH>Attribute</TH>         <TH>Java Type</TH>        <TH>Description</TH></TR>
 * <TR><TD>InvAdminState           <TD>ConfigurationReferenceState          <TD>The administrative state of the Configuration Reference.</TD></TR>
 * <TR><TD>InvObjectState          <TD>ObjectState           <TD>The object state of the Configuration Reference.</TD></TR>
 * <TR><TD>InvActivity             <TD>Activity              <TD>The activity state of the Configuration Reference.</TD></TR>
 * <TR><TD>invPartition            <TD>String                <TD>The logical partition of the Configuration Reference.</TD></TR>
 * <TR><TD>InvOwner                <TD>String                <TD>The owner of the Configuration Reference.</TD></TR>
 * <TR><TD>InvPermissions          <TD>String                <TD>The access permissions of the Configuration Reference.</TD></TR>
 * <TR><TD>ReferencedParty         <TD>party domain          <TD>The party currently tracking this configurationReference.</TD></TR>
 * <TR><TD>logicalDevice           <TD>logical device domain <TD>The logical device currently tracking this configurationReference.</TD></TR>
 * <TR><TD>service                 <TD>service domain        <TD>The service currently tracking this configurationReference.</TD></TR>
 * <TR><TD>geographicSite          <TD>geographic site domain<TD>The geographic site currently tracking this configurationReference.</TD></TR>
 * <TR><TD>network                 <TD>network domain        <TD>The network currently tracking this configurationReference.</TD></TR>
 * <TR><TD>logicalDeviceAccount    <TD>logical device account domain<TD>The logical device account currently tracking this configurationReference.</TD></TR>
 * <TR><TD>versions                <TD>Versions              <TD>The application versioning of the Configuration Reference.</TD></TR>
 * </TABLE><BR><BR>
 */
public interface PartyConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
                                                    ConfigurationReference, LifeCycleManaged,
                                                    BusinessInteractionEnabled<PartyConfigurationReferenceVersion> {

   /**
    * Admin state here is typed ConfigurationReferenceState, not the InventoryState used by the
    * Party relationship entities. Queries on this field must use values of that type.
    */
   public static final EntityField _adminState = new EntityField(PartyConfigurationReference.class, "adminState");

   /**
    * Object state is typed ObjectState, as on the relationship entities.
    */
   public static final EntityField _objectState = new EntityField(PartyConfigurationReference.class, "objectState");

   /**
    * The activity type is oracle.communications.inventory.api.Activity, written fully qualified in
    * the accessors below.
    */
   public static final EntityField _activity = new EntityField(PartyConfigurationReference.class, "activity");

   /**
    * The logical partition of the Configuration Reference.
    */
   public static final EntityField _partition = new EntityField(PartyConfigurationReference.class, "partition");

   /**
    * The owner of the Configuration Reference.
    */
   public static final EntityField _owner = new EntityField(PartyConfigurationReference.class, "owner");

   /**
    * The access permissions of the Configuration Reference.
    */
   public static final EntityField _permissions = new EntityField(PartyConfigurationReference.class, "permissions");

   /**
    * The party currently tracking this configurationReference.
    */
   public static final EntityField _referencedParty = new EntityField(PartyConfigurationReference.class, "referencedParty");

   /**
    * The logical device currently tracking this configurationReference.
    */
   public static final EntityField _logicalDevice = new EntityField(PartyConfigurationReference.class, "logicalDevice");

   /**
    * The service currently tracking this configurationReference.
    */
   public static final EntityField _service = new EntityField(PartyConfigurationReference.class, "service");

   /**
    * The geographic site currently tracking this configurationReference.
    */
   public static final EntityField _geographicSite = new EntityField(PartyConfigurationReference.class, "geographicSite");

   /**
    * The network currently tracking this configurationReference.
    */
   public static final EntityField _network = new EntityField(PartyConfigurationReference.class, "network");

   /**
    * The logical device account currently tracking this configurationReference.
    */
   public static final EntityField _logicalDeviceAccount = new EntityField(PartyConfigurationReference.class, "logicalDeviceAccount");

   /**
    * The application versioning of the Configuration Reference.
    */
   public static final EntityField _versions = new EntityField(PartyConfigurationReference.class, "versions");
   
   /**
    * Returns a raw Class, so callers get no compile-time check on the entity type.
    */
   @Override
   public Class getEntityType();

   public Identifier makeIdentifier();

   @Override
   public ConfigurationReferenceState getAdminState();

   @Override
   public void setAdminState(ConfigurationReferenceState adminState);
   
   @Override
   public ObjectState getObjectState();
   
   public void setObjectState(ObjectState objectState);
   
   @Override
   public oracle.communications.inventory.api.Activity getActivity();
   
   @Override
   public void setActivity(oracle.communications.inventory.api.Activity activity);
   
   /**
    * Partition, owner and permissions are plain Strings, each queryable through its matching
    * EntityField constant.
    */
   public String getPartition();

   public void setPartition(String value);

   public String getOwner();

   public void setOwner(String value);

   public String getPermissions();

   public void setPermissions(String newPermissions);

   /**
    * Typed back reference to the party tracking this reference. The logical device, service,
    * geographic site, network and logical device account accessors below cover the other kinds of
    * tracker in the table.
    */
   public Party getReferencedParty();

   public void setReferencedParty(Party referencedParty);
   
   public LogicalDevice getLogicalDevice();

   public void setLogicalDevice(LogicalDevice logicalDevice);
   
   public Service getService();
   
   public void setService(Service service);
   
   public GeographicSite getGeographicSite();
   
   public void setGeographicSite(GeographicSite geographicSite);
   
   public Network getNetwork();
   
   public void setNetwork(Network network);
   
   public LogicalDeviceAccount getLogicalDeviceAccount();

   public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);
   
   /**
    * Unchecked generic return: a wrong target type fails with ClassCastException at the caller's
    * assignment.
    */
   public <T> T getExtendedAttribute(String name);

   /**
    * The returned Object has no declared type and must be cast before use.
    */
   public Object setExtendedAttribute(String s, Object o);    

   /**
    * Class of the adminState value, so code can handle the state without naming
    * ConfigurationReferenceState.
    */
   public Class getAdminStateEnumType();
   
   /**
    * True if the admin state is restricted, otherwise false, as on the relationship entities.
    */
   public boolean getAdminStateRestricted();

   /**
    * Untyped counterpart of the specific back references: it accepts any Configurable rather than
    * a Party or another named entity.
    */
   @Override
   public void setReferencedBy(Configurable referencedBy);

   @Override
   public Configurable getReferencedBy();
}
