/*
 * Declares a persistent, cloneable record pairing an application name with an int locked value,
 * each named by an EntityField constant and exposed through a getter and setter.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CartridgeLock extends Serializable, Persistent, Trackable, Cloneable {
	public static final EntityField _locked = new EntityField(CartridgeLock.class, "locked");
	public static final EntityField _appname = new EntityField(CartridgeLock.class, "appname");
	

	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	/**
	 * locked is an int rather than a boolean, and the interface puts no range on the values it may
	 * take.
	 */
	int getLocked();

	void setLocked(int locked);

	String getAppname();

	void setAppname(String appname);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
