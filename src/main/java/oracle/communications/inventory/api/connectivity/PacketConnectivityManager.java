package oracle.communications.inventory.api.connectivity;

/**
 * A connectivity manager: PersistenceHelper.makeConnectivityManager(Class) answers it for packet
 * connectivity. It is a TransitionManager through ConnectivityManager.
 */
public interface PacketConnectivityManager extends ConnectivityManager {
}
