package oracle.communications.inventory.api.entity;

import java.util.ArrayList;

import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicSite.
 *
 */
public interface GeographicSite extends GeographicPlace, EntityConsumer, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {
	/**
	 * Database columns for the entity GeographicSite
	 */
	static final EntityField _currentAssignment = new EntityField(GeographicSite.class, "currentAssignment");
	
	/**
	 * Returns the currentAssignment of this object.
	 * @return GeographicSiteAssignment
	 */
	public GeographicSiteAssignment getCurrentAssignment();
	
	/**
	 * Sets currentAssignment for this object.
	 * @param currentAssignment - GeographicSiteAssignment
	 */
	public void setCurrentAssignment(GeographicSiteAssignment currentAssignment);
	

	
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
	 * Returns the locations of this object.
	 * @return ArrayList<PlaceRel>
	 */
	public ArrayList<PlaceRel> getLocations();
	
	/**
	 * Gets Display name.
	 * @return String
	 */
	@Override
	public String getDisplayInfo();
}
