/*
 * Declares a persistent, trackable record whose only declared property is the appname String,
 * named by one EntityField constant; the interface itself declares no numeric field and no
 * increment method.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CartridgeCancelCounter extends Serializable, Persistent, Trackable {
	public static final EntityField _appname = new EntityField(CartridgeCancelCounter.class, "appname");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getAppname();

	void setAppname(String appname);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
