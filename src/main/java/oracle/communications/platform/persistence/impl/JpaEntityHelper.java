package oracle.communications.platform.persistence.impl;

import javax.persistence.EntityManager;

public final class JpaEntityHelper {

	private JpaEntityHelper() {
	}

	/**
	 * True when the entity is not registered with the entity manager, or there is none.
	 */
	public static boolean isDetached(EntityManager em, Object entity) {
		return em == null || !em.contains(entity);
	}
}
