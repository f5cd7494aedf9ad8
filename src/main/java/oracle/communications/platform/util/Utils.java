package oracle.communications.platform.util;

import java.util.Collection;
import java.util.Date;

public class Utils {

	/** 9999-12-31T00:00:00Z: the stored end of an open-ended period, and the latest date allowed. */
	private static final long MAX_DATE = 253402214400000L;

	/** 1900-01-01T00:00:00Z: the earliest date allowed. */
	private static final long MIN_DATE = -2208988800000L;

	/**
	 * A new Date each call, since callers store it in entities.
	 */
	public static Date getMaxDate() {
		return new Date(MAX_DATE);
	}

	public static Date getMinDate() {
		return new Date(MIN_DATE);
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}
}
