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

/**
 * An extension of the common {@link CharValue} interface, representing characteristics related to
 * {@link Network}.
 * A {@link CharacteristicSpecification} may be associated to this instance.
 */
public interface NetworkCharacteristic
      extends Serializable,
              Persistent,
              TimeBound,
              Trackable,
              BusinessInteractionEnabled<NetworkCharacteristicVersion>,
              CharValue,
              LifeCycleManaged,
              Cloneable
{

   /**
    * Each string names the property of the matching accessor pair below, such as getName and
    * setName for "name". Renaming a property means changing its string too.
    */
   public static final EntityField _name = new EntityField(NetworkCharacteristic.class, "name");
   public static final EntityField _value = new EntityField(NetworkCharacteristic.class, "value");
   public static final EntityField _label = new EntityField(NetworkCharacteristic.class, "label");
   /**
    * Admin state here is typed InventoryState. That differs from the ConfigurationReferenceState
    * and AssignmentState used for admin state by other entities in this package.
    */
   public static final EntityField _adminState = new EntityField(NetworkCharacteristic.class, "adminState");
   public static final EntityField _objectState = new EntityField(NetworkCharacteristic.class, "objectState");
   public static final EntityField _activity = new EntityField(NetworkCharacteristic.class, "activity");

   /**
    * Binds to the {@link Network} instance.
    */
   public static final EntityField _charOwner = new EntityField(NetworkCharacteristic.class, "charOwner");
   /**
    * The specification is optional, so a characteristic may carry none.
    */
   public static final EntityField _characteristicSpecification =
      new EntityField(NetworkCharacteristic.class, "characteristicSpecification");
   /**
    * No accessor for versions appears here. The type is tied to NetworkCharacteristicVersion
    * through BusinessInteractionEnabled.
    */
   public static final EntityField _versions = new EntityField(
      NetworkCharacteristic.class,
      "versions");

   /**
    * Redeclared public so callers holding only this interface can call it, since Object.clone is
    * protected. The result is an Object and must be cast.
    */
   public Object clone();

   /**
    * Raw Class return, so callers get no generic type information from it.
    */
   public Class getEntityType();

   public Identifier makeIdentifier();

   /**
    * Returns the name of the {@link NetworkCharacteristic}.
    *
    * @return the name of the {@link NetworkCharacteristic}.
    */
   public String getName();


   /**
    * Sets the name of the {@link NetworkCharacteristic}.
    *
    * @param name of the {@link NetworkCharacteristic}.
    */
   public void setName(String name);

   /**
    * Returns the value of the {@link NetworkCharacteristic}.
    *
    * @return the value of the {@link NetworkCharacteristic}.
    */
   public String getValue();

   /**
    * Sets the value of the {@link NetworkCharacteristic}.
    *
    * @param value of the {@link NetworkCharacteristic}.
    */
   public void setValue(String value);

   /**
    * Returns the label of the {@link NetworkCharacteristic}.
    *
    * @return the label of the {@link NetworkCharacteristic}.
    */
   public String getLabel();

   /**
    * Sets the label of the {@link NetworkCharacteristic}.
    *
    * @param label of the {@link NetworkCharacteristic}.
    */
   public void setLabel(String label);

   /**
    * Returns the administrative state of the characteristic.
    *
    * @return administrative state
    */
   public InventoryState getAdminState();


   /**
    * Sets the administrative state of the characteristic.
    *
    * @param state the administrative state to set.
    */
   public void setAdminState(InventoryState state);


   /**
    * Returns the object state of the characteristic
    *
    * @return object state of the characteristic
    */
   public ObjectState getObjectState();


   /**
    * Sets the object state of the characteristic
    *
    * @param state the object state
    */
   public void setObjectState(ObjectState state);

   /**
    * Returns the activity associated with the {@link NetworkCharacteristic}.
    *
    * @return the activity.
    */
   public oracle.communications.inventory.api.Activity getActivity();

   /**
    * Sets the activity associated with the {@link NetworkCharacteristic}.
    *
    * @param activity to be associated with the {@link NetworkCharacteristic}.
    */
   public void setActivity(oracle.communications.inventory.api.Activity activity);


   /**
    * Returns the {@link Network}associated with the {@link NetworkCharacteristic}.
    *
    * @return the associated network.
    */
   public Network getCharOwner();


   /**
    * Sets the the {@link Network}associated with the {@link NetworkCharacteristic}.
    *
    * @param charOwner characteristic owner
    */
   public void setCharOwner(Network charOwner);

   /**
    * Returns an optional {@link CharacteristicSpecification} instance defining the {@link NetworkCharacteristic} name, format etc.
    *
    * @return an optional {@link CharacteristicSpecification} instance defining the {@link NetworkCharacteristic} name, format etc.
    */
   public CharacteristicSpecification getCharacteristicSpecification();


   /**
    * Sets an instance of {@link CharacteristicSpecification} defining the {@link NetworkCharacteristic} name, format etc.
    *
    * @param characteristicSpecification defining the {@link NetworkCharacteristic} name, format etc.
    */
   public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

   /**
    * T is inferred from the caller's assignment and cannot be checked at run time. A mismatched
    * type fails with ClassCastException where the result is used.
    */
   public <T> T getExtendedAttribute(String attr);


   public Object setExtendedAttribute(String attr,
         Object val);


   /**
    * Raw Class, so callers get no compile-time link to InventoryState, the type returned by
    * getAdminState.
    */
   public Class getAdminStateEnumType();


   public boolean getAdminStateRestricted();


}
