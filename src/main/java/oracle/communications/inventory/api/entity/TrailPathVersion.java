package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
* Version of a TrailPath.
*/
public interface TrailPathVersion extends Version {
}
