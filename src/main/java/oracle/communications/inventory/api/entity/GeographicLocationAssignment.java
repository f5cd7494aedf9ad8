package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is home to methods relevant to the entity GeographicLocationAssignment.
 *
 */
public interface GeographicLocationAssignment extends GeographicLocationConsumer, Assignment {
	/**
	 * Database columns for the entity GeographicLocationAssignment
	 */
	static final EntityField _stateExpiry = new EntityField(GeographicLocationAssignment.class, "stateExpiry");
	
	/**
	 * Returns the stateExpiry of this object.
	 * @return Date
	 */
	@Override
	public Date getStateExpiry();
	
	/**
	 * Sets stateExpiry for this object.
	 * @param stateExpiry - Date
	 */
	@Override
	public void setStateExpiry(Date stateExpiry);	
	
	/**
	 * Sets the consumer of this object.
	 * @param consumer - Persistent
	 */
	@Override
	public void setConsumer(Persistent consumer);
	/**
	 * Returns the consumer of this object.
	 * @return Persistent
	 */
	@Override
	public Persistent getConsumer();
	
	/**
	 * Returns the pendingDisconnect flag
	 * @return boolean
	 */
	@Override
	public boolean getPendingDisconnect();
}
