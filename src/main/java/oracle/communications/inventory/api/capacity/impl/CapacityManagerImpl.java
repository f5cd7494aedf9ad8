/*
 * Implements CapacityManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.capacity.impl;

import oracle.communications.inventory.api.capacity.CapacityManager;

public class CapacityManagerImpl implements CapacityManager {
}
