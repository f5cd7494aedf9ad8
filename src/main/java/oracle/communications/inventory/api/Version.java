package oracle.communications.inventory.api;

import oracle.communications.platform.persistence.Persistent;

/**
 * The version row of a versioned (master) entity: the values of the master within one business
 * interaction.
 *
 * @see Versioned
 */
public interface Version {

	/**
	 * Returns the business interaction this version belongs to. The version entities store it as
	 * a Persistent; callers receive it as the type they assign it to (a BusinessInteraction).
	 */
	public <T extends Persistent> T getBusinessInteraction();

	public void setBusinessInteraction(Persistent businessInteraction);

	public Versioned getMasterVersion();

	public void setMasterVersion(Versioned masterVersion);

	/**
	 * While set, the version ignores changes to its activity, object state and validity period.
	 */
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged);
}
