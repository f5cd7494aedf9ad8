/*
 * Implements PathAnalysisManager, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.topology.impl;

import oracle.communications.inventory.api.topology.PathAnalysisManager;

public class PathAnalysisManagerImpl implements PathAnalysisManager {
}
