/*
 * Checks that a persistent entity with no unit of work on the current thread has no persistence
 * manager or transaction, counts as transient, and answers every new, deleted and dirty query with
 * false or an empty set instead of throwing.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

/**
 * Without a unit of work on the thread an entity is neither new, deleted nor dirty, and asking
 * never throws.
 */
public class OutsideUnitOfWorkTest {

	/**
	 * Minimal concrete subclass with a null oid and a zero id, so the tests need no database.
	 */
	static class Entity extends PersistentImpl {
		private static final long serialVersionUID = 1L;

		public String getOid() {
			return null;
		}

		public long getEntityId() {
			return 0;
		}

		public Class getEntityType() {
			return Entity.class;
		}
	}

	private final Entity entity = new Entity();

	@Test
	public void thereIsNoPersistenceManagerNorTransaction() {
		assertNull(entity.getPersistenceManager());
		assertFalse(entity.isTransactionActive());
		assertFalse(entity.isTransactional());
	}

	@Test
	public void anEntityIsNotNewDeletedNorDirty() {
		assertFalse(entity.isNew());
		assertFalse(entity.isNew(entity));
		assertFalse(entity.isDeleted());
		assertFalse(entity.isDeleted(entity));
		assertFalse(entity.isDirty());
		assertFalse(PersistentBaseImpl.isDirty(entity, "name"));
	}

	@Test
	public void dirtyNamesAreAnEmptyFreshMutableSet() {
		// Adding to the returned set and then fetching again shows that each call builds a new
		// set, so callers may change it freely.
		Set<String> names = entity.getDirtyAttributeNames(entity);
		assertTrue(names.isEmpty());
		names.add("name");
		Set<String> again = PersistentBaseImpl.getDirtyAttributeNames(entity);
		assertNotSame(names, again);
		assertTrue(again.isEmpty());
	}

	@Test
	public void aNewEntityIsTransientAndConnectsToItself() {
		assertTrue(entity.isTransient());
		assertFalse(entity.isDetached());
		assertFalse(entity.isPersistent());
		// With nothing to attach to, connect hands back the same instance.
		assertSame(entity, entity.connect());
	}
}
