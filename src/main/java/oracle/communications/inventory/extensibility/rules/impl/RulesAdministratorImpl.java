/*
 * Implements RulesAdministrator, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.extensibility.rules.impl;

import oracle.communications.inventory.extensibility.rules.RulesAdministrator;

public class RulesAdministratorImpl implements RulesAdministrator {
}
