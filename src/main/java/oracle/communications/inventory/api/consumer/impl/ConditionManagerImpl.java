/*
 * Implements the method-less ConditionManager with an empty body, adding no behaviour.
 */
package oracle.communications.inventory.api.consumer.impl;

import oracle.communications.inventory.api.consumer.ConditionManager;

public class ConditionManagerImpl implements ConditionManager {
}
