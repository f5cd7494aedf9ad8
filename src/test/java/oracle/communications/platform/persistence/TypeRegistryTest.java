/*
 * Checks one shared type registry, reached through PersistenceHelper, TypeRegistryBean and
 * PomsTypeRegistryBean, by asking it about known entity interfaces and DAO classes and comparing
 * its answers with fixed classes, strings and numbers. One test resolves lookups in both
 * directions. Two pin the fallback rules of classFor and getConfigurableEntityClass. The last
 * reads a sample key from each configuration map and list. The tests only read from the registry,
 * so they need no particular order and leave nothing behind for one another.
 */
package oracle.communications.platform.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectRole;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentSpecification;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.platform.entity.impl.AttachmentDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionItemDAO;
import oracle.communications.platform.entity.impl.ConnectivityDAO;
import oracle.communications.platform.entity.impl.CustomObjectBaseDAO;
import oracle.communications.platform.entity.impl.CustomObjectDAO;
import oracle.communications.platform.entity.impl.CustomObjectVersionDAO;
import oracle.communications.platform.entity.impl.EquipmentDAO;
import oracle.communications.platform.entity.impl.GeographicPlaceDAO;
import oracle.communications.platform.entity.impl.GeographicSiteDAO;
import oracle.communications.platform.entity.impl.ImpactItemDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceDAO;
import oracle.communications.platform.entity.impl.PipeCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeDAO;
import oracle.communications.platform.entity.impl.TDMFacilityDAO;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.persistence.impl.TypeRegistryBean;

/**
 * The type registry.
 */
public class TypeRegistryTest {

	/**
	 * JUnit builds a fresh test instance for each method, so this call runs before every test; the
	 * first test asserts that it returns the same registry object as the other two entry points.
	 */
	private final TypeRegistry registry = PersistenceHelper.getTypeRegistry();

	@Test
	public void resolvesTypesBothWays() {
		// the three entry points share one registry
		assertSame(TypeRegistryBean.getInstance(), registry);
		// Assigning the result to a PomsTypeRegistry further down needs no cast, and this identity
		// means the discriminator lookups there run against the same registry as the type lookups.
		assertSame(registry, PomsTypeRegistryBean.getTypeRegistry());

		// The next two lines are inverses for this pair: Equipment goes to EquipmentDAO and
		// EquipmentDAO comes back to Equipment.
		assertEquals(EquipmentDAO.class, registry.classFor(Equipment.class));
		assertEquals(Equipment.class, registry.interfaceFor(EquipmentDAO.class));
		// The current DAO and its version DAO share one base class, yet versionedClassFor goes
		// from that base only to CustomObjectDAO, not to the version class.
		assertEquals(CustomObjectBaseDAO.class, registry.baseClassFor(CustomObjectDAO.class));
		assertEquals(CustomObjectBaseDAO.class, registry.baseClassFor(CustomObjectVersionDAO.class));
		assertEquals(CustomObjectDAO.class, registry.versionedClassFor(CustomObjectBaseDAO.class));
		// subtypesOf answers in interfaces and concreteTypesOf in DAO classes, so TDMFacility and
		// TDMFacilityDAO each turn up under the same Pipe key.
		assertTrue(registry.subtypesOf(Pipe.class).contains(TDMFacility.class));
		assertTrue(registry.concreteTypesOf(Pipe.class).contains(TDMFacilityDAO.class));
		// The searchable set holds DAO classes, here a characteristic DAO rather than a main
		// entity DAO.
		assertTrue(registry.getSearchableClasses().contains(PipeCharacteristicDAO.class));

		PomsTypeRegistry poms = PomsTypeRegistryBean.getTypeRegistry();
		// Here the discriminator equals the simple class name, and the next line checks that the
		// reverse lookup brings back the same class.
		assertEquals("EquipmentDAO", poms.discriminatorForClass(EquipmentDAO.class));
		assertEquals(EquipmentDAO.class, poms.classForDiscriminator("EquipmentDAO"));
	}

	@Test
	public void classForLooksInTheTypeMapThenAcceptsKnownClassesThemselves() {
		// First rule: an interface resolves through the type map to its DAO.
		assertEquals(EquipmentDAO.class, registry.classFor(Equipment.class));
		// a DAO with a registered interface, and a version DAO known only to the base map
		assertEquals(EquipmentDAO.class, registry.classFor(EquipmentDAO.class));
		assertEquals(CustomObjectVersionDAO.class, registry.classFor(CustomObjectVersionDAO.class));
		// An unknown class and null both give null rather than throwing, so callers must check the
		// result.
		assertNull(registry.classFor(String.class));
		assertNull(registry.classFor(null));
	}

	@Test
	public void configurableEntityClassFallsBackToTheSuperclass() {
		// A class that is configurable itself comes back unchanged.
		assertEquals(LogicalDeviceDAO.class, registry.getConfigurableEntityClass(LogicalDeviceDAO.class));
		// GeographicSiteDAO is not configurable, so the answer is its superclass
		// GeographicPlaceDAO.
		assertEquals(GeographicPlaceDAO.class, registry.getConfigurableEntityClass(GeographicSiteDAO.class));
		// ConnectivityDAO resolves to PipeDAO the same way.
		assertEquals(PipeDAO.class, registry.getConfigurableEntityClass(ConnectivityDAO.class));
		// neither the class nor its superclass is configurable: the class itself
		assertEquals(EquipmentDAO.class, registry.getConfigurableEntityClass(EquipmentDAO.class));
	}

	@Test
	public void everyMapAnswers() {
		// Each line probes one map with a key expected to be present; assertNotNull checks only
		// that a value exists, not its contents.
		assertNotNull(registry.getRelationshipData(GeographicAddress.class).get("pipeRels"));
		assertNotNull(registry.getWeakReferenceData(AttachmentDAO.class).get("fromEntity"));
		assertNotNull(registry.getWeakReferenceData(BusinessInteractionItemDAO.class).get("toEntity"));
		assertNotNull(registry.getWeakReferenceData(ImpactItemDAO.class).get("changedEntity"));
		assertEquals(EquipmentSpecification.class, registry.getEntitySpecRelationshipMap().get(Equipment.class));
		// This map holds method names as strings, here the getter tied to CustomObject.
		assertEquals("getId", registry.getMethodInvolvementMap().get(CustomObject.class));
		assertEquals(PlaceCustomObjectRel.class, registry.getPlaceRelationshipMap().get(CustomObject.class));
		assertEquals(PartyCustomObjectRel.class, registry.getPartyRelationshipMap().get(CustomObject.class));
		// The type-resource and topology maps are keyed by strings rather than classes, here a
		// resource code and a simple interface name.
		assertEquals(LogicalDeviceAccount.class, registry.getTypeResourceMap().get("LD-ACCOUNT"));
		assertEquals(CustomObject.class, registry.getTopologyEnabledMap().get("CustomObject"));
		assertNotNull(registry.getTopologyEnabledRelsMap().get("PlaceNetworkRel"));
		// Long.valueOf is needed because assertEquals compares objects here, and a plain int
		// literal would box to Integer and never equal the stored Long.
		assertEquals(Long.valueOf(8L), registry.getBusinessObjectTypeMap().get("EquipmentDAO"));
		assertNotNull(registry.getNetworkAddressDomainEventListenerMap().get("IP_SUBNET"));
		// The four lists are checked for membership only, with one known member each.
		assertTrue(registry.getChildNotConsumableList().contains(PropertyLocation.class));
		assertTrue(registry.getChildNotReferenceableList().contains(PropertyAddress.class));
		assertTrue(registry.getSpecOptionalEntityList().contains(CustomObject.class));
		assertTrue(registry.getSpecBasedEntityList().contains(TDMFacility.class));
		assertNotNull(registry.getConsumerConsumableResourceMap().get(LogicalDevice.class));
		assertNotNull(registry.getRowLockEnabledMap().get("EquipmentDAO"));
		assertNotNull(registry.getConfigurationMap().get(LogicalDevice.class));
		// Only the presence of this set is checked; none of its members is asserted.
		assertNotNull(registry.getIndexedForOracleTextSearchClasses());
		assertEquals(CustomObjectRole.class, registry.getRoleEnabledMap().get(CustomObject.class));
		assertNotNull(registry.getReferenceMap().get(Service.class));
		// The group lookups take a DAO class and give back its interface and a lower-camel-case
		// name.
		assertEquals(CustomObject.class, registry.getGroupEnabledClass(CustomObjectDAO.class));
		assertEquals("customObject", registry.getGroupEnabledName(CustomObjectDAO.class));
		assertNotNull(registry.getCapacityMap().get(Pipe.class));
		assertNotNull(registry.getConsumerMap().get(LogicalDevice.class));
	}
}
