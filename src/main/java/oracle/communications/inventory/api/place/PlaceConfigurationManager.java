package oracle.communications.inventory.api.place;

import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;

/**
 * Mapped in PersistenceHelper.managerMap to a configuration version entity:
 * makeConfigurationManager(Class) casts it to BaseConfigurationManager; mapped to
 * life-cycle-managed entities, it is a TransitionManager too.
 */
public interface PlaceConfigurationManager extends BaseConfigurationManager, TransitionManager {
}
