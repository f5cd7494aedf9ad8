/*
 * Finds a network entity code by its network location entity code through a finder from
 * PersistenceHelper, giving the first match or null when nothing matches.
 */
package oracle.communications.inventory.api.location.impl;

import java.util.Collection;

import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.location.LocationManager;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;

public class LocationManagerImpl implements LocationManager {

	public NetworkEntityCode findNetworkEntityLocation(String networkLocationEntityCode) {
		Finder f = PersistenceHelper.makeFinder();
		try {
			f.setResultClass(NetworkEntityCode.class);
			f.setJPQLFilter("o.networkLocationEntityCode = :codeParam");
			f.setParameters(new String[]{"codeParam"}, new Object[]{networkLocationEntityCode});
			Collection found = f.findMatches();
			// With several matches, whichever the collection yields first is returned, since no
			// order is set.
			return found.isEmpty() ? null : (NetworkEntityCode) found.iterator().next();
		} finally {
			// Runs even when the query throws.
			f.close();
		}
	}
}
