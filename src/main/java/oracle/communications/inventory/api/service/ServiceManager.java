package oracle.communications.inventory.api.service;

import oracle.communications.inventory.api.common.TransitionManager;

/**
 * Mapped in PersistenceHelper.managerMap to life-cycle-managed entities:
 * makeTransitionManager(entity) casts it to TransitionManager.
 */
public interface ServiceManager extends TransitionManager {
}
