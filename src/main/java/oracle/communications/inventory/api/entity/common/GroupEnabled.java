package oracle.communications.inventory.api.entity.common;

import java.util.Set;

import oracle.communications.inventory.api.entity.InvGroupRef;

/**
 * An entity that can belong to inventory groups.
 */
public interface GroupEnabled {

	public Set<InvGroupRef> getGroups();

	public void setGroups(Set<InvGroupRef> groups);
}
