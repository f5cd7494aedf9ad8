package oracle.communications.inventory.api.entity.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;

/**
 * Finds the network targets of an entity; shared by all entities, computed on each call.
 */
public class NetworkTargetResolver {

	private static final NetworkTargetResolver instance = new NetworkTargetResolver();

	public static NetworkTargetResolver getNetworkTargetResolverInstance() {
		return instance;
	}

	/**
	 * The entity itself when it is a network target, and the consumer its current assignment
	 * assigns it to when that is one.
	 */
	public Collection<NetworkTarget> getNetworkTargets(NetworkTargetEnabled entity) {
		List<NetworkTarget> targets = new ArrayList<NetworkTarget>();
		if (entity instanceof NetworkTarget) {
			targets.add((NetworkTarget) entity);
		}
		Object assignment;
		try {
			// each resource declares getCurrentAssignment with its own assignment type
			assignment = entity.getClass().getMethod("getCurrentAssignment").invoke(entity);
		} catch (NoSuchMethodException e) {
			assignment = null;
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (assignment instanceof Assignment && ((Assignment) assignment).getConsumer() instanceof NetworkTarget) {
			targets.add((NetworkTarget) ((Assignment) assignment).getConsumer());
		}
		return targets;
	}
}
