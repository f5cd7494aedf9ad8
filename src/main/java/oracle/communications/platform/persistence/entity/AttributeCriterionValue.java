/*
 * Declares a persistent, trackable holder for a single String property, value, exposed through one
 * getter and setter pair and named by one EntityField constant; unlike several sibling types it is
 * not Cloneable.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface AttributeCriterionValue extends Serializable, Persistent, Trackable {
	public static final EntityField _value = new EntityField(AttributeCriterionValue.class, "value");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getValue();

	void setValue(String value);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
