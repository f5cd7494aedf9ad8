/*
 * Integration tests of business-interaction versioning through real units of work. The
 * environment's business interaction decides where a change lands: with an open interaction it
 * goes to a version row tied to that interaction, and with none or a closed one it reaches the
 * live row. Create transitions set the starting states. Tests commit, then reopen a unit through
 * findInBusinessInteraction, which also puts the interaction in the environment. They check the
 * live row with native queries that bypass the entity. The teardown rolls back any unit a test
 * leaves open.
 */
package oracle.communications.inventory.api.entity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.persistence.EntityManager;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.common.TransactionManager;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.entity.impl.BusinessInteractionDAO;
import oracle.communications.platform.entity.impl.EquipmentDAO;
import oracle.communications.platform.entity.impl.EquipmentVersionDAO;
import oracle.communications.platform.persistence.PersistenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Versioning and create transitions against the database: inside a business interaction a change
 * to an equipment is kept in its version for that interaction and the live row keeps its values.
 */
public class BusinessInteractionVersioningTest {

	/**
	 * Shared by every step of a test; begin and commit must alternate, since each helper call
	 * opens a unit that the caller closes.
	 */
	private final TransactionManager tm = PersistenceHelper.makeTransactionManager();
	/**
	 * Kept so a test can change the business interaction partway through.
	 */
	private UserEnvironment env;

	@Before
	public void setUp() {
		env = UserEnvironmentFactory.setUserEnvironment("testsbi");
	}

	@After
	public void tearDown() {
		// Several tests end with a unit still open from their last find.
		if (tm.getEntityManager() != null) {
			tm.rollback();
		}
		UserEnvironmentFactory.clearUserEnvironment();
	}

	@Test
	public void changeInsideBusinessInteractionIsKeptInItsVersion() {
		tm.begin();
		BusinessInteraction newBi = PersistenceHelper.makeEntity(BusinessInteraction.class);
		newBi.setName("testsbi-bi1");
		Equipment newEquipment = PersistenceHelper.makeEntity(Equipment.class);
		newEquipment.setName("A");
		tm.getEntityManager().persist(newBi);
		tm.getEntityManager().persist(newEquipment);
		tm.commit();
		// The ids are read after commit, once they have been assigned.
		long biId = newBi.getEntityId();
		long equipmentId = newEquipment.getEntityId();

		// Opens a new unit with the interaction in the environment; the name change below is
		// written at the next commit.
		EquipmentDAO equipment = findInBusinessInteraction(biId, equipmentId);
		equipment.setName("B");
		tm.commit();

		// read back: the getter reads the version row written for this interaction
		equipment = findInBusinessInteraction(biId, equipmentId);
		assertEquals("B", equipment.getName());
		assertEquals(1, equipment.getVersions().size());
		EquipmentVersionDAO version = (EquipmentVersionDAO) equipment.getVersions().iterator().next();
		// Same instance, since the interaction and the version were both read in the one unit.
		assertSame(env.getBusinessInteraction(), version.getBusinessInteraction());
		// An updated entity's version starts queued, with the UPDATE activity.
		assertEquals(ObjectState.QUEUED, version.getObjectState());
		assertEquals(Activity.UPDATE, version.getActivity());
		// The live row still has the value from before the interaction.
		assertEquals("A", live(equipmentId, "name"));
		// a second change in the same interaction goes into the same version
		equipment.setDescription("D");
		tm.commit();

		equipment = findInBusinessInteraction(biId, equipmentId);
		assertEquals("B", equipment.getName());
		assertEquals("D", equipment.getDescription());
		assertEquals(1, equipment.getVersions().size());
		assertEquals("A", live(equipmentId, "name"));
		// outside the interaction the getter reads the live values
		env.setBusinessInteraction(null);
		// Same instance as above: clearing the environment alone switches what the getter reads.
		assertEquals("A", equipment.getName());
	}

	@Test
	public void newEquipmentGetsTheCreateStatesLiveOrOfTheBusinessInteraction() {
		tm.begin();
		BusinessInteraction newBi = PersistenceHelper.makeEntity(BusinessInteraction.class);
		newBi.setName("testsbi-bi2");
		tm.getEntityManager().persist(newBi);
		Equipment outside = PersistenceHelper.makeEntity(Equipment.class);
		outside.setName("testsbi-outside");
		// Persisted with no interaction in the environment, so it takes the live create states.
		tm.getEntityManager().persist(outside);
		tm.commit();

		tm.begin();
		EntityManager em = tm.getEntityManager();
		// Found in this unit, so the new equipment is created inside the interaction.
		env.setBusinessInteraction(em.find(BusinessInteractionDAO.class, newBi.getEntityId()));
		Equipment inside = PersistenceHelper.makeEntity(Equipment.class);
		inside.setName("testsbi-inside");
		em.persist(inside);
		tm.commit();

		EquipmentDAO found = findInBusinessInteraction(newBi.getEntityId(), inside.getEntityId());
		// States are stored as enum names, so they are compared with name().
		assertEquals(ObjectState.ACTIVE.name(), live(outside.getEntityId(), "objectState"));
		assertEquals(InventoryState.INSTALLED.name(), live(outside.getEntityId(), "adminState"));
		// Created inside the interaction, the live row is queued and pending install rather than
		// active and installed.
		assertEquals(ObjectState.QUEUED.name(), live(inside.getEntityId(), "objectState"));
		assertEquals(InventoryState.PENDING_INSTALL.name(), live(inside.getEntityId(), "adminState"));
		// Its version records the CREATE activity with the queued state.
		EquipmentVersionDAO version = found.getVersionObject();
		assertEquals(Activity.CREATE, version.getActivity());
		assertEquals(ObjectState.QUEUED, version.getObjectState());
	}

	@Test
	public void changeThroughClosedBusinessInteractionIsLoggedAndGoesAhead() {
		tm.begin();
		BusinessInteraction closed = PersistenceHelper.makeEntity(BusinessInteraction.class);
		closed.setName("testsbi-closed");
		Equipment newEquipment = PersistenceHelper.makeEntity(Equipment.class);
		newEquipment.setName("A");
		tm.getEntityManager().persist(closed);
		tm.getEntityManager().persist(newEquipment);
		tm.commit();
		// the create transition leaves a new business interaction CREATED: closed afterwards
		tm.begin();
		// Completing the interaction makes it closed for the change that follows.
		tm.getEntityManager().find(BusinessInteractionDAO.class, closed.getEntityId()).setAdminState(BusinessInteractionState.COMPLETED);
		tm.commit();
		List<LogRecord> warnings = new ArrayList<LogRecord>();
		// Collects the records published to the utilities' logger while the handler is attached.
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				warnings.add(record);
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger log = Logger.getLogger(BusinessInteractionUtils.class.getName());
		// Removed in finally so that later tests do not add to this list.
		log.addHandler(handler);
		try {
			EquipmentDAO equipment = findInBusinessInteraction(closed.getEntityId(), newEquipment.getEntityId());
			// The entity reports itself read-only, yet the setter below is still accepted.
			assertTrue(BusinessInteractionUtils.isReadOnly(equipment));
			equipment.setName("C");
			tm.commit();
		} finally {
			log.removeHandler(handler);
		}
		// logged, not refused: the change reaches the live row and no version is made
		assertEquals(1, warnings.size());
		// The single warning names the equipment by its oid.
		assertTrue(warnings.get(0).getMessage().contains(newEquipment.getOid()));

		EquipmentDAO equipment = findInBusinessInteraction(closed.getEntityId(), newEquipment.getEntityId());
		assertTrue(equipment.getVersions().isEmpty());
		assertEquals("C", live(newEquipment.getEntityId(), "name"));
	}

	@Test
	public void businessInteractionFromAnEarlierUnitOfWorkIsLinkedAsThisOneHoldsIt() {
		tm.begin();
		BusinessInteraction order = PersistenceHelper.makeEntity(BusinessInteraction.class);
		order.setName("testsbi-earlier");
		Equipment newEquipment = PersistenceHelper.makeEntity(Equipment.class);
		newEquipment.setName("A");
		tm.getEntityManager().persist(order);
		tm.getEntityManager().persist(newEquipment);
		tm.commit();
		// the caller's own instance, kept in the environment past its unit of work
		env.setBusinessInteraction(order);

		tm.begin();
		// Found in a new unit while the environment still holds the instance from the earlier
		// unit.
		tm.getEntityManager().find(EquipmentDAO.class, newEquipment.getEntityId()).setName("B");
		tm.commit();

		// read back: the version row points at the one business-interaction row
		tm.begin();
		EntityManager em = tm.getEntityManager();
		// Version rows live in the Equipment table and point at their live row through
		// masterVersion.
		Number versionBi = (Number) em.createNativeQuery("select businessInteraction from Equipment where masterVersion = ?")
				.setParameter(1, newEquipment.getEntityId()).getSingleResult();
		assertEquals(order.getEntityId(), versionBi.longValue());
		// Only one interaction row has this name, so linking the earlier instance did not insert
		// it again.
		assertEquals(1, ((Number) em.createNativeQuery("select count(*) from BusinessInteraction where name = ?")
				.setParameter(1, "testsbi-earlier").getSingleResult()).intValue());
		// The change stayed in the version, and the live name is unchanged.
		assertEquals("A", live(newEquipment.getEntityId(), "name"));
	}

	@Test
	public void newEquipmentThroughClosedBusinessInteractionGetsTheLiveCreateStates() {
		tm.begin();
		BusinessInteraction closed = PersistenceHelper.makeEntity(BusinessInteraction.class);
		closed.setName("testsbi-closed-new");
		tm.getEntityManager().persist(closed);
		tm.commit();
		// closed and in the environment when the equipment is stored
		tm.begin();
		EntityManager em = tm.getEntityManager();
		env.setBusinessInteraction(em.find(BusinessInteractionDAO.class, closed.getEntityId()));
		// Cancelled in the same unit, before the equipment is persisted, so the create already
		// sees a closed interaction.
		env.getBusinessInteraction().setAdminState(BusinessInteractionState.CANCELLED);
		Equipment newEquipment = PersistenceHelper.makeEntity(Equipment.class);
		newEquipment.setName("testsbi-closed-new");
		em.persist(newEquipment);
		tm.commit();
		// A unit is opened only to reach the shared cache; evicting it and rolling back makes the
		// reads below come from the database.
		tm.begin();
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		tm.rollback();

		// read back: no interaction will move it on, so it is live at once and has no version
		EquipmentDAO equipment = findInBusinessInteraction(closed.getEntityId(), newEquipment.getEntityId());
		assertEquals(ObjectState.ACTIVE.name(), live(newEquipment.getEntityId(), "objectState"));
		assertEquals(InventoryState.INSTALLED.name(), live(newEquipment.getEntityId(), "adminState"));
		assertTrue(equipment.getVersions().isEmpty());
	}

	@Test
	public void firstChangeInsideBusinessInteractionKeepsTheObjectStateSet() {
		tm.begin();
		BusinessInteraction newBi = PersistenceHelper.makeEntity(BusinessInteraction.class);
		newBi.setName("testsbi-state");
		Equipment newEquipment = PersistenceHelper.makeEntity(Equipment.class);
		newEquipment.setName("A");
		tm.getEntityManager().persist(newBi);
		tm.getEntityManager().persist(newEquipment);
		tm.commit();
		long equipmentId = newEquipment.getEntityId();

		EquipmentDAO equipment = findInBusinessInteraction(newBi.getEntityId(), equipmentId);
		// The state is set first, then the name; both must end up in the version and neither in
		// the live row.
		equipment.setObjectState(ObjectState.PLANNED);
		equipment.setName("x");
		tm.commit();

		// read back from the database, past the shared cache
		tm.begin();
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		tm.rollback();
		// A fresh unit, so the version is read from the database.
		EquipmentVersionDAO version = findInBusinessInteraction(newBi.getEntityId(), equipmentId).getVersionObject();
		assertEquals(ObjectState.PLANNED, version.getObjectState());
		assertEquals("x", version.getName());
		// The live row keeps the state and name it was created with.
		assertEquals(ObjectState.ACTIVE.name(), live(equipmentId, "objectState"));
		assertEquals("A", live(equipmentId, "name"));
	}

	@Test
	public void copyIntoTheStoredVersionOfAnUnchangedEquipmentKeepsVersioningOn() {
		// Leaves no unit open; the ids are those of the interaction and then the equipment.
		long[] ids = equipmentChangedToBInsideBusinessInteraction("testsbi-copy");
		long biId = ids[0];
		long equipmentId = ids[1];

		// stored and not changed in this unit of work: the copy into its stored version ends early
		EquipmentDAO equipment = findInBusinessInteraction(biId, equipmentId);
		equipment.copyToVersionObject(equipment.getVersionObject());
		// The name is still read from the version.
		assertEquals("B", equipment.getName());
		// a change after the copy still goes into the version, not the live row
		equipment.setName("C");
		tm.commit();

		// The new unit reads C from the version while the live row keeps A.
		assertEquals("C", findInBusinessInteraction(biId, equipmentId).getName());
		assertEquals("A", live(equipmentId, "name"));
	}

	@Test
	public void activitySetWhileTheVersionExistsIsKeptInIt() {
		long[] ids = equipmentChangedToBInsideBusinessInteraction("testsbi-activity");
		long biId = ids[0];
		long equipmentId = ids[1];

		EquipmentDAO equipment = findInBusinessInteraction(biId, equipmentId);
		equipment.setActivity(Activity.DISCONNECT);
		// The getter returns the new activity before the commit.
		assertEquals(Activity.DISCONNECT, equipment.getActivity());
		tm.commit();

		// read back from the database, past the shared cache
		tm.begin();
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		tm.rollback();
		// The activity was written to the stored version row.
		assertEquals(Activity.DISCONNECT, findInBusinessInteraction(biId, equipmentId).getVersionObject().getActivity());
	}

	@Test
	public void newConfigurationVersionIsStoredWithTheConfigurationStateOfItsCreateTransition() {
		tm.begin();
		LogicalDeviceConfigurationVersion configuration = PersistenceHelper.makeEntity(LogicalDeviceConfigurationVersion.class);
		configuration.setName("testsbi-config");
		// Stored without setting an interaction in the environment; the create transition still
		// sets the configuration state.
		tm.getEntityManager().persist(configuration);
		tm.commit();

		tm.begin();
		// Read through a native query, so the stored column value is checked, kept as the enum
		// name.
		assertEquals(ConfigurationStatus.IN_PROGRESS.name(), tm.getEntityManager()
				.createNativeQuery("select configState from LDConfigurationVersion where entityId = ?")
				.setParameter(1, configuration.getEntityId()).getSingleResult());
	}

	/**
	 * Stores a business interaction and equipment "A", then names the equipment "B" inside the
	 * interaction, which makes its version. Gives the ids of both.
	 */
	private long[] equipmentChangedToBInsideBusinessInteraction(String biName) {
		tm.begin();
		BusinessInteraction newBi = PersistenceHelper.makeEntity(BusinessInteraction.class);
		newBi.setName(biName);
		Equipment newEquipment = PersistenceHelper.makeEntity(Equipment.class);
		newEquipment.setName("A");
		tm.getEntityManager().persist(newBi);
		tm.getEntityManager().persist(newEquipment);
		tm.commit();
		// The find opens a unit, so the commit just after it closes that unit and writes the
		// version.
		findInBusinessInteraction(newBi.getEntityId(), newEquipment.getEntityId()).setName("B");
		tm.commit();
		return new long[] { newBi.getEntityId(), newEquipment.getEntityId() };
	}

	/**
	 * Begins a unit of work with the business interaction, found in it, in the environment.
	 */
	private EquipmentDAO findInBusinessInteraction(long biId, long equipmentId) {
		// Leaves the unit open for the caller to commit or for the teardown to roll back.
		tm.begin();
		EntityManager em = tm.getEntityManager();
		// Found in the same unit as the equipment, so both are managed together.
		env.setBusinessInteraction(em.find(BusinessInteractionDAO.class, biId));
		return em.find(EquipmentDAO.class, equipmentId);
	}

	/**
	 * A column of the equipment's live row, read past the entity.
	 */
	private String live(long equipmentId, String column) {
		// Needs an open unit, since it reads through the current entity manager; the cast means
		// only text columns can be read.
		return (String) tm.getEntityManager().createNativeQuery("select " + column + " from Equipment where entityId = ?")
				.setParameter(1, equipmentId).getSingleResult();
	}
}
