/*
 * Implements CustomObjectManager, a TransitionManager subtype, and declares no members of its own.
 */
package oracle.communications.inventory.api.custom.impl;

import oracle.communications.inventory.api.custom.CustomObjectManager;

public class CustomObjectManagerImpl implements CustomObjectManager {
}
