package oracle.communications.inventory.api;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * An entity whose object state and activity follow the life-cycle transitions.
 */
public interface LifeCycleManaged {

	public ObjectState getObjectState();

	public void setObjectState(ObjectState objectState);

	public Activity getActivity();

	public void setActivity(Activity activity);

	public TimePeriod getValidFor();

	public void setAdminState(AdminStateEnum adminState);
}
