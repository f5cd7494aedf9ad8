/*
 * Links a Configurable that refers to something (referencedBy) with the
 * ConfigurationReferenceEnabled target it refers to, and keeps an administrative state on that
 * link.
 */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.ConfigurationReferenceState;

/**
 * The reference of a configurable entity to a referenced entity.
 */
public interface ConfigurationReference {

	public ConfigurationReferenceEnabled getReferenced();

	/**
	 * Declared to throw IllegalArgumentException, so an implementation may reject the entity it is
	 * given.
	 */
	public void setReferenced(ConfigurationReferenceEnabled referenced) throws IllegalArgumentException;

	public Configurable getReferencedBy();

	public void setReferencedBy(Configurable referencedBy);

	public ConfigurationReferenceState getAdminState();

	public void setAdminState(ConfigurationReferenceState adminState);
}
