package oracle.communications.inventory.api;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * A period from a start date to an end date. A null end date means the period is open-ended.
 * When a date changes, the period hands itself to its listener's setValidFor, so the listener
 * can bring its own start and end dates in step.
 */
public class TimePeriod implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private Date startDate;
	private Date endDate;
	// Not serialized: the entity attaches itself again on getValidFor and setValidFor.
	private transient TimeBound listener;

	public TimePeriod(Date startDate, Date endDate, TimeBound listener) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.listener = listener;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
		notifyListener();
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
		notifyListener();
	}

	/** Whether this period still runs from startDate to endDate. */
	public boolean hasDates(Date startDate, Date endDate) {
		return Objects.equals(this.startDate, startDate) && Objects.equals(this.endDate, endDate);
	}

	public void setListener(TimeBound listener) {
		this.listener = listener;
	}

	private void notifyListener() {
		if (listener != null) {
			listener.setValidFor(this);
		}
	}

	@Override
	public TimePeriod clone() {
		try {
			TimePeriod copy = (TimePeriod) super.clone();
			copy.startDate = startDate != null ? (Date) startDate.clone() : null;
			copy.endDate = endDate != null ? (Date) endDate.clone() : null;
			// The copy belongs to no entity until one takes it through setValidFor.
			copy.listener = null;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "[" + startDate + ", " + endDate + "]";
	}
}
