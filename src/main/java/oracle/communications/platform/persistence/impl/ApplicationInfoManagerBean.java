/*
 * Implements ApplicationInfoManager, which declares no methods, so it adds none.
 */
package oracle.communications.platform.persistence.impl;

import oracle.communications.platform.persistence.ApplicationInfoManager;

public class ApplicationInfoManagerBean implements ApplicationInfoManager {
}
