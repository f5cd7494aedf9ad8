/*
 * Implements PipeManager, and so TransitionManager, adding no members of its own.
 */
package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.PipeManager;

public class PipeManagerImpl implements PipeManager {
}
