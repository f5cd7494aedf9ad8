/*
 * Implements FlowIdentifierManager, and through it TransitionManager, declaring no members itself.
 */
package oracle.communications.inventory.api.networkaddress.impl;

import oracle.communications.inventory.api.networkaddress.FlowIdentifierManager;

public class FlowIdentifierManagerImpl implements FlowIdentifierManager {
}
