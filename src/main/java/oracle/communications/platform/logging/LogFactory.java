/*
 * Creates a new Log per call; Log's constructor is package-private.
 */
package oracle.communications.platform.logging;

public class LogFactory {

	public static Log getLog(Class<?> c) {
		return new Log(c);
	}
}
