/*
 * Declares a persistent, trackable pair of strings, infoName and infoValue, which
 * QueryDescriptorEntity holds as a Set through its additionalInfo property.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface QueryAdditionalInfo extends Serializable, Persistent, Trackable {
	/**
	 * Both constants name plain String properties, and no allowed names or value format are
	 * declared here.
	 */
	public static final EntityField _infoName = new EntityField(QueryAdditionalInfo.class, "infoName");
	public static final EntityField _infoValue = new EntityField(QueryAdditionalInfo.class, "infoValue");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getInfoName();

	void setInfoName(String infoName);

	String getInfoValue();

	void setInfoValue(String infoValue);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
