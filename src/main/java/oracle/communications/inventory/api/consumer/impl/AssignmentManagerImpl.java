/*
 * Implements AssignmentManager with an empty body, declaring no fields or methods of its own.
 */
package oracle.communications.inventory.api.consumer.impl;

import oracle.communications.inventory.api.consumer.AssignmentManager;

public class AssignmentManagerImpl implements AssignmentManager {
}
