/*
 * Implements AppKeyStoreManager, which declares no methods, so it adds none.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.AppKeyStoreManager;

public class AppKeyStoreManagerBean implements AppKeyStoreManager {
}
