package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a customer network address assignment to a geographic site.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK and is not intended to be instantiated.
 * <br>
 * @see CustNetAddrInventory
 */
public interface CustNetAddrAssignmentToGeographicSite extends CustNetAddrAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustNetAddrAssignmentToGeographicSiteVersion> {

	/**
	 * Field representing the object's geographicSiteConsumer relationship.
	 */
	public static final EntityField _geographicSiteConsumer = new EntityField(CustNetAddrAssignmentToGeographicSite.class, "geographicSiteConsumer");

	/**
	 * Field that represents the versions attribute for Business Interaction-enabled object.
	 */
	public static final EntityField _versions = new EntityField(CustNetAddrAssignmentToGeographicSite.class, "versions");

	/**
	 * Returns the geographic site associated with this customer network address assignment instance. 
	 * 
	 * @return The geographic site to which this customer network address assignment instance is consumed. 
	 */
	public GeographicSite getGeographicSiteConsumer();

	/**
	 * Sets the geographic site associated with this customer network address assignment instance.
	 * 
	 * @param geographicSiteConsumer  The geographic site to which this customer network address assignment instance is consumed.
	 */
	public void setGeographicSiteConsumer(GeographicSite geographicSiteConsumer);
	
	/**
	 * Sets the consumer object.
	 * 
	 * @param consumer  The consumer object to which this customer network address assignment is consumed.
	 */
	public void setConsumer(Persistent consumer);

	/**
	 * Returns the geographic site that consumes this customer network address assignment.
	 * 
	 * @return The consuming geographic site.
	 */
	public GeographicSite getConsumer();

}
