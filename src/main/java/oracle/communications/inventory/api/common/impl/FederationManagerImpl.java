/*
 * Implements FederationManager, an empty interface, with a class adding no members.
 */
package oracle.communications.inventory.api.common.impl;

import oracle.communications.inventory.api.common.FederationManager;

public class FederationManagerImpl implements FederationManager {
}
