/*
 * Version type for NetEdgePipeRel; declares no members beyond Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetEdgePipeRelVersion extends Version {

}
