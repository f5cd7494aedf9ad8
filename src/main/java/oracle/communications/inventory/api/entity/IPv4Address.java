package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.RowLockEnabled;

/**
 * IPDA IPv4Address to be persisted into IPDA DB.
 * An {@link IPAddress} that supports row locking.
 */
public interface IPv4Address extends IPAddress, RowLockEnabled, Cloneable {
}
