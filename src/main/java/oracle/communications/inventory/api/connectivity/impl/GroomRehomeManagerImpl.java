/*
 * Implements GroomRehomeManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.connectivity.impl;

import oracle.communications.inventory.api.connectivity.GroomRehomeManager;

public class GroomRehomeManagerImpl implements GroomRehomeManager {
}
