/*
 * Specializes a media stream assignment to one whose consumer is a Service, with its own versions
 * type and an EntityField constant for the service consumer. It keeps the generic Persistent
 * setter from the parent while narrowing the getter.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface MediaStreamAssignmentToService extends MediaStreamAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<MediaStreamAssignmentToServiceVersion> {

	// entity field constants

	public static final EntityField _serviceConsumer = new EntityField(MediaStreamAssignmentToService.class, "serviceConsumer");
	public static final EntityField _versions = new EntityField(MediaStreamAssignmentToService.class, "versions");

	// access methods

	Service getServiceConsumer();
	/**
	 * A second, Service-typed accessor pair next to the generic consumer pair inherited from
	 * MediaStreamAssignment.
	 */
	void setServiceConsumer(Service serviceConsumer);

	void setConsumer(Persistent consumer);
	/**
	 * Covariant return: the inherited getConsumer returns Persistent, and this override returns
	 * Service, which compiles only because Service is a Persistent.
	 */
	Service getConsumer();
}
