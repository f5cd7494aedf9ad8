/*
 * Checks that a logical device finds its network entity code by matching its stored location code
 * string against a code persisted in the same open transaction. Teardown rolls back whatever the
 * test left open, so the persisted code never outlives the test.
 */
package oracle.communications.inventory.api.location.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import oracle.communications.inventory.api.common.TransactionManager;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.platform.entity.impl.LogicalDeviceDAO;
import oracle.communications.platform.persistence.PersistenceHelper;

import org.junit.After;
import org.junit.Test;

public class NetworkEntityLocationTest {

	private final TransactionManager tm = PersistenceHelper.makeTransactionManager();

	@After
	public void tearDown() {
		// Rollback runs only when the transaction manager holds an entity manager, so teardown
		// does not act on a unit of work that was never opened.
		if (tm.getEntityManager() != null) {
			tm.rollback();
		}
	}

	@Test
	public void aLogicalDeviceFindsItsCodeByTheDenormalizedString() {
		tm.begin();
		NetworkEntityCode code = PersistenceHelper.makeEntity(NetworkEntityCode.class);
		code.setName("NEC-LOC-1");
		code.setNetworkLocationEntityCode("NEC-LOC-1");
		// The code is persisted before the device is given the string, so the lookup in
		// getNetworkEntityCode has something to find.
		tm.getEntityManager().persist(code);
		LogicalDeviceDAO device = (LogicalDeviceDAO) PersistenceHelper.makeEntity(LogicalDevice.class);
		device.setNetworkLocationEntityCode("NEC-LOC-1");
		// For "NEC-LOC-1" the device answers the very instance persisted above. After switching to
		// "NEC-LOC-2", which matches no code, it answers null instead of keeping the old
		// reference.
		assertSame(code, device.getNetworkEntityCode());
		device.setNetworkLocationEntityCode("NEC-LOC-2");
		assertNull(device.getNetworkEntityCode());
	}
}
