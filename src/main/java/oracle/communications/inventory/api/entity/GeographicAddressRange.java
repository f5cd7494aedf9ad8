package oracle.communications.inventory.api.entity;

import java.util.ArrayList;

import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicAddressRange.
 *
 */
public interface GeographicAddressRange extends GeographicPlace, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {
	/**
	 * Database columns for the entity GeographicAddressRange
	 */
	static final EntityField _currentAssignment = new EntityField(GeographicAddressRange.class, "currentAssignment");
	
	/**
	 * Returns the currentAssignment of this object.
	 * @return GeoAddressRangeAssignment
	 */
	public GeoAddressRangeAssignment getCurrentAssignment();
	
	/**
	 * Sets currentAssignment for this object.
	 * @param currentAssignment - GeoAddressRangeAssignment
	 */
	public void setCurrentAssignment(GeoAddressRangeAssignment currentAssignment);
	
	
	/**
	 * Returns the addresses of this object.
	 * @return ArrayList<PlaceRel>
	 */
	public ArrayList<PlaceRel> getAddresses();
	
	/**
	 * Returns the locations of this object.
	 * @return ArrayList<PlaceRel>
	 */
	public ArrayList<PlaceRel> getLocations();
	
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
