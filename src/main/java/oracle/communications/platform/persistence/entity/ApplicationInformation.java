/*
 * Declares a persistent, time-bound, cloneable record of an application's name, type, version,
 * file name, status and build date, with a getter and setter pair and an EntityField constant for
 * each of those six properties.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Date;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ApplicationInformation extends Serializable, Persistent, TimeBound, Trackable, Cloneable {
	/**
	 * Interface fields are implicitly public static final, so these six descriptors are created
	 * once, when the interface is initialized, and every implementation shares them.
	 */
	public static final EntityField _name = new EntityField(ApplicationInformation.class, "name");
	public static final EntityField _type = new EntityField(ApplicationInformation.class, "type");
	public static final EntityField _version = new EntityField(ApplicationInformation.class, "version");
	public static final EntityField _filename = new EntityField(ApplicationInformation.class, "filename");
	public static final EntityField _status = new EntityField(ApplicationInformation.class, "status");
	public static final EntityField _buildDate = new EntityField(ApplicationInformation.class, "buildDate");
	

	/**
	 * Redeclaring clone makes it public through the interface, so callers can copy without casting
	 * to the implementing class.
	 */
	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getName();

	void setName(String name);

	String getType();

	void setType(String type);

	String getVersion();

	void setVersion(String version);

	String getFilename();

	void setFilename(String filename);

	String getStatus();

	void setStatus(String status);

	Date getBuildDate();

	void setBuildDate(Date buildDate);

	<T> T getExtendedAttribute(String attributeName);
	/**
	 * The paired getter takes no type token, so the call site chooses T and a wrong expected type
	 * fails as a ClassCastException where the result is used.
	 */
	Object setExtendedAttribute(String attributeName, Object value);
}
