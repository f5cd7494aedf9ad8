package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicLocationAssignmentToGeographicSite.
 *
 */
public interface GeographicLocationAssignmentToGeographicSite extends GeographicLocationAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<GeographicLocationAssignmentToGeographicSiteVersion> {
	/**
	 * Database columns for the entity GeographicLocationAssignmentToGeographicSite
	 */
	static final EntityField _geographicSiteConsumer = new EntityField(GeographicLocationAssignmentToGeographicSite.class, "geographicSiteConsumer");
	
	/**
	 * Bound to GeographicLocationAssignmentToGeographicSite.class.
	 * GeographicLocationAssignmentToService declares its own _versions, so a type extending both
	 * would get an ambiguous unqualified _versions. getConsumer below narrows the return type to
	 * GeographicSite, but setConsumer still accepts any Persistent.
	 */
	static final EntityField _versions = new EntityField(GeographicLocationAssignmentToGeographicSite.class, "versions");
	
	/**
	 * Returns the geographicSiteConsumer of this object.
	 * @return GeographicSite
	 */
	public GeographicSite getGeographicSiteConsumer();
	
	/**
	 * Sets geographicSiteConsumer for this object.
	 * @param geographicSiteConsumer - GeographicSite
	 */
	public void setGeographicSiteConsumer(GeographicSite geographicSiteConsumer);
	/**
	 * Sets the consumer of this object.
	 * @param consumer - Persistent
	 */
	@Override
	public void setConsumer(Persistent consumer);
	/**
	 * Returns the consumer of this object.
	 * @return GeographicSite
	 */
	public GeographicSite getConsumer();	
}
