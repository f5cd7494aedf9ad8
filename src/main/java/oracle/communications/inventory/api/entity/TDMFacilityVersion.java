package oracle.communications.inventory.api.entity;

/**
 * 
 * Versioned entity TDMFacility.
 * 
 */
public interface TDMFacilityVersion extends MultiplexedConnectivityVersion {

}
