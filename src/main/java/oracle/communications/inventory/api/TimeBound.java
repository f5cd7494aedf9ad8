package oracle.communications.inventory.api;

/**
 * An entity valid for a period of time. Its period is the listener target of the TimePeriod it
 * returns: a change of the period's dates is handed back through setValidFor.
 */
public interface TimeBound {

	public TimePeriod getValidFor();

	public void setValidFor(TimePeriod validFor);
}
