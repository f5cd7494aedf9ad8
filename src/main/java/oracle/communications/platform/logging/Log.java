package oracle.communications.platform.logging;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs message keys with their arguments through java.util.logging, under the name of the class
 * that logs. The keys resolve in the bundle below when the record is formatted; logging never
 * throws.
 */
public class Log {

	private static final ResourceBundle messages = new ListResourceBundle() {
		protected Object[][] getContents() {
			return new Object[][] {
				{ "poms.pastMaxDate", "{0} is past the maximum date {1,date,yyyy-MM-dd}" },
				{ "poms.beforeMinDate", "{0} is before the minimum date {1,date,yyyy-MM-dd}" } };
		}
	};

	private final String name;

	Log(Class<?> c) {
		this.name = c.getName();
	}

	public void fatal(String messageKey, Object... args) {
		Logger.getLogger(name).logrb(Level.SEVERE, name, null, messages, messageKey, args);
	}
}
