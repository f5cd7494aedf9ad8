package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An assignment to a geographic Site. When the Site is disassociated, any
 * assignments by name are also disassociated. By name importantly means the
 * referenced attribute does not have to explicitly be included - may be
 * defaulted.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToGeographicSite extends
		DeviceInterfaceAssignment,
		AssignmentConfigurationItem, BusinessInteractionEnabled<DeviceInterfaceAssignmentToGeographicSiteVersion> {

	/**
	 * The consuming geographic site
	 */
	public static final EntityField _geographicSiteConsumer =
			new EntityField(DeviceInterfaceAssignmentToGeographicSite.class, "geographicSiteConsumer");

	/**
	 * Configuration versions
	 */
	public static final EntityField _versions = new EntityField(DeviceInterfaceAssignmentToGeographicSite.class, "versions");

	/**
	 * @return GeographicSite specified during construction
	 * @see GeographicSite
	 */
	public GeographicSite getGeographicSiteConsumer();

	/**
	 * @param consumer
	 *          {@link GeographicSite} set during instantiation.
	 * @see DeviceInterfaceAssignmentToGeographicSite#getGeographicSiteConsumer()
	 */
	public void setGeographicSiteConsumer(GeographicSite consumer);

	/**
	 * @see DeviceInterfaceConsumer#setConsumer(Persistent)
	 * @param consumer
	 *          <code>Persistent</code>
	 * @see DeviceInterfaceAssignment#setConsumer(oracle.communications.platform.persistence.Persistent)
	 * @see DeviceInterfaceAssignmentToGeographicSite#getConsumer()
	 */
	@Override
	public void setConsumer(Persistent consumer);

	/**
	 * @see DeviceInterfaceAssignmentToGeographicSite#getGeographicSiteConsumer()
	 * @return <code>GeographicSite</code>
	 * @see DeviceInterfaceConsumer#setConsumer(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public GeographicSite getConsumer();
}
