/*
 * Implements BOMManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.bom.impl;

import oracle.communications.inventory.api.bom.BOMManager;

public class BOMManagerImpl implements BOMManager {
}
