/*
 * Implements CartridgeStatusManager, which declares no methods, so it adds none.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.CartridgeStatusManager;

public class CartridgeStatusManagerBean implements CartridgeStatusManager {
}
