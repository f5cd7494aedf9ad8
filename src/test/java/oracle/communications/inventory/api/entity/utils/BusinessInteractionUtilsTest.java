/*
 * Tests BusinessInteractionUtils on DAOs built by constructor, with no unit of work.
 * selectTransition picks a transition by the entity's type, and hasVersion is answered from the
 * user environment and the entity alone.
 */
package oracle.communications.inventory.api.entity.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.TransitionRegistry;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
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
 * The rules that need no database: which create transition an entity gets, and when hasVersion
 * is false.
 */
public class BusinessInteractionUtilsTest {

	/**
	 * Transitions are compared by identity, so the registry must return the same instance for a
	 * given name on each call.
	 */
	private final TransitionRegistry registry = new TransitionRegistryBean();

	@After
	public void clearUserEnvironment() {
		UserEnvironmentFactory.clearUserEnvironment();
	}

	@Test
	public void theMostSpecificTypedTransitionWinsOverTheDefault() {
		// a pipe configuration version is a BusinessInteraction too: ConfigCreate is more specific
		// than BusinessInteractionCreate
		assertSame(registry.getTransition("ConfigCreate"), BusinessInteractionUtils.selectTransition(new PipeConfigurationVersionDAO(), Activity.CREATE));
		// An assignment DAO gets CreateAssignment.
		assertSame(registry.getTransition("CreateAssignment"), BusinessInteractionUtils.selectTransition(new CustNetAddrAssignmentToGeographicSiteDAO(), Activity.CREATE));
		// An entity with no more specific create transition falls back to plain Create.
		assertSame(registry.getTransition("Create"), BusinessInteractionUtils.selectTransition(new EquipmentDAO(), Activity.CREATE));
	}

	@Test
	public void noVersionWithoutBusinessInteractionWhileIgnoreVersionIsRaisedOrForAVersion() {
		UserEnvironment env = UserEnvironmentFactory.setUserEnvironment("tester");
		// The environment starts with no business interaction, so even an assignment has no
		// version.
		assertFalse(BusinessInteractionUtils.hasVersion(new CustNetAddrAssignmentToGeographicSiteDAO()));

		// From here on an interaction is set, so the remaining false answers come from the entity,
		// not the environment.
		env.setBusinessInteraction(new BusinessInteractionDAO());
		CustNetAddrAssignmentToGeographicSiteDAO assignment = new CustNetAddrAssignmentToGeographicSiteDAO();
		// Raising ignoreVersion switches versioning off for this entity.
		assignment.setIgnoreVersion(true);
		assertFalse(BusinessInteractionUtils.hasVersion(assignment));
		// A version DAO gives false even with an interaction set.
		assertFalse(BusinessInteractionUtils.hasVersion(new CustNetAddrAssignmentToGeographicSiteVersionDAO()));
	}
}
