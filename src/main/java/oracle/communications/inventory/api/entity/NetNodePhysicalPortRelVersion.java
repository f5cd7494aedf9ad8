/*
 * Version type for node-to-port relationships; it adds no members to Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface NetNodePhysicalPortRelVersion extends Version {}
