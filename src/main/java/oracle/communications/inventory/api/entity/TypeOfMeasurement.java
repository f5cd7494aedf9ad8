package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * 
 * Type of measures (e.g. length, duration) a specifications can have.
 * Type Of Measurements can contain multiple unit of measures. 
 * See also UnitOfMeasure.
 * Type Of Measurements can support multiple CapacityType (e.g. bandwidth) has units (e.g. mbps).
 *
 */
public interface TypeOfMeasurement extends Serializable, Persistent, Trackable, Cloneable {
	/* ------ Persistent properties ------ */
 	public static final EntityField _id = new EntityField(TypeOfMeasurement.class, "id");
 	
 	/**
 	 * The name string matches the getter and setter property. Keep the two in step when renaming.
 	 */
 	public static final EntityField _name = new EntityField(TypeOfMeasurement.class, "name");
 	
 	public static final EntityField _description = new EntityField(TypeOfMeasurement.class, "description");
 	
 	/**
 	 * The set side of the pairing. Each UnitOfMeasure points back through getTypeOfMeasurement to
 	 * a single type.
 	 */
 	public static final EntityField _unitOfMeasure = new EntityField(TypeOfMeasurement.class, "unitOfMeasure");
 	
 	/**
 	 * The capacity types, such as bandwidth, whose amounts are measured in this type's units.
 	 */
 	public static final EntityField _capacityType = new EntityField(TypeOfMeasurement.class, "capacityType");
 		
	@SuppressWarnings("unchecked")
	public Class getEntityType();
	
	/**
	* create a new identifier for equality
	*
	* @return a new identifier
	*/
	public Identifier makeIdentifier();

	/**
	* @return Returns a copy of the TypeOfMeasurement.
	*/
	public Object clone();

    /**
    * @return the id of the TypeOfMeasurement.
	*/
	public String getId();

	/**
	 * The id is a String, not a number.
	 */
	public void setId(String id);
		
	/**
    * @return the name of the TypeOfMeasurement
	*/
	public String getName();

	/**
    * @param name (e.g. Bandwidth, Time Demoninated In Seconds, Distance in Miles).
	*/
	public void setName(String name);
		
	/**
    * @return the description of the TypeOfMeasurement
	*/
	public String getDescription();

	/**
    * @param description. The description of the TypeOfMeasurement
    */
	public void setDescription(String description);
		
	// unitOfMeasure
	
	@SuppressWarnings("unchecked")
	public Set<UnitOfMeasure> getUnitOfMeasure();

	/**
    * @param unitOfMeasures. (e.g. Mbps, Years, Minutes)
	*/
	public void setUnitOfMeasure(Set<UnitOfMeasure> unitOfMeasures);

	// capacityType
	
	@SuppressWarnings("unchecked")
	public Set<CapacityType> getCapacityType();

	/**
    * @param capacityTypes the capacity types (e.g. bandwidth) measured by this type of measurement.
	*/
	public void setCapacityType(Set<CapacityType> capacityTypes);

	// ext attr
	
	/**
	* Gets the value of the specified extended attribute
	*
	* @param name The unique name that refers to the attribute
	*
	* @return <P>The value of the attribute; otherwise; returns <CODE>null</CODE> when the
 	* value is not found.
	*/
	public <T> T getExtendedAttribute(java.lang.String name);
	
	/**
	* sets the value for the given extended attribute name
	*
	* @param name The name of the attribute to set
	* @param value The value to set
	*
	* @return <P>The old value of the attribute; otherwise; returns <CODE>null</CODE> when the
 	* key was not already set.
	*/
	public java.lang.Object setExtendedAttribute(java.lang.String name, java.lang.Object value);

}
