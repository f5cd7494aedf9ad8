package oracle.communications.platform.persistence.cartridgemanagement.entity;

/**
 * Stored by constant name. The code names none of its constants, so none are declared here.
 */
public enum CartridgeState {
}
