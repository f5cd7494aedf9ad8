/*
 * Implements TopologyProfileMapper, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.topology.mapper.impl;

import oracle.communications.inventory.api.topology.mapper.TopologyProfileMapper;

public class TopologyProfileMapperImpl implements TopologyProfileMapper {
}
