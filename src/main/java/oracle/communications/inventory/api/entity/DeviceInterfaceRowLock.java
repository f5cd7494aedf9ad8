package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Locking object for rows in the database corresponding to device interfaces
 * that are subject to concurrent modification.
 * This locking technique doesn't use internal database-specific locking
 * mechanisms, but rather specifies locking via database records.
 * <p>
 * The role of locking objects is performed by DeviceInterfaceRowLock objects.
 */
public interface DeviceInterfaceRowLock extends Serializable
		,Persistent
		,TimeBound
		,Trackable
, EntityRowLock

		,Cloneable
{

	/**
	 * The locked entity is held as a long id, not as an object reference. The lock is therefore
	 * one database record that points at the device interface row.
	 */
	static final EntityField _lockedEntityId = new EntityField(DeviceInterfaceRowLock.class
			,"lockedEntityId");

	/**
	 * Returns Object, so callers cast the copy back to DeviceInterfaceRowLock.
	 */
	public Object clone() ;

	@Override
	public Class getEntityType() ;

	/**
	 * Make identifier for this object.
	 */
	public Identifier makeIdentifier() ;

	/**
	 * Returns the entity ID of the locked entity.
	 */
	public long getLockedEntityId() ;

	/**
	 * This is a primitive long, so an unset id is a number, not null.
	 */
	public void setLockedEntityId(long lockedEntityId) ;

	/**
	 * Extended attributes.
	 */
	public <T> T getExtendedAttribute(String name) ;

	/**
	 * Extended attributes.
	 */
	public Object setExtendedAttribute(String name,Object value) ;

}
