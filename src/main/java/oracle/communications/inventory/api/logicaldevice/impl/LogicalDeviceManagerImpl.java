/*
 * Implements LogicalDeviceManager and declares no fields, constructors or methods itself.
 */
package oracle.communications.inventory.api.logicaldevice.impl;

import oracle.communications.inventory.api.logicaldevice.LogicalDeviceManager;

public class LogicalDeviceManagerImpl implements LogicalDeviceManager {
}
