package oracle.communications.inventory.api.connectivity;

/**
 * A connectivity manager: PersistenceHelper.makeConnectivityManager(Class) answers it for
 * service connectivity. It is a TransitionManager through ConnectivityManager.
 */
public interface ServiceConnectivityManager extends ConnectivityManager {
}
