/*
 * Implements CartridgeLockManager, which declares no methods, so it adds none.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.CartridgeLockManager;

public class CartridgeLockManagerBean implements CartridgeLockManager {
}
