/*
 * Version type for NetEdgeCustomObjectRel; declares no members beyond Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetEdgeCustomObjectRelVersion extends Version {

}
