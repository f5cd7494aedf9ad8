/*
 * Implements ProductManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.product.impl;

import oracle.communications.inventory.api.product.ProductManager;

public class ProductManagerImpl implements ProductManager {
}
