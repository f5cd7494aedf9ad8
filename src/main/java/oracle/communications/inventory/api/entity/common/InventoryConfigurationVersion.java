/*
 * Accessors for a numbered configuration version of a Configurable: its spec, action, status,
 * version id, item list and the version it follows. getConfigItemTypeConfig returns a single item.
 */
package oracle.communications.inventory.api.entity.common;

import java.util.List;

import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;

/**
 * A configuration version of a configurable entity, holding configuration items.
 */
public interface InventoryConfigurationVersion {

	public InventoryConfigurationItem getConfigItemTypeConfig();

	public InventoryConfigurationSpec getConfigSpec();

	public void setConfigSpec(InventoryConfigurationSpec configSpec);

	public int getVersionNumber();

	public void setVersionNumber(int versionNumber);

	public ConfigurationAction getAction();

	public void setAction(ConfigurationAction action);

	public ConfigurationStatus getConfigState();

	public void setConfigState(ConfigurationStatus configState);

	/**
	 * Returns a raw List, so the caller must cast each item.
	 */
	public List getConfigItems();

	public String getVersionId();

	public void setVersionId(String versionId);

	public Configurable getConfigurable();

	public void setConfigurable(Configurable configurable);

	/**
	 * Only a setter is declared for the previous version; there is no getter for it here.
	 */
	public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);
}
