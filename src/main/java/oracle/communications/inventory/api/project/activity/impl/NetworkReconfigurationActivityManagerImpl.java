package oracle.communications.inventory.api.project.activity.impl;

import oracle.communications.inventory.api.project.activity.ActivityManager;

/**
 * An activity manager: PersistenceHelper.makeActivityManager(ActivityType) answers it for the
 * INSERT_NODE and REMOVE_NODE activity types.
 */
public class NetworkReconfigurationActivityManagerImpl implements ActivityManager {
}
