package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Characteristic value pair of a geographic place.
 * 
 *
 */
public interface PlaceCharacteristic extends Serializable, Persistent, TimeBound, Trackable, CharValue, Cloneable {
    /**
     * EntityField for name
     */
    public static final EntityField _name = new EntityField(PlaceCharacteristic.class, "name");
    /**
     * EntityField for value
     */
    public static final EntityField _value = new EntityField(PlaceCharacteristic.class, "value");
    /**
     * EntityField for label
     */
    public static final EntityField _label = new EntityField(PlaceCharacteristic.class, "label");
    /**
     * EntityField for charOwner
     */
    public static final EntityField _charOwner = new EntityField(PlaceCharacteristic.class, "charOwner");
    /**
     * EntityField for characteristicSpecification
     */
    public static final EntityField _characteristicSpecification = new EntityField(PlaceCharacteristic.class, "characteristicSpecification");


	/**
	 * Redeclared as public because Object.clone is protected and Cloneable adds no method, so this
	 * is what lets a caller holding only a PlaceCharacteristic reference call clone. The return
	 * type stays Object, so callers must cast the result back themselves.
	 */
	public Object clone();

	/** 
	 * Returns the entity type.
	 * @return Class
	 */
	public Class getEntityType();

	/**
	 * This method creates the unique identifier for the PlaceCharacteristic object.
	 * @return unique PlaceCharacteristic Identifier
	 */
	public Identifier makeIdentifier();
	
	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getName()
	 * @return String name of characteristic
	 */
	public String getName();

	/**
	 * @see #getName()
	 * @param name String
	 */
	public void setName(final String name);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getValue()
	 * @return String underlying representation of CharValues
	 */
	public String getValue();

	/**
	 * @see #getValue()
	 * @param value String values representation of Characteristic values
	 */
	public void setValue(final String value);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getLabel()
	 * @return String label text for characteristic
	 */
	public String getLabel();

	/**
	 * @see oracle.communications.inventory.api.entity.common.CharValue#setLabel(java.lang.String)
	 * @param label String
	 */
	public void setLabel(final String label);
	
	/** 
	 * @return GeographicPlace owning this CharValue
	 */
	public GeographicPlace getCharOwner();
	
    /** 
	 * @param charOwner GeographicPlace owning this CharValue
	 */
	public void setCharOwner(final GeographicPlace charOwner);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharValue#getCharacteristicSpecification()
	 * @return CharacteristicSpecification for this CharVal
	 */
	public CharacteristicSpecification getCharacteristicSpecification();

	/**
	 * @see oracle.communications.inventory.api.entity.common.CharValue#setCharacteristicSpecification(CharacteristicSpecification)
	 * @param characteristicSpecification CharacteristicSpecification for this CharVal
	 */
	public void setCharacteristicSpecification(final CharacteristicSpecification characteristicSpecification);
	


	/**
	 * Publicly-available method to return an extended attribute with the given name. Unless you have been given specific
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 *
	 * @param name string holding the name (key) of the requested extended attribute.
	 * @param <T> Object type of the requested extended attribute. As this type is not known until runtime, it will be cast from Object.
	 * @return T Object which will be the extended attribute. WARNING: Typecasting any value from {@link java.lang.Object} may result
	 * in {@link java.lang.ClassCastException}s, if the type used to perform the cast doesn't match the extended attribute's runtime type.
	 */
	public <T> T getExtendedAttribute(final String name);


	/**
	 * Publicly-available method to set an extended attribute with the given name. Unless you have been given specific
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 *
	 * @param name  string holding the name (key) of the extended attribute which will be created or updated.
	 * @param value Object which will be the extended attribute.
	 * @return Object which was the old value for that attribute, if any. If this attribute is new or if this method fails to write
	 * to the extended attributes list for any reason, null will be returned.
	 */
	public Object setExtendedAttribute(final String name, final Object value);
}
