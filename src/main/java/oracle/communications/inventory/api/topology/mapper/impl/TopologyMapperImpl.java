/*
 * Implements TopologyMapper, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.topology.mapper.impl;

import oracle.communications.inventory.api.topology.mapper.TopologyMapper;

public class TopologyMapperImpl implements TopologyMapper {
}
