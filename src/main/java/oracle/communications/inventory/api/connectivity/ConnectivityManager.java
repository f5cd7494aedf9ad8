package oracle.communications.inventory.api.connectivity;

import oracle.communications.inventory.api.common.TransitionManager;

/**
 * Mapped in PersistenceHelper.managerMap to TDM facilities: makeTransitionManager(entity) casts
 * it to TransitionManager.
 */
public interface ConnectivityManager extends TransitionManager {
}
