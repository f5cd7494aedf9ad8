package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;
import java.util.List;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityUnit;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A connection termination point (CTP) represents a point where a processing signal originates or terminates.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.  You can create, view and edit objects of the class using the SDK.
 * <br>
 * <table border="1" cellspacing="0" cellpadding="3">
 * <tbody>
 * <tr bgcolor="#ccccff">
 * <th align="left"><font size="+1">Objects That Implement This Class</font></th>
 * </tr>
 * <tr bgcolor="white">
 * <td><font size="-1">
 * There are no direct class implementations, but this class is implemented indirectly by the following class:&nbsp;{@link oracle.communications.inventory.api.entity.SDHConnectionTerminationPoint}
 * </font></td>
 * </tr>
 * </tbody>
 * </table>
 * 
 * @see ProcessingSignal
 * @see SignalTerminationPoint
 * @see TrailTerminationPoint
 */
public interface ConnectionTerminationPoint extends SignalTerminationPoint, TimeBound, CapacityUnit, LifeCycleManaged, BusinessInteractionEnabled<ConnectionTerminationPointVersion> {

	/**
	 * Field representing the object's mappingMode attribute.
	 */
	public static final EntityField _mappingMode = new EntityField(ConnectionTerminationPoint.class, "mappingMode");

	/**
	 * Field representing the object's childSignalRelType attribute.
	 */
	public static final EntityField _childSignalRelType = new EntityField(ConnectionTerminationPoint.class, "childSignalRelType");

	/**
	 * Field representing the object's isCapacityUnit attribute.
	 */
	public static final EntityField _isCapacityUnit = new EntityField(ConnectionTerminationPoint.class, "isCapacityUnit");

	/**
	 * Field representing the object's capacityUnitAmount attribute.
	 */
	public static final EntityField _capacityUnitAmount = new EntityField(ConnectionTerminationPoint.class, "capacityUnitAmount");

	/**
	 * Field that represents the adminState attribute.
	 */
	public static final EntityField _adminState = new EntityField(ConnectionTerminationPoint.class, "adminState");

	/**
	 * Field that represents the objectState attribute.
	 */
	public static final EntityField _objectState = new EntityField(ConnectionTerminationPoint.class, "objectState");

	/**
	 * Field that represents the activity attribute.
	 */
	public static final EntityField _activity = new EntityField(ConnectionTerminationPoint.class, "activity");	

	/**
	 * Field that represents the subCTPs attribute.
	 */
	public static final EntityField _subCTPs = new EntityField(ConnectionTerminationPoint.class, "subCTPs");	

	/**
	 * Field that represents the parentCTP attribute.
	 */
	public static final EntityField _parentCTP = new EntityField(ConnectionTerminationPoint.class, "parentCTP");	

	/**
	 * Field that represents the trailTP attribute.
	 */
	public static final EntityField _trailTP = new EntityField(ConnectionTerminationPoint.class, "trailTP");	

	/**
	 * Field that represents the trailTPs attribute.
	 */
	public static final EntityField _trailTPs = new EntityField(ConnectionTerminationPoint.class, "trailTPs");	

	/**
	 * Field that represents the parentProcessingSignal attribute.
	 */
	public static final EntityField _parentProcessingSignal = new EntityField(ConnectionTerminationPoint.class, "parentProcessingSignal");	

	/**
	 * Field that represents the capacityUnitOfMeasure attribute.
	 */
	public static final EntityField _capacityUnitOfMeasure = new EntityField(ConnectionTerminationPoint.class, "capacityUnitOfMeasure");

	/**
	 * Field that represents the versions attribute.
	 */
	public static final EntityField _versions = new EntityField(ConnectionTerminationPoint.class, "versions");

	/**
	 * Returns the mapping mode.
	 * 
	 * @return Returns The mapping mode.
	 */
	public MappingMode getMappingMode();

	/**
	 * Sets the mapping mode.
	 * 
	 * @param mode The mapping mode.
	 */
	public void setMappingMode(MappingMode mode);

	/**
	 * Returns the reference to the signal relationship type.
	 * 
	 * @return The reference to the signal relationship type.
	 */
	public SignalRelType getChildSignalRelType();

	/**
	 * Sets the reference to the signal relationship type.
	 * 
	 * @param assignedSignalFormRel The reference to the signal relationship type.
	 */
	public void setChildSignalRelType(SignalRelType assignedSignalFormRel);

	/**
	 * Returns an indicator of whether the connection termination point can be used.
	 * 
	 * @return True if the connection termination point can be used.
	 */
	public boolean getIsCapacityUnit();

	/**
	 * Sets an indicator of whether the connection termination point can be used.
	 *  
	 * @param isCapacityUnit True if the connection termination point can be used.
	 */
	public void setIsCapacityUnit(boolean isCapacityUnit);

	/**
	 * Returns the capacity unit that is associated with one connection termination
	 * point. 
	 * 
	 * @return The capacity unit that is associated with one connection termination
	 * point. 
	 */
	public BigDecimal getCapacityUnitAmount();

	/**
	 * Sets the capacity unit that is associated with one connection termination
	 * point. 
	 * 
	 * @param amount  The capacity unit that is associated with one connection termination
	 * point. 
	 */
	public void setCapacityUnitAmount(BigDecimal amount);

	/**
	 * Returns the administrative state of the connection termination point.
	 * 
	 * @return The administrative state of the connection termination point.
	 * @see InventoryState
	 */
	public InventoryState getAdminState();

	/**
	 * Sets the administrative state of the connection termination point.
	 * 
	 * @param state The administrative state of the connection termination point.
	 * @see InventoryState
	 */
	public void setAdminState(InventoryState state);

	/**
	 * Returns the enumerated reference to the ObjectState instance that is associated with the connection termination point.
	 * Note that ConnectionTerminationPoint inherits the ObjectState from <code>LifeCycleManaged</code>.
	 * 
	 * @return The enumerated reference to the ObjectState instance that is associated with the connection termination point.
	 * @see ObjectState
	 */
	public ObjectState getObjectState();

	/**
	 * Sets the enumerated reference to the ObjectState instance that is associated with the connection termination point.
	 * 
	 * @param state The enumerated reference to the ObjectState instance that is associated with the connection termination point.
	 * <br><strong>Tip:</strong><br>Note that ConnectionTerminationPoint inherits the ObjectState from <code>LifeCycleManaged</code>.<br>
	 * @see ObjectState
	 */				
	public void setObjectState(ObjectState state);

	/**
	 * Returns the activity (relationship to an BusinessInteraction) that is associated with the connection termination point.
	 * Note that ConnectionTerminationPoint inherits an Activity from LifeCycleManaged.
	 * 
	 * @return The activity (relationship to an BusinessInteraction) that is associated with the connection termination point.
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * Sets the activity (relationship to an BusinessInteraction) that is associated with the connection termination point.
	 * Note that ConnectionTerminationPoint inherits an Activity from LifeCycleManaged.
	 * 
	 * @param activity  The activity (relationship to an BusinessInteraction) that is associated with the connection termination point.
	 */
	public void setActivity(oracle.communications.inventory.api.Activity activity);

	/**
	 * Returns the list of sub-connection termination points that belong to the
	 * connection termination point.
	 * 
	 * @return The list of sub-connection termination points that belong to the connection termination point.
	 */
	public List<ConnectionTerminationPoint> getSubCTPs();

	/**
	 * Sets the list of sub-connection termination points that belong to the
	 * connection termination point.
	 * 
	 * @param subCTPs The list of sub-connection termination points that belong to the connection termination point.
	 */
	public void setSubCTPs(List<ConnectionTerminationPoint> subCTPs);

	/**
	 *  Returns the parent connection termination point to which the connection termination point belongs.
	 *  
	 * @return Returns the parent connection termination point to which the connection termination point belongs.
	 */
	public ConnectionTerminationPoint getParentCTP();

	/**
	 * Sets the parent connection termination point to which the connection termination point belongs.
	 * 
	 * @param parentCTP  The parent connection termination point to which the connection termination point belongs.
	 */
	public void setParentCTP(ConnectionTerminationPoint parentCTP);

	/**
	 * Returns the trail termination point on which the connection termination point originates.
	 * 
	 * @return The trail termination point on which the connection termination point originates.
	 */
	public TrailTerminationPoint getTrailTP();

	/**
	 * Sets the trail termination point on which the connection termination point originates.
	 * 
	 * @param trailTP The trail termination point on which the connection termination point originates.
	 */
	public void setTrailTP(TrailTerminationPoint trailTP);

	/**
	 * Returns the list of trail termination points on which the connection termination point
	 * originates. 
	 * 
	 * @return The list of trail termination points on which the connection termination point
	 * originates. 
	 */
	public List<TrailTerminationPoint> getTrailTPs();

	/**
	 * Sets the list of trail termination points on which the connection termination point
	 * originates. 
	 * 
	 * @param trailTPs The list of trail termination points on which the connection termination point
	 * originates. 	
	 */
	public void setTrailTPs(List<TrailTerminationPoint> trailTPs);

	/**
	 * Returns the processing signal to which the connection termination point belongs.
	 * 
	 * @return The processing signal to which the connection termination point belongs.
	 * @see ProcessingSignal
	 */
	public ProcessingSignal getParentProcessingSignal();

	/**
	 * Sets the processing signal to which the connection termination point belongs.
	 * 
	 * @param parentProcessingSignal The processing signal to which the connection termination point belongs.
	 * @see ProcessingSignal
	 */
	public void setParentProcessingSignal(ProcessingSignal parentProcessingSignal);

	/**
	 * Returns the native unit of measure for the connection termination point's bandwidth.
	 * 
	 * @return The native unit of measure for the connection termination point's bandwidth.
	 */
	public UnitOfMeasure getCapacityUnitOfMeasure();

	/**
	 * Sets the native unit of measure for the connection termination point's bandwidth.
	 * 
	 * @param capacityUnitOfMeasure The native unit of measure for the connection termination point's bandwidth.
	 */
	public void setCapacityUnitOfMeasure(UnitOfMeasure capacityUnitOfMeasure);

	/**
	 * Returns the capacity amount.
	 * 
	 * @return The capacity amount.
	 */
	public CapacityAmount getCapacityAmount();

	/**
	 * Sets the capacity amount.
	 * 
	 * @param capacityAmount The capacity amount.
	 */
	public void setCapacityAmount(oracle.communications.inventory.api.entity.common.capacity.CapacityAmount capacityAmount);	
	
	/**
	 * Returns the class name of the admin state.
	 * 
	 * @return The class name of the admin state.
	 */
	public Class getAdminStateEnumType();

	/**
	 * Indicates if the admin state is restricted.
	 * 
	 * @return True if the admin state is restricted.
	 */
	public boolean getAdminStateRestricted();

}
