/*
 * Implements SignalTerminationPointManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.signalterminationpoint.impl;

import oracle.communications.inventory.api.signalterminationpoint.SignalTerminationPointManager;

public class SignalTerminationPointManagerImpl implements SignalTerminationPointManager {
}
