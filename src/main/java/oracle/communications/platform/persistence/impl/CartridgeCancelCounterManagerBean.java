/*
 * Implements CartridgeCancelCounterManager, which declares no methods, so it adds none.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.CartridgeCancelCounterManager;

public class CartridgeCancelCounterManagerBean implements CartridgeCancelCounterManager {
}
