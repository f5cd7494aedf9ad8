/*
 * Implements RulesExecutor, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.extensibility.rules.impl;

import oracle.communications.inventory.extensibility.rules.RulesExecutor;

public class RulesExecutorImpl implements RulesExecutor {
}
