/*
 * Empty marker interface extending Version; it is the version type argument given to
 * BusinessInteractionEnabled by TelephoneNumber.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface TelephoneNumberVersion
        extends Version {
}
