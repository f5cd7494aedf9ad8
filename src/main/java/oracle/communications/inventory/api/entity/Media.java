/*
 * Describes a persistable, trackable piece of named binary content with a content type string,
 * such as stored file data. Its three properties each have a matching EntityField constant, and
 * any further values go through the extended-attribute accessors.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Media extends Serializable, Persistent, Trackable, Cloneable {

	public Object clone();

	// entity field constants

	public static final EntityField _name = new EntityField(Media.class, "name");
	public static final EntityField _contentType = new EntityField(Media.class, "contentType");
	public static final EntityField _content = new EntityField(Media.class, "content");

	Class getEntityType();

	// instance methods
	Identifier makeIdentifier();
	
	String getName();
	void setName(String name);

	String getContentType();
	void setContentType(String contentType);

	/**
	 * The content is exposed as a byte array, whose elements a caller can change in place.
	 */
	byte[] getContent();
	void setContent(byte[] content);

	// non-normalized attribute access
	<T> T getExtendedAttribute (String key);
	/**
	 * The returned type T is whatever the caller assigns it to, unchecked by the compiler.
	 */
	Object setExtendedAttribute (String key, Object value);
}
