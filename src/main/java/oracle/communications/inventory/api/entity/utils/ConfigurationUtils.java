/*
 * Collects the assignments and references of a configuration item and every item below it into
 * hash maps. Each public method creates a fresh map and passes it to a recursive helper, which
 * adds the current item's entry before descending into each child, so a resource or referenced
 * entity met twice keeps the state of the last item visited. Assignment states come through a
 * reflective call on the assignment's runtime class.
 */
package oracle.communications.inventory.api.entity.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.platform.persistence.Persistent;

/**
 * The assignments and references held by a configuration item and the items below it.
 */
public class ConfigurationUtils {

	/**
	 * Keyed by the consumed resource, with the assignment's AssignmentState as the value.
	 */
	public static Map<ConsumableResource, AssignmentState> getAssignmentsMap(InventoryConfigurationItem item) {
		Map<ConsumableResource, AssignmentState> assignments = new HashMap<ConsumableResource, AssignmentState>();
		addAssignments(item, assignments);
		return assignments;
	}

	/**
	 * Keyed by the referenced entity, with the reference's ConfigurationReferenceState as the value.
	 */
	public static Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap(InventoryConfigurationItem item) {
		Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> references = new HashMap<ConfigurationReferenceEnabled, ConfigurationReferenceState>();
		addReferences(item, references);
		return references;
	}

	private static void addAssignments(InventoryConfigurationItem item, Map<ConsumableResource, AssignmentState> assignments) {
		Persistent assignment = item.getAssignment();
		// An item with no assignment, one that is not a Consumer, or a consumer with no resource
		// adds nothing, yet its children are still walked.
		if (assignment instanceof Consumer && ((Consumer) assignment).getResource() != null) {
			assignments.put(((Consumer) assignment).getResource(), adminState(assignment));
		}
		for (Object child : item.getChildConfigItems()) {
			// Each child is cast, so a child of another type throws ClassCastException.
			addAssignments((InventoryConfigurationItem) child, assignments);
		}
	}

	private static void addReferences(InventoryConfigurationItem item, Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> references) {
		Persistent reference = item.getReference();
		if (reference instanceof ConfigurationReference && ((ConfigurationReference) reference).getReferenced() != null) {
			// Reference entries follow the same rule as assignments: a null referenced entity is
			// skipped.
			references.put(((ConfigurationReference) reference).getReferenced(), ((ConfigurationReference) reference).getAdminState());
		}
		for (Object child : item.getChildConfigItems()) {
			addReferences((InventoryConfigurationItem) child, references);
		}
	}

	/**
	 * Every consumer entity has getAdminState() returning an AssignmentState; Consumer does not
	 * declare it.
	 */
	private static AssignmentState adminState(Persistent assignment) {
		try {
			// getMethod finds only a public getAdminState; the cast throws ClassCastException if
			// the method returns another type.
			return (AssignmentState) assignment.getClass().getMethod("getAdminState").invoke(assignment);
		} catch (InvocationTargetException e) {
			// A failure inside getAdminState is rethrown with that failure, not the reflection
			// wrapper, as cause.
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
