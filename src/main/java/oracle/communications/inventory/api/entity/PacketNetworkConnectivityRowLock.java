package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/*  PacketNetworkConnectivityRowLock 
 * 
 *  The interface that represents a row lock on the PacketNetworkConnectivity table.
 * 
 */
public interface PacketNetworkConnectivityRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

  // Entity Fields
	public static final EntityField _lockedEntityId = new EntityField(PacketNetworkConnectivityRowLock.class, "lockedEntityId");
	
	/**
     * clones the current object.
     * @return the cloned object.

	 */
	public Object clone();        
	/**
	 * This method returns the concrete class type of the implementation that implements the entity this Persistent represents.
	 * @return the Class of the entity's interface type that this Persistent implements.
	 */
	public Class getEntityType();
	
	/** 
	 * This method creates an Identifier that is specific to the entity this Persistent represents.
	 * @return an Identifier for the entity this Persistent represents.
	 */
	public Identifier makeIdentifier();
	
	/**
	 * getLockedEntityId - the ID of the PacketNetworkConnectivity that is locked.
	 * 
	 */  
	public long getLockedEntityId();
	
	/** 
	 * setLockedEntityId - the ID of the PacketNetworkConnectivity that is locked.
	 * 
	 */  
	public void setLockedEntityId(final long lockedEntityId);
	
	/*--- Extended Attribute Methods --*/
	
	  @SuppressWarnings("unchecked")
	  public <T> T getExtendedAttribute(String attributeName);
	  
	  /**
	   * lockedEntityId above is a primitive long holding the ID of the locked
	   * PacketNetworkConnectivity and cannot be null. The generic getter above takes T from the
	   * caller's target type with an unchecked cast. A value of another type throws
	   * ClassCastException at the caller, not here.
	   */
	  public Object setExtendedAttribute(String attributeName, Object attributeObject);
	  
	
}
