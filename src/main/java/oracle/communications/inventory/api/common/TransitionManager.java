package oracle.communications.inventory.api.common;

/**
 * The manager of an entity's life-cycle transitions. PersistenceHelper.makeTransitionManager()
 * answers the default one.
 */
public interface TransitionManager {
}
