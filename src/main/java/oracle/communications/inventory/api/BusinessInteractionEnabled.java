package oracle.communications.inventory.api;

import java.util.Set;

/**
 * A versioned entity that can be changed inside a business interaction; its versions are of type V.
 */
public interface BusinessInteractionEnabled<V extends Version> extends Versioned<V> {

	public Set<V> getVersions();

	public V makeVersionObject();
}
