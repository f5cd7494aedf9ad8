/*
 * Implements ProjectManager, and through it TransitionManager, declaring no members itself.
 */
package oracle.communications.inventory.api.project.impl;

import oracle.communications.inventory.api.project.ProjectManager;

public class ProjectManagerImpl implements ProjectManager {
}
