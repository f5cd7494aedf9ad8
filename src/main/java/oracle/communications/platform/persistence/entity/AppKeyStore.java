/*
 * Declares a persistent, serializable, cloneable record that holds a component name, an encryption
 * algorithm name, an int key length and the key as a raw byte array, with an EntityField constant
 * naming each of those four properties.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface AppKeyStore extends Serializable, Persistent, Trackable, Cloneable {
	/**
	 * Each EntityField pairs this interface with a property name string that matches an accessor
	 * pair, such as component with getComponent and setComponent.
	 */
	public static final EntityField _component = new EntityField(AppKeyStore.class, "component");
	public static final EntityField _encryptAlgorithm = new EntityField(AppKeyStore.class, "encryptAlgorithm");
	public static final EntityField _keyLength = new EntityField(AppKeyStore.class, "keyLength");
	public static final EntityField _key = new EntityField(AppKeyStore.class, "key");
	

	/**
	 * Object.clone is protected, so it is redeclared here to make it callable through this type.
	 */
	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getComponent();

	void setComponent(String component);

	String getEncryptAlgorithm();

	void setEncryptAlgorithm(String encryptAlgorithm);

	int getKeyLength();

	void setKeyLength(int keyLength);

	byte[] getKey();

	void setKey(byte[] key);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
