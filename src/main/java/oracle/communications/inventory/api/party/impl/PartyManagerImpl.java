/*
 * Implements PartyManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.party.impl;

import oracle.communications.inventory.api.party.PartyManager;

public class PartyManagerImpl implements PartyManager {
}
