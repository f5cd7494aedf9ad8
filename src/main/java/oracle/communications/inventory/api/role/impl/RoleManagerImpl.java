/*
 * Implements RoleManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.role.impl;

import oracle.communications.inventory.api.role.RoleManager;

public class RoleManagerImpl implements RoleManager {
}
