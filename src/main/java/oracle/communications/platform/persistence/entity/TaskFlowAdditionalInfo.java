/*
 * Declares a persistent, trackable pair of strings, infoName and infoValue, which TaskFlowObject
 * holds as a Set through its additionalInfo property; its shape matches QueryAdditionalInfo, but
 * the two interfaces are unrelated types.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TaskFlowAdditionalInfo extends Serializable, Persistent, Trackable {
	/**
	 * These constants are bound to this interface's class, so they are distinct from
	 * QueryAdditionalInfo's constants of the same names.
	 */
	public static final EntityField _infoName = new EntityField(TaskFlowAdditionalInfo.class, "infoName");
	public static final EntityField _infoValue = new EntityField(TaskFlowAdditionalInfo.class, "infoValue");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getInfoName();

	void setInfoName(String infoName);

	String getInfoValue();

	void setInfoValue(String infoValue);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
