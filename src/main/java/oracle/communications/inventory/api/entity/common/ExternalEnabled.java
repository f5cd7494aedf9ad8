/*
 * Accessors for an entity's link to an external system: the external object id, name, management
 * domain and arrangement type, plus a flag saying whether the entity is external.
 */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.ExternalArrangementType;

/**
 * An entity that can stand for an object managed by an external system.
 */
public interface ExternalEnabled {

	public String getExternalObjectId();

	public void setExternalObjectId(String externalObjectId);

	public String getExternalName();

	public void setExternalName(String externalName);

	public String getExternalManagementDomain();

	public void setExternalManagementDomain(String externalManagementDomain);

	public ExternalArrangementType getExternalArrangement();

	public void setExternalArrangement(ExternalArrangementType externalArrangement);

	/**
	 * Two getters, getIsExternal and isExternal, read the external flag, and one setter,
	 * setExternal, writes it.
	 */
	public boolean getIsExternal();

	public boolean isExternal();

	public void setExternal(boolean external);
}
