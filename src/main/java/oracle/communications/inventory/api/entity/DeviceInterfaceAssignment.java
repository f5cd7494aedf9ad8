package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The assignment of a device interface to an instance provides a name based
 * attachment to the consuming instance. A service serialization object may be
 * resolved from the assignment attribute rather than directly attached to the
 * instance.<br/>
 * <br/>
 */
public interface DeviceInterfaceAssignment extends
		DeviceInterfaceConsumer,
		Assignment {

	/**
	 * The expiry date of the assignment state.
	 */
	public static final EntityField _stateExpiry = new EntityField(DeviceInterfaceAssignment.class, "stateExpiry");

	/**
	 * @see Assignment#getStateExpiry()
	 */
	public Date getStateExpiry();

	/**
	 * @see Assignment#setStateExpiry(java.util.Date)
	 * @param stateExpiry
	 *          <code>Date</code>
	 */
	public void setStateExpiry(Date stateExpiry);

	/**
	 * @see DeviceInterfaceAssignment#setConsumer(oracle.communications.platform.persistence.Persistent)
	 * @param consumer
	 *          <code>Persistent</code>
	 * @see DeviceInterfaceAssignment#getConsumer()
	 * @see DeviceInterfaceConsumer#setConsumer(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public void setConsumer(Persistent consumer);

	/**
	 * @see DeviceInterfaceAssignment#setConsumer(Persistent)
	 * @return <code>Persistent</code>
	 * @see DeviceInterfaceConsumer#getConsumer()
	 */
	@Override
	public Persistent getConsumer();

	/**
	 * Whether the assignment is pending disconnect
	 * @see Assignment#getPendingDisconnect()
	 */
	@Override
	public boolean getPendingDisconnect();
}
