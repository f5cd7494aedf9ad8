/*
 * Checks Version's fixed getters, and that setProduct changes a shared static product name seen
 * through both the getter and the field itself.
 */
package oracle.communications.platform;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {

	@Test
	public void gettersAnswerAndSetProductChangesTheNameForEveryCaller() {
		String before = Version.getProduct();
		assertEquals("1.0", Version.getVersion());
		assertEquals("20160826", Version.getBuildNumber());
		assertEquals("JDK 1.5", Version.getJDKVersion());
		try {
			Version.setProduct("Back end");
			assertEquals("Back end", Version.getProduct());
			assertEquals("Back end", Version.product);
		} finally {
			// Restoring the earlier product in finally keeps the shared static value unchanged for
			// later tests, even when an assertion above fails.
			Version.setProduct(before);
		}
	}
}
