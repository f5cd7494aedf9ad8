/*
 * A subtype of Version that adds no members of its own.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface AttachmentVersion extends Version {
    
}
