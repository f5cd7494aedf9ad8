package oracle.communications.platform.persistence;

/**
 * The two lookups between an entity interface and its DAO class.
 */
public interface TypeRegistryBase {

	/**
	 * The concrete class for an entity type, or null if the type is not registered.
	 */
	Class classFor(Class type);

	/**
	 * The entity interface for a DAO class, or null if the class is not registered.
	 */
	Class interfaceFor(Class klass);
}
