package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A mutable public interface for PartyCharacteristic.
 *
 * <BR><BR><B>Attributes:</B><BR>
 * <TABLE border="1">
 * <TR><TH>Attribute</TH>         <TH>API Field</TH>                <TH>Java Type</TH>   <TH>HQL field</TH></TR>
 * <TR><TD>InvId                   <TD>id </TD>                      <TD>String</TD>      <TD>id</TD></TR>
 * <TR><TD>Name                    <TD>name</TD>                     <TD>String</TD>      <TD>name</TD></TR>
 * <TR><TD>Value                   <TD>value</TD>                    <TD>String</TD>      <TD>value</TD></TR>
 * <TR><TD>InvOwner                <TD>charOwner</TD>                <TD>Party</TD>       <TD>Party.id</TD></TR>
 * <TR><TD>InvCharSpec             <TD>characteristicSpecification</TD><TD>CharacteristicSpecification</TD><TD>CharacteristicSpecification.id</TD></TR>
 * </TABLE><BR><BR>
 */
public interface PartyCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {
   /**
    * HQL field for the characteristic name, which must match the property behind getName. _value,
    * _label, _charOwner and _characteristicSpecification follow the same rule for their own
    * properties.
    */
   public static final EntityField _name = new EntityField(PartyCharacteristic.class, "name");
   /**
    * The value attribute contains the value for this characteristic.
    */
   public static final EntityField _value = new EntityField(PartyCharacteristic.class, "value");
   /**
    * The label property of a characteristic is an optional string providing an alias or alternative name to reference a characteristic.
    */
   public static final EntityField _label = new EntityField(PartyCharacteristic.class, "label");
   
   /**
    * The object which the characteristic describes.
    */
   public static final EntityField _charOwner = new EntityField(PartyCharacteristic.class, "charOwner");
   /**
    * The CharacteristicSpecification of which the characteristic is an instance
    */
   public static final EntityField _characteristicSpecification = new EntityField(PartyCharacteristic.class, "characteristicSpecification");

   /**
    * Widens the protected Object.clone to public. The copy comes back as Object and must be cast
    * to PartyCharacteristic.
    */
   @Override
   public Object clone();
   
   /**
    * Returns a raw Class, so callers get no compile-time check on the entity type.
    */
   @Override
   public Class getEntityType();

   /**
    * Identifier form of this characteristic, parallel to Party.makeIdentifier for a party.
    */
   public Identifier makeIdentifier();

   /**
    * Name for this characteristic.
    */
   @Override
   public String getName();

   /**
    * Sets the name for this characteristic.
    */
   public void setName(String name);

   /**
    * Returns the value of the characteristic.
    */
   @Override
   public String getValue();
   /**
    * Sets the value of the characteristic.
    */
   public void setValue(String value);
   /**
    * An optional string providing an alias or alternative name to reference a characteristic
    */
   @Override
   public String getLabel();
   /**
    * Sets the label of the characteristic.
    */
   @Override
   public void setLabel(String label);
   
   /**
    * Returns the Party of which this is a characteristic.
    */
   public Party getCharOwner();

   /**
    * Sets the party of which this is a characteristic.
    */
   public void setCharOwner(Party owner);
   
   /**
    * Returns the CharacteristicSpecification describing this characteristic.
    */
   @Override
   public CharacteristicSpecification getCharacteristicSpecification();

   /**
    * Sets the CharacteristicSpecification for this characteristic.
    *
    * @param spec  The CharacteristicSpecification of which this is an instance.
    */
   @Override
   public void setCharacteristicSpecification(CharacteristicSpecification spec);

   /**
    * Unchecked generic return: a mismatched target type fails with ClassCastException at the
    * caller's assignment.
    */
   public <T> T getExtendedAttribute(String name);

   /**
    * The returned Object has no declared type and must be cast before use.
    */
   public Object setExtendedAttribute(String s, Object o);
}
