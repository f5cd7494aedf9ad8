package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version of a pipe capacity consumption.
 */
public interface PipeCapacityConsumptionVersion extends Version
{   
}
