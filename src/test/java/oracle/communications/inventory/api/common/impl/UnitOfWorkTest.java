/*
 * Integration tests that run entities through TransactionManager units of work against the
 * database. They cover lifecycle states, audit fields, lookup by oid, setters that persist what
 * they link, deployment of entity classes and their tables, storage of collections and weak
 * references, the default end date, dirty-only copies, and rollback after a failed commit. Each
 * test opens its own units on the shared tm, and the teardown rolls back whichever unit is left
 * open, so a test may end in the middle of a unit.
 */
package oracle.communications.inventory.api.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.RollbackException;

import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.common.TransactionManager;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristic;
import oracle.communications.inventory.api.entity.CustomObjectSpecification;
import oracle.communications.inventory.api.entity.common.Attachment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.platform.entity.impl.AttachmentDAO;
import oracle.communications.platform.entity.impl.CustomObjectConditionDAO;
import oracle.communications.platform.entity.impl.CustomObjectDAO;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.internal.helper.DatabaseTable;
import org.eclipse.persistence.jpa.JpaHelper;
import org.eclipse.persistence.sessions.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UnitOfWorkTest {

	/**
	 * One manager per test instance; getEntityManager is non-null only while a unit is open, and
	 * the teardown relies on that.
	 */
	private final TransactionManager tm = PersistenceHelper.makeTransactionManager();

	@Before
	public void setUp() {
		// The environment's user is what the created-user and last-modified-user fields record.
		UserEnvironmentFactory.setUserEnvironment("alice");
	}

	@After
	public void tearDown() {
		if (tm.getEntityManager() != null) {
			tm.rollback();
		}
		UserEnvironmentFactory.clearUserEnvironment();
	}

	/**
	 * Gives null for an oid that is not stored; an oid is the DAO class name, a hyphen and the
	 * entity id.
	 */
	private CustomObjectDAO find(String oid) {
		PersistenceManager pm = PersistenceHelper.makePersistenceManager();
		return (CustomObjectDAO) pm.getObjectById(oid);
	}

	@Test
	public void anEntityIsInsertedFoundUpdatedAndRemoved() {
		CustomObjectDAO made = (CustomObjectDAO) PersistenceHelper.makeEntity(CustomObject.class);
		made.setId("UOW-1");
		made.setName("first");
		// Before persist the entity has no id and no unit, so it is transient and not yet new.
		assertTrue(made.isTransient());
		assertFalse(made.isNew());

		tm.begin();
		tm.getEntityManager().persist(made);
		assertTrue(made.isNew());
		assertTrue(made.isPersistent());
		assertFalse(made.isDeleted());
		tm.commit();
		String oid = made.getOid();
		assertNotNull(oid);
		// After commit it has an id but is no longer in a unit of work, so it counts as detached.
		assertTrue(made.isDetached());

		tm.begin();
		CustomObjectDAO found = find(oid);
		assertEquals("first", found.getName());
		assertEquals("CustomObjectDAO", found.getEntityClass());
		assertEquals("alice", found.getCreatedUser());
		assertEquals("alice", found.getLastModifiedUser());
		assertNotNull(found.getCreatedDate());
		Date firstModified = found.getLastModifiedDate();
		assertFalse(found.isNew());
		assertFalse(found.isDirty());
		found.setName("second");
		assertTrue(found.isDirty());
		assertEquals(Collections.singleton("name"), found.getDirtyAttributeNames(found));
		// The user is switched before commit, so the last-modified user is whoever is in the
		// environment when the update is written, while the created user stays alice.
		UserEnvironmentFactory.setUserEnvironment("bob");
		tm.commit();

		tm.begin();
		found = find(oid);
		assertEquals("second", found.getName());
		assertEquals("alice", found.getCreatedUser());
		assertEquals("bob", found.getLastModifiedUser());
		// The check is "not before" rather than "after" because both writes can fall in the same
		// millisecond.
		assertFalse(found.getLastModifiedDate().before(firstModified));
		tm.getEntityManager().remove(found);
		assertTrue(found.isDeleted());
		tm.commit();

		tm.begin();
		assertNull(find(oid));
		// An id that was never stored also gives null rather than an exception.
		assertNull(find(CustomObjectDAO.class.getName() + "-999999999"));
	}

	@Test
	public void aSetterPersistsWhatItLinksInsideAUnitOfWork() {
		CustomObject owner = PersistenceHelper.makeEntity(CustomObject.class);
		owner.setId("UOW-2");
		tm.begin();
		EntityManager em = tm.getEntityManager();
		em.persist(owner);
		CustomObjectSpecification spec = PersistenceHelper.makeEntity(CustomObjectSpecification.class);
		spec.setName("UOW-2 spec");
		owner.setSpecification(spec);
		// Linking inside a unit of work made the new specification managed as well; the rollback
		// discards both.
		assertTrue(em.contains(spec));
		tm.rollback();

		CustomObject outside = PersistenceHelper.makeEntity(CustomObject.class);
		CustomObjectSpecification unlinked = PersistenceHelper.makeEntity(CustomObjectSpecification.class);
		outside.setSpecification(unlinked);
		// Outside any unit the same link leaves the specification transient.
		assertTrue(unlinked.isTransient());
	}

	@Test
	public void everyEntityClassIsDeployedWithItsTables() throws Exception {
		tm.begin();
		Session session = JpaHelper.getEntityManager(tm.getEntityManager()).getServerSession();
		// Table existence is checked through JDBC metadata on the unit's own connection, with
		// names upper-cased for the lookup.
		Connection connection = tm.getEntityManager().unwrap(Connection.class);
		int entities = 0;
		for (ClassDescriptor descriptor : session.getDescriptors().values()) {
			if (descriptor.getJavaClass().isAnnotationPresent(Entity.class)) {
				entities++;
			}
			for (DatabaseTable table : descriptor.getTables()) {
				String name = table.getName().toUpperCase();
				try (ResultSet rs = connection.getMetaData().getTables(null, null, name, null)) {
					assertTrue("no table " + name, rs.next());
				}
			}
		}
		// Counts @Entity classes by listing the DAO package's directory under the code source, so
		// it requires the classes to be loaded from a directory.
		File root = new File(CustomObjectDAO.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		int annotated = 0;
		for (File file : new File(root, CustomObjectDAO.class.getPackage().getName().replace('.', '/')).listFiles()) {
			String name = file.getName();
			// Names containing a dollar sign are nested or anonymous classes and are skipped.
			if (name.endsWith(".class") && !name.contains("$")) {
				Class<?> c = Class.forName(CustomObjectDAO.class.getPackage().getName() + "." + name.replace(".class", ""));
				if (c.isAnnotationPresent(Entity.class)) {
					annotated++;
				}
			}
		}
		// Equal counts mean each annotated class in the package has a descriptor, provided all
		// entity descriptors come from that package.
		assertEquals(annotated, entities);
	}

	@Test
	public void anElementAddedToACollectionIsStoredWithItsOwner() {
		CustomObject device = PersistenceHelper.makeEntity(CustomObject.class);
		device.setId("UOW-12");
		CustomObjectCharacteristic colour = device.makeCharacteristicInstance();
		colour.setName("colour");
		colour.setValue("blue");
		// The characteristic is added before persist, and it must be stored along with its owner.
		device.getCharacteristics().add(colour);
		tm.begin();
		tm.getEntityManager().persist(device);
		tm.commit();

		tm.begin();
		// Evicting the shared cache makes the following find read the rows from the database.
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		assertEquals(1, find(device.getOid()).getCharacteristics().size());
	}

	@Test
	public void aWeakReferenceKeyTakesTheIdOfAnEntityPersistedAfterItWasSet() {
		CustomObject target = PersistenceHelper.makeEntity(CustomObject.class);
		target.setId("UOW-3");
		Attachment attachment = PersistenceHelper.makeEntity(Attachment.class);
		attachment.setToEntity(target);
		tm.begin();
		// The attachment is persisted while its target still has id 0, so its key can only be
		// filled when the row is written.
		tm.getEntityManager().persist(attachment);
		tm.getEntityManager().persist(target);
		tm.commit();

		tm.begin();
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		AttachmentDAO found = (AttachmentDAO) PersistenceHelper.makePersistenceManager().getObjectById(attachment.getOid());
		assertEquals(target.getEntityId(), found.getToEntityRef());
		assertEquals(target.getOid(), found.getToEntity().getOid());
	}

	@Test
	public void anEndDateClearedAfterPersistIsStoredAsTheMaxDate() {
		CustomObjectDAO made = (CustomObjectDAO) PersistenceHelper.makeEntity(CustomObject.class);
		made.setId("UOW-4");
		tm.begin();
		tm.getEntityManager().persist(made);
		// The end date is cleared after persist, yet the stored value must still be the max date.
		made.setEndDate(null);
		tm.commit();

		tm.begin();
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		assertEquals(Utils.getMaxDate(), find(made.getOid()).getEndDate());
	}

	@Test
	public void aDirtyOnlyCopyLeavesTheInheritedValuesThatDidNotChange() {
		CustomObjectConditionDAO condition = new CustomObjectConditionDAO();
		condition.setReason("first");
		condition.setObjectState(ObjectState.ACTIVE);
		condition.setAdminState(AssignmentState.ASSIGNED);
		tm.begin();
		tm.getEntityManager().persist(condition);
		tm.commit();

		tm.begin();
		CustomObjectConditionDAO found = (CustomObjectConditionDAO) PersistenceHelper.makePersistenceManager().getObjectById(condition.getOid());
		found.setReason("second");
		CustomObjectConditionDAO target = new CustomObjectConditionDAO();
		target.setAdminState(AssignmentState.PENDING_ASSIGN);
		// With the dirty-only flag, only the changed reason is copied; the unchanged admin state
		// is not, so the target keeps its own value.
		found.copyTo(target, true);
		assertEquals("second", target.getReason());
		assertEquals(AssignmentState.PENDING_ASSIGN, target.getAdminState());
	}

	@Test
	public void rollbackAfterAFailedCommitLeavesTheCommitFailureToTheCaller() {
		tm.begin();
		tm.getEntityManager().getTransaction().setRollbackOnly();
		try {
			// Commit must throw because the transaction is marked rollback-only; fail catches a
			// commit that does not throw.
			tm.commit();
			fail();
		} catch (RollbackException e) {
			// Rollback after the failed commit must not throw, and it ends the unit.
			tm.rollback();
		}
		assertNull(tm.getEntityManager());
	}
}
