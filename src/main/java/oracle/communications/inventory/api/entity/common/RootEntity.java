package oracle.communications.inventory.api.entity.common;

/**
 * An entity that stands on its own, with a name and display information.
 */
public interface RootEntity {

	public String getName();

	public String getDisplayInfo();
}
