package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/*  PacketNetworkAccessConnectivityRowLock 
 * 
 *  The interface that represents a row lock on the PacketNetworkAccessConnectivity table.
 * 
 */
public interface PacketNetworkAccessConnectivityRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

  // Entity Fields
	public static final EntityField _lockedEntityId = new EntityField(PacketNetworkAccessConnectivityRowLock.class, "lockedEntityId");
	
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
	 * getLockedEntityId - the ID of the PacketNetworkAccessConnectivity that is locked.
	 * 
	 */  
	public long getLockedEntityId();
	
	/** 
	 * setLockedEntityId - the ID of the PacketNetworkAccessConnectivity that is locked.
	 * 
	 */  
	public void setLockedEntityId(final long lockedEntityId);
	
	/*--- Extended Attribute Methods --*/
	
	  @SuppressWarnings("unchecked")
	  public <T> T getExtendedAttribute(String attributeName);
	  
	  /**
	   * lockedEntityId above is a primitive long naming the locked
	   * PacketNetworkAccessConnectivity, so it is never null. The getter above infers T from the
	   * caller's target type through an unchecked cast. A value stored under that name with a
	   * different type fails with ClassCastException at the caller's assignment.
	   */
	  public Object setExtendedAttribute(String attributeName, Object attributeObject);
	  
	
}
