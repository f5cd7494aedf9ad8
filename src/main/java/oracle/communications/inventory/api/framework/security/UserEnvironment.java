package oracle.communications.inventory.api.framework.security;

import oracle.communications.inventory.api.entity.BusinessInteraction;

/**
 * The user the current thread works for, and the business interaction the work is done in (null
 * outside one).
 */
public interface UserEnvironment {

	String getUserName();

	BusinessInteraction getBusinessInteraction();

	void setBusinessInteraction(BusinessInteraction bi);
}
