/*
 * Accessors for a named characteristic value with a label, its characteristic specification and an
 * optional referenced entity. Name and value have getters only here, while label, specification
 * and the return-OID flag can also be set.
 */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.platform.persistence.Persistent;

/**
 * A characteristic value of an entity.
 */
public interface CharValue {

	public String getName();

	public String getValue();

	public String getLabel();

	public void setLabel(String label);

	public CharacteristicSpecification getCharacteristicSpecification();

	public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

	/**
	 * The referenced entity is offered both as a Persistent object and, through
	 * getReferencedEntityOID, as an OID string.
	 */
	public Persistent getReferencedEntity();

	public String getReferencedEntityOID();

	public boolean getIsReturnOID();

	public void setIsReturnOID(boolean isReturnOID);
}
