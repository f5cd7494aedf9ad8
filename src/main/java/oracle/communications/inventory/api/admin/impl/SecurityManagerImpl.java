/*
 * Implements SecurityManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.admin.impl;

import oracle.communications.inventory.api.admin.SecurityManager;

public class SecurityManagerImpl implements SecurityManager {
}
