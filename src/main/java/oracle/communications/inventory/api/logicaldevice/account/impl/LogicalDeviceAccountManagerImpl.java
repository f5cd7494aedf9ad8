/*
 * Implements LogicalDeviceAccountManager with an empty body, declaring no members of its own.
 */
package oracle.communications.inventory.api.logicaldevice.account.impl;

import oracle.communications.inventory.api.logicaldevice.account.LogicalDeviceAccountManager;

public class LogicalDeviceAccountManagerImpl implements LogicalDeviceAccountManager {
}
