package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a defined option, or alternative, for an inventory configuration specification that refers to a Specification.
 * 
 */
public interface SpecInventoryConfigSpecOption
	extends InventoryConfigSpecOption
{
	/**
	 * Meta information definition of properties "specification".
	 */
	public static final EntityField _specification = new EntityField(SpecInventoryConfigSpecOption.class, "specification");

	/**
	 * Get the Specification.
	 * 
	 * @return the Specification.
	 * @serial
	 */
	public Specification getSpecification();

	/**
	 * Sets the specification.
	 * @param specification the specification.
	 * @serial
	 */
	public void setSpecification(Specification specification);

	/**
	 * Get the display name.
	 * 
	 * @return the display name.
	 */
	public String getDisplayName();
}
