package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityConsumption;
import oracle.communications.inventory.api.entity.common.capacity.CapacityProvided;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
* Defines the amount of capacity a trail termination point provides for consumption.
* @see
* TrailTPCapacityProvidedVersion.
*/
public interface TrailTPCapacityProvided extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<TrailTPCapacityProvidedVersion>, CapacityProvided<CapacityConsumption, TrailTerminationPoint>, LifeCycleManaged {
	/* ------ Persistent properties ------ */
 	public static final EntityField _totalAmountProvided = new EntityField(TrailTPCapacityProvided.class, "totalAmountProvided");
 	
 	/**
 	 * A primitive int, so it is never null. By the getter's description, a total of 10 with 80
 	 * percent leaves 8 available to be provided.
 	 */
 	public static final EntityField _totalConsumablePercent = new EntityField(TrailTPCapacityProvided.class, "totalConsumablePercent");
 	
 	public static final EntityField _adminState = new EntityField(TrailTPCapacityProvided.class, "adminState");
 	
 	public static final EntityField _objectState = new EntityField(TrailTPCapacityProvided.class, "objectState");
 	
 	public static final EntityField _activity = new EntityField(TrailTPCapacityProvided.class, "activity");
 	
 	public static final EntityField _partition = new EntityField(TrailTPCapacityProvided.class, "partition");
 	
 	public static final EntityField _owner = new EntityField(TrailTPCapacityProvided.class, "owner");
 	
 	public static final EntityField _permissions = new EntityField(TrailTPCapacityProvided.class, "permissions");
 	
 	/**
 	 * The unit in which totalAmountProvided is expressed. An amount of 10 means 10 of this unit,
 	 * not a bare number.
 	 */
 	public static final EntityField _unitOfMeasure = new EntityField(TrailTPCapacityProvided.class, "unitOfMeasure");
 	
 	/**
 	 * The kind of capacity, such as bandwidth, that the amount counts.
 	 */
 	public static final EntityField _capacityType = new EntityField(TrailTPCapacityProvided.class, "capacityType");
 	
 	/**
 	 * Typed TrailTerminationPoint, the second type argument of CapacityProvided, so the provider
 	 * is always a trail termination point.
 	 */
 	public static final EntityField _capacityProvider = new EntityField(TrailTPCapacityProvided.class, "capacityProvider");
 	
 	/**
 	 * The CapacityProvidedSpecification that defines this capacity.
 	 */
 	public static final EntityField _specification = new EntityField(TrailTPCapacityProvided.class, "specification");
 	
 	/**
 	 * Versions are TrailTPCapacityProvidedVersion, the type argument given to
 	 * BusinessInteractionEnabled.
 	 */
 	public static final EntityField _versions = new EntityField(TrailTPCapacityProvided.class, "versions");
 		

	@SuppressWarnings("unchecked")
	public Class getEntityType();
	
	/**
	* create a new identifier for equality
	*
	* @return a new identifier
	*/
	public Identifier makeIdentifier();

	/* ------ Persistent properties ------ */
	
	/**
	* @return The total capacity provided. 
	*/
	public java.math.BigDecimal getTotalAmountProvided();
	
	/**
	* @param amount The total capacity provided. 
	*/
	public void setTotalAmountProvided(java.math.BigDecimal amount);
	
	/**
	* @return The total percent of the total amount provided available to be provided.
	*/
	public int getTotalConsumablePercent();
	
	/**
	* @param percentAvailable The total percent of the total amount provided available to be provided.
	*/
	public void setTotalConsumablePercent(int percentAvailable);

	/**
	* @return The administrative state of the capacity provided.
	*/
	public InventoryState getAdminState();

	/**
	* @param adminState The administrative state of the capacity provided.
	*/
	public void setAdminState(InventoryState adminState);

	/**
	* @return The life cycle state of the entity.
	*/
	public ObjectState getObjectState();
	
	/**
	 * Life cycle state, kept apart from the administrative state returned by getAdminState.
	 */
	public void setObjectState(ObjectState objectState);
	
	/**
	* @return activity pending for 
	* the capacity provided.
	* Null implies no activity is pending.
	* Failed activities may be represented as pending.
	*/
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	* @param activity an activity that is pending for the 
	* capacity provided.
	*/
	public void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * Partition, owner and permissions are plain strings. This interface fixes no format for them.
	 */
	public String getPartition();
	
	public void setPartition(String partition);
	
	public String getOwner();
	
	public void setOwner(String owner);
		
	public String getPermissions();
	
	public void setPermissions(String permissions);
		
	
	/**
	* @return The unit of measure in which the capacity is expressed.
	*/
	public UnitOfMeasure getUnitOfMeasure();
	
	/**
	* @param unitOfMeasure The unit of measure in which the capacity expressed.
	*/
	public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure);
	
	/**
	* @return The type of capacity being provided by the capacity provider.  
	*/
	public CapacityType getCapacityType();
	
	/**
	* @param capacityType The type of capacity provided. 
	*/
	public void setCapacityType(CapacityType capacityType);
	
	/**
	* @return The trail termination point that provides the capacity.
	*/
	public TrailTerminationPoint getCapacityProvider();
	
	/**
	* @param capacityProvider The trail termination point that provides the capacity.
	*/
	public void setCapacityProvider(TrailTerminationPoint capacityProvider);
	
	/**
	* @return The capacity specification that defines the capacity provided.
	*/
	public CapacityProvidedSpecification getSpecification();
	
	/**
	* @param specification The  specification that defines the capacity provided.
	*/
	public void setSpecification(CapacityProvidedSpecification specification);

	/**
	* Gets the value of the specified extended attribute
	* @param name The unique name that refers to the attribute
	* @return The value of the attribute
	*/
	public <T> T getExtendedAttribute(java.lang.String name);
	
	/**
	* sets the value of the specified extended attribute.  
	* If the name is already set then the old value is overwritten
	* 
	* @param name The unique  name that refers to the attribute
	* @param value The value of the attribute
	*  @return The value of the attribute if it was already set, null otherwise
	*/
	public Object setExtendedAttribute(java.lang.String name, java.lang.Object value);

	
	/* ------ Logical Navigability ------ */
	
	/**
	* @return The amount of capacity provided by the capacity provider. 
	*/
	public CapacityAmount getCapacityAmountProvided();
	
	/**
	* @param capacityAmountProvided	The amount of capacity provided 
	* by the capacity provider. 
	*/
	public void setCapacityAmountProvided(CapacityAmount capacityAmountProvided);

		
	/**
	* Gets the capacity consumption(s) that has been made from this 
	* providers capacity. 
	* @return The capacity consumption(s) that consume this capacity provider. 
	*/
	public HashSet<CapacityConsumption> getCapacityConsumptions();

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
