/*
 * Implements BusinessInteractionManager with an empty class that adds no members of its own.
 */
package oracle.communications.inventory.api.businessinteraction.impl;

import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;

public class BusinessInteractionManagerImpl implements BusinessInteractionManager {
}
