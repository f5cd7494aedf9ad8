/*
 * Implements TagManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.tag.impl;

import oracle.communications.inventory.api.tag.TagManager;

public class TagManagerImpl implements TagManager {
}
