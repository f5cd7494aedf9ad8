/*
 * Sets up an entity's EclipseLink descriptor. It names the lifecycle callbacks, then scans the
 * class chain for weak-reference key fields. When it finds any, it registers one listener that
 * fills those keys whenever a row is inserted or updated.
 */
package oracle.communications.platform.persistence.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import oracle.communications.platform.annotations.IESWeakRefIdentifier;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.descriptors.DescriptorEventAdapter;
import org.eclipse.persistence.descriptors.DescriptorEventManager;

/**
 * Makes EclipseLink call the DAO methods of the same names, each taking the DescriptorEvent.
 * Before a row is inserted or updated, each key left 0 that is marked IESWeakRefIdentifier takes
 * the entity id the object of its weak reference has by then.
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

		// Each entry pairs the long key field with the field that holds its WeakReferenceDAO, and
		// the listener reads both from the event's source.
		final List<Field[]> weakRefs = new ArrayList<Field[]>();
		// Walks up the superclasses so inherited keys are found; the reference field is looked up
		// in the key's own class, so a name declared elsewhere throws NoSuchFieldException out of
		// customize.
		for (Class c = descriptor.getJavaClass(); c != null; c = c.getSuperclass()) {
			for (Field key : c.getDeclaredFields()) {
				IESWeakRefIdentifier marked = key.getAnnotation(IESWeakRefIdentifier.class);
				if (marked != null) {
					Field ref = c.getDeclaredField(marked.fieldName());
					// Both fields may be private, so they are opened once here rather than on
					// every write.
					key.setAccessible(true);
					ref.setAccessible(true);
					weakRefs.add(new Field[] { key, ref });
				}
			}
		}
		// A descriptor without marked keys gets no listener.
		if (!weakRefs.isEmpty()) {
			events.addListener(new DescriptorEventAdapter() {
				@Override
				public void aboutToInsert(DescriptorEvent event) {
					fillKeys(event);
				}

				@Override
				public void aboutToUpdate(DescriptorEvent event) {
					fillKeys(event);
				}

				private void fillKeys(DescriptorEvent event) {
					try {
						for (Field[] weakRef : weakRefs) {
							WeakReferenceDAO ref = (WeakReferenceDAO) weakRef[1].get(event.getSource());
							// A key that is already nonzero is never overwritten, and a missing
							// reference leaves the key alone.
							Persistent target = (ref == null || weakRef[0].getLong(event.getSource()) != 0) ? null : ref.getObject();
							// An object that is still unsaved has id 0, so the key stays 0 for
							// this write.
							if (target != null && target.getEntityId() != 0) {
								event.updateAttributeWithObject(weakRef[0].getName(), target.getEntityId());
							}
						}
					} catch (IllegalAccessException e) {
						// The listener callbacks cannot throw checked exceptions, so an access
						// failure is rethrown unchecked.
						throw new IllegalStateException(e);
					}
				}
			});
		}
	}
}
