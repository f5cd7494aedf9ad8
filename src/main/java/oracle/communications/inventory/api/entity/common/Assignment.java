package oracle.communications.inventory.api.entity.common;

import java.util.Date;

import oracle.communications.platform.persistence.Persistent;

/**
 * The assignment of a consumable resource to a consumer.
 */
public interface Assignment {

	public boolean getPendingDisconnect();

	public Date getStateExpiry();

	public void setStateExpiry(Date stateExpiry);

	public Persistent getConsumer();

	public void setConsumer(Persistent consumer);
}
