package oracle.communications.inventory.api.location.impl;

import oracle.communications.inventory.api.location.LocationManager;

public class LocationManagerImpl implements LocationManager {
}
