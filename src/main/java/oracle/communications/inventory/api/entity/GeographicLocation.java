package oracle.communications.inventory.api.entity;

import java.util.ArrayList;

import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicLocation.
 *
 */
public interface GeographicLocation extends GeographicPlace, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {
	/**
	 * Database columns for the entity GeographicLocation
	 */
	static final EntityField _currentAssignment = new EntityField(GeographicLocation.class, "currentAssignment");
	
	/**
	 * Returns the currentAssignment of this object.
	 * @return GeographicLocationAssignment
	 */
	public GeographicLocationAssignment getCurrentAssignment();
	
	/**
	 * Sets currentAssignment for this object.
	 * @param currentAssignment - GeographicLocationAssignment
	 */
	public void setCurrentAssignment(GeographicLocationAssignment currentAssignment);
	

	
	/**
	 * Returns the addresses of this object.
	 * @return ArrayList<PlaceRel>
	 */
	public ArrayList<PlaceRel> getAddresses();
	
	/**
	 * Returns the addressRanges of this object.
	 * @return ArrayList<PlaceRel>
	 */
	public ArrayList<PlaceRel> getAddressRanges();
	
	/**
	 * Returns the sites of this object.
	 * @return ArrayList<PlaceRel>
	 */
	public ArrayList<PlaceRel> getSites();
	
	/**
	 * Gets Display name.
	 * @return String
	 */
	@Override
	public String getDisplayInfo();
}
