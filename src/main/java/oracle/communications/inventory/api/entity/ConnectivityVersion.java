package oracle.communications.inventory.api.entity;

/**
 * Represents an existing Connectivity object that was changed through a ChangeOrder operation.<br>
 * <br>
 * This interface is part of the Oracle Communications Service Inventory SDK.<br>
 * 
 * @see ChangeOrder
 */
public interface ConnectivityVersion extends PipeVersion {

}
