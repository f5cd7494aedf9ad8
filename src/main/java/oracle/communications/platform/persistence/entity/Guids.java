/*
 * Declares a persistent, cloneable record of four strings: eClass, eid, a reference key and the
 * class name of that reference key, each named by an EntityField constant and exposed through a
 * getter and setter.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Guids extends Serializable, Persistent, Trackable, Cloneable {
	/**
	 * The string eClass maps to the accessors getEClass and setEClass, where the E is upper case
	 * after the get and set prefixes.
	 */
	public static final EntityField _eClass = new EntityField(Guids.class, "eClass");
	public static final EntityField _eid = new EntityField(Guids.class, "eid");
	public static final EntityField _referenceKey = new EntityField(Guids.class, "referenceKey");
	public static final EntityField _referenceKeyClassName = new EntityField(Guids.class, "referenceKeyClassName");
	

	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getEClass();

	void setEClass(String eClass);

	String getEid();

	void setEid(String eid);

	String getReferenceKey();

	void setReferenceKey(String referenceKey);

	String getReferenceKeyClassName();

	void setReferenceKeyClassName(String referenceKeyClassName);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
