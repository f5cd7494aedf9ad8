/*
 * Implements InventoryGroupManager with an empty body, declaring no members of its own.
 */
package oracle.communications.inventory.api.group.impl;

import oracle.communications.inventory.api.group.InventoryGroupManager;

public class InventoryGroupManagerImpl implements InventoryGroupManager {
}
