/*
 * Implements PlaceManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.place.impl;

import oracle.communications.inventory.api.place.PlaceManager;

public class PlaceManagerImpl implements PlaceManager {
}
