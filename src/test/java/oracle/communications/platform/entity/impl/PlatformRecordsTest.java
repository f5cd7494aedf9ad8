/*
 * Sends platform records through the transaction manager from PersistenceHelper. Each test
 * persists and commits in one transaction, then reads back in a fresh one after evicting the
 * shared cache, so values come from storage. The user set through UserEnvironmentFactory before
 * each commit ends up in the created-user and last-modified-user fields. Teardown rolls back any
 * open transaction and clears the user, so the next test starts with none.
 */
package oracle.communications.platform.entity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import oracle.communications.inventory.api.common.TransactionManager;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.entity.CartridgeInformation;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo;

import org.junit.After;
import org.junit.Test;

/**
 * Platform records store and load through the database stand-in like any entity, with their
 * audit fields stamped from the user environment.
 */
public class PlatformRecordsTest {

	/**
	 * JUnit builds a new test instance per test method, so each test gets its own transaction
	 * manager through this field.
	 */
	private final TransactionManager tm = PersistenceHelper.makeTransactionManager();

	@After
	public void endUnitOfWork() {
		if (tm.getEntityManager() != null) {
			tm.rollback();
		}
		// The user environment would otherwise carry over into later tests.
		UserEnvironmentFactory.clearUserEnvironment();
	}

	@Test
	public void cartridgeInformationIsStoredStampedAndUpdated() {
		UserEnvironmentFactory.setUserEnvironment("alice");
		StringBuilder manifest = new StringBuilder();
		// At 25 fixed characters plus the digits per entry, the 2000 entries come to 56,890
		// characters, so the manifest checks that a long text value survives storage intact.
		for (int i = 0; i < 2000; i++) {
			manifest.append("Entry-").append(i).append(": platform-records\n");
		}
		Date buildDate = new Date(1700000000000L);
		tm.begin();
		CartridgeInformation cartridge = PersistenceHelper.makeEntity(CartridgeInformation.class);
		cartridge.setName("testsrec-cartridge");
		cartridge.setVersion("7.4.1");
		cartridge.setStatus("DEPLOYED");
		cartridge.setBuildDate(buildDate);
		cartridge.setManifest(manifest.toString());
		tm.getEntityManager().persist(cartridge);
		tm.commit();
		String oid = cartridge.getOid();
		// The oid is read after commit and used as the only key for reloading in later
		// transactions.
		assertNotNull(oid);

		// Switching users before the update lets the test tell the creator apart from the last
		// modifier.
		UserEnvironmentFactory.setUserEnvironment("bob");
		tm.begin();
		CartridgeInformationDAO loaded = reload(oid, CartridgeInformationDAO.class);
		assertEquals("testsrec-cartridge", loaded.getName());
		assertEquals(buildDate, loaded.getBuildDate());
		assertEquals(manifest.toString(), loaded.getManifest());
		// State was never set, so it loads as null.
		assertNull(loaded.getState());
		assertEquals("alice", loaded.getCreatedUser());
		assertNotNull(loaded.getCreatedDate());
		assertEquals("alice", loaded.getLastModifiedUser());
		// The entity version is read before the change; the next read must see a higher value,
		// which shows the update was written.
		int versionBefore = loaded.getEntityVersion();
		loaded.setStatus("UNDEPLOYED");
		tm.commit();

		tm.begin();
		CartridgeInformationDAO updated = reload(oid, CartridgeInformationDAO.class);
		assertEquals("UNDEPLOYED", updated.getStatus());
		assertTrue(updated.getEntityVersion() > versionBefore);
		assertEquals("alice", updated.getCreatedUser());
		// The created user stays the first user, while the last modifier becomes the second.
		assertEquals("bob", updated.getLastModifiedUser());
		tm.commit();
	}

	@Test
	public void favoriteItemTreeIsStoredWithItsChildAndAdditionalInfo() {
		UserEnvironmentFactory.setUserEnvironment("alice");
		tm.begin();
		FavoriteItem root = PersistenceHelper.makeEntity(FavoriteItem.class);
		root.setFavoriteName("testsrec-favourites");
		root.setTaskFlowId("/WEB-INF/testsrec-flow.xml#flow");
		root.setReuseInstance(true);
		TaskFlowAdditionalInfo info = PersistenceHelper.makeEntity(TaskFlowAdditionalInfo.class);
		info.setInfoName("testsrec-key");
		info.setInfoValue("testsrec-value");
		root.getAdditionalInfo().add(info);
		FavoriteItem child = PersistenceHelper.makeEntity(FavoriteItem.class);
		child.setFavoriteName("testsrec-child");
		// Only the root is persisted below. Reloading it with one child and one additional-info
		// entry shows that persisting the root stores both linked records too.
		child.setParentFavoriteItem(root);
		tm.getEntityManager().persist(root);
		tm.commit();

		tm.begin();
		FavoriteItemDAO loaded = reload(root.getOid(), FavoriteItemDAO.class);
		assertEquals("testsrec-favourites", loaded.getFavoriteName());
		assertTrue(loaded.getReuseInstance());
		assertEquals("alice", loaded.getCreatedUser());
		assertEquals(1, loaded.getChildItems().size());
		assertEquals("testsrec-child", loaded.getChildItems().get(0).getFavoriteName());
		assertEquals(1, loaded.getAdditionalInfo().size());
		assertEquals("testsrec-value", loaded.getAdditionalInfo().iterator().next().getInfoValue());
		// The named query, given the creating user's id, answers root-level items: the root is in
		// the result, its child is not.
		List<?> rootLevel = tm.getEntityManager().createNamedQuery("FavoriteItem.findRootLevelFavoriteItemsByUserid")
				.setParameter("userid", "alice").getResultList();
		assertTrue(rootLevel.contains(loaded));
		assertFalse(rootLevel.contains(loaded.getChildItems().get(0)));
		tm.commit();
	}

	/** Finds the entity by oid in the current unit of work, read from the database, not the cache. */
	@SuppressWarnings("unchecked")
	private <E> E reload(String oid, Class<?>... cachedClasses) {
		// Eviction works per class, so with no classes passed nothing is evicted.
		for (Class<?> c : cachedClasses) {
			tm.getEntityManager().getEntityManagerFactory().getCache().evict(c);
		}
		// The unchecked cast takes E from the caller's assignment, so a wrong class fails with
		// ClassCastException at the call site.
		return (E) PersistenceHelper.makePersistenceManager().getObjectById(oid);
	}
}
