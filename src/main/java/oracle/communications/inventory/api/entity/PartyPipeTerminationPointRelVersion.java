package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/*
 * Version history of PartyPipeTerminationPointRel.
 */
public interface PartyPipeTerminationPointRelVersion extends Version {
}
