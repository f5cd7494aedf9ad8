/*
 * Implements SpecManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.specification.impl;

import oracle.communications.inventory.api.specification.SpecManager;

public class SpecManagerImpl implements SpecManager {
}
