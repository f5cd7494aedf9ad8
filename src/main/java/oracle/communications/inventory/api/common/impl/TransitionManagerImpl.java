/*
 * Implements TransitionManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.common.impl;

import oracle.communications.inventory.api.common.TransitionManager;

public class TransitionManagerImpl implements TransitionManager {
}
