package oracle.communications.inventory.api.entity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TransitionRegistry;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.entity.impl.BusinessInteractionDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteVersionDAO;
import oracle.communications.platform.entity.impl.EquipmentDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.TransitionRegistryBean;

import org.junit.After;
import org.junit.Test;

/**
 * The rules that need no database: which create transition an entity gets, what it applies
 * inside and outside a business interaction, and when hasVersion is false.
 */
public class BusinessInteractionUtilsTest {

	private final TransitionRegistry registry = new TransitionRegistryBean();

	@After
	public void clearUserEnvironment() {
		UserEnvironmentFactory.clearUserEnvironment();
	}

	@Test
	public void mostSpecificTypeWins() {
		// a pipe configuration version is a BusinessInteraction too: ConfigCreate is more specific
		// than BusinessInteractionCreate
		assertSame(registry.getTransition("ConfigCreate"), BusinessInteractionUtils.selectTransition(new PipeConfigurationVersionDAO(), Activity.CREATE));
	}

	@Test
	public void typedTransitionWinsOverDefault() {
		assertSame(registry.getTransition("CreateAssignment"), BusinessInteractionUtils.selectTransition(new CustNetAddrAssignmentToGeographicSiteDAO(), Activity.CREATE));
	}

	@Test
	public void defaultWhenNoTypeMatches() {
		assertSame(registry.getTransition("Create"), BusinessInteractionUtils.selectTransition(new EquipmentDAO(), Activity.CREATE));
	}

	@Test
	public void createOutsideBusinessInteractionAppliesLiveStates() {
		EquipmentDAO equipment = new EquipmentDAO();
		BusinessInteractionUtils.transition(equipment, null, Activity.CREATE);
		assertEquals(InventoryState.INSTALLED, equipment.getAdminState());
		assertEquals(ObjectState.ACTIVE, equipment.getObjectState());
	}

	@Test
	public void createInsideBusinessInteractionAppliesItsStates() {
		UserEnvironmentFactory.setUserEnvironment("tester").setBusinessInteraction(new BusinessInteractionDAO());
		EquipmentDAO equipment = new EquipmentDAO();
		BusinessInteractionUtils.transition(equipment, null, Activity.CREATE);
		assertEquals(InventoryState.PENDING_INSTALL, equipment.getAdminState());
		assertEquals(ObjectState.QUEUED, equipment.getObjectState());
	}

	@Test
	public void noVersionWhileIgnoreVersionIsRaised() {
		UserEnvironmentFactory.setUserEnvironment("tester").setBusinessInteraction(new BusinessInteractionDAO());
		CustNetAddrAssignmentToGeographicSiteDAO assignment = new CustNetAddrAssignmentToGeographicSiteDAO();
		assignment.setIgnoreVersion(true);
		assertFalse(BusinessInteractionUtils.hasVersion(assignment));
	}

	@Test
	public void noVersionWithoutBusinessInteraction() {
		UserEnvironmentFactory.setUserEnvironment("tester");
		assertFalse(BusinessInteractionUtils.hasVersion(new CustNetAddrAssignmentToGeographicSiteDAO()));
	}

	@Test
	public void versionObjectsHaveNoVersion() {
		UserEnvironmentFactory.setUserEnvironment("tester").setBusinessInteraction(new BusinessInteractionDAO());
		assertFalse(BusinessInteractionUtils.hasVersion(new CustNetAddrAssignmentToGeographicSiteVersionDAO()));
	}
}
