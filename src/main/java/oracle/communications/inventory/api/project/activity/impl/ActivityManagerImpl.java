/*
 * Implements ActivityManager, and through it TransitionManager, declaring no members itself.
 */
package oracle.communications.inventory.api.project.activity.impl;

import oracle.communications.inventory.api.project.activity.ActivityManager;

public class ActivityManagerImpl implements ActivityManager {
}
