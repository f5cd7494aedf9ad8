package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/*  public interface NetworkNodeCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue,
 *  BusinessInteractionEnabled<NetworkNodeCharacteristicVersion>, LifeCycleManaged, Cloneable
 *
 *  NetworkNodeCharacteristic interface is a business entity that is referred to:
 *
 *  -  represent or assign physical and operational attributes to NetworkNode
 */
public interface NetworkNodeCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, BusinessInteractionEnabled<NetworkNodeCharacteristicVersion>, LifeCycleManaged, Cloneable {

   /*--- Entity Fields ---*/

   public static final EntityField _name = new EntityField(NetworkNodeCharacteristic.class, "name");
   /**
    * Each EntityField pairs this interface with a property name string. That string has to match
    * the bean property of the accessors below, for example "value" for getValue and setValue.
    * Renaming an accessor without its string leaves the two out of step.
    */
   public static final EntityField _value = new EntityField(NetworkNodeCharacteristic.class, "value");
   public static final EntityField _label = new EntityField(NetworkNodeCharacteristic.class, "label");
   public static final EntityField _adminState = new EntityField(NetworkNodeCharacteristic.class, "adminState");
   public static final EntityField _objectState = new EntityField(NetworkNodeCharacteristic.class, "objectState");
   public static final EntityField _activity = new EntityField(NetworkNodeCharacteristic.class, "activity");
   /**
    * The string here is "charOwner", matching getCharOwner, not the ownerNode path quoted in the
    * accessor's javadoc.
    */
   public static final EntityField _charOwner = new EntityField(NetworkNodeCharacteristic.class, "charOwner");
   public static final EntityField _characteristicSpecification = new EntityField(NetworkNodeCharacteristic.class, "characteristicSpecification");
   /**
    * Unlike the other fields, versions has no getter or setter declared in this interface.
    */
   public static final EntityField _versions = new EntityField(NetworkNodeCharacteristic.class, "versions");

   /**
    *  clones the current object.
    *  @return the cloned object.
    */
   public Object clone();

   /**
    *  This method returns the concrete class type of the implementation that implements the entity this Persistent represents.
    *  @return the Class of the entity's interface type that this Persistent implements.
    */
   public Class getEntityType();

   /**
    *  This method creates an Identifier that is specific to the entity this Persistent represents.
    *  @return an Identifier for the entity this Persistent represents.
    */
   public Identifier makeIdentifier();

   // Basic properties

   /**
    *  Characteristic Name  such as geographical code as used on a network diagram or label of a cabinet, module,
    *  subrack or equipment, etc.
    *
    *  /mddl/common/name
    */
   public String getName();
   public void setName(String name);

   /**
    *  Characteristic Value as a text.
    *
    *  /mddl/common/value 
    */
   public String getValue();
   public void setValue(String value);

   /**
    *  Characteristic Label as a text.
    *
    *  /mddl/common/mlabel 
    */
   public String getLabel();
   public void setLabel(String label);

   /** adminState - NetworkNodeCharacteristic administrative state.
    *
    *  /mddl/common/adminState 
    */
   public InventoryState getAdminState();
   /**
    * The admin state uses the InventoryState type, while objectState below uses the separate
    * ObjectState type; the two are not interchangeable.
    */
   public void setAdminState(InventoryState adminState);

   /** objectState - NetworkNodeCharacteristic related object state.
    *
    *  (/mddl/common/objectState)
    */
   public ObjectState getObjectState();
   public void setObjectState(ObjectState objectState);

   /** activity - NetworkNodeCharacteristic activity.
    */
   public oracle.communications.inventory.api.Activity getActivity();
   /**
    * Activity is written with its full package name here because this file does not import it.
    */
   public void setActivity(oracle.communications.inventory.api.Activity activity);
	
   /**
    * Owner of the NetworkNodeCharacteristic.
    *
    * /inv/common/ownerNode
    */
   public NetworkNode getCharOwner();
   public void setCharOwner(NetworkNode charOwner);
	
   /**
    * characteristicSpecification - the Characteristic Specification reference.
    */
   public CharacteristicSpecification getCharacteristicSpecification();
   public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

   /*--- Extended Attribute Methods --*/

   public <T>T getExtendedAttribute(String attributeName);

   /**
    * The generic getter's T is inferred from the caller's target type. A stored value of another
    * type therefore fails with ClassCastException at the caller's assignment, not inside the
    * getter.
    */
   public Object setExtendedAttribute(String attributeName, Object attributeObject);

   // MDDL getter methods

   /**
    * Returns the class type (i.e., Enum type) of all
    * possible adminState enumeration constants for this entity.
    *
    * @return the adminState enum type
    */
   public Class getAdminStateEnumType();

   /**
    * Indicates whether the set of possible adminState values are
    * restricted only to those included by the getAdminStateEnumType class
    * or whether these values can be extended by other values.
    *
    * @return the flag that defines the restriction for possible
    * 			adminState values.
    */
  public boolean getAdminStateRestricted();
}
