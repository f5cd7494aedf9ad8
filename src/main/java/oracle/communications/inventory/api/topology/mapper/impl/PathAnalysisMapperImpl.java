/*
 * Implements PathAnalysisMapper, which declares no methods, and adds no members itself.
 */
package oracle.communications.inventory.api.topology.mapper.impl;

import oracle.communications.inventory.api.topology.mapper.PathAnalysisMapper;

public class PathAnalysisMapperImpl implements PathAnalysisMapper {
}
