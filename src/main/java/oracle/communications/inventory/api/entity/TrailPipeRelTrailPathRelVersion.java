package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
* Version of a TrailPipeRelTrailPathRel.
*/
public interface TrailPipeRelTrailPathRelVersion extends Version {
}
