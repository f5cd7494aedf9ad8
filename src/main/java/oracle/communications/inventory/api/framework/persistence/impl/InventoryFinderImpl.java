package oracle.communications.inventory.api.framework.persistence.impl;

import oracle.communications.platform.persistence.impl.FinderBean;

/**
 * The finder PersistenceHelper.makeFinder() returns.
 */
public class InventoryFinderImpl extends FinderBean {
}
