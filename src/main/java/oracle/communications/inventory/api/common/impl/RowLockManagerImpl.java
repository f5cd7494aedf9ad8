/*
 * Implements RowLockManager, an empty interface, with a class adding no members.
 */
package oracle.communications.inventory.api.common.impl;

import oracle.communications.inventory.api.common.RowLockManager;

public class RowLockManagerImpl implements RowLockManager {
}
