package oracle.communications.inventory.api.entity.common;

import java.util.List;

/**
 * An entity that can be mapped to other resources.
 */
public interface Mappable {

	public List<ConsumableResource> getMappedResources();
}
