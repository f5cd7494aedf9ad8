package oracle.communications.inventory.api.entity;

/**
 * A representation of any connectivity versioned state(s).
 * <p/>
  */
public interface ServiceConnectivityVersion extends ConnectivityVersion {
}
