package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Row lock entity for a pipe.  The lock row contains the ID of the pipe to be locked.
 */
public interface PipeRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {
	/**
	 * EntityField for lockedEntityId
	 */
	public static final EntityField _lockedEntityId = new EntityField(PipeRowLock.class, "lockedEntityId");


	/**
	 * Redeclared as public because Object.clone is protected and Cloneable adds no method, so this
	 * is what lets a caller holding only a PipeRowLock reference call clone. The return type stays
	 * Object, so callers must cast the result back to PipeRowLock themselves.
	 */
	public Object clone();

	/**
	 * Returns the class of the primary entity this EntityRowLock is locking.
	 * @return java.lang.Class.
	 */
	public Class getEntityType();

	/**
	 * This method creates a unique identifier for each PipeRowLock entity.
	 *
	 * @return unique Pipe Row Lock Identifier
	 */
	public Identifier makeIdentifier();
	/**
	 * Returns the instance ID of the object this EntityRowLock is locking.
	 * @return long ID of locked object.
	 */
	public long getLockedEntityId();
	/**
	 * Sets the instance ID of the object this EntityRowLock will lock. 
	 * @param lockedEntityId the unique database identifier of the object to be locked
	 */
	public void setLockedEntityId(long lockedEntityId);
	/**
	 * Publicly-available method to return an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * @param name String holding the name (key) of the requested extended attribute.
	 * @param <T> Object type of the requested extended attribute. As this type is not known until runtime, it will be cast from Object.
	 * @return T Object which will be the extended attribute. WARNING: Typecasting any value from {@link java.lang.Object} may result in 
	 * {@link java.lang.ClassCastException}s, if the type used to perform the cast doesn't match the extended attribute's runtime type.
	 */
	public <T> T getExtendedAttribute(String name);
	
	/**
	 * Publicly-available method to set an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * @param name String holding the name (key) of the extended attribute which will be created or updated.
	 * @param value Object which will be the extended attribute.
	 * @return Object which was the old value for that attribute, if any. If this attribute is new or if this method fails to write 
	 * to the extended attributes list for any reason, null will be returned.
	 */	
	public Object setExtendedAttribute(final String name, final Object value);
}
