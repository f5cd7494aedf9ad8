package oracle.communications.inventory.api.entity;

/**
 * Version class for {@link NetworkConnectivity}.
 */
public interface NetworkConnectivityVersion
      extends ConnectivityVersion
{
}
