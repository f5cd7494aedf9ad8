/*
 * Delegates getMaxDate to the platform Utils class, so both report the same date.
 */
package oracle.communications.inventory.api.util;

import java.util.Date;

public class Utils {

	/**
	 * The same date as oracle.communications.platform.util.Utils.getMaxDate().
	 */
	public static Date getMaxDate() {
		return oracle.communications.platform.util.Utils.getMaxDate();
	}
}
