/*
 * A Version subtype with no members, serving as the version type of ServiceConfigurationReference.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface ServiceConfigurationReferenceVersion extends Version
{
}
