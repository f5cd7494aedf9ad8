package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicLocationAssignmentToService.
 *
 */
public interface GeographicLocationAssignmentToService extends GeographicLocationAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<GeographicLocationAssignmentToServiceVersion> {
	/**
	 * Database columns for the entity GeographicLocationAssignmentToService
	 */
	static final EntityField _serviceConsumer = new EntityField(GeographicLocationAssignmentToService.class, "serviceConsumer");
	/**
	 * Bound to GeographicLocationAssignmentToService.class, not to the sibling site assignment.
	 * getConsumer below returns Service while setConsumer accepts any Persistent, so the parameter
	 * type alone does not limit what is set.
	 */
	static final EntityField _versions = new EntityField(GeographicLocationAssignmentToService.class, "versions");
	
	/**
	 * Returns the serviceConsumer of this object.
	 * @return Service
	 */
	public Service getServiceConsumer();
	
	/**
	 * Sets serviceConsumer for this object.
	 * @param serviceConsumer - Service
	 */
	public void setServiceConsumer(Service serviceConsumer);	
	/**
	 * Sets the consumer of this object.
	 * @param consumer - Persistent
	 */
	@Override
	public void setConsumer(Persistent consumer);
	/**
	 * Returns the consumer of this object.
	 * @return Service
	 */
	public Service getConsumer();
}
