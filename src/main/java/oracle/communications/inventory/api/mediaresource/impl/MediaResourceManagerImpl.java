/*
 * Implements MediaResourceManager, and through it TransitionManager, declaring no members itself.
 */
package oracle.communications.inventory.api.mediaresource.impl;

import oracle.communications.inventory.api.mediaresource.MediaResourceManager;

public class MediaResourceManagerImpl implements MediaResourceManager {
}
