/*
 * Unit tests for TimePeriod's listener contract. A period built with a TimeBound reports each date
 * change by passing itself to setValidFor, and only the most recently set listener is told. A
 * clone copies the dates but has no listener attached.
 */
package oracle.communications.inventory.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class TimePeriodTest {

	/** Records every period handed back, as an entity's setValidFor would receive it. */
	private static class Listener implements TimeBound {
		/**
		 * Keeps each value passed to setValidFor in order, so the tests can count notifications.
		 */
		final List<TimePeriod> told = new ArrayList<TimePeriod>();
		TimePeriod validFor;

		public TimePeriod getValidFor() {
			return validFor;
		}

		public void setValidFor(TimePeriod validFor) {
			this.validFor = validFor;
			told.add(validFor);
		}
	}

	@Test
	public void aNullEndIsKeptAsAnOpenEnd() {
		Date start = new Date(1000L);
		TimePeriod period = new TimePeriod(start, null, null);
		assertEquals(start, period.getStartDate());
		assertNull(period.getEndDate());
		// A null end stays null through cloning rather than being filled in.
		assertNull(period.clone().getEndDate());
	}

	@Test
	public void aChangedDateIsHandedBackToTheListener() {
		Listener listener = new Listener();
		TimePeriod period = new TimePeriod(new Date(1000L), null, listener);
		// Construction alone notifies nothing.
		assertEquals(0, listener.told.size());

		Date end = new Date(5000L);
		period.setEndDate(end);
		assertEquals(1, listener.told.size());
		// The period itself is passed, not a copy of it.
		assertSame(period, listener.validFor);
		assertEquals(end, listener.validFor.getEndDate());

		Date start = new Date(2000L);
		period.setStartDate(start);
		assertEquals(2, listener.told.size());
		assertEquals(start, listener.validFor.getStartDate());
	}

	@Test
	public void theLastListenerSetIsTheOneTold() {
		Listener first = new Listener();
		Listener second = new Listener();
		TimePeriod period = new TimePeriod(new Date(1000L), null, first);
		period.setListener(second);
		period.setEndDate(new Date(3000L));
		// The replaced listener hears nothing after setListener.
		assertEquals(0, first.told.size());
		assertEquals(1, second.told.size());
	}

	@Test
	public void aCloneHasTheDatesButTellsNoListener() {
		Listener listener = new Listener();
		Date start = new Date(1000L);
		Date end = new Date(9000L);
		TimePeriod period = new TimePeriod(start, end, listener);

		TimePeriod copy = period.clone();
		assertNotSame(period, copy);
		assertEquals(start, copy.getStartDate());
		assertEquals(end, copy.getEndDate());
		// The clone holds its own Date objects rather than sharing the originals.
		assertNotSame(period.getStartDate(), copy.getStartDate());

		copy.setEndDate(null);
		assertEquals(0, listener.told.size());
		// Clearing the copy's end leaves the original's end in place and tells the original's
		// listener nothing.
		assertEquals(end, period.getEndDate());
	}
}
