package oracle.communications.platform.persistence;

/**
 * The registry as the persistence layer sees it: the type lookups and the discriminator values
 * stored in the ENTITYCLASS column.
 */
public interface PomsTypeRegistry extends TypeRegistryBase {

	Class classForDiscriminator(String discriminator);

	String discriminatorForClass(Class type);
}
