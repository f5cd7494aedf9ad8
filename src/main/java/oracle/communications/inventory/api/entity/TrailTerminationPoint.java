package oracle.communications.inventory.api.entity;

import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.entity.common.capacity.CapacityProvider;
import oracle.communications.platform.persistence.impl.EntityField;

/**
* A trail termination point is a signal termination point at one end of a 
* logical trail. It maps to connection termination points and provides capacity.
*/
public interface TrailTerminationPoint extends SignalTerminationPoint, TimeBound, BusinessInteractionEnabled<TrailTerminationPointVersion>, LifeCycleManaged, CapacityProvider<TrailTPCapacityProvided> {
	/* ------ Persistent properties ------ */
 	public static final EntityField _adminState = new EntityField(TrailTerminationPoint.class, "adminState");
 	
 	/**
 	 * Values come from the enum class returned by getAdminStateEnumType. getAdminStateRestricted
 	 * decides whether a disallowed transition throws.
 	 */
 	public static final EntityField _objectState = new EntityField(TrailTerminationPoint.class, "objectState");
 	
 	public static final EntityField _activity = new EntityField(TrailTerminationPoint.class, "activity");
 	
 	/**
 	 * Ordered list of the connection termination points this trail termination point maps to.
 	 */
 	public static final EntityField _connectionTPs = new EntityField(TrailTerminationPoint.class, "connectionTPs");
 	
 	/**
 	 * A separate single mapping alongside the list above. The two are stored as distinct
 	 * properties.
 	 */
 	public static final EntityField _connectionTP = new EntityField(TrailTerminationPoint.class, "connectionTP");
 	
 	/**
 	 * A set of TrailTPCapacityProvided, matching the CapacityProvider type argument. It is read
 	 * through getCapacityProvided_2 and written through setCapacityProvided.
 	 */
 	public static final EntityField _capacityProvided = new EntityField(TrailTerminationPoint.class, "capacityProvided");
 	
 	/**
 	 * Versions are TrailTerminationPointVersion, the type argument given to
 	 * BusinessInteractionEnabled.
 	 */
 	public static final EntityField _versions = new EntityField(TrailTerminationPoint.class, "versions");
 		
	/* ------ Persistent properties ------ */
	
	public InventoryState getAdminState();
	
	/**
	* @param adminState The administrative state of the 
	* TrailTerminationPoint.
	*/
	public void setAdminState(InventoryState adminState);
	
	// objectState
	
	/**
	* @return The life cycle state of the entity
	*/
	public ObjectState getObjectState();

	/**
	 * @param objectState The life cycle state of the entity.
	 */
	public void setObjectState(ObjectState objectState);
	
	/**
	* @return activity pending for the trailTerminationPoint.
	* Null implies no activity is pending.
	* Failed activities may be represented as pending.
	*/
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	* @param activity an activity that is pending for the 
	* trailTerminationPoint.
	*/
	public void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 *  Navigates to the ConnectionTerminations to 
	 *  which the TrailTerminationPoint maps. 
	 *  
	 * @return A list of connection termination points to which the trail 
	 * termination point maps.
	 */
	public List<ConnectionTerminationPoint> getConnectionTPs();

	/**
	* sets the ConnectionTerminations to 
	* which the TrailTerminationPoint maps. 
	*  
	* @param connectionTPs List of connection termination points to which the 
	* trail termination point maps. 
	*/
	public void setConnectionTPs(List<ConnectionTerminationPoint> connectionTPs);

	/**
	 * Navigates to the single ConnectionTermination to 
	 * which the TrailTerminationPoint maps.
	 * 
	 * @return  connection termination point to which the trail 
	 * termination point maps.
	 */
	public ConnectionTerminationPoint getConnectionTP();

	/**
	* sets the single ConnectionTermination to which the TrailTerminationPoint  
	* maps.
   	* 
	* @param connectionTP Connection termination point to which the trail 
	* termination point maps.
	*/
	public void setConnectionTP(ConnectionTerminationPoint connectionTP);

	// capacity provided 
	
    /**
     * The set of provided capacities of the TrailTerminationPoint.
     * @see 
     * <strong>TrailTPCapacityProvided</strong>
     * @return The set of providedCapacity of the TrailTerminationPoint.
     */
    public Set<TrailTPCapacityProvided> getCapacityProvided_2();

    /**
     * <P>The set of providedCapacity of the TrailTerminationPoint.
     */
    public void setCapacityProvided(Set<TrailTPCapacityProvided> ProvidedCapacity);

    /* ------ State ------ */
    
    /**
     * @return The enum type of the administrative state.
     */
    public Class getAdminStateEnumType();

	/**
	 * gets whether the state allows non-allowed transitions
	 * used to generate the list of restricted states based on the patterns to restrict
	 * 
	 * @return a boolean with the restricted state, false will allow restricted transitions otherwise exception is thrown
	 */
    public boolean getAdminStateRestricted();
}
