/*
 * Walks a custom object through four units of work on one transaction manager. It stores the
 * object, with a colour characteristic, together with a business interaction. It then reloads the
 * object by oid with the shared cache emptied and renames it, and renames it again with the
 * business interaction set on the user environment. Finally it reads the object with and without
 * that interaction before rolling back, and print shows its name, colour, states and audit fields
 * after the steps.
 */
package example;

import oracle.communications.inventory.api.common.TransactionManager;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristic;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.entity.impl.CustomObjectDAO;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;

/**
 * The caller's part, in short: make entities, store them in a unit of work on the H2 stand-in,
 * find one by oid, change it outside and then inside a business interaction, and read it back.
 */
public class Example {

	public static void main(String[] args) {
		TransactionManager tm = PersistenceHelper.makeTransactionManager();
		// env is kept so that later units of work can set and clear its business interaction;
		// clearUserEnvironment at the end undoes this call.
		UserEnvironment env = UserEnvironmentFactory.setUserEnvironment("alice");

		CustomObject device = PersistenceHelper.makeEntity(CustomObject.class);
		device.setId("CO-1");
		device.setName("rack 7");
		CustomObjectCharacteristic colour = device.makeCharacteristicInstance();
		colour.setName("colour");
		colour.setValue("blue");
		// print reads this characteristic back by the name colour, so without it print fails with
		// a NullPointerException.
		device.getCharacteristics().add(colour);
		BusinessInteraction order = PersistenceHelper.makeEntity(BusinessInteraction.class);
		order.setName("order 1");

		tm.begin();
		tm.getEntityManager().persist(device);
		tm.getEntityManager().persist(order);
		// Commit closes the thread's entity manager, so device and order keep their oids, and the
		// later units of work look them up again by oid instead of reusing these instances.
		tm.commit();
		print("stored", device);

		tm.begin();
		// read from the database, not the shared cache
		tm.getEntityManager().getEntityManagerFactory().getCache().evictAll();
		PersistenceManager pm = PersistenceHelper.makePersistenceManager();
		CustomObject found = (CustomObject) pm.getObjectById(device.getOid());
		found.setName("rack 7a");
		tm.commit();
		print("changed outside the business interaction", found);

		tm.begin();
		pm = PersistenceHelper.makePersistenceManager();
		// The business interaction is set before the rename, so the rename runs with it in the
		// user environment; the last unit of work then reads the name with it set and cleared.
		env.setBusinessInteraction((BusinessInteraction) pm.getObjectById(order.getOid()));
		found = (CustomObject) pm.getObjectById(device.getOid());
		found.setName("rack 7b");
		tm.commit();

		tm.begin();
		pm = PersistenceHelper.makePersistenceManager();
		env.setBusinessInteraction((BusinessInteraction) pm.getObjectById(order.getOid()));
		print("seen inside the business interaction", (CustomObject) pm.getObjectById(device.getOid()));
		env.setBusinessInteraction(null);
		print("seen outside it", (CustomObject) pm.getObjectById(device.getOid()));
		// Rolling back ends this read-only unit of work without writing anything it loaded.
		tm.rollback();

		System.out.println("type registry: " + CustomObject.class.getSimpleName() + " -> "
				+ PersistenceHelper.getTypeRegistry().classFor(CustomObject.class).getName());
		UserEnvironmentFactory.clearUserEnvironment();
	}

	/**
	 * Casts to CustomObjectDAO to reach the created and modified audit fields, so an entity of any
	 * other class makes this throw ClassCastException.
	 */
	private static void print(String when, CustomObject entity) {
		CustomObjectDAO audited = (CustomObjectDAO) entity;
		System.out.println(when + ": " + entity.getOid() + " name=" + entity.getName()
				+ " colour=" + entity.getCharacteristicMap().get("colour").getValue()
				+ " state=" + entity.getObjectState() + "/" + entity.getAdminState()
				+ " created=" + audited.getCreatedUser() + "@" + audited.getCreatedDate()
				+ " modified=" + audited.getLastModifiedUser() + "@" + audited.getLastModifiedDate());
	}
}
