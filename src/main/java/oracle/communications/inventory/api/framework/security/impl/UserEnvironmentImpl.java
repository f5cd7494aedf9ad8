/*
 * Holds a user name fixed at construction and a settable business interaction that starts null.
 * Its constructor is package-private, so only code in the impl package, such as its
 * UserEnvironmentFactory, creates instances.
 */
package oracle.communications.inventory.api.framework.security.impl;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.framework.security.UserEnvironment;

public class UserEnvironmentImpl implements UserEnvironment {

	private final String userName;

	private BusinessInteraction businessInteraction;

	UserEnvironmentImpl(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public BusinessInteraction getBusinessInteraction() {
		return businessInteraction;
	}

	public void setBusinessInteraction(BusinessInteraction bi) {
		this.businessInteraction = bi;
	}
}
