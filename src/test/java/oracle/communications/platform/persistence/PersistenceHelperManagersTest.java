/*
 * Checks PersistenceHelper's manager factories using reflection and dynamic proxies. One test
 * calls every public static no-argument make method, then reads the private managerMap to check
 * each entity-to-manager mapping. The others check how configuration, transition, connectivity and
 * activity managers are chosen, including the default for unmapped, null or unmatched input. The
 * proxies supply interface instances whose methods answer only what each case needs.
 */
package oracle.communications.platform.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.common.impl.TransitionManagerImpl;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.connectivity.ConnectivityManager;
import oracle.communications.inventory.api.connectivity.impl.ConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.MultiplexedConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.PacketConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.ServiceConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.TDMConnectivityManagerImpl;
import oracle.communications.inventory.api.entity.ActivityType;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.common.TDMConnectivity;
import oracle.communications.inventory.api.equipment.impl.EquipmentManagerImpl;
import oracle.communications.inventory.api.logicaldevice.impl.LogicalDeviceManagerImpl;
import oracle.communications.inventory.api.project.activity.ActivityManager;
import oracle.communications.inventory.api.project.activity.impl.ActivityManagerImpl;
import oracle.communications.inventory.api.project.activity.impl.GroomRehomeActivityManagerImpl;
import oracle.communications.inventory.api.project.activity.impl.NetworkReconfigurationActivityManagerImpl;
import oracle.communications.inventory.api.service.impl.ServiceConfigurationManagerImpl;
import oracle.communications.platform.entity.impl.EquipmentDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.TDMFacilityDAO;

/**
 * The manager factory of PersistenceHelper.
 */
public class PersistenceHelperManagersTest {

	@Test
	@SuppressWarnings("unchecked")
	public void walksTheManagerFactory() throws Exception {
		// every make...() without arguments answers an instance of its declared type
		int made = 0;
		// getMethods lists only public methods. The filter keeps static ones whose names start
		// with "make" and take no parameters, so makeEntity(Class) and the other makers with
		// arguments are skipped.
		for (Method m : PersistenceHelper.class.getMethods()) {
			if (m.getName().startsWith("make") && m.getParameterCount() == 0 && Modifier.isStatic(m.getModifiers())) {
				Object manager = m.invoke(null);
				assertNotNull(m.getName(), manager);
				// The check is against the declared return type, and the method name becomes the
				// failure message.
				assertTrue(m.getName(), m.getReturnType().isInstance(manager));
				made++;
			}
		}
		// A lower bound rather than an exact count, so adding makers keeps the test passing while
		// a filter that matched almost nothing fails it.
		assertTrue(made > 60);

		// each managerMap entry: getManagerType answers it, the manager is built by reflection, and
		// it is the type makeTransitionManager / makeConfigurationManager cast it to
		Field field = PersistenceHelper.class.getDeclaredField("managerMap");
		// managerMap is private and static: setAccessible allows the read, and get(null) works
		// because no instance is needed.
		field.setAccessible(true);
		Map<Class, Class> managerMap = (Map<Class, Class>) field.get(null);
		assertTrue(managerMap.size() > 80);
		for (Map.Entry<Class, Class> e : managerMap.entrySet()) {
			assertSame(e.getValue(), PersistenceHelper.getManagerType(e.getKey()));
			// getConstructor() finds only a public no-argument constructor, so each manager class
			// must have one to be built this way.
			assertNotNull(e.getValue().getConstructor().newInstance());
			// For keys that are lifecycle-managed, the manager must be a TransitionManager, since
			// makeTransitionManager casts it to that type.
			if (LifeCycleManaged.class.isAssignableFrom(e.getKey())) {
				assertTrue(e.getValue().getName(), TransitionManager.class.isAssignableFrom(e.getValue()));
			}
			// Keys whose simple name ends in ConfigurationVersionDAO must make exactly the mapped
			// class through makeConfigurationManager.
			if (e.getKey().getSimpleName().endsWith("ConfigurationVersionDAO")) {
				assertSame(e.getValue(), PersistenceHelper.makeConfigurationManager(e.getKey()).getClass());
			}
		}
		assertEquals(EquipmentManagerImpl.class, PersistenceHelper.getManagerType(EquipmentDAO.class));
		// Lookup is by exact class: EquipmentDAO is a key but the Equipment interface is not, and
		// null answers null.
		assertNull(PersistenceHelper.getManagerType(Equipment.class));
		assertNull(PersistenceHelper.getManagerType(null));
	}

	@Test
	public void makesConfigurationManagers() {
		// a version class, its entity interface (through the registry), a configuration item class
		assertEquals(ServiceConfigurationManagerImpl.class, PersistenceHelper.makeConfigurationManager(ServiceConfigurationVersionDAO.class).getClass());
		// The interface is resolved to its DAO through the registry, then mapped like the DAO on
		// the line above.
		assertEquals(ServiceConfigurationManagerImpl.class, PersistenceHelper.makeConfigurationManager(ServiceConfigurationVersion.class).getClass());
		assertEquals(ServiceConfigurationManagerImpl.class, PersistenceHelper.makeConfigurationManager(ServiceConfigurationItemDAO.class).getClass());
		assertEquals(LogicalDeviceManagerImpl.class, PersistenceHelper.makeConfigurationManager(LogicalDeviceConfigurationItemDAO.class).getClass());
		assertTrue(PersistenceHelper.makeConfigurationManager(ServiceConfigurationItemDAO.class) instanceof BaseConfigurationManager);
		// unmapped, null, and mapped to a manager that is no configuration manager
		assertNull(PersistenceHelper.makeConfigurationManager(ServiceConfigurationReferenceDAO.class));
		assertNull(PersistenceHelper.makeConfigurationManager(null));
		// EquipmentDAO is mapped, but its manager is no configuration manager, so the answer is
		// null rather than a failed cast.
		assertNull(PersistenceHelper.makeConfigurationManager(EquipmentDAO.class));
	}

	@Test
	public void makesTransitionManagers() {
		assertEquals(EquipmentManagerImpl.class, PersistenceHelper.makeTransitionManager(new EquipmentDAO()).getClass());
		// A proxy whose class is in no map, with every method answering null.
		// makeTransitionManager falls back to TransitionManagerImpl for it.
		LifeCycleManaged unmapped = (LifeCycleManaged) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { LifeCycleManaged.class }, (proxy, method, args) -> null);
		assertEquals(TransitionManagerImpl.class, PersistenceHelper.makeTransitionManager(unmapped).getClass());
		assertNull(PersistenceHelper.makeTransitionManager(null));
	}

	@Test
	public void makesConnectivityManagers() {
		assertEquals(TDMConnectivityManagerImpl.class, connectivityManager(TDMConnectivity.class));
		// a TDM facility is multiplexed too: the TDM branch comes first
		assertEquals(TDMConnectivityManagerImpl.class, connectivityManager(TDMFacilityDAO.class));
		assertEquals(MultiplexedConnectivityManagerImpl.class, connectivityManager(MultiplexedConnectivity.class));
		assertEquals(PacketConnectivityManagerImpl.class, connectivityManager(PacketConnectivity.class));
		assertEquals(ServiceConnectivityManagerImpl.class, connectivityManager(ServiceConnectivity.class));
		// Anything matching none of the connectivity types, null included, gets the base
		// ConnectivityManagerImpl.
		assertEquals(ConnectivityManagerImpl.class, connectivityManager(Equipment.class));
		assertEquals(ConnectivityManagerImpl.class, connectivityManager(null));
	}

	@Test
	public void makesActivityManagers() {
		assertEquals(GroomRehomeActivityManagerImpl.class, activityManager("GROOM"));
		assertEquals(GroomRehomeActivityManagerImpl.class, activityManager("REHOME"));
		assertEquals(NetworkReconfigurationActivityManagerImpl.class, activityManager("INSERT_NODE"));
		assertEquals(NetworkReconfigurationActivityManagerImpl.class, activityManager("REMOVE_NODE"));
		// Names match case-sensitively, so "groom" gets the default ActivityManagerImpl.
		assertEquals(ActivityManagerImpl.class, activityManager("groom"));
		assertEquals(ActivityManagerImpl.class, activityManager(null));
		// A null activity type also gets the default, called directly instead of through a proxy.
		ActivityManager manager = PersistenceHelper.makeActivityManager(null);
		assertEquals(ActivityManagerImpl.class, manager.getClass());
	}

	/**
	 * Answers only the class of the manager made, so the tests compare types rather than
	 * instances.
	 */
	private static Class connectivityManager(Class klass) {
		ConnectivityManager manager = PersistenceHelper.makeConnectivityManager(klass);
		return manager.getClass();
	}

	private static Class activityManager(String name) {
		// The proxy answers getName with the given name and null for every other method, so only
		// the name steers makeActivityManager.
		ActivityType type = (ActivityType) Proxy.newProxyInstance(ActivityType.class.getClassLoader(),
				new Class[] { ActivityType.class }, (proxy, method, args) -> "getName".equals(method.getName()) ? name : null);
		ActivityManager manager = PersistenceHelper.makeActivityManager(type);
		return manager.getClass();
	}
}
