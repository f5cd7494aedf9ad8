/*
 * Declares the row-lock record for Ethernet INNI connectivity: a persistent, time-bound, trackable
 * EntityRowLock whose only stored property is the long id of the locked entity, named by the
 * lockedEntityId constant. It also offers clone, entity type and identifier creation, and extended
 * attributes keyed by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EthernetINNIConnectivityRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable
{
	
	public static final EntityField _lockedEntityId = new EntityField(EthernetINNIConnectivityRowLock.class, "lockedEntityId");
    
    public Object clone();
	
	public Class getEntityType();
    
    public oracle.communications.platform.persistence.Identifier makeIdentifier();

    
	public long getLockedEntityId();
    
    public void setLockedEntityId(long lockedEntityId);
	
	public <T> T getExtendedAttribute(String name);
    
    public Object setExtendedAttribute(String name, Object value);
}
