package oracle.communications.platform.persistence.impl;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.DescriptorEventManager;

/**
 * Makes EclipseLink call the DAO methods of the same names, each taking the DescriptorEvent.
 */
public class PomsCustomizer implements DescriptorCustomizer {

	public void customize(ClassDescriptor descriptor) throws Exception {
		DescriptorEventManager events = descriptor.getEventManager();
		events.setPrePersistSelector("prePersist");
		events.setAboutToInsertSelector("aboutToInsert");
		events.setPostInsertSelector("postInsert");
		events.setPreUpdateSelector("preUpdate");
		events.setAboutToUpdateSelector("aboutToUpdate");
		events.setPostUpdateSelector("postUpdate");
		events.setPreDeleteSelector("preDelete");
		events.setPostDeleteSelector("postDelete");
		events.setPostMergeSelector("postMerge");
		events.setPostBuildSelector("postBuild");
		events.setPostRefreshSelector("postRefresh");
	}
}
