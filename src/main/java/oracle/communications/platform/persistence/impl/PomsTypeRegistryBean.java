package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.PomsTypeRegistry;

/**
 * Entry point of entity creation to the type registry.
 */
public class PomsTypeRegistryBean {

	/**
	 * The one TypeRegistryBean instance, the registry that also serves TypeRegistry callers.
	 */
	public static PomsTypeRegistry getTypeRegistry() {
		return (PomsTypeRegistry) TypeRegistryBean.getInstance();
	}
}
