/*
 * Implements AddressRangeManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.place.impl;

import oracle.communications.inventory.api.place.AddressRangeManager;

public class AddressRangeManagerImpl implements AddressRangeManager {
}
