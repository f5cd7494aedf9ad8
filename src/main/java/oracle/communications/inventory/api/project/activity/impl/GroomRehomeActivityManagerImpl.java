package oracle.communications.inventory.api.project.activity.impl;

import oracle.communications.inventory.api.project.activity.ActivityManager;

/**
 * An activity manager: PersistenceHelper.makeActivityManager(ActivityType) answers it for the
 * GROOM and REHOME activity types.
 */
public class GroomRehomeActivityManagerImpl implements ActivityManager {
}
