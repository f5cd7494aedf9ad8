package oracle.communications.inventory.api.framework.persistence.customizer;

import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.descriptors.DescriptorEventAdapter;
import org.eclipse.persistence.internal.sessions.UnitOfWorkChangeSet;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.sessions.SessionEvent;
import org.eclipse.persistence.sessions.SessionEventAdapter;
import org.eclipse.persistence.sessions.SessionEventManager;

/**
 * The customizer of the business-interaction master/version DAOs. Their prePersist and
 * preUpdate(DescriptorEvent) persist, merge and remove version objects while EclipseLink
 * calculates the change set of a flush or commit, so those objects are not in it. Once such an
 * event has run in a unit of work, the change set is calculated a second time after each
 * calculation, with the unit-of-work property "recalculateChangeSet" set, which tells the DAOs
 * to skip their version handling.
 */
public class InventoryCustomizer extends PomsCustomizer {

	private static final SessionEventAdapter RECALCULATE = new SessionEventAdapter() {
		@Override
		public void postCalculateUnitOfWorkChangeSet(SessionEvent event) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			if (uow.getProperty(PersistentBaseImpl.RECALCULATE_CHANGE_SET) != null) {
				return;
			}
			uow.setProperty(PersistentBaseImpl.RECALCULATE_CHANGE_SET, Boolean.TRUE);
			try {
				uow.calculateChanges(uow.getCloneMapping(), (UnitOfWorkChangeSet) event.getProperty("UnitOfWorkChangeSet"), true, true);
			} finally {
				uow.removeProperty(PersistentBaseImpl.RECALCULATE_CHANGE_SET);
			}
		}
	};

	private static final DescriptorEventAdapter HOOK = new DescriptorEventAdapter() {
		@Override
		public void prePersist(DescriptorEvent event) {
			hook(event);
		}

		@Override
		public void preUpdate(DescriptorEvent event) {
			hook(event);
		}

		private void hook(DescriptorEvent event) {
			SessionEventManager events = event.getSession().getEventManager();
			if (!events.getListeners().contains(RECALCULATE)) {
				events.addListener(RECALCULATE);
			}
		}
	};

	@Override
	public void customize(ClassDescriptor descriptor) throws Exception {
		super.customize(descriptor);
		descriptor.getEventManager().addListener(HOOK);
	}
}
