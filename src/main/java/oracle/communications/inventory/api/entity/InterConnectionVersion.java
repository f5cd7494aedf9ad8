package oracle.communications.inventory.api.entity;

/**
 * Represents a version of an InterConnection managed by the inventory system.
 */


public interface InterConnectionVersion extends  ConnectivityVersion {
   
}
