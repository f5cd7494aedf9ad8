/*
 * Implements MediaManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.media.impl;

import oracle.communications.inventory.api.media.MediaManager;

public class MediaManagerImpl implements MediaManager {
}
