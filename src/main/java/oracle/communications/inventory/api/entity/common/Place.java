/*
 * A place with a formatted identifier, its configuration versions, and sets of PlaceRel that link
 * it to parent and child places.
 */
package oracle.communications.inventory.api.entity.common;

import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceRel;

/**
 * A place, related to parent and child places.
 */
public interface Place {

	public String getFormattedIdentifier();

	public void setFormattedIdentifier(String formattedIdentifier);

	public Set<PlaceRel> getChildPlaces();

	public void setChildPlaces(Set<PlaceRel> childPlaces);

	public Set<PlaceRel> getParentPlaces();

	public void setParentPlaces(Set<PlaceRel> parentPlaces);

	/**
	 * Configurations have a getter only, unlike the two place-relation sets, which can also be
	 * set.
	 */
	public List<PlaceConfigurationVersion> getConfigurations();
}
