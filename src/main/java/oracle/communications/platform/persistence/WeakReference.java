package oracle.communications.platform.persistence;

/**
 * An untyped reference to an entity, kept as its class and id.
 */
public interface WeakReference {
}
