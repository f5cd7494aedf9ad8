/*
 * Declares a persistent lock row for a physical device, keyed by the numeric id of the locked
 * entity. It has time-bound and tracking support, extended attributes and a public clone.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalDeviceRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable
{
	public final static EntityField _lockedEntityId = new EntityField(PhysicalDeviceRowLock.class, "lockedEntityId");

	public Object clone();

	public Class getEntityType();
	public Identifier makeIdentifier();

	/**
	 * The locked entity is held as a primitive long id rather than a PhysicalDevice reference, so
	 * it can never be null.
	 */
	public long getLockedEntityId();
	public void setLockedEntityId( long lockedEntityId );

	public <T extends Object> T getExtendedAttribute( String attributeName );
	public Object setExtendedAttribute( String attributeName, Object attributeValue );
}
