/*
 * Implements WorkflowManager with an empty class that adds no members.
 */
package oracle.communications.inventory.api.businessinteraction.impl;

import oracle.communications.inventory.api.businessinteraction.WorkflowManager;

public class WorkflowManagerImpl implements WorkflowManager {
}
