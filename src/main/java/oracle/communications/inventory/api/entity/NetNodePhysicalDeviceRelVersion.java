/*
 * Version type for node-to-device relationships; it declares no members beyond Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface NetNodePhysicalDeviceRelVersion extends Version {}
