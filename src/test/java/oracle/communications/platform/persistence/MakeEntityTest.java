/*
 * Checks makeEntity. An entity interface gives a new instance of its DAO class with created and
 * last-modified dates already set, and two calls give two distinct objects. Null and a type with
 * no registered entity class are refused with IllegalArgumentException.
 */
package oracle.communications.platform.persistence;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.platform.entity.impl.EquipmentDAO;

/**
 * PersistenceHelper.makeEntity.
 */
public class MakeEntityTest {

	@Test
	public void anEntityInterfaceGivesANewDaoWithItsDates() {
		Equipment equipment = PersistenceHelper.makeEntity(Equipment.class);
		assertTrue(equipment instanceof EquipmentDAO);
		assertNotNull(((EquipmentDAO) equipment).getCreatedDate());
		assertNotNull(((EquipmentDAO) equipment).getLastModifiedDate());
		// A second call for the same interface must build a new object rather than hand back the
		// first.
		assertNotSame(equipment, PersistenceHelper.makeEntity(Equipment.class));
	}

	@Test(expected = IllegalArgumentException.class)
	public void nullIsRefused() {
		PersistenceHelper.makeEntity(null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void anUnregisteredTypeIsRefused() {
		PersistenceHelper.makeEntity(String.class);
	}
}
