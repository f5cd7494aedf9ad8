/*
 * Implements PlaceConfigurationManager, hence BaseConfigurationManager and TransitionManager,
 * without members itself.
 */
package oracle.communications.inventory.api.place.impl;

import oracle.communications.inventory.api.place.PlaceConfigurationManager;

public class PlaceConfigurationManagerImpl implements PlaceConfigurationManager {
}
