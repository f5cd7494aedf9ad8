package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Trail Pipe Rel Pipe Rel Version.
 */
public interface TrailPipeRelPipeRelVersion extends Version {
}
