/*
 * Implements ExtensionPointManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.extensibility.rules.impl;

import oracle.communications.inventory.extensibility.rules.ExtensionPointManager;

public class ExtensionPointManagerImpl implements ExtensionPointManager {
}
