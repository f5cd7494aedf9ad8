/*
 * Builds entity DAOs with plain constructors and asserts how they behave in memory: copying,
 * oid-based equality, two-way links kept in step when either side or a collection changes, derived
 * views such as the characteristic map and validity period, and enum lookup. Before each test a
 * handler on CustomObjectDAO's logger collects records into a list, and parent handlers are
 * switched off so those records stay out of the console. Both changes are undone after each test.
 */
package oracle.communications.platform.entity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.IPAddressVersion;
import oracle.communications.platform.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Entity values in memory, without a database. Values survive clone and copyTo (a clone has
 * no oid), out-of-range dates are logged but kept, characteristics are mapped by name, and the
 * enums' getEnum never throws.
 */
public class EntityValuesTest {

	/**
	 * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to step just outside the
	 * date bounds.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * Logger.getLogger answers one shared logger per name, so the handler added here must be
	 * removed after each test or it would keep collecting in later tests.
	 */
	private final Logger logger = Logger.getLogger(CustomObjectDAO.class.getName());

	/**
	 * Filled in publication order, so index 0 holds the first message logged.
	 */
	private final List<LogRecord> records = new ArrayList<LogRecord>();

	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			records.add(record);
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@Before
	public void captureLog() {
		logger.addHandler(handler);
		logger.setUseParentHandlers(false);
	}

	@After
	public void releaseLog() {
		logger.removeHandler(handler);
		logger.setUseParentHandlers(true);
	}

	/**
	 * Two entities with the same entityId get the same oid, which identityIsTheOid relies on.
	 * Fixed id, name and description give the clone checks known values.
	 */
	private static CustomObjectDAO customObject(long entityId) {
		CustomObjectDAO entity = new CustomObjectDAO();
		entity.setEntityId(entityId);
		entity.setId("CO-1");
		entity.setName("testsrec object");
		entity.setDescription("a custom object");
		return entity;
	}

	@Test
	public void cloneAndCopyToGiveTheValuesButNoOid() {
		CustomObjectDAO source = customObject(42);
		// setExtendedAttribute answers the value it replaced: null on the first set, then "red"
		// when "blue" overwrites it.
		assertNull(source.setExtendedAttribute("colour", "red"));
		assertEquals("red", source.setExtendedAttribute("colour", "blue"));

		CustomObjectDAO clone = (CustomObjectDAO) source.clone();
		assertEquals("CO-1", clone.getId());
		assertEquals("testsrec object", clone.getName());
		assertEquals("a custom object", clone.getDescription());
		assertEquals(source.getCreatedDate(), clone.getCreatedDate());
		// The dates are equal but not the same object, so changing the clone's date leaves the
		// source's untouched.
		assertNotSame(source.getCreatedDate(), clone.getCreatedDate());
		assertEquals("blue", clone.<String>getExtendedAttribute("colour"));
		// The clone has no oid, so it is not equal to its source even though every value matches.
		assertNull(clone.getOid());
		assertNotEquals(source, clone);

		CustomObjectDAO copy = new CustomObjectDAO();
		// The stale entry is there to show that copyTo replaces the target's extended attributes
		// rather than merging them: afterwards only "colour" is left, size 1.
		copy.setExtendedAttribute("stale", "x");
		source.copyTo(copy);
		assertEquals("testsrec object", copy.getName());
		assertEquals(1, copy.getExtendedAttributes().size());
		assertEquals("blue", copy.<String>getExtendedAttribute("colour"));

		CustomObjectDAO primitives = new CustomObjectDAO();
		// copyPrimitiveTypesTo carries simple fields such as id but no extended attributes, so the
		// target's map stays empty.
		source.copyPrimitiveTypesTo(primitives);
		assertEquals("CO-1", primitives.getId());
		assertTrue(primitives.getExtendedAttributes().isEmpty());
	}

	@Test
	public void versionCloneKeepsBusinessInteractionAndMaster() {
		BusinessInteractionDAO bi = new BusinessInteractionDAO();
		EquipmentDAO master = new EquipmentDAO();
		EquipmentVersionDAO version = new EquipmentVersionDAO();
		version.setBusinessInteraction(bi);
		version.setMasterVersion(master);
		version.setName("testsrec version");

		// The business interaction and master links come across as the same instances, not as
		// copies.
		EquipmentVersionDAO clone = (EquipmentVersionDAO) version.clone();
		assertSame(bi, clone.getBusinessInteraction());
		assertSame(master, clone.getMasterVersion());
		assertEquals("testsrec version", clone.getName());
	}

	@Test
	public void identityIsTheOid() {
		CustomObjectDAO one = customObject(42);
		CustomObjectDAO same = customObject(42);
		// The oid is the class name, a hyphen and the entity id, e.g. entityId 42 gives
		// "…CustomObjectDAO-42". Equal oids make equal entities with equal hash codes.
		assertEquals(CustomObjectDAO.class.getName() + "-42", one.getOid());
		assertEquals(one, same);
		assertEquals(one.hashCode(), same.hashCode());
		assertNotEquals(one, customObject(43));
		// without an oid only the instance itself is equal
		assertNotEquals(customObject(0), customObject(0));
	}

	@Test
	public void datesOutsideTheRangeAreLoggedAndKept() {
		CustomObjectDAO entity = new CustomObjectDAO();
		// A date exactly at the maximum is in range and logs nothing.
		entity.setEndDate(Utils.getMaxDate());
		assertTrue(records.isEmpty());

		// One day past the maximum, and one day before the minimum, are each out of range. The
		// setters still store the value and log one SEVERE record carrying the message key and the
		// field name.
		Date pastMax = new Date(Utils.getMaxDate().getTime() + DAY);
		entity.setEndDate(pastMax);
		Date beforeMin = new Date(Utils.getMinDate().getTime() - DAY);
		entity.setCreatedDate(beforeMin);

		assertEquals(pastMax, entity.getEndDate());
		assertEquals(beforeMin, entity.getCreatedDate());
		// Two records, one per out-of-range setter, in call order: endDate first, then
		// createdDate.
		assertEquals(2, records.size());
		assertEquals(Level.SEVERE, records.get(0).getLevel());
		assertEquals("poms.pastMaxDate", records.get(0).getMessage());
		assertEquals("endDate", records.get(0).getParameters()[0]);
		assertEquals("poms.beforeMinDate", records.get(1).getMessage());
		assertEquals("createdDate", records.get(1).getParameters()[0]);
	}

	@Test
	public void characteristicMapIsKeyedByNameAndRebuiltOnReset() {
		CustomObjectDAO entity = new CustomObjectDAO();
		CustomObjectCharacteristicDAO speed = new CustomObjectCharacteristicDAO();
		speed.setName("speed");
		speed.setValue("10G");
		// Setting the owner on the characteristic is enough to make it appear in the owner's map
		// under its name.
		speed.setCharOwner(entity);
		assertSame(speed, entity.getCharacteristicMap().get("speed"));
		assertEquals("10G", entity.getCharacteristicMap().get("speed").getValue());

		CustomObjectCharacteristicDAO colour = new CustomObjectCharacteristicDAO();
		colour.setName("colour");
		colour.setCharOwner(entity);
		// The map was built at the first read above and is not updated by a later setCharOwner.
		// Only resetCharacteristicMap rebuilds it and makes "colour" visible.
		assertNull(entity.getCharacteristicMap().get("colour"));
		entity.resetCharacteristicMap();
		assertSame(colour, entity.getCharacteristicMap().get("colour"));
	}

	@Test
	public void setValuesWithTheSpecsOwnSetKeepsTheValues() {
		CharacteristicSpecificationDAO spec = new CharacteristicSpecificationDAO();
		DiscreteCharSpecValueDAO value = new DiscreteCharSpecValueDAO();
		spec.getValues().add(value);
		// Handing the spec its own collection back must not empty it on the way: one value
		// remains.
		spec.setValues(spec.getValues());
		assertEquals(1, spec.getValues().size());
		assertTrue(spec.getValues().contains(value));
	}

	@Test
	public void pipeSpecificationsTakeAnySet() {
		TechnologyDAO technology = new TechnologyDAO();
		PipeSpecificationDAO spec = new PipeSpecificationDAO();
		// Collections.singleton answers an unmodifiable set, and the setter accepts it as is.
		technology.setPipeSpecifications(Collections.singleton(spec));
		assertTrue(technology.getPipeSpecifications().contains(spec));
	}

	@Test
	public void thePeriodFollowsDatesSetAfterItWasRead() {
		TrailTerminationPointDAO point = new TrailTerminationPointDAO();
		point.setStartDate(new Date(1000L));
		point.setEndDate(new Date(9000L));
		// The period is read once before the end date changes, showing it is no snapshot. The
		// later setEndDate(5000) shows through it, and setting the start through the period leaves
		// the entity's end date at 5000.
		point.getValidFor();
		point.setEndDate(new Date(5000L));
		assertEquals(new Date(5000L), point.getValidFor().getEndDate());
		point.getValidFor().setStartDate(new Date(2000L));
		assertEquals(new Date(5000L), point.getEndDate());
	}

	@Test
	public void theSinglePortSetterMapsAPortAndNullUnmapsEveryPort() {
		DeviceInterfaceDAO deviceInterface = new DeviceInterfaceDAO();
		PhysicalPortDAO first = new PhysicalPortDAO();
		PhysicalPortDAO second = new PhysicalPortDAO();
		deviceInterface.setMappedPhysicalPort(first);
		assertSame(first, deviceInterface.getMappedPhysicalPort());
		deviceInterface.setMappedPhysicalPort(second);
		// After second has replaced first, null clears the link on both ports, including first,
		// which was already displaced.
		deviceInterface.setMappedPhysicalPort(null);
		assertNull(first.getMappedDeviceInterface());
		assertNull(second.getMappedDeviceInterface());
	}

	@Test
	public void getEnumFindsExactValuesAndNeverThrows() {
		assertSame(BusinessInteractionState.IN_PROGRESS, BusinessInteractionState.getEnum("IN_PROGRESS"));
		// Lookup is exact and case-sensitive. Lowercase and null both answer null rather than
		// throwing.
		assertNull(BusinessInteractionState.getEnum("in_progress"));
		assertNull(BusinessInteractionState.getEnum(null));
	}

	@Test
	public void rangeCloneHasBothBounds() {
		RangeBean range = new RangeBean();
		range.setLowerValue("100");
		range.setUpperValue("199");
		RangeBean clone = (RangeBean) range.clone();
		assertNotSame(range, clone);
		assertEquals("100", clone.getLowerValue());
		assertEquals("199", clone.getUpperValue());
	}

	@Test
	public void subnetNetworkAddressIsTheLowerBoundOfItsRange() {
		IPSubnetDAO subnet = new IPSubnetDAO();
		subnet.setAddressVersion(IPAddressVersion.IPV4);
		RangeBean range = new RangeBean();
		range.setLowerValue("10.1.2.0");
		range.setUpperValue("10.1.2.255");
		subnet.setAddressRange(range);
		assertEquals("10.1.2.0", subnet.getNetworkAddressAsString());
	}

	@Test
	public void swappingTwoChildrenOfAnOwnedListKeepsBothLinked() {
		ConnectivityChangeItemDAO parent = new ConnectivityChangeItemDAO();
		ConnectivityChangeItemDAO first = new ConnectivityChangeItemDAO();
		ConnectivityChangeItemDAO second = new ConnectivityChangeItemDAO();
		// Linking each child to the parent appends it to the parent's list: first at index 0,
		// second at index 1.
		first.setSourceParentItem(parent);
		second.setSourceParentItem(parent);
		// Collections.swap writes both slots with set(), so for a moment one child sits in two
		// positions. Afterwards the order is second, first, and both still point to parent.
		Collections.swap(parent.getSourceChildItems(), 0, 1);
		assertEquals(Arrays.asList(second, first), parent.getSourceChildItems());
		assertSame(parent, first.getSourceParentItem());
		assertSame(parent, second.getSourceParentItem());
	}

	@Test
	public void elementsRemovedInBulkAreUnlinkedFromTheOwner() {
		EquipmentDAO master = new EquipmentDAO();
		EquipmentVersionDAO version = new EquipmentVersionDAO();
		version.setMasterVersion(master);
		// retainAll with an empty set removes every version, and the removed version's master link
		// is cleared as well.
		master.getVersions().retainAll(Collections.emptySet());
		assertTrue(master.getVersions().isEmpty());
		assertNull(version.getMasterVersion());

		ConnectivityChangeItemDAO parent = new ConnectivityChangeItemDAO();
		ConnectivityChangeItemDAO child = new ConnectivityChangeItemDAO();
		child.setSourceParentItem(parent);
		// removeAll on the owned child list likewise clears the removed child's parent link.
		parent.getSourceChildItems().removeAll(Collections.singleton(child));
		assertTrue(parent.getSourceChildItems().isEmpty());
		assertNull(child.getSourceParentItem());
	}
}
