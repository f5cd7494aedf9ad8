package oracle.communications.inventory.api.framework.security;

import oracle.communications.inventory.api.entity.BusinessInteraction;

/**
 * Reads the current thread's user environment, which the factory in the impl package holds.
 */
public class UserEnvironmentFactory {

	public static UserEnvironment getUserEnvironment() {
		return oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
	}

	/**
	 * The business interaction in scope for the current thread, null when there is none or no
	 * user environment at all.
	 */
	public static BusinessInteraction getBusinessInteraction() {
		UserEnvironment env = getUserEnvironment();
		return (env == null) ? null : env.getBusinessInteraction();
	}
}
