package oracle.communications.platform.persistence;

/**
 * Names an entity for equality, see Persistent makeIdentifier().
 */
public interface Identifier {
}
