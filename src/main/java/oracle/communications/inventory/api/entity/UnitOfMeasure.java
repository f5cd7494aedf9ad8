package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * 
 * Unit of measures (e.g. km) a specifications can have.
 * UnitOfMeasures belong to a TypeOfMeasurement. 
 * Type Of Measurements can support multiple CapacityType (e.g. bandwidth) has units (e.g. mbps).
 *
 */
public interface UnitOfMeasure extends Serializable, Persistent, Trackable, Cloneable {
	/* ------ Persistent properties ------ */
 	public static final EntityField _id = new EntityField(UnitOfMeasure.class, "id");
 	
 	/**
 	 * The name string matches the getter and setter property. Keep the two in step when renaming.
 	 */
 	public static final EntityField _name = new EntityField(UnitOfMeasure.class, "name");
 	
 	public static final EntityField _description = new EntityField(UnitOfMeasure.class, "description");
 	
 	public static final EntityField _unit = new EntityField(UnitOfMeasure.class, "unit");
 	
 	/**
 	 * A BigDecimal, so factors such as 0.0001 are held exactly, which a double cannot do.
 	 */
 	public static final EntityField _conversionFactor = new EntityField(UnitOfMeasure.class, "conversionFactor");
 	
 	/**
 	 * Free text that describes the factor, kept apart from the numeric value used in calculations.
 	 */
 	public static final EntityField _conversionFactorDescription = new EntityField(UnitOfMeasure.class, "conversionFactorDescription");
 	
 	/**
 	 * A primitive boolean, so it is never null.
 	 */
 	public static final EntityField _isDisplayDefault = new EntityField(UnitOfMeasure.class, "isDisplayDefault");
 	
 	/**
 	 * A single TypeOfMeasurement, whose getUnitOfMeasure set lists this unit among others.
 	 */
 	public static final EntityField _typeOfMeasurement = new EntityField(UnitOfMeasure.class, "typeOfMeasurement");
 		
	@SuppressWarnings("unchecked")
	public Class getEntityType();
	
	/**
	* create a new identifier for equality
	*
	* @return a new identifier
	*/
	public Identifier makeIdentifier();

	/**
	* @return Returns a copy of the UnitOfMeasure.
	*/
	public Object clone();

    /**
    * @return the id of the object
	*/
	public String getId();

	/**
	* @param id the id of the object
	*/
	public void setId(java.lang.String id);
		
	/**
    * @return name of the object
	*/
	public String getName();

	/**
    * @param name of the object (e.g. Mbps).
	*/
	public void setName(String name);
		
	/**
    * @return description
	*/
	public String getDescription();

	/**
    *  @param description of the UnitOfMeasure
    */
	public void setDescription(String description);
		
	/**
    * @return the unit of measure (e.g. Gbps, "")
	*/
	public String getUnit();

	/**
    * @param unit (e.g. Mbps, "")
	*/
	public void setUnit(String unit);
		
	/**
    * @return the factor used to convert this unit of measure to a different one.
	*/
	public BigDecimal getConversionFactor();

	/**
    *  @param conversionFactor. (e.g. 10^3, 1E3, 0.0001) 
	*/
	public void setConversionFactor(BigDecimal conversionFactor);
		
	/**
    * @return the Conversion Factor Description to represent a different unit of measure.
	*/
	public String getConversionFactorDescription();

	/**
     * @param conversionFactorDescription (e.g. 10^3, GigaBits, per second) 
     */
	public void setConversionFactorDescription(String conversionFactorDescription);
		
	/**
    * @return whether this unit of measure is the default one for display.
	*/
	public boolean getIsDisplayDefault();

	/**
    *  @param isDisplayDefault whether this unit of measure is the default one for display.
    */
	public void setIsDisplayDefault(boolean isDisplayDefault);
		
	// typeOfMeasurement
	
	public TypeOfMeasurement getTypeOfMeasurement();

	/**
    * @param typeOfMeasurement. Type Of Measurements (e.g. length, duration) that 
    * a specification unit of measure can have.
	*/
	public void setTypeOfMeasurement(TypeOfMeasurement typeOfMeasurement);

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
