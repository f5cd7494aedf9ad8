/*
 * Implements CartridgeInfoManager, which declares no methods, so it adds none.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.CartridgeInfoManager;

public class CartridgeInfoManagerBean implements CartridgeInfoManager {
}
