/*
 * Declares a persistent, trackable preference as a pair of strings, preferenceName and
 * preferenceValue, each named by an EntityField constant and exposed through a getter and setter.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface UserPreference extends Serializable, Persistent, Trackable {
	public static final EntityField _preferenceName = new EntityField(UserPreference.class, "preferenceName");
	public static final EntityField _preferenceValue = new EntityField(UserPreference.class, "preferenceValue");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getPreferenceName();

	void setPreferenceName(String preferenceName);

	/**
	 * The value is a single String, so a preference that is not text must be turned into text by
	 * the caller before it is stored.
	 */
	String getPreferenceValue();

	void setPreferenceValue(String preferenceValue);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
