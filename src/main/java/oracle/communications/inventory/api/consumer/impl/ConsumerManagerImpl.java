/*
 * Implements the method-less ConsumerManager with an empty body and no state.
 */
package oracle.communications.inventory.api.consumer.impl;

import oracle.communications.inventory.api.consumer.ConsumerManager;

public class ConsumerManagerImpl implements ConsumerManager {
}
