package oracle.communications.inventory.api.framework.security.impl;

import oracle.communications.inventory.api.framework.security.UserEnvironment;

/**
 * Owns the user environment bound to the current thread.
 */
public class UserEnvironmentFactory {

	private static final ThreadLocal<UserEnvironment> userEnvironment = new ThreadLocal<UserEnvironment>();

	/**
	 * The current thread's user environment, or null when none is set.
	 */
	public static UserEnvironment getUserEnvironment() {
		return userEnvironment.get();
	}

	/**
	 * Binds a new environment for the user, with no business interaction, to the current thread.
	 */
	public static UserEnvironment setUserEnvironment(String userName) {
		UserEnvironment env = new UserEnvironmentImpl(userName);
		userEnvironment.set(env);
		return env;
	}

	public static void clearUserEnvironment() {
		userEnvironment.remove();
	}
}
