/*
 * Implements ServiceManager, and through it TransitionManager, declaring no members itself.
 */
package oracle.communications.inventory.api.service.impl;

import oracle.communications.inventory.api.service.ServiceManager;

public class ServiceManagerImpl implements ServiceManager {
}
