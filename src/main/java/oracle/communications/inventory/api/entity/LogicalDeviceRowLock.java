package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
* Row lock for a logical device.
*/
public interface LogicalDeviceRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

	/**
	 * The locked device is held as a raw long id, not as a LogicalDevice reference.
	 */
	public static final EntityField _lockedEntityId = new EntityField(LogicalDeviceRowLock.class, "lockedEntityId"); //$NON-NLS-1$

	/**
	 * Public so clone is callable through this interface, since Object.clone is protected. The
	 * result is Object, so cast it.
	 */
	public Object clone();

	@Override
	public Class getEntityType();

	public Identifier makeIdentifier();

	/**
	 * The id is a primitive long, so it is never null.
	 */
	public long getLockedEntityId();

	public void setLockedEntityId(long lockedEntityId);

	/**
    * Get an extended attribute.
    *
    * @param <T> the type of the attribute to get
    * @param name the name of the attribute to get
    * @return the value of the extended attribute
    */
   public <T> T getExtendedAttribute(String name);

   /**
    * Sets an extended attribute.
    *
    * @param name the name of the extended attribute to be set
    * @param value the value of the extended attribute to be set
    * @return the existing value of the extended attribute
    */
   public Object setExtendedAttribute(String name, Object value);

}
