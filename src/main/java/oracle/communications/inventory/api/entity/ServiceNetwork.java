/*
 * Declares a service-level virtual network that is versioned through NetworkVersion business
 * interactions, can be row-locked, and carries a serial sequence number and a connectivity
 * function.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Collection of service based virtual connectivity
 * <p/>
 */


public interface ServiceNetwork extends VirtualNetwork, BusinessInteractionEnabled<NetworkVersion>, RowLockEnabled, Cloneable {

    /**
     * Names the persisted serial property; its getter returns a primitive int, so an unset serial
     * reads as 0.
     */
    static final EntityField _serial = new EntityField(ServiceNetwork.class, "serial");
    static final EntityField _connectivityFunction = new EntityField(ServiceNetwork.class, "connectivityFunction");

    /**
     * Returns serial sequence
     * @return serial sequence
     */
    public int getSerial();

    /**
     * Sets serial sequence
     * @param serial
     */
    public void setSerial(int serial);

    /**
     * Reads the connectivityFunction property named by the descriptor above.
     */
    ConnectivityFunction getConnectivityFunction();

    void setConnectivityFunction(ConnectivityFunction connectivityFunction);

}
