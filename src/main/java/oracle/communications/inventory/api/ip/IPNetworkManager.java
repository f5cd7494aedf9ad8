package oracle.communications.inventory.api.ip;

import oracle.communications.inventory.api.common.TransitionManager;

/**
 * Mapped in PersistenceHelper.managerMap to life-cycle-managed entities:
 * makeTransitionManager(entity) casts it to TransitionManager.
 */
public interface IPNetworkManager extends TransitionManager {
}
